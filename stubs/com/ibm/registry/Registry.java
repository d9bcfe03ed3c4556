/*
 * Stand-in for the outside registry API that DeJRIBeanReader reads; the real one cannot be had
 * here. It hands the work on to java.util.prefs: the root "User" is Preferences.userRoot() and
 * "System" is Preferences.systemRoot().
 */
package com.ibm.registry;

import java.util.prefs.Preferences;

public class Registry
{
    private Registry()
    {
    }

    public static Registry getInstance() throws RegistryException
    {
        return new Registry();
    }

    public RegistryNode getRoot(String rootName) throws RegistryException
    {
        if ("User".equals(rootName))
            return new RegistryNode(Preferences.userRoot());
        if ("System".equals(rootName))
            return new RegistryNode(Preferences.systemRoot());
        throw new NodeNotFoundException(rootName);
    }
}

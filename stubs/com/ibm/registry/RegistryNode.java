/*
 * Stand-in for the outside registry API that DeJRIBeanReader reads; the real one cannot be had
 * here. A node is a java.util.prefs node, and its attributes are that node's keys.
 */
package com.ibm.registry;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class RegistryNode
{
    private Preferences thePreferences;

    RegistryNode(Preferences preferences)
    {
        thePreferences = preferences;
    }

    /**
     * Looks up a path relative to this node; a path that does not exist throws
     * NodeNotFoundException rather than being created.
     */
    public RegistryNode getNode(String path) throws RegistryException
    {
        try
        {
            if (!thePreferences.nodeExists(path))
                throw new NodeNotFoundException(path);
        }
        catch (BackingStoreException e)
        {
            throw new RegistryException(e.toString());
        }
        return new RegistryNode(thePreferences.node(path));
    }

    public String[] getAttributes() throws RegistryException
    {
        try
        {
            return thePreferences.keys();
        }
        catch (BackingStoreException e)
        {
            throw new RegistryException(e.toString());
        }
    }

    /**
     * Returns null for an attribute the node does not hold.
     */
    public String getValue(String attributeName) throws RegistryException
    {
        return thePreferences.get(attributeName, null);
    }
}

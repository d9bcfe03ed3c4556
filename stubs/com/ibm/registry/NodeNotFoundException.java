/*
 * Stand-in for the outside registry API that DeJRIBeanReader reads; the real one cannot be had
 * here. Thrown when a root or node path does not exist.
 */
package com.ibm.registry;

public class NodeNotFoundException extends RegistryException
{
    public NodeNotFoundException(String path)
    {
        super("node not found: " + path);
    }
}

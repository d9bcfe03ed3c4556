/*
 * Stand-in for the outside registry API that DeJRIBeanReader reads; the real one cannot be had
 * here. The failure of a registry call.
 */
package com.ibm.registry;

public class RegistryException extends Exception
{
    public RegistryException(String message)
    {
        super(message);
    }
}

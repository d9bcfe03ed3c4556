package com.ibm.cci.deployment;

import java.util.EventListener;

/**
 * Listener interface for receiving notification of changes that have been made to resources managed
 * by deployment engine API. Notifications of changes to a resource are sent to all registered
 * listeners.
 */
public interface IDeDeploymentListener extends EventListener {
    /**
     * Called prior to a component being created, modifed, or deleted.
     * @param event The event.
     * @see #endComponent
     */
    public void startComponent(DeDeploymentEvent event) throws DeDeploymentException;

    /**
    * Called after a component is created, modifed, or deleted.
     * @param event The event.
     * @see #startComponent
     */
    public void endComponent(DeDeploymentEvent event) throws DeDeploymentException;

    /**
     * Called after a product descriptor is parsed.
     * @param event The event.
     */
    public void productDescriptorParsed(DeDeploymentEvent event) throws DeDeploymentException;

    /**
     * Called after a task group descriptor is parsed.
     * @param event The event.
     */
    public void taskGroupDescriptorParsed(DeDeploymentEvent event) throws DeDeploymentException;

    /**
     * Called after a package descriptor is parsed.
     * @param event The event.
     */
    public void packageDescriptorParsed(DeDeploymentEvent event) throws DeDeploymentException;

    /**
     * Called after a task list descriptor is parsed.
     * @param event The event.
     */
    public void tasksDescriptorParsed(DeDeploymentEvent event) throws DeDeploymentException;

    /**
     * Called after a resource type descriptor is parsed.
     * @param event The event.
     */
    public void resourceTypesDescriptorParsed(DeDeploymentEvent event) throws DeDeploymentException;
}

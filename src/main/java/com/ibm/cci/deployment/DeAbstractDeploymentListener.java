/*
 * Implements the seven listener callbacks with empty bodies, so a subclass overrides only the
 * component and descriptor-parsed events it needs.
 */
package com.ibm.cci.deployment;

public abstract class DeAbstractDeploymentListener implements IDeDeploymentListener
{
  public void startComponent(DeDeploymentEvent pEvent)
  {
  }
  public void endComponent(DeDeploymentEvent pEvent)
  {
  }
  public void productDescriptorParsed(DeDeploymentEvent pEvent)
  {
  }
  public void taskGroupDescriptorParsed(DeDeploymentEvent pEvent)
  {
  }
  public void packageDescriptorParsed(DeDeploymentEvent pEvent)
  {
  }
  public void tasksDescriptorParsed(DeDeploymentEvent pEvent)
  {
  }
  public void resourceTypesDescriptorParsed(DeDeploymentEvent pEvent)
  {
  }
}

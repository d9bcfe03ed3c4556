/*
 * Every callback funnels into the private log method, which writes the event's text to the
 * deployment service's log and, when given XML, a second entry holding it. The component start and
 * end callbacks pass null, so they produce one entry each; each descriptor callback first
 * serializes the event's bean.
 */
package com.ibm.cci.deployment;

import com.ibm.cci.deployment.beans.DePackageBean;
import com.ibm.cci.deployment.beans.DeProductBean;
import com.ibm.cci.deployment.beans.DeResourceTypesBean;
import com.ibm.cci.deployment.beans.DeTaskGroupBean;
import com.ibm.cci.deployment.beans.DeTasksBean;

/**
 * The listener that deployment.properties names. It logs each event through DeTrace, and for a
 * parsed descriptor also the XML that the descriptor's bean writes back.
 */
public class DeTraceDeploymentListener extends DeAbstractDeploymentListener
{
  public void startComponent(DeDeploymentEvent pEvent)
  {
    log(pEvent, null);
  }
  public void endComponent(DeDeploymentEvent pEvent)
  {
    log(pEvent, null);
  }
  public void productDescriptorParsed(DeDeploymentEvent pEvent)
  {
    // The cast presumes the event of this callback carries a DeProductBean; any other bean type
    // throws ClassCastException before anything is logged, and the same holds for the four casts
    // below.
    log(pEvent, ((DeProductBean)pEvent.getBean()).toXML());
  }
  public void taskGroupDescriptorParsed(DeDeploymentEvent pEvent)
  {
    log(pEvent, ((DeTaskGroupBean)pEvent.getBean()).toXML());
  }
  public void packageDescriptorParsed(DeDeploymentEvent pEvent)
  {
    log(pEvent, ((DePackageBean)pEvent.getBean()).toXML());
  }
  public void tasksDescriptorParsed(DeDeploymentEvent pEvent)
  {
    log(pEvent, ((DeTasksBean)pEvent.getBean()).toXML());
  }
  public void resourceTypesDescriptorParsed(DeDeploymentEvent pEvent)
  {
    log(pEvent, ((DeResourceTypesBean)pEvent.getBean()).toXML());
  }

  private void log(DeDeploymentEvent pEvent, String pXML)
  {
    DeTrace.logInformation(pEvent.toString(), DeDeploymentService.LOG_NAME);
    if (pXML != null)
      DeTrace.logInformation(pXML, DeDeploymentService.LOG_NAME);
  }
}

/*
 * Carries one deployment notification made of a source, a numeric type from 1 to 7, and a bean.
 * The constructor rejects types outside that range. It requires a bean for every type except the
 * start and end of a component, which may pass null. toString shows the source and the type's name
 * but leaves out the bean.
 */
package com.ibm.cci.deployment;

import java.util.EventObject;

public class DeDeploymentEvent extends EventObject
{
  public static final int START_COMPONENT = 1;
  public static final int END_COMPONENT = 2;
  public static final int PRODUCT = 3;
  public static final int TASK_GROUP = 4;
  public static final int PACKAGE = 5;
  public static final int TASKS = 6;
  public static final int RESOURCE_TYPES = 7;

  private int theType;
  private Object theBean;

  public DeDeploymentEvent( Object pSource, int pType, Object pBean )
  {
    super(pSource);
    // For example, type 0 or 8 throws, while any value from START_COMPONENT through RESOURCE_TYPES
    // is accepted.
    if (pType<START_COMPONENT || pType>RESOURCE_TYPES)
      throw new IllegalArgumentException("unrecognized type: "+pType);
    // PRODUCT with a null bean throws, while START_COMPONENT or END_COMPONENT with a null bean is
    // accepted.
    if (pType != START_COMPONENT && pType != END_COMPONENT && pBean==null)
      throw new IllegalArgumentException("bean cannot be null");
    theType = pType;
    theBean = pBean;
  }

  public int getType()
  {
    return theType;
  }

  public Object getBean()
  {
    return theBean;
  }

  public String toString()
  {
    // Because the constructor restricts the type to 1 through 7, the switch always replaces this
    // null with a name.
    String vType = null;

    switch( this.getType() )
    {
      case START_COMPONENT :
        vType = "START_COMPONENT";
        break;
      case END_COMPONENT :
        vType = "END_COMPONENT";
        break;
      case PRODUCT :
        vType = "PRODUCT";
        break;
      case TASK_GROUP :
        vType = "TASK_GROUP";
        break;
      case PACKAGE :
        vType = "PACKAGE";
        break;
      case TASKS :
        vType = "TASKS";
        break;
      case RESOURCE_TYPES :
        vType = "RESOURCE_TYPES";
        break;
    }

    StringBuffer vBuffer = new StringBuffer();
    vBuffer.append(this.getClass().getName());
    vBuffer.append("[source=");
    vBuffer.append(this.source);
    vBuffer.append(",type=");
    vBuffer.append(vType);
    vBuffer.append("]");
    return vBuffer.toString();
  }
}

package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeConfigParameterDecl;
import com.ibm.cci.deployment.decl.DeConnectionTypeDecl;

/**
 * Represents the connection type information in a deployment package descriptor.
 */
public class DeConnectionTypeBean extends DeAbstractDisplayableBean {
    private DeConnectionTypeDecl theDecl;
    private DeConfigParameterBean[] theConfigParameterBeans;

    /**
     * Constructs an instance of bean with the specified declaration.
     * @see com.ibm.cci.deployment.beans.DeAbstractDisplayableBean
     */
    public DeConnectionTypeBean(DeConnectionTypeDecl theDecl) {
        super(theDecl);
        this.theDecl = theDecl;
    }

    /**
     * Returns the connection's ID.
     */
    public String getID() {
        return theDecl.getID();
    }

    /**
     * Returns the factory class.
     */
    public String getFactoryClass() {
        return theDecl.getFactoryClass();
    }

    /**
     * Returns the type of server context.
     */
    public String getServerContext() {
        return theDecl.getServerContext();
    }

    /**
     * Returns all the configuration parameter beans.
     */
    public DeConfigParameterBean[] getConfigParameters() {
        // The beans are built on the first call only, and the same array is returned after that.
        // An empty declaration array gives an empty bean array.
        if (theConfigParameterBeans == null) {
            DeConfigParameterDecl[] params = theDecl.getConfigParameters();
            theConfigParameterBeans = new DeConfigParameterBean[params.length];
            for (int i = 0; i < params.length; i++) {
                theConfigParameterBeans[i] = new DeConfigParameterBean(params[i]);
            }
        }
        return theConfigParameterBeans;
    }

    /**
     * Returns the XML representation of bean.
     * @return String The XML.
     * @see com.ibm.cci.deployment.beans.DeAbstractDisplayableBean
     */
    public String toXML() {
        // Serialized with a four-space indent, unlike the column and parameter beans, which use
        // none.
        return theDecl.toXML("    ");
    }
}

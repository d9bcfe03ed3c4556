package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeOutputParameterDecl;

/**
 * Represents the output parameter information in a deployment package descriptor.
 */
public class DeOutputParameterBean extends DeAbstractParameterBean {
    private DeOutputParameterDecl theDecl;

    /**
     * Constructs an instance of bean with the specified declaration.
     * @see com.ibm.cci.deployment.beans.DeAbstractParameterBean
     */
    DeOutputParameterBean(DeOutputParameterDecl theDecl) {
        super(theDecl);
        this.theDecl = theDecl;
    }

    /**
     * Returns the output parameter's ID.
     */
    public String getID() {
        // The ID is separate from the parameter name kept in the base class.
        return theDecl.getID();
    }

    /**
     * Returns the XML representation of bean.
     * @return String The XML.
     * @see com.ibm.cci.deployment.beans.DeAbstractParameterBean
     */
    public String toXML() {
        // Serialized with no indent, like the input parameter bean.
        return theDecl.toXML("");
    }
}

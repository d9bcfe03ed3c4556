package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeInputParameterDecl;

/**
 * Represents the input parameter.
 */
public class DeInputParameterBean extends DeAbstractParameterBean {
    /**
     * The superclass holds the same object. This copy is typed for input parameters so the getters
     * below can reach the input-only fields.
     */
    private DeInputParameterDecl theDecl;

    /**
     * Constructs an instance of bean with the specified declaration.
     * @see com.ibm.cci.deployment.beans.DeAbstractParameterBean
     */
    DeInputParameterBean(DeInputParameterDecl decl) {
        super(decl);
        theDecl = decl;
    }

    /**
     * Returns the output reference name.
     */
    public String getOutputRef() {
        // Returns the output reference as declared. It is not resolved to a DeOutputParameterBean
        // here.
        return theDecl.getOutputRef();
    }

    /**
     * Returns the required flag.
     */
    public String getRequired() {
        // The required flag is returned as a raw string, not parsed to a boolean.
        return theDecl.getRequired();
    }

    /**
     * Returns the default value of the parameter.
     */
    public String getDefaultValue() {
        return theDecl.getDefaultValue();
    }

    /**
     * Returns the XML representation of bean.
     * @return String The XML.
     * @see com.ibm.cci.deployment.beans.DeAbstractParameterBean
     */
    public String toXML() {
        return theDecl.toXML("");
    }
}

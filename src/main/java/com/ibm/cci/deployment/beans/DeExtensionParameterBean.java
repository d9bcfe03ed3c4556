package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeExtensionParameterDecl;

/**
 * Represents an extension parameter declaration.
 */
public class DeExtensionParameterBean extends DeAbstractDisplayableBean {
    private DeExtensionParameterDecl theDecl;

    /**
     * Constructs an instance of bean with the specified declaration.
     * @see com.ibm.cci.deployment.beans.DeAbstractDisplayableBean
     */
    DeExtensionParameterBean(DeExtensionParameterDecl theDecl) {
        super(theDecl);
        this.theDecl = theDecl;
    }

    /**
     * Returns the parameter's name.
     */
    public String getName() {
        return theDecl.getName();
    }

    /**
     * Returns the parameter's type.
     */
    public String getType() {
        return theDecl.getType();
    }

    /**
     * Returns the required flag.
     */
    public String getRequired() {
        // The required flag and the default value are raw strings from the declaration. Nothing
        // here parses them.
        return theDecl.getRequired();
    }

    /**
     * Returns the default value.
     */
    public String getDefaultValue() {
        return theDecl.getDefaultValue();
    }

    /**
     * Returns the XML representation of bean.
     * @return String The XML.
     * @see com.ibm.cci.deployment.beans.DeAbstractDisplayableBean
     */
    public String toXML() {
        // Serialized with no indent.
        return theDecl.toXML("");
    }

    /**
     * Returns parameter name for debug purposes.
     */
    public String toString() {
        // A parameter named "port" prints as
        // com.ibm.cci.deployment.beans.DeExtensionParameterBean[port]. A null name prints as
        // [null].
        return getClass().getName()+"["+getName()+"]";
    }
}

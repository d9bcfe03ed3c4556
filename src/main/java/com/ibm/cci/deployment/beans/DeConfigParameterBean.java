package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeConfigParameterDecl;

/**
 * Represents a connection type configuration parameter declaration.
 */
public class DeConfigParameterBean {
    private DeConfigParameterDecl theDecl;

    /**
     * Constructs an instance of bean with the specified declaration.
     */
    DeConfigParameterBean(DeConfigParameterDecl theDecl) {
        // Fails at once so the getters never see a null declaration.
        if (theDecl == null) throw new IllegalArgumentException("decl cannot be null");
        this.theDecl = theDecl;
    }

    /**
     * Returns the configuration parameter name.
     */
    public String getName() {
        return theDecl.getName();
    }

    /**
     * Returns the configuration parameter type.
     */
    public String getType() {
        return theDecl.getType();
    }

    /**
     * Returns the configuration parameter value.
     */
    public String getValue() {
        // The value is returned as a string. Converting it to the declared type is up to the
        // caller.
        return theDecl.getValue();
    }
}

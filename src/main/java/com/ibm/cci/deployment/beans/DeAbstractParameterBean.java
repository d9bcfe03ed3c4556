package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeAbstractParameterDecl;

/**
 * Abstract base class for input and output parameter beans.
 */
public abstract class DeAbstractParameterBean extends DeAbstractDisplayableBean {
    /**
     * This is the same object the superclass holds, typed as a parameter declaration so name, type
     * and collection type need no cast.
     */
    private DeAbstractParameterDecl theDecl;

    /**
     * Constructs an instance of bean with the specified declaration.
     * @see com.ibm.cci.deployment.beans.DeAbstractDisplayableBean
     */
    DeAbstractParameterBean(DeAbstractParameterDecl theDecl) {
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
     * Returns the collection type as declared, with no conversion.
     */
    public String getCollectionType() {
        return theDecl.getCollectionType();
    }
}

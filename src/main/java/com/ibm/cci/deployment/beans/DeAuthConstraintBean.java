package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeAuthConstraintDecl;

/**
 * Represents the authorization constraint in a deployment VO.
 * Role based authorization is used.
 */
public class DeAuthConstraintBean {
    private DeAuthConstraintDecl theDecl;

    /**
     * Constructs an instance of bean with the specified declaration.
     */
    DeAuthConstraintBean(DeAuthConstraintDecl theDecl) {
        // Only code in this package creates these. getAuthConstraint creates one only when the
        // declaration has a constraint.
        if (theDecl == null) throw new IllegalArgumentException("decl cannot be null");
        this.theDecl = theDecl;
    }

    /**
     * Returns the authorization constraint role names.
     */
    public String[] getRoleNames() {
        return theDecl.getRoleNames();
    }
}

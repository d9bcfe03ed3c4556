package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeAbstractAuthConstrainableDecl;
import com.ibm.cci.deployment.decl.DeAuthConstraintDecl;

/**
 * Abstract base class for deployment beans that can be
 * associated with an authorization constraint.
 */
public abstract class DeAbstractAuthConstrainableBean extends DeAbstractDisplayableBean {
    /**
     * Kept with the narrower type so the constraint can be read without casting the superclass's
     * declaration.
     */
    private DeAbstractAuthConstrainableDecl theDecl;
    private DeAuthConstraintBean theAuthConstraintBean;

    /**
     * Constructs an instance of bean with the specified declaration.
     */
    DeAbstractAuthConstrainableBean(DeAbstractAuthConstrainableDecl theDecl) {
        super(theDecl);
        this.theDecl = theDecl;
    }

    /**
     * Returns the optional authorization constraint.
     */
    public DeAuthConstraintBean getAuthConstraint() {
        DeAuthConstraintDecl decl = theDecl.getAuthConstraint();
        if (decl == null) { return null; }
        // Built once and reused after that. A declaration with no constraint is never cached, so
        // it is checked again on each call.
        if (theAuthConstraintBean == null) {
            theAuthConstraintBean = new DeAuthConstraintBean(decl);
        }
        return theAuthConstraintBean;
    }
}

package com.ibm.cci.deployment.decl;

/**
 * Base class for declarative data stubs for pieces of the deployment
 * descriptor format which can be auth-constrained.
 */
public abstract class DeAbstractAuthConstrainableDecl
   extends DeAbstractDisplayableDecl
{
    /**
     * The DeAuthConstraintDecl associated with this object, if any.
     */
    private DeAuthConstraintDecl theAuthConstraint;

    /**
     * Establish an auth-constraint for this object.
     */
    public void setAuthConstraint( DeAuthConstraintDecl anAuthConstraint )
    {
        // Null is accepted and clears the constraint. A later call replaces the earlier one.
        theAuthConstraint = anAuthConstraint;
    }

    /**
     * Access the auth-constraint for this object.  If one has not been
     * established, null will be returned.
     */
    public DeAuthConstraintDecl getAuthConstraint()
    {
        return theAuthConstraint;
    }
}

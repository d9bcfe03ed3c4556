package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeConsoleRefDecl;

/**
 * Represents a console extension reference.
 */
public class DeConsoleRefBean extends DeAbstractRefBean {
    private DeConsoleRefDecl theDecl;

    /**
     * Constructs an instance of bean with the specified declaration.
     */
    DeConsoleRefBean(DeConsoleRefDecl theDecl) {
        // Version and match come from the shared reference base class. Only the console name is
        // read here.
        super(theDecl);
        this.theDecl = theDecl;
    }

    /**
     * Returns the name of the console extension.
     */
    public String getConsoleName() {
        return theDecl.getConsoleName();
    }
}

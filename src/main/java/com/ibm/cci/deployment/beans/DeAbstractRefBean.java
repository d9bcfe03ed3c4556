/*
 * Wraps a reference declaration, passing its version through and turning its textual match string
 * into one of the two int constants, which getMatch caches.
 */
package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeAbstractRefDecl;

/**
 * Base class for various reference beans.
 */
public abstract class DeAbstractRefBean {
    public static final int EXACT = 0;
    public static final int COMPATIBLE = 1;

    private DeAbstractRefDecl theDecl;
    private int theMatch;

    DeAbstractRefBean(DeAbstractRefDecl theDecl) {
        if (theDecl == null) throw new IllegalArgumentException("decl cannot be null");
        this.theDecl = theDecl;
    }

    /**
     * Returns the component version.
     */
    public String getVersion() {
        return theDecl.getVersion();
    }

    /**
     * Returns the component match.
     */
    public int getMatch() {
        // Zero is also the not-yet-read marker, so only a "compatible" result (1) stays cached;
        // "exact" or any other string yields 0, and the declaration is read again on the next
        // call.
        if (theMatch == 0) {
            String strMatch = theDecl.getMatch();
            if (strMatch.equals("compatible")) {
                theMatch = COMPATIBLE;
            } else if (strMatch.equals("exact")) {
                theMatch = EXACT;
            }
        }
        return theMatch;
    }
}

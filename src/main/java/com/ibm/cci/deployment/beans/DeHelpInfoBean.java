package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeHelpInfoDecl;

/**
 * Represents an external helpset topic reference.
 */
public class DeHelpInfoBean {
    private DeHelpInfoDecl theDecl;

    /**
     * Constructs an instance of bean with the specified declaration.
     */
    DeHelpInfoBean(DeHelpInfoDecl theDecl) {
        // Only code in this package creates these, one for each help entry that getHelpInfo wraps.
        if (theDecl == null) throw new IllegalArgumentException("decl cannot be null");
        this.theDecl = theDecl;
    }

    /**
     * Returns the help module URI.
     */
    public String getURI() {
        return theDecl.getURI();
    }

    /**
     * Returns the help type.
     */
    public String getHelpsetType() {
        return theDecl.getHelpsetType();
    }

    /**
     * Returns the topic ID.
     */
    public String getTopicID() {
        return theDecl.getTopicID();
    }
}

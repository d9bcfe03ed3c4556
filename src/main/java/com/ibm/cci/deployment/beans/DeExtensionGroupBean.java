package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeExtensionDecl;
import com.ibm.cci.deployment.decl.DeExtensionGroupDecl;

/**
 * Represents all declarations for a target in a deployment VO.
 * A target is an XPath expression used to select a deployment
 * VO that is being extended. All elements addressed by a single
 * 'target' expression share the same extensions.
 */
public class DeExtensionGroupBean {
    private DeExtensionGroupDecl theDecl;
    private DeExtensionBean[] theExtensionBeans;

    /**
     * Constructs an instance of bean with the specified declaration.
     */
    DeExtensionGroupBean(DeExtensionGroupDecl theDecl) {
        if (theDecl == null) throw new IllegalArgumentException("decl cannot be null");
        this.theDecl = theDecl;
    }

    /**
     * Returns the target.
     */
    public String getTarget() {
        // The target expression is returned as declared. It is not evaluated here.
        return theDecl.getTarget();
    }

    /**
     * Returns the extension beans in the group.
     */
    public DeExtensionBean[] getExtensions() {
        // The extension beans are built on the first call and reused after that. An empty group
        // gives an empty array. A null entry in the declaration array fails in the DeExtensionBean
        // constructor.
        if (theExtensionBeans == null) {
            DeExtensionDecl[] extensions = theDecl.getExtensions();
            theExtensionBeans = new DeExtensionBean[extensions.length];
            for (int i = 0; i < extensions.length; i++) {
                theExtensionBeans[i] = new DeExtensionBean(extensions[i]);
            }
        }
        return theExtensionBeans;
    }
}

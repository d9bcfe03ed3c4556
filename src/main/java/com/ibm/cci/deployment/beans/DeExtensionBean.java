package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeExtensionDecl;

/**
 * Represents an extension's declaration.
 * @see DeExtensionGroupBean
 */
public class DeExtensionBean {
    private DeExtensionDecl theDecl;

    /**
     * Constructs an instance of bean with the specified declaration.
     */
    public DeExtensionBean(DeExtensionDecl theDecl) {
        // Public, so code outside this package can wrap a single extension declaration.
        if (theDecl == null) throw new IllegalArgumentException("decl cannot be null");
        this.theDecl = theDecl;
    }

    /**
     * Returns the extension's type as declared.
     */
    public String getType() {
        return theDecl.getType();
    }

    /**
     * Returns the registered classes.
     */
    public String[] getRegisteredClassNames() {
        // Class names, factory names and task IDs are returned as the declaration supplies them.
        // Nothing is loaded or checked here.
        return theDecl.getClassNames();
    }

    /**
     * Returns the registered factories.
     */
    public String[] getRegisteredFactoryNames() {
        return theDecl.getFactoryNames();
    }

    /**
     * Returns the registered task IDs.
     */
    public String[] getRegisteredTaskIDs() {
        return theDecl.getTaskIDs();
    }

    /**
     * Returns the XML representation.
     * @return String The XML.
     */
    public String toXML(String indent) {
        // The indent is passed unchanged to the declaration's serializer.
        return theDecl.toXML(indent);
    }
}

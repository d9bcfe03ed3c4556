package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeComponentRefDecl;

/**
 * Represents a component reference.
 */
public class DeComponentRefBean extends DeAbstractRefBean {
    private DeComponentRefDecl theDecl;

    /**
     * Constructs an instance of a component reference bean.
     * @param theDecl The component reference declaration.
     */
    public DeComponentRefBean(DeComponentRefDecl theDecl) {
        super(theDecl);
        this.theDecl = theDecl;
    }

    /**
     * Returns the component ID.
     */
    public String getComponentID() {
        return theDecl.getComponentID();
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

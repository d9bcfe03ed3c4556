package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeColumnDecl;

/**
 * Represents the column information in a deployment package descriptor.
 */
public class DeColumnBean extends DeAbstractDisplayableBean {
    private DeColumnDecl theDecl;

    /**
     * Constructs an instance of bean with the specified declaration.
     * @see com.ibm.cci.deployment.beans.DeAbstractDisplayableBean
     */
    DeColumnBean(DeColumnDecl theDecl) {
        super(theDecl);
        this.theDecl = theDecl;
    }

    /**
     * Returns the column's name.
     */
    public String getName() {
        return theDecl.getName();
    }

    /**
     * Returns the column's data type.
     */
    public String getType() {
        return theDecl.getType();
    }

    public boolean isSortable() {
        // Boolean.valueOf is true only for "true" in any letter case. Null, empty or any other
        // text gives false. The filterable and visible flags follow the same rule.
        return Boolean.valueOf(theDecl.getSortable()).booleanValue();
    }

    public boolean isFilterable() {
        return Boolean.valueOf(theDecl.getFilterable()).booleanValue();
    }

    public boolean isVisible() {
        return Boolean.valueOf(theDecl.getVisible()).booleanValue();
    }

    /**
     * Returns the XML representation of bean.
     * @return String The XML.
     * @see com.ibm.cci.deployment.beans.DeAbstractDisplayableBean
     */
    public String toXML() {
        // Serialized with no indent.
        return theDecl.toXML("");
    }
}

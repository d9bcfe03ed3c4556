package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeDisplayInfoDecl;

/**
 * Represents the display information for a deployment object.
 */
public class DeDisplayInfoBean {
    private DeDisplayInfoDecl theDecl;

    /**
     * Constructs an instance of bean with the specified declaration.
     */
    DeDisplayInfoBean(DeDisplayInfoDecl theDecl) {
        // Only code in this package creates these, one for each display info entry of a
        // displayable bean.
        if (theDecl == null) throw new IllegalArgumentException("decl cannot be null");
        this.theDecl = theDecl;
    }

    /**
     * Returns the URI of the source module.
     */
    public String getURI() {
        // Every getter passes the declaration's value through unchanged, so null and empty values
        // reach the caller as they are.
        return theDecl.getURI();
    }

    /**
     * Returns the type of display data.
     */
    public String getType() {
        return theDecl.getType();
    }

    /**
     * Returns the display name key.
     */
    public String getDisplayNameKey() {
        // Each text has a key and a default, and they are read separately. This bean does no
        // fallback from one to the other.
        return theDecl.getDisplayNameKey();
    }

    /**
     * Returns the default display name.
     */
    public String getDisplayNameDefault() {
        return theDecl.getDisplayNameDefault();
    }

    /**
     * Returns the vendor key.
     */
    public String getVendorKey() {
        return theDecl.getVendorKey();
    }

    /**
     * Returns the vendor name.
     */
    public String getVendorDefault() {
        return theDecl.getVendorDefault();
    }

    /**
     * Returns the description key.
     */
    public String getDescriptionKey() {
        return theDecl.getDescriptionKey();
    }

    /**
     * Returns the default description.
     */
    public String getDescriptionDefault() {
        return theDecl.getDescriptionDefault();
    }

    /**
     * Returns the URI for a small icon.
     */
    public String getSmallIconURI() {
        return theDecl.getSmallIconURI();
    }

    /**
     * Returns the URI for a large icon.
     */
    public String getLargeIconURI() {
        return theDecl.getLargeIconURI();
    }

    /**
     * Returns the full menu text key.
     */
    public String getMenuTextKey() {
        return theDecl.getMenuTextKey();
    }

    /**
     * Returns the menu text.
     */
    public String getMenuTextDefault() {
        return theDecl.getMenuTextDefault();
    }

    /**
     * Returns the full tool tip key.
     */
    public String getToolTipKey() {
        return theDecl.getToolTipKey();
    }

    /**
     * Returns the tool tip text.
     */
    public String getToolTipDefault() {
        return theDecl.getToolTipDefault();
    }

    /**
     * Returns the accelerator key string.
     */
    public String getAcceleratorKey() {
        // The accelerator key and modifier are separate strings, and this bean does not combine
        // them.
        return theDecl.getAcceleratorKey();
    }

    /**
     * Returns the accelerator modifier string.
     */
    public String getAcceleratorModifier() {
        return theDecl.getAcceleratorModifier();
    }

    /**
     * Returns the 'enabled' flag.
     */
    public String getEnabled() {
        // The enabled, visible and default flags come back as raw strings. A caller that needs a
        // boolean must convert them itself, as DeColumnBean does with Boolean.valueOf.
        return theDecl.getEnabled();
    }

    /**
     * Returns the 'visible' flag.
     */
    public String getVisible() {
        return theDecl.getVisible();
    }

    /**
     * Returns the 'default' flag.
     */
    public String getDefault() {
        return theDecl.getDefault();
    }
}

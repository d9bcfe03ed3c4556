package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeAbstractDisplayableDecl;
import com.ibm.cci.deployment.decl.DeDisplayInfoDecl;
import com.ibm.cci.deployment.decl.DeHelpInfoDecl;

/**
 * Abstract base class for all deployment beans managed by the deployment engine API.
 * Any bean having a user-displayable name inherits from this class.
 */
public abstract class DeAbstractDisplayableBean {
    private DeAbstractDisplayableDecl theDecl;
    private DeDisplayInfoBean[] theDisplayInfoBeans;
    private DeHelpInfoBean[] theHelpInfoBeans;

    /**
     * Constructs an instance of bean with the specified declaration.
     */
    DeAbstractDisplayableBean(DeAbstractDisplayableDecl theDecl) {
        // Every subclass goes through this check, so the getters below never see a null
        // declaration.
        if (theDecl == null) throw new IllegalArgumentException("decl cannot be null");
        this.theDecl = theDecl;
    }

    /**
     * Returns all the display information for this bean.
     * @return DeDisplayInfoBean[] The display info beans.
     */
    public DeDisplayInfoBean[] getDisplayInfo() {
        // The wrapper beans are created on the first call only. Later calls return the same array,
        // so a change one caller makes to it is seen by every caller.
        if (theDisplayInfoBeans == null) {
            DeDisplayInfoDecl[] displayInfos = theDecl.getDisplayInfo();
            // An empty declaration array gives an empty bean array, never null. A null entry in it
            // fails in the bean constructor.
            theDisplayInfoBeans = new DeDisplayInfoBean[displayInfos.length];
            for (int i = 0; i < theDisplayInfoBeans.length; i++) {
                theDisplayInfoBeans[i] = new DeDisplayInfoBean(displayInfos[i]);
            }
        }
        return theDisplayInfoBeans;
    }

    /**
     * Returns all the help reference information for this bean.
     * @return DeHelpInfoBean[] The help info beans.
     */
    public DeHelpInfoBean[] getHelpInfo() {
        // Same caching as the display info: built once, then the same array is returned.
        if (theHelpInfoBeans == null) {
            DeHelpInfoDecl[] helpInfos = theDecl.getHelpInfo();
            theHelpInfoBeans = new DeHelpInfoBean[helpInfos.length];
            for (int i = 0; i < helpInfos.length; i++) {
                theHelpInfoBeans[i] = new DeHelpInfoBean(helpInfos[i]);
            }
        }
        return theHelpInfoBeans;
    }

    /**
     * Returns the declaration.
     */
    protected DeAbstractDisplayableDecl getDecl() {
        return theDecl;
    }

    /**
     * Returns its XML representation.
     */
    public abstract String toXML();
}

package com.ibm.cci.deployment.decl;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for the declarative data stubs for pieces of the deployment
 * descriptor format which contain display-name, description, and
 * help info.
 */
public abstract class DeAbstractDisplayableDecl
{
    /**
     * List<DeDisplayInfoDecl> of associated display info.
     */
    private List theDisplayInfo;

    /**
     * List<DeHelpInfoDecl> of associated help info.
     */
    private List theHelpInfo;

    /**
     * Add display info to the object.
     */
    public void addDisplayInfo( DeDisplayInfoDecl aDisplayInfo )
    {
        // The list is created on the first add, so an object with no display info holds none.
        // Entries keep their add order, which getDisplayInfo preserves.
        if ( theDisplayInfo == null )
        {
            theDisplayInfo = new ArrayList();
        }

        theDisplayInfo.add( aDisplayInfo );
    }

    /**
     * Access a list of the display-name and/or description tags associated with
     * the object.  Array entries are ordered in the same relative position as
     * those found in the original deployment descriptor, which is significant.
     */
    public DeDisplayInfoDecl[] getDisplayInfo()
    {
        // Always returns a new array, empty when nothing was added, so callers can loop without a
        // null check.
        DeDisplayInfoDecl[] decls = new DeDisplayInfoDecl[0];
        
        if ( theDisplayInfo == null )
        {
            return decls;
        }
        
        return (DeDisplayInfoDecl[])theDisplayInfo.toArray( decls );
    }

    /**
     * Add help info to the object.
     */
    public void addHelpInfo( DeHelpInfoDecl aHelpInfo )
    {
        // Created lazily like the display info list. Entries are kept in add order.
        if ( theHelpInfo == null )
        {
            theHelpInfo = new ArrayList();
        }

        theHelpInfo.add( aHelpInfo );
    }

    /**
     * Access a list of the help tags associated with the object.  Array
     * entries are ordered in the same relative position as those found
     * in the original deployment descriptor, which is significant.
     */
    public DeHelpInfoDecl[] getHelpInfo()
    {
        // Returns a new array each time, empty when no help info was added.
        DeHelpInfoDecl[] decls = new DeHelpInfoDecl[0];
        
        if ( theHelpInfo == null )
        {
            return decls;
        }
        
        return (DeHelpInfoDecl[])theHelpInfo.toArray( decls );
    }
}

package com.ibm.cci.deployment.decl;

import java.util.ArrayList;
import java.util.List;

/**
 * Declarative data stub for the deployment descriptor format used
 * to specify auth-constraints.
 */
public final class DeAuthConstraintDecl
{
    /**
     * List<String> of role names which may be used by callers to access
     * a given DeDeclarativeObject.
     */
    private List theRoleNames;

    /**
     * Add a role name to the list.
     */
    public void addRoleName( String aRoleName )
    {
        // The role list is created on the first add. Duplicates and nulls are kept as given.
        if ( theRoleNames == null )
        {
            theRoleNames = new ArrayList();
        }
        
        theRoleNames.add( aRoleName );
    }

    /**
     * Access the list of role names callers are permitted to use.
     */
    public String[] getRoleNames()
    {
        // Returns a new array each time, empty when no role was added.
        String[] roles = new String[0];
        
        if ( theRoleNames == null )
        {
            return roles;
        }
        
        return (String[])theRoleNames.toArray( roles );
    }
    
    /**
     * Dump the contents of this object back to XML.  This is primarily a
     * convenience method meant for testing.
     */
    public String toXML( String aIndent )
    {
    	String lSep = System.getProperty("line.separator");
        StringBuffer buff = new StringBuffer();
        
        buff.append( aIndent );
        buff.append( "<auth-constraint>" );
        buff.append( lSep );

        // With no roles, the output is an empty auth-constraint element. Each role line is
        // indented four spaces past aIndent.
        String[] roles = getRoleNames();
        for ( int i = 0; i < roles.length; i++ )
        {
            buff.append( aIndent );
            buff.append( "    <role name=\"" );
            buff.append( roles[i] );
            buff.append( "\"/>" );
            buff.append( lSep );
        }

        buff.append( aIndent );
        buff.append( "</auth-constraint>" );
        buff.append( lSep );
        buff.append( lSep );
        
        return buff.toString();
    }
}

package com.ibm.cci.deployment.decl;

import java.util.ArrayList;
import java.util.List;

/**
 * Declarative data stub for the requires element of a package: the CCI version the package needs
 * and the components, utility jars and consoles it refers to.
 */
public final class DeRequiresDecl
{
    /** The cci-version attribute. */
    private String theCCIVersion;

    /**
     * Each list is created on its first add, and the getters return an empty array until then.
     */
    private List theComponentRefs;
    private List theUtilRefs;
    private List theConsoleRefs;

    /**
     * Set the required CCI version.
     */
    public void setCCIVersion( String aVersion )
    {
        theCCIVersion = aVersion;
    }

    /**
     * Access the required CCI version.
     */
    public String getCCIVersion()
    {
        return theCCIVersion;
    }

    /**
     * Add a component reference.
     */
    public void addComponentRef( DeComponentRefDecl aRef )
    {
        if ( theComponentRefs == null )
        {
            theComponentRefs = new ArrayList();
        }

        theComponentRefs.add( aRef );
    }

    /**
     * Access the component references in add order.
     */
    public DeComponentRefDecl[] getComponentRefs()
    {
        DeComponentRefDecl[] decls = new DeComponentRefDecl[0];

        if ( theComponentRefs == null )
        {
            return decls;
        }

        return (DeComponentRefDecl[])theComponentRefs.toArray( decls );
    }

    /**
     * Add a utility jar reference.
     */
    public void addUtilRef( DeUtilRefDecl aRef )
    {
        if ( theUtilRefs == null )
        {
            theUtilRefs = new ArrayList();
        }

        theUtilRefs.add( aRef );
    }

    /**
     * Access the utility jar references in add order.
     */
    public DeUtilRefDecl[] getUtilRefs()
    {
        DeUtilRefDecl[] decls = new DeUtilRefDecl[0];

        if ( theUtilRefs == null )
        {
            return decls;
        }

        return (DeUtilRefDecl[])theUtilRefs.toArray( decls );
    }

    /**
     * Add a console reference.
     */
    public void addConsoleRef( DeConsoleRefDecl aRef )
    {
        if ( theConsoleRefs == null )
        {
            theConsoleRefs = new ArrayList();
        }

        theConsoleRefs.add( aRef );
    }

    /**
     * Access the console references in add order.
     */
    public DeConsoleRefDecl[] getConsoleRefs()
    {
        DeConsoleRefDecl[] decls = new DeConsoleRefDecl[0];

        if ( theConsoleRefs == null )
        {
            return decls;
        }

        return (DeConsoleRefDecl[])theConsoleRefs.toArray( decls );
    }

    /**
     * Dump the contents of this object back to XML: component refs, then util refs, then console
     * refs, each four spaces deeper than the requires tag.
     */
    public String toXML( String aIndent )
    {
        String lSep = System.getProperty("line.separator");
        StringBuffer buff = new StringBuffer();

        buff.append( aIndent );
        buff.append( "<requires" );
        if ( theCCIVersion != null )
        {
            buff.append( " cci-version=\"" );
            buff.append( theCCIVersion );
            buff.append( "\"" );
        }
        buff.append( ">" );
        buff.append( lSep );
        buff.append( lSep );

        DeComponentRefDecl[] componentRefs = getComponentRefs();
        for ( int i = 0; i < componentRefs.length; i++ )
        {
            buff.append( componentRefs[i].toXML( aIndent + "    " ) );
        }

        DeUtilRefDecl[] utilRefs = getUtilRefs();
        for ( int i = 0; i < utilRefs.length; i++ )
        {
            buff.append( utilRefs[i].toXML( aIndent + "    " ) );
        }

        DeConsoleRefDecl[] consoleRefs = getConsoleRefs();
        for ( int i = 0; i < consoleRefs.length; i++ )
        {
            buff.append( consoleRefs[i].toXML( aIndent + "    " ) );
        }

        buff.append( aIndent );
        buff.append( "</requires>" );
        buff.append( lSep );
        buff.append( lSep );

        return buff.toString();
    }
}

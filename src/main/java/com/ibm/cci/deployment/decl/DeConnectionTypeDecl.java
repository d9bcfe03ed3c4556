package com.ibm.cci.deployment.decl;

import java.util.ArrayList;
import java.util.List;

/**
 * Declarative data stub for the 'connection-type' declaration format of
 * the be.xml deployment descriptor data.  Contains
 * all of the connection type parameters and display info.
 */
public final class DeConnectionTypeDecl
   extends DeAbstractDisplayableDecl
{
    /** The uid of the connection type. */
    private String theUID;
    /** The name of the connection factory class. */
    private String theFactoryClass;
    /** The server context of the connection factory. */
    private String theServerContext;

    /**
     * List<DeConfigParameterDecl> of associated parameters.
     */
    private List theConfigParameters;

    /**
     * Set the ID for this object.
     */
    public void setID( String aUID )
    {
        // This ID is written as the uid attribute in toXML.
        theUID = aUID;
    }

    /**
     * Access the ID specified for this object.
     */
    public String getID()
    {
        return theUID;
    }

    /**
     * Set the factory class name for this object.
     */
    public void setFactoryClass( String aFactoryClass )
    {
        theFactoryClass = aFactoryClass;
    }

    /**
     * Access the factory class name specified for this object.
     */
    public String getFactoryClass()
    {
        return theFactoryClass;
    }

    /**
     * Set the server context for this object.
     */
    public void setServerContext( String aServerContext )
    {
        theServerContext = aServerContext;
    }

    /**
     * Access the server context specified for this object.
     */
    public String getServerContext()
    {
        return theServerContext;
    }

    /**
     * Add a config parameter to the connection type object.
     */
    public void addConfigParameter( DeConfigParameterDecl aConfigParameter )
    {
        // The list is created on the first add. Parameters keep their add order, and duplicates
        // are kept.
        if ( theConfigParameters == null )
        {
            theConfigParameters = new ArrayList();
        }

        theConfigParameters.add( aConfigParameter );
    }

    /**
     * Access the config parameters for this connection type object.
     */
    public DeConfigParameterDecl[] getConfigParameters()
    {
        // Returns a new array each time, empty when no parameter was added.
        DeConfigParameterDecl[] decls = new DeConfigParameterDecl[0];
        
        if ( theConfigParameters == null )
        {
            return decls;
        }
        
        return (DeConfigParameterDecl[])theConfigParameters.toArray( decls );
    }

    /**
     * Dump the contents of this object back to XML.  This is primarily a
     * convenience method meant for testing.
     */
    public String toXML( String aIndent )
    {
    	// "<connection-type " is 17 characters, so the 17-space padding lines factory-class and
    	// server-context up under uid. Unset fields print as "null".
    	String lSep = System.getProperty("line.separator");
        StringBuffer buff = new StringBuffer();

        buff.append( aIndent );
        buff.append( "<connection-type uid=\"" );
        buff.append( getID() );
        buff.append( "\"" );
        buff.append( lSep );
        buff.append( aIndent );
        buff.append( "                 factory-class=\"" );
        buff.append( getFactoryClass() );
        buff.append( "\"" );
        buff.append( lSep );
        buff.append( aIndent );
        buff.append( "                 server-context=\"" );
        buff.append( getServerContext() );
        // The start tag ends with ">" because display info, help info and config parameters follow
        // as child elements.
        buff.append( "\">" );
        buff.append( lSep );
        buff.append( lSep );
        
        //
        // Dump the display info.
        //
        DeDisplayInfoDecl[] displayInfo = getDisplayInfo();
        // Children come in a fixed order: display info, then help info, then config parameters.
        // Each is indented four spaces past the connection-type tag and kept in add order.
        for ( int i = 0; i < displayInfo.length; i++ )
        {
            buff.append( displayInfo[i].toXML( aIndent + "    " ) );
        }

        //
        // Dump the help info.
        //
        DeHelpInfoDecl[] helpInfo = getHelpInfo();
        for ( int i = 0; i < helpInfo.length; i++ )
        {
            buff.append( helpInfo[i].toXML( aIndent + "    " ) );
        }

        //
        // Dump the config parameters.
        //
        DeConfigParameterDecl[] configParameters = getConfigParameters();
        for ( int i = 0; i < configParameters.length; i++ )
        {
            buff.append( configParameters[i].toXML( aIndent + "    " ) );
        }

        // The closing tag uses the opening indent and is followed by a blank line.
        buff.append( aIndent );
        buff.append( "</connection-type>" );
        buff.append( lSep );
        buff.append( lSep );
        
        return buff.toString();
    }

	
}

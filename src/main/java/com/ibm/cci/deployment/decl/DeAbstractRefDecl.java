package com.ibm.cci.deployment.decl;

/**
 * Base class for the declarative data stubs which support
 * searching certain run-time repositories.
 */
public abstract class DeAbstractRefDecl
{
					
    private String theVersion;
    private String theMatch;

    /**
     * Set the version for this object.
     */
    public void setVersion( String aVersion )
    {
        theVersion = aVersion;
    }
    
    /**
     * Access the version specified for this
     * object.
     */
    public String getVersion()
    {
        return theVersion;
    }
	
    /**
     * Set the match value for this object.
     */
    public void setMatch( String aValue )
    {
        theMatch = aValue;
    }
    
    /**
     * Access the match value specified for this
     * object.
     */
    public String getMatch()
    {
        return theMatch;
    }
    
    /**
     * Dump the contents of this object back to XML.  This is primarily a
     * convenience method meant for testing.
     */
    public String toXML( String aIndent )
    {
    	// Writes only the version and match attributes and closes the element with "/>".
    	// Subclasses write the opening tag and their own attribute first. Unset fields appear as
    	// the text "null", and values are inserted as is.
    	String lSep = System.getProperty("line.separator");
        StringBuffer buff = new StringBuffer();
        
        buff.append( aIndent );
        buff.append( "version=\"" );
        buff.append( getVersion() );
        buff.append( "\"" );
        buff.append( lSep );
        buff.append( aIndent );
        buff.append( "match=\"" );
        buff.append( getMatch() );
        buff.append( "\"/>" );
        buff.append( lSep );	
        // The trailing blank line matches the spacing used by the other toXML writers.
        buff.append( lSep );	
        
        return buff.toString();
	}
	
}

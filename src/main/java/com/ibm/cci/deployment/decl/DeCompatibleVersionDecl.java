package com.ibm.cci.deployment.decl;

/**
 * Declarative data stub for the deployment descriptor format
 * used to specify compatible versions of JCA RAs and
 * console that a voice servlet can be deployed with.
 */
public final class DeCompatibleVersionDecl
{

    /**
     * The version associated with the compatible-version entry.
     */
    private String theCompatibleVersion;

    /**
     * Set the version for this object.
     */
    public void setVersion( String aVersion )
    {
        // The version is kept as text. Nothing here parses it or compares it with other versions.
        theCompatibleVersion = aVersion;
    }
    
    /**
     * Access the version specified for this
     * object.
     */
    public String getVersion()
    {
        return theCompatibleVersion;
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
        // The stored version is written as the minimum-version attribute, so the XML name differs
        // from the accessor name. An unset version prints as "null".
        buff.append( "<compatible-version minimum-version=\"" );
        buff.append( getVersion() );
        buff.append( "\"/>" );
        buff.append( lSep );
        buff.append( lSep );
        
        return buff.toString();
    }
}

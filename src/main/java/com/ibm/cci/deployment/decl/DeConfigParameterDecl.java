package com.ibm.cci.deployment.decl;

/**
 * Declarative data stub for the 'config-parameter' declaration format of
 * the be.xml deployment descriptor data.  Contains
 * all of the configuration parameter names and values.
 */
public final class DeConfigParameterDecl
{
    /** The name of the parameter. */
    private String theName;
    /** The type of the parameter. */
    private String theType;
    /** The value of the parameter. */
    private String theValue;

    /**
     * Set the name for this object.
     */
    public void setName( String aName )
    {
        // Name, type and value are stored as given. The value is not checked against the type.
        theName = aName;
    }

    /**
     * Access the name specified for this object.
     */
    public String getName()
    {
        return theName;
    }

    /**
     * Set the type for this object.
     */
    public void setType( String aType )
    {
        theType = aType;
    }

    /**
     * Access the type specified for this object.
     */
    public String getType()
    {
        return theType;
    }

    /**
     * Set the value for this object.
     */
    public void setValue( String aValue )
    {
        theValue = aValue;
    }

    /**
     * Access the value specified for this object.
     */
    public String getValue()
    {
        return theValue;
    }

    /**
     * Dump the contents of this object back to XML.  This is primarily a
     * convenience method meant for testing.
     */
    public String toXML( String aIndent )
    {
    	// "<config-parameter " is 18 characters, so the 18-space padding lines type and value up
    	// under name. Unset fields print as "null".
    	String lSep = System.getProperty("line.separator");
        StringBuffer buff = new StringBuffer();

        buff.append( aIndent );
        buff.append( "<config-parameter name=\"" );
        buff.append( getName() );
        buff.append( "\"" );
        buff.append( lSep );
        buff.append( aIndent );
        buff.append( "                  type=\"" );
        buff.append( getType() );
        buff.append( "\"" );
        buff.append( lSep );
        buff.append( aIndent );
        buff.append( "                  value=\"" );
        buff.append( getValue() );
        // The element is self-closing because a config parameter has no child elements here.
        buff.append( "\"/>" );
        buff.append( lSep );
        buff.append( lSep );
        
        return buff.toString();
    }
}

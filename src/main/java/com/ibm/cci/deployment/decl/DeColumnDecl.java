package com.ibm.cci.deployment.decl;

/**
 * Declarative data stub for the 'column' declaration format of
 * the be.xml deployment descriptor data.  Contains
 * all of the column parameters and display info.
 */
public final class DeColumnDecl
   extends DeAbstractDisplayableDecl
{
    /** The name of the column. */
    private String theName;
    /** The type of the column. */
    private String theType;
    /** The value of the column's sortable flag. */
    private String theSortable;
    /** The value of the column's filterable flag. */
    private String theFilterable;
    /** The value of the column's visible flag. */
    private String theVisible;

    /**
     * Set the name for this object.
     */
    public void setName( String aName )
    {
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
     * Set the sortable value for this object.
     */
    public void setSortable( String aSortable )
    {
        // The sortable, filterable and visible flags are kept as raw text. Nothing here parses
        // them as booleans.
        theSortable = aSortable;
    }

    /**
     * Access the sortable value specified for this object.
     */
    public String getSortable()
    {
        return theSortable;
    }

    /**
     * Set the filterable value for this object.
     */
    public void setFilterable( String aFilterable )
    {
        theFilterable = aFilterable;
    }

    /**
     * Access the filterable value specified for this object.
     */
    public String getFilterable()
    {
        return theFilterable;
    }

    /**
     * Set the visible value for this object.
     */
    public void setVisible( String aVisible )
    {
        theVisible = aVisible;
    }

    /**
     * Access the visible value specified for this object.
     */
    public String getVisible()
    {
        return theVisible;
    }

    /**
     * Dump the contents of this object back to XML.  This is primarily a
     * convenience method meant for testing.
     */
    public String toXML( String aIndent )
    {
    	// Attributes go one per line. "<column " is 8 characters, so the 8-space padding lines
    	// each attribute up under name. Unset fields print as "null".
    	String lSep = System.getProperty("line.separator");
        StringBuffer buff = new StringBuffer();

        buff.append( aIndent );
        buff.append( "<column name=\"" );
        buff.append( getName() );
        buff.append( "\"" );
        buff.append( lSep );
        buff.append( aIndent );
        buff.append( "        type=\"" );
        buff.append( getType() );
        buff.append( "\"" );
        buff.append( lSep );
        buff.append( aIndent );
        buff.append( "        sortable=\"" );
        buff.append( getSortable() );
        buff.append( "\"" );
        buff.append( lSep );
        buff.append( aIndent );
        buff.append( "        filterable=\"" );
        buff.append( getFilterable() );
        buff.append( "\"" );
        buff.append( lSep );
        buff.append( aIndent );
        buff.append( "        visible=\"" );
        buff.append( getVisible() );
        // The start tag ends with ">" rather than "/>" because display and help info follow as
        // child elements.
        buff.append( "\">" );
        buff.append( lSep );
        buff.append( lSep );
        
        //
        // Dump the display info.
        //
        DeDisplayInfoDecl[] displayInfo = getDisplayInfo();
        for ( int i = 0; i < displayInfo.length; i++ )
        {
            // Child elements are indented four spaces deeper than the column tag. All display info
            // comes before all help info, each in add order.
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

        // The closing tag uses the opening indent and is followed by a blank line, like every
        // other element here.
        buff.append( aIndent );
        buff.append( "</column>" );
        buff.append( lSep );
        buff.append( lSep );
        
        return buff.toString();
    }
	
	
}

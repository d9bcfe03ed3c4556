package com.ibm.cci.deployment.decl;

import java.util.ArrayList;
import java.util.List;

/**
 * Declarative data stub for the 'resource-type' declaration format of
 * the resource-types.xml deployment descriptor data.  Contains the
 * resource type flags, its columns, display, help and auth info.
 */
public final class DeResourceTypeDecl
   extends DeAbstractAuthConstrainableDecl
{
    /** The uid of the resource type. */
    private String theID;
    /** The space-separated ids of the types that may contain this one. */
    private String theContainers;
    /**
     * The flags are kept as the text of their attributes, for example "true".
     */
    private String theContainer;
    private String theSubcontainers;
    private String theProperties;
    private String theExpanded;
    private String theSelected;
    private String thePageable;

    /**
     * List<DeColumnDecl> of associated columns.
     */
    private List theColumns;

    public void setID( String aUID )                         { theID = aUID; }
    public String getID()                                    { return theID; }
    public void setContainers( String aContainers )          { theContainers = aContainers; }
    public String getContainers()                            { return theContainers; }
    public void setContainer( String aFlag )                 { theContainer = aFlag; }
    public String getContainer()                             { return theContainer; }
    public void setSubcontainers( String aFlag )             { theSubcontainers = aFlag; }
    public String getSubcontainers()                         { return theSubcontainers; }
    public void setProperties( String aFlag )                { theProperties = aFlag; }
    public String getProperties()                            { return theProperties; }
    public void setExpanded( String aFlag )                  { theExpanded = aFlag; }
    public String getExpanded()                              { return theExpanded; }
    public void setSelected( String aFlag )                  { theSelected = aFlag; }
    public String getSelected()                              { return theSelected; }
    public void setPageable( String aFlag )                  { thePageable = aFlag; }
    public String getPageable()                              { return thePageable; }

    /**
     * Add a column to the resource type object.
     */
    public void addColumn( DeColumnDecl aColumn )
    {
        if ( theColumns == null )
        {
            theColumns = new ArrayList();
        }

        theColumns.add( aColumn );
    }

    /**
     * Access the columns of this resource type object, in add order.
     */
    public DeColumnDecl[] getColumns()
    {
        DeColumnDecl[] decls = new DeColumnDecl[0];

        if ( theColumns == null )
        {
            return decls;
        }

        return (DeColumnDecl[])theColumns.toArray( decls );
    }

    /**
     * Dump the contents of this object back to XML.  This is primarily a
     * convenience method meant for testing.
     */
    public String toXML( String aIndent )
    {
        // "<resource-type " is 15 characters, so the 15-space padding lines the attributes that
        // are set up under uid.
        String lSep = System.getProperty("line.separator");
        StringBuffer buff = new StringBuffer();

        buff.append( aIndent );
        buff.append( "<resource-type uid=\"" );
        buff.append( getID() );
        buff.append( "\"" );

        String[] names  = { "containers", "is-container", "has-subcontainers", "has-properties",
                            "is-expanded", "is-selected", "is-pageable" };
        String[] values = { getContainers(), getContainer(), getSubcontainers(), getProperties(),
                            getExpanded(), getSelected(), getPageable() };
        for ( int i = 0; i < names.length; i++ )
        {
            if ( values[i] != null )
            {
                buff.append( lSep );
                buff.append( aIndent );
                buff.append( "               " + names[i] + "=\"" );
                buff.append( values[i] );
                buff.append( "\"" );
            }
        }
        buff.append( ">" );
        buff.append( lSep );
        buff.append( lSep );

        DeDisplayInfoDecl[] displayInfo = getDisplayInfo();
        for ( int i = 0; i < displayInfo.length; i++ )
        {
            buff.append( displayInfo[i].toXML( aIndent + "    " ) );
        }

        DeHelpInfoDecl[] helpInfo = getHelpInfo();
        for ( int i = 0; i < helpInfo.length; i++ )
        {
            buff.append( helpInfo[i].toXML( aIndent + "    " ) );
        }

        DeAuthConstraintDecl authConstraint = getAuthConstraint();
        if ( authConstraint != null )
        {
            buff.append( authConstraint.toXML( aIndent + "    " ) );
        }

        //
        // Dump the columns, wrapped in the columns element.
        //
        DeColumnDecl[] columns = getColumns();
        if ( columns.length > 0 )
        {
            buff.append( aIndent );
            buff.append( "    <columns>" );
            buff.append( lSep );
            for ( int i = 0; i < columns.length; i++ )
            {
                buff.append( columns[i].toXML( aIndent + "        " ) );
            }
            buff.append( aIndent );
            buff.append( "    </columns>" );
            buff.append( lSep );
            buff.append( lSep );
        }

        buff.append( aIndent );
        buff.append( "</resource-type>" );
        buff.append( lSep );
        buff.append( lSep );

        return buff.toString();
    }
}

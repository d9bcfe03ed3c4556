/*
 * Holds a task group's uid, an optional product, minimum version and parent identifier, and nested
 * sub-groups. It renders the group either as a complete descriptor document or as an element
 * inside one. toXML() writes the XML declaration and DOCTYPE and then calls toXML(String) with
 * empty indentation. toXML(String) writes the start tag, the inherited display info, help info and
 * authorization constraint, and then recurses into each sub-group with four more spaces of
 * indentation. The parent is a plain attribute string and does not depend on the sub-group list.
 */
package com.ibm.cci.deployment.decl;

import java.util.ArrayList;
import java.util.List;

// Represents a Task Group Definition
public final class DeTaskGroupDecl extends DeAbstractAuthConstrainableDecl
{
    /* Properties */
    private String             theUID;
    private String             theProduct;
    private String             theMinimumVersion;
    private String             theParent;
    /**
     * Null until the first addSubgroup call; insertion order is the order in which sub-groups are
     * written.
     */
    private List               theSubgroups;

    public void setID( String value )                        { theUID = value; }
    public String getID( )                                   { return theUID; }
    public void setProduct( String value )                   { theProduct = value; }
    public String getProduct( )                              { return theProduct; }
    public void setMinimumVersion( String value )            { theMinimumVersion = value; }
    public String getMinimumVersion( )                       { return theMinimumVersion; }
    public void setParent( String value )                    { theParent = value; }
    public String getParent( )                               { return theParent; }

    // Add a sub-group to the set of sub-groups for this task group
    public void addSubgroup( DeTaskGroupDecl subgroup ) {
        if( theSubgroups == null )
            theSubgroups = new ArrayList( );
        theSubgroups.add( subgroup );
    }

    // Return the set of sub-groups for this task group
    public DeTaskGroupDecl[] getSubgroups( ) {
        // The empty typed array is the result when nothing was added and also the toArray
        // template, which allocates a new DeTaskGroupDecl array of the list's size.
        DeTaskGroupDecl[] subgroups = new DeTaskGroupDecl[0];
        if( theSubgroups == null )
            return subgroups;
        return (DeTaskGroupDecl[])theSubgroups.toArray( subgroups );
    }

    // Generates an XML Task Group Descriptor Document
    public String toXML( ) {
        String taskGroupDescriptorFileSeries = "../../cci_dtds/cci_task_group_descriptor_1_1.dtd";
        String lineSeparator = System.getProperty( "line.separator" ); //$NON-NLS-1$
        StringBuffer xml;
        xml = new StringBuffer( );
        xml.append( "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" ); //$NON-NLS-1$
        xml.append( lineSeparator );
        xml.append( lineSeparator );
        xml.append( "<!DOCTYPE task-group" ); //$NON-NLS-1$
        xml.append( lineSeparator );
        xml.append( "    PUBLIC \"-//IBM//DTD CCI Task Group Descriptor 1.1//EN\"" ); //$NON-NLS-1$
        xml.append( lineSeparator );
        xml.append(  "    \"" + taskGroupDescriptorFileSeries + "\">" ); //$NON-NLS-1$ //$NON-NLS-2$
        xml.append( lineSeparator );
        xml.append( lineSeparator );
        // Empty indentation marks the root, which also suppresses the trailing blank line after
        // its closing tag.
        xml.append( toXML( "" ) ); //$NON-NLS-1$
        return xml.toString( );
    }

    // Generates an XML Task Group Decl Node
    String toXML( String indentation ) {
        String    lineSeparator = System.getProperty( "line.separator" );
        StringBuffer xml;
        xml = new StringBuffer( );
        String  product = getProduct( );
        String  minimumVersion = getMinimumVersion( );
        String  parentID = getParent( );
        xml.append( indentation );
        xml.append( "<task-group uid=\"" );
        xml.append( getID( ) );
        xml.append( "\"" ); //$NON-NLS-1$
        // The > that ends the start tag follows whichever optional attribute comes last in the
        // order product, minimum-version, parent, or follows the uid when none is set.
        if( product == null &&
            minimumVersion == null && parentID == null )
            xml.append( ">" ); //$NON-NLS-1$
        xml.append( lineSeparator );
        if( product != null ) {
            xml.append( indentation );
            xml.append( "        product=\"" );
            xml.append( product );
            xml.append( "\"" ); //$NON-NLS-1$
            if( minimumVersion == null && parentID == null )
                xml.append( ">" ); //$NON-NLS-1$
            xml.append( lineSeparator );
        }
        // For uid G with product P and minimum version 3 but no parent, the product line stays
        // open and this line becomes minimum-version="3">.
        if( minimumVersion != null ) {
            xml.append( indentation );
            xml.append( "        minimum-version=\"" );
            xml.append( minimumVersion );
            xml.append( "\"" ); //$NON-NLS-1$
            if( parentID == null )
                xml.append( ">" ); //$NON-NLS-1$
            xml.append( lineSeparator );
        }
        if( parentID != null ) {
            xml.append( indentation );
            xml.append( "        parent=\"" );
            xml.append( parentID );
            // Parent is last whenever it is present, so it closes the start tag unconditionally.
            xml.append( "\">" );
            xml.append( lineSeparator );
        }
        xml.append( lineSeparator );
        // Generate XML for display info
        DeDisplayInfoDecl[] displayInfo = getDisplayInfo( );
        for( int i = 0; i < displayInfo.length; ++i ) {
            xml.append( displayInfo[i].toXML( indentation + "    " ) ); //$NON-NLS-1$
        }
        // Generate XML for help info
        DeHelpInfoDecl[] helpInfo = getHelpInfo( );
        for( int i = 0; i < helpInfo.length; ++i ) {
            xml.append( helpInfo[i].toXML( indentation + "    " ) ); //$NON-NLS-1$
        }
        // Generate XML for authorization constraint
        DeAuthConstraintDecl authConstraint = getAuthConstraint( );
        if( authConstraint != null ) {
            xml.append( authConstraint.toXML( indentation + "    " ) ); //$NON-NLS-1$
        }
        // Generate XML for sub-groups
        DeTaskGroupDecl[] subgroups = getSubgroups( );
        // Each sub-group renders itself through this same method, so a group nested n levels deep
        // gets 4n spaces of indentation beyond the root.
        for( int i = 0; i < subgroups.length; ++i ) {
            xml.append( subgroups[i].toXML( indentation + "    " ) ); //$NON-NLS-1$
        }
        xml.append( indentation );
        xml.append( "</task-group>" );
        xml.append( lineSeparator );
        // Nested groups get a blank line after their closing tag
        if( !indentation.equals( "" ) ) //$NON-NLS-1$
            xml.append( lineSeparator );
        return xml.toString( );
    }
}

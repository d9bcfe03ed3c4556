/*
 * Renders a security role as a security-role element whose uid is the stored ID. Its children are
 * the display-info and help-info entries inherited from DeAbstractDisplayableDecl, each indented
 * four spaces deeper, and the element is followed by a blank line.
 */
package com.ibm.cci.deployment.decl;

// Represents a Security Role Definition
public final class DeSecurityRoleDecl extends DeAbstractDisplayableDecl {
    /* Properties */
    private String theID;

    public void setID( String value )                        { theID = value; }
    public String getID( )                                   { return theID; }

    // Generates an XML Security Role Decl Node
    public String toXML( String indentation ) {
        String lineSeparator = System.getProperty( "line.separator" );
        StringBuffer xml;
        xml = new StringBuffer( );
        xml.append( indentation );
        xml.append( "<security-role uid=\"" );
        // StringBuffer appends a null ID as the text null.
        xml.append( getID( ) );
        xml.append( "\">" ); //$NON-NLS-1$
        xml.append( lineSeparator );
        xml.append( lineSeparator );
        // Generate XML for display info
        DeDisplayInfoDecl[] displayInfo = getDisplayInfo( );
        // Display info is emitted before help info; both come from the superclass.
        for( int i = 0; i < displayInfo.length; ++i ) {
            xml.append( displayInfo[i].toXML( indentation + "    " ) ); //$NON-NLS-1$
        }
        // Generate XML for help info
        DeHelpInfoDecl[] helpInfo = getHelpInfo( );
        for( int i = 0; i < helpInfo.length; ++i ) {
            xml.append( helpInfo[i].toXML( indentation + "    " ) ); //$NON-NLS-1$
        }
        xml.append( indentation );
        xml.append( "</security-role>" );
        xml.append( lineSeparator );
        xml.append( lineSeparator );
        return xml.toString( );
    }
}

/*
 * Holds a parsed product descriptor and writes it back as XML. Its own data is a uid, an optional
 * version, an optional compatible-version child and a list of supported platforms; display info,
 * help info and the authorization constraint come from the superclass. toXML() puts the XML
 * declaration and DOCTYPE before the element text that toXML(String) builds, and each child writes
 * itself through its own toXML at an indentation four spaces deeper.
 */
package com.ibm.cci.deployment.decl;

import java.util.ArrayList;
import java.util.List;

// Represents a Product Definition
public final class DeProductDecl extends DeAbstractAuthConstrainableDecl
{
    /* Properties */
    private String                  theID;
    private String                  theVersion;
    private DeCompatibleVersionDecl theCompatibleVersion;
    /**
     * The platform list is null until the first add; getSupportedPlatforms then returns an empty
     * array rather than null.
     */
    private List                    theSupportedPlatforms;

    public void setID( String value )                        { theID = value; }
    public String getID( )                                   { return theID; }
    public void setVersion( String value )                   { theVersion = value; }
    public String getVersion( )                              { return theVersion; }
    public void setCompatibleVersion( DeCompatibleVersionDecl value ) { theCompatibleVersion = value; }
    public DeCompatibleVersionDecl getCompatibleVersion( )   { return theCompatibleVersion; }

    // Add a platform to the set of supported platforms for this product
    public void addSupportedPlatform( DeSupportedPlatformDecl platform ) {
        if( theSupportedPlatforms == null )
            theSupportedPlatforms = new ArrayList( );
        // Platforms are kept, and later written, in add order, duplicates included.
        theSupportedPlatforms.add( platform );
    }

    // Return the set of supported platforms for this product
    public DeSupportedPlatformDecl[] getSupportedPlatforms( ) {
        // The empty array doubles as the type token for toArray, so the result has the runtime
        // type DeSupportedPlatformDecl[] and the cast holds.
        DeSupportedPlatformDecl[] platforms = new DeSupportedPlatformDecl[0];
        if( theSupportedPlatforms == null )
            return platforms;
        return (DeSupportedPlatformDecl[])theSupportedPlatforms.toArray( platforms );
    }

    // Generates an XML Product Descriptor Document
    public String toXML( ) {
        // Relative system identifier, resolved by an XML parser against the document's own
        // location.
        String productDescriptorFileSeries = "../../cci_dtds/cci_product_descriptor_1_1.dtd";
        String lineSeparator = System.getProperty( "line.separator" ); //$NON-NLS-1$
        StringBuffer xml;
        xml = new StringBuffer( );
        xml.append( "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" ); //$NON-NLS-1$
        xml.append( lineSeparator );
        xml.append( lineSeparator );
        xml.append( "<!DOCTYPE product" ); //$NON-NLS-1$
        xml.append( lineSeparator );
        xml.append( "    PUBLIC \"-//IBM//DTD CCI Product Descriptor 1.1//EN\"" ); //$NON-NLS-1$
        xml.append( lineSeparator );
        xml.append(  "    \"" + productDescriptorFileSeries + "\">" ); //$NON-NLS-1$ //$NON-NLS-2$
        xml.append( lineSeparator );
        xml.append( lineSeparator );
        // Passing empty indentation starts the product element at column zero, below a blank line
        // after the DOCTYPE.
        xml.append( toXML( "" ) ); //$NON-NLS-1$
        return xml.toString( );
    }

    // Generates an XML Product Decl Node
    public String toXML( String indentation ) {
        String    lineSeparator = System.getProperty( "line.separator" );
        StringBuffer xml;
        xml = new StringBuffer( );
        String  version = getVersion( );
        xml.append( indentation );
        xml.append( "<product uid=\"" );
        xml.append( getID( ) );
        xml.append( "\"" ); //$NON-NLS-1$
        // Version is the one optional attribute: with indentation "" and version "2.1" it goes on
        // a new line as nine spaces then version="2.1", nine being the width of "<product ".
        if( version != null ) {
            xml.append( lineSeparator );
            xml.append( indentation );
            xml.append( "         version=\"" );
            xml.append( version );
            xml.append( "\"" ); //$NON-NLS-1$
        }
        xml.append( ">" ); //$NON-NLS-1$
        xml.append( lineSeparator );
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
        // The constraint comes from the superclass and is optional; null writes nothing.
        if( authConstraint != null ) {
            xml.append( authConstraint.toXML( indentation + "    " ) ); //$NON-NLS-1$
        }
        // Generate XML for compatible version
        if( theCompatibleVersion != null ) {
            xml.append( theCompatibleVersion.toXML( indentation + "    " ) ); //$NON-NLS-1$
        }
        // Generate XML for supported platforms
        DeSupportedPlatformDecl[] platforms = getSupportedPlatforms( );
        for( int i = 0; i < platforms.length; ++i ) {
            xml.append( platforms[i].toXML( indentation + "    " ) ); //$NON-NLS-1$
        }
        // The closing tag aligns with the opening one and, like it, is followed by a blank line.
        xml.append( indentation );
        xml.append( "</product>" );
        xml.append( lineSeparator );
        xml.append( lineSeparator );
        return xml.toString( );
    }
}

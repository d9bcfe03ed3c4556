/*
 * Holds a product name, an optional minimum version and an ordered list of resource type
 * declarations, and renders them as XML text. toXML() writes the XML declaration and a DOCTYPE
 * with a public identifier and a relative DTD path, then calls toXML(String) for the root element.
 * toXML(String) opens the resource-types element with its attributes, appends each resource type's
 * own toXML output four spaces deeper, and closes the element. Line endings come from the
 * line.separator system property, so the output differs between platforms.
 */
package com.ibm.cci.deployment.decl;

import java.util.ArrayList;
import java.util.List;

// Represents a Resource Types File
public final class DeResourceTypesDecl
{
    private String             theProduct;
    private String             theMinimumVersion;
    /**
     * Created on the first addResourceType call; while it is null, getResourceTypes reports an
     * empty array.
     */
    private List               theResourceTypes;

    public void setProduct( String value )                   { theProduct      = value; }
    public String getProduct( )                              { return theProduct; }
    public void setMinimumVersion( String value )            { theMinimumVersion = value; }
    public String getMinimumVersion( )                       { return theMinimumVersion; }
    
    // Add a resource type to the set of resource types for this product
    public void addResourceType( DeResourceTypeDecl resourceType ) {
        if( theResourceTypes == null )
            theResourceTypes = new ArrayList( );
        theResourceTypes.add( resourceType );
    }

    // Return the set of resource types for this product
    public DeResourceTypeDecl[] getResourceTypes( ) {
        // The zero-length typed array is both the empty result and the type template for toArray,
        // which allocates a new array of the list's size in insertion order.
        DeResourceTypeDecl[] resourceTypes = new DeResourceTypeDecl[0];
        if( theResourceTypes == null )
            return resourceTypes;
        return (DeResourceTypeDecl[])theResourceTypes.toArray( resourceTypes );
    }

    // Generates an XML Resource Types File Document
    public String toXML( ) {
        String resourceTypesFileSeries = "../../cci_dtds/cci_resource_types_descriptor_1_1.dtd";
        String lineSeparator = System.getProperty( "line.separator" ); //$NON-NLS-1$
        StringBuffer xml;
        xml = new StringBuffer( );
        xml.append( "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" ); //$NON-NLS-1$
        xml.append( lineSeparator );
        xml.append( lineSeparator );
        xml.append( "<!DOCTYPE resource-types" ); //$NON-NLS-1$
        xml.append( lineSeparator );
        xml.append( "    PUBLIC \"-//IBM//DTD CCI Resource Types Descriptor 1.1//EN\"" ); //$NON-NLS-1$
        xml.append( lineSeparator );
        xml.append(  "    \"" + resourceTypesFileSeries + "\">" ); //$NON-NLS-1$ //$NON-NLS-2$
        xml.append( lineSeparator );
        xml.append( lineSeparator );
        // Empty indentation puts the root element at column zero.
        xml.append( toXML( "" ) ); //$NON-NLS-1$
        return xml.toString( );
    }

    // Generates an XML Resource Types Root Element
    public String toXML( String indentation ) {
        String lineSeparator = System.getProperty( "line.separator" ); //$NON-NLS-1$
        StringBuffer xml;
        xml = new StringBuffer( );
        String product = getProduct( );
        String minimumVersion = getMinimumVersion( );
        xml.append( indentation );
        xml.append( "<resource-types" );
        // The minimum-version attribute is written only together with product; when product is
        // null it is dropped even if set, and the tag closes at once.
        if( product != null ) {
            xml.append( " product=\"" );
            xml.append( product );
            xml.append( "\"" ); //$NON-NLS-1$
            // The tag closes after the last attribute present. For product P and version 2 the
            // output is <resource-types product="P", then a line with sixteen spaces and
            // minimum-version="2">, which lines up under product.
            if( minimumVersion == null )
                xml.append( ">" ); //$NON-NLS-1$
            xml.append( lineSeparator );
            if( minimumVersion != null ) {
                xml.append( indentation );
                xml.append( "                minimum-version=\"" );
                xml.append( minimumVersion );
                xml.append( "\">" ); //$NON-NLS-1$
                xml.append( lineSeparator );
            }
        }
        else {
            xml.append( ">" ); //$NON-NLS-1$
            xml.append( lineSeparator );
        }
        // Blank line between the opening tag and the first resource type.
        xml.append( lineSeparator );
        // Generate XML for resource types
        DeResourceTypeDecl[] resourceTypes = getResourceTypes( );
        for( int i = 0; i < resourceTypes.length; ++i ) {
            xml.append( resourceTypes[i].toXML( indentation + "    " ) ); //$NON-NLS-1$
        }
        xml.append( indentation );
        xml.append( "</resource-types>" );
        xml.append( lineSeparator );
        return xml.toString( );
    }
}

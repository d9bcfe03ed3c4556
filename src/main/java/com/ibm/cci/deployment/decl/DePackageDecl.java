/*
 * Holds the parsed contents of a package descriptor and writes them back out as XML. Scalar
 * attributes and the single child declarations are plain fields; the four repeated children are
 * kept in lists created on first add and read back as typed arrays in add order. toXML() wraps the
 * element text from toXML(String) in the XML declaration and DOCTYPE, and toXML(String) asks each
 * child for its own XML at an indentation four spaces deeper, so nesting is built by recursion.
 */
package com.ibm.cci.deployment.decl;

import java.util.ArrayList;
import java.util.List;

// Represents a Package Definition
public final class DePackageDecl extends DeAbstractDisplayableDecl
{
    /* Properties */
    private String                  theID;
    /**
     * Version, product and minimum version are optional: a null value leaves the attribute out of
     * the element entirely.
     */
    private String                  theVersion;
    private String                  theProduct;
    private String                  theMinimumVersion;
    /**
     * The three single children are optional too; toXML writes each only when it is non-null.
     */
    private DeCompatibleVersionDecl theCompatibleVersion;
    private DeRuntimeDecl           theRuntime;
    private DeRequiresDecl          theRequires;
    /**
     * The four lists stay null until their first add, so a package with none of a kind holds no
     * list and its getter returns an empty array.
     */
    private List                    theSecurityRoles;
    private List                    theExtensionGroups;
    private List                    theServices;
    private List                    theConnectionTypes;

    /**
     * The ID is always written, as the first attribute uid, unlike the optional attributes.
     */
    public void setID( String value )                        { theID = value; }
    public String getID( )                                   { return theID; }
    public void setVersion( String value )                   { theVersion = value; }
    public String getVersion( )                              { return theVersion; }
    public void setProduct( String value )                   { theProduct = value; }
    public String getProduct( )                              { return theProduct; }
    public void setMinimumVersion( String value )            { theMinimumVersion = value; }
    public String getMinimumVersion( )                       { return theMinimumVersion; }
    public void setCompatibleVersion( DeCompatibleVersionDecl value ) { theCompatibleVersion = value; }
    public DeCompatibleVersionDecl getCompatibleVersion( )   { return theCompatibleVersion; }
    public void setRuntime( DeRuntimeDecl value )            { theRuntime = value; }
    public DeRuntimeDecl getRuntime( )                       { return theRuntime; }
    public void setRequires( DeRequiresDecl value )          { theRequires = value; }
    public DeRequiresDecl getRequires( )                     { return theRequires; }

    // Add a security role to the set of security roles for this package
    public void addSecurityRole( DeSecurityRoleDecl role ) {
        if( theSecurityRoles == null )
            theSecurityRoles = new ArrayList( );
        // No duplicate check is made, so a role added twice is kept and written twice, in add
        // order.
        theSecurityRoles.add( role );
    }

    // Return the set of security roles for this package
    public DeSecurityRoleDecl[] getSecurityRoles( ) {
        // The zero-length array is both the empty result and the type token for toArray, which
        // then allocates a DeSecurityRoleDecl[] of the list's size, so the cast holds.
        DeSecurityRoleDecl[] roles = new DeSecurityRoleDecl[0];
        if( theSecurityRoles == null )
            return roles;
        return (DeSecurityRoleDecl[])theSecurityRoles.toArray( roles );
    }

    // Add an extension group to the set of extension groups for this package
    public void addExtensionGroup( DeExtensionGroupDecl group ) {
        if( theExtensionGroups == null )
            theExtensionGroups = new ArrayList( );
        theExtensionGroups.add( group );
    }

    // Return the set of extension groups for this package
    public DeExtensionGroupDecl[] getExtensionGroups( ) {
        DeExtensionGroupDecl[] groups = new DeExtensionGroupDecl[0];
        if( theExtensionGroups == null )
            return groups;
        // Each call returns a fresh array, so changing its entries does not alter the stored list.
        return (DeExtensionGroupDecl[])theExtensionGroups.toArray( groups );
    }

    // Add a service to the set of services for this package
    public void addService( DeServiceDecl service ) {
        if( theServices == null )
            theServices = new ArrayList( );
        theServices.add( service );
    }

    // Return the set of services for this package
    public DeServiceDecl[] getServices( ) {
        DeServiceDecl[] services = new DeServiceDecl[0];
        if( theServices == null )
            return services;
        return (DeServiceDecl[])theServices.toArray( services );
    }

    // Add a connection type to the set of connection types for this package
    public void addConnectionType( DeConnectionTypeDecl connectionType ) {
        if( theConnectionTypes == null )
            theConnectionTypes = new ArrayList( );
        theConnectionTypes.add( connectionType );
    }

    // Return the set of connection types for this package
    public DeConnectionTypeDecl[] getConnectionTypes( ) {
        DeConnectionTypeDecl[] connectionTypes = new DeConnectionTypeDecl[0];
        if( theConnectionTypes == null )
            return connectionTypes;
        return (DeConnectionTypeDecl[])theConnectionTypes.toArray( connectionTypes );
    }

    // Generates an XML Package Descriptor Document
    public String toXML( ) {
        // The DOCTYPE's system identifier is a relative path, which an XML parser resolves against
        // the location of the document being read.
        String packageDescriptorFileSeries = "../../cci_dtds/cci_package_descriptor_1_1.dtd";
        // The platform line separator is used throughout, so output has \r\n line ends on Windows
        // and \n on Unix-like systems.
        String lineSeparator = System.getProperty( "line.separator" ); //$NON-NLS-1$
        StringBuffer xml;
        xml = new StringBuffer( );
        xml.append( "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" ); //$NON-NLS-1$
        xml.append( lineSeparator );
        xml.append( lineSeparator );
        xml.append( "<!DOCTYPE package" ); //$NON-NLS-1$
        xml.append( lineSeparator );
        xml.append( "    PUBLIC \"-//IBM//DTD CCI Package Descriptor 1.1//EN\"" ); //$NON-NLS-1$
        xml.append( lineSeparator );
        xml.append(  "    \"" + packageDescriptorFileSeries + "\">" ); //$NON-NLS-1$ //$NON-NLS-2$
        xml.append( lineSeparator );
        xml.append( lineSeparator );
        // Empty indentation puts the package element at column zero; its children get four spaces,
        // their own children eight, and so on.
        xml.append( toXML( "" ) ); //$NON-NLS-1$
        return xml.toString( );
    }

    // Generates an XML Package Decl Node
    public String toXML( String indentation ) {
        String    lineSeparator = System.getProperty( "line.separator" );
        StringBuffer xml;
        xml = new StringBuffer( );
        xml.append( indentation );
        xml.append( "<package uid=\"" );
        xml.append( getID( ) );
        xml.append( "\"" ); //$NON-NLS-1$
        // Optional attributes each go on a line of their own, lined up under uid.
        appendAttribute( xml, indentation, "version", getVersion( ) );
        appendAttribute( xml, indentation, "product", getProduct( ) );
        appendAttribute( xml, indentation, "minimum-version", getMinimumVersion( ) );
        // The opening tag closes only after all optional attributes, and a blank line separates it
        // from the first child.
        xml.append( ">" ); //$NON-NLS-1$
        xml.append( lineSeparator );
        xml.append( lineSeparator );
        String childIndentation = indentation + "    ";
        // Children are written in this fixed order whatever order they were set or added in, so
        // moving a block changes the document produced.
        DeDisplayInfoDecl[] displayInfo = getDisplayInfo( );
        for( int i = 0; i < displayInfo.length; ++i )
            xml.append( displayInfo[i].toXML( childIndentation ) );
        DeHelpInfoDecl[] helpInfo = getHelpInfo( );
        for( int i = 0; i < helpInfo.length; ++i )
            xml.append( helpInfo[i].toXML( childIndentation ) );
        if( theCompatibleVersion != null )
            xml.append( theCompatibleVersion.toXML( childIndentation ) );
        if( theRuntime != null )
            xml.append( theRuntime.toXML( childIndentation ) );
        if( theRequires != null )
            xml.append( theRequires.toXML( childIndentation ) );
        DeSecurityRoleDecl[] roles = getSecurityRoles( );
        for( int i = 0; i < roles.length; ++i )
            xml.append( roles[i].toXML( childIndentation ) );
        DeExtensionGroupDecl[] groups = getExtensionGroups( );
        for( int i = 0; i < groups.length; ++i )
            xml.append( groups[i].toXML( childIndentation ) );
        DeServiceDecl[] services = getServices( );
        for( int i = 0; i < services.length; ++i )
            xml.append( services[i].toXML( childIndentation ) );
        DeConnectionTypeDecl[] connectionTypes = getConnectionTypes( );
        for( int i = 0; i < connectionTypes.length; ++i )
            xml.append( connectionTypes[i].toXML( childIndentation ) );
        // The closing tag uses the element's own indentation, not childIndentation, so it aligns
        // with the opening tag.
        xml.append( indentation );
        xml.append( "</package>" );
        xml.append( lineSeparator );
        xml.append( lineSeparator );
        return xml.toString( );
    }

    // Appends name="value" on a new line, padded to the width of "<package ", when value is set
    private static void appendAttribute( StringBuffer xml, String indentation, String name, String value ) {
        // Only null omits an attribute; an empty string is still written as name="".
        if( value == null )
            return;
        xml.append( System.getProperty( "line.separator" ) );
        xml.append( indentation );
        xml.append( "         " + name + "=\"" );
        xml.append( value );
        xml.append( "\"" ); //$NON-NLS-1$
    }
}

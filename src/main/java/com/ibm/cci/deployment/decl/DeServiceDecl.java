/*
 * Holds a service's interface name and factory class name and renders them as a single
 * self-closing service element with two attributes.
 */
package com.ibm.cci.deployment.decl;

//
// Represents a Service Definition
//
public final class DeServiceDecl
{
    /* Properties */
    private String theInterface;
    private String theFactoryClass;

    public void setInterface( String theInterface ) {
        this.theInterface = theInterface;
    }
    public String getInterface( ) {
        return theInterface;
    }

    public void setFactoryClass( String theFactoryClass ) {
        this.theFactoryClass = theFactoryClass;
    }
    public String getFactoryClass( ) {
        return theFactoryClass;
    }

    // Generates an XML Service Decl Node
    public String toXML( String indentation ) {
        String lineSeparator = System.getProperty( "line.separator" );
        StringBuffer xml;
        xml = new StringBuffer( );
        xml.append( indentation );
        xml.append( "<service interface=\"" );
        // Both values are written as given; StringBuffer writes a null one as the text null.
        xml.append( getInterface( ) );
        xml.append( "\"" ); //$NON-NLS-1$
        xml.append( lineSeparator );
        xml.append( indentation );
        // Nine spaces line up factory-class under interface, matching the width of <service plus a
        // space. The element closes here with no children and is followed by a blank line.
        xml.append( "         factory-class=\"" );
        xml.append( getFactoryClass( ) );
        xml.append( "\"/>" );
        xml.append( lineSeparator );
        xml.append( lineSeparator );
        return xml.toString( );
    }
}

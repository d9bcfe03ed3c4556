/*
 * Holds a platform name plus an optional distribution, start version and end version, and renders
 * them as one self-closing supported-platform element. The name is always written. Each optional
 * attribute goes on its own line, padded to align under name. The /> terminator goes after
 * whichever present attribute comes last in the fixed order name, distribution, start-version,
 * end-version.
 */
package com.ibm.cci.deployment.decl;

//
// Represents a Supported Platform Definition
//
public final class DeSupportedPlatformDecl
{
    /*
     * Properties
     */
    private String theName;
    private String theDistribution;
    private String theStartVersion;
    private String theEndVersion;

    public void setName( String theName ) {
        this.theName = theName;
    }
    public String getName( ) {
        return theName;
    }
    public void setDistribution( String theDistribution ) {
        this.theDistribution = theDistribution;
    }
    public String getDistribution( ) {
        return theDistribution;
    }
    public void setStartVersion( String theStartVersion ) {
        this.theStartVersion = theStartVersion;
    }
    public String getStartVersion( ) {
        return theStartVersion;
    }
    public void setEndVersion( String theEndVersion ) {
        this.theEndVersion = theEndVersion;
    }
    public String getEndVersion( ) {
        return theEndVersion;
    }

    // Generates an XML Supported Platform Decl Node
    public String toXML( String indentation ) {
        String    lineSeparator = System.getProperty( "line.separator" );
        StringBuffer xml;
        String    distribution = getDistribution( );
        String    startVersion = getStartVersion( );
        String    endVersion = getEndVersion( );
        xml = new StringBuffer( );
        xml.append( indentation );
        xml.append( "<supported-platform name=\"" );
        xml.append( getName( ) );
        xml.append( "\"" ); //$NON-NLS-1$
        // When no optional attribute is set, the element closes right after the name, giving
        // <supported-platform name="N"/>.
        if( distribution == null &&
            startVersion == null &&
            endVersion == null )
            xml.append( "/>" ); //$NON-NLS-1$
        xml.append( lineSeparator );
        if( distribution != null ) {
            xml.append( indentation );
            xml.append( "                    distribution=\"" );
            xml.append( distribution );
            xml.append( "\"" ); //$NON-NLS-1$
            if( startVersion == null &&
                endVersion == null )
                xml.append( "/>" ); //$NON-NLS-1$
            xml.append( lineSeparator );
        }
        // With name N and only start version 1 set, the output is the name line with no
        // terminator, then start-version="1"/>. The distribution block is skipped and end version
        // is null.
        if( startVersion != null ) {
            xml.append( indentation );
            xml.append( "                    start-version=\"" );
            xml.append( startVersion );
            xml.append( "\"" ); //$NON-NLS-1$
            if( endVersion == null )
                xml.append( "/>" ); //$NON-NLS-1$
            xml.append( lineSeparator );
        }
        if( endVersion != null ) {
            xml.append( indentation );
            xml.append( "                    end-version=\"" );
            xml.append( endVersion );
            // End version is last whenever it is present, so it closes the element
            // unconditionally.
            xml.append( "\"/>" );
            xml.append( lineSeparator );
        }
        // The trailing blank line separates this element from the next sibling.
        xml.append( lineSeparator );
        return xml.toString( );
    }
}

/*
 * Holds a task's identifier, group, provider, operation, prompt and activation strings, together
 * with ordered lists of parameters and extension parameters, and renders them as a task element.
 * The add methods append to lists created on first use. The get methods copy those lists into new
 * typed arrays and return an empty array when nothing was added. toXML writes all six attributes,
 * then nests the display info, help info and authorization constraint inherited from
 * DeAbstractAuthConstrainableDecl, followed by parameters and then extension parameters, each
 * child indented four more spaces.
 */
package com.ibm.cci.deployment.decl;

import java.util.ArrayList;
import java.util.List;

// Represents a Task Definition
public final class DeTaskDecl extends DeAbstractAuthConstrainableDecl
{
    /* Properties */
    private String             theID;
    private String             theGroup;
    private String             theProvider;
    private String             theOperation;
    private String             thePrompt;
    private String             theActivation;
    /* Parameters */
    private List               theParameters;
    private List               theExtensionParameters;

    public void setID( String value )                        { theID = value; }
    public String getID( )                                   { return theID; }
    public void setGroup( String value )                     { theGroup = value; }
    public String getGroup( )                                { return theGroup; }
    public void setProvider( String value )                  { theProvider = value; }
    public String getProvider( )                             { return theProvider; }
    public void setOperation( String value )                 { theOperation = value; }
    public String getOperation( )                            { return theOperation; }
    public void setPrompt( String value )                    { thePrompt = value; }
    public String getPrompt( )                               { return thePrompt; }
    public void setActivation( String value )                { theActivation = value; }
    public String getActivation( )                           { return theActivation; }

    // Add a parameter to this task's set of parameters
    public void addParameter( DeParameterDecl parm ) {
        if( theParameters == null )
            theParameters = new ArrayList( );
        theParameters.add( parm );
    }

    // Return this task's set of parameters
    public DeParameterDecl[] getParameters( ) {
        // Passing a zero-length typed array lets toArray allocate a DeParameterDecl array of the
        // right size, so the cast succeeds and the caller gets a new array rather than the list.
        DeParameterDecl[] parms = new DeParameterDecl[0];
        if( theParameters == null )
            return parms;
        return (DeParameterDecl[])theParameters.toArray( parms );
    }

    // Add an extension parameter to this task's set of extension parameters
    public void addExtensionParameter( DeExtensionParameterDecl parm ) {
        if( theExtensionParameters == null )
            theExtensionParameters = new ArrayList( );
        theExtensionParameters.add( parm );
    }

    // Return this task's set of extension parameters
    public DeExtensionParameterDecl[] getExtensionParameters( ) {
        // Same scheme as getParameters, applied to extension parameters.
        DeExtensionParameterDecl[] parms = new DeExtensionParameterDecl[0];
        if( theExtensionParameters == null )
            return parms;
        return (DeExtensionParameterDecl[])theExtensionParameters.toArray( parms );
    }

    // Generates an XML Task Decl Node
    public String toXML( String indentation ) {
        String    lineSeparator = System.getProperty( "line.separator" );
        StringBuffer xml;
        xml = new StringBuffer( );
        xml.append( indentation );
        // All six attributes are written whether or not they are set, so a null field appears as
        // the text null inside its attribute value.
        xml.append( "<task uid=\"" );
        xml.append( getID( ) );
        xml.append( "\"" ); //$NON-NLS-1$
        xml.append( lineSeparator );
        xml.append( indentation );
        // Six spaces line up each continuation attribute under uid, matching the width of <task
        // plus a space.
        xml.append( "      group=\"" );
        xml.append( getGroup( ) );
        xml.append( "\"" ); //$NON-NLS-1$
        xml.append( lineSeparator );
        xml.append( indentation );
        xml.append( "      provider=\"" );
        xml.append( getProvider( ) );
        xml.append( "\"" ); //$NON-NLS-1$
        xml.append( lineSeparator );
        xml.append( indentation );
        xml.append( "      operation=\"" );
        xml.append( getOperation( ) );
        xml.append( "\"" ); //$NON-NLS-1$
        xml.append( lineSeparator );
        xml.append( indentation );
        xml.append( "      prompt=\"" );
        xml.append( getPrompt( ) );
        xml.append( "\"" ); //$NON-NLS-1$
        xml.append( lineSeparator );
        xml.append( indentation );
        xml.append( "      activation=\"" );
        xml.append( getActivation( ) );
        // Only the activation attribute closes the start tag, since it is always written last.
        xml.append( "\">" ); //$NON-NLS-1$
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
        // The authorization constraint is optional and is skipped when absent, while the
        // array-backed children simply produce no output when empty.
        if( authConstraint != null ) {
            xml.append( authConstraint.toXML( indentation + "    " ) ); //$NON-NLS-1$
        }
        // Generate XML for parameters
        DeParameterDecl[] parms = getParameters( );
        for( int i = 0; i < parms.length; ++i ) {
            xml.append( parms[i].toXML( indentation + "    " ) ); //$NON-NLS-1$
        }
        // Generate XML for extension parameters
        DeExtensionParameterDecl[] extensionParms = getExtensionParameters( );
        // Extension parameters always follow the ordinary parameters in the output.
        for( int i = 0; i < extensionParms.length; ++i ) {
            xml.append( extensionParms[i].toXML( indentation + "    " ) ); //$NON-NLS-1$
        }
        // The closing tag is followed by a blank line so sibling tasks are separated in the
        // output.
        xml.append( indentation );
        xml.append( "</task>" );
        xml.append( lineSeparator );
        xml.append( lineSeparator );
        return xml.toString( );
    }
}

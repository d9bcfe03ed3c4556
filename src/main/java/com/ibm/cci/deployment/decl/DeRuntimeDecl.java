package com.ibm.cci.deployment.decl;

import java.util.ArrayList;
import java.util.List;

// Represents Runtime Deployment Information
public final class DeRuntimeDecl
{
    //
    // Module group lists
    //
    private List               theImplModules;
    private List               theIntlModules;
    private List               theHelpModules;
    private List               theUtilModules;

    // Add a module to the list of implementation modules
    public void addImplModule( DeModuleDecl module ) {
        if( theImplModules == null )
            theImplModules = new ArrayList( );
        theImplModules.add( module );
    }

    // Return the list of implementation modules
    public DeModuleDecl[] getImplModules( ) {
        // Returns a new array in insertion order, with duplicates kept. It is empty when nothing
        // was added.
        DeModuleDecl[] modules = new DeModuleDecl[0];
        if( theImplModules == null )
            return modules;
        return (DeModuleDecl[])theImplModules.toArray( modules );
    }

    // Add a module to the list of international modules
    public void addIntlModule( DeModuleDecl module ) {
        if( theIntlModules == null )
            theIntlModules  = new ArrayList( );
        theIntlModules.add( module );
    }

    // Return the list of international modules
    public DeModuleDecl[] getIntlModules( ) {
        DeModuleDecl[] modules = new DeModuleDecl[0];
        if( theIntlModules == null )
            return modules;
        return (DeModuleDecl[])theIntlModules.toArray( modules );
    }

    // Add a module to the list of help modules
    public void addHelpModule( DeModuleDecl module ) {
        if( theHelpModules == null )
            theHelpModules = new ArrayList( );
        theHelpModules.add( module );
    }

    // Return the list of help modules
    public DeModuleDecl[] getHelpModules( ) {
        DeModuleDecl[] modules = new DeModuleDecl[0];
        if( theHelpModules == null )
            return modules;
        return (DeModuleDecl[])theHelpModules.toArray( modules );
    }

    // Add a module to the list of utility modules
    public void addUtilModule( DeModuleDecl module ) {
        if( theUtilModules == null )
            theUtilModules  = new ArrayList( );
        theUtilModules.add( module );
    }

    // Return the list of utility modules
    public DeModuleDecl[] getUtilModules( ) {
        DeModuleDecl[] modules = new DeModuleDecl[0];
        if( theUtilModules == null )
            return modules;
        return (DeModuleDecl[])theUtilModules.toArray( modules );
    }

    // Generates an XML Runtime Decl Node
    public String toXML( String indentation ) {
        // Lines are split with the platform line separator, so the output differs between Windows
        // and Unix hosts.
        String    lineSeparator = System.getProperty( "line.separator" ); //$NON-NLS-1$
        StringBuffer xml;

        xml = new StringBuffer( );
        xml.append( indentation );
        xml.append( "<runtime>" );
        xml.append( lineSeparator );
        xml.append( lineSeparator );
        //
        // Generate XML for the module groups in the runtime section in the
        // following order:
        //   implementation modules
        //   international modules
        //   help modules
        //   utility modules
        //
        // Generate XML for implementation modules
        DeModuleDecl[] implModules = getImplModules( );
        // An empty group is left out entirely rather than written as an empty module-group.
        // Modules are indented eight spaces past runtime, four past their group.
        if( implModules.length > 0 ) {
            xml.append( indentation );
            xml.append( "    <module-group type=\"impl\">" );
            xml.append( lineSeparator );
            for( int i = 0; i < implModules.length; ++i ) {
                xml.append( implModules[i].toXML( indentation + "        " ) ); //$NON-NLS-1$
            }
            xml.append( indentation );
            xml.append( "    </module-group>" );
            xml.append( lineSeparator );
            xml.append( lineSeparator );
        }
        // Generate XML for international modules
        DeModuleDecl[] intlModules = getIntlModules( );
        // A module added to more than one group is written once in each of them.
        if( intlModules.length > 0 ) {
            xml.append( indentation );
            xml.append( "    <module-group type=\"intl\">" );
            xml.append( lineSeparator );
            for( int i = 0; i < intlModules.length; ++i ) {
                xml.append( intlModules[i].toXML( indentation + "        " ) ); //$NON-NLS-1$
            }
            xml.append( indentation );
            xml.append( "    </module-group>" );
            xml.append( lineSeparator );
            xml.append( lineSeparator );
        }
        // Generate XML for help modules
        DeModuleDecl[] helpModules = getHelpModules( );
        if( helpModules.length > 0 ) {
            xml.append( indentation );
            xml.append( "    <module-group type=\"help\">" );
            xml.append( lineSeparator );
            for( int i = 0; i < helpModules.length; ++i ) {
                xml.append( helpModules[i].toXML( indentation + "        " ) ); //$NON-NLS-1$
            }
            xml.append( indentation );
            xml.append( "    </module-group>" );
            xml.append( lineSeparator );
            xml.append( lineSeparator );
        }
        // Generate XML for utility modules
        DeModuleDecl[] utilModules = getUtilModules( );
        if( utilModules.length > 0 ) {
            xml.append( indentation );
            xml.append( "    <module-group type=\"util\">" );
            xml.append( lineSeparator );
            for( int i = 0; i < utilModules.length; ++i ) {
                xml.append( utilModules[i].toXML( indentation + "        " ) ); //$NON-NLS-1$
            }
            xml.append( indentation );
            xml.append( "    </module-group>" );
            xml.append( lineSeparator );
            xml.append( lineSeparator );
        }
        xml.append( indentation );
        xml.append( "</runtime>" );
        xml.append( lineSeparator );
        // The trailing blank line separates runtime from whatever the caller appends next.
        xml.append( lineSeparator );
        return xml.toString( );
    }
}

package com.ibm.cci.deployment.decl;

import java.util.ArrayList;
import java.util.List;

/**
 * Representation of the task-providers.xml file contents of a task package.  Used when creating an archive.
 *  Contains DeOperationDecl objects.
 * @see com.ibm.cci.deployment.decl.DeOperationDecl
 * @see com.ibm.cci.deployment.decl.DeLoginConnectivityDecl
 */
public final class DeTaskProviderDecl {
    private String                      theID;
    private String                      theProviderClass;
    private String                      theProviderFactory;
    /**
     * Each list stays null until its first add; the getters turn null into an empty array, so
     * callers never get null back. Elements keep insertion order, which is the order toXML writes
     * them.
     */
    private List                        theOperations;
    private List                        theInputParameters;
    private List                        theOutputParameters;
    /**
     * Only one login element is held; setting it again replaces the previous one, and null means
     * toXML writes no login element.
     */
    private DeLoginConnectivityDecl     theLoginConnectivity;
    private List                        theExtensionTypes;

    /**
     * Set the id for this task provider
     */
    public void setID(String id)
    {
        theID = id;
    }
    /**
     * Get the id for this task provider
     * @return The id for this task provider
     */
    public String getID ()
    {
        return theID;
    }


    /**
     * Set the name of the class that provides access to this provider's operations.
     *
     * @param pc
     * @see    #setProviderFactory(String)
     */
    public void setProviderClass(String pc)
    {
        theProviderClass = pc;
    }

    /**
     * Get the name of the class that provides access to this provider's operations.
     *
     * @return Class name
     * @see    #getProviderFactory()
     */
    public String getProviderClass()
    {
        return theProviderClass;
    }


    /**
     * Set the name of the factory class that provides access to this provider's operations.
     *
     * @param pc
     * @see    #setProviderClass
     */
    public void setProviderFactory(String pc)
    {
        theProviderFactory = pc;
    }


    /**
     * Get the name of the factory class that provides access to this provider's operations.
     *
     * @return Class Name
     * @see    #getProviderClass()
     */
    public String getProviderFactory()
    {
        return theProviderFactory;
    }



    /**
     * Adds an input parameter to this provider
     * @param inputParm The parameter
     */
    public void addInputParameter (DeInputParameterDecl inputParm)
    {
      if (theInputParameters == null) {
        theInputParameters = new ArrayList ();

      }

      theInputParameters.add (inputParm);
    }


    /**
     * Get all the input parameters
     * @return An array of the parameters
     */
    public DeInputParameterDecl[] getInputParameters()
    {
      // Passing a zero-length typed array to toArray makes it return a new array of that same
      // runtime type, so the cast below succeeds; the same array doubles as the result when
      // nothing was added.
      DeInputParameterDecl[] empty = new DeInputParameterDecl[0];
      if (theInputParameters == null) {

        return empty;
      }

      return (DeInputParameterDecl[]) theInputParameters.toArray(empty);
    }



    /**
     * Adds an output parameter to this provider
     * @param outputParm The parameter
     */
    public void addOutputParameter (DeOutputParameterDecl outputParm)
    {
      if (theOutputParameters == null) {
        theOutputParameters = new ArrayList ();

      }

      theOutputParameters.add (outputParm);
    }


    /**
     * Get all the output parameters
     * @return An array of the parameters
     */
    public DeOutputParameterDecl[] getOutputParameters()
    {
      DeOutputParameterDecl[] empty = new DeOutputParameterDecl[0];
      if (theOutputParameters == null) {

        return empty;
      }

      return (DeOutputParameterDecl[]) theOutputParameters.toArray(empty);
    }



    /**
     * Adds an operation to this task provider
     * @param o The operation to add
     */
    public void addOperation(DeOperationDecl o) {
      if (theOperations == null) {
        theOperations = new ArrayList();
      }
      theOperations.add(o);
    }

    /**
     * Get an array of the operations for this provider
     *
     * @return An array (possible empty) of the DeOperations for this provider
     */
    public DeOperationDecl[] getOperations() {
      DeOperationDecl[] empty = new DeOperationDecl[0];
      if (theOperations == null) {
        return empty;
      }
      return (DeOperationDecl[]) theOperations.toArray(empty);
    }


    /**
     * Set the DeLoginConnectivityDecl for this provider
     * @param lc A DeLoginConnectivityDecl or null to remove
     */
    public void setLoginConnectivity (DeLoginConnectivityDecl lc)
    {
      theLoginConnectivity = lc;
    }

    /**
     * Get the DeLoginConnectivityDecl for this provider, if it has one
     * @return A DeLoginConnectivityDecl or null if this provider has none
     */
    public DeLoginConnectivityDecl getLoginConnectivity()
    {
      return theLoginConnectivity;

    }


    /**
     * Adds an extension type to this provider
     * @param a the extension type
     */
    public void addExtensionType(String a) {
      if (theExtensionTypes == null) {
        theExtensionTypes = new ArrayList();
      }
      theExtensionTypes.add(a);
    }

    /**
     * Get the extension types
     * @return String[] of the extension types
     */
    public String[] getExtensionTypes() {
      String[] empty = new String[0];
      if (theExtensionTypes == null) {
        return empty;
      }
      return (String[]) theExtensionTypes.toArray(empty);
    }




    /**
     * Generate the XML representation of the contents of this class.
     * @param indent the white space to insert before each line
     */
    public String toXML(String indent)
    {
        // Line endings follow the platform running this code, so the same content gives different
        // bytes on different systems.
        String           nl  = System.getProperty("line.separator");
        StringBuffer     buf = new StringBuffer();

        // Get the class and factory names
        String  theProviderClass = getProviderClass();
        // These locals hide the fields of the same name but hold the same values, read through the
        // getters.
        String  theProviderFactory = getProviderFactory();


        buf.append( indent );
        buf.append( "<task-provider uid=\"" );
        // StringBuffer.append writes the text "null" for a null String, so an unset ID yields
        // uid="null".
        buf.append( getID() );
        buf.append( "\"" );
        buf.append(nl);


        // The provider class takes precedence over the factory
        if (theProviderClass != null)
        {
          buf.append( indent );
          buf.append( "               provider-class=\"" );
          buf.append( theProviderClass );
          buf.append( "\">" );
          buf.append( nl );
        }
        else if (theProviderFactory != null)
        {
          buf.append( indent );
          buf.append( "               provider-factory=\"" );
          buf.append( theProviderFactory );
          buf.append( "\">" );
          buf.append( nl );
        }
        else
        {
          buf.append( indent );
          buf.append( ">" );
          buf.append( nl );
        }
        // Adds a blank line after the start tag.
        buf.append( nl );

        // Add any InParameters
        DeInputParameterDecl inputParms[] = getInputParameters();
        // Child elements are written in this fixed order: input parameters, output parameters,
        // operations, login connectivity, extension types. Moving these blocks changes the element
        // order in the output. Each child is indented four spaces deeper, e.g. an indent of "    "
        // puts children at eight spaces.
        for (int i = 0; i < inputParms.length; i++) {
          buf.append( inputParms[i].toXML( indent + "    ") );
        }

        // Add any OutParameters
        DeOutputParameterDecl outputParms[] = getOutputParameters();
        for (int i = 0; i < outputParms.length; i++) {
          buf.append( outputParms[i].toXML( indent + "    ") );
        }


        // Add the entries: DeOperations
        DeOperationDecl[] ops = getOperations();
        for (int i = 0; i < ops.length; i++) {
          buf.append( ops[i].toXML (indent + "    "));
        }

        // Add LoginConnectivity element if it's present
        DeLoginConnectivityDecl lc = null;
        // The login element is written only when one was set; null means no element at all.
        if ((lc = getLoginConnectivity()) != null)
        {
          buf.append(lc.toXML(indent + "    "));
        }


        // Add the Extension-Types elements
        String[] extTypes = getExtensionTypes();
        // Each extension type becomes one empty element followed by a blank line; a null entry is
        // written as name="null".
        for (int i = 0; i < extTypes.length; i++) {
          buf.append( indent );
          buf.append( "    <extension-type name=\"" );
          buf.append( extTypes[i] );
          buf.append( "\"/>" );
          buf.append( nl );
          buf.append( nl );
        }


        // The closing tag sits at the caller's indent and is followed by a blank line.
        buf.append( indent );
        buf.append( "</task-provider>" );
        buf.append( nl );
        buf.append( nl );


        return buf.toString();
    }

}

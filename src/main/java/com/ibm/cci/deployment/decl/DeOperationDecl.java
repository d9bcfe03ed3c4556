package com.ibm.cci.deployment.decl;

import java.util.ArrayList;
import java.util.List;

/**
 * Representation of an operation element of a task provider.  Contains the operation's own
 * DeInputParameterDecl and DeOutputParameterDecl objects.
 * @see com.ibm.cci.deployment.decl.DeTaskProviderDecl
 */
public final class DeOperationDecl {
    /**
     * The provider this operation belongs to, when it was built for one.
     */
    private DeTaskProviderDecl          theTaskProvider;
    private String                      theName;
    /**
     * The flags are kept as the text of their attributes, for example "true".
     */
    private String                      theDefault;
    private String                      theInteractive;
    private String                      theCancellable;
    private List                        theInputParameters;
    private List                        theOutputParameters;

    /**
     * Create an operation that is not yet attached to a provider.
     */
    public DeOperationDecl()
    {
    }

    /**
     * Create an operation of the given provider.
     * @param taskProvider the provider the operation belongs to
     */
    public DeOperationDecl(DeTaskProviderDecl taskProvider)
    {
        theTaskProvider = taskProvider;
    }

    public void setName(String name)
    {
        theName = name;
    }

    public String getName()
    {
        return theName;
    }

    public void setDefault(String flag)
    {
        theDefault = flag;
    }

    public String getDefault()
    {
        return theDefault;
    }

    public void setInteractive(String flag)
    {
        theInteractive = flag;
    }

    public String getInteractive()
    {
        return theInteractive;
    }

    public void setCancellable(String flag)
    {
        theCancellable = flag;
    }

    public String getCancellable()
    {
        return theCancellable;
    }

    /**
     * Adds an input parameter to this operation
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
      DeInputParameterDecl[] empty = new DeInputParameterDecl[0];
      if (theInputParameters == null) {
        return empty;
      }

      return (DeInputParameterDecl[]) theInputParameters.toArray(empty);
    }

    /**
     * Adds an output parameter to this operation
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
     * Generate the XML representation of the contents of this class.
     * @param indent the white space to insert before each line
     */
    public String toXML(String indent)
    {
        String           nl  = System.getProperty("line.separator");
        StringBuffer     buf = new StringBuffer();

        buf.append( indent );
        buf.append( "<operation name=\"" );
        buf.append( getName() );
        buf.append( "\"" );

        // The flags that are set follow on lines of their own, lined up under name.
        String[] names  = { "default", "interactive", "cancellable" };
        String[] values = { getDefault(), getInteractive(), getCancellable() };
        for (int i = 0; i < names.length; i++) {
          if (values[i] != null) {
            buf.append( nl );
            buf.append( indent );
            buf.append( "           " + names[i] + "=\"" );
            buf.append( values[i] );
            buf.append( "\"" );
          }
        }
        buf.append( ">" );
        buf.append( nl );
        buf.append( nl );

        DeInputParameterDecl inputParms[] = getInputParameters();
        for (int i = 0; i < inputParms.length; i++) {
          buf.append( inputParms[i].toXML( indent + "    ") );
        }

        DeOutputParameterDecl outputParms[] = getOutputParameters();
        for (int i = 0; i < outputParms.length; i++) {
          buf.append( outputParms[i].toXML( indent + "    ") );
        }

        buf.append( indent );
        buf.append( "</operation>" );
        buf.append( nl );
        buf.append( nl );

        return buf.toString();
    }

}

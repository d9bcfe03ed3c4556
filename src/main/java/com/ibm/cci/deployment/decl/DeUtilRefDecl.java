package com.ibm.cci.deployment.decl;

/**
 *  Representation of the contents of the utils-refs.xml contents of a package. Used when creating an archive.
 *
 */
public final class DeUtilRefDecl
    extends DeAbstractRefDecl
{

    /**
     * Unset until setJarName is called; toXML then writes jar-name="null".
     */
    private String theJarName;

    /**
     * Set the name of the JAR file for this utility module
     *
     * @param name Name of the util-ref cci-component entity
     */
    public void setJarName(String name)
    {
      theJarName = name;
    }

    /**
     * Get the name of the JAR file for this utility module
     *
     * @return Name of the util-ref cci-component entity
     */
    public String getJarName()
    {
      return theJarName;
    }


    /**
     * Generate the XML representation of the contents of this class.
     *
     * @param indent the white space to insert before each line
     */
    public String toXML(String indent)
    {
        String           nl  = System.getProperty("line.separator");
        StringBuffer     buf = new StringBuffer();


        buf.append( indent );
        buf.append( "<util-ref jar-name=\"" );
        buf.append( getJarName() );
        // The start tag is left open here; the text appended next comes from
        // DeAbstractRefDecl.toXML.
        buf.append( "\"" );
        buf.append( nl );
        buf.append( super.toXML( "          ") );


        return buf.toString();
    }
}

package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeUtilRefDecl;

/**
 * Bean associated with another el-stub, the
 * DeUtilRefDecl object.  It will be responsible
 * for not only providing access to the data
 * contained in DeUtilRefDecl, but it will also be used
 * to contain transient information used by JSPs
 * to provide the user with a fast and efficient UI.
 */

public class DeUtilRefBean extends DeAbstractRefBean
{
    private DeUtilRefDecl theDecl;

    /**
     * Constructor.  Provide it with a DeUtilRefDecl
     * found within a web.xml or taskINF.xml file.
     */
    public DeUtilRefBean( DeUtilRefDecl aDecl )
    {
    	super( aDecl );
        // Kept as a DeUtilRefDecl so getJarName and toXML can call the util-ref accessors
        // directly.
        theDecl = aDecl;
    }

    /**
     * Access the JAR name specified for this
     * object's util-ref declaration.
     */
    public String getJarName()
    {
        return theDecl.getJarName();
    }

    /**
     * Dump the contents of this bean back to XML.  This is primarily a
     * convenience method meant for testing.
     */
    public String toXML(String aIndent)
    {
        // Output is exactly what DeUtilRefDecl writes for the given indent.
        return theDecl.toXML(aIndent);
    }

}

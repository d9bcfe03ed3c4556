package com.ibm.cci.deployment.decl;

/**
 *  Base class for the declarative data stubs for pieces of the deployment
 * descriptor format which represent parameters.
 *
 */


public abstract
   class DeAbstractParameterDecl
   extends DeAbstractDisplayableDecl
{
    /**
     * The name of the parameter.
     */
    private String theName;
    /**
     * The type of the parameter
     */
    private String theType;
    
    /**
     * The collection type of the parameter.
     */
    private String theCollectionType;

    
    /**
     * Set the name for this object.
     */
    public void setName( String aName )
    {
        // Values are stored as given with no validation. Each field reads back as null until its
        // setter is called.
        theName = aName;
    }

    
    /**
     * Access the name specified for this object.
     */
    public String getName()
    {
        return theName;
    }

    /**
     * Set the type for this object.
     */
    public void setType( String aType )
    {
        theType = aType;
    }


    /**
     * Access the type specified for this object.
     */
    public String getType()
    {
        return theType;
    }

    /**
     * set the collection  type for this object.
     */
    public void setCollectionType(String aCollectionType)
    {
    	// The collection type is independent of the type. Nothing here checks one against the
    	// other.
    	theCollectionType = aCollectionType;
    }
    
    /**
     * Access the collection type for this object.
     */
    public String getCollectionType()
    {
    	return theCollectionType;
    }
    
    
}

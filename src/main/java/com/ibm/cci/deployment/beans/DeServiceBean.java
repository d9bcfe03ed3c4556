package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeServiceDecl;

/**
 * Deployment "service" node bean representation
 */
public class DeServiceBean {

	//underlying decl
	private DeServiceDecl theDecl;

	/**
	 * Constructor.
	 * 
	 * @param decl bean decl
	 */
	DeServiceBean(DeServiceDecl decl) {
		// Package-private constructor; a null decl fails here. Interface and factory class names
		// are returned as the decl's strings, and nothing here loads or checks the named classes.
		if ( decl == null )
			throw new IllegalArgumentException("decl cannot be null");
		theDecl = decl;
	}

	/*****************************************************************************
	 * Begin methods 
	 ******************************************************************************/

	/* 	Method:		getInterface
	 *	Description:	gets the interface
	 *	Input:		none
	 *	Output:		String - the interface
	 */
	public String getInterface() { return theDecl.getInterface(); }

	/* 	Method:		getFactoryClass
	 *	Description:	gets the factoryClass
	 *	Input:		none
	 *	Output:		String - the factoryClass
	 */
	public String getFactoryClass() { return theDecl.getFactoryClass(); }

}

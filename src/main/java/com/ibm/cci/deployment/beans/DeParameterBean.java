package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeParameterDecl;

/**
 * Deployment "parameter" node bean representation
 */
public class DeParameterBean {

	//underlying decl
	private DeParameterDecl theParameter;

	/**
	 * Constructor.
	 * 
	 * @param decl bean decl
	 */
	DeParameterBean(DeParameterDecl decl) {
		// Package-private constructor. It rejects a null decl at construction so the getters can
		// dereference it without checks. Name and value pass through unchanged.
		if ( decl == null )
			throw new IllegalArgumentException("decl cannot be null");
		theParameter = decl;
	}

	/*****************************************************************************
	 * Begin methods 
	 ******************************************************************************/

	/* 	Method:		getName
	 *	Description:	gets the param name
	 *	Input:		none
	 *	Output:		String - the name
	 */
	public String getName() { return theParameter.getName(); }

	/* 	Method:		getValue
	 *	Description:	gets the param value
	 *	Input:		none
	 *	Output:		String - the value
	 */
	public String getValue() { return theParameter.getValue(); }
}

package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeSupportedPlatformDecl;

/**
 * Deployment "supportedPlatform" node bean representation
 */
public class DeSupportedPlatformBean {

	//underlying decl
	private DeSupportedPlatformDecl thePlatform;

	/**
	 * Constructor.
	 * 
	 * @param decl bean decl
	 */
	DeSupportedPlatformBean(DeSupportedPlatformDecl decl) {
		// Package-private constructor, called by DeProductBean.getSupportedPlatforms for each decl
		// element. A null element fails here with IllegalArgumentException rather than later in a
		// getter.
		if ( decl == null )
			throw new IllegalArgumentException("platform cannot be null");
		// Start and end versions are returned as strings; no comparison or range check happens
		// here.
		thePlatform = decl;
	}

	/*****************************************************************************
	 * Begin methods 
	 ******************************************************************************/

	/* 	Method:		getName
	 *	Description:	gets the name
	 *	Input:		none
	 *	Output:		String - the name
	 */
	public String getName() { return thePlatform.getName(); }

	/* 	Method:		getDistribution
	 *	Description:	gets the distribution
	 *	Input:		none
	 *	Output:		String - the distribution
	 */
	public String getDistribution() { return thePlatform.getDistribution(); }

	/* 	Method:		getStartVersion
	 *	Description:	gets the start version
	 *	Input:		none
	 *	Output:		String - the start version
	 */
	public String getStartVersion() { return thePlatform.getStartVersion(); }

	/* 	Method:		getEndVersion
	 *	Description:	gets the end version
	 *	Input:		none
	 *	Output:		String - the end version
	 */
	public String getEndVersion() { return thePlatform.getEndVersion(); }

}

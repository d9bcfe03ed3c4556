package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DePackageDecl;

/**
 * A light-weight object representing app ids and versions
 */
public class DePackageInfo {

	//underlying decl
	private DePackageDecl thePackage;

	/**
	 * Constructor.
	 * 
	 * @param decl bean decl
	 */
	public DePackageInfo(DePackageDecl decl) {
		// No null check here. A null decl is accepted and fails with NullPointerException on the
		// first getter call. Unlike DePackageBean, this class keeps no caches and has no toXML.
		thePackage = decl;
	}
	/*****************************************************************************
	 * Begin methods 
	 ******************************************************************************/

	/* 	Method:		getID
	 *	Description:	gets the package id
	 *	Input:		none
	 *	Output:		String - the id
	 */
	public String getID() { return thePackage.getID(); }

	/* 	Method:		getVersion
	 *	Description:	gets the package version
	 *	Input:		none
	 *	Output:		String - the version
	 */
	public String getVersion() { return thePackage.getVersion(); }

	/* 	Method:		getProduct
	 *	Description:	gets the package's product
	 *	Input:		none
	 *	Output:		String - the product
	 */
	public String getProduct() { return thePackage.getProduct(); }

	/* 	Method:		getMinimumVersion
	 *	Description:	gets the package's minimum compatible product version
	 *	Input:		none
	 *	Output:		String - the version
	 */
	public String getMinimumVersion() { return thePackage.getMinimumVersion(); }
}

package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeResourceTypeDecl;
import com.ibm.cci.deployment.decl.DeResourceTypesDecl;

/**
 * Bean view over a resource types decl. The resource type beans are built on first request and
 * cached.
 */
public class DeResourceTypesBean {

	//the decl object
	private DeResourceTypesDecl theResourceTypes;

	//the cached beans
	private DeResourceTypeBean[] theResourceTypeBeans;

	/**
	 * Constructor.
	 * 
	 * @param theResourceTypes Decl object to associate with this bean
	 */
	public DeResourceTypesBean(DeResourceTypesDecl theResourceTypes) {
		// Null is rejected here because every getter dereferences the decl without a check.
		if ( theResourceTypes == null )
			throw new IllegalArgumentException("decl cannot be null");

		this.theResourceTypes = theResourceTypes;
	}

	/*****************************************************************************
	* Begin Methods 
	******************************************************************************/

	/* 		Method:		getProduct
	 * 		Description:	gets the product id
	 * 		Input:		none
	 * 		Output:		String - the product id
	 */
	public String getProduct() {
		return theResourceTypes.getProduct();
	}

	/* 		Method:		getMinimumVersion
	 * 		Description:	gets the minimum version number
	 * 		Input:		none
	 * 		Output:		String - the minimum version number
	 */
	public String getMinimumVersion() {
		return theResourceTypes.getMinimumVersion();
	}

	/* 		Method:		getResourceTypes
	 * 		Description:	gets the resource types
	 * 		Input:		none
	 * 		Output:		DeResourceTypeBean[] - the resource types
	 */
	public DeResourceTypeBean[] getResourceTypes() {
		// The same array is returned on later calls. An empty decl array gives a cached
		// zero-length result; a null one throws NullPointerException.
		if ( theResourceTypeBeans == null ) {
			DeResourceTypeDecl[] decls = theResourceTypes.getResourceTypes();
			theResourceTypeBeans = new DeResourceTypeBean[decls.length];
			for ( int i=0; i<decls.length; i++ )
				theResourceTypeBeans[i] = new DeResourceTypeBean(decls[i]);
		}
		return theResourceTypeBeans;
	}

	/* 		Method:		toXML
	 * 		Description:	gets the resource types as xml
	 * 		Input:		none
	 * 		Output:		String the resource types xml
	 */
	public String toXML() {
		return theResourceTypes.toXML();
	}

}

package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeCompatibleVersionDecl;
import com.ibm.cci.deployment.decl.DeProductDecl;
import com.ibm.cci.deployment.decl.DeSupportedPlatformDecl;

/**
 * Bean view over a product decl. Supported-platform beans are built once and cached, so later decl
 * changes are not reflected.
 */
public class DeProductBean extends DeAbstractAuthConstrainableBean {

	//the decl object
	private DeProductDecl theProduct;

	//the cached beans
	private DeSupportedPlatformBean[] thePlatformBeans;

	/**
	 * Constructor.
	 * 
	 * @param decl Decl object to associate with this bean
	 */
	public DeProductBean(DeProductDecl decl) {
		super(decl);
		this.theProduct = decl;
	}

	/*****************************************************************************
	* Begin Methods 
	******************************************************************************/

	/* 		Method:		getID
	 * 		Description:	gets the product id
	 * 		Input:		none
	 * 		Output:		String - the product id
	 */
	public String getID() {
		return theProduct.getID();
	}

	/* 		Method:		getVersion
	 * 		Description:	gets the product version
	 * 		Input:		none
	 * 		Output:		String - the product version
	 */
	public String getVersion() {
		return theProduct.getVersion();
	}

	/* 		Method:		getCompatibleVersion
	 * 		Description:	gets the compatible version
	 * 		Input:		none
	 * 		Output:		String - the compatible version
	 */
	public String getCompatibleVersion() {
		// Null when the product has no compatible-version element.
		DeCompatibleVersionDecl cvDecl = theProduct.getCompatibleVersion();
		if ( cvDecl != null )
			return cvDecl.getVersion();
		else
			return null;
	}

	/* 		Method:		getSupportedPlatforms
	 * 		Description:	gets the supported platforms
	 * 		Input:		none
	 * 		Output:		DeSupportedPlatformBean[] - the beans
	 */
	public DeSupportedPlatformBean[] getSupportedPlatforms() {
		// The same array instance is returned on every later call, so a caller that overwrites an
		// element changes what other callers see. A null array from the decl throws
		// NullPointerException here.
		if ( thePlatformBeans == null ) {
			DeSupportedPlatformDecl[] decls = theProduct.getSupportedPlatforms();
			thePlatformBeans = new DeSupportedPlatformBean[decls.length];
			for ( int i=0; i<decls.length; i++ )
				thePlatformBeans[i] = new DeSupportedPlatformBean(decls[i]);
		}
		return thePlatformBeans;
	}

	/* 		Method:		toXML
	 * 		Description:	gets the product as xml
	 * 		Input:		none
	 * 		Output:		String the product xml
	 */
	@Override
	public String toXML() {
		return theProduct.toXML();
	}
}

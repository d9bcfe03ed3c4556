package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeCompatibleVersionDecl;
import com.ibm.cci.deployment.decl.DeConnectionTypeDecl;
import com.ibm.cci.deployment.decl.DeExtensionGroupDecl;
import com.ibm.cci.deployment.decl.DePackageDecl;
import com.ibm.cci.deployment.decl.DeRequiresDecl;
import com.ibm.cci.deployment.decl.DeRuntimeDecl;
import com.ibm.cci.deployment.decl.DeSecurityRoleDecl;
import com.ibm.cci.deployment.decl.DeServiceDecl;

/**
 * Bean view over a package decl. Child beans are built on first request and cached, so each getter
 * returns the same bean or array instance on every later call. Changes made to the decl after that
 * are not seen.
 */
public class DePackageBean extends DeAbstractDisplayableBean {

	//the decl object
	private DePackageDecl thePackage;

	//the cached down-the-pike objects
	private DeRuntimeBean theRuntimeBean;
	private DeRequiresBean theRequiresBean;
	private DeSecurityRoleBean[] theSecurityRoleBeans;
	private DeExtensionGroupBean[] theExtensionGroupBeans;
	private DeServiceBean[] theServiceBeans;
	private DeConnectionTypeBean[] theConnectionTypeBeans;

	/**
	 * Constructor.
	 * 
	 * @param decl Decl object to associate with this bean
	 */
	public DePackageBean(DePackageDecl decl) {
		super(decl);
		// Kept as the concrete decl type so the package-specific getters need no cast. The
		// superclass receives the same object.
		this.thePackage = decl;
	}

	/*****************************************************************************
	* Begin Methods 
	******************************************************************************/

	/* 		Method:		getID
	 * 		Description:	gets the package id
	 * 		Input:		none
	 * 		Output:		String - the package id
	 */
	public String getID() {
		return thePackage.getID();
	}

	/* 		Method:		getVersion
	 * 		Description:	gets the package version
	 * 		Input:		none
	 * 		Output:		String - the package version
	 */
	public String getVersion() {
		return thePackage.getVersion();
	}

	/* 		Method:		getProduct
	 * 		Description:	gets the package product
	 * 		Input:		none
	 * 		Output:		String - the package product
	 */
	public String getProduct() {
		return thePackage.getProduct();
	}

	/* 		Method:		getMinimumVersion
	 * 		Description:	gets the minimum version number
	 * 		Input:		none
	 * 		Output:		String - the minimum version number
	 */
	public String getMinimumVersion() {
		return thePackage.getMinimumVersion();
	}

	/* 		Method:		getCompatibleVersion
	 * 		Description:	gets the compatible version
	 * 		Input:		none
	 * 		Output:		String - the compatible version, or null if none
	 */
	public String getCompatibleVersion() {
		// A missing compatible-version element yields null rather than an empty string.
		DeCompatibleVersionDecl cvDecl = thePackage.getCompatibleVersion();
		if ( cvDecl != null )
			return cvDecl.getVersion();
		else
			return null;
	}

	/* 		Method:		getRuntime
	 * 		Description:	gets the runtime info
	 * 		Input:		none
	 * 		Output:		DeRuntimeBean - the runtime, or null if none
	 */
	public DeRuntimeBean getRuntime() {
		// Only a found runtime is cached. When the decl has none, null is returned and the decl is
		// asked again on the next call.
		if ( theRuntimeBean == null ) {
			DeRuntimeDecl decl = thePackage.getRuntime();
			if ( decl == null )
				return null;
			theRuntimeBean = new DeRuntimeBean(decl);
		}
		return theRuntimeBean;
	}

	/* 		Method:		getPrereqs
	 * 		Description:	gets the prereqs
	 * 		Input:		none
	 * 		Output:		DeRequiresBean - the prereqs, or null if none
	 */
	public DeRequiresBean getPrereqs() {
		// Same rule as getRuntime: a missing requires element is not cached.
		if ( theRequiresBean == null ) {
			DeRequiresDecl decl = thePackage.getRequires();
			if ( decl == null )
				return null;
			theRequiresBean = new DeRequiresBean(decl);
		}
		return theRequiresBean;
	}

	/* 		Method:		getSecurityRoles
	 * 		Description:	gets the security roles
	 * 		Input:		none
	 * 		Output:		DeSecurityRoleBean[] - the security roles
	 */
	public DeSecurityRoleBean[] getSecurityRoles() {
		// The decl must return a non-null array, or decls.length throws NullPointerException. An
		// empty array yields a cached zero-length result.
		if ( theSecurityRoleBeans == null ) {
			DeSecurityRoleDecl[] decls = thePackage.getSecurityRoles();
			theSecurityRoleBeans = new DeSecurityRoleBean[decls.length];
			for ( int i=0; i<decls.length; i++ )
				theSecurityRoleBeans[i] = new DeSecurityRoleBean(decls[i]);
		}
		return theSecurityRoleBeans;
	}

	/* 		Method:		getExtensionGroups
	 * 		Description:	gets the extension groups
	 * 		Input:		none
	 * 		Output:		DeExtensionGroupBean[] - the extension groups
	 */
	public DeExtensionGroupBean[] getExtensionGroups() {
		if ( theExtensionGroupBeans == null ) {
			DeExtensionGroupDecl[] decls = thePackage.getExtensionGroups();
			theExtensionGroupBeans = new DeExtensionGroupBean[decls.length];
			for ( int i=0; i<decls.length; i++ )
				theExtensionGroupBeans[i] = new DeExtensionGroupBean(decls[i]);
		}
		return theExtensionGroupBeans;
	}

	/* 		Method:		getServices
	 * 		Description:	gets the services
	 * 		Input:		none
	 * 		Output:		DeServiceBean[] - the services
	 */
	public DeServiceBean[] getServices() {
		if ( theServiceBeans == null ) {
			DeServiceDecl[] decls = thePackage.getServices();
			theServiceBeans = new DeServiceBean[decls.length];
			for ( int i=0; i<decls.length; i++ )
				theServiceBeans[i] = new DeServiceBean(decls[i]);
		}
		return theServiceBeans;
	}

	/* 		Method:		getConnectionTypes
	 * 		Description:	gets the connection types
	 * 		Input:		none
	 * 		Output:		DeConnectionTypeBean[] - the connection types
	 */
	public DeConnectionTypeBean[] getConnectionTypes() {
		if ( theConnectionTypeBeans == null ) {
			DeConnectionTypeDecl[] decls = thePackage.getConnectionTypes();
			theConnectionTypeBeans = new DeConnectionTypeBean[decls.length];
			for ( int i=0; i<decls.length; i++ )
				theConnectionTypeBeans[i] = new DeConnectionTypeBean(decls[i]);
		}
		return theConnectionTypeBeans;
	}

	/* 		Method:		toXML
	 * 		Description:	gets the package as xml
	 * 		Input:		none
	 * 		Output:		String the package xml
	 */
	@Override
	public String toXML() {
		// Serialized straight from the decl, so the output does not depend on which child beans
		// were built.
		return thePackage.toXML();
	}
}

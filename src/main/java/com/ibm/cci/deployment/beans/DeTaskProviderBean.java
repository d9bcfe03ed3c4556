package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeInputParameterDecl;
import com.ibm.cci.deployment.decl.DeLoginConnectivityDecl;
import com.ibm.cci.deployment.decl.DeOperationDecl;
import com.ibm.cci.deployment.decl.DeOutputParameterDecl;
import com.ibm.cci.deployment.decl.DeTaskProviderDecl;

/**
 * Bean view over a task provider decl. Input parameters, output parameters and operations are
 * built once and cached in separate arrays. The other getters read through to the decl on each
 * call.
 */
public class DeTaskProviderBean {

	//the decl object
	private DeTaskProviderDecl theTaskProvider;

	//the cached beans
	private DeInputParameterBean[] theInputParameterBeans;
	private DeOutputParameterBean[] theOutputParameterBeans;
	private DeOperationBean[] theOperationBeans;

	/**
	 * Constructor.
	 * 
	 * @param theTaskProvider Decl object to associate with this bean
	 */
	public DeTaskProviderBean(DeTaskProviderDecl theTaskProvider) {
		// Null is rejected up front because every getter dereferences the decl without a check.
		if ( theTaskProvider == null )
			throw new IllegalArgumentException("decl cannot be null");

		this.theTaskProvider = theTaskProvider;
	}

	/*****************************************************************************
	* Begin Methods 
	******************************************************************************/

	/* 		Method:		getID
	 * 		Description:	gets the provider id
	 * 		Input:		none
	 * 		Output:		String - the provider id
	 */
	public String getID() {
		return theTaskProvider.getID();
	}

	/* 		Method:		getProviderClass
	 * 		Description:	gets the provider class
	 * 		Input:		none
	 * 		Output:		String - the provider class
	 */
	public String getProviderClass() {
		return theTaskProvider.getProviderClass();
	}

	/* 		Method:		getProviderFactory
	 * 		Description:	gets the provider factory
	 * 		Input:		none
	 * 		Output:		String - the provider factory
	 */
	public String getProviderFactory() {
		return theTaskProvider.getProviderFactory();
	}

	/* 		Method:		getInputParameters
	 * 		Description:	gets the input params
	 * 		Input:		none
	 * 		Output:		DeInputParameterBean[] - the input params
	 */
	public DeInputParameterBean[] getInputParameters() {
		// All three arrays follow this pattern. An empty decl array gives a cached zero-length
		// result, a null one throws NullPointerException, and later calls return the same
		// instance.
		if ( theInputParameterBeans == null ) {
			DeInputParameterDecl[] decls = theTaskProvider.getInputParameters();
			theInputParameterBeans = new DeInputParameterBean[decls.length];
			for ( int i=0; i<decls.length; i++ )
				theInputParameterBeans[i] = new DeInputParameterBean(decls[i]);
		}
		return theInputParameterBeans;
	}

	/* 		Method:		getOutputParameters
	 * 		Description:	gets the output params
	 * 		Input:		none
	 * 		Output:		DeOutputParameterBean[] - the output params
	 */
	public DeOutputParameterBean[] getOutputParameters() {
		if ( theOutputParameterBeans == null ) {
			DeOutputParameterDecl[] decls = theTaskProvider.getOutputParameters();
			theOutputParameterBeans = new DeOutputParameterBean[decls.length];
			for ( int i=0; i<decls.length; i++ )
				theOutputParameterBeans[i] = new DeOutputParameterBean(decls[i]);
		}
		return theOutputParameterBeans;
	}

	/* 		Method:		getOperations
	 * 		Description:	gets the operations
	 * 		Input:		none
	 * 		Output:		DeOperationBean[] - the operations
	 */
	public DeOperationBean[] getOperations() {
		if ( theOperationBeans == null ) {
			DeOperationDecl[] decls = theTaskProvider.getOperations();
			theOperationBeans = new DeOperationBean[decls.length];
			for ( int i=0; i<decls.length; i++ )
				theOperationBeans[i] = new DeOperationBean(decls[i]);
		}
		return theOperationBeans;
	}

	/* 		Method:		getLoginConnectivity
	 * 		Description:	gets the login connectivity
	 * 		Input:		none
	 * 		Output:		String - the connection type, or null if none
	 */
	public String getLoginConnectivity() {
		// Null when the decl has no login connectivity element. Otherwise only its connection type
		// string is exposed.
		DeLoginConnectivityDecl lcDecl = theTaskProvider.getLoginConnectivity();
		if ( lcDecl != null )
			return lcDecl.getConnectionType();
		else
			return null;
	}

	/* 		Method:		getExtensionTypes
	 * 		Description:	gets the extension types
	 * 		Input:		none
	 * 		Output:		String[] - the extension types
	 */
	public String[] getExtensionTypes() {
		// Returned as the decl gives it, with no bean wrapping and no cache here.
		return theTaskProvider.getExtensionTypes();
	}

}

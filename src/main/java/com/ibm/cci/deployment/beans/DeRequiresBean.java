package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeComponentRefDecl;
import com.ibm.cci.deployment.decl.DeConsoleRefDecl;
import com.ibm.cci.deployment.decl.DeRequiresDecl;
import com.ibm.cci.deployment.decl.DeUtilRefDecl;

/**
 * Deployment "requires" node bean representation
 */
public class DeRequiresBean {

	//underlying decl
	private DeRequiresDecl theRequires;

	//cached objects
	DeComponentRefBean[] theComponentRefBeans;
	/**
	 * The caches are package-private. Setting one back to null makes the next getter rebuild it
	 * from the decl.
	 */
	DeUtilRefBean[] theUtilRefBeans;
	DeConsoleRefBean[] theConsoleRefBeans;

	/**
	 * Constructor.
	 * 
	 * @param decl bean decl
	 */
	DeRequiresBean(DeRequiresDecl decl) {
		// Package-private constructor. A null decl fails here instead of on the first getter call.
		if ( decl == null )
			throw new IllegalArgumentException("requires cannot be null");
		theRequires = decl;
	}

	/*****************************************************************************
	 * Begin methods 
	 ******************************************************************************/

	/* 	Method:		getCCIVersion
	 *	Description:	gets the required cci version
	 *	Input:		none
	 *	Output:		String the cci version
	 */
	public String getCCIVersion() { 
		// Read through to the decl on each call; only the ref arrays are cached.
		return theRequires.getCCIVersion(); 
	}

	/* 	Method:		getComponentRefs
	 *	Description:	gets the component refs
	 *	Input:		none
	 *	Output:		DeComponentRefBean[] - the component refs
	 */
	public DeComponentRefBean[] getComponentRefs() {
		// Built on the first call and cached. An empty decl array gives a cached zero-length
		// result; a null one throws NullPointerException.
		if ( theComponentRefBeans == null ) {
			DeComponentRefDecl[] decls = theRequires.getComponentRefs();
			theComponentRefBeans = new DeComponentRefBean[decls.length];
			for ( int i=0; i<decls.length; i++ )
				theComponentRefBeans[i] = new DeComponentRefBean(decls[i]);
		}
		return theComponentRefBeans;
	}

	/* 	Method:		getUtilRefs
	 *	Description:	gets the util refs
	 *	Input:		none
	 *	Output:		DeUtilRefBean[] - the util refs
	 */
	public DeUtilRefBean[] getUtilRefs() {
		if ( theUtilRefBeans == null ) {
			DeUtilRefDecl[] decls = theRequires.getUtilRefs();
			theUtilRefBeans = new DeUtilRefBean[decls.length];
			for ( int i=0; i<decls.length; i++ )
				theUtilRefBeans[i] = new DeUtilRefBean(decls[i]);
		}
		return theUtilRefBeans;
	}

	/* 	Method:		getConsoleRefs
	 *	Description:	gets the console refs
	 *	Input:		none
	 *	Output:		DeConsoleRefBean[] - the console refs
	 */
	public DeConsoleRefBean[] getConsoleRefs() {
		if ( theConsoleRefBeans == null ) {
			DeConsoleRefDecl[] decls = theRequires.getConsoleRefs();
			theConsoleRefBeans = new DeConsoleRefBean[decls.length];
			for ( int i=0; i<decls.length; i++ )
				theConsoleRefBeans[i] = new DeConsoleRefBean(decls[i]);
		}
		return theConsoleRefBeans;
	}
}

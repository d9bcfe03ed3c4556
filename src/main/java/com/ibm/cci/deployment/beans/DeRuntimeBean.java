package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeModuleDecl;
import com.ibm.cci.deployment.decl.DeRuntimeDecl;

/**
 * Deployment "runtime" node bean representation
 */
public class DeRuntimeBean {

	//underlying decl
	private DeRuntimeDecl theRuntime;

	//cached beans
	DeModuleBean[] theImplMods;
	/**
	 * Four separate caches, one per module kind, each filled on the first call to its own getter.
	 * The fields are package-private, and setting one to null forces a rebuild.
	 */
	DeModuleBean[] theIntlMods;
	DeModuleBean[] theHelpMods;
	DeModuleBean[] theUtilMods;

	/**
	 * Constructor.
	 * 
	 * @param decl bean decl
	 */
	DeRuntimeBean(DeRuntimeDecl decl) {
		// Rejects null. DePackageBean.getRuntime checks for a missing runtime first and returns
		// null instead of calling this.
		if ( decl == null )
			throw new IllegalArgumentException("runtime cannot be null");
		theRuntime = decl;
	}

	/*****************************************************************************
	 * Begin methods 
	 ******************************************************************************/

	/* 	Method:		getImplModules
	 *	Description:	gets the runtime impl mods
	 *	Input:		none
	 *	Output:		DeModuleBean[] - the mods
	 */
	public DeModuleBean[] getImplModules() {
		// All four getters share this shape: a null array from the decl throws
		// NullPointerException, and an empty one gives a cached zero-length array.
		if ( theImplMods == null ) {
			DeModuleDecl[] decls = theRuntime.getImplModules();
			theImplMods = new DeModuleBean[decls.length];
			for ( int i=0; i<decls.length; i++ )
				theImplMods[i] = new DeModuleBean(decls[i]);
		}
		return theImplMods;
	}

	/* 	Method:		getIntlModules
	 *	Description:	gets the runtime intl mods
	 *	Input:		none
	 *	Output:		DeModuleBean[] - the mods
	 */
	public DeModuleBean[] getIntlModules() {
		if ( theIntlMods == null ) {
			DeModuleDecl[] decls = theRuntime.getIntlModules();
			theIntlMods = new DeModuleBean[decls.length];
			for ( int i=0; i<decls.length; i++ )
				theIntlMods[i] = new DeModuleBean(decls[i]);
		}
		return theIntlMods;
	}

	/* 	Method:		getHelpModules
	 *	Description:	gets the runtime help mods
	 *	Input:		none
	 *	Output:		DeModuleBean[] - the mods
	 */
	public DeModuleBean[] getHelpModules() {
		if ( theHelpMods == null ) {
			DeModuleDecl[] decls = theRuntime.getHelpModules();
			theHelpMods = new DeModuleBean[decls.length];
			for ( int i=0; i<decls.length; i++ )
				theHelpMods[i] = new DeModuleBean(decls[i]);
		}
		return theHelpMods;
	}

	/* 	Method:		getUtilModules
	 *	Description:	gets the runtime util mods
	 *	Input:		none
	 *	Output:		DeModuleBean[] - the mods
	 */
	public DeModuleBean[] getUtilModules() {
		if ( theUtilMods == null ) {
			DeModuleDecl[] decls = theRuntime.getUtilModules();
			theUtilMods = new DeModuleBean[decls.length];
			for ( int i=0; i<decls.length; i++ )
				theUtilMods[i] = new DeModuleBean(decls[i]);
		}
		return theUtilMods;
	}
}

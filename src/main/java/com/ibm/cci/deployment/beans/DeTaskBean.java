package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeExtensionParameterDecl;
import com.ibm.cci.deployment.decl.DeParameterDecl;
import com.ibm.cci.deployment.decl.DeTaskDecl;

/**
 * Bean view over a task decl. Scalar attributes are read through on every call, while parameter
 * and extension parameter beans are built once and cached.
 */
public class DeTaskBean extends DeAbstractAuthConstrainableBean {

	//the decl object
	private DeTaskDecl theTask;

	//the cached down-the-pike objects
	private DeParameterBean[] theParameterBeans;
	private DeExtensionParameterBean[] theExtensionParameterBeans;

	/**
	 * Constructor.
	 * 
	 * @param decl Decl object to associate with this bean
	 */
	public DeTaskBean(DeTaskDecl decl) {
		super(decl);
		this.theTask = decl;
	}

	/*****************************************************************************
	* Begin Methods 
	******************************************************************************/

	/* 		Method:		getID
	 * 		Description:	gets the task id
	 * 		Input:		none
	 * 		Output:		String - the task id
	 */
	public String getID() {
		return theTask.getID();
	}

	/* 		Method:		getGroup
	 * 		Description:	gets the task group
	 * 		Input:		none
	 * 		Output:		String - the task group
	 */
	public String getGroup() {
		return theTask.getGroup();
	}

	/* 		Method:		getProvider
	 * 		Description:	gets the provider
	 * 		Input:		none
	 * 		Output:		String - the provider
	 */
	public String getProvider() {
		return theTask.getProvider();
	}

	/* 		Method:		getOperation
	 * 		Description:	gets the operation
	 * 		Input:		none
	 * 		Output:		String - the operation
	 */
	public String getOperation() {
		return theTask.getOperation();
	}

	/* 		Method:		getPrompt
	 * 		Description:	gets the prompt 
	 * 		Input:		none
	 * 		Output:		String - the prompt 
	 */
	public String getPrompt() {
		return theTask.getPrompt();
	}

	/* 		Method:		getActivation
	 * 		Description:	gets the activation 
	 * 		Input:		none
	 * 		Output:		String - the activation 
	 */
	public String getActivation() {
		return theTask.getActivation();
	}

	/* 		Method:		getParameters
	 * 		Description:	gets the parameters 
	 * 		Input:		none
	 * 		Output:		DeParameterBean[] - the parameters 
	 */
	public DeParameterBean[] getParameters() {
		// A null element in the decl array makes the DeParameterBean constructor throw
		// IllegalArgumentException. A null array throws NullPointerException. Later calls return
		// the same array.
		if ( theParameterBeans == null ) {
			DeParameterDecl[] decls = theTask.getParameters();
			theParameterBeans = new DeParameterBean[decls.length];
			for ( int i=0; i<decls.length; i++ )
				theParameterBeans[i] = new DeParameterBean(decls[i]);
		}
		return theParameterBeans;
	}

	/* 		Method:		getExtensionParameters
	 * 		Description:	gets the extension params 
	 * 		Input:		none
	 * 		Output:		DeExtensionParameterBean[] - the params 
	 */
	public DeExtensionParameterBean[] getExtensionParameters() {
		// Cached separately from the plain parameters, so each getter builds only its own array.
		if ( theExtensionParameterBeans == null ) {
			DeExtensionParameterDecl[] decls = theTask.getExtensionParameters();
			theExtensionParameterBeans = new DeExtensionParameterBean[decls.length];
			for ( int i=0; i<decls.length; i++ )
				theExtensionParameterBeans[i] = new DeExtensionParameterBean(decls[i]);
		}
		return theExtensionParameterBeans;
	}

	/* 		Method:		toXML
	 * 		Description:	gets the task as xml
	 * 		Input:		none
	 * 		Output:		String the task xml
	 */
	@Override
	public String toXML() {
		// Serialized from the decl, so the output does not depend on whether the parameter beans
		// were built.
		return theTask.toXML("");
	}
}

package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeSecurityRoleDecl;

/**
 * Deployment "securityRole" node bean representation
 */
public class DeSecurityRoleBean extends DeAbstractDisplayableBean {

	//underlying decl
	private DeSecurityRoleDecl theDecl;

	/**
	 * Constructor.
	 *
	 * @param decl bean's decl
	 */
	public DeSecurityRoleBean(DeSecurityRoleDecl decl) {
		// Public constructor with no null check of its own. The decl goes to the superclass as
		// given, and getID and toXML dereference it directly.
		super(decl);
		theDecl = decl;
	}

	/*****************************************************************************
	 * Begin methods
	 ******************************************************************************/

	/* 	Method:		getID
	 *	Description:	gets the id
	 *	Input:		none
	 *	Output:		String - the id
	 */
	public String getID() { return theDecl.getID(); }

	/* 	Method:		toXML
	 *	Description:	gets the security role node as xml
	 *	Input:		none
	 *	Output:		String - the role xml block
	 */
	@Override
	public String toXML() { return theDecl.toXML("    "); }
}

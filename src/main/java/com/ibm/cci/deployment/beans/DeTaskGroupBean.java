package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeTaskGroupDecl;

/**
 * Bean view over a task group decl. Groups nest, and each subgroup is again a DeTaskGroupBean.
 */
public class DeTaskGroupBean extends DeAbstractAuthConstrainableBean {

	//the decl object
	private DeTaskGroupDecl theTaskGroup;

	//the cached down-the-pike objects
	private DeTaskGroupBean[] theSubgroups;

	/**
	 * Constructor.
	 * 
	 * @param decl Decl object to associate with this bean
	 */
	public DeTaskGroupBean(DeTaskGroupDecl decl) {
		super(decl);
		this.theTaskGroup = decl;
	}

	/*****************************************************************************
	* Begin Methods 
	******************************************************************************/

	/* 		Method:		getID
	 * 		Description:	gets the taskgroup id
	 * 		Input:		none
	 * 		Output:		String - the taskgroup id
	 */
	public String getID() {
		return theTaskGroup.getID();
	}


	/* 		Method:		getProduct
	 * 		Description:	gets the product
	 * 		Input:		none
	 * 		Output:		String - the product
	 */
	public String getProduct() {
		return theTaskGroup.getProduct();
	}

	/* 		Method:		getMinimumVersion
	 * 		Description:	gets the minimum compatible version
	 * 		Input:		none
	 * 		Output:		String - the minimum version
	 */
	public String getMinimumVersion() {
		return theTaskGroup.getMinimumVersion();
	}

	/* 		Method:		getParent
	 * 		Description:	gets the parent
	 * 		Input:		none
	 * 		Output:		String - the parent
	 */
	public String getParent() {
		// The parent is returned as a string from the decl, not as a bean.
		return theTaskGroup.getParent();
	}

	/* 		Method:		getSubgroups
	 * 		Description:	gets the subgroups
	 * 		Input:		none
	 * 		Output:		DeTaskGroupBean[] - the subgroups
	 */
	public DeTaskGroupBean[] getSubgroups() {
		// Builds only one level. Each child fills its own cache when its own getSubgroups is
		// called, so a deep tree is wrapped on demand. Later calls return the same array.
		if ( theSubgroups == null ) {
			DeTaskGroupDecl[] decls = theTaskGroup.getSubgroups();
			theSubgroups = new DeTaskGroupBean[decls.length];
			for ( int i=0; i<decls.length; i++ )
				theSubgroups[i] = new DeTaskGroupBean(decls[i]);
		}
		return theSubgroups;
	}

	/* 		Method:		toXML
	 * 		Description:	gets the taskgroup as xml
	 * 		Input:		none
	 * 		Output:		String the taskgroup xml
	 */
	@Override
	public String toXML() {
		return theTaskGroup.toXML();
	}
}

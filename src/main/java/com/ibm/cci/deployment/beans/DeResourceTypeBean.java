package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeColumnDecl;
import com.ibm.cci.deployment.decl.DeResourceTypeDecl;

import java.util.StringTokenizer;

/**
 * Bean view over a resource type decl. The flag getters parse string attributes, and the column
 * beans are built once and cached.
 */
public class DeResourceTypeBean extends DeAbstractAuthConstrainableBean {

	//the decl object
	private DeResourceTypeDecl theDecl;

	//the cached columns
	private DeColumnBean[] theColumnBeans;

	/**
	 * Constructor.
	 * 
	 * @param decl Decl object to associate with this bean
	 */
	public DeResourceTypeBean(DeResourceTypeDecl decl) {
		super(decl);
		this.theDecl = decl;
	}

	/*****************************************************************************
	* Begin Methods 
	******************************************************************************/

	/* 		Method:		getID
	 * 		Description:	gets the type id
	 * 		Input:		none
	 * 		Output:		String - the type id
	 */
	public String getID() {
		return theDecl.getID();
	}

	/* 		Method:		getContainers
	 * 		Description:	gets the container ids
	 * 		Input:		none
	 * 		Output:		String[] - the container ids
	 */
	public String[] getContainers() {
		// Empty default, so a missing attribute yields a zero-length array, never null.
		String[] containers = new String[0];
		String containersStr = theDecl.getContainers();
		if ( containersStr == null )
			return containers;
		// Splits on StringTokenizer's default whitespace: space, tab, newline, carriage return and
		// form feed. Example: "a  b\tc" gives {"a","b","c"}. An empty or all-blank string gives a
		// zero-length array.
		StringTokenizer tokens = new StringTokenizer(containersStr);
		int count = tokens.countTokens();
		containers = new String[count];
		for ( int i=0; i<count; i++ )
			containers[i] = tokens.nextToken();
		return containers;
	}

	/* 		Method:		isContainer
	 * 		Description:	determines if the rt is a container
	 * 		Input:		none
	 * 		Output:		boolean - true if this is a container type
	 */
	public boolean isContainer() {
		// Boolean(String) is true only for "true" in any letter case. Null, or other text such as
		// "yes" or "1", gives false. The same holds for every flag getter below.
		return new Boolean(theDecl.getContainer()).booleanValue();
	}

	/* 		Method:		hasSubcontainers
	 * 		Description:	determines if the rt has sub containers
	 * 		Input:		none
	 * 		Output:		boolean - true if this type has sub containers
	 */
	public boolean hasSubcontainers() {
		return new Boolean(theDecl.getSubcontainers()).booleanValue();
	}

	/* 		Method:		hasProperties
	 * 		Description:	determines if the rt has properties
	 * 		Input:		none
	 * 		Output:		boolean - true if this type has properties
	 */
	public boolean hasProperties() {
		return new Boolean(theDecl.getProperties()).booleanValue();
	}

	/* 		Method:		isExpanded
	 * 		Description:	determines if this type is drawn expanded
	 * 		Input:		none
	 * 		Output:		boolean - true if this type is to be drawn expanded
	 */
	public boolean isExpanded() {
		return new Boolean(theDecl.getExpanded()).booleanValue();
	}

	/* 		Method:		isSelected
	 * 		Description:	determines if this type is drawn selected
	 * 		Input:		none
	 * 		Output:		boolean - true if this type is to be drawn selected
	 */
	public boolean isSelected() {
		return new Boolean(theDecl.getSelected()).booleanValue();
	}

	/* 		Method:		isPageable
	 * 		Description:	determines if this type is drawn pageable
	 * 		Input:		none
	 * 		Output:		boolean - true if this type is to be drawn pageable
	 */
	public boolean isPageable() {
		return new Boolean(theDecl.getPageable()).booleanValue();
	}

	/* 		Method:		getColumns
	 * 		Description:	gets the columns
	 * 		Input:		none
	 * 		Output:		DeColumnBean[] - the columns
	 */
	public DeColumnBean[] getColumns() {
		if ( theColumnBeans == null ) {
			DeColumnDecl[] decls = theDecl.getColumns();
			theColumnBeans = new DeColumnBean[decls.length];
			for ( int i=0; i<decls.length; i++ )
				theColumnBeans[i] = new DeColumnBean(decls[i]);
		}
		return theColumnBeans;
	}

	/* 		Method:		toXML
	 * 		Description:	gets the rt as xml
	 * 		Input:		none
	 * 		Output:		String the rt xml
	 */
	@Override
	public String toXML() {
		// Serialized straight from the decl, independent of the cached column beans.
		return theDecl.toXML("");
	}
}

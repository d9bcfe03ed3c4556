/*
 * Builds a resource-types bean from SAX events using the declaration stack inherited from
 * DeAbstractContentHandler. Each recognised start tag pushes a fresh declaration and fills it from
 * that tag's attributes. The matching end tag pops the declaration and attaches it to the parent
 * now on top: columns go to their resource type, and resource types go to the root. Closing the
 * root tag wraps the root declaration in the bean. Any other tag goes to the superclass handlers.
 */
package com.ibm.cci.deployment;

import com.ibm.cci.deployment.beans.DeResourceTypesBean;
import com.ibm.cci.deployment.decl.DeColumnDecl;
import com.ibm.cci.deployment.decl.DeResourceTypeDecl;
import com.ibm.cci.deployment.decl.DeResourceTypesDecl;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

//-------------------------------------------------------------------------

class DeResourceTypesContentHandler extends DeAbstractContentHandler {
	
	//---------------------------------------------------------------------
	// Tags
	//---------------------------------------------------------------------
	public static final String  RESOURCE_TYPES_TAG                = "resource-types";
	/**
	 * Only resource-types, resource-type and column have cases below; the columns tag is tested
	 * nowhere in this class, so its events fall through to the superclass.
	 */
	public static final String  RESOURCE_TYPE_TAG                 = "resource-type";
	public static final String  COLUMNS_TAG                       = "columns";
	public static final String  COLUMN_TAG                        = "column";
	
	//---------------------------------------------------------------------
	// Attributes
	//---------------------------------------------------------------------
	public static final String  PRODUCT_ATTR                      = "product";
	/**
	 * Attribute names are compared against getQName with exact, case-sensitive equals, so a
	 * namespace-prefixed attribute such as x:uid matches none of these.
	 */
	public static final String  MINIMUM_VERSION_ATTR              = "minimum-version";
	public static final String  UID_ATTR                          = "uid";
	public static final String  CONTAINERS_ATTR                   = "containers";
	public static final String  IS_CONTAINER_ATTR                 = "is-container";
	public static final String  HAS_SUBCONTAINERS_ATTR            = "has-subcontainers";
	public static final String  HAS_PROPERTIES_ATTR               = "has-properties";
	public static final String  IS_EXPANDED_ATTR                  = "is-expanded";
	public static final String  IS_SELECTED_ATTR                  = "is-selected";
	public static final String  PAGEABLE_ATTR                     = "is-pageable";
	public static final String  NAME_ATTR                         = "name";
	public static final String  TYPE_ATTR                         = "type";
	public static final String  SORTABLE_ATTR                     = "sortable";
	public static final String  FILTERABLE_ATTR                   = "filterable";
	public static final String  VISIBLE_ATTR                      = "visible";
	
	//---------------------------------------------------------------------
	// Instance Attributes
	//---------------------------------------------------------------------
	private DeResourceTypesBean  theBean;

	//---------------------------------------------------------------------
	// Accessors & Mutators
	//---------------------------------------------------------------------
	
	/**
	 * Return the bean that was constructed.
	 * @return  the bean.
	 */
	@Override
	public Object getBean() {
		// Stays null until the closing resource-types tag has been processed, so callers must read
		// it only after parsing completes.
		return theBean;	
	}
	
	//---------------------------------------------------------------------
	// SAX ContentHandler Methods
	//---------------------------------------------------------------------	
	/**
	 * SAX startElement.
	 * <p>
	 * @param namespaceURI    the namespace uri if any
	 * @param localName       the local name if namespaces are enabled
	 * @param qualifiedName   the qualified name
	 * @param attrs           the attributes.
	 */
	@Override
	public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes attrs) throws SAXException {
		
		// The push has to come before the attribute handler, because every handler writes into
		// whichever declaration peek returns.
		if (qualifiedName.equals(RESOURCE_TYPES_TAG)) {
			push(new DeResourceTypesDecl());
			handleResourceTypes(attrs);
		}
		else if (qualifiedName.equals(RESOURCE_TYPE_TAG)) {
			push(new DeResourceTypeDecl());
			handleResourceType(attrs);
		}
		else if (qualifiedName.equals(COLUMN_TAG)) {
			push(new DeColumnDecl());
			handleColumn(attrs);
		}
		else
			super.startElement(namespaceURI, localName, qualifiedName, attrs);
	}
	
	/**
	 * SAX endElement.
	 * <p>
	 * @param namespaceURI    the namespace uri if any
	 * @param localName       the local name if namespaces are enabled
	 * @param qualifiedName   the qualified name
	 */
	@Override
	public void endElement(String namespaceURI, String localName, String qualifiedName) throws SAXException {
	
		// Popping the root empties this class's part of the stack; the bean then owns the finished
		// declaration tree.
		if (qualifiedName.equals(RESOURCE_TYPES_TAG)) {
			DeResourceTypesDecl decl = (DeResourceTypesDecl) pop();
			theBean = new DeResourceTypesBean(decl);
		}
		else if (qualifiedName.equals(RESOURCE_TYPE_TAG)) {
			// After the pop, the parent must be on top. A resource-type that is not nested in
			// resource-types makes this cast throw ClassCastException.
			DeResourceTypeDecl decl = (DeResourceTypeDecl) pop();
			((DeResourceTypesDecl) peek()).addResourceType(decl);
		}
		else if (qualifiedName.equals(COLUMN_TAG)) {
			// A column is attached to the resource type that is on top after the pop. For a column
			// inside columns inside resource-type, that is the enclosing resource type's
			// declaration.
			DeColumnDecl decl = (DeColumnDecl) pop();
			((DeResourceTypeDecl) peek()).addColumn(decl);
		}
		else
			super.endElement(namespaceURI, localName, qualifiedName);
	}
	
	//---------------------------------------------------------------------
	// Utility Methods
	//---------------------------------------------------------------------
	private void handleResourceTypes(Attributes attrs) {
		
		String qualifiedName;
		// Attributes with names not listed here are skipped silently. An element with no
		// attributes leaves the declaration at its constructor defaults.
		int    length = attrs.getLength();
		
		for (int i = 0; i < length; i++) {
			qualifiedName = attrs.getQName(i);
			
			if (qualifiedName.equals(PRODUCT_ATTR))
				((DeResourceTypesDecl) peek()).setProduct(attrs.getValue(i));
			else if (qualifiedName.equals(MINIMUM_VERSION_ATTR))
				((DeResourceTypesDecl) peek()).setMinimumVersion(attrs.getValue(i));
		}
	}
	
	private void handleResourceType(Attributes attrs) {
	
		String qualifiedName;
		int    length = attrs.getLength();
		
		for (int i = 0; i < length; i++) {
			qualifiedName = attrs.getQName(i);
			
			// Every value, including the boolean-like ones such as is-container, is passed as the
			// raw attribute string, so any parsing or validation happens in the declaration's
			// setters.
			if (qualifiedName.equals(UID_ATTR))
				((DeResourceTypeDecl) peek()).setID(attrs.getValue(i));
			else if (qualifiedName.equals(CONTAINERS_ATTR))
				((DeResourceTypeDecl) peek()).setContainers(attrs.getValue(i));
			else if (qualifiedName.equals(IS_CONTAINER_ATTR))
				((DeResourceTypeDecl) peek()).setContainer(attrs.getValue(i));
			else if (qualifiedName.equals(HAS_SUBCONTAINERS_ATTR))
				((DeResourceTypeDecl) peek()).setSubcontainers(attrs.getValue(i));
			else if (qualifiedName.equals(HAS_PROPERTIES_ATTR))
				((DeResourceTypeDecl) peek()).setProperties(attrs.getValue(i));
			else if (qualifiedName.equals(IS_EXPANDED_ATTR))
				((DeResourceTypeDecl) peek()).setExpanded(attrs.getValue(i));
			else if (qualifiedName.equals(IS_SELECTED_ATTR))
				((DeResourceTypeDecl) peek()).setSelected(attrs.getValue(i));
			else if (qualifiedName.equals(PAGEABLE_ATTR))
				((DeResourceTypeDecl) peek()).setPageable(attrs.getValue(i));
		}
	}
	
	private void handleColumn(Attributes attrs) {
		
		String qualifiedName;
		int    length = attrs.getLength();
		
		for (int i = 0; i < length; i++) {
			qualifiedName = attrs.getQName(i);
			
			// Like the other handlers, this one assumes its own freshly pushed declaration is on
			// top of the stack when it is called.
			if (qualifiedName.equals(NAME_ATTR))
				((DeColumnDecl) peek()).setName(attrs.getValue(i));
			else if (qualifiedName.equals(TYPE_ATTR))
				((DeColumnDecl) peek()).setType(attrs.getValue(i));
			else if (qualifiedName.equals(SORTABLE_ATTR))
				((DeColumnDecl) peek()).setSortable(attrs.getValue(i));
			else if (qualifiedName.equals(FILTERABLE_ATTR))
				((DeColumnDecl) peek()).setFilterable(attrs.getValue(i));
			else if (qualifiedName.equals(VISIBLE_ATTR))
				((DeColumnDecl) peek()).setVisible(attrs.getValue(i));
		}
	}
	
}

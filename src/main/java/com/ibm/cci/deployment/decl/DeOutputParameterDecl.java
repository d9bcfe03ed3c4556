package com.ibm.cci.deployment.decl;

/**
 * <p>
 * Declarative data class for output-parameter elements.
 * </p>
 */
public final class DeOutputParameterDecl extends DeAbstractParameterDecl {

	private String theID;

	/**
	 * Constructor.
	 */
	public DeOutputParameterDecl() {
	}

	/**
	 * Set the identifier that input parameters refer to.
	 * 
	 * @param id
	 */
	public void setID(final String id) {
		theID = id;
	}

	/**
	 * Get the identifier.
	 * 
	 * @return
	 */
	public String getID() {
		return theID;
	}

	/**
	 * <p>
	 * Translate this object to its XML document text representation. The enclosing DD fragment is ignored.
	 * </p>
	 * 
	 * @param indent
	 * @return
	 */
	public String toXML(final String indent) {
		// Name and type are always written; uid and collection-type only when set. Continuation
		// lines use 18 spaces, the width of "<output-parameter ".
		final String ls = System.getProperty("line.separator");
		final StringBuffer buf = new StringBuffer();

		buf.append(indent);
		buf.append("<output-parameter name=\"");
		buf.append(getName());
		buf.append("\"");
		buf.append(ls);

		final String id = getID();
		if (id != null) {
			buf.append(indent);
			buf.append("                  uid=\"");
			buf.append(id);
			buf.append("\"");
			buf.append(ls);
		}

		buf.append(indent);
		buf.append("                  type=\"");
		buf.append(getType());
		buf.append("\"");

		final String collType = getCollectionType();
		if (collType != null) {
			buf.append(ls);
			buf.append(indent);
			buf.append("                  collection-type=\"");
			buf.append(collType);
			buf.append("\"");
		}

		boolean hasElements = false;
		final DeDisplayInfoDecl[] dispInfos = getDisplayInfo();
		final DeHelpInfoDecl[] helpInfos = getHelpInfo();

		if (dispInfos.length > 0 || helpInfos.length > 0) {
			hasElements = true;
			buf.append(">");
			buf.append(ls);
		} else {
			buf.append("/>");
		}

		buf.append(ls);

		for (int i = 0; i < dispInfos.length; i++) {
			buf.append(dispInfos[i].toXML(indent + "    "));
		}

		for (int i = 0; i < helpInfos.length; i++) {
			buf.append(helpInfos[i].toXML(indent + "    "));
		}

		if (hasElements == true) {
			buf.append(indent);
			buf.append("</output-parameter>");
			buf.append(ls);
		}

		buf.append(ls);
		return buf.toString();

	}

}

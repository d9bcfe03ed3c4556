package com.ibm.cci.deployment.decl;

/**
 * <p>
 * Declarative data class for input-parameter elements.
 * </p>
 */
public final class DeInputParameterDecl extends DeAbstractParameterDecl {

	private String theOutputRef;
	private String theRequired;
	private String theDefaultValue;

	/**
	 * Constructor.
	 */
	public DeInputParameterDecl() {
	}

	/**
	 * Set an optional output reference.
	 * 
	 * @param ref
	 */
	public void setOutputRef(final String ref) {
		theOutputRef = ref;
	}

	/**
	 * Get the optional output reference.
	 * 
	 * @return
	 */
	public String getOutputRef() {
		return theOutputRef;
	}

	/**
	 * Set the "required" flag.
	 * 
	 * @param required
	 */
	public void setRequired(final String required) {
		theRequired = required;
	}

	/**
	 * Get the required flag.
	 * 
	 * @return
	 */
	public String getRequired() {
		return theRequired;
	}

	/**
	 * Set the default parameter value.
	 * 
	 * @param value
	 */
	public void setDefaultValue(final String value) {
		theDefaultValue = value;
	}

	/**
	 * Get the default value.
	 * 
	 * @return
	 */
	public String getDefaultValue() {
		return theDefaultValue;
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
		// Name, type and required are always written; output-ref, collection-type and default only
		// when set. Name, type and collection type come from the superclass. Continuation lines
		// use 17 spaces, the width of "<input-parameter ".
		final String ls = System.getProperty("line.separator");
		final StringBuffer buf = new StringBuffer();

		buf.append(indent);
		buf.append("<input-parameter name=\"");
		buf.append(getName());
		buf.append("\"");
		buf.append(ls);

		final String outputRef = getOutputRef();
		if (outputRef != null) {
			buf.append(indent);
			buf.append("                 output-ref=\"");
			buf.append(outputRef);
			buf.append("\"");
			buf.append(ls);
		}

		buf.append(indent);
		buf.append("                 type=\"");
		buf.append(getType());
		buf.append("\"");
		buf.append(ls);

		final String collType = getCollectionType();
		if (collType != null) {
			buf.append(indent);
			buf.append("                 collection-type=\"");
			buf.append(collType);
			buf.append("\"");
			buf.append(ls);
		}

		buf.append(indent);
		buf.append("                 required=\"");
		buf.append(getRequired());
		// There is no separator here, so default or the closing bracket follows on the required
		// line.
		buf.append("\"");

		final String defaultValue = getDefaultValue();
		if (defaultValue != null) {
			buf.append(ls);
			buf.append(indent);
			buf.append("                 default=\"");
			buf.append(defaultValue);
			buf.append("\"");
		}

		boolean hasElements = false;
		final DeDisplayInfoDecl[] dispInfos = getDisplayInfo();
		final DeHelpInfoDecl[] helpInfos = getHelpInfo();

		// Display or help info keeps the tag open and forces a closing tag, with display info
		// before help info. With neither, the tag closes itself and the separator below ends the
		// line.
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
			buf.append("</input-parameter>");
			buf.append(ls);
		}

		buf.append(ls);
		return buf.toString();

	}

}

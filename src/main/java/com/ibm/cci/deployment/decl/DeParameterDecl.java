package com.ibm.cci.deployment.decl;

/**
 * Declarative data class for the parameter element of a task.
 */
public final class DeParameterDecl {

	private String theName;
	private String theValue;

	/**
	 * Constructor.
	 */
	public DeParameterDecl() {
	}

	/**
	 * Set the parameter name.
	 * 
	 * @param name
	 */
	public void setName(final String name) {
		theName = name;
	}

	/**
	 * Get the parameter name.
	 * 
	 * @return
	 */
	public String getName() {
		return theName;
	}

	/**
	 * Set the parameter value.
	 * 
	 * @param value
	 */
	public void setValue(final String value) {
		theValue = value;
	}

	/**
	 * Get the parameter value.
	 * 
	 * @return
	 */
	public String getValue() {
		return theValue;
	}

	/**
	 * <p>
	 * Translate this object into the equivalent XML document text representation. The enclosing DD fragment is ignored.
	 * </p>
	 * 
	 * @param indent
	 * @return
	 */
	public String toXML(final String indent) {
		// Eleven spaces align value under name, the width of "<parameter ".
		final String ls = System.getProperty("line.separator");
		final StringBuffer buf = new StringBuffer();
		buf.append(indent);
		buf.append("<parameter name=\"");
		buf.append(getName());
		buf.append("\"");
		buf.append(ls);

		buf.append(indent);
		buf.append("           value=\"");
		buf.append(getValue());
		buf.append("\"/>");
		buf.append(ls);
		buf.append(ls);

		return buf.toString();

	}

}

package com.ibm.cci.deployment.decl;

/**
 * Declarative data class for the login-connectivity element.
 */
public final class DeLoginConnectivityDecl {

	private String theConnectionType;

	/**
	 * Constructor.
	 */
	public DeLoginConnectivityDecl() {
	}

	/**
	 * Set the connection type to the specified value.
	 * 
	 * @param type
	 */
	public void setConnectionType(final String type) {
		theConnectionType = type;
	}

	/**
	 * Get the connection type.
	 * 
	 * @return
	 */
	public String getConnectionType() {
		return theConnectionType;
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
		// Writes one self-closing element with connection-type always present, followed by a blank
		// line like its siblings.
		final String ls = System.getProperty("line.separator");
		final StringBuffer buf = new StringBuffer();
		buf.append(indent);
		buf.append("<login-connectivity connection-type=\"");
		buf.append(getConnectionType());
		buf.append("\"/>");
		buf.append(ls);
		buf.append(ls);
		return buf.toString();

	}

}

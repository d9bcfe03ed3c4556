package com.ibm.cci.deployment.decl;

/**
 * Declarative data class for the module element.
 */
public final class DeModuleDecl {

	private String theURI;
	private String theVersion;

	/**
	 * Constructor.
	 */
	public DeModuleDecl() {
	}

	/**
	 * Set the module URI.
	 * 
	 * @param uri
	 */
	public void setURI(final String uri) {
		theURI = uri;
	}

	/**
	 * Get the module URI.
	 * 
	 * @return
	 */
	public String getURI() {
		return theURI;
	}

	/**
	 * Set the version of this module.
	 * 
	 * @param version
	 */
	public void setVersion(final String version) {
		theVersion = version;
	}

	/**
	 * Get the version of this module.
	 * 
	 * @return
	 */
	public String getVersion() {
		return theVersion;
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
		// Uri is always written and version only when set, aligned by 8 spaces under uri. Unlike
		// the other declarations, this element ends with a single separator and no blank line.
		final String ls = System.getProperty("line.separator");
		final StringBuffer buf = new StringBuffer();
		final String uri = getURI();
		final String ver = getVersion();

		buf.append(indent);
		buf.append("<module uri=\"");
		buf.append(uri);
		buf.append("\"");
		if (ver != null) {
			buf.append(ls);
			buf.append(indent);
			buf.append("        version=\"");
			buf.append(ver);
			buf.append("\"");
		}

		buf.append("/>");
		buf.append(ls);
		return buf.toString();

	}

}

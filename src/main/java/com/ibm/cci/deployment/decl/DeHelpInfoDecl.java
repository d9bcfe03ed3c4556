package com.ibm.cci.deployment.decl;

/**
 * Declarative data class for the help-info element.
 */
public final class DeHelpInfoDecl {

	/** Constant indicating Java Helpset. */
	public static final String JAVA_HELP_TYPE = "javahelp";

	/** Constant indicating Eclipse Helpset. */
	public static final String ECLIPSE_HELP_TYPE = "eclipse";

	/**
	 * The constants above name two helpset type values, but setHelpsetType stores any string
	 * unchecked.
	 */
	private String theURI;
	private String theType;
	private String theTopicID;

	/**
	 * Constructor.
	 */
	public DeHelpInfoDecl() {
	}

	/**
	 * Set the help-set URI.
	 * 
	 * @param uri
	 */
	public void setURI(final String uri) {
		theURI = uri;
	}

	/**
	 * Get the help-set URI.
	 * 
	 * @return
	 */
	public String getURI() {
		return theURI;
	}

	/**
	 * Set the helpset type.
	 * 
	 * @param type
	 */
	public void setHelpsetType(final String type) {
		theType = type;
	}

	/**
	 * Get the helpset type.
	 * 
	 * @return
	 */
	public String getHelpsetType() {
		return theType;
	}

	/**
	 * Set the starting help topic identifier.
	 * 
	 * @param id
	 */
	public void setTopicID(final String id) {
		theTopicID = id;
	}

	/**
	 * Get the starting help topic identifier.
	 * 
	 * @return
	 */
	public String getTopicID() {
		return theTopicID;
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
		// Uri, type and topic-id are always written, each on its own line. Eleven spaces align
		// them under uri, the width of "<help-info ". The element ends with a blank line.
		final String ls = System.getProperty("line.separator");
		final StringBuffer buf = new StringBuffer();
		buf.append(indent);
		buf.append("<help-info uri=\"");
		buf.append(getURI());
		buf.append("\"");
		buf.append(ls);

		buf.append(indent);
		buf.append("           type=\"");
		buf.append(getHelpsetType());
		buf.append("\"");
		buf.append(ls);

		buf.append(indent);
		buf.append("           topic-id=\"");
		buf.append(getTopicID());
		buf.append("\"/>");
		buf.append(ls);
		buf.append(ls);

		return buf.toString();

	}

}

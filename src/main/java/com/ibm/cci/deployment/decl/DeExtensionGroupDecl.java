package com.ibm.cci.deployment.decl;

import java.util.ArrayList;
import java.util.List;

/**
 * Declarative data class for the extension-group element.
 */
public final class DeExtensionGroupDecl {

	private String theTarget;
	private List theExtensions;

	/** Constructor. */
	public DeExtensionGroupDecl () {
	}

	/**
	 * Set the extension-point target.
	 * @param target
	 */
	public void setTarget ( final String target ) {
		theTarget = target;
	}

	/**
	 * Get the extension-point target.
	 * @return
	 */
	public String getTarget () {
		return theTarget;
	}

	/**
	 * Add the specified extension.
	 * @param ext
	 */
	public void addExtension ( final DeExtensionDecl ext ) {
		if ( theExtensions == null ) {
			theExtensions = new ArrayList ();
		}
		theExtensions.add ( ext );
	}

	/**
	 * Get the collection of extensions for this extension-point.
	 * @return
	 */
	public DeExtensionDecl[] getExtensions () {
		final DeExtensionDecl [] array = new DeExtensionDecl [ 0 ];
		if ( theExtensions == null ) {
			return array;
		}
		return ( DeExtensionDecl [] ) theExtensions.toArray ( array );
	}

	/**
	 * Translate this object into an XML fragment representation of the DD fragment.
	 *  The enclosing DD fragment is ignored.
	 * @param indent
	 * @return
	 */
	public String toXML ( final String indent ) {
		// A blank line follows the opening tag. Each extension is indented four spaces further and
		// ends with its own blank line, so none is added between them here. Every added extension
		// must be non-null, since toXML calls it.
		final String ls = System.getProperty ( "line.separator" );
		final StringBuffer buf = new StringBuffer ();

		buf.append ( indent );
		buf.append ( "<extension-group target=\"" );
		buf.append ( getTarget () );
		buf.append ( "\">" );
		buf.append ( ls );
		buf.append ( ls );

		final DeExtensionDecl [] extns = getExtensions ();
		for ( int i = 0; i < extns.length; i ++ ) {
			buf.append ( extns[i].toXML ( indent + "    " )  );
		}

		buf.append ( indent );
		buf.append ( "</extension-group>" );
		buf.append ( ls );
		buf.append ( ls );
		return buf.toString ();

	}

}

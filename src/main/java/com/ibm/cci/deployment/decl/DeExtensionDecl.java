package com.ibm.cci.deployment.decl;

import java.util.ArrayList;
import java.util.List;

/**
 * Declarative data class for the extension element.
 */
public final class DeExtensionDecl {

	private String theType;
	/**
	 * Each list is created on first add, so a null list means nothing was added. Duplicates and
	 * insertion order are kept.
	 */
	private List theClassNames;
	private List theFactoryNames;
	private List theTaskIDs;

	/**
	 * Constructor.
	 */
	public DeExtensionDecl() {
	}

	/**
	 * Set the extension type.
	 * 
	 * @param type
	 */
	public void setType(final String type) {
		theType = type;
	}

	/**
	 * Get the extension type.
	 * 
	 * @return
	 */
	public String getType() {
		return theType;
	}

	/**
	 * Add the specified extension class name.
	 * 
	 * @param classname
	 */
	public void addClassName(final String classname) {
		if (theClassNames == null) {
			theClassNames = new ArrayList();
		}
		theClassNames.add(classname);
	}

	/**
	 * Get the extension class names.
	 * 
	 * @return
	 */
	public String[] getClassNames() {
		// Returns an empty array rather than null when nothing was added. toArray fills a new
		// array of the right size, so changing the result does not change the stored list.
		final String[] array = new String[0];

		if (theClassNames == null) {
			return array;
		}
		return (String[]) theClassNames.toArray(array);
	}

	/**
	 * Add the specified factory name.
	 * 
	 * @param factoryname
	 */
	public void addFactoryName(final String factoryname) {
		if (theFactoryNames == null) {
			theFactoryNames = new ArrayList();
		}
		theFactoryNames.add(factoryname);
	}

	/**
	 * Get the collection of extension factory names.
	 * 
	 * @return
	 */
	public String[] getFactoryNames() {
		final String[] array = new String[0];

		if (theFactoryNames == null) {
			return array;
		}
		return (String[]) theFactoryNames.toArray(array);
	}

  /**
	 * Add the specified task identifier.
	 * 
	 * @param taskId
	 */
	public void addTaskID(final String taskId) {
		if (theTaskIDs == null) {
			theTaskIDs = new ArrayList();
		}
		theTaskIDs.add(taskId);
	}

  /**
	 * Get the set of task identifiers.
	 * 
	 * @return
	 */
	public String[] getTaskIDs() {
		final String[] array = new String[0];

		if (theTaskIDs == null) {
			return array;
		}
		return (String[]) theTaskIDs.toArray(array);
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
		// Writes impl-class, then impl-factory, then impl-task elements, each on one line four
		// spaces past indent, in the order they were added. An extension with no names still gets
		// both an opening and a closing tag, followed by a blank line.
		final String ls = System.getProperty("line.separator");
		final StringBuffer buf = new StringBuffer();

		buf.append(indent);
		buf.append("<extension type=\"");
		buf.append(getType());
		buf.append("\">");
		buf.append(ls);

		final String[] classes = getClassNames();
		if (classes.length > 0) {
			for (int i = 0; i < classes.length; i++) {
				buf.append(indent);
				buf.append("    <impl-class name=\"");
				buf.append(classes[i]);
				buf.append("\"/>");
				buf.append(ls);

			}
		}

		final String[] factories = getFactoryNames();
		if (factories.length > 0) {
			for (int i = 0; i < factories.length; i++) {
				buf.append(indent);
				buf.append("    <impl-factory name=\"");
				buf.append(factories[i]);
				buf.append("\"/>");
				buf.append(ls);
			}
		}

    final String[] tasks = getTaskIDs();
    if ( tasks.length > 0 ) {
      for ( int i = 0; i < tasks.length; i++ ) {
        buf.append ( indent );
        buf.append ( "    <impl-task task=\"" );
        buf.append ( tasks[i] );
        buf.append ( "\"/>" );
        buf.append ( ls );
      }
    }

		buf.append(indent);
		buf.append("</extension>");
		buf.append(ls);
		buf.append(ls);
		return buf.toString();
	}
}

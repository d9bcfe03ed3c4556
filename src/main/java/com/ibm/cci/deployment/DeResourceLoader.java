package com.ibm.cci.deployment;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * This is a resource loader.
 */
//-------------------------------------------------------------------------

public class DeResourceLoader {
	//---------------------------------------------------------------------
	// Instance Attributes
	//---------------------------------------------------------------------
	private String          theBaseName;
	private ResourceBundle  theBundle;
	
	//---------------------------------------------------------------------
	// Static Attributes
	//---------------------------------------------------------------------
	private static final Enumeration  theEmptyEnumeration = new Vector().elements();
	/**
	 * Package-wide loader for the DeMRI bundle. Missing-key warnings from every loader are worded
	 * through this loader's "resourceNotFound" key, so that key must exist in the DeMRI bundle.
	 */
	private static DeResourceLoader thePackageLoader = new DeResourceLoader("com.ibm.cci.deployment.DeMRI");
	
	//---------------------------------------------------------------------
	// Class Accessors
	//---------------------------------------------------------------------
	/**
	 * The copyright string.
	 */
	private static String getCopyright () {
		return "(C) Copyright IBM Corp. 2002, 2003";
	}
	
	//---------------------------------------------------------------------
	// Constructors and Finalizer
	//---------------------------------------------------------------------
	/**
	 * Construct a resource loader for the specified family of resource bundles.
	 * <p>
	 * Uses the default locale as returned by <code>Locale.getDefault</code> to do the load.
	 * @param baseName  the base name of the resource bundle.
	 */
	public DeResourceLoader(String baseName) {
		super();
		
		theBaseName = baseName;
		// A missing bundle is not fatal: theBundle stays null, and lookups then return
		// "RESOURCEBUNDLEERROR: " plus the base name instead of throwing.
		try {
			theBundle = ResourceBundle.getBundle(baseName);
		} catch (MissingResourceException e) {
			if (DeTrace.isWarningTraceEnabled())
				DeTrace.logWarning(e.getMessage());
		}
	}

	/**
	 * Construct a resource loader for the specified family of resource bundles.
	 * <p>
	 * Uses the specified locale to do the load.
	 * @param baseName  the base name of the resource bundle.
	 * @param locale    the locale.
	 */
	public DeResourceLoader(String baseName, Locale locale) {
		super();
		
		theBaseName = baseName;
		try {
			theBundle = ResourceBundle.getBundle(baseName, locale);
		} catch (MissingResourceException e) {
			if (DeTrace.isWarningTraceEnabled())
				DeTrace.logWarning(e.getMessage());
		}
	}

	/**
	 * Construct a resource loader for the specified family of resource bundles.
	 * <p>
	 * Uses the specified locale and class loader to do the load.
	 * @param baseName   the base name of the resource bundle.
	 * @param locale     the locale.
	 * @param loader     the class loader.
	 */
	public DeResourceLoader(String baseName, Locale locale, ClassLoader loader) {
		super();
		
		theBaseName = baseName;
		try {
			theBundle = ResourceBundle.getBundle(baseName, locale, loader);
		} catch (MissingResourceException e) {
			if (DeTrace.isWarningTraceEnabled())
				DeTrace.logWarning(e.getMessage());
		}
	}

	//---------------------------------------------------------------------
	// Accessors & Mutators
	//---------------------------------------------------------------------
	/**
	 * Get the locale of the loaded resource bundle.
	 * @return  the locale, or null if no resource bundle was located.
	 */
	public Locale getActualLocale() {
		return theBundle != null ? theBundle.getLocale() : null;
	}
	
	/**
	 * Is there a located resource bundle?
	 * @return  true if there is a resource bundle located, false otherwise.
	 */
	public boolean isLocated() {
		return theBundle != null;
	}
	
	//---------------------------------------------------------------------
	// Public Methods
	//---------------------------------------------------------------------
	/**
	 * Get an enumeration over the keys of this resource bundle.
	 * @return  an enumeration over the keys.
	 */
	public Enumeration getKeys() {
		// One empty enumeration is shared by every loader without a bundle; having no elements, it
		// carries no state between callers.
		return theBundle != null ? theBundle.getKeys() : theEmptyEnumeration;
	}
	
	/**
	 * Get the object that corresponds to a specified key.
	 * @param key  the key.
	 * @return  the object.
	 */
	public Object getObject(String key) {
		return privateGetObject(key);
	}
	
	/**
	 * Format the string that corresponds to a specified key.
	 * @param key  the key.
	 * @return  the string.
	 */
	public String format(String key) {
		return format(key, null);
	}
	
	/**
	 * Format the string that corresponds to a specified key, and substitute the
	 * arguments.
	 * @param key        the key.
	 * @param arguments  the array of arguments for substitution.
	 * @return  the formatted string.
	 */
	public String format(String key, java.lang.Object[] arguments) {
		
		// Only a non-null array sends the text through MessageFormat, where quotes and braces are
		// special. For "Can''t open {0}", arguments {"x"} give "Can't open x", while null returns
		// "Can''t open {0}" unchanged.
		if (arguments != null) {
			String        pattern;
			MessageFormat format;
			
			pattern = privateGetString(key);
			// MessageFormat throws IllegalArgumentException if the resource text is not a valid
			// pattern.
			format  = new MessageFormat(pattern);
			// Uses the locale of the bundle actually found, so numbers and dates in arguments
			// follow the language of the text.
			format.setLocale(getActualLocale());
			
			return format.format(arguments);
		}
		else
			return privateGetString(key);
	}
	
	//---------------------------------------------------------------------
	// Private Methods
	//---------------------------------------------------------------------
	
	static DeResourceLoader getPackageLoader() {
		return thePackageLoader;
	}

	private String privateGetString(String key) {
		
		String string;
		
		if (theBundle != null) {
			try {
				string = theBundle.getString(key);
			} catch (MissingResourceException e) {
				if (DeTrace.isWarningTraceEnabled()) {
					Object[] arguments = {key};
					DeTrace.logWarning(getPackageLoader().format("resourceNotFound", arguments));
				}
				
				// A placeholder that names the key is returned instead of throwing, so a missing
				// entry shows up in the output text.
				string = "RESOURCEMISSING: " + key;
			}
		}
		else {
			string = "RESOURCEBUNDLEERROR: " + theBaseName;
		}
		
		return string;
	}

	private Object privateGetObject(String key) {
		
		Object object;
		
		if (theBundle != null) {
			try {
				object = theBundle.getObject(key);
			} catch (MissingResourceException e) {
				if (DeTrace.isWarningTraceEnabled()) {
					Object[] arguments = {key};
					DeTrace.logWarning(getPackageLoader().format("resourceNotFound", arguments));
				}
				
				// The fallback is always a String, whatever type the caller expects from this key.
				object = "RESOURCEMISSING: " + key;
			}
		}
		else {
			object = "RESOURCEBUNDLEERROR: " + theBaseName;
		}
		
		return object;
	}
}

package com.ibm.cci.deployment;

/**
 * This class is the class that contains the resources and methods which provide access to
 * the actual resources for this package.
 * <p>
 * The default locale for this system is assumed when resolving resources.
 */
//-------------------------------------------------------------------------

class DeResourceSupplier {
	//---------------------------------------------------------------------
	// Static Attributes
	//---------------------------------------------------------------------
	private static DeResourceLoader thePackageLoader = new DeResourceLoader("com.ibm.cci.deployment.DeMRI");
	
	//---------------------------------------------------------------------
	// Class Accessors
	//---------------------------------------------------------------------
	/**
	 * The copyright string.
	 */
	private static String getCopyright () {
		// Held as a constant and never used by the code in this class.
		return "(C) Copyright IBM Corp. 2002, 2003";
	}

	//---------------------------------------------------------------------
	// Constructors and Finalizer
	//---------------------------------------------------------------------
	
	private DeResourceSupplier() {
	}

	//---------------------------------------------------------------------
	// Public Methods
	//---------------------------------------------------------------------
	
	/**
	 * Format the string that corresponds to a specified key.
	 * @param key  the key.
	 * @return  the string.
	 */
	public static final String format(String key) {
		// No arguments are passed, so the text comes back raw, without MessageFormat handling of
		// quotes or braces.
		return thePackageLoader.format(key);
	}
	
	/**
	 * Format the string that corresponds to a specified key, and substitute the
	 * arguments.
	 * @param key        the key.
	 * @param arguments  the array of arguments for substitution.
	 * @return  the formatted string.
	 */
	public static final String format(String key, Object[] arguments) {
		// A non-null arguments array, even an empty one, runs the text through MessageFormat.
		return thePackageLoader.format(key, arguments);
	}

}

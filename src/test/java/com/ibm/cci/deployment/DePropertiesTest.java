/*
 * Checks the layered lookup of DeProperties, where a mask beats a system property, a system
 * property beats the table's own entries, and the table beats the defaults given to the
 * constructor. It also checks loading entries from a class-path file and from a Properties
 * subclass named by class. The After method clears the system property so that a value set in one
 * test cannot leak into the next.
 */
package com.ibm.cci.deployment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Properties;

import org.junit.After;
import org.junit.Test;

public class DePropertiesTest {

	/**
	 * A dedicated key keeps these tests from touching any real system property.
	 */
	private static final String KEY = "de.properties.test.key";

	/** A table of properties that DeProperties.setClassName loads. */
	public static class Table extends Properties {
		public Table() {
			put(KEY, "from the class");
		}
	}

	@After
	public void clearSystemProperty() {
		System.clearProperty(KEY);
	}

	@Test
	public void lookupOrderIsMaskThenSystemThenTableThenDefaults() {
		Properties defaults = new Properties();
		defaults.put(KEY, "default");
		DeProperties props = new DeProperties(defaults);
		assertEquals("default", props.getProperty(KEY));

		props.put(KEY, "table");
		assertEquals("table", props.getProperty(KEY));

		System.setProperty(KEY, "system");
		assertEquals("system", props.getProperty(KEY));

		props.maskProperty(KEY);
		// A masked key returns null even when a fallback is passed, so the mask also overrides the
		// default argument.
		assertNull(props.getProperty(KEY, "fallback"));
		props.restoreProperty(KEY);
		// Restoring the key removes only the mask; the system value set above shows through again.
		assertEquals("system", props.getProperty(KEY));
	}

	@Test
	public void aFileIsLoadedFromTheClassPath() throws Exception {
		DeProperties props = new DeProperties();
		// The name is resolved on the class path, so the file is taken from the test resources.
		props.setFileName("deployment.properties");

		assertEquals("com.ibm.cci.deployment.DeTraceDeploymentListener", props.getProperty("com.ibm.cci.deployment.listener"));
	}

	@Test
	public void propertiesAreLoadedFromAClass() throws Exception {
		DeProperties props = new DeProperties();
		props.setClassName(Table.class.getName());

		assertEquals("from the class", props.getProperty(KEY));
	}
}

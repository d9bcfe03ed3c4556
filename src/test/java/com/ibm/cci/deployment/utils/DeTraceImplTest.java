/*
 * Tests that a JDBC bean reader passes its trace messages to a caller's object given through
 * setTraceInstance, and that DeTraceImpl refuses an object lacking the expected methods. The first
 * test opens an empty in-memory Derby database, attaches a Recorder, and makes a product query
 * fail. The Recorder's list then holds "level message" strings for the checks. The second test
 * needs only the constructor to throw.
 */
package com.ibm.cci.deployment.utils;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.cci.deployment.DeDeploymentException;
import com.ibm.cci.deployment.readers.jdbc.DeJDBCBeanReader;

import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * DeTraceImpl as IDeBeanReader.setTraceInstance sets it up.
 */
public class DeTraceImplTest {

	/** A caller's trace object with the methods DeTraceImpl looks for; it keeps what it is given. */
	public static class Recorder {
		/**
		 * Only the two-argument logData and logThrowable append here, each as level, space, text;
		 * every other method drops its call.
		 */
		public List lines = new ArrayList();
		public String getName() { return "recorder"; }
		public boolean isDetailTraceActive(int level) { return true; }
		public boolean isCreateTraceActive() { return false; }
		public boolean isEntryExitTraceActive() { return false; }
		public boolean isPerformanceTraceActive() { return false; }
		public void logData(int level, String message) { lines.add(level + " " + message); }
		public void logData(int level, String classname, String methodname, String message) { }
		public void logThrowable(int level, Throwable throwable) { lines.add(level + " " + throwable.getMessage()); }
		public void logThrowable(int level, Throwable throwable, String privateData) { }
		public void dumpStack(int level) { }
		public void logCreate(String classname, Object[] parms) { }
		public void logDestroy(String classname, String methodname, Object destroyed) { }
		public void logEntry(String classname, String methodname, Object[] parms) { }
		public void logExit(String classname, String methodname, Object retVal) { }
		public void logIntervalStart(String classname, String methodname, String name) { }
		public void logIntervalEnd(String classname, String methodname, String name) { }
	}

	@Test
	public void aReaderForwardsItsTraceToTheCallersObject() throws Exception {
		// With create=true Derby builds a fresh, empty in-memory database, so no PRODUCTS table
		// exists.
		DeJDBCBeanReader reader = new DeJDBCBeanReader(DriverManager.getConnection("jdbc:derby:memory:emptyDB;create=true"));
		Recorder recorder = new Recorder();
		reader.setTraceInstance(recorder);

		try {
			reader.getProductBeans();
			fail("the empty database has no PRODUCTS table");
		} catch (DeDeploymentException e) {
			// expected
		}

		// The first argument prints every recorded line on failure. The checks need the cache miss
		// and the SQL at level 3 and the error at level 1, in any order.
		assertTrue(recorder.lines.toString(), recorder.lines.contains("3 CACHE -- key [ProductBeans::] not found in cache. size[0]"));
		assertTrue(recorder.lines.contains("3 SELECT PRODUCT_ID FROM PRODUCTS"));
		// logThrowable records only getMessage(), so this matches Derby's message text exactly.
		assertTrue(recorder.lines.contains("1 Table/View 'PRODUCTS' does not exist."));
	}

	@Test(expected = DeDeploymentException.class)
	public void anObjectWithoutTheMethodsIsRefused() throws Exception {
		new DeTraceImpl(new Object());
	}
}

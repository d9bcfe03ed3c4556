/*
 * Points the java.util.prefs user root at a class-level temporary folder, then writes registry
 * tables as preference nodes under DeJRIBeanReader.REGISTRY_NODE_BASE. Each record is stored under
 * a key "row<i>" as comma-separated values, with quoted strings and bare NULL. Every test then
 * builds a fresh DeJRIBeanReader over these nodes and checks the beans it assembles, including the
 * case where a table has no node at all.
 */
package com.ibm.cci.deployment.readers.jri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.cci.deployment.beans.DeProductBean;
import com.ibm.cci.deployment.beans.DeTaskBean;
import com.ibm.cci.deployment.beans.DeTaskProviderBean;

import java.util.prefs.Preferences;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Reads beans through DeJRIBeanReader from a registry kept in a temporary java.util.prefs root.
 */
public class DeJRIBeanReaderTest {

	@ClassRule
	public static TemporaryFolder theFolder = new TemporaryFolder();

	@BeforeClass
	public static void fillRegistry() throws Exception {
		// This is set before table makes any Preferences call, so the registry nodes are created
		// under the temporary folder.
		System.setProperty("java.util.prefs.userRoot", theFolder.getRoot().getPath());
		table("PRODUCTS", new String[] { "'prod.a','1.0',NULL,'pkg.a'", "'prod.b','2.1',NULL,'pkg.b'" });
		table("DISPLAY_INFO", new String[] {
			"'prod.a','a.properties','java','a.name','Product A',NULL,'Example Corp.',NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,'T','T','F','pkg.a'",
			"'prod.b','b.properties','java',NULL,'Product B',NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,'pkg.b'" });
		table("TASKS", new String[] { "'task.a','grp.a','prov.a','run','true','menu','pkg.a'" });
		// The third row belongs to task.b, which has no TASKS row, and the task test expects it to
		// be filtered out.
		table("TASK_PARAMETERS", new String[] { "'limit','50','task.a'", "'mode','fast','task.a'", "'limit','9','task.b'" });
		table("TASK_PROVIDERS", new String[] { "'prov.a','com.example.Provider','F','pkg.a'" });
		table("OPERATIONS", new String[] { "'run','T','F','T','prov.a'" });
		// As in the database test, a NULL operation column keeps region on the provider, and
		// status is tied to the run operation.
		table("INPUT_PARAMETERS", new String[] {
			"'region',NULL,'string',NULL,'T','EU','prov.a',NULL",
			"'status',NULL,'string','list','F',NULL,'prov.a','run'" });
	}

	private static void table(String name, String[] records) throws Exception {
		// Each table is its own node, named by the base path plus the table name.
		Preferences node = Preferences.userRoot().node(DeJRIBeanReader.REGISTRY_NODE_BASE + "/" + name);
		for (int i = 0; i < records.length; i++)
			node.put("row" + i, records[i]);
		// flush pushes the entries to the backing store before any reader runs.
		node.flush();
	}

	@Test
	public void productsWithTheirDisplayInfo() throws Exception {
		DeProductBean[] products = new DeJRIBeanReader().getProductBeans();

		// Products come back in row order, prod.a and then prod.b.
		assertEquals(2, products.length);
		assertEquals("prod.a", products[0].getID());
		assertEquals("Product A", products[0].getDisplayInfo()[0].getDisplayNameDefault());
		assertEquals("Example Corp.", products[0].getDisplayInfo()[0].getVendorDefault());
		assertEquals("true", products[0].getDisplayInfo()[0].getEnabled());
		assertEquals("2.1", products[1].getVersion());
		assertEquals("Product B", products[1].getDisplayInfo()[0].getDisplayNameDefault());
	}

	@Test
	public void aTaskWithItsParameters() throws Exception {
		DeTaskBean task = new DeJRIBeanReader().getTaskBean("task.a");

		assertEquals("prov.a", task.getProvider());
		// There are two parameters, not three, because the "limit" row for task.b is excluded.
		assertEquals(2, task.getParameters().length);
		assertEquals("50", task.getParameters()[0].getValue());
		assertEquals("fast", task.getParameters()[1].getValue());
	}

	@Test
	public void aProviderWithAnOperation() throws Exception {
		DeTaskProviderBean provider = new DeJRIBeanReader().getProviderBean("prov.a");

		assertEquals("com.example.Provider", provider.getProviderClass());
		assertEquals(1, provider.getInputParameters().length);
		assertEquals("region", provider.getInputParameters()[0].getName());
		assertEquals("run", provider.getOperations()[0].getName());
		// The cancellable flag comes from the "T" values in the OPERATIONS row.
		assertTrue(provider.getOperations()[0].isCancellable());
		assertEquals("status", provider.getOperations()[0].getInputParameters()[0].getName());
	}

	@Test
	public void aMissingTableReadsAsEmpty() throws Exception {
		DeJRIBeanReader reader = new DeJRIBeanReader();

		// A table with no node reads as an empty result set instead of failing.
		// getSecurityRoleBeans, with no rows written for it, returns an empty array.
		assertFalse(reader.loadTableFromRegistry("SERVICES").next());
		assertEquals(0, reader.getSecurityRoleBeans().length);
	}
}

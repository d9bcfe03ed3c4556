/*
 * Builds an in-memory database once for the class from the shipped schema and inserts one small
 * graph of rows around product prod.a and package pkg.a. The graph covers display info, help,
 * roles, two task groups, a task, a provider, a connection type and a resource type. The tests
 * check how DeJDBCBeanReader assembles these rows into beans: filtering display info, linking
 * groups into a hierarchy, splitting parameters between provider level and operation level,
 * mapping integer match and server-context codes, and grouping extension rows. Each test gets a
 * new reader over the shared connection, and no test modifies the data, so run order does not
 * matter. A final test checks the column listing printed by DeJDBCUtils.dumpTable.
 */
package com.ibm.cci.deployment.readers.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.cci.deployment.DeDeploymentException;
import com.ibm.cci.deployment.beans.DeAbstractRefBean;
import com.ibm.cci.deployment.beans.DeComponentRefBean;
import com.ibm.cci.deployment.beans.DeConnectionTypeBean;
import com.ibm.cci.deployment.beans.DeExtensionBean;
import com.ibm.cci.deployment.beans.DeOperationBean;
import com.ibm.cci.deployment.beans.DeProductBean;
import com.ibm.cci.deployment.beans.DeResourceTypeBean;
import com.ibm.cci.deployment.beans.DeTaskBean;
import com.ibm.cci.deployment.beans.DeTaskGroupBean;
import com.ibm.cci.deployment.beans.DeTaskProviderBean;
import com.ibm.cci.deployment.readers.IDeBeanReader;
import com.ibm.cci.deployment.utils.DeJDBCUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Scanner;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Reads beans from a Derby database built from the shipped schema, deployment-db.sql.
 */
public class DeJDBCBeanReaderTest {

	private static Connection theConnection;
	private DeJDBCBeanReader theReader;

	@BeforeClass
	public static void createDatabase() throws Exception {
		// The memory database exists only inside this JVM, and create=true builds it on first
		// connection.
		theConnection = DriverManager.getConnection("jdbc:derby:memory:DeploymentDB;create=true");
		InputStream schema = DeJDBCBeanReaderTest.class.getClassLoader().getResourceAsStream("deployment-db.sql");
		// The \A delimiter makes the Scanner return the whole stream as one token. Comments are
		// stripped before splitting so that a semicolon inside a comment cannot cut a statement in
		// two.
		String text = new Scanner(schema, "UTF-8").useDelimiter("\\A").next().replaceAll("--[^\n]*", "");
		Statement statement = theConnection.createStatement();
		// Splitting on every semicolon relies on the schema having no semicolon inside a literal.
		String[] statements = text.split(";");
		// The text after the last semicolon is blank, and the length check skips it.
		for (int i = 0; i < statements.length; i++)
			if (statements[i].trim().length() > 0)
				statement.execute(statements[i]);

		// The INSERT has no column list, so each value must follow the table's column order
		// exactly.
		row("PRODUCTS", "prod.a", "1.0", null, "pkg.a");
		// The "T" flags are stored as text, and the product test expects the enabled flag back as
		// "true".
		row("DISPLAY_INFO", "prod.a", "prod.properties", "java", "prod.name", "Product A", null, "Example Corp.", null, null,
			"a16.gif", "a32.gif", null, null, null, null, null, null, "T", "T", "F", "pkg.a");
		// This second display-info row has type html. The product test expects a single display
		// info, "Product A", so the reader keeps only the java row.
		row("DISPLAY_INFO", "prod.a", "prod.html", "html", null, "Not loaded", null, null, null, null,
			null, null, null, null, null, null, null, null, null, null, null, "pkg.a");
		row("HELP_INFO", "prod.a", "help/a.hs", "javahelp", "a.top", "pkg.a");
		row("AUTH_CONSTRAINTS", "prod.a", "admin", "pkg.a");
		// The child group is inserted before its root, so building the hierarchy cannot depend on
		// row order.
		row("TASK_GROUPS", "grp.child", "prod.a", "1.0", "grp.root", "pkg.a");
		row("TASK_GROUPS", "grp.root", "prod.a", "1.0", null, "pkg.a");
		row("TASKS", "task.a", "grp.child", "prov.a", "run", "true", "menu", "pkg.a");
		row("TASK_PARAMETERS", "limit", "50", "task.a");
		row("EXTENSION_PARAMETERS", "colour", "string", "T", "blue", "task.a");
		row("TASK_PROVIDERS", "prov.a", "com.example.Factory", "T", "pkg.a");
		// The last column ties a parameter to an operation. region has NULL there and stays at
		// provider level, while status names run and is expected under that operation.
		row("INPUT_PARAMETERS", "region", "out.id", "string", null, "T", "EU", "prov.a", null);
		row("INPUT_PARAMETERS", "status", null, "string", "list", "F", null, "prov.a", "run");
		// The output rows split the same way: count stays on the provider and orders goes to the
		// run operation.
		row("OUTPUT_PARAMETERS", "count", "out.id", "int", null, "prov.a", null);
		row("OUTPUT_PARAMETERS", "orders", "orders.id", "string", "list", "prov.a", "run");
		row("OPERATIONS", "run", "T", "F", "T", "prov.a");
		row("LOGIN_CONNECTIVITIES", "prov.a", "conn.a", "pkg.a");
		row("EXTENSIONS", "menu", "prov.a", "pkg.a");
		// The integer 2 here is read back as the server context "console" by the connection-type
		// test.
		row("CONNECTION_TYPES", "pkg.a", "conn.a", "com.example.ConnectionFactory", Integer.valueOf(2));
		row("CONNECTION_CONFIG_PARMS", "conn.a", "url", "string", "jdbc:example");
		row("RESOURCE_TYPES", "rt.a", "F", "T", "T", "F", "T", "F", "pkg.a");
		row("RESOURCE_TYPE_CONTAINERS", "rt.a", "folder");
		row("RESOURCE_TYPE_CONTAINERS", "rt.a", "archive");
		row("RESOURCE_TYPE_COLUMNS", "rt.a", "number", "int", "T", "F", "T");
		// The package links pkg.a to prod.a, which is how module lookups by product reach pkg.a's
		// runtimes.
		row("PACKAGES", "pkg.a", "2.0", "prod.a", "1.0", null);
		row("PACKAGE_RUNTIMES", "pkg.a", "lib/a.jar", "T", "impl", "2.0");
		row("PACKAGE_RUNTIMES", "pkg.a", "help/a.jar", "T", "help", null);
		// Match code 0 is expected as EXACT and code 1 as COMPATIBLE.
		row("COMPONENT_PREREQS", "pkg.a", "comp.x", "1.0", Integer.valueOf(0));
		row("COMPONENT_PREREQS", "pkg.a", "comp.y", "2.0", Integer.valueOf(1));
		row("UTIL_PREREQS", "pkg.a", "util.jar", "1.0", Integer.valueOf(1));
		// Two rows share code 1 and are expected to merge into one extension bean listing both
		// classes. The code-3 row below is read as a task reference.
		row("RESOURCE_TYPE_EXTENSIONS", "pkg.a", "rt.a", "ext.menu", Integer.valueOf(1), "com.example.A");
		row("RESOURCE_TYPE_EXTENSIONS", "pkg.a", "rt.a", "ext.menu", Integer.valueOf(1), "com.example.B");
		row("RESOURCE_TYPE_EXTENSIONS", "pkg.a", "rt.a", "ext.menu", Integer.valueOf(3), "task.a");
	}

	/**
	 * Builds one placeholder per value, so three values give "INSERT INTO T VALUES (?, ?, ?)". At
	 * least one value is needed because the first placeholder is always written.
	 */
	private static void row(String table, Object... values) throws Exception {
		StringBuffer sql = new StringBuffer("INSERT INTO " + table + " VALUES (?");
		for (int i = 1; i < values.length; i++)
			sql.append(", ?");
		PreparedStatement insert = theConnection.prepareStatement(sql.append(")").toString());
		for (int i = 0; i < values.length; i++)
			insert.setObject(i + 1, values[i], values[i] instanceof Integer ? java.sql.Types.INTEGER : java.sql.Types.VARCHAR);
		insert.executeUpdate();
	}

	@Before
	public void newReader() {
		// A new reader for each test starts with an empty cache, which the cached not-found test
		// relies on.
		theReader = new DeJDBCBeanReader(theConnection);
	}

	@Test
	public void productsCarryJavaDisplayInfoHelpAndAuth() throws Exception {
		DeProductBean[] products = theReader.getProductBeans();

		assertEquals(1, products.length);
		assertEquals("1.0", products[0].getVersion());
		assertEquals(1, products[0].getDisplayInfo().length);
		assertEquals("Product A", products[0].getDisplayInfo()[0].getDisplayNameDefault());
		assertEquals("a32.gif", products[0].getDisplayInfo()[0].getLargeIconURI());
		assertEquals("true", products[0].getDisplayInfo()[0].getEnabled());
		assertEquals("a.top", products[0].getHelpInfo()[0].getTopicID());
		assertEquals(Arrays.asList("admin"), Arrays.asList(products[0].getAuthConstraint().getRoleNames()));
	}

	@Test
	public void taskGroupsFormTheirHierarchy() throws Exception {
		// Only top-level groups are returned; grp.child is reached through its root's subgroups.
		DeTaskGroupBean[] roots = theReader.getTaskGroupBeansForProduct("prod.a");

		assertEquals(1, roots.length);
		assertEquals("grp.root", roots[0].getID());
		assertEquals("grp.child", roots[0].getSubgroups()[0].getID());
		assertEquals("grp.root", theReader.getTaskGroupBean("grp.child").getParent());
	}

	@Test
	public void aTaskAndItsProviderWithOperationsAndParameters() throws Exception {
		DeTaskBean task = theReader.getTaskBean("task.a");
		assertEquals("grp.child", task.getGroup());
		assertEquals("50", task.getParameters()[0].getValue());
		assertEquals("true", task.getExtensionParameters()[0].getRequired());
		// The reverse lookup finds task.a through its group column.
		assertEquals(1, theReader.getTaskBeansForTaskGroup("grp.child").length);

		DeTaskProviderBean provider = theReader.getProviderBean("prov.a");
		assertEquals("com.example.Factory", provider.getProviderFactory());
		// Only region counts here, because status belongs to the run operation.
		assertEquals(1, provider.getInputParameters().length);
		assertEquals("EU", provider.getInputParameters()[0].getDefaultValue());
		assertEquals("out.id", provider.getOutputParameters()[0].getID());
		DeOperationBean operation = provider.getOperations()[0];
		assertTrue(operation.isDefault());
		assertFalse(operation.isInteractive());
		assertEquals("list", operation.getInputParameters()[0].getCollectionType());
		assertEquals("orders.id", operation.getOutputParameters()[0].getID());
		assertEquals("conn.a", provider.getLoginConnectivity());
		assertEquals(Arrays.asList("menu"), Arrays.asList(provider.getExtensionTypes()));
	}

	@Test
	public void aConnectionTypeWithItsConfigParameters() throws Exception {
		DeConnectionTypeBean type = theReader.getConnectionTypeBean("conn.a");

		// The stored code 2 comes back as the name "console", not as a number.
		assertEquals("console", type.getServerContext());
		assertEquals("jdbc:example", type.getConfigParameters()[0].getValue());
	}

	@Test
	public void aResourceTypeWithContainersAndColumns() throws Exception {
		DeResourceTypeBean type = theReader.getResourceTypeBean("rt.a");

		// The containers come back in insertion order.
		assertEquals(Arrays.asList("folder", "archive"), Arrays.asList(type.getContainers()));
		assertFalse(type.isContainer());
		assertTrue(type.hasSubcontainers());
		assertEquals("number", type.getColumns()[0].getName());
	}

	@Test
	public void packageInfoByPackageAndByTask() throws Exception {
		assertEquals("prod.a", theReader.getPackageInfo("pkg.a").getProduct());
		// The package is found through the task's package column, and its version 2.0 comes from
		// the PACKAGES row.
		assertEquals("2.0", theReader.getPackageInfoForTask("task.a").getVersion());
	}

	@Test
	public void modulesByTypeForPackageAndProduct() throws Exception {
		assertEquals("lib/a.jar", theReader.getModuleBeansForPackage("impl", "pkg.a")[0].getURI());
		// prod.a has no direct module rows, so this lookup goes through the package that names
		// prod.a.
		assertEquals(1, theReader.getModuleBeansForProduct("help", "prod.a").length);
	}

	@Test
	public void componentAndUtilRefsMapTheirMatchCodes() throws Exception {
		DeComponentRefBean[] components = theReader.getComponentRefBeansForPackage("pkg.a");

		assertEquals(2, components.length);
		// The check relies on the reader returning comp.x before comp.y.
		assertEquals(DeAbstractRefBean.EXACT, components[0].getMatch());
		assertEquals(DeAbstractRefBean.COMPATIBLE, components[1].getMatch());
		assertEquals("util.jar", theReader.getUtilRefBeansForPackage("pkg.a")[0].getJarName());
		assertEquals(DeAbstractRefBean.COMPATIBLE, theReader.getUtilRefBeansForPackage("pkg.a")[0].getMatch());
	}

	@Test
	public void extensionsForATargetGroupTheirRows() throws Exception {
		DeExtensionBean[] classes = theReader.getExtensionBeansForTarget(IDeBeanReader.IMPL_CLASS, "rt.a");

		assertEquals(1, classes.length);
		assertEquals(Arrays.asList("com.example.A", "com.example.B"), Arrays.asList(classes[0].getRegisteredClassNames()));
		assertEquals("task.a", theReader.getExtensionBeansForTarget(IDeBeanReader.IMPL_TASK, "rt.a")[0].getRegisteredTaskIDs()[0]);
	}

	@Test
	public void anUnknownTaskIsRefusedThenRefusedFromTheCache() throws Exception {
		try {
			// The first miss reaches the caller wrapped in DeDeploymentException with an
			// IllegalArgumentException cause.
			theReader.getTaskBean("no.such.task");
			fail("unknown task");
		} catch (DeDeploymentException e) {
			assertTrue(e.getException() instanceof IllegalArgumentException);
		}
		try {
			// The second lookup is answered from the reader's cache and throws the bare
			// IllegalArgumentException, so callers must handle both forms.
			theReader.getTaskBean("no.such.task");
			fail("cached not-found");
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().contains("no.such.task"));
		}
	}

	@Test
	public void dumpTableListsTheColumns() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// dumpTable prints to System.out, so output is captured in a buffer, and finally restores
		// the real stream even if the dump throws.
		System.setOut(new PrintStream(bytes, true));
		try {
			DeJDBCUtils.dumpTable("UTIL_PREREQS", theConnection, theConnection.getMetaData());
		} finally {
			System.setOut(out);
		}
		String dump = bytes.toString();

		assertTrue(dump.contains("Dumping table: UTIL_PREREQS"));
		// The row layout is matched literally, so any change to the padding or column order breaks
		// these assertions.
		assertTrue(dump.contains("| JAR_NAME   |     | VARCHAR | 1024 | True     |"));
		assertTrue(dump.contains("| MATCH      |     | INTEGER | 11   | True     |"));
	}
}

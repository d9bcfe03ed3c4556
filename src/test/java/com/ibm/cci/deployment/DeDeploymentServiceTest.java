/*
 * Runs DeDeploymentService end to end. Each test hands a component directory or a car archive to
 * processComponent, collects the events it fires in a RecordingListener, and then checks the order
 * of those events and the beans parsed from each descriptor. Tests that need altered descriptors
 * write them into the per-test temporary folder through write, so the shared component under
 * src/test/resources is never edited. The failure tests expect a DeDeploymentException for a
 * missing package.xml, for a document that breaks its DTD, and for an unknown public identifier.
 * The round-trip test writes every parsed bean back with toXML and parses the result again.
 */
package com.ibm.cci.deployment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.cci.deployment.beans.DeDisplayInfoBean;
import com.ibm.cci.deployment.beans.DePackageBean;
import com.ibm.cci.deployment.beans.DeProductBean;
import com.ibm.cci.deployment.beans.DeResourceTypeBean;
import com.ibm.cci.deployment.beans.DeResourceTypesBean;
import com.ibm.cci.deployment.beans.DeTaskBean;
import com.ibm.cci.deployment.beans.DeTaskGroupBean;
import com.ibm.cci.deployment.beans.DeTaskProviderBean;
import com.ibm.cci.deployment.beans.DeTasksBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Deploys the component in src/test/resources/component through DeDeploymentService.
 */
public class DeDeploymentServiceTest {

	/**
	 * This is a relative path, so it resolves against the working directory, and the tests must
	 * run from the project root.
	 */
	static final File COMPONENT = new File("src/test/resources/component");
	/**
	 * DESCRIPTORS[i] is parsed into the bean at event index i + 1, because event 0 is
	 * START_COMPONENT. The round-trip test relies on this to pair each written text with its file
	 * name.
	 */
	static final String[] DESCRIPTORS = { "package.xml", "product.xml", "task-group.xml", "tasks.xml", "resource-types.xml" };

	/**
	 * JUnit creates a fresh folder for each test and deletes it afterwards. Its root doubles as a
	 * component directory that holds only the files a test writes.
	 */
	@Rule
	public TemporaryFolder theFolder = new TemporaryFolder();

	/** Keeps every event it is given. */
	static class RecordingListener extends DeAbstractDeploymentListener {
		/**
		 * Events are kept in arrival order, so a full component puts its five descriptor beans at
		 * indexes 1 to 5.
		 */
		List events = new ArrayList();
		public void startComponent(DeDeploymentEvent e) { events.add(e); }
		public void endComponent(DeDeploymentEvent e) { events.add(e); }
		public void productDescriptorParsed(DeDeploymentEvent e) { events.add(e); }
		public void taskGroupDescriptorParsed(DeDeploymentEvent e) { events.add(e); }
		public void packageDescriptorParsed(DeDeploymentEvent e) { events.add(e); }
		public void tasksDescriptorParsed(DeDeploymentEvent e) { events.add(e); }
		public void resourceTypesDescriptorParsed(DeDeploymentEvent e) { events.add(e); }

		/**
		 * Throws IndexOutOfBoundsException when fewer events arrived than the index assumes.
		 */
		Object bean(int index) { return ((DeDeploymentEvent) events.get(index)).getBean(); }
	}

	/**
	 * A new listener for each call keeps events from separate deployments apart. If
	 * processComponent throws, the exception propagates and the listener is lost with it.
	 */
	static RecordingListener deploy(File source) throws DeDeploymentException {
		RecordingListener listener = new RecordingListener();
		new DeDeploymentService(listener).processComponent(source);
		return listener;
	}

	@Test
	public void deploysADirectoryInTheCodesOrderWithTheInputsValues() throws Exception {
		RecordingListener listener = deploy(COMPONENT);

		// The expected sequence is the order the service processes the descriptors, with package
		// first, whatever order the directory lists its files in.
		int[] expected = { DeDeploymentEvent.START_COMPONENT, DeDeploymentEvent.PACKAGE, DeDeploymentEvent.PRODUCT,
			DeDeploymentEvent.TASK_GROUP, DeDeploymentEvent.TASKS, DeDeploymentEvent.RESOURCE_TYPES, DeDeploymentEvent.END_COMPONENT };
		// The size is checked before the types, so an extra or a missing event fails here with a
		// clear count.
		assertEquals(expected.length, listener.events.size());
		for (int i = 0; i < expected.length; i++)
			assertEquals(expected[i], ((DeDeploymentEvent) listener.events.get(i)).getType());

		DePackageBean pkg = (DePackageBean) listener.bean(1);
		assertEquals("com.example.orders", pkg.getID());
		assertEquals("1.0", pkg.getCompatibleVersion());
		assertEquals("lib/orders.jar", pkg.getRuntime().getImplModules()[0].getURI());
		assertEquals("commons.jar", pkg.getPrereqs().getUtilRefs()[0].getJarName());
		assertEquals("mgmt", pkg.getConnectionTypes()[0].getServerContext());
		DeDisplayInfoBean display = pkg.getDisplayInfo()[0];
		assertEquals("pkg.name", display.getDisplayNameKey());
		assertEquals("Order Handling", display.getDisplayNameDefault());
		assertEquals("icons/orders16.gif", display.getSmallIconURI());
		assertEquals("icons/orders32.gif", display.getLargeIconURI());

		DeProductBean product = (DeProductBean) listener.bean(2);
		assertEquals("6.0", product.getCompatibleVersion());
		assertEquals("ctrl", product.getDisplayInfo()[0].getAcceleratorModifier());
		assertEquals("Linux", product.getSupportedPlatforms()[0].getName());

		DeTaskGroupBean group = (DeTaskGroupBean) listener.bean(3);
		assertEquals("com.example.orders.reports", group.getSubgroups()[0].getID());

		DeTasksBean tasks = (DeTasksBean) listener.bean(4);
		DeTaskProviderBean provider = tasks.getTaskProviderBeans()[0];
		assertTrue(provider.getOperations()[0].isCancellable());
		assertEquals("Status", provider.getOperations()[0].getInputParameters()[0].getDisplayInfo()[0].getDisplayNameDefault());
		assertEquals("orders.count", provider.getOutputParameters()[0].getID());
		DeTaskBean task = tasks.getTaskBeans()[0];
		assertEquals("50", task.getParameters()[0].getValue());

		DeResourceTypeBean type = ((DeResourceTypesBean) listener.bean(5)).getResourceTypes()[0];
		assertEquals(2, type.getContainers().length);
		assertTrue(type.isPageable());
		assertEquals("number", type.getColumns()[0].getName());
	}

	@Test
	public void deploysACarArchiveThenADirectoryWithTheSameService() throws Exception {
		// The archive is built from the same five files as the directory, so both sources carry
		// identical descriptor content.
		File car = theFolder.newFile("component.car");
		JarOutputStream out = new JarOutputStream(new FileOutputStream(car));
		// Each descriptor becomes a top-level entry under its bare file name.
		for (int i = 0; i < DESCRIPTORS.length; i++) {
			out.putNextEntry(new JarEntry(DESCRIPTORS[i]));
			out.write(Files.readAllBytes(new File(COMPONENT, DESCRIPTORS[i]).toPath()));
		}
		// Closing the stream finishes the zip structure; the archive cannot be read before this.
		out.close();

		RecordingListener listener = new RecordingListener();
		// The same service and listener are reused, so the event counts below are cumulative
		// across both calls.
		DeDeploymentService service = new DeDeploymentService(listener);
		service.processComponent(car);

		// 7 events are start, five descriptors and end.
		assertEquals(7, listener.events.size());
		// The product id can only come from the archive's product.xml, which proves that entry was
		// read.
		assertEquals("com.example.shop", ((DeProductBean) listener.bean(2)).getID());

		// The directory holds package.xml alone, so it adds start, package and end.
		File dir = theFolder.newFolder("dir");
		Files.copy(new File(COMPONENT, "package.xml").toPath(), new File(dir, "package.xml").toPath());
		service.processComponent(dir);

		// The seven archive events are still in the list, and the directory's three events come
		// after them.
		assertEquals(10, listener.events.size());
	}

	@Test
	public void textAroundAnEntityKeepsItsSpaces() throws Exception {
		// The shipped package.xml is read as UTF-8 text so it can be edited and written back.
		String text = new String(Files.readAllBytes(new File(COMPONENT, "package.xml").toPath()), "UTF-8");
		// The display name gains an entity between two words. The parser may deliver the text on
		// either side of it in separate pieces, and the bean must join them without dropping the
		// surrounding spaces.
		write("package.xml", text.replace(">Order Handling<", ">Orders &amp; Returns<"));

		DePackageBean pkg = (DePackageBean) deploy(theFolder.getRoot()).bean(1);

		assertEquals("Orders & Returns", pkg.getDisplayInfo()[0].getDisplayNameDefault());
	}

	@Test
	public void theListenerNamedInDeploymentPropertiesIsUsed() throws Exception {
		// Nothing is asserted. The test passes as long as the no-argument constructor's listener,
		// which is taken from the deployment properties, gets through a full component without
		// throwing.
		new DeDeploymentService().processComponent(COMPONENT);
	}

	@Test
	public void aMissingPackageDescriptorIsRefused() throws Exception {
		RecordingListener listener = new RecordingListener();
		try {
			// The temporary root is empty here, so no package.xml exists.
			new DeDeploymentService(listener).processComponent(theFolder.getRoot());
			fail("no package.xml");
		} catch (DeDeploymentException e) {
			assertTrue(e.getMessage().contains("package.xml"));
		}
		// Only the start-component event fires before the refusal, and no end event follows it.
		assertEquals(1, listener.events.size());
	}

	@Test
	public void aDocumentThatBreaksItsDtdIsRefused() throws Exception {
		String text = new String(Files.readAllBytes(new File(COMPONENT, "package.xml").toPath()), "UTF-8");
		// An element is inserted ahead of the first service element. Validation against the DTD
		// must reject it.
		write("package.xml", text.replace("<service ", "<unknown-thing/><service "));
		try {
			deploy(theFolder.getRoot());
			fail("invalid document");
		} catch (DeDeploymentException e) {
			// The parse failure reaches the caller wrapped, and getException exposes the
			// underlying DeParseException.
			assertTrue(e.getException() instanceof DeParseException);
		}
	}

	@Test
	public void anUnknownPublicIdIsRefused() throws Exception {
		// The document is minimal. Its DOCTYPE names a public identifier that the service does not
		// recognise.
		write("package.xml", "<?xml version=\"1.0\"?>\n"
			+ "<!DOCTYPE package PUBLIC \"-//Example//DTD Unknown//EN\" \"unknown.dtd\">\n<package uid=\"x\"/>\n");
		try {
			deploy(theFolder.getRoot());
			fail("unknown public id");
		} catch (DeDeploymentException e) {
			assertTrue(e.toString().contains("-//Example//DTD Unknown//EN"));
		}
	}

	@Test
	public void eachDescriptorWrittenBackParsesIntoTheSameValues() throws Exception {
		RecordingListener first = deploy(COMPONENT);
		// written[i] pairs with DESCRIPTORS[i] because the beans are taken from event indexes 1 to
		// 5 in descriptor order.
		String[] written = {
			((DePackageBean) first.bean(1)).toXML(),
			((DeProductBean) first.bean(2)).toXML(),
			((DeTaskGroupBean) first.bean(3)).toXML(),
			((DeTasksBean) first.bean(4)).toXML(),
			((DeResourceTypesBean) first.bean(5)).toXML() };
		// This overwrites nothing shipped, because the files land in the temporary root, which
		// becomes the second component.
		for (int i = 0; i < DESCRIPTORS.length; i++)
			write(DESCRIPTORS[i], written[i]);

		RecordingListener second = deploy(theFolder.getRoot());

		// Comparing the toXML text catches any value that is lost or changed on the way out or
		// back in.
		assertEquals(written[0], ((DePackageBean) second.bean(1)).toXML());
		assertEquals(written[1], ((DeProductBean) second.bean(2)).toXML());
		assertEquals(written[2], ((DeTaskGroupBean) second.bean(3)).toXML());
		assertEquals(written[3], ((DeTasksBean) second.bean(4)).toXML());
		assertEquals(written[4], ((DeResourceTypesBean) second.bean(5)).toXML());
		// The written tasks descriptor carries the product id that the archive test reads from
		// product.xml.
		assertTrue(written[3].contains("product=\"com.example.shop\""));
	}

	/**
	 * Writes UTF-8 text into the temporary root and replaces any file of the same name.
	 */
	private void write(String name, String text) throws Exception {
		Writer out = new OutputStreamWriter(new FileOutputStream(new File(theFolder.getRoot(), name)), "UTF-8");
		out.write(text);
		out.close();
	}
}

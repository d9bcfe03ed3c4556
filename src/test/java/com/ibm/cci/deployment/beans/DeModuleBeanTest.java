/*
 * Tests DeModuleBean.copyTo. Before declares a module whose URI points at lib/orders.jar in a
 * temporary folder and creates an empty target folder named deployed. The tests cover a copy that
 * keeps the source file name, a file already present in the target being renamed to .bak before it
 * is overwritten, and a target that is a plain file being refused.
 */
package com.ibm.cci.deployment.beans;

import static org.junit.Assert.assertEquals;

import com.ibm.cci.deployment.decl.DeModuleDecl;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DeModuleBeanTest {

	@Rule
	public TemporaryFolder theFolder = new TemporaryFolder();

	private DeModuleBean theModule;
	private File theTarget;

	@Before
	public void makeModule() throws Exception {
		// The source file name is the name that read later looks up in the target, so the copy
		// keeps it.
		File source = new File(theFolder.newFolder("lib"), "orders.jar");
		Files.write(source.toPath(), "new module".getBytes("UTF-8"));
		DeModuleDecl decl = new DeModuleDecl();
		decl.setURI(source.getPath());
		theModule = new DeModuleBean(decl);
		theTarget = theFolder.newFolder("deployed");
	}

	private String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(theTarget, name).toPath()), "UTF-8");
	}

	@Test
	public void copiesTheModuleIntoAFolder() throws Exception {
		// This uses the String overload; the next test uses the File overload.
		theModule.copyTo(theTarget.getPath());

		assertEquals("new module", read("orders.jar"));
	}

	@Test
	public void anExistingTargetIsKeptAsBak() throws Exception {
		Files.write(new File(theTarget, "orders.jar").toPath(), "old module".getBytes("UTF-8"));

		theModule.copyTo(theTarget);

		assertEquals("new module", read("orders.jar"));
		// The replaced file's content survives under the .bak name.
		assertEquals("old module", read("orders.jar.bak"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void aLocationThatIsNotAFolderIsRefused() throws Exception {
		// newFile creates a regular file, so copyTo must reject it as a target with
		// IllegalArgumentException.
		theModule.copyTo(theFolder.newFile("plain.txt"));
	}
}

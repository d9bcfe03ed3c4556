/*
 * Tests the static switches of DeTrace and its named log outputs. DeTrace state is global, so
 * Before sets known switch values, and After sends the "unit" log back to its default output and
 * turns trace and warnings on again, which keeps each test independent of run order. The
 * assertions cover info and warning lines landing in the named file with the "<unit>" prefix and a
 * severity tag, diagnostics staying out while disabled, a failed file switch leaving the previous
 * file in use, and the master switch disabling every severity.
 */
package com.ibm.cci.deployment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DeTraceTest {

	@Rule
	public TemporaryFolder theFolder = new TemporaryFolder();

	@Before
	public void switchOn() {
		DeTrace.setTraceOn(true);
		DeTrace.setInformationTraceEnabled(true);
		DeTrace.setWarningTraceEnabled(true);
		// Diagnostics are off so the first test can check that a diagnostic message is filtered
		// out.
		DeTrace.setDiagnosticTraceEnabled(false);
	}

	@After
	public void backToTheConsole() {
		// Passing a null stream for "unit" replaces the file from the test, so the next test does
		// not write into a deleted folder.
		DeTrace.setOutputStream(null, "unit");
		DeTrace.setTraceOn(true);
		DeTrace.setWarningTraceEnabled(true);
	}

	@Test
	public void aNamedLogGoesToItsFileWithItsPrefix() throws Exception {
		File log = new File(theFolder.getRoot(), "unit.log");
		DeTrace.setLogFileName(log.getPath(), "unit");

		DeTrace.logInformation("deployed", "unit");
		DeTrace.logWarning("careful", "unit");
		DeTrace.logDiagnostic("hidden detail", "unit");

		String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
		// matches must cover the whole text, so the file holds exactly the info line and then the
		// warning line. \R accepts any line separator, and .+ covers whatever is printed between
		// the tag and the message.
		assertTrue(text, text.matches("(?s)<unit> \\[Info\\] .+ deployed\\R<unit> \\[Warning\\] .+ careful\\R"));
		assertFalse(text.contains("hidden detail"));
	}

	@Test
	public void aLogFileThatCannotBeOpenedKeepsTheOldOne() throws Exception {
		File log = new File(theFolder.getRoot(), "unit.log");
		DeTrace.setLogFileName(log.getPath(), "unit");
		try {
			// The parent folder does not exist, so opening this file must throw an IOException;
			// the empty catch is the expected path.
			DeTrace.setLogFileName(new File(theFolder.getRoot(), "no/such/dir.log").getPath(), "unit");
			fail("the folder does not exist");
		} catch (IOException e) {
		}

		DeTrace.logInformation("still here", "unit");

		// After the failure the name still reports the first file, and later messages keep going
		// there.
		assertEquals(log.getPath(), DeTrace.getLogFileName("unit"));
		assertTrue(new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("still here"));
	}

	@Test
	public void theSeveritySwitches() {
		DeTrace.setWarningTraceEnabled(false);
		assertFalse(DeTrace.isWarningTraceEnabled());
		assertTrue(DeTrace.isInformationTraceEnabled());

		// Before enabled information trace, yet it reads as false here, so turning trace off
		// overrides each per-severity switch.
		DeTrace.setTraceOn(false);
		assertFalse(DeTrace.isInformationTraceEnabled());
		assertFalse(DeTrace.isErrorTraceEnabled());
	}
}

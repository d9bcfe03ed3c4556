/*
 * Checks that DeVersionBean reads dotted versions as major, minor and service parts, and checks
 * toString, isGreaterThan and equals on them.
 */
package com.ibm.cci.deployment.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DeVersionBeanTest {

	@Test
	public void missingPartsAreZero() {
		// The missing service part reads as 0, so "6.1" prints as "6.1.0".
		assertEquals("6.1.0", new DeVersionBean("6.1").toString());
	}

	@Test
	public void isGreaterThanComparesMajorThenMinorThenService() {
		DeVersionBean v612 = new DeVersionBean("6.1.2");

		assertTrue(new DeVersionBean("7.0").isGreaterThan(v612));
		// The major part decides first: 5.9.9 is not greater than 6.1.2 even though its minor 9
		// exceeds 1.
		assertFalse(new DeVersionBean("5.9.9").isGreaterThan(v612));
		assertTrue(new DeVersionBean("6.2").isGreaterThan(v612));
		assertTrue(new DeVersionBean("6.1.3").isGreaterThan(v612));
		// The comparison is strict, so equal versions are not greater.
		assertFalse(v612.isGreaterThan(new DeVersionBean("6.1.2")));
	}

	@Test
	public void equalsComparesAllThreeParts() {
		// "6.1" and "6.1.0" are equal because a missing part counts as zero.
		assertEquals(new DeVersionBean("6.1.0"), new DeVersionBean("6.1"));
		assertFalse(new DeVersionBean("6.1.1").equals(new DeVersionBean("6.1")));
	}
}

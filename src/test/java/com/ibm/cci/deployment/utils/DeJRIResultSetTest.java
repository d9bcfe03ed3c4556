/*
 * Tests DeJRIResultSet on its own. A result set is built from a table id and string records,
 * narrowed by select calls on named columns, walked with next, and read through typed getters by
 * column name. Table and column names work in lower case as well as upper case.
 */
package com.ibm.cci.deployment.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The record rules the registry reader rests on: filtering with select and reading typed values.
 */
public class DeJRIResultSetTest {

	private static DeJRIResultSet componentPrereqs() {
		// The table id fixes the column names and types that select and the getters check against.
		int table = DeJRIResultSet.getTableID("COMPONENT_PREREQS");
		// Strings are quoted in the records, while the MATCH column holds bare integers.
		return new DeJRIResultSet(table, new String[] {
			"'pkg.a','comp.x','1.0',0",
			"'pkg.a','comp.y','2.0',1",
			"'pkg.b','comp.x','1.5',1"
		});
	}

	@Test
	public void selectFiltersOnStringAndIntegerColumns() throws Exception {
		DeJRIResultSet rs = componentPrereqs();
		// Both selects must hold. Row one fails on MATCH 0, row three fails on pkg.b, so only the
		// comp.y row remains.
		rs.select("PACKAGE_ID", "pkg.a");
		rs.select("MATCH", 1);

		assertTrue(rs.next());
		assertEquals("comp.y", rs.getString("COMPONENT_ID"));
		assertEquals("2.0", rs.getString("VERSION"));
		// The column name is given in lower case here and still resolves.
		assertEquals(1, rs.getInt("match"));
		assertFalse(rs.next());
	}

	@Test
	public void valuesReadBackByType() throws Exception {
		DeJRIResultSet rs = new DeJRIResultSet(DeJRIResultSet.getTableID("task_providers"), new String[] {
			"'my.provider','com.example.Provider','T',NULL",
			"'other.provider','com.example.Factory','F','pkg'"
		});

		assertTrue(rs.next());
		// getBoolean reads 'T' as true, while getString returns the stored "T" unchanged.
		assertTrue(rs.getBoolean("IS_FACTORY"));
		assertEquals("T", rs.getString("IS_FACTORY"));
		// A NULL field reads back as null.
		assertNull(rs.getString("PACKAGE_ID"));
		assertTrue(rs.next());
		assertFalse(rs.getBoolean("IS_FACTORY"));
		assertEquals("pkg", rs.getString("PACKAGE_ID"));
		assertFalse(rs.next());
	}

	@Test(expected = IllegalArgumentException.class)
	public void numberIsNotReadAsString() throws Exception {
		DeJRIResultSet rs = componentPrereqs();
		rs.next();
		// The getters check the column type, so reading the integer MATCH column as a string
		// throws IllegalArgumentException.
		rs.getString("MATCH");
	}
}

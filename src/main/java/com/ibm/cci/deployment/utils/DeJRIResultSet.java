/*
 * An in-memory, forward-only ResultSet over rows held as comma-separated text records, each
 * belonging to one of 29 fixed tables whose column order is listed in m_tableFields. A caller
 * builds it from a table ID and an array of record strings, may narrow the rows with select calls
 * that delete non-matching records, then steps with next and reads columns by name through
 * getString, getInt and getBoolean. Every read maps the column name to a position, re-tokenizes
 * the current record with StreamTokenizer and leaves the parsed value in a scratch field that the
 * getter returns. Most other ResultSet members only log through notImplemented and return a
 * neutral value.
 */
package com.ibm.cci.deployment.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

/**
 * Only construction, select, next and the name-based getString, getInt and getBoolean read data;
 * the cursor moves forward only and close keeps the records.
 */
public class DeJRIResultSet implements ResultSet {

	/**
	 * Each constant is both the row index into tableNames and the row index into m_tableFields, so
	 * a new table needs a constant, a name and a field list added at the same position in all
	 * three.
	 */
	public static final int TABLE_AUTH_CONSTRAINTS      = 0;
	public static final int TABLE_COMPONENT_PREREQS     = 1;
	public static final int TABLE_CONNECTION_CONFIG_PARMS = 2;
	public static final int TABLE_CONNECTION_TYPES      = 3;
	public static final int TABLE_CONSOLE_PREREQS       = 4;
	public static final int TABLE_DISPLAY_INFO          = 5;
	public static final int TABLE_EXTENSIONS            = 6;
	public static final int TABLE_EXTENSION_PARAMETERS  = 7;
	public static final int TABLE_HELP_INFO             = 8;
	public static final int TABLE_INPUT_PARAMETERS      = 9;
	public static final int TABLE_LOGIN_CONNECTIVITIES  = 10;
	public static final int TABLE_OPERATIONS            = 11;
	public static final int TABLE_OUTPUT_PARAMETERS     = 12;
	public static final int TABLE_PACKAGES              = 13;
	public static final int TABLE_PACKAGE_RUNTIMES      = 14;
	public static final int TABLE_PRODUCTS              = 15;
	public static final int TABLE_PRODUCT_PLATFORMS     = 16;
	public static final int TABLE_RESOURCE_TYPES        = 17;
	public static final int TABLE_RESOURCE_TYPE_COLUMNS = 18;
	public static final int TABLE_RESOURCE_TYPE_CONTAINERS = 19;
	public static final int TABLE_RESOURCE_TYPE_EXTENSIONS = 20;
	public static final int TABLE_SECURITY_ROLES       = 21;
	public static final int TABLE_SERVICES             = 22;
	public static final int TABLE_TASKS                = 23;
	public static final int TABLE_TASK_EXTENSIONS      = 24;
	public static final int TABLE_TASK_GROUPS          = 25;
	public static final int TABLE_TASK_PARAMETERS      = 26;
	public static final int TABLE_TASK_PROVIDERS       = 27;
	public static final int TABLE_UTIL_PREREQS         = 28;

	/**
	 * Looked up case-insensitively by getTableID and shown in the error messages of getInt and
	 * getString.
	 */
	static final String tableNames [] = {
		"auth_constraints",
		"component_prereqs",
		"connection_config_parms",
		"connection_types",
		"console_prereqs",
		"display_info",
		"extensions",
		"extension_parameters",
		"help_info",
		"input_parameters",
		"login_connectivities",
		"operations",
		"output_parameters",
		"packages",
		"package_runtimes",
		"products",
		"product_platforms",
		"resource_types",
		"resource_type_columns",
		"resource_type_containers",
		"resource_type_extensions",
		"security_roles",
		"services",
		"tasks",
		"task_extensions",
		"task_groups",
		"task_parameters",
		"task_providers",
		"util_prereqs"	
	};
	
	/**
	 * Each inner array gives column names in the order their values appear in a record, so a
	 * column's index is the number of tokens to skip before it; for example a TABLE_SECURITY_ROLES
	 * record 'pkgA','admin' yields ROLE_ID at index 1, the value admin.
	 */
	static final String m_tableFields[][] = {
		// TABLE_AUTH_CONSTRAINTS
		{
			"UID", 
			"ROLE_NAME", 
			"PACKAGE_ID"
		},
		// TABLE_COMPONENT_PREREQS
		{
			"PACKAGE_ID", 
			"COMPONENT_ID", 
			"VERSION", 
			"MATCH"
		},
		// TABLE_CONNECTION_CONFIG_PARMS		
		{
			"CONNECTION_TYPE", 
			"NAME", 
			"TYPE", 
			"VALUE"
		},
		// TABLE_CONNECTION_TYPES
		{
			"PACKAGE_ID", 
			"CONNECTION_TYPE_ID", 
			"FACTORY_CLASS", 
			"SERVER_CONTEXT"
		},
		// TABLE_CONSOLE_PREREQS
		{
			"PACKAGE_ID", 
			"CONSOLE_NAME", 
			"VERSION", 
			"MATCH"
		},
		// TABLE_DISPLAY_INFO
		{
			"UID",
			"DISPLAY_INFO_URI",
			"DISPLAY_INFO_TYPE", 
			"DISPLAY_NAME_KEY", 
			"DISPLAY_NAME_DEFAULT", 
			"VENDOR_KEY", 
			"VENDOR_DEFAULT", 
			"DESCRIPTION_KEY", 
			"DESCRIPTION_DEFAULT", 
			"SMALL_ICON", 
			"LARGE_ICON", 
			"MENU_TEXT_KEY", 
			"MENU_TEXT_DEFAULT", 
			"TOOL_TIP_KEY", 
			"TOOL_TIP_DEFAULT", 
			"ACCELERATOR_KEY", 
			"ACCELERATOR_MODIFIER", 
			"IS_ENABLED", 
			"IS_VISIBLE", 
			"IS_DEFAULT", 
			"PACKAGE_ID"
		},
		// TABLE_EXTENSIONS
		{
			"EXTENSION_ID", 
			"TASK_PROVIDER_ID", 
			"PACKAGE_ID"
		},
		// TABLE_EXTENSION_PARAMETERS 
		{
			"NAME", 
			"TYPE", 
			"IS_REQUIRED", 
			"DEFAULT_VALUE", 
			"TASK_ID"
		}, 
		// TABLE_HELP_INFO
		{
			"UID", 
		    "HELP_INFO_URI", 
		    "HELP_INFO_TYPE", 
		    "HELP_TOPIC_ID",
		    "PACKAGE_ID"
		},	    
		// TABLE_INPUT_PARAMETERS
		{
			"NAME", 
			"PARAMETER_ID", 
			"TYPE", 
			"COLLECTION_TYPE", 
			"IS_REQUIRED", 
			"DEFAULT_VALUE", 
			"TASK_PROVIDER_ID", 
			"OPERATION_NAME"
		},
		// TABLE_LOGIN_CONNECTIVITIES
		{
			"UID",
			"CONNECTION_TYPE",
			"PACKAGE_ID"
		},
		// TABLE_OPERATIONS
		{
			"NAME", 
			"IS_DEFAULT", 
			"IS_INTERACTIVE", 
			"IS_CANCELLABLE", 
			"TASK_PROVIDER_ID"
		},
		// TABLE_OUTPUT_PARAMETERS
		{
			"NAME", 
			"PARAMETER_ID", 
			"TYPE", 
			"COLLECTION_TYPE", 
			"TASK_PROVIDER_ID", 
			"OPERATION_NAME"
		},
		// TABLE_PACKAGES
		{
			"PACKAGE_ID",
			"PACKAGE_VERSION",
			"PRODUCT_ID",
			"MINIMUM_VERSION",
			"COMPATIBLE_VERSION"
		},
		// TABLE_PACKAGE_RUNTIMES  
		{
			"PACKAGE_ID", 
			"URI",
		    "IS_JAR",
			"TYPE",
			"VERSION"
		},
		// TABLE_PRODUCTS
		{
			"PRODUCT_ID",	
			"PRODUCT_VERSION", 
			"COMPATIBLE_VERSION", 
			"PACKAGE_ID"
		},
		// TABLE_PRODUCT_PLATFORMS
		{
			"PRODUCT_ID",	
			"PLATFORM_NAME",
			"DISTRIBUTION", 
			"START_VERSION", 
			"END_VERSION"
		},
		// TABLE_RESOURCE_TYPES
		{
			"RESOURCE_TYPE_ID", 
		    "IS_CONTAINER",
		    "HAS_SUBCONTAINERS",
		    "HAS_PROPERTIES",
		    "IS_EXPANDED",
		    "IS_SELECTED",
		    "IS_PAGEABLE",
			"PACKAGE_ID"
		},
		// TABLE_RESOURCE_TYPE_COLUMNS
		{
			"RESOURCE_TYPE_ID",
			"COLUMN_ID",
		    "COLUMN_TYPE",
		    "IS_SORTABLE",
		    "IS_FILTERABLE",
			"IS_VISIBLE"
		},
		// TABLE_RESOURCE_TYPE_CONTAINERS
		{
			"RESOURCE_TYPE_ID",
		    "RESOURCE_TYPE_CONTAINER"			
		},
		// TABLE_RESOURCE_TYPE_EXTENSIONS
		{
			"PACKAGE_ID",
			"RESOURCE_TYPE_ID", 
			"EXTENSION_ID",
		    "IMPL_TYPE", 
		    "IMPL_PROVIDER"
		},
		// TABLE_SECURITY_ROLES
		{
			"PACKAGE_ID", 
			"ROLE_ID"
		},
		// TABLE_SERVICES
		{
			"PACKAGE_ID",
			"INTERFACE_NAME", 	
			"FACTORY_CLASS"
		},
		// TABLE_TASKS
		{
			"TASK_ID",
			"GROUP_ID", 
			"PROVIDER_ID", 
			"OPERATION", 
			"PROMPT", 
			"ACTIVATION", 
			"PACKAGE_ID"
		},  
		// TABLE_TASK_EXTENSIONS
		{
			"PACKAGE_ID",
			"TASK_ID", 
			"EXTENSION_ID",
			"IMPL_TYPE",
			"IMPL_PROVIDER"
		},
		// TABLE_TASK_GROUPS
		{
			"TASK_GROUP_ID", 
			"PRODUCT_ID", 
			"MINIMUM_VERSION",
			"PARENT",
			"PACKAGE_ID"
		}, 
		// TABLE_TASK_PARAMETERS
		{
			"NAME", 
			"VALUE",	
			"TASK_ID"
		},
		// TABLE_TASK_PROVIDERS
		{
			"TASK_PROVIDER_ID",	
			"PROVIDER_CLASS", 
			"IS_FACTORY", 
			"PACKAGE_ID"
		},
		// TABLE_UTIL_PREREQS
		{
			"PACKAGE_ID", 	
			"JAR_NAME", 
			"VERSION",
			"MATCH"
		}
	};	

	/**
	 * Selects the row of m_tableFields used for name lookup; the constructor does not check it, so
	 * an ID outside 0..28 fails with ArrayIndexOutOfBoundsException on the first column lookup.
	 */
	private int m_tableID;
	/**
	 * The records still in the set, as Strings; select removes entries, so its size only shrinks
	 * after construction.
	 */
	private ArrayList m_list;
	/**
	 * Index into m_list of the current row; -1 means before the first row, the state set by the
	 * constructor and by every select.
	 */
	private int m_currentPosition;
	/**
	 * Scratch value written by getColumnValue when it reads a string token and returned by
	 * getString right after; a later read overwrites it.
	 */
	private String m_columnStringValue = null;
	/**
	 * Scratch value written by getColumnValue when it reads a number token; StreamTokenizer parses
	 * numbers as double, and getInt truncates it.
	 */
	private double m_columnNumberValue = 0;
	/**
	 * Type codes returned by getColumnValue; getInt and getString put the raw code in their
	 * exception message.
	 */
	private final int COLUMN_TYPE_ERROR  = -1;
	private final int COLUMN_TYPE_STRING =  1;
	private final int COLUMN_TYPE_NUMBER =  2;
	
	/**
	 * Static, so the flag covers every instance; while it is true, each lookup, removal and cursor
	 * move prints a line to standard output.
	 */
	private static boolean m_debug = true;

	/**
	 * No range check: an ID outside 0..28 throws ArrayIndexOutOfBoundsException.
	 */
	public static String getTableName(int tableID)
	{
		return tableNames[tableID];
	}
	
	/**
	 * Linear, case-insensitive scan of tableNames; returns -1 when no name matches, including for
	 * a null name, since equalsIgnoreCase(null) is false.
	 */
	public static int getTableID(String tableName)
	{
		int tableID = -1;
		for (int i = 0; i < DeJRIResultSet.tableNames.length; i++)
		{
			if (DeJRIResultSet.tableNames[i].equalsIgnoreCase(tableName))
			{
				tableID = i;
				break;
			}
		}
		debug("returning ID["+tableID+"] for name["+tableName+"]");
		return tableID;
	}
	
	/**
	 * Copies the records and leaves the cursor before the first row, so next must be called before
	 * any column read.
	 */
	public DeJRIResultSet(int tableID, String records[])
	{
		debug("Constructor -- loading data");
		
		m_tableID = tableID;
		// Arrays.asList gives a fixed-size list whose remove throws UnsupportedOperationException;
		// wrapping it in an ArrayList lets select delete records without touching the caller's
		// array.
		m_list = new ArrayList(Arrays.asList(records));
		m_currentPosition = -1;
		
		for(int i = 0; i < records.length; i++)
			debug(i+": ["+records[i]+"]");
	}
	
	/**
	 * Case-insensitive linear search of the current table's column list; returns the first
	 * matching index, or -1 when the name is not a column of this table.
	 */
	private int getFieldPosition(String fieldName)
	{
		int position = -1;
		for ( int i = 0; i < m_tableFields[m_tableID].length; i++)
			if ( m_tableFields[m_tableID][i].equalsIgnoreCase( fieldName ) )
			{
				position = i;
				break;
			}
		
		debug("Field name["+fieldName+"] resolves to position ["+position+"]");

		return position;
	}
	
	/**
	 * Deletes from m_list each record whose column fieldName does not equal the given value, so
	 * successive select calls act as an AND of their conditions; type decides whether valueString
	 * or valueNumber is compared.
	 */
	private void select (String fieldName, int type, String valueString, int valueNumber)
	{
	   // Filtering changes which record sits at each index, so the cursor is put back before the
	   // first row and the next call to next starts at the first surviving record.
	   m_currentPosition = -1;
	
	   // The column position is resolved once and reused for every record of the pass.
	   int fieldPosition = getFieldPosition( fieldName );

		// Start from the bottom, we're going to delete as we go!
	   for ( int recordIndex = m_list.size()-1; recordIndex > -1; recordIndex--)
		{
		   // Each record is tokenized afresh. Walking the indices downward matters because remove
		   // shifts every later element down by one; going upward would skip the record that moved
		   // into the freed slot.
		   StringReader stringReader = new StringReader( (String) m_list.get(recordIndex) );
		   StreamTokenizer streamTokenizer = new StreamTokenizer(stringReader);
		   // Comma becomes a separator, so 'a',12 tokenizes as a quoted string then a number;
		   // consecutive commas produce no token, so every field a record holds must be non-empty
		   // to keep later columns at their index.
		   streamTokenizer.whitespaceChars(',',',');
	   
		   try {
		   	// Discard the tokens of the columns before the wanted one.
		   	for (int i = 0; i < fieldPosition; i++)
			   	streamTokenizer.nextToken();
		   	// This token is the wanted column; its kind is in ttype and its value in sval or nval.
		   	streamTokenizer.nextToken();
			   
		   	// A type mismatch throws IllegalArgumentException out of the loop; records at higher
		   	// indices have already been removed by then, so the list stays partially filtered.
		   	if ( type == COLUMN_TYPE_STRING )
		   	{
				   // a string is either a single-quoted token or a bare word
				   if ( streamTokenizer.ttype != '\'' && streamTokenizer.ttype != StreamTokenizer.TT_WORD )
				   	   throw new IllegalArgumentException("Expected Token type of string not found");
				   // The comparison is case-sensitive, unlike the column-name lookup; the 'null'
				   // text is not mapped here, so it matches only the literal value null.
				   if ( ! streamTokenizer.sval.equals( valueString) )
				   {
				   	m_list.remove(recordIndex);
				   	debug("Record " + recordIndex + " removed. ["+valueString + "] != ["+streamTokenizer.sval+"]");
				   }
				   
		   	}
		   	else if ( type == COLUMN_TYPE_NUMBER )
		   	{
				   if ( streamTokenizer.ttype != StreamTokenizer.TT_NUMBER )
				   	   throw new IllegalArgumentException("Expected Token type of number not found");
				   // The cast truncates toward zero, so a stored 3.9 matches a requested 3 and the
				   // record is kept.
				   if ( (int)streamTokenizer.nval != valueNumber)
				   {
				   	m_list.remove(recordIndex);
				   	debug("Record " + recordIndex + " removed. ["+valueNumber + "] != ["+(int)streamTokenizer.nval+"]"); 
				   }
		   	}
		   	else
		   		throw new IllegalArgumentException("Invalid type specified");
		   	} catch ( IOException ioException )
		   	{
		   		// The record being read stays in the list and the loop continues with the next
		   		// lower index.
		   		debug("IO Exception caught");
		   	}

		}
	}
	
	/**
	 * Keeps only records whose numeric column equals value, compared after truncating the stored
	 * number to int.
	 */
	public void select (String fieldName, int  value)
	{
		select(fieldName, COLUMN_TYPE_NUMBER, null, value );
	}
	
	/**
	 * Keeps only records whose column is a single-quoted string or bare word equal to value; for
	 * example select("PACKAGE_ID", "pkgA") followed by next visits the pkgA records in their
	 * original order.
	 */
	public void select (String fieldName, String value)
	{
		select(fieldName, COLUMN_TYPE_STRING, value, 0 );
	}
	
	/**
	 * Parses the named column of the current record, stores its value in m_columnStringValue or
	 * m_columnNumberValue, and returns which of the two was set, or COLUMN_TYPE_ERROR when the
	 * token is neither.
	 */
	private int getColumnValue(String fieldName)
	{
		int type = COLUMN_TYPE_ERROR;
		
	   	int fieldPosition = getFieldPosition( fieldName );

	   	// Requires a valid cursor: before the first successful next the index is -1, and after the
	   	// end it is at least the list size, and in both cases ArrayList.get throws
	   	// IndexOutOfBoundsException.
	   	StringReader stringReader = new StringReader( (String) m_list.get(m_currentPosition) );
	   	StreamTokenizer streamTokenizer = new StreamTokenizer(stringReader);
	   	streamTokenizer.whitespaceChars(',',',');
   
	   	try {
	   		// A field that is not in the list, position -1, reads to the end of the record and
	   		// comes back as COLUMN_TYPE_ERROR.
	   		for (int i = fieldPosition; i != 0 && streamTokenizer.ttype != StreamTokenizer.TT_EOF; i--)
		   		streamTokenizer.nextToken();
	   		// For position 0 the loop runs no times and this single call reads the first field.
	   		streamTokenizer.nextToken();
		   
	   		// Only single-quoted strings and bare words count as strings; a double-quoted value
	   		// gets ttype '"' and falls through to COLUMN_TYPE_ERROR.
	   		if ( streamTokenizer.ttype == '\'' || streamTokenizer.ttype == StreamTokenizer.TT_WORD )
	   		{
	   			type = COLUMN_TYPE_STRING;
	   			// The word null in any letter case, quoted or bare, becomes a Java null, so
	   			// getString returns null for it rather than the text.
	   			m_columnStringValue = (streamTokenizer.sval.equalsIgnoreCase("null") ? null : streamTokenizer.sval);
	   		}
	   		else if ( streamTokenizer.ttype == StreamTokenizer.TT_NUMBER )
	   		{
	   			type = COLUMN_TYPE_NUMBER;
	   			// The raw double is kept; getInt narrows it.
	   			m_columnNumberValue = streamTokenizer.nval;
	   		}
	   		else
	   			type = COLUMN_TYPE_ERROR;
	   		
	   	} catch ( IOException ioException )
	   	{
	   		debug("IO Exception caught");
	   	}
	   	
		   // Builds a readable type name and value for the log; COLUMN_TYPE_ERROR shows the value
		   // as a question mark because neither scratch field was set.
		   if ( m_debug )
		   {
			   String typeName = null;
			   String value = null;
			   switch ( type )
			   {
			   case COLUMN_TYPE_ERROR:
				   typeName = "COLUMN_TYPE_ERROR";
				   value = "?";
				   break;
			   case COLUMN_TYPE_NUMBER:
				   typeName = "COLUMN_TYPE_NUMBER";
				   value = Double.toString(m_columnNumberValue);
				   break;
			   case COLUMN_TYPE_STRING:
				   typeName = "COLUMN_TYPE_STRING";
				   value = m_columnStringValue;
				   break;
			   }
			   
			   debug("getColumnValue("+fieldName+") returning value["+value+"] of type["+type+"]["+typeName+"]");
		   }
		
		return type;
	}
	
	/**
	 * Returns the column as an int by truncating the parsed double, so 2.9 gives 2; a non-numeric
	 * or unknown column throws IllegalArgumentException, not SQLException.
	 */
	public int getInt(String columnName)
	{
		int type = getColumnValue(columnName);
		
		if ( type != COLUMN_TYPE_NUMBER )
			throw new IllegalArgumentException("Column ["+columnName+"] in table["+DeJRIResultSet.tableNames[m_tableID]+"] is not a number, it is reported as type["+type+"]");
		
		return (int) m_columnNumberValue;
	}
	
	/**
	 * Returns the text of a string column, or null for the null word; a number such as 12 is not
	 * converted and throws IllegalArgumentException.
	 */
	public String getString(String columnName) throws SQLException
	{
		int type = getColumnValue(columnName);
		
		if ( type != COLUMN_TYPE_STRING )
			throw new IllegalArgumentException("Column ["+columnName+"] in table["+DeJRIResultSet.tableNames[m_tableID]+"] is not a string, it is reported as type["+type+"]");
	
		return m_columnStringValue;
	}
	
	/**
	 * Only the single letter T, in either case, gives true; null, F and also the word true give
	 * false, and a numeric column throws through getString.
	 */
	public boolean getBoolean(String columnName) throws SQLException
	{
		boolean retVal = false;
		
		String value = null;
		
		if ( ( value = getString(columnName)) != null )
			retVal = value.equalsIgnoreCase("T");
		
		return retVal;
	}
	
	/**
	 * Converts the T or F convention into the literal text true or false.
	 */
	public String getBooleanString(String columnName) throws SQLException
	{
		return ( getBoolean(columnName) ? "true" : "false" );
	}	
	
	/**
	 * Advances the cursor and reports whether it now points at a record: the first call moves from
	 * -1 to 0 when the list is non-empty, later calls add one and compare with the current size.
	 */
	public boolean next()
	{	
		boolean retVal = false;
	
		if (m_currentPosition == -1)
		{
		   if (m_list.size() > 0)		
		   {
			   m_currentPosition = 0;
			   retVal = true;
		   }
		}
		else
		{
			// The index keeps growing on each call past the end, so next keeps returning false and
			// no column can be read.
			m_currentPosition++;
			if ( m_currentPosition < m_list.size() )
				retVal = true;
		}
		
		debug("next() returning "+retVal);
		return retVal;
	}

	
	/**
	 * Shared by all instances; prefixes every line with the class name so its output can be told
	 * apart on standard output.
	 */
	static void debug(String s)
	{
		if ( m_debug )
			System.out.println("DeJRIResultSet: "+s);
	}
	
	/**
	 * Prints only while m_debug is set; the stubs that call it then return their fixed default.
	 */
	static void notImplemented(String s)
	{
		if ( m_debug )
		     System.out.println("DeJRIResultSet: " + s + " not implemented.");
	}

	/**
	 * Every member from here on is a stub: the index-based form logs through notImplemented and
	 * returns false, -1, null or nothing, so callers get no data and no exception from them.
	 */
	public boolean absolute(int row) {notImplemented("absolute"); return false;}
	public void afterLast() {notImplemented("afterLast");}
	public void beforeFirst() {notImplemented("beforeFirst");}
	public void cancelRowUpdates() {notImplemented("cancelRowUpdates");}
	public void close() {notImplemented("close");}
	public void clearWarnings() {notImplemented("clearWarnings");}
	public void deleteRow() {notImplemented("deleteRow");}
	public int findColumn(String columnName) {notImplemented("findColumn"); return -1;}
	public boolean first() {notImplemented("first");return false;}
	public Array getArray(int columnIndex) {notImplemented("getArray"); return null;}
	/**
	 * Name-based forms pass -1 to the index-based stub of the same kind, which logs and supplies
	 * the return value; the column name is never looked up.
	 */
	public Array getArray(String columnName) {return DeJRIResultSet.this.getArray(-1);}
	public InputStream getAsciiStream(int columnIndex) {notImplemented("getAsciiStream"); return null;}
	public InputStream getAsciiStream(String columnName) {return DeJRIResultSet.this.getAsciiStream(-1);}
	public BigDecimal getBigDecimal(int columnIndex) {notImplemented("getBigDecimal"); return null;}
	public BigDecimal getBigDecimal(int columnIndex, int scale) {return DeJRIResultSet.this.getBigDecimal(-1);}
	public BigDecimal getBigDecimal(String columnName, int scale) {return DeJRIResultSet.this.getBigDecimal(-1);}
	public BigDecimal getBigDecimal(String columnName) {return DeJRIResultSet.this.getBigDecimal(-1);}
	public InputStream getBinaryStream(int columnIndex) {notImplemented("getBinaryStream");return null;}
	public InputStream getBinaryStream(String columnName) {return DeJRIResultSet.this.getBinaryStream(-1);}
	public Blob getBlob(int columnIndex) {notImplemented("getBlob");return null;}
	public Blob getBlob(String columnName) {return DeJRIResultSet.this.getBlob(-1);}
	/**
	 * Index-based reads are not supported; getBoolean(String) is the working form and reads the
	 * column by name.
	 */
	public boolean getBoolean(int columnIndex) {notImplemented("getBoolean");return false;}
	public byte getByte(int columnIndex) {notImplemented("getByte");return (byte) -1;}
	public byte getByte(String columnName) {return DeJRIResultSet.this.getByte(-1);}
	public byte[] getBytes(int columnIndex) {notImplemented("getBytes");return null;}
	public byte[] getBytes(String columnName) {return DeJRIResultSet.this.getBytes(-1);}
	public Reader getCharacterStream(int columnIndex) {notImplemented("getCharacterStream");return null;}
	public Reader getCharacterStream(String columnName) {return DeJRIResultSet.this.getCharacterStream(-1);}
	public Clob getClob(int columnIndex) {notImplemented("getClob");return null;}
	public Clob getClob(String columnName) {return DeJRIResultSet.this.getClob(-1);}
	public int getConcurrency() {notImplemented("getConcurrency");return -1;}
	public String getCursorName() {notImplemented("getCursorName");return null;}
	public Date getDate(int columnIndex) {notImplemented("getDate");return null;}
	public Date getDate(int columnIndex, Calendar calendar) {return DeJRIResultSet.this.getDate(-1);}
	public Date getDate(String columnName) {return DeJRIResultSet.this.getDate(-1);}
	public Date getDate(String columnName, Calendar calendar) {return DeJRIResultSet.this.getDate(-1);}
	public double getDouble(int columnIndex) {notImplemented("getDouble"); return -1;}
	public double getDouble(String columnName) {return DeJRIResultSet.this.getDouble(-1);}
	public int getFetchDirection() {notImplemented("getFetchDirection"); return -1;}
	public int getFetchSize() {notImplemented("getFetchSize"); return -1;}
	public float getFloat(int columnIndex) {notImplemented("getFloat"); return -1;}
	public float getFloat(String columnName) {return DeJRIResultSet.this.getFloat(-1);}
	/**
	 * Returns -1 without reading anything; use getInt(String), which parses the current record.
	 */
	public int getInt(int columnIndex) {notImplemented("getInt"); return -1;}
	public long getLong(int columnIndex) {notImplemented("getLong"); return -1;}
	public long getLong(String columnName) {return DeJRIResultSet.this.getLong(-1);}
	public ResultSetMetaData getMetaData() {notImplemented("getMetaData"); return null;}
	public Object getObject(int columnIndex) {notImplemented("getObject"); return null;}
	public Object getObject(String columnName) {return DeJRIResultSet.this.getObject(-1);}
	public Object getObject(int columnIndex, Map map) {return DeJRIResultSet.this.getObject(-1);}
	public Object getObject(String columnName, Map map) {return DeJRIResultSet.this.getObject(-1);}
	public Ref getRef(int columnIndex) {notImplemented("getRef"); return null;}
	public Ref getRef(String columnName) {return DeJRIResultSet.this.getRef(-1);}
	public int getRow() {notImplemented("getRow"); return -1;}
	public short getShort(int columnIndex) {notImplemented("getShort"); return -1;}
	public short getShort(String columnName) {return DeJRIResultSet.this.getShort(-1);}
	public Statement getStatement() {notImplemented("getStatement"); return null;}
	/**
	 * Returns null without reading anything; use getString(String), which parses the current
	 * record.
	 */
	public String getString(int columnIndex) {notImplemented("getString"); return null;}
	public Time getTime(int columnIndex) {notImplemented("getTime"); return null;}
	public Time getTime(String columnName) {return DeJRIResultSet.this.getTime(-1);}
	public Time getTime(int columnIndex, Calendar calendar) {return DeJRIResultSet.this.getTime(-1);}
	public Time getTime(String columnName, Calendar calendar) {return DeJRIResultSet.this.getTime(-1);}
	public Timestamp getTimestamp(int columnIndex) {notImplemented("getTimestamp");return null;}
	public Timestamp getTimestamp(String columnName) {return DeJRIResultSet.this.getTimestamp(-1);}
	public Timestamp getTimestamp(int columnIndex, Calendar calendar) {return DeJRIResultSet.this.getTimestamp(-1);}
	public Timestamp getTimestamp(String columnName, Calendar calendar) {return DeJRIResultSet.this.getTimestamp(-1);}
	public int getType() {notImplemented("getType"); return -1;}
	public InputStream getUnicodeStream(int columnIndex) {notImplemented("getUnicodeStream"); return null;}
	public InputStream getUnicodeStream(String columnName) {return DeJRIResultSet.this.getUnicodeStream(-1);}
	public URL getURL(int columnIndex) {notImplemented("getURL"); return null;}
	public URL getURL(String columnName) {return DeJRIResultSet.this.getURL(-1);}
	public SQLWarning getWarnings() {notImplemented("getWarnings"); return null;}
	public void insertRow() {notImplemented("insertRow");}
	public boolean isAfterLast() {notImplemented("isAfterLast");return false;}
	public boolean isBeforeFirst() {notImplemented("isBeforeFirst");return false;}
	public boolean isFirst() {notImplemented("isFirst"); return false;}
	public boolean isLast() {notImplemented("isLast"); return false;}
	public boolean last() {notImplemented("last"); return false;}
	public void moveToCurrentRow() {notImplemented("moveToCurrentRow");}
	public void moveToInsertRow() {notImplemented("moveToInsertRow");}
	public boolean previous() {notImplemented("previous"); return false;}
	public void refreshRow() {notImplemented("refreshRow");}
	public boolean relative(int rows) {notImplemented("relative"); return false;}
	public boolean rowDeleted() {notImplemented("rowDeleted"); return false;}
	public boolean rowInserted() {notImplemented("rowInserted"); return false;}
	public boolean rowUpdated() {notImplemented("rowUpdated"); return false;}
	public void setFetchDirection(int direction) {notImplemented("setFetchDirection");}
	public void setFetchSize(int rows) {notImplemented("setFetchSize");}

	/**
	 * The update methods change nothing: the record strings are only ever read or removed by
	 * select.
	 */
	public void updateArray(int columnIndex, Array value) {notImplemented("updateArray");}
	public void updateArray(String columnName, Array value) {DeJRIResultSet.this.updateArray(-1, value);}
	public void updateAsciiStream(int columnIndex, InputStream stream, int length) {notImplemented("updateAsciiStream");}
	public void updateAsciiStream(String columnName, InputStream stream, int length) {DeJRIResultSet.this.updateAsciiStream(-1, stream, -1);}
	public void updateBigDecimal(int columnIndex, BigDecimal value) {notImplemented("updateBigDecimal");}
	public void updateBigDecimal(String columnName, BigDecimal value) {DeJRIResultSet.this.updateBigDecimal(-1, value);}
	public void updateBinaryStream(int columnIndex, InputStream stream, int length) {notImplemented("updateBinaryStream");}
	public void updateBinaryStream(String columnName, InputStream stream, int length) {DeJRIResultSet.this.updateBinaryStream(-1, stream, -1);}
	public void updateBlob(int columnIndex, Blob value) {notImplemented("updateBlob");}
	public void updateBlob(String columnName, Blob value) {DeJRIResultSet.this.updateBlob(-1, value);}
	public void updateBoolean(int columnIndex, boolean value) {notImplemented("updateBoolean");}
	public void updateBoolean(String columnName, boolean value) {DeJRIResultSet.this.updateBoolean(-1, value);}
	public void updateByte(int columnIndex, byte value) {notImplemented("updateByte");}
	public void updateByte(String columnName, byte value) {DeJRIResultSet.this.updateByte(-1, value);}
	public void updateBytes(int columnIndex, byte[] value) {notImplemented("updateBytes");}
	public void updateBytes(String columnName, byte[] value) {DeJRIResultSet.this.updateBytes(-1, value);}
	public void updateCharacterStream(int columnIndex, Reader reader, int length) {notImplemented("updateCharacterStream");}
	public void updateCharacterStream(String columnName, Reader reader, int length) {DeJRIResultSet.this.updateCharacterStream(-1, reader, -1);}
	public void updateClob(int columnIndex, Clob value) {notImplemented("updateClob");}
	public void updateClob(String columnName, Clob value) {DeJRIResultSet.this.updateClob(-1, value);}
	public void updateDate(int columnIndex, Date value) {notImplemented("updateDate");}
	public void updateDate(String columnName, Date value) {DeJRIResultSet.this.updateDate(-1, value);}
	public void updateDouble(int columnIndex, double value) {notImplemented("updateDouble");}
	public void updateDouble(String columnName, double value) {DeJRIResultSet.this.updateDouble(-1, value);}
	public void updateFloat(int columnIndex, float value) {notImplemented("updateFloat");}
	public void updateFloat(String columnName, float value) {DeJRIResultSet.this.updateFloat(-1, value);}
	public void updateInt(int columnIndex, int value) {notImplemented("updateInt");}
	public void updateInt(String columnName, int value) {DeJRIResultSet.this.updateInt(-1, value);}
	public void updateLong(int columnIndex, long value) {notImplemented("updateLong");}
	public void updateLong(String columnName, long value) {DeJRIResultSet.this.updateLong(-1, value);}
	public void updateNull(int columnIndex) {notImplemented("updateNull");}
	public void updateNull(String columnName) {DeJRIResultSet.this.updateNull(-1);}
	public void updateObject(int columnIndex, Object value) {notImplemented("updateObject");}
	public void updateObject(int columnIndex, Object value, int scale) {DeJRIResultSet.this.updateObject(-1, value);}
	public void updateObject(String columnName, Object value, int scale) {DeJRIResultSet.this.updateObject(-1, value);}
	public void updateObject(String columnName, Object value) {DeJRIResultSet.this.updateObject(-1, value);}
	public void updateRef(int columnIndex, Ref value) {notImplemented("updateRef");}
	public void updateRef(String columnName, Ref value) {DeJRIResultSet.this.updateRef(-1, value);}
	public void updateRow() {notImplemented("updateRow");}
	public void updateShort(int columnIndex, short value) {notImplemented("updateShort");}
	public void updateShort(String columnName, short value) {DeJRIResultSet.this.updateShort(-1, value);}
	public void updateString(int columnIndex, String value) {notImplemented("updateString");}
	public void updateString(String columnName, String value) {DeJRIResultSet.this.updateString(-1, value);}
	public void updateTime(int columnIndex, Time value) {notImplemented("updateTime");}
	public void updateTime(String columnName, Time value) {DeJRIResultSet.this.updateTime(-1, value);}
	public void updateTimestamp(int columnIndex, Timestamp value) {notImplemented("updateTimestamp");}
	public void updateTimestamp(String columnName, Timestamp value) {DeJRIResultSet.this.updateTimestamp(-1, value);}
	/**
	 * Null values are not tracked here; a caller tells a null column apart by getString returning
	 * null.
	 */
	public boolean wasNull() {notImplemented("wasNull"); return false;} 

	/**
	 * The members that later JDBC versions added to ResultSet are placeholders too.
	 */
	public <T> T unwrap(Class<T> iface) {notImplemented("unwrap"); return null;}
	public boolean isWrapperFor(Class<?> iface) {notImplemented("isWrapperFor"); return false;}
	public <T> T getObject(int columnIndex, Class<T> type) {notImplemented("getObject"); return null;}
	/**
	 * Forwards to the index-based stub with -1, so the requested type is not used and the result
	 * is null.
	 */
	public <T> T getObject(String columnName, Class<T> type) {return DeJRIResultSet.this.getObject(-1, type);}
	public int getHoldability() {notImplemented("getHoldability"); return -1;}
	public boolean isClosed() {notImplemented("isClosed"); return false;}
	public RowId getRowId(int columnIndex) {notImplemented("getRowId"); return null;}
	public RowId getRowId(String columnName) {return DeJRIResultSet.this.getRowId(-1);}
	public void updateRowId(int columnIndex, RowId value) {notImplemented("updateRowId");}
	public void updateRowId(String columnName, RowId value) {DeJRIResultSet.this.updateRowId(-1, value);}
	public String getNString(int columnIndex) {notImplemented("getNString"); return null;}
	public String getNString(String columnName) {return DeJRIResultSet.this.getNString(-1);}
	public void updateNString(int columnIndex, String value) {notImplemented("updateNString");}
	public void updateNString(String columnName, String value) {DeJRIResultSet.this.updateNString(-1, value);}
	public Reader getNCharacterStream(int columnIndex) {notImplemented("getNCharacterStream"); return null;}
	public Reader getNCharacterStream(String columnName) {return DeJRIResultSet.this.getNCharacterStream(-1);}
	public void updateNCharacterStream(int columnIndex, Reader reader, long length) {notImplemented("updateNCharacterStream");}
	public void updateNCharacterStream(String columnName, Reader reader, long length) {DeJRIResultSet.this.updateNCharacterStream(-1, reader, -1);}
	public void updateNCharacterStream(int columnIndex, Reader reader) {notImplemented("updateNCharacterStream");}
	public void updateNCharacterStream(String columnName, Reader reader) {DeJRIResultSet.this.updateNCharacterStream(-1, reader);}
	public NClob getNClob(int columnIndex) {notImplemented("getNClob"); return null;}
	public NClob getNClob(String columnName) {return DeJRIResultSet.this.getNClob(-1);}
	public void updateNClob(int columnIndex, NClob value) {notImplemented("updateNClob");}
	public void updateNClob(String columnName, NClob value) {DeJRIResultSet.this.updateNClob(-1, value);}
	public void updateNClob(int columnIndex, Reader reader, long length) {notImplemented("updateNClob");}
	public void updateNClob(String columnName, Reader reader, long length) {DeJRIResultSet.this.updateNClob(-1, reader, -1);}
	public void updateNClob(int columnIndex, Reader reader) {notImplemented("updateNClob");}
	public void updateNClob(String columnName, Reader reader) {DeJRIResultSet.this.updateNClob(-1, reader);}
	public SQLXML getSQLXML(int columnIndex) {notImplemented("getSQLXML"); return null;}
	public SQLXML getSQLXML(String columnName) {return DeJRIResultSet.this.getSQLXML(-1);}
	public void updateSQLXML(int columnIndex, SQLXML value) {notImplemented("updateSQLXML");}
	public void updateSQLXML(String columnName, SQLXML value) {DeJRIResultSet.this.updateSQLXML(-1, value);}
	public void updateAsciiStream(int columnIndex, InputStream stream, long length) {notImplemented("updateAsciiStream");}
	public void updateAsciiStream(String columnName, InputStream stream, long length) {DeJRIResultSet.this.updateAsciiStream(-1, stream, -1);}
	public void updateAsciiStream(int columnIndex, InputStream stream) {notImplemented("updateAsciiStream");}
	public void updateAsciiStream(String columnName, InputStream stream) {DeJRIResultSet.this.updateAsciiStream(-1, stream);}
	public void updateBinaryStream(int columnIndex, InputStream stream, long length) {notImplemented("updateBinaryStream");}
	public void updateBinaryStream(String columnName, InputStream stream, long length) {DeJRIResultSet.this.updateBinaryStream(-1, stream, -1);}
	public void updateBinaryStream(int columnIndex, InputStream stream) {notImplemented("updateBinaryStream");}
	public void updateBinaryStream(String columnName, InputStream stream) {DeJRIResultSet.this.updateBinaryStream(-1, stream);}
	public void updateCharacterStream(int columnIndex, Reader reader, long length) {notImplemented("updateCharacterStream");}
	public void updateCharacterStream(String columnName, Reader reader, long length) {DeJRIResultSet.this.updateCharacterStream(-1, reader, -1);}
	public void updateCharacterStream(int columnIndex, Reader reader) {notImplemented("updateCharacterStream");}
	public void updateCharacterStream(String columnName, Reader reader) {DeJRIResultSet.this.updateCharacterStream(-1, reader);}
	public void updateBlob(int columnIndex, InputStream stream, long length) {notImplemented("updateBlob");}
	public void updateBlob(String columnName, InputStream stream, long length) {DeJRIResultSet.this.updateBlob(-1, stream, -1);}
	public void updateBlob(int columnIndex, InputStream stream) {notImplemented("updateBlob");}
	public void updateBlob(String columnName, InputStream stream) {DeJRIResultSet.this.updateBlob(-1, stream);}
	public void updateClob(int columnIndex, Reader reader, long length) {notImplemented("updateClob");}
	public void updateClob(String columnName, Reader reader, long length) {DeJRIResultSet.this.updateClob(-1, reader, -1);}
	public void updateClob(int columnIndex, Reader reader) {notImplemented("updateClob");}
	public void updateClob(String columnName, Reader reader) {DeJRIResultSet.this.updateClob(-1, reader);}

	
}

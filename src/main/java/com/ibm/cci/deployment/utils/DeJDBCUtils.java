/*
 * Opens the embedded Cloudscape deployment database over JDBC, prints each table's column layout
 * as a text table, and shuts the database down again. main drives the flow: openDatabase, then the
 * APP schema's table list from DatabaseMetaData, then dumpTable for each table, then
 * closeDatabase. dumpTable and displayResultSet both turn their data into an array of string
 * lists, one list per column with the header first, and pass it to displayTabularData for
 * printing. Failures are caught at each step and reported through errorPrint, which walks chained
 * SQLExceptions.
 */
package com.ibm.cci.deployment.utils;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * this class contains static JDBC helper code for inspecting the deployment database
 */
public class DeJDBCUtils {

    /**
     * Padding strings indexed by length, so spaces[n] is exactly n blanks for n from 0 to 23;
     * displayTabularData depends on this and uses the last entry repeatedly for wider gaps.
     */
    static final String[] spaces = {
        "",
        " ",
        "  ",
        "   ",
        "    ",
        "     ",
        "      ",
        "       ",
        "        ",
        "         ",
        "          ",
        "           ",
        "            ",
        "             ",
        "              ",
        "               ",
        "                ",
        "                 ",
        "                  ",
        "                   ",
        "                    ",
        "                     ",
        "                      ",
        "                       "};

    /**
     * Returns a connection to DeploymentDB, or null if anything fails, because every Throwable is
     * caught and only printed.
     */
    public static Connection openDatabase() {
        Connection con = null;
        try {

            System.setProperty("db2j.system.home", "C:\\auim\\Unity\\Unity.cci\\ref.cci\\cloudscape");
            
            // Loading and instantiating the driver class registers it with DriverManager, so the
            // db2j URL below can be resolved.
            Class.forName("com.ibm.db2j.jdbc.DB2jDriver").newInstance();

            System.out.println("Loaded the Cloudscape JDBC driver.");

            con = DriverManager.getConnection("jdbc:db2j:DeploymentDB");
            System.out.println("Connected to the database");
        } catch (Throwable e) {
            System.out.println("exception caught:");
            errorPrint(e);
        }
        return con;
    }

    /**
     * Closes the connection, then shuts the whole embedded engine down through the shutdown URL.
     * The code treats an SQLException as the normal outcome, so it returns true when one was
     * raised and false when the shutdown call returned without one.
     */
    public static boolean closeDatabase(Connection con) {
        boolean gotSQLExc = false;
        try {
            con.close();
            DriverManager.getConnection("jdbc:db2j:;shutdown=true");
        } catch (SQLException se) {
            gotSQLExc = true;
        }

        if (!gotSQLExc) {
            System.out.println("Database did not shut down normally");
        } else {
            System.out.println("Database shut down normally");
        }
        return gotSQLExc;
    }

    /**
     * Prints lists of strings as an aligned text table. Each array element is one column, and
     * element 0 of each list is its header, so row 0 is the header line, followed by a dashed
     * border and then the data rows numbered from 1. Every entry must be a String, because each
     * one is cast and measured.
     */
    public static void displayTabularData(ArrayList[] columns) {
        int columnCount = columns.length;

        // figure out what the maximum width of each column is so we can evenly space each column
        // also figure out how many rows are in the table
        int[] columnWidths = new int[columnCount];
        int rowCount = 0;
        for (int columnNum = 0; columnNum < columnCount; columnNum++) {
            columnWidths[columnNum] = 0;
            ArrayList column = columns[columnNum];
            rowCount = column.size(); // this assumes that all columns have the same size (which they should!)
            for (int rowNum = 0; rowNum < column.size(); rowNum++) {
                String data = (String)column.get(rowNum);
                if (data.length() > columnWidths[columnNum]) {
                    columnWidths[columnNum] = data.length();
                }
            }
        }

        System.out.println();

        // create buffer that is large enough for 80 char screen
        StringBuffer buffer = new StringBuffer(80);

        // separator string
        String separator = " | ";

        // write the data for every row to System.out
        for (int rowNum = 0; rowNum < rowCount; rowNum++) {
            // The same buffer is reused for every printed line, so it is emptied first.
            buffer.delete(0, buffer.length());

            // if this is the second row then draw the border between the column headers
            // and everything else
            if (rowNum == 1) {
                // Each column's border segment is its width plus two dashes followed by '+'; a
                // column 5 wide gets 7 dashes and a '+'.
                buffer.append("---+");
                for (int columnNum = 0; columnNum < columnCount; columnNum++) {
                    buffer.append('-');
                    int i = columnWidths[columnNum];
                    while (i > 0) {
                        buffer.append('-');
                        i--;
                    }
                    buffer.append("-+");
                }
                System.out.println(buffer);
                buffer.delete(0, buffer.length());
            }

            // add the row numbers
            String rowNum_str = Integer.toString(rowNum);
            // Row numbers are padded to two characters, so 7 becomes " 7" while 12 stays as it is;
            // from 100 onward the prefix grows by one character.
            if (rowNum_str.length() < 2) {
                buffer.append(' ');
            }
            buffer.append(rowNum_str);
            buffer.append(separator);

            // spit out the actual data for this row
            for (int columnNum = 0; columnNum < columnCount; columnNum++) {
                String data = (String)columns[columnNum].get(rowNum);
                // difference is the padding needed to reach the column width; a value of length 3
                // in a column 8 wide needs 5 spaces.
                int difference = columnWidths[columnNum] - data.length();

                buffer.append(data);
                // Gaps wider than the table allows are filled 23 spaces at a time: a difference of
                // 30 takes one 23-space chunk, leaving 7, which spaces[7] then covers.
                while (difference >= spaces.length) {
                    difference -= (spaces.length - 1);
                    buffer.append(spaces[spaces.length - 1]);
                }
                buffer.append(spaces[difference]);
                buffer.append(separator);
            }
            System.out.println(buffer);
        }
        System.out.println();
        System.out.println();
    }

    /**
     * Reads the result set forward to its end and prints every row, with the metadata's column
     * names as the header row. Values are read with getString, and any failure is printed instead
     * of thrown.
     */
    public static void displayResultSet(ResultSet resultSet) {
        try {
            ResultSetMetaData metaData = resultSet.getMetaData();
            int columnCount = metaData.getColumnCount();
            ArrayList[] columns = new ArrayList[columnCount];

            for (int i=1; i<=columnCount; i++) {
                String columnName = metaData.getColumnName(i);
                System.out.println("Column " + i + " is named " + columnName);

                ArrayList column = new ArrayList();
                column.add(columnName);
                columns[i-1] = column;
            }

            while (resultSet.next()) {
                for (int i=1; i<=columnCount; i++) {
                    columns[i-1].add(resultSet.getString(i));
                }
            }

            displayTabularData(columns);
        } catch (Throwable e) {
            System.out.println("exception thrown:");
            errorPrint(e);
        }
    }

    /**
     * Prints one line per table column, giving its name, key role, SQL type name, display size and
     * nullability. These details come from the metadata of a select * query whose rows are never
     * read, while key roles come from the DatabaseMetaData primary key and imported key lists.
     */
    public static void dumpTable(String tableName, Connection con, DatabaseMetaData metaData) {
        System.out.println("Dumping table: " + tableName);
        // isNullable returns one of the three ResultSetMetaData constants 0, 1 or 2, so the result
        // indexes this array directly.
        String[] nullableLabels = new String[3];
        nullableLabels[ResultSetMetaData.columnNoNulls] = "False";
        nullableLabels[ResultSetMetaData.columnNullable] = "True";
        nullableLabels[ResultSetMetaData.columnNullableUnknown] = "Unknown";

        try {
            Statement smt = con.createStatement();
            ResultSet resultSet = smt.executeQuery("select * from " + tableName);
            ResultSetMetaData rowMetaData = resultSet.getMetaData();

            // we are only doing primary and foreign keys
            int columnCount = rowMetaData.getColumnCount();

            ArrayList names = new ArrayList(columnCount);
            ArrayList keys = new ArrayList(columnCount);
            ArrayList types = new ArrayList(columnCount);
            ArrayList dispSizes = new ArrayList(columnCount);
            ArrayList nullables = new ArrayList(columnCount);

            // Index 0 of each list is the header, so JDBC column i lands at index i in every list,
            // and the key loops below search from 1.
            names.add("Name");
            keys.add("Key");
            types.add("Type");
            dispSizes.add("Size");
            nullables.add("Nullable");
            for (int i=1; i<=columnCount; i++) {
                names.add(rowMetaData.getColumnName(i));
                types.add(rowMetaData.getColumnTypeName(i));
                dispSizes.add(Integer.toString(rowMetaData.getColumnDisplaySize(i)));
                nullables.add(nullableLabels[rowMetaData.isNullable(i)]);

                // A single space marks a column with no key role yet; the foreign key pass tests
                // for exactly this value.
                keys.add(" ");
            }

            ResultSet keysResultSet = metaData.getPrimaryKeys(null, null, tableName);
            while (keysResultSet.next()) {
                String name = keysResultSet.getString("COLUMN_NAME");

                for (int i=1; i<=columnCount; i++) {
                    if (((String)names.get(i)).equals(name)) {
                        keys.set(i, "Pri");
                        break;
                    }
                }
            }

            keysResultSet.close();
            // Each imported key column is marked For, or combined with an earlier mark: Pri
            // becomes P/F, For becomes F/F, and any other mark becomes ?/F. A column in the
            // primary key and in two foreign keys therefore goes Pri, then P/F, then ?/F.
            keysResultSet = metaData.getImportedKeys(null, null, tableName);
            while (keysResultSet.next()) {
                String name = keysResultSet.getString("FKCOLUMN_NAME");

                for (int i=1; i<=columnCount; i++) {
                    if (((String)names.get(i)).equals(name)) {
                        String oldValue = null;
                        String newValue = null;
                        if (!(oldValue = ((String)keys.get(i))).equals(" ")) {
                            if (oldValue.equals("Pri")) {
                                newValue = "P/F";
                            } else if (oldValue.equals("For")) {
                                newValue = "F/F";
                            } else {
                                newValue = "?/F";
                            }
                        } else {
                            newValue = "For";
                        }
                        
                        keys.set(i, newValue);
                        break;
                    }
                }
            }

            ArrayList[] columns = new ArrayList[5];
            columns[0] = names;
            columns[1] = keys;
            columns[2] = types;
            columns[3] = dispSizes;
            columns[4] = nullables;

            // Closing the statement closes its result set too.
            keysResultSet.close();
            smt.close();
            displayTabularData(columns);
        } catch (Throwable e) {
            System.out.println("exception thrown:");
            errorPrint(e);
        }
    }

    /**
     * Dumps every table in the APP schema. If openDatabase returned null, getMetaData throws, and
     * the catch below exits with status 1.
     */
    public static void main ( String[] args ) {

        Connection con = openDatabase();
        ArrayList tableNames = null;
        DatabaseMetaData metaData = null;
        try {
            metaData = con.getMetaData();
            ResultSet resultSet = metaData.getTables(null, "APP", null, null);

            tableNames = new ArrayList(10);
            while (resultSet.next()) {
                tableNames.add(resultSet.getString("TABLE_NAME"));
            }
        } catch (Throwable e) {
            System.out.println("exception caught");
            errorPrint(e);
            // Without the table names there is nothing to dump; the status tells of the failure.
            System.exit(1);
        }

        tableNames.trimToSize();
        for (int i=0; i<tableNames.size(); i++) {
            dumpTable((String)tableNames.get(i), con, metaData);
        }

        closeDatabase(con);

    }

    /**
     * Prints SQLExceptions with their whole chain through SQLExceptionPrint, and prints any other
     * Throwable as a stack trace.
     */
    static void errorPrint(Throwable e) {
        if (e instanceof SQLException) {
            System.out.println("SQLException occured.");
            SQLExceptionPrint((SQLException)e);
        } else {
            System.out.println("A non SQL error occured.");
            e.printStackTrace();
        }
    } //end of errorPrint

    /**
     * Follows getNextException until it returns null, so every chained exception is printed with
     * its SQL state, vendor error code, message and stack trace.
     */
    static void SQLExceptionPrint(SQLException sqle) {
        while (sqle != null) {
            System.out.println("\n---SQLException Caught---\n");
            System.out.println("SQLState:   " + (sqle.getSQLState()));
            System.out.println("Severity: " + (sqle.getErrorCode()));
            System.out.println("Message:  " + (sqle.getMessage()));
            sqle.printStackTrace();
            sqle = sqle.getNextException();
        }
    }

    /**
     * Reads a flag column as a Boolean: null when the column is SQL NULL, TRUE only for "T" or
     * "t", and FALSE for any other text.
     */
    public static Boolean getBoolean(ResultSet resultSet, String columnName) throws SQLException {
        Boolean returnVal = null;

        String value = null;
        if ((value = resultSet.getString(columnName)) == null) {
            returnVal = null;
        } else {
            returnVal = new Boolean(value.equalsIgnoreCase("T"));
        }

        return returnVal;
    }

    /**
     * Maps getBoolean's result to "true", "false" or null, so a NULL column stays distinct from
     * false.
     */
    public static String getBooleanString(ResultSet resultSet, String columnName) throws SQLException {
        String returnVal = null;
        Boolean value = getBoolean(resultSet, columnName);

        if (value == null) {
            returnVal = null;
        } else if (value.booleanValue()) {
            returnVal = "true";
        } else {
            returnVal = "false";
        }
        
        return returnVal;
    }
}

/*
 * Stand-in for the Cloudscape JDBC driver that DeJDBCUtils.openDatabase loads; that driver cannot
 * be had here. It hands every jdbc:db2j: URL on to Apache Derby's embedded driver as jdbc:derby:
 * with the same rest, and copies db2j.system.home to derby.system.home before Derby boots.
 */
package com.ibm.db2j.jdbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class DB2jDriver implements Driver
{
    private static final String PREFIX = "jdbc:db2j:";

    static
    {
        try
        {
            DriverManager.registerDriver(new DB2jDriver());
        }
        catch (SQLException e)
        {
            throw new ExceptionInInitializerError(e);
        }
    }

    public boolean acceptsURL(String url)
    {
        return url != null && url.startsWith(PREFIX);
    }

    public Connection connect(String url, Properties info) throws SQLException
    {
        if (!acceptsURL(url))
            return null;
        String home = System.getProperty("db2j.system.home");
        if (home != null)
            System.setProperty("derby.system.home", home);
        return DriverManager.getConnection("jdbc:derby:" + url.substring(PREFIX.length()), info);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
    {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion()
    {
        return 5;
    }

    public int getMinorVersion()
    {
        return 1;
    }

    public boolean jdbcCompliant()
    {
        return true;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException
    {
        throw new SQLFeatureNotSupportedException();
    }
}

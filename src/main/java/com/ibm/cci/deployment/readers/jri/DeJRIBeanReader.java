package com.ibm.cci.deployment.readers.jri;

import com.ibm.cci.deployment.DeDeploymentException;
import com.ibm.cci.deployment.DeTrace;
import com.ibm.cci.deployment.beans.DeModuleBean;
import com.ibm.cci.deployment.beans.DeProductBean;
import com.ibm.cci.deployment.readers.IDeBeanReader;
import com.ibm.cci.deployment.readers.jdbc.DeJDBCBeanReader;
import com.ibm.cci.deployment.utils.DeJRIResultSet;
import com.ibm.registry.NodeNotFoundException;
import com.ibm.registry.Registry;
import com.ibm.registry.RegistryException;
import com.ibm.registry.RegistryNode;

import java.sql.ResultSet;
import java.util.StringTokenizer;

/**
 * A bean reader built on the JDBC implementation of the IDeBeanReader interface that loads its tables from the registry.
 * NOTE:  The getModuleBeansForProduct method is not implemented, will throw an IllegalArgumentException.
 *
 */
public class DeJRIBeanReader
    extends DeJDBCBeanReader
    implements IDeBeanReader
{

    /**
     * Every table is read from the registry node at this base plus "/" plus the table name, under
     * the "User" root, e.g. table "x" is read from "com/ibm/cci/x".
     */
    static final String REGISTRY_NODE_BASE = "com/ibm/cci";
    private Registry theRegistry = null;
    private RegistryNode theRegistryRoot = null;

    /**
     * Turns DeTrace output on and sends it to System.out. Registry errors are caught and printed
     * rather than thrown, so construction always completes; if the lookup fails, theRegistryRoot
     * stays null.
     */
    public DeJRIBeanReader()
  	{
  	    System.out.println("REGISTRY READER INIT");
  	    initializeCache();
  	    DeTrace.setTraceOn(true);
  	    DeTrace.setDiagnosticTraceEnabled(true);
  	    DeTrace.setWarningTraceEnabled(true);
  	    try
  	    {
  		    DeTrace.setOutputStream(System.out);
  
  		    DeTrace.logInformation("Info test");
  		    DeTrace.logDiagnostic("Diagnostic test");
  
	        System.out.println("Getting instance!");
	  	    theRegistry = Registry.getInstance();
  		    System.out.println("Got Registry instance!");
	  	    theRegistryRoot = theRegistry.getRoot("User");
  	    }
  	    catch (RegistryException e)
  	    {
  	        e.printStackTrace();
  	    }
  	    catch (Exception e)
  	    {
  	        e.printStackTrace();
  	    }
    }


    /**
     * Not supported in the JRI environment.
     *
     * @throws IllegalArgumentException always
     */
    public synchronized DeModuleBean[] getModuleBeansForProduct( String stereotype, String productID )
    throws DeDeploymentException
    {
      // IllegalArgumentException is unchecked, so it reaches callers even though only
      // DeDeploymentException is declared.
      throw new IllegalArgumentException("getModuleBeansForProduct is not supported in the JRI environment");
   }



    /**
     * Execute a query.    This version of the doQuery routine allows the where clause to contain the logical 'and' operator,
     * the '=' ( but NOT '<' or '>' ) operator, and 'is null'.
     *
     * @param query Query specification, of the form:
     * "select * from <table> where <column1> = <value1> and <column2> = <value2> ..."
     *
     * @return DeJRIResultSet holding the results of the query
     */
    protected ResultSet doQuery( String query)
    throws DeDeploymentException
    {
  	  System.out.println("doQuery for JRI -- [" + query + "]");

      //for now, just print out the query parameters
      StringTokenizer printTok = new StringTokenizer(query);
      while (printTok.hasMoreTokens())
      {
        System.out.println(printTok.nextToken());
      }


      // Verify that we begin with 'select'
      StringTokenizer  st = new StringTokenizer( query);
      if (!st.hasMoreTokens())
        throw new IllegalArgumentException("Query Error: Query [" +  query + "] has no tokens");

      String token = st.nextToken();
      if (!token.equalsIgnoreCase("select"))
        throw new IllegalArgumentException("Query Error: Query [" +  query + "] First token in query string [" + token + "] is not 'select'");

      // next token is either '*' or 'columnName' if this is really SQL.  It is skipped without being checked
      if (!st.hasMoreTokens())
        throw new IllegalArgumentException("Query Error: Query [" +  query + "] Query string ends after 'select'");

      // The column list is not checked, so "select name from t" returns the same data as "select *
      // from t".
      st.nextToken();

      // next token must be 'from'
      if (!st.hasMoreTokens())
        throw new IllegalArgumentException("Query Error: Query [" +  query + "] Query string ends before finding 'from' keyword");

      token = st.nextToken();
      if (!token.equalsIgnoreCase("from"))
        throw new IllegalArgumentException("Query Error: Query [" +  query + "] 'from' keyword not found");


      // next token is a table name
     if (!st.hasMoreTokens())
        throw new IllegalArgumentException("Query Error: Query [" +  query + "] table specification not found");

      String tableName = st.nextToken();
  	  // The table is loaded before the where clause is parsed, so a malformed where clause is only
  	  // reported after the registry has been read.
  	  DeJRIResultSet results = loadTableFromRegistry(tableName);

      if (!st.hasMoreTokens())
        //select * from <table>
        return results;

      // At this point, we need the key word 'where'
      token = st.nextToken();
      if (!token.equalsIgnoreCase("where"))
        throw new IllegalArgumentException("Query Error: Query [" +  query + "] 'where' keyword not found");

      // Treat each 'and' separated expression as a column-value query
      boolean didAnd = true;

      // Each condition is applied in turn to the same result set. Only "and" may join conditions,
      // with no "or" or parentheses. A trailing "and" with nothing after it is rejected at the top
      // of the loop.
      while (didAnd)
      {
        // At this point, we need a column Name
        if (!st.hasMoreTokens()) {
          throw new IllegalArgumentException("Query Error: Query [" +  query + "] token not found after 'where' or 'and' keyword");
        }
        token = st.nextToken();

        // At this point we need a logic operator
        String op;
        if (!st.hasMoreTokens()) {
          throw new IllegalArgumentException("Query Error: Query [" +  query + "] token not found after 'where column' or 'and column' phrase");
        }
        op  = st.nextToken();
        if ( op.equalsIgnoreCase("="))
        {
          // At this point, we need a table value
          String  value;
          if (!st.hasMoreTokens())
          {
            throw new IllegalArgumentException("Query Error: Query [" +  query + "] column value not found after '=' operator");
          }

          value = st.nextToken();
          if (value.startsWith("'") && value.endsWith("'"))
    	  {
            // The outer quotes are stripped: 'abc' selects with "abc".
            results.select(token, value.substring(1, value.length()-1));
      	  }
    
          else
          {
            try
      		{
              // An unquoted value must parse as an int, e.g. 42 selects with the integer 42; 4.2
              // or a value beyond int range is rejected.
              results.select(token,Integer.parseInt(value));
            }
      		catch (NumberFormatException e)
      		{
              throw new IllegalArgumentException("Query Error: Query [" + query + "] columnValue [" + value + "] after '=' operator is not quoted and is not an integer.");
            }
          }
        }
        else if ( op.equalsIgnoreCase("is"))
        {
           // At this point, we need a table value of 'null'
           String  value;
           if (!st.hasMoreTokens())
           {
              throw new IllegalArgumentException("Query Error: Query [" +  query + "] column value not found after 'is' operator");
           }
  
           value = st.nextToken();
           if (value.equalsIgnoreCase("null"))
           {
              // The value is passed as written, so "NULL" and "null" reach select with different
              // case.
              results.select(token, value);
           }
           else
           {
              throw new IllegalArgumentException("Query Error: Query [" +  query + "] column value of null expected after 'is' operator. [" + value + "] found instead");
           }
        }
        else
        {
          throw new IllegalArgumentException("Query Error: Query [" +  query + "] selection operator '=' or 'is' not found [" + op + "] found instead.");
        }

        // See if we're done or if there's an 'and'
        didAnd = false;
        if (st.hasMoreTokens())
        {
          token = st.nextToken();
          if (token.equalsIgnoreCase("and")) {
            didAnd = true;
          }
          else {
            throw new IllegalArgumentException("Query Error: Query [" +  query + "] 'and' keyword expected [" + token + "] found instead.");
          }
        }

      }
      return results;
    }
	
	/**
	 * Build a result set from the attribute values of the registry node for the given table.
	 * A missing node yields an empty result set; other registry errors yield null.
	 */
	public DeJRIResultSet loadTableFromRegistry(String nodeName)
	{
			DeJRIResultSet results = null;
			// The table ID is looked up before the registry access, so it is available for the
			// empty result in the not-found branch.
			int tableID = DeJRIResultSet.getTableID(nodeName);
			try
  			{
			    RegistryNode node = theRegistryRoot.getNode(
						                REGISTRY_NODE_BASE + "/" + nodeName);
			
			    String[] attribNames = node.getAttributes();
			    String[] attribVals = new String[attribNames.length];
			    
			    // Only the values are kept, in the order getAttributes returns them; the attribute
			    // names are not passed to the result set.
			    for (int i = 0; i < attribNames.length; i++)
			    {
			        attribVals[i] = node.getValue(attribNames[i]);
			    }
			    
				results = new DeJRIResultSet(tableID, attribVals);
			}
			catch (NodeNotFoundException e)
			{
			    // A missing node is treated as an empty table, not an error.
			    System.out.println("Registry node not found when loading table from registry: " + e);
			    String[] attribVals = new String[0];
    			results = new DeJRIResultSet(tableID, attribVals);
			}
  			catch (RegistryException e)
  			{
  			    // Other registry failures leave results null, and null is returned.
  			    System.out.println("exception when loading table from registry: " + e);
  			}
  			
  			return results;
	}


    	/**
    	 * Prints every product bean read through the registry-backed queries. Catching Throwable
    	 * makes any failure, including unchecked query errors, print instead of ending the run
    	 * with an uncaught exception.
    	 */
    	public static void main(String[] args)
        {
            System.out.println("In DeJRIBeanReader.main");
            DeJRIBeanReader thisInstance = new DeJRIBeanReader();
    
            try
            {
                DeProductBean[] productBeans = thisInstance.getProductBeans();
                for (int i = 0; i < productBeans.length; i++)
                {
                    System.out.println("==============PRODUCT BEAN #"+i );
                    System.out.println(productBeans[i].toXML());
                }
            }
            catch (Throwable t)
            {
                System.out.println("exception caught during getProductBeans()" + t);
    	    	t.printStackTrace();
            }
        }
	
}

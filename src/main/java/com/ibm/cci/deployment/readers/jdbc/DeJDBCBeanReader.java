package com.ibm.cci.deployment.readers.jdbc;

import com.ibm.cci.deployment.DeDeploymentException;
import com.ibm.cci.deployment.beans.DeComponentRefBean;
import com.ibm.cci.deployment.beans.DeConnectionTypeBean;
import com.ibm.cci.deployment.beans.DeExtensionBean;
import com.ibm.cci.deployment.beans.DeModuleBean;
import com.ibm.cci.deployment.beans.DePackageInfo;
import com.ibm.cci.deployment.beans.DeProductBean;
import com.ibm.cci.deployment.beans.DeResourceTypeBean;
import com.ibm.cci.deployment.beans.DeSecurityRoleBean;
import com.ibm.cci.deployment.beans.DeTaskBean;
import com.ibm.cci.deployment.beans.DeTaskGroupBean;
import com.ibm.cci.deployment.beans.DeTaskProviderBean;
import com.ibm.cci.deployment.beans.DeUtilRefBean;
import com.ibm.cci.deployment.decl.DeAbstractDisplayableDecl;
import com.ibm.cci.deployment.decl.DeAuthConstraintDecl;
import com.ibm.cci.deployment.decl.DeColumnDecl;
import com.ibm.cci.deployment.decl.DeComponentRefDecl;
import com.ibm.cci.deployment.decl.DeConfigParameterDecl;
import com.ibm.cci.deployment.decl.DeConnectionTypeDecl;
import com.ibm.cci.deployment.decl.DeDisplayInfoDecl;
import com.ibm.cci.deployment.decl.DeExtensionDecl;
import com.ibm.cci.deployment.decl.DeExtensionParameterDecl;
import com.ibm.cci.deployment.decl.DeHelpInfoDecl;
import com.ibm.cci.deployment.decl.DeInputParameterDecl;
import com.ibm.cci.deployment.decl.DeLoginConnectivityDecl;
import com.ibm.cci.deployment.decl.DeModuleDecl;
import com.ibm.cci.deployment.decl.DeOperationDecl;
import com.ibm.cci.deployment.decl.DeOutputParameterDecl;
import com.ibm.cci.deployment.decl.DePackageDecl;
import com.ibm.cci.deployment.decl.DeParameterDecl;
import com.ibm.cci.deployment.decl.DeProductDecl;
import com.ibm.cci.deployment.decl.DeResourceTypeDecl;
import com.ibm.cci.deployment.decl.DeSecurityRoleDecl;
import com.ibm.cci.deployment.decl.DeTaskDecl;
import com.ibm.cci.deployment.decl.DeTaskGroupDecl;
import com.ibm.cci.deployment.decl.DeTaskProviderDecl;
import com.ibm.cci.deployment.decl.DeUtilRefDecl;
import com.ibm.cci.deployment.readers.IDeBeanReader;
import com.ibm.cci.deployment.utils.DeJDBCUtils;
import com.ibm.cci.deployment.utils.DeTraceImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads deployment declarations from a deployment database using JDBC and converts them into objects that describe metadata.
 * <p>
 * The deployment database that this object will use is specified by the JDBC Connection object that is used to create this object.
 * 
 */
public class DeJDBCBeanReader implements IDeBeanReader {
	
	private Connection theConnection;
	private Statement theStatement;

	protected HashMap theHashMap = null;

	static final String CACHE_KEY_SEPARATOR = "::";
	private DeTraceImpl theTrace;

/**
 * Leaves the connection and cache null; a subclass using this must set them up, including
 * initializeCache, before any lookup.
 */
protected DeJDBCBeanReader() {
}
/**
 * This constructor takes a single Connection object and uses it as the single database that 
 * will be used (read from) to load the declarations associated with the key. 
 * @param aConnection java.sql.Connection
 */
public DeJDBCBeanReader (Connection aConnection) {

	// The cache is created here and lives as long as the reader; nothing in this class removes
	// entries, so later database changes are not seen for keys already cached.
	if (aConnection == null) throw new IllegalArgumentException ("connection cannot be null");
	theConnection = aConnection;
	initializeCache();
}

/**
 * Until this is called, theTrace is null and all cache, query and exception tracing is skipped.
 */
public void setTraceInstance(Object aBeanInstance) throws DeDeploymentException {
	if (aBeanInstance == null) throw new IllegalArgumentException("instance cannot be null");

	theTrace = new DeTraceImpl(aBeanInstance);
}

protected void initializeCache() {
	theHashMap = new HashMap();
}
protected synchronized Object getBeanFromCache(String aKey)
{
		return theHashMap.get(aKey);
}
protected synchronized boolean doesCacheContainBean(String aKey)
{
	// containsKey is used rather than get() != null so that keys stored with a null value count as
	// hits. Those null entries act as not-found markers for several lookups.
	boolean result =  theHashMap.containsKey(aKey);
	if (theTrace != null && theTrace.isDetailTraceActive(DeTraceImpl.MAX_DETAIL))
	{
			String s = result ? "found" : "not found";
			theTrace.logData(DeTraceImpl.MAX_DETAIL, "CACHE -- key [" + aKey + "] " + s + " in cache. size[" + theHashMap.size() + "]" );
	}
	return result;
}

protected synchronized void putBeanInCache(String aKey, Object aBean) 
{
	 theHashMap.put(aKey,aBean);
		if (theTrace != null && theTrace.isDetailTraceActive(DeTraceImpl.MAX_DETAIL))
		{
				theTrace.logData(DeTraceImpl.MAX_DETAIL, "CACHE -- key [" + aKey + "] stored in cache. size[" + theHashMap.size() + "]" );
		}
}
/**
 * @return Array of DeProductBean objects
 * @exception com.ibm.cci.deployment.DeDeploymentException If an error occurs, for example, an SQL error.
 * 				The specific exception is chained in the deployment exception.
 */
public DeProductBean[] getProductBeans() throws DeDeploymentException {
	// The key has an empty suffix, ProductBeans::, since the product list takes no argument.
	String		key = "ProductBeans" + CACHE_KEY_SEPARATOR;
	DeProductBean[] result = null;
	
	if (doesCacheContainBean(key))
	{
		result = (DeProductBean[]) getBeanFromCache(key);
	}
	else
	{
	// The lookup methods of all instances share this class-wide lock, so their queries run one at
	// a time. The lock is reentrant, so nested lookups such as getProductBean called from here do
	// not block. The cache check happens before the lock, so two threads that miss on the same key
	// may both run the queries, and the later put replaces the earlier entry.
	synchronized (DeJDBCBeanReader.class)
	{
	try {
		// Get the product names
		ResultSet rs = doQuery("SELECT PRODUCT_ID FROM PRODUCTS");

		// All product IDs are read before any getProductBean call, because those calls run queries
		// on the shared Statement and would close this result set mid-loop.
		List productList = new ArrayList();
		while (rs.next()) productList.add(rs.getString("PRODUCT_ID"));
		String[] products = (String[]) productList.toArray(new String[0]);

		result = new DeProductBean[products.length];
		for (int i = 0; i < products.length; i++)
				result[i] = getProductBean(products[i]);
		putBeanInCache(key,result);
		}
		catch (SQLException e) {
						printSQLException(e); throw new DeDeploymentException(e); }
		catch (Exception e1) {e1.printStackTrace(); throw new DeDeploymentException(e1); }
	}
	}
	return result;
}

/**
 * @return DeTaskGroupBean
 * @param aGroupID - ID of the task group asked for
 * @exception com.ibm.cci.deployment.DeDeploymentException If an error occurs, for example, an SQL error,
 * 				or the task group was not found.
 * 				The specific exception is chained in the deployment exception.
 */
public DeTaskGroupBean getTaskGroupBean(String aGroupID) throws DeDeploymentException  {
 	DeTaskGroupBean result = null;
	String			key = "TaskGroupBean" + CACHE_KEY_SEPARATOR + aGroupID ; 
	if (doesCacheContainBean(key))
	{
		result = (DeTaskGroupBean) getBeanFromCache(key);
	}
	else
	{
	synchronized (DeJDBCBeanReader.class){
	try {
		StringBuffer query = new StringBuffer("SELECT * FROM TASK_GROUPS WHERE TASK_GROUP_ID = '");
		query.append(escapeSQL(aGroupID)).append("'");
		ResultSet rs = doQuery(query.toString());

		if (rs.next()==false) throw new IllegalArgumentException("taskGroup '" + aGroupID + "' was not found");
		String productID = rs.getString("PRODUCT_ID");
		// Only the product ID is taken from the row. The whole task group tree of that product is
		// loaded, and cached under its own key, and then searched.
		DeTaskGroupBean[] groups = getTaskGroupBeansForProduct(productID);
		result =  null;
		for (int i = 0; i < groups.length; i++) {
			result = findTaskGroup(groups[i], aGroupID);
			if (result != null) break;
		}
		// If the group row exists but is not found in the tree, null is cached and returned; later
		// calls return that null without an exception.
		putBeanInCache(key,result);
		}
	catch (SQLException e) {	printSQLException(e); throw new DeDeploymentException(e); }
	catch (Exception e1) { throw new DeDeploymentException(e1); }
	}
	}
	return result;
}

/**
 * @return DeProductBean
 * @param aProductID - Product ID of the the product bean asked for
 * @exception com.ibm.cci.deployment.DeDeploymentException If an error occurs, for example, an SQL error.
 * 				The specific exception is chained in the deployment exception.
 */
public DeProductBean getProductBean(String aProductID) throws DeDeploymentException {
	String key = "ProductBean"+ CACHE_KEY_SEPARATOR + aProductID ;
	DeProductBean result = null;
	if (doesCacheContainBean(key))
	{
		result = (DeProductBean) getBeanFromCache(key);
	}
	else
	{
		synchronized (DeJDBCBeanReader.class)
		{
			try {
					StringBuffer query = new StringBuffer("SELECT * FROM PRODUCTS WHERE PRODUCT_ID = '");
					query.append(escapeSQL(aProductID)).append("'");
					ResultSet rs = doQuery(query.toString());

					// An unknown product yields null rather than an exception, and that null is
					// cached below.
					if (rs.next()) {
						DeProductDecl decl = new DeProductDecl();
						decl.setID(rs.getString("PRODUCT_ID"));
						decl.setVersion(rs.getString("PRODUCT_VERSION"));
						addDisplayAndHelpInfo(decl, aProductID);
						decl.setAuthConstraint(getAuthConstraintForID(aProductID));
						result = new DeProductBean(decl);
					}
					putBeanInCache(key,result);
					}
			catch (SQLException e) {  printSQLException(e); throw new DeDeploymentException(e);  }
			catch (Exception e1) { e1.printStackTrace(); throw new DeDeploymentException(e1); }
		}
	}
	return result;
}
/**
 * @return Array of DeSecurityRoleBeans
 * @exception com.ibm.cci.deployment.DeDeploymentException If an error occurs, for example, an SQL error.
 * 				The specific exception is chained in the deployment exception.
 */
public DeSecurityRoleBean[] getSecurityRoleBeans() throws DeDeploymentException  {
	String				key = "SecurityRoleBeans" + CACHE_KEY_SEPARATOR;
	DeSecurityRoleBean[]result = null;
	if (doesCacheContainBean(key))
	{
		result = (DeSecurityRoleBean[])getBeanFromCache(key);
	}
	else
	{
	synchronized (DeJDBCBeanReader.class)
	{
	try {
		// Get the role names
		ResultSet rs = doQuery("SELECT ROLE_ID FROM SECURITY_ROLES");

		List roleList = new ArrayList();
		while (rs.next()) roleList.add(rs.getString("ROLE_ID"));
		// Role IDs are copied out completely before the beans are built.
		String[] roles = (String[]) roleList.toArray(new String[0]);

		List decls = new ArrayList();
		for (int i = 0; i < roles.length; i++) {

			DeSecurityRoleDecl decl = new DeSecurityRoleDecl();
			decl.setID(roles[i]);
			decls.add(decl);
		}

		result = new DeSecurityRoleBean[decls.size()];
		for (int i=0; i<result.length; i++)
			result[i] = new DeSecurityRoleBean((DeSecurityRoleDecl)decls.get(i));
		putBeanInCache(key, result);
		}
		catch (SQLException e){ printSQLException(e); throw new DeDeploymentException(e); }
		catch(Exception e1){e1.printStackTrace(); throw new DeDeploymentException(e1);	}
		}
	}
	return result;
}
/**
 * @return Array of DeTaskGroupBeans
 * @param aProductID - Product ID for the list of task groups needed.
 * @exception com.ibm.cci.deployment.DeDeploymentException If an error occurs, for example, an SQL error.
 * 				The specific exception is chained in the deployment exception.
 */
public DeTaskGroupBean[] getTaskGroupBeansForProduct(String aProductID) throws DeDeploymentException {
	String key = "TaskGroupBeansForProduct" + CACHE_KEY_SEPARATOR + aProductID ;
	DeTaskGroupBean[] result = null;
	if (doesCacheContainBean(key) )
	{
		result = (DeTaskGroupBean[])getBeanFromCache(key);
	}
	else
	{
	synchronized (DeJDBCBeanReader.class)
	{
	try {
		List groups = new ArrayList();
		StringBuffer query = new StringBuffer("SELECT * FROM TASK_GROUPS WHERE PRODUCT_ID = '");
		query.append(escapeSQL(aProductID)).append("'");

		ResultSet rs = doQuery(query.toString());

		// Build up a list of decls first, and then resolve parent-child
		// relationships second.
		while (rs.next()) groups.add(buildTaskGroupDecl(rs));
		// Display, help and auth data are added only after the TASK_GROUPS result set has been
		// fully read, because those helpers issue their own queries on the shared Statement.
		for (int i = 0; i < groups.size(); i++) {
			DeTaskGroupDecl decl = (DeTaskGroupDecl) groups.get(i);
			addDisplayAndHelpInfo(decl, decl.getID());
			decl.setAuthConstraint(getAuthConstraintForID(decl.getID()));
		}
		result = buildHierarchy(groups);
		putBeanInCache(key,result);
		}
		catch (SQLException e) { printSQLException(e); throw new DeDeploymentException(e); }
		catch (Exception e1) {
								e1.printStackTrace(); throw new DeDeploymentException(e1); }
		}
	}
	return result;
}
/**
 * @return Array of DeTaskBeans
 * @param aTaskGroupID - ID of the task group, tasks for which are needed.
 * @exception com.ibm.cci.deployment.DeDeploymentException If an error occurs, for example, an SQL error.
 * 				The specific exception is chained in the deployment exception.
 */
public DeTaskBean[] getTaskBeansForTaskGroup(String aTaskGroupID) throws DeDeploymentException  {
	DeTaskBean							result[] = null;
	String										key = "TaskBeansForTaskGroup" + CACHE_KEY_SEPARATOR + aTaskGroupID ;
	if (doesCacheContainBean(key))
	{
		result =(DeTaskBean[]) getBeanFromCache(key);
	}
	else
	{
	synchronized (DeJDBCBeanReader.class)
	{
	try {
		StringBuffer query = new StringBuffer("SELECT * FROM TASKS WHERE GROUP_ID = '");
		query.append(escapeSQL(aTaskGroupID)).append("'");

		ResultSet rs = doQuery(query.toString());
		List tasks = new ArrayList();
		while (rs.next())
			{
				DeTaskDecl taskDecl = new DeTaskDecl();

		taskDecl.setID(rs.getString("TASK_ID"));
		// The group is set from the argument, not read from the row. The query's WHERE clause
		// makes the two equal.
		taskDecl.setGroup(aTaskGroupID);
		taskDecl.setProvider(rs.getString("PROVIDER_ID"));
		taskDecl.setOperation(rs.getString("OPERATION"));
		taskDecl.setPrompt(rs.getString("PROMPT"));
		taskDecl.setActivation(rs.getString("ACTIVATION"));
			tasks.add(taskDecl);
			}
		// Task details are added in a second pass for the same reason: addTaskInfo runs queries
		// that would close the TASKS result set.
		for (int i = 0; i < tasks.size(); i++) {
			addTaskInfo((DeTaskDecl) tasks.get(i));
		}
		result = new DeTaskBean[tasks.size()];
		for (int i=0; i<result.length; i++) 
			result[i] = new DeTaskBean((DeTaskDecl)tasks.get(i));
		putBeanInCache(key,result);
		}
	catch (SQLException e1){ printSQLException(e1); throw new DeDeploymentException(e1); } 
	catch (Exception e) { e.printStackTrace(); throw new	DeDeploymentException(e); } 
	}
	}
	return result;
}
/**
 * @return DeTaskBean
 * @param aTaskID - Task ID of the task bean that is needed.
 * @exception com.ibm.cci.deployment.DeDeploymentException If an error occurs, for example, an SQL error.
 * 				The specific exception is chained in the deployment exception.
 * @exception IllegalArgumentException - Task does not exist with the given ID.
 */
public DeTaskBean getTaskBean(String aTaskID) throws DeDeploymentException  {
	DeTaskBean result = null;
	String     key = "TaskBean" + CACHE_KEY_SEPARATOR + aTaskID ;
	if (doesCacheContainBean(key))
	{
		result = (DeTaskBean) getBeanFromCache(key);
		// On a hit against a not-found marker, IllegalArgumentException is thrown directly. On the
		// first lookup the same exception is thrown inside the try and reaches the caller wrapped
		// in DeDeploymentException.
		if (result == null) throw new IllegalArgumentException("task '" + aTaskID + "' was not found");
	}
	else
	{
		synchronized (DeJDBCBeanReader.class)
		{
			try {
				StringBuffer query = new StringBuffer("SELECT * FROM TASKS WHERE TASK_ID = '");
				query.append(escapeSQL(aTaskID)).append("'");
				ResultSet rs = doQuery(query.toString());
				if (rs.next()==false)
				{
					// A not-found marker is cached so that repeated lookups of a missing task fail
					// without querying again.
					putBeanInCache(key, null);
					throw new IllegalArgumentException("task '" + aTaskID + "' was not found");
				}
		DeTaskDecl decl = new DeTaskDecl();
		decl.setID(aTaskID);
		decl.setGroup(rs.getString("GROUP_ID"));
		decl.setProvider(rs.getString("PROVIDER_ID"));
		decl.setOperation(rs.getString("OPERATION"));
		decl.setPrompt(rs.getString("PROMPT"));
		decl.setActivation(rs.getString("ACTIVATION"));
		// Every TASKS column is read before this call, since addTaskInfo replaces the open result
		// set.
		addTaskInfo(decl);
		result = new DeTaskBean(decl);
		putBeanInCache(key,result);
			}
				catch (SQLException e1) { printSQLException(e1); throw new DeDeploymentException(e1); } 
				catch (Exception e) {  throw new DeDeploymentException(e); }	
		}
	}
	return result;
}
/**
 * @return DeTaskProviderBean
 * @param aProviderID - Task provider ID, for which the provider bean is needed.
 * @exception IllegalArgumentException provider with the given ID was not found.
 * @exception com.ibm.cci.deployment.DeDeploymentException If an error occurs, for example, an SQL error.
 * 				The specific exception is chained in the deployment exception.
 */
public DeTaskProviderBean getProviderBean(String aProviderID) throws DeDeploymentException  {
		DeTaskProviderBean result = null;
		String							key = "ProviderBean" + CACHE_KEY_SEPARATOR + aProviderID ;
		if (doesCacheContainBean(key))
		{
			result = (DeTaskProviderBean) getBeanFromCache(key);
			if (result == null) throw new IllegalArgumentException("provider '" + aProviderID + "' was not found");
		}
		else
		{
		synchronized (DeJDBCBeanReader.class)
		{
		try {
			// Get the provider itself first

			StringBuffer query = new StringBuffer("SELECT * FROM TASK_PROVIDERS WHERE TASK_PROVIDER_ID = '");
			query.append(escapeSQL(aProviderID)).append("'");
			ResultSet rs = doQuery(query.toString());

			if (rs.next()==false){
				putBeanInCache(key, null);
				throw new IllegalArgumentException("provider '" + aProviderID + "' was not found");
			}

			DeTaskProviderDecl decl = new DeTaskProviderDecl();
		decl.setID(aProviderID);

		// IS_FACTORY decides whether PROVIDER_CLASS names a factory or the provider class itself.
		if (DeJDBCUtils.getBoolean(rs, "IS_FACTORY")) 
			decl.setProviderFactory(rs.getString("PROVIDER_CLASS"));
		else 
			decl.setProviderClass(rs.getString("PROVIDER_CLASS"));

		// Get the input parameters associated with this provider but not just for an operation.
	 query.setLength(0);
		// Provider-level parameters are the rows with no OPERATION_NAME; per-operation rows are
		// read further down.
		query.append("SELECT * FROM INPUT_PARAMETERS WHERE TASK_PROVIDER_ID = '");
		query.append(escapeSQL(aProviderID)).append("' AND OPERATION_NAME IS NULL");
		ResultSet inputParms = doQuery(query.toString());
		while (inputParms.next()) {
			DeInputParameterDecl inputParmDecl = new DeInputParameterDecl();
			inputParmDecl.setName(inputParms.getString("NAME"));
			inputParmDecl.setOutputRef(inputParms.getString("PARAMETER_ID"));
			inputParmDecl.setType(inputParms.getString("TYPE"));
			inputParmDecl.setCollectionType(inputParms.getString("COLLECTION_TYPE"));
			inputParmDecl.setRequired(DeJDBCUtils.getBooleanString(inputParms, "IS_REQUIRED"));
			inputParmDecl.setDefaultValue(inputParms.getString("DEFAULT_VALUE"));
			decl.addInputParameter(inputParmDecl);
		}
		// Display info is added after the loop, because the lookup would close the parameter
		// result set. The key is provider ID, a dot, then the parameter name, e.g. P.x.
		DeInputParameterDecl[] inputParmDecls = decl.getInputParameters();
		for (int i = 0; i < inputParmDecls.length; i++){
			DeInputParameterDecl inputParmDecl = inputParmDecls[i];
			addDisplayAndHelpInfo(inputParmDecl, aProviderID + "." + inputParmDecl.getName());
		}

		// Get output parameters
		query.setLength(0);
		query.append("SELECT * FROM OUTPUT_PARAMETERS WHERE TASK_PROVIDER_ID = '");
		query.append(escapeSQL(aProviderID)).append("' AND OPERATION_NAME IS NULL");
		ResultSet outputParms = doQuery(query.toString());
		while (outputParms.next()) {
			DeOutputParameterDecl outputParmDecl = new DeOutputParameterDecl();
			outputParmDecl.setName(outputParms.getString("NAME"));
			outputParmDecl.setID(outputParms.getString("PARAMETER_ID"));
			outputParmDecl.setType(outputParms.getString("TYPE"));
			outputParmDecl.setCollectionType(outputParms.getString("COLLECTION_TYPE"));
			decl.addOutputParameter(outputParmDecl);
		}
		DeOutputParameterDecl[] outputParmDecls = decl.getOutputParameters();
		for (int i = 0; i < outputParmDecls.length; i++) {
			DeOutputParameterDecl outputParmDecl = outputParmDecls[i];
			addDisplayAndHelpInfo(outputParmDecl, aProviderID + "." + outputParmDecl.getName());
		}

		// Get the operations defined for this task provider
	query.setLength(0);
		query.append("SELECT * FROM OPERATIONS WHERE TASK_PROVIDER_ID = '");
		query.append(escapeSQL(aProviderID)).append("'");
		ResultSet operations = doQuery(query.toString());
		while (operations.next()) {
			DeOperationDecl opDecl = new DeOperationDecl(decl);
		// JDBC matches column labels without regard to case, so name finds the same column as
		// NAME.
		opDecl.setName(operations.getString("name"));
		opDecl.setDefault(DeJDBCUtils.getBooleanString(operations, "IS_DEFAULT"));
		opDecl.setInteractive(DeJDBCUtils.getBooleanString(operations, "IS_INTERACTIVE"));
		opDecl.setCancellable(DeJDBCUtils.getBooleanString(operations, "IS_CANCELLABLE"));
			decl.addOperation(opDecl);
		}

		// Each operation has input and output parameters of its own.
		DeOperationDecl[] opDecls = decl.getOperations();
		// Operations were all collected first; each one now runs two queries of its own.
		for (int i = 0; i < opDecls.length; i++) {
			DeOperationDecl opDecl = opDecls[i];

			query.setLength(0);
			query.append("SELECT * FROM INPUT_PARAMETERS WHERE TASK_PROVIDER_ID = '");
			query.append(escapeSQL(aProviderID)).append("' AND OPERATION_NAME = '");
			query.append(escapeSQL(opDecl.getName())).append("'");

			inputParms = doQuery(query.toString());
			while (inputParms.next()) {
				DeInputParameterDecl parmDecl = new DeInputParameterDecl();
				parmDecl.setName(inputParms.getString("NAME"));
				parmDecl.setOutputRef(inputParms.getString("PARAMETER_ID"));
				parmDecl.setType(inputParms.getString("TYPE"));
				parmDecl.setCollectionType(inputParms.getString("COLLECTION_TYPE"));
				parmDecl.setRequired(DeJDBCUtils.getBooleanString(inputParms, "IS_REQUIRED"));
				parmDecl.setDefaultValue(inputParms.getString("DEFAULT_VALUE"));
				opDecl.addInputParameter(parmDecl);
			}
			query.setLength(0);
			query.append("SELECT * FROM OUTPUT_PARAMETERS WHERE TASK_PROVIDER_ID = '");
			query.append(escapeSQL(aProviderID)).append("' AND OPERATION_NAME = '");
			query.append(escapeSQL(opDecl.getName())).append("'");
			outputParms = doQuery(query.toString());
			while (outputParms.next()) {
			DeOutputParameterDecl outputParmDecl = new DeOutputParameterDecl();
			outputParmDecl.setName(outputParms.getString("NAME"));
			outputParmDecl.setID(outputParms.getString("PARAMETER_ID"));
			outputParmDecl.setType(outputParms.getString("TYPE"));
			outputParmDecl.setCollectionType(outputParms.getString("COLLECTION_TYPE"));
			opDecl.addOutputParameter(outputParmDecl);
			}
		}

		// Login connectivity
		query.setLength(0);
		query.append("SELECT CONNECTION_TYPE FROM LOGIN_CONNECTIVITIES WHERE UID = '");
		query.append(escapeSQL(aProviderID)).append("'");
		ResultSet loginConnectivity = doQuery(query.toString());
		// Only the first login connectivity row is used.
		if (loginConnectivity.next()) {
			DeLoginConnectivityDecl loginDecl = new DeLoginConnectivityDecl();
			loginDecl.setConnectionType(loginConnectivity.getString("CONNECTION_TYPE"));
			decl.setLoginConnectivity(loginDecl);
		}

		// Get the extensions this task provider implements
	query.setLength(0);
		query.append("SELECT EXTENSION_ID FROM EXTENSIONS WHERE TASK_PROVIDER_ID = '");
		query.append(escapeSQL(aProviderID)).append("'");
		ResultSet rs3 = doQuery(query.toString());
		while (rs3.next()) decl.addExtensionType(rs3.getString("EXTENSION_ID"));
		result = new DeTaskProviderBean(decl);
		putBeanInCache(key,result);
}
catch (SQLException e){  printSQLException(e); throw new DeDeploymentException(e);  } 
catch(Exception e1) {throw new DeDeploymentException(e1); } 
}
	}
	return result;
}
/**
 * @return Array of DeExtensionBeans
 * @param aImplType - Implementation type - valid values are IMPL_TASK, IMPL_CLASS, IMPL_FACTORY
 * @param aResourceTypeID
 * @exception IllegalArgumentException Invalid implementation type specified
 *											
 * @exception com.ibm.cci.deployment.DeDeploymentException If an error occurs, for example, an SQL error.
 * 				The specific exception is chained in the deployment exception.
 */
public DeExtensionBean[] getExtensionBeansForTarget(int aImplType, String aResourceTypeID) throws DeDeploymentException  {
		DeExtensionBean[] result = null;
		
			if (aImplType != IMPL_TASK && aImplType != IMPL_CLASS && aImplType != IMPL_FACTORY) throw new IllegalArgumentException("implType must be one of IMPL_TASK, IMPL_CLASS, or IMPL_FACTORY");			
		// Key example: type 1 and resource type R give ExtensionBeansForTarget::1::R.
		String					key = "ExtensionBeansForTarget" + CACHE_KEY_SEPARATOR + aImplType + CACHE_KEY_SEPARATOR + aResourceTypeID ;
		if (doesCacheContainBean(key))
		{
			result = (DeExtensionBean[]) getBeanFromCache(key);
		}
		else
		{
		synchronized (DeJDBCBeanReader.class)
		{
		try {
		Map extDeclMap = new HashMap();
		StringBuffer query = new StringBuffer("SELECT * FROM RESOURCE_TYPE_EXTENSIONS WHERE RESOURCE_TYPE_ID = '");
		// The implementation type is appended as a bare integer, so it needs no quoting or
		// escaping.
		query.append(escapeSQL(aResourceTypeID)).append("' AND IMPL_TYPE = ").append(aImplType);
		ResultSet rs = doQuery(query.toString());
		DeExtensionDecl decl = null;
		while (rs.next()) {
		String extensionID = rs.getString("EXTENSION_ID");
		String value = rs.getString("IMPL_PROVIDER");

		// Rows are grouped by EXTENSION_ID, so several rows for one extension build a single decl
		// with several values.
		if ((decl = (DeExtensionDecl) extDeclMap.get(extensionID)) == null) {

			decl = new DeExtensionDecl();
			decl.setType(extensionID);
			extDeclMap.put(extensionID, decl);
		}

		// IMPL_CLASS adds a class name, IMPL_FACTORY a factory name and IMPL_TASK a task ID. The
		// range check above ensures one case always matches.
		switch (aImplType)
		{
			case IMPL_CLASS:
					decl.addClassName(value);
				break;
			case IMPL_FACTORY:
					decl.addFactoryName(value);
				break;
			case IMPL_TASK:
					decl.addTaskID(value);
				break;
		}
	}
	// Beans come out in HashMap iteration order, not in row order.
	result = new DeExtensionBean[extDeclMap.size()];
	Iterator i = extDeclMap.values().iterator();
	int j = 0;
	while (i.hasNext()) result[j++] = new DeExtensionBean((DeExtensionDecl) i.next());
	putBeanInCache(key,result);
	}
	catch (SQLException e) {printSQLException(e); throw new DeDeploymentException(e);  } 
	catch (Exception e1) { e1.printStackTrace(); throw new DeDeploymentException(e1); } 
	}
	}
	return result;
}
/**
 * @return DeConnectionTypeBean
 * @param aConnectionTypeID
 * @exception com.ibm.cci.deployment.DeDeploymentException If an error occurs, for example, an SQL error.
 * 				The specific exception is chained in the deployment exception.
 */

public DeConnectionTypeBean getConnectionTypeBean(String aConnectionTypeID) throws DeDeploymentException {
	DeConnectionTypeBean result = null;
	String		key ="ConnectionTypeBean"+CACHE_KEY_SEPARATOR+ aConnectionTypeID;
	if (doesCacheContainBean(key))
	{
		result = (DeConnectionTypeBean) getBeanFromCache(key);
		if (result == null) throw new IllegalArgumentException("connection type '" + aConnectionTypeID + "' was not found");
	}
	else
	{
		synchronized (DeJDBCBeanReader.class){
			try {
			// Get the connection type
				StringBuffer query = new StringBuffer("SELECT * FROM CONNECTION_TYPES WHERE CONNECTION_TYPE_ID = '");
				query.append(escapeSQL(aConnectionTypeID)).append("'");
				ResultSet rs = doQuery(query.toString());

				if (rs.next()==false) 
					{
						putBeanInCache(key, null);
						throw new IllegalArgumentException("connection type '" + aConnectionTypeID + "' was not found");
					}

				DeConnectionTypeDecl decl = new DeConnectionTypeDecl();
				decl.setID(aConnectionTypeID);
				decl.setFactoryClass(rs.getString("FACTORY_CLASS"));
				// The server context is read before the config-parameter query. Codes 1, 2 and 3
				// map to mgmt, console and resource; any other code leaves the context null. That
				// includes 0, which getInt returns for SQL NULL.
				int mgmtCode = rs.getInt("SERVER_CONTEXT");
				String mgmtString = null;
				switch (mgmtCode) {
					case 1:
						mgmtString = "mgmt";
						break;
					case 2:
						mgmtString = "console";
						break;
					case 3:
						mgmtString = "resource";
						break;
				}
		decl.setServerContext(mgmtString);

				// Now grab and add all the config parameters associated with this connection type.
				query.setLength(0);
				query.append("SELECT * FROM CONNECTION_CONFIG_PARMS WHERE CONNECTION_TYPE = '");
				query.append(escapeSQL(aConnectionTypeID)).append("'");
				ResultSet rs2 = doQuery(query.toString());

				while (rs2.next()) {
					DeConfigParameterDecl parDecl = new DeConfigParameterDecl();
					parDecl.setName(rs2.getString("NAME"));
					parDecl.setType(rs2.getString("TYPE"));
					parDecl.setValue(rs2.getString("VALUE"));
					decl.addConfigParameter(parDecl);
				}
		result = new DeConnectionTypeBean(decl);
		putBeanInCache(key,result);
		}
			catch (SQLException e){ printSQLException(e); throw new DeDeploymentException(e); } 
			catch (Exception e1) { throw new DeDeploymentException(e1); } 
		}
	}
	return result;
}
/**
 * @return DePackageInfo
 * @param aTaskID
 * @exception IllegalArgumentException Task not found with the given ID
 *											
 * @exception com.ibm.cci.deployment.DeDeploymentException If an error occurs, for example, an SQL error.
 * 				The specific exception is chained in the deployment exception.
 */
public DePackageInfo getPackageInfoForTask(String aTaskID) throws DeDeploymentException {
	DePackageInfo result = null;
	String		key = 	"PackageInfoForTask"+ CACHE_KEY_SEPARATOR + aTaskID;
	if (doesCacheContainBean(key))
	{
		result = (DePackageInfo) getBeanFromCache(key);
		if (result == null) throw new IllegalArgumentException("task '" + aTaskID + "' was not found");

	}
	else
	{
		synchronized (DeJDBCBeanReader.class)
		{
			try {
		StringBuffer query = new StringBuffer("SELECT PACKAGE_ID FROM TASKS WHERE TASK_ID = '");
		query.append(escapeSQL(aTaskID)).append("'");
		ResultSet rs = doQuery(query.toString());

		if (rs.next()==false) 
			{
				putBeanInCache(key,null);
				throw new IllegalArgumentException("task '" + aTaskID + "' was not found");
			}
		// PACKAGE_ID is taken out before the PACKAGES query, which closes this result set.
		String packageID = rs.getString("PACKAGE_ID");

		// Now get the package info for this id
		query.setLength(0);
		query.append("SELECT * FROM PACKAGES WHERE PACKAGE_ID = '");
		query.append(escapeSQL(packageID)).append("'");
		ResultSet rs2 = doQuery(query.toString());
		rs2.next();
		DePackageDecl pkgDecl = new DePackageDecl();
		pkgDecl.setID(packageID);
		pkgDecl.setVersion(rs2.getString("PACKAGE_VERSION"));
		pkgDecl.setProduct(rs2.getString("PRODUCT_ID"));
		pkgDecl.setMinimumVersion(rs2.getString("MINIMUM_VERSION"));
		result = new DePackageInfo(pkgDecl);
		putBeanInCache(key,result);
}
		catch (SQLException e){ printSQLException(e); throw new DeDeploymentException(e); } 
		catch (Exception e1) { throw new DeDeploymentException(e1); } 
		}
	}
	return result;

}
/**
 * @return DePackageInfo
 * @param aPackageID
 * @exception IllegalArgumentException package was not found.
 *											
 * @exception com.ibm.cci.deployment.DeDeploymentException If an error occurs, for example, an SQL error.
 * 				The specific exception is chained in the deployment exception.
 */
public DePackageInfo getPackageInfo(String aPackageID) throws DeDeploymentException  {
	DePackageInfo result = null;
	String key = "PackageInfo" + CACHE_KEY_SEPARATOR + aPackageID ;
	if (doesCacheContainBean(key))
	{
		result = (DePackageInfo) getBeanFromCache(key);
		if (result == null) throw new IllegalArgumentException("package '" + aPackageID + "' was not found");
	}
	else
	{
		synchronized (DeJDBCBeanReader.class)
		{
			try {
			// Get the package info for this id
		StringBuffer query = new StringBuffer("SELECT * FROM PACKAGES WHERE PACKAGE_ID = '");
		query.append(escapeSQL(aPackageID)).append("'");
		ResultSet rs = doQuery(query.toString());

		if (rs.next()==false)
			{
				putBeanInCache(key, null);
				throw new IllegalArgumentException("package '" + aPackageID + "' was not found");
			}

		DePackageDecl decl = new DePackageDecl();
		decl.setID(aPackageID);
		decl.setVersion(rs.getString("PACKAGE_VERSION"));
		decl.setProduct(rs.getString("PRODUCT_ID"));
		decl.setMinimumVersion(rs.getString("MINIMUM_VERSION"));
		result = new DePackageInfo(decl);
		putBeanInCache(key,result);
			}
		catch (SQLException e){ printSQLException(e); throw new DeDeploymentException(e); }
		catch (Exception e1)  {  throw new DeDeploymentException(e1);}
		}
	}
	return result;
}
/**
 * @return DeResourceTypeBean
 * @param aResourceTypeID
 * @exception IllegalArgumentException Resource-Type not found with the given id.
 *											
 * @exception com.ibm.cci.deployment.DeDeploymentException If an error occurs, for example, an SQL error.
 * 				The specific exception is chained in the deployment exception.
 */
public DeResourceTypeBean getResourceTypeBean(String aResourceTypeID) throws DeDeploymentException {
	DeResourceTypeBean result = null;
	String key = "ResourceTypeBean"+ CACHE_KEY_SEPARATOR + aResourceTypeID ;
	if (doesCacheContainBean(key))
	{
		result = (DeResourceTypeBean) getBeanFromCache(key);
		if (result == null) throw new IllegalArgumentException("resource-type '" + aResourceTypeID + "' was not found");
	}
	else
	{
	synchronized (DeJDBCBeanReader.class)
	{
		try {
		StringBuffer query = new StringBuffer("SELECT * FROM RESOURCE_TYPES WHERE RESOURCE_TYPE_ID = '");
		query.append(escapeSQL(aResourceTypeID)).append("'");

		ResultSet rs = doQuery(query.toString());
		if (rs.next()==false) 
			{
				putBeanInCache(key, null);
				throw new IllegalArgumentException("resource-type '" + aResourceTypeID + "' was not found");
			}

		DeResourceTypeDecl decl = new DeResourceTypeDecl();
		decl.setID(aResourceTypeID);

		// The flag columns are read before the containers query replaces this result set.
		decl.setContainer(DeJDBCUtils.getBooleanString(rs, "IS_CONTAINER"));
		decl.setSubcontainers(DeJDBCUtils.getBooleanString(rs, "HAS_SUBCONTAINERS"));
		decl.setProperties(DeJDBCUtils.getBooleanString(rs, "HAS_PROPERTIES"));
		decl.setExpanded(DeJDBCUtils.getBooleanString(rs, "IS_EXPANDED"));
		decl.setSelected(DeJDBCUtils.getBooleanString(rs, "IS_SELECTED"));
		decl.setPageable(DeJDBCUtils.getBooleanString(rs, "IS_PAGEABLE"));

		query.setLength(0);
		query.append("SELECT * FROM RESOURCE_TYPE_CONTAINERS WHERE RESOURCE_TYPE_ID = '");
		query.append(escapeSQL(aResourceTypeID)).append("'");
		ResultSet rs2 = doQuery(query.toString());
		// Container IDs are joined by single spaces, e.g. rows A and B give "A B". With no rows,
		// setContainers is not called.
		StringBuffer containers = null;
		while (rs2.next()) {
			if (containers == null)
				containers = new StringBuffer();
			else
				containers.append(' ');

			containers.append(rs2.getString("RESOURCE_TYPE_CONTAINER"));
		}
		if (containers != null)
			decl.setContainers(containers.toString());

		List columns = getColumnInfoForID(aResourceTypeID);
		for (int i = 0; i < columns.size(); i++)		decl.addColumn((DeColumnDecl) columns.get(i));
		decl.setAuthConstraint(getAuthConstraintForID(aResourceTypeID));
		addDisplayAndHelpInfo(decl, aResourceTypeID);
		result = new DeResourceTypeBean(decl);
		putBeanInCache(key,result);
		}
		catch (SQLException e){ printSQLException(e); throw new DeDeploymentException(e); } 
		catch (Exception e1) {throw new DeDeploymentException(e1); } 
	}
	}

	return result;
}
/**
 * @return Array of DeModuleBeans
 * @param aType  - Type of modules to be retrieved. Valid values : IMPL, INTL, HELP, UTIL
 * @param aPackageID - Package ID
 * @exception IllegalArgumentException Invalid Type specified, valid values are IMPL, INTL, HELP, UTIL
 *											
 * @exception com.ibm.cci.deployment.DeDeploymentException If an error occurs, for example, an SQL error.
 * 				The specific exception is chained in the deployment exception.
 */
public DeModuleBean[] getModuleBeansForPackage(String aType,String aPackageID) throws DeDeploymentException  {
			DeModuleBean[] result = null;
			// The check ignores case and a null aType fails here, outside the try, so it is not
			// wrapped.
			if (!aType.toLowerCase().equals("impl") && !aType.toLowerCase().equals("intl") && !aType.toLowerCase().equals("help") && !aType.toLowerCase().equals("util")) throw new IllegalArgumentException("type must be one of IMPL, INTL, HELP, or UTIL");
			
			// The key and the query keep aType as given, so IMPL and impl are cached separately
			// and matched against TYPE as the database compares them.
			String key = "ModuleBeansForPackage"+ CACHE_KEY_SEPARATOR + aType +CACHE_KEY_SEPARATOR+ aPackageID ;
			if (doesCacheContainBean(key))
			{
				result = (DeModuleBean[]) getBeanFromCache(key);
			}
			else
			{
			synchronized (DeJDBCBeanReader.class)
			{
			try {
				StringBuffer query = new StringBuffer("SELECT * FROM PACKAGE_RUNTIMES WHERE PACKAGE_ID = '");
				query.append(escapeSQL(aPackageID)).append("' AND TYPE = '").append(escapeSQL(aType)).append("'");
				ResultSet rs = doQuery(query.toString());

				List decls = new ArrayList();
				while (rs.next()) {
					DeModuleDecl decl = new DeModuleDecl();
					decl.setURI(rs.getString("URI"));
					decl.setVersion(rs.getString("VERSION"));
					decls.add(decl);
				}
				result = new DeModuleBean[decls.size()];
				for (int i=0; i<result.length; i++)
					result[i] = new DeModuleBean((DeModuleDecl)decls.get(i));
				putBeanInCache(key,result);
			}
			catch (SQLException e){ printSQLException(e); throw new DeDeploymentException(e); }
			catch (Exception e1) { e1.printStackTrace();	throw new DeDeploymentException(e1); } 
	}
			}
			return result;
}
/**
 * @return Array of DeModuleBeans
 * @param aType  - Type of modules to be retrieved. Valid values : IMPL, INTL, HELP, UTIL
 * @param aProductID - Product ID
 * @exception IllegalArgumentException Invalid Type specified, valid values are IMPL, INTL, HELP, UTIL
 *											
 * @exception com.ibm.cci.deployment.DeDeploymentException If an error occurs, for example, an SQL error.
 * 				The specific exception is chained in the deployment exception.
 */
public DeModuleBean[] getModuleBeansForProduct(String aType,String aProductID) throws DeDeploymentException  {
		DeModuleBean[] result = null;
		if (!aType.toLowerCase().equals("impl") && !aType.toLowerCase().equals("intl") && !aType.toLowerCase().equals("help") && !aType.toLowerCase().equals("util")) throw new IllegalArgumentException("type must be one of IMPL, INTL, HELP, or UTIL");
		String key = "ModuleBeansForProduct"+ CACHE_KEY_SEPARATOR + aType + CACHE_KEY_SEPARATOR +aProductID;
		if (doesCacheContainBean(key))
		{
			result = (DeModuleBean[]) getBeanFromCache(key);
		}
		else
		{
		synchronized (DeJDBCBeanReader.class)
		{
		try {
		StringBuffer query = new StringBuffer("SELECT PR.* FROM PACKAGE_RUNTIMES AS PR, PACKAGES AS PK WHERE PR.PACKAGE_ID = PK.PACKAGE_ID");
		// Runtimes are joined to their packages on PACKAGE_ID and filtered by the package's
		// product.
		query.append(" AND PK.PRODUCT_ID='").append(escapeSQL(aProductID)).append("' AND PR.TYPE = '").append(escapeSQL(aType)).append("'");
		ResultSet rs = doQuery(query.toString());

		List decls = new ArrayList();
		while (rs.next()) {
			DeModuleDecl decl = new DeModuleDecl();
			decl.setURI(rs.getString("URI"));
			decl.setVersion(rs.getString("VERSION"));
			decls.add(decl);
		}
		result = new DeModuleBean[decls.size()];
		for (int i=0; i<result.length; i++)
			result[i] = new DeModuleBean((DeModuleDecl)decls.get(i));
		putBeanInCache(key,result);
		}
	catch (SQLException e){ printSQLException(e); throw new DeDeploymentException(e); } 
	catch (Exception e1) { e1.printStackTrace();	throw new DeDeploymentException(e1); } 
	}
		}
	return result;
}
/**
 * @return Array of DeComponentRefBeans
 * @param aPackageID - Package ID for which the list of component prerequisites are needed.
 * @exception com.ibm.cci.deployment.DeDeploymentException If an error occurs, for example, an SQL error.
 * 				The specific exception is chained in the deployment exception.
 */
public DeComponentRefBean[] getComponentRefBeansForPackage(String aPackageID) throws DeDeploymentException  {
	DeComponentRefBean[] result = null;
	String key = "ComponentRefBeansForPackage"+ CACHE_KEY_SEPARATOR + aPackageID ;
	if (doesCacheContainBean(key))
	{
		result = (DeComponentRefBean[]) getBeanFromCache(key);
	}
	else
	{
	synchronized(DeJDBCBeanReader.class)
	{
	try {
		StringBuffer query = new StringBuffer("SELECT * FROM COMPONENT_PREREQS WHERE PACKAGE_ID = '");
		query.append(escapeSQL(aPackageID)).append("'");
		ResultSet rs = doQuery(query.toString());

		List decls = new ArrayList();
		while (rs.next()) {
			DeComponentRefDecl decl = new DeComponentRefDecl();
			decl.setComponentID(rs.getString("COMPONENT_ID"));
			decl.setVersion(rs.getString("VERSION"));
			// MATCH 0 gives exact and 1 gives compatible; any other value leaves the match unset.
			// getInt returns 0 for SQL NULL, so a NULL MATCH reads as exact.
			switch (rs.getInt("MATCH")) {
				case 0:
					decl.setMatch("exact");
					break;
				case 1:
					decl.setMatch("compatible");
					break;
			}
			decls.add(decl);
		}

		result = new DeComponentRefBean[decls.size()];
		for (int i=0; i<result.length; i++)
			result[i] = new DeComponentRefBean((DeComponentRefDecl)decls.get(i));
		putBeanInCache(key,result);
		}
	catch (SQLException e){ printSQLException(e); throw new DeDeploymentException(e); } 
	catch (Exception e1) { e1.printStackTrace(); throw new DeDeploymentException(e1); } 
	}
	}
	return result;
}
/**
 * @return Array of DeUtilRefBeans
 * @param aPackageID - Package ID for which the list of util prerequisites are needed.
 * @exception com.ibm.cci.deployment.DeDeploymentException If an error occurs, for example, an SQL error.
 * 				The specific exception is chained in the deployment exception.
 */
public DeUtilRefBean[] getUtilRefBeansForPackage(String aPackageID) throws DeDeploymentException  {
	DeUtilRefBean[] result = null;
	String key = "UtilRefBeansForPackage"+ CACHE_KEY_SEPARATOR + aPackageID ;
	if (doesCacheContainBean(key))
	{
		result = (DeUtilRefBean[]) getBeanFromCache(key);
	}
	else
	{
	synchronized (DeJDBCBeanReader.class)
	{
	try {
	StringBuffer query = new StringBuffer("SELECT * FROM UTIL_PREREQS WHERE PACKAGE_ID = '");
	query.append(escapeSQL(aPackageID)).append("'");
	ResultSet rs = doQuery(query.toString());

	List decls = new ArrayList();
	while (rs.next()) {
		DeUtilRefDecl decl = new DeUtilRefDecl();
		decl.setJarName(rs.getString("JAR_NAME"));
		decl.setVersion(rs.getString("VERSION"));
		// Same MATCH mapping as for component prerequisites: 0 is exact, 1 is compatible, anything
		// else is left unset, and NULL reads as 0.
		switch (rs.getInt("MATCH")) {
			case 0:
				decl.setMatch("exact");
				break;
			case 1:
				decl.setMatch("compatible");
				break;
		}
		decls.add(decl);
	}
	result = new DeUtilRefBean[decls.size()];
	for (int i=0; i<result.length; i++)
		result[i] = new DeUtilRefBean((DeUtilRefDecl)decls.get(i));
	putBeanInCache(key,result);
	}
	catch (SQLException e){ printSQLException(e); throw new DeDeploymentException(e);	} 
	catch (Exception e1) { e1.printStackTrace(); throw new DeDeploymentException(e1); } 
	}
	}
	return result;
}
//----------------------
//		PRIVATE METHODS
//----------------------
private List getColumnInfoForID(String aResourceTypeID) throws DeDeploymentException {
		try {
			StringBuffer query = new StringBuffer("SELECT * FROM RESOURCE_TYPE_COLUMNS WHERE RESOURCE_TYPE_ID = '");
			query.append(escapeSQL(aResourceTypeID)).append("'");
			ResultSet rs = doQuery(query.toString());

			List decl_array = new ArrayList();
			while (rs.next()) {
		DeColumnDecl decl = new DeColumnDecl();
		decl.setName(rs.getString("COLUMN_ID"));
		decl.setType(rs.getString("COLUMN_TYPE"));
		decl.setSortable(DeJDBCUtils.getBooleanString(rs, "IS_SORTABLE"));
		decl.setFilterable(DeJDBCUtils.getBooleanString(rs, "IS_FILTERABLE"));
		decl.setVisible(DeJDBCUtils.getBooleanString(rs, "IS_VISIBLE"));
		decl_array.add(decl);
			}
		return decl_array;
	}
		catch (SQLException e){ printSQLException(e); throw new DeDeploymentException(e); } 
		catch (Exception e1) { e1.printStackTrace(); throw new DeDeploymentException(e1); } 
}
private DeAuthConstraintDecl getAuthConstraintForID(String aID) throws DeDeploymentException {
	try {
		StringBuffer query = new StringBuffer("SELECT * FROM AUTH_CONSTRAINTS WHERE UID = '");
		query.append(escapeSQL(aID)).append("'");
		ResultSet rs = doQuery(query.toString());

		// Always returns a decl; with no matching rows it holds no role names.
		DeAuthConstraintDecl decl = new DeAuthConstraintDecl();
		while (rs.next()) decl.addRoleName(rs.getString("ROLE_NAME"));
		return decl;
	}
	catch (SQLException e){ printSQLException(e); throw new DeDeploymentException(e); } 
	catch (Exception e1) { e1.printStackTrace(); throw new DeDeploymentException(e1); } 
}
/**
 * Populate the groups' hierarchy and return the DeTaskGroupBean array.
 */
private DeTaskGroupBean[] buildHierarchy(List aTaskDeclList) {

	// Create a Map of the group IDs to group decls
	Map groupMap = new HashMap();
	// All groups are indexed first, so a child can be attached even when its row comes before its
	// parent's row.
	for (int i = 0; i < aTaskDeclList.size(); i++) 
	{
		DeTaskGroupDecl decl = (DeTaskGroupDecl) aTaskDeclList.get(i);
		groupMap.put(decl.getID(), decl);
	}
	// Populate the hierarchy
	List topLevelGroups = new ArrayList();		
	for (int i = 0; i < aTaskDeclList.size(); i++) 
	{
		DeTaskGroupDecl decl = (DeTaskGroupDecl) aTaskDeclList.get(i);
		String parent = decl.getParent();
		// Every non-null PARENT must name a group in the same list, that is, a group of the same
		// product; otherwise the map lookup yields null. Groups without a parent become the roots
		// of the returned array.
		if (parent != null) ((DeTaskGroupDecl) groupMap.get(parent)).addSubgroup(decl);
		else						topLevelGroups.add(decl);
	}
	// Now build up the bean hierarchy
	DeTaskGroupBean result[] = new DeTaskGroupBean[topLevelGroups.size()];
	for (int i=0; i<result.length; i++) 
		result[i] = new DeTaskGroupBean((DeTaskGroupDecl)topLevelGroups.get(i));
	return result;
}
protected ResultSet doQuery(String aQuery) throws DeDeploymentException
{
		ResultSet rs = null;
		try {
			// The Statement is created on first use and then reused for every query. Under JDBC,
			// running a new query on a Statement closes the ResultSet it returned before, so
			// callers must finish reading a result set before they trigger another query.
			if (theStatement == null) theStatement = theConnection.createStatement();
			if (theTrace != null && theTrace.isDetailTraceActive(DeTraceImpl.MAX_DETAIL)) 
					theTrace.logData(DeTraceImpl.MAX_DETAIL, aQuery);
			rs = theStatement.executeQuery(aQuery);
		} 
		catch (SQLException e){ printSQLException(e); throw new DeDeploymentException(e); }
		catch (Exception e1) { e1.printStackTrace(); throw new DeDeploymentException(e1); }
		return rs;
}

/**
 * Doubles single quotes so the value can be embedded in a quoted SQL literal.
 */
private static String escapeSQL(String aValue) {
	// Example: O'Neil becomes O''Neil. A null value stays null, and StringBuffer.append then
	// writes the text null into the query.
	return aValue == null ? null : aValue.replace("'", "''");
}

private void addDisplayAndHelpInfo(DeAbstractDisplayableDecl aDecl, String aID) throws DeDeploymentException {
	try {
		StringBuffer query = new StringBuffer("SELECT * FROM DISPLAY_INFO WHERE UID = '");
		// Only display info of type java is loaded, while all help info rows for the ID are loaded
		// below.
		query.append(escapeSQL(aID)).append("' AND DISPLAY_INFO_TYPE = 'java'");
		ResultSet rs = doQuery(query.toString());

		while (rs.next())
			{
			DeDisplayInfoDecl diDecl = new DeDisplayInfoDecl();
			diDecl.setURI(rs.getString("DISPLAY_INFO_URI"));
			diDecl.setType(rs.getString("DISPLAY_INFO_TYPE"));

			diDecl.setDisplayName(rs.getString("DISPLAY_NAME_KEY"), rs.getString("DISPLAY_NAME_DEFAULT"));
			diDecl.setVendor(rs.getString("VENDOR_KEY"), rs.getString("VENDOR_DEFAULT"));
			diDecl.setDescription(rs.getString("DESCRIPTION_KEY"), rs.getString("DESCRIPTION_DEFAULT"));
			diDecl.setSmallIconURI(rs.getString("SMALL_ICON"));
			diDecl.setLargeIconURI(rs.getString("LARGE_ICON"));
			diDecl.setMenuText(rs.getString("MENU_TEXT_KEY"), rs.getString("MENU_TEXT_DEFAULT"));
			diDecl.setToolTip(rs.getString("TOOL_TIP_KEY"), rs.getString("TOOL_TIP_DEFAULT"));
			diDecl.setAcceleratorKey(rs.getString("ACCELERATOR_KEY"));
			diDecl.setAcceleratorModifier(rs.getString("ACCELERATOR_MODIFIER"));
			diDecl.setEnabled(DeJDBCUtils.getBooleanString(rs, "IS_ENABLED"));
			diDecl.setVisible(DeJDBCUtils.getBooleanString(rs, "IS_VISIBLE"));
			diDecl.setDefault(DeJDBCUtils.getBooleanString(rs, "IS_DEFAULT"));
			aDecl.addDisplayInfo(diDecl);

	}
		query.setLength(0);
		query.append("SELECT * FROM HELP_INFO WHERE UID = '");
		query.append(escapeSQL(aID)).append("'");
		ResultSet rs2 = doQuery(query.toString());

		while (rs2.next())
			{
		DeHelpInfoDecl hiDecl = new DeHelpInfoDecl();
		hiDecl.setURI(rs2.getString("HELP_INFO_URI"));
		hiDecl.setHelpsetType(rs2.getString("HELP_INFO_TYPE"));
		hiDecl.setTopicID(rs2.getString("HELP_TOPIC_ID"));
		aDecl.addHelpInfo(hiDecl);
			}
	}
	catch (SQLException e){ printSQLException(e); throw new DeDeploymentException(e); } 
	catch (Exception e1) { e1.printStackTrace(); throw new DeDeploymentException(e1); } 
}
/**
 * SQLException is passed up unwrapped; each caller's own catch wraps it.
 */
private void addTaskInfo(DeTaskDecl aTaskDecl) throws DeDeploymentException, SQLException{
	String taskID = aTaskDecl.getID();
	addDisplayAndHelpInfo(aTaskDecl, taskID);
	aTaskDecl.setAuthConstraint(getAuthConstraintForID(taskID));
	StringBuffer query = new StringBuffer("SELECT * FROM TASK_PARAMETERS WHERE TASK_ID = '");
	query.append(escapeSQL(taskID)).append("'");
	ResultSet normalParmSet = doQuery(query.toString());

	while (normalParmSet.next())
		{
		DeParameterDecl parmDecl = new DeParameterDecl();
		parmDecl.setName(normalParmSet.getString("NAME"));
		parmDecl.setValue(normalParmSet.getString("VALUE"));
		aTaskDecl.addParameter(parmDecl);
		}
	query.setLength(0);
	query.append("SELECT * FROM EXTENSION_PARAMETERS WHERE TASK_ID = '");
	query.append(escapeSQL(taskID)).append("'");
	ResultSet extensionParmSet = doQuery(query.toString());			

	while (extensionParmSet.next()) {
		DeExtensionParameterDecl parmDecl = new DeExtensionParameterDecl();
		parmDecl.setName(extensionParmSet.getString("NAME"));
		parmDecl.setType(extensionParmSet.getString("TYPE"));
		parmDecl.setRequired(DeJDBCUtils.getBooleanString(extensionParmSet, "IS_REQUIRED"));
		parmDecl.setDefaultValue(extensionParmSet.getString("DEFAULT_VALUE"));
		aTaskDecl.addExtensionParameter(parmDecl);
	}
	DeExtensionParameterDecl[] parmDecls = aTaskDecl.getExtensionParameters();
	for (int j = 0; j < parmDecls.length; j++) {
		DeExtensionParameterDecl parmDecl = parmDecls[j];
		// Extension parameter display info uses task ID, a dot, then the parameter name.
		addDisplayAndHelpInfo(parmDecl, aTaskDecl.getID() + "." + parmDecl.getName());
	}
}

private DeTaskGroupBean findTaskGroup(DeTaskGroupBean anParentBean, String aGroupID) {
	// Depth-first search; returns the first group whose ID matches, or null if none does.
	if (anParentBean.getID().equals(aGroupID)) return anParentBean;
	else {
		DeTaskGroupBean result = null;
		DeTaskGroupBean subgroups[] = anParentBean.getSubgroups();

		for (int i = 0; i < subgroups.length; i++)
			if ((result = findTaskGroup(subgroups[i], aGroupID)) != null) 
				break;
		return result;
	}
}
/**
 * Reads only the current row and does not advance the cursor.
 */
private DeTaskGroupDecl buildTaskGroupDecl(ResultSet aRs) throws DeDeploymentException{
	try {
		DeTaskGroupDecl result = new DeTaskGroupDecl();
		result.setID(aRs.getString("TASK_GROUP_ID"));
		result.setProduct(aRs.getString("PRODUCT_ID"));
		result.setMinimumVersion(aRs.getString("MINIMUM_VERSION"));
		result.setParent(aRs.getString("PARENT"));

		return result;
	}
	catch (SQLException e){ printSQLException(e); throw new DeDeploymentException(e); } 
	catch (Exception e1) { throw new DeDeploymentException(e1); } 

}
private void printSQLException(SQLException ex) {
	if (theTrace != null && theTrace.isDetailTraceActive(DeTraceImpl.MIN_DETAIL))
	{
  // Walks the whole getNextException chain, logging each one at MIN_DETAIL. Nothing is logged when
  // no trace instance is set.
  while (ex != null) {
			theTrace.logThrowable(DeTraceImpl.MIN_DETAIL,ex);
      ex = ex.getNextException();
	  }
  }
 }
/**
 * Main program to test bean reader 
 * DeJDBCBeanReader - gets a task bean for a particular task
 * then gets the task beans for a particular taskgroup-id.  Relies on these ID's being valid
 */
	public static void main(String args[]) {
		System.out.println("In DeJDBCBeanReader.main");

		Connection conn = DeJDBCUtils.openDatabase();
		DeJDBCBeanReader jdbcReader = new DeJDBCBeanReader(conn);

		String testTaskId = "com.ibm.iseries.db.crtseq";
		int numIterations = 1;

		for (int i = 0; i < numIterations; i++) {
			try {
			DeTaskBean taskBean = jdbcReader.getTaskBean(testTaskId);
			System.out.println(taskBean.toXML());
			}
		catch (DeDeploymentException e2){ 
			// A missing task on the first lookup arrives wrapped in DeDeploymentException, so the
			// cause is checked for IllegalArgumentException.
			Exception e3 = e2.getException();
			if (e3!= null && e3 instanceof IllegalArgumentException)
				System.out.println("Task bean for [" + testTaskId + "] not found.");
			else
				{
				System.out.println ("Deployment exception caught during getTaskBean" + e2);
				e2.printStackTrace();
				}
			}
		catch (Throwable t) { 
			System.out.println ("Exception caught during getTaskBean" + t);
			t.printStackTrace();
			
		}
		}

		String testTaskGroupId = "com.ibm.iseries.webnav.Database";

		for (int i = 0; i < numIterations; i++) {
			try {
				DeTaskBean[] taskBeans = jdbcReader.getTaskBeansForTaskGroup(testTaskGroupId);
				System.out.println(taskBeans.length + " task group beans found for task group[" + testTaskGroupId  + "]");
				for (int k=0; k<taskBeans.length; k++)
				{
					System.out.println("==============TASK BEAN #" + k + " for task group " + testTaskGroupId);
					System.out.println(taskBeans[k].toXML());	
				}
			}
			catch (Throwable t) { 
				System.out.println ("exception caught during getTaskBeansForTaskGroup" + t);
				t.printStackTrace();
			} 
				}
	// The connection is closed only after both test loops finish.
	DeJDBCUtils.closeDatabase(conn);
	}

}

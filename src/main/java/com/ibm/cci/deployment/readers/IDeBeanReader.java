package com.ibm.cci.deployment.readers;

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

/**
 * This interface describes the general functionality of a bean reader.
 *
 */

public interface IDeBeanReader {


    /**
     * These three values are the accepted targetType codes for getExtensionBeansForTarget and tell
     * it how to read targetName. They must stay distinct. Implementations of this interface can
     * throw unchecked exceptions outside the declared DeDeploymentException: DeJRIBeanReader
     * throws IllegalArgumentException from getModuleBeansForProduct and from malformed queries.
     * Callers therefore cannot rely on the throws clauses alone.
     */
    public static final int IMPL_CLASS      = 1;
    public static final int IMPL_FACTORY    = 2;
    public static final int IMPL_TASK       = 3;



    /**
     * Implement to set a trace instance so that calls into the reader's methods will be traced.
     *
     * @param ti An instance of SiCCITrace.  Anything else results in the instance's trace mechanism be silently ignored.
     */
    public abstract void setTraceInstance (Object ti)
    throws DeDeploymentException;

    /**
     * Retrieve the ComponetRef information for a given deployment package.
     *
     * @return An Array of ComponentRef Beans.
     */
    public abstract DeComponentRefBean[] getComponentRefBeansForPackage(String pkg)
    throws DeDeploymentException;

    /**
     * Retrieve the array of all the known products.
     *
     * @return An Array of Product Beans.
     */
    public abstract DeProductBean[] getProductBeans()
    throws DeDeploymentException;


    /**
     * Retrieve the product with the specified name.
     *
     * @return The matching Product Bean.
     */
    public abstract DeProductBean getProductBean(String product)
    throws DeDeploymentException;


    /**
     * Retrieve the array of TaskGroup beans from the repository for a given product
     *
     * @return A (possibly empty) array of TaskGroup beans or null if none are known for this product.
     */
    public abstract DeTaskGroupBean[] getTaskGroupBeansForProduct( String productName)
    throws DeDeploymentException;

    /**
     * Retrieve the the named TaskGroup bean from the repository.
     *
     * @return A TaskGroupBean matching the specified name
     */
    public abstract DeTaskGroupBean getTaskGroupBean( String taskGroup)
    throws DeDeploymentException;

    /**
     * load the Tasks for a given TaskGroup
     *
     * @return A (possibly empty) array of task beans.
     */
    public abstract DeTaskBean[] getTaskBeansForTaskGroup(String tgName)
    throws DeDeploymentException;

    /**
     * load the Task informatione for a given task.
     *
     * @return A Task objects corresponding with the given name
     */
    public abstract DeTaskBean getTaskBean(String taskName)
    throws DeDeploymentException;


    /**
     * Retrieve Provider bean for a the provider with the specified name (uid).
     *
     * @return The matching task provider bean.
     */
    public abstract DeTaskProviderBean getProviderBean( String providerID)
    throws DeDeploymentException;

    /**
     * Retrieve Extension Beans for a specified a Product, Task Group, Task or provider.  The information is
     *    retrieved from the Extension Types associated with the target instance.
     *
     * @param targetType one of IMPL_CLASS, IMPL_FACTORY, IMPL_TASK (above) indicating what type of implementation the targetName describes.
     * @param targetName ID of Product, taskGroup, Task or provider
     *
     * @return An array of extension Info objects.
     */
    public abstract DeExtensionBean[] getExtensionBeansForTarget(
        int      targetType,
        String   targetName )
    throws DeDeploymentException;


    /**
     * Retrieve a connection Type bean with the specified uid
     *
     * @param connectionTypeID Name of the type to retrieve.
     *
     * @return The connection Type bean
     */
    public abstract DeConnectionTypeBean getConnectionTypeBean(String connectionTypeID)
    throws DeDeploymentException;


    /**
     * Get the task package information that matches a given package key.
     *
     * @param packageKey Key of the package - CurrentDir:jarName:taskName.xml - to get package info for.  Can be just CurrentDir:jarName
     *
     * @return A PackageInfo bean or null if there isn't one.
     */
    public abstract DePackageInfo getPackageInfo( String packageKey)
    throws DeDeploymentException;


    /**
     * Get the task package information that matches a given task name.
     *
     * @param taskName Name of the task - archiveName:taskName.xml - to get package info for
     *
     * @return A PackageInfo bean or null if there isn't one.
     */
    public abstract DePackageInfo getPackageInfoForTask(String taskName)
    throws DeDeploymentException;



    /**
     * Retrieve a resource Type bean with the specified uid
     *
     * @param resourceTypeId Name of the type to retrieve
     *
     * @return The resource Type bean
     */
    public abstract DeResourceTypeBean getResourceTypeBean(String resourceTypeId)
    throws DeDeploymentException;




    /**
     * Load the Module (EJB or EE) information that matches a given package name.
     *
     * @param stereotype  one of the Si.EJB_MODULE or Si.EXTENDED_ENTITY_MODULE
     * @param packageID ID of the package to load modules for
     *
     * @return An array of the modules in this task package
     */
    public abstract DeModuleBean[] getModuleBeansForPackage(String stereotype, String packageID)
    throws DeDeploymentException;

    /**
     * Load the module beans that belong to all of the task packages for the given product.
     *
     * @param stereotype  one of the Si.EJB_MODULE or Si.EXTENDED_ENTITY_MODULE
     * @param productID Name of the product to load modules for
     *
     * @return An array of Module entry objects matching the specified product
     */
    public abstract DeModuleBean[] getModuleBeansForProduct(String stereotype, String productID)
    throws DeDeploymentException;





    /**
     * Load the Security Role information from the database
     *
     * @return An array of the security roles loaded.
     */
    public abstract DeSecurityRoleBean[] getSecurityRoleBeans()
    throws DeDeploymentException;



    /**
     * Load the Util Jar Reference information for a given deployment package.
     *
     * @param packageID  Package ID to load things for
     *
     * @return An Array of UtilRef Beans.
     */
    public abstract DeUtilRefBean[] getUtilRefBeansForPackage (String packageID)
    throws DeDeploymentException;

}

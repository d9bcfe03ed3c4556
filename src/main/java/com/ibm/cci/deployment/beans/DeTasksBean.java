package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeTaskDecl;
import com.ibm.cci.deployment.decl.DeTaskProviderDecl;
import com.ibm.cci.deployment.decl.DeTasksDecl;

/**
 * Bean associated with another el-stub, the
 * DeTasksDecl object.  It will be responsible
 * for not only providing access to the data
 * contained in DeTasksDecl, but it will also be used
 * to contain transient information used by JSPs
 * to provide the user with a fast and efficient UI.
 */
public class DeTasksBean
{
    private DeTasksDecl theTasks;
    private DeTaskBean[] theTaskBeans;
    private DeTaskProviderBean[] theTaskProviderBeans;

    /**
     * Constructor.  Provide it with a DeTasksDecl
     * corresponding to tasks.xml to be accessed
     * or updated.
     */
    public DeTasksBean( DeTasksDecl aTasks )
    {
        // Rejecting null here lets every accessor use theTasks without a check of its own.
        if ( aTasks == null )
        {
            throw new IllegalArgumentException( "decl cannot be null" );
        }

        theTasks = aTasks;
    }

    /**
     * Access the product value specified in
     * this object's tasks.xml.
     */
    public String getProduct()
    {
        return theTasks.getProduct();
    }

    /**
     * Access the minimum-version value specified in
     * this object's tasks.xml.
     */
    public String getMinimumVersion()
    {
        return theTasks.getMinimumVersion();
    }

    /**
     * Access the task DeTaskBeans specified in
     * this object's tasks.xml.
     */
    public DeTaskBean[] getTaskBeans()
    {
        // Built once on the first call and then cached. Every caller gets the same array, and
        // tasks added to the decl later are not picked up.
        if ( theTaskBeans == null )
        {
            DeTaskDecl[] tasks = theTasks.getTasks();
            // One bean per declared task, in the decl's order. A tasks.xml with no tasks yields an
            // empty array rather than null.
            theTaskBeans = new DeTaskBean[tasks.length];
            
            for ( int i = 0; i < tasks.length; i++ )
            {
                theTaskBeans[i] = new DeTaskBean( tasks[i] );
            }
        }

        return theTaskBeans;
    }

    /**
     * Access the task-provider DeTaskProviderBeans specified in
     * this object's tasks.xml.
     */
    public DeTaskProviderBean[] getTaskProviderBeans()
    {
        // Uses the same build-once caching as getTaskBeans, so providers added to the decl later
        // are not picked up.
        if ( theTaskProviderBeans == null )
        {
            DeTaskProviderDecl[] providers = theTasks.getTaskProviders();
            theTaskProviderBeans = new DeTaskProviderBean[providers.length];
            
            for ( int i = 0; i < providers.length; i++ )
            {
                theTaskProviderBeans[i] = new DeTaskProviderBean( providers[i] );
            }
        }

        return theTaskProviderBeans;
    }

    /**
     * Dump the contents of this bean back to XML.  This is primarily a
     * convenience method meant for testing.
     */
    public String toXML()
    {
        return theTasks.toXML();
    }
}

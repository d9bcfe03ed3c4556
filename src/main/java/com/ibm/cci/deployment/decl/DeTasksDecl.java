package com.ibm.cci.deployment.decl;

import java.util.ArrayList;
import java.util.List;

/**
 *  Representation of the contents of the tasks.xml file of a task package.  Used when creating an archive.  Contains DeTaskProviderDecl and DeTaskDecl objects.
 * @see com.ibm.cci.deployment.decl.DeTaskProviderDecl
 */
public final class DeTasksDecl {
    private String   theProduct;
    private String   theMinimumVersion;
    /**
     * Both lists are created on first add, and the getters return an empty array while they are
     * still null, so toXML works on a declaration with no tasks or providers.
     */
    private List     theTasks;
    private List     theTaskProviders;


    /**
     * Set the name of the product this package works with.
     *
     * @param p The product name
     */
    public void setProduct(String p)
    {
        theProduct = p;
    }

    /**
     * Get the name of the product this package works with.
     *
     * @return The product name
     */
    public String getProduct()
    {
        return theProduct;
    }

    /**
     * Set the minimum version of the product this package works with.
     *
     * @param v The minimum product version
     */
    public void setMinimumVersion(String v)
    {
        theMinimumVersion = v;
    }

    /**
     * Get the minimum version of the product this package works with.
     *
     * @return The minimum product version
     */
    public String getMinimumVersion()
    {
        return theMinimumVersion;
    }

    /**
     * add Task
     *
     * @param task bean
     *
     */
    public void addTask(DeTaskDecl task) {
      if (theTasks == null) {
        theTasks = new ArrayList();
      }
      theTasks.add(task);
    }

    /**
     * get an array of tasks
     *
     * @return Task[]
     */
    public DeTaskDecl[] getTasks() {
      DeTaskDecl[] empty = new DeTaskDecl[0];
      if (theTasks == null) {
        return empty;
      }
      // A zero-length typed array passed to toArray yields a new array of the same runtime type,
      // so this cast holds.
      return (DeTaskDecl[]) theTasks.toArray(empty);
    }

    /**
     * add TaskProvider
     *
     * @param taskProvider bean
     *
     */
    public void addTaskProvider(DeTaskProviderDecl taskProvider) {
      if (theTaskProviders == null) {
        theTaskProviders = new ArrayList();
      }
      theTaskProviders.add(taskProvider);
    }

    /**
     * get an array of task-providers
     *
     * @return TaskProvider[]
     */
    public DeTaskProviderDecl[] getTaskProviders() {
      DeTaskProviderDecl[] empty = new DeTaskProviderDecl[0];
      if (theTaskProviders == null) {
        return empty;
      }
      return (DeTaskProviderDecl[]) theTaskProviders.toArray(empty);
    }




    /**
     * Generate the tasks.xml file from the stored data.  This version of this routine does not
     * do any white space padding.
     *
     */
    public String toXML()
    {
        // Line endings come from the running platform.
        String           nl  = System.getProperty("line.separator");
        StringBuffer     buf = new StringBuffer();

        // The prolog declares UTF-8, but this method returns a String. Whatever writes it to the
        // archive must encode it as UTF-8 so the bytes match the declaration.
        buf.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        buf.append( nl );

        buf.append( nl );
        buf.append( "<!DOCTYPE tasks" );
        buf.append( nl );
        buf.append( "    PUBLIC \"-//IBM//DTD CCI Tasks Descriptor 1.1//EN\"" );
        buf.append( nl );
        // The system identifier is a relative path, so it is resolved against the location of the
        // tasks.xml file.
        buf.append( "    \"../../cci_dtds/cci_tasks_descriptor_1_1.dtd\">" );
        buf.append( nl );

        buf.append(nl);

        // The root element is written with no indent, so its children start at four spaces.
        buf.append(toXML(""));

        return buf.toString();
    }

    /**
     * Generate the tasks element from the stored data, padding each line with the given indent.
     *
     * @param indent the white space to insert before each line
     */
    public String toXML(String indent)
    {
        String           nl  = System.getProperty("line.separator");
        StringBuffer     buf = new StringBuffer();

        buf.append( indent );
        buf.append( "<tasks" );
        // The attributes the tasks element was read with are written back when set.
        if (theProduct != null)
          buf.append( " product=\"" + theProduct + "\"" );
        if (theMinimumVersion != null)
          buf.append( " minimum-version=\"" + theMinimumVersion + "\"" );
        buf.append( ">" );
        buf.append( nl );


        // Add the task provider  elements
        DeTaskProviderDecl[] taskProviders = getTaskProviders();
        // All task-provider elements come before all task elements; each group keeps the order in
        // which it was added.
        for (int i = 0; i < taskProviders.length; i++) {
          buf.append( taskProviders[i].toXML( indent + "    ") );
        }

        //add the task elements
        DeTaskDecl[] tasks = getTasks();
        for (int i = 0; i < tasks.length; i++) {
            buf.append( tasks[i].toXML( indent + "    ") );
        }

        buf.append( indent );
        buf.append( "</tasks>" );
        buf.append( nl );


        return buf.toString();
    }

}

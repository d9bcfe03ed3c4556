package com.ibm.cci.deployment;

import com.ibm.cci.deployment.beans.DePackageBean;
import com.ibm.cci.deployment.beans.DeProductBean;
import com.ibm.cci.deployment.beans.DeResourceTypesBean;
import com.ibm.cci.deployment.beans.DeTaskGroupBean;
import com.ibm.cci.deployment.beans.DeTasksBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Service that provides programmatic and command-line access to
 * the CCI deployment engine.
 */
public class DeDeploymentService
{
    /**
     * Log name passed to every DeTrace call made by this class.
     */
    static final String LOG_NAME = "dep";

    private static final String DEPLOYMENT_PROPERTIES_FILE_NAME = "deployment.properties";
    private static final String DEPLOYMENT_LISTENER_PROPERTY = "com.ibm.cci.deployment.listener";
    private static final String PRODUCT_DESCRIPTOR_NAME = "product.xml";
    private static final String TASK_GROUP_DESCRIPTOR_NAME = "task-group.xml";
    private static final String PACKAGE_DESCRIPTOR_NAME = "package.xml";
    private static final String TASKS_DESCRIPTOR_NAME = "tasks.xml";
    private static final String RESOURCE_TYPES_DESCRIPTOR_NAME = "resource-types.xml";
    /**
     * Used only while theCarFile is null. Every descriptor method checks theCarFile first, so a
     * non-null CAR always takes precedence over this directory; processing a directory clears it.
     */
    private File theSourceDir;
    private JarFile theCarFile;
    /**
     * Stays null until the first addDeploymentListener call, and processComponent treats null as
     * "no listener". Removing every listener leaves the Vector empty but non-null, so that check
     * still passes.
     */
    private Vector theListeners;
    /**
     * A new handler is built for each component. Each descriptor method attaches its own content
     * handler to it and detaches it in a finally block, so one descriptor's handler never receives
     * another descriptor's events.
     */
    private DeSAX2Handler theHandler;

    public static void main(String[] args)
    {
        // Any argument count other than exactly one prints the message and exits with status 1.
        if (args.length != 1)
        {
            System.out.println("Source directory or CAR file name not specified");
            System.exit(1);
        }

        File file = new File(args[0]);
        // endsWith is case-sensitive, so only a lowercase ".car" suffix is accepted. A path that
        // does not exist is neither a file nor a directory, so it passes this check and is
        // rejected later in processComponent.
        if (file.isFile() && !args[0].endsWith(".car"))
            throw new IllegalArgumentException(
                "File argument " + args[0] + " must have .CAR extension");

        try
        {
            // The no-argument constructor loads the listener from deployment.properties. A failure
            // there is thrown as a DeDeploymentException and handled below.
            DeDeploymentService dds = new DeDeploymentService();
            dds.processComponent(file);
        }
        catch (DeDeploymentException e)
        {
            DeTrace.logError(e, LOG_NAME);
            DeTrace.logWarning("DeDeploymentService terminating due to errors", LOG_NAME);
            System.exit(1);
        }
    }

    /**
     * Create a new deployment service object that will notify the designated
     * listener.
     * 
     * @param listener the deployment listener who wishes to be notified when
     *                 the deployment of a component begins and ends and each time a
     *                 component descriptor is successfully parsed. If this parameter
     *                 is null, then the com.ibm.cci.deployment.listener property
     *                 will be consulted.
     */
    public DeDeploymentService(IDeDeploymentListener listener)
        throws DeDeploymentException
    {

        // A null listener falls back to the class named by the com.ibm.cci.deployment.listener
        // property in deployment.properties.
        if (listener == null)
            listener = getListener();

        addDeploymentListener(listener);
    }

    /**
     * Create a new deployment service object.
     */
    public DeDeploymentService() throws DeDeploymentException
    {
        // Passes null so the property lookup runs.
        this(null);
    }

    /**
     * Process a disk-based Deployment component.
     * 
     * @param source the parent directory of the disk-based component,
     *               or if a CAR file, the name of the CAR file to be unpacked.
     * @exception DeDeploymentException
     */
    public void processComponent(File source) throws DeDeploymentException
    {
        if (source == null)
            throw new IllegalArgumentException("source cannot be null");
        if (theListeners == null)
            throw new IllegalStateException(
                "At least one deployment listener must be registered");

        // Anything that is not a directory, including a missing path, is treated as the name of a
        // CAR file.
        if (source.isDirectory())
        {
            theSourceDir = source;
            theCarFile = null;
        }
        else
        {
            if (!source.getName().endsWith(".car"))
                throw new IllegalArgumentException(
                    "File argument "
                        + source.getName()
                        + " must have .CAR extension");
            try
            {
                // Opening the archive can fail on a missing or unreadable file. That failure is
                // wrapped so callers only see DeDeploymentException.
                theCarFile = new JarFile(source);
            }
            catch (Exception e)
            {
                throw new DeDeploymentException(e);
            }
        }

        try
        {
            processComponent0();
        }
        finally
        {
            // A CAR file opened above is closed here; one handed to processComponent(JarFile)
            // stays open.
            if (theCarFile != null)
            {
                try
                {
                    theCarFile.close();
                }
                catch (IOException e)
                {
                    DeTrace.logWarning(e, LOG_NAME);
                }
            }
        }
    }

    /**
     * Process a jar-based Deployment component.
     * 
     * @param carFile a JarFile object containing a complete Deployment component.
     * @exception DeDeploymentException
     */
    public void processComponent(JarFile carFile) throws DeDeploymentException
    {
        if (carFile == null)
            throw new IllegalArgumentException("carFile cannot be null");
        if (theListeners == null)
            throw new IllegalStateException(
                "At least one deployment listener must be registered");

        // The JarFile is used as supplied and is not closed here. The caller keeps ownership of
        // it.
        theCarFile = carFile;
        processComponent0();
    }

    /**
     * Register a listener who should be notified when the deployment of a
     * component begins and ends and each time a component descriptor is
     * successfully parsed. More than one listener may be registered.
     * 
     * @param listener the deployment listener who wishes to be notified when
     *                 the deployment of a component begins and ends and each time a
     *                 component descriptor is successfully parsed.
     */
    public void addDeploymentListener(IDeDeploymentListener listener)
    {
        if (listener == null)
            throw new IllegalArgumentException("listener cannot be null");

        if (theListeners == null)
            theListeners = new Vector();

        // Vector allows duplicates. A listener added twice is notified twice for every event.
        theListeners.add(listener);

        DeTrace.logInformation(
            DeResourceSupplier.format("listenerAttached", new Object[] { listener }),
            LOG_NAME);
    }

    /**
     * Unregister a listener who should be notified when the deployment of a
     * component begins and ends and each time a component descriptor is
     * successfully parsed.
     * 
     * @param listener the deployment listener who wishes to be unregistered
     */
    public void removeDeploymentListener(IDeDeploymentListener listener)
    {
        if (listener == null)
            throw new IllegalArgumentException("listener cannot be null");

        if (theListeners == null)
            return;

        // Only the first equal occurrence is removed. A listener that was never registered is a
        // no-op, but the removal is still logged.
        theListeners.remove(listener);
        DeTrace.logInformation(
            DeResourceSupplier.format("listenerRemoved", new Object[] { listener }),
            LOG_NAME);
    }

    /**
     * Display this deployment service in human-readable form
     */
    public String toString()
    {
        return "CCI Deployment Service";
    }

    private void processComponent0() throws DeDeploymentException
    {

        theHandler = new DeSAX2Handler();
        theHandler.addEntityResolver(new DeEntityResolver());

        fireEvent(
            new DeDeploymentEvent(this, DeDeploymentEvent.START_COMPONENT, null));

        // The package descriptor goes first because it is the only required one. If it is missing,
        // processing stops after startComponent has fired and before any other descriptor is read.
        // The events fire in the order PACKAGE, PRODUCT, TASK_GROUP, TASKS, RESOURCE_TYPES, so the
        // numeric codes do not follow the processing order.
        processPackageDescriptor();
        processProductDescriptor();
        processTaskGroupDescriptor();
        processTasksDescriptor();
        processResourceTypesDescriptor();

        fireEvent(new DeDeploymentEvent(this, DeDeploymentEvent.END_COMPONENT, null));
    }

    /**
     * Optional descriptor. If no product.xml entry or file exists, nothing is parsed and the
     * PRODUCT event is not fired.
     */
    private void processProductDescriptor() throws DeDeploymentException
    {
        DeProductContentHandler handler = new DeProductContentHandler();
        theHandler.addContentHandler(handler);

        BufferedReader reader = null;
        String systemId = null;

        try
        {
            if (theCarFile != null)
            {
                // Process from jar
                JarEntry je = theCarFile.getJarEntry(PRODUCT_DESCRIPTOR_NAME);
                if (je != null)
                {
                    DeTrace.logInformation(
                        "Processing CAR file entry " + PRODUCT_DESCRIPTOR_NAME,
                        LOG_NAME);
                    InputStream jes = theCarFile.getInputStream(je);
                    // InputStreamReader with no charset argument decodes with the platform default
                    // charset.
                    reader = new BufferedReader(new InputStreamReader(jes));
                    systemId = "jar:file:///" + theCarFile.getName() + "!/" + je.getName();
                }
            }
            else
            {
                // Process from file system
                File file = new File(theSourceDir, PRODUCT_DESCRIPTOR_NAME);
                if (file.exists())
                {
                    DeTrace.logInformation("Processing file " + file.getCanonicalPath(), LOG_NAME);
                    // FileReader also decodes with the platform default charset.
                    reader = new BufferedReader(new FileReader(file.getCanonicalPath()));
                    systemId = file.getCanonicalPath();
                }
            }

            if (reader != null)
            {
                theHandler.parseDocument(reader, systemId);

                // The content handler builds the bean during parseDocument, so it is read only
                // after parsing returns.
                DeProductBean productBean = (DeProductBean)handler.getBean();
                fireEvent(
                    new DeDeploymentEvent(
                        this,
                        DeDeploymentEvent.PRODUCT,
                        productBean));
            }
        }
        catch (DeDeploymentException e)
        {
            // Rethrown as a DeDeploymentException so the generic catch below does not wrap it a
            // second time.
            throw (DeDeploymentException)e.fillInStackTrace();
        }
        catch (Exception e)
        {
            // Any other failure, such as I/O or a runtime error from parsing, is printed and
            // wrapped.
            e.printStackTrace();
            throw new DeDeploymentException(e);
        }
        finally
        {
            // Detached even when parsing fails, so the shared handler does not carry this content
            // handler into the next descriptor.
            theHandler.removeContentHandler(handler);
        }
    }

    /**
     * Optional descriptor. If task-group.xml is absent, the TASK_GROUP event is not fired.
     */
    private void processTaskGroupDescriptor() throws DeDeploymentException
    {
        DeTaskGroupContentHandler handler = new DeTaskGroupContentHandler();
        theHandler.addContentHandler(handler);

        BufferedReader reader = null;
        String systemId = null;

        try
        {
            if (theCarFile != null)
            {
                // Process from jar
                JarEntry je = theCarFile.getJarEntry(TASK_GROUP_DESCRIPTOR_NAME);
                if (je != null)
                {
                    DeTrace.logInformation(
                        "Processing CAR file entry " + TASK_GROUP_DESCRIPTOR_NAME,
                        LOG_NAME);
                    InputStream jes = theCarFile.getInputStream(je);
                    reader = new BufferedReader(new InputStreamReader(jes));
                    systemId = "jar:file:///" + theCarFile.getName() + "!/" + je.getName();
                }
            }
            else
            {
                // Process from file system
                File file = new File(theSourceDir, TASK_GROUP_DESCRIPTOR_NAME);
                if (file.exists())
                {
                    DeTrace.logInformation("Processing file " + file.getCanonicalPath(), LOG_NAME);
                    reader = new BufferedReader(new FileReader(file.getCanonicalPath()));
                    systemId = file.getCanonicalPath();
                }
            }

            if (reader != null)
            {
                theHandler.parseDocument(reader, systemId);

                DeTaskGroupBean tgBean = (DeTaskGroupBean)handler.getBean();
                fireEvent(
                    new DeDeploymentEvent(
                        this,
                        DeDeploymentEvent.TASK_GROUP,
                        tgBean));
            }
        }
        catch (DeDeploymentException e)
        {
            throw (DeDeploymentException)e.fillInStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new DeDeploymentException(e);
        }
        finally
        {
            theHandler.removeContentHandler(handler);
        }
    }

    /**
     * Required descriptor. A missing package.xml, in the CAR or in the directory, throws before
     * any parsing starts.
     */
    private void processPackageDescriptor() throws DeDeploymentException
    {
        DePackageContentHandler handler = new DePackageContentHandler();
        theHandler.addContentHandler(handler);

        JarEntry je = null;
        BufferedReader reader = null;
        String systemId = null;

        try
        {

            if (theCarFile != null)
            {
                // Process from jar
                je = theCarFile.getJarEntry(PACKAGE_DESCRIPTOR_NAME);
                if (je == null)
                    throw new DeDeploymentException(
                        "File " + PACKAGE_DESCRIPTOR_NAME + " was not found and is required");
                DeTrace.logInformation(
                    "Processing CAR file entry " + PACKAGE_DESCRIPTOR_NAME,
                    LOG_NAME);
                InputStream jes = theCarFile.getInputStream(je);
                reader = new BufferedReader(new InputStreamReader(jes));
                systemId = "jar:file:///" + theCarFile.getName() + "!/" + je.getName();
            }
            else
            {
                // Process from file system
                File file = new File(theSourceDir, PACKAGE_DESCRIPTOR_NAME);
                if (!file.exists())
                    throw new DeDeploymentException(
                        "File " + PACKAGE_DESCRIPTOR_NAME + " was not found and is required");

                DeTrace.logInformation("Processing file " + file.getCanonicalPath(), LOG_NAME);
                reader = new BufferedReader(new FileReader(file.getCanonicalPath()));
                systemId = file.getCanonicalPath();
            }

            // Unlike the optional descriptors, reader is never null at this point because both
            // branches either set it or throw.
            theHandler.parseDocument(reader, systemId);

            DePackageBean pkgBean = (DePackageBean)handler.getBean();
            fireEvent(
                new DeDeploymentEvent(
                    this,
                    DeDeploymentEvent.PACKAGE,
                    pkgBean));
        }
        catch (DeDeploymentException e)
        {
            throw (DeDeploymentException)e.fillInStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new DeDeploymentException(e);
        }
        finally
        {
            theHandler.removeContentHandler(handler);
        }
    }

    /**
     * Optional descriptor. If tasks.xml is absent, the TASKS event is not fired.
     */
    private void processTasksDescriptor() throws DeDeploymentException
    {
        DeTasksContentHandler handler = new DeTasksContentHandler();
        theHandler.addContentHandler(handler);

        JarEntry je = null;
        BufferedReader reader = null;
        String systemId = null;

        try
        {
            if (theCarFile != null)
            {
                // Process from jar
                je = theCarFile.getJarEntry(TASKS_DESCRIPTOR_NAME);
                if (je != null)
                {
                    DeTrace.logInformation(
                        "Processing CAR file entry " + TASKS_DESCRIPTOR_NAME,
                        LOG_NAME);
                    InputStream jes = theCarFile.getInputStream(je);
                    reader = new BufferedReader(new InputStreamReader(jes));
                    systemId = "jar:file:///" + theCarFile.getName() + "!/" + je.getName();
                }
            }
            else
            {
                // Process from file system
                File file = new File(theSourceDir, TASKS_DESCRIPTOR_NAME);
                if (file.exists())
                {
                    DeTrace.logInformation("Processing file " + file.getCanonicalPath(), LOG_NAME);
                    reader = new BufferedReader(new FileReader(file.getCanonicalPath()));
                    systemId = file.getCanonicalPath();
                }
            }

            if (reader != null)
            {
                theHandler.parseDocument(reader, systemId);

                DeTasksBean tasksBean = (DeTasksBean)handler.getBean();
                fireEvent(
                    new DeDeploymentEvent(
                        this,
                        DeDeploymentEvent.TASKS,
                        tasksBean));
            }
        }
        catch (DeDeploymentException e)
        {
            throw (DeDeploymentException)e.fillInStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new DeDeploymentException(e);
        }
        finally
        {
            theHandler.removeContentHandler(handler);
        }
    }

    /**
     * Optional descriptor. If resource-types.xml is absent, the RESOURCE_TYPES event is not
     * fired.
     */
    private void processResourceTypesDescriptor() throws DeDeploymentException
    {
        DeResourceTypesContentHandler handler = new DeResourceTypesContentHandler();
        theHandler.addContentHandler(handler);

        JarEntry je = null;
        BufferedReader reader = null;
        String systemId = null;

        try
        {
            if (theCarFile != null)
            {
                // Process from jar
                je = theCarFile.getJarEntry(RESOURCE_TYPES_DESCRIPTOR_NAME);
                if (je != null)
                {
                    DeTrace.logInformation(
                        "Processing CAR file entry " + RESOURCE_TYPES_DESCRIPTOR_NAME,
                        LOG_NAME);
                    InputStream jes = theCarFile.getInputStream(je);
                    reader = new BufferedReader(new InputStreamReader(jes));
                    systemId = "jar:file:///" + theCarFile.getName() + "!/" + je.getName();
                }
            }
            else
            {
                // Process from file system
                File file = new File(theSourceDir, RESOURCE_TYPES_DESCRIPTOR_NAME);
                if (file.exists())
                {
                    DeTrace.logInformation("Processing file " + file.getCanonicalPath(), LOG_NAME);
                    reader = new BufferedReader(new FileReader(file.getCanonicalPath()));
                    systemId = file.getCanonicalPath();
                }
            }

            if (reader != null)
            {
                theHandler.parseDocument(reader, systemId);

                DeResourceTypesBean rtBean = (DeResourceTypesBean)handler.getBean();
                fireEvent(
                    new DeDeploymentEvent(
                        this,
                        DeDeploymentEvent.RESOURCE_TYPES,
                        rtBean));
            }
        }
        catch (DeDeploymentException e)
        {
            throw (DeDeploymentException)e.fillInStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new DeDeploymentException(e);
        }
        finally
        {
            theHandler.removeContentHandler(handler);
        }
    }

    private void fireEvent(DeDeploymentEvent event)
        throws DeDeploymentException
    {
        // Dispatch works on a snapshot, so listeners added or removed during a callback do not
        // change the current dispatch.
        Object[] listeners = theListeners.toArray();

        // Each event code maps to one listener callback, and unknown codes are ignored. An
        // exception thrown by a listener stops dispatch to the listeners after it and propagates
        // out of processing.
        switch (event.getType())
        {
            case DeDeploymentEvent.START_COMPONENT:
                for (int i = 0; i < listeners.length; i++)
                    ((IDeDeploymentListener)listeners[i]).startComponent(event);
                break;

            case DeDeploymentEvent.END_COMPONENT:
                for (int i = 0; i < listeners.length; i++)
                    ((IDeDeploymentListener)listeners[i]).endComponent(event);
                break;

            case DeDeploymentEvent.PACKAGE:
                for (int i = 0; i < listeners.length; i++)
                    ((IDeDeploymentListener)listeners[i]).packageDescriptorParsed(event);
                break;

            case DeDeploymentEvent.PRODUCT:
                for (int i = 0; i < listeners.length; i++)
                    ((IDeDeploymentListener)listeners[i]).productDescriptorParsed(event);
                break;

            case DeDeploymentEvent.RESOURCE_TYPES:
                for (int i = 0; i < listeners.length; i++)
                    ((IDeDeploymentListener)listeners[i]).resourceTypesDescriptorParsed(event);
                break;

            case DeDeploymentEvent.TASK_GROUP:
                for (int i = 0; i < listeners.length; i++)
                    ((IDeDeploymentListener)listeners[i]).taskGroupDescriptorParsed(event);
                break;

            case DeDeploymentEvent.TASKS:
                for (int i = 0; i < listeners.length; i++)
                    ((IDeDeploymentListener)listeners[i]).tasksDescriptorParsed(event);
                break;

            default:
                break;
        }
    }

    /**
     * The named class must implement IDeDeploymentListener and have an accessible no-argument
     * constructor. A class of the wrong type fails the cast with a ClassCastException, which is
     * not wrapped.
     */
    private IDeDeploymentListener getListener()
        throws DeDeploymentException
    {
        DeProperties props = new DeProperties();
        try
        {
            props.setFileName(DEPLOYMENT_PROPERTIES_FILE_NAME);
        }
        catch (IOException e)
        {
            throw new DeDeploymentException(e);
        }

        // If the property is absent, the service cannot be built, because at least one listener is
        // required.
        String className = props.getProperty(DEPLOYMENT_LISTENER_PROPERTY);
        if (className == null)
            throw new DeDeploymentException(
                "No "
                    + DEPLOYMENT_LISTENER_PROPERTY
                    + " property defined");

        IDeDeploymentListener listener = null;
        try
        {
            Class listenerClass = Class.forName(className);
            listener = (IDeDeploymentListener)listenerClass.newInstance();
        }
        catch (ClassNotFoundException e)
        {
            throw new DeDeploymentException(e);
        }
        catch (IllegalAccessException e)
        {
            throw new DeDeploymentException(e);
        }
        catch (InstantiationException e)
        {
            throw new DeDeploymentException(e);
        }

        return listener;
    }
}

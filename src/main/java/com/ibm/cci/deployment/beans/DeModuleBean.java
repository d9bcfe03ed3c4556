package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.DeDeploymentException;
import com.ibm.cci.deployment.decl.DeModuleDecl;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Represents a deployment package module.
 */
public class DeModuleBean {
    private DeModuleDecl theModule;
    private String theName;

    /**
     * Constructs an instance of a module bean.
     * @param module The module declaration.
     */
    public DeModuleBean(DeModuleDecl module) {
        if (module == null) throw new IllegalArgumentException("module cannot be null");
        theModule = module;
    }

    /**
     * Returns the file name for the module.
     */
    public String getName() {
        // Computed once. Only a URI ending in ".jar" loses its path: "lib/ext/a.jar" becomes
        // "a.jar", while "lib/a.xml" stays whole. Only '/' counts as a separator.
        if (theName == null) {
            String uri = theModule.getURI();
            if (uri.endsWith(".jar")) {
                int index = uri.lastIndexOf('/');
                if (index != -1) {
                    uri = uri.substring(index + 1);
                }
            }
            theName = uri;
        }
        return theName;
    }

    /**
     * Returns the module's URI.
     */
    public String getURI() {
        return theModule.getURI();
    }

    /**
     * Returns 'true' if this module is a JAR file.
     */
    public boolean isJarFile() {
        // Tests the derived name, which ends in ".jar" exactly when the URI does.
        return getName().endsWith(".jar");
    }

    /**
     * Returns the version of the module, if available.
     */
    public String getVersion() {
        return theModule.getVersion();
    }

    /**
     * Copies 'this' to a directory. The file name is the same
     * as the name of 'this'. If the target file exists, it is
     * renamed by appending the '.bak' extension.
     * @throws DeDeploymentException If the module could not be copied to the location.
     */
    public void copyTo(String location) throws DeDeploymentException {
        // Checked here so a null gives IllegalArgumentException instead of failing inside the File
        // constructor.
        if (location == null) throw new IllegalArgumentException("location cannot be null");
        copyTo(new File(location));
    }

    /**
     * Copies 'this' to a directory. The file name is the same
     * as the name of 'this'. If the target file exists, it is
     * renamed by appending the '.bak' extension.
     * @throws DeDeploymentException If the module could not be copied to the location.
     */
    public void copyTo(File location) throws DeDeploymentException {
        if (location == null) throw new IllegalArgumentException("location cannot be null");
        if (!location.isDirectory()) throw new IllegalArgumentException("location must be a directory");

        // Check to see if the target file exists
        File file = new File(location, getName());
        // An existing target is kept as name + ".bak". Any older backup is deleted first, because
        // File.renameTo may fail when the destination already exists.
        if (file.exists()) {
            // Check to see if a .bak file already exists. If yes, delete it
            File bakup = new File(location, getName() + ".bak");
            if (bakup.exists()) {
                bakup.delete();
            }
            file.renameTo(bakup);
        }
        // Now that we have set up our environment, let us conduct
        // the copy operation
        // The module URI is opened as a local file path. Both streams are closed when the try
        // ends, on success or failure.
        try (InputStream input = new BufferedInputStream(new FileInputStream(theModule.getURI()));
             OutputStream output = new BufferedOutputStream(new FileOutputStream(file))) {

            // Now read the data and write it one byte at a time
            int c = input.read();
            while (c != -1) {
                output.write(c);
                c = input.read();
            }
            output.flush();
        } catch (Exception ex) {
            // Any failure, such as a missing source file, is rethrown wrapped in
            // DeDeploymentException.
            throw new DeDeploymentException(ex);
        }
    }

    /**
     * Returns the XML representation.
     * @return String The declarative XML.
     */
    public String toXML(String indent) {
        return theModule.toXML(indent);
    }
}

/*
 * A Properties table whose lookups first check a mask list, then system properties, then its own
 * entries, then the caller's default. Entries come in through two setters. setClassName
 * instantiates a named Properties subclass and copies its entries in. setFileName loads a resource
 * found through this class's loader or, failing that, the system loader. Both sources merge into
 * the same table, so for a shared key the later load overwrites the earlier one.
 */
package com.ibm.cci.deployment;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.Vector;

public class DeProperties extends Properties
{
  private String thePropertiesClassName;
  private String thePropertiesFileName;
  /**
   * Held as a Vector of names, so masking a name twice stores it twice. One restoreProperty call
   * then removes only the first copy and leaves the name masked.
   */
  private Vector theMasked = new Vector();
  /**
   * Once a SecurityException is caught, system properties are never consulted again by this
   * instance, and lookups fall through to its own entries.
   */
  private boolean theSystemPropertiesLoadFailed;
  
  public DeProperties()
  {
  }
  
  public DeProperties(Properties defaults)
  {
    super(defaults);
  }

  public void setClassName(String cname)
    throws ClassNotFoundException, InstantiationException, IllegalAccessException
  {
    thePropertiesClassName = cname;
    loadPropertiesFromClass();
  }

  public String getClassName()
  {
    return thePropertiesClassName;
  }

  public void setFileName(String fname)
    throws IOException
  {
    thePropertiesFileName = fname;
    loadPropertiesFromFile();
  }

  public String getFileName()
  {
    return thePropertiesFileName;
  }
  
  public void maskProperty(String name)
  {
    if (DeTrace.isDiagnosticTraceEnabled())
      DeTrace.logDiagnostic("System property " + name + " is being masked.");
    theMasked.add(name);
  }
  
  public void restoreProperty(String name)
  {
    if (DeTrace.isDiagnosticTraceEnabled())
      DeTrace.logDiagnostic("System property " + name + " is being restored.");
    theMasked.remove(name);
  }
  
  public boolean isPropertyMasked(String pname)
  {
    return theMasked.contains(pname);
  }

  public String getProperty(String key)
  {
    return getProperty(key, null);
  } 
  
  public String getProperty(String key, String defval)
  {
    if (DeTrace.isDiagnosticTraceEnabled())
      DeTrace.logDiagnostic("Getting property \"" + key + "\".");
    String val = null;
    // A masked key returns null even when the caller passed a default.
    if (theMasked.contains(key))
    {
      return null;
    }
    // check system properties first
    if (!theSystemPropertiesLoadFailed)
    {
      try
      {
        val = System.getProperty(key);
        if (DeTrace.isDiagnosticTraceEnabled() && val != null)
          DeTrace.logDiagnostic("Found in system properties: " + val + ".");
      }
      catch (SecurityException se) // in case of browser security exception
      {
        theSystemPropertiesLoadFailed = true;
        if (DeTrace.isErrorTraceEnabled())
          DeTrace.logError("Browser security exception", se);
      }
    }
    // check against this object's properties
    if (val == null)
    {
      val = super.getProperty(key);
      if (DeTrace.isDiagnosticTraceEnabled() && val != null)
        DeTrace.logDiagnostic("Found in Properties class: " + val);
    }
    if (DeTrace.isDiagnosticTraceEnabled() && val == null)
      DeTrace.logDiagnostic("Not found.");
    // The default is used only when both the system properties and this table lack the key.
    return (val != null) ? val : defval;
  }
 
  private void loadPropertiesFromClass()
    throws ClassNotFoundException, InstantiationException, IllegalAccessException
  {
    if (DeTrace.isDiagnosticTraceEnabled())
      DeTrace.logDiagnostic("Loading properties class " + thePropertiesClassName + ".");

    Properties props = null;
    try
    {
      // The named class needs a public no-argument constructor and must be a Properties, or the
      // cast fails. A ClassFormatError is rethrown as ClassNotFoundException with the error as its
      // cause.
      props = (Properties) Class.forName(thePropertiesClassName).newInstance();
    }
    catch (ClassFormatError e)
    {
      throw new ClassNotFoundException(thePropertiesClassName, e);
    }

    // Copies the loaded entries into this table, replacing any existing values under the same
    // keys.
    putAll(props);
  }

  private void loadPropertiesFromFile()
    throws IOException
  {
    if (DeTrace.isDiagnosticTraceEnabled())
      DeTrace.logDiagnostic("Loading properties file " + thePropertiesFileName + ".");
    try
    {
      InputStream is = DeProperties.class.getClassLoader().getResourceAsStream(thePropertiesFileName);
      if (DeTrace.isDiagnosticTraceEnabled())
        DeTrace.logDiagnostic("Trying with getClassLoader().getResourceAsStream(): " + (is != null));
      // The system class loader is tried only when this class's loader finds nothing.
      if (is == null)
      {
        is = ClassLoader.getSystemResourceAsStream(thePropertiesFileName);
        if (DeTrace.isDiagnosticTraceEnabled())
          DeTrace.logDiagnostic("Trying with ClassLoader.getSystemResourceAsStream(): " + (is != null));
      }
      // A file found by neither loader is not an error: the method returns with the table
      // unchanged.
      if (is == null)
      {
        if (DeTrace.isDiagnosticTraceEnabled())
          DeTrace.logDiagnostic("Load of " + thePropertiesFileName + " failed.");
      }
      else
      {
        try
        {
          load(new BufferedInputStream(is));
        }
        finally
        {
          // Closing in finally releases the resource stream even when load throws an IOException,
          // which then reaches the caller.
          is.close();
        }
      }
    }
    catch (SecurityException e) // in case of browser security exception
    {
      // A SecurityException while loading is logged and swallowed, so setFileName returns normally
      // with whatever was loaded before it.
      if (DeTrace.isErrorTraceEnabled())
        DeTrace.logError("Browser security exception", e);
    }
  }
  
  private static String getCopyright()
  {
    return "(C) Copyright Example Corp. 2002, 2003";
  }
}

package com.ibm.cci.deployment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Hashtable;

/**
 * Static facade over named trace instances. Each name maps to one DeTrace with its own output
 * stream and writer, and the key "DEFAULT" serves the unnamed calls. The severity switches are
 * static, so they apply to every name at once.
 */
public class DeTrace
{
	/**
	 * The following constants are used to filter trace entries based on severity. By setting the value of a specific severity level to True,
	 * we are turning on tracing for that severity. Setting any of these properties to False will turn off tracing for that severity.
	 *
	 * These constants have corresponding properties in the trace properites file:
	 * trace.properties
	 *
	 * Their default is defined below, if no properties file or corresponding property
	 * is found, or if the properties file could not be found.
	 */
	private static final String TRACE_PROPERTIES_FILE_NAME = "trace.properties";

	/**
	 * Property keys read once, in the static initializer, from trace.properties.
	 */
	private static final String TRACE_ON = "com.ibm.cci.tools.trace.on";
	private static final String TRACE_INFORMATION = "com.ibm.cci.tools.trace.information";
	private static final String TRACE_DIAGNOSTIC = "com.ibm.cci.tools.trace.diagnostic";
	private static final String TRACE_WARNING = "com.ibm.cci.tools.trace.warning";
	private static final String TRACE_ERROR = "com.ibm.cci.tools.trace.error";
	private static final String TRACE_THREAD = "com.ibm.cci.tools.trace.thread";

	//  field and methods related to capturing the logfile path
	private String theLogFileName = null;

	/** The stream that data will be directed to. */
	private OutputStream theOutputStream = System.out;
	/**
	 * Autoflush on println, so each finished entry line reaches the stream without an explicit
	 * flush.
	 */
	private PrintWriter thePrintWriter = new PrintWriter(System.out, true);

	/**
	 * Printed in angle brackets before each entry. It is null for the default instance, which then
	 * prints no prefix.
	 */
	private Object theLogName;

	private static boolean theTraceOn;

	private static boolean theTraceInformation;
	private static boolean theTraceDiagnostic;
	private static boolean theTraceWarning;
	private static boolean theTraceError;
	private static boolean theTraceThread;
	
	/**
	 * Keyed by name. Hashtable rejects null keys, so a null name passed to any named method throws
	 * NullPointerException.
	 */
	private static Hashtable theInstances = new Hashtable();

	private static final String TOOLKIT_VERSION = "CSA Toolkit Version 1 Release 2\r\n(c) Copyright Example Corporation 2001, 2002. All rights reserved.";


	static
	{
		theInstances = new Hashtable();
		// Registered before anything can log, so the unnamed static methods always find a default
		// instance.
		theInstances.put("DEFAULT", new DeTrace());

		DeProperties properties = new DeProperties();

		// A missing properties file is not an error, and every switch then keeps the default given
		// in the getProperty calls below.
		try
		{
			//  Set the corresponding trace properties file name with the external properties file (trace.properties)
			properties.setFileName(TRACE_PROPERTIES_FILE_NAME);
		}
		catch (IOException e)
		{
			//  No properties file. Ignore.
		}

		// Boolean.valueOf is true only for "true" in any case, so a value such as "yes" or "1"
		// turns a level off. Defaults are trace, information, warning and error on, with
		// diagnostic and thread info off.
		theTraceOn = Boolean.valueOf(properties.getProperty(TRACE_ON, "true")).booleanValue();
		theTraceInformation = Boolean.valueOf(properties.getProperty(TRACE_INFORMATION, "true")).booleanValue();
		theTraceDiagnostic = Boolean.valueOf(properties.getProperty(TRACE_DIAGNOSTIC, "false")).booleanValue();
		theTraceWarning = Boolean.valueOf(properties.getProperty(TRACE_WARNING, "true")).booleanValue();
		theTraceError = Boolean.valueOf(properties.getProperty(TRACE_ERROR, "true")).booleanValue();
		theTraceThread = Boolean.valueOf(properties.getProperty(TRACE_THREAD, "false")).booleanValue();

		//  If Trace is on, print a basic string to show what version of toolkit this is.
		if (theTraceOn)
		{
			// Goes to System.out regardless of any log file or stream set later.
			System.out.println(TOOLKIT_VERSION);
		}
	}

	DeTrace()
	{
		this(null);
	}

	/**Creates a new Trace with the given name.
	 * @param pName the named to associated with log entries.
	 */
	DeTrace(Object pName)
	{
		theLogName = pName;
	}


	//  The following method's are used to capture any specific logfiles

	/**
	 * Returns the name of default logfile specified by the <code>setLogFileName()</code> method.
	 *
	 * @return the name and path of the default logfile or null
	 *         if no log file has been set.
	 */
	public static String getLogFileName()
	{
		return getInstance().getLogFileName0();
	}

	/**
	 * Returns the name of logfile specified by the <code>setLogFileName()</code> call
	 * that included the given <code>pName</code>.
	 *
	 * @param pName the name to look under.
	 * @return the name and path of the named logfile or null if no log file has been set.
	 */
	public static String getLogFileName(Object pName)
	{
		// A name seen for the first time gets a new instance writing to System.out, even when only
		// its file name is being read.
		return getInstance(pName).getLogFileName0();
	}

	/**
	 * Sets the name of the default logfile to the given name and opens it for appending.
	 *
	 * @param pLogFileName file to open.
	 */
	public static void setLogFileName(String pLogFileName) throws IOException
	{
		getInstance().setLogFileName0(pLogFileName);
	}

	/**
	 * Sets the name of the logfile associated with the given <code>pName</code>.
	 *
	 * @param pLogFileName file to open.
	 * @param pName the name of the log file.
	 */
	public static void setLogFileName(String pLogFileName, Object pName) throws IOException
	{
		getInstance(pName).setLogFileName0(pLogFileName);
	}

	/**
	 * Sets the output stream to which default trace/log data is to be sent.
	 */
	public static void setOutputStream(OutputStream pOutputStream)
	{
		getInstance().setOutputStream0(pOutputStream);
	}

	/**
	 * Sets the output stream to which trace/log data is to be sent with the provided name.
 	 */
	public static void setOutputStream(OutputStream pOutputStream, Object pName)
	{
		getInstance(pName).setOutputStream0(pOutputStream);
	}

	public static OutputStream getOutputStream()
	{
		return getInstance().getOutputStream0();
	}

	public static OutputStream getOutputStream(Object pName)
	{
		return getInstance(pName).getOutputStream0();
	}

	String getLogFileName0()
	{
		return theLogFileName;
	}

	/**
	 * Opens the new file first, so a file that cannot be opened leaves the old writer in use. Then
	 * flushes the old writer, and closes it only when it wrapped a log file. This means
	 * System.out, or a stream supplied through setOutputStream, is never closed here. A null file
	 * name returns output to System.out.
	 */
	synchronized void setLogFileName0(String pLogFileName) throws IOException
	{
		OutputStream vFileStream = null;
		if (pLogFileName != null)
		{
			// Set to append if the file already exists.
			File file = new File(pLogFileName);
			// Appends when the file already exists instead of truncating it.
			vFileStream = new FileOutputStream(pLogFileName, file.exists());
		}
		if (thePrintWriter != null)
		{
			thePrintWriter.flush();
		}
		if (theLogFileName != null)
		{
			thePrintWriter.close();
		}
		theLogFileName = pLogFileName;
		if (theLogFileName != null)
		{
			theOutputStream = vFileStream;
			thePrintWriter = new PrintWriter(theOutputStream, true);
		}
		else
		{
			theOutputStream = System.out;
			thePrintWriter = new PrintWriter(System.out, true);
		}
	}

	OutputStream getOutputStream0()
	{
		return theOutputStream;
	}

	/**
	 * Closes the current writer only if it belongs to a log file, then clears the file name so
	 * getLogFileName returns null. A null stream falls back to System.out, and the stream passed
	 * in is never closed by this class.
	 */
	synchronized void setOutputStream0(OutputStream pOutputStream)
	{
		thePrintWriter.flush();
		if (theLogFileName != null)
		{
			thePrintWriter.close();
		}
		theLogFileName = null;
		if (pOutputStream != null)
		{
			theOutputStream = pOutputStream;
			thePrintWriter = new PrintWriter(theOutputStream, true);
		}
		else
		{
			theOutputStream = System.out;
			thePrintWriter = new PrintWriter(System.out, true);
		}
	}

	/**
	 * @return whether trace output is enabled.
	 */
	public static boolean isTraceOn()
	{
		return theTraceOn;
	}

	/**
	 * Turns trace output on or off.
	 * @param pIsOn whether trace output is enabled.
	 */
	public static void setTraceOn(boolean pIsOn)
	{
		// Each call with true prints the version banner to System.out again, even if tracing was
		// already on.
		theTraceOn = pIsOn;

		if (theTraceOn)
		{
			System.out.println(TOOLKIT_VERSION);
		}
	}

	/**
	 * @return whether information trace entries are included in the trace output.
	 */
	public static boolean isInformationTraceEnabled()
	{
		return isTraceOn() && theTraceInformation;
	}

	/**
 	 * Turns information trace entries on or off.
	 * @param pIsOn whether information trace entries are enabled.
	 */
	public static void setInformationTraceEnabled(boolean pIsOn)
	{
		theTraceInformation = pIsOn;
	}

	/**
	 * @return whether diagnostic trace entries are included in the trace output.
	 */
	public static boolean isDiagnosticTraceEnabled()
	{
		return isTraceOn() && theTraceDiagnostic;
	}

	/**
	 * Turns diagonistic trace entries on or off.
	 * @param pIsOn whether diagnostic trace entries are enabled.
	 */
	public static void setDiagnosticTraceEnabled(boolean pIsOn)
	{
		theTraceDiagnostic = pIsOn;
	}

	/**
	 * @return whether warning trace entries are included in the trace output.
	 */
	public static boolean isWarningTraceEnabled()
	{
		return isTraceOn() && theTraceWarning;
	}

	/**
	 * Turns warning trace entries on or off.
	 * @param pIsOn whether warning trace entries are enabled.
	 */
	public static void setWarningTraceEnabled(boolean pIsOn)
	{
		theTraceWarning = pIsOn;
	}

	/**
	 * @return whether error trace entries are included in the trace output.
	 */
	public static boolean isErrorTraceEnabled()
	{
		return isTraceOn() && theTraceError;
	}

	/**
	 * Turns error trace entries on or off.
	 * @param pIsOn whether error trace entries are enabled.
	 */
	public static void setErrorTraceEnabled(boolean pIsOn)
	{
		theTraceError = pIsOn;
	}

	/**
	 * @return whether originating thread info is included in the trace output.
	 */
	public static boolean isThreadInfoIncluded()
	{
		// Independent of isTraceOn, unlike the severity checks.
		return theTraceThread;
	}

	/**
	 * Turns thread info display on or off.
	 * @param pIsOn whether thread information should be included in the trace output.
	 */
	public static void setThreadInfoIncluded(boolean pIsOn)
	{
		theTraceThread = pIsOn;
	}


	/**
	 * Logs the given information tracing string to the output streams of this class.
	 *
	 * @param pInfo information to trace.
	 */
	public static void logInformation(String pInfo)
	{
		getInstance().logInformation0(pInfo);
	}


	/**
	 * Logs the given information tracing string to the output streams of this class
	 * and to the named stream indicated by the given <code>pName</code>.
	 *
	 * @param pInfo information to trace.
	 * @param pName the name of the trace stream to also use.
 	 */
	public static void logInformation(String pInfo, Object pName)
	{
		DeTrace defaultTrace = getInstance();
		DeTrace namedTrace = getInstance(pName);

		// The default instance writes the entry too only if its stream is a different one from the
		// named instance's. When both use System.out, as a new name does by default, the entry
		// appears once, from the named instance with its name prefix.
		if (!getOutputStream().equals(getOutputStream(pName)))
		{
			defaultTrace.logInformation0(pInfo);
		}
		namedTrace.logInformation0(pInfo);
	}

	/**
	 * Logs the given diagnostic tracing string to the output streams of this class.
	 *
	 * @param pInfo diagnostic information to trace.
	 */
	public static void logDiagnostic(String pInfo)
	{
		getInstance().logDiagnostic0(pInfo);
	}


	/**
	 * Logs the given diagnostic tracing string to the output streams of this class
	 * and to the named stream indicated by the given <code>pName</code>.
	 *
	 * @param pInfo diagnostic information to trace.
	 * @param pName the name of the trace stream to also use.
	 */
	public static void logDiagnostic(String pInfo, Object pName)
	{
        DeTrace defaultTrace = getInstance();
		DeTrace namedTrace = getInstance(pName);

		if (!getOutputStream().equals(getOutputStream(pName)))
		{
			defaultTrace.logDiagnostic0(pInfo);
		}
		namedTrace.logDiagnostic0(pInfo);
	}

	/**
	 * Equivalent to <code>logWarning( String pInfo, Throwable null )</code>
	 *
	 * @param pInfo warning information to trace.
	 */
	public static void logWarning(String pInfo)
	{
		getInstance().logWarning0(pInfo, null);
	}

	/**
	 * Logs the stack trace contained in the given throwable to the output stream of this class.
	 *
	 * @param pThrowable the throwable containing the stack to dump.
	 */
	public static void logWarning(Throwable pThrowable)
	{
		getInstance().logWarning0(null, pThrowable);
	}

	/**
	 * Logs the extra information and stack trace contained in the given throwable to the output stream of this class.
	 *
	 * @param pInfo warning information to trace.
	 * @param pThrowable the throwable containing the stack to dump.
	 */
	public static void logWarning(String pInfo, Throwable pThrowable)
	{
		getInstance().logWarning0(pInfo, pThrowable);
	}

	/**
	 * Logs the given information tracing string to the output streams of this class
	 * and to the named stream indicated by the given <code>pName</code>.
	 *
	 * @param pInfo warning information to trace.
	 * @param pName the name of the trace stream to also use.
	 */
	public static void logWarning(String pInfo, Object pName)
	{
        DeTrace defaultTrace = getInstance();
		DeTrace namedTrace = getInstance(pName);

		if (!getOutputStream().equals(getOutputStream(pName)))
		{
			defaultTrace.logWarning0(pInfo, null);
		}
		namedTrace.logWarning0(pInfo, null);
	}

	/**
	 * Logs the stack trace contained in the given throwable to the output stream of this class
	 * and to the named stream indicated by the given <code>pName</code>.
	 *
	 * @param pThrowable the throwable containing the stack to dump.
	 * @param pName the name of the trace stream to also use.
	 */
	public static void logWarning(Throwable pThrowable, Object pName)
	{
        DeTrace defaultTrace = getInstance();
		DeTrace namedTrace = getInstance(pName);

		if (!getOutputStream().equals(getOutputStream(pName)))
		{
			defaultTrace.logWarning0(null, pThrowable);
		}
		namedTrace.logWarning0(null, pThrowable);
	}

	/**
	 * Logs the extra information and stack trace contained in the given throwable to the output stream of this class
	 * and to the named stream indicated by the given <code>pName</code>.
	 *
	 * @param pInfo warning information to trace.
	 * @param pThrowable the throwable containing the stack to dump.
	 * @param pName the name of the trace stream to also use.
	 */
	public static void logWarning(String pInfo, Throwable pThrowable, Object pName)
	{
        DeTrace defaultTrace = getInstance();
		DeTrace namedTrace = getInstance(pName);

		if (!getOutputStream().equals(getOutputStream(pName)))
		{
			defaultTrace.logWarning0(pInfo, pThrowable);
		}
		namedTrace.logWarning0(pInfo, pThrowable);
	}

	/**
	 * Equivalent to <code>logError( String pInfo, Throwable null )</code>.
	 *
	 * @param pInfo error information to trace.
	 */
	public static void logError(String pInfo)
	{
		getInstance().logError0(pInfo, null);
	}

	/**
	 * Logs the stack trace contained in the given throwable to the output stream of this class.
	 *
	 * @param pThrowable the throwable containing the stack to dump.
	 */
	public static void logError(Throwable pThrowable)
	{
		getInstance().logError0(null, pThrowable);
	}

	/**
	 * Logs the extra information and stack trace contained in the given throwable to
	 * the output stream of this class.
	 *
	 * @param pInfo error information to trace.
	 * @param pThrowable the throwable containing the stack to dump.
	 */
	public static void logError(String pInfo, Throwable pThrowable)
	{
		getInstance().logError0(pInfo, pThrowable);
	}

	/**
	 * Logs the given information tracing string to the output streams of this class
	 * and to the named stream indicated by the given <code>pName</code>.
	 *
	 * @param pInfo error information to trace.
	 * @param pName the name of the trace stream to also use.
	 */
	public static void logError(String pInfo, Object pName)
	{
        DeTrace defaultTrace = getInstance();
		DeTrace namedTrace = getInstance(pName);

		if (!getOutputStream().equals(getOutputStream(pName)))
		{
			defaultTrace.logError0(pInfo, null);
		}
		namedTrace.logError0(pInfo, null);
	}

	/**
	 * Logs the stack trace contained in the given throwable to the output stream of this class
	 * and to the named stream indicated by the given <code>pName</code>.
	 *
	 * @param pThrowable the throwable containing the stack to dump.
	 * @param pName the name of the trace stream to also use.
	 */
	public static void logError(Throwable pThrowable, Object pName)
	{
        DeTrace defaultTrace = getInstance();
		DeTrace namedTrace = getInstance(pName);

		if (!getOutputStream().equals(getOutputStream(pName)))
		{
			defaultTrace.logError0(null, pThrowable);
		}
		namedTrace.logError0(null, pThrowable);
	}

	/**
	 * Logs the extra information and stack trace contained in the given throwable to
	 * the output stream of this class and to the named stream indicated by the
	 * given <code>pName</code>.
	 *
	 * @param pInfo error information to trace.
	 * @param pThrowable the throwable containing the stack to dump.
	 * @param pName the name of the trace stream to also use.
	 */
	public static void logError(String pInfo, Throwable pThrowable, Object pName)
	{
        DeTrace defaultTrace = getInstance();
		DeTrace namedTrace = getInstance(pName);

		if (!getOutputStream().equals(getOutputStream(pName)))
		{
			defaultTrace.logError0(pInfo, pThrowable);
		}
		namedTrace.logError0(pInfo, pThrowable);
	}

	void logInformation0(String pInfo)
	{
		// Reads the static switches, so the level filter is the same for every named instance.
		if (theTraceOn && theTraceInformation)
		{
			logData("Info", pInfo, null);
		}
	}

	void logDiagnostic0(String pInfo)
	{
		if (theTraceOn && theTraceDiagnostic)
		{
			logData("Diag", pInfo, null);
		}
	}

	void logWarning0(String pInfo, Throwable pThrowable)
	{
		if (theTraceOn && theTraceWarning)
		{
			logData("Warning", pInfo, pThrowable);
		}
	}

	void logError0(String pInfo, Throwable pThrowable)
	{
		if (theTraceOn && theTraceError)
		{
			logData("Error", pInfo, pThrowable);
		}
	}

	private static DeTrace getInstance()
	{
		return (DeTrace)theInstances.get("DEFAULT");
	}

	private static synchronized DeTrace getInstance(Object pName)
	{
		// Never returns null: an unknown name is created with default output and kept for later
		// calls.
		DeTrace result = (DeTrace)theInstances.get(pName);

		if (result != null)
		{
			return result;
		}
		result = new DeTrace(pName);
		theInstances.put(pName, result);

		return result;
	}

	/**
	 * An entry is the stamp, then the message ending the line, then the stack trace, and a null
	 * message or throwable is skipped. With only a throwable, the stack trace begins on the
	 * stamp's line.
	 */
	private synchronized void logData(String pSeverity, String pInfo, Throwable pThrowable)
	{
		logTimeStamp(pSeverity);

		if (pInfo != null)
		{
			thePrintWriter.println(pInfo);
		}
		if (pThrowable != null)
		{
			pThrowable.printStackTrace(thePrintWriter);
		}
	}

	/**
	 * Writes the prefix without a line break. For an instance named "deploy" writing to a file, it
	 * prints "<deploy> [Error] " followed by the date and a space. When enabled, the thread
	 * follows in brackets.
	 */
	private void logTimeStamp(String pSeverity)
	{
		if (theLogName != null)
		{
			thePrintWriter.print("<" + theLogName.toString() + ">" + " ");
		}
		thePrintWriter.print("[" + pSeverity + "] ");
		// Compares against the System.out object, so a file or caller stream gets dates and the
		// console does not.
		if (!theOutputStream.equals(System.out))
		{
			thePrintWriter.print((new Date()).toString());
			thePrintWriter.print(" ");
		}
		if (theTraceThread)
		{
			thePrintWriter.print("[" + Thread.currentThread().toString() + "]");
		}
	}
	
	public String toString() {
		if (theLogName != null)
			return getClass().getName() + "[" + theLogName + "]";
		return getClass().getName() + "[]";
	}
	
	private static String getCopyright()
	{
		return "(C) Copyright Example Corp. 2002, 2003";
	}
}

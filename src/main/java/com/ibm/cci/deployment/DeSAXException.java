package com.ibm.cci.deployment;

import java.io.PrintStream;
import java.io.PrintWriter;

import org.xml.sax.SAXException;

/**
 * This wraps other exceptions so that we don't lose track of
 * the stack.
 */
public class DeSAXException extends SAXException
{

    /**
     * The wrapped exception, if any.
     */
    private Exception theException;

    /**
     * Our constructor directly maps through to the superclass one.
     */
    public DeSAXException (String name) {
        super(name);
    }

    /**
     * Our constructor stores information about an already-generated
     * exception.
     */
    public DeSAXException (Exception exception) {
        // The message is copied from the wrapped exception and is null when that exception has
        // none.
        super(exception.getMessage());
        theException = exception;
    }

    /**
     * Our constructor stores a message but also retains the fact that
     * this was originally another exception.<p>
     */
    public DeSAXException (String message, Exception exception) {
        super(message);
        theException = exception;
    }

    /**
     * Implements the <a
     * href="http://www.saxproject.org/apidoc/org/xml/sax/SAXException.html#getException%28%29">SAXException
     * method</a> to help unwrap exceptions.<p>
     */
    @Override
    public Exception getException () {
        if (theException != null) {
            return theException;
        } else {
            // Returns this rather than null when nothing is wrapped. Code that unwraps in a loop
            // must therefore stop when the result is the same object.
            return this;
        }
    }

    /**
     * Prints out the stack trace on behalf of this exception instance.<p>
     */
    @Override
    public void printStackTrace () {
        // Goes through the PrintStream override so that output to System.err gets the same format.
        printStackTrace(System.err);
    }

    /**
     * Prints out the stack trace on behalf of the given print stream.<p>
     */
    @Override
    public void printStackTrace (PrintStream stream) {
        String message;

        // Only the wrapped exception's trace is printed, after this class's name, and not this
        // exception's own trace. Holding the lock keeps the two together for other code that
        // prints under the same lock.
        synchronized (stream) {
            if (theException != null) {
                message = getClass().getName() + ": ";
                stream.print(message);
                theException.printStackTrace(stream);
            } else {
                super.printStackTrace(stream);
            }
        }
    }

    /**
     * Prints out the stack trace on behalf of the given print writer.<p>
     */
    @Override
    public void printStackTrace (PrintWriter writer) {
        String message;

        synchronized (writer) {
            if (theException != null) {
                message = getClass().getName() + ": ";
                writer.print(message);
                theException.printStackTrace(writer);
            } else {
                super.printStackTrace(writer);
            }
        }
    }

    /**
     * Names the wrapped exception rather than this one, if there is one.
     */
    @Override
    public String toString () {
        Class exceptionClass;

        exceptionClass = getException().getClass();
        // Equal classes mean either that nothing is wrapped or that the wrapped exception is
        // itself a DeSAXException. Both cases print as a plain SAXException would.
        if (exceptionClass.equals(getClass())) {
            return super.toString();
        } else {
            return getClass().getName() + ": " + getException();
        }
    }

    /**
     * Returns the copyright notice.
     */
    private static String getCopyright () {
        return "(C) Copyright Example Corp. 2002, 2003";
    }

}

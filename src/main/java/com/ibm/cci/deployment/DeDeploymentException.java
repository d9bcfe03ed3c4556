package com.ibm.cci.deployment;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 *
 * This is the exception for deploy component
 */
public class DeDeploymentException extends Exception {
  /**
   * The wrapped exception is kept in this field, not as the Throwable cause.
   */
  private java.lang.Exception theException;

  /**
   * Create a new DeDeploymentException
   *
   */
  public DeDeploymentException() {
  }

   /**
    * Create a new DeDeploymentException with the message for the exception
    *
    * @param pMessage Description of the exception
    */
   public DeDeploymentException(String pMessage) {
     super(pMessage);
   }

  /**
   * Create a new DeDeploymentException with the inner exception.
   * @param pException The inner exception
   */
  public DeDeploymentException(Exception pException) {
    // With no message, getMessage returns null when an exception is wrapped.
    super();
    theException = pException;
  }

  /**
   * Gets the inner exception.
   * @return The exception value
   */
  public Exception getException() {
    return theException;
  }

  public void printStackTrace()
  {
    this.printStackTrace( System.err );
  }

  public void printStackTrace( PrintStream pPS )
  {
    // Locking the stream keeps the prefix and the nested trace together, provided other writers
    // lock the same stream.
    synchronized( pPS )
    {
      // When an exception is wrapped, only its trace is printed after this class name; this
      // exception's own frames are left out.
      if( theException != null )
      {
        pPS.print( this.getClass().getName() + ": " );
        theException.printStackTrace( pPS );
      }
      else
      {
        super.printStackTrace( pPS );
      }
    }
  }

  public void printStackTrace( PrintWriter pPW )
  {
    synchronized( pPW )
    {
      if( theException != null )
      {
        pPW.print( this.getClass().getName() + ": " );
        theException.printStackTrace( pPW );
      }
      else
      {
        super.printStackTrace( pPW );
      }
    }
  }

  public String toString()
  {
    if( theException == null )
    {
      return super.toString();
    }
    else
    {
      // Appends the wrapped exception's own toString after this one.
      return super.toString() + ": " + this.getException();
    }
  }
}

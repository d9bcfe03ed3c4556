/*
 * A SAX parse exception that collects extra messages through addMessage. reportErrors then logs
 * the main message, each collected message in order, and a summary line.
 */
package com.ibm.cci.deployment;

import java.util.Vector;

import org.xml.sax.SAXException;

public class DeParseException extends SAXException
{
  Vector m_messages = new Vector();

public DeParseException(String e)
{
  super(e);
}

public void addMessage(String msg)
{
  m_messages.add(msg);
}

public void reportErrors()
{
  // log error
  DeTrace.logError(this.getMessage(), "sax");

  int msgSize = m_messages.size();

  for (int i = 0; i < msgSize; i++)
    DeTrace.logError((String)m_messages.elementAt(i), "sax");
  
  // Exactly one message uses the singular text. Any other count, zero included, uses the plural
  // text with the count; three messages give "manyParseErrors" formatted with 3.
  if (msgSize == 1)
    DeTrace.logError(DeResourceSupplier.format("oneParseError"), "sax");
  else
    DeTrace.logError(DeResourceSupplier.format("manyParseErrors",
                          new Object[] { new Integer(msgSize) }), "sax");
}

private static String getCopyright()
{
  return "(C) Copyright Example Corp. 2002, 2003";
}
}

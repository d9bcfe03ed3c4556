package com.ibm.cci.deployment;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * This takes a SAX event stream and delegates all calls to all
 * interested handlers.  Exceptions thrown by the handlers are wrapped,
 * and parse errors are collected and reported at the end of the
 * document.<p>
 *
 * The handlers are called in the order in which they were added.
 */
class DeSAX2Handler extends DefaultHandler
{
    /**
     * The name by which diagnostics are logged.
     */
    static final String LOG_NAME = "sax";

    /**
     * The default parser to use.
     */
    static final String DEFAULT_PARSER_NAME = "org.apache.xerces.parsers.SAXParser";

    /**
     * Whether or not to validate the document.
     */
    private boolean theValidate = true;

    /**
     * Whether or not to process namespace information.
     */
    private boolean theNamespaces = false;

    /**
     * The active locator which helps us to include location in log
     * files.
     */
    private Locator theLocator;

    /**
     * The URI of the document being parsed;
     */
    private String theSystemId;

    /**
     * The collected information about our errors.
     */
    private DeParseException theParseException;

    /**
     * The ContentHandlers that are interested in our SAX event stream.
     */
    private List theContentHandlers;

    /**
     * The DTDHandlers that are interested in our SAX event stream.
     */
    private List theDTDHandlers;

    /**
     * The EntityResolvers that are interested in our SAX event stream.
     */
    private List theEntityResolvers;

    /**
     * The ErrorHandlers that are interested in our SAX event stream.
     */
    private List theErrorHandlers;

    /**
     * Tests this class.  Requires filename as argument.
     */
    public static void main (String [] arguments)
    {
        DeSAX2Handler handler;
        // A wrong argument count or a failed parse ends the program with status 1, so callers can
        // tell it from a successful run.
        if (arguments.length != 1)
        {
            System.out.println("XML document not specified");
            System.exit(1);
        }
        try
        {
            handler = new DeSAX2Handler();
            handler.parseDocument(arguments[0]);
        }
        catch (DeDeploymentException exception)
        {
            // A failed parse ends the test here without the success message; nothing further is
            // printed by this method.
            System.exit(1);
        }
        DeTrace.logInformation("Document '" + arguments[0] +
                               "' parsed successfully", LOG_NAME);
        return;
    }

    /**
     * Gets whether or not this enforces validation.
     *
     * @see #setValidate
     */
    public boolean isValidate ()
    {
        return theValidate;
    }

    /**
     * Sets whether or not this is validating.  Takes effect on the next
     * call to <code>parseDocument</code>.
     *
     * @see #isValidate
     */
    public void setValidate (boolean validate)
    {
        theValidate = validate;
    }

    /**
     * Gets whether or not this processes namespace information.<p>
     */
    public boolean isNamespaces ()
    {
        return theNamespaces;
    }

    /**
     * Sets whether or not this processes namespace information.  Takes
     * effect on the next call to <code>parseDocument</code>.<p>
     */
    public void setNamespaces (boolean namespaces)
    {
        theNamespaces = namespaces;
    }

    /**
     * Adds more ContentHandler interest in the events being generated
     * by this parser.
     *
     * @see #removeContentHandler
     */
    public void addContentHandler (ContentHandler handler)
    {
        // Each list is created on the first add, and a list that was never created makes every
        // matching event method return at once. The same handler may be added twice and is then
        // called twice for every event.
        if (theContentHandlers == null)
        {
            theContentHandlers = new ArrayList();
        }
        theContentHandlers.add(handler);
    }

    /**
     * Removes some ContentHandler from consideration as this
     * eavesdrops on the SAX events being generated.
     *
     * @see #addContentHandler
     */
    public void removeContentHandler (ContentHandler handler)
    {
        // Only the first occurrence is removed, so a handler added twice stays registered once;
        // removing a handler that was never added does nothing.
        if (theContentHandlers != null)
        {
            theContentHandlers.remove(handler);
        }
    }

    /**
     * Adds more DTDHandler interest in the events being generated by
     * this parser.
     *
     * @see #removeDTDHandler
     */
    public void addDTDHandler (DTDHandler handler)
    {
        if (theDTDHandlers == null)
        {
            theDTDHandlers = new ArrayList();
        }
        theDTDHandlers.add(handler);
    }

    /**
     * Removes some DTDHandler from consideration as this
     * eavesdrops on the SAX events being generated.
     *
     * @see #addDTDHandler
     */
    public void removeDTDHandler (DTDHandler handler)
    {
        if (theDTDHandlers != null)
        {
            theDTDHandlers.remove(handler);
        }
    }

    /**
     * Adds more EntityResolver interest in the events being generated
     * by this parser.
     *
     * @see #removeEntityResolver
     */
    public void addEntityResolver (EntityResolver resolver)
    {
        if (theEntityResolvers == null)
        {
            theEntityResolvers = new ArrayList();
        }
        theEntityResolvers.add(resolver);
    }

    /**
     * Removes some EntityResolver from consideration as this
     * eavesdrops on the SAX events being generated.
     *
     * @see #addEntityResolver
     */
    public void removeEntityResolver (EntityResolver resolver)
    {
        if (theEntityResolvers != null)
        {
            theEntityResolvers.remove(resolver);
        }
    }

    /**
     * Adds more ErrorHandler interest in the events being generated by
     * this parser.
     *
     * @see #removeErrorHandler
     */
    public void addErrorHandler (ErrorHandler handler)
    {
        if (theErrorHandlers == null)
        {
            theErrorHandlers = new ArrayList();
        }
        theErrorHandlers.add(handler);
    }

    /**
     * Removes some ErrorHandler from consideration as this eavesdrops
     * on the SAX events being generated.
     *
     * @see #addErrorHandler
     */
    public void removeErrorHandler (ErrorHandler handler)
    {
        if (theErrorHandlers != null)
        {
            theErrorHandlers.remove(handler);
        }
    }

    /**
     * Parses a document, generating SAX events to all registered
     * handlers.  Errors collected during the parse are reported and
     * thrown as a <code>DeDeploymentException</code> at the end of the
     * document.<p>
     *
     * @param    source The source of the document.
     *
     * @see InputStream
     * @see Reader
     */
    public void parseDocument (InputSource source) throws DeDeploymentException
    {
        XMLReader parser;

        // Clears the errors collected by an earlier parse, so only this document's errors can fail
        // this call.
        theParseException = null;
        // A new parser is built for every parse, which is why setValidate and setNamespaces take
        // effect only on the next call.
        parser = getParser();
        if (DeTrace.isDiagnosticTraceEnabled())
        {
            DeTrace.logDiagnostic("parser=" + parser, LOG_NAME);
        }
        try
        {
            parser.parse(source);
        }
        catch (SAXParseException exception)
        {
            // Parsers generally throw after a fatal error, and fatalError has already recorded it.
            // When errors were collected, the whole list is reported rather than only the one
            // thrown. This catch must stay ahead of the SAXException catch, since
            // SAXParseException is a subclass of it.
            if (theParseException != null)
            {
                theParseException.reportErrors();
                throw new DeDeploymentException(theParseException);
            }
            else
            {
                // Reached when the parser throws without first reporting through error or
                // fatalError, so there is nothing collected to report.
                throw new DeDeploymentException(exception);
            }
        }
        catch (SAXException exception)
        {
            // A handler failure arrives here as a DeSAXException, which is a SAXException, so it
            // is logged and wrapped like a parser failure.
            DeTrace.logError(exception, LOG_NAME);
            throw new DeDeploymentException(exception);
        }
        catch (IOException exception)
        {
            DeTrace.logError(exception, LOG_NAME);
            throw new DeDeploymentException(exception);
        }
        // Non-fatal errors do not stop the parser, so they are only thrown here, after the
        // document has ended. One error or many produce a single DeDeploymentException.
        if (theParseException != null)
        {
            theParseException.reportErrors();
            throw new DeDeploymentException(theParseException);
        }
        return;
    }

    /**
     * Parses the document as pointed to by the given system id.
     *
     * @see #parseDocument(InputSource)
     */
    public void parseDocument (String systemId) throws DeDeploymentException
    {
        InputSource source;

        source = new InputSource(systemId);
        parseDocument(source);
    }

    /**
     * Parses a document as supplied by the given stream.
     *
     * @see #parseDocument(InputSource)
     */
    public void parseDocument (InputStream stream, String systemId) throws DeDeploymentException
    {
        InputSource source;

        source = new InputSource(stream);
        source.setSystemId(systemId);
        parseDocument(source);
    }

    /**
     * Parses a document as supplied by the given reader.
     *
     * @see #parseDocument(InputSource)
     */
    public void parseDocument (Reader reader, String systemId) throws DeDeploymentException
    {
        InputSource source;

        source = new InputSource(reader);
        source.setSystemId(systemId);
        parseDocument(source);
    }

    /**
     * Directly implements <a
     * href="http://www.saxproject.org/apidoc/org/xml/sax/ContentHandler.html#setDocumentLocator%28org.xml.sax.Locator%29">ContentHandler
     * javadoc</a> to register a locator with this SAX handler
     * implementation.  We know that the locator should cover all
     * callbacks so we set our information right then.
     *
     * @see #theLocator
     * @see org.xml.sax.ContentHandler
     */
    @Override
    public void setDocumentLocator (Locator locator)
    {
        Object [] contentHandlers;

        if (DeTrace.isDiagnosticTraceEnabled())
        {
            DeTrace.logDiagnostic("setDocumentLocator(" + locator + ")", LOG_NAME);
        }
        theLocator = locator;
        // This system id comes from the locator, not from the InputSource given to parseDocument.
        // It prefixes every collected error message and names the document in the failure message.
        theSystemId = theLocator.getSystemId();
        // There is no try block in this method, so a runtime exception from a handler here reaches
        // the parser unwrapped.
        if (theContentHandlers == null)
        {
            return;
        }
        // Each event loops over a copy of the list. A handler that adds or removes handlers during
        // a callback therefore does not disturb the loop, and the change applies from the next
        // event.
        contentHandlers = theContentHandlers.toArray();
        for (int i = 0; i < contentHandlers.length; i++)
        {
            ((ContentHandler)contentHandlers[i]).setDocumentLocator(locator);
        }
    }

    /**
     * Directly implements <a
     * href="http://www.saxproject.org/apidoc/org/xml/sax/ContentHandler.html#startDocument%28%29">ContentHandler
     * javadoc</a> to turn into a call to all of the interested
     * handlers.
     *
     * @see org.xml.sax.ContentHandler
     */
    @Override
    public void startDocument () throws SAXException
    {
        Object [] contentHandlers;

        if (DeTrace.isDiagnosticTraceEnabled())
        {
            DeTrace.logDiagnostic("startDocument()", LOG_NAME);
        }
        if (theContentHandlers == null)
        {
            return;
        }
        try
        {
            contentHandlers = theContentHandlers.toArray();
            for (int i = 0; i < contentHandlers.length; i++)
            {
                ((ContentHandler)contentHandlers[i]).startDocument();
            }
        }
        catch (Exception exception)
        {
            // Whatever a handler throws, checked or runtime, is wrapped so the original stays
            // reachable through getException. The first failure skips the remaining handlers for
            // this event, and the same holds in every event method below.
            throw new DeSAXException(exception);
        }
    }

    /**
     * Directly implements <a
     * href="http://www.saxproject.org/apidoc/org/xml/sax/ContentHandler.html#processingInstruction%28java.lang.String,%20java.lang.String%29">ContentHandler
     * javadoc</a> to turn into a call to all of the interested
     * handlers.
     *
     * @see org.xml.sax.ContentHandler
     */
    @Override
    public void processingInstruction (String target, String data)
                                throws SAXException
    {
        Object [] contentHandlers;

        if (DeTrace.isDiagnosticTraceEnabled())
        {
            DeTrace.logDiagnostic("processingInstruction(" + target + "," + data + ")",
                                  LOG_NAME);
        }
        if (theContentHandlers == null)
        {
            return;
        }
        try
        {
            contentHandlers = theContentHandlers.toArray();
            for (int i = 0; i < contentHandlers.length; i++)
            {
                ((ContentHandler)contentHandlers[i]).processingInstruction(target,
                                                                           data);
            }
        }
        catch (Exception exception)
        {
            throw new DeSAXException(exception);
        }
    }

    /**
     * Directly implements <a
     * href="http://www.saxproject.org/apidoc/org/xml/sax/ContentHandler.html#skippedEntity%28java.lang.String%29">ContentHandler
     * javadoc</a> to turn into a call to all of the interested
     * handlers.
     *
     * @see org.xml.sax.ContentHandler
     */
    @Override
    public void skippedEntity (String name) throws SAXException
    {
        Object [] contentHandlers;

        if (DeTrace.isDiagnosticTraceEnabled())
        {
            DeTrace.logDiagnostic("skippedEntity(" + name + ")", LOG_NAME);
        }
        if (theContentHandlers == null)
        {
            return;
        }
        try
        {
            contentHandlers = theContentHandlers.toArray();
            for (int i = 0; i < contentHandlers.length; i++)
            {
                ((ContentHandler)contentHandlers[i]).skippedEntity(name);
            }
        }
        catch (Exception exception)
        {
            throw new DeSAXException(exception);
        }
    }

    /**
     * Directly implements <a
     * href="http://www.saxproject.org/apidoc/org/xml/sax/ContentHandler.html#startPrefixMapping%28java.lang.String,%20java.lang.String%29">ContentHandler
     * javadoc</a> to turn into a call to all of the interested
     * handlers.
     *
     * @see org.xml.sax.ContentHandler
     */
    @Override
    public void startPrefixMapping (String prefix, String uri) throws SAXException
    {
        Object [] contentHandlers;

        if (DeTrace.isDiagnosticTraceEnabled())
        {
            DeTrace.logDiagnostic("startPrefixMapping(" + prefix + "," + uri + ")",
                                  LOG_NAME);
        }
        if (theContentHandlers == null)
        {
            return;
        }
        try
        {
            contentHandlers = theContentHandlers.toArray();
            for (int i = 0; i < contentHandlers.length; i++)
            {
                ((ContentHandler)contentHandlers[i]).startPrefixMapping(prefix,
                                                                        uri);
            }
        }
        catch (Exception exception)
        {
            throw new DeSAXException(exception);
        }
    }

    /**
     * Directly implements <a
     * href="http://www.saxproject.org/apidoc/org/xml/sax/ContentHandler.html#startElement%28java.lang.String,%20java.lang.String,%20java.lang.String,%20org.xml.sax.Attributes%29">ContentHandler
     * javadoc</a> to turn into a call to all of the interested
     * handlers.
     *
     * @see org.xml.sax.ContentHandler
     */
    @Override
    public void startElement (String namespaceUri,
                              String localName,
                              String qualifiedName,
                              Attributes attributeList)
                       throws SAXException
    {
        Object [] contentHandlers;
        int attributeCount;

        if (DeTrace.isDiagnosticTraceEnabled())
        {
            DeTrace.logDiagnostic("startElement(" + qualifiedName + ")", LOG_NAME);
            // Attributes are only read when diagnostic tracing is on; otherwise the list is passed
            // on untouched.
            attributeCount = attributeList.getLength();
            for (int i = 0; i < attributeCount; i++)
            {
                DeTrace.logDiagnostic("    " + attributeList.getQName(i) +
                                      "[" + attributeList.getValue(i) + "]", LOG_NAME);
            }
        }
        // With no content handlers the document is still parsed and its errors are still
        // collected.
        if (theContentHandlers == null)
        {
            return;
        }
        try
        {
            contentHandlers = theContentHandlers.toArray();
            for (int i = 0; i < contentHandlers.length; i++)
            {
                ((ContentHandler)contentHandlers[i]).startElement(namespaceUri,
                                                                  localName,
                                                                  qualifiedName,
                                                                  attributeList);
            }
        }
        catch (Exception exception)
        {
            throw new DeSAXException(exception);
        }
    }

    /**
     * Directly implements <a
     * href="http://www.saxproject.org/apidoc/org/xml/sax/ContentHandler.html#ignorableWhitespace%28char%5b%5d,%20int,%20int%29">ContentHandler
     * javadoc</a> to turn into a call to all of the interested
     * handlers.
     *
     * @see org.xml.sax.ContentHandler
     */
    @Override
    public void ignorableWhitespace (char [] buffer, int offset, int length)
                              throws SAXException
    {
        Object [] contentHandlers;

        if (DeTrace.isDiagnosticTraceEnabled())
        {
            DeTrace.logDiagnostic("ignorableWhitespace(" + length + ")", LOG_NAME);
        }
        if (theContentHandlers == null)
        {
            return;
        }
        try
        {
            contentHandlers = theContentHandlers.toArray();
            for (int i = 0; i < contentHandlers.length; i++)
            {
                ((ContentHandler)contentHandlers[i]).ignorableWhitespace(buffer,
                                                                         offset,
                                                                         length);
            }
        }
        catch (Exception exception)
        {
            throw new DeSAXException(exception);
        }
    }

    /**
     * Directly implements <a
     * href="http://www.saxproject.org/apidoc/org/xml/sax/ContentHandler.html#characters%28char%5b%5d,%20int,%20int%29">ContentHandler
     * javadoc</a> to turn into a call to all of the interested
     * handlers.
     *
     * @see org.xml.sax.ContentHandler
     */
    @Override
    public void characters (char [] buffer, int offset, int length)
                     throws SAXException
    {
        Object [] contentHandlers;
        String contents;

        if (DeTrace.isDiagnosticTraceEnabled())
        {
            // The text is built only for tracing and is trimmed, so whitespace-only chunks are not
            // logged. A parser may split one run of text over several calls, so one log line need
            // not hold a whole text node.
            contents = new String(buffer, offset, length).trim();
            if (contents.length() > 0)
            {
                DeTrace.logDiagnostic("characters(" + contents + ")", LOG_NAME);
            }
        }
        if (theContentHandlers == null)
        {
            return;
        }
        try
        {
            contentHandlers = theContentHandlers.toArray();
            for (int i = 0; i < contentHandlers.length; i++)
            {
                ((ContentHandler)contentHandlers[i]).characters(buffer, offset, length);
            }
        }
        catch (Exception exception)
        {
            throw new DeSAXException(exception);
        }
    }

    /**
     * Directly implements <a
     * href="http://www.saxproject.org/apidoc/org/xml/sax/ContentHandler.html#endElement%28java.lang.String,%20java.lang.String,%20java.lang.String%29">ContentHandler
     * javadoc</a> to turn into a call to all of the interested
     * handlers.  Empty stack and class cast problems in the handlers
     * are only logged as warnings.
     *
     * @see org.xml.sax.ContentHandler
     */
    @Override
    public void endElement (String namespaceUri, String localName, String qualifiedName)
                     throws SAXException
    {
        Object [] contentHandlers;

        if (DeTrace.isDiagnosticTraceEnabled())
        {
            DeTrace.logDiagnostic("endElement(" + qualifiedName + ")", LOG_NAME);
        }
        if (theContentHandlers == null)
        {
            return;
        }
        try
        {
            contentHandlers = theContentHandlers.toArray();
            for (int i = 0; i < contentHandlers.length; i++)
            {
                ((ContentHandler)contentHandlers[i]).endElement(namespaceUri,
                                                                localName,
                                                                qualifiedName);
            }
        }
        catch (EmptyStackException exception)
        {
            // An EmptyStackException or ClassCastException from a handler is only logged and the
            // parse goes on. The loop is still left at the failing handler, so handlers after it
            // miss this end tag.
            if (DeTrace.isWarningTraceEnabled())
            {
                DeTrace.logWarning("DeSAX2Handler.endElement: exception occurred: " + exception);
            }
        }
        catch (ClassCastException exception)
        {
            if (DeTrace.isWarningTraceEnabled())
            {
                DeTrace.logWarning("DeSAX2Handler.endElement: exception occurred: " + exception);
            }
        }
        catch (Exception exception)
        {
            throw new DeSAXException(exception);
        }
    }

    /**
     * Directly implements <a
     * href="http://www.saxproject.org/apidoc/org/xml/sax/ContentHandler.html#endPrefixMapping%28java.lang.String%29">ContentHandler
     * javadoc</a> to turn into a call to all of the interested
     * handlers.
     *
     * @see org.xml.sax.ContentHandler
     */
    @Override
    public void endPrefixMapping (String prefix) throws SAXException
    {
        Object [] contentHandlers;

        if (DeTrace.isDiagnosticTraceEnabled())
        {
            DeTrace.logDiagnostic("endPrefixMapping(" + prefix + ")", LOG_NAME);
        }
        if (theContentHandlers == null)
        {
            return;
        }
        try
        {
            contentHandlers = theContentHandlers.toArray();
            for (int i = 0; i < contentHandlers.length; i++)
            {
                ((ContentHandler)contentHandlers[i]).endPrefixMapping(prefix);
            }
        }
        catch (Exception exception)
        {
            throw new DeSAXException(exception);
        }
    }

    /**
     * Directly implements <a
     * href="http://www.saxproject.org/apidoc/org/xml/sax/ContentHandler.html#endDocument%28%29">ContentHandler
     * javadoc</a> to turn into a call to all of the interested
     * handlers.
     *
     * @see org.xml.sax.ContentHandler
     */
    @Override
    public void endDocument () throws SAXException
    {
        Object [] contentHandlers;

        if (DeTrace.isDiagnosticTraceEnabled())
        {
            DeTrace.logDiagnostic("endDocument()", LOG_NAME);
        }
        if (theContentHandlers == null)
        {
            return;
        }
        try
        {
            contentHandlers = theContentHandlers.toArray();
            for (int i = 0; i < contentHandlers.length; i++)
            {
                ((ContentHandler)contentHandlers[i]).endDocument();
            }
        }
        catch (Exception exception)
        {
            throw new DeSAXException(exception);
        }
    }

    /**
     * Directly implements <a
     * href="http://www.saxproject.org/apidoc/org/xml/sax/DTDHandler.html#notationDecl%28java.lang.String,%20java.lang.String,%20java.lang.String%29">DTDHandler
     * javadoc</a> to turn into a call to all of the interested
     * handlers.
     *
     * @see org.xml.sax.DTDHandler
     */
    @Override
    public void notationDecl (String name, String publicId, String systemId)
                       throws SAXException
    {
        Object [] dtdHandlers;

        if (DeTrace.isDiagnosticTraceEnabled())
        {
            DeTrace.logDiagnostic("notationDecl(" + name + "," + publicId + "," + systemId + ")",
                                  LOG_NAME);
        }
        if (theDTDHandlers == null)
        {
            return;
        }
        try
        {
            dtdHandlers = theDTDHandlers.toArray();
            for (int i = 0; i < dtdHandlers.length; i++)
            {
                ((DTDHandler)dtdHandlers[i]).notationDecl(name, publicId, systemId);
            }
        }
        catch (Exception exception)
        {
            throw new DeSAXException(exception);
        }
    }

    /**
     * Directly implements <a
     * href="http://www.saxproject.org/apidoc/org/xml/sax/DTDHandler.html#unparsedEntityDecl%28java.lang.String,%20java.lang.String,%20java.lang.String,%20java.lang.String%29">DTDHandler
     * javadoc</a> to turn into a call to all of the interested
     * handlers.
     *
     * @see org.xml.sax.DTDHandler
     */
    @Override
    public void unparsedEntityDecl (String name,
                                    String publicId,
                                    String systemId,
                                    String notationName)
                             throws SAXException
    {
        Object [] dtdHandlers;

        if (DeTrace.isDiagnosticTraceEnabled())
        {
            DeTrace.logDiagnostic("unparsedEntityDecl(" + name + "," + publicId +
                                  "," + systemId + "," + notationName + ")", LOG_NAME);
        }
        if (theDTDHandlers == null)
        {
            return;
        }
        try
        {
            dtdHandlers = theDTDHandlers.toArray();
            for (int i = 0; i < dtdHandlers.length; i++)
            {
                ((DTDHandler)dtdHandlers[i]).unparsedEntityDecl(name,
                                                                publicId,
                                                                systemId,
                                                                notationName);
            }
        }
        catch (Exception exception)
        {
            throw new DeSAXException(exception);
        }
    }

    /**
     * Directly implements <a
     * href="http://www.saxproject.org/apidoc/org/xml/sax/EntityResolver.html#resolveEntity%28java.lang.String,%20java.lang.String%29">EntityResolver
     * javadoc</a> to return the first non-null result of the
     * interested resolvers.
     *
     * @see org.xml.sax.EntityResolver
     */
    @Override
    public InputSource resolveEntity (String publicId, String systemId)
                               throws SAXException
    {
        InputSource result;
        Object [] entityResolvers;

        if (DeTrace.isDiagnosticTraceEnabled())
        {
            DeTrace.logDiagnostic("resolveEntity(" + publicId + "," + systemId + ")", LOG_NAME);
        }
        // Null is the SAX answer that lets the parser resolve the entity itself. It is returned
        // when no resolver is registered or none of them claims the entity.
        result = null;
        if (theEntityResolvers == null)
        {
            return result;
        }
        entityResolvers = theEntityResolvers.toArray();
        try
        {
            for (int i = 0; i < entityResolvers.length; i++)
            {
                result = ((EntityResolver)entityResolvers[i]).resolveEntity(publicId,
                                                                            systemId);
                // The first non-null answer wins, so resolvers added earlier take precedence and
                // later ones are not asked.
                if (result != null)
                {
                    break;
                }
            }
        }
        catch (Exception exception)
        {
            throw new DeSAXException(exception);
        }
        return result;
    }

    /**
     * Directly implements <a
     * href="http://www.saxproject.org/apidoc/org/xml/sax/ErrorHandler.html#error%28org.xml.sax.SAXParseException%29">ErrorHandler
     * javadoc</a> to record the error and pass it on to the
     * interested handlers.
     *
     * @see org.xml.sax.ErrorHandler
     */
    @Override
    public void error (SAXParseException exception) throws SAXException
    {
        Object [] errorHandlers;

        // Store exceptional state.
        if (theParseException == null)
        {
            // Created on the first error and named by the document's system id; later errors only
            // add messages, in the order reported.
            theParseException = new DeParseException(DeResourceSupplier.format("failedToParse",
                                                                               new Object [] {theSystemId}));
        }
        // Each message reads like "deploy.xml[12,5]: text", built by getLocationString.
        theParseException.addMessage(getLocationString(exception) + ": " + exception.getMessage());

        // Trigger event for anyone who's listening.
        if (theErrorHandlers == null)
        {
            return;
        }
        try
        {
            // The error is recorded before any handler runs, so it still fails parseDocument even
            // if a handler throws here.
            errorHandlers = theErrorHandlers.toArray();
            for (int i = 0; i < errorHandlers.length; i++)
            {
                ((ErrorHandler)errorHandlers[i]).error(exception);
            }
        }
        catch (Exception e)
        {
            throw new DeSAXException(e);
        }
    }

    /**
     * Directly implements <a
     * href="http://www.saxproject.org/apidoc/org/xml/sax/ErrorHandler.html#fatalError%28org.xml.sax.SAXParseException%29">ErrorHandler
     * javadoc</a> to delegate to error.
     *
     * @see #parseDocument(InputSource)
     * @see org.xml.sax.ErrorHandler
     */
    @Override
    public void fatalError (SAXParseException exception) throws SAXException
    {
        // Treated the same as an ordinary error.
        error(exception);
    }

    /**
     * Directly implements <a
     * href="http://www.saxproject.org/apidoc/org/xml/sax/ErrorHandler.html#warning%28org.xml.sax.SAXParseException%29">ErrorHandler
     * javadoc</a> to log the warning and pass it on to the interested
     * handlers.
     *
     * @see org.xml.sax.ErrorHandler
     */
    @Override
    public void warning (SAXParseException exception) throws SAXException
    {
        Object [] errorHandlers;

        // Warnings are logged but never recorded, so they can never make parseDocument fail.
        DeTrace.logWarning(getLocationString(exception) + ": " + exception.getMessage());

        // Trigger event for anyone who's listening.
        if (theErrorHandlers == null)
        {
            return;
        }
        try
        {
            errorHandlers = theErrorHandlers.toArray();
            for (int i = 0; i < errorHandlers.length; i++)
            {
                ((ErrorHandler)errorHandlers[i]).warning(exception);
            }
        }
        catch (Exception e)
        {
            throw new DeSAXException(e);
        }
    }
/**
 * Creates and configures a parser that reports its events to this
 * handler.  It doesn't parse anything.
 */
    private XMLReader getParser () throws DeDeploymentException
    {
        XMLReader parser;

        parser = null;
        try
        {
            // A named parser class is requested rather than the platform default. If it cannot be
            // loaded, the SAXException is logged and wrapped, and no parse starts.
            parser = XMLReaderFactory.createXMLReader(DEFAULT_PARSER_NAME);
        }
        catch (SAXException exception)
        {
            DeTrace.logError(exception, LOG_NAME);
            throw new DeDeploymentException(exception);
        }

        try
        {
            // A parser that rejects any one of these feature names fails the whole call before
            // parsing begins.
            parser.setFeature("http://xml.org/sax/features/validation", theValidate);
            // Namespace processing is off by default, so handlers should match on the qualified
            // name; namespaceUri and localName may then be empty.
            parser.setFeature("http://xml.org/sax/features/namespaces", theNamespaces);
            // With these two features off, external general and parameter entities are not
            // included in the parsed content.
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }
        catch (Exception exception)
        {
            DeTrace.logError(exception, LOG_NAME);
            throw new DeDeploymentException(exception);
        }

        // This object takes all four roles, so every callback passes through the lists filled by
        // the add methods, in the order the handlers were added.
        parser.setContentHandler(this);
        parser.setDTDHandler(this);
        parser.setEntityResolver(this);
        parser.setErrorHandler(this);
        return parser;
    }

    /**
     * Isolates the process of getting a sensible location string out
     * of a SAXParseException instance.<p>
     */
    private String getLocationString (SAXParseException exception)
    {
        StringBuffer result;

        result = new StringBuffer();
        // If no locator was ever supplied, theSystemId is null and the text starts with "null".
        result.append(theSystemId);
        result.append('[');
        // SAX reports -1 for an unknown line or column, giving text such as "deploy.xml[-1,-1]".
        result.append(exception.getLineNumber());
        result.append(',');
        result.append(exception.getColumnNumber());
        result.append(']');
        return result.toString();
    }

}

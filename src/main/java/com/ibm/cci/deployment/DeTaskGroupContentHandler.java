package com.ibm.cci.deployment;

import com.ibm.cci.deployment.beans.DeTaskGroupBean;
import com.ibm.cci.deployment.decl.DeTaskGroupDecl;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This organizes the SAX data which pertain to task groups.  The SAX
 * document handler passes events to all of the content handlers which
 * are interested.  This one is specifically for task groups.<p>
 */
class DeTaskGroupContentHandler extends DeAbstractContentHandler
{

    /**
     * The task group element name.
     */
    public static final String TASK_GROUP_TAG = "task-group";

    /**
     * The attribute holding the task group id.
     */
    public static final String UID_ATTR = "uid";

    /**
     * The attribute holding the product.
     */
    public static final String PRODUCT_ATTR = "product";

    /**
     * The attribute holding the parent.
     */
    public static final String PARENT_ATTR = "parent";

    /**
     * The attribute holding the minimum version.
     */
    public static final String MINIMUM_VERSION_ATTR = "minimum-version";

    /**
     * The bean built from the outermost task group once its end tag
     * has been seen.
     */
    private DeTaskGroupBean theBean;

    /**
     * Gets the bean for supplying the information associated with this
     * particular content handler.
     */
    @Override
    public Object getBean () {
        // Null until the end tag of an outermost task group has been seen.
        return theBean;
    }

    /**
     * Directly implements <a
     * href="http://www.saxproject.org/apidoc/org/xml/sax/ContentHandler.html#startElement%28java.lang.String,%20java.lang.String,%20java.lang.String,%20org.xml.sax.Attributes%29">ContentHandler
     * javadoc</a>.  Task group elements start a new declaration; all
     * other elements are passed to the superclass.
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
        // The tag is matched on the qualified name, the one SAX guarantees while namespace
        // processing is off, as it is by default in DeSAX2Handler. A prefixed tag such as
        // "x:task-group" goes to the superclass instead.
        if (qualifiedName.equals(TASK_GROUP_TAG)) {
            // The push must come first, because handleTaskGroup writes into whatever peek returns.
            push(new DeTaskGroupDecl());
            handleTaskGroup(attributeList);
        } else {
            super.startElement(namespaceUri, localName, qualifiedName, attributeList);
        }
    }

    /**
     * Completes a task group declaration, either as the bean or as a
     * subgroup of the enclosing group; other elements are passed to
     * the superclass.
     */
    @Override
    public void endElement (String namespaceUri, String localName, String qualifiedName)
                     throws SAXException
    {
        DeTaskGroupDecl taskGroup;

        if (qualifiedName.equals(TASK_GROUP_TAG)) {
            // If the top entry is not a task group, the cast throws ClassCastException, which
            // DeSAX2Handler only logs as a warning.
            taskGroup = (DeTaskGroupDecl)pop();
            // An empty stack after the pop means this was the outermost group. If a document holds
            // several, each one replaces theBean and the last one remains.
            if (empty()) {
                theBean = new DeTaskGroupBean(taskGroup);
            } else {
                ((DeTaskGroupDecl)peek()).addSubgroup(taskGroup);
            }
        } else {
            super.endElement(namespaceUri, localName, qualifiedName);
        }
    }

    /**
     * Handles the situation where we have to gather up the
     * declaration of a task group.<p>
     */
    private void handleTaskGroup (Attributes attributeList) {
        int attributeCount;
        String name;

        // Unknown attributes are skipped, and a missing attribute leaves its setter uncalled. The
        // parent attribute is passed on as a string and does not depend on which element actually
        // encloses this one.
        attributeCount = attributeList.getLength();
        for (int i = 0; i < attributeCount; i++) {
            name = attributeList.getQName(i);
            if (name.equals(UID_ATTR)) {
                ((DeTaskGroupDecl)peek()).setID(attributeList.getValue(i));
            } else if (name.equals(PRODUCT_ATTR)) {
                ((DeTaskGroupDecl)peek()).setProduct(attributeList.getValue(i));
            } else if (name.equals(MINIMUM_VERSION_ATTR)) {
                ((DeTaskGroupDecl)peek()).setMinimumVersion(attributeList.getValue(i));
            } else if (name.equals(PARENT_ATTR)) {
                ((DeTaskGroupDecl)peek()).setParent(attributeList.getValue(i));
            }
        }
    }

}

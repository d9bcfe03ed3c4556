/*
 * Builds declaration objects for the display, help, compatible-version and authorization parts of
 * a deployment descriptor from SAX events, using one object stack that subclasses share through
 * push, pop, peek and empty. For container and text elements, startElement pushes a new
 * declaration or a DePCData text collector and then fills it from the element's attributes. For
 * leaf elements (icons, accelerator, display-mode, role), it writes attributes straight onto the
 * declaration already on top. characters feeds text to the collector on top. endElement pops the
 * finished object and attaches it to the object now on top, so the enclosing declaration must
 * already be on the stack.
 */
package com.ibm.cci.deployment;

import com.ibm.cci.deployment.decl.DeAbstractAuthConstrainableDecl;
import com.ibm.cci.deployment.decl.DeAbstractDisplayableDecl;
import com.ibm.cci.deployment.decl.DeAuthConstraintDecl;
import com.ibm.cci.deployment.decl.DeCompatibleVersionDecl;
import com.ibm.cci.deployment.decl.DeDisplayInfoDecl;
import com.ibm.cci.deployment.decl.DeHelpInfoDecl;
import com.ibm.cci.deployment.decl.DePackageDecl;
import com.ibm.cci.deployment.decl.DeProductDecl;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Stack.peek and Stack.pop throw EmptyStackException on an empty stack, and every branch casts the
 * top object. A parent of the wrong type or a missing parent therefore fails at runtime rather
 * than being skipped.
 */
abstract class DeAbstractContentHandler extends DefaultHandler {

  // headings
  public static final String COMPATIBLE_VERSION_TAG = "compatible-version";
  public static final String MINIMUM_VERSION_ATTR = "minimum-version";
  public static final String DISPLAY_INFO_TAG = "display-info";
  public static final String HELP_INFO_TAG = "help-info";
  public static final String AUTH_CONSTRAINT_TAG = "auth-constraint";

  // tags
  public static final String DISPLAY_NAME_TAG = "display-name";
  public static final String VENDOR_TAG = "vendor";
  public static final String DESCRIPTION_TAG = "description";
  public static final String SMALL_ICON_TAG = "small-icon";
  public static final String LARGE_ICON_TAG = "large-icon";
  public static final String MENU_TEXT_TAG = "menu-text";
  public static final String TOOL_TIP_TAG = "tool-tip";
  public static final String ACCELERATOR_TAG = "accelerator";
  public static final String DISPLAY_MODE_TAG = "display-mode";
  public static final String ROLE_TAG = "role";

  // attributes
  public static final String URI_ATTR = "uri";
  /**
   * On display-info this attribute goes to setType, but on help-info it goes to setHelpsetType.
   */
  public static final String TYPE_ATTR = "type";
  /**
   * On text elements the key is stored on the DePCData collector; on accelerator it becomes the
   * accelerator key.
   */
  public static final String KEY_ATTR = "key";
  public static final String MODIFIER_ATTR = "modifier";
  public static final String ENABLED_ATTR = "enabled";
  public static final String VISIBLE_ATTR = "visible";
  public static final String DEFAULT_ATTR = "default";
  public static final String TOPIC_ID_ATTR = "topic-id";
  public static final String NAME_ATTR = "name";
  public static final String CONNECTION_TYPE_ATTR = "connection-type";

  /**
   * Raw stack of open declarations and text collectors. Its depth follows only container and text
   * elements, because icon, accelerator, display-mode and role push nothing.
   */
  private Stack theElementStack = new Stack();
  private Locator theLocator;
  private String theSystemId;

  /**
   * Logs the depth the object will occupy once pushed, so the first push on an empty stack logs
   * "Pushing[1]".
   */
  protected void push( Object pObj )
  {
    DeTrace.logDiagnostic("Pushing[" + (theElementStack.size() + 1) + "]: " + pObj);
    theElementStack.push(pObj);
  }

  /**
   * Logs the depth before removal, so a matching push and pop log the same number.
   */
  protected Object pop()
  {
    DeTrace.logDiagnostic("Popping[" + theElementStack.size() + "]");
    return theElementStack.pop();
  }

  protected Object peek()
  {
    return theElementStack.peek();
  }

  protected boolean empty()
  {
    return theElementStack.empty();
  }

  protected org.xml.sax.Locator getLocator()
  {
    return theLocator;
  }

  protected String getSystemId()
  {
    return theSystemId;
  }

  /**
   * Returns the bean associated with this content handler.
   */
  protected abstract Object getBean();

  //////////////////////////////////////////////////////////////////////
  // Implementation of org.xml.sax.ContentHandler
  //////////////////////////////////////////////////////////////////////

  public void setDocumentLocator(Locator pLocator)
  {
    theLocator = pLocator;
    // The system id is copied once when the parser supplies the locator; getSystemId returns this
    // copy rather than asking the locator again.
    theSystemId = pLocator.getSystemId();
  }

  /**
   * Receive notification of the start of an element.
   * The Parser will invoke this method at the beginning of every element in the XML document;
   * there will be a corresponding endElement() event for every startElement()
   * (even when the element is empty).
   * All of the element's content will be reported, in order,
   * before the corresponding endElement() event.
   */
  public void startElement (String pNamespaceURI,
                            String pLocalName,
                            String pQName,
                            Attributes pAttrs)
    throws SAXException
  {
    // Each container declaration is pushed before its attribute handler runs, because the handlers
    // reach it through peek.
    if( pQName.equals(COMPATIBLE_VERSION_TAG) ) {
      DeCompatibleVersionDecl vDecl = new DeCompatibleVersionDecl();
      push(vDecl);
      handleCompatibleVersion(pAttrs);
    } else if( pQName.equals(DISPLAY_INFO_TAG) ) {
      DeDisplayInfoDecl vDecl = new DeDisplayInfoDecl();
      push(vDecl);
      handleDisplayInfoElement(pAttrs);
    } else if( pQName.equals(HELP_INFO_TAG) ) {
      DeHelpInfoDecl vDecl = new DeHelpInfoDecl();
      push(vDecl);
      handleHelpInfoElement(pAttrs);
    } else if( pQName.equals(AUTH_CONSTRAINT_TAG) ) {
      DeAuthConstraintDecl vDecl = new DeAuthConstraintDecl();
      push(vDecl);
      handleAuthConstraintElement(pAttrs);
    } else if( pQName.equals(DISPLAY_NAME_TAG) ) {
      // The text element requires a DeDisplayInfoDecl on top. The collector is given that parent
      // and the two-String setter found by reflection; storeText uses them when the element ends.
      try {
        DeDisplayInfoDecl vParent = (DeDisplayInfoDecl) peek();
        DePCData vPCData = new DePCData(vParent,DeDisplayInfoDecl.class.getMethod("setDisplayName", new Class[] {String.class, String.class}));
        push(vPCData);
        handleDisplayElement(pAttrs);
      }
      catch (NoSuchMethodException vThrowable)
      {
        // getMethod throws when DeDisplayInfoDecl has no public setter with two String parameters;
        // wrapping it stops the parse.
        throw new DeSAXException(vThrowable);
      }
    } else if( pQName.equals(VENDOR_TAG) ) {
      try {
        DeDisplayInfoDecl vParent = (DeDisplayInfoDecl) peek();
        DePCData vPCData = new DePCData(vParent,DeDisplayInfoDecl.class.getMethod("setVendor", new Class[] {String.class, String.class}));
        push(vPCData);
        handleDisplayElement(pAttrs);
      }
      catch (NoSuchMethodException vThrowable)
      {
        throw new DeSAXException(vThrowable);
      }
    } else if( pQName.equals(DESCRIPTION_TAG) ) {
      try {
        DeDisplayInfoDecl vParent = (DeDisplayInfoDecl) peek();
        DePCData vPCData = new DePCData(vParent,DeDisplayInfoDecl.class.getMethod("setDescription", new Class[] {String.class, String.class}));
        push(vPCData);
        handleDisplayElement(pAttrs);
      }
      catch (NoSuchMethodException vThrowable)
      {
        throw new DeSAXException(vThrowable);
      }
    } else if( pQName.equals(MENU_TEXT_TAG) ) {
      try {
        DeDisplayInfoDecl vParent = (DeDisplayInfoDecl) peek();
        DePCData vPCData = new DePCData(vParent,DeDisplayInfoDecl.class.getMethod("setMenuText", new Class[] {String.class, String.class}));
        push(vPCData);
        handleDisplayElement(pAttrs);
      }
      catch (NoSuchMethodException vThrowable)
      {
        throw new DeSAXException(vThrowable);
      }
    } else if( pQName.equals(TOOL_TIP_TAG) ) {
      try {
        DeDisplayInfoDecl vParent = (DeDisplayInfoDecl) peek();
        DePCData vPCData = new DePCData(vParent,DeDisplayInfoDecl.class.getMethod("setToolTip", new Class[] {String.class, String.class}));
        push(vPCData);
        handleDisplayElement(pAttrs);
      }
      catch (NoSuchMethodException vThrowable)
      {
        throw new DeSAXException(vThrowable);
      }
    } else if( pQName.equals(SMALL_ICON_TAG) ) {
      // Leaf elements push nothing and write into the declaration already on top, so endElement
      // must return early for them.
      handleSmallIconElement(pAttrs);
    } else if( pQName.equals(LARGE_ICON_TAG) ) {
      handleLargeIconElement(pAttrs);
    } else if( pQName.equals(ACCELERATOR_TAG) ) {
      handleAcceleratorElement(pAttrs);
    } else if( pQName.equals(DISPLAY_MODE_TAG) ) {
      handleDisplayModeElement(pAttrs);
    } else if( pQName.equals(ROLE_TAG) ) {
      // Element names not matched here push nothing and set nothing.
      handleRoleElement(pAttrs);
    }
  }

  /**
   * Receive notification of character data inside an element.
   * The Parser will call this method to report each chunk of character data.
   * A SAX parser may return all contiguous character data
   * in a single chunk, or they may split it into several chunks.
   */
  public void characters(char[] ch, int start, int length)
      throws SAXException
  {
    // Chunks are kept whole and DePCData trims the joined text, so text split by the parser keeps
    // the whitespace at the split. Whitespace-only chunks outside a text element are dropped, and
    // non-blank text outside a text element fails the DePCData cast.
    String vStr = new String(ch,start,length);
    // For example, a whitespace-only chunk between display-info children is dropped because
    // DeDisplayInfoDecl is on top, but the same chunk inside a description element is appended to
    // its collector.
    if (vStr.trim().length()>0 || peek() instanceof DePCData)
    {
      DePCData vPCData = (DePCData)peek();
      vPCData.appendText(vStr);
    }
  }

  /**
   * Receive notification of the end of an element.
   * The Parser will invoke this method at the end of every element in the XML document;
   * there will be a corresponding startElement() event for every endElement()
   * (even when the element is empty).
   */
  public void endElement (String pNamespaceURI,
                            String pLocalName,
                            String pQName)
    throws SAXException
  {
    // Returning early for the five leaf names keeps them from popping the declaration they wrote
    // into.
    if (pQName.equals(SMALL_ICON_TAG))
      return;
    if (pQName.equals(LARGE_ICON_TAG))
      return;
    if (pQName.equals(ACCELERATOR_TAG))
      return;
    if (pQName.equals(DISPLAY_MODE_TAG))
      return;
    if (pQName.equals(ROLE_TAG))
      return;

    // The branch is chosen by the type of the object on top, not by pQName, so an element that
    // pushed nothing would act on its parent's entry.
    Object vCur = peek();
    if (vCur instanceof DeCompatibleVersionDecl){
      vCur = pop();
      // A compatible version is attached only under a package or product; under any other
      // displayable parent it is popped and discarded.
      DeAbstractDisplayableDecl vParent = (DeAbstractDisplayableDecl)peek();
      if (vParent instanceof DePackageDecl)
        ((DePackageDecl)vParent).setCompatibleVersion((DeCompatibleVersionDecl)vCur);
      else if (vParent instanceof DeProductDecl)
        ((DeProductDecl)vParent).setCompatibleVersion((DeCompatibleVersionDecl)vCur);
    }
    else if (vCur instanceof DeDisplayInfoDecl){
      vCur = pop();
      DeAbstractDisplayableDecl vParent = (DeAbstractDisplayableDecl)peek();
      // The parent collects display-info declarations through add calls, one per element.
      vParent.addDisplayInfo((DeDisplayInfoDecl)vCur);
    }
    else if (vCur instanceof DeHelpInfoDecl){
      vCur = pop();
      DeAbstractDisplayableDecl vParent = (DeAbstractDisplayableDecl)peek();
      vParent.addHelpInfo((DeHelpInfoDecl)vCur);
    }
    else if (vCur instanceof DeAuthConstraintDecl){
      vCur = pop();
      // The parent must be auth-constrainable; auth-constraint is stored with a set call, not
      // added to a list.
      DeAbstractAuthConstrainableDecl vParent = (DeAbstractAuthConstrainableDecl)peek();
      vParent.setAuthConstraint((DeAuthConstraintDecl)vCur);
    }
    else if (vCur instanceof DePCData)
    {
      // The collector is popped before the text check, so it is already off the stack when the
      // error below is thrown.
      pop();
      // Text that is empty after DePCData's trimming, as in a description containing only spaces,
      // is rejected instead of stored.
      if (((DePCData)vCur).getText().length()>0)
      {
        ((DePCData)vCur).storeText();
      }
      else
      {
        // The parse exception uses the formatted "nullPCData" message and the locator's current
        // position.
        throw new SAXParseException(DeResourceSupplier.format("nullPCData"), getLocator());

      }
    }
  }

  /**
   * Attributes are matched by qualified name; only minimum-version is read, so without it the
   * version is never set.
   */
  private void handleCompatibleVersion( Attributes pAttrs )
  {
    String vName;
    int vLen = pAttrs.getLength();
    for(int vItr=0; vItr < vLen; vItr++) {
      vName = pAttrs.getQName(vItr);
      if( vName.equals(MINIMUM_VERSION_ATTR) ) {
        ((DeCompatibleVersionDecl) peek()).setVersion(pAttrs.getValue(vItr));
      }
    }
  }

  /**
   * Reads uri and type into the display-info declaration just pushed; any other attribute is
   * ignored.
   */
  private void handleDisplayInfoElement( Attributes pAttrs )
  {
    String vName;
    int vLen = pAttrs.getLength();
    for(int vItr=0; vItr < vLen; vItr++) {
      vName = pAttrs.getQName(vItr);
      if( vName.equals(URI_ATTR) ) {
        ((DeDisplayInfoDecl) peek()).setURI(pAttrs.getValue(vItr));
      } else if( vName.equals(TYPE_ATTR) ) {
        ((DeDisplayInfoDecl) peek()).setType(pAttrs.getValue(vItr));
      }
    }
  }

  /**
   * Reads uri, type and topic-id into the help-info declaration just pushed.
   */
  private void handleHelpInfoElement( Attributes pAttrs )
  {
    String vName;
    int vLen = pAttrs.getLength();
    for(int vItr=0; vItr < vLen; vItr++) {
      vName = pAttrs.getQName(vItr);
      if( vName.equals(URI_ATTR) ) {
        ((DeHelpInfoDecl) peek()).setURI(pAttrs.getValue(vItr));
      } else if( vName.equals(TYPE_ATTR) ) {
        ((DeHelpInfoDecl) peek()).setHelpsetType(pAttrs.getValue(vItr));
      } else if( vName.equals(TOPIC_ID_ATTR) ) {
        ((DeHelpInfoDecl) peek()).setTopicID(pAttrs.getValue(vItr));
      }
    }
  }

  /**
   * Called after the DePCData is pushed, so the key lands on the text collector rather than on the
   * display-info declaration.
   */
  private void handleDisplayElement( Attributes pAttrs )
  {
    String vName;
    int vLen = pAttrs.getLength();
    for(int vItr=0; vItr < vLen; vItr++) {
      vName = pAttrs.getQName(vItr);
      if( vName.equals(KEY_ATTR) ) {
        ((DePCData) peek()).setKey(pAttrs.getValue(vItr));
      }
    }
  }

  /**
   * The top of the stack is cast to DeDisplayInfoDecl, so icon elements must appear directly
   * inside display-info.
   */
  private void handleSmallIconElement(Attributes pAttrs )
  {
    String vName;
    for(int vItr=0,vLen=pAttrs.getLength(); vItr < vLen; vItr++) {
      vName = pAttrs.getQName(vItr);
      if( vName.equals(URI_ATTR) ) {
        ((DeDisplayInfoDecl) peek()).setSmallIconURI(pAttrs.getValue(vItr));
      }
    }
  }

  private void handleLargeIconElement( Attributes pAttrs )
  {
    String vName;
    for(int vItr=0,vLen=pAttrs.getLength(); vItr < vLen; vItr++) {
      vName = pAttrs.getQName(vItr);
      if( vName.equals(URI_ATTR) ) {
        ((DeDisplayInfoDecl) peek()).setLargeIconURI(pAttrs.getValue(vItr));
      }
    }
  }


  /**
   * Key and modifier are set independently; an accelerator with only one of them leaves the other
   * unset.
   */
  private void handleAcceleratorElement( Attributes pAttrs )
  {
    String vName;
    for(int vItr=0,vLen=pAttrs.getLength(); vItr < vLen; vItr++) {
      vName = pAttrs.getQName(vItr);
      if( vName.equals(KEY_ATTR) ) {
        ((DeDisplayInfoDecl) peek()).setAcceleratorKey(pAttrs.getValue(vItr));
      } else if( vName.equals(MODIFIER_ATTR) ) {
        ((DeDisplayInfoDecl) peek()).setAcceleratorModifier(pAttrs.getValue(vItr));
      }
    }
  }

  /**
   * Enabled, visible and default are passed on as the raw attribute strings.
   */
  private void handleDisplayModeElement( Attributes pAttrs )
  {
    String vName;
    for(int vItr=0,vLen=pAttrs.getLength(); vItr < vLen; vItr++) {
      vName = pAttrs.getQName(vItr);
      if( vName.equals(ENABLED_ATTR) ) {
        ((DeDisplayInfoDecl) peek()).setEnabled(pAttrs.getValue(vItr));
      } else if( vName.equals(VISIBLE_ATTR) ) {
        ((DeDisplayInfoDecl) peek()).setVisible(pAttrs.getValue(vItr));
      } else if( vName.equals(DEFAULT_ATTR) ) {
        ((DeDisplayInfoDecl) peek()).setDefault(pAttrs.getValue(vItr));
      }
    }
  }

  /**
   * auth-constraint takes no attributes here; its declaration is filled only by nested role
   * elements.
   */
  private void handleAuthConstraintElement( Attributes pAttrs )
  {
  }

  /**
   * Each name attribute on a role element adds one role name to the auth-constraint declaration on
   * top.
   */
  private void handleRoleElement( Attributes pAttrs )
  {
    String vName;
    for(int vItr=0,vLen=pAttrs.getLength(); vItr < vLen; vItr++) {
      vName = pAttrs.getQName(vItr);
      if( vName.equals(NAME_ATTR) ) {
        ((DeAuthConstraintDecl) peek()).addRoleName(pAttrs.getValue(vItr));
      }
    }
  }
}

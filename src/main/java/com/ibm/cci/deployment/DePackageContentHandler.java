/*
 * Builds a declaration tree from the SAX events of a package descriptor and wraps it in a
 * DePackageBean. Most start tags push a new declaration onto the stack shared with the base class
 * and fill it from the tag's attributes. The matching end tag pops it and attaches it to the
 * declaration now on top, which is its parent. The module-group and impl-class, impl-factory and
 * impl-task tags push nothing. A module-group only sets theCurrentType, which picks the runtime
 * list its modules join. The impl tags write straight into the extension on top. The bean exists
 * only after the closing package tag.
 */
package com.ibm.cci.deployment;

import com.ibm.cci.deployment.beans.DePackageBean;
import com.ibm.cci.deployment.decl.DeComponentRefDecl;
import com.ibm.cci.deployment.decl.DeConfigParameterDecl;
import com.ibm.cci.deployment.decl.DeConnectionTypeDecl;
import com.ibm.cci.deployment.decl.DeConsoleRefDecl;
import com.ibm.cci.deployment.decl.DeExtensionDecl;
import com.ibm.cci.deployment.decl.DeExtensionGroupDecl;
import com.ibm.cci.deployment.decl.DeModuleDecl;
import com.ibm.cci.deployment.decl.DePackageDecl;
import com.ibm.cci.deployment.decl.DeRequiresDecl;
import com.ibm.cci.deployment.decl.DeRuntimeDecl;
import com.ibm.cci.deployment.decl.DeSecurityRoleDecl;
import com.ibm.cci.deployment.decl.DeServiceDecl;
import com.ibm.cci.deployment.decl.DeUtilRefDecl;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class DePackageContentHandler extends DeAbstractContentHandler
{
  public final static String PACKAGE_TAG = "package";
  public final static String RUNTIME_TAG = "runtime";
  public final static String MODULE_GROUP_TAG = "module-group";
  public final static String MODULE_TAG = "module";
  public final static String REQUIRES_TAG = "requires";
  public final static String COMPONENT_REF_TAG = "component-ref";
  public final static String UTIL_REF_TAG = "util-ref";
  public final static String CONSOLE_REF_TAG = "console-ref";
  public final static String SECURITY_ROLE_TAG = "security-role";
  public final static String EXTENSION_GROUP_TAG = "extension-group";
  public final static String EXTENSION_TAG = "extension";
  public final static String CUSTOM_EXTENSION_TAG = "custom-extension";
  public final static String IMPL_CLASS_TAG = "impl-class";
  public final static String IMPL_FACTORY_TAG = "impl-factory";
  public final static String IMPL_TASK_TAG = "impl-task";
  public final static String SERVICE_TAG = "service";
  public final static String CONNECTION_TYPE_TAG = "connection-type";
  public final static String CONFIG_PARAMETER_TAG = "config-parameter";
  
  public final static String UID_ATTR = "uid";
  public final static String VERSION_ATTR = "version";
  public final static String PRODUCT_ATTR = "product";
  public final static String MINIMUM_VERSION_ATTR = "minimum-version";
  public final static String TYPE_ATTR = "type";
  public final static String URI_ATTR = "uri";
  public final static String CCI_VERSION_ATTR = "cci-version";
  public final static String COMPONENT_ATTR = "component";
  public final static String JAR_NAME_ATTR = "jar-name";
  public final static String CONSOLE_NAME_ATTR = "console-name";
  public final static String MATCH_ATTR = "match";
  public final static String TARGET_ATTR = "target";
  public final static String TASK_ATTR = "task";
  public final static String INTERFACE_ATTR = "interface";
  public final static String FACTORY_CLASS_ATTR = "factory-class";
  public final static String SERVER_CONTEXT_ATTR = "server-context";
  public final static String NAME_ATTR = "name";
  public final static String VALUE_ATTR = "value";

  /**
   * Codes for the module-group type attribute; theCurrentType uses 0 when no group is open.
   */
  private final static int IMPL = 1;
  private final static int INTL = 2;
  private final static int HELP = 3;
  private final static int UTIL = 4;

  /**
   * Set when a module-group opens and reset to 0 when it closes; read only when a module closes.
   */
  private int theCurrentType;
  /**
   * Stays null until the package end tag is seen, so getBean returns null for a document that has
   * not finished parsing.
   */
  private DePackageBean theBean;
  
  public Object getBean()
  {
    return theBean;
  }
  
  public void startElement(String uri, String localName, String qName,
                           Attributes attributes) 
    throws SAXException
  {
    // The package element must come first, because it pushes the root that every later end tag
    // attaches to.
    if (qName.equals(PACKAGE_TAG))
    {
      push(new DePackageDecl());
      handlePackage(attributes);
    }
    else if (qName.equals(RUNTIME_TAG))
    {
      // A runtime reads no attributes; it only collects modules through the module-group branch.
      push(new DeRuntimeDecl());
    }    
    else if (qName.equals(REQUIRES_TAG))
    {
      push(new DeRequiresDecl());
      handleRequires(attributes);
    }    
    else if (qName.equals(MODULE_TAG))
    {
      push(new DeModuleDecl());
      handleModule(attributes);
    }
    else if (qName.equals(COMPONENT_REF_TAG))
    {
      push(new DeComponentRefDecl());
      handleComponentRef(attributes);
    }
    else if (qName.equals(UTIL_REF_TAG))
    {
      push(new DeUtilRefDecl());
      handleUtilRef(attributes);
    }
    else if (qName.equals(CONSOLE_REF_TAG))
    {
      push(new DeConsoleRefDecl());
      handleConsoleRef(attributes);
    }
    else if (qName.equals(SECURITY_ROLE_TAG))
    {
      push(new DeSecurityRoleDecl());
      handleRole(attributes);
    }
    else if (qName.equals(EXTENSION_GROUP_TAG))
    {
      push(new DeExtensionGroupDecl());
      handleExtensionGroup(attributes);
    }
    else if (qName.equals(EXTENSION_TAG))
    {
      push(new DeExtensionDecl());
      handleExtension(attributes);
    }
    else if (qName.equals(CUSTOM_EXTENSION_TAG))
    {
      throw new DeSAXException("custom-extension elements not yet implemented");
    }
    else if (qName.equals(SERVICE_TAG))
    {
      push(new DeServiceDecl());
      handleService(attributes);
    }
    else if (qName.equals(CONNECTION_TYPE_TAG))
    {
      push(new DeConnectionTypeDecl());
      handleConnectionType(attributes);
    }
    else if (qName.equals(CONFIG_PARAMETER_TAG))
    {
      push(new DeConfigParameterDecl());
      handleConfigParameter(attributes);
    }
    else if (qName.equals(MODULE_GROUP_TAG))
    {
      // don't use push&pop here because we need the parent
      handleModuleGroup(attributes);
    }
    else if (qName.equals(IMPL_CLASS_TAG))
    {
      // These three push nothing, so they must sit directly inside an extension: each handler
      // casts the top of the stack to DeExtensionDecl.
      handleImplClass(attributes);
    }
    else if (qName.equals(IMPL_FACTORY_TAG))
    {
      handleImplFactory(attributes);
    }
    else if (qName.equals(IMPL_TASK_TAG))
    {
      handleImplTask(attributes);
    }
    else
    {
      // Tags this handler does not know go to the base class, which decides how to treat them.
      super.startElement(uri, localName, qName, attributes);
    }
  }

  public void endElement(String uri, String localName, String qName)
    throws SAXException
  {
    // Resetting to 0 means a module placed after a group has closed fails at its own end tag with
    // "Invalid state: 0". Returning here keeps the tag away from the base class.
    if (qName.equals(MODULE_GROUP_TAG))
    {
      theCurrentType = 0;
      return;
    }
    // Nothing was pushed for these tags, so there is nothing to pop.
    if (qName.equals(IMPL_CLASS_TAG) || qName.equals(IMPL_FACTORY_TAG) || qName.equals(IMPL_TASK_TAG))
    {
      // done by handlers
    }
    else if (qName.equals(PACKAGE_TAG))
    {
      // The root comes off the stack here; from now on getBean returns the new bean.
      DePackageDecl decl = (DePackageDecl) pop();
      theBean = new DePackageBean(decl);
    }
    else if (qName.equals(RUNTIME_TAG))
    {
      // The runtime's parent must be the package; any other nesting makes the cast throw
      // ClassCastException.
      DeRuntimeDecl decl = (DeRuntimeDecl) pop();
      ((DePackageDecl) peek()).setRuntime(decl);
    }
    else if (qName.equals(MODULE_TAG))
    {
      DeModuleDecl decl = (DeModuleDecl) pop();
      // The list is chosen by the enclosing group. For example, type="help" sets HELP (3), so the
      // module goes to addHelpModule. A module with no group open finds 0 and the parse aborts.
      switch (theCurrentType)
      {
        case IMPL: 
          ((DeRuntimeDecl) peek()).addImplModule(decl);
          break;
        case INTL: 
          ((DeRuntimeDecl) peek()).addIntlModule(decl);
          break;
        case HELP: 
          ((DeRuntimeDecl) peek()).addHelpModule(decl);
          break;
        case UTIL: 
          ((DeRuntimeDecl) peek()).addUtilModule(decl);
          break;
        default: 
          throw new DeSAXException("Invalid state: " + theCurrentType);
      }
    }
    else if (qName.equals(REQUIRES_TAG))
    {
      // A requires element attaches to the package, and the three ref kinds below attach to the
      // requires on top of the stack.
      DeRequiresDecl decl = (DeRequiresDecl) pop();
      ((DePackageDecl) peek()).setRequires(decl);
    }
    else if (qName.equals(COMPONENT_REF_TAG))
    {
      DeComponentRefDecl decl = (DeComponentRefDecl) pop();
      ((DeRequiresDecl) peek()).addComponentRef(decl);
    }
    else if (qName.equals(UTIL_REF_TAG))
    {
      DeUtilRefDecl decl = (DeUtilRefDecl) pop();
      ((DeRequiresDecl) peek()).addUtilRef(decl);
    }
    else if (qName.equals(CONSOLE_REF_TAG))
    {
      DeConsoleRefDecl decl = (DeConsoleRefDecl) pop();
      ((DeRequiresDecl) peek()).addConsoleRef(decl);
    }
    else if (qName.equals(SECURITY_ROLE_TAG))
    {
      DeSecurityRoleDecl decl = (DeSecurityRoleDecl) pop();
      ((DePackageDecl) peek()).addSecurityRole(decl);
    }
    else if (qName.equals(EXTENSION_GROUP_TAG))
    {
      // An extension group attaches to the package, and each extension inside it attaches to that
      // group.
      DeExtensionGroupDecl decl = (DeExtensionGroupDecl) pop();
      ((DePackageDecl) peek()).addExtensionGroup(decl);      
    }
    else if (qName.equals(EXTENSION_TAG))
    {
      DeExtensionDecl decl = (DeExtensionDecl) pop();
      ((DeExtensionGroupDecl) peek()).addExtension(decl);      
    }
    else if (qName.equals(SERVICE_TAG))
    {
      DeServiceDecl decl = (DeServiceDecl) pop();
      ((DePackageDecl) peek()).addService(decl);
    }
    else if (qName.equals(CONNECTION_TYPE_TAG))
    {
      DeConnectionTypeDecl decl = (DeConnectionTypeDecl) pop();
      ((DePackageDecl) peek()).addConnectionType(decl);
    }
    else if (qName.equals(CONFIG_PARAMETER_TAG))
    {
      // Config parameters must be nested directly inside a connection-type.
      DeConfigParameterDecl decl = (DeConfigParameterDecl) pop();
      ((DeConnectionTypeDecl) peek()).addConfigParameter(decl);
    }
    else
    {
      // Closing tags not handled above go to the base class, which pairs with the start-tag
      // delegation.
      super.endElement(uri, localName, qName);
    }
  }

  /**
   * Attributes are matched by qualified name exactly as written. Unknown attributes are ignored,
   * and a missing one simply leaves that setter uncalled. The other handle methods below follow
   * the same pattern.
   */
  private void handlePackage(Attributes attributes)
  {
    int len = attributes.getLength();
    for (int i = 0; i < len; i++)
    {
      String name = attributes.getQName(i);
      if (name.equals(UID_ATTR))
      {
        ((DePackageDecl) peek()).setID(attributes.getValue(i));
      }
      else if (name.equals(VERSION_ATTR))
      {
        ((DePackageDecl) peek()).setVersion(attributes.getValue(i));
      }
      else if (name.equals(PRODUCT_ATTR))
      {
        ((DePackageDecl) peek()).setProduct(attributes.getValue(i));
      }
      else if (name.equals(MINIMUM_VERSION_ATTR))
      {
        ((DePackageDecl) peek()).setMinimumVersion(attributes.getValue(i));
      }
    }
  }

  /**
   * Only the type attribute is read. A group without it leaves theCurrentType at 0, so its first
   * module aborts the parse. An unrecognised value such as "docs" throws at once.
   */
  private void handleModuleGroup(Attributes attributes)
    throws DeSAXException
  {
    int len = attributes.getLength();
    for (int i = 0; i < len; i++)
    {
      String name = attributes.getQName(i);
      if (name.equals(TYPE_ATTR))
      {
        String value = attributes.getValue(i);
        if (value.equals("impl"))
        {
          theCurrentType = IMPL;
        }
        else if (value.equals("intl"))
        {
          theCurrentType = INTL;
        }
        else if (value.equals("help"))
        {
          theCurrentType = HELP;
        }
        else if (value.equals("util"))
        {
          theCurrentType = UTIL;
        }
        else
        {
          throw new DeSAXException("Invalid module group type: " + value);
        }
      }
    }    
  }
  
  /**
   * Fills the module just pushed; which runtime list it joins is decided later, at its end tag.
   */
  private void handleModule(Attributes attributes)
  {
    int len = attributes.getLength();
    for (int i = 0; i < len; i++)
    {
      String name = attributes.getQName(i);
      if (name.equals(URI_ATTR))
      {
        ((DeModuleDecl) peek()).setURI(attributes.getValue(i));
      }
      else if (name.equals(VERSION_ATTR))
      {
        ((DeModuleDecl) peek()).setVersion(attributes.getValue(i));
      }
    }
  }
  
  /**
   * Reads only cci-version; other attributes of requires are ignored.
   */
  private void handleRequires(Attributes attributes)
  {
    int len = attributes.getLength();
    for (int i = 0; i < len; i++)
    {
      String name = attributes.getQName(i);
      if (name.equals(CCI_VERSION_ATTR))
      {
        ((DeRequiresDecl) peek()).setCCIVersion(attributes.getValue(i));
      }
    }    
  }
  
  /**
   * The component, util and console refs share version and match but differ in their identifying
   * attribute: component, jar-name or console-name.
   */
  private void handleComponentRef(Attributes attributes)
  {
    int len = attributes.getLength();
    for (int i = 0; i < len; i++)
    {
      String name = attributes.getQName(i);
      if (name.equals(COMPONENT_ATTR))
      {
        ((DeComponentRefDecl) peek()).setComponentID(attributes.getValue(i));
      }
      else if (name.equals(VERSION_ATTR))
      {
        ((DeComponentRefDecl) peek()).setVersion(attributes.getValue(i));
      }
      else if (name.equals(MATCH_ATTR))
      {
        ((DeComponentRefDecl) peek()).setMatch(attributes.getValue(i));
      }
    }    
  }

  private void handleUtilRef(Attributes attributes)
  {
    int len = attributes.getLength();
    for (int i = 0; i < len; i++)
    {
      String name = attributes.getQName(i);
      if (name.equals(JAR_NAME_ATTR))
      {
        ((DeUtilRefDecl) peek()).setJarName(attributes.getValue(i));
      }
      else if (name.equals(VERSION_ATTR))
      {
        ((DeUtilRefDecl) peek()).setVersion(attributes.getValue(i));
      }
      else if (name.equals(MATCH_ATTR))
      {
        ((DeUtilRefDecl) peek()).setMatch(attributes.getValue(i));
      }
    }    
  }

  private void handleConsoleRef(Attributes attributes)
  {
    int len = attributes.getLength();
    for (int i = 0; i < len; i++)
    {
      String name = attributes.getQName(i);
      if (name.equals(CONSOLE_NAME_ATTR))
      {
        ((DeConsoleRefDecl) peek()).setConsoleName(attributes.getValue(i));
      }
      else if (name.equals(VERSION_ATTR))
      {
        ((DeConsoleRefDecl) peek()).setVersion(attributes.getValue(i));
      }
      else if (name.equals(MATCH_ATTR))
      {
        ((DeConsoleRefDecl) peek()).setMatch(attributes.getValue(i));
      }
    }    
  }
  
  /**
   * A security role carries only its uid.
   */
  private void handleRole(Attributes attributes)
  {
    int len = attributes.getLength();
    for (int i = 0; i < len; i++)
    {
      String name = attributes.getQName(i);
      if (name.equals(UID_ATTR))
      {
        ((DeSecurityRoleDecl) peek()).setID(attributes.getValue(i));
      }
    }    
  }

  private void handleExtensionGroup(Attributes attributes)
  {
    int len = attributes.getLength();
    for (int i = 0; i < len; i++)
    {
      if (attributes.getQName(i).equals(TARGET_ATTR))
      {
        ((DeExtensionGroupDecl) peek()).setTarget(attributes.getValue(i));
      }
    }    
  }
  
  /**
   * The extension's type is set here; its class, factory and task entries arrive later through the
   * impl child elements.
   */
  private void handleExtension(Attributes attributes)
  {
    int len = attributes.getLength();
    for (int i = 0; i < len; i++)
    {
      String name = attributes.getQName(i);
      if (name.equals(TYPE_ATTR))
      {
        ((DeExtensionDecl) peek()).setType(attributes.getValue(i));
      }
    }
    
  }

  /**
   * Each impl-class element adds one class name taken from its name attribute, so several elements
   * add several names.
   */
  private void handleImplClass(Attributes attributes)
  {
    int len = attributes.getLength();
    for (int i = 0; i < len; i++)
    {
      if (attributes.getQName(i).equals(NAME_ATTR))
      {
        ((DeExtensionDecl) peek()).addClassName(attributes.getValue(i));
      }
    }    
  }

  /**
   * Like impl-class, but the name goes to the factory names of the extension on top.
   */
  private void handleImplFactory(Attributes attributes)
  {
    int len = attributes.getLength();
    for (int i = 0; i < len; i++)
    {
      if (attributes.getQName(i).equals(NAME_ATTR))
      {
        ((DeExtensionDecl) peek()).addFactoryName(attributes.getValue(i));
      }
    }    
  }

  /**
   * Unlike the other two impl tags, this one reads the task attribute rather than name.
   */
  private void handleImplTask(Attributes attributes)
  {
    int len = attributes.getLength();
    for (int i = 0; i < len; i++)
    {
      if (attributes.getQName(i).equals(TASK_ATTR))
      {
        ((DeExtensionDecl) peek()).addTaskID(attributes.getValue(i));
      }
    }    
  }

  /**
   * A service takes its interface and factory-class. The factory-class attribute name is shared
   * with connection-type but goes to a different declaration.
   */
  private void handleService(Attributes attributes)
  {
    int len = attributes.getLength();
    for (int i = 0; i < len; i++)
    {
      String name = attributes.getQName(i);
      if (name.equals(INTERFACE_ATTR))
      {
        ((DeServiceDecl) peek()).setInterface(attributes.getValue(i));
      }
      else if (name.equals(FACTORY_CLASS_ATTR))
      {
        ((DeServiceDecl) peek()).setFactoryClass(attributes.getValue(i));
      }
    }    
  }
  
  /**
   * Fills the connection type whose config-parameter children attach to it at their end tags.
   */
  private void handleConnectionType(Attributes attributes)
  {
    int len = attributes.getLength();
    for (int i = 0; i < len; i++)
    {
      String name = attributes.getQName(i);
      if (name.equals(UID_ATTR))
      {
        ((DeConnectionTypeDecl) peek()).setID(attributes.getValue(i));
      }
      else if (name.equals(FACTORY_CLASS_ATTR))
      {
        ((DeConnectionTypeDecl) peek()).setFactoryClass(attributes.getValue(i));
      }
      else if (name.equals(SERVER_CONTEXT_ATTR))
      {
        ((DeConnectionTypeDecl) peek()).setServerContext(attributes.getValue(i));
      }
    }    
  }

  /**
   * Name, type and value are stored as the raw attribute strings.
   */
  private void handleConfigParameter(Attributes attributes)
  {
    int len = attributes.getLength();
    for (int i = 0; i < len; i++)
    {
      String name = attributes.getQName(i);
      if (name.equals(NAME_ATTR))
      {
        ((DeConfigParameterDecl) peek()).setName(attributes.getValue(i));
      }
      else if (name.equals(TYPE_ATTR))
      {
        ((DeConfigParameterDecl) peek()).setType(attributes.getValue(i));
      }
      else if (name.equals(VALUE_ATTR))
      {
        ((DeConfigParameterDecl) peek()).setValue(attributes.getValue(i));
      }
    }    
  }
}

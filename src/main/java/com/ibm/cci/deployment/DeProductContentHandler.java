/*
 * Turns the SAX events of a product descriptor into a DeProductBean. The product tag pushes a
 * DeProductDecl filled with uid and version. Each supported-platform element is built and attached
 * to that product in a single step at its start tag. The bean is created when the product tag
 * closes.
 */
package com.ibm.cci.deployment;

import com.ibm.cci.deployment.beans.DeProductBean;
import com.ibm.cci.deployment.decl.DeProductDecl;
import com.ibm.cci.deployment.decl.DeSupportedPlatformDecl;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class DeProductContentHandler extends DeAbstractContentHandler
{
  public final static String PRODUCT_TAG = "product";
  public final static String SUPPORTED_PLATFORM_TAG = "supported-platform";
  
  public final static String UID_ATTR = "uid";
  public final static String VERSION_ATTR = "version";
  public final static String NAME_ATTR = "name";
  public final static String DISTRIBUTION_ATTR = "distribution";  
  public final static String START_VERSION_ATTR = "start-version";
  public final static String END_VERSION_ATTR = "end-version";

  /**
   * Null until the product end tag is processed.
   */
  private DeProductBean theBean;
  
  public Object getBean()
  {
    return theBean;
  }
  
  public void startElement(String uri, String localName, String qName,
                           Attributes attributes) 
    throws SAXException
  {
    if (qName.equals(PRODUCT_TAG))
    {
      push(new DeProductDecl());
      handleProduct(attributes);
    }
    else if (qName.equals(SUPPORTED_PLATFORM_TAG))
    {
      // Pushes nothing, so the product must already be on top of the stack when a platform starts.
      handleSupportedPlatform(attributes);
    }
    else
    {
      super.startElement(uri, localName, qName, attributes);
    }
  }
  
  public void endElement(String uri, String localName, String qName)
    throws SAXException
  {
    // Nothing to pop here, since the platform declaration never went on the stack.
    if (qName.equals(SUPPORTED_PLATFORM_TAG))
    {
      // already added in handleSupportedPlatform
    }
    else if (qName.equals(PRODUCT_TAG))
    {
      DeProductDecl decl = (DeProductDecl) pop();
      // Popping the product leaves the stack as it was before the product began.
      theBean = new DeProductBean(decl);
    }
    else
    {
      super.endElement(uri, localName, qName);
    }
  }

  private void handleProduct(Attributes attributes)
  {
    int len = attributes.getLength();
    for (int i = 0; i < len; i++)
    {
      String name = attributes.getQName(i);
      if (name.equals(UID_ATTR))
      {
        ((DeProductDecl) peek()).setID(attributes.getValue(i));
      }
      else if (name.equals(VERSION_ATTR))
      {
        ((DeProductDecl) peek()).setVersion(attributes.getValue(i));
      }
    }
  }

  /**
   * Builds a local declaration from name, distribution, start-version and end-version; attributes
   * that are absent stay unset. The result is attached at once to the product on top of the stack.
   */
  private void handleSupportedPlatform(Attributes attributes)
  {
    DeSupportedPlatformDecl decl = new DeSupportedPlatformDecl();
    
    int len = attributes.getLength();
    for (int i = 0; i < len; i++)
    {
      String name = attributes.getQName(i);
      if (name.equals(NAME_ATTR))
      {
        decl.setName(attributes.getValue(i));
      }
      else if (name.equals(DISTRIBUTION_ATTR))
      {
        decl.setDistribution(attributes.getValue(i));
      }
      else if (name.equals(START_VERSION_ATTR))
      {
        decl.setStartVersion(attributes.getValue(i));
      }
      else if (name.equals(END_VERSION_ATTR))
      {
        decl.setEndVersion(attributes.getValue(i));
      }
    }
    
    ((DeProductDecl) peek()).addSupportedPlatform(decl);
  }
}

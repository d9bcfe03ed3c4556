package com.ibm.cci.deployment.decl;

/**
 * Declarative data class for the extension-parameter element.
 *
 */
public final class DeExtensionParameterDecl extends DeAbstractDisplayableDecl {
  
  private String theName;
  private String theType;
  private String theRequired;
  private String theDefaultValue;
  

  /** Constructor. */
  public DeExtensionParameterDecl () {
  }

  /**
   * Set the extension parameter name.
   * @param name
   */
  public void setName ( final String name ) {
    theName = name;
  }

  /**
   * Get the extension parameter name.
   * @return
   */
  public String getName () {
    return theName;
  }

  /**
   * Set the extension parameter type.
   * @param type
   */
  public void setType ( final String type ) {
    theType = type;
  }

  /**
   * Get the extension parameter type.
   * @return
   */
  public String getType () {
    return theType;
  }

  /**
   * Set the "required" flag.
   * @param flag
   */
  public void setRequired ( final String flag ) {
    theRequired = flag;
  }

  /**
   * Get the "required" flag.
   * @return
   */
  public String getRequired () {
    return theRequired;
  }

  /**
   * Set the default parameter value.
   * @param value
   */
  public void setDefaultValue ( final String value ) {
    theDefaultValue = value;
  }

  /**
   * Get the default parameter value if one is specified for this parameter.
   * @return
   */
  public String getDefaultValue () {
    return theDefaultValue;
  }

  /**
   * Translate this object to the XML document text representation. The enclosing DD fragment is ignored.
   * @param indent
   * @return
   */
  public String toXML ( final String indent ) {
    // Attributes go on separate lines, aligned by 21 spaces, the width of "<extension-parameter ".
    // Name, type and required are always written; default only when set.
    final String ls = System.getProperty ( "line.separator" );
    final StringBuffer buf = new StringBuffer ();

    buf.append ( indent );
    buf.append ( "<extension-parameter name=\"" );
    buf.append ( getName () );
    buf.append ( "\"" );
    buf.append ( ls );

    buf.append ( indent );
    buf.append ( "                     type=\"" );
    buf.append ( getType () );
    buf.append ( "\"" );
    buf.append ( ls );

    buf.append ( indent );
    buf.append ( "                     required=\"" );
    buf.append ( getRequired () );
    // There is no separator after required, so the optional default or the closing bracket stays
    // on the line of the last attribute.
    buf.append ( "\"" );

    final String defaultValue = getDefaultValue ();
    if ( defaultValue != null ) {
      buf.append ( ls );
      buf.append ( indent );
      buf.append ( "                     default=\"" );
      buf.append ( defaultValue );
      buf.append ( "\"" );
    }

    boolean hasElements = false;
    final DeDisplayInfoDecl [] dispInfos = getDisplayInfo ();
    final DeHelpInfoDecl [] helpInfos = getHelpInfo ();
    
    // With any display or help info the tag stays open and a closing tag is written. Otherwise the
    // tag closes itself. Display info always comes before help info, each four spaces deeper.
    if ( dispInfos.length > 0 || helpInfos.length > 0 ) {
      hasElements = true;
      buf.append ( ">" );
      buf.append ( ls );  
    } else {
      buf.append ( "/>" );
    }
    
    // Ends the tag line. When the tag is open, this adds a blank line before the children.
    buf.append ( ls );

    for ( int i = 0; i < dispInfos.length; i ++ ) {
      buf.append ( dispInfos[i].toXML ( indent + "    " ) );
    }
    
    for ( int i = 0; i < helpInfos.length; i ++ ) {
      buf.append ( helpInfos[i].toXML ( indent + "    " ) );
    }
    
    if ( hasElements == true ) {
      buf.append ( indent );
      buf.append ( "</extension-parameter>" );
      buf.append ( ls );
    }
    
    // The trailing blank line separates this element from the next sibling.
    buf.append ( ls );
    return buf.toString ();

  }

}

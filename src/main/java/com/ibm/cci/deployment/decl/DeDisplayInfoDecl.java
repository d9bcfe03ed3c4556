/*
 * Holds the strings of one display-info element and writes them back out as indented XML text.
 * Display name, vendor, description, menu text and tool tip are each stored as a key and default
 * pair, set together by one setter. The icon URIs, the accelerator and the display-mode flags are
 * single strings. toXML reads every value through its getter, so only the values set before it
 * runs appear in the output. The setters may be called in any order.
 */
package com.ibm.cci.deployment.decl;

/**
 * Declarative data class for the display-info element.
 */
public final class DeDisplayInfoDecl {

  /**
   * When this is null, toXML writes neither the uri nor the type attribute. A bare <display-info>
   * tag opens the element instead.
   */
  private String theURI;
  /**
   * Written only when the URI is set. If the URI is set but this is null, StringBuffer.append
   * writes the text "null" into the attribute.
   */
  private String theType;
  /**
   * In every key/default pair, the default decides whether toXML writes the element at all. The
   * key only adds an optional key attribute.
   */
  private String theDisplayNameKey;
  private String theDisplayNameDefault;
  private String theVendorKey;
  private String theVendorDefault;
  private String theDescriptionKey;
  private String theDescriptionDefault;
  private String theMenuKey;
  private String theMenuDefault;
  private String theToolTipKey;
  private String theToolTipDefault;
  private String theSmallIconURI;
  private String theLargeIconURI;
  private String theAcceleratorKey;
  private String theAcceleratorModifier;
  /**
   * A non-null enabled value is the only trigger for the display-mode element. The visible and
   * default values are written only alongside it, as "null" if they were never set.
   */
  private String theEnabled;
  private String theVisible;
  private String theDefault;

  public DeDisplayInfoDecl () {
  }

  public void setURI ( final String uri ) {
    theURI = uri;
  }

  public String getURI () {
    return theURI;
  }

  public void setType ( final String type ) {
    theType = type;
  }

  public String getType () {
    return theType;
  }

  /**
   * Both halves are replaced at once, so passing a null value removes the display-name element
   * from the output even if a key is given.
   */
  public void setDisplayName ( final String key,
                               final String value ) {
    theDisplayNameKey = key;
    theDisplayNameDefault = value;
  }

  public String getDisplayNameKey () {
    return theDisplayNameKey;
  }

  public String getDisplayNameDefault () {
    return theDisplayNameDefault;
  }

  public void setVendor ( final String key,
                          final String value ) {
    theVendorKey = key;
    theVendorDefault = value;
  }

  public String getVendorKey () {
    return theVendorKey;
  }

  public String getVendorDefault () {
    return theVendorDefault;
  }

  public void setDescription ( final String key,
                               final String value ) {
    theDescriptionKey = key;
    theDescriptionDefault = value;
  }

  public String getDescriptionKey () {
    return theDescriptionKey;
  }

  public String getDescriptionDefault () {
    return theDescriptionDefault;
  }

  public void setSmallIconURI ( final String uri ) {
    theSmallIconURI = uri;
  }

  public String getSmallIconURI () {
    return theSmallIconURI;
  }

  public void setLargeIconURI ( final String uri ) {
    theLargeIconURI = uri;
  }

  public String getLargeIconURI () {
    return theLargeIconURI;
  }

  /**
   * The setter is named for menu text but stores into theMenuKey and theMenuDefault, which toXML
   * writes as the menu-text element.
   */
  public void setMenuText ( final String key,
                            final String value ) {
    theMenuKey = key;
    theMenuDefault = value;
  }

  public String getMenuTextKey () {
    return theMenuKey;
  }

  public String getMenuTextDefault () {
    return theMenuDefault;
  }

  public void setToolTip ( final String key,
                           final String value ) {
    theToolTipKey = key;
    theToolTipDefault = value;
  }

  public String getToolTipKey () {
    return theToolTipKey;
  }

  public String getToolTipDefault () {
    return theToolTipDefault;
  }

  public void setAcceleratorKey ( final String key ) {
    theAcceleratorKey = key;
  }

  public String getAcceleratorKey () {
    return theAcceleratorKey;
  }

  public void setAcceleratorModifier ( final String str ) {
    theAcceleratorModifier = str;
  }

  public String getAcceleratorModifier () {
    return theAcceleratorModifier;
  }

  public void setEnabled ( final String value ) {
    theEnabled = value;
  }

  public String getEnabled () {
    return theEnabled;
  }

  public void setVisible ( final String value ) {
    theVisible = value;
  }

  public String getVisible () {
    return theVisible;
  }

  public void setDefault ( final String value ) {
    theDefault = value;
  }

  public String getDefault () {
    return theDefault;
  }

  /**
   * Child elements are indented four spaces past the given indent and always appear in a fixed
   * order. That order is display-name, vendor, description, small-icon, large-icon, menu-text,
   * tool-tip, accelerator, then display-mode. For example, with indent "  ", no URI and only a
   * display-name default of "Foo", the result is "  <display-info>", then "
   * <display-name>Foo</display-name>", then "  </display-info>", followed by a blank line.
   */
  public String toXML ( final String indent ) {
    // The platform line separator is used, so the same object yields different line endings on
    // different operating systems.
    final String ls = System.getProperty ( "line.separator" );
    final StringBuffer buf = new StringBuffer ();
    final String uri = getURI ();

    buf.append ( indent );
    buf.append ( "<display-info" );
    if ( uri != null ) {
      buf.append ( " uri=\"" );
      buf.append ( uri );
      buf.append ( "\"" );
      buf.append ( ls );
      buf.append ( indent );
      // The fourteen spaces line type up under uri, because "<display-info " is fourteen
      // characters long.
      buf.append ( "              type=\"" );
      buf.append ( getType () );
      buf.append ( "\"" );
    }
    buf.append ( ">" );
    buf.append ( ls );

    final String dispKey = getDisplayNameKey ();
    final String dispDefault = getDisplayNameDefault ();
    // A key set without a default is dropped here along with its element. The same rule applies to
    // the vendor, description, menu-text and tool-tip elements below.
    if ( dispDefault != null ) {
      buf.append ( indent );
      buf.append ( "    <display-name" );
      if ( dispKey != null ) {
        buf.append ( " key=\"" );
        buf.append ( dispKey );
        buf.append ( "\"" );
      }
      buf.append ( ">" );
      buf.append ( dispDefault );
      buf.append ( "</display-name>" );
      buf.append ( ls );
    }

    final String vendKey = getVendorKey ();
    final String vendDefault = getVendorDefault ();
    if ( vendDefault != null ) {
      buf.append ( indent );
      buf.append ( "    <vendor" );
      if ( vendKey != null ) {
        buf.append ( " key=\"" );
        buf.append ( vendKey );
        buf.append ( "\"" );
      }
      buf.append ( ">" );
      buf.append ( vendDefault );
      buf.append ( "</vendor>" );
      buf.append ( ls );
    }

    final String descKey = getDescriptionKey ();
    final String descDefault = getDescriptionDefault ();
    if ( descDefault != null ) {
      buf.append ( indent );
      buf.append ( "    <description" );
      if ( descKey != null ) {
        buf.append ( " key=\"" );
        buf.append ( descKey );
        buf.append ( "\"" );
      }
      buf.append ( ">" );
      buf.append ( descDefault );
      buf.append ( "</description>" );
      buf.append ( ls );
    }

    final String smallIconURI = getSmallIconURI ();
    // Each icon becomes a self-closing element holding only the URI, and each appears only when
    // its URI is non-null.
    if ( smallIconURI != null ) {
      buf.append ( indent );
      buf.append ( "    <small-icon uri=\"" );
      buf.append ( smallIconURI );
      buf.append ( "\"/>" );
      buf.append ( ls );
    }

    final String largeIconURI = getLargeIconURI ();
    if ( largeIconURI != null ) {
      buf.append ( indent );
      buf.append ( "    <large-icon uri=\"" );
      buf.append ( largeIconURI );
      buf.append ( "\"/>" );
      buf.append ( ls );
    }

    final String menuKey = getMenuTextKey ();
    final String menuDefault = getMenuTextDefault ();
    if ( menuDefault != null ) {
      buf.append ( indent );
      buf.append ( "    <menu-text" );
      if ( menuKey != null ) {
        buf.append ( " key=\"" );
        buf.append ( menuKey );
        buf.append ( "\"" );
      }
      buf.append ( ">" );
      buf.append ( menuDefault );
      buf.append ( "</menu-text>" );
      buf.append ( ls );
    }

    final String ttKey = getToolTipKey ();
    final String ttDefault = getToolTipDefault ();
    if ( ttDefault != null ) {
      buf.append ( indent );
      buf.append ( "    <tool-tip" );
      if ( ttKey != null ) {
        buf.append ( " key=\"" );
        buf.append ( ttKey );
        buf.append ( "\"" );
      }
      buf.append ( ">" );
      buf.append ( ttDefault );
      buf.append ( "</tool-tip>" );
      buf.append ( ls );
    }

    final String accelKey = getAcceleratorKey ();
    final String accelModifier = getAcceleratorModifier ();
    // A modifier without a key is never written, because the whole accelerator element depends on
    // the key.
    if ( accelKey != null ) {
      buf.append ( indent );
      buf.append ( "    <accelerator key=\"" );
      buf.append ( accelKey );
      buf.append ( "\"" );
      if ( accelModifier != null ) {
        buf.append ( ls );
        buf.append ( indent );
        // The seventeen spaces, counted from the line's indent, put modifier directly under key.
        // That matches "    <accelerator " on the line above.
        buf.append ( "                 modifier=\"" );
        buf.append ( accelModifier );
        buf.append ( "\"" );
      }
      buf.append ( "/>" );
      buf.append ( ls );
    }

    final String enabled = getEnabled ();
    if ( enabled != null ) {
      buf.append ( indent );
      buf.append ( "    <display-mode enabled=\"" );
      buf.append ( enabled );
      buf.append ( "\"" );
      buf.append ( ls );
      buf.append ( indent );
      // The eighteen spaces align visible and default under enabled, the width of "
      // <display-mode ".
      buf.append ( "                  visible=\"" );
      buf.append ( getVisible() );
      buf.append ( "\"" );
      buf.append ( ls );
      buf.append ( indent );
      buf.append ( "                  default=\"" );
      buf.append ( getDefault() );
      buf.append ( "\"/>" );
      buf.append ( ls );
    }

    buf.append ( indent);
    buf.append ( "</display-info>" );
    buf.append ( ls );
    // The second separator leaves a blank line between this element and whatever the caller
    // appends next.
    buf.append ( ls );
    return buf.toString ();
  }

}

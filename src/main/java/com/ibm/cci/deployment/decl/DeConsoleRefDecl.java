package com.ibm.cci.deployment.decl;

/**
 * Declarative data stub for the deployment descriptor format
 * used to associate a VoiceServlet with a particular configuration
 * console in the web.xml file.
 */
public final class DeConsoleRefDecl
   extends DeAbstractRefDecl
{
    
    /**
     * Console name associated with this voice app.
     */
    private String theConsoleName;

    /**
     * Set the console name for this object.
     */
    public void setConsoleName( String aConsoleName )
    {
        theConsoleName = aConsoleName;
    }
    
    /**
     * Access the console name specified for this
     * object.
     */
    public String getConsoleName()
    {
        return theConsoleName;
    }

    @Override
    public String toXML( String aIndent )
    {
    	String lSep = System.getProperty("line.separator");
        StringBuffer buff = new StringBuffer();
        
        buff.append(aIndent);
        buff.append("<console-ref console-name=\"");
        buff.append(getConsoleName());
        buff.append("\"");
        buff.append(lSep);
        // The parent writes version and match on lines indented by a fixed ten spaces, whatever
        // aIndent is, and closes the element with "/>".
        buff.append(super.toXML("          "));
        
        return buff.toString();
	}
	
}

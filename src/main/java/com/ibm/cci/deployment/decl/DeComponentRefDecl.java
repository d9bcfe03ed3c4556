package com.ibm.cci.deployment.decl;

/**
 * Declarative data stub for the deployment descriptor format
 * used to associate a VoiceServlet with a particular IC component in
 * the web.xml file.
 */
public final class DeComponentRefDecl
   extends DeAbstractRefDecl
{
    /**
     * Component ID associated with this voice app
     */
    private String theComponentID;
    
    /**
     * Set the component id for this object.
     */
    public void setComponentID( String aComponentID )
    {
        theComponentID = aComponentID;
    }
    
    /**
     * Access the component id specified for this object.
     */
    public String getComponentID()
    {
        return theComponentID;
    } 

    @Override
    public String toXML( String aIndent )
    {
    	String lSep = System.getProperty("line.separator");
        StringBuffer buff = new StringBuffer();
        
        buff.append(aIndent);
        buff.append("<component-ref component=\"");
        buff.append(getComponentID());
        buff.append("\"");
        buff.append(lSep);
        // The parent writes version and match at a fixed indent, ignoring aIndent, and closes the
        // element. "<component-ref " is 15 characters, so the 15 spaces align those attributes
        // under component only when aIndent is empty.
        buff.append(super.toXML("               "));
        
        return buff.toString();
    }
	
}

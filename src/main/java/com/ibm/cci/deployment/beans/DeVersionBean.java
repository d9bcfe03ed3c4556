/*
 * Parses a dotted version string into major, minor and service integers and compares such
 * versions. The constructor fills the three fields, which stay 0 for missing parts; equals,
 * isGreaterThan and toString read them in major, minor, service order.
 */
package com.ibm.cci.deployment.beans;

/**
 * Bean to store and compare version info for resources.
 * Components missing from the version string hold a value of 0.
 */
public class DeVersionBean
{
	/**
	 * Constructor.
	 */
	public DeVersionBean(String aVersion)
		throws NumberFormatException
	{
		int dot1 = aVersion.indexOf('.');
		
		if (dot1 != -1)
		{
			m_majorVersion = Integer.parseInt(aVersion.substring(0,dot1));
			int dot2 = aVersion.indexOf('.',dot1+1);
			if (dot2 != -1)
			{
				m_minorVersion = Integer.parseInt(aVersion.substring(dot1+1,dot2));	
				m_serviceVersion = Integer.parseInt(aVersion.substring(dot2+1));							
			}
			else
			{
				m_minorVersion = Integer.parseInt(aVersion.substring(dot1+1));
			}			
		}
		else
		{
			// An empty string leaves every part at 0.
			if (aVersion.length() > 0)
				m_majorVersion = Integer.parseInt(aVersion);
		}	
	}
	
    public int getMajorVersion() { return m_majorVersion; }
	public int getMinorVersion() { return m_minorVersion; }
	public int getServiceVersion() { return m_serviceVersion; }
	
	@Override
	public boolean equals(Object aObject)
	{
		if (aObject instanceof DeVersionBean)
		{
			DeVersionBean bean = (DeVersionBean)aObject;
			return ((m_majorVersion==bean.getMajorVersion())&&(m_minorVersion==bean.getMinorVersion())&&(m_serviceVersion==bean.getServiceVersion()));			
		}
		return false;		
	}
	
	public boolean isGreaterThan(DeVersionBean aVersion)
	{
		// Major decides first, then minor, then service; e.g. 2.0.0 beats 1.9.9, and equal
		// versions return false.
		return ((m_majorVersion>aVersion.getMajorVersion()) ||
		        ((m_majorVersion==aVersion.getMajorVersion()) && (m_minorVersion>aVersion.getMinorVersion())) ||
			    ((m_majorVersion==aVersion.getMajorVersion()) && (m_minorVersion==aVersion.getMinorVersion()) && (m_serviceVersion>aVersion.getServiceVersion()))			    
		        );
	}
	
	@Override
	public String toString()
	{
		return m_majorVersion+"."+m_minorVersion+"."+m_serviceVersion;
	}
		
	 int m_majorVersion = 0;
	 int m_minorVersion = 0;
	 int m_serviceVersion = 0;	
		
}

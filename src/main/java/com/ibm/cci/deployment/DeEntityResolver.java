/*
 * Maps each known formal public identifier to a DTD bundled on the classpath, so the SAX parser
 * reads those DTDs from the classpath. The table is static and filled once when the class loads.
 * resolveEntity looks up only the public identifier; an identifier not in the table fails the
 * parse instead of handing back the system id.
 */
package com.ibm.cci.deployment;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Hashtable;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

class DeEntityResolver implements EntityResolver {
	static final String LOG_NAME = "ent";
	static Hashtable theEntities;
	
	static
	{
		// Paired by index with dtds below; a new identifier needs its DTD at the same position,
		// and a shorter dtds array would throw during class initialization.
		final String[] formalPublicIds = {
			"-//IBM//DTD CCI Authorization Constraint 1.1//EN",
			"-//IBM//DTD CCI Display Information 1.1//EN",
			"-//IBM//DTD CCI Help Information 1.1//EN",
			"-//IBM//DTD CCI Package Descriptor 1.1//EN",
			"-//IBM//DTD CCI Product Descriptor 1.1//EN",
			"-//IBM//DTD CCI Resource Types Descriptor 1.1//EN",
			"-//IBM//DTD CCI Task Group Descriptor 1.1//EN",
			"-//IBM//DTD CCI Tasks Descriptor 1.1//EN",
		};
		
		final String[] dtds = {
			"dtds/cci_auth_constraint_1_1.dtd",
			"dtds/cci_display_info_1_1.dtd",
			"dtds/cci_help_info_1_1.dtd",
			"dtds/cci_package_descriptor_1_1.dtd",
			"dtds/cci_product_descriptor_1_1.dtd",
			"dtds/cci_resource_types_descriptor_1_1.dtd",
			"dtds/cci_task_group_descriptor_1_1.dtd",
			"dtds/cci_tasks_descriptor_1_1.dtd",
		};
		
		theEntities = new Hashtable();
		for (int i = 0; i < formalPublicIds.length; i++)
			theEntities.put(formalPublicIds[i], dtds[i]);
	}

public DeEntityResolver()
{
}
public InputSource resolveEntity(String publicId, String systemId)
	throws SAXException
{
	if (theEntities != null) {
		// The systemId argument is never used; a null publicId makes Hashtable.get throw
		// NullPointerException.
		String resourceName = (String)theEntities.get(publicId);
		if (resourceName != null) {
			if (DeTrace.isDiagnosticTraceEnabled())
				DeTrace.logDiagnostic("DeEntityResolver: Resolving " + publicId + " to: " + resourceName, LOG_NAME);
			try {
				// Resource names are resolved from the class loader root, so "dtds/..." must sit
				// at the top of the classpath.
				InputStream is = getClass().getClassLoader().getResourceAsStream(resourceName);
				if (is == null)
					throw new FileNotFoundException(resourceName);
				return new InputSource(new BufferedInputStream(is));
			}
			catch(Exception e)
			{
				// A missing resource surfaces as FileNotFoundException and, like any other failure
				// here, is wrapped in DeSAXException.
				throw new DeSAXException(e);
			}
		}
		else {
			throw new DeSAXException(DeResourceSupplier.format("badFormalPublicID", new Object[] { publicId }));
		}
	}
	else
		return null;
}
}

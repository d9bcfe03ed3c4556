/*
 * A SAX handler that turns a tasks XML document into a tree of declaration objects, using a stack
 * it inherits from DeAbstractContentHandler. startElement pushes a new declaration for each
 * recognised element, then copies the element's attributes onto it through peek. endElement pops
 * that declaration and attaches it to the parent that is then on top of the stack. Closing the
 * root tasks element wraps the finished DeTasksDecl in a DeTasksBean, which getBean returns.
 * Elements this class does not recognise are passed to the superclass in both callbacks.
 */
package com.ibm.cci.deployment;

import com.ibm.cci.deployment.beans.DeTasksBean;
import com.ibm.cci.deployment.decl.DeExtensionParameterDecl;
import com.ibm.cci.deployment.decl.DeInputParameterDecl;
import com.ibm.cci.deployment.decl.DeLoginConnectivityDecl;
import com.ibm.cci.deployment.decl.DeOperationDecl;
import com.ibm.cci.deployment.decl.DeOutputParameterDecl;
import com.ibm.cci.deployment.decl.DeParameterDecl;
import com.ibm.cci.deployment.decl.DeTaskDecl;
import com.ibm.cci.deployment.decl.DeTaskProviderDecl;
import com.ibm.cci.deployment.decl.DeTasksDecl;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Nesting is enforced only by the casts in endElement. task and task-provider go under tasks,
 * parameter and extension-parameter under task, and operation under task-provider. input-parameter
 * and output-parameter go under a task-provider or an operation. login-connectivity and
 * extension-type go under a task-provider. Any other parent makes a cast fail with
 * ClassCastException.
 */
class DeTasksContentHandler extends DeAbstractContentHandler {

	/**
	 * Tag constants are compared with the SAX qualified name, not the local name, so a prefixed
	 * element such as p:task matches none of them.
	 */
	public static final String TASKS_TAG = "tasks";
	
	public static final String TASK_PROVIDER_TAG="task-provider";
	public static final String INPUT_PARAMETER_TAG="input-parameter";
	public static final String OUTPUT_PARAMETER_TAG="output-parameter";
	public static final String OPERATION_TAG="operation";
	public static final String LOGIN_CONNECTIVITY_TAG = "login-connectivity";
	public static final String EXTENSION_TYPE_TAG = "extension-type";
	public static final String CUSTOM_EXTENSION_TYPE_TAG = "custom-extension-type";
	
	public static final String TASK_TAG = "task";
	public static final String PARAMETER_TAG = "parameter";
	public static final String EXTENSION_PARAMETER_TAG = "extension-parameter";
	
	/**
	 * Attribute constants are checked only by the handler for the element that uses them; any
	 * other attribute on that element is skipped without error.
	 */
	public static final String PRODUCT_ATTR = "product";
	public static final String MINIMUM_VERSION_ATTR = "minimum-version";
	
	public static final String UID_ATTR = "uid";
	public static final String OUTPUT_REF_ATTR = "output-ref";
	public static final String PROVIDER_CLASS_ATTR = "provider-class";
	public static final String PROVIDER_FACTORY_ATTR = "provider-factory";
	
	public static final String NAME_ATTR = "name";
	public static final String TYPE_ATTR = "type";
	public static final String COLLECTION_TYPE_ATTR = "collection-type";
	public static final String REQUIRED_ATTR = "required";
	public static final String DEFAULT_ATTR = "default";
	public static final String INTERACTIVE_ATTR = "interactive"; 
	public static final String CANCELLABLE_ATTR = "cancellable";
	public static final String PARSER_CLASS_ATTR = "parser-class";
	public static final String GROUP_ATTR = "group";
	public static final String PROVIDER_ATTR = "provider";
	public static final String OPERATION_ATTR = "operation";
	public static final String PROMPT_ATTR = "prompt";
	public static final String ACTIVATION_ATTR = "activation";
	public static final String VALUE_ATTR = "value";
     
    /**
     * Stays null until the closing tasks tag is processed.
     */
    private DeTasksBean theBean;

	/**
	 * Returns null if parsing has not finished or the document had no tasks element.
	 */
	public Object getBean() { return theBean; }

 	/**
     * This method is called by the <tt>XMLReader</tt> to notify the user
     * of a new XML element.
     * @param uri
     * @param localName
     * @param qName
     * @param attributes
     * @throws SAXException
     */
    public void startElement(String uri, String localName, String qName, Attributes attributes)
        throws SAXException 
    {
		// Each branch pushes before calling its handler, so peek inside the handler returns the
		// new declaration. For example, <task uid="t1"> pushes a DeTaskDecl, and handleTask then
		// sets its ID to "t1".
		if      (qName.equals(TASKS_TAG           )) { push(new DeTasksDecl());                handleTasks(attributes);        }
		else if (qName.equals(TASK_TAG            )) { push(new DeTaskDecl());                 handleTask(attributes);         }
		else if (qName.equals(PARAMETER_TAG            )) { push(new DeParameterDecl());        handleParameter(attributes);    }
		else if (qName.equals(EXTENSION_PARAMETER_TAG            )) { push(new DeExtensionParameterDecl());        handleExtensionParameter(attributes);    }
		else if (qName.equals(TASK_PROVIDER_TAG    )) { push(new DeTaskProviderDecl());         handleTaskProvider(attributes); }
		else if (qName.equals(OPERATION_TAG       )) { push(new DeOperationDecl());         handleOperation(attributes); }
		else if (qName.equals(INPUT_PARAMETER_TAG)) { 
			push(new DeInputParameterDecl());     handleInputParameter(attributes); 
		}
		else if (qName.equals(OUTPUT_PARAMETER_TAG)) { 
			push(new DeOutputParameterDecl());     handleOutputParameter(attributes); 
		}
		else if (qName.equals(LOGIN_CONNECTIVITY_TAG)) { 
			// login-connectivity is the only end tag handled here that also passes on to the
			// superclass's endElement, after its declaration is set on the enclosing task
			// provider.
			push(new DeLoginConnectivityDecl());     handleLoginConnectivityElement(attributes); 
		}
		else if (qName.equals(EXTENSION_TYPE_TAG)) { 
			// Nothing is pushed for extension-type, so handleExtensionType writes to the
			// declaration already on top, which must be a task provider.
			handleExtensionType(attributes); 
		}
		else if (qName.equals(CUSTOM_EXTENSION_TYPE_TAG)) { 
			// Nothing is pushed here, and the handler records nothing.
			handleCustomExtensionType(attributes); 
		}
		else {
			// Unrecognised elements are left to the superclass, which receives the end tag as
			// well.
			super.startElement(uri, localName, qName, attributes);
		}
    }
        	
    /**
        * This method is called by the <tt>XMLReader</tt> to notify the user
        * that the end of an XML element has been reached.
        * @param uri
        * @param localName
        * @param qName
        * @throws SAXException
        */
	public void endElement(String uri, String localName, String qName)
		throws SAXException 
	{
		// extension-type pushed nothing, so its end tag must neither pop nor reach the superclass;
		// this empty branch prevents both.
		if (qName.equals(EXTENSION_TYPE_TAG)) { }
		else if (qName.equals(TASKS_TAG           )) { DeTasksDecl decl               = (DeTasksDecl)                pop(); theBean = new DeTasksBean(decl);      }
		else if (qName.equals(TASK_TAG            )) { DeTaskDecl decl                = (DeTaskDecl)                 pop(); ((DeTasksDecl)              peek()).addTask(decl);                 }
		else if (qName.equals(PARAMETER_TAG            )) { DeParameterDecl decl       = (DeParameterDecl)                 pop(); ((DeTaskDecl)              peek()).addParameter(decl);    }
		else if (qName.equals(EXTENSION_PARAMETER_TAG            )) { DeExtensionParameterDecl decl       = (DeExtensionParameterDecl)                 pop(); 
			((DeTaskDecl)              peek()).addExtensionParameter(decl);    }
		else if (qName.equals(TASK_PROVIDER_TAG    )) { DeTaskProviderDecl decl         = (DeTaskProviderDecl)         pop(); ((DeTasksDecl)              peek()).addTaskProvider(decl); }
		else if (qName.equals(OPERATION_TAG       )) { DeOperationDecl decl         = (DeOperationDecl)         pop(); ((DeTaskProviderDecl)              peek()).addOperation(decl); }
		else if (qName.equals(INPUT_PARAMETER_TAG)) { DeInputParameterDecl decl    = (DeInputParameterDecl)      pop();  Object o = peek();
				// After the pop, the parent is on top. An input parameter whose parent is neither
				// a task provider nor an operation is dropped without error.
				if (o instanceof DeTaskProviderDecl) {
					((DeTaskProviderDecl) o).addInputParameter(decl); 
				}
				else if (o instanceof DeOperationDecl) {
			  		((DeOperationDecl) o).addInputParameter(decl); 
				}
		}
		else if (qName.equals(OUTPUT_PARAMETER_TAG)) { DeOutputParameterDecl decl    = (DeOutputParameterDecl)      pop();  Object o = peek();
			// Same parent rule as for input parameters: a parent of any other type loses the
			// output parameter without error.
			if (o instanceof DeTaskProviderDecl) {
				((DeTaskProviderDecl) o).addOutputParameter(decl); 
			}
			else if (o instanceof DeOperationDecl) {
		  		((DeOperationDecl) o).addOutputParameter(decl); 
			}
		}
		else if (qName.equals(LOGIN_CONNECTIVITY_TAG)) { DeLoginConnectivityDecl decl = (DeLoginConnectivityDecl)      pop(); ((DeTaskProviderDecl) peek()).setLoginConnectivity(decl); super.endElement(uri, localName, qName); }
		else super.endElement(uri, localName, qName);
	}

	/**
	 * All attribute handlers follow one pattern: loop over the attributes by index, match each
	 * qualified name against the constants, and pass the raw string value to a setter on the
	 * declaration at the top of the stack.
	 */
	private void handleTasks(Attributes attributes) {
		int indx;
		int    len;
		String  qName;
		len = attributes.getLength();
		for (indx = 0; indx < len; indx++) {
			qName = attributes.getQName(indx);
			// peek returns the DeTasksDecl pushed just before this call in startElement.
			if      (qName.equals(PRODUCT_ATTR         )) { ((DeTasksDecl)               peek()).setProduct(attributes.getValue(indx));      }
			else if (qName.equals(MINIMUM_VERSION_ATTR  )) { ((DeTasksDecl)               peek()).setMinimumVersion(attributes.getValue(indx));       }
		}                        		
	}
	
	private void handleTask(Attributes attributes) {
		int indx;
		int    len;
		String  qName;
		len = attributes.getLength();
		for (indx = 0; indx < len; indx++) {
			qName = attributes.getQName(indx);
			// provider and operation are stored as plain strings; nothing here checks that a
			// matching task-provider or operation exists.
			if      (qName.equals(UID_ATTR             )) { ((DeTaskDecl)               peek()).setID(attributes.getValue(indx));           }
			else if (qName.equals(GROUP_ATTR             )) { ((DeTaskDecl)               peek()).setGroup(attributes.getValue(indx));           }
			else if (qName.equals(PROVIDER_ATTR             )) { ((DeTaskDecl)               peek()).setProvider(attributes.getValue(indx));           }
			else if (qName.equals(OPERATION_ATTR             )) { ((DeTaskDecl)               peek()).setOperation(attributes.getValue(indx));           }
			else if (qName.equals(PROMPT_ATTR             )) { ((DeTaskDecl)               peek()).setPrompt(attributes.getValue(indx));           }
			else if (qName.equals(ACTIVATION_ATTR             )) { ((DeTaskDecl)               peek()).setActivation(attributes.getValue(indx));           }
		}                        		
	}

	private void handleParameter(Attributes attributes) {
		int indx;
		int    len;
		String  qName;
		len = attributes.getLength();
		for (indx = 0; indx < len; indx++) 
		{
			qName = attributes.getQName(indx);
			// A parameter keeps only name and value; any other attribute is ignored.
			if      (qName.equals(NAME_ATTR       )) { ((DeParameterDecl) peek()).setName(attributes.getValue(indx));       }
			else if (qName.equals(VALUE_ATTR       )) { ((DeParameterDecl) peek()).setValue(attributes.getValue(indx));       }
		}
	}

	private void handleExtensionParameter(Attributes attributes) {
		int indx;
		int    len;
		String  qName;
		len = attributes.getLength();
		for (indx = 0; indx < len; indx++) 
		{
			qName = attributes.getQName(indx);
			// required and default arrive as strings; any conversion is left to
			// DeExtensionParameterDecl.
			if      (qName.equals(NAME_ATTR       )) { ((DeExtensionParameterDecl) peek()).setName(attributes.getValue(indx));       }
			else if (qName.equals(TYPE_ATTR       )) { ((DeExtensionParameterDecl) peek()).setType(attributes.getValue(indx));       }
			else if (qName.equals(REQUIRED_ATTR       )) { ((DeExtensionParameterDecl) peek()).setRequired(attributes.getValue(indx));       }
			else if (qName.equals(DEFAULT_ATTR       )) { ((DeExtensionParameterDecl) peek()).setDefaultValue(attributes.getValue(indx));       }
		}
	}

	private void handleTaskProvider(Attributes attributes) {
		int indx;
		int    len;
		String  qName;
		len = attributes.getLength();
		for (indx = 0; indx < len; indx++) {
			qName = attributes.getQName(indx);
			// A provider may carry both provider-class and provider-factory; each is set
			// independently if present.
			if      (qName.equals(UID_ATTR             )) { ((DeTaskProviderDecl) peek()).setID(attributes.getValue(indx));       }
			else if (qName.equals(PROVIDER_CLASS_ATTR   )) { ((DeTaskProviderDecl) peek()).setProviderClass(attributes.getValue(indx));       }
			else if (qName.equals(PROVIDER_FACTORY_ATTR )) { ((DeTaskProviderDecl) peek()).setProviderFactory(attributes.getValue(indx));       }
		}		
	}
        
	private void handleOperation(Attributes attributes) {
		int indx;
		int    len;
		String  qName;
		len = attributes.getLength();
		for (indx = 0; indx < len; indx++) {
			qName = attributes.getQName(indx);
			// default, interactive and cancellable are passed unparsed, so values such as "true"
			// and "yes" reach the setters unchanged.
			if      (qName.equals(NAME_ATTR             )) { ((DeOperationDecl) peek()).setName(attributes.getValue(indx));       }
			else if (qName.equals(DEFAULT_ATTR             )) { ((DeOperationDecl) peek()).setDefault(attributes.getValue(indx));       }
			else if (qName.equals(INTERACTIVE_ATTR   )) { ((DeOperationDecl) peek()).setInteractive(attributes.getValue(indx));       }
			else if (qName.equals(CANCELLABLE_ATTR  )) { ((DeOperationDecl) peek()).setCancellable(attributes.getValue(indx));       }
		}		
	}
        
	private void handleInputParameter(Attributes attributes) {
		int indx;
		int    len;
		String  qName;
		len = attributes.getLength();
		for (indx = 0; indx < len; indx++) {
			qName = attributes.getQName(indx);
			// output-ref is kept as text; linking it to an output parameter's uid is not done
			// here.
			if      (qName.equals(NAME_ATTR             )) { ((DeInputParameterDecl) peek()).setName(attributes.getValue(indx));       }
			else if (qName.equals(OUTPUT_REF_ATTR             )) { ((DeInputParameterDecl) peek()).setOutputRef(attributes.getValue(indx));       }
			else if (qName.equals(TYPE_ATTR             )) { ((DeInputParameterDecl) peek()).setType(attributes.getValue(indx));       }
			else if (qName.equals(COLLECTION_TYPE_ATTR   )) { ((DeInputParameterDecl) peek()).setCollectionType(attributes.getValue(indx));       }
			else if (qName.equals(REQUIRED_ATTR  )) { ((DeInputParameterDecl) peek()).setRequired(attributes.getValue(indx));       }
			else if (qName.equals(DEFAULT_ATTR  )) { ((DeInputParameterDecl) peek()).setDefaultValue(attributes.getValue(indx));       }
		}		
	}

	private void handleOutputParameter(Attributes attributes) {
		int indx;
		int    len;
		String  qName;
		len = attributes.getLength();
		for (indx = 0; indx < len; indx++) {
			qName = attributes.getQName(indx);
			// Output parameters take uid, which input parameters can name through output-ref.
			if      (qName.equals(NAME_ATTR             )) { ((DeOutputParameterDecl) peek()).setName(attributes.getValue(indx));       }
			else if (qName.equals(UID_ATTR             )) { ((DeOutputParameterDecl) peek()).setID(attributes.getValue(indx));       }
			else if (qName.equals(TYPE_ATTR             )) { ((DeOutputParameterDecl) peek()).setType(attributes.getValue(indx));       }
			else if (qName.equals(COLLECTION_TYPE_ATTR   )) { ((DeOutputParameterDecl) peek()).setCollectionType(attributes.getValue(indx));       }
		}		
	}       	
	
	public void handleLoginConnectivityElement(Attributes attributes) {
		int indx;
		int    len;
		String qName;
		len = attributes.getLength();
		for (indx = 0; indx < len; indx++) {
			qName = attributes.getQName(indx);
			// The attribute name is a literal here rather than a constant. connection-type is the
			// only attribute read.
			if      (qName.equals("connection-type")) { ((DeLoginConnectivityDecl) peek()).setConnectionType(attributes.getValue(indx));       }
		}				
	}
	private void handleExtensionType(Attributes attributes) {
		int indx;
		int    len;
		String qName;
		len = attributes.getLength();
		for (indx = 0; indx < len; indx++) {
			qName = attributes.getQName(indx);
			// Each extension-type element adds one name to the enclosing task provider. Three such
			// elements add three names, in document order.
			if      (qName.equals(NAME_ATTR)) { ((DeTaskProviderDecl) peek()).addExtensionType(attributes.getValue(indx));       }
		}					
	}
	/**
	 * Left empty, so custom-extension-type elements are accepted but contribute nothing to the
	 * result.
	 */
	private void handleCustomExtensionType(Attributes attributes) {
	}
}

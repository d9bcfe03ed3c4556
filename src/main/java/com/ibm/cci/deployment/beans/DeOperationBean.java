package com.ibm.cci.deployment.beans;

import com.ibm.cci.deployment.decl.DeInputParameterDecl;
import com.ibm.cci.deployment.decl.DeOperationDecl;
import com.ibm.cci.deployment.decl.DeOutputParameterDecl;

/**
 * Represents an operation declaration in a deployment package descriptor.
 */
public class DeOperationBean {
    /**
     * This is not a displayable bean. Display and help info belong to its parameters, not to the
     * operation itself.
     */
    private DeOperationDecl theDecl;
    private DeInputParameterBean[] theInputParameterBeans;
    private DeOutputParameterBean[] theOutputParameterBeans;

    /**
     * Constructs an instance of bean with the specified declaration.
     */
    DeOperationBean(DeOperationDecl theDecl) {
        if (theDecl == null) throw new IllegalArgumentException("decl cannot be null");
        this.theDecl = theDecl;
    }

    /**
     * Returns the operation's name.
     */
    public String getName() {
        return theDecl.getName();
    }

    /**
     * Returns the 'default' flag for the operation.
     */
    public boolean isDefault() {
        // Each flag is true only when the declared string is "true" in any letter case. Null or
        // any other value gives false.
        return Boolean.valueOf(theDecl.getDefault()).booleanValue();
    }

    /**
     * Returns the 'interactive' flag for the operation.
     */
    public boolean isInteractive() {
        return Boolean.valueOf(theDecl.getInteractive()).booleanValue();
    }

    /**
     * Returns the 'cancellable' flag for the operation.
     */
    public boolean isCancellable() {
        return Boolean.valueOf(theDecl.getCancellable()).booleanValue();
    }

    /**
     * Returns the array of input parameters for the operation.
     * @return DeInputParameterBean[] The input parameter beans.
     */
    public DeInputParameterBean[] getInputParameters() {
        // Input and output parameter beans are each built on the first call and cached separately.
        // The same array is returned after that, and an empty declaration array gives an empty
        // bean array.
        if (theInputParameterBeans == null) {
            DeInputParameterDecl[] params = theDecl.getInputParameters();
            theInputParameterBeans = new DeInputParameterBean[params.length];
            for (int i = 0; i < params.length; i++) {
                theInputParameterBeans[i] = new DeInputParameterBean(params[i]);
            }
        }
        return theInputParameterBeans;
    }

    /**
     * Returns the array of output parameters for the operation.
     * @return DeOutputParameterBean[] The output parameter beans.
     */
    public DeOutputParameterBean[] getOutputParameters() {
        if (theOutputParameterBeans == null) {
            DeOutputParameterDecl[] params = theDecl.getOutputParameters();
            theOutputParameterBeans = new DeOutputParameterBean[params.length];
            for (int i = 0; i < params.length; i++) {
                theOutputParameterBeans[i] = new DeOutputParameterBean(params[i]);
            }
        }
        return theOutputParameterBeans;
    }
}

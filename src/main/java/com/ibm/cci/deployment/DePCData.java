/*
 * Collects parsed character data that may arrive in several chunks, then hands the key and the
 * trimmed text to a reflected method on a display-information target. Call setKey and appendText
 * first, then storeText.
 */
package com.ibm.cci.deployment;

import com.ibm.cci.deployment.decl.DeDisplayInfoDecl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class DePCData {
	private DeDisplayInfoDecl theTarget;
	private Method theMethodToInvoke;
	private String theKey;
	private StringBuffer theText = new StringBuffer(0);
public DePCData(DeDisplayInfoDecl target, Method methodToInvoke)
{
	theTarget = target;
	theMethodToInvoke = methodToInvoke;
}
public void setKey(String key)
{
	theKey = key;
}
public void appendText(String text)
{
	theText.append(text);
}
public String getText()
{
	// Trimmed here, once the parser has delivered every chunk of the text.
	return theText.toString().trim();
}
public void storeText()
{
	try {
		// The method must accept two String arguments, key then text; an unset key is passed as
		// null. Reflection failures are logged, not thrown.
		theMethodToInvoke.invoke(theTarget, new Object[] { theKey, getText() });
	} catch(IllegalAccessException _e) {
		DeTrace.logError(_e);
	} catch(IllegalArgumentException _e) {
		DeTrace.logError(_e);
	} catch(InvocationTargetException _e) {
		DeTrace.logError(_e);
	} finally {
		// Clearing these makes each object single-use: a second storeText finds no method to call.
		theTarget = null;
		theMethodToInvoke = null;
	}
}
}

/*
 * Supplies message templates under the string keys declared below, such as "listenerAttached",
 * which DeDeploymentService passes to DeResourceSupplier.format. The templates use MessageFormat
 * syntax: {0} is the first argument, and a doubled quote prints one apostrophe.
 */
package com.ibm.cci.deployment;

import java.util.ListResourceBundle;

public class DeMRI extends ListResourceBundle
{
	public static final String FILE_LOADED = "fileLoaded";
	public static final String LISTENER_ATTACHED = "listenerAttached";
	public static final String LISTENER_REMOVED = "listenerRemoved";
	public static final String RESOURCE_NOT_FOUND = "resourceNotFound";
	public static final String FAILED_TO_PARSE = "failedToParse";
	public static final String ONE_PARSE_ERROR = "oneParseError";
	public static final String MANY_PARSE_ERRORS = "manyParseErrors";
	public static final String DOCUMENT_IS_EMPTY = "documentIsEmpty";
	public static final String BAD_FORMAL_PUBLIC_ID = "badFormalPublicID";
	public static final String NULL_PCDATA = "nullPCData";

public DeMRI()
{
}
/**
 * ListResourceBundle builds its key lookup from this array, which is the shared static one.
 */
public Object[][] getContents()
{
	return contents;
}
/**
 * Keys must be unique. A count of errors selects oneParseError for exactly 1, otherwise
 * manyParseErrors; for 3 that gives "3 errors detected".
 */
static final Object[][] contents = {
	{ FILE_LOADED, "CmDataDefinition: File ''{0}'' loaded successfully" },
	{ LISTENER_ATTACHED, "DeDeploymentService: Listener attached: {0}" },
	{ LISTENER_REMOVED, "DeDeploymentService: Listener removed: {0}" },
	{ RESOURCE_NOT_FOUND, "Can''t find resource {0}" },
	{ FAILED_TO_PARSE, "Document ''{0}'' failed to parse" },
	{ ONE_PARSE_ERROR, "1 error detected" },
	{ MANY_PARSE_ERRORS, "{0} errors detected" },
	{ DOCUMENT_IS_EMPTY, "Document ''{0}'' is empty" },
	{ BAD_FORMAL_PUBLIC_ID, "Unrecognized formal public identifier: {0}" },
	{ NULL_PCDATA, "Parsed character data cannot be empty" },
};
}

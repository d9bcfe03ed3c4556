package com.ibm.cci.deployment;

public class Copyright {
	
	static public final String copyright="(C) Copyright Example Corp. 2002, 2003";
	
}

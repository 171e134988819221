/*
 * Code module with no subs of its own: getObject always throws, and _process_globals does nothing.
 */
package com.cyranix.hafez;

public class dlmanager {
private static dlmanager mostCurrent = new dlmanager();

public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}
}

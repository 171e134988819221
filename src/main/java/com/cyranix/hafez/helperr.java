/*
 * Code module with two helpers: _openlink routes a link to the utils module, and _readmessage
 * parses a JSON string into a Map.
 */
package com.cyranix.hafez;

public class helperr {
private static helperr mostCurrent = new helperr();

public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public com.cyranix.hafez.utils _utils = null;
public static String  _openlink(anywheresoftware.b4a.BA _ba,String _link) throws Exception{
// the pushed screens' button: "tg:<channel>" opens the channel in Telegram, anything else the browser
if (_link.startsWith("tg:")) { 
// substring(3) drops the tg: prefix, so "tg:news" passes "news" to _gototelegram.
mostCurrent._utils._gototelegram(_ba,"",_link.substring((int) (3)));
 }else if ((_link).equals("") == false) { 
mostCurrent._utils._gotobrowser(_ba,_link);
 };
return "";
}
public static anywheresoftware.b4a.objects.collections.Map  _readmessage(anywheresoftware.b4a.BA _ba,String _json) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
// a pushed message (pushejsonservice): one JSON object
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_json);
return _parser.NextObject();
}
public static String  _process_globals() throws Exception{
return "";
}
}

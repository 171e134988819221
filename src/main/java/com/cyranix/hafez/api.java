/*
 * Static helpers that start asynchronous HTTP requests only when the utils module reports an
 * internet connection. Each one creates an httpjob and initializes it with the process BA (or the
 * caller's BA if there is none), the event name and the callback, then starts the download.
 * Results reach the callback through that event, not through the return value, which is always an
 * empty string.
 */
package com.cyranix.hafez;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class api {
/**
 * Shared static instance whose module fields (notably _utils) the static helpers read.
 */
private static api mostCurrent = new api();
public Common __c = null;
public httputils2service _httputils2service = null;
public main _main = null;
public store _store = null;
public utils _utils = null;
public dlmanager _dlmanager = null;
public firebasemessaging _firebasemessaging = null;
public pushejsonservice _pushejsonservice = null;
public acshort _acshort = null;
public theme _theme = null;
public prefrences _prefrences = null;
public search _search = null;
public letters _letters = null;
public about _about = null;
public menus _menus = null;
public config _config = null;
public db _db = null;
public statemanager _statemanager = null;
public bigdialog _bigdialog = null;
public helperr _helperr = null;
public showimg _showimg = null;
public smalldialog _smalldialog = null;
public textdialog _textdialog = null;
public videoshow _videoshow = null;

/**
 * Always throws, so no object can be obtained from this module.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}

/**
 * When offline, no job is created and the callback never receives an event.
 */
public static String  _downloadimage(anywheresoftware.b4a.BA _ba,String _evname,String _link,Object _callback) throws Exception{
httpjob _job = null;
if (mostCurrent._utils._isinternetconnected(_ba)) { 
_job = new httpjob();
// jobs are bound to the process context when there is one
_job._initialize(_ba.processBA != null ? _ba.processBA : _ba,_evname,_callback);
_job._download(_link);
 };
return "";
}
public static String  _getchanneljoincode(anywheresoftware.b4a.BA _ba,String _evname,Object _callback) throws Exception{
httpjob _job = null;
if (mostCurrent._utils._isinternetconnected(_ba)) { 
_job = new httpjob();
_job._initialize(_ba.processBA != null ? _ba.processBA : _ba,_evname,_callback);
_job._download("http://app.service.example/api?getChannelJoinCode");
 };
return "";
}
/**
 * w and h are sent as decimal text, so a 120 by 48 button gives w=120 and h=48.
 */
public static String  _getnotifbutton(anywheresoftware.b4a.BA _ba,String _evname,Object _callback,int _w,int _h) throws Exception{
httpjob _job = null;
if (mostCurrent._utils._isinternetconnected(_ba)) { 
_job = new httpjob();
// The condition is reversed from the other helpers, but it makes the same choice of context.
_job._initialize(_ba.processBA == null ? _ba : _ba.processBA,_evname,_callback);
// query: button width, height and the app version code
_job._download2("http://service.example/api/hafez/getNotifButton",new String[]{"w",BA.NumberToString(_w),"h",BA.NumberToString(_h),"v",BA.NumberToString(mostCurrent._utils._getappversioncode(_ba))});
 };
return "";
}
/**
 * The only helper that tells the user when it is offline, by showing a short toast instead of
 * starting a job.
 */
public static String  _getstring(anywheresoftware.b4a.BA _ba,String _url,String _evt,Object _callback) throws Exception{
httpjob _job = null;
if (mostCurrent._utils._isinternetconnected(_ba)) { 
_job = new httpjob();
_job._initialize(_ba.processBA != null ? _ba.processBA : _ba,_evt,_callback);
_job._download(_url);
 }else {
mostCurrent._utils._toast(_ba,"خطا در اتصال به اینترنت",false);
 };
return "";
}
/**
 * Declares no process globals.
 */
public static String  _process_globals() throws Exception{
return "";
}
}

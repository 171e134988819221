/*
 * Keeps app-wide string settings and saved widget values for each screen in two process-wide maps,
 * loaded from a file in internal storage by the first public call. _savestate walks an activity's
 * view tree and records EditText, CompoundButton and ScrollView values with a timestamp.
 * _restorestate walks the same tree to write them back. Changes to settings or states stay in
 * memory until _savesettings writes both maps; _resetstate also writes. Keys and names are
 * lowercased, so lookups ignore case.
 */
package com.cyranix.hafez;

import anywheresoftware.b4a.BA;

public class statemanager {
private static statemanager mostCurrent = new statemanager();

public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
public static java.util.HashMap<String, Object> _settings = null;
public static java.util.HashMap<String, Object[]> _states = null;
public static String _statefile = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _process_globals() throws Exception{
_settings = null;
_states = null;
// Setting _settings back to null makes the next _load read the file again.
_statefile = "statemanager.dat";
return "";
}
@SuppressWarnings("unchecked")
private static void _load(BA _ba) throws Exception{
// The maps are loaded once; a non-null _settings means they are already in memory.
if (_settings != null) return;
_settings = new java.util.HashMap<String, Object>();
_states = new java.util.HashMap<String, Object[]>();
java.io.File _f = new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_statefile);
// With no file yet, both maps stay empty rather than null, so callers can use them directly.
if (_f.exists() == false) return;
// settings and saved activity states, as written by _savesettings
try (java.io.ObjectInputStream _in = new java.io.ObjectInputStream(new java.io.FileInputStream(_f))) {
// The reads must follow the order _savesettings writes: settings first, then states.
_settings = (java.util.HashMap<String, Object>) _in.readObject();
_states = (java.util.HashMap<String, Object[]>) _in.readObject();
}
}
private static void _collect(android.view.View _v,java.util.ArrayList<Object> _out,java.util.ArrayList<Object> _in){
Object _value = null;
if (_v instanceof android.widget.EditText) { 
// On restore, a view's value sits at the index equal to the number of values collected so far.
// Save and restore must therefore visit views in the same depth-first order, or the cast fails.
if (_in != null) ((android.widget.EditText) _v).setText((String) _in.get(_out.size()));
_value = ((android.widget.EditText) _v).getText().toString();
 }else if (_v instanceof android.widget.CompoundButton) { 
if (_in != null) ((android.widget.CompoundButton) _v).setChecked((Boolean) _in.get(_out.size()));
_value = ((android.widget.CompoundButton) _v).isChecked();
 }else if (_v instanceof android.widget.ScrollView) { 
if (_in != null) ((android.widget.ScrollView) _v).scrollTo(0, (Integer) _in.get(_out.size()));
_value = ((android.widget.ScrollView) _v).getScrollY();
 };
// Views of other types add nothing, so they don't shift the indices.
if (_value != null) _out.add(_value);
// A ScrollView is also a ViewGroup, so its children are walked after its own scroll offset is
// recorded.
if (_v instanceof android.view.ViewGroup) { 
for (int _i = 0; _i < ((android.view.ViewGroup) _v).getChildCount(); _i++) _collect(((android.view.ViewGroup) _v).getChildAt(_i),_out,_in);
 };
}
public static String  _savestate(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,String _name) throws Exception{
_load(_ba);
java.util.ArrayList<Object> _values = new java.util.ArrayList<Object>();
_collect((android.view.View) _activity.getObject(),_values,null);
// Stored as {timestamp in ms, values}; a second save under the same name replaces the first.
_states.put(_name.toLowerCase(),new Object[] {anywheresoftware.b4a.keywords.Common.DateTime.getNow(),_values});
return "";
}
@SuppressWarnings("unchecked")
public static boolean  _restorestate(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,String _name,int _validperiodinminutes) throws Exception{
_load(_ba);
Object[] _state = _states.get(_name.toLowerCase());
if (_state == null) return false;
// Example: a state saved at T with a 10-minute period is rejected once now passes T + 600000 ms. A
// zero or negative period never expires.
if (_validperiodinminutes > 0 && (Long) _state[0] + _validperiodinminutes * android.text.format.DateUtils.MINUTE_IN_MILLIS < anywheresoftware.b4a.keywords.Common.DateTime.getNow()) return false;
java.util.ArrayList<Object> _values = (java.util.ArrayList<Object>) _state[1];
// A dry pass counts the current widgets. If the count differs from the saved one, the layout has
// changed and nothing is written.
java.util.ArrayList<Object> _count = new java.util.ArrayList<Object>();
_collect((android.view.View) _activity.getObject(),_count,null);
if (_count.size() != _values.size()) return false;
_collect((android.view.View) _activity.getObject(),new java.util.ArrayList<Object>(),_values);
return true;
}
public static String  _resetstate(BA _ba,String _name) throws Exception{
_load(_ba);
_states.remove(_name.toLowerCase());
_savesettings(_ba);
return "";
}
public static String  _getsetting(BA _ba,String _key) throws Exception{
_load(_ba);
// A missing key gives "".
return _settings.containsKey(_key.toLowerCase()) ? BA.ObjectToString(_settings.get(_key.toLowerCase())) : "";
}
public static String  _setsetting(BA _ba,String _key,String _value) throws Exception{
_load(_ba);
_settings.put(_key.toLowerCase(),_value);
return "";
}
public static String  _savesettings(BA _ba) throws Exception{
_load(_ba);
try (java.io.ObjectOutputStream _out = new java.io.ObjectOutputStream(new java.io.FileOutputStream(new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_statefile)))) {
_out.writeObject(_settings);
_out.writeObject(_states);
}
return "";
}
}

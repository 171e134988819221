/*
 * Manages theme files stored with the .hafez extension in a themes folder in internal storage,
 * keeping shared static state. _process_globals must run first to create the lists and set the
 * default name. _init, called by _getexists and _getcurrentskin, rescans the folder when needed,
 * reads the chosen theme from config and falls back to the default when that file is not listed.
 * _create writes a theme from JSON, _remove deletes non-built-in themes after confirmation, and
 * _getcurrentskin builds a skin for the current theme.
 */
package com.cyranix.hafez;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class theme {
	private static theme mostCurrent = new theme();
	/**
	 * Cached file names of installed themes, refreshed by _init.
	 */
	public static List _exists = null;
	public static String _default = "";
	public static String _current = "";
	public static skin _currentskin = null;
	public static String[] _builtinsthemesnames = null;
	public static List _builtinsthemes = null;
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
/**
 * Parses a JSON object with themename and content keys and writes the content to a file of that
 * name in the theme folder. Returns {name, content} on success; any failure is logged and returns
 * two empty strings.
 */
public static String[] _create(BA ba,String json) throws Exception{
		try {
			anywheresoftware.b4a.objects.collections.JSONParser parser = new JSONParser();
			parser.Initialize(json);
			Map m = parser.NextObject();
			String name = BA.ObjectToString(m.Get("themename"));
			String content = BA.ObjectToString(m.Get("content"));
			// A name such as "../x" resolves outside the folder and is rejected here, before
			// anything is written.
			if (!_isinsidedir(_dir(ba),name)) {
				throw new Exception("Invalid theme name: " + name);
			}
			anywheresoftware.b4a.objects.streams.File.WriteString(_dir(ba),name,content);
			return new String[] {name,content};
		} catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
			Common.Log(BA.ObjectToString(Common.LastException(ba)));
			return new String[] {"",""};
		}
	}
/**
 * Compares canonical paths, so ".." segments are resolved before the check. Appending the
 * separator makes a sibling folder such as themes2 fail the prefix test.
 */
private static boolean _isinsidedir(String dir,String name) throws java.io.IOException{
		java.io.File base = new java.io.File(dir).getCanonicalFile();
		java.io.File target = new java.io.File(base,name).getCanonicalFile();
		return target.getPath().startsWith(base.getPath() + java.io.File.separator);
	}
public static String _dir(BA ba) throws Exception{
		return anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"themes");
	}
/**
 * Returns the text from the last dot onward, dot included: "a.b.hafez" gives ".hafez", and a name
 * with no dot gives an empty string.
 */
public static String _extension(BA ba,String name) throws Exception{
		String x = "";
		int ind = name.lastIndexOf(".");
		if (ind < 0) {
			return x;
		}
		x = name.substring(ind,name.length());

		return x;
	}
/**
 * Resets colours and re-runs _init so that _current is validated, then builds a fresh skin for it
 * and caches that skin in _currentskin.
 */
public static skin _getcurrentskin(BA ba,boolean reloadfromdisk) throws Exception{
		utils._resetcolors(ba);
		_init(ba,reloadfromdisk);
		skin skin = new skin();

		skin._initialize(ba.processBA != null ? ba.processBA : ba,_current);
		_currentskin = skin;

		return skin;
	}
public static anywheresoftware.b4a.objects.collections.List _getexists(BA ba) throws Exception{
		_init(ba,true);

		return _exists;
	}
public static String _init(BA ba,boolean reloadfromdisk) throws Exception{
		// Rebuilt from the fixed name array on every call, so _isbuiltin gives correct answers
		// only after _init has run.
		_builtinsthemes.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(_builtinsthemesnames));
		// Rescans only when forced, or when the cache is uninitialized or empty.
		if (reloadfromdisk || anywheresoftware.b4a.keywords.Common.Not(_exists.IsInitialized()) || _exists.getSize()==0) {
			// The folder must exist before _listthemes copies assets into it and lists it.
			anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"themes");
			_exists = _listthemes(ba);
		}
		// _default is the fallback when config has no stored choice; _validate then resets and
		// saves the default if the chosen name is not among the listed files.
		_current = config._gettheme(ba,_default);
		_validate(ba);
		return "";
	}
public static boolean _isbuiltin(BA ba,String file) throws Exception{
		if (_builtinsthemes.IndexOf(file)>-1) {
			return true;
		}
		else{
			return false;
		}
	}
/**
 * Copies each built-in theme from assets when it is missing, so a listing normally includes both.
 * It then keeps only names whose extension is .hafez.
 */
public static anywheresoftware.b4a.objects.collections.List _listthemes(BA ba) throws Exception{
		if (anywheresoftware.b4a.keywords.Common.File.Exists(_dir(ba),_default)==false) {
			anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_default,_dir(ba),_default);
		}
		if (anywheresoftware.b4a.keywords.Common.File.Exists(_dir(ba),"witchy-dark.hafez")==false) {
			anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"witchy-dark.hafez",_dir(ba),"witchy-dark.hafez");
		}
		anywheresoftware.b4a.objects.collections.List files = anywheresoftware.b4a.keywords.Common.File.ListFiles(_dir(ba));
		int last = files.getSize()-1;
		anywheresoftware.b4a.objects.collections.List ret = new anywheresoftware.b4a.objects.collections.List();
		ret.Initialize();
		for (int i = 0;i<=last;i++) {
			String s = BA.ObjectToString(files.Get(i));
			// The comparison ignores case, so "X.HAFEZ" is kept.
			if (_extension(ba,s).toLowerCase().equals(".hafez")) {
				ret.Add(s);
			}
		}
		return ret;
	}
/**
 * Creates the lists that _init and _isbuiltin call methods on, so it must run before them.
 */
public static String _process_globals() throws Exception{
		_exists = new anywheresoftware.b4a.objects.collections.List();
		_default = "witchy-light.hafez";
		_current = "";
		_currentskin = new skin();
		_builtinsthemesnames = new String[]{"witchy-light.hafez","witchy-dark.hafez"};
		_builtinsthemes = new anywheresoftware.b4a.objects.collections.List();
		return "";
	}
/**
 * Built-in names are refused with a toast. Any other name needs a positive answer to a modal
 * confirmation. Returns true only when the delete does not throw.
 */
public static boolean _remove(BA ba,String file) throws Exception{
		if (_isbuiltin(ba,file)) {
			utils._toast(ba,"تم های پیشفرض قابل حذف نیستند",false);
		}
		else {
			int answer = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("آیا این تم حذف شود؟"),BA.ObjectToCharSequence(""),"بله","","خیر",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba);
			if (answer==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) {
				try {
					anywheresoftware.b4a.keywords.Common.File.Delete(_dir(ba),file);
					utils._toast(ba,"تم '"+file+"' حذف شد.",false);
					return true;
				} catch (Exception e) {
					(ba.processBA == null ? ba : ba.processBA).setLastException(e);
					utils._toast(ba,"تم '"+file+"' حذف نشد.",false);
					Common.Log(BA.ObjectToString(Common.LastException(ba)));
				}
			}
		}
		return false;
	}
/**
 * Checks against the cached _exists without rescanning, so the result reflects the last listing.
 */
public static String _validate(BA ba) throws Exception{
		if (_exists.IndexOf(_current)==-1) {
			_current = _default;
			config._settheme(ba,_default);
		}
		return "";
	}
public Common __c = null;
public httputils2service _httputils2service = null;
public main _main = null;
public store _store = null;
public api _api = null;
public utils _utils = null;
public dlmanager _dlmanager = null;
public firebasemessaging _firebasemessaging = null;
public pushejsonservice _pushejsonservice = null;
public acshort _acshort = null;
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
}

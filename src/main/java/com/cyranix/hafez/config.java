/*
 * Keeps the app's settings in an AriaSharedPreferences store named "cfg", with a getter that
 * supplies a default when a key was never saved and a setter that writes the value back.
 * _process_globals only creates the store object, and _init must then initialize it before any
 * getter or setter is called. Some settings depend on other modules: the database version falls
 * back to main._db_version and is compared against it by db._init. The last ghazal id goes through
 * utils._fixghazalid on both save and read. The font size level is clamped and then used to pick
 * one of five sizes held in utils.
 */
package com.cyranix.hafez;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import ariagp.sharedprefrences.AriaSharedPreferences;

import java.util.Arrays;

public class config {

 
	/**
	 * Single instance whose fields reach the other modules; the methods here read only its _utils
	 * and _main fields.
	 */
	private static config mostCurrent = new config();
	
		
    /**
     * Shared by every getter and setter; it is null until _process_globals runs and cannot be used
     * until _init initializes it.
     */
    public static AriaSharedPreferences _cfg = null;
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
    public theme _theme = null;
    public prefrences _prefrences = null;
    public search _search = null;
    public letters _letters = null;
    public about _about = null;
    public menus _menus = null;
    public db _db = null;
    public statemanager _statemanager = null;
    public bigdialog _bigdialog = null;
    public helperr _helperr = null;
    public showimg _showimg = null;
    public smalldialog _smalldialog = null;
    public textdialog _textdialog = null;
    public videoshow _videoshow = null;

/**
 * Always throws, so the module is used only through its static methods.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Returns the saved alignment index, or 0 when none was saved; the value is used as an index into
 * the four labels of _getalignname.
 */
public static int  _getalign(BA _ba) throws Exception{
 return (int)(_cfg.GetInt("hfz_algn",(int) (0)));
}
/**
 * Only indexes 0 to 3 are valid; any other value throws ArrayIndexOutOfBoundsException.
 */
public static String  _getalignname(BA _ba,int _align) throws Exception{
String[] _ls = new String[4];
Arrays.fill(_ls, "");
_ls[0] = "\u0627\u062a\u0648\u0645\u0627\u062a\u06cc\u06a9";
_ls[1] = "\u0686\u067e\u200c\u0686\u06cc\u0646";
_ls[2] = "\u0648\u0633\u0637\u200c\u0686\u06cc\u0646";
_ls[3] = "\u0631\u0627\u0633\u062a\u200c\u0686\u06cc\u0646";
return _ls[_align];
}
/**
 * The key ends in the current app version code, for example "hfz_chnnlntfd_12" for code 12, so
 * after a version change the flag reads its default false again.
 */
public static boolean  _getchannelnotified(BA _ba) throws Exception{
 return (boolean)(_cfg.GetBoolean("hfz_chnnlntfd_"+BA.NumberToString(mostCurrent._utils._getappversioncode /*int*/ (_ba)),(boolean) (false)));
}
public static int  _getcnotif(BA _ba) throws Exception{
 return (int)(_cfg.GetInt("hfz_cntf",(int) (0)));
}
/**
 * The default is the bundled version, so on a first run this matches main._db_version and the
 * version test in db._init does not force a copy.
 */
public static int  _getdbver(BA _ba) throws Exception{
 return (int)(_cfg.GetInt("hfz_dbvrsn",mostCurrent._main._db_version /*int*/ ));
}
/**
 * The level comes from _getfontsizelevel, which has already been clamped, so the index always
 * falls inside this five-entry table; a stored 7 becomes level 4 and returns utils._fs_xl.
 */
public static int  _getfontsize(BA _ba) throws Exception{
int[] _sizes = null;
int _x = 0;
_sizes = new int[(int) (5)];
_sizes[(int) (0)] = mostCurrent._utils._fs_xs /*int*/ ;
_sizes[(int) (1)] = mostCurrent._utils._fs_sm /*int*/ ;
_sizes[(int) (2)] = mostCurrent._utils._fs_md /*int*/ ;
_sizes[(int) (3)] = mostCurrent._utils._fs_lg /*int*/ ;
_sizes[(int) (4)] = mostCurrent._utils._fs_xl /*int*/ ;
_x = _getfontsizelevel(_ba);
return _sizes[_x];
}
public static int  _getfontsizelevel(BA _ba) throws Exception{
int _x = 0;
// A missing key gives level 1, which selects utils._fs_sm.
_x = (int)(_cfg.GetInt("hfz_fslvl",(int) (1)));
// keep the stored level inside the 0..4 range of the size table
if (_x>4) { 
_x = 4;};
if (_x<0) { 
_x = 0;};
return _x;
}
/**
 * Labels for levels 0 to 4; any other value throws ArrayIndexOutOfBoundsException.
 */
public static String  _getfontsizelevelname(BA _ba,int _size) throws Exception{
String[] _ls = new String[5];
Arrays.fill(_ls, "");
_ls[0] = "\u0628\u0633\u06cc\u0627\u0631 \u06a9\u0648\u0686\u06a9";
_ls[1] = "\u06a9\u0648\u0686\u06a9";
_ls[2] = "\u0645\u062a\u0648\u0633\u0637";
_ls[3] = "\u0628\u0632\u0631\u06af";
_ls[4] = "\u0628\u0633\u06cc\u0627\u0631 \u0628\u0632\u0631\u06af";
return _ls[_size];
}
/**
 * The default is red 255,40,40 at alpha 80, which is partly transparent; the inner colour default
 * below uses the same red fully opaque.
 */
public static int  _getindicatorcolor(BA _ba) throws Exception{
 return (int)(_cfg.GetInt("hfz_ntfclr",Colors.ARGB((int) (80),(int) (255),(int) (40),(int) (40))));
}
public static int  _getindicatorinnercolor(BA _ba) throws Exception{
 return (int)(_cfg.GetInt("hfz_ntficlr",Colors.RGB((int) (255),(int) (40),(int) (40))));
}
/**
 * Both the stored id and the default 1 pass through utils._fixghazalid, so callers get the same
 * normalisation that _setlastghazal applies before saving.
 */
public static int  _getlastghazal(BA _ba) throws Exception{
 return (int)(mostCurrent._utils._fixghazalid /*int*/ (_ba,(int)(_cfg.GetInt("hfz_lstghzl",(int) (1)))));
}
/**
 * Defaults to true when the setting was never saved.
 */
public static boolean  _getnotifbtnofflinehidden(BA _ba) throws Exception{
 return (boolean)(_cfg.GetBoolean("hfz_ntfbtn_offlnhd",(boolean) (true)));
}
public static int  _getsnotif(BA _ba) throws Exception{
 return (int)(_cfg.GetInt("hfz_sntf",(int) (0)));
}
/**
 * The caller supplies the fallback theme name, which is returned until a theme has been saved.
 */
public static String  _gettheme(BA _ba,String _theme) throws Exception{
 return _cfg.GetString("hfz_theme",_theme);
}
/**
 * Must run after _process_globals, which creates _cfg, and before any getter or setter.
 */
public static String  _init(BA _ba) throws Exception{
_cfg.Initialize("cfg");
return "";
}
public static String  _process_globals() throws Exception{
_cfg = new AriaSharedPreferences();
return "";
}
public static String  _setalign(BA _ba,int _align) throws Exception{
_cfg.SaveInt("hfz_algn",_align);
return "";
}
/**
 * Writes under the same version-specific key that _getchannelnotified reads, so the flag applies
 * only to the current app version.
 */
public static String  _setchannelnotified(BA _ba,boolean _v) throws Exception{
_cfg.SaveBoolean("hfz_chnnlntfd_"+BA.NumberToString(mostCurrent._utils._getappversioncode /*int*/ (_ba)),_v);
return "";
}
public static String  _setcnotif(BA _ba,int _id) throws Exception{
_cfg.SaveInt("hfz_cntf",_id);
return "";
}
public static String  _setdbver(BA _ba,int _ver) throws Exception{
_cfg.SaveInt("hfz_dbvrsn",_ver);
return "";
}
/**
 * Saves the level without clamping; out-of-range values are clamped on read by _getfontsizelevel.
 */
public static String  _setfontsizelevel(BA _ba,int _level) throws Exception{
_cfg.SaveInt("hfz_fslvl",_level);
return "";
}
public static String  _setindicatorcolor(BA _ba,int _clr) throws Exception{
_cfg.SaveInt("hfz_ntfclr",_clr);
return "";
}
public static String  _setindicatorinnercolor(BA _ba,int _clr) throws Exception{
_cfg.SaveInt("hfz_ntficlr",_clr);
return "";
}
public static String  _setlastghazal(BA _ba,int _id) throws Exception{
// The id is normalised before saving, so the stored value already matches what _getlastghazal
// returns.
_id = mostCurrent._utils._fixghazalid /*int*/ (_ba,_id);
_cfg.SaveInt("hfz_lstghzl",_id);
return "";
}
public static String  _setnotifbtnofflinehidden(BA _ba,boolean _hidden) throws Exception{
_cfg.SaveBoolean("hfz_ntfbtn_offlnhd",_hidden);
return "";
}
public static String  _setsnotif(BA _ba,int _id) throws Exception{
_cfg.SaveInt("hfz_sntf",_id);
return "";
}
public static String  _settheme(BA _ba,String _theme) throws Exception{
_cfg.SaveString("hfz_theme",_theme);
return "";
}
}

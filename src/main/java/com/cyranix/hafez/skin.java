/*
 * Loads a theme definition from a JSON file and turns its keys into colors, sizes, flags and
 * drawables for the UI. `_initialize` reads the named file from the theme directory, parses it
 * into `_json` and copies its "name" entry into `_caption`. Every getter then looks up a key in
 * that map, so `_initialize` must run first. If reading or parsing fails, the error is only
 * logged, and the fields keep whatever values they had reached. The state-list builders each pair
 * two drawables: one for enabled-and-not-pressed and one for pressed.
 */
package com.cyranix.hafez;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class skin extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the reflection table of subs is shared by every instance; only the first instance
     * to initialize fills it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The `BA` is built only on the first call, and later calls reuse it. Field defaults are
        // reset below on every call.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.cyranix.hafez.skin");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode `_class_globals` is invoked through reflection; otherwise it is raised as
        // an event. Either path resets the fields before the JSON is loaded.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.cyranix.hafez.skin.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.Map _json = null;
public String _caption = "";
public String _name = "";
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.cyranix.hafez.main _main = null;
public com.cyranix.hafez.store _store = null;
public com.cyranix.hafez.api _api = null;
public com.cyranix.hafez.utils _utils = null;
public com.cyranix.hafez.dlmanager _dlmanager = null;
public com.cyranix.hafez.firebasemessaging _firebasemessaging = null;
public com.cyranix.hafez.pushejsonservice _pushejsonservice = null;
public com.cyranix.hafez.acshort _acshort = null;
public com.cyranix.hafez.theme _theme = null;
public com.cyranix.hafez.prefrences _prefrences = null;
public com.cyranix.hafez.search _search = null;
public com.cyranix.hafez.letters _letters = null;
public com.cyranix.hafez.about _about = null;
public com.cyranix.hafez.menus _menus = null;
public com.cyranix.hafez.config _config = null;
public com.cyranix.hafez.db _db = null;
public com.cyranix.hafez.statemanager _statemanager = null;
public com.cyranix.hafez.bigdialog _bigdialog = null;
public com.cyranix.hafez.helperr _helperr = null;
public com.cyranix.hafez.showimg _showimg = null;
public com.cyranix.hafez.smalldialog _smalldialog = null;
public com.cyranix.hafez.textdialog _textdialog = null;
public com.cyranix.hafez.videoshow _videoshow = null;
public String  _class_globals() throws Exception{
_json = new anywheresoftware.b4a.objects.collections.Map();
_caption = "";
_name = "";
return "";
}
/**
 * The stored number is truncated to an int. A color key is expected to hold a packed ARGB value.
 */
public int  _getcolor(String _key) throws Exception{
return (int)(BA.ObjectToNumber(_json.Get((Object)(_key))));
}
public anywheresoftware.b4a.objects.drawable.ColorDrawable  _getcolordrawable(String _key,String _radius) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _r = 0;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Zero means square corners unless a radius key is given.
_r = (int) (0);
// An empty radius key means no rounded corners
if ((_radius).equals("") == false) { 
_r = _getint(_radius);
 };
_cd.Initialize(_getcolor(_key),_r);
return _cd;
}
/**
 * Unlike `_getcolordrawable`, the radius key is always looked up here, so callers must pass a real
 * key.
 */
public anywheresoftware.b4a.objects.drawable.StateListDrawable  _getcolorstatelist(String _enabled,String _pressed,String _radius) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _sdl = null;
int _r = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd2 = null;
_sdl = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sdl.Initialize();
_r = _getint(_radius);
_cd1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd1.Initialize(_getcolor(_enabled),_r);
_cd2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd2.Initialize(_getcolor(_pressed),_r);
// First drawable for enabled and not pressed, second for pressed
_sdl.AddState2(new int[]{_sdl.State_Enabled,-_sdl.State_Pressed},(android.graphics.drawable.Drawable)(_cd1.getObject()));
_sdl.AddState2(new int[]{_sdl.State_Pressed},(android.graphics.drawable.Drawable)(_cd2.getObject()));
return _sdl;
}
public int  _getcolorwithalpha(int _alpha,String _key) throws Exception{
int _c = 0;
int[] _rgb = null;
_c = _getcolor(_key);
// The indices used show that element 0 of the returned array is skipped and replaced by `_alpha`.
// For example, an alpha of 128 keeps the stored RGB values but makes the color about half
// transparent.
_rgb = _utils._getargb(getActivityBA(),_c);
return anywheresoftware.b4a.keywords.Common.Colors.ARGB(_alpha,_rgb[(int) (1)],_rgb[(int) (2)],_rgb[(int) (3)]);
}
public int  _getdip(String _key) throws Exception{
// Scales the stored dip value to pixels for the current screen, so a value of 10 gives 20 pixels
// at density 2.
return anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(BA.ObjectToNumber(_json.Get((Object)(_key)))));
}
public anywheresoftware.b4a.objects.drawable.StateListDrawable  _getgradientstatelist(String _colorbg,String _colorbgto,String _colorbgp,String _colorbgpto,String _typ,String _radius) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _sdl = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gr1 = null;
int[] _br = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gr2 = null;
int[] _pr = null;
int _r = 0;
_sdl = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sdl.Initialize();
_gr1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_br = new int[(int) (2)];
_br[(int) (0)] = _getcolor(_colorbg);
_br[(int) (1)] = _getcolor(_colorbgto);
// `_typ` must name a `GradientDrawable.Orientation` constant such as `TOP_BOTTOM`. Both gradients
// use the same orientation.
_gr1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,_typ),_br);
_gr2 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_pr = new int[(int) (2)];
_pr[(int) (0)] = _getcolor(_colorbgp);
_pr[(int) (1)] = _getcolor(_colorbgpto);
_gr2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,_typ),_pr);
// First gradient for enabled and not pressed, second for pressed
_sdl.AddState2(new int[]{_sdl.State_Enabled,-_sdl.State_Pressed},(android.graphics.drawable.Drawable)(_gr1.getObject()));
_sdl.AddState2(new int[]{_sdl.State_Pressed},(android.graphics.drawable.Drawable)(_gr2.getObject()));
// Both gradients get the same corner radius, which is set after they are added to the state list.
_r = _getint(_radius);
_gr1.setCornerRadius(_r);
_gr2.setCornerRadius(_r);
return _sdl;
}
public int  _getint(String _key) throws Exception{
return (int)(BA.ObjectToNumber(_json.Get((Object)(_key))));
}
/**
 * `_name` is set before loading, so it holds the file name even when the load fails.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _filename) throws Exception{
innerInitialize(_ba);
String _s = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
_name = _filename;
// Load the skin's JSON file from the theme directory
try { 
_s = anywheresoftware.b4a.keywords.Common.File.ReadString(_theme._dir(getActivityBA()),_filename);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_s);
_json = _parser.NextObject();
// The JSON's "name" entry becomes the caption shown for this skin.
_caption = BA.ObjectToString(_json.Get((Object)("name")));
 } 
       catch (Exception e11) {
			// The exception is recorded and logged but not rethrown. The method returns "" either
			// way, so callers cannot tell whether the load failed.
			ba.setLastException(e11);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())));
 };
return "";
}
public boolean  _isdarkmenu() throws Exception{
// A missing or false "dark_menu" entry is passed straight to `ObjectToBoolean`.
return BA.ObjectToBoolean(_json.Get((Object)("dark_menu")));
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

/*
 * Provides static helpers shared across the app: cached theme colours, drawables built from those
 * colours, fonts, text measurement, view changes made through reflection, intents to other screens
 * and links, and parsing of notification-button JSON. _process_globals must run before any other
 * method, because it creates the typeface wrappers, the StringUtils instance and the JavaObject
 * that later calls use without a null check, and it sets every colour cache to null. Each colour
 * getter reads theme._currentskin once and keeps the value in a static field until _resetcolors
 * clears them all. The drawable builders call those getters, so a drawable holds whatever colours
 * were cached when it was built.
 */
package com.cyranix.hafez;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4j.object.JavaObject;

public class utils  {
private static utils mostCurrent = new utils();

/**
 * A code module has no instance object to hand out, so this accessor always throws.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
/**
 * These typeface wrappers are created empty in _process_globals and filled from their asset files
 * on the first call to _gettypeface or _gettypefacebold.
 */
public static TypefaceWrapper _irsans = null;
public static TypefaceWrapper _irsans_bold = null;
/**
 * A value of 0 means the SDK level has not been read yet; _removeshadow reads it on first use and
 * stores it here.
 */
public static int _sdk_version = 0;
public static StringUtils _mstringutils = null;
/**
 * These are text-size steps from 10 to 18, in increments of 2, assigned in _process_globals.
 */
public static int _fs_xs = 0;
public static int _fs_sm = 0;
public static int _fs_md = 0;
public static int _fs_lg = 0;
public static int _fs_xl = 0;
public static int _big_letter_size = 0;
public static int _delay = 0;
/**
 * This holds the lazily initialised context object returned by _nativej. _toast and
 * _get9patchpaddings share it, so it is bound to a context only once.
 */
public static JavaObject _mnativejo = null;
/**
 * Each of these Object fields caches one theme colour. Null means "not fetched yet": the matching
 * getter then asks theme._currentskin and stores the answer. They are Object rather than int so
 * that null can mark the empty state.
 */
public static Object _color_primary = null;
public static Object _color_secondary = null;
public static Object _color_beyt_odd = null;
public static Object _color_beyt_even = null;
public static Object _color_bg_primary = null;
public static Object _color_bg_dark = null;
public static Object _color_muted = null;
public static Object _color_dim = null;
public static Object _toast_bg_color = null;
public static Object _toast_text_color = null;
public static Object _menu_bg_color = null;
public static Object _menu_text_color = null;
public static Object _menu_selector_color = null;
public static Object _menu_divider_color = null;
public static Object _color_title = null;
public static Object _letter_selector_color = null;
public static Object _letter_selector_textcolor = null;
public static Object _letter_selector_color_on = null;
public static Object _letter_selector_textcolor_on = null;
public static Object _bg_color = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public httputils2service _httputils2service = null;
public com.cyranix.hafez.main _main = null;
public com.cyranix.hafez.store _store = null;
public com.cyranix.hafez.api _api = null;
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
/**
 * Always returns the same fixed RGB with only the alpha varying. For example, alpha 128 gives a
 * half-transparent version of that colour, and 255 gives it fully opaque.
 */
public static int  _colorprimaryalpha(BA ba,int _alpha) throws Exception{
double _r = 0;
double _g = 0;
double _b = 0;
int _newcolor = 0;
// RGB components of the primary colour
_r = 137;
_g = 114;
_b = 242;
_newcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB(_alpha,(int) (_r),(int) (_g),(int) (_b));
return _newcolor;
}
public static String  _decode(BA ba,String _txt) throws Exception{
// Decodes percent escapes as UTF-8; for example, "a%20b" becomes "a b". It uses _mstringutils, so
// _process_globals must have run first.
return _mstringutils.DecodeUrl(_txt,"UTF8");
}
/**
 * Uses reflection to call View.setOverScrollMode on the wrapped view, which turns off the
 * over-scroll glow and bounce for that view.
 */
public static String  _disableoverscrollmode(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _cv) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_cv.getObject());
// Reflection receives the argument as a string with an explicit "java.lang.int" type, so the right
// overload is chosen and the constant is converted back to int.
_r.RunMethod2("setOverScrollMode",BA.NumberToString(android.view.View.OVER_SCROLL_NEVER),"java.lang.int");
return "";
}
/**
 * Turns a four-item list of alpha, red, green and blue into two colours. Slot 0 is the full ARGB
 * value. Slot 1 is the same red, green and blue made opaque by Colors.RGB. For example, [128, 10,
 * 20, 30] gives ARGB(128, 10, 20, 30) and ARGB(255, 10, 20, 30).
 */
public static int[]  _extractindiccolors(BA ba,anywheresoftware.b4a.objects.collections.List _colorsarray) throws Exception{
int[] _res = null;
// anything other than four ARGB components falls back to all zeros
if (_colorsarray.getSize()!=4) { 
// The caller's list is replaced, not changed, so the list passed in is left as it was.
_colorsarray = new anywheresoftware.b4a.objects.collections.List();
_colorsarray.Initialize();
_colorsarray.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)}));
 };
_res = new int[(int) (2)];
_res[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (BA.ObjectToNumber(_colorsarray.Get((int) (0)))),(int) (BA.ObjectToNumber(_colorsarray.Get((int) (1)))),(int) (BA.ObjectToNumber(_colorsarray.Get((int) (2)))),(int) (BA.ObjectToNumber(_colorsarray.Get((int) (3)))));
_res[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (BA.ObjectToNumber(_colorsarray.Get((int) (1)))),(int) (BA.ObjectToNumber(_colorsarray.Get((int) (2)))),(int) (BA.ObjectToNumber(_colorsarray.Get((int) (3)))));
return _res;
}
/**
 * Runs an alpha animation on the view, from 0 to 1 when fading in or from 1 to 0 when fading out.
 * The event prefix passed here names the events the animation raises back to the caller.
 */
public static String  _fade(BA ba,String _event,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _duration,boolean _fadein) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
if (_fadein) { 
_anim.InitializeAlpha(ba,_event,(float) (0),(float) (1));
 }else {
_anim.InitializeAlpha(ba,_event,(float) (1),(float) (0));
 };
_anim.setDuration((long) (_duration));
// The animation object is stored in the view's tag, which replaces any tag the view already had.
_v.setTag(_anim.getObject());
// Stopping before starting cancels an animation already running on the same view, so a quick
// second call restarts the fade cleanly.
_anim.Stop((android.view.View)(_v.getObject()));
_anim.Start((android.view.View)(_v.getObject()));
return "";
}
public static int  _fixghazalid(BA ba,int _id) throws Exception{
// clamps the id into the valid ghazal range 1..495
return (int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.Min(_id,495),1));
}
/**
 * Builds a flat, square-cornered drawable (radius 0) filled with the cached dim colour.
 */
public static ColorDrawable  _generatedimmedbackground(BA ba) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _st = null;
_st = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_st.Initialize(_getdimcolor(ba),(int) (0));
return _st;
}
/**
 * Builds a background that shows the bg colour while pressed and the dark bg colour otherwise,
 * with the given corner radius.
 */
public static StateListDrawable  _generateghazalitemstatedrawablelist(BA ba,int _cornerradius) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _bd = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _bdp = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sdl = null;
_bd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_bdp = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_sdl = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_bd.Initialize(_getbgdarkcolor(ba),_cornerradius);
_bdp.Initialize(_getbgcolor(ba),_cornerradius);
_sdl.Initialize();
// A state list uses the first entry that matches. A pressed view is also enabled, so the pressed
// entry must come first; in the other order the press colour would never show.
_sdl.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_bdp.getObject()));
_sdl.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_bd.getObject()));
return _sdl;
}
/**
 * Builds a three-state background. Pressed shows the secondary colour, enabled shows the toggle
 * colour, and disabled (the negated state_enabled entry) shows the "on" toggle colour.
 */
public static StateListDrawable  _generateletterbuttondrawable(BA ba,int _cornerradius) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _bd = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _bdon = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _bdp = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sdl = null;
_sdl = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_bd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_bdon = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_bdp = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_sdl.Initialize();
_bd.Initialize(_getletterselectorcolor(ba),_cornerradius);
_bdon.Initialize(_getletterselectorcoloron(ba),_cornerradius);
_bdp.Initialize(_getsecondarycolor(ba),_cornerradius);
_sdl.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_bdp.getObject()));
_sdl.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_bd.getObject()));
// A negative attribute id matches when that state is absent, so this entry applies only to
// disabled buttons.
_sdl.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_bdon.getObject()));
return _sdl;
}
/**
 * Has only a pressed entry. In any other state no entry matches, so the item draws no background
 * until it is touched.
 */
public static StateListDrawable  _generatemenuitemstatedrawablelist(BA ba) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _bdp = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sdl = null;
_bdp = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_sdl = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_bdp.Initialize(_getbgprimarycolor(ba),(int) (0));
_sdl.Initialize();
_sdl.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_bdp.getObject()));
return _sdl;
}
/**
 * Builds a background with a 64dip corner radius. It shows the secondary colour while pressed and
 * the primary colour when enabled. The pressed entry comes first so that it wins over the enabled
 * one.
 */
public static StateListDrawable  _generatemenuwrapperbtnstatedrawablelist(BA ba) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _bd = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _bdp = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sdl = null;
_bd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_bdp = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_sdl = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sdl.Initialize();
_bd.Initialize(_getsecondarycolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)));
_bdp.Initialize(_getprimarycolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)));
_sdl.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_bd.getObject()));
_sdl.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_bdp.getObject()));
return _sdl;
}
public static ColorDrawable  _generatesearchinputbackground(BA ba) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Uses a 60dip radius converted to pixels for the current screen, which gives the field strongly
// rounded ends.
_cd.Initialize(_getbgprimarycolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return _cd;
}
/**
 * Builds an indicator background that shows the dark bg colour when disabled and the primary
 * colour when enabled. The caller switches between them by toggling the view's enabled flag.
 */
public static StateListDrawable  _generatesnappoingbg(BA ba) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _f = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _l = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _slPointer = null;
_f = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_l = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_f.Initialize(_getbgdarkcolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)));
_l.Initialize(_getprimarycolor(ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)));
_slPointer = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_slPointer.Initialize();
_slPointer.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_f.getObject()));
_slPointer.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_l.getObject()));
return _slPointer;
}
public static int[]  _get9patchpaddings(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
// Calls a method named getPaddings on the shared context object from _nativej and casts the result
// to an int array. The view passed in is its only argument.
return (int[])(_nativej(ba).RunMethod("getPaddings",new Object[]{_v.getObject()}));
}
public static int  _getappversioncode(BA ba) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
// Looks up the fixed package name written here, not the package of the running process.
return _pm.GetVersionCode("com.cyranix.hafez");
}
public static String  _getappversionname(BA ba) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
return _pm.GetVersionName("com.cyranix.hafez");
}
/**
 * Splits a colour into [alpha, red, green, blue]. For example, 0x80FF0000 gives [128, 255, 0, 0].
 */
public static int[]  _getargb(BA ba,int _c) throws Exception{
int[] _res = null;
_res = new int[(int) (4)];
// The unsigned shift keeps the alpha positive. Shifting 0x80000000 right by 24 with sign extension
// would give -128 instead of 128.
_res[(int) (0)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_c,(int) (0xff000000)),(int) (24));
_res[(int) (1)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_c,(int) (0xff0000)),(int) (16));
_res[(int) (2)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_c,(int) (0xff00)),(int) (8));
_res[(int) (3)] = anywheresoftware.b4a.keywords.Common.Bit.And(_c,(int) (0xff));
return _res;
}
public static int  _getbeytcolor(BA ba,boolean _odd) throws Exception{
// Both beyt colours are fetched together whenever either one is missing, so the pair always comes
// from the same skin.
if (_color_beyt_even== null || _color_beyt_odd== null) { 
_color_beyt_even = theme._currentskin._getcolor("color_beyt_even");
_color_beyt_odd = theme._currentskin._getcolor("color_beyt_odd");
 };
if (_odd) { 
return (int) (BA.ObjectToNumber(_color_beyt_odd));}
else {
return (int) (BA.ObjectToNumber(_color_beyt_even));}
}
public static int  _getbgcolor(BA ba) throws Exception{
if (_bg_color== null) { 
// This getter and the ones like it below follow the same lazy-cache pattern, keyed by the skin
// colour name given here. After _resetcolors, the next call reads the skin again.
_bg_color = theme._currentskin._getcolor("color_bg");};
return (int) (BA.ObjectToNumber(_bg_color));
}
public static int  _getbgdarkcolor(BA ba) throws Exception{
if (_color_bg_dark== null) { 
_color_bg_dark = theme._currentskin._getcolor("color_bg_dark");};
return (int) (BA.ObjectToNumber(_color_bg_dark));
}
public static int  _getbgprimarycolor(BA ba) throws Exception{
if (_color_bg_primary== null) { 
_color_bg_primary = theme._currentskin._getcolor("color_bg_primary");};
return (int) (BA.ObjectToNumber(_color_bg_primary));
}
public static int  _getdimcolor(BA ba) throws Exception{
if (_color_dim== null) { 
_color_dim = theme._currentskin._getcolor("color_dim");};
return (int) (BA.ObjectToNumber(_color_dim));
}
/**
 * Measures how tall the text would be in the given label when laid out at full screen width with
 * the requested size and app font. The label is then left hidden and empty, with transparent text,
 * left 0 and full width.
 */
public static int  _getfontheight(BA ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,String _text,int _fs,boolean _bold) throws Exception{
// measures with an invisible, full-width label and clears it afterwards
_lbl.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Multiline measurement wraps at the label's width, so setting it to 100% of the screen width
// fixes the wrap width for the result.
_lbl.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_lbl.setLeft((int) (0));
_lbl.setTextSize((float) (_fs));
_lbl.setText(BA.ObjectToCharSequence(_text));
// The chosen typeface affects glyph metrics, so it must be applied before measuring. _gettypeface
// and _gettypefacebold load the font on first use.
_lbl.setTypeface((android.graphics.Typeface)((_bold?_gettypefacebold(ba):_gettypeface(ba)).getObject()));
int _res = _getfontheightforlabel(ba,_lbl);
_lbl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbl.setText(BA.ObjectToCharSequence(""));
return _res;
}
public static int  _getfontheightforbutton(BA ba,anywheresoftware.b4a.objects.ButtonWrapper _btn) throws Exception{
// The measured multiline height is multiplied by 1.5 and truncated. For example, 41 px becomes 61.
return (int) (_mstringutils.MeasureMultilineTextHeight((android.widget.TextView)(_btn.getObject()),BA.ObjectToCharSequence(_btn.getText()))*1.5);
}
public static int  _getfontheightforlabel(BA ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
// The result depends on the label's current width, font and text size, so those must be set before
// this is called.
return _mstringutils.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText()));
}
/**
 * Works like _getfontheightforlabel but measures the supplied text instead of the label's own
 * text. The label's text is not changed.
 */
public static int  _getfontheightforlabelex(BA ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,String _text) throws Exception{
return _mstringutils.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_text));
}
public static anywheresoftware.b4a.objects.ConcreteViewWrapper  _getlastviewonpanel(BA ba,anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
// Expects at least one child view. On an empty panel the index is -1, so callers can check
// _isempty first.
return _p.GetView((int) (_p.getNumberOfViews()-1));
}
public static String[]  _getletters(BA ba) throws Exception{
// Splits on single whitespace characters. The string has one space between each group, which gives
// 24 entries; the first and last entries are several characters long.
return anywheresoftware.b4a.keywords.Common.Regex.Split("\\s","\u0627\u0644\u0641 \u0628 \u062a \u062b \u062c \u062d \u062e \u062f \u0631 \u0632 \u0633 \u0634 \u0639 \u063a \u0641 \u0642 \u06a9 \u0644 \u0645 \u0646 \u0648 \u0647 \u06cc \u0647\u0645\u0647");
}
public static int  _getletterselectorcolor(BA ba) throws Exception{
if (_letter_selector_color== null) { 
_letter_selector_color = theme._currentskin._getcolor("togglebtn_color");};
return (int) (BA.ObjectToNumber(_letter_selector_color));
}
public static int  _getletterselectorcoloron(BA ba) throws Exception{
if (_letter_selector_color_on== null) { 
_letter_selector_color_on = theme._currentskin._getcolor("togglebtn_color_on");};
return (int) (BA.ObjectToNumber(_letter_selector_color_on));
}
public static int  _getletterselectortextcolor(BA ba) throws Exception{
if (_letter_selector_textcolor== null) { 
_letter_selector_textcolor = theme._currentskin._getcolor("togglebtn_textcolor");};
return (int) (BA.ObjectToNumber(_letter_selector_textcolor));
}
public static int  _getletterselectortextcoloron(BA ba) throws Exception{
if (_letter_selector_textcolor_on== null) { 
_letter_selector_textcolor_on = theme._currentskin._getcolor("togglebtn_textcolor_on");};
return (int) (BA.ObjectToNumber(_letter_selector_textcolor_on));
}
public static int  _getmenubgcolor(BA ba) throws Exception{
if (_menu_bg_color== null) { 
_menu_bg_color = theme._currentskin._getcolor("menu_bg_color");};
return (int) (BA.ObjectToNumber(_menu_bg_color));
}
public static int  _getmenudividercolor(BA ba) throws Exception{
if (_menu_divider_color== null) { 
_menu_divider_color = theme._currentskin._getcolor("menu_divider_color");};
return (int) (BA.ObjectToNumber(_menu_divider_color));
}
public static String  _getmenuresourcename(BA ba) throws Exception{
// This constant is always returned and does not depend on the skin.
return "menu_bg_transparent";
}
public static int  _getmenuselectorcolor(BA ba) throws Exception{
if (_menu_selector_color== null) { 
_menu_selector_color = theme._currentskin._getcolor("menu_selector_color");};
return (int) (BA.ObjectToNumber(_menu_selector_color));
}
public static int  _getmenutextcolor(BA ba) throws Exception{
if (_menu_text_color== null) { 
_menu_text_color = theme._currentskin._getcolor("menu_text_color");};
return (int) (BA.ObjectToNumber(_menu_text_color));
}
/**
 * When type is 0, the result depends on the flags: not odd and not centered gives LEFT; centered
 * gives CENTER_HORIZONTAL whatever the odd flag; odd and not centered gives RIGHT. Otherwise type
 * 1 gives LEFT, type 2 gives CENTER_HORIZONTAL, and any other type gives RIGHT.
 */
public static int  _getmesragravity(BA ba,int _type,boolean _oddmesra,boolean _centered) throws Exception{
return (int) (((_type==0)?((!_oddmesra && !_centered)?Gravity.LEFT:(_centered?Gravity.CENTER_HORIZONTAL:Gravity.RIGHT)):(_type==1?Gravity.LEFT:(_type==2?Gravity.CENTER_HORIZONTAL:Gravity.RIGHT))));
}
public static int  _getmutedcolor(BA ba) throws Exception{
if (_color_muted== null) { 
_color_muted = theme._currentskin._getcolor("color_muted");};
return (int) (BA.ObjectToNumber(_color_muted));
}
public static int  _getprimarycolor(BA ba) throws Exception{
if (_color_primary== null) { 
_color_primary = theme._currentskin._getcolor("color_primary");};
return (int) (BA.ObjectToNumber(_color_primary));
}
public static int  _getsecondarycolor(BA ba) throws Exception{
if (_color_secondary== null) { 
_color_secondary = theme._currentskin._getcolor("color_secondary");};
return (int) (BA.ObjectToNumber(_color_secondary));
}
public static int  _gettitlecolor(BA ba) throws Exception{
if (_color_title== null) { 
_color_title = theme._currentskin._getcolor("color_title");};
return (int) (BA.ObjectToNumber(_color_title));
}
public static int  _gettoastbgcolor(BA ba) throws Exception{
if (_toast_bg_color== null) { 
_toast_bg_color = theme._currentskin._getcolor("toast_bg_color");};
return (int) (BA.ObjectToNumber(_toast_bg_color));
}
public static int  _gettoasttextcolor(BA ba) throws Exception{
if (_toast_text_color== null) { 
_toast_text_color = theme._currentskin._getcolor("toast_text_color");};
return (int) (BA.ObjectToNumber(_toast_text_color));
}
public static TypefaceWrapper  _gettypeface(BA ba) throws Exception{
// The wrapper is created in _process_globals but has no typeface until this first call. After
// that, the same loaded typeface is returned each time.
if (_irsans.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_irsans.setObject((anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("irsans.ttf")));};
return _irsans;
}
public static TypefaceWrapper  _gettypefacebold(BA ba) throws Exception{
if (_irsans_bold.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_irsans_bold.setObject((anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("irsans_bold.ttf")));};
return _irsans_bold;
}
/**
 * An empty id opens the about screen as is. Any other id is sent as an explicit intent so that the
 * screen receives it in the htmlElementId extra.
 */
public static String  _gotoabout(BA ba,String _id) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
if ((_id).equals("")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(about.getObject()));
 }else {
// opens the about page at the given html element
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.MAIN","");
_i.PutExtra("htmlElementId",(Object)(_id));
// The short component form, package followed by "/.about", resolves to the about activity in the
// same package.
_i.SetComponent("com.cyranix.hafez/.about");
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(_i.getObject()));
 };
return "";
}
public static String  _gotobrowser(BA ba,String _url) throws Exception{
// Opens the URL through a view intent that any installed browser can handle.
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Phone.PhoneIntents.OpenBrowser(_url)));
return "";
}
public static String  _gototelegram(BA ba,String _invitelink,String _channelname) throws Exception{
String _url = "";
anywheresoftware.b4a.objects.IntentWrapper _i = null;
if ((_invitelink).equals("") == false) { 
_url = "tg://join?invite="+_invitelink;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,_url);
try { anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(_i.getObject()));
 } 
       catch (Exception e10) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e10);
// no Telegram app: fall back to the web link
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Phone.PhoneIntents.OpenBrowser(("https://t.me/joinchat/"+_invitelink))));
 };
 }else {
if ((_channelname).equals("")) { 
// An empty channel name is replaced by this fixed default before both URLs are built.
_channelname = "ExampleChannel";};
_url = "tg://resolve?domain="+_channelname;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,_url);
try { anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(_i.getObject()));
 } 
       catch (Exception e20) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e20);
// If no app handles the tg: URL, the same channel is opened through its web address.
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Phone.PhoneIntents.OpenBrowser(("https://t.me/"+_channelname))));
 };
 };
return "";
}
/**
 * The hide is deferred through a resumable sub with no parent. The call returns at once, and the
 * keyboard is hidden when the framework resumes the sub after Sleep(0).
 */
public static void  _hidekeyboard(BA ba) throws Exception{
ResumableSub_hideKeyboard rsub = new ResumableSub_hideKeyboard(null,ba);
rsub.resume(ba.processBA == null ? ba : ba.processBA, null);
}
public static class ResumableSub_hideKeyboard extends BA.ResumableSub {
public ResumableSub_hideKeyboard(com.cyranix.hafez.utils parent,BA ba) {
this.parent = parent;
this._ba = ba;
}
com.cyranix.hafez.utils parent;
BA _ba;
IME _inputmethod = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// yield once so pending UI work finishes before the keyboard is hidden
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
_inputmethod = new IME();
// An empty event name means this IME instance raises no events; it is used only to hide the
// keyboard.
_inputmethod.Initialize("");
_inputmethod.HideKeyboard(_ba);
break;

            }
        }
    }
}
/**
 * Joins the items' string forms with the separator between them. For example, "," with [a, b, c]
 * gives "a,b,c", a single item gives just that item, and an empty list gives "".
 */
public static String  _implode(BA ba,String _separator,anywheresoftware.b4a.objects.collections.List _items) throws Exception{
StringBuilder _sb = new StringBuilder();
for (int _i = 0; _i < _items.getSize(); _i++) {
if (_i > 0) _sb.append(_separator);
_sb.append(BA.ObjectToString(_items.Get(_i)));
}
return _sb.toString();
}
/**
 * This is a fixed-package shortcut for _ispackageinstalled.
 */
public static boolean  _isbazarinstalled(BA ba) throws Exception{
return _ispackageinstalled(ba,"com.farsitel.bazaar");
}
public static boolean  _isempty(BA ba,anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
return _p.getNumberOfViews()<1;
}
/**
 * The result starts as true and is turned false by the checks below. Mobile data is checked first;
 * the wifi setting matters only when data is not CONNECTED.
 */
public static boolean  _isinternetconnected(BA ba) throws Exception{
boolean _result = false;
_result = anywheresoftware.b4a.keywords.Common.True;
// The empty branch keeps the initial true when mobile data is connected.
if ((Phone.GetDataState()).equals("CONNECTED")) { 
 }else 
if ((Phone.GetSettings("wifi_on")).equals(BA.NumberToString(1))) { 
// a loopback wifi address means wifi is on but not connected
if ((new SocketWrapper.ServerSocketWrapper().GetMyWifiIP()).equals("127.0.0.1")) { 
_result = anywheresoftware.b4a.keywords.Common.False;};
 }else 
if ((Phone.GetDataState()).equals("DISCONNECTED")) { 
_result = anywheresoftware.b4a.keywords.Common.False;}
else 
if ((Phone.GetDataState()).equals("SUSPENDED")) { 
_result = anywheresoftware.b4a.keywords.Common.False;}
else {
// Any other data state, with wifi off, counts as not connected.
_result = anywheresoftware.b4a.keywords.Common.False;};
return _result;
}
public static boolean  _ismyketinstalled(BA ba) throws Exception{
return _ispackageinstalled(ba,"ir.mservices.market");
}
/**
 * Scans the installed-package list linearly, comparing names without regard to case, and stops at
 * the first match. An empty list makes the limit -1, so the loop never runs and the result is
 * false.
 */
public static boolean  _ispackageinstalled(BA ba,String _package) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pk = null;
anywheresoftware.b4a.objects.collections.List _l = null;
int _ii = 0;
boolean _inst = false;
_pk = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_l = _pk.GetInstalledPackages();
{
final int step3 = 1;
final int limit3 = (int) (_l.getSize()-1);
_ii = (int) (0) ;
// The step is the constant 1, so this reduces to counting from 0 to size-1.
for (;(step3 > 0 && _ii <= limit3) || (step3 < 0 && _ii >= limit3) ;_ii = ((int)(0 + _ii + step3))  ) {
if ((BA.ObjectToString(_l.Get(_ii))).toLowerCase().equals(_package.toLowerCase())) { 
_inst = anywheresoftware.b4a.keywords.Common.True;
break;
 };
 }
};
return _inst;
}
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _loadbitmapresizeex(BA ba,String _dir,String _filename,int _width,int _height) throws Exception{
// The bitmap is loaded at full size first and then scaled to exactly the given width and height,
// so the aspect ratio is not kept unless the caller passes matching values.
return _resizebitmap(ba,anywheresoftware.b4a.keywords.Common.LoadBitmap(_dir,_filename),_width,_height);
}
public static JavaObject  _nativej(BA ba) throws Exception{
// The object is bound to the process context the first time only. Later calls return the same
// object even if a different BA is passed.
if (_mnativejo.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_mnativejo.InitializeContext(ba.processBA == null ? ba: ba.processBA);};
return _mnativejo;
}
/**
 * Fields missing from the JSON take the defaults written here. A mode other than 1 or 2 becomes 2;
 * for example, 0 or 5 both become 2. If parsing fails at any point, the exception is logged and
 * the partly filled object is returned, with fields not yet reached left as _initialize set them.
 */
public static notifbuttondata  _parsenotifbuttondata(BA ba,String _json) throws Exception{
notifbuttondata _res = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.objects.collections.List _indicatorlist = null;
int[] _intarry = null;
_res = new notifbuttondata();
_res._initialize(ba.processBA == null ? ba : ba.processBA);
try { _jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_json);
_m = _jp.NextObject();
// URL-encoded strings are decoded here, so the JSON may hold percent-escaped URLs.
_res._imageurl = _decode(ba,BA.ObjectToString(_m.GetDefault((Object)("imageUrl"),(Object)(""))));
_res._intelegram = BA.ObjectToBoolean(_m.GetDefault((Object)("inTelegram"),(Object)(anywheresoftware.b4a.keywords.Common.True)));
_res._mode = (int) (BA.ObjectToNumber(_m.GetDefault((Object)("mode"),(Object)(1))));
if (_res._mode !=1 && _res._mode !=2) { 
_res._mode = (int) (2);};
_res._showindicator = BA.ObjectToBoolean(_m.GetDefault((Object)("showIndicator"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
// an empty default list makes extractIndicColors fall back to zeros
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_indicatorlist = new anywheresoftware.b4a.objects.collections.List();
// A JSON array arrives as a java.util.List, which is wrapped here without copying. A value of any
// other type makes the cast throw, and the catch below handles it.
_indicatorlist.setObject((java.util.List)(_m.GetDefault((Object)("indicatorColor"),(Object)(_l.getObject()))));
// A list of any length other than four, including the empty default, gives 0 for both indicator
// colours.
_intarry = _extractindiccolors(ba,_indicatorlist);
_res._indicatorcolor = _intarry[(int) (0)];
_res._indicatorcolorinner = _intarry[(int) (1)];
_res._url = _decode(ba,BA.ObjectToString(_m.GetDefault((Object)("url"),(Object)(""))));
 } 
       catch (Exception e22) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e22);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
 };
return _res;
}
/**
 * Initialises every shared static field and must run before any other method here. It also clears
 * the colour caches in the same way as _resetcolors.
 */
public static String  _process_globals() throws Exception{
_irsans = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_irsans_bold = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_sdk_version = 0;
_mstringutils = new anywheresoftware.b4a.objects.StringUtils();
_fs_xs = (int) (10);
_fs_sm = (int) (12);
_fs_md = (int) (14);
_fs_lg = (int) (16);
_fs_xl = (int) (18);
_big_letter_size = (int) (14);
_delay = (int) (2000);
_mnativejo = new JavaObject();
_color_primary = anywheresoftware.b4a.keywords.Common.Null;
_color_secondary = anywheresoftware.b4a.keywords.Common.Null;
_color_beyt_odd = anywheresoftware.b4a.keywords.Common.Null;
_color_beyt_even = anywheresoftware.b4a.keywords.Common.Null;
_color_bg_primary = anywheresoftware.b4a.keywords.Common.Null;
_color_bg_dark = anywheresoftware.b4a.keywords.Common.Null;
_color_muted = anywheresoftware.b4a.keywords.Common.Null;
_color_dim = anywheresoftware.b4a.keywords.Common.Null;
_toast_bg_color = anywheresoftware.b4a.keywords.Common.Null;
_toast_text_color = anywheresoftware.b4a.keywords.Common.Null;
_menu_bg_color = anywheresoftware.b4a.keywords.Common.Null;
_menu_text_color = anywheresoftware.b4a.keywords.Common.Null;
_menu_selector_color = anywheresoftware.b4a.keywords.Common.Null;
_menu_divider_color = anywheresoftware.b4a.keywords.Common.Null;
_color_title = anywheresoftware.b4a.keywords.Common.Null;
_letter_selector_color = anywheresoftware.b4a.keywords.Common.Null;
_letter_selector_textcolor = anywheresoftware.b4a.keywords.Common.Null;
_letter_selector_color_on = anywheresoftware.b4a.keywords.Common.Null;
_letter_selector_textcolor_on = anywheresoftware.b4a.keywords.Common.Null;
_bg_color = anywheresoftware.b4a.keywords.Common.Null;
return "";
}
public static String  _removeshadow(BA ba,anywheresoftware.b4a.objects.ButtonWrapper _btn) throws Exception{
JavaObject _jo = null;
// The SDK level is read once and reused on later calls.
if (_sdk_version==0) { 
_sdk_version = Phone.getSdkVersion();};
// state list animators exist from API 21 on
if (_sdk_version>=android.os.Build.VERSION_CODES.LOLLIPOP) { 
_jo = new JavaObject();
_jo.setObject((android.view.View)(_btn.getObject()));
// Setting the state list animator to null removes the elevation change the system applies when the
// button is pressed, which is what draws its raised shadow.
_jo.RunMethod("setStateListAnimator",new Object[]{anywheresoftware.b4a.keywords.Common.Null});
 };
return "";
}
/**
 * Sets every cached colour back to null, so each getter fetches from theme._currentskin again on
 * its next call. Drawables built earlier keep the colours they were built with.
 */
public static String  _resetcolors(BA ba) throws Exception{
_color_primary = anywheresoftware.b4a.keywords.Common.Null;
_color_secondary = anywheresoftware.b4a.keywords.Common.Null;
_color_beyt_odd = anywheresoftware.b4a.keywords.Common.Null;
_color_beyt_even = anywheresoftware.b4a.keywords.Common.Null;
_color_bg_primary = anywheresoftware.b4a.keywords.Common.Null;
_color_bg_dark = anywheresoftware.b4a.keywords.Common.Null;
_color_muted = anywheresoftware.b4a.keywords.Common.Null;
_color_dim = anywheresoftware.b4a.keywords.Common.Null;
_toast_bg_color = anywheresoftware.b4a.keywords.Common.Null;
_toast_text_color = anywheresoftware.b4a.keywords.Common.Null;
_menu_bg_color = anywheresoftware.b4a.keywords.Common.Null;
_menu_text_color = anywheresoftware.b4a.keywords.Common.Null;
_menu_selector_color = anywheresoftware.b4a.keywords.Common.Null;
_menu_divider_color = anywheresoftware.b4a.keywords.Common.Null;
_color_title = anywheresoftware.b4a.keywords.Common.Null;
_letter_selector_color = anywheresoftware.b4a.keywords.Common.Null;
_letter_selector_textcolor = anywheresoftware.b4a.keywords.Common.Null;
_letter_selector_color_on = anywheresoftware.b4a.keywords.Common.Null;
_letter_selector_textcolor_on = anywheresoftware.b4a.keywords.Common.Null;
_bg_color = anywheresoftware.b4a.keywords.Common.Null;
return "";
}
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _resizebitmap(BA ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _width,int _height) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _res = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_res = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Calls Bitmap.createScaledBitmap through reflection with an explicit signature. The final true
// turns on filtering for smoother scaling.
_res.setObject((android.graphics.Bitmap)(_r.RunStaticMethod("android.graphics.Bitmap","createScaledBitmap",new Object[]{(Object)(_bmp.getObject()),(Object)(_width),(Object)(_height),(Object)(anywheresoftware.b4a.keywords.Common.True)},new String[]{"android.graphics.Bitmap","java.lang.int","java.lang.int","java.lang.boolean"})));
return _res;
}
public static String  _setletterbuttontextcolor(BA ba,anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _btn) throws Exception{
// The text colour follows the checked state, so this must be called again whenever the toggle
// changes.
if (_btn.getChecked()) { 
_btn.setTextColor(_getletterselectortextcoloron(ba));
 }else {
_btn.setTextColor(_getletterselectortextcolor(ba));
 };
return "";
}
public static String  _setlineheight(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _textview,float _scale) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _textview.getObject();
_r.RunMethod3("setLineSpacing",BA.NumberToString(1),"java.lang.float",BA.NumberToString(_scale),"java.lang.float");
return "";
}
public static String  _setninepatchdrawable(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,String _imagename) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _resid = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// looks the drawable id up by name in the app's R class
_resid = (int)(BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_imagename)));
_r.Target = _r.GetContext(ba.processBA == null ? ba : ba.processBA);
_r.Target = _r.RunMethod("getResources");
// The drawable comes from the context's Resources by id and replaces the view's current
// background.
_v.setBackground((android.graphics.drawable.Drawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_resid),"java.lang.int")));
return "";
}
public static String  _setonclicklistener(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,String _targetevent) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rf = null;
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
_rf.Target = _v.getObject();
// Attaches a click listener through reflection that raises the named event on the process BA
// instead of the view's usual click event.
_rf.SetOnClickListener(ba.processBA == null ? ba : ba.processBA,_targetevent);
return "";
}
public static String  _toast(BA ba,String _txt,boolean _long) throws Exception{
// The arguments are passed by position: text, long flag, typeface, background colour, then text
// colour. Their order must match the parameters of customToast on the shared context object.
_nativej(ba).RunMethod("customToast",new Object[]{(Object)(_txt),(Object)(_long),_gettypeface(ba).getObject(),(Object)(_gettoastbgcolor(ba)),(Object)(_gettoasttextcolor(ba))});
return "";
}
}

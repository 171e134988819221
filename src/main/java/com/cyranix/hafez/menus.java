/*
 * Builds the app's popup menus inside a caller-supplied overlay panel, and hides them again. The
 * centered dialogs (fal, number, peek, theme chooser) dim and clear the panel. The anchored pref
 * and share menus instead go through _initcommon, which only adds to it. Each builder adds a
 * nine-patch framed menu panel holding a scroll view, then fills the scroll's inner panel from a
 * designer layout or with buttons made in code. Each child is placed from the one before it, and
 * only then are the scroll, inner panel and frame shrunk from their oversized provisional heights.
 * Each builder finishes with _show, which fades the panel in; _close empties the panel and fades
 * it out. Colors, fonts and drawables come from the utils and theme modules through the
 * mostCurrent instance.
 */
package com.cyranix.hafez;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class menus {
	/**
	 * Single static instance whose fields give the static methods access to the other modules; the
	 * methods below read mostCurrent._utils, _main and _theme rather than taking them as
	 * arguments.
	 */
	private static menus mostCurrent = new menus();
	public static Object getObject() {
		// The module is used only through its static methods, so asking for an instance object
		// always fails.
		throw new RuntimeException("Code module does not support this method.");
}
	/**
	 * References to the app's other modules; only _main, _utils and _theme are read by the code in
	 * this module.
	 */
	public Common __c = null;
	public httputils2service _httputils2service = null;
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
 * Hides the shared overlay panel: it drops the background, removes every child so the next builder
 * starts empty, hides the panel and runs a 100 ms fade from opaque to transparent. Returns whether
 * the panel was visible beforehand, so a caller can tell whether a menu was open.
 */
public static boolean  _close(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _wrapper) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _aw = null;
boolean _r = false;
// Clearing the background removes the dim shade that the centered dialogs put on the panel.
_wrapper.setBackground((android.graphics.drawable.Drawable)(Common.Null));
_wrapper.RemoveAllViews();
// report whether the panel was showing before it gets hidden
_r = _wrapper.getVisible();
_wrapper.setVisible(Common.False);
_aw = new anywheresoftware.b4a.objects.AnimationWrapper();
_aw.InitializeAlpha(_ba,"",(float) (1),(float) (0));
_aw.setDuration((long) (100));
// Stopping any running animation on the panel first keeps a fade-in started by _show from
// competing with this fade-out.
_aw.Stop((android.view.View)(_wrapper.getObject()));
_aw.Start((android.view.View)(_wrapper.getObject()));
return _r;
}
/**
 * Shows a centered dialog from the menu_fal layout: a text label and one button whose click goes
 * to the menu_dofal_Click event name. The frame is created at 70% of screen width, laid out, then
 * shrunk to its content height and centered.
 */
public static String  _fal(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _wrapper) throws Exception{
anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
anywheresoftware.b4a.objects.PanelWrapper _menu = null;
int _width = 0;
int[] _paddings = null;
int _i = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _child = null;
anywheresoftware.b4a.objects.LabelWrapper _txt = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_menu = new anywheresoftware.b4a.objects.PanelWrapper();
// The tag records which menu currently owns the shared panel; every builder overwrites it with its
// own name.
_wrapper.setTag((Object)("fal"));
// The dimmed background covers the whole overlay panel behind the centered menu.
_wrapper.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._generatedimmedbackground(_ba).getObject()));
_wrapper.RemoveAllViews();
// Width is in pixels for the current screen; for example, 70% of a 1080 px wide screen gives 756.
_width = Common.PerXToCurrent((float) (70),_ba);
_menu.Initialize(_ba,"");
// Placed at a temporary position with a 200dip height; left, top and height are all recomputed
// once the content height is known.
_wrapper.AddView((android.view.View)(_menu.getObject()),mostCurrent._main._gap,(int) (0),_width,Common.DipToCurrent((int) (200)));
_setmenuninepatch(_ba,_menu);
// Paddings are read only after the nine-patch is set on this same view. Indices 0 and 1 serve as
// the scroll's left and top offset, index 2 as the right inset, and 1 plus 3 as the vertical total
// later on.
_paddings = mostCurrent._utils._get9patchpaddings(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_menu.getObject())));
_scroll.Initialize(_ba,Common.DipToCurrent((int) (200)));
// The scroll is inset inside the frame so the content sits within the nine-patch border.
_menu.AddView((android.view.View)(_scroll.getObject()),_paddings[(int) (0)],_paddings[(int) (1)],(int) (_menu.getWidth()-_paddings[(int) (0)]-_paddings[(int) (2)]),(int) (_menu.getHeight()-_paddings[(int) (3)]-_paddings[(int) (0)]));
mostCurrent._utils._disableoverscrollmode(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_scroll.getObject())));
_scroll.getPanel().LoadLayout("menu_fal",_ba);
_scroll.setColor(mostCurrent._utils._getmenubgcolor(_ba));
// oversized until the content height is known
_scroll.getPanel().setHeight(Common.DipToCurrent((int) (500)));
_txt = new anywheresoftware.b4a.objects.LabelWrapper();
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
{
final int step20 = 1;
// With no children the limit is -1 and the loop body never runs.
final int limit20 = (int) (_scroll.getPanel().getNumberOfViews()-1);
for (_i = (int) (0) ; (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20))  ) {
_child = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_child = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(_scroll.getPanel().GetView(_i));
// Children are matched by their designer tag; any view with another tag is left as the layout
// loaded it.
switch (BA.switchObjectToInt(BA.ObjectToString(_child.getTag()),"txt","falBtn")) {
case 0:
_txt.setObject((android.widget.TextView)(_child.getObject()));
// The label is inset by half a gap on the left and top and narrowed by a full gap, which leaves
// equal half-gap margins on both sides.
_txt.setLeft((int) ((mostCurrent._main._gap)/(double)2));
_txt.setTop((int) ((mostCurrent._main._gap)/(double)2));
_txt.setWidth((int) (_scroll.getWidth()-mostCurrent._main._gap));
_txt.setTypeface(mostCurrent._utils._gettypeface(_ba).getObject());
_txt.setTextSize((float) (14));
mostCurrent._utils._setlineheight(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_txt.getObject())),(float) (1.3));
// Height is the label's font height times 1.3, matching the 1.3 line spacing set just above.
_txt.setHeight((int) (mostCurrent._utils._getfontheightforlabel(_ba,_txt)*1.3));
_txt.setTextColor(mostCurrent._utils._getmenutextcolor(_ba));
 break;
case 1:
_btn.setObject((android.widget.Button)(_child.getObject()));
// Positioned from the label's height, so the txt view must come before falBtn in the layout's view
// order; otherwise _txt has no view yet at this point.
_btn.setTop((int) (_txt.getHeight()+mostCurrent._main._gap));
_btn.setWidth(Common.PerXToCurrent((float) (25),_ba));
_btn.setTypeface(mostCurrent._utils._gettypeface(_ba).getObject());
// Centered horizontally: with a 600 px scroll and a button width of 25% of 1080 = 270 px, left is
// (600-270)/2 = 165.
_btn.setLeft((int) (((_scroll.getWidth()-_btn.getWidth())/(double)2)));
_btn.setHeight(mostCurrent._utils._getfontheightforbutton(_ba,_btn));
mostCurrent._utils._removeshadow(_ba,_btn);
// The background comes from the current skin's gradient state list, so both normal and pressed
// colors follow the active theme.
_btn.setBackground((android.graphics.drawable.Drawable)(mostCurrent._theme._currentskin._getgradientstatelist("color_primary","color_secondary","color_primary_pressed","color_secondary_pressed","TL_BR","falbtn_radius").getObject()));
_btn.setTextColor(mostCurrent._theme._currentskin._getcolor("falbtn_textcolor"));
mostCurrent._utils._setonclicklistener(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_btn.getObject())),"menu_dofal_Click");
 break;
}
;
 }
}
;
// Final height is the button's bottom plus half a gap, mirroring the half-gap top margin of the
// label.
_scroll.setHeight((int) (_btn.getTop()+_btn.getHeight()+(mostCurrent._main._gap/(double)2)));
_scroll.getPanel().setHeight(_scroll.getHeight());
// The frame is the scroll height plus the top and bottom nine-patch paddings.
_menu.setHeight((int) (_scroll.getHeight()+_paddings[(int) (1)]+_paddings[(int) (3)]));
// center the menu on screen
_menu.setLeft((int) ((Common.PerXToCurrent((float) (100),_ba)-_scroll.getWidth())/(double)2));
// For a 400 px scroll on a 1920 px tall screen, top is (1920-400)/2 = 760.
_menu.setTop((int) ((Common.PerYToCurrent((float) (100),_ba)-_scroll.getHeight())/(double)2));
// Fading in only after all sizing is done keeps the menu from appearing at its provisional size.
_show(_ba,_wrapper);
return "";
}
/**
 * Applies the menu nine-patch named by utils to the given view; every builder calls it before
 * reading that view's paddings.
 */
private static void _setmenuninepatch(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _menu) throws Exception{
mostCurrent._utils._setninepatchdrawable(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_menu.getObject())),mostCurrent._utils._getmenuresourcename(_ba));
}
/**
 * Shared setup for the anchored menus: creates the framed menu and its inner scroll, loads the
 * named layout, and returns the nine-patch paddings for the caller's later height adjustment.
 * Unlike the centered builders, it neither clears, tags nor dims the overlay panel. The menu stays
 * at 200dip and the scroll panel at 500dip until the caller sizes them.
 */
public static int[]  _initcommon(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _wrapper,int _width,anywheresoftware.b4a.objects.PanelWrapper _menu,anywheresoftware.b4a.objects.ScrollViewWrapper _scroll,String _layoutname,int _left,int _top) throws Exception{
int[] _paddings = null;
_menu.Initialize(_ba,"");
// the menu's right edge is placed at _left
_wrapper.AddView((android.view.View)(_menu.getObject()),(int) (_left-_width),_top,_width,Common.DipToCurrent((int) (200)));
_setmenuninepatch(_ba,_menu);
_paddings = mostCurrent._utils._get9patchpaddings(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_menu.getObject())));
_scroll.Initialize(_ba,Common.DipToCurrent((int) (200)));
_menu.AddView((android.view.View)(_scroll.getObject()),_paddings[(int) (0)],_paddings[(int) (1)],(int) (_menu.getWidth()-_paddings[(int) (0)]-_paddings[(int) (2)]),(int) (_menu.getHeight()-_paddings[(int) (3)]-_paddings[(int) (0)]));
mostCurrent._utils._disableoverscrollmode(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_scroll.getObject())));
_scroll.getPanel().LoadLayout(_layoutname,_ba);
_scroll.setColor(mostCurrent._utils._getmenubgcolor(_ba));
// oversized until the content height is known
_scroll.getPanel().setHeight(Common.DipToCurrent((int) (500)));
return _paddings;
}
/**
 * Starts the number-entry dialog as a resumable sub so it can pause briefly before showing the
 * keyboard. This call returns at the first Sleep, and the rest runs when the pause ends.
 */
public static void  _number(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _wrapper,int _nmbr) throws Exception{
ResumableSub_number rsub = new ResumableSub_number(null,_ba,_wrapper,_nmbr);
// The first resume runs synchronously through building, laying out and showing the dialog, up to
// the Sleep.
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
/**
 * Keeps the sub's locals as fields so they survive across the Sleep. resume() is a state machine
 * in which each case is one step and state -1 ends it.
 */
public static class ResumableSub_number extends BA.ResumableSub {
public ResumableSub_number(com.cyranix.hafez.menus parent,anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _wrapper,int _nmbr) {
this.parent = parent;
this._ba = _ba;
this._wrapper = _wrapper;
this._nmbr = _nmbr;
}
/**
 * Loop bounds for the child walk, kept as fields because the loop spans several states.
 */
int limit11;
int step11;
com.cyranix.hafez.menus parent;
anywheresoftware.b4a.BA _ba;
anywheresoftware.b4a.objects.PanelWrapper _wrapper;
int _nmbr;
anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
anywheresoftware.b4a.objects.PanelWrapper _menu = null;
int _width = 0;
int[] _paddings = null;
anywheresoftware.b4a.objects.LabelWrapper _jfm = null;
anywheresoftware.b4a.objects.LabelWrapper _txt = null;
anywheresoftware.b4a.objects.EditTextWrapper _nmbredit = null;
int _i = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _child = null;
String _tag = "";
anywheresoftware.b4a.objects.IME _inputmethod = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // Flow: 0 builds the frame, 1 sets up the loop, 13 tests the index, 3 fetches a child, and 4
    // dispatches on its tag to 6, 8 or 10. Then 11 and 14 advance the index, 12 sizes and shows
    // the dialog, and 15 runs after the Sleep.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_menu = new anywheresoftware.b4a.objects.PanelWrapper();
_wrapper.setTag((Object)("number"));
_wrapper.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._generatedimmedbackground(_ba).getObject()));
_wrapper.RemoveAllViews();
_width = Common.PerXToCurrent((float) (70),_ba);
_menu.Initialize(_ba,"");
// Same frame setup as the fal dialog: 70% width and a temporary 200dip height.
_wrapper.AddView((android.view.View)(_menu.getObject()),mostCurrent._main._gap,(int) (0),_width,Common.DipToCurrent((int) (200)));
_setmenuninepatch(_ba,_menu);
_paddings = mostCurrent._utils._get9patchpaddings(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_menu.getObject())));
_scroll.Initialize(_ba,Common.DipToCurrent((int) (200)));
_menu.AddView((android.view.View)(_scroll.getObject()),_paddings[(int) (0)],_paddings[(int) (1)],(int) (_menu.getWidth()-_paddings[(int) (0)]-_paddings[(int) (2)]),(int) (_menu.getHeight()-_paddings[(int) (3)]-_paddings[(int) (0)]));
mostCurrent._utils._disableoverscrollmode(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_scroll.getObject())));
_scroll.getPanel().LoadLayout("menu_number",_ba);
_scroll.setColor(mostCurrent._utils._getmenubgcolor(_ba));
// oversized until the content height is known
_scroll.getPanel().setHeight(Common.DipToCurrent((int) (500)));
_jfm = new anywheresoftware.b4a.objects.LabelWrapper();
_txt = new anywheresoftware.b4a.objects.LabelWrapper();
_nmbredit = new anywheresoftware.b4a.objects.EditTextWrapper();
// Breaking out of the switch re-enters the while loop, which dispatches on the newly set state.
if (true) break;

case 1:
//for
this.state = 12;
step11 = 1;
// With no children the limit is -1, so state 13 goes straight on to the sizing step in state 12.
limit11 = (int) (_scroll.getPanel().getNumberOfViews()-1);
_i = (int) (0) ;
this.state = 13;
if (true) break;

case 3:
this.state = 4;
_child = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_child = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(_scroll.getPanel().GetView(_i));
_tag = BA.ObjectToString(_child.getTag());
if (true) break;

case 4:
//select
this.state = 11;
// A tag matching none of the three leaves state at 11, so the index simply advances.
switch (BA.switchObjectToInt(_tag,"jfM","txt","nmbr")) {
case 0: {
this.state = 6;
;
break; }
case 1: {
this.state = 8;
;
break; }
case 2: {
this.state = 10;
;
break; }
}
if (true) break;

case 6:
this.state = 11;
// The jfM label is only captured here, not styled; its font is used later to measure the edit
// field's height, so it must come before nmbr in the layout order.
_jfm.setObject((android.widget.TextView)(_child.getObject()));
 if (true) break;

case 8:
this.state = 11;
_txt.setObject((android.widget.TextView)(_child.getObject()));
_txt.setLeft((int) ((mostCurrent._main._gap)/(double)2));
_txt.setTop((int) ((mostCurrent._main._gap)/(double)2));
_txt.setWidth((int) (_scroll.getWidth()-mostCurrent._main._gap));
_txt.setTypeface(mostCurrent._utils._gettypeface(_ba).getObject());
_txt.setTextSize((float) (14));
// Unlike the fal dialog, this label uses the title color rather than the menu text color.
_txt.setTextColor(mostCurrent._utils._gettitlecolor(_ba));
mostCurrent._utils._setlineheight(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_txt.getObject())),(float) (1.3));
_txt.setHeight((int) (mostCurrent._utils._getfontheightforlabel(_ba,_txt)*1.3));
 if (true) break;

case 10:
this.state = 11;
_nmbredit.setObject((android.widget.EditText)(_child.getObject()));
// The given number becomes the initial text; SelectAll below lets typing replace it at once.
_nmbredit.setText(BA.ObjectToCharSequence(_nmbr));
// Depends on _txt's height, so the txt view must come before nmbr in the layout.
_nmbredit.setTop((int) (_txt.getHeight()+mostCurrent._main._gap));
_nmbredit.setTypeface(mostCurrent._utils._gettypeface(_ba).getObject());
mostCurrent._utils._setlineheight(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_nmbredit.getObject())),(float) (1));
_nmbredit.setLeft(mostCurrent._main._gap);
// Width leaves one gap on each side: the left edge is a gap in, and another gap is subtracted at
// the right.
_nmbredit.setWidth((int) (_scroll.getWidth()-_nmbredit.getLeft()-mostCurrent._main._gap));
_nmbredit.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._generatesearchinputbackground(_ba).getObject()));
_nmbredit.setTextColor(mostCurrent._theme._currentskin._getcolor("searchedit_textcolor"));
// height is measured with a single digit in the jfM label's font
_nmbredit.setHeight((int) (mostCurrent._utils._getfontheight(_ba,_jfm,"9",(int) (_nmbredit.getTextSize()),Common.False)*1.7));
_nmbredit.SelectAll();
 if (true) break;

case 11:
this.state = 14;
;
 if (true) break;

case 12:
this.state = -1;
;
// Height ends a full gap below the edit field. For example, a 40 px label with gap 20 puts the
// field at 60, and a 70 px field makes the scroll 150 px tall.
_scroll.setHeight((int) (_nmbredit.getTop()+_nmbredit.getHeight()+mostCurrent._main._gap));
_scroll.getPanel().setHeight(_scroll.getHeight());
_menu.setHeight((int) (_scroll.getHeight()+_paddings[(int) (1)]+_paddings[(int) (3)]));
_menu.setLeft((int) ((Common.PerXToCurrent((float) (100),_ba)-_scroll.getWidth())/(double)2));
_menu.setTop((int) ((Common.PerYToCurrent((float) (100),_ba)-_scroll.getHeight())/(double)2));
_show(_ba,_wrapper);
// Focus is requested only once the dialog has been made visible.
_nmbredit.RequestFocus();
// give the view time to take focus before showing the keyboard
Common.Sleep(_ba,this,(int) (100));
// Returning here ends this resume call; the Sleep calls resume again later, landing in state 15.
this.state = 15;
return;
case 15:
this.state = -1;
;
// Shows the soft keyboard for the edit field once the 100 ms pause has passed.
_inputmethod = new anywheresoftware.b4a.objects.IME();
_inputmethod.Initialize("");
_inputmethod.ShowKeyboard((android.view.View)(_nmbredit.getObject()));
if (true) break;

case 13:
this.state = 12;
// Enters the loop body while the index is within bounds; otherwise state stays at 12 and the
// dialog is finished off.
if (step11 > 0 && _i <= limit11 || step11 < 0 && _i >= limit11) this.state = 3;
if (true) break;

case 14:
this.state = 13;
// The step is always 1, so the children are walked in layout order.
_i = ((int)(0 + _i + step11));
if (true) break;
            }
        }
    }
}
/**
 * Shows a preview dialog with a ghazal's text, plus two icon buttons at the bottom of the screen.
 * The ok button carries the ghazal id in its tag and fires menu_gok_Click; the cancel button fires
 * menu_gcancel_Click.
 */
public static String  _peekghazal(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _wrapper,com.cyranix.hafez.ghazal _peekghazal) throws Exception{
anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
anywheresoftware.b4a.objects.PanelWrapper _menu = null;
int _width = 0;
int _height = 0;
int[] _paddings = null;
int _i = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _child = null;
anywheresoftware.b4a.objects.LabelWrapper _txt = null;
anywheresoftware.b4a.objects.ButtonWrapper _gok = null;
anywheresoftware.b4a.objects.ButtonWrapper _gcancel = null;
_scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_menu = new anywheresoftware.b4a.objects.PanelWrapper();
_wrapper.setTag((Object)("peekGhazal"));
_wrapper.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._generatedimmedbackground(_ba).getObject()));
// Brought to the front so the preview covers its sibling views.
_wrapper.BringToFront();
_wrapper.RemoveAllViews();
// The preview uses 85% of the screen width and up to 70% of its height.
_width = Common.PerXToCurrent((float) (85),_ba);
_height = Common.PerYToCurrent((float) (70),_ba);
// leave room for the ok/cancel buttons at the bottom of the screen
if (_height+Common.DipToCurrent((int) (32))+mostCurrent._main._gap*3>Common.PerYToCurrent((float) (100),_ba)) { 
// Example: on a 300 px tall screen with 32dip = 64 px and gap 20, 70% is 210 and 210+64+60 = 334
// exceeds 300, so the height becomes 300-64-60 = 176.
_height = (int) (Common.PerYToCurrent((float) (100),_ba)-Common.DipToCurrent((int) (32))-mostCurrent._main._gap*3);
 };
_menu.Initialize(_ba,"");
// Unlike the other dialogs, the frame starts at the computed height rather than 200dip. The scroll
// keeps the height derived from it, and only its inner panel and the frame are resized later.
_wrapper.AddView((android.view.View)(_menu.getObject()),mostCurrent._main._gap,(int) (0),_width,_height);
_setmenuninepatch(_ba,_menu);
_paddings = mostCurrent._utils._get9patchpaddings(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_menu.getObject())));
_scroll.Initialize(_ba,Common.DipToCurrent((int) (200)));
_menu.AddView((android.view.View)(_scroll.getObject()),_paddings[(int) (0)],_paddings[(int) (1)],(int) (_menu.getWidth()-_paddings[(int) (0)]-_paddings[(int) (2)]),(int) (_menu.getHeight()-_paddings[(int) (3)]-_paddings[(int) (0)]));
mostCurrent._utils._disableoverscrollmode(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_scroll.getObject())));
_scroll.getPanel().LoadLayout("menu_ghazal",_ba);
_scroll.setColor(mostCurrent._utils._getmenubgcolor(_ba));
// oversized until the content height is known
_scroll.getPanel().setHeight(Common.DipToCurrent((int) (500)));
_txt = new anywheresoftware.b4a.objects.LabelWrapper();
_gok = new anywheresoftware.b4a.objects.ButtonWrapper();
_gcancel = new anywheresoftware.b4a.objects.ButtonWrapper();
{
final int step28 = 1;
final int limit28 = (int) (_scroll.getPanel().getNumberOfViews()-1);
for (_i = (int) (0) ; (step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28); _i = ((int)(0 + _i + step28))  ) {
_child = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_child = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(_scroll.getPanel().GetView(_i));
switch (BA.switchObjectToInt(BA.ObjectToString(_child.getTag()),"txt")) {
case 0:
_txt.setObject((android.widget.TextView)(_child.getObject()));
_txt.setLeft((int) ((mostCurrent._main._gap)/(double)2));
_txt.setTop((int) ((mostCurrent._main._gap)/(double)2));
_txt.setWidth((int) (_scroll.getWidth()-mostCurrent._main._gap));
// The ghazal's text fills the label; txt is the only tag handled in this layout.
_txt.setText(BA.ObjectToCharSequence(_peekghazal._text));
_txt.setTypeface(mostCurrent._utils._gettypeface(_ba).getObject());
_txt.setTextSize((float) (12));
_txt.setTextColor(mostCurrent._utils._getmenutextcolor(_ba));
mostCurrent._utils._setlineheight(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_txt.getObject())),(float) (1.3));
// Height is the label's font height times 1.35, while the line spacing set above is 1.3.
_txt.setHeight((int) (mostCurrent._utils._getfontheightforlabel(_ba,_txt)*1.35));
 break;
}
;
 }
}
;
_gok.Initialize(_ba,"");
// The ghazal id rides on the button's tag, where a click handler can read it from the view.
_gok.setTag((Object)(_peekghazal._id));
// Both buttons sit on the overlay panel, not in the menu, a gap above the bottom edge and split
// around the horizontal center. On a 1080 px wide screen with gap 20 and 64dip = 128 px, ok starts
// at 540+10 = 550, and cancel starts at 540-10-128 = 402 and ends at 530.
_wrapper.AddView((android.view.View)(_gok.getObject()),(int) (Common.PerXToCurrent((float) (50),_ba)+mostCurrent._main._gap/(double)2),(int) (Common.PerYToCurrent((float) (100),_ba)-Common.DipToCurrent((int) (32))-mostCurrent._main._gap),Common.DipToCurrent((int) (64)),Common.DipToCurrent((int) (32)));
_gok.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._generatemenuwrapperbtnstatedrawablelist(_ba).getObject()));
_gok.setTextSize((float) (19));
_gok.setTextColor(Common.Colors.White);
_gok.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS());
_gok.setGravity(Common.Bit.Or(Common.Gravity.CENTER_HORIZONTAL,Common.Gravity.CENTER_VERTICAL));
// Zero padding leaves the full 64x32dip area for the centered icon glyph.
_gok.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
// material icon glyph
_gok.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe5ca))));
mostCurrent._utils._removeshadow(_ba,_gok);
mostCurrent._utils._setonclicklistener(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_gok.getObject())),"menu_gok_Click");
_gcancel.Initialize(_ba,"");
_wrapper.AddView((android.view.View)(_gcancel.getObject()),(int) (Common.PerXToCurrent((float) (50),_ba)-mostCurrent._main._gap/(double)2-Common.DipToCurrent((int) (64))),(int) (Common.PerYToCurrent((float) (100),_ba)-Common.DipToCurrent((int) (32))-mostCurrent._main._gap),Common.DipToCurrent((int) (64)),Common.DipToCurrent((int) (32)));
_gcancel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._generatemenuwrapperbtnstatedrawablelist(_ba).getObject()));
_gcancel.setTextSize((float) (19));
_gcancel.setTextColor(Common.Colors.White);
_gcancel.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS());
// Gravity and padding are copied from the ok button so both buttons render alike.
_gcancel.setGravity(_gok.getGravity());
_gcancel.setPadding(_gok.getPadding());
_gcancel.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe5cd))));
mostCurrent._utils._removeshadow(_ba,_gcancel);
mostCurrent._utils._setonclicklistener(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_gcancel.getObject())),"menu_gcancel_Click");
// Only the inner panel is sized to the text, ending a gap below the label; the scroll keeps the
// height it got from the frame above.
_scroll.getPanel().setHeight((int) (_txt.getTop()+_txt.getHeight()+mostCurrent._main._gap));
// The frame height is recomputed from the scroll height plus the vertical paddings.
_menu.setHeight((int) (_scroll.getHeight()+_paddings[(int) (1)]+_paddings[(int) (3)]));
_menu.setLeft((int) ((Common.PerXToCurrent((float) (100),_ba)-_scroll.getWidth())/(double)2));
_menu.setTop((int) ((Common.PerYToCurrent((float) (100),_ba)-_scroll.getHeight())/(double)2));
_show(_ba,_wrapper);
return "";
}
/**
 * Builds the anchored menu from menu_pref. It holds a first item, three more items each preceded
 * by a divider, and an info block with icon, name and version, each wired to its own click event
 * name. The rows are stacked top-down, each placed from the one before it.
 */
public static String  _pref(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _wrapper,int _top,int _left) throws Exception{
anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
anywheresoftware.b4a.objects.PanelWrapper _menu = null;
int[] _paddings = null;
int _i = 0;
int _j = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _child = null;
anywheresoftware.b4a.objects.ButtonWrapper _sbtn = null;
anywheresoftware.b4a.objects.PanelWrapper _hr1 = null;
anywheresoftware.b4a.objects.PanelWrapper _hr2 = null;
anywheresoftware.b4a.objects.PanelWrapper _hr3 = null;
anywheresoftware.b4a.objects.PanelWrapper _hr4 = null;
anywheresoftware.b4a.objects.PanelWrapper _ibtn = null;
anywheresoftware.b4a.objects.ButtonWrapper _scmt = null;
anywheresoftware.b4a.objects.ButtonWrapper _scontact = null;
anywheresoftware.b4a.objects.ButtonWrapper _schannel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _ic = null;
anywheresoftware.b4a.objects.LabelWrapper _name = null;
anywheresoftware.b4a.objects.LabelWrapper _ver = null;
_scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_menu = new anywheresoftware.b4a.objects.PanelWrapper();
// The right edge is anchored 16dip right of _left: with _left 900, 16dip = 32 px and a width of
// 55% of 1080 = 594, the menu spans x 338 to 932.
_paddings = _initcommon(_ba,_wrapper,Common.PerXToCurrent((float) (55),_ba),_menu,_scroll,"menu_pref",(int) (_left+Common.DipToCurrent((int) (16))),_top);
_wrapper.setTag((Object)("pref"));
_sbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
_hr1 = new anywheresoftware.b4a.objects.PanelWrapper();
_hr2 = new anywheresoftware.b4a.objects.PanelWrapper();
_hr3 = new anywheresoftware.b4a.objects.PanelWrapper();
_hr4 = new anywheresoftware.b4a.objects.PanelWrapper();
_ibtn = new anywheresoftware.b4a.objects.PanelWrapper();
_scmt = new anywheresoftware.b4a.objects.ButtonWrapper();
_scontact = new anywheresoftware.b4a.objects.ButtonWrapper();
_schannel = new anywheresoftware.b4a.objects.ButtonWrapper();
_ic = new anywheresoftware.b4a.objects.ImageViewWrapper();
_name = new anywheresoftware.b4a.objects.LabelWrapper();
_ver = new anywheresoftware.b4a.objects.LabelWrapper();
{
final int step4 = 1;
final int limit4 = (int) (_scroll.getPanel().getNumberOfViews()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))  ) {
_child = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_child = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(_scroll.getPanel().GetView(_i));
// Each case positions its view from the one handled before it, so the layout's children must
// appear in this tag order.
switch (BA.switchObjectToInt(BA.ObjectToString(_child.getTag()),"sBtn","hr1","sCmt","hr2","sContact","hr3","sChannel","hr4","iBtn")) {
case 0:
_sbtn.setObject((android.widget.Button)(_child.getObject()));
_sbtn.setLeft((int) (0));
_sbtn.setTop((int) (0));
_sbtn.setWidth(_scroll.getWidth());
_sbtn.setTypeface(mostCurrent._utils._gettypeface(_ba).getObject());
_sbtn.setHeight(mostCurrent._utils._getfontheightforbutton(_ba,_sbtn));
_sbtn.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._generatemenuitemstatedrawablelist(_ba).getObject()));
_sbtn.setTextColor(mostCurrent._utils._getmenutextcolor(_ba));
mostCurrent._utils._setonclicklistener(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_sbtn.getObject())),"menu_pref_Click");
 break;
case 1:
_hr1.setObject((android.view.ViewGroup)(_child.getObject()));
_hr1.setWidth(_scroll.getWidth());
_hr1.setColor(mostCurrent._utils._getmenudividercolor(_ba));
// A divider starts right at the bottom of the item above it; the next item starts 1dip lower,
// which gives the divider its 1dip of room.
_hr1.setTop((int) (_sbtn.getTop()+_sbtn.getHeight()));
 break;
case 2:
_scmt.setObject((android.widget.Button)(_child.getObject()));
_scmt.setLeft((int) (0));
_scmt.setTop((int) (_hr1.getTop()+Common.DipToCurrent((int) (1))));
_scmt.setWidth(_scroll.getWidth());
_scmt.setTypeface(_sbtn.getTypeface());
// Copies the first item's typeface and height so all rows match.
_scmt.setHeight(_sbtn.getHeight());
// A fixed label replaces the layout's text here, and a store-specific suffix may be appended next.
_scmt.setText(BA.ObjectToCharSequence("\u0627\u0631\u0633\u0627\u0644 \u0646\u0638\u0631 \u0648 \u067e\u06cc\u0634\u0646\u0647\u0627\u062f"));
// name the store the feedback goes to
switch (BA.switchObjectToInt(mostCurrent._main._marketvariation,"bazaar","myket")) {
// A _marketvariation matching neither name hits no case, so the label keeps no suffix.
case 0:
_scmt.setText(BA.ObjectToCharSequence(BA.ObjectToString(_scmt.getText())+" (\u0628\u0627\u0632\u0627\u0631)"));
 break;
case 1:
_scmt.setText(BA.ObjectToCharSequence(BA.ObjectToString(_scmt.getText())+" (\u0645\u0627\u06cc\u06a9\u062a)"));
 break;
}
;
_scmt.setTextColor(mostCurrent._utils._getmenutextcolor(_ba));
_scmt.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._generatemenuitemstatedrawablelist(_ba).getObject()));
mostCurrent._utils._setonclicklistener(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_scmt.getObject())),"menu_comment_Click");
 break;
case 3:
_hr2.setObject((android.view.ViewGroup)(_child.getObject()));
_hr2.setWidth(_scroll.getWidth());
_hr2.setTop((int) (_scmt.getTop()+_scmt.getHeight()));
_hr2.setColor(mostCurrent._utils._getmenudividercolor(_ba));
 break;
case 4:
_scontact.setObject((android.widget.Button)(_child.getObject()));
_scontact.setLeft((int) (0));
_scontact.setTop((int) (_hr2.getTop()+Common.DipToCurrent((int) (1))));
_scontact.setWidth(_scroll.getWidth());
_scontact.setTypeface(_sbtn.getTypeface());
_scontact.setHeight(_sbtn.getHeight());
_scontact.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._generatemenuitemstatedrawablelist(_ba).getObject()));
_scontact.setTextColor(mostCurrent._utils._getmenutextcolor(_ba));
mostCurrent._utils._setonclicklistener(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_scontact.getObject())),"menu_contactme_Click");
 break;
case 5:
_hr3.setObject((android.view.ViewGroup)(_child.getObject()));
_hr3.setWidth(_scroll.getWidth());
_hr3.setTop((int) (_scontact.getTop()+_scontact.getHeight()));
_hr3.setColor(mostCurrent._utils._getmenudividercolor(_ba));
 break;
case 6:
_schannel.setObject((android.widget.Button)(_child.getObject()));
_schannel.setLeft((int) (0));
_schannel.setTop((int) (_hr3.getTop()+Common.DipToCurrent((int) (1))));
_schannel.setWidth(_scroll.getWidth());
_schannel.setTypeface(_sbtn.getTypeface());
_schannel.setHeight(_sbtn.getHeight());
_schannel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._generatemenuitemstatedrawablelist(_ba).getObject()));
_schannel.setTextColor(mostCurrent._utils._getmenutextcolor(_ba));
mostCurrent._utils._setonclicklistener(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_schannel.getObject())),"menu_channel_Click");
 break;
case 7:
_hr4.setObject((android.view.ViewGroup)(_child.getObject()));
_hr4.setWidth(_scroll.getWidth());
_hr4.setTop((int) (_schannel.getTop()+_schannel.getHeight()));
_hr4.setColor(mostCurrent._utils._getmenudividercolor(_ba));
 break;
case 8:
_ibtn.setObject((android.view.ViewGroup)(_child.getObject()));
_ibtn.setTop((int) (_hr4.getTop()+Common.DipToCurrent((int) (1))));
_ibtn.setWidth(_scroll.getWidth());
_ibtn.setLeft((int) (0));
{
final int step56 = 1;
// Inner walk over the info block's own children, reusing _child; the outer loop has already
// finished with it and reassigns it on its next pass.
final int limit56 = (int) (_ibtn.getNumberOfViews()-1);
for (_j = (int) (0) ; (step56 > 0 && _j <= limit56) || (step56 < 0 && _j >= limit56); _j = ((int)(0 + _j + step56))  ) {
_child = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_child = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(_ibtn.GetView(_j));
switch (BA.switchObjectToInt(BA.ObjectToString(_child.getTag()),"ic","name","ver")) {
case 0:
_ic.setObject((android.widget.ImageView)(_child.getObject()));
// The bitmap is loaded resized to the image view's current width and height.
_ic.setBitmap((android.graphics.Bitmap)(mostCurrent._utils._loadbitmapresizeex(_ba,Common.File.getDirAssets(),"hfz.png",_ic.getWidth(),_ic.getHeight()).getObject()));
// The icon is pushed to the right edge, while the name and version labels span the full width from
// the left.
_ic.setLeft((int) (_scroll.getWidth()-_ic.getWidth()));
_ic.setTop(Common.DipToCurrent((int) (5)));
 break;
case 1:
_name.setObject((android.widget.TextView)(_child.getObject()));
_name.setTypeface(mostCurrent._utils._gettypeface(_ba).getObject());
_name.setTop(Common.DipToCurrent((int) (5)));
_name.setLeft((int) (0));
_name.setWidth(_scroll.getWidth());
_name.setTextColor(mostCurrent._utils._getmenutextcolor(_ba));
_name.setHeight(mostCurrent._utils._getfontheightforlabel(_ba,_name));
 break;
case 2:
_ver.setObject((android.widget.TextView)(_child.getObject()));
_ver.setTypeface(mostCurrent._utils._gettypeface(_ba).getObject());
// The version label sits directly under the name label.
_ver.setTop((int) (_name.getTop()+_name.getHeight()));
_ver.setLeft((int) (0));
_ver.setWidth(_name.getWidth());
_ver.setHeight(mostCurrent._utils._getfontheightforlabel(_ba,_ver));
_ver.setTextColor(mostCurrent._utils._getprimarycolor(_ba));
// The version text is a fixed prefix, a space, and the version name from utils.
_ver.setText(BA.ObjectToCharSequence("\u0646\u06af\u0627\u0631\u0634"+" "+mostCurrent._utils._getappversionname(_ba)));
 break;
}
;
 }
}
;
_ibtn.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._generatemenuitemstatedrawablelist(_ba).getObject()));
// tall enough for both the version label and the icon
_ibtn.setHeight((int) (Common.Max(_ver.getTop()+_ver.getHeight(),_ic.getTop()+_ic.getHeight())+Common.DipToCurrent((int) (5))));
mostCurrent._utils._setonclicklistener(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_ibtn.getObject())),"menu_about_Click");
 break;
}
;
 }
}
;
// The scroll ends at the info block's bottom. With 96 px rows and 1dip dividers at density 1, the
// block starts at 4*96+4 = 388 px.
_scroll.setHeight((int) (_ibtn.getTop()+_ibtn.getHeight()));
_scroll.getPanel().setHeight(_scroll.getHeight());
_menu.setHeight((int) (_scroll.getHeight()+_paddings[(int) (1)]+_paddings[(int) (3)]));
// Pref and share are not recentered; the menu stays where _initcommon anchored it.
_show(_ba,_wrapper);
return "";
}
/**
 * No module-level globals are declared, so this just returns.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Anchored menu from menu_share with three share items separated by two dividers; all three items
 * fire the same menu_share_Click event name.
 */
public static String  _share(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _wrapper,int _top,int _left) throws Exception{
anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
anywheresoftware.b4a.objects.PanelWrapper _menu = null;
int[] _paddings = null;
int _i = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _child = null;
anywheresoftware.b4a.objects.ButtonWrapper _shareall = null;
anywheresoftware.b4a.objects.ButtonWrapper _shareghazal = null;
anywheresoftware.b4a.objects.ButtonWrapper _sharemean = null;
anywheresoftware.b4a.objects.PanelWrapper _hr1 = null;
anywheresoftware.b4a.objects.PanelWrapper _hr2 = null;
_scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_menu = new anywheresoftware.b4a.objects.PanelWrapper();
// Takes 45% of the screen width and is anchored like _pref, with its right edge 16dip right of
// _left.
_paddings = _initcommon(_ba,_wrapper,Common.PerXToCurrent((float) (45),_ba),_menu,_scroll,"menu_share",(int) (_left+Common.DipToCurrent((int) (16))),_top);
_wrapper.setTag((Object)("share"));
_shareall = new anywheresoftware.b4a.objects.ButtonWrapper();
_shareghazal = new anywheresoftware.b4a.objects.ButtonWrapper();
_sharemean = new anywheresoftware.b4a.objects.ButtonWrapper();
_hr1 = new anywheresoftware.b4a.objects.PanelWrapper();
_hr2 = new anywheresoftware.b4a.objects.PanelWrapper();
{
final int step5 = 1;
final int limit5 = (int) (_scroll.getPanel().getNumberOfViews()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5))  ) {
_child = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_child = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(_scroll.getPanel().GetView(_i));
switch (BA.switchObjectToInt(BA.ObjectToString(_child.getTag()),"sAll","hr1","sGhazal","hr2","sMean")) {
case 0:
_shareall.setObject((android.widget.Button)(_child.getObject()));
_shareall.setLeft((int) (0));
_shareall.setTop((int) (0));
_shareall.setWidth(_scroll.getWidth());
_shareall.setTypeface(mostCurrent._utils._gettypeface(_ba).getObject());
_shareall.setHeight(mostCurrent._utils._getfontheightforbutton(_ba,_shareall));
_shareall.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._generatemenuitemstatedrawablelist(_ba).getObject()));
_shareall.setTextColor(mostCurrent._utils._getmenutextcolor(_ba));
mostCurrent._utils._setonclicklistener(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_shareall.getObject())),"menu_share_Click");
 break;
case 1:
_hr1.setObject((android.view.ViewGroup)(_child.getObject()));
_hr1.setWidth(_scroll.getWidth());
_hr1.setTop((int) (_shareall.getTop()+_shareall.getHeight()));
_hr1.setColor(mostCurrent._utils._getmenudividercolor(_ba));
 break;
case 2:
_shareghazal.setObject((android.widget.Button)(_child.getObject()));
_shareghazal.setLeft((int) (0));
_shareghazal.setTop((int) (_hr1.getTop()+Common.DipToCurrent((int) (1))));
_shareghazal.setWidth(_scroll.getWidth());
_shareghazal.setTypeface(mostCurrent._utils._gettypeface(_ba).getObject());
// Rows two and three copy the first row's measured height.
_shareghazal.setHeight(_shareall.getHeight());
_shareghazal.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._generatemenuitemstatedrawablelist(_ba).getObject()));
_shareghazal.setTextColor(mostCurrent._utils._getmenutextcolor(_ba));
mostCurrent._utils._setonclicklistener(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_shareghazal.getObject())),"menu_share_Click");
 break;
case 3:
_hr2.setObject((android.view.ViewGroup)(_child.getObject()));
_hr2.setWidth(_scroll.getWidth());
_hr2.setTop((int) (_shareghazal.getTop()+_shareghazal.getHeight()));
_hr2.setColor(mostCurrent._utils._getmenudividercolor(_ba));
 break;
case 4:
_sharemean.setObject((android.widget.Button)(_child.getObject()));
_sharemean.setLeft((int) (0));
_sharemean.setTop((int) (_hr2.getTop()+Common.DipToCurrent((int) (1))));
_sharemean.setWidth(_scroll.getWidth());
_sharemean.setTypeface(mostCurrent._utils._gettypeface(_ba).getObject());
_sharemean.setHeight(_shareall.getHeight());
_sharemean.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._generatemenuitemstatedrawablelist(_ba).getObject()));
_sharemean.setTextColor(mostCurrent._utils._getmenutextcolor(_ba));
mostCurrent._utils._setonclicklistener(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_sharemean.getObject())),"menu_share_Click");
 break;
}
;
 }
}
;
// Example at density 1 with 96 px rows: sMean starts at 194, so the scroll is 290 px tall.
_scroll.setHeight((int) (_sharemean.getTop()+_sharemean.getHeight()));
_scroll.getPanel().setHeight(_scroll.getHeight());
_menu.setHeight((int) (_scroll.getHeight()+_paddings[(int) (1)]+_paddings[(int) (3)]));
_show(_ba,_wrapper);
return "";
}
/**
 * Makes the overlay panel visible and fades it in over 100 ms; every builder calls it last, once
 * the menu is sized.
 */
public static String  _show(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _wrapper) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _aw = null;
_wrapper.setVisible(Common.True);
_aw = new anywheresoftware.b4a.objects.AnimationWrapper();
_aw.InitializeAlpha(_ba,"",(float) (0),(float) (1));
_aw.setDuration((long) (100));
_aw.Stop((android.view.View)(_wrapper.getObject()));
_aw.Start((android.view.View)(_wrapper.getObject()));
return "";
}
/**
 * Lists each skin returned by theme._getexists as a stacked button, marks the active one, and adds
 * a store button under the list. Unlike the layout-based menus, it creates its buttons in code. It
 * caps the list at half the screen height and sizes the frame around both the list and the store
 * button.
 */
public static String  _themechooser(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _wrapper) throws Exception{
anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
anywheresoftware.b4a.objects.PanelWrapper _menu = null;
int _width = 0;
int[] _paddings = null;
anywheresoftware.b4a.objects.collections.List _files = null;
int _sfiles = 0;
anywheresoftware.b4a.objects.ButtonWrapper[] _btns = null;
int _i = 0;

anywheresoftware.b4a.objects.PanelWrapper[] _hr = null;
anywheresoftware.b4a.objects.ButtonWrapper _storebtn = null;
anywheresoftware.b4a.objects.PanelWrapper _storehr = null;
int _j = 0;
String _fname = "";
com.cyranix.hafez.skin _t = null;
anywheresoftware.b4a.objects.PanelWrapper _storeholder = null;
anywheresoftware.b4a.objects.ButtonWrapper _storebtn2 = null;
_scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_menu = new anywheresoftware.b4a.objects.PanelWrapper();
_wrapper.setTag((Object)("themechooser"));
_wrapper.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._generatedimmedbackground(_ba).getObject()));
_wrapper.RemoveAllViews();
_width = Common.PerXToCurrent((float) (70),_ba);
_menu.Initialize(_ba,"");
_wrapper.AddView((android.view.View)(_menu.getObject()),mostCurrent._main._gap,(int) (0),_width,Common.DipToCurrent((int) (200)));
_setmenuninepatch(_ba,_menu);
_paddings = mostCurrent._utils._get9patchpaddings(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_menu.getObject())));
_scroll.Initialize(_ba,Common.DipToCurrent((int) (200)));
_menu.AddView((android.view.View)(_scroll.getObject()),_paddings[(int) (0)],_paddings[(int) (1)],(int) (_menu.getWidth()-_paddings[(int) (0)]-_paddings[(int) (2)]),(int) (_menu.getHeight()-_paddings[(int) (3)]-_paddings[(int) (0)]));
mostCurrent._utils._disableoverscrollmode(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_scroll.getObject())));
// No layout is loaded; the scroll panel is filled with the buttons created below.
_scroll.setColor(mostCurrent._utils._getmenubgcolor(_ba));
// oversized until the content height is known
_scroll.getPanel().setHeight(Common.DipToCurrent((int) (500)));
_files = new anywheresoftware.b4a.objects.collections.List();
_files = mostCurrent._theme._getexists(_ba);
_sfiles = _files.getSize();
// One button and one divider per skin file, so both arrays match the file count.
_btns = new anywheresoftware.b4a.objects.ButtonWrapper[_sfiles];
{
int d1 = _btns.length;
for (int i1 = 0;i1 < d1;i1++) {
_btns[i1] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
_hr = new anywheresoftware.b4a.objects.PanelWrapper[_sfiles];
{
int d1 = _hr.length;
for (int i1 = 0;i1 < d1;i1++) {
_hr[i1] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
_storebtn = new anywheresoftware.b4a.objects.ButtonWrapper();
_storehr = new anywheresoftware.b4a.objects.PanelWrapper();
_i = (int) (0);
_j = (int) (0);
_fname = "";
final anywheresoftware.b4a.BA.IterableList group57 = _files;
final int groupLen57 = group57.getSize();
for (int index57 = 0;index57 < groupLen57 ;index57++){
_fname = BA.ObjectToString(group57.Get(index57));
_t = new com.cyranix.hafez.skin();
// Each file name is loaded into a skin object so its caption and name can be read.
_t._initialize(_ba.processBA == null ? _ba : _ba.processBA,_fname);
// All theme buttons share the menu_ThemeItem event; the skin name put in each tag is what tells
// them apart.
_btns[_j].Initialize(_ba,"menu_ThemeItem");
// Added at a throwaway 10dip height, then resized to the font height.
_scroll.getPanel().AddView((android.view.View)(_btns[_j].getObject()),(int) (0),(int) (0),_scroll.getWidth(),Common.DipToCurrent((int) (10)));
_btns[_j].setHeight(mostCurrent._utils._getfontheightforbutton(_ba,_btns[_j]));
// stack the items with a 1dip divider between them
_btns[_j].setTop((int) (_btns[_j].getHeight()*_j+Common.DipToCurrent((int) (1))*_j));
_btns[_j].setTypeface(mostCurrent._utils._gettypeface(_ba).getObject());
_btns[_j].setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._generatemenuitemstatedrawablelist(_ba).getObject()));
_btns[_j].setTextColor(mostCurrent._utils._getmenutextcolor(_ba));
_btns[_j].setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.CENTER_VERTICAL));
_btns[_j].setTextSize((float) (13));
// The caption shown is read from the skin, not from the file name.
_btns[_j].setText(BA.ObjectToCharSequence(_t._caption));
// mark the skin currently in use
if (mostCurrent._theme._current.equals(_t._name)) { 
// The check prefix and the primary color mark the active skin; the comparison with the current
// name is exact and case-sensitive.
_btns[_j].setText(BA.ObjectToCharSequence("\u2714\ufe0f "+BA.ObjectToString(_btns[_j].getText())));
_btns[_j].setTextColor(mostCurrent._utils._getprimarycolor(_ba));
 };
_btns[_j].setTag((Object)(_t._name));
_hr[_j].Initialize(_ba,"");
_scroll.getPanel().AddView((android.view.View)(_hr[_j].getObject()),(int) (0),(int) (0),_scroll.getWidth(),Common.DipToCurrent((int) (1)));
// The divider sits at the button's bottom. For example, 48 px buttons at density 1 put button 2 at
// 2*48+2 = 98, its divider at 146, and button 3 at 147.
_hr[_j].setTop((int) (_btns[_j].getTop()+_btns[_j].getHeight()));
_hr[_j].setColor(mostCurrent._utils._getmenudividercolor(_ba));
_i = (int) (_i+1);
_j = (int) (_j+1);
 }
;
// The panel height is the last button's bottom plus 1dip for its divider.
_scroll.getPanel().setHeight((int) (_btns[(int) (_j-1)].getTop()+_btns[(int) (_j-1)].getHeight()+Common.DipToCurrent((int) (1))));
// The visible list is capped at half the screen height. On a 1920 px screen, a 1200 px list shows
// in 960 px and scrolls, while a 600 px list shows whole.
_scroll.setHeight((int) (Common.Min(_scroll.getPanel().getHeight(),Common.PerYToCurrent((float) (50),_ba))));
_storeholder = new anywheresoftware.b4a.objects.PanelWrapper();
_storeholder.Initialize(_ba,"");
// The holder takes the last button's height as a starting size and is moved and resized below.
_menu.AddView((android.view.View)(_storeholder.getObject()),(int) (0),(int) (0),_menu.getWidth(),_btns[(int) (_j-1)].getHeight());
_storeholder.setColor(mostCurrent._utils._getmenubgcolor(_ba));
_storebtn2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_storebtn2.Initialize(_ba,"menu_Store");
// The store button spans the menu width less a gap on each side.
_menu.AddView((android.view.View)(_storebtn2.getObject()),mostCurrent._main._gap,(int) (0),(int) (_menu.getWidth()-mostCurrent._main._gap*2),_btns[(int) (_j-1)].getHeight());
// Placed half a gap below the list's bottom edge within the menu.
_storebtn2.setTop((int) (_scroll.getHeight()+_scroll.getTop()+mostCurrent._main._gap/(double)2));
_storebtn2.setBackground((android.graphics.drawable.Drawable)(mostCurrent._theme._currentskin._getgradientstatelist("color_primary","color_secondary","color_primary_pressed","color_secondary_pressed","TL_BR","falbtn_radius").getObject()));
_storebtn2.setTextColor(mostCurrent._theme._currentskin._getcolor("falbtn_textcolor"));
_storebtn2.setTypeface(mostCurrent._utils._gettypeface(_ba).getObject());
_storebtn2.setTextSize((float) (13));
_storebtn2.setText(BA.ObjectToCharSequence("\u062f\u0627\u0646\u0644\u0648\u062f \u062a\u0645\u200c\u0647\u0627\u06cc \u0628\u06cc\u0634\u062a\u0631..."));
// the holder fills the area behind the store button
_storeholder.setTop((int) (_scroll.getHeight()+_scroll.getTop()));
// With a 48 px button and gap 20 at density 1, the holder is 48+40-1 = 87 px tall, starting at the
// list's bottom.
_storeholder.setHeight((int) (_storebtn2.getHeight()+mostCurrent._main._gap*2-Common.DipToCurrent((int) (1))));
// The frame height ends half a gap below the store button and adds the vertical paddings.
_menu.setHeight((int) (_storebtn2.getTop()+_storebtn2.getHeight()+mostCurrent._main._gap/(double)2+_paddings[(int) (1)]+_paddings[(int) (3)]));
// Centered on the scroll's width and height, like the other centered dialogs.
_menu.setLeft((int) ((Common.PerXToCurrent((float) (100),_ba)-_scroll.getWidth())/(double)2));
_menu.setTop((int) ((Common.PerYToCurrent((float) (100),_ba)-_scroll.getHeight())/(double)2));
_show(_ba,_wrapper);
return "";
}
}

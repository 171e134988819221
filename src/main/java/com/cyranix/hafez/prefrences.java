/*
 * Runs a settings screen where the user picks a font size level on a five-point slider and a text
 * alignment from four buttons, and each choice is stored through the shared config module. The
 * Android lifecycle callbacks forward to a BA event runner that raises named subs such as
 * activity_create, activity_resume and the click and touch handlers. On creation the screen waits
 * until its root layout has a nonzero width, then builds the activity BA, runs globals and raises
 * create and resume. Each resume re-applies the theme, lays out both panels and then loads the
 * saved values. The snap thresholds computed during layout must exist before the saved font level
 * is applied. Static fields hold the current instance, the shared process BA and the slider state
 * across instances.
 */
package com.cyranix.hafez;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class prefrences extends Activity implements B4AActivity{
	/**
	 * Points to the instance that is currently in the foreground; onPause clears it, and deferred
	 * runnables check it so they do nothing for a stale or paused instance.
	 */
	public static prefrences mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout, so later polls stop; onCreate resets it
	 * for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process, and passed to that
	 * event as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that was paused without finishing, so the next onCreate can finish
     * it and keep only one instance alive.
     */
    public static WeakReference<Activity> previousOne;
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Five x thresholds in the touch handle's coordinates, filled by _initfontsizeui; entries 0 to
     * 3 split neighbouring snap points and entry 4 is the last point's centre.
     */
    public static int [] _fssnappoints = null;
/**
 * Last font level drawn on the slider; -1 means none, which forces the next touch to redraw.
 */
public static int _fslastsnapedpoint = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _backbtn = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scact = null;
public anywheresoftware.b4a.objects.PanelWrapper _fontsizepanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _fsc0 = null;
public anywheresoftware.b4a.objects.PanelWrapper _fsc1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _fsc2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _fsc3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _fsc4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _fssnapbar = null;
public anywheresoftware.b4a.objects.PanelWrapper _fssnapbarbg = null;
public anywheresoftware.b4a.objects.LabelWrapper _fstitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _fssnapbarhandle = null;
public anywheresoftware.b4a.objects.LabelWrapper _fsindic = null;
public anywheresoftware.b4a.objects.ButtonWrapper _alb0 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _alb1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _alb2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _alb3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _alindic = null;
public anywheresoftware.b4a.objects.PanelWrapper _alpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _altitle = null;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The process BA is created only once per process and kept in a static field; later
        // instances reuse it and instead finish any older instance left paused.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.cyranix.hafez", "com.cyranix.hafez.prefrences");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (prefrences).");
                p.finish();
            }
        }
        // Keeps the process marked as paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Clears the old activity BA link so nothing reaches views of a former instance before the
        // new one exists.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // the activity is created once the layout has a size
        WaitForLayout wl = new WaitForLayout();
        // Layout polling is scheduled here only when startFromActivity returns true, passing the
        // same WaitForLayout runnable to it.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
            BA.handler.postDelayed(wl, 5);
    }

/**
 * Polls every 5 ms until the root layout has a width, then fixes the layout params to the measured
 * size and runs afterFirstLayout exactly once for the current instance.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
	
		// A zero width means Android has not measured the view yet, so the check is posted again
		// instead of building views against an empty size.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
		}
		else {
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
private void afterFirstLayout() {
    // Another instance may have become current while polling, so only the current one builds its
    // BA.
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "com.cyranix.hafez", "com.cyranix.hafez.prefrences");
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // Resets view ids so the new layout numbers its views from zero.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.cyranix.hafez.prefrences", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Process globals come first, then this screen's globals, which create the view wrappers that
    // activity_create's layout load fills in.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (prefrences) Create, isFirst = " + isFirst + " **");
       processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// activity_create may have started or finished another screen, so resume is raised only if
	// this instance is still current.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
     BA.LogInfo("** Activity (prefrences) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // The options menu is rebuilt by reflection on API level 11 and up, so menu items added during
    // create are shown.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[])null);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
@Override
public void addMenuItem(B4AMenuItem item) {
	// The list is created lazily, so a screen with no menu items leaves it null and
	// onCreateOptionsMenu returns false.
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
	try {
        // The action bar home button is enabled only when a handler for
        // activity_actionbarhomeclick exists, through reflection so that older APIs without
        // ActionBar just log the exception.
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
        	    getClass().getMethod("getActionBar").invoke(this), true);
        }
    } catch (Exception e) {
		e.printStackTrace();
	}
// A hook that returns true takes over the menu entirely and the items below are not added.
if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
    return true;
if (menuItems == null)
	return false;
for (B4AMenuItem bmi : menuItems) {
    android.view.MenuItem mi = menu.add(bmi.title);
    if (bmi.drawable != null)
        mi.setIcon(bmi.drawable);
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
            if (bmi.addToBar) {
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    // Each item raises its lower-cased event name with "_click" appended, for example an event
    // name "Save" raises save_click.
    mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
}
return true;	
}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this one item id is routed to activity_actionbarhomeclick; every other item goes to the
    // default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
    public static Class<?> getObject() {
		return prefrences.class;
	}
	/**
	 * Cached on the first key event so the sub lookup is not repeated; null means not checked yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API level 18 and up the back key is consumed at once and the keypress event runs
			// later on the handler, so the handler's result cannot let the key fall through to the
			// default.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code, either right away through runDirectly or later
	 * through run with the code stored in kc.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the handler consumed the key; a false result for the
			// back key finishes the screen, and false for any other key returns false so the
			// default handler can act.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// As with keypress, a null or true result consumes the key-up and false passes it to
			// the default.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override 
	public void onNewIntent(android.content.Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so later reads of getIntent see it rather than the one that
		// created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has built the activity wrapper raises no
        // event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (prefrences) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing the current instance makes any pending ResumeMessage or layout poll for it
        // return without acting.
        mostCurrent = null;

        // A paused instance that is not finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During first creation activityBA is still null, and afterFirstLayout raises resume
        // itself, so resume is posted only for instances already built.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Deferred resume that holds its activity weakly and raises activity_resume only if that
     * activity is still the current one when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (prefrences) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        // Only the request and result codes reach the hook; the intent goes to
        // processBA.onActivityResult alone.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission, with a grant result of 0
        // passed as true and any other value as false.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

    public static void initializeProcessGlobals() {
        try {
            // Runs the process globals of the app's main class through reflection by package name;
            // any failure is rethrown unchecked and stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
// Config is set up before the layout loads, so the later resume code can read the saved font level
// and alignment.
mostCurrent._config._init(mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("scrollLayout",mostCurrent.activityBA);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Only when the user closes this screen is the main screen started; a pause from switching apps
// starts nothing.
if (_userclosed) { 
anywheresoftware.b4a.keywords.Common.StartActivity(prefrences.processBA,(Object)(mostCurrent._main.getObject()));
 };
return "";
}
public static String  _activity_resume() throws Exception{
// The order matters: _initui computes the snap thresholds that _setprefs indexes, so loading the
// saved values before the layout would read unset zeros.
_applytheme();
_initui();
_setprefs();
return "";
}
/**
 * Each of the four alignment buttons passes its own index, 0 to 3, to _alset.
 */
public static String  _alb0_click() throws Exception{
_alset((int) (0));
return "";
}
public static String  _alb1_click() throws Exception{
_alset((int) (1));
return "";
}
public static String  _alb2_click() throws Exception{
_alset((int) (2));
return "";
}
public static String  _alb3_click() throws Exception{
_alset((int) (3));
return "";
}
/**
 * Marks alignment _al as chosen: that button is disabled and gets the selected text colour, the
 * other three are enabled with the normal colour, and then the indicator label and the stored
 * alignment are updated.
 */
public static String  _alset(int _al) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper[] _btns = null;
int _i = 0;
_btns = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (4)];
{
int d0 = _btns.length;
for (int i0 = 0;i0 < d0;i0++) {
_btns[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
// The new wrappers created in the loop above are replaced by the screen's own buttons, so the loop
// below acts on the visible views.
_btns[(int) (0)] = mostCurrent._alb0;
_btns[(int) (1)] = mostCurrent._alb1;
_btns[(int) (2)] = mostCurrent._alb2;
_btns[(int) (3)] = mostCurrent._alb3;
{
final int step1 = 1;
final int limit1 = (int) (3);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
if (_al==_i) { 
_btns[_i].setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btns[_i].setTextColor(mostCurrent._utils._getletterselectortextcoloron(mostCurrent.activityBA));
 }else {
_btns[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btns[_i].setTextColor(mostCurrent._utils._getletterselectortextcolor(mostCurrent.activityBA));
 };
 }
};
mostCurrent._alindic.setText(BA.ObjectToCharSequence(mostCurrent._config._getalignname(mostCurrent.activityBA,_al)));
mostCurrent._config._setalign(mostCurrent.activityBA,_al);
return "";
}
public static String  _applytheme() throws Exception{
com.cyranix.hafez.skin _currentskin = null;
// The skin gives the back button's pressed and enabled colour states and text colour, while
// background and title colours come from utils.
_currentskin = mostCurrent._theme._getcurrentskin(mostCurrent.activityBA, false);
mostCurrent._activity.setColor(mostCurrent._utils._getbgcolor(mostCurrent.activityBA));
mostCurrent._title.setTextColor(mostCurrent._utils._gettitlecolor(mostCurrent.activityBA));
mostCurrent._backbtn.setBackground(_currentskin._getcolorstatelist("backbtn_enabled","backbtn_pressed","backbtn_radius").getObject());
mostCurrent._backbtn.setTextColor(_currentskin._getcolor("backbtn_textcolor"));
return "";
}
public static String  _backbtn_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Maps a touch x, relative to the handle panel, to font level 0 to 4 by strict comparison with the
 * thresholds. With thresholds 70, 170, 270 and 370, x=150 gives level 1 and x=70 gives level 0.
 * Only a change of level redraws the slider, stores the level and resizes the indicator text.
 */
public static String  _fssnapbarhandle_touch(int _action,float _x,float _y) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper[] _allc = null;
int _nsp = 0;
// map the touch position to a font size level
if ((int) _x>_fssnappoints[(int) (3)]) { 
_nsp = (int) (4);
 }else if((int) _x>_fssnappoints[(int) (2)]) { 
_nsp = (int) (3);
 }else if((int) _x>_fssnappoints[(int) (1)]) { 
_nsp = (int) (2);
 }else if((int) _x>_fssnappoints[(int) (0)]) { 
_nsp = (int) (1);
 }else {
_nsp = (int) (0);
 };
// Moving within one level returns early, so config is written only when the level changes.
if (_fslastsnapedpoint!=_nsp) { 
_fslastsnapedpoint = _nsp;
_allc = new anywheresoftware.b4a.objects.PanelWrapper[(int) (5)];
{
int d0 = _allc.length;
for (int i0 = 0;i0 < d0;i0++) {
_allc[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
_allc[(int) (0)] = mostCurrent._fsc0;
_allc[(int) (1)] = mostCurrent._fsc1;
_allc[(int) (2)] = mostCurrent._fsc2;
_allc[(int) (3)] = mostCurrent._fsc3;
_allc[(int) (4)] = mostCurrent._fsc4;
{
final int step15 = 1;
final int limit15 = (int) (4);
for (_i = (int) (0) ; (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15)) ) {
// Points after the chosen level are disabled, while points up to it are enabled and have their
// visibility toggled off and on.
if (_i>_nsp) { 
_allc[_i].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
_allc[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
_allc[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
_allc[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
// The filled bar runs from the first point's centre to the right edge of the chosen point. With
// fsc0 left 16 and width 20 and fsc2 left 216, level 2 gives 216+20-16-10 = 210 px.
mostCurrent._fssnapbar.setWidth((int) (_allc[_nsp].getLeft()+_allc[_nsp].getWidth()-mostCurrent._fsc0.getLeft()-mostCurrent._fsc0.getWidth()/(double)2));
mostCurrent._fsindic.setText(BA.ObjectToCharSequence(mostCurrent._config._getfontsizelevelname(mostCurrent.activityBA,_nsp)));
mostCurrent._config._setfontsizelevel(mostCurrent.activityBA,_nsp);
// The indicator is drawn at the newly stored font size, so it previews the chosen level.
mostCurrent._fsindic.setTextSize((float) (mostCurrent._config._getfontsize(mostCurrent.activityBA)));
 };
return "";
}
public static String  _globals() throws Exception{
mostCurrent._backbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scact = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_fssnappoints = new int[(int) (5)];
;
// Starting at -1 ensures the first call to the touch handler always draws, even for level 0.
_fslastsnapedpoint = (int) (-1);
mostCurrent._fontsizepanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._fsc0 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._fsc1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._fsc2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._fsc3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._fsc4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._fssnapbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._fssnapbarbg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._fstitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._fssnapbarhandle = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._fsindic = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._alb0 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._alb1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._alb2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._alb3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._alindic = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._alpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._altitle = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Places the alignment panel below the font size panel and centres the four buttons across it,
 * then sizes the panel to end half a gap below the indicator label. It reads the font panel's top
 * and height, so it must run after _initfontsizeui.
 */
public static String  _initalignui() throws Exception{
int _gap = 0;
int _bsize = 0;
int _totalsize = 0;
int _startleft = 0;
mostCurrent._alpanel.setLeft(mostCurrent._main._gap);
mostCurrent._alpanel.setTop(mostCurrent._fontsizepanel.getTop()+mostCurrent._fontsizepanel.getHeight()+mostCurrent._main._gap);
mostCurrent._alpanel.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._main._gap*2));
mostCurrent._alpanel.setColor(mostCurrent._utils._getbgprimarycolor(mostCurrent.activityBA));
mostCurrent._altitle.setTop((int) (mostCurrent._main._gap/(double)2));
mostCurrent._altitle.setWidth((int) (mostCurrent._fontsizepanel.getWidth()-mostCurrent._main._gap*2));
mostCurrent._altitle.setLeft(mostCurrent._main._gap);
mostCurrent._altitle.setTypeface(mostCurrent._utils._gettypeface(mostCurrent.activityBA).getObject());
mostCurrent._altitle.setHeight((int) (mostCurrent._utils._getfontheightforlabel(mostCurrent.activityBA,mostCurrent._altitle)));
mostCurrent._altitle.setTextColor(mostCurrent._utils._gettitlecolor(mostCurrent.activityBA));
mostCurrent._alb0.setTop((int) (mostCurrent._altitle.getTop()+mostCurrent._altitle.getHeight()+mostCurrent._main._gap));
mostCurrent._alb1.setTop(mostCurrent._alb0.getTop());
mostCurrent._alb2.setTop(mostCurrent._alb0.getTop());
mostCurrent._alb3.setTop(mostCurrent._alb0.getTop());
// the four buttons are centered in the panel, separated by _gap
_gap = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12));
_bsize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16*8));
// Worked case at density 1: gap 12 and button size 128 give a total of 3*12+128 = 164, so a 400 px
// wide panel starts the first button at (400-164)/2 = 118 px.
_totalsize = (int) (3*_gap+_bsize);
_startleft = (int) ((mostCurrent._alpanel.getWidth()-_totalsize)/(double)2);
mostCurrent._alb0.setLeft(_startleft);
// Each following button starts one _gap after the right edge of the one before, so the result
// depends on widths set by the loaded layout.
mostCurrent._alb1.setLeft((int) (mostCurrent._alb0.getLeft()+mostCurrent._alb0.getWidth()+_gap));
mostCurrent._alb2.setLeft((int) (mostCurrent._alb1.getLeft()+mostCurrent._alb1.getWidth()+_gap));
mostCurrent._alb3.setLeft((int) (mostCurrent._alb2.getLeft()+mostCurrent._alb2.getWidth()+_gap));
mostCurrent._alb0.setBackground(mostCurrent._utils._generateletterbuttondrawable(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64/(double)2))).getObject());
mostCurrent._alb0.setTextColor(mostCurrent._utils._getletterselectortextcolor(mostCurrent.activityBA));
mostCurrent._alb1.setBackground(mostCurrent._utils._generateletterbuttondrawable(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64/(double)2))).getObject());
mostCurrent._alb1.setTextColor(mostCurrent._utils._getletterselectortextcolor(mostCurrent.activityBA));
mostCurrent._alb2.setBackground(mostCurrent._utils._generateletterbuttondrawable(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64/(double)2))).getObject());
mostCurrent._alb2.setTextColor(mostCurrent._utils._getletterselectortextcolor(mostCurrent.activityBA));
mostCurrent._alb3.setBackground(mostCurrent._utils._generateletterbuttondrawable(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64/(double)2))).getObject());
mostCurrent._alb3.setTextColor(mostCurrent._utils._getletterselectortextcolor(mostCurrent.activityBA));
mostCurrent._alindic.setLeft((int) (0));
mostCurrent._alindic.setTop((int) (mostCurrent._alb0.getTop()+mostCurrent._alb0.getHeight()+mostCurrent._main._gap/(double)2));
mostCurrent._alindic.setTypeface(mostCurrent._utils._gettypeface(mostCurrent.activityBA).getObject());
mostCurrent._alindic.setHeight((int) (mostCurrent._utils._getfontheightforlabel(mostCurrent.activityBA,mostCurrent._alindic)));
mostCurrent._alindic.setWidth(mostCurrent._alpanel.getWidth());
mostCurrent._alindic.setTextColor(mostCurrent._utils._getprimarycolor(mostCurrent.activityBA));
// The panel's height ends half a gap below the indicator, so it grows with the label's font
// height.
mostCurrent._alpanel.setHeight((int) (mostCurrent._alindic.getTop()+mostCurrent._alindic.getHeight()+mostCurrent._main._gap/(double)2));
return "";
}
/**
 * Lays out the five snap points evenly across the font size panel, the track behind them, the fill
 * bar and a touch handle that covers all of them, then computes the thresholds the touch handler
 * compares against. The panel's height is set last from the indicator's position.
 */
public static String  _initfontsizeui() throws Exception{
int _lft0 = 0;
int _snapw = 0;
int _spcsize = 0;
anywheresoftware.b4a.objects.PanelWrapper _fssnapbarhandlefirst = null;
mostCurrent._fontsizepanel.setLeft(mostCurrent._main._gap);
mostCurrent._fontsizepanel.setTop((int) (0));
mostCurrent._fontsizepanel.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._main._gap*2));
mostCurrent._fontsizepanel.setColor(mostCurrent._utils._getbgprimarycolor(mostCurrent.activityBA));
mostCurrent._fstitle.setTop((int) (mostCurrent._main._gap/(double)2));
mostCurrent._fstitle.setWidth((int) (mostCurrent._fontsizepanel.getWidth()-mostCurrent._main._gap*2));
mostCurrent._fstitle.setLeft(mostCurrent._main._gap);
mostCurrent._fstitle.setTypeface(mostCurrent._utils._gettypeface(mostCurrent.activityBA).getObject());
mostCurrent._fstitle.setHeight((int) (mostCurrent._utils._getfontheightforlabel(mostCurrent.activityBA,mostCurrent._fstitle)));
mostCurrent._fstitle.setTextColor(mostCurrent._utils._gettitlecolor(mostCurrent.activityBA));
mostCurrent._fsc0.setTop((int) (mostCurrent._fstitle.getTop()+mostCurrent._fstitle.getHeight()+mostCurrent._main._gap));
mostCurrent._fsc1.setTop(mostCurrent._fsc0.getTop());
mostCurrent._fsc2.setTop(mostCurrent._fsc0.getTop());
mostCurrent._fsc3.setTop(mostCurrent._fsc0.getTop());
mostCurrent._fsc4.setTop(mostCurrent._fsc0.getTop());
mostCurrent._fsc0.setBackground(mostCurrent._utils._generatesnappoingbg(mostCurrent.activityBA).getObject());
mostCurrent._fsc1.setBackground(mostCurrent._utils._generatesnappoingbg(mostCurrent.activityBA).getObject());
mostCurrent._fsc2.setBackground(mostCurrent._utils._generatesnappoingbg(mostCurrent.activityBA).getObject());
mostCurrent._fsc3.setBackground(mostCurrent._utils._generatesnappoingbg(mostCurrent.activityBA).getObject());
mostCurrent._fsc4.setBackground(mostCurrent._utils._generatesnappoingbg(mostCurrent.activityBA).getObject());
mostCurrent._fsc0.setLeft(mostCurrent._main._gap);
// The last point is placed so that its right margin equals the first point's left margin, and the
// three middle points are spaced evenly between the two.
mostCurrent._fsc4.setLeft((int) (mostCurrent._fontsizepanel.getWidth()-mostCurrent._fsc0.getLeft()-mostCurrent._fsc4.getWidth()));
_lft0 = (int) (mostCurrent._fsc0.getLeft());
_snapw = (int) (mostCurrent._fsc0.getWidth()/(double)2);
// Worked case: fsc0 left 16 and fsc4 left 416 give a spacing of 100, so the middle points sit at
// 116, 216 and 316.
_spcsize = (int) ((mostCurrent._fsc4.getLeft()-mostCurrent._fsc0.getLeft())/(double)4);
mostCurrent._fsc1.setLeft((int) (_lft0+_spcsize));
mostCurrent._fsc2.setLeft((int) (_lft0+2*_spcsize));
mostCurrent._fsc3.setLeft((int) (_lft0+3*_spcsize));
mostCurrent._fssnapbarbg.setWidth((int) (mostCurrent._fsc4.getLeft()-mostCurrent._fsc0.getLeft()-_snapw));
mostCurrent._fssnapbarbg.setLeft((int) (mostCurrent._fsc0.getLeft()+_snapw));
mostCurrent._fssnapbarbg.setTop((int) (mostCurrent._fsc0.getTop()+_snapw));
mostCurrent._fssnapbarbg.setColor(mostCurrent._utils._getbgdarkcolor(mostCurrent.activityBA));
mostCurrent._fssnapbar.setLeft(mostCurrent._fssnapbarbg.getLeft());
mostCurrent._fssnapbar.setTop(mostCurrent._fssnapbarbg.getTop());
// The fill starts empty; _setprefs then sets it for the saved level.
mostCurrent._fssnapbar.setWidth((int) (0));
mostCurrent._fssnapbar.setColor(mostCurrent._utils._getprimarycolor(mostCurrent.activityBA));
_fssnapbarhandlefirst = new anywheresoftware.b4a.objects.PanelWrapper();
// The handle starts half a point width left of the first point, so touch x is measured from there,
// and it is twice a point's height tall.
mostCurrent._fssnapbarhandle.setLeft((int) (mostCurrent._fsc0.getLeft()-_snapw));
mostCurrent._fssnapbarhandle.setTop((int) (mostCurrent._fsc0.getTop()-_snapw));
mostCurrent._fssnapbarhandle.setWidth((int) (mostCurrent._fsc4.getLeft()+mostCurrent._fsc4.getWidth()-mostCurrent._fssnapbarhandle.getLeft()+_snapw));
mostCurrent._fssnapbarhandle.setHeight((int) (mostCurrent._fsc0.getHeight()*2));
// touch thresholds between neighbouring snap points
_fssnappoints[(int) (0)] = (int) (_snapw+(mostCurrent._fsc1.getLeft()-mostCurrent._fsc0.getLeft()+mostCurrent._fsc0.getWidth())/(double)2);
_fssnappoints[(int) (1)] = (int) (mostCurrent._fsc1.getLeft()-_lft0+_snapw+(mostCurrent._fsc2.getLeft()-mostCurrent._fsc1.getLeft()+mostCurrent._fsc1.getWidth())/(double)2);
_fssnappoints[(int) (2)] = (int) (mostCurrent._fsc2.getLeft()-_lft0+_snapw+(mostCurrent._fsc3.getLeft()-mostCurrent._fsc2.getLeft()+mostCurrent._fsc2.getWidth())/(double)2);
_fssnappoints[(int) (3)] = (int) (mostCurrent._fsc3.getLeft()-_lft0+_snapw+(mostCurrent._fsc4.getLeft()-mostCurrent._fsc3.getLeft()+mostCurrent._fsc3.getWidth())/(double)2);
// Unlike the others, this entry is not shifted by _lft0; _setprefs passes it as x when the saved
// level is 4.
_fssnappoints[(int) (4)] = (int) (mostCurrent._fsc4.getLeft()+_snapw);
mostCurrent._fsindic.setLeft((int) (0));
mostCurrent._fsindic.setWidth(mostCurrent._fontsizepanel.getWidth());
mostCurrent._fsindic.setTypeface(mostCurrent._utils._gettypeface(mostCurrent.activityBA).getObject());
mostCurrent._fsindic.setHeight((int) (mostCurrent._utils._getfontheightforlabel(mostCurrent.activityBA,mostCurrent._fsindic)));
mostCurrent._fsindic.setTop((int) (mostCurrent._fssnapbarhandle.getTop()+mostCurrent._fssnapbarhandle.getHeight()+mostCurrent._main._gap/(double)2));
mostCurrent._fsindic.setTextColor(mostCurrent._utils._getprimarycolor(mostCurrent.activityBA));
mostCurrent._fontsizepanel.setHeight((int) (mostCurrent._fsindic.getTop()+mostCurrent._fsindic.getHeight()+mostCurrent._main._gap/(double)2));
return "";
}
/**
 * Sizes the title row and back button, fits the scroll view below them down to the screen bottom,
 * loads the preferences layout into it once, and lays out both panels. The scroll content is then
 * made tall enough to end one gap below the alignment panel.
 */
public static String  _initui() throws Exception{
mostCurrent._title.setTypeface(mostCurrent._utils._gettypeface(mostCurrent.activityBA).getObject());
mostCurrent._title.setHeight((int) (mostCurrent._utils._getfontheightforlabel(mostCurrent.activityBA,mostCurrent._title)));
mostCurrent._backbtn.setHeight(mostCurrent._title.getHeight());
mostCurrent._backbtn.setWidth(mostCurrent._backbtn.getHeight());
mostCurrent._backbtn.setLeft(mostCurrent._main._gap);
mostCurrent._backbtn.setTop((int) ((mostCurrent._title.getHeight()-mostCurrent._backbtn.getHeight())/(double)2+mostCurrent._main._gap));
mostCurrent._scact.setTop((int) (mostCurrent._title.getTop()+mostCurrent._title.getHeight()+mostCurrent._main._gap));
mostCurrent._scact.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._scact.getTop()));
// The preferences layout is loaded only while the scroll panel is empty, because this runs on
// every resume and a second load would add the views again.
if (mostCurrent._scact.getPanel().getNumberOfViews()==0) { mostCurrent._scact.getPanel().LoadLayout("Prefrences",mostCurrent.activityBA); };
mostCurrent._scact.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._title.setTop(mostCurrent._main._gap);
mostCurrent._title.setLeft((int) (mostCurrent._backbtn.getLeft()+mostCurrent._backbtn.getWidth()));
mostCurrent._title.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._title.getLeft()*2));
// The font panel must be laid out first, since the alignment panel's top is computed from its top
// and height.
_initfontsizeui();
_initalignui();
mostCurrent._scact.getPanel().setHeight((int) (mostCurrent._alpanel.getTop()+mostCurrent._alpanel.getHeight()+mostCurrent._main._gap));
mostCurrent._scact.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Applies the saved font level and alignment to the controls. The font level goes through the
 * touch handler by passing that level's threshold as x; the strict comparison maps threshold k
 * back to level k, for example level 2 sends x=270, which is above 170 but not above 270.
 */
public static String  _setprefs() throws Exception{
// Reset so the touch handler redraws even when the saved level equals the one last shown.
_fslastsnapedpoint = (int) (-1);
_fssnapbarhandle_touch((int) (1),(float) (_fssnappoints[mostCurrent._config._getfontsizelevel(mostCurrent.activityBA)]),(float) (0));
_alset(mostCurrent._config._getalign(mostCurrent.activityBA));
return "";
}
}

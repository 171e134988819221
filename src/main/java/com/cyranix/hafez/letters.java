/*
 * Shows a screen that lists ghazals grouped under letter headers, with a letter-chooser overlay
 * that filters the list. The Android lifecycle methods forward into a BA event bridge. onCreate
 * builds or reuses the process-wide processBA, then WaitForLayout polls until the root layout has
 * a size. afterFirstLayout then raises globals, activity_create and activity_resume, which reach
 * the underscore-prefixed static subs below. Those subs share static state through mostCurrent,
 * _currentletter, _ghazallist and _lettermap. The list view pulls its rows through the
 * layout-creator and content-filler callbacks, which read that state, so _filllistbyletter must
 * fill it before rows can show. On pause the list and screen state are saved, and activity_create
 * restores them.
 */
package com.cyranix.hafez;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Implements B4AActivity so the BA runtime can add menu items through addMenuItem and drive this
 * activity through its hooks.
 */
public class letters extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. onCreate and onResume set it and onPause clears it. Every
	 * static sub acts on whatever it points to, and the posted runnables compare against it to
	 * drop work meant for a replaced instance.
	 */
	public static letters mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a nonzero width, and reset to false by each
	 * onCreate so a new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; it reaches that
	 * sub as its firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built by the first onCreate and reused by later instances; its
	 * sharedProcessBA holds a weak reference to the current activity BA.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * Because this is false, onCreate requests a window with no title bar.
	 */
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. A later onCreate finishes
     * it so that only one instance stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// On the first creation in the process, builds processBA on the application context, loads
		// the subs of this class, and sets the device scale for BALayout once.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.cyranix.hafez", "com.cyranix.hafez.letters");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {                
                BA.LogInfo("Killing previous instance (letters).");
                p.finish();
			}
		}
        // Stays marked as paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to run before setContentView, which is why it comes before the layout
		// is installed.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
		// Drops the shared activity BA reference until afterFirstLayout builds a new one for this
		// instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout created below polls this new layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms post happens only when startFromActivity returns true; otherwise the runnable
        // is only handed to that helper and this method does not post it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms until the root layout reports a width, pins the layout params to
	 * the measured size, then runs afterFirstLayout exactly once per onCreate.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if the first layout has already been handled or no instance is current, for
			// example after a pause that came in between.
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params so the root layout keeps
			// that explicit pixel size from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA and the activity wrapper, runs the globals and activity_create,
	 * then marks the activity running and raises activity_resume. It does nothing if another
	 * instance has become current since the posting.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.cyranix.hafez", "com.cyranix.hafez.letters");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter before this activity creates its views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, raises SHELL only on the first creation and CREATE with all the runtime
        // objects, then rebinds the wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true,"CREATE", true, "com.cyranix.hafez.letters", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first and activity globals second. _globals assigns fresh view
        // wrappers to the fields before activity_create loads the layout.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (letters) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// From here on, later creations in this process pass firsttime = false.
		isFirst = false;
		// Rechecks because mostCurrent can change while activity_create runs; activity_resume is
		// raised only for the instance that is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (letters) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, calls invalidateOptionsMenu by reflection; any failure is printed
        // and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Lazily creates the list. Items are only stored here and turned into real menu entries by
	 * onCreateOptionsMenu, and the same item added twice appears twice.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            
            // When a home-click sub exists, enables the action bar home button by reflection;
            // failures such as a missing action bar are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over the menu completely, and the stored items are
		// skipped.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// With no stored items, returning false tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // Items flagged addToBar request setShowAsAction(1) by reflection, only on API 11 and
            // above.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A click raises the item's event name in lower case with _click appended, so "Share"
			// raises share_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
    @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // An item with this id raises activity_actionbarhomeclick and is consumed; any other id
        // gets the default handling.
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
    public void onWindowFocusChanged(boolean hasFocus)  {
       super.onWindowFocusChanged(hasFocus);
       // activity_windowfocuschanged is raised only when that sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The menu item's title is passed along as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return letters.class;
	}
	/**
	 * Caches whether the keypress and keyup subs exist. null means they have not been checked yet;
	 * the first key event fills them in.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook that returns true consumes the key before any sub is asked.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and above, back is handled asynchronously. The posted runnable asks the
            // sub later and returns true now, so Android's default back action never runs here;
            // the runnable finishes the activity itself if the sub declines.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
			}
			else {
				// Other keys ask the sub synchronously, and only a consumed key skips the default
				// handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Asks activity_keypress about one key code, either directly or when posted as a Runnable with
	 * kc set.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. False on back finishes the activity; for
			// example, _activity_keypress returns false for back when the letter panel is hidden,
			// so the screen closes. False on any other key lets Android handle it.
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
		// Same pattern as onKeyDown but with no back special case: a hook, then activity_keyup,
		// whose null or true result consumes the key.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	public void onPause() {
		super.onPause();
        // Does nothing if creation never finished, so _activity is unset, or if a newer instance
        // is current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is isFinishing(): true when the activity is finishing, and false for a pause
        // that may come back.
        BA.LogInfo("** Activity (letters) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runnables return
        // without acting.
        mostCurrent = null;
        // Only an instance that may resume is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears previousOne whichever instance is being destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // While activityBA is still null, afterFirstLayout raises the resume event instead, so it
        // is not posted twice.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later on the handler. It holds the activity weakly and skips the work
     * if that activity is no longer the current one when the runnable runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            letters mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (letters) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Passes the result to processBA first; the hook receives only the two codes, not the data
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", which runs _globals to reset the per-activity fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, pairing each name with whether its
        // result equals PERMISSION_GRANTED (0). The loop takes its length from permissions, so the
        // result array must be at least as long.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls initializeProcessGlobals on the package's main class by reflection. Any
            // failure is rethrown as a RuntimeException, so creation cannot continue without it.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * The selected filter. An empty string means unset, "همه" turns into an empty query in
 * _filllistbyletter, and choosing "الف" stores "ا".
 */
public static String _currentletter = "";
/**
 * True while the letter panel is showing. The back key reads it to close the panel, and _initui
 * reads it to show the panel again after a resume.
 */
public static boolean _inletterlist = false;
/**
 * Ghazals returned by the database for the current filter. Each Ghazal row's item id is its
 * position in this list.
 */
public static anywheresoftware.b4a.objects.collections.List _ghazallist = null;
/**
 * Maps each header row's item id to the text shown on that header.
 */
public static anywheresoftware.b4a.objects.collections.Map _lettermap = null;
/**
 * First header id, set to 10000 in _globals. Header ids count up from here while Ghazal ids count
 * up from 0, so the two stay apart while there are fewer than 10000 ghazals.
 */
public static long _letteridoffset = 0L;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _backbtn = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public anywheresoftware.b4a.objects.PanelWrapper _letterpanel = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sclt = null;
public anywheresoftware.b4a.objects.LabelWrapper _ltg = null;
public anywheresoftware.b4a.objects.ButtonWrapper _letterchooserbtn = null;
/**
 * Created in code by _createulv and placed by _inituiletters.
 */
public flm.b4a.ultimatelistview.UltimateListViewWrapper _ulv = null;
/**
 * Used only as the reference label for measuring font heights in _createulv.
 */
public anywheresoftware.b4a.objects.LabelWrapper _jfm = null;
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
 * Falls back to the "همه" filter on the first creation or when no letter is set. It loads the
 * config, skin and layout, builds the list view, then tries to restore the saved screen state.
 * Only when that returns false and a saved "ULV" setting exists is the list state itself restored.
 * _createulv must run before _restoreulv, because the restore loads into _ulv.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
boolean _state = false;
if (_firsttime || _currentletter.equals("")) { 
_currentletter = "همه";
 };
mostCurrent._config._init(mostCurrent.activityBA);
mostCurrent._theme._getcurrentskin(mostCurrent.activityBA,false);
mostCurrent._activity.LoadLayout("letters",mostCurrent.activityBA);
_createulv();
_state = mostCurrent._statemanager._restorestate(mostCurrent.activityBA,mostCurrent._activity,"Letters",(int) (60));
if (!_state) { 
if (mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"ULV").equals("") == false) { 
_restoreulv("ULV",false);
 };
 };
return "";
}
/**
 * While the letter panel is open, back closes the panel and is consumed. Otherwise false is
 * returned, so the bridge finishes the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (_inletterlist) { 
_hideletters();
if (true) return true;
 }else {
if (true) return false;
 };
 }else {
if (true) return false;
 };
return false;
}
/**
 * A user close resets the saved screen state. Otherwise it marks "ULV" so the next activity_create
 * sees a nonempty setting, and saves the screen. In both cases the list state is saved under "ULV"
 * and the settings are written.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
mostCurrent._statemanager._resetstate(mostCurrent.activityBA,"Letters");
 }else {
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"ULV","StateSaved");
mostCurrent._statemanager._savestate(mostCurrent.activityBA,mostCurrent._activity,"Letters");
 };
mostCurrent._ulv.SaveState(mostCurrent.activityBA,"ULV");
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
return "";
}
/**
 * Runs after every create and every return, so colours and positions are applied again each time.
 */
public static String  _activity_resume() throws Exception{
_applytheme();
_initui();
return "";
}
public static String  _applytheme() throws Exception{
com.cyranix.hafez.skin _currentskin = null;
// Skin colour lists and colours are looked up by key, so the skin in use must define each
// backbtn_* and lettersbtn_* key.
_currentskin = mostCurrent._theme._getcurrentskin(mostCurrent.activityBA,false);
mostCurrent._activity.setColor(mostCurrent._utils._getbgcolor(mostCurrent.activityBA));
mostCurrent._title.setTextColor(mostCurrent._utils._gettitlecolor(mostCurrent.activityBA));
mostCurrent._backbtn.setBackground(_currentskin._getcolorstatelist("backbtn_enabled","backbtn_pressed","backbtn_radius").getObject());
mostCurrent._backbtn.setTextColor(_currentskin._getcolor("backbtn_textcolor"));
mostCurrent._letterchooserbtn.setBackground(_currentskin._getcolorstatelist("lettersbtn_enabled","lettersbtn_pressed","lettersbtn_radius").getObject());
mostCurrent._letterchooserbtn.setTextColor(_currentskin._getcolor("lettersbtn_textcolor"));
return "";
}
public static String  _backbtn_click() throws Exception{
// Closes this screen without changing the last ghazal.
mostCurrent._activity.Finish();
return "";
}
/**
 * Sets up the list with two row layouts. A Letter row is tall enough for "ل" at the big letter
 * size plus gap; a Ghazal row is gap plus twice the measured height of the sample text at size 12.
 * The view is added at a placeholder 10 dip square, and _inituiletters sets its real position and
 * size. The background is a colour drawable with a 10 dip corner radius and gap/4 padding at the
 * top and bottom.
 */
public static String  _createulv() throws Exception{
int _ulv_letterheight = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
mostCurrent._ulv.Initialize(mostCurrent.activityBA,(byte) (0),(int) (0),"","ulv");
mostCurrent._ulv.SetStyle(mostCurrent.activityBA,(byte) (0));
mostCurrent._utils._disableoverscrollmode(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ulv.getObject()))));
mostCurrent._ulv.setDividerHeight((int) (0));
_ulv_letterheight = 0;
_ulv_letterheight = mostCurrent._utils._getfontheight(mostCurrent.activityBA,mostCurrent._jfm,"ل",mostCurrent._utils._big_letter_size,true);
mostCurrent._ulv.AddLayout("Letter","ULV_Letter_LayoutCreator","ULV_Letter_ContentFiller",(int) (_ulv_letterheight+main._gap),false);
mostCurrent._ulv.AddLayout("Ghazal","ULV_Ghazal_LayoutCreator","ULV_Ghazal_ContentFiller",(int) (main._gap+utils._getfontheight(mostCurrent.activityBA,mostCurrent._jfm,"A\\nA",(int) (12),false)*2),false);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._ulv.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(mostCurrent._utils._getbgprimarycolor(mostCurrent.activityBA),(int)(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._ulv.setBackground(_cd.getObject());
mostCurrent._ulv.SetPadding((int) (0),(int) (main._gap/(double)4),(int) (0),(int) (main._gap/(double)4));
return "";
}
public static String  _filllistbyletter() throws Exception{
com.cyranix.hafez.ghazal _g = null;
String _s = "";
long _i = 0L;
int _gi = 0;
String _header = "";
String _lastletter = "";
if (_currentletter.equals("")) { 
mostCurrent._activity.Finish();
 };
// Clears the list before the rebuild so old rows and ids do not remain.
mostCurrent._ulv.ClearContent(mostCurrent.activityBA);
// The "همه" filter becomes an empty letter for the database query; any other filter is passed
// through.
if (_currentletter.equals("همه")) { 
_s = "";
 }else {
_s = _currentletter;
 };
// A filter stored as "الف" is queried as the single character "ا".
if (_currentletter.equals("الف")) { 
_s = "ا";
 };
_ghazallist = mostCurrent._db._getghazalsbyletter(mostCurrent.activityBA,_s);
// Initialize followed by Clear leaves the map empty, so stale header ids cannot survive the
// rebuild.
_lettermap.Initialize();
_lettermap.Clear();
_i = _letteridoffset;
_gi = (int) (0);
_header = "";
{
final anywheresoftware.b4a.BA.IterableList group14 = _ghazallist;
final int groupLen14 = group14.getSize()
;int index14 = 0;
;
// Walks the ghazals in database order and adds a header whenever the letter differs from the
// previous one. Letters [ا, ا, ب] give Letter 10000 with text "الف", Ghazal 0, Ghazal 1, Letter
// 10001 with text "ب", Ghazal 2. If the order is not grouped, a letter gets more than one header.
for (; index14 < groupLen14;index14++){
_g = (com.cyranix.hafez.ghazal)(group14.Get(index14));
// a header row is added each time the first letter changes
if (!_g._letter.equals(_lastletter)) { 
_header = _g._letter;
_lastletter = _header;
if (_header.equals("ا")) { 
_header = "الف";
 };
_lettermap.Put((Object)(_i),(Object)(_header));
mostCurrent._ulv.AddItem("Letter",_i);
_i = (long) (_i+1);
 };
mostCurrent._ulv.AddItem("Ghazal",_gi);
_gi = (int) (_gi+1);
 }
};
return "";
}
/**
 * The sender panel's tag holds the ghazal id set by the content filler. That id is stored as the
 * last ghazal, and the screen closes.
 */
public static String  _ghazalitem_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ghazalpanel = null;
int _id = 0;
_ghazalpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_ghazalpanel.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_id = (int)(BA.ObjectToNumber(_ghazalpanel.getTag()));
mostCurrent._config._setlastghazal(mostCurrent.activityBA,_id);
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs on every creation through initializeGlobals, giving the header ids their starting offset
 * and creating fresh view wrappers.
 */
public static String  _globals() throws Exception{
_letteridoffset = (long) (10000);
mostCurrent._backbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._letterpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._sclt = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._ltg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._letterchooserbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ulv = new flm.b4a.ultimatelistview.UltimateListViewWrapper();
mostCurrent._jfm = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _hideletters() throws Exception{
// Starts a 100 ms fade on the panel, then hides it and clears the flag, so back and resume treat
// the panel as closed.
mostCurrent._utils._fade(mostCurrent.activityBA,"",(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._letterpanel.getObject()))),(int) (100),false);
mostCurrent._letterpanel.setVisible(false);
_inletterlist = false;
return "";
}
/**
 * Lays out the header and list, and reopens the letter panel if it was open when the screen left.
 */
public static String  _initui() throws Exception{
_inituiletters();
if (_inletterlist) { 
_showletters();
 };
return "";
}
/**
 * Positions the header, list and chooser button for the current screen size, and fills the list if
 * it has nothing to show.
 */
public static String  _inituiletters() throws Exception{
double _title_top = 0;
mostCurrent._backbtn.setLeft(main._gap);
mostCurrent._backbtn.setText(BA.ObjectToCharSequence("\ue5c4"));
mostCurrent._title.setVisible(true);
mostCurrent._title.setTypeface(mostCurrent._utils._gettypeface(mostCurrent.activityBA).getObject());
// The title height comes from its font height, and the back button becomes a square of that same
// height.
mostCurrent._title.setHeight((int) (mostCurrent._utils._getfontheightforlabel(mostCurrent.activityBA,mostCurrent._title)));
mostCurrent._backbtn.setHeight(mostCurrent._title.getHeight());
// The button height was just set to the title height, so this is 0 and the button top ends up at
// gap.
_title_top = (mostCurrent._title.getHeight()-mostCurrent._backbtn.getHeight())/(double)2;
mostCurrent._backbtn.setTop((int) (_title_top+main._gap));
mostCurrent._backbtn.setWidth(mostCurrent._backbtn.getHeight());
mostCurrent._title.setTop(main._gap);
mostCurrent._title.setLeft((int) (mostCurrent._backbtn.getLeft()+mostCurrent._backbtn.getWidth()));
// The width is 100%x minus twice the title's left edge, which leaves equal margins on both sides.
mostCurrent._title.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._title.getLeft()*2)));
mostCurrent._letterchooserbtn.setTop((int) (((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._letterchooserbtn.getHeight())-main._gap)));
mostCurrent._utils._removeshadow(mostCurrent.activityBA,mostCurrent._letterchooserbtn);
mostCurrent._ulv.setTop((int) (mostCurrent._backbtn.getTop()+mostCurrent._backbtn.getHeight()+main._gap));
mostCurrent._ulv.setLeft(main._gap);
mostCurrent._ulv.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-main._gap*2));
// The list fills the space between the header and the bottom button. With a 800 screen height, a
// 60 top, a 50 button and a 10 gap, its height is 800 - 60 - 50 - 20 = 670.
mostCurrent._ulv.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._ulv.getTop()-mostCurrent._letterchooserbtn.getHeight()-main._gap*2));
// Refills when the list has no first item (id -1), or _ghazallist is uninitialised or empty.
if (mostCurrent._ulv.GetItemID((int) (0))==-1 || !_ghazallist.IsInitialized() || _ghazallist.getSize()==0) { 
_filllistbyletter();
 };
return "";
}
/**
 * The pressed button is disabled and recoloured to mark it selected. Its text becomes the filter,
 * with "الف" stored as "ا", then the list is rebuilt and the panel hidden. _showletters recreates
 * every button, so the states of earlier choices do not linger.
 */
public static String  _letterbtn_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_btn.setEnabled(false);
_btn.setTextColor(mostCurrent._utils._getletterselectortextcoloron(mostCurrent.activityBA));
_currentletter = _btn.getText();
if (_currentletter.equals("الف")) { 
_currentletter = "ا";
 };
_filllistbyletter();
_hideletters();
return "";
}
public static String  _letterchooserbtn_click() throws Exception{
_showletters();
return "";
}
public static String  _letterpanel_click() throws Exception{
return "";
}
/**
 * Resets the process-wide fields to empty collections and an unset filter.
 */
public static String  _process_globals() throws Exception{
_currentletter = "";
_inletterlist = false;
_ghazallist = new anywheresoftware.b4a.objects.collections.List();
_lettermap = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Loads the saved list state only when there are ghazals to show. If LoadState throws, the error
 * is logged and the list is rebuilt; with no ghazals, the list is simply filled.
 */
public static String  _restoreulv(String _statename,boolean _withscrollingpositionretaining) throws Exception{
if (_ghazallist.IsInitialized() && _ghazallist.getSize()!=0) { 
try {
mostCurrent._ulv.LoadState(_statename,_withscrollingpositionretaining);
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
_filllistbyletter();
 };
 }else {
_filllistbyletter();
 };
return "";
}
/**
 * Builds the letter grid inside the scroll panel and fades it in over 100 ms. Each button's size
 * is measured from "ل" in the app typeface at size 14.
 */
public static String  _showletters() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _lp = null;
anywheresoftware.b4a.objects.ButtonWrapper[] _btns = null;
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
int _height = 0;
int[] _zeropadding = null;
anywheresoftware.b4a.objects.ButtonWrapper _testbtn = null;
int _width = 0;
int _top = 0;
int _left = 0;
int _sidegap = 0;
int _rowwidth = 0;
int _mingap = 0;
int _perrow = 0;
int _padding = 0;
int _remainder = 0;
int _lastrow = 0;
int _lastrowstart = 0;
int _itmcount = 0;
String[] _letter = null;
String _tmpstr = "";
anywheresoftware.b4a.objects.ConcreteViewWrapper _lastview = null;
_inletterlist = true;
mostCurrent._ltg.setTop(main._gap);
mostCurrent._ltg.setLeft(main._gap);
mostCurrent._ltg.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-main._gap*2));
mostCurrent._ltg.setTypeface(mostCurrent._utils._gettypeface(mostCurrent.activityBA).getObject());
mostCurrent._ltg.setTextColor(mostCurrent._utils._getsecondarycolor(mostCurrent.activityBA));
mostCurrent._utils._setlineheight(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ltg.getObject()))),(float) (1.2));
mostCurrent._ltg.setHeight((int) (mostCurrent._utils._getfontheightforlabel(mostCurrent.activityBA,mostCurrent._ltg)*1.2));
mostCurrent._sclt.setTop((int) (mostCurrent._ltg.getTop()+mostCurrent._ltg.getHeight()+main._gap));
mostCurrent._sclt.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._sclt.getTop()));
_lp = new anywheresoftware.b4a.objects.PanelWrapper();
_lp = mostCurrent._sclt.getPanel();
// Removes the earlier buttons so that each opening builds the grid again.
_lp.RemoveAllViews();
mostCurrent._letterpanel.setVisible(true);
mostCurrent._letterpanel.BringToFront();
mostCurrent._letterpanel.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._sclt.setWidth(mostCurrent._letterpanel.getWidth());
_lp.setWidth(mostCurrent._sclt.getWidth());
_letter = mostCurrent._utils._getletters(mostCurrent.activityBA);
_btns = new anywheresoftware.b4a.objects.ButtonWrapper[_letter.length];
{
int d0 = _btns.length;
for (int i0 = 0;i0 < d0;i0++) {
_btns[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
_sidegap = main._gap;
_rowwidth = (int) (_lp.getWidth()-_sidegap*2);
_mingap = main._gap;
_zeropadding = new int[]{(int) (0),(int) (0),(int) (0),(int) (0)};
// a temporary button is used to measure the size of one letter button
_testbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
_testbtn.Initialize(mostCurrent.activityBA,"");
// The test button exists only to be measured at the app's font height, then it is removed.
mostCurrent._letterpanel.AddView((android.view.View)(_testbtn.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (0));
_testbtn.setText(BA.ObjectToCharSequence("ل"));
_testbtn.setTextSize((float) (14));
_testbtn.setPadding(_zeropadding);
_testbtn.setTypeface(mostCurrent._utils._gettypeface(mostCurrent.activityBA).getObject());
_testbtn.setHeight((int) (mostCurrent._utils._getfontheightforbutton(mostCurrent.activityBA,_testbtn)));
_testbtn.setWidth(_testbtn.getHeight());
_width = _testbtn.getWidth();
_height = _testbtn.getHeight();
_testbtn.RemoveView();
// buttons per row, the space between them and the width left over in a full row
_perrow = (int) (anywheresoftware.b4a.keywords.Common.Floor(_rowwidth/(double)(_width+_mingap)));
_padding = (int) (anywheresoftware.b4a.keywords.Common.Floor((_rowwidth-_width*_perrow)/(double)_perrow-1));
_remainder = (int) (_rowwidth-(_perrow*_width+(_perrow-1)*_padding));
// the last letter gets a row of its own; the incomplete row before it is centred
_lastrow = (int) ((_letter.length-1)%_perrow);
_lastrowstart = (int) (_letter.length-_lastrow-1);
// rows are filled from right to left
_left = (int) (_rowwidth-_sidegap-_remainder/(double)2);
_top = (int) (0);
_itmcount = (int) (0);
for (int _i = 0; _i <= _letter.length-1; _i++){
_b = _btns[_i];
_b.Initialize(mostCurrent.activityBA,"letterBtn");
_lp.AddView((android.view.View)(_b.getObject()),_left,_top,_width,_height);
_left = (int) (_left-_width-_padding);
_b.setText(BA.ObjectToCharSequence(_letter[_i]));
_b.setPadding(_zeropadding);
_b.setTextSize((float) (14));
_b.setTypeface(mostCurrent._utils._gettypeface(mostCurrent.activityBA).getObject());
// The background drawable is built with half the button width as its size argument.
_b.setBackground(mostCurrent._utils._generateletterbuttondrawable(mostCurrent.activityBA,(int) (_width/(double)2)).getObject());
_b.setTextColor(mostCurrent._utils._getletterselectortextcolor(mostCurrent.activityBA));
_itmcount = (int) (_itmcount+1);
_tmpstr = _letter[_i];
// Compares using "ا" for the alef button so that it matches the stored filter and the current
// letter shows as selected.
if (_tmpstr.equals("الف")) { 
_tmpstr = "ا";
 };
if (_currentletter.equals(_tmpstr)) { 
_b.setEnabled(false);
_b.setTextColor(mostCurrent._utils._getletterselectortextcoloron(mostCurrent.activityBA));
 };
// Moves each button of the short row left by half its unused width. In the example that is (358 -
// 199) / 2 = 79, which centres the row.
if (_i>=_lastrowstart && _i<_letter.length-1) { 
_b.setLeft((int) (_b.getLeft()-(int) ((_rowwidth-_remainder-(_lastrow*_width+(_lastrow-1)*_padding))/(double)2)));
 };
// Forces a row break after the second-to-last button, so the last button always starts a row of
// its own.
if (_i==_letter.length-2) { 
_itmcount = _perrow;
 };
// The last button is 25%x wide, pushed down by padding and centred across the full screen width.
if (_i==_letter.length-1) { 
_b.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA)));
_b.setTop((int) (_b.getTop()+_padding));
_b.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_b.getWidth())/(double)2));
 };
if (_itmcount==_perrow) { 
_itmcount = (int) (0);
_left = (int) (_rowwidth-_sidegap-_remainder/(double)2);
_top = (int) (_top+_height+_padding);
 };
 }
_lastview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_lastview = mostCurrent._utils._getlastviewonpanel(mostCurrent.activityBA,_lp);
// Sizes the scroll panel to the bottom of its last view plus padding, so every button can be
// scrolled into view.
_lp.setHeight((int) (_lastview.getTop()+_lastview.getHeight()+_padding));
mostCurrent._utils._fade(mostCurrent.activityBA,"",(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._letterpanel.getObject()))),(int) (100),true);
return "";
}
/**
 * The item id of a Ghazal row is its position in _ghazallist. The template's first child panel
 * holds the two labels. The tag stores the ghazal's id for the click handler, and the first two
 * strings of its text fill the two lines.
 */
public static String  _ulv_ghazal_contentfiller(long _index,String _layoutname,anywheresoftware.b4a.objects.PanelWrapper _templateview,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _beytwrapper = null;
anywheresoftware.b4a.objects.LabelWrapper _beytwrapper2 = null;
com.cyranix.hafez.ghazal _ghazal = null;
String[] _ss = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_templateview.GetView((int) (0)).getObject()));
_beytwrapper = new anywheresoftware.b4a.objects.LabelWrapper();
_beytwrapper.setObject((android.widget.TextView)(_p.GetView((int) (0)).getObject()));
_beytwrapper2 = new anywheresoftware.b4a.objects.LabelWrapper();
_beytwrapper2.setObject((android.widget.TextView)(_p.GetView((int) (1)).getObject()));
_ghazal = (com.cyranix.hafez.ghazal)(_ghazallist.Get((int) (_index)));
_p.setTag((Object)(_ghazal._id));
_ss = _ghazal._gettext();
_beytwrapper.setText(BA.ObjectToCharSequence(_ss[(int) (0)]));
_beytwrapper2.setText(BA.ObjectToCharSequence(_ss[(int) (1)]));
return "";
}
/**
 * Builds the reusable Ghazal row. The clickable panel uses the GhazalItem event prefix, so a click
 * runs _ghazalitem_click. It is inset by gap/2 at the sides and gap/4 at the top. Two single-line,
 * end-ellipsised labels each take half its height, and the second copies the first's text colour.
 */
public static String  _ulv_ghazal_layoutcreator(String _layoutname,anywheresoftware.b4a.objects.PanelWrapper _parent) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _beytwrapper = null;
anywheresoftware.b4a.objects.LabelWrapper _beytwrapper2 = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"GhazalItem");
_parent.AddView((android.view.View)(_p.getObject()),(int) (main._gap/(double)2),(int) (main._gap/(double)4),_parent.getWidth()-main._gap,(int) (_parent.getHeight()-main._gap/(double)2));
_p.setBackground(mostCurrent._utils._generateghazalitemstatedrawablelist(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))).getObject());
_beytwrapper = new anywheresoftware.b4a.objects.LabelWrapper();
_beytwrapper.Initialize(mostCurrent.activityBA,"");
_beytwrapper.setTextColor(mostCurrent._utils._getbeytcolor(mostCurrent.activityBA,true));
_beytwrapper.setTextSize((float) (12));
_beytwrapper.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
_beytwrapper.setTypeface(mostCurrent._utils._gettypeface(mostCurrent.activityBA).getObject());
_beytwrapper.setSingleLine(true);
_beytwrapper.setEllipsize("END");
_p.AddView((android.view.View)(_beytwrapper.getObject()),(int) (main._gap/(double)2),(int) (0),(int) (_p.getWidth()-main._gap),(int) (_p.getHeight()/(double)2));
_beytwrapper2 = new anywheresoftware.b4a.objects.LabelWrapper();
_beytwrapper2.Initialize(mostCurrent.activityBA,"");
_beytwrapper2.setTextColor(_beytwrapper.getTextColor());
_beytwrapper2.setTextSize((float) (12));
_beytwrapper2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
_beytwrapper2.setTypeface(mostCurrent._utils._gettypeface(mostCurrent.activityBA).getObject());
_beytwrapper2.setSingleLine(true);
_beytwrapper2.setEllipsize("END");
_p.AddView((android.view.View)(_beytwrapper2.getObject()),(int) (main._gap/(double)2),(int) (_p.getHeight()/(double)2),(int) (_p.getWidth()-main._gap),(int) (_p.getHeight()/(double)2));
return "";
}
/**
 * The item id of a Letter row is the header key, 10000 or above, whose text is stored in
 * _lettermap.
 */
public static String  _ulv_letter_contentfiller(long _index,String _layoutname,anywheresoftware.b4a.objects.PanelWrapper _templateview,int _position) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(_templateview.GetView((int) (0)).getObject()));
_l.setText(BA.ObjectToCharSequence(BA.ObjectToString(_lettermap.Get((Object)(_index)))));
return "";
}
/**
 * Builds the Letter header: a bold, right-aligned label at the big letter size, inset by gap/2.
 */
public static String  _ulv_letter_layoutcreator(String _layoutname,anywheresoftware.b4a.objects.PanelWrapper _parent) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setTextColor(mostCurrent._utils._getprimarycolor(mostCurrent.activityBA));
_l.setTextSize((float) (mostCurrent._utils._big_letter_size));
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_l.setTypeface(mostCurrent._utils._gettypefacebold(mostCurrent.activityBA).getObject());
_parent.AddView((android.view.View)(_l.getObject()),(int) (main._gap/(double)2),(int) (main._gap/(double)2),(int) (_parent.getWidth()-main._gap),_parent.getHeight());
return "";
}
}

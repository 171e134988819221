/*
 * Runs the app's main screen: an Android activity wired into the B4A runtime, plus the event subs
 * that lay out the screen, show the current ghazal's lines, and handle navigation, menus, sharing,
 * themes, ads and a remote notification button. onCreate builds a process-wide BA once and polls
 * through WaitForLayout until the root layout has a size. afterFirstLayout then creates the
 * per-instance BA and raises globals, activity_create and activity_resume, in that order. The
 * static subs reach views through mostCurrent, so they depend on a live current instance.
 * Process-wide state lives in static fields such as processBA, _currentghazal, _showed and
 * _backpressed, set once by _process_globals.
 */
package com.cyranix.hafez;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import co.ronash.pushe.wrapper.PusheWrapper;

import java.lang.ref.WeakReference;

/**
 * Static fields are shared by every instance, so they outlive each activity object and carry state
 * across recreation; instance fields hold the views and the BA of one instance only.
 */
public class main extends Activity implements B4AActivity {
	/**
	 * Set in onCreate and onResume and cleared in onPause; most static subs read views through it,
	 * and isAnyActivityVisible treats null as "main not visible".
	 */
	public static main mostCurrent;
	/**
	 * Reset to false in each onCreate and set by WaitForLayout once the layout has a width, so
	 * later polls for that instance stop at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised in this process, which is what
	 * _activity_create receives as _firsttime.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals a once-per-process step, even though afterFirstLayout calls
     * it for every new instance.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created on the first onCreate of the process and then reused by later instances; event
	 * dispatch, hooks and the paused flag all go through it.
	 */
	public static BA processBA;
	/**
	 * Null until afterFirstLayout runs; onResume relies on that null to skip its resume message
	 * while creation is still waiting for layout.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem and read by onCreateOptionsMenu; while null, no menu is
     * shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, kept so the next onCreate can
     * finish it without the reference holding it in memory.
     */
    public static WeakReference<Activity> previousOne;

        /**
         * Sets up the runtime and the root layout, then defers all app code until the layout has
         * been measured, because the subs size views from screen percentages.
         */
        @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First creation in this process: the shared BA is built, subs are loaded from this class,
		// and the device density is stored for dip conversions; later instances skip this and
		// reuse processBA.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.cyranix.hafez", "com.cyranix.hafez.main");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A new instance while an older one is still alive, e.g. after a configuration change,
			// finishes the old one so only one main screen stays open.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The runtime treats the activity as paused until afterFirstLayout or a ResumeMessage
        // marks it resumed.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Must precede setContentView below, since Android rejects window features requested after
        // content has been set.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		
        // Drops the link to the previous instance's BA; afterFirstLayout stores a new one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The same WaitForLayout object is handed to the starter helper, and only when the helper
        // returns true does it get posted here with a 5 ms delay.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once per instance after the first non-zero layout width, from WaitForLayout; a newer
	 * instance may have become current during the wait, in which case nothing is done.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// The activity-level BA is bound to this instance's layout; only a weak reference goes
		// into the shared BA, so process-level code can reach it without keeping the activity
		// alive.
		activityBA = new BA(this, layout, processBA, "com.cyranix.hafez", "com.cyranix.hafez.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only for the first instance of the process, and CREATE
        // passes the runtime the objects it needs before the activity wrapper is re-initialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.cyranix.hafez.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: process globals exist before _globals allocates view wrappers, and those
        // wrappers must exist before activity_create loads the layout into them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the create event, so a recreated instance passes false and
		// _activity_create skips its theme and shortcut block.
		isFirst = false;
		// Re-checked because the create handler ran app code; if another instance became current
		// meanwhile, this one raises no resume.
		if (this != mostCurrent)
			return;
        // Resume is raised here directly because this instance's onResume ran before activityBA
        // existed and posted no ResumeMessage.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and above, so
        // onCreateOptionsMenu runs again and picks up items added during create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null); 
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Called by the runtime while the layout loads; items are only stored here and turned into
	 * real menu entries in onCreateOptionsMenu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action-bar home button when an activity_actionbarhomeclick sub exists, lets a
	 * hook take over, then builds one Android menu entry per stored item; returns false only when
	 * no items were added.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Reflection keeps this usable on platform levels without an ActionBar; any failure is
            // printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
                    // Items flagged addToBar are promoted to the action bar through reflection on
                    // API 11 and above; on failure the item stays in the overflow menu.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased with the runtime's locale so the click raises
            // "<name>_click" in the same lowercase form as the loaded sub names.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 /**
  * The action-bar home button raises activity_actionbarhomeclick and is consumed; every other item
  * goes to the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Always returns true, so the menu is shown after the hook has had a chance to change it.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * Focus changes are forwarded only when an activity_windowfocuschanged sub exists, avoiding a
     * dispatch for every focus change otherwise.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * One listener per menu item; it keeps the lowercased event name and raises "<name>_click"
	 * from the UI thread with the item title as sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this class so it can be passed as the target for StartActivity and for the _api
     * requests whose replies arrive in _jobdone.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Tri-state caches: null means not yet checked, and after the first key event they hold
	 * whether the matching sub exists, for the rest of this instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * Key handling order: hook, then activity_keypress if it exists, then the default handler;
	 * Back on API 18 and above is consumed at once and handled on a later handler pass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
        if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // The deferred Back is reported as handled immediately; runDirectly later either
            // leaves the activity open or calls finish, depending on the sub's result.
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.keyCode = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				// Other keys are handled synchronously, and only a false result from the sub falls
				// through to super.onKeyDown.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Key-up goes to activity_keyup when it exists; a null or true result counts as handled, and
     * only false reaches super.onKeyUp.
     */
    @Override 
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) { 
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res)
                return true;
            
		}
        return super.onKeyUp(keyCode, event);
    } 
	/**
	 * setIntent makes later getIntent calls see the newest intent instead of the one that first
	 * created the activity.
	 */
	@Override 
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Pauses only an instance that finished creation and is still current; an instance paused
     * before first layout has no _activity and is ignored.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // With mostCurrent cleared, static subs and isAnyActivityVisible no longer see a visible
        // main screen.
        mostCurrent = null;
        // An instance paused without finishing is remembered, so a later onCreate can finish it if
        // it is still alive.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Reclaims mostCurrent and, once creation has finished, posts the resume event instead of
     * raising it here.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this; 
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Runs the resume event on a later handler pass; the weak reference keeps the queued message
     * from holding the activity alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        @Override
        public void run() {
             main mc = mostCurrent;
            // Skipped when this instance paused or was replaced before the message ran, so a stale
            // resume never reaches the subs.
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
        }
    }
	/**
	 * The result goes to processBA first, which delivers it to whatever started the request; the
	 * hook only sees the request and result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising "globals" runs the _globals sub, which allocates fresh view wrappers for this
	 * instance.
	 */
	private static void initializeGlobals() {
		
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		
	}
    /**
     * Raises one activity_permissionresult per permission, with the name and a granted flag; a
     * grant result of 0 is PackageManager.PERMISSION_GRANTED, so for example {CAMERA: 0} is
     * reported as (CAMERA, true).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }
    /**
     * True when any of the twelve activity classes listed has a current instance; each class's
     * mostCurrent is non-null only between its resume and pause.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (store.mostCurrent != null);
vis = vis | (acshort.mostCurrent != null);
vis = vis | (prefrences.mostCurrent != null);
vis = vis | (search.mostCurrent != null);
vis = vis | (letters.mostCurrent != null);
vis = vis | (about.mostCurrent != null);
vis = vis | (bigdialog.mostCurrent != null);
vis = vis | (showimg.mostCurrent != null);
vis = vis | (smalldialog.mostCurrent != null);
vis = vis | (textdialog.mostCurrent != null);
vis = vis | (videoshow.mostCurrent != null);
        return vis;
    }
    /**
     * Polls every 5 ms until the root layout has a width, then calls afterFirstLayout exactly once
     * for the current instance.
     */
    static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			// Stops when layout has already been handled or no instance is current, for example if
			// the activity paused during the wait.
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is written back into the layout params as explicit pixels before
			// any sub lays out views against it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
public static RuntimePermissions _rp = null;
public PusheWrapper _pushe = null;
public ButtonWrapper _falbtn = null;
public PanelWrapper _navigator = null;
public ButtonWrapper _prevbtn = null;
public LabelWrapper _number = null;
public ButtonWrapper _nextbtn = null;
public ButtonWrapper _lettersbtn = null;
public ButtonWrapper _searchbtn = null;
public ButtonWrapper _morebtn = null;
public ButtonWrapper _sharebtn = null;
public ImageViewWrapper _nkhbtn = null;
public LabelWrapper _title = null;
public ScrollViewWrapper _swp = null;
/**
 * Base spacing in pixels, 20 dip once _process_globals has run; margins, couplet gaps and label
 * padding are all built from it or its halves.
 */
public static int _gap = 0;
public PanelWrapper _nkhnotif = null;
public ButtonWrapper _displaymean = null;
public LabelWrapper _mean = null;
public PanelWrapper _meanpanel = null;
public PanelWrapper _menuwrapper = null;
/**
 * Time of the last Back press that showed the exit toast; 0 means none yet, so the first press
 * always shows the toast.
 */
public static long _backpressed = 0L;
public AnimationWrapper _notificationanimation = null;
public PanelWrapper _nkhnotifcircle = null;
public static int _db_version = 0;
public ButtonWrapper _skinbtn = null;
/**
 * Starts as an uninitialized object from _process_globals, which makes the first _printghazal
 * rebuild the view; afterwards holds the ghazal on screen, used by navigation, sharing and the
 * meaning panel.
 */
public static ghazal _currentghazal = null;
/**
 * One-shot timer: _activity_create starts it with a 2000 ms interval and _apitimer_tick disables
 * it on its first tick.
 */
public static Timer _apitimer = null;
/**
 * Chooses which case of _menu_comment_click runs.
 */
public static String _marketvariation = "";
/**
 * Read and reset by _activity_resume; when true, the next resume forces a rebuild of the ghazal
 * views.
 */
public static boolean _themechanged = false;
public static TypefaceWrapper _font = null;
public static privelio.nikravan.PNShortcutManager _shortcut = null;
public httputils2service _httputils2service = null;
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
public config _config = null;
public db _db = null;
public statemanager _statemanager = null;
public bigdialog _bigdialog = null;
public helperr _helperr = null;
public showimg _showimg = null;
public smalldialog _smalldialog = null;
public textdialog _textdialog = null;
public videoshow _videoshow = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public AdViewWrapper.InterstitialAdWrapper _iad = null;
public AdViewWrapper _adview1 = null;
public PanelWrapper _pnlad = null;
/**
 * True while a banner ad is loaded; it decides whether the resume layout leaves room for the
 * bottom ad panel.
 */
public static boolean _showed = false;
/**
 * Starts the service and push wrapper, requests an interstitial, initializes config and _db before
 * loading the "main" layout, and on the first run of the process also applies the theme and
 * registers the home-screen shortcut.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(firebasemessaging.getObject()));
mostCurrent._pushe.initialize(processBA);
mostCurrent._iad.Initialize(mostCurrent.activityBA,"iad","YOUR_INTERSTITIAL_AD_UNIT_ID");
mostCurrent._iad.LoadAd();
mostCurrent._config._init(mostCurrent.activityBA);
mostCurrent._db._init(mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
if (_firsttime) { 
_applytheme();
_shortcut.Initialize(processBA);
_shortcut.AddWithActivity("fal","acshort","\u0641\u0627\u0644","\u0641\u0627\u0644 \u062d\u0627\u0641\u0638","\u063a\u06cc\u0631\u0641\u0639\u0627\u0644",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"hfz.png").getObject()));
 };
// Started on every create; the tick stops it, so the invite and notification-button requests run
// once, about 2 seconds after each create.
_apitimer.Initialize(processBA,"APITimer",(long) (2000));
_apitimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlad.Initialize(mostCurrent.activityBA,"");
// Full-width ad panel in the bottom 50 dip; on a 1600 px tall screen at density 2 it gets top 1600
// - 100 = 1500 and height 100.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlad.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(50)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","YOUR_BANNER_AD_UNIT_ID");
mostCurrent._adview1.LoadAd();
anywheresoftware.b4a.keywords.Common.Log("test");
return "";
}
/**
 * Returning false for Back makes HandleKeyDelayed finish the activity, while true keeps it open;
 * the Menu case returns false, so the default key handling still runs.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
String _menuname = "";
switch (BA.switchObjectToInt(_keycode,android.view.KeyEvent.KEYCODE_BACK,android.view.KeyEvent.KEYCODE_MENU)) {
case 0: {
// back: close an open menu first, otherwise require a second press within the delay to exit
if (mostCurrent._menus._close(mostCurrent.activityBA,mostCurrent._menuwrapper)==anywheresoftware.b4a.keywords.Common.False) { 
// Exits only when the previous press lies within _utils._delay of now; with a 2000 ms delay,
// presses at t and t+1500 exit, while t and t+2500 show the toast again and restart the window.
if (_backpressed+mostCurrent._utils._delay>anywheresoftware.b4a.keywords.Common.DateTime.getNow()) { 
return anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._utils._toast(mostCurrent.activityBA,"\u062f\u06a9\u0645\u0647\u200c\u06cc \u0628\u0627\u0632\u06af\u0634\u062a \u0631\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u0628\u0632\u0646\u06cc\u062f",anywheresoftware.b4a.keywords.Common.False);
_backpressed = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 };
 };
return anywheresoftware.b4a.keywords.Common.True;
 }
case 1: {
// The menu panel's tag names the open menu: an open pref or share menu is closed, and closing
// share opens the more menu in its place; with the panel hidden, the more menu opens.
_menuname = BA.ObjectToString(mostCurrent._menuwrapper.getTag());
if (mostCurrent._menuwrapper.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
if (_menuname.equals("pref") || _menuname.equals("share")) { 
mostCurrent._menus._close(mostCurrent.activityBA,mostCurrent._menuwrapper);
if ((_menuname).equals("share")) { 
_morebtn_click();};
 };
 }else {
_morebtn_click();
 };
 break; }
}
;
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Applies the current skin, lays out either the full-height screen or the variant above the
 * banner, and redraws the ghazal, rebuilding it only when _themechanged is set; _settheme also
 * calls this directly.
 */
public static String  _activity_resume() throws Exception{
_applytheme();
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_showed));
if (_showed==anywheresoftware.b4a.keywords.Common.False) { 
_initui();
 }else {
_inituiforbanner();
 };
_printghazal(anywheresoftware.b4a.keywords.Common.False,_themechanged);
_themechanged = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * When the banner's full-screen view is dismissed, the screen returns to the layout without banner
 * space and _showed is cleared.
 */
public static String  _ad_adscreendismissed() throws Exception{
_initui();
_showed = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.Log("screen dismissed");
return "";
}
/**
 * A failed banner load leaves the layout without banner space, so the bottom row keeps its normal
 * position.
 */
public static String  _ad_failedtoreceivead(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("failed: "+_error);
_showed = anywheresoftware.b4a.keywords.Common.False;
_initui();
return "";
}
/**
 * The banner fills the bottom panel, then the banner layout lifts the bottom row and shortens the
 * scroll view to clear it.
 */
public static String  _ad_receivead() throws Exception{
_showed = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._pnlad.RemoveAllViews();
mostCurrent._pnlad.AddView((android.view.View)(mostCurrent._adview1.getObject()),(int) (0),(int) (0),mostCurrent._pnlad.getWidth(),mostCurrent._pnlad.getHeight());
_inituiforbanner();
return "";
}
/**
 * The timer is disabled first, so the invite and notification-button requests run only once per
 * create.
 */
public static String  _apitimer_tick() throws Exception{
_apitimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_invitetochannel();
_initnotifbutton();
return "";
}
/**
 * Colors the background, title and every button from the current skin; each button's state
 * drawable and text color come from skin keys that share the button's prefix, such as
 * "prevbtn_enabled" and "prevbtn_pressed".
 */
public static String  _applytheme() throws Exception{
skin _currentskin = null;
_currentskin = mostCurrent._theme._getcurrentskin(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.setColor(mostCurrent._utils._getbgcolor(mostCurrent.activityBA));
mostCurrent._title.setTextColor(mostCurrent._utils._gettitlecolor(mostCurrent.activityBA));
mostCurrent._falbtn.setBackground((android.graphics.drawable.Drawable)(_currentskin._getgradientstatelist("color_primary","color_secondary","color_primary_pressed","color_secondary_pressed","TL_BR","falbtn_radius").getObject()));
mostCurrent._falbtn.setTextColor(_currentskin._getcolor("falbtn_textcolor"));
mostCurrent._navigator.setBackground((android.graphics.drawable.Drawable)(_currentskin._getcolordrawable("color_bg_primary","navigator_radius").getObject()));
mostCurrent._number.setTextColor(_currentskin._getcolor("number_textcolor"));
mostCurrent._prevbtn.setBackground((android.graphics.drawable.Drawable)(_currentskin._getcolorstatelist("prevbtn_enabled","prevbtn_pressed","prevbtn_radius").getObject()));
mostCurrent._prevbtn.setTextColor(_currentskin._getcolor("prevbtn_textcolor"));
mostCurrent._nextbtn.setBackground((android.graphics.drawable.Drawable)(_currentskin._getcolorstatelist("nextbtn_enabled","nextbtn_pressed","nextbtn_radius").getObject()));
mostCurrent._nextbtn.setTextColor(_currentskin._getcolor("nextbtn_textcolor"));
mostCurrent._lettersbtn.setBackground((android.graphics.drawable.Drawable)(_currentskin._getcolorstatelist("lettersbtn_enabled","lettersbtn_pressed","lettersbtn_radius").getObject()));
mostCurrent._lettersbtn.setTextColor(_currentskin._getcolor("lettersbtn_textcolor"));
mostCurrent._searchbtn.setBackground((android.graphics.drawable.Drawable)(_currentskin._getcolorstatelist("searchbtn_enabled","searchbtn_pressed","searchbtn_radius").getObject()));
mostCurrent._searchbtn.setTextColor(_currentskin._getcolor("searchbtn_textcolor"));
mostCurrent._sharebtn.setBackground((android.graphics.drawable.Drawable)(_currentskin._getcolorstatelist("sharebtn_enabled","sharebtn_pressed","sharebtn_radius").getObject()));
mostCurrent._sharebtn.setTextColor(_currentskin._getcolor("sharebtn_textcolor"));
mostCurrent._skinbtn.setBackground((android.graphics.drawable.Drawable)(_currentskin._getcolorstatelist("skinbtn_enabled","skinbtn_pressed","skinbtn_radius").getObject()));
mostCurrent._skinbtn.setTextColor(_currentskin._getcolor("skinbtn_textcolor"));
mostCurrent._morebtn.setBackground((android.graphics.drawable.Drawable)(_currentskin._getcolorstatelist("morebtn_enabled","morebtn_pressed","morebtn_radius").getObject()));
mostCurrent._morebtn.setTextColor(_currentskin._getcolor("morebtn_textcolor"));
mostCurrent._displaymean.setBackground((android.graphics.drawable.Drawable)(_currentskin._getcolorstatelist("displaymean_enabled","displaymean_pressed","displaymean_radius").getObject()));
mostCurrent._displaymean.setTextColor(_currentskin._getcolor("displaymean_textcolor"));
mostCurrent._meanpanel.setBackground((android.graphics.drawable.Drawable)(_currentskin._getcolordrawable("color_bg_dark","mean_radius").getObject()));
mostCurrent._mean.setTextColor(_currentskin._getcolor("mean_textcolor"));
return "";
}
/**
 * Replaces the meaning button with a panel holding the current ghazal's meaning, placed one _gap
 * below the last view on the scroll panel.
 */
public static String  _displaymean_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _panel = null;
int _top = 0;
mostCurrent._displaymean.RemoveView();
mostCurrent._meanpanel.RemoveView();
_top = _gap;
// With views present, the panel goes below the last one; with _gap 40 and a last view at top 600
// and height 80, _top becomes 40 + 600 + 80 = 720.
if (mostCurrent._utils._isempty(mostCurrent.activityBA,mostCurrent._swp.getPanel())==anywheresoftware.b4a.keywords.Common.False) { 
_panel = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_panel = mostCurrent._utils._getlastviewonpanel(mostCurrent.activityBA,mostCurrent._swp.getPanel());
_top = (int) (_top+_panel.getTop()+_panel.getHeight());
 };
// Added with a 10 dip placeholder height; the real height is only known after the text, font and
// line height are set below.
mostCurrent._swp.getPanel().AddView((android.view.View)(mostCurrent._meanpanel.getObject()),_gap,_top,(int) (mostCurrent._swp.getWidth()-_gap*2),anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
mostCurrent._meanpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mean.setTop((int) (_gap/2.0));
mostCurrent._mean.setLeft((int) (_gap/2.0));
mostCurrent._mean.setWidth((int) (mostCurrent._meanpanel.getWidth()-_gap));
mostCurrent._mean.setTypeface((android.graphics.Typeface)(mostCurrent._utils._gettypeface(mostCurrent.activityBA).getObject()));
mostCurrent._mean.setText(BA.ObjectToCharSequence(_currentghazal._mean));
mostCurrent._mean.setTextSize((float) (mostCurrent._config._getfontsize(mostCurrent.activityBA)));
mostCurrent._utils._setlineheight(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._mean.getObject()))),(float) (1.3));
// The label gets 1.3 times the reported font height to match the 1.3 line spacing; the panel adds
// one _gap and the scroll panel grows to end one _gap below it.
mostCurrent._mean.setHeight((int) (mostCurrent._utils._getfontheightforlabel(mostCurrent.activityBA,mostCurrent._mean)*1.3));
mostCurrent._meanpanel.setHeight((int) (mostCurrent._mean.getHeight()+_gap));
mostCurrent._swp.getPanel().setHeight((int) (mostCurrent._meanpanel.getHeight()+_top+_gap));
return "";
}
public static String  _falbtn_click() throws Exception{
mostCurrent._menus._fal(mostCurrent.activityBA,mostCurrent._menuwrapper);
return "";
}
/**
 * Allocates empty wrappers for this instance; LoadLayout in _activity_create binds the real views
 * to them, so this must run first. _showed is reset so each new instance starts without banner
 * space.
 */
public static String  _globals() throws Exception{
mostCurrent._pushe = new co.ronash.pushe.wrapper.PusheWrapper();
mostCurrent._falbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._navigator = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._prevbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._number = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._nextbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lettersbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._searchbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._morebtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._sharebtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._nkhbtn = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._swp = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._nkhnotif = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._displaymean = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._mean = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._meanpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._menuwrapper = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._notificationanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._nkhnotifcircle = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._skinbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._iad = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._adview1 = new AdViewWrapper();
mostCurrent._pnlad = new anywheresoftware.b4a.objects.PanelWrapper();
_showed = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _iad_failedtoreceivead(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("failed: "+_error);
return "";
}
public static String  _iad_presentscreen() throws Exception{
return "";
}
/**
 * The interstitial is shown as soon as it loads, if the wrapper reports it ready.
 */
public static String  _iad_receivead() throws Exception{
if (mostCurrent._iad.getReady()) { 
mostCurrent._iad.Show();
 };
return "";
}
/**
 * Online, the button state is requested under the job name "notifButton" and handled in _jobdone;
 * offline, the local default state is applied at once.
 */
public static String  _initnotifbutton() throws Exception{
if (mostCurrent._utils._isinternetconnected(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._api._getnotifbutton(mostCurrent.activityBA,"notifButton",getObject(),mostCurrent._nkhbtn.getWidth(),mostCurrent._nkhbtn.getHeight());
 }else {
_notifbuttonstateoffline();
 };
return "";
}
/**
 * Lays out the screen without banner space: the bottom row sits _gap above the screen bottom, the
 * top row runs right to left from morebtn, and the scroll view fills the space between.
 */
public static String  _initui() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
mostCurrent._falbtn.setTypeface((android.graphics.Typeface)(mostCurrent._utils._gettypeface(mostCurrent.activityBA).getObject()));
mostCurrent._falbtn.setHeight((int) (mostCurrent._utils._getfontheightforbutton(mostCurrent.activityBA,mostCurrent._falbtn)));
// With a 720 px wide screen and _gap 40, falbtn is 252 px wide and its left edge is 720 - 40 - 252
// = 428.
mostCurrent._falbtn.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._falbtn.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._falbtn.getHeight()-_gap));
mostCurrent._falbtn.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_gap-mostCurrent._falbtn.getWidth()));
mostCurrent._utils._removeshadow(mostCurrent.activityBA,mostCurrent._falbtn);
mostCurrent._navigator.setLeft(_gap);
mostCurrent._navigator.setTop(mostCurrent._falbtn.getTop());
mostCurrent._navigator.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._navigator.setHeight(mostCurrent._falbtn.getHeight());
// The previous button is square, 4 dip shorter than the navigator and inset 2 dip; the next button
// mirrors it at the right end.
mostCurrent._prevbtn.setHeight((int) (mostCurrent._navigator.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(4)));
mostCurrent._prevbtn.setWidth(mostCurrent._prevbtn.getHeight());
mostCurrent._prevbtn.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
mostCurrent._prevbtn.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
mostCurrent._utils._removeshadow(mostCurrent.activityBA,mostCurrent._prevbtn);
mostCurrent._nextbtn.setHeight(mostCurrent._prevbtn.getHeight());
mostCurrent._nextbtn.setWidth(mostCurrent._nextbtn.getHeight());
mostCurrent._nextbtn.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
mostCurrent._nextbtn.setLeft((int) (mostCurrent._navigator.getWidth()-mostCurrent._nextbtn.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(2)));
mostCurrent._utils._removeshadow(mostCurrent.activityBA,mostCurrent._nextbtn);
// The number label starts a quarter of the previous button's width past its left edge and has the
// same margin on the right; with left 4 and a 76 px button, left is 23 and width 252 - 46 = 206.
mostCurrent._number.setLeft((int) (mostCurrent._prevbtn.getLeft()+mostCurrent._prevbtn.getWidth()*0.25));
mostCurrent._number.setTop((int) (0));
mostCurrent._number.setHeight(mostCurrent._navigator.getHeight());
mostCurrent._number.setWidth((int) (mostCurrent._navigator.getWidth()-(mostCurrent._number.getLeft()*2)));
mostCurrent._number.setTextSize((float) (14));
mostCurrent._number.setTypeface((android.graphics.Typeface)(mostCurrent._utils._gettypeface(mostCurrent.activityBA).getObject()));
mostCurrent._number.setText(BA.ObjectToCharSequence(mostCurrent._config._getlastghazal(mostCurrent.activityBA)));
mostCurrent._lettersbtn.setWidth(mostCurrent._falbtn.getHeight());
mostCurrent._lettersbtn.setHeight(mostCurrent._lettersbtn.getWidth());
mostCurrent._lettersbtn.setTop(mostCurrent._falbtn.getTop());
// A square as tall as falbtn, centered on the screen; when wider than 30% of the width it shrinks
// to 28% and moves 1% to the right of the navigator, e.g. 240 px on a 720 px screen becomes 201 px
// at left 40 + 252 + 7 = 299.
mostCurrent._lettersbtn.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-(mostCurrent._lettersbtn.getWidth()/(double)2)));
if (mostCurrent._lettersbtn.getWidth()>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)) { 
mostCurrent._lettersbtn.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA));
mostCurrent._lettersbtn.setLeft((int) (mostCurrent._navigator.getLeft()+mostCurrent._navigator.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
 };
mostCurrent._utils._removeshadow(mostCurrent.activityBA,mostCurrent._lettersbtn);
mostCurrent._morebtn.setTop(_gap);
// Top-row buttons are placed right to left (more, skin, share, search, then nkhbtn), each half a
// _gap apart, so each left depends on the one placed before it.
mostCurrent._morebtn.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._morebtn.getWidth()-_gap));
mostCurrent._skinbtn.setTop(mostCurrent._morebtn.getTop());
mostCurrent._skinbtn.setLeft((int) (mostCurrent._morebtn.getLeft()-mostCurrent._skinbtn.getWidth()-_gap/(double)2));
mostCurrent._sharebtn.setTop(mostCurrent._morebtn.getTop());
mostCurrent._sharebtn.setLeft((int) (mostCurrent._skinbtn.getLeft()-mostCurrent._sharebtn.getWidth()-_gap/(double)2));
mostCurrent._searchbtn.setTop(mostCurrent._morebtn.getTop());
mostCurrent._searchbtn.setLeft((int) (mostCurrent._sharebtn.getLeft()-mostCurrent._searchbtn.getWidth()-_gap/(double)2));
// nkhbtn is centered vertically against the search button's height.
mostCurrent._nkhbtn.setTop((int) (mostCurrent._morebtn.getTop()+(mostCurrent._searchbtn.getHeight()-mostCurrent._nkhbtn.getHeight())/(double)2));
mostCurrent._nkhbtn.setLeft((int) (mostCurrent._searchbtn.getLeft()-mostCurrent._nkhbtn.getWidth()-_gap/(double)2));
// The indicator overlaps nkhbtn's top-right corner and sticks out 2 dip past its right edge.
mostCurrent._nkhnotif.setLeft((int) (mostCurrent._nkhbtn.getLeft()+mostCurrent._nkhbtn.getWidth()-mostCurrent._nkhnotif.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent(2)));
mostCurrent._nkhnotif.setTop(mostCurrent._nkhbtn.getTop());
mostCurrent._title.setLeft((int) (_gap*1.5));
mostCurrent._title.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_gap*3));
mostCurrent._title.setTypeface((android.graphics.Typeface)(mostCurrent._utils._gettypefacebold(mostCurrent.activityBA).getObject()));
mostCurrent._title.setHeight((int) (mostCurrent._utils._getfontheightforlabel(mostCurrent.activityBA,mostCurrent._title)));
mostCurrent._title.setTop(mostCurrent._morebtn.getTop());
// The scroll view starts one _gap below whichever is taller, the title or the more button.
mostCurrent._swp.setTop((int) (anywheresoftware.b4a.keywords.Common.Max(mostCurrent._title.getHeight(),mostCurrent._morebtn.getHeight())+mostCurrent._morebtn.getTop()+_gap));
mostCurrent._swp.setLeft(_gap);
mostCurrent._swp.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_gap*2));
// Height runs down to one _gap above the bottom row, which keeps its own _gap from the screen
// edge.
mostCurrent._swp.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._falbtn.getHeight()-mostCurrent._swp.getTop()-_gap*2));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(mostCurrent._utils._getbgprimarycolor(mostCurrent.activityBA),mostCurrent._theme._currentskin._getdip("swp_radius"));
mostCurrent._swp.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._utils._disableoverscrollmode(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._swp.getObject()))));
return "";
}
/**
 * Same layout as _initui but with the bottom 50 dip ad panel cleared; any change to one of the two
 * layouts has to be made in the other as well.
 */
public static String  _inituiforbanner() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
mostCurrent._falbtn.setTypeface((android.graphics.Typeface)(mostCurrent._utils._gettypeface(mostCurrent.activityBA).getObject()));
mostCurrent._falbtn.setHeight((int) (mostCurrent._utils._getfontheightforbutton(mostCurrent.activityBA,mostCurrent._falbtn)));
mostCurrent._falbtn.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
// 52 dip instead of _gap lifts the bottom row 2 dip clear of the 50 dip ad panel.
mostCurrent._falbtn.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._falbtn.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(52)));
mostCurrent._falbtn.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_gap-mostCurrent._falbtn.getWidth()));
mostCurrent._utils._removeshadow(mostCurrent.activityBA,mostCurrent._falbtn);
mostCurrent._navigator.setLeft(_gap);
mostCurrent._navigator.setTop(mostCurrent._falbtn.getTop());
mostCurrent._navigator.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._navigator.setHeight(mostCurrent._falbtn.getHeight());
mostCurrent._prevbtn.setHeight((int) (mostCurrent._navigator.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(4)));
mostCurrent._prevbtn.setWidth(mostCurrent._prevbtn.getHeight());
mostCurrent._prevbtn.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
mostCurrent._prevbtn.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
mostCurrent._utils._removeshadow(mostCurrent.activityBA,mostCurrent._prevbtn);
mostCurrent._nextbtn.setHeight(mostCurrent._prevbtn.getHeight());
mostCurrent._nextbtn.setWidth(mostCurrent._nextbtn.getHeight());
mostCurrent._nextbtn.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
mostCurrent._nextbtn.setLeft((int) (mostCurrent._navigator.getWidth()-mostCurrent._nextbtn.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(2)));
mostCurrent._utils._removeshadow(mostCurrent.activityBA,mostCurrent._nextbtn);
mostCurrent._number.setLeft((int) (mostCurrent._prevbtn.getLeft()+mostCurrent._prevbtn.getWidth()*0.25));
mostCurrent._number.setTop((int) (0));
mostCurrent._number.setHeight(mostCurrent._navigator.getHeight());
mostCurrent._number.setWidth((int) (mostCurrent._navigator.getWidth()-(mostCurrent._number.getLeft()*2)));
mostCurrent._number.setTextSize((float) (14));
mostCurrent._number.setTypeface((android.graphics.Typeface)(mostCurrent._utils._gettypeface(mostCurrent.activityBA).getObject()));
mostCurrent._number.setText(BA.ObjectToCharSequence(mostCurrent._config._getlastghazal(mostCurrent.activityBA)));
mostCurrent._lettersbtn.setWidth(mostCurrent._falbtn.getHeight());
mostCurrent._lettersbtn.setHeight(mostCurrent._lettersbtn.getWidth());
mostCurrent._lettersbtn.setTop(mostCurrent._falbtn.getTop());
mostCurrent._lettersbtn.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-(mostCurrent._lettersbtn.getWidth()/(double)2)));
if (mostCurrent._lettersbtn.getWidth()>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)) { 
mostCurrent._lettersbtn.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA));
mostCurrent._lettersbtn.setLeft((int) (mostCurrent._navigator.getLeft()+mostCurrent._navigator.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
 };
mostCurrent._utils._removeshadow(mostCurrent.activityBA,mostCurrent._lettersbtn);
mostCurrent._morebtn.setTop(_gap);
mostCurrent._morebtn.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._morebtn.getWidth()-_gap));
mostCurrent._skinbtn.setTop(mostCurrent._morebtn.getTop());
mostCurrent._skinbtn.setLeft((int) (mostCurrent._morebtn.getLeft()-mostCurrent._skinbtn.getWidth()-_gap/(double)2));
mostCurrent._sharebtn.setTop(mostCurrent._morebtn.getTop());
mostCurrent._sharebtn.setLeft((int) (mostCurrent._skinbtn.getLeft()-mostCurrent._sharebtn.getWidth()-_gap/(double)2));
mostCurrent._searchbtn.setTop(mostCurrent._morebtn.getTop());
mostCurrent._searchbtn.setLeft((int) (mostCurrent._sharebtn.getLeft()-mostCurrent._searchbtn.getWidth()-_gap/(double)2));
mostCurrent._nkhbtn.setTop((int) (mostCurrent._morebtn.getTop()+(mostCurrent._searchbtn.getHeight()-mostCurrent._nkhbtn.getHeight())/(double)2));
mostCurrent._nkhbtn.setLeft((int) (mostCurrent._searchbtn.getLeft()-mostCurrent._nkhbtn.getWidth()-_gap/(double)2));
mostCurrent._nkhnotif.setLeft((int) (mostCurrent._nkhbtn.getLeft()+mostCurrent._nkhbtn.getWidth()-mostCurrent._nkhnotif.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent(2)));
mostCurrent._nkhnotif.setTop(mostCurrent._nkhbtn.getTop());
mostCurrent._title.setLeft((int) (_gap*1.5));
mostCurrent._title.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_gap*3));
mostCurrent._title.setTypeface((android.graphics.Typeface)(mostCurrent._utils._gettypefacebold(mostCurrent.activityBA).getObject()));
mostCurrent._title.setHeight((int) (mostCurrent._utils._getfontheightforlabel(mostCurrent.activityBA,mostCurrent._title)));
mostCurrent._title.setTop(mostCurrent._morebtn.getTop());
mostCurrent._swp.setTop((int) (anywheresoftware.b4a.keywords.Common.Max(mostCurrent._title.getHeight(),mostCurrent._morebtn.getHeight())+mostCurrent._morebtn.getTop()+_gap));
mostCurrent._swp.setLeft(_gap);
mostCurrent._swp.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_gap*2));
// 62 dip is the 52 dip bottom margin plus 10 dip spacing, replacing the two _gap terms used by
// _initui.
mostCurrent._swp.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._falbtn.getHeight()-mostCurrent._swp.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent(62)));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(mostCurrent._utils._getbgprimarycolor(mostCurrent.activityBA),mostCurrent._theme._currentskin._getdip("swp_radius"));
mostCurrent._swp.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._utils._disableoverscrollmode(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._swp.getObject()))));
return "";
}
/**
 * Asks at most until config records the channel as notified; online, a join code is requested
 * under "inviteToChannel", and offline the alert opens with an empty code.
 */
public static String  _invitetochannel() throws Exception{
if (mostCurrent._config._getchannelnotified(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._utils._isinternetconnected(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._api._getchanneljoincode(mostCurrent.activityBA,"inviteToChannel",getObject());
 }else {
_invitetochannelalert("","SampleChannel");
 };
 };
return "";
}
/**
 * A successful reply body, read as UTF-8, is used as the join code; a failed request still shows
 * the alert, with an empty code.
 */
public static String  _invitetochannel_response(anywheresoftware.b4a.samples.httputils2.httpjob _j) throws Exception{
if (_j._success) { 
_invitetochannelalert(_j._getstring2("UTF-8"),"SampleChannel");
 }else {
_invitetochannelalert("","SampleChannel");
 };
return "";
}
/**
 * Shows a modal two-button dialog; only the positive button opens the channel, but the notified
 * flag is set for any answer, so the invite is never shown again.
 */
public static String  _invitetochannelalert(String _joincode,String _channelid) throws Exception{
int _reply = 0;
_reply = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0644\u0627\u062c\u064e\u0631\u064e\u0645 \u0686\u0648\u0646 \u0634\u0650\u0639\u0631 \u0645\u06cc\u200c\u0622\u06cc\u062f\u060c \u0633\u062e\u0646 \u062a\u064e\u0631 \u0645\u06cc\u200c\u0634\u0648\u062f...\n\n\u062f\u0648\u0633\u062a\u0627\u0646 \u0639\u0632\u06cc\u0632 \u0648 \u0639\u0644\u0627\u0642\u0645\u0646\u062f\u0627\u0646 \u0628\u0647 \u0634\u0639\u0631 \u0648 \u0627\u062f\u0628\u06cc\u0627\u062a\u061b\n\u0646\u0627\u0628 \u062a\u0631\u06cc\u0646\u0650 \u0627\u0634\u0639\u0627\u0631\u0650 \u067e\u0627\u0631\u0633\u06cc \u0631\u0627\u060c\u062f\u0631 \u06a9\u0627\u0646\u0627\u0644 \u062a\u0644\u06af\u0631\u0627\u0645\u0645\u0627\u0646 \u0628\u0631\u0627\u06cc\u062a\u0627\u0646 \u0628\u0647 \u0627\u0631\u0645\u063a\u0627\u0646 \u0622\u0648\u0631\u062f\u0647\u200c\u0627\u06cc\u0645."),BA.ObjectToCharSequence(""),"\u0627\u062f\u0627\u0645\u0647","","\u0628\u0633\u062a\u0646",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_reply==android.content.DialogInterface.BUTTON_POSITIVE) { 
mostCurrent._utils._gototelegram(mostCurrent.activityBA,_joincode,_channelid);
 };
mostCurrent._config._setchannelnotified(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Sends each finished HTTP job to its handler by job name; unknown names are ignored, and every
 * job is released after its handler returns.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
switch (BA.switchObjectToInt(_job._jobname,"inviteToChannel","notifButton","nkhBtnImage")) {
case 0: {
_invitetochannel_response(_job);
 break; }
case 1: {
_notifbutton_response(_job);
 break; }
case 2: {
_notifbutton_imagedownload_response(_job);
 break; }
}
;
_job._release();
return "";
}
public static String  _lettersbtn_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._letters.getObject()));
return "";
}
public static String  _menu_about_click(String _option) throws Exception{
mostCurrent._menus._close(mostCurrent.activityBA,mostCurrent._menuwrapper);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._about.getObject()));
return "";
}
public static String  _menu_channel_click(String _option) throws Exception{
mostCurrent._menus._close(mostCurrent.activityBA,mostCurrent._menuwrapper);
mostCurrent._utils._gototelegram(mostCurrent.activityBA,"","SampleChannel");
return "";
}
/**
 * Closes the menu, then sends the user to the market page matching _marketvariation; in the first
 * case, a missing market app or a failed start shows a message, and in the second, a failed start
 * opens the web page.
 */
public static String  _menu_comment_click(String _option) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
boolean _hasopened = true;
mostCurrent._menus._close(mostCurrent.activityBA,mostCurrent._menuwrapper);
switch (BA.switchObjectToInt(_marketvariation,"bazaar","myket")) {
case 0: {
if (mostCurrent._utils._isbazarinstalled(mostCurrent.activityBA)) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// An EDIT intent aimed at that market's own package; an exception from StartActivity is recorded
// and leads to the message box below.
_i.Initialize("android.intent.action.EDIT","bazaar://details?id=com.cyranix.hafez");
_i.SetComponent("com.farsitel.bazaar");
try {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_hasopened = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
_hasopened = anywheresoftware.b4a.keywords.Common.False;
 };
if (_hasopened==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0628\u0631\u0627\u06cc \u0627\u0631\u0633\u0627\u0644 \u0646\u0638\u0631 \u0648 \u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u060c \u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u0632\u0627\u0631 \u0631\u0627 \u0646\u0635\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 };
 break; }
case 1: {
if (mostCurrent._utils._ismyketinstalled(mostCurrent.activityBA)) { 
try {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","market://details?id=com.cyranix.hafez");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._utils._gotobrowser(mostCurrent.activityBA,"https://play.google.com/store/apps/details?id=com.cyranix.hafez");
 };
 };
 break; }
}
;
return "";
}
public static String  _menu_contactme_click(String _option) throws Exception{
mostCurrent._menus._close(mostCurrent.activityBA,mostCurrent._menuwrapper);
mostCurrent._utils._gotoabout(mostCurrent.activityBA,"contact");
return "";
}
/**
 * Rnd excludes its upper bound, so the id lies in 1..495, the same range that next, previous and
 * number entry use; the ghazal is then printed with its meaning already shown.
 */
public static String  _menu_dofal_click(String _option_tag) throws Exception{
int _id = 0;
mostCurrent._menus._close(mostCurrent.activityBA,mostCurrent._menuwrapper);
_id = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (496));
mostCurrent._config._setlastghazal(mostCurrent.activityBA,_id);
_printghazal(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _menu_pref_click(String _option) throws Exception{
mostCurrent._menus._close(mostCurrent.activityBA,mostCurrent._menuwrapper);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._prefrences.getObject()));
// Finishing here means coming back from preferences creates a new instance, with isFirst false.
mostCurrent._activity.Finish();
return "";
}
/**
 * Builds the share text for "sAll", "sGhazal" or "sMean", adds the channel footer, and opens a
 * plain-text SEND chooser.
 */
public static String  _menu_share_click(String _option) throws Exception{
String _text = "";
String[] _ghazal = null;
int _i = 0;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
mostCurrent._menus._close(mostCurrent.activityBA,mostCurrent._menuwrapper);
_text = "";
_ghazal = _currentghazal._gettext();
if (_option.equals("sAll") || _option.equals("sGhazal")) { 
{
final int step38 = 1;
final int limit38 = (int) (_ghazal.length-1);
_i = (int) (0) ;
for (;_i <= limit38 ;_i = _i + step38 ) {
// every second mesra is prefixed with a left-to-right mark
if ((_i+1)%2==0) { 
// Couplets are separated by a blank line except after the last line; four lines give "L0",
// mark+"L1", blank, "L2", mark+"L3".
_text = _text+"\u200e"+_ghazal[_i]+anywheresoftware.b4a.keywords.Common.CRLF;
if (_i<_ghazal.length-1) { 
_text = _text+anywheresoftware.b4a.keywords.Common.CRLF;};
 }else {
_text = _text+_ghazal[_i]+anywheresoftware.b4a.keywords.Common.CRLF;
 };
 }
};
_text = _text+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_text = _text+"#\u062d\u0627\u0641\u0638 \u063a\u0632\u0644 "+BA.NumberToString(_currentghazal._id);
 };
if (_option.equals("sMean") || _option.equals("sAll")) { 
if (_option.equals("sMean")) { 
// "sMean" replaces the text with a header, the first two lines and the meaning, so the ghazal
// needs at least two lines.
_text = "\u062a\u0639\u0628\u06cc\u0631 \u0641\u0627\u0644 #\u062d\u0627\u0641\u0638 \u063a\u0632\u0644 "+BA.NumberToString(_currentghazal._id)+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+_ghazal[(int) (0)]+anywheresoftware.b4a.keywords.Common.CRLF+_ghazal[(int) (1)]+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+_currentghazal._mean;
 }else {
// "sAll" keeps the full text built above and appends the meaning after a labeled heading.
_text = _text+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"\u062a\u0639\u0628\u06cc\u0631:"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+_currentghazal._mean;
 };
 };
_text = _text+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"https://t.me/SampleChannel"+anywheresoftware.b4a.keywords.Common.CRLF+"\u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 #\u062f\u06cc\u0648\u0627\u0646_\u062d\u0627\u0641\u0638";
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.SEND","");
_intent.SetType("text/plain");
_intent.PutExtra("android.intent.extra.TEXT",(Object)(_text));
_intent.WrapAsIntentChooser("\u0627\u0634\u062a\u0631\u0627\u06a9 \u062a\u0648\u0633\u0637:");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent.getObject()));
return "";
}
public static String  _menu_store_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._store.getObject()));
mostCurrent._menus._close(mostCurrent.activityBA,mostCurrent._menuwrapper);
return "";
}
public static String  _menu_themeitem_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _me = null;
_me = new anywheresoftware.b4a.objects.ButtonWrapper();
_me.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_settheme(BA.ObjectToString(_me.getTag()));
mostCurrent._menus._close(mostCurrent.activityBA,mostCurrent._menuwrapper);
return "";
}
/**
 * A long press removes the theme named in the button's tag; if it was the active theme, the
 * default theme is applied so the screen never shows a removed skin.
 */
public static String  _menu_themeitem_longclick() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _me = null;
String _themename = "";
_me = new anywheresoftware.b4a.objects.ButtonWrapper();
_me.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_themename = BA.ObjectToString(_me.getTag());
if (mostCurrent._theme._remove(mostCurrent.activityBA,_themename)) { 
mostCurrent._menus._close(mostCurrent.activityBA,mostCurrent._menuwrapper);
if (_themename.equals(mostCurrent._theme._current)) { 
_settheme(mostCurrent._theme._default);};
 };
return "";
}
public static String  _menuwrapper_click() throws Exception{
mostCurrent._menus._close(mostCurrent.activityBA,mostCurrent._menuwrapper);
return "";
}
public static String  _morebtn_click() throws Exception{
// The more menu opens 2 dip below the button, aligned to its right edge.
mostCurrent._menus._pref(mostCurrent.activityBA,mostCurrent._menuwrapper,(int) (mostCurrent._morebtn.getTop()+mostCurrent._morebtn.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(2)),(int) (mostCurrent._morebtn.getLeft()+mostCurrent._morebtn.getWidth()));
return "";
}
public static String  _nextbtn_click() throws Exception{
// 495 is the last id, the same upper limit used by number entry.
if (_currentghazal._id!=495) { 
mostCurrent._config._setlastghazal(mostCurrent.activityBA,(int) (_currentghazal._id+1));
_printghazal(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * The tag decides the action: null hides the button, mode 0 opens the default channel, and other
 * modes open the tag's URL if one is set. Clicking also marks the current notification count as
 * seen.
 */
public static String  _nkhbtn_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _btn = null;
notifbuttondata _d = null;
_btn = new anywheresoftware.b4a.objects.ImageViewWrapper();
_btn.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_btn.getTag()== null) { 
mostCurrent._nkhbtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else if (_btn.getTag() instanceof notifbuttondata) { 
_d = (notifbuttondata)(_btn.getTag());
if (_d._mode==0) { 
mostCurrent._utils._gototelegram(mostCurrent.activityBA,"","SampleChannel");
 }else if(_d._url.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
if (_d._intelegram) { 
mostCurrent._utils._gototelegram(mostCurrent.activityBA,"",_d._url);
 }else {
mostCurrent._utils._gotobrowser(mostCurrent.activityBA,_d._url);
 };
 };
 };
// Copying the server count into the seen count stops the indicator from reappearing on the next
// load until the server count grows.
mostCurrent._config._setcnotif(mostCurrent.activityBA,mostCurrent._config._getsnotif(mostCurrent.activityBA));
if (mostCurrent._notificationanimation.IsInitialized()) { 
mostCurrent._notificationanimation.Stop((android.view.View)(mostCurrent._nkhnotif.getObject()));};
mostCurrent._nkhnotif.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Accepts an id typed into the number menu; it must parse as a number, lie in 1..495 and differ
 * from the current id, otherwise nothing changes.
 */
public static String  _nmbr_enterpressed() throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _b = null;
String _input = "";
String[] _ar_num = null;
String[] _per_num = null;
int _i = 0;
int _a = 0;
mostCurrent._menus._close(mostCurrent.activityBA,mostCurrent._menuwrapper);
_b = new anywheresoftware.b4a.objects.EditTextWrapper();
_b.setObject((android.widget.EditText)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_input = _b.getText();
// Arabic-Indic and Persian digits are converted to Latin digits
_ar_num = new String[]{"\u0660","\u0661","\u0662","\u0663","\u0664","\u0665","\u0666","\u0667","\u0668","\u0669"};
_per_num = new String[]{"\u06f0","\u06f1","\u06f2","\u06f3","\u06f4","\u06f5","\u06f6","\u06f7","\u06f8","\u06f9"};
{
final int step169 = 1;
final int limit169 = (int) (9);
_i = (int) (0) ;
// Each of the ten positions replaces both script digits with the Latin digit at that index, e.g.
// index 3 becomes "3".
for (;_i <= limit169 ;_i = _i + step169 ) {
_input = _input.replace(_ar_num[_i],BA.NumberToString(_i));
_input = _input.replace(_per_num[_i],BA.NumberToString(_i));
 }
};
if (anywheresoftware.b4a.keywords.Common.IsNumber(_input)) { 
// Fractions are cut off by the int cast, so "12.7" opens id 12.
_a = (int) (Double.parseDouble(_input));
if (_a<=495 && _a>=1 && _a!=_currentghazal._id) { 
mostCurrent._config._setlastghazal(mostCurrent.activityBA,_a);
_printghazal(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Needs the tag set by _notifbuttonstate before the download started; the image is resized to the
 * button and the pop-in animation then runs with that data.
 */
public static String  _notifbutton_imagedownload_response(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
if (_job._success) { 
mostCurrent._nkhbtn.setBitmap((mostCurrent._utils._resizebitmap(mostCurrent.activityBA,_job._getbitmap(),mostCurrent._nkhbtn.getWidth(),mostCurrent._nkhbtn.getHeight())).getObject());
_notifbuttonanim((notifbuttondata)(mostCurrent._nkhbtn.getTag()));
 };
return "";
}
/**
 * An empty or failed reply falls back to the offline default; any other body is parsed into button
 * data.
 */
public static String  _notifbutton_response(anywheresoftware.b4a.samples.httputils2.httpjob _j) throws Exception{
String _a = "";
if (_j._success==anywheresoftware.b4a.keywords.Common.True) { 
_a = _j._getstring2("UTF-8");
if (_a.equals("")) { 
_notifbuttonstateoffline();}
else {
_notifbuttonstate(mostCurrent._utils._parsenotifbuttondata(mostCurrent.activityBA,_a));};
 }else {
_notifbuttonstateoffline();
 };
return "";
}
public static String  _notifbutton_responseerror(OkHttpClientWrapper.OkHttpResponse _response,String _error,int _statuscode,int _taskid) throws Exception{
_notifbuttonstateoffline();
return "";
}
/**
 * Starts the animation sequence; this returns after the first stage, and the rest runs when the
 * sleep ends.
 */
public static void  _notifbuttonanim(notifbuttondata _data) throws Exception{
ResumableSub_notifButtonAnim rsub = new ResumableSub_notifButtonAnim(null,_data);
rsub.resume(processBA, null);
}
/**
 * State machine for one run: state 0 starts the scale animation and sleeps, state 1 updates the
 * indicator, and -1 ends the run.
 */
public static class ResumableSub_notifButtonAnim extends BA.ResumableSub {
public ResumableSub_notifButtonAnim(com.cyranix.hafez.main parent,notifbuttondata _data) {
this.parent = parent;
this._data = _data;
}
com.cyranix.hafez.main parent;
notifbuttondata _data;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
// Scales nkhbtn from 0 to full size around its center over 500 ms; stopping first restarts a run
// already in progress.
_anim.InitializeScaleCenter(mostCurrent.activityBA,"notifBtn",(float) (0),(float) (0),(float) (1),(float) (1),(android.view.View)(mostCurrent._nkhbtn.getObject()));
_anim.setDuration((long) (500));
_anim.Stop((android.view.View)(mostCurrent._nkhbtn.getObject()));
_anim.Start((android.view.View)(mostCurrent._nkhbtn.getObject()));
// resumes in state 1 after the pop-in animation
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (500));
// Sleep schedules a later resume call, and this state makes that call enter case 1 once the 500 ms
// animation has ended.
this.state = 1;
return;
case 1:
this.state = -1;
// The indicator shows when the server count exceeds the seen count or when the data asks for it
// explicitly.
_notificationanimate((mostCurrent._config._getsnotif(mostCurrent.activityBA)>mostCurrent._config._getcnotif(mostCurrent.activityBA)) || _data._showindicator,_data._indicatorcolor,_data._indicatorcolorinner);
break;

            }
        }
    }
}
/**
 * Applies button data: modes outside 0..2 become 2, so mode 5 hides the button. The tag is stored
 * before branching, because both the click handler and the image download read it.
 */
public static String  _notifbuttonstate(notifbuttondata _data) throws Exception{
if (_data._mode<0 || _data._mode>2) { 
_data._mode = (int) (2);};
mostCurrent._nkhbtn.setTag((Object)(_data));
switch (BA.switchObjectToInt(_data._mode,(int) (0),(int) (1),(int) (2))) {
case 0: {
mostCurrent._nkhbtn.setBitmap((mostCurrent._utils._loadbitmapresizeex(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nkh.png",mostCurrent._nkhbtn.getWidth(),mostCurrent._nkhbtn.getHeight())).getObject());
mostCurrent._nkhnotif.setVisible(anywheresoftware.b4a.keywords.Common.False);
_notifbuttonanim(_data);
 break; }
case 1: {
// Mode 1 downloads the image from its URL under "nkhBtnImage"; without a URL it behaves like mode
// 0, using the bundled image.
if (_data._imageurl.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._api._downloadimage(mostCurrent.activityBA,"nkhBtnImage",_data._imageurl,getObject());
 }else {
mostCurrent._nkhbtn.setBitmap((mostCurrent._utils._loadbitmapresizeex(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nkh.png",mostCurrent._nkhbtn.getWidth(),mostCurrent._nkhbtn.getHeight())).getObject());
mostCurrent._nkhnotif.setVisible(anywheresoftware.b4a.keywords.Common.False);
_notifbuttonanim(_data);
 };
 break; }
case 2: {
mostCurrent._nkhbtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
return "";
}
/**
 * Local default used offline or on a failed or empty reply: mode 0, opening the default channel,
 * with the indicator only for unseen notifications and colors taken from config.
 */
public static String  _notifbuttonstateoffline() throws Exception{
notifbuttondata _data = null;
_data = new notifbuttondata();
_data._initialize(processBA);
_data._mode = (int) (0);
_data._imageurl = "";
_data._intelegram = anywheresoftware.b4a.keywords.Common.True;
_data._url = "SampleChannel";
_data._showindicator = anywheresoftware.b4a.keywords.Common.False;
_data._indicatorcolor = mostCurrent._config._getindicatorcolor(mostCurrent.activityBA);
_data._indicatorcolorinner = mostCurrent._config._getindicatorinnercolor(mostCurrent.activityBA);
_notifbuttonstate(_data);
return "";
}
/**
 * A transparent indicator color leaves the current colors as they are; nothing changes while
 * nkhbtn is hidden.
 */
public static String  _notificationanimate(boolean _show,int _indicatorcolor,int _indicatorinnercolor) throws Exception{
if (_indicatorcolor!=anywheresoftware.b4a.keywords.Common.Colors.Transparent) { 
mostCurrent._nkhnotif.setColor(_indicatorcolor);
mostCurrent._nkhnotifcircle.setColor(_indicatorinnercolor);
 };
if (mostCurrent._nkhbtn.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
if (_show) { 
mostCurrent._nkhnotif.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The previous pulse is stopped before re-initializing, so two animations never run on the
// indicator at once.
if (mostCurrent._notificationanimation.IsInitialized()) { 
mostCurrent._notificationanimation.Stop((android.view.View)(mostCurrent._nkhnotif.getObject()));};
mostCurrent._notificationanimation.InitializeAlpha(mostCurrent.activityBA,"notifNotif",(float) (0),(float) (1));
mostCurrent._notificationanimation.setDuration((long) (2000));
// A 2 s fade from 0 to 1 that reverses and repeats without end, pulsing the indicator until
// stopped.
mostCurrent._notificationanimation.setRepeatMode(android.view.animation.Animation.REVERSE);
mostCurrent._notificationanimation.setRepeatCount(android.view.animation.Animation.INFINITE);
mostCurrent._notificationanimation.Start((android.view.View)(mostCurrent._nkhnotif.getObject()));
 }else {
mostCurrent._nkhnotif.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._notificationanimation.IsInitialized()) { 
mostCurrent._notificationanimation.Stop((android.view.View)(mostCurrent._nkhnotif.getObject()));};
 };
 };
return "";
}
/**
 * Unpacks show, color and inner color from a three-element array and passes them to
 * _notificationanimate.
 */
public static String  _notifindicshow(Object[] _o) throws Exception{
_notificationanimate(BA.ObjectToBoolean(_o[(int) (0)]),(int) (BA.ObjectToNumber(_o[(int) (1)])),(int) (BA.ObjectToNumber(_o[(int) (2)])));
return "";
}
public static String  _number_click() throws Exception{
// The label holds the current id as text, so parsing it gives the number the number menu starts
// from.
mostCurrent._menus._number(mostCurrent.activityBA,mostCurrent._menuwrapper,(int) (Double.parseDouble(mostCurrent._number.getText())));
return "";
}
public static String  _prevbtn_click() throws Exception{
// Id 1 is the first ghazal; previous does nothing there.
if (_currentghazal._id!=1) { 
mostCurrent._config._setlastghazal(mostCurrent.activityBA,(int) (_currentghazal._id-1));
_printghazal(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Rebuilds the scroll panel only when forced, when the saved id differs from the one shown, when
 * nothing is loaded yet, or when the panel is empty; otherwise the existing views and scroll
 * position stay.
 */
public static String  _printghazal(boolean _insdialog,boolean _force) throws Exception{
int _current = 0;
String[] _ghazaltext = null;
int _align = 0;
int _top = 0;
boolean _lastbeyt = false;
int _counter = 0;
int _width = 0;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.ButtonWrapper _bdisplaymean = null;
_current = mostCurrent._config._getlastghazal(mostCurrent.activityBA);
if (_force || _current!=_currentghazal._id || _currentghazal.IsInitialized()==anywheresoftware.b4a.keywords.Common.False || mostCurrent._swp.getPanel().getNumberOfViews()<=0) { 
mostCurrent._swp.getPanel().RemoveAllViews();
mostCurrent._swp.ScrollToNow((int) (0));
_currentghazal = mostCurrent._db._getghazal(mostCurrent.activityBA,_current);
mostCurrent._number.setText(BA.ObjectToCharSequence(_currentghazal._id));
_ghazaltext = _currentghazal._gettext();
_align = mostCurrent._config._getalign(mostCurrent.activityBA);
// _top starts at half a _gap and grows by each label's height, plus a full _gap after each
// couplet.
_top = (int) (_gap/(double)2);
_lastbeyt = anywheresoftware.b4a.keywords.Common.False;
_counter = (int) (1);
mostCurrent._swp.getPanel().setWidth(mostCurrent._swp.getWidth());
_width = mostCurrent._swp.getPanel().getWidth();
{
final int step24 = 1;
final int limit24 = (int) (_ghazaltext.length-1);
_i = (int) (0) ;
for (;_i <= limit24 ;_i = _i + step24 ) {
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
mostCurrent._swp.getPanel().AddView((android.view.View)(_l.getObject()),(int) (0),_top,_width,anywheresoftware.b4a.keywords.Common.DipToCurrent(24));
// Marks the last two lines; with 10 lines, indices 8 and 9 get the last-couplet styling.
if (_i>_ghazaltext.length-3) { 
_lastbeyt = anywheresoftware.b4a.keywords.Common.True;};
if (_i%2==0) { 
// The counter rises at each couplet's first line, so couplet one gets 2 (styled as odd) and
// couplet two gets 3, alternating the colors.
_counter = (int) (_counter+1);};
_stylizemesra(_l,_ghazaltext[_i],_align,_i%2==0,_counter%2==0,_lastbeyt);
_l.setHeight((int) (mostCurrent._utils._getfontheightforlabel(mostCurrent.activityBA,_l)));
_top = (int) (_top+_l.getHeight());
if ((_i+1)%2==0) { 
_top = (int) (_top+_gap);};
// The scroll panel height is updated on each line so it always ends one _gap below the last label.
mostCurrent._swp.getPanel().setHeight((int) (_gap+_top));
 }
};
// In dialog mode the meaning panel is shown at once and the button hidden; otherwise the button is
// re-added centered below the text, sized like falbtn.
if (_insdialog==anywheresoftware.b4a.keywords.Common.True) { 
_displaymean_click();
mostCurrent._displaymean.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_bdisplaymean = mostCurrent._displaymean;
_bdisplaymean.setVisible(anywheresoftware.b4a.keywords.Common.True);
_bdisplaymean.RemoveView();
mostCurrent._swp.getPanel().AddView((android.view.View)(_bdisplaymean.getObject()),(int) ((_width-mostCurrent._falbtn.getWidth())/(double)2),_top,mostCurrent._falbtn.getWidth(),mostCurrent._falbtn.getHeight());
_bdisplaymean.setText(BA.ObjectToCharSequence("\u062a\u0639\u0628\u06cc\u0631"));
_bdisplaymean.setTypeface(mostCurrent._falbtn.getTypeface());
mostCurrent._swp.getPanel().setHeight((int) (_bdisplaymean.getTop()+_bdisplaymean.getHeight()+_gap));
 };
 };
return "";
}
/**
 * Runs every module's _process_globals once per process; any checked exception is rethrown
 * unchecked, so a failure stops creation.
 */
public static void  initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        httputils2service._process_globals();
main._process_globals();
store._process_globals();
api._process_globals();
utils._process_globals();
dlmanager._process_globals();
firebasemessaging._process_globals();
pushejsonservice._process_globals();
acshort._process_globals();
theme._process_globals();
prefrences._process_globals();
search._process_globals();
letters._process_globals();
about._process_globals();
menus._process_globals();
config._process_globals();
db._process_globals();
statemanager._process_globals();
bigdialog._process_globals();
helperr._process_globals();
showimg._process_globals();
smalldialog._process_globals();
textdialog._process_globals();
videoshow._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Sets process-wide defaults: _gap is 20 dip in pixels, the font comes from assets, and
 * _currentghazal starts uninitialized to force the first render.
 */
public static String  _process_globals() throws Exception{
_gap = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
_backpressed = (long) (0);
_db_version = (int) (1);
_currentghazal = new com.cyranix.hafez.ghazal();
_apitimer = new anywheresoftware.b4a.objects.Timer();
_marketvariation = "myket";
_themechanged = anywheresoftware.b4a.keywords.Common.False;
_font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_font.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("vazir.ttf"));
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_shortcut = new privelio.nikravan.PNShortcutManager();
return "";
}
public static String  _searchbtn_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._search.getObject()));
return "";
}
/**
 * Saves the theme, reloads the skin with True, re-runs the resume path to recolor and lay out,
 * then forces a redraw, because resume alone redraws only when _themechanged is set.
 */
public static String  _settheme(String _themename) throws Exception{
mostCurrent._config._settheme(mostCurrent.activityBA,_themename);
mostCurrent._theme._getcurrentskin(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True);
_activity_resume();
_printghazal(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _sharebtn_click() throws Exception{
// The share menu opens 2 dip below the share button, aligned to its right edge.
mostCurrent._menus._share(mostCurrent.activityBA,mostCurrent._menuwrapper,(int) (mostCurrent._sharebtn.getTop()+mostCurrent._sharebtn.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(2)),(int) (mostCurrent._sharebtn.getLeft()+mostCurrent._sharebtn.getWidth()));
return "";
}
public static String  _skinbtn_click() throws Exception{
mostCurrent._menus._themechooser(mostCurrent.activityBA,mostCurrent._menuwrapper);
return "";
}
public static String  _skinbtn_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._store.getObject()));
return "";
}
/**
 * Styles one line label: half-_gap side padding, color by couplet parity, and gravity from the
 * alignment setting, line position and whether it is in the last couplet.
 */
public static String  _stylizemesra(anywheresoftware.b4a.objects.LabelWrapper _mesra,String _text,int _align,boolean _oddmesra,boolean _oddbeyt,boolean _lastbeyt) throws Exception{
_mesra.setText(BA.ObjectToCharSequence(_text));
_mesra.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_mesra.setPadding(new int[]{(int) (_gap/(double)2),(int) (0),(int) (_gap/(double)2),(int) (0)});
_mesra.setTextColor(mostCurrent._utils._getbeytcolor(mostCurrent.activityBA,_oddbeyt));
_mesra.setTypeface((android.graphics.Typeface)(mostCurrent._utils._gettypeface(mostCurrent.activityBA).getObject()));
_mesra.setTextSize((float) (mostCurrent._config._getfontsize(mostCurrent.activityBA)));
_mesra.setGravity(mostCurrent._utils._getmesragravity(mostCurrent.activityBA,_align,_oddmesra,_lastbeyt));
return "";
}
/**
 * Rounded toast with a 200 px corner radius and the given font and colors; when the toast has no
 * view, it is shown as a plain toast without styling.
 */
public void  customToast(String text, boolean longToast, android.graphics.Typeface typeface, int backColor, int textColor ){
	android.widget.Toast toast;
	android.widget.TextView textView;
	android.graphics.drawable.GradientDrawable gd;
	toast = android.widget.Toast.makeText(this, text, longToast ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT);
	if (toast.getView() != null) { // text toasts have no view when targeting API 30+
	textView= (android.widget.TextView) toast.getView().findViewById(android.R.id.message);
	textView.setTypeface(typeface);
	textView.setTextColor(textColor);
	gd = new android.graphics.drawable.GradientDrawable();
     gd.setCornerRadius(200);
	  gd.setColor(backColor);
	toast.getView().setBackground(gd);
	}
	toast.show();
}
/**
 * Returns the background drawable's padding in left, top, right, bottom order; the view must have
 * a background, since getBackground is called without a null check.
 */
public int[] getPaddings(android.view.View view) {
    android.graphics.Rect rect = new android.graphics.Rect();
    view.getBackground().getPadding(rect);
    return new int[] {rect.left, rect.top, rect.right, rect.bottom};
}

/**
 * Raises activity_keypress: null or true means handled; false on Back finishes the activity, and
 * false for any other key returns false so onKeyDown falls through to the default handler.
 */
private class HandleKeyDelayed implements Runnable {
	int keyCode;
	@Override
	public void run() {
		runDirectly(keyCode);
	}
	public boolean runDirectly(int keyCode) {
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true) {
            return true;
        }
        else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return false;
	}
	
}
}

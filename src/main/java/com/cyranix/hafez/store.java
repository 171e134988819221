/*
 * Runs a screen that lists downloadable themes and installs the one the user taps, on top of the
 * B4A activity lifecycle glue. onCreate builds the process-wide BA once, then polls until the root
 * layout has a size. After that it raises globals, activity_create and activity_resume in order.
 * activity_create requests the theme list, and _jobdone turns the reply into one button per theme.
 * A tap sends a second request, whose reply goes to the theme module. All instances share
 * mostCurrent, previousOne and processBA, which decide which instance may raise events.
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

public class store extends Activity implements B4AActivity{
	/**
	 * This is the instance allowed to raise events. It is set in onCreate and onResume and cleared
	 * in onPause.
	 */
	public static store mostCurrent;
	/**
	 * Reset in each onCreate and set once WaitForLayout sees a non-zero width, so first-layout
	 * work runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process, which receives it as its argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing. A later onCreate finishes it, so only
     * one live copy stays.
     */
    public static WeakReference<Activity> previousOne;

    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA lasts for the whole process. Only the first creation builds it and sets the
		// device scale; later creations reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.cyranix.hafez", "com.cyranix.hafez.store");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {                
                BA.LogInfo("Killing previous instance (store).");
                p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Window features must be requested before content is set, so this comes before
        	// setContentView.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
		// Clears the old activity's BA, so nothing targets it before afterFirstLayout publishes
		// the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll starts after 5 ms only when the starter helper returns true. The
        // runnable is passed to the helper either way.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means no layout pass has run yet, so this retries every 5 ms until one
			// has.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params before the app's layout
			// is loaded.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have taken over during the wait; only the current one goes on.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.cyranix.hafez", "com.cyranix.hafez.store");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View id numbering restarts at 0 for this activity's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true,"CREATE", true, "com.cyranix.hafez.store", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must exist before globals and activity_create run.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (store) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished this activity or started another, so resume is raised
		// only if this one is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (store) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// The call goes through reflection and any failure is only logged, so it never
				// stops creation.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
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
            
            // The home button is enabled only when a handler for its click exists. Reflection
            // errors are logged and menu building goes on.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over the menu entirely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// If addMenuItem was never called, no menu is shown.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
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
			// Each click raises an event named from the lowercased event name plus "_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
    @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // This item id is routed to activity_actionbarhomeclick and consumed. Other items get the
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
    public void onWindowFocusChanged(boolean hasFocus)  {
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
		return store.class;
	}
	/**
	 * These cache whether the key handlers exist; they are looked up on the first key event.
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
            // On SDK 18 and later, the back key is consumed at once and handled on a later turn of
            // the message loop, where the handler may finish the activity.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
			}
			else {
				// Other keys run the handler synchronously. When the handler doesn't consume the
				// key, default handling follows.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. False on back finishes the activity; false
			// on any other key passes it on.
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
			// A null or true result consumes the key; false falls through to the default.
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout, activity_create hasn't run, so there is nothing to pause.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (store) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops pending ResumeMessage and WaitForLayout runs from acting on
        // this instance.
        mostCurrent = null;
        // Only a paused, unfinished instance is remembered for a later onCreate to finish.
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised from a posted message, not inline, so it runs after this lifecycle
        	// call returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            store mc = mostCurrent;
			// Skips the event if the activity was paused or replaced before the message ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (store) Resume **");
		    // Rechecks after setActivityPaused in case the current instance changed.
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // Raises one activity_permissionresult event per permission, passing true when its
            // grant result is 0.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Loads the package's main class by name and calls its static
            // initializeProcessGlobals. Any failure is rethrown unchecked and aborts creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _backbtn = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _themelist = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.cyranix.hafez.main _main = null;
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
public static String  _activity_create(boolean _firsttime) throws Exception{
// Config is initialised before the layout loads, since the layout's views are styled from shared
// modules right after.
mostCurrent._config._init(mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("store",mostCurrent.activityBA);
mostCurrent._title.setTypeface(mostCurrent._utils._gettypeface(mostCurrent.activityBA).getObject());
// Width is 100%x minus twice the left edge, which gives equal margins. For example, a 1080 px
// screen with left 20 gives a 1040 px title.
mostCurrent._title.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._title.getLeft()*2));
mostCurrent._themelist.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._themelist.getLeft()*2));
// The list fills down to the bottom, less main._gap. For example, a 1920 px screen with top 200
// and gap 10 gives 1710.
mostCurrent._themelist.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._themelist.getTop()-main._gap));
// the list of themes: {"ids": [...], "names": [...]}
mostCurrent._api._getstring(mostCurrent.activityBA,"http://service.example/api/hafez/getThemes","themesList",store.getObject());
return "";
}
public static String  _activity_resume() throws Exception{
// The skin is reapplied on every resume, so a newly installed or changed theme shows on return.
_applytheme();
return "";
}
public static String  _applytheme() throws Exception{
com.cyranix.hafez.skin _currentskin = null;
_currentskin = mostCurrent._theme._getcurrentskin(mostCurrent.activityBA,false);
mostCurrent._activity.setColor(mostCurrent._utils._getbgcolor(mostCurrent.activityBA));
mostCurrent._title.setTextColor(mostCurrent._utils._gettitlecolor(mostCurrent.activityBA));
// The back button's background is a state list built from the current skin's enabled, pressed and
// radius entries.
mostCurrent._backbtn.setBackground(_currentskin._getcolorstatelist("backbtn_enabled","backbtn_pressed","backbtn_radius").getObject());
mostCurrent._backbtn.setTextColor(_currentskin._getcolor("backbtn_textcolor"));
mostCurrent._themelist.setColor(mostCurrent._utils._getmenubgcolor(mostCurrent.activityBA));
return "";
}
public static String  _backbtn_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Expects an object with "ids" and "names" lists of equal length, paired by index.
 */
public static String  _filllist(String _json) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _ids = null;
anywheresoftware.b4a.objects.collections.List _names = null;
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
int _h = 0;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_json);
_m = _parser.NextObject();
_ids = new anywheresoftware.b4a.objects.collections.List();
_ids.setObject((java.util.List)(_m.Get((Object)("ids"))));
_names = new anywheresoftware.b4a.objects.collections.List();
_names.setObject((java.util.List)(_m.Get((Object)("names"))));
// Each row is 48 dip tall, for example 96 px at density 2.
_h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48));
// Buttons stack with no spacing: row i starts at i*h and spans the list width minus main._gap on
// each side.
for (int _i = 0;_i < _ids.getSize();_i++) {
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
// Every button shares the event prefix themeItem, so each tap lands in _themeitem_click.
_b.Initialize(mostCurrent.activityBA,"themeItem");
mostCurrent._themelist.getPanel().AddView((android.view.View)(_b.getObject()),main._gap,(int) (_i*_h),(int) (mostCurrent._themelist.getWidth()-main._gap*2),_h);
_b.setTypeface(mostCurrent._utils._gettypeface(mostCurrent.activityBA).getObject());
_b.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._generatemenuitemstatedrawablelist(mostCurrent.activityBA).getObject()));
_b.setTextColor(mostCurrent._utils._getmenutextcolor(mostCurrent.activityBA));
_b.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_b.setTextSize((float) (13));
_b.setText(BA.ObjectToCharSequence(_names.Get(_i)));
// The tag carries the theme id that is sent when the button is tapped.
_b.setTag(_ids.Get(_i));
}
// The inner panel height is rows × h. For example, 3 themes at 96 px gives 288, and the list
// scrolls only when this exceeds its own height.
mostCurrent._themelist.getPanel().setHeight((int) (_ids.getSize()*_h));
return "";
}
public static String  _globals() throws Exception{
mostCurrent._backbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._themelist = new anywheresoftware.b4a.objects.ScrollViewWrapper();
return "";
}
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
String[] _r = null;
// A failed job skips both branches and is only released.
if (_job._success) { 
// The job name given at request time picks the branch: 0 for the theme list, 1 for a downloaded
// theme. Any other name matches no case.
switch (BA.switchObjectToInt(_job._jobname,"themesList","themeDownload")) {
case 0: {
_filllist(_job._getstring2("UTF-8"));
 break; }
case 1: {
// {"themename": "<file>.hafez", "content": "<theme json>"}
_r = mostCurrent._theme._create(mostCurrent.activityBA,_job._getstring2("UTF-8"));
// An empty first element from theme._create means the install failed; otherwise the toast names
// the installed theme.
if (_r[(int) (0)].equals("")) { 
mostCurrent._utils._toast(mostCurrent.activityBA,"تم نصب نشد.",false);
 }else {
mostCurrent._utils._toast(mostCurrent.activityBA,"تم '"+_r[(int) (0)]+"' نصب شد.",false);
 };
 break; }
}
;
 };
// The job is released on every path, success or not.
_job._release();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _themeitem_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender is the tapped theme button; it is wrapped only to read its tag.
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag is appended to the query string as it is.
mostCurrent._api._getstring(mostCurrent.activityBA,"http://service.example/api/hafez/getTheme?"+BA.ObjectToString(_b.getTag()),"themeDownload",store.getObject());
return "";
}
// #If JAVA: utils._nativej runs these on the first activity that asks
public void  customToast(String text, boolean longToast, android.graphics.Typeface typeface, int backColor, int textColor ){
	android.widget.Toast toast = android.widget.Toast.makeText(this, text, longToast ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT);
	// When the toast has no view, it is shown with default styling; otherwise the message text and
	// background are restyled.
	if (toast.getView() != null) {
	android.widget.TextView textView = (android.widget.TextView) toast.getView().findViewById(android.R.id.message);
	textView.setTypeface(typeface);
	textView.setTextColor(textColor);
	android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
	gd.setCornerRadius(200);
	gd.setColor(backColor);
	toast.getView().setBackground(gd);
	}
	toast.show();
}
public int[] getPaddings(android.view.View view) {
	android.graphics.Rect rect = new android.graphics.Rect();
	// The view must have a background. Its padding is returned as {left, top, right, bottom}.
	view.getBackground().getPadding(rect);
	return new int[] {rect.left, rect.top, rect.right, rect.bottom};
}
}

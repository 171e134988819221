/*
 * Android service that relays the json extra of each start to pushejsonservice. The lifecycle
 * methods build one processBA for the process on the first onCreate, then pass the event names
 * service_create, service_start and service_destroy to processBA.raiseEvent, which match the
 * static subs below. Of those subs only _service_start does any work, and starts are not sticky.
 */
package com.cyranix.hafez;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class firebasemessaging extends android.app.Service {
	static firebasemessaging mostCurrent;
	public static BA processBA;
	private ServiceHelper _service;
	public static Class<?> getObject() {
		return firebasemessaging.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		// processBA is static, so it is built once per process; a later onCreate after a destroy
		// reuses it and skips this setup.
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.cyranix.hafez", "com.cyranix.hafez.firebasemessaging");
			main.initializeProcessGlobals();
			processBA.loadHtSubs(this.getClass());
		}
		_service = new ServiceHelper();
		BA.LogInfo("*** Service (firebasemessaging) Create ***");
		processBA.raiseEvent(null, "service_create");
	}
	@Override
	public int onStartCommand(android.content.Intent intent, int flags, int startId) {
		BA.LogInfo("** Service (firebasemessaging) Start **");
		anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
		iw.setObject(intent);
		processBA.raiseEvent(null, "service_start", iw);
		// START_NOT_STICKY: if the process is killed, Android does not restart the service until a
		// new intent is sent.
		return android.app.Service.START_NOT_STICKY;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (firebasemessaging) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
		mostCurrent = null;
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; the service can only be started.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.cyranix.hafez.main _main = null;
public com.cyranix.hafez.store _store = null;
public com.cyranix.hafez.api _api = null;
public com.cyranix.hafez.utils _utils = null;
public com.cyranix.hafez.dlmanager _dlmanager = null;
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
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
// A start without a json extra does nothing.
if (_startingintent.getObject().hasExtra("json")) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("","");
// The component is the package name plus /.pushejsonservice, so the extra goes to that service in
// this app's package.
_i.SetComponent(BA.packageName+"/.pushejsonservice");
_i.PutExtra("json",_startingintent.getObject().getStringExtra("json"));
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(_i.getObject()));
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
}

/*
 * Acts on a JSON message passed in the json extra. On each start it parses the message, saves
 * snotif and any indicator colours in config when snotif is present, and refreshes main's
 * indicator while main is showing. It then opens the screen named by type with the same JSON. The
 * lifecycle plumbing matches firebasemessaging: one processBA per process, events raised by name,
 * and starts that are not sticky.
 */
package com.cyranix.hafez;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class pushejsonservice extends android.app.Service {
	static pushejsonservice mostCurrent;
	public static BA processBA;
	private ServiceHelper _service;
	public static Class<?> getObject() {
		return pushejsonservice.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.cyranix.hafez", "com.cyranix.hafez.pushejsonservice");
			main.initializeProcessGlobals();
			processBA.loadHtSubs(this.getClass());
		}
		_service = new ServiceHelper();
		BA.LogInfo("*** Service (pushejsonservice) Create ***");
		processBA.raiseEvent(null, "service_create");
	}
	@Override
	public int onStartCommand(android.content.Intent intent, int flags, int startId) {
		BA.LogInfo("** Service (pushejsonservice) Start **");
		anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
		iw.setObject(intent);
		processBA.raiseEvent(null, "service_start", iw);
		return android.app.Service.START_NOT_STICKY;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (pushejsonservice) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
		mostCurrent = null;
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.cyranix.hafez.main _main = null;
public com.cyranix.hafez.store _store = null;
public com.cyranix.hafez.api _api = null;
public com.cyranix.hafez.utils _utils = null;
public com.cyranix.hafez.dlmanager _dlmanager = null;
public com.cyranix.hafez.firebasemessaging _firebasemessaging = null;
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
// Android runs onCreate before any onStartCommand, so config is set up before _service_start reads
// it.
mostCurrent._config._init(processBA);
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
String _json = "";
anywheresoftware.b4a.objects.collections.Map _m = null;
String _screen = "";
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_json = _startingintent.getObject().getStringExtra("json");
if (_json == null) { 
// A start without the json extra does nothing.
return "";};
_m = mostCurrent._helperr._readmessage(processBA,_json);
// The colour keys are read only when snotif is present; a missing colour leaves its stored value
// as it was.
if (_m.Get((Object)("snotif"))!= null) { 
// The number is cast to int, so 3.7 in the JSON is stored as 3.
mostCurrent._config._setsnotif(processBA,(int)(BA.ObjectToNumber(_m.Get((Object)("snotif")))));
if (_m.Get((Object)("indicatorColor"))!= null) { 
mostCurrent._config._setindicatorcolor(processBA,(int)(BA.ObjectToNumber(_m.Get((Object)("indicatorColor")))));};
if (_m.Get((Object)("indicatorInnerColor"))!= null) { 
mostCurrent._config._setindicatorinnercolor(processBA,(int)(BA.ObjectToNumber(_m.Get((Object)("indicatorInnerColor")))));};
// CallSub2(Main, "notifIndicShow", ...): runs only while main is showing
if (main.mostCurrent != null) { 
// Arguments in order: whether snotif exceeds cnotif as config now holds them (snotif 5 and cnotif
// 3 gives true; 3 and 3 gives false), then the outer and inner indicator colours.
main.processBA.raiseEvent(null,"notifindicshow",(Object)(new Object[]{(Object)(mostCurrent._config._getsnotif(processBA)>mostCurrent._config._getcnotif(processBA)),(Object)(mostCurrent._config._getindicatorcolor(processBA)),(Object)(mostCurrent._config._getindicatorinnercolor(processBA))}));};
 };
// A missing type gives the empty string, which matches no screen below.
_screen = BA.ObjectToString(_m.GetDefault((Object)("type"),(Object)("")));
// a pop-up image is showimg with the layout popimg
if ((_screen).equals("popimg")) { 
_screen = "showimg";};
// switchObjectToInt gives the index of the match or -1, so only these five names open a screen:
// type popimg, now showimg, is index 3 and opens, while type about opens nothing.
if (BA.switchObjectToInt(_screen,"bigdialog","smalldialog","textdialog","showimg","videoshow")>=0) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("","");
// The component is the package name plus /.<screen>, so bigdialog opens the bigdialog activity in
// this app's package.
_i.SetComponent(BA.packageName+"/."+_screen);
// The whole JSON goes on to the screen, which reads its own fields from it.
_i.PutExtra("json",(Object)(_json));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
}

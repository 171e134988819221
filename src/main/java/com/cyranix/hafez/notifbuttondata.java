/*
 * B4A class holding button settings: mode, imageurl, url, intelegram and the indicator fields.
 * _initialize only binds the instance and leaves the defaults from _class_globals.
 */
package com.cyranix.hafez;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class notifbuttondata extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // As in ghazal, the BA and the static htSubs are built only on the first initialise.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.cyranix.hafez.notifbuttondata");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public int _mode = 0;
public String _imageurl = "";
public boolean _intelegram = false;
public String _url = "";
public boolean _showindicator = false;
public int _indicatorcolor = 0;
public int _indicatorcolorinner = 0;
public String  _class_globals() throws Exception{
_mode = 0;
_imageurl = "";
// _intelegram starts as true: _class_globals runs on each initialise and overrides the field's
// initial false.
_intelegram = true;
_url = "";
_showindicator = false;
_indicatorcolor = 0;
_indicatorcolorinner = 0;
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

/*
 * B4A class holding an id and the strings text, letter and mean. _initialize must run first: it
 * binds the instance and sets the four fields. _gettext splits text into trimmed, non-empty lines.
 */
package com.cyranix.hafez;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class ghazal extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call builds the BA; htSubs is static, so the sub table is loaded once and
        // shared by all instances.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.cyranix.hafez.ghazal");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // class_globals is raised on every call, so re-initialising resets the fields before
        // _initialize sets them again.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public int _id = 0;
public String _text = "";
public String _letter = "";
public String _mean = "";
public String  _class_globals() throws Exception{
_id = 0;
_text = "";
_letter = "";
_mean = "";
return "";
}
public String  _initialize(BA _ba,int _vid,String _vtext,String _vletter,String _vmean) throws Exception{
innerInitialize(_ba);
_id = _vid;
_text = _vtext;
_letter = _vletter;
_mean = _vmean;
return "";
}
public String[]  _gettext() throws Exception{
anywheresoftware.b4a.objects.collections.List _ls = null;
_ls = new anywheresoftware.b4a.objects.collections.List();
_ls.Initialize();
// the mesras in order, one a line; empty lines are dropped
{
// Splits on \n or \r\n and trims each line, so whitespace-only lines drop too: for example "a\r\n
// \n b " gives ["a", "b"].
final String[] group3 = anywheresoftware.b4a.keywords.Common.Regex.Split("\\r?\\n",_text);
final int groupLen3 = group3.length;
for (int index3 = 0; index3 < groupLen3;index3++){
if ((group3[index3].trim()).equals("") == false) { 
_ls.Add((Object)(group3[index3].trim()));};
 }
};
String[] _mesras = new String[_ls.getSize()];
for (int _i = 0; _i < _mesras.length; _i++) _mesras[_i] = BA.ObjectToString(_ls.Get(_i));
return _mesras;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

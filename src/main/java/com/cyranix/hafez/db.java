/*
 * Gives read access to the `ghazals` table of a SQLite file bundled as poems.dbfile. _init opens
 * one shared connection on first use. Before opening it, _init copies the file from assets into
 * internal cache when the cached copy is missing or the version saved in config differs from
 * main._db_version. Each query method builds a SELECT, and _fetchghazal turns every cursor row
 * into a ghazal object and closes the cursor. Results come back as an array or a List in query
 * order.
 */
package com.cyranix.hafez;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

public class db {

 
	/**
	 * Single instance whose fields reach the other modules; the methods here use its _utils,
	 * _config and _main fields.
	 */
	private static db mostCurrent = new db();
	
		
    /**
     * One connection shared by every query; _init opens it and _close closes it.
     */
    public static SQL _sql = null;
    /**
     * The same file name is used in assets and in the internal cache directory.
     */
    public static String _dbname = "";
    public Common __c = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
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
    public statemanager _statemanager = null;
    public bigdialog _bigdialog = null;
    public helperr _helperr = null;
    public showimg _showimg = null;
    public smalldialog _smalldialog = null;
    public textdialog _textdialog = null;
    public videoshow _videoshow = null;

public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String  _close(BA _ba) throws Exception{
if (_sql.IsInitialized()) { 
_sql.Close();};
return "";
}
/**
 * Checks only the copy in the internal cache, not the one in assets.
 */
public static boolean  _dbexist(BA _ba) throws Exception{
return anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_dbname);
}
/**
 * Builds one ghazal per row from the id, text, letter and mean columns, moving the cursor to each
 * row index in turn; an empty cursor gives an empty array. The cursor is closed before returning,
 * so callers must not use it afterwards.
 */
public static ghazal[]  _fetchghazal(BA _ba,anywheresoftware.b4a.sql.SQL.CursorWrapper _cr) throws Exception{
ghazal[] _items = null;
int _i = 0;
_items = new ghazal[_cr.getRowCount()];
{
int d0 = _items.length;
for (int i0 = 0;i0 < d0;i0++) {
_items[i0] = new ghazal();
}
}
;
{
final int step2 = 1;
final int limit2 = (int) (_cr.getRowCount()-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
_cr.setPosition(_i);
_items[_i]._initialize(_ba.processBA == null ? _ba : _ba.processBA,_cr.GetInt("id"),_cr.GetString("text"),_cr.GetString("letter"),_cr.GetString("mean"));
 }
};
_cr.Close();
return _items;
}
public static ghazal  _getghazal(BA _ba,int _id) throws Exception{
_id = mostCurrent._utils._fixghazalid /*int*/ (_ba,_id);
_init(_ba);
final String _query = "SELECT * FROM `ghazals` WHERE `id` = '"+BA.NumberToString(_id)+"'";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cr = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_cr, _sql.ExecQuery(_query));
// Takes element 0, so when no row has the normalised id the empty array makes this throw
// ArrayIndexOutOfBoundsException.
return _fetchghazal(_ba,_cr)[(int) (0)];
}
/**
 * An empty letter adds no WHERE clause and returns every row ordered by id; otherwise the letter
 * is bound as a parameter and only matching rows are returned.
 */
public static anywheresoftware.b4a.objects.collections.List  _getghazalsbyletter(BA _ba,String _letter) throws Exception{
anywheresoftware.b4a.objects.collections.List _ls = null;
String _where = "";
String[] _args = new String[0];
_init(_ba);
_where = "";
if ((_letter).equals("") == false) { 
_where = " WHERE `letter` = ?";
_args = new String[] {_letter};};
_ls = new anywheresoftware.b4a.objects.collections.List();
_ls.Initialize();
_ls.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList((Object[])(_fetchghazal(_ba,(anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql.ExecQuery2("SELECT * FROM `ghazals`"+_where+" ORDER BY `id` ASC",_args))))));
return _ls;
}
/**
 * Matches the whole search string as one substring of `text`; an empty string returns an empty
 * list without running a query.
 */
public static anywheresoftware.b4a.objects.collections.List  _getghazalsbysearch(BA _ba,String _search) throws Exception{
anywheresoftware.b4a.objects.collections.List _ls = null;
_ls = new anywheresoftware.b4a.objects.collections.List();
_ls.Initialize();
if ((_search).equals("") == false) { 
_ls.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList((Object[])(_fetchghazal(_ba,(anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql.ExecQuery2("SELECT * FROM `ghazals` WHERE `text` LIKE ?",new String[] {"%"+_search+"%"}))))));
 };
return _ls;
}
/**
 * Splits the search into words and requires every word to appear somewhere in `text`, in any
 * order.
 */
public static anywheresoftware.b4a.objects.collections.List  _getghazalsbysearchextended(BA _ba,String _search) throws Exception{
anywheresoftware.b4a.objects.collections.List _ls = null;
String[] _words = null;
anywheresoftware.b4a.objects.collections.List _s = null;
java.util.ArrayList<String> _args = null;
String _word = "";
String _where = "";
_init(_ba);
_ls = new anywheresoftware.b4a.objects.collections.List();
_ls.Initialize();
if ((_search).equals("") == false) { 
// Splitting on single whitespace characters leaves empty entries between repeated spaces, for
// example "a  b" gives "a", "", "b"; the loop below skips them.
_words = anywheresoftware.b4a.keywords.Common.Regex.Split("\\s",_search);
if (_words.length==0) { 
return _ls;};
_s = new anywheresoftware.b4a.objects.collections.List();
_s.Initialize();
_args = new java.util.ArrayList<String>();
// one LIKE condition per non-empty word, all of them must match
{
final String[] group5 = _words;
final int groupLen5 = group5.length
;int index5 = 0;
;
for (; index5 < groupLen5;index5++){
_word = group5[index5];
if ((_word).equals("")) { 
continue;};
_s.Add((Object)("`text` LIKE ?"));
_args.add("%"+_word+"%");
 }
};
// Input made only of whitespace yields no conditions, so an empty list is returned instead of
// running a query with an empty WHERE clause.
if (_s.getSize()==0) { 
return _ls;};
// The conditions are joined by utils._implode with ") AND (" as the separator, and the outer
// parentheses enclose the first and last conditions; each ? binds, in order, to the matching
// "%word%" entry in _args.
_where = "("+mostCurrent._utils._implode /*String*/ (_ba,") AND (",_s)+")";
_ls.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList((Object[])(_fetchghazal(_ba,(anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql.ExecQuery2("SELECT * FROM `ghazals` WHERE "+_where,_args.toArray(new String[0])))))));
 };
return _ls;
}
public static String  _init(BA _ba) throws Exception{
// Does nothing once the connection is open, so every query method can call it.
if (_sql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// copy the bundled database when it is missing or its version changed
if (mostCurrent._config._getdbver /*int*/ (_ba)!=mostCurrent._main._db_version /*int*/  || _dbexist(_ba)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbname,anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_dbname);
// The version is saved only after the copy succeeds, so a failed copy leaves the old version in
// place and the copy is tried again on the next call.
mostCurrent._config._setdbver /*String*/ (_ba,mostCurrent._main._db_version /*int*/ );
 };
// The final False means the file is not created if it is missing, so this step relies on the copy
// above having placed it in the cache.
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_dbname,anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _process_globals() throws Exception{
_sql = new SQL();
_dbname = "poems.dbfile";
return "";
}
}

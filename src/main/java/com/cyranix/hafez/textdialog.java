package com.cyranix.hafez;

import android.app.Activity;

public class textdialog extends Activity {
	public static textdialog mostCurrent;
	public static Class<?> getObject() {
		return textdialog.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}

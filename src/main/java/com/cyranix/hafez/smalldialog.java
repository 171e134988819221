package com.cyranix.hafez;

import android.app.Activity;

public class smalldialog extends Activity {
	public static smalldialog mostCurrent;
	public static Class<?> getObject() {
		return smalldialog.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}

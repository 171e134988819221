package com.cyranix.hafez;

import android.app.Activity;

public class bigdialog extends Activity {
	public static bigdialog mostCurrent;
	public static Class<?> getObject() {
		return bigdialog.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}

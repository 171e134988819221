package com.cyranix.hafez;

import android.app.Activity;

public class showimg extends Activity {
	public static showimg mostCurrent;
	public static Class<?> getObject() {
		return showimg.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}

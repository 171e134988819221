package com.cyranix.hafez;

import android.app.Activity;

public class videoshow extends Activity {
	public static videoshow mostCurrent;
	public static Class<?> getObject() {
		return videoshow.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}

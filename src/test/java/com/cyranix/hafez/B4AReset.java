package com.cyranix.hafez;

import android.app.Activity;
import android.app.Service;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Robolectric keeps static fields between tests: forget the B4A process state, as a new process would. */
public class B4AReset {
    static final String[] MODULES = {"main", "letters", "prefrences", "search", "store", "about", "acshort", "bigdialog",
        "smalldialog", "textdialog", "showimg", "videoshow", "firebasemessaging", "pushejsonservice"};

    public static void reset() throws Exception {
        for (String m : MODULES) {
            Class<?> c = Class.forName("com.cyranix.hafez." + m);
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
                f.setAccessible(true);
                switch (f.getName()) {
                    case "isFirst": f.set(null, true); break;
                    case "processGlobalsRun": case "afterFirstLayout": f.set(null, false); break;
                    case "processBA": case "previousOne": case "mostCurrent": f.set(null, null); break;
                    default:
                }
            }
        }
    }
}

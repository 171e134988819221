/*
 * Puts the B4A modules' static state back to how a new process would find it, and gathers helpers
 * the screen tests share. These helpers idle the main looper, click views, find menu entries,
 * collect text, check the next started activity and poll for a condition. Tests call reset before
 * building an activity, because Robolectric keeps static fields from one test to the next.
 */
package com.cyranix.hafez;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;

/** Robolectric keeps static fields between tests: forget the B4A process state, as a new process would. */
public class B4AReset {
    /**
     * Simple class names in com.cyranix.hafez; Class.forName throws for a name with no class,
     * which fails the test setup.
     */
    static final String[] MODULES = {"main", "letters", "prefrences", "search", "store", "about", "acshort", "bigdialog",
        "smalldialog", "textdialog", "showimg", "videoshow", "firebasemessaging", "pushejsonservice"};

    public static void reset() throws Exception {
        for (String m : MODULES) {
            Class<?> c = Class.forName("com.cyranix.hafez." + m);
            for (Field f : c.getDeclaredFields()) {
                // Final statics cannot be set, and instance fields hold no process state, so both
                // are skipped.
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
                f.setAccessible(true);
                // Only the named fields change: isFirst goes back to true, the two flags to false,
                // and the shared BA and activity references to null; other statics keep their
                // values.
                switch (f.getName()) {
                    case "isFirst": f.set(null, true); break;
                    case "processGlobalsRun": case "afterFirstLayout": f.set(null, false); break;
                    case "processBA": case "previousOne": case "mostCurrent": f.set(null, null); break;
                    default:
                }
            }
        }
    }

    // helpers the screen tests share
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }
    static void click(Object v) { ((View) v).performClick(); idle(); }
    static View menu(String tag) { return main.mostCurrent._menuwrapper.getObject().findViewWithTag(tag); }
    /**
     * Text of each TextView under main's _swp view, one per line.
     */
    static String shown() { return texts(main.mostCurrent._swp.getObject()); }

    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        // Recurses into children in index order, so texts come out depth first, in the order the
        // views are nested.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    /** The next started activity, which must be of class c. */
    static Intent next(Class<?> c) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Runs step then sleeps sleepMs, at most tries times, until done; then asserts done. */
    static void waitFor(BooleanSupplier done, int tries, long sleepMs, Runnable step) throws InterruptedException {
        // The condition is checked before each step, so a condition already true runs no step;
        // with 60 tries and 50 ms sleeps the final assert fails after about 3 s of real time plus
        // the steps' own time.
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            step.run();
            Thread.sleep(sleepMs);
        }
        assertTrue(done.getAsBoolean());
    }
}

// Stand-in for the B4A runtime (anywheresoftware.b4a.BA): the per-module "Basic4android" object that
// finds a module's subs by name (events), keeps the process/activity state, and the static helpers
// the generated code calls (conversions, logging, the main-thread Handler).
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    /** The app package; read by reflection (utils.java). */
    public static String packageName = "com.cyranix.hafez";
    /** Set from the context of the BAs made (the Application). */
    public static Application applicationContext;
    /** Handler of the main thread. */
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    /** The object that raised the current event (see Common.Sender). */
    public static ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

    /** The activity for an activity BA, the application context for a process BA. */
    public Context context;
    /** The activity behind an activity BA (null for a process BA). */
    public Activity activity;
    /** The activity's root layout (null for a process BA). */
    public BALayout vg;
    /** For an activity BA: the process BA of the same module; else null. */
    public BA processBA;
    public SharedProcessBA sharedProcessBA;
    /** Sub name (lower case, without the leading '_') to method. */
    public HashMap<String, Method> htSubs;
    /** Instance on which subs are called (class modules); null for static subs. */
    public Object eventsTarget;
    /** Fully qualified class name of the module behind this BA. */
    public String className;

    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        ensureHandler();
        this.context = context;
        if (context instanceof Activity)
            this.activity = (Activity) context;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        if (processBA != null)
            this.sharedProcessBA = processBA.sharedProcessBA;
        else
            this.sharedProcessBA = new SharedProcessBA();
        if (context != null) {
            Context app = context.getApplicationContext();
            if (app instanceof Application)
                applicationContext = (Application) app;
            else if (context instanceof Application)
                applicationContext = (Application) context;
        }
    }

    /** BA of a class module instance (eventTarget) created from another module's BA. */
    public BA(BA otherBA, Object eventTarget, HashMap<String, Method> htSubs, String className) {
        ensureHandler();
        this.context = otherBA.context;
        this.activity = otherBA.activity;
        this.vg = otherBA.vg;
        this.processBA = null;
        this.sharedProcessBA = otherBA.sharedProcessBA;
        this.eventsTarget = eventTarget;
        this.htSubs = htSubs;
        this.className = className;
    }

    private static void ensureHandler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper())
            handler = new Handler(Looper.getMainLooper());
    }

    // ------------------------------------------------------------------ subs and events

    /** Maps each declared method _xyz of c to the key "xyz" (lower case). */
    public void loadHtSubs(Class<?> c) {
        if (htSubs == null)
            htSubs = new HashMap<String, Method>();
        for (Method m : c.getDeclaredMethods()) {
            String name = m.getName();
            if (name.length() > 1 && name.charAt(0) == '_' && !m.isSynthetic()) {
                m.setAccessible(true);
                htSubs.put(name.substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        if (processBA != null)
            return processBA.subExists(sub);
        return htSubs != null && sub != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Calls the sub named event (lower case) of the module behind this BA, with sender available
     * through Common.Sender. A missing sub is ignored (returns null). Events that do not allow
     * running during pause are dropped while the activity is paused. An exception thrown by the
     * sub is rethrown as a RuntimeException.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        if (processBA != null)
            return processBA.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
        if (event == null)
            return null;
        if (!allowDuringPause && sharedProcessBA.isActivityPaused) {
            Log.i("B4A", "ignoring event: " + event + " (" + className + " is paused)");
            return null;
        }
        String key = event.toLowerCase(cul);
        Object prev = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(key, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
                senderHolder.set(sender);
            }
            Method m = htSubs == null ? null : htSubs.get(key);
            // In this stub a missing sub gives null even when throwErrorIfMissingSub is true,
            // unlike B4A, which throws.
            if (m == null)
                return null;
            Object target = Modifier.isStatic(m.getModifiers()) ? null : eventsTarget;
            return m.invoke(target, params);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException)
                throw (RuntimeException) c;
            if (c instanceof Error)
                throw (Error) c;
            throw new RuntimeException("Error in sub " + key + " (" + className + "): " + c, c);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException("Error raising " + key + " (" + className + "): " + e, e);
        } finally {
            senderHolder.set(prev);
        }
    }

    /** Raises the event later on the main thread (after the activity resumes if it is paused). */
    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        postWhenResumed(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    public Object raiseEventFromDifferentThread(Object sender, Object container, int TaskId, String event,
            boolean throwErrorIfMissingSub, Object[] params) {
        raiseEventFromUI(sender, event, params);
        return null;
    }

    private void postWhenResumed(final Runnable r) {
        handler.post(new Runnable() {
            public void run() {
                if (sharedProcessBA.isActivityPaused) {
                    sharedProcessBA.messagesDuringPaused.add(r);
                    return;
                }
                r.run();
            }
        });
    }

    /** The activity BA of this module's activity currently shown, else null. */
    public BA currentActivityBA() {
        return sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
    }

    /** No hooks here: nothing is handled by a hook. */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean value) {
        sharedProcessBA.isActivityPaused = value;
        if (!value && !sharedProcessBA.messagesDuringPaused.isEmpty()) {
            ArrayList<Runnable> list = new ArrayList<Runnable>(sharedProcessBA.messagesDuringPaused);
            sharedProcessBA.messagesDuringPaused.clear();
            for (Runnable r : list)
                handler.post(r);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // no activity results are waited for by this code
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
        if (e != null)
            Log.w("B4A", "Exception caught in " + className, e);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    // ------------------------------------------------------------------ logging

    public static void LogInfo(String msg) {
        Log.i("B4A", String.valueOf(msg));
    }

    public static void LogError(String msg) {
        Log.e("B4A", String.valueOf(msg));
    }

    // ------------------------------------------------------------------ conversions

    public static String NumberToString(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value))
            return String.valueOf(value);
        if (value == Math.rint(value) && Math.abs(value) < 1e15)
            return String.valueOf((long) value);
        return java.math.BigDecimal.valueOf(value).round(new java.math.MathContext(15)).stripTrailingZeros()
                .toPlainString();
    }

    public static String NumberToString(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value))
            return String.valueOf(value);
        if (value == Math.rint(value) && Math.abs(value) < 1e15)
            return String.valueOf((long) value);
        return new java.math.BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    private static String numberToString(Number value) {
        if (value instanceof Double)
            return NumberToString(value.doubleValue());
        if (value instanceof Float)
            return NumberToString(value.floatValue());
        return String.valueOf(value);
    }

    public static String ObjectToString(Object o) {
        if (o == null)
            return "null";
        if (o instanceof String)
            return (String) o;
        if (o instanceof Number)
            return numberToString((Number) o);
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        return ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return ((Character) o).charValue();
        if (o instanceof Boolean)
            throw new NumberFormatException("Cannot convert boolean to number: " + o);
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o).trim());
    }

    /** Index of the first value equal to test (numbers compared by value), or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        if (values == null)
            return -1;
        if (test instanceof Number) {
            double t = ((Number) test).doubleValue();
            for (int i = 0; i < values.length; i++) {
                Object v = values[i];
                if (v instanceof Number && ((Number) v).doubleValue() == t)
                    return i;
            }
            return -1;
        }
        for (int i = 0; i < values.length; i++) {
            if (test == null ? values[i] == null : test.equals(values[i]))
                return i;
        }
        return -1;
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String s) {
        return Enum.valueOf(cls, s);
    }

    // ------------------------------------------------------------------ nested types

    /** State shared by a module's process BA, its activity BA and the class BAs made from them. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        /** Set by the activity boilerplate; stays false for services and code-only BAs. */
        public boolean isActivityPaused;
        public final ArrayList<Runnable> messagesDuringPaused = new ArrayList<Runnable>();
        public Exception lastException;
    }

    /** Something with items that generated For Each loops walk. */
    public interface IterableList {
        Object Get(int index);

        int getSize();
    }

    /** A sub that waits (Sleep): the runtime calls resume(ba, result) again later. */
    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    /** Implemented by class modules; callSub returns SubNotFound when it does not handle the sub. */
    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Author {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Version {
        float value();
    }
}

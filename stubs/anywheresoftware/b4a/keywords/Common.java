// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords.Common): the B4A keywords (conversions,
// dimensions, Msgbox, Sleep, StartActivity, ...) and the holders of the static helper classes.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
    // static helper classes, reached as Common.X.member (their members are static)
    public static final anywheresoftware.b4a.objects.streams.File File = null;
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = null;
    public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = null;
    public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = null;
    public static final Bit Bit = null;
    public static final DateTime DateTime = null;
    public static final Regex Regex = null;

    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    /** The display density (1 = 160 dpi); set by BALayout.setDeviceScale. */
    public static float Density = 1f;

    private static final Random random = new Random();

    // ------------------------------------------------------------------ dimensions

    private static float density() {
        if (BA.applicationContext != null)
            return BA.applicationContext.getResources().getDisplayMetrics().density;
        return Density;
    }

    /** dip to pixels. */
    public static int DipToCurrent(int length) {
        return (int) (density() * length);
    }

    /** A percentage of the activity's width, in pixels. */
    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) (activitySize(ba, true) * percentage / 100);
    }

    /** A percentage of the activity's height, in pixels. */
    public static int PerYToCurrent(float percentage, BA ba) {
        return (int) (activitySize(ba, false) * percentage / 100);
    }

    private static int activitySize(BA ba, boolean width) {
        View vg = ba.vg;
        if (vg == null) {
            BA a = activityBA(ba);
            if (a != null)
                vg = a.vg;
        }
        if (vg != null) {
            int s = width ? vg.getWidth() : vg.getHeight();
            if (s > 0)
                return s;
        }
        Context c = ba.context != null ? ba.context : BA.applicationContext;
        android.util.DisplayMetrics dm = c.getResources().getDisplayMetrics();
        return width ? dm.widthPixels : dm.heightPixels;
    }

    /** The current activity BA of ba's module, or null. */
    private static BA activityBA(BA ba) {
        if (ba.activity != null)
            return ba;
        return ba.currentActivityBA();
    }

    // ------------------------------------------------------------------ misc keywords

    public static void Log(String message) {
        android.util.Log.i("B4A", String.valueOf(message));
    }

    /** The object (the raw view) that raised the current event. */
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    /** The exception last caught by a Try/Catch of ba's module. */
    public static Exception LastException(BA ba) {
        return ba.sharedProcessBA.lastException;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static char Chr(int unicode) {
        return (char) unicode;
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        } catch (NullPointerException e) {
            return false;
        }
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Floor(double value) {
        return Math.floor(value);
    }

    /** A random integer from min (included) to max (excluded). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.Initialize();
        for (Object o : array)
            l.Add(o);
        return l;
    }

    public static List ArrayToList(int[] array) {
        List l = new List();
        l.Initialize();
        for (int i : array)
            l.Add(i);
        return l;
    }

    /** Loads a bitmap from File.DirAssets or from a folder. */
    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        Bitmap bmp;
        if (dir.equals(anywheresoftware.b4a.objects.streams.File.getDirAssets()))
            bmp = decodeAsset(BA.applicationContext, fileName);
        else
            bmp = decode(new FileInputStream(new java.io.File(dir, fileName)));
        if (bmp == null)
            throw new java.io.IOException("Error loading bitmap: " + fileName);
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.setObject(bmp);
        return bw;
    }

    /** Decodes the asset fileName (lower-cased) of context; null when it is not an image. */
    static Bitmap decodeAsset(Context context, String fileName) throws java.io.IOException {
        return decode(context.getAssets().open(fileName.toLowerCase(BA.cul)));
    }

    private static Bitmap decode(InputStream in) throws java.io.IOException {
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    // ------------------------------------------------------------------ dialogs

    /** A modal message box with an OK button. */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /**
     * A modal message box; returns DialogResponse.POSITIVE / CANCEL / NEGATIVE for the pressed button
     * (CANCEL when dismissed otherwise). Empty button texts are left out.
     */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, Bitmap icon, BA ba) {
        Context ctx = dialogContext(ba);
        final int[] result = new int[] { DialogResponse.CANCEL };
        DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                result[0] = which;
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(ctx);
        if (title != null && title.length() > 0)
            b.setTitle(title);
        b.setMessage(message);
        if (positive != null && positive.length() > 0)
            b.setPositiveButton(positive, l);
        if (cancel != null && cancel.length() > 0)
            b.setNeutralButton(cancel, l);
        if (negative != null && negative.length() > 0)
            b.setNegativeButton(negative, l);
        if (icon != null)
            b.setIcon(new BitmapDrawable(ctx.getResources(), icon));
        return Msgbox.showAndWait(b.create(), result);
    }

    private static Context dialogContext(BA ba) {
        BA a = activityBA(ba);
        if (a != null && a.activity != null)
            return a.activity;
        throw new IllegalStateException("A message box needs a visible activity.");
    }

    // ------------------------------------------------------------------ resumable subs

    /** Resumes rs (rs.resume(ba, null)) on the main thread after ms milliseconds. */
    public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                if (ba.sharedProcessBA.isActivityPaused) {
                    // resumed when the activity resumes (BA.setActivityPaused(false))
                    ba.sharedProcessBA.messagesDuringPaused.add(this);
                    return;
                }
                try {
                    rs.resume(ba, null);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }, Math.max(0, ms));
    }

    // ------------------------------------------------------------------ modules

    /** Starts an activity: o is an activity module's Class, an Intent, or a module name. */
    public static void StartActivity(BA ba, Object o) {
        Context ctx = ba.context;
        if (!(ctx instanceof Activity)) {
            BA a = activityBA(ba.processBA != null ? ba.processBA : ba);
            if (a != null && a.activity != null && !a.activity.isFinishing())
                ctx = a.activity;
        }
        Intent i = toIntent(ctx, o);
        if (!(ctx instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
    }

    /** Starts a service: o is a service module's Class, an Intent, or a module name. */
    public static void StartService(BA ba, Object o) {
        Context ctx = ba.context != null ? ba.context : BA.applicationContext;
        ctx.startService(toIntent(ctx, o));
    }

    private static Intent toIntent(Context ctx, Object o) {
        if (o instanceof Intent)
            return (Intent) o;
        if (o instanceof Class)
            return new Intent(ctx, (Class<?>) o);
        if (o instanceof String) {
            String name = BA.packageName + "." + ((String) o).toLowerCase(BA.cul);
            try {
                return new Intent(ctx, Class.forName(name));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("No module " + name, e);
            }
        }
        throw new IllegalArgumentException("Cannot start: " + o);
    }
}

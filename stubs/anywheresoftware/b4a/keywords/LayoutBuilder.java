// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords.LayoutBuilder): loads the layout files
// (assets/<name>.bal, in this stand-in plain JSON: an ordered array "views" of named views), binds them to the
// module's fields, wires their events and runs the designer script designerscripts.LS_<name>.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Builds views from a JSON description rather than the binary designer file B4A reads, adds each
 * one to its parent, binds its wrapper to the module field _name by reflection, and then calls
 * LS_general on a matching designer script class when one exists.
 */
public class LayoutBuilder {
    private static double scaleRate = 0.3;
    // size (px) and density of the layout being loaded, for scaleAll
    private static int layoutWidth, layoutHeight;
    private static float layoutDensity = 1f;

    /** A view of a layout, as the designer scripts see it. */
    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * B4A's AutoScaleAll: scale = 1 + rate * ((100%x + 100%y) / (320dip + 480dip) - 1), applied to the
     * position, size and text size of every view.
     */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        double delta = (layoutWidth + layoutHeight) / ((320 + 480) * (double) layoutDensity) - 1;
        double scale = 1 + scaleRate * delta;
        if (scale == 1)
            return;
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            w.setLeft((int) (w.getLeft() * scale));
            w.setTop((int) (w.getTop() * scale));
            w.setWidth((int) (w.getWidth() * scale));
            w.setHeight((int) (w.getHeight() * scale));
            View view = w.getObject();
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * scale));
            }
        }
    }

    /**
     * Loads assets/<name lower case>.bal into parent with ba's module as the owner of the views.
     * Returns the views by lower-cased name.
     */
    public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String name, BA ba, ViewGroup parent) {
        Context context = ba.context != null ? ba.context : BA.applicationContext;
        String file = name.toLowerCase(BA.cul) + ".bal";
        JSONArray views;
        try {
            views = new JSONObject(File.ReadString(File.getDirAssets(), file)).getJSONArray("views");
        } catch (Exception e) {
            throw new RuntimeException("Cannot load layout " + file + ": " + e, e);
        }
        float density = context.getResources().getDisplayMetrics().density;
        LinkedHashMap<String, ViewWrapperAndAnchor> map = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        HashMap<String, ViewGroup> containers = new HashMap<String, ViewGroup>();
        try {
            for (int i = 0; i < views.length(); i++) {
                JSONObject jv = views.getJSONObject(i);
                String vname = jv.getString("name");
                String key = vname.toLowerCase(BA.cul);
                String type = jv.getString("type");
                String event = jv.optString("event", vname);
                ViewWrapper<?> w = createWrapper(type, ba, event);
                View v = w.getObject();
                ViewGroup into = parent;
                if (jv.has("parent") && !jv.isNull("parent")) {
                    into = containers.get(jv.getString("parent").toLowerCase(BA.cul));
                    if (into == null)
                        throw new RuntimeException("Layout " + file + ": parent " + jv.getString("parent") + " of "
                                + vname + " is not a Panel or ScrollView declared before it");
                }
                into.addView(v, new BALayout.LayoutParams(dip(jv, "left", density), dip(jv, "top", density),
                        dip(jv, "width", density), dip(jv, "height", density)));
                if (v instanceof ScrollView) {
                    ViewGroup inner = (ViewGroup) ((ScrollView) v).getChildAt(0);
                    inner.getLayoutParams().height = jv.has("innerHeight") ? dip(jv, "innerHeight", density)
                            : dip(jv, "height", density);
                    containers.put(key, inner);
                } else if (v instanceof ViewGroup) {
                    containers.put(key, (ViewGroup) v);
                }
                applyProperties(jv, v, context);
                bindField(ba, key, w);
                map.put(key, new ViewWrapperAndAnchor(w));
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException("Error in layout " + file + ": " + e, e);
        }
        runScript(name, map, parent, density);
        return map;
    }

    private static int dip(JSONObject jv, String key, float density) {
        double d = jv.optDouble(key, 0);
        if (d < 0)
            return (int) d; // MATCH_PARENT / WRAP_CONTENT
        return (int) (d * density);
    }

    private static ViewWrapper<?> createWrapper(String type, BA ba, String event) {
        ViewWrapper<?> w;
        // Only six view types are built here; B4A's layout loader also creates CheckBox, Spinner,
        // ListView and custom views, which here throw an error.
        if (type.equals("Button"))
            w = new ButtonWrapper();
        else if (type.equals("Label"))
            w = new LabelWrapper();
        else if (type.equals("EditText"))
            w = new EditTextWrapper();
        else if (type.equals("Panel"))
            w = new PanelWrapper();
        else if (type.equals("ImageView"))
            w = new ImageViewWrapper();
        else if (type.equals("ScrollView"))
            w = new ScrollViewWrapper();
        else
            throw new RuntimeException("Unknown view type in layout: " + type);
        w.Initialize(ba, event);
        return w;
    }

    private static void applyProperties(JSONObject jv, View v, Context context) throws Exception {
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            if (jv.has("text"))
                tv.setText(jv.getString("text"));
            if (jv.has("textSize"))
                tv.setTextSize((float) jv.getDouble("textSize"));
            if (jv.has("textColor"))
                tv.setTextColor(color(jv.get("textColor")));
            if (jv.has("typeface")) {
                String tf = jv.getString("typeface");
                // Only three typeface names are accepted here; B4A also offers SERIF, SANS_SERIF,
                // MONOSPACE and FONTAWESOME.
                if (tf.equals("DEFAULT"))
                    tv.setTypeface(Typeface.DEFAULT);
                else if (tf.equals("DEFAULT_BOLD"))
                    tv.setTypeface(Typeface.DEFAULT_BOLD);
                else if (tf.equals("MATERIALICONS"))
                    tv.setTypeface(TypefaceWrapper.getMATERIALICONS());
                else
                    throw new RuntimeException("Unknown typeface in layout: " + tf);
            }
            if (jv.has("gravity"))
                tv.setGravity(jv.getInt("gravity"));
        }
        if (jv.has("color"))
            v.setBackground(new ColorDrawable(color(jv.get("color"))));
        if (jv.has("image")) {
            Bitmap bmp = Common.decodeAsset(context, jv.getString("image"));
            if (v instanceof ImageView)
                ((ImageView) v).setImageBitmap(bmp);
            else
                v.setBackground(new BitmapDrawable(context.getResources(), bmp));
        }
        if (jv.has("tag") && !jv.isNull("tag"))
            v.setTag(String.valueOf(jv.get("tag")));
        if (jv.has("visible"))
            v.setVisibility(jv.getBoolean("visible") ? View.VISIBLE : View.GONE);
        if (jv.has("enabled"))
            v.setEnabled(jv.getBoolean("enabled"));
    }

    private static int color(Object o) {
        if (o instanceof Number)
            return (int) ((Number) o).longValue();
        return Color.parseColor(String.valueOf(o));
    }

    /** Puts the view's wrapper in the field _<key> of the module behind ba, when it has one. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static void bindField(BA ba, String key, ViewWrapper<?> w) throws Exception {
        if (ba.className == null)
            return;
        Class<?> cls;
        try {
            cls = Class.forName(ba.className, true, BA.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return;
        }
        Field f = findField(cls, "_" + key);
        if (f == null)
            return;
        f.setAccessible(true);
        Object target = null;
        if (!Modifier.isStatic(f.getModifiers())) {
            target = ba.eventsTarget;
            if (target == null || !cls.isInstance(target)) {
                Field mc = findField(cls, "mostCurrent");
                if (mc == null)
                    return;
                mc.setAccessible(true);
                target = mc.get(null);
            }
            if (target == null)
                return;
        }
        Class<?> ft = f.getType();
        Object value;
        if (ft.isInstance(w))
            value = w;
        else if (AbsObjectWrapper.class.isAssignableFrom(ft)) {
            AbsObjectWrapper ow = (AbsObjectWrapper) ft.getDeclaredConstructor().newInstance();
            ow.setObject(w.getObject());
            value = ow;
        } else if (ft.isInstance(w.getObject()))
            value = w.getObject();
        else
            return;
        f.set(target, value);
    }

    private static Field findField(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        return null;
    }

    private static void runScript(String name, LinkedHashMap<String, ViewWrapperAndAnchor> map, ViewGroup parent,
            float density) {
        String cname = BA.packageName + ".designerscripts.LS_" + name.toLowerCase(BA.cul).replaceAll("[^a-z0-9]", "_");
        Class<?> cls;
        try {
            cls = Class.forName(cname, true, BA.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return;
        }
        int width = size(parent, true), height = size(parent, false);
        int oldW = layoutWidth, oldH = layoutHeight;
        float oldD = layoutDensity;
        layoutWidth = width;
        layoutHeight = height;
        layoutDensity = density;
        try {
            Method m = cls.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class);
            m.invoke(null, map, width, height, density);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException)
                throw (RuntimeException) c;
            throw new RuntimeException("Error in designer script " + cname + ": " + c, c);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new RuntimeException("Bad designer script " + cname + ": " + e, e);
        } finally {
            layoutWidth = oldW;
            layoutHeight = oldH;
            layoutDensity = oldD;
        }
    }

    /** Width or height (px) of v as the code sees it: its params, else its laid-out size, else its parent's. */
    private static int size(View v, boolean width) {
        while (v != null) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            int s = lp == null ? -1 : (width ? lp.width : lp.height);
            if (s > 0)
                return s;
            s = width ? v.getWidth() : v.getHeight();
            if (s > 0)
                return s;
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return 0;
    }
}

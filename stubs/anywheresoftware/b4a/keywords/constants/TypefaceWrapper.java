// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords.constants.TypefaceWrapper): a Typeface
// holder, plus typefaces loaded from the assets (MATERIALICONS = b4x_materialicons.ttf).
package anywheresoftware.b4a.keywords.constants;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    private static AssetManager cachedAssets;
    private static final HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

    /** Loads (once per AssetManager) the font file from the assets; the name is lower-cased as B4A does. */
    public static synchronized Typeface LoadFromAssets(String fileName) {
        AssetManager am = BA.applicationContext.getAssets();
        if (am != cachedAssets) {
            cache.clear();
            cachedAssets = am;
        }
        String name = fileName.toLowerCase(BA.cul);
        Typeface tf = cache.get(name);
        if (tf == null) {
            tf = Typeface.createFromAsset(am, name);
            cache.put(name, tf);
        }
        return tf;
    }

    public static Typeface getMATERIALICONS() {
        return LoadFromAssets("b4x_materialicons.ttf");
    }
}

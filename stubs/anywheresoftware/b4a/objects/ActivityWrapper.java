// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.ActivityWrapper): the "Activity" object of
// an activity module: its root BALayout, layout loading, Finish.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {

    public ActivityWrapper(BA ba, String name) {
        reinitializeForShell(ba, name);
    }

    /** Wraps ba's root layout and wires the activity's events to ba. */
    public void reinitializeForShell(BA ba, String name) {
        setObject(ba.vg);
        innerInitialize(ba, name == null ? "" : name.toLowerCase(BA.cul), true);
    }

    public void AddView(View v, int left, int top, int width, int height) {
        getObject().addView(v, new BALayout.LayoutParams(left, top, width, height));
    }

    public void Finish() {
        if (ba != null && ba.activity != null)
            ba.activity.finish();
    }

    /** Loads assets/<layoutFile lower case>.bal into the activity (see LayoutBuilder). */
    public Object LoadLayout(String layoutFile, BA ba) {
        return LayoutBuilder.loadLayout(layoutFile, ba, getObject());
    }
}

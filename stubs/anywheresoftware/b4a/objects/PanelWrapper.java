// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.PanelWrapper): a Panel (a BALayout),
// its children, layout loading, and the <eventname>_touch (action, x, y) event.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {

    @Override
    protected ViewGroup createView(Context context) {
        return new BALayout(context);
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final String ev = this.eventName;
        if (hasSub("_touch")) {
            getObject().setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    Object r = ba.raiseEvent(v, ev + "_touch", event.getAction(), event.getX(), event.getY());
                    return !(r instanceof Boolean) || (Boolean) r;
                }
            });
        }
    }

    /** Adds v at (left, top) with the given size, in pixels. */
    public void AddView(View v, int left, int top, int width, int height) {
        getObject().addView(v, new BALayout.LayoutParams(left, top, width, height));
    }

    public int getNumberOfViews() {
        return getObject().getChildCount();
    }

    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper cw = new ConcreteViewWrapper();
        cw.setObject(getObject().getChildAt(index));
        return cw;
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    /** Loads assets/<layoutFile lower case>.bal into this panel (see LayoutBuilder). */
    public Object LoadLayout(String layoutFile, BA ba) {
        return LayoutBuilder.loadLayout(layoutFile, ba, getObject());
    }
}

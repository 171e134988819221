// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.ScrollViewWrapper): a vertical ScrollView
// holding one inner Panel (a BALayout) whose height is set by the code.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {

    @Override
    protected ScrollView createView(Context context) {
        ScrollView sv = new ScrollView(context);
        BALayout panel = new BALayout(context);
        sv.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return sv;
    }

    /** A ScrollView whose inner panel is height pixels high; no events. */
    public void Initialize(BA ba, int height) {
        Initialize(ba, "");
        getPanel().setHeight(height);
    }

    /** The inner panel. */
    public PanelWrapper getPanel() {
        PanelWrapper pw = new PanelWrapper();
        pw.setObject((ViewGroup) getObject().getChildAt(0));
        return pw;
    }

    public void ScrollToNow(int scrollY) {
        getObject().scrollTo(0, scrollY);
    }
}

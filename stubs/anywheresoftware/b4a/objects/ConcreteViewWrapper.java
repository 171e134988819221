// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.ConcreteViewWrapper): a wrapper for any
// existing view (PanelWrapper.GetView returns it).
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}

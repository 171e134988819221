// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.CompoundButtonWrapper): checkable buttons.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

/**
 * Unlike B4A, this stub raises no CheckedChange event; only click events are wired.
 */
public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {

    public boolean getChecked() {
        return getObject().isChecked();
    }

    public static class ToggleButtonWrapper extends CompoundButtonWrapper<ToggleButton> {
        @Override
        protected ToggleButton createView(Context context) {
            return new ToggleButton(context);
        }
    }
}

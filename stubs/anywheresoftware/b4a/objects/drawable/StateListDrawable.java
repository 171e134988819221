// Stand-in for the B4A core library's StateListDrawable: a wrapped android StateListDrawable.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
    public static final int State_Enabled = android.R.attr.state_enabled;
    public static final int State_Pressed = android.R.attr.state_pressed;

    public void Initialize() {
        setObject(new android.graphics.drawable.StateListDrawable());
    }

    public void AddState(int state, Drawable drawable) {
        getObject().addState(new int[] { state }, drawable);
    }

    public void AddState2(int[] states, Drawable drawable) {
        getObject().addState(states, drawable);
    }
}

// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.IME): shows and hides the soft keyboard.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
    public void Initialize(String eventName) {
        // no IME events are used here
    }

    /** Hides the keyboard of ba's current activity. */
    public void HideKeyboard(BA ba) {
        Activity a = ba.activity;
        if (a == null) {
            BA ab = ba.currentActivityBA();
            if (ab != null)
                a = ab.activity;
        }
        if (a == null)
            return;
        View focus = a.getCurrentFocus();
        View v = focus != null ? focus : a.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /** Focuses view and shows the keyboard for it. */
    public void ShowKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}

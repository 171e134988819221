// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.EditTextWrapper): a single-line EditText
// that raises <eventname>_enterpressed on the IME action or the Enter key.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {

    @Override
    protected EditText createView(Context context) {
        EditText et = new EditText(context);
        et.setSingleLine(true);
        et.setImeOptions(EditorInfo.IME_ACTION_DONE);
        return et;
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final String ev = this.eventName;
        if (hasSub("_enterpressed")) {
            getObject().setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (event != null) {
                        // hardware Enter: TextView asks on key down and again on key up; raise once
                        if (event.getKeyCode() != KeyEvent.KEYCODE_ENTER
                                && event.getKeyCode() != KeyEvent.KEYCODE_NUMPAD_ENTER)
                            return false;
                        if (event.getAction() == KeyEvent.ACTION_DOWN)
                            return true;
                        ba.raiseEvent(v, ev + "_enterpressed");
                        return true;
                    }
                    ba.raiseEvent(v, ev + "_enterpressed");
                    return false;
                }
            });
        }
    }

    public void SelectAll() {
        getObject().selectAll();
    }
}

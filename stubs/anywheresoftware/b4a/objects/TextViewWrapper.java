// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.TextViewWrapper): the text members shared
// by Label, Button, EditText and ToggleButton wrappers.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {

    public String getText() {
        return String.valueOf(getObject().getText());
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public int getTextColor() {
        return getObject().getCurrentTextColor();
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    /** Text size in scaled points (sp), as B4A's TextSize. */
    public float getTextSize() {
        T v = getObject();
        return v.getTextSize() / v.getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public Typeface getTypeface() {
        return getObject().getTypeface();
    }

    public void setTypeface(Typeface typeface) {
        getObject().setTypeface(typeface);
    }

    public int getGravity() {
        return getObject().getGravity();
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }

    public void setSingleLine(boolean singleLine) {
        getObject().setSingleLine(singleLine);
    }

    /** "START", "MIDDLE", "END", "MARQUEE" or "NONE". */
    public void setEllipsize(String e) {
        if (e == null || e.equalsIgnoreCase("NONE"))
            getObject().setEllipsize(null);
        else
            getObject().setEllipsize(TextUtils.TruncateAt.valueOf(e.toUpperCase(java.util.Locale.US)));
    }
}

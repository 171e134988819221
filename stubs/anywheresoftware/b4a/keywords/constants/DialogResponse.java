// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords.constants.DialogResponse): the answers of
// Msgbox2 (the DialogInterface button ids).
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

/**
 * Unlike B4A, no NEGATIVE constant here, though Msgbox2 can return it.
 */
public class DialogResponse {
    public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
}

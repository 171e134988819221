// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords.constants.Gravity): android.view.Gravity values.
package anywheresoftware.b4a.keywords.constants;

/**
 * Only four constants here; B4A's Gravity also has TOP, BOTTOM and CENTER.
 */
public class Gravity {
    public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
    public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
    public static final int LEFT = android.view.Gravity.LEFT;
    public static final int RIGHT = android.view.Gravity.RIGHT;
}

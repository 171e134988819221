// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords.DateTime): date and time.
package anywheresoftware.b4a.keywords;

public class DateTime {
    /** The current time in milliseconds since 1970. */
    public static long getNow() {
        return System.currentTimeMillis();
    }
}

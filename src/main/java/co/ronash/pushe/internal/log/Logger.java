/*
 * Static logging under the tag "Pushe", which initialize widens with the package name, for example
 * "Pushe a.b". warn always logs, and info logs only when LogConfig.debug is set.
 */
package co.ronash.pushe.internal.log;

import android.content.Context;
import android.util.Log;

public class Logger {
    private static String tag = "Pushe";

    public static void initialize(Context context) {
        tag = "Pushe " + context.getPackageName();
    }

    public static void warn(String message, Object... args) {
        Log.w(tag, String.format(message, args));
    }

    public static void info(String message) {
        if (LogConfig.debug) {
            Log.i(tag, message);
        }
    }
}

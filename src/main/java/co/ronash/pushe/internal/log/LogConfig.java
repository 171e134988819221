package co.ronash.pushe.internal.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class LogConfig {
    static boolean debug;

    // Info messages are logged only by debuggable builds of the app
    public static void initialize(Context context) {
        debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}

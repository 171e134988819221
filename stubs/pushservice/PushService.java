// Stand-in for the Pushe push service (server and the push client's delivery): it takes the app's
// registration payload and keeps it, and hands a JSON message to the app the way the push client
// delivers one: an Intent with the string extra "json" to the service com.cyranix.hafez.pushejsonservice.
package pushservice;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PushService {
    public static final List<Map<String, Object>> registrations = new ArrayList<>();
    /** False while the service cannot be reached: registrations are not taken. */
    public static boolean reachable = true;

    public static synchronized boolean register(Map<String, Object> payload) {
        if (!reachable)
            return false;
        registrations.add(payload);
        return true;
    }

    public static void send(Context context, String json) {
        context.startService(new Intent().setClassName(context, "com.cyranix.hafez.pushejsonservice").putExtra("json", json));
    }
}

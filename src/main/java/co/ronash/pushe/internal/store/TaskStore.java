/*
 * Read-only string access to the private preferences file pushe_store; getString returns def when
 * the key is absent, and getInstance builds a new wrapper each time.
 */
package co.ronash.pushe.internal.store;

import android.content.Context;
import android.content.SharedPreferences;

public class TaskStore {
    private SharedPreferences prefs;

    private TaskStore(Context context) {
        prefs = context.getSharedPreferences("pushe_store", Context.MODE_PRIVATE);
    }

    public static TaskStore getInstance(Context context) {
        return new TaskStore(context);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }
}

/*
 * Int store over the private preferences file pushe_task_store. Writes use apply, so reads see
 * them at once while the disk write happens in the background. getInstance builds a new wrapper on
 * each call.
 */
package co.ronash.pushe.internal.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class TaskStore {
    private SharedPreferences prefs;

    private TaskStore(Context context) {
        prefs = context.getSharedPreferences("pushe_task_store", Context.MODE_PRIVATE);
    }

    public static TaskStore getInstance(Context context) {
        return new TaskStore(context);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}

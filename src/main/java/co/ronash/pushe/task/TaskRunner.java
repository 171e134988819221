/*
 * Process-wide registry from task tag to Callable work; getInstance ignores its context and
 * returns one shared instance. runTask turns a missing tag, or an exception the work throws, into
 * FAIL and logs the exception, so callers always get a result.
 */
package co.ronash.pushe.task;

import android.content.Context;

import co.ronash.pushe.internal.log.Logger;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

public class TaskRunner {
    private static final TaskRunner instance = new TaskRunner();
    private final Map<String, Callable<TaskResult>> tasks = new ConcurrentHashMap<>();

    public static TaskRunner getInstance(Context context) {
        return instance;
    }

    public void register(String tag, Callable<TaskResult> work) {
        // Registering again under the same tag replaces the earlier work.
        tasks.put(tag, work);
    }

    public TaskResult runTask(String tag) {
        Callable<TaskResult> work = tasks.get(tag);
        if (work == null) {
            return TaskResult.FAIL;
        }
        try {
            return work.call();
        } catch (Exception e) {
            Logger.warn("Task %s failed: %s", tag, e);
            return TaskResult.FAIL;
        }
    }
}

/*
 * Runs one stored task per intent on the IntentService worker thread. It looks up the PendingTask
 * for the task_tag extra, runs the work TaskRunner holds under that tag, and picks the task's next
 * step from the result.
 */
package co.ronash.pushe.service;

import android.app.IntentService;
import android.content.Intent;

import co.ronash.pushe.task.TaskRunner;
import co.ronash.pushe.task.scheduler.fallback.FallbackTaskManager;
import co.ronash.pushe.task.scheduler.fallback.FallbackTaskManager.PendingTask;

public class FallbackGcmTaskRunner extends IntentService {

    public FallbackGcmTaskRunner() {
        super("FallbackGcmTaskRunner");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String tag = intent.getStringExtra("task_tag");
        PendingTask task = FallbackTaskManager.getInstance(getApplicationContext()).getTask(tag);
        if (task == null) {
            return;
        }
        switch (TaskRunner.getInstance(this).runTask(tag)) {
            case SUCCESS:
                task.refresh();
                break;
            case RESCHEDULE:
                task.retryLater();
                break;
            // Any result other than SUCCESS or RESCHEDULE, such as FAIL, leads to persist.
            default:
                task.persist();
        }
    }
}

/*
 * Scheduler contract keyed by tag: scheduleJob takes a TaskRequest, and cancelJob needs only the
 * tag.
 */
package co.ronash.pushe.task.scheduler;

import android.content.Context;

import co.ronash.pushe.task.request.TaskRequest;

public interface TaskScheduler {

    void scheduleJob(Context context, String tag, TaskRequest request);

    void cancelJob(Context context, String tag);
}

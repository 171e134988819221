/*
 * Runs a stored task by its tag when the android-job library fires the job, first initializing
 * logging from the job's context, then delegating to TaskRunner and translating the returned
 * TaskResult into the library's Result.
 */
package co.ronash.pushe.task.scheduler.job;

import android.support.annotation.NonNull;

import co.ronash.pushe.internal.log.LogConfig;
import co.ronash.pushe.internal.log.Logger;
import co.ronash.pushe.task.TaskResult;
import co.ronash.pushe.task.TaskRunner;

import com.evernote.android.job.Job;

class JobTask extends Job {

    private String tag;

    public JobTask(String tag) {
        super();
        this.tag = tag;
    }

    @Override
    protected @NonNull Result onRunJob(Params params) {
        // Logging is set up before the task runs, so that log calls made while running the task
        // have a context to use.
        Logger.initialize(getContext());
        LogConfig.initialize(getContext());
        TaskRunner runner = TaskRunner.getInstance(getContext());
        TaskResult tr = runner.runTask(tag);
        Result r;
        switch (tr) {
            case SUCCESS:
                r = Result.SUCCESS;
                break;
            case RESCHEDULE:
                r = Result.RESCHEDULE;
                break;
            case FAIL:
                r = Result.FAILURE;
                break;
            // Any TaskResult other than the three listed cases is reported as FAILURE, the same as
            // FAIL.
            default:
                r = Result.FAILURE;
        }
        return r;
    }
}

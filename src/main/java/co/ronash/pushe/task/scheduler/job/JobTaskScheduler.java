/*
 * Schedules tagged tasks through the android-job JobManager and also serves as its JobCreator, so
 * each scheduled tag comes back as a JobTask that runs it. scheduleJob builds a one-off or
 * periodic JobRequest based on the request's period and stores the returned job id in TaskStore
 * under the tag. cancelJob reads that id back to cancel the job. The constructor must run before
 * any scheduling, since it creates and configures the JobManager singleton and registers this
 * creator.
 */
package co.ronash.pushe.task.scheduler.job;

import android.content.Context;

import co.ronash.pushe.internal.storage.TaskStore;
import co.ronash.pushe.internal.log.Logger;
import co.ronash.pushe.task.request.TaskRequest;
import co.ronash.pushe.task.scheduler.TaskScheduler;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobApi;
import com.evernote.android.job.JobConfig;
import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

public class JobTaskScheduler implements TaskScheduler, JobCreator {

    public JobTaskScheduler(Context context) {
        JobManager.create(context);
        // Turns off the library's logcat output, forces its API 14 support on, and disables the
        // GCM-backed job API.
        JobConfig.setLogcatEnabled(false);
        JobConfig.setForceAllowApi14(true);
        JobConfig.setApiEnabled(JobApi.GCM, false);
        JobManager.instance().addJobCreator(this);
    }

    private JobRequest buildOneOffRequest(String tag, TaskRequest request) {
        JobRequest.Builder builder = new JobRequest.Builder(tag);
        applyConstraints(builder, request);
        // The window start is shifted up by one, so a start of 0 becomes 1; the end is passed
        // unchanged.
        builder.setExecutionWindow(request.getWindowStart() + 1, request.getWindowEnd());
        return builder.build();
    }

    private void applyConstraints(JobRequest.Builder builder, TaskRequest request) {
        builder.setUpdateCurrent(request.isUpdateCurrent());
        if (request.isNetworkRequired()) {
            builder.setRequiredNetworkType(JobRequest.NetworkType.CONNECTED);
        } else {
            builder.setRequiredNetworkType(JobRequest.NetworkType.ANY);
        }
    }

    private JobRequest buildPeriodicRequest(String tag, TaskRequest request) {
        // Adding a random extra of up to a quarter of the interval.
        Long interval = request.getPeriod();
        // The division happens first, then the result is scaled by a random value in [0,1) and
        // truncated. For example, a period of 3600000 gives 900000, so the extra is somewhere from
        // 0 to 899999.
        Long rand_interval = (long) ((int) (interval / 4 * Math.random()));
        JobRequest.Builder builder = new JobRequest.Builder(tag);
        applyConstraints(builder, request);
        builder.setPeriodic(interval + rand_interval);
        return builder.build();
    }

    @Override
    public void cancelJob(Context context, String tag) {
        TaskStore taskStore = TaskStore.getInstance(context);
        if (taskStore.contains(tag)) {
            // A stored id of 0 or below is skipped, and so is the default of 0.
            int jobId = taskStore.getInt(tag, 0);
            if (jobId > 0) {
                JobManager.create(context).cancel(jobId);
                Logger.info("Cancel job :" + jobId);
            }
        }
    }

    @Override
    public void scheduleJob(Context context, String tag, TaskRequest request){
        assert request.getPeriod() != null;
        JobRequest jobReq;
        // A period of zero or less means a one-off job; a positive period means a periodic job.
        if (request.getPeriod() <= 0) {
            jobReq = buildOneOffRequest(tag, request);
        } else {
            jobReq = buildPeriodicRequest(tag, request);
        }
        // Storing the id under the tag is what lets cancelJob find this job later. Scheduling the
        // same tag again overwrites the stored id.
        int id = jobReq.schedule();
        TaskStore.getInstance(context).putInt(tag, id);
    }

    @Override
    public Job create(String tag) {
        // The JobManager calls this with the request's tag. Every tag yields a JobTask, which
        // resolves the tag through TaskRunner.
        return new JobTask(tag);
    }
}

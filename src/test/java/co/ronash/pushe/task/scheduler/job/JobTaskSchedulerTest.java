/*
 * Checks that JobTaskScheduler turns TaskRequests into android-job JobRequests and that a run job
 * answers with the result of the work registered for its tag. Each scheduled request is found
 * again through the job id kept in TaskStore under the task's tag, so a lookup only works after
 * scheduling. A one-off request and a periodic one are checked for timing and network rules. The
 * one-off request is then executed directly three times with different registered results, and the
 * periodic one is cancelled at the end.
 */
package co.ronash.pushe.task.scheduler.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import co.ronash.pushe.internal.storage.TaskStore;
import co.ronash.pushe.task.TaskResult;
import co.ronash.pushe.task.TaskRunner;
import co.ronash.pushe.task.request.TaskRequest;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JobTaskSchedulerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads the job id stored under the tag in TaskStore, 0 if none, and asks JobManager for that
     * request; the last assertion relies on this giving null once the job is cancelled.
     */
    private JobRequest scheduled(String tag) {
        return JobManager.instance().getJobRequest(TaskStore.getInstance(context).getInt(tag, 0));
    }

    @Test
    public void schedulesRunsAndCancelsJobs() {
        JobTaskScheduler scheduler = new JobTaskScheduler(context);
        // With these arguments the request comes out one-off, needs a connected network and ends
        // at 60000 ms; the periodic request below differs in its period and fourth argument and
        // comes out periodic with any network.
        scheduler.scheduleJob(context, "once", new TaskRequest(1000, 60000, 0, true, true));
        JobRequest once = scheduled("once");
        assertFalse(once.isPeriodic());
        assertEquals(JobRequest.NetworkType.CONNECTED, once.requiredNetworkType());
        assertEquals(60000, once.getEndMs());

        long period = JobRequest.MIN_INTERVAL;
        scheduler.scheduleJob(context, "periodic", new TaskRequest(0, 0, period, false, true));
        JobRequest periodic = scheduled("periodic");
        assertTrue(periodic.isPeriodic());
        // The interval may be stretched, so anything from the period up to a quarter more passes;
        // integer arithmetic rounds the bound down, so a period of 1000 allows 1000 to 1250.
        assertTrue(periodic.getIntervalMs() >= period && periodic.getIntervalMs() <= period * 5 / 4);
        assertEquals(JobRequest.NetworkType.ANY, periodic.requiredNetworkType());

        // android-job runs the job: JobTask runs the tag's work and answers by its result
        TaskResult[] results = {TaskResult.SUCCESS, TaskResult.RESCHEDULE, TaskResult.FAIL};
        // Paired by index with results: SUCCESS, RESCHEDULE and FAIL must come back as SUCCESS,
        // RESCHEDULE and FAILURE.
        Job.Result[] expected = {Job.Result.SUCCESS, Job.Result.RESCHEDULE, Job.Result.FAILURE};
        for (int i = 0; i < results.length; i++) {
            // Copied into a local because a lambda may capture only effectively final variables,
            // and i changes on each pass.
            TaskResult result = results[i];
            TaskRunner.getInstance(context).register("once", () -> result);
            // Runs the stored request through android-job's common execution path with a fresh
            // JobCat logger, so the job is executed at once and its Job.Result returned here.
            assertEquals(expected[i], new JobProxy.Common(context, new JobCat("test"), once.getJobId())
                    .executeJobRequest(once, null));
        }

        // After cancelling, the lookup by tag must find no request.
        scheduler.cancelJob(context, "periodic");
        assertNull(scheduled("periodic"));
    }
}

/*
 * Exposed to B4A code as Pushe; initialize registers the registration work under pushe_register
 * and then schedules that tag.
 */
package co.ronash.pushe.wrapper;

import android.content.Context;

import anywheresoftware.b4a.BA;

import co.ronash.pushe.task.TaskResult;
import co.ronash.pushe.task.TaskRunner;
import co.ronash.pushe.task.request.TaskRequest;
import co.ronash.pushe.task.scheduler.job.JobTaskScheduler;
import co.ronash.pushe.upstream.RegisterMessage;

import pushservice.PushService;

@BA.ShortName("Pushe")
public class PusheWrapper {
    public static final String REGISTER_TASK = "pushe_register";

    // Registers the app with the push service through android-job: once, as soon as the network is up
    public void initialize(BA ba) {
        final Context context = ba.context.getApplicationContext();
        // Registering before scheduling means the tag already has work when the job runs, since
        // runTask gives FAIL for an unknown tag; a false return from register asks for RESCHEDULE.
        TaskRunner.getInstance(context).register(REGISTER_TASK, () ->
                PushService.register(new RegisterMessage.Factory().fromContext(context).toPayload())
                        ? TaskResult.SUCCESS : TaskResult.RESCHEDULE);
        // Window 0 to 60000 ms, period 0 so it runs once, network required, updateCurrent set.
        new JobTaskScheduler(context).scheduleJob(context, REGISTER_TASK, new TaskRequest(0, 60000, 0, true, true));
    }
}

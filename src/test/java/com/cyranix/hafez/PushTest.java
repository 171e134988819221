/*
 * Checks the path of a push message from delivery to screen, using PushService as a controllable
 * push backend. deliver sends JSON through PushService, runs the pushejsonservice it must start,
 * and returns the activity Intent that service started, or null if it started none. The tests
 * cover registration through an android-job job, how each message type maps to a screen, the
 * forwarding step in firebasemessaging, and how the unseen-message indicator on main follows the
 * stored counters. PushService's registrations and reachable flag are static and shared across
 * tests, so setUp resets them.
 */
package com.cyranix.hafez;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import co.ronash.pushe.internal.storage.TaskStore;
import co.ronash.pushe.wrapper.PusheWrapper;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pushservice.PushService;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        B4AReset.reset();
        app = RuntimeEnvironment.getApplication();
        PushService.registrations.clear();
        PushService.reachable = true;
    }

    main startMain() {
        main m = Robolectric.buildActivity(main.class).setup().get();
        // One second of simulated time lets main's start-up tasks, including scheduling the
        // registration, run before the test looks at them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main._apitimer.setEnabled(false); // no web-service calls here
        while (shadowOf(app).getNextStartedService() != null) ; // firebasemessaging, android-job's
        return m;
    }

    /** The push service delivers json; pushejsonservice runs with the Intent; returns the activity it starts. */
    Intent deliver(String json) {
        PushService.send(app, json);
        Intent i = shadowOf(app).getNextStartedService();
        assertEquals(pushejsonservice.class.getName(), i.getComponent().getClassName());
        // The service is run with flags 0 and start id 1, then the looper is idled so any activity
        // it starts is queued before being read.
        Robolectric.buildService(pushejsonservice.class, i).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void mainRegistersWithThePushService() {
        startMain();
        // The push library stores the id of its register job in TaskStore under REGISTER_TASK;
        // that id is used to fetch the scheduled JobRequest from android-job.
        JobRequest job = JobManager.instance().getJobRequest(TaskStore.getInstance(app).getInt(PusheWrapper.REGISTER_TASK, 0));
        // Registration is a one-off job that needs a connected network.
        assertTrue(job.requiredNetworkType() == JobRequest.NetworkType.CONNECTED && !job.isPeriodic());
        // android-job runs the job: the registration is taken, or retried later while the service is unreachable
        JobProxy.Common runner = new JobProxy.Common(app, new JobCat("test"), job.getJobId());
        assertEquals(Job.Result.SUCCESS, runner.executeJobRequest(job, null));
        assertEquals(1, PushService.registrations.size());
        PushService.reachable = false;
        // With the service unreachable, the job asks to be rescheduled and adds no second
        // registration.
        assertEquals(Job.Result.RESCHEDULE, runner.executeJobRequest(job, null));
        assertEquals(1, PushService.registrations.size());
    }

    @Test
    public void eachTypeOpensItsScreenWithTheMessage() {
        String[] types = {"bigdialog", "smalldialog", "textdialog", "showimg", "popimg", "videoshow"};
        // The two arrays run in parallel: "popimg" opens the same showimg screen as "showimg", and
        // every other type opens the screen of the same name.
        String[] screens = {"bigdialog", "smalldialog", "textdialog", "showimg", "showimg", "videoshow"};
        for (int k = 0; k < types.length; k++) {
            String json = "{\"type\":\"" + types[k] + "\",\"title\":\"T\",\"image\":\"http://service.example/images/push.png\"}";
            Intent a = deliver(json);
            assertEquals("com.cyranix.hafez." + screens[k], a.getComponent().getClassName());
            // The screen receives the message text unchanged in its "json" extra.
            assertEquals(json, a.getStringExtra("json"));
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a service,
            // not from another activity.
            assertTrue((a.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
        // A message of an unknown type opens no screen.
        assertNull(deliver("{\"type\":\"other\"}"));
    }

    @Test
    public void firebaseMessagingHandsItsMessageOn() {
        String json = "{\"type\":\"textdialog\",\"text\":\"x\"}";
        Robolectric.buildService(firebasemessaging.class, new Intent(app, firebasemessaging.class).putExtra("json", json))
                .create().startCommand(0, 1);
        Intent i = shadowOf(app).getNextStartedService();
        assertEquals(pushejsonservice.class.getName(), i.getComponent().getClassName());
        assertEquals(json, i.getStringExtra("json"));
        // Without a "json" extra, firebasemessaging starts no follow-up service.
        Robolectric.buildService(firebasemessaging.class, new Intent(app, firebasemessaging.class)).create().startCommand(0, 1);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void counterAndColoursAreStoredAndLightMainsIndicatorOnlyWhenUnseen() throws Exception {
        main m = startMain();
        View notif = m._nkhnotif.getObject();
        // The indicator starts hidden, so its later visibility can only come from the delivered
        // counters.
        notif.setVisibility(View.GONE);
        // A message without a type opens no screen but still stores the counter and both indicator
        // colours, and main's indicator picks them up.
        assertNull(deliver("{\"snotif\":7,\"indicatorColor\":-65536,\"indicatorInnerColor\":-16776961}"));
        assertEquals(7, config._getsnotif(null));
        assertEquals(-65536, config._getindicatorcolor(null));
        assertEquals(-16776961, config._getindicatorinnercolor(null));
        assertEquals(View.VISIBLE, notif.getVisibility());
        assertEquals(-65536, ((ColorDrawable) notif.getBackground()).getColor());
        assertEquals(-16776961, ((ColorDrawable) m._nkhnotifcircle.getObject().getBackground()).getColor());
        config._setcnotif(null, 7); // the user has seen 7 (main's channel button stores it)
        // With 7 already seen, a stored count of 7 hides the indicator and a count of 8 shows it
        // again.
        assertNull(deliver("{\"snotif\":7}"));
        assertEquals(View.GONE, notif.getVisibility());
        assertNull(deliver("{\"snotif\":8}"));
        assertEquals(View.VISIBLE, notif.getVisibility());
    }
}

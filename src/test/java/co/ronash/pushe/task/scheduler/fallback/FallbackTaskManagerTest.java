/*
 * Tests the fallback task manager against a real TaskDao database and Robolectric shadows. Tasks
 * are written straight to the database, then processTasks dispatches due tasks as started-service
 * intents carrying the task tag. It schedules an alarm while undispatched tasks remain and holds
 * back network tasks until a network is active. Each test resets the manager singleton by
 * reflection, so getInstance builds a new manager over that test's rows; the manager's own TaskDao
 * is closed in tearDown.
 */
package co.ronash.pushe.task.scheduler.fallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import co.ronash.pushe.internal.storage.TaskDao;
import co.ronash.pushe.internal.storage.model.TaskType;
import co.ronash.pushe.service.FallbackGcmTaskRunner;
import co.ronash.pushe.task.TaskResult;
import co.ronash.pushe.task.TaskRunner;
import co.ronash.pushe.task.scheduler.fallback.FallbackTaskManager.PendingTask;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class FallbackTaskManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private TaskDao dao;

    private static Field field(String name) throws Exception {
        Field field = FallbackTaskManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Before
    public void setUp() throws Exception {
        // Clearing the static singleton keeps one test's manager and its loaded tasks from
        // reaching the next.
        field("instance").set(null, null);
        dao = new TaskDao(app);
        dao.open();
    }

    @After
    public void tearDown() throws Exception {
        dao.close();
        ((TaskDao) field("taskDao").get(FallbackTaskManager.getInstance(app))).close();
    }

    /**
     * The stored type follows the network flag, and the row id returned by the save is kept on the
     * task, so later saves refer to the same row.
     */
    private PendingTask save(String tag, boolean network, long runAt) {
        PendingTask task = new PendingTask();
        task.setTag(tag);
        task.setNetworkRequired(network);
        task.setRunAt(runAt);
        task.setType((network ? TaskType.DB_TASK_TYPE_NETWORK : TaskType.DB_TASK_TYPE_NONE_NETWORK).getValue());
        task.setRowId(dao.save(task));
        return task;
    }

    /**
     * Pops the next started-service intent and returns null once none are left; every intent must
     * carry the task-ready action, and the tag is in "task_tag".
     */
    private String nextDispatched() {
        Intent intent = shadowOf(app).getNextStartedService();
        if (intent == null) {
            return null;
        }
        assertEquals("co.ronash.pushe.ACTION_TASK_READY", intent.getAction());
        return intent.getStringExtra("task_tag");
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void dispatchesDueTasksAndAlarmsWhileTasksRemain() throws Exception {
        save("due", false, 0);
        PendingTask later = save("later", false, System.currentTimeMillis() + 3600000);
        FallbackTaskManager manager = FallbackTaskManager.getInstance(app);
        // runAt 0 is already past, so only "due" is dispatched; "later" is an hour ahead and stays
        // counted, which keeps an alarm scheduled.
        manager.processTasks();
        assertEquals("due", nextDispatched());
        assertNull(nextDispatched());
        assertNotNull(manager.getTask("due"));
        assertEquals(1, manager.countTasks());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertNotNull(alarm);

        // the alarm fires once the remaining task is due: it is dispatched and the alarm cancelled
        later.setRunAt(0);
        // Makes "later" due in the database and reloads the manager's tasks before the alarm
        // fires.
        dao.save(later);
        manager.loadTasks();
        Thread.sleep(500);
        // Fires the alarm's PendingIntent; idling the main looper runs the queued work so the
        // dispatch happens before the asserts.
        alarm.operation.send();
        shadowOf(app.getMainLooper()).idle();
        assertEquals("later", nextDispatched());
        assertEquals(0, manager.countTasks());
        assertNull(alarms().getNextScheduledAlarm());
    }

    @Test
    public void runnerFinishesOrRetriesDispatchedTasks() {
        save("ok", false, 0);
        save("again", false, 0);
        save("unregistered", false, 0);
        TaskRunner.getInstance(app).register("ok", () -> TaskResult.SUCCESS);
        TaskRunner.getInstance(app).register("again", () -> TaskResult.RESCHEDULE);
        FallbackTaskManager manager = FallbackTaskManager.getInstance(app);
        manager.processTasks();
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null;
                intent = shadowOf(app).getNextStartedService()) {
            // Each dispatched intent is fed to the runner service, which runs the tag's registered
            // job; "unregistered" has none.
            Robolectric.buildService(FallbackGcmTaskRunner.class, intent).create().startCommand(0, 1);
        }
        // Draining every looper lets the task results reach the manager before the asserts.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        // After the run, getTask finds none of the three tags. "again" is back in the database as
        // a non-network task with retry count 1, and no row has the pending type.
        assertNull(manager.getTask("ok"));
        assertNull(manager.getTask("again"));
        assertNull(manager.getTask("unregistered"));
        assertEquals(1, manager.countTasks());
        PendingTask again = dao.getTasks(TaskType.DB_TASK_TYPE_NONE_NETWORK.getValue()).get(0);
        assertEquals("again", again.getTag());
        assertEquals(1, again.getRetryCount());
        assertEquals(0, dao.getTasks(TaskType.DB_TASK_TYPE_PENDING.getValue()).size());
    }

    @Test
    public void retryLaterBacksOffExponentiallyUpTo1024Seconds() {
        FallbackTaskManager manager = FallbackTaskManager.getInstance(app);
        PendingTask task = new PendingTask();
        task.setTag("retry");
        // Expected delay is 2000 ms plus 2^retry seconds, with the exponent capped at 10. Retry 1
        // expects 4000 ms, retry 10 expects 2000 + 1024000 = 1026000 ms, and retries 11 and 12
        // expect the same. The check allows 1000 ms either way.
        for (int retry = 1; retry <= 12; retry++) {
            task.retryLater();
            long backOff = 2000 + (long) Math.pow(2, Math.min(retry, 10)) * 1000;
            assertEquals(System.currentTimeMillis() + backOff, task.getRunAt(), 1000);
        }
        // After retryLater, the manager counts the task, the database holds it as a non-network
        // row, and an alarm is scheduled.
        assertEquals(1, manager.countTasks());
        assertEquals(1, dao.getTasks(TaskType.DB_TASK_TYPE_NONE_NETWORK.getValue()).size());
        assertNotNull(alarms().getNextScheduledAlarm());
    }

    @Test
    public void networkTasksWaitForANetwork() throws Exception {
        // Grants the permission for reading network state, then sets no active network.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        save("online", true, 0);
        save("offline", false, 0);
        FallbackTaskManager manager = FallbackTaskManager.getInstance(app);
        manager.processTasks();
        // Only the task that needs no network is dispatched; "online" stays counted.
        assertEquals("offline", nextDispatched());
        assertNull(nextDispatched());
        assertEquals(1, manager.countTasks());

        // A connected Wi-Fi network becomes active, and the next processTasks run dispatches the
        // held network task, leaving no task counted.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Thread.sleep(500);
        manager.processTasks();
        assertEquals("online", nextDispatched());
        assertEquals(0, manager.countTasks());
    }
}

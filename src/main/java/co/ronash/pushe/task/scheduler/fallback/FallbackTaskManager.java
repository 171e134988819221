/*
 * Keeps deferred tasks in three tag-keyed lists that are mirrored to a database: waiting tasks
 * that need network, waiting tasks that don't, and dispatched ("pending") tasks. processTasks runs
 * at most once per 500 ms. It moves each due waiting task to the pending list and starts the
 * task-runner service with that task's tag. Network tasks move only while connectivity is present.
 * A repeating fifteen-minute alarm broadcasts to a receiver while waiting tasks remain, and it is
 * cancelled once none remain. PendingTask calls back into the singleton to leave the pending list
 * and re-queue, so getInstance must have run first.
 */
package co.ronash.pushe.task.scheduler.fallback;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.Nullable;

import co.ronash.pushe.util.Permissions;
import co.ronash.pushe.internal.storage.TaskDao;
import co.ronash.pushe.internal.storage.model.TaskType;
import co.ronash.pushe.receiver.FallbackGcmNetworkManagerReceiver;
import co.ronash.pushe.service.FallbackGcmTaskRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FallbackTaskManager {

    private Context context;
    private TaskDao taskDao;
    private AlarmManager alarmManager;
    /**
     * Non-null once this process has set or found the alarm, and scheduleAlarm does nothing while
     * it is set.
     */
    private PendingIntent alarmIntent;
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile FallbackTaskManager instance;
    /**
     * Tasks already handed to the runner service, kept until refresh, persist or retryLater takes
     * them out.
     */
    private TaskList pendingTasks;
    private TaskList networkTasks;
    private TaskList noNetworkTasks;
    /**
     * Starts at 0, so the first processTasks call always passes the 500 ms check.
     */
    private long lastRunTime;

    private FallbackTaskManager(Context context) {
        this.context = context;
        loadTasks();
    }

    /**
     * Only the context from the first call is kept, and later calls return the same instance
     * whatever context they pass.
     */
    public static FallbackTaskManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FallbackTaskManager.class) {
                if (instance == null) {
                    instance = new FallbackTaskManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Keyed by tag, so adding a task whose tag is already present replaces the earlier entry.
     */
    private class TaskList implements Iterable<PendingTask> {
        
        private Map<String, PendingTask> tasks = new HashMap<>();

        public TaskList(List<PendingTask> dbTasks) {
            if (dbTasks != null) {
                for (int i=0;i<dbTasks.size();i++) {
                    add(dbTasks.get(i));
                }
            }
        }
        
        public @Nullable PendingTask getTask(String tag) {
            return tasks.get(tag);
        }

        /**
         * Writes every task, not only changed ones, and stores the row id that the DAO returns on
         * each task.
         */
        public void saveAll() {
            for (PendingTask task : tasks.values()) {
                task.setRowId(taskDao.save(task));
            }
        }

        public void add(PendingTask task) {
            tasks.put(task.getTag(), task);
        }

        public int size() {
            return tasks.size();
        }

        /**
         * Deletes the database row by this object's row id, while the map entry goes by tag.
         */
        public void remove(PendingTask task) {
            tasks.remove(task.getTag());
            taskDao.delete(task.getRowId());
        }

        @Override
        public Iterator<PendingTask> iterator() {
            return tasks.values().iterator();
        }
    }

    public synchronized @Nullable PendingTask getTask(String tag) {
        return pendingTasks.getTask(tag);
    }

    /**
     * Opens the DAO, creating it only once, then replaces all three lists with what the database
     * holds for each type, dropping any unsaved in-memory changes.
     */
    public void loadTasks() {
        if (taskDao == null) {
            taskDao = new TaskDao(context);
        }
        taskDao.open();
        networkTasks = new TaskList(taskDao.getTasks(TaskType.DB_TASK_TYPE_NETWORK.getValue()));
        noNetworkTasks = new TaskList(taskDao.getTasks(TaskType.DB_TASK_TYPE_NONE_NETWORK.getValue()));
        pendingTasks = new TaskList(taskDao.getTasks(TaskType.DB_TASK_TYPE_PENDING.getValue()));
    }

    public synchronized void processTasks() {
        long currentMillis = (new Date()).getTime();
        // For example, a call made 300 ms after the previous run returns without doing anything.
        if ((currentMillis - lastRunTime) >= 500) {
            lastRunTime = currentMillis;
            dispatchDueTasks(noNetworkTasks);
            noNetworkTasks.saveAll();

            if (isNetworkAvailable()) {
                dispatchDueTasks(networkTasks);
                networkTasks.saveAll();
            }

            // Counts only waiting tasks, so the alarm is cancelled once everything is dispatched,
            // even while tasks are still pending; retryLater sets it again.
            if (countTasks() > 0) {
                scheduleAlarm();
            } else {
                cancelAlarm();
            }
        }
    }

    /**
     * First collects tasks whose runAt is at or before now, then removes them, because removing
     * from the map while iterating its values would throw ConcurrentModificationException.
     */
    private synchronized void dispatchDueTasks(TaskList tasks) {
        long currentMillis = (new Date()).getTime();
        List<PendingTask> tasksToRemove = new ArrayList<>();
        for (PendingTask task : tasks) {
            if (task.getRunAt() <= currentMillis) {
                tasksToRemove.add(task);
            }
        }

        for (PendingTask task : tasksToRemove) {
            // The waiting row is deleted first, then the task is saved again under the pending
            // type, taking the row id that save returns.
            removeTask(task, false);
            moveToPending(task);
            Intent taskRunnerIntent = new Intent(context, FallbackGcmTaskRunner.class);
            taskRunnerIntent.setAction("co.ronash.pushe.ACTION_TASK_READY");
            taskRunnerIntent.putExtra("task_tag", task.getTag());
            // One service start per due task, carrying only the tag, which the service can resolve
            // through getTask.
            context.startService(taskRunnerIntent);
        }
    }

    private synchronized void moveToPending(PendingTask task) {
        task.setType(TaskType.DB_TASK_TYPE_PENDING.getValue());
        pendingTasks.add(task);
        pendingTasks.saveAll();
    }

    public int countTasks() {
        return networkTasks.size()+noNetworkTasks.size();
    }

    /**
     * Picks the list from networkRequired and sets the stored type to match; with saveNow false
     * the database is left untouched until a later saveAll.
     */
    private synchronized void saveTask(PendingTask task, boolean saveNow) {
        if (task.isNetworkRequired()) {
            task.setType(TaskType.DB_TASK_TYPE_NETWORK.getValue());
            networkTasks.add(task);
            if (saveNow) {
                networkTasks.saveAll();
            }
        } else {
            task.setType(TaskType.DB_TASK_TYPE_NONE_NETWORK.getValue());
            noNetworkTasks.add(task);
            if (saveNow) {
                noNetworkTasks.saveAll();
            }
        }
    }

    /**
     * The list is chosen from the task's current networkRequired value, and the database row is
     * deleted even when saveNow is false; saveNow only re-saves the remaining tasks.
     */
    private synchronized void removeTask(PendingTask task, boolean saveNow) {
        if (task.isNetworkRequired()) {
            networkTasks.remove(task);
            if (saveNow) {
                networkTasks.saveAll();
            }
        } else {
            noNetworkTasks.remove(task);
            if (saveNow) {
                noNetworkTasks.saveAll();
            }
        }
    }

    private synchronized void removePendingTask(PendingTask task) {
        pendingTasks.remove(task);
        pendingTasks.saveAll();
    }

    /**
     * Without ACCESS_NETWORK_STATE the network counts as available, so network tasks are not held
     * back; a connecting network also counts.
     */
    private boolean isNetworkAvailable() {
        if (Permissions.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        } else {
            return true;
        }
    }

    /**
     * Uses ELAPSED_REALTIME, which does not wake a sleeping device, and repeats roughly every
     * fifteen minutes.
     */
    private void scheduleAlarm() {
        if (alarmIntent == null) {
            if (alarmManager == null)
                alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            alarmIntent = checkTasksIntent(PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                    15 * 60 * 1000, AlarmManager.INTERVAL_FIFTEEN_MINUTES, alarmIntent);
        }
    }

    // the alarm's broadcast; scheduling and cancelling must build the same one
    private PendingIntent checkTasksIntent(int flags) {
        Intent check_task_intent = new Intent(context, FallbackGcmNetworkManagerReceiver.class);
        check_task_intent.setAction("co.ronash.pushe.CHECK_TASKS");
        // PendingIntents match on action, component and request code, not extras; with
        // FLAG_NO_CREATE the call returns null when no such intent exists.
        return PendingIntent.getBroadcast(context, 51729, check_task_intent, flags);
    }

    private void cancelAlarm() {
        if (alarmIntent == null) // after a restart: the alarm an earlier process set, if any
            alarmIntent = checkTasksIntent(PendingIntent.FLAG_NO_CREATE);
        // Stays null when no earlier alarm was found, so there is nothing to cancel.
        if (alarmIntent != null) {
            if (alarmManager == null)
                alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(alarmIntent);
            // Cleared so that the next scheduleAlarm sets a fresh alarm.
            alarmIntent = null;
        }
    }

    /**
     * Mutable record of one task as stored in its database row; refresh, persist and retryLater
     * act through the static singleton.
     */
    public static class PendingTask {

        private long rowId;
        private String tag;
        private boolean networkRequired;
        /**
         * Milliseconds to wait before the first run, used only while retryCount is 0.
         */
        private long delay;
        /**
         * Wall-clock time in epoch milliseconds; the task is due once the current time reaches it.
         */
        private long runAt;
        private int retryCount;
        /**
         * One of the TaskType values, telling which list and stored group the task belongs to.
         */
        private int type;
        private boolean scheduled;

        /**
         * Takes the task out of the pending list; only when scheduled does it get a new run time
         * and return to a waiting list. It does not itself set the alarm.
         */
        public void refresh() {
            instance.removePendingTask(this);
            if (scheduled) {
                computeRunAt();
                instance.saveTask(this, true);
            }
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
        
        public void setNetworkRequired(boolean networkRequired) {
            this.networkRequired = networkRequired;
        }

        public void setRetryCount(int retryCount) {
            this.retryCount = retryCount;
        }

        public void setRunAt(long runAt) {
            this.runAt = runAt;
        }

        public void persist() {
            instance.removePendingTask(this);
            if (scheduled) {
                computeRunAt();
                instance.saveTask(this, true);
            }
        }

        /**
         * The argument is ignored: scheduled always ends up false, so refresh and persist
         * afterwards only drop the task from the pending list.
         */
        public void clearScheduled(boolean scheduled) {
            this.scheduled = false;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setDelay(long delay) {
            this.delay = delay;
        }

        /**
         * Re-queues whether or not scheduled is set, with backoff from the raised count, and makes
         * sure the alarm exists.
         */
        public void retryLater() {
            instance.removePendingTask(this);
            incrementRetryCount();
            computeRunAt();
            instance.saveTask(this, true);
            instance.scheduleAlarm();
        }

        public void setRowId(long rowId) {
            this.rowId = rowId;
        }

        public String getTag() {
            return tag;
        }

        public boolean isNetworkRequired() {
            return networkRequired;
        }

        public long getRunAt() {
            return runAt;
        }

        public int getRetryCount() {
            return retryCount;
        }

        public long getDelay() {
            return delay;
        }

        public boolean isScheduled() {
            return scheduled;
        }

        /**
         * Example: with retryCount 3, runAt is now plus 2000 + 8000 ms, so 10 s ahead; at the cap
         * of 10 it is 1,026 s ahead.
         */
        public void computeRunAt() {
            // If a task is new compute its run time using its delay.
            // If it is a retry, increment the delay time exponentially.
            if (this.retryCount == 0)
                this.runAt = (new Date()).getTime() + this.delay;
            else
                this.runAt = (new Date()).getTime() + 2000 + (int)Math.pow(2, retryCount) *1000;
        }

        /**
         * Once the count reaches 10 further calls leave it there, so every later retry waits the
         * same capped time.
         */
        public void incrementRetryCount() {
            // Increment the retry count to determine next execution time.
            // Don't allow it to grow too much either. 1024 seconds to be exact ;)
            if (this.retryCount < 10)
                this.retryCount++;
        }

        public long getRowId() {
            return rowId;
        }

        public int getType() {
            return type;
        }
    }

}

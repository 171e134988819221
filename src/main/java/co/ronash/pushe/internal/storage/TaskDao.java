/*
 * Persists PendingTask objects as rows of the SQLite table tasks in pushe_tasks.db, and reads them
 * back filtered by type. open must be called before getTasks, save or delete, because all three
 * use the database handle it stores. save returns the row id, or -1 if the insert fails.
 */
package co.ronash.pushe.internal.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import co.ronash.pushe.task.scheduler.fallback.FallbackTaskManager.PendingTask;

import java.util.ArrayList;
import java.util.List;

public class TaskDao extends SQLiteOpenHelper {
    private SQLiteDatabase db;

    public TaskDao(Context context) {
        super(context, "pushe_tasks.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order matters: getTasks reads by index 0 to 6 as _id, tag, network, delay,
        // run_at, retry_count, type, so a column added in between would shift every read.
        db.execSQL("CREATE TABLE tasks (_id INTEGER PRIMARY KEY AUTOINCREMENT, tag TEXT, network INTEGER,"
                + " delay INTEGER, run_at INTEGER, retry_count INTEGER, type INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        db = getWritableDatabase();
    }

    public List<PendingTask> getTasks(int type) {
        List<PendingTask> tasks = new ArrayList<>();
        Cursor c = db.query("tasks", null, "type = " + type, null, null, null, null);
        while (c.moveToNext()) {
            PendingTask task = new PendingTask();
            task.setRowId(c.getLong(0));
            task.setTag(c.getString(1));
            // network is stored as 1 or 0, so any nonzero value reads back as true.
            task.setNetworkRequired(c.getInt(2) != 0);
            task.setDelay(c.getLong(3));
            task.setRunAt(c.getLong(4));
            task.setRetryCount(c.getInt(5));
            task.setType(c.getInt(6));
            tasks.add(task);
        }
        c.close();
        return tasks;
    }

    // A task keeps its row: saved again, the row is replaced (or put back after a delete)
    public long save(PendingTask task) {
        ContentValues values = new ContentValues();
        // A row id of 0 or less leaves _id out, so SQLite assigns the next autoincrement value; a
        // new task with id 0 gets a fresh row, not row 0.
        if (task.getRowId() > 0) {
            values.put("_id", task.getRowId());
        }
        values.put("tag", task.getTag());
        values.put("network", task.isNetworkRequired() ? 1 : 0);
        values.put("delay", task.getDelay());
        values.put("run_at", task.getRunAt());
        values.put("retry_count", task.getRetryCount());
        values.put("type", task.getType());
        return db.insertWithOnConflict("tasks", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(long rowId) {
        db.delete("tasks", "_id = " + rowId, null);
    }
}

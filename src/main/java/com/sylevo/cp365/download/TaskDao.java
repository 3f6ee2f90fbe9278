/*
 * Reads and writes download task rows in the table defined by TaskDbHelper, through one writable
 * database opened in the constructor against the application instance. insertTask builds a record
 * whose id is derived from url and path and returns it only if the row was written, and
 * queryAllTasks reads every row into a new list.
 */
package com.sylevo.cp365.download;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务的数据库读写
 */
public class TaskDao {

    /**
     * Opened once per DAO instance.
     */
    private final SQLiteDatabase db;

    public TaskDao() {
        db = new TaskDbHelper(CaiboApp.getInstance()).getWritableDatabase();
    }

    /**
     * 插入任务，插入失败返回null
     */
    public TaskInfo insertTask(String url, String path, String packageName, String version) {
        TaskInfo taskInfo = null;
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(path)) {
            int id = FileDownloadUtils.generateId(url, path);
            taskInfo = new TaskInfo();
            taskInfo.setTaskId(id);
            // The display name is the string resource formatted with the numeric id.
            taskInfo.setTaskName(CaiboApp.getInstance().getString(R.string.tasks_manager_demo_name, id));
            taskInfo.setUrl(url);
            taskInfo.setPath(path);
            taskInfo.setPackageName(packageName);
            long insertId = db.insert(TaskDbHelper.TABLE, null, taskInfo.toContentValues());
            if (insertId == -1) {
                taskInfo = null;
            }
        }
        return taskInfo;
    }

    /**
     * 所有任务，最近添加的优先
     */
    public List<TaskInfo> queryAllTasks() {
        // Walks the cursor from the last row back to the first, so rows that come later in the
        // cursor come first in the list. An empty table gives an empty list, never null.
        final Cursor c = db.rawQuery(TaskDbHelper.SELECT_ALL, null);
        List<TaskInfo> list = new ArrayList<>();
        try {
            if (c.moveToLast()) {

                do {
                    TaskInfo task = new TaskInfo();
                    task.setTaskId(c.getInt(c.getColumnIndex(TaskDbHelper.COLUMN_ID)));
                    task.setTaskName(c.getString(c.getColumnIndex(TaskDbHelper.COLUMN_NAME)));
                    task.setUrl(c.getString(c.getColumnIndex(TaskDbHelper.COLUMN_URL)));
                    task.setPath(c.getString(c.getColumnIndex(TaskDbHelper.COLUMN_PATH)));
                    task.setPackageName(c.getString(c.getColumnIndex(TaskDbHelper.COLUMN_PACKAGENAME)));
                    list.add(task);
                } while (c.moveToPrevious());
            }
        } finally {
            // The finally block closes the cursor even if reading a column throws.
            if (c != null) {
                c.close();
            }
        }
        return list;
    }

}

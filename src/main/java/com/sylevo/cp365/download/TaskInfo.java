/*
 * Plain record for one download task: id, display name, package name, url and save path.
 * toContentValues maps the fields onto TaskDbHelper's columns for insertion.
 */
package com.sylevo.cp365.download;

import android.content.ContentValues;

public class TaskInfo {
    /**
     * 任务id
     */
    private int taskId;
    /**
     * 任务名称
     */
    private String taskName;

    /***
     * 应用包名
     * **/
    private String packageName;
    /**
     * 任务下载URL
     */
    private String url;
    /**
     * 任务储存路径
     */
    private String path;

    public String getPackageName() {
        return packageName;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Puts all five fields under the column names TaskDbHelper uses; null strings are written as
     * SQL NULL.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(TaskDbHelper.COLUMN_ID, taskId);
        values.put(TaskDbHelper.COLUMN_NAME, taskName);
        values.put(TaskDbHelper.COLUMN_URL, url);
        values.put(TaskDbHelper.COLUMN_PATH, path);
        values.put(TaskDbHelper.COLUMN_PACKAGENAME, packageName);
        return values;
    }
}

/*
 * Defines the task table's name, columns and select-all query, and opens tasksmanager.db at schema
 * version 2. onCreate creates the table, and onUpgrade steps from the old version to the new one
 * and empties the table at each known step.
 */
package com.sylevo.cp365.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TaskDbHelper extends SQLiteOpenHelper {

    public static final String TABLE = "tasksmanger";
    public static final String COLUMN_ID = "id";
    public static final String SELECT_ALL = "SELECT * FROM " + TABLE;
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_URL = "url";

    public static final String COLUMN_PATH = "path";
    public static final String COLUMN_PACKAGENAME = "packname";

    public TaskDbHelper(Context context) {
        // Raising this version number makes SQLite call onUpgrade on existing installs.
        super(context, "tasksmanager.db", null, 2);
    }

    private void createTable(SQLiteDatabase db) {
        // id is an INTEGER PRIMARY KEY, which is what makes a duplicate task id fail to insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + String.format("(%s INTEGER PRIMARY KEY, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR )",
                COLUMN_ID, COLUMN_NAME, COLUMN_URL, COLUMN_PATH,COLUMN_PACKAGENAME));
    }

    /**
     * Deletes every row and then runs CREATE TABLE IF NOT EXISTS, so an existing table keeps its
     * current columns.
     */
    private void clearTable(SQLiteDatabase db) {
        db.delete(TABLE, null, null);
        createTable(db);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 逐个版本升级，每一步都清空任务表
        for (; oldVersion < newVersion; oldVersion++) {
            switch (oldVersion) {
                case 1:
                    this.clearTable(db);
                    break;
                case 2:
                    this.clearTable(db);
                    break;
                default:
                    break;
            }
        }
    }
}

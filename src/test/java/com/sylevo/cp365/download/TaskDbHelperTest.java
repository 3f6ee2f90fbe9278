/*
 * Checks under Robolectric that the download task table takes a row with name, URL, path and
 * package name, and that calling TaskDbHelper.onUpgrade from version 1 to 2 on the open database
 * leaves the table empty but still queryable with five columns.
 */
package com.sylevo.cp365.download;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskDbHelperTest {

    /** GC4: the download task table keeps its columns, and an upgrade from version 1 drops old tasks. */
    @Test
    public void GC4_upgradeFromVersionOneClearsTasks() {
        TaskDbHelper helper = new TaskDbHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues v = new ContentValues();
        v.put(TaskDbHelper.COLUMN_NAME, "game");
        v.put(TaskDbHelper.COLUMN_URL, "http://127.0.0.1/game.apk");
        v.put(TaskDbHelper.COLUMN_PATH, "/sdcard/game.apk");
        v.put(TaskDbHelper.COLUMN_PACKAGENAME, "com.example.game");
        db.insert(TaskDbHelper.TABLE, null, v);
        try (Cursor c = db.rawQuery(TaskDbHelper.SELECT_ALL, null)) {
            assertEquals(1, c.getCount());
        }
        // onUpgrade is called directly on the already open database, so no reopen or version
        // change is needed. The table must exist again afterwards, or the SELECT_ALL query below
        // would fail rather than count zero rows.
        helper.onUpgrade(db, 1, 2);
        try (Cursor c = db.rawQuery(TaskDbHelper.SELECT_ALL, null)) {
            assertEquals(0, c.getCount());
            // Five columns means the four set above plus one this test never sets, so the check
            // pins the table layout the upgrade leaves behind.
            assertEquals(5, c.getColumnCount());
        }
        helper.close();
    }
}

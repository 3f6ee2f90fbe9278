/*
 * Keeps one process-wide helper over a single step table keyed by user id and date; its read and
 * write methods are synchronized on that instance, so calls from different threads run one after
 * another. getStep loads one row into a Step, and updateStep changes a row's count and falls back
 * to insertStep when the row does not exist yet.
 */
package com.sylevo.cp365.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sylevo.cp365.caibodata.Step;

/**
 * The device's step counts: one row per user (or "unlogin") and day (yyyyMMdd).
 */
public class StepDatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "steps.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "step";

    private static StepDatabaseHelper instance;

    /**
     * The application context is kept, so the shared instance holds no reference to the activity
     * or service that called first.
     */
    public static synchronized StepDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new StepDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    private StepDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite primary key allows at most one row per user and day.
        db.execSQL("CREATE TABLE " + TABLE + " (user_id TEXT NOT NULL, date TEXT NOT NULL, number INTEGER NOT NULL DEFAULT 0,"
                + " PRIMARY KEY (user_id, date))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every stored count.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /** The row of the user and day, or null. */
    public synchronized Step getStep(String userId, String date) {
        // Null keys return null without a query.
        if (userId == null || date == null) {
            return null;
        }
        Cursor c = getReadableDatabase().rawQuery("SELECT number FROM " + TABLE + " WHERE user_id = ? AND date = ?",
                new String[]{userId, date});
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            Step step = new Step();
            step.setUserId(userId);
            step.setDate(date);
            step.setNumber(c.getInt(0));
            return step;
        } finally {
            c.close();
        }
    }

    public synchronized void insertStep(Step step) {
        // CONFLICT_REPLACE turns an insert for an existing user and day into a replacement of that
        // row, so the stored count becomes the step's number instead of raising a constraint
        // error.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values(step), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void updateStep(Step step) {
        ContentValues values = new ContentValues();
        values.put("number", step.getNumber());
        // Only the count column changes. Example: the first save of a day finds 0 rows and inserts
        // the row; later saves that day update it in place.
        int rows = getWritableDatabase().update(TABLE, values, "user_id = ? AND date = ?",
                new String[]{step.getUserId(), step.getDate()});
        if (rows == 0) {
            insertStep(step);
        }
    }

    private static ContentValues values(Step step) {
        ContentValues values = new ContentValues();
        values.put("user_id", step.getUserId());
        values.put("date", step.getDate());
        values.put("number", step.getNumber());
        return values;
    }
}

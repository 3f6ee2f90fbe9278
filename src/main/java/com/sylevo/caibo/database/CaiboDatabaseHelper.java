package com.sylevo.caibo.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database behind CaiboProvider ("caibo.db"): one table per provider path (caibo, accounts,
 * friends, pkbattle, caches, saishi). No caller in the app names columns, so each table is a
 * plain keyed store: _id, key, value and the time the row was written.
 */
public class CaiboDatabaseHelper extends SQLiteOpenHelper {

    static final String DB_NAME = "caibo.db";
    static final int DB_VERSION = 1;
    static final String[] TABLES = {"caibo", "accounts", "friends", "pkbattle", "caches", "saishi"};

    private static CaiboDatabaseHelper instance;

    private CaiboDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized CaiboDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CaiboDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table
                    + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, value TEXT, time INTEGER)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    /**
     * CaiboProvider closes the helper when its start-up fails; the next getInstance opens a new one.
     */
    @Override
    public synchronized void close() {
        super.close();
        synchronized (CaiboDatabaseHelper.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}

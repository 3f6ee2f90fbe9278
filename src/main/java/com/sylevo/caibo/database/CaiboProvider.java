/*
 * Exposes six SQLite tables through one content provider authority and routes each call by URI
 * path to the table of the same name. onCreate gets a CaiboDatabaseHelper and opens a writable
 * database once, and every later call goes through that helper. Insert, update and delete each run
 * in their own transaction, while query reads through an SQLiteQueryBuilder without one.
 * getTableName is the only place a URI becomes a table name, so adding a table needs a URI
 * constant, a match code, an addURI call and a switch case.
 */
package com.sylevo.caibo.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;


public class CaiboProvider extends ContentProvider {

    /**
     * Each URI is the provider authority plus one path segment, and getTableName finds a table
     * only if that segment is registered with addURI below.
     */
    public static final Uri CAIBO_URI = Uri.parse("content://com.toutiao.yazhoubei.sqlite.provider/caibo");
    public static final Uri ACCOUNTS_URI = Uri.parse("content://com.toutiao.yazhoubei.sqlite.provider/accounts");
    public static final Uri FRIENDS_URI = Uri.parse("content://com.toutiao.yazhoubei.sqlite.provider/friends");
    public static final Uri PKBATTLE_URI = Uri.parse("content://com.toutiao.yazhoubei.sqlite.provider/pkbattle");
    public static final Uri CACHES_URI = Uri.parse("content://com.toutiao.yazhoubei.sqlite.provider/caches");
    public static final Uri SAISHI_URI = Uri.parse("content://com.toutiao.yazhoubei.sqlite.provider/saishi");
    /**
     * Match codes only need to differ from each other and from UriMatcher.NO_MATCH (-1), which is
     * what an unregistered URI returns.
     */
    private static final int CAIBO = 1;
    private static final int ACCOUNTS = 2;
    private static final int FRIENDS = 3;
    private static final int PKBATTLE = 5;
    private static final int CACHES = 6;
    private static final int SAISHI = 7;
    private static final UriMatcher URI_MATCHER;

    static {
        // 注册使用的URI
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        // Only bare table paths are registered, so a URI with a further segment, such as caibo/5,
        // gets NO_MATCH and maps to no table.
        URI_MATCHER.addURI("com.toutiao.yazhoubei.sqlite.provider", "caibo", CAIBO);
        URI_MATCHER.addURI("com.toutiao.yazhoubei.sqlite.provider", "accounts", ACCOUNTS);
        URI_MATCHER.addURI("com.toutiao.yazhoubei.sqlite.provider", "friends", FRIENDS);
        URI_MATCHER.addURI("com.toutiao.yazhoubei.sqlite.provider", "pkbattle", PKBATTLE);
        URI_MATCHER.addURI("com.toutiao.yazhoubei.sqlite.provider", "caches", CACHES);
        URI_MATCHER.addURI("com.toutiao.yazhoubei.sqlite.provider", "saishi", SAISHI);
    }

    /**
     * Set in onCreate and used by all four data methods; it stays assigned even when opening the
     * database fails.
     */
    CaiboDatabaseHelper dbHelper;

    // Maps a content URI to its table name, or null if the URI is unknown.
    private String getTableName(Uri uri) {
        String tableName = null;
        switch (URI_MATCHER.match(uri)) {
            case CAIBO:
                tableName = "caibo";
                break;
            case ACCOUNTS:
                tableName = "accounts";
                break;
            case FRIENDS:
                tableName = "friends";
                break;
            case PKBATTLE:
                tableName = "pkbattle";
                break;
            case CACHES:
                tableName = "caches";
                break;
            case SAISHI:
                tableName = "saishi";
                break;
        }

        return tableName;
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        int affectedRows = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            // The count comes straight from SQLiteDatabase.delete; if anything throws before
            // setTransactionSuccessful, endTransaction in the finally block rolls the delete back
            // and the exception reaches the caller.
            affectedRows = db.delete(getTableName(uri), where, whereArgs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return affectedRows;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long rowId;
        try {
            db.beginTransaction();
            // Writes to the table the URI selects and returns the new row's URI.
            rowId = db.insert(getTableName(uri), null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // SQLiteDatabase.insert returns -1 when no row is written, and that id is appended
        // unchanged; on success, rowId 12 on CAIBO_URI appends 12 as a last path segment after
        // caibo.
        return ContentUris.withAppendedId(uri, rowId);
    }

    @Override
    public boolean onCreate() {
        try {
            dbHelper = CaiboDatabaseHelper.getInstance(getContext());
            // Opening the database here makes an SQLiteException show up when the provider starts
            // rather than on the first data call.
            dbHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            // On failure the helper is closed but kept, so later calls reopen it and report errors.
            e.printStackTrace();
            dbHelper.close();
        }
        // Returns true even after a failure, so the provider still counts as started.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(getTableName(uri));
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The cursor is returned open and the caller must close it; groupBy and having are null,
        // so rows are not grouped.
        return qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        int affectedRows = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            // Same transaction pattern as delete: the count is returned only after the update has
            // been marked successful and committed.
            affectedRows = db.update(getTableName(uri), values, where, whereArgs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return affectedRows;
    }
}

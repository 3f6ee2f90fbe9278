/*
 * Maps exactly one content URI, the bare {@code matches} table path, and every entry point calls
 * check on it before touching the database helper built in onCreate. Queries may ask for distinct
 * rows through a marked single-column projection, and they register their cursor for change
 * notices on the request URI. Each write runs one SQLiteDatabase call and then notifies that URI,
 * even when no row changed. bulkInsert wraps all of its rows in one transaction and counts only
 * the rows that received a row id.
 */
package com.sylevo.cp365.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Serves the {@code matches} table of {@link Cp365DbHelper} to MatchDao and the cursor loaders.
 * Every change notifies {@link MatchContract.MatchTable#CONTENT_URI}, so open loaders reload.
 */
public class MatchProvider extends ContentProvider {
    /**
     * The only code the matcher returns besides NO_MATCH; a URI with a path segment after the
     * table name, such as the one insert returns, gets NO_MATCH and check rejects it.
     */
    private static final int MATCHES = 1;
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URI_MATCHER.addURI(MatchContract.AUTHORITY, MatchContract.MatchTable.TABLE_NAME, MATCHES);
    }

    private Cp365DbHelper dbHelper;

    @Override
    public boolean onCreate() {
        dbHelper = new Cp365DbHelper(getContext());
        return true;
    }

    /**
     * Every public operation calls this first, so an unknown URI raises IllegalArgumentException
     * before any database access.
     */
    private static void check(Uri uri) {
        if (URI_MATCHER.match(uri) != MATCHES) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        check(uri);
        // A projection starting with "DISTINCT " (MatchDao.queryDistinctColumn) asks for distinct rows.
        boolean distinct = false;
        // Example: {"distinct league"} upper-cases to start with "DISTINCT ", so distinct becomes
        // true and the projection becomes {"league"}; projections with two or more columns pass
        // through unchanged.
        if (projection != null && projection.length == 1 && projection[0].toUpperCase().startsWith("DISTINCT ")) {
            distinct = true;
            projection = new String[]{projection[0].substring("DISTINCT ".length()).trim()};
        }
        Cursor cursor = dbHelper.getReadableDatabase().query(distinct, MatchContract.MatchTable.TABLE_NAME,
                projection, selection, selectionArgs, null, null, sortOrder, null);
        // Ties the cursor to the request URI, so a later notifyChange on that URI from any write
        // marks the cursor's content as changed.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        check(uri);
        return "vnd.android.cursor.dir/vnd." + MatchContract.AUTHORITY + "." + MatchContract.MatchTable.TABLE_NAME;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        check(uri);
        // SQLiteDatabase.insert returns -1 on failure; the change notice is still sent, and the
        // method then returns null instead of a row URI.
        long id = dbHelper.getWritableDatabase().insert(MatchContract.MatchTable.TABLE_NAME, null, values);
        notifyChange(uri);
        return id < 0 ? null : uri.buildUpon().appendPath(String.valueOf(id)).build();
    }

    @Override
    public int bulkInsert(@NonNull Uri uri, @NonNull ContentValues[] values) {
        check(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = 0;
        // One transaction commits all rows together; a row whose insert returns -1 is skipped
        // without aborting, while an exception skips setTransactionSuccessful and rolls the whole
        // batch back. Example: 10 values with 2 failing inserts returns 8.
        db.beginTransaction();
        try {
            for (ContentValues v : values) {
                if (db.insert(MatchContract.MatchTable.TABLE_NAME, null, v) >= 0) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // A single notice for the whole batch, not one per row.
        notifyChange(uri);
        return count;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        check(uri);
        // A null selection matches every row, so the whole table is deleted.
        int count = dbHelper.getWritableDatabase().delete(MatchContract.MatchTable.TABLE_NAME, selection, selectionArgs);
        notifyChange(uri);
        return count;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        check(uri);
        int count = dbHelper.getWritableDatabase().update(MatchContract.MatchTable.TABLE_NAME, values, selection, selectionArgs);
        notifyChange(uri);
        return count;
    }
}

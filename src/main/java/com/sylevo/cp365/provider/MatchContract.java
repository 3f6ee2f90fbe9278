package com.sylevo.cp365.provider;

import android.net.Uri;

/**
 * Names of the match store served by {@link MatchProvider}: the {@code matches} table that
 * {@link Cp365DbHelper} creates, under the authority that {@link MatchDao#insertMatches} batches to.
 */
public final class MatchContract {
    public static final String AUTHORITY = "com.toutiao.yazhoubei.yuecai.provider";
    public static final Uri BASE_URI = Uri.parse("content://" + AUTHORITY);

    private MatchContract() {
    }

    public static final class MatchTable {
        public static final String TABLE_NAME = "matches";
        public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath(TABLE_NAME).build();

        private MatchTable() {
        }
    }
}

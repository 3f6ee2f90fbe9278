/*
 * Creates and versions the local SQLite database with four tables: accounts, tweets, matches and
 * step. SQLiteOpenHelper calls onCreate when the database file does not exist yet, and onUpgrade
 * when the stored version is lower than DATABASE_VERSION. onUpgrade does not migrate anything. It
 * drops tables and runs onCreate again, so the cached rows in those tables are lost on every
 * version bump.
 */
package com.sylevo.cp365.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valrovo.corelib.util.LogUtil;

public class Cp365DbHelper extends SQLiteOpenHelper {
    private static final String TAG = LogUtil.getTag(Cp365DbHelper.class);
    private static final String DATABASE_NAME = "cp365.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade the next time the database opens.
     * For example, an existing file at version 5 is upgraded to 6 by dropping and recreating the
     * tables.
     */
    private static final int DATABASE_VERSION = 6;

    private final Context context;

    public Cp365DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only this table uses IF NOT EXISTS. When onUpgrade keeps accounts and then calls
        // onCreate, this statement is skipped and the stored rows survive. A plain CREATE TABLE
        // would fail here because the table already exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS accounts(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "user_id TEXT NOT NULL," +
                "nick_name TEXT NOT NULL," +
                "user_name TEXT NOT NULL," +
                "authentication TEXT," +
                "unionStatus TEXT," +
                "true_name TEXT," +
                "mobile TEXT," +
                "isbindmobile TEXT," +
                "id_number TEXT," +
                "register_source TEXT," +
                "image TEXT," +
                "big_image TEXT," +
                "mid_image TEXT," +
                "sma_image TEXT," +
                "usertype TEXT)");

        // This statement has no IF NOT EXISTS, so it succeeds during an upgrade only because
        // onUpgrade drops tweets before calling onCreate. The same holds for matches and step
        // below.
        db.execSQL("CREATE TABLE tweets(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "belongto TEXT NOT NULL," +
                "listtype INTEGER NOT NULL," +
                "tag TEXT NOT NULL," +
                "topicid TEXT," +
                "attach TEXT," +
                "attach_ref TEXT," +
                "attach_small TEXT," +
                "attach_small_ref TEXT," +
                "attach_type TEXT," +
                "attach_type_ref TEXT," +
                "blogCount TEXT," +
                "blogtype TEXT," +
                "content TEXT," +
                "content_ref TEXT," +
                "count_dz INTEGER," +
                "count_pl INTEGER," +
                "count_pl_ref INTEGER," +
                "count_sc INTEGER," +
                "count_sc_ref INTEGER," +
                "count_zf INTEGER," +
                "count_zf_ref INTEGER," +
                "image_b TEXT," +
                "image_s TEXT," +
                "intro TEXT," +
                "issue TEXT," +
                "isCc TEXT," +
                "lottery_id TEXT," +
                "lottery_id_ref TEXT," +
                "mid_image TEXT," +
                "mid_image_ref TEXT," +
                "news_type TEXT," +
                "newstitle TEXT," +
                "nick_name TEXT," +
                "nick_name_ref TEXT," +
                "oridelflag TEXT," +
                "oridelmsg TEXT," +
                "orignal_id TEXT," +
                "praisestate TEXT," +
                "source TEXT," +
                "source_ref TEXT," +
                "timeformate TEXT," +
                "time_formate_ref TEXT," +
                "topicid_ref TEXT," +
                "type TEXT," +
                "type_news1 TEXT," +
                "userid TEXT," +
                "vip TEXT)");

        // These column names must match the keys that MatchDao writes in insertMatches and reads
        // by name in readBean. The INTEGER flag columns hold 1 or 0, and the *SelectedList columns
        // hold comma-joined strings.
        db.execSQL("CREATE TABLE matches" +
                "(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "belongLotteryId TEXT NOT NULL," +
                "belongPlayWay TEXT NOT NULL," +
                "allChildCount TEXT," +
                "concedePoint TEXT," +
                "dateAndweek TEXT," +
                "deadLine TEXT," +
                "europOdds TEXT," +
                "excludeDanguan TEXT," +
                "guestId TEXT," +
                "guestName TEXT," +
                "guestlogo TEXT," +
                "hostId TEXT," +
                "hostName TEXT," +
                "hostlogo TEXT," +
                "includeDanguan TEXT," +
                "isZhongli TEXT," +
                "isCurrent INTEGER," +
                "isParent INTEGER," +
                "isExpert INTEGER," +
                "isdanguan INTEGER," +
                "isDan INTEGER," +
                "leftTime TEXT," +
                "matchId TEXT," +
                "matchLeague TEXT," +
                "matchNo TEXT," +
                "matchStatus TEXT," +
                "matchTime TEXT," +
                "oddsRangeForSort DOUBLE," +
                "smallestOdd DOUBLE," +
                "matchType TEXT," +
                "notConcedeOdds TEXT," +
                "odds TEXT," +
                "parentName TEXT," +
                "periodDate TEXT," +
                "playId TEXT," +
                "recommend TEXT," +
                "result TEXT," +
                "selected TEXT," +
                "letSelectedList TEXT," +
                "scoreSelectedList TEXT," +
                "halfAllSelectedList TEXT," +
                "allScoreSelectedList TEXT," +
                "winScoreSelectedList TEXT," +
                "bigSmallSelectedList TEXT," +
                "status TEXT," +
                "score TEXT," +
                "isHot TEXT," +
                "isQbt TEXT," +
                "week TEXT," +
                "BET_JOIN_COUNT TEXT)");
        // onUpgrade drops this table too, so its rows do not survive a version change.
        db.execSQL("CREATE TABLE step(_id INTEGER PRIMARY KEY AUTOINCREMENT,number TEXT,date INTEGER,userId TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.debugIfLoggable(TAG, "upgrade from " + oldVersion + " to " + newVersion);
        // Accounts is dropped only when the version jumps by two or more. Upgrading 5 to 6 gives 6
        // - 5 = 1 and keeps the accounts rows, while 4 to 6 gives 2 and drops them. The if covers
        // only the next statement; the other three drops always run.
        if (newVersion - oldVersion >= 2)
            db.execSQL("DROP TABLE IF EXISTS accounts");
        db.execSQL("DROP TABLE IF EXISTS tweets");
        db.execSQL("DROP TABLE IF EXISTS matches");
        db.execSQL("DROP TABLE IF EXISTS step");
        // Rebuilds the dropped tables. After a one-step upgrade, accounts still exists, and its IF
        // NOT EXISTS leaves it untouched.
        onCreate(db);
    }
}

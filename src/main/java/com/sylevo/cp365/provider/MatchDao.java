/*
 * Reads and writes the matches table through the content resolver, converting between its rows and
 * JCBean objects. insertMatches turns beans into ContentValues and applies them as one batch. The
 * query methods return cursors filtered by lottery id, play way and the isParent, isCurrent and
 * isHot flags; toBeanList and readBean, or readLeagueBean for league-only cursors, turn those rows
 * back into beans. The user's picks are stored as comma-joined strings: saveSelection writes them,
 * readBean splits them into lists with splitCommaList, and the two clear methods blank them on a
 * background thread.
 */
package com.sylevo.cp365.provider;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.sylevo.cp365.caipiaodata.JCBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 赛事表管理类
 */

public class MatchDao {
    /**
     * Walks the cursor from its first row to its last, building one bean per row, so an empty
     * cursor yields an empty list. The cursor is moved but not closed; the caller still owns it.
     */
    public static ArrayList<JCBean> toBeanList(Cursor cursor) {
        ArrayList<JCBean> beans = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                beans.add(readBean(cursor));
            } while (cursor.moveToNext());
        }
        return beans;
    }

    /**
     * Reads only the current row, so the cursor must already be positioned on it. Every column is
     * looked up by name, so the cursor needs the full column set, as the queries with a null
     * projection return. A single-column cursor, such as the one from queryLeagues, goes through
     * readLeagueBean instead.
     */
    public static JCBean readBean(Cursor cursor) {
        JCBean info = new JCBean();
        info.allChildCount = cursor.getString(cursor.getColumnIndex("allChildCount"));
        info.belongLotteryId = cursor.getString(cursor.getColumnIndex("belongLotteryId"));
        info.belongPlayWay = cursor.getString(cursor.getColumnIndex("belongPlayWay"));
        info.concedePoint = cursor.getString(cursor.getColumnIndex("concedePoint"));
        info.dateAndweek = cursor.getString(cursor.getColumnIndex("dateAndweek"));
        info.deadLine = cursor.getString(cursor.getColumnIndex("deadLine"));
        info.europOdds = cursor.getString(cursor.getColumnIndex("europOdds"));
        info.excludeDanguan = cursor.getString(cursor.getColumnIndex("excludeDanguan"));
        info.guestId = cursor.getString(cursor.getColumnIndex("guestId"));
        // The table's guestName and hostName columns map to the bean's guestTeam and hostTeam
        // fields. insertMatches uses the same pairing in reverse.
        info.guestTeam = cursor.getString(cursor.getColumnIndex("guestName"));
        info.guestlogo = cursor.getString(cursor.getColumnIndex("guestlogo"));
        info.hostId = cursor.getString(cursor.getColumnIndex("hostId"));
        info.hostlogo = cursor.getString(cursor.getColumnIndex("hostlogo"));
        info.hostTeam = cursor.getString(cursor.getColumnIndex("hostName"));
        info.includeDanguan = cursor.getString(cursor.getColumnIndex("includeDanguan"));
        info.isZhongli = cursor.getString(cursor.getColumnIndex("isZhongli"));
        // A flag is true only when the stored value is exactly 1. Any other value becomes false.
        info.isCurrent = cursor.getInt(cursor.getColumnIndex("isCurrent")) == 1;
        info.isParent = cursor.getInt(cursor.getColumnIndex("isParent")) == 1;
        info.isDan = cursor.getInt(cursor.getColumnIndex("isDan")) == 1;
        info.isExpert = cursor.getInt(cursor.getColumnIndex("isExpert")) == 1;
        info.isDanguan = cursor.getInt(cursor.getColumnIndex("isdanguan")) == 1;
        info.leftTime = cursor.getString(cursor.getColumnIndex("leftTime"));
        info.matchId = cursor.getString(cursor.getColumnIndex("matchId"));
        info.matchLeague = cursor.getString(cursor.getColumnIndex("matchLeague"));
        info.matchNo = cursor.getString(cursor.getColumnIndex("matchNo"));
        info.matchStatus = cursor.getString(cursor.getColumnIndex("matchStatus"));
        info.matchTime = cursor.getString(cursor.getColumnIndex("matchTime"));
        info.oddsRangeForSort = cursor.getDouble(cursor.getColumnIndex("oddsRangeForSort"));
        info.smallestOdd = cursor.getDouble(cursor.getColumnIndex("smallestOdd"));
        info.matchType = cursor.getString(cursor.getColumnIndex("matchType"));
        info.notConcedeOdds = cursor.getString(cursor.getColumnIndex("notConcedeOdds"));
        info.odds = cursor.getString(cursor.getColumnIndex("odds"));
        info.parentName = cursor.getString(cursor.getColumnIndex("parentName"));
        info.playId = cursor.getString(cursor.getColumnIndex("playId"));
        info.periodDate = cursor.getString(cursor.getColumnIndex("periodDate"));
        info.recommend = cursor.getString(cursor.getColumnIndex("recommend"));
        info.result = cursor.getString(cursor.getColumnIndex("result"));
        info.selected = cursor.getString(cursor.getColumnIndex("selected"));
        info.letselected = cursor.getString(cursor.getColumnIndex("letSelectedList"));
        info.scoreselected = cursor.getString(cursor.getColumnIndex("scoreSelectedList"));
        info.allscoreselected = cursor.getString(cursor.getColumnIndex("allScoreSelectedList"));
        info.halfallselected = cursor.getString(cursor.getColumnIndex("halfAllSelectedList"));
        info.winscoreselected = cursor.getString(cursor.getColumnIndex("winScoreSelectedList"));
        info.bigSmallSelected = cursor.getString(cursor.getColumnIndex("bigSmallSelectedList"));
        info.status = cursor.getString(cursor.getColumnIndex("status"));
        info.score = cursor.getString(cursor.getColumnIndex("score"));
        info.week = cursor.getString(cursor.getColumnIndex("week"));
        info.isHot = cursor.getString(cursor.getColumnIndex("isHot"));
        info.isQbt = cursor.getString(cursor.getColumnIndex("isQbt"));
        info.betJoinCount = cursor.getString(cursor.getColumnIndex("BET_JOIN_COUNT"));

        // 将逗号分隔的选择结果还原成字符串列表
        splitCommaList(info.selected, info.selectedList);

        splitCommaList(info.scoreselected, info.scoreSelectedList);

        splitCommaList(info.allscoreselected, info.allScoreSelectedList);

        splitCommaList(info.halfallselected, info.halfAllSelectedList);

        splitCommaList(info.winscoreselected, info.winScoreSelectedList);

        splitCommaList(info.bigSmallSelected, info.bigSmallSelectedList);

        // Each list gains the parts of its joined column in stored order. For example, selected
        // "3,1" adds "3" and then "1", while the empty strings written by the clear methods add
        // nothing.
        splitCommaList(info.letselected, info.letSelectedList);
        return info;
    }

    /**
     * A null or empty joined adds nothing. Otherwise the string is split on commas: "a,b" adds
     * ["a","b"], and "a,,b," adds ["a","","b"] because split drops trailing empty parts. Existing
     * entries in result are kept.
     */
    public static void splitCommaList(String joined, ArrayList<String> result) {
        List<String> split = TextUtils.isEmpty(joined) ? new ArrayList<String>() : Arrays.asList(joined.split(","));
        result.addAll(split);
    }

    /**
     * Builds one insert operation per bean and sends them all in a single applyBatch call. Rows
     * are only added, never replaced: _id autoincrements and no column is unique. Inserting the
     * same match again, without first removing its rows with deleteByLottery, therefore leaves
     * duplicates.
     */
    public static void insertMatches(Context context, ArrayList<JCBean> matches) {
        ArrayList<ContentProviderOperation> ops = Lists.newArrayList();
        for (JCBean info : matches) {
            ContentValues values = new ContentValues();
            values.put("allChildCount", info.allChildCount);
            values.put("belongLotteryId", info.belongLotteryId);
            values.put("belongPlayWay", info.belongPlayWay);
            values.put("concedePoint", info.concedePoint);
            values.put("dateAndweek", info.dateAndweek);
            values.put("deadLine", info.deadLine);
            values.put("europOdds", info.europOdds);
            values.put("excludeDanguan", info.excludeDanguan);
            values.put("guestId", info.guestId);
            values.put("guestName", info.guestTeam);
            values.put("guestlogo", info.guestlogo);
            values.put("hostId", info.hostId);
            values.put("hostName", info.hostTeam);
            values.put("hostlogo", info.hostlogo);
            values.put("includeDanguan", info.includeDanguan);
            values.put("isZhongli", info.isZhongli);
            // Booleans are written as 1 or 0, which matches readBean's == 1 test and the "0"/"1"
            // arguments used in the query selections.
            values.put("isCurrent", info.isCurrent ? 1 : 0);
            values.put("isParent", info.isParent ? 1 : 0);
            values.put("isDan", info.isDan ? 1 : 0);
            values.put("isExpert", info.isExpert ? 1 : 0);
            // This flag is written as the text "1" or "0". The isdanguan column has INTEGER
            // affinity, so SQLite stores an integer, and readBean's getInt still sees 1.
            values.put("isdanguan", info.isDanguan ? "1" : "0");
            values.put("score", info.score);
            values.put("leftTime", info.leftTime);
            values.put("matchId", info.matchId);
            values.put("matchLeague", info.matchLeague);
            values.put("matchNo", info.matchNo);
            values.put("matchStatus", info.matchStatus);
            values.put("matchTime", info.matchTime);
            values.put("oddsRangeForSort", info.oddsRangeForSort);
            values.put("smallestOdd", info.smallestOdd);
            values.put("matchType", info.matchType);
            values.put("notConcedeOdds", info.notConcedeOdds);
            values.put("odds", info.odds);
            values.put("parentName", info.parentName);
            values.put("playId", info.playId);
            values.put("periodDate", info.periodDate);
            values.put("recommend", info.recommend);
            values.put("result", info.result);
            values.put("selected", info.selected);
            values.put("letSelectedList", info.letselected);
            values.put("scoreSelectedList", info.scoreselected);
            values.put("allScoreSelectedList", info.allscoreselected);
            values.put("halfAllSelectedList", info.halfallselected);
            values.put("winScoreSelectedList", info.winscoreselected);
            values.put("bigSmallSelectedList", info.bigSmallSelected);
            values.put("status", info.status);
            values.put("week", info.week);
            values.put("isHot", info.isHot);
            values.put("isQbt", info.isQbt);
            values.put("BET_JOIN_COUNT", info.betJoinCount);
            ops.add(ContentProviderOperation.newInsert(MatchContract.MatchTable.CONTENT_URI).withValues(values).build());
        }
        // An empty list skips the provider call entirely.
        if (ops.size() > 0) {
            try {
                // Both failure types are only printed, and the method returns normally whether or
                // not the batch was applied.
                context.getContentResolver().applyBatch("com.toutiao.yazhoubei.yuecai.provider", ops);
            } catch (RemoteException e) {
                e.printStackTrace();
            } catch (OperationApplicationException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param flag 0=日期列表，其他=联赛列表
     */
    public static Cursor queryDistinctColumn(Context context, String lotteryId, byte playWay, byte flag) {
        // Flag 0 selects distinct dateAndweek values, and any other flag selects distinct
        // matchLeague values. DISTINCT is placed inside the projection, so the cursor has a single
        // column.
        String[] projection = flag == 0 ? new String[]{"DISTINCT dateAndweek"} : new String[]{"DISTINCT matchLeague"};
        String selection = "belongLotteryId = ? AND belongPlayWay = ? AND isParent = ? ";
        // Only non-parent rows (isParent 0) are searched. playWay is compared as its decimal
        // string, so byte 2 becomes "2", and the stored belongPlayWay text must be in that form.
        // The text "0" still matches the INTEGER isParent column because SQLite applies the
        // column's affinity in the comparison.
        String[] selectionArgs = {lotteryId, String.valueOf(playWay), String.valueOf(0)};
        return context.getContentResolver().query(MatchContract.MatchTable.CONTENT_URI, projection, selection, selectionArgs, null);
    }

    public static Cursor queryMatchesByFlag(Context context, String lotteryId, byte playWay, boolean isHot) {
        Cursor cursor;
        // When isHot is true, this returns hot non-parent rows in no set order. When it is false,
        // it returns current non-parent rows ordered by matchNo. These are the same results as
        // queryHotMatches and queryCurrentSorted.
        if (isHot) {
            String selection = "belongLotteryId = ? AND belongPlayWay = ? AND isParent = ? AND isHot = ? ";
            String[] selectionArgs = {lotteryId, String.valueOf(playWay), String.valueOf(0), "1"};
            cursor = context.getContentResolver().query(MatchContract.MatchTable.CONTENT_URI, null, selection, selectionArgs, null);
        } else {
            String selection = "belongLotteryId = ? AND belongPlayWay = ? AND isParent = ? AND isCurrent = ? ";
            String[] selectionArgs = {lotteryId, String.valueOf(playWay), String.valueOf(0), String.valueOf(1)};
            // matchNo is a TEXT column, so rows are ordered by string comparison. "001" sorts
            // before "010", but "9" would sort after "10".
            String sortOrder = "matchNo ASC";
            cursor = context.getContentResolver().query(MatchContract.MatchTable.CONTENT_URI, null, selection, selectionArgs, sortOrder);
        }
        return cursor;
    }

    /**
     * 正在投注赛事列表，排序
     */
    public static Cursor queryCurrentSorted(Context context, String lotteryId, byte playWay) {
        // Uses the same filter and order as the isHot == false branch of queryMatchesByFlag:
        // non-parent rows with isCurrent 1, sorted by matchNo as text.
        String selection = "belongLotteryId = ? AND belongPlayWay = ? AND isParent = ? AND isCurrent = ? ";
        String[] selectionArgs = {lotteryId, String.valueOf(playWay), String.valueOf(0), String.valueOf(1)};
        String sortOrder = "matchNo ASC";
        return context.getContentResolver().query(MatchContract.MatchTable.CONTENT_URI, null, selection, selectionArgs, sortOrder);
    }

    /**
     * 加载热门赛事列表
     */
    public static Cursor queryHotMatches(Context context, String lotteryId, byte playWay) {
        String selection = "belongLotteryId = ? AND belongPlayWay = ? AND isParent = ? AND isHot = ?";
        // isHot is a TEXT column, so only rows holding exactly the text "1" match.
        String[] selectionArgs = {lotteryId, String.valueOf(playWay), "0", "1"};
        return context.getContentResolver().query(MatchContract.MatchTable.CONTENT_URI, null, selection, selectionArgs, null);
    }

    /**
     * 加载联赛列表
     */
    public static Cursor queryLeagues(Context context, String lotteryId, byte playWay) {
        // Gives the same single-column result as queryDistinctColumn with a nonzero flag, so
        // readLeagueBean is the reader to use on it.
        String[] projection = {"distinct matchLeague"};
        String selection = "belongLotteryId = ? AND belongPlayWay = ? AND isParent = ? ";
        String[] selectionArgs = {lotteryId, String.valueOf(playWay), String.valueOf(0)};
        return context.getContentResolver().query(MatchContract.MatchTable.CONTENT_URI, projection, selection, selectionArgs, null);
    }

    /**
     * 非父赛事列表
     */
    public static Cursor queryParents(Context context, String lotteryId, byte playWay) {
        // Selects rows with isParent 0, which are the non-parent rows its doc names, with all
        // columns for readBean. queryParentMatches returns the isParent 1 rows.
        String selection = "belongLotteryId = ? AND belongPlayWay = ? AND isParent = ? ";
        String[] selectionArgs = {lotteryId, String.valueOf(playWay), String.valueOf(0)};
        return context.getContentResolver().query(MatchContract.MatchTable.CONTENT_URI, null, selection, selectionArgs, null);
    }

    /**
     * Reads only matchLeague, so it works on the single-column cursors from queryLeagues, or from
     * queryDistinctColumn with a nonzero flag, where readBean's other columns are absent.
     */
    public static JCBean readLeagueBean(Cursor cursor) {
        final JCBean info = new JCBean();
        info.matchLeague = cursor.getString(cursor.getColumnIndex("matchLeague"));
        return info;
    }

    /**
     * 父赛事列表
     */
    public static Cursor queryParentMatches(Context context, String lotteryId, byte playWay) {
        // Uses isParent 1 here, the complement of queryParents.
        String selection = "belongLotteryId = ? AND belongPlayWay = ? AND isParent = ? ";
        String[] selectionArgs = {lotteryId, String.valueOf(playWay), String.valueOf(1)};
        return context.getContentResolver().query(MatchContract.MatchTable.CONTENT_URI, null, selection, selectionArgs, null);
    }

    /**
     * 根据日期更新
     */
    public static void updateByDate(Context context, ContentValues values, String lotteryId, String playWay, String dateAndWeek) {
        // Updates only the parent rows of one dateAndweek. Unlike the query methods, playWay
        // arrives already as a String and must equal the stored belongPlayWay text.
        String selection = "belongLotteryId = ? AND belongPlayWay = ? AND isParent = ? AND dateAndweek = ? ";
        String[] selectionArgs = {lotteryId, playWay, String.valueOf(1), dateAndWeek};
        context.getContentResolver().update(MatchContract.MatchTable.CONTENT_URI, values, selection, selectionArgs);
    }

    /**
     * saveSelection sends its update through here. The where clause and its arguments pass to the
     * provider unchanged.
     */
    public static void updateWhere(Context context, ContentValues values, String where, String[] selectionArgs) {
        context.getContentResolver().update(MatchContract.MatchTable.CONTENT_URI, values, where, selectionArgs);
    }

    /**
     * 保存用户选择
     *
     * @param lotteryId 彩种id
     * @param playWay   玩法
     */
    public static void saveSelection(Context context, JCBean info, String lotteryId, byte playWay) {
        // Writes the bean's current picks back to its stored row. The joined strings come from the
        // getters, while the empty check below reads the list fields, so those two views of the
        // bean must agree before this call.
        ContentValues values = new ContentValues();
        values.put("selected", info.getSelected());
        values.put("letSelectedList", info.getLetselected());
        values.put("scoreSelectedList", info.getScoreSelected());
        values.put("halfAllSelectedList", info.getHalfAllSelected());
        values.put("allScoreSelectedList", info.getAllScoreSelected());
        values.put("winScoreSelectedList", info.getWinScoreSelected());
        values.put("bigSmallSelectedList", info.getBigSmallSelected());
        //如果全玩法无选项，则取消胆
        if (info.selectedList.size() == 0
                && info.letSelectedList.size() == 0
                && info.scoreSelectedList.size() == 0
                && info.halfAllSelectedList.size() == 0
                && info.winScoreSelectedList.size() == 0
                && info.bigSmallSelectedList.size() == 0
                && info.allScoreSelectedList.size() == 0) {
            // isDan is only cleared here and never set. When any list is non-empty, the stored
            // isDan is left as it was.
            values.put("isDan", 0);
        }
        // The row is found by matchId within one lottery and play way, with no isParent filter.
        // Every row in that group sharing the matchId is updated.
        String selection = "matchId = ? AND belongLotteryId = ? AND belongPlayWay = ? ";
        String[] selectionArgs = {info.matchId, lotteryId, String.valueOf(playWay)};
        updateWhere(context, values, selection, selectionArgs);
    }

    public static void clearSelectionsByPlay(final Context context, final String lotteryId, final byte playWay) {
        // Observable.just emits this string once, so accept runs one time on an io scheduler
        // thread. The method therefore returns before the update has run.
        String s = "";
        Observable
                .just(s)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // There is no isParent or matchId filter here, so every row of this
                        // lottery and play way is cleared.
                        String selection = "belongLotteryId = ? AND belongPlayWay = ? ";
                        String[] selectionArgs = {lotteryId, String.valueOf(playWay)};
                        ContentValues values = new ContentValues();
                        // Empty strings are written instead of NULL, so on a later read readBean's
                        // splitCommaList adds nothing for these columns.
                        values.put("selected", "");
                        values.put("letSelectedList", "");
                        values.put("scoreSelectedList", "");
                        values.put("allScoreSelectedList", "");
                        values.put("halfAllSelectedList", "");
                        values.put("winScoreSelectedList", "");
                        values.put("bigSmallSelectedList", "");
                        // The text "0" is stored as integer 0 in the INTEGER isDan column, so
                        // readBean reads isDan as false.
                        values.put("isDan", "0");
                        context.getContentResolver().update(MatchContract.MatchTable.CONTENT_URI, values, selection, selectionArgs);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    // Any error thrown by the update ends up here and is discarded, so the caller
                    // is not told whether the clearing happened.
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    public static void clearMatchSelections(final Context context, final String lotteryId, final byte playWay, final String matchId) {
        String s = "";
        Observable
                .just(s)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // Does the same clearing as clearSelectionsByPlay, narrowed to one
                        // matchId. It also runs on an io thread and discards errors.
                        String selection = "belongLotteryId = ? AND " +
                                "belongPlayWay = ? AND matchId = ? ";
                        String[] selectionArgs = {lotteryId, String.valueOf(playWay), matchId};
                        ContentValues values = new ContentValues();
                        values.put("selected", "");
                        values.put("letSelectedList", "");
                        values.put("scoreSelectedList", "");
                        values.put("allScoreSelectedList", "");
                        values.put("halfAllSelectedList", "");
                        values.put("winScoreSelectedList", "");
                        values.put("bigSmallSelectedList", "");
                        values.put("isDan", "0");
                        context.getContentResolver().update(MatchContract.MatchTable.CONTENT_URI, values, selection, selectionArgs);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    /**
     * Removes every row, parent and non-parent, of one lottery and play way. belongPlayWay is
     * compared exactly as given, so pass the same decimal text the rows were stored with.
     */
    public static void deleteByLottery(Context context, String belongLotteryId, String belongPlayWay) {
        String selection = "belongLotteryId = ? AND belongPlayWay = ?";
        String[] selectionArgs = {belongLotteryId, belongPlayWay};
        context.getContentResolver().delete(MatchContract.MatchTable.CONTENT_URI, selection, selectionArgs);
    }
}

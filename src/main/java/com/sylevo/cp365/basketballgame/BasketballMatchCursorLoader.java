/*
 * Queries match rows for one lottery id and play way, in either a parent view or a league view.
 * The type fixed at construction chooses which loader createLoader builds. The tab index given to
 * queryCursorByTab and queryMatchCursor chooses between parent-name and league filtering. The
 * write methods pass the same keys to MatchDao, and setPlayWay affects each later call.
 */
package com.sylevo.cp365.basketballgame;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.image.BetListParser;
import com.sylevo.cp365.provider.MatchContract;
import com.sylevo.cp365.provider.MatchDao;

import java.util.ArrayList;

public class BasketballMatchCursorLoader {

    Context context;
    byte playWay;
    String lotteryId;
    /**
     * Set only in the constructor. Value 0 makes createLoader load parent rows; any other value
     * makes it load league names of child rows.
     */
    private int type;

    public BasketballMatchCursorLoader(Context context, String lotteryId, byte playWay, int type) {
        this.context = context;
        this.playWay = playWay;
        this.type = type;
        this.lotteryId = lotteryId;
    }

    /**
     * Tab 0 returns the parent matches. Every other tab value returns the league list.
     */
    public Cursor queryCursorByTab(int tabSelect) {
        if (tabSelect==0){
            return MatchDao.queryParentMatches(context,lotteryId,playWay);
        }else {
            return MatchDao.queryLeagues(context,lotteryId,playWay);
        }
    }

    public Cursor queryMatchCursor(String name, boolean isSelected, int tabSelect) {
        // A null name becomes the empty string, so the bound argument is never null.
        String name_ = com.google.common.base.Optional.fromNullable(name).or("");

        StringBuilder selectionBuilder = new StringBuilder();
        ArrayList<String> args = new ArrayList<>();

        selectionBuilder.append("belongLotteryId").append(" = ? AND ");
        args.add(lotteryId);
        selectionBuilder.append("belongPlayWay").append(" = ? AND ");
        args.add(String.valueOf(playWay));
        // Only child rows, with isParent "0", are matched by this query.
        selectionBuilder.append("isParent").append(" = ? AND ");
        args.add("0");

        // Tab 0 filters children by parentName and any other tab filters by matchLeague; both end
        // with an isCurrent test. Example: name "A", isSelected true and tab 1 give the arguments
        // lotteryId, playWay, "0", "A", "1".
        if (tabSelect==0){
            selectionBuilder.append("parentName").append(" = ? AND ");
            args.add(name_);
            selectionBuilder.append("isCurrent").append(" = ? ");
            args.add(isSelected ? "1" : "0");
        }else {
            selectionBuilder.append("matchLeague").append(" = ? AND ");
            args.add(name_);
            selectionBuilder.append("isCurrent").append(" = ? ");
            args.add(isSelected ? "1" : "0");
        }
        // Results come back sorted by matchNo, ascending.
        StringBuilder orderBuilder = new StringBuilder();
        orderBuilder.append("matchNo").append(" ASC");


        ContentResolver contentResolver = context.getContentResolver();
        // The array is sized to the argument list, so toArray fills it in place, keeping the order
        // that matches the placeholders.
        String[] argArray = new String[args.size()];
        args.toArray(argArray);
        return contentResolver
                .query(MatchContract.MatchTable.CONTENT_URI, null, selectionBuilder.toString(), argArray, orderBuilder.toString());

    }

    /**
     * Type 0 selects every column of parent rows, where isParent is "1". Any other type asks for
     * the distinct matchLeague values of child rows, where isParent is "0".
     */
    public Loader<Cursor> createLoader() {
        CursorLoader cursorLoader;
        if (type == 0) {
            StringBuilder selectionBuilder = new StringBuilder();
            int matchcount = 1;
            String[] args = new String[]{lotteryId, String.valueOf(playWay), String.valueOf(matchcount)};
            selectionBuilder.append("belongLotteryId").append(" = ? AND ");
            selectionBuilder.append("belongPlayWay").append(" = ? AND ");
            selectionBuilder.append("isParent").append(" = ? ");
            cursorLoader = new CursorLoader(context, MatchContract.MatchTable.CONTENT_URI, null, selectionBuilder.toString(),
                    args, null);
        } else {
            String[] projection = new String[]{"distinct matchLeague"};
            StringBuilder selectionBuilder = new StringBuilder();
            int matchcount = 0;
            String[] args = new String[]{lotteryId, String.valueOf(playWay), String.valueOf(matchcount)};
            selectionBuilder.append("belongLotteryId").append(" = ? AND ");
            selectionBuilder.append("belongPlayWay").append(" = ? AND ");
            selectionBuilder.append("isParent").append(" = ? ");
            cursorLoader = new CursorLoader(context, MatchContract.MatchTable.CONTENT_URI, projection, selectionBuilder.toString(),
                    args, null);
        }
        return cursorLoader;
    }

    public void setPlayWay(byte playWay) {
        this.playWay = playWay;
    }

    public void saveSelectedOption(String selections) {
        MatchDao.clearMatchSelections(context,lotteryId, playWay, selections);
    }

    public void saveSelectedList(ArrayList<String> matchIds) {
        // Unlike a plain parse-and-insert, the parsed rows are passed through
        // BetListParser.groupByDay before MatchDao inserts them.
        MatchDao.insertMatches(context, BetListParser.groupByDay(BetListParser.parse(matchIds, String.valueOf(playWay), lotteryId, "", false)));
    }

    public void clearSelections() {
        MatchDao.clearSelectionsByPlay(context,lotteryId, playWay);
    }

    public void resetSelections() {
        MatchDao.deleteByLottery(context,lotteryId, String.valueOf(playWay));
    }

    /**
     * Keeps only the beans whose let or big-small selection list is non-empty, reading parent rows
     * from queryCursor. The cursor is closed after the loop.
     */
    public ArrayList<JCBean> getSelectedBeans() {
        Cursor cursor = queryCursor();
        ArrayList<JCBean> matchEntries = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                JCBean basketBallBean = MatchDao.readBean(cursor);
                if(basketBallBean.letSelectedList.size()>0||basketBallBean.bigSmallSelectedList.size()>0) {
                    matchEntries.add(basketBallBean);
                }

            } while (cursor.moveToNext());

        }
        cursor.close();
        return matchEntries;
    }

    public Cursor queryCursor(){
        return MatchDao.queryParents(context,lotteryId,playWay);
    }

}

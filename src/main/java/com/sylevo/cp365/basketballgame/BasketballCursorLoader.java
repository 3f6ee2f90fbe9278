/*
 * Builds Android queries over the match content URI and passes writes on match rows to MatchDao,
 * all keyed on the lottery id and play way held here. createLoader hands a CursorLoader a
 * selection with bound arguments. queryCursor, getSelectedBeans and the save, clear and reset
 * methods reuse the same two keys. setPlayWay changes the key for every later call, but a loader
 * that was already created keeps its own arguments.
 */
package com.sylevo.cp365.basketballgame;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.image.BetListParser;
import com.sylevo.cp365.provider.MatchContract;
import com.sylevo.cp365.provider.MatchDao;

import java.util.ArrayList;

public class BasketballCursorLoader {

    Context context;
    byte playWay;
    String lotteryId;

    public BasketballCursorLoader(Context context, String lotteryId, byte playWay) {
        this.context = context;
        this.lotteryId = lotteryId;
        this.playWay = playWay;
    }

    public Loader<Cursor> createLoader() {
        CursorLoader cursorLoader;
        StringBuilder selectionBuilder = new StringBuilder();
        int matchcount = 0;
        // The arguments bind in order to the four placeholders built below. Rows must therefore
        // have isParent "0" and isHot "1"; matchcount only supplies the "0".
        String[] args = new String[]{lotteryId, String.valueOf(playWay), String.valueOf(matchcount), "1"};
        selectionBuilder.append("belongLotteryId").append(" = ? AND ");
        selectionBuilder.append("belongPlayWay").append(" = ? AND ");
        selectionBuilder.append("isParent").append(" = ? AND ");
        selectionBuilder.append("isHot").append(" = ?");
        cursorLoader = new CursorLoader(context, MatchContract.MatchTable.CONTENT_URI, null, selectionBuilder.toString(),
                args, null);
        return cursorLoader;
    }

    public void setPlayWay(byte playWay) {
        this.playWay = playWay;
    }

    public void saveSelectedOption(String selections) {
        MatchDao.clearMatchSelections(context,lotteryId, playWay, selections);
    }

    public void saveSelectedList(ArrayList<String> matchIds) {
        // Parses the id strings with the current play way and lottery id, passing an empty string
        // and false, then inserts the parsed rows through MatchDao.
        MatchDao.insertMatches(context, BetListParser.parse(matchIds, String.valueOf(playWay), lotteryId, "", false));
    }

    public void clearSelections() {
        MatchDao.clearSelectionsByPlay(context,lotteryId, playWay);
    }

    public void resetSelections() {
        MatchDao.deleteByLottery(context,lotteryId, String.valueOf(playWay));
    }

    /**
     * Reads every row of queryCursor through MatchDao.readBean. A bean is kept only if its let
     * list or its big-small selection list is non-empty, and an empty cursor yields an empty list.
     */
    public ArrayList<JCBean> getSelectedBeans() {
        Cursor cursor = queryCursor();
        ArrayList<JCBean> matchEntries = new ArrayList<>();
        try {
        if (cursor.moveToFirst()) {
            do {
                JCBean basketBallBean = MatchDao.readBean(cursor);
                if (basketBallBean.letSelectedList.size() > 0 || basketBallBean.bigSmallSelectedList.size() > 0) {
                    matchEntries.add(basketBallBean);
                }
            } while (cursor.moveToNext());

        }
        } finally {
            // Closing in finally releases the cursor even when readBean throws partway through.
            cursor.close();
        }
        return matchEntries;
    }

    public Cursor queryCursor(){
        return MatchDao.queryHotMatches(context,lotteryId, playWay);
    }
}

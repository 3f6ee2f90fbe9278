/*
 * Wraps the match content provider and MatchDao for one lottery id and play way. It builds
 * provider queries and cursor loaders that keep only rows of that lottery, that play way and
 * isParent 0. Saving, clearing and deleting of selections are passed straight to MatchDao. Every
 * query reads the current lotteryId and playWay fields, so a call to setPlayWay changes what later
 * calls return.
 */
package com.sylevo.cp365.footballgame;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.google.common.base.Optional;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.image.BetListParser;
import com.sylevo.cp365.provider.MatchContract;
import com.sylevo.cp365.provider.MatchDao;

import java.util.ArrayList;

public class FootballSelectionStore {
    Context context;
    String lotteryId;
    /**
     * Play way of the rows this store works on; queries compare it as text, so a value of 3 is
     * bound as "3".
     */
    byte playWay;
    /**
     * Passed unchanged to MatchDao.queryMatchesByFlag by queryAllCursor, and so also shapes
     * getSelectedBeans.
     */
    boolean showAll;
    String filter;
    public FootballSelectionStore(Context context, String lotteryId, byte playWay, boolean showAll) {
        this.context = context;
        this.showAll = showAll;
        this.lotteryId = lotteryId;
        this.playWay = playWay;
    }

    public Cursor queryCursor(byte groupType) {
        return MatchDao.queryDistinctColumn(context,lotteryId,playWay,groupType);
    }


    /**
     * Returns the child rows of one group, where the group is a date-and-week value or a league
     * name chosen by groupType. The filter argument is bound as the fourth query value.
     */
    public Cursor queryCursorByFilter(String filter, byte groupType) {

        StringBuilder selection = new StringBuilder();
        // A null filter becomes "", so the query still gets four bound values and simply matches
        // rows whose group column is empty.
        String column = Optional.fromNullable(filter)
                .or("");

        selection.append("belongLotteryId").append(" = ? AND ")
                .append("belongPlayWay").append(" = ? AND ")
                .append("isParent").append(" = ? AND ");
        // Only 0 selects the date column; any other groupType falls back to the league column.
        if (groupType == 0){
            selection.append("dateAndweek").append(" = ? ");
        }else {
            selection.append("matchLeague").append(" = ? ");
        }

        // With groupType 1 and filter "X", the query binds lotteryId, the play way as text, "0"
        // for isParent and "X".
        String[] queryArgs = new String[4];
        queryArgs[0] = lotteryId;
        queryArgs[1] = String.valueOf(playWay);
        queryArgs[2] = "0";
        queryArgs[3] = column;

        return context.getContentResolver().query(MatchContract.MatchTable.CONTENT_URI,
                null,selection.toString(),queryArgs,null);
    }

    /**
     * Builds a CursorLoader over the match table. Non-hot loaders list the distinct group values,
     * and hot loaders return full rows flagged isHot = 1.
     */
    public Loader<Cursor> createLoader(boolean isHot, byte groupType){
        String selectionClause;
        String[] queryArgs;
        String[] columnNames = null;
        CursorLoader cursorLoader;
        if (!isHot){
            selectionClause = "belongLotteryId = ? AND "
                    + "belongPlayWay = ? AND "
                    + "isParent = ? ";
            queryArgs = new String[3];
            queryArgs[0] = lotteryId;
            queryArgs[1] = String.valueOf(playWay);
            queryArgs[2] = String.valueOf(0);
            // A groupType other than 0 or 1 leaves the projection null, so that loader returns
            // every column instead of distinct group values.
            if (groupType == 0) {
                columnNames = new String[]{"DISTINCT dateAndweek"};
            }else if (groupType == 1) {
                columnNames = new String[]{"DISTINCT matchLeague"};
            }
            cursorLoader = new CursorLoader(context,MatchContract.MatchTable.CONTENT_URI,columnNames,selectionClause,queryArgs,null);
        }else {
            // On the hot path groupType is ignored, and the extra isHot = "1" condition takes the
            // place of grouping.
            queryArgs = new String[4];
            selectionClause = "belongLotteryId = ? AND "
                    + "belongPlayWay = ? AND "
                    + "isParent = ? AND "
                    + "isHot = ? ";

            queryArgs[0] = lotteryId;
            queryArgs[1] = String.valueOf(playWay);
            queryArgs[2] = String.valueOf(0);
            queryArgs[3] = String.valueOf(1);

            cursorLoader = new CursorLoader(context,MatchContract.MatchTable.CONTENT_URI,null,selectionClause,queryArgs,null);
         }

        return cursorLoader;
    }

    public void clearSelections() {
        MatchDao.clearSelectionsByPlay(context,lotteryId,playWay);
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }



    /**
     * Turns the selected strings into match rows via BetListParser, using the current play way and
     * lottery id, then stores them through MatchDao.
     */
    public void saveSelectedFilters(ArrayList<String> selectedData) {
        MatchDao.insertMatches(context,BetListParser.parse(selectedData,String.valueOf(playWay),lotteryId,"",false));
    }


    public void removeAllSelections(){
        MatchDao.deleteByLottery(context,lotteryId,String.valueOf(playWay));
    }

    public void setPlayWay(byte playWay) {
        this.playWay = playWay;
    }

    public void deleteByGroup(String teamId) {
        MatchDao.clearMatchSelections(context,lotteryId,playWay,teamId);
    }

    /**
     * 获取选中的JCbeans
     */
    public ArrayList<JCBean> getSelectedBeans() {
        // Reads every row returned by queryAllCursor, so its result depends on showAll.
        Cursor cursor = queryAllCursor();
        ArrayList<JCBean> beans = new ArrayList<>();
        // An empty cursor skips the loop and returns an empty list.
        if (cursor.moveToFirst()){
            do {
                JCBean bean = MatchDao.readBean(cursor);
                // A match counts as selected when either its normal or its handicap ("let")
                // selection list is non-empty.
                if (bean.selectedList.size() >0 || bean.letSelectedList.size() >0) {
                    beans.add(bean);
                }
            }while (cursor.moveToNext());
        }
        // The cursor is opened here, so it is closed here before the list is returned.
        cursor.close();
        return beans;
    }


    public Cursor queryAllCursor() {
        return MatchDao.queryMatchesByFlag(context,lotteryId,playWay,showAll);
    }
}

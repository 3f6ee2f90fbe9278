package com.sylevo.cp365.footballgame;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * What {@link FootballGamePresenter} tells the football bet lists (FootballGameHotFragment,
 * FootballGameAllFragment, CrazyGuessFragment).
 */
public final class FootballGameCallbacks {

    private FootballGameCallbacks() {
    }

    public interface BetStateListener {
        /** The number of bets the picks and pass types make (0 hides the bet bar). */
        void onBetCountChanged(int betCount);

        /** A new cursor for the list: match rows on the hot list, date or league groups on the full list. */
        void updateCursor(Cursor cursor);

        void onTip(String tip);

        void setBottomEnabled(boolean enabled);

        /** enabled: some pass type can be chosen; codes: the chosen pass types. */
        void updateChuanfaText(boolean enabled, ArrayList<String> codes);

        /** The selection was cleared (0) or the picks stand without a pass type (number of matches picked). */
        void onBetCountReset(int betCount);

        /** The picks as "matchId:option,option;..." to keep; the list has been refreshed. */
        void saveAndRefresh(String selected);

        /** More matches picked than a parlay can hold. */
        default void showTooManySelected() {
            onTip("目前串关最多支持8场哦");
        }

        default void showMaxMatchWarning(int maxLimit) {
            onTip("最多只能选择" + maxLimit + "场比赛");
        }

        void showWaiting();

        default void showMaxChuanWarning(int maxLimit) {
            onTip("最多只能选择" + maxLimit + "个串法");
        }

        /** The list request ended without new data (error). */
        void onRefreshRequest();
    }
}

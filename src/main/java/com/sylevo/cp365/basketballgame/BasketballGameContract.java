/*
 * Declares the callbacks a basketball game screen implements so a presenter can push to it a match
 * cursor, the gold balance, the list timestamp, pass-type choices, selection and bet counts, limit
 * messages and errors.
 */
package com.sylevo.cp365.basketballgame;

import android.database.Cursor;

import java.util.ArrayList;

public class BasketballGameContract {


    interface BasketballView {

        void showCursor(Cursor cursor);

        void showGoldBalance(String balance);

        void showTimeStamp(String timeStamp, boolean isListEmpty);

        void setButtonsEnabled(boolean enabled);

        void showTypes(boolean betBtnEnabled, ArrayList<String> typeNames);

        void showSelectedCount(int size);

        void showTooManySelected();

        void showMaxSelected(int max_selected_game);

        void showTypeLimit(int max_selected_game);

        void showError();

        void showBetCount(int value);
    }
}

package com.sylevo.cp365.footballgame;

import android.content.Context;
import android.database.Cursor;

import com.sylevo.cp365.caipiaodata.JCBean;

/**
 * The football match rows of the hot list (FootballGameHotFragment's adapter) for screens outside
 * this package, e.g. the home guess tab.
 */
public class FootballGameRows extends FootballGameHotFragment.NewFootballAdapter {

    public interface OnPickListener {
        void onSelected(JCBean bean);
    }

    public FootballGameRows(Context context, Cursor cursor, String listKey, String sportCode, byte playType,
                            OnPickListener listener) {
        super(context, cursor, listKey, sportCode, playType, listener::onSelected);
    }
}

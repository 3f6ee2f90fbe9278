/*
 * Renders each football or Asian-handicap plan as one text row of title, expert nickname and
 * price.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.base.BaseListAdapter;
import com.pridavio.expert.recommend.app.model.SearchSpecialistScheme;

import java.util.ArrayList;

/**
 * Rows of football / Asian-handicap plans: the plan title, the expert and the price.
 */
public class SchemeListAdapter extends BaseListAdapter<SearchSpecialistScheme> {

    public SchemeListAdapter(Context context, ArrayList<SearchSpecialistScheme> items) {
        super(context);
        setItems(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = RowViews.row(context, convertView);
        SearchSpecialistScheme scheme = getItem(position);
        // join skips any null part, and a price of 18 appears as "18元".
        row.setText(RowViews.join(scheme.getRECOMMEND_TITLE(), scheme.getEXPERTS_NICK_NAME(),
                scheme.getPRICE() == null ? null : scheme.getPRICE() + "元"));
        return row;
    }
}

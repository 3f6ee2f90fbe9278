/*
 * Renders each number-lottery plan as one text row built with RowViews.join.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.base.BaseListAdapter;
import com.pridavio.expert.recommend.app.model.SpecialistNumbers;

import java.util.ArrayList;

/**
 * Rows of number-lottery plans: the expert, the issue, the hit record and the price.
 */
public class NumbersListAdapter extends BaseListAdapter<SpecialistNumbers> {

    public NumbersListAdapter(Context context, ArrayList<SpecialistNumbers> items) {
        super(context);
        setItems(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = RowViews.row(context, convertView);
        SpecialistNumbers plan = getItem(position);
        // Issue and hit count get their suffix or prefix only when present and are dropped when
        // null, for example "命中3". The price part is always included.
        row.setText(RowViews.join(plan.getEXPERTS_NICK_NAME(), plan.getER_ISSUE() == null ? null : plan.getER_ISSUE() + "期",
                plan.getHIT_NUM() == null ? null : "命中" + plan.getHIT_NUM(), plan.getPRICE() + "元"));
        return row;
    }
}

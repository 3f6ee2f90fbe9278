/*
 * Adapter for the plans of one match. Its rows can be replaced as a whole or extended page by
 * page, and each plan renders as one text row.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.base.BaseListAdapter;
import com.pridavio.expert.recommend.app.model.LeastMatchDetailInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Expert plans for one match: the expert, the recent hit record and the price.
 *
 * @param <T> unused type marker kept by the callers' diamond
 */
public class PlanListAdapter<T> extends BaseListAdapter<LeastMatchDetailInfo.PlanListInfo> {

    private final String source;

    public PlanListAdapter(Context context, String source) {
        super(context);
        this.source = source;
    }

    /**
     * Replaces all rows, and null gives an empty list. The list is copied, so later changes to the
     * caller's list do not reach the adapter.
     */
    public void setPlans(List<LeastMatchDetailInfo.PlanListInfo> plans) {
        setItems(plans == null ? new ArrayList<LeastMatchDetailInfo.PlanListInfo>() : new ArrayList<>(plans));
    }

    /**
     * Appends after the existing rows, for loading further pages; null is ignored.
     */
    public void appendPlans(List<LeastMatchDetailInfo.PlanListInfo> plans) {
        if (plans != null) {
            addItems(new ArrayList<>(plans));
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = RowViews.row(context, convertView);
        LeastMatchDetailInfo.PlanListInfo plan = getItem(position);
        // Total 5 and hits 3 give "近5中3"; with no hit info the part is left out.
        String record = plan.getExpertsLeastFiveHitInfo() == null ? null
                : "近" + plan.getExpertsLeastFiveHitInfo().getTotalNum() + "中" + plan.getExpertsLeastFiveHitInfo().getHitNum();
        row.setText(RowViews.join(plan.getExpertsNickName(), record, plan.getPrice() == null ? null : plan.getPrice() + "元"));
        return row;
    }
}

/*
 * Renders each match as one text row through RowViews; the handicap appears beside the host name
 * except for lottery type "2".
 */
package com.pridavio.expert.recommend.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.base.BaseListAdapter;
import com.pridavio.expert.recommend.app.model.LeastMatchListInfo;

import java.util.ArrayList;

/**
 * Matches that have expert plans: league, teams (host with handicap for football), time and the
 * number of plans.
 */
public class MatchListAdapter extends BaseListAdapter<LeastMatchListInfo.LeastMatchInfo> {

    /**
     * Lottery type given by the caller; "2" hides the handicap.
     */
    private final String lotteryType;

    public MatchListAdapter(Context context, ArrayList<LeastMatchListInfo.LeastMatchInfo> items, String lotteryType) {
        super(context);
        this.lotteryType = lotteryType;
        setItems(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = RowViews.row(context, convertView);
        LeastMatchListInfo.LeastMatchInfo match = getItem(position);
        // For type "2" the host name stands alone. Otherwise a handicap of -1 reads as "Host(-1)",
        // and a null handicap adds nothing.
        String host = "2".equals(lotteryType) ? match.getHostNameSimply()
                : match.getHostNameSimply() + (match.getRq() == null ? "" : "(" + match.getRq() + ")");
        // join drops null parts, so a match without a plan count simply ends at its time.
        row.setText(RowViews.join(match.getLeagueNameSimply(), host + " VS " + match.getGuestNameSimply(),
                match.getMatchTime(), match.getPlanCount() == null ? null : match.getPlanCount() + "个方案"));
        return row;
    }
}

/*
 * Lists each company's odds for a match as TextView rows built in code. A tap marks that company
 * selected and opens the detail screen with every company's data. Odds type and team names come
 * from the setters and default to 1 and empty strings. Subclasses change the middle column through
 * middle and the tap target through openDetail.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.caibodata.MatchOddsData;
import com.sylevo.cp365.ui.activity.MatchOddsDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Odds of one match by company (football): a row shows the company and its latest odds; a tap opens the
 * change history of all companies (MatchOddsDetailActivity), with the odds type (1 European, 2 Asian, 3 totals) and
 * the team names.
 */
public class OddsAdapter extends RecyclerView.Adapter<OddsAdapter.Holder> {

    protected final Context context;
    private final List<? extends MatchOddsData.OddsBean> odds;
    protected int oddsType = 1;
    protected String hostName = "";
    protected String guestName = "";

    public OddsAdapter(Context context, List<? extends MatchOddsData.OddsBean> odds) {
        this.context = context;
        this.odds = odds;
    }

    public void setOddsType(int oddsType) {
        this.oddsType = oddsType;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MatchOddsData.OddsBean item = odds.get(position);
        // String.valueOf turns a null company name into "null" rather than throwing.
        StringBuilder text = new StringBuilder(String.valueOf(item.getName()));
        if (item.getChange() != null && !item.getChange().isEmpty()) {
            // The first change entry is taken as the current odds. With win 1.85, middle 3.40 and
            // lost 4.20 the row reads the name followed by "  1.85  3.40  4.20". With no change
            // entries only the name shows.
            MatchOddsData.OddsBean.ChangeBean latest = item.getChange().get(0);
            text.append("  ").append(latest.getWin()).append("  ").append(middle(latest)).append("  ").append(latest.getLost());
        }
        ((TextView) holder.itemView).setText(text);
        holder.itemView.setOnClickListener(v -> {
            // Every bean is cleared before the tapped one is set, so exactly one bean is marked
            // when the detail screen receives the list.
            for (MatchOddsData.OddsBean bean : odds) {
                bean.setmIsSelected(false);
            }
            item.setmIsSelected(true);
            openDetail();
        });
    }

    /** Middle column of a row: the draw odds here; BasketOddsAdapter shows the line (pankou). */
    protected String middle(MatchOddsData.OddsBean.ChangeBean latest) {
        return latest.getSame();
    }

    protected void openDetail() {
        // The list is copied into a new ArrayList for the detail screen, but the beans inside,
        // with their selected flags, are the same objects.
        MatchOddsDetailActivity.start(context, oddsType, hostName, guestName, new ArrayList<>(odds));
    }

    @Override
    public int getItemCount() {
        return odds.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView itemView) {
            super(itemView);
        }
    }
}

/*
 * Shows a list of JCBean matchups as rows with a number, host and guest team names topped by flag
 * drawables, a sale-state label and odds, and lets the user toggle selection on rows that are
 * current. RecyclerView calls the onCreate and onBind overrides, which cast and forward to
 * createRunnerupViewHolder and bindViewHolder. Selection is stored on each bean's selected string,
 * empty meaning unselected, so it survives view recycling. After every toggle the activity's
 * SelectionListener is told the row position.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.core.util.TeamFlags;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.ui.activity.ChampionActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class ChampionRunnerupAdapter extends RecyclerView.Adapter {

    /**
     * Map from team name to flag drawable, loaded once in the constructor; names missing from it
     * fall back to flag_champion_other.
     */
    HashMap<String,Integer> teamFlags;
    ChampionActivity.SelectionListener listener;
    ArrayList<JCBean> items;
    public ChampionRunnerupAdapter(ArrayList<JCBean> items, ChampionActivity.SelectionListener listener){
        this.items=items;
        this.listener=listener;
        teamFlags= TeamFlags.getFlagMap();
    }

    public RunnerupViewHolder createRunnerupViewHolder(ViewGroup parent, int viewType) {
        return  new RunnerupViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_championrunnerup,parent,false));
    }

    public void bindViewHolder(final RunnerupViewHolder holder, final int position) {
        final JCBean bean=items.get(position);
        holder.tv_no.setText(bean.playId);
        holder.tv_host.setText(bean.hostTeam);
        // Each view's enabled state follows isCurrent, the same flag that gates taps in the click
        // handler below.
        holder.tv_host.setEnabled(bean.isCurrent);
        holder.tv_guest.setText(bean.guestTeam);
        holder.tv_guest.setEnabled(bean.isCurrent);
        // Picks one of two fixed labels by isCurrent.
        holder.tv_salestate.setText(bean.isCurrent?"在售":"停售");
        holder.tv_salestate.setEnabled(bean.isCurrent);
        holder.itemView.setEnabled(bean.isCurrent);
        holder.tv_odds.setText(bean.odds);
        holder.tv_odds.setEnabled(bean.isCurrent);
        // containsKey is checked before get so a missing name never unboxes a null Integer; an
        // unknown team simply gets the generic flag.
        int hostFlag=teamFlags.containsKey(bean.hostTeam)?teamFlags.get(bean.hostTeam): R.drawable.flag_champion_other;
        int guestFlag=teamFlags.containsKey(bean.guestTeam)?teamFlags.get(bean.guestTeam): R.drawable.flag_champion_other;
        // The flag sits above the name: the second argument is the top drawable, and 0 means no
        // drawable for the other sides.
        holder.tv_host.setCompoundDrawablesWithIntrinsicBounds(0, hostFlag,0,0);
        holder.tv_guest.setCompoundDrawablesWithIntrinsicBounds(0, guestFlag,0,0);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows that are not current ignore taps, so their selected value cannot change
                // from here.
                if(bean.isCurrent) {
                    // toggle the selection of this entry
                    bean.selected=TextUtils.isEmpty(bean.selected)?bean.playId:"";
                    holder.itemView.setBackgroundResource(TextUtils.isEmpty(bean.selected)?R.drawable.champion_item_bg: R.drawable.championitem_bg_selected);
                    // Reports the position captured when this row was bound.
                    if (listener != null) listener.onSelectionChanged(position);
                }
            }
        });
        // The background is set on every bind, not only on click, because a recycled holder may
        // still show another bean's selected background.
        holder.itemView.setBackgroundResource(TextUtils.isEmpty(bean.selected)?R.drawable.champion_item_bg: R.drawable.championitem_bg_selected);
    }

    public int getItemCount() {return items.size();}

    static final class RunnerupViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.championrunnerupitem_tv_no)
        TextView tv_no;
        @BindView(R.id.championrunnerupitem_tv_host)
        TextView tv_host;
        @BindView(R.id.championrunnerupitem_tv_guest)
        TextView tv_guest;
        @BindView(R.id.championrunnerupitem_tv_salestate)
        TextView tv_salestate;
        @BindView(R.id.championrunnerupitem_tv_odds)
        TextView tv_odds;

        public RunnerupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only one view type exists, so the holder made by onCreateViewHolder is always a
        // RunnerupViewHolder.
        bindViewHolder((RunnerupViewHolder)viewHolder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createRunnerupViewHolder(viewGroup,viewType);
    }
}

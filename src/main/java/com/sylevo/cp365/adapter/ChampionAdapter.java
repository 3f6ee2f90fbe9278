/*
 * Binds a list of JCBean rows to item_champion views. Each team's flag comes from the shared
 * TeamFlags map by host team name, with a generic flag for teams that have none. A pick is stored
 * on the bean itself: a non-empty selected value means picked. So a pick survives rebinding, and
 * the caller can read all picks from the list it passed in. A tap toggles that value and reports
 * the row's current adapter position to the listener.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.core.util.TeamFlags;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.ui.activity.ChampionActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Champion guess rows: number, team with its flag, sale state and odds. Tapping a team on sale
 * picks it (its playId goes into selected) or drops it, and tells the listener.
 */
public class ChampionAdapter extends RecyclerView.Adapter<ChampionAdapter.ChampionViewHolder> {
    private final ArrayList<JCBean> items;
    private final ChampionActivity.SelectionListener listener;
    private final HashMap<String, Integer> teamFlags;

    public ChampionAdapter(ArrayList<JCBean> items, ChampionActivity.SelectionListener listener) {
        this.items = items;
        this.listener = listener;
        // The map is built once and shared by all users, so it is only read here.
        this.teamFlags = TeamFlags.getFlagMap();
    }

    @Override
    public ChampionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChampionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_champion, parent, false));
    }

    @Override
    public void onBindViewHolder(final ChampionViewHolder holder, int position) {
        final JCBean bean = items.get(position);
        holder.tvNo.setText(bean.playId);
        holder.tvTeam.setText(bean.hostTeam);
        holder.tvTeam.setEnabled(bean.isCurrent);
        Integer flag = teamFlags.get(bean.hostTeam);
        // A team without its own drawable in the map gets flag_champion_other.
        holder.tvTeam.setCompoundDrawablesWithIntrinsicBounds(0, flag != null ? flag : R.drawable.flag_champion_other, 0, 0);
        holder.tvSaleState.setText(bean.isCurrent ? "在售" : "停售");
        holder.tvSaleState.setEnabled(bean.isCurrent);
        holder.tvOdds.setText(bean.odds);
        holder.tvOdds.setEnabled(bean.isCurrent);
        holder.itemView.setEnabled(bean.isCurrent);
        // The background is set on every bind because holders are recycled and may still show
        // another row's pick.
        holder.itemView.setBackgroundResource(TextUtils.isEmpty(bean.selected) ? R.drawable.champion_item_bg : R.drawable.championitem_bg_selected);
        holder.itemView.setOnClickListener(v -> {
            // Checked again inside the tap handler, so a row that is not on sale can never be
            // picked.
            if (!bean.isCurrent) {
                return;
            }
            // Toggles the pick: an empty value becomes the playId (e.g. "05") and a second tap
            // clears it to "".
            bean.selected = TextUtils.isEmpty(bean.selected) ? bean.playId : "";
            holder.itemView.setBackgroundResource(TextUtils.isEmpty(bean.selected) ? R.drawable.champion_item_bg : R.drawable.championitem_bg_selected);
            if (listener != null) {
                // The position is read at tap time rather than captured at bind time, because rows
                // can move after binding.
                listener.onSelectionChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row's four text views, found once per inflated view.
     */
    static final class ChampionViewHolder extends RecyclerView.ViewHolder {
        final TextView tvNo;
        final TextView tvTeam;
        final TextView tvSaleState;
        final TextView tvOdds;

        ChampionViewHolder(View itemView) {
            super(itemView);
            tvNo = itemView.findViewById(R.id.championitem_tv_no);
            tvTeam = itemView.findViewById(R.id.championitem_tv_team);
            tvSaleState = itemView.findViewById(R.id.championitem_tv_salestate);
            tvOdds = itemView.findViewById(R.id.championitem_tv_odds);
        }
    }
}

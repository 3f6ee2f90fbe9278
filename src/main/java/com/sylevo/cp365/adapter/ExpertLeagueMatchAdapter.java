/*
 * Lists league matches in a RecyclerView through the base adapter, which receives the item layout
 * id. Each row gets its match through the binding's info variable, then its team names are set by
 * hand. A tap opens SportCompetitionSchemeActivity with the match's play id, cc id and the
 * adapter's type string.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ItemExpertLeagueBinding;
import com.sylevo.cp365.ui.activity.SportCompetitionSchemeActivity;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.BaseViewHolder;
import com.valrovo.expert.data.LeastMatchListInfo;

import java.util.ArrayList;

public class ExpertLeagueMatchAdapter extends BaseRecyclerAdapter<ItemExpertLeagueBinding> {

    private ArrayList<LeastMatchListInfo.LeastMatchInfo> matches = new ArrayList<>();
    private Context context;
    private String type;

    public ExpertLeagueMatchAdapter(Context context, ArrayList<LeastMatchListInfo.LeastMatchInfo> matches, String type) {
        super(R.layout.item_expert_league);
        this.context = context;
        this.matches = matches;
        this.type = type;
    }

    @Override
    protected void onBindItem(BaseViewHolder<ItemExpertLeagueBinding> holder, final int position) {
        final LeastMatchListInfo.LeastMatchInfo match = matches.get(position);
        holder.binding.setInfo(match);
        // With type "4" the two slots are swapped: the home slot shows the guest name marked "(客)"
        // and the away slot shows the host name marked "(主)".
        if ("4".equals(type)) {
            holder.binding.homeName.setText(match.getGuestNameSimply() + "(客)");
            holder.binding.awayName.setText(match.getHostNameSimply() + "(主)");
        } else {
            // When getSpfSp is empty, the host name is followed directly by getRq; for example
            // host "A" and rq "-1" give "A-1". Otherwise the bare host name is shown.
            holder.binding.homeName.setText(TextUtils.isEmpty(match.getSpfSp()) ? match.getHostNameSimply() + match.getRq() : match.getHostNameSimply());
            holder.binding.awayName.setText(match.getGuestNameSimply());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(SportCompetitionSchemeActivity.newIntent(context, match.getPlayId(), match.getCcId(), type));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list as well as an empty one, so onBindItem is never asked for a
        // row.
        return matches != null && !matches.isEmpty() ? matches.size() : 0;
    }
}

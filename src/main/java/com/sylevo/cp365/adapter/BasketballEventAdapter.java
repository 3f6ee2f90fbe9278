/*
 * Binds live basketball match rows. For each item it fills a data-binding row with shortened team
 * names, a guest:home score, team logos, status text in a colour set by status, and a
 * live-coverage label, and most of these choices depend on the item's match_status string. The
 * adapter keeps the list by reference and reads it on every bind and count, so after setData the
 * caller must send a notify. Following a match is not toggled here: the attention icon passes the
 * current is_focus flag and the row position to the StringIntCallback, which owns the change.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.BasketballEventsItemBinding;
import com.sylevo.cp365.caibodata.LiveBasketballMatchData;
import com.sylevo.cp365.callback2.StringIntCallback;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.BaseViewHolder;

import java.util.List;

public class BasketballEventAdapter extends BaseRecyclerAdapter<BasketballEventsItemBinding> {

    /**
     * Receives the current is_focus value and the adapter position when a logged-in user taps the
     * attention icon on a row whose status is not "2".
     */
    private StringIntCallback focusListener;
    private List<LiveBasketballMatchData.DataBean> dataList;

    public BasketballEventAdapter(List<LiveBasketballMatchData.DataBean> dataList, StringIntCallback focusListener) {
        super(R.layout.item_basketball_events);
        this.dataList = dataList;
        this.focusListener = focusListener;
    }

    @Override
    protected void onBindItem(BaseViewHolder<BasketballEventsItemBinding> holder, int position) {
        final LiveBasketballMatchData.DataBean bean = dataList.get(position);
        holder.binding.setData(bean);
        // Names longer than five characters are cut to their first five, so a seven-character name
        // shows only characters 0 to 4. Both names must be non-null because length() is called on
        // them directly.
        holder.binding.hostName.setText(bean.getHome_name().length() > 5 ? bean.getHome_name().substring(0, 5) : bean.getHome_name());
        holder.binding.guestName.setText(bean.getGuest_name().length() > 5 ? bean.getGuest_name().substring(0, 5) : bean.getGuest_name());
        // Status "2" hides the attention icon. Every other status shows it, including values
        // outside "0" to "2".
        holder.binding.attentionIcon.setVisibility(bean.getMatch_status().equals("2") ? View.GONE : View.VISIBLE);
        holder.binding.attentionIcon.setImageResource(bean.getIs_focus().equals("1") ? R.drawable.icon_live_atten : R.drawable.icon_live_noatten);
        holder.binding.liveIcon.setTypeface(Typeface.createFromAsset(holder.binding.liveIcon.getContext().getAssets(), "fonts/score_type.ttf"));
        // The guest score comes first, so guest 98 and home 101 show as "98:101".
        holder.binding.liveIcon.setText(bean.getGuest_score() + ":" + bean.getHome_score());
        holder.binding.matchStatus.setText(bean.getMatch_status_name());
        // Status "0" hides the score and shows the status icon instead. Any other status shows the
        // score and hides the icon.
        holder.binding.liveIcon.setVisibility(bean.getMatch_status().equals("0") ? View.GONE : View.VISIBLE);
        holder.binding.statusIcon.setVisibility(bean.getMatch_status().equals("0") ? View.VISIBLE : View.GONE);

        ImageLoader.load(holder.binding.hostLogo.getContext(), bean.getHome_logo(), holder.binding.hostLogo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
        ImageLoader.load(holder.binding.guestLogo.getContext(), bean.getGuest_logo(), holder.binding.guestLogo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);

        // Only statuses "0", "1" and "2" set a colour. Any other value keeps the colour the
        // recycled view had before.
        switch (bean.getMatch_status()) {
            case "0":
                holder.binding.matchStatus.setTextColor(Color.parseColor("#999999"));
                break;
            case "1":
                holder.binding.matchStatus.setTextColor(Color.parseColor("#CE160E"));
                break;
            case "2":
                holder.binding.matchStatus.setTextColor(Color.parseColor("#999999"));
                break;
        }

        holder.itemView.setOnClickListener(v -> MatchAnalysisActivity.start(holder.itemView.getContext(), MatchAnalysisActivity.TYPE_BASKETBALL, bean.getPaly_id()));

        holder.binding.attentionIcon.setOnClickListener(v -> {
            // Login is checked first, so a logged-out user goes to CrazyGuessHomeActivity whatever
            // the match status.
            if (!CaiboApp.getInstance().isLoggedIn()) {
                CrazyGuessHomeActivity.launchWithSource(holder.binding.attentionIcon.getContext());
            } else if (!bean.getMatch_status().equals("2")) {
                // position is captured at bind time, so the callback receives the index this row
                // had when it was bound.
                focusListener.accept(bean.getIs_focus(), position);
            } else {
                showToast("已结束的比赛无法关注", holder.itemView.getContext());
            }
        });


        // The label is reset first because rows are recycled. A status outside "0" to "2" skips
        // both branches below and must not keep the previous match's label.
        holder.binding.videoState.setVisibility(View.INVISIBLE);
        // For statuses "0" and "1" the label depends on the two coverage flags. Comparing against
        // the constant makes a null flag count as a miss, so cartoon "1" with a null video flag
        // falls to the hidden case.
        if ("0".equalsIgnoreCase(bean.getMatch_status()) || "1".equalsIgnoreCase(bean.getMatch_status())) {
            if ("1".equalsIgnoreCase(bean.getCartoon_exist()) && "1".equalsIgnoreCase(bean.getVideo_exist())) {
                holder.binding.videoState.setVisibility(View.VISIBLE);
                holder.binding.videoState.setText("视频直播" + " | " + "动画直播");
            } else if ("1".equalsIgnoreCase(bean.getCartoon_exist()) && "0".equalsIgnoreCase(bean.getVideo_exist())) {
                holder.binding.videoState.setVisibility(View.VISIBLE);
                holder.binding.videoState.setText("动画直播");
            } else if ("0".equalsIgnoreCase(bean.getCartoon_exist()) && "1".equalsIgnoreCase(bean.getVideo_exist())) {
                holder.binding.videoState.setVisibility(View.VISIBLE);
                holder.binding.videoState.setText("视频直播");
            } else {
                holder.binding.videoState.setVisibility(View.INVISIBLE);
            }
        } else if ("2".equalsIgnoreCase(bean.getMatch_status())) {
            // Status "2" shows the highlights label only when collection_exist is "1".
            if ("1".equalsIgnoreCase(bean.getCollection_exist())) {
                holder.binding.videoState.setVisibility(View.VISIBLE);
                holder.binding.videoState.setText("比赛集锦");
            } else {
                holder.binding.videoState.setVisibility(View.INVISIBLE);
            }
        }

    }

    public void showToast(String msg, Context mContext) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only swaps the list reference; no notify is sent from here.
     */
    public void setData(List<LiveBasketballMatchData.DataBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}

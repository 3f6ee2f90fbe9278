/*
 * Binds football match beans into rows, setting the binding's data variable and then adjusting
 * views directly. Names are cut to five characters, the score uses an asset font, and team logos
 * and a focus icon are loaded. match_status drives most choices: "0" hides the score and shows the
 * not-started view, "1" colors the status red, and "2" blocks focus changes and switches the tag
 * to highlights. Tapping a row opens MatchAnalysisActivity for the play id. Tapping the focus icon
 * sends logged-out users to CrazyGuessHomeActivity, or hands is_focus and position to the callback
 * set through setFocusListener.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ItemFootballEventsBinding;
import com.sylevo.cp365.caibodata.LiveFootballMatchData;
import com.sylevo.cp365.callback2.StringIntCallback;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.BaseViewHolder;

import java.util.List;

public class FootballEventAdapter extends BaseRecyclerAdapter<ItemFootballEventsBinding> {


    /**
     * Kept by reference; setEvents swaps it.
     */
    private List<LiveFootballMatchData.DataBean> events;

    public void setFocusListener(StringIntCallback focusListener) {
        this.focusListener = focusListener;
    }

    /**
     * Called without a null check, so it must be set before a logged-in user taps focus on a match
     * whose status is not "2".
     */
    private StringIntCallback focusListener;

    public FootballEventAdapter(List<LiveFootballMatchData.DataBean> events){
        super(R.layout.item_football_events);
        this.events = events;
    }

    @Override
    protected void onBindItem(BaseViewHolder<ItemFootballEventsBinding> holder, final int position) {
        LiveFootballMatchData.DataBean bean = events.get(position);
        holder.binding.setData(bean);
        // A name of seven characters shows only its first five; shorter names show unchanged.
        // Names must be non-null.
        holder.binding.homeNameText.setText(bean.getHome_name().length()>5?bean.getHome_name().substring(0,5):bean.getHome_name());
        holder.binding.guestNameText.setText(bean.getGuest_name().length()>5?bean.getGuest_name().substring(0,5):bean.getGuest_name());
        // The typeface is created from the asset file on every bind.
        holder.binding.scoreText.setTypeface(Typeface.createFromAsset(holder.binding.scoreText.getContext().getAssets(), "fonts/score_type.ttf"));
        // A home score of 2 and a guest score of 1 show as "2:1".
        holder.binding.scoreText.setText(bean.getHome_score() + ":" + bean.getGuest_score());
        ImageLoader.loadImage(holder.binding.homeLogoImage.getContext(), bean.getHome_logo(), holder.binding.homeLogoImage, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
        ImageLoader.loadImage(holder.binding.guestLogoImage.getContext(), bean.getGuest_logo(), holder.binding.guestLogoImage, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
        // Only "1" shows the followed icon; getIs_focus must be non-null.
        holder.binding.focusImage.setImageResource(bean.getIs_focus().equals("1") ? R.drawable.icon_live_atten : R.drawable.icon_live_noatten);
        // The win view is hidden only for "0"; null or any other value shows it.
        holder.binding.winView.setVisibility("0".equalsIgnoreCase(bean.getWin())? View.GONE : View.VISIBLE);
        holder.binding.scoreText.setVisibility(bean.getMatch_status().equals("0") ? View.GONE: View.VISIBLE);
        holder.binding.notStartedView.setVisibility(bean.getMatch_status().equals("0")?View.VISIBLE:View.GONE);
        holder.binding.statusText.setText(bean.getMatch_status_name());
        holder.itemView.setOnClickListener(view -> {
            MatchAnalysisActivity.start(holder.itemView.getContext(), MatchAnalysisActivity.TYPE_FOOTBALL, bean.getPaly_id());
        });
        // "0" and "2" are grey and "1" is red. Other values set no color, so a recycled row keeps
        // its previous color.
        switch (bean.getMatch_status()) {
            case "0":
                holder.binding.statusText.setTextColor(Color.parseColor("#999999"));
                break;
            case "1":
                holder.binding.statusText.setTextColor(Color.parseColor("#CE160E"));
                break;
            case "2":
                holder.binding.statusText.setTextColor(Color.parseColor("#999999"));
                break;
        }
        holder.binding.focusImage.setOnClickListener(view -> {
            //关注按钮
            if (!CaiboApp.getInstance().isLoggedIn()) {
                CrazyGuessHomeActivity.launchWithSource(holder.binding.focusImage.getContext());
                return;

            }
            // The callback gets the current is_focus value, not a new one. Status "2" shows a
            // toast instead.
            if (!bean.getMatch_status().equals("2")) {
                focusListener.accept(bean.getIs_focus(), position);
            } else {
                showToast("已结束的比赛无法关注", holder.itemView.getContext());
            }

        });


        // Reset first so a recycled row does not keep an earlier tag; statuses other than "0", "1"
        // and "2" leave it hidden.
        holder.binding.liveTagText.setVisibility(View.INVISIBLE);
        if ("0".equalsIgnoreCase(bean.getMatch_status()) || "1".equalsIgnoreCase(bean.getMatch_status())) {

            // Both flags "1" shows both labels, and exactly one "1" with the other "0" shows that
            // one. Any other mix, null included, hides the tag.
            if ("1".equalsIgnoreCase(bean.getCartoon_exist()) && "1".equalsIgnoreCase(bean.getVideo_exist())) {
                holder.binding.liveTagText.setVisibility(View.VISIBLE);
                holder.binding.liveTagText.setText("视频直播 | 动画直播");

            } else if ("1".equalsIgnoreCase(bean.getCartoon_exist()) && "0".equalsIgnoreCase(bean.getVideo_exist())) {
                holder.binding.liveTagText.setVisibility(View.VISIBLE);
                holder.binding.liveTagText.setText("动画直播");

            } else if ("0".equalsIgnoreCase(bean.getCartoon_exist()) && "1".equalsIgnoreCase(bean.getVideo_exist())) {
                holder.binding.liveTagText.setVisibility(View.VISIBLE);
                holder.binding.liveTagText.setText("视频直播");

            } else {
                holder.binding.liveTagText.setVisibility(View.INVISIBLE);
            }
        } else if ("2".equalsIgnoreCase(bean.getMatch_status())) {

            // A finished match shows the highlights tag only when collection_exist is "1".
            if ("1".equalsIgnoreCase(bean.getCollection_exist())) {
                holder.binding.liveTagText.setVisibility(View.VISIBLE);
                holder.binding.liveTagText.setText("比赛集锦");

            } else {
                holder.binding.liveTagText.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shows msg as a short toast in the given context.
     */
    public void showToast(String msg, Context mcontext) {
        Toast toast = Toast.makeText(mcontext, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Does not notify, so the caller must refresh the adapter after calling it.
     */
    public void setEvents(List<LiveFootballMatchData.DataBean> events) {
        this.events = events;
    }

    @Override
    public int getItemCount() {
        // events must be non-null here.
        return events.size();
    }
}

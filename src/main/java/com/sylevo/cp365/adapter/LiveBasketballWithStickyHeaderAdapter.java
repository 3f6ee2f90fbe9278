/*
 * Feeds a RecyclerView of basketball matches whose rows are either match cards or advertisement
 * banners, with a sticky date header over each day's matches. getItemViewType picks the row kind
 * from the match's advertising flag, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it from the base class's getMatch. The sticky-header library compares
 * getHeaderId between rows to group them, and onBindHeaderViewHolder writes the date label. Follow
 * and delete taps are handed out through two listeners that callers set beforehand.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.caibodata.LiveBasketballMatchData;
import com.sylevo.cp365.callback2.IntCallback;
import com.sylevo.cp365.callback2.StringIntCallback;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.valrovo.expert.util.DateUtils;

import java.text.ParseException;

public class LiveBasketballWithStickyHeaderAdapter extends BasketballMatchBaseAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    // Rows are grouped under one header per match day
    @Override
    public long getHeaderId(int position) {
        String match_date = getMatch(position).getMatch_date();
        long date;
        try {
            // All matches with the same yyyy-MM-dd date get the same id and so the same header;
            // rows whose date fails to parse all fall back to 0 and share one header among
            // themselves.
            date = DateUtils.parseToMillis(match_date, "yyyy-MM-dd");
        } catch (ParseException e) {
            e.printStackTrace();
            date = 0;
        }
        return date;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_football_events_header, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed just to
        // wrap the inflated header view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        TextView textView = (TextView) viewholder.itemView.findViewById(R.id.header);
        // The label joins the two DateUtils renderings of the match date at position with a space;
        // every row in the group has that same date.
        textView.setText(DateUtils.formatDateLabel(getMatch(position).getMatch_date()) + " " + DateUtils.formatDateSuffix(getMatch(position).getMatch_date()));
    }

    /**
     * Receives the adapter position of an ad row whose delete button was tapped; it may be left
     * unset, because the ad click handler checks for null.
     */
    public void setDeleteListener(IntCallback deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Receives the match's current is_focus value and its position when a logged-in user taps the
     * follow icon of an unfinished match; it is called without a null check, so it must be set
     * before rows can be tapped.
     */
    public void setFocusListener(StringIntCallback focusListener) {
        this.focusListener = focusListener;
    }

    private StringIntCallback focusListener;
    private IntCallback deleteListener;

    public void showToast(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public int getItemViewType(int position) {
        final LiveBasketballMatchData.DataBean dataBean = getMatch(position);
        // Only the exact string "1" marks an advertisement (type 1); any other value, including
        // null, gives a match row (type 0), which matches the two branches in onCreateViewHolder.
        return "1".equals(dataBean.getIs_advertising()) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LiveBasketballMatchData.DataBean dataBean = getMatch(position);
        // Anything that is not an EventHolder is treated as an AdHolder, and this holds because
        // onCreateViewHolder creates only these two kinds.
        if (holder instanceof EventHolder) {
            EventHolder eventHolder = (EventHolder) holder;
            // Team names are cut to their first five characters, so a seven-character name shows
            // only its first five, while a name of five or fewer is shown whole.
            eventHolder.host_name.setText(dataBean.getHome_name().length() > 5 ? dataBean.getHome_name().substring(0, 5) : dataBean.getHome_name());
            eventHolder.guest_name.setText(dataBean.getGuest_name().length() > 5 ? dataBean.getGuest_name().substring(0, 5) : dataBean.getGuest_name());
            // The follow icon is hidden for finished matches (status "2"); otherwise it shows the
            // followed or unfollowed drawable depending on whether is_focus is "1".
            eventHolder.isAtten.setVisibility(dataBean.getMatch_status().equals("2") ? View.GONE : View.VISIBLE);
            eventHolder.isAtten.setImageResource(dataBean.getIs_focus().equals("1") ? R.drawable.icon_live_atten : R.drawable.icon_live_noatten);
            eventHolder.match_status1.setText(dataBean.getMatch_status_name());
            eventHolder.league.setText(dataBean.getLeague_name());
            eventHolder.match_time.setText(dataBean.getMatch_time());
            // A match that has not started (status "0") shows the vs image instead of a score. Any
            // other status shows the score with the guest's points first, so guest 98 and home 102
            // reads "98:102".
            eventHolder.match_result.setVisibility(dataBean.getMatch_status().equals("0") ? View.GONE : View.VISIBLE);
            eventHolder.match_result.setTypeface(Typeface.createFromAsset(eventHolder.match_result.getContext().getAssets(), "fonts/score_type.ttf"));
            eventHolder.match_result.setText(dataBean.getGuest_score() + ":" + dataBean.getHome_score());
            eventHolder.vs.setVisibility(dataBean.getMatch_status().equals("0") ? View.VISIBLE : View.GONE);
            ImageLoader.loadImage(eventHolder.host_logo.getContext(), dataBean.getHome_logo(), eventHolder.host_logo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
            ImageLoader.loadImage(eventHolder.guest_logo.getContext(), dataBean.getGuest_logo(), eventHolder.guest_logo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
            // Text colour is grey for matches that have not started or are finished and red for
            // live ones; any other status keeps whatever colour the recycled view last had.
            switch (dataBean.getMatch_status()) {
                case "0":
                    eventHolder.match_status1.setTextColor(Color.parseColor("#999999"));
                    break;
                case "1":
                    eventHolder.match_status1.setTextColor(Color.parseColor("#CE160E"));
                    break;
                case "2":
                    eventHolder.match_status1.setTextColor(Color.parseColor("#999999"));
                    break;
            }

            // Tapping the card opens the basketball analysis screen for the match's paly_id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MatchAnalysisActivity.start(holder.itemView.getContext(), MatchAnalysisActivity.TYPE_BASKETBALL, dataBean.getPaly_id());
                }
            });
            // A visitor who is not logged in is sent to CrazyGuessHomeActivity. A logged-in user
            // on an unfinished match goes to focusListener, and a finished match only raises a
            // toast saying it cannot be followed.
            eventHolder.isAtten.setOnClickListener((View v) -> {
                if (!CaiboApp.getInstance().isLoggedIn()) {
                    CrazyGuessHomeActivity.launchWithSource(eventHolder.isAtten.getContext());
                } else if (!dataBean.getMatch_status().equals("2")) {
                    focusListener.accept(dataBean.getIs_focus(), position);
                } else {
                    showToast("已结束的比赛无法关注", holder.itemView.getContext());
                }
            });
            // The label is reset first because the holder may be recycled from a row that showed
            // one; statuses other than 0, 1 and 2 keep it hidden.
            eventHolder.mVideoState.setVisibility(View.INVISIBLE);

            // For upcoming or live matches the label lists the video and animation streams from
            // their two flags, each counted only when it is exactly "1"; if neither is "1", or
            // either flag is something other than "0" or "1", the label stays hidden.
            if ("0".equalsIgnoreCase(dataBean.getMatch_status()) || "1".equalsIgnoreCase(dataBean.getMatch_status())) {
                if ("1".equalsIgnoreCase(dataBean.getCartoon_exist())
                        && "1".equalsIgnoreCase(dataBean.getVideo_exist())) {
                    eventHolder.mVideoState.setVisibility(View.VISIBLE);
                    eventHolder.mVideoState.setText("视频直播" + " | " + "动画直播");
                } else if ("1".equalsIgnoreCase(dataBean.getCartoon_exist())
                        && "0".equalsIgnoreCase(dataBean.getVideo_exist())) {
                    eventHolder.mVideoState.setVisibility(View.VISIBLE);
                    eventHolder.mVideoState.setText("动画直播");
                } else if ("0".equalsIgnoreCase(dataBean.getCartoon_exist())
                        && "1".equalsIgnoreCase(dataBean.getVideo_exist())) {
                    eventHolder.mVideoState.setVisibility(View.VISIBLE);
                    eventHolder.mVideoState.setText("视频直播");
                } else {
                    eventHolder.mVideoState.setVisibility(View.INVISIBLE);
                }
            } else if ("2".equalsIgnoreCase(dataBean.getMatch_status())) {
                // Finished matches show a highlights label only when collection_exist is "1".
                if ("1".equalsIgnoreCase(dataBean.getCollection_exist())) {
                    eventHolder.mVideoState.setVisibility(View.VISIBLE);
                    eventHolder.mVideoState.setText("比赛集锦");
                } else {
                    eventHolder.mVideoState.setVisibility(View.INVISIBLE);
                }
            }


        } else {
            AdHolder adHolder = (AdHolder) holder;
            ImageLoader.loadBannerImage(adHolder.ad.getContext(), dataBean.getAdvertising_image(), adHolder.ad, -1, -1);
            // A delete tap reports this row's position to deleteListener and does nothing if no
            // listener is set; removing the row is up to the listener.
            adHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != deleteListener) {
                        deleteListener.accept(position);
                    }
                }
            });

            adHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the banner opens the ad's advertising_url in CustomWebActivity under
                    // a fixed sports-advertisement title.
                    Intent intent = CustomWebActivity.createIntent(view.getContext(), dataBean.getAdvertising_url(), "体育广告");
                    view.getContext().startActivity(intent);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 0 from getItemViewType inflates a match card, and every other type inflates the ad
        // layout.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_basketball_events, parent, false);
            viewHolder = new EventHolder(v) {
            };
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_ad, parent, false);
            viewHolder = new AdHolder(v) {
            };
        }
        return viewHolder;
    }

    /**
     * Holds the views of one match card; the ButterKnife.bind call in the constructor fills the
     * annotated fields by id, so each id must exist in item_live_basketball_events.
     */
    static class EventHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.league)
        TextView league;
        @BindView(R.id.match_time)
        TextView match_time;
        @BindView(R.id.host_name)
        TextView host_name;
        @BindView(R.id.guest_name)
        TextView guest_name;
        @BindView(R.id.match_status1)
        TextView match_status1;
        @BindView(R.id.mes_num)
        TextView mes_num;
        @BindView(R.id.video_state)
        TextView mVideoState;
        @BindView(R.id.win_lost)
        TextView win_lost;
        @BindView(R.id.zjtj_count)
        TextView zjtj_count;
        @BindView(R.id.match_result)
        TextView match_result;
        @BindView(R.id.right_img)
        ImageView right_img;

        @BindView(R.id.host_logo)
        ImageView host_logo;
        @BindView(R.id.guest_logo)
        ImageView guest_logo;
        @BindView(R.id.vs)
        ImageView vs;
        @BindView(R.id.isAtten)
        ImageView isAtten;

        public EventHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the banner image and delete button of an ad row, which are bound by id from
     * item_live_ad when the holder is constructed.
     */
    static class AdHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ad)
        ImageView ad;
        @BindView(R.id.delete)
        ImageView delete;

        public AdHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Feeds a RecyclerView list of football matches mixed with advertisement rows, grouped under
 * sticky date headers. getItemViewType marks advertising entries as type 1, onCreateViewHolder
 * inflates a match or ad layout for that type, and onBindViewHolder fills the holder from
 * getMatch(position) and wires its clicks. The sticky-header library calls getHeaderId to group
 * rows, then builds and binds one date header per group. Follow taps and ad-delete taps go, with
 * the row position, to callbacks set through setFocusListener and setDeleteListener.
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
import com.sylevo.cp365.caibodata.LiveFootballMatchData;
import com.sylevo.cp365.callback2.IntCallback;
import com.sylevo.cp365.callback2.StringIntCallback;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.valrovo.expert.util.DateUtils;

import java.text.ParseException;

public class LiveFootballWithStickyHeaderAdapter extends FootballMatchBaseAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Both callbacks are optional; when unset, delete taps do nothing and follow taps fall through
     * to the toast branch.
     */
    private IntCallback deleteListener;
    private StringIntCallback focusListener;

    /**
     * Rows whose match_date strings parse to the same millisecond value get the same id and so sit
     * under one sticky header. A date that fails to parse is logged and yields 0, which puts all
     * such rows in one group.
     */
    @Override
    public long getHeaderId(int position) {
        String dateString = getMatch(position).getMatch_date();
        long time = 0;
        try {
            time = DateUtils.parseToMillis(dateString, "yyyy-MM-dd");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_live_football_events_header, parent, false);
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the
        // header needs no field bindings.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The label comes from the match at the given position; rows sharing a header id share a
        // date, so any of them gives the same month-day and weekday text.
        TextView textView = (TextView) holder.itemView.findViewById(R.id.header);
        textView.setText(DateUtils.formatMonthDay(getMatch(position).getMatch_date()) + " " + DateUtils.formatWeekday(getMatch(position).getMatch_date()));
    }

    public void setDeleteListener(IntCallback listener) {
        this.deleteListener = listener;
    }

    public void setFocusListener(StringIntCallback listener) {
        this.focusListener = listener;
    }

    public void showToast(String tip, Context context) {
        Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
    }

    /**
     * Type 1 is an ad row and 0 a match row; comparing from the "1" literal gives 0 when the flag
     * is null.
     */
    @Override
    public int getItemViewType(int position) {
        return "1".equals(getMatch(position).getIs_advertising()) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveFootballMatchData.DataBean match = this.getMatch(position);
        // The holder's class picks the branch; it agrees with the view type because
        // onCreateViewHolder built the holder from that type.
        if (holder instanceof EventHolder) {
            EventHolder eventHolder = (EventHolder) holder;
            // Team names are cut to their first 5 characters, e.g. a 7-character name shows only
            // 5; shorter names are shown whole.
            eventHolder.host_name.setText(match.getHome_name().length() > 5 ? match.getHome_name().substring(0, 5) : match.getHome_name());
            eventHolder.guest_name.setText(match.getGuest_name().length() > 5 ? match.getGuest_name().substring(0, 5) : match.getGuest_name());
            // Status "2" hides the follow icon, and is_focus "1" picks the followed image.
            eventHolder.isAtten.setVisibility(match.getMatch_status().equals("2") ? View.GONE : View.VISIBLE);
            eventHolder.isAtten.setImageResource(match.getIs_focus().equals("1") ? R.drawable.icon_live_atten : R.drawable.icon_live_noatten);
            eventHolder.match_status1.setText(match.getMatch_status_name());
            eventHolder.league.setText(match.getLeague_name());
            eventHolder.match_time.setText(match.getMatch_time());
            // Status "0" shows the vs image instead of the score; every other status shows
            // home:guest, e.g. 2:1, in the font loaded from the assets folder.
            eventHolder.match_result.setVisibility(match.getMatch_status().equals("0") ? View.GONE : View.VISIBLE);
            eventHolder.match_result.setTypeface(Typeface.createFromAsset(eventHolder.match_result.getContext().getAssets(), "fonts/score_type.ttf"));
            eventHolder.match_result.setText(match.getHome_score() + ":" + match.getGuest_score());
            eventHolder.vs.setVisibility(match.getMatch_status().equals("0") ? View.VISIBLE : View.GONE);
            ImageLoader.load(eventHolder.host_logo.getContext(), match.getHome_logo(), eventHolder.host_logo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
            ImageLoader.load(eventHolder.guest_logo.getContext(), match.getGuest_logo(), eventHolder.guest_logo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
            // Only statuses 0, 1 and 2 set a colour (1 red, 0 and 2 gray); for any other value the
            // text keeps the colour the reused view already had.
            switch (match.getMatch_status()) {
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
            // Listeners are replaced on every bind; each captures this bind's match and position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MatchAnalysisActivity.start(holder.itemView.getContext(), MatchAnalysisActivity.TYPE_FOOTBALL, match.getPaly_id());
                }
            });
            eventHolder.isAtten.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-out users are sent to CrazyGuessHomeActivity. Logged-in users reach
                    // the focus callback, with the current is_focus value and the position, only
                    // when a listener is set and the status is not 2; otherwise a toast says ended
                    // matches cannot be followed.
                    if (!CaiboApp.getInstance().isLoggedIn()) {
                        eventHolder.isAtten.getContext().startActivity(new Intent(eventHolder.isAtten.getContext(), CrazyGuessHomeActivity.class));
                    } else if (focusListener != null && !match.getMatch_status().equals("2")) {
                        focusListener.accept(match.getIs_focus(), position);
                    } else {
                        showToast("已结束的比赛无法关注", holder.itemView.getContext());
                    }
                }
            });
            // Reset first so a reused row never keeps the label of its previous match; the
            // branches below only make it visible.
            eventHolder.mVideoState.setVisibility(View.INVISIBLE);
            // For statuses 0 and 1 the label shows which live streams exist, e.g. cartoon_exist
            // "1" with video_exist "0" shows only the animation label; any other mix stays hidden.
            if ("0".equalsIgnoreCase(match.getMatch_status()) || "1".equalsIgnoreCase(match.getMatch_status())) {
                if ("1".equalsIgnoreCase(match.getCartoon_exist()) && "1".equalsIgnoreCase(match.getVideo_exist())) {
                    eventHolder.mVideoState.setVisibility(View.VISIBLE);
                    eventHolder.mVideoState.setText("视频直播 | 动画直播");
                } else if ("1".equalsIgnoreCase(match.getCartoon_exist()) && "0".equalsIgnoreCase(match.getVideo_exist())) {
                    eventHolder.mVideoState.setVisibility(View.VISIBLE);
                    eventHolder.mVideoState.setText("动画直播");
                } else if ("0".equalsIgnoreCase(match.getCartoon_exist()) && "1".equalsIgnoreCase(match.getVideo_exist())) {
                    eventHolder.mVideoState.setVisibility(View.VISIBLE);
                    eventHolder.mVideoState.setText("视频直播");
                } else {
                    eventHolder.mVideoState.setVisibility(View.INVISIBLE);
                }

            } else if ("2".equalsIgnoreCase(match.getMatch_status())) {
                if ("1".equalsIgnoreCase(match.getCollection_exist())) {
                    eventHolder.mVideoState.setVisibility(View.VISIBLE);
                    eventHolder.mVideoState.setText("比赛集锦");
                } else eventHolder.mVideoState.setVisibility(View.INVISIBLE);
            }
        } else {
            AdHolder adHolder = (AdHolder) holder;
            // The delete icon reports this bind's position to deleteListener, and tapping the row
            // opens advertising_url in CustomWebActivity.
            ImageLoader.loadWithSize(adHolder.ad.getContext(), match.getAdvertising_image(), adHolder.ad, -1, -1);
            adHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.accept(position);
                    }
                }
            });
            adHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = CustomWebActivity.createIntent(v.getContext(), match.getAdvertising_url(), "体育广告");
                    v.getContext().startActivity(intent);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 0 gets the match layout and every other type the ad layout, matching
        // getItemViewType.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_live_football_events, parent, false);
            holder = new EventHolder(view) {
            };
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_live_ad, parent, false);
            holder = new AdHolder(view) {
            };
        }
        return holder;
    }

    /**
     * Match row holder; ButterKnife.bind fills the annotated fields through this holder's binding
     * class.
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
        @BindView(R.id.win_same_lost)
        TextView win_same_lost;
        @BindView(R.id.video_state)
        TextView mVideoState;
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

/*
 * Binding adapters that fill a football match card from one MatchData object. They set team logos
 * and names, the followed icon, league and round, score, kick-off time, countdown, total stake and
 * guess count. Each adapter reads only the getters it needs, so the same object drives every view
 * on the card. Several adapters return early on a null view, but none checks matchData, so it must
 * be non-null.
 */
package com.sylevo.cp365.binding;

import android.databinding.BindingAdapter;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.SockerBallMatchData;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.image.ImageLoader;

public class SoccerMatchBindings {
    @BindingAdapter("hosticon")
    public static void setHostIcon(final ImageView iv, SockerBallMatchData.MatchData matchData) {
        // A null view or context returns before the loader is called. The same default drawable is
        // passed for both drawable arguments.
        if (null == iv || null == iv.getContext()) {
            return;
        }
        ImageLoader.loadImage(iv.getContext(), matchData.getHomeTeamLogo(), iv, R.drawable.default_match, R.drawable.default_match,new Transformation[0]);
    }

    @BindingAdapter("host")
    public static void setHostName(final TextView tv, SockerBallMatchData.MatchData matchData) {
        if (null == tv || null == tv.getContext()) {
            return;
        }
        tv.setText(matchData.getHomeTeamName());
    }

    @BindingAdapter("guesticon")
    public static void setGuestIcon(final ImageView iv, SockerBallMatchData.MatchData matchData) {
        if (null == iv || null == iv.getContext()) {
            return;
        }
        ImageLoader.loadImage(iv.getContext(), matchData.getAwayTeamLogo(), iv, R.drawable.default_match, R.drawable.default_match,new Transformation[0]);
    }

    @BindingAdapter("guest")
    public static void setGuestName(final TextView tv, SockerBallMatchData.MatchData matchData) {
        if (null == tv || null == tv.getContext()) {
            return;
        }
        tv.setText(matchData.getAwayTeamName());
    }

    @BindingAdapter("iscollect")
    public static void setCollectIcon(final ImageView iv, SockerBallMatchData.MatchData matchData) {
        if (null == iv) {
            return;
        }
        // Only the string "true", compared ignoring case, shows the followed icon. A null value or
        // any other value shows the other icon.
        if ("true".equalsIgnoreCase(matchData.getIs_mine())) {
            iv.setImageResource(R.drawable.ic_day_ball_concern);
        } else {
            iv.setImageResource(R.drawable.ic_day_ball_unconcern);
        }
    }

    @BindingAdapter("league")
    public static void setLeagueName(final TextView tv, SockerBallMatchData.MatchData matchData) {
        if (null == tv) {
            return;
        }
        // Competition and round names are joined with no separator. A null part appears as "null".
        tv.setText(matchData.getCompetitionName() + matchData.getRoundName());
    }

    @BindingAdapter("isBet")
    public static void setBetState(final ImageView iv, SockerBallMatchData.MatchData matchData) {
    }

    @BindingAdapter("score")
    public static void setScore(final TextView tv, SockerBallMatchData.MatchData matchData) {
        if (null == tv) {
            return;
        }
        // The typeface is created from the asset on every bind. The font file must exist under the
        // assets folder, or createFromAsset throws.
        tv.setTypeface(Typeface.createFromAsset(tv.getContext().getAssets(), "fonts/score_type.ttf"));
        // State 0 shows empty text on the vs background. State 3 clears the background and shows
        // home:away, so scores 2 and 1 give "2:1". Any other state leaves the text and background
        // as they were.
        if (matchData.getState() == 0) {
            tv.setText("");
            tv.setBackgroundResource(R.drawable.ic_vs_bg);
        } else if (matchData.getState() == 3) {
            tv.setBackgroundResource(0);
            tv.setText(matchData.getHomeTeamScore() + ":" + matchData.getAwayTeamScore());
        }
    }

    @BindingAdapter("time")
    public static void setTimeText(final TextView tv, SockerBallMatchData.MatchData matchData) {
        if (null == tv) {
            return;
        }
        // The event time is expected as a date and a time separated by one space. Any other number
        // of parts leaves the text unchanged. getEventTime() must be non-null.
        String[] timefull = matchData.getEventTime().split(" ");
        if (timefull.length == 2) {
            StringBuilder sb = new StringBuilder();
            int sSub = timefull[0].indexOf("-");
            // Keeps what follows the first '-', then replaces the remaining '-' with the month
            // character and appends the day character, so yyyy-MM-dd becomes MM月dd日.
            String monthDay = timefull[0].substring(sSub + 1, timefull[0].length());
            sSub = timefull[1].lastIndexOf(":");
            // Cuts at the last ':' to drop the seconds, so HH:mm:ss becomes HH:mm. A time part
            // with no ':' makes substring throw, because lastIndexOf returns -1.
            String hourMinute = timefull[1].substring(0, sSub);
            sb.append(monthDay.replace("-", "月")).append("日    ").append(hourMinute);
            tv.setText(sb.toString());
        }
    }

    @BindingAdapter("remaintime")
    public static void setRemainTime(final TextView tv, SockerBallMatchData.MatchData matchData) {
        if (null == tv) {
            return;
        }
        tv.setText(matchData.getDistant_begin_time());
    }

    @BindingAdapter("allgold")
    public static void setAllGold(final TextView tv, SockerBallMatchData.MatchData matchData) {
        if (null == tv) {
            return;
        }
        tv.setText(AboutResources.formatAmount(matchData.getPlayer_bet()));
    }

    @BindingAdapter("allguess")
    public static void setGuessCount(final TextView tv, SockerBallMatchData.MatchData matchData) {
        if (null == tv) {
            return;
        }
        // A null or empty play count shows a count of 0 instead of "null".
        if (TextUtils.isEmpty(matchData.getPlay_count())) {
            tv.setText("0人竞猜");
        } else {
            tv.setText(matchData.getPlay_count() + "人竞猜");
        }
    }
}

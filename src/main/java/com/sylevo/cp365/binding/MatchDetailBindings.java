/*
 * Binding adapters for a match-detail screen. They colour team names, scores and results from
 * status codes, format score and time strings, build one row per match event, and wire icons to a
 * toast, a web page or a flag image loaded over the network. Most adapters call equals on their
 * code arguments, so those arguments must be non-null. The private helper getEventDrawable is used
 * only by setMatchBeans to pick each event row's icon. Adapters that share attribute names
 * (basketstate and basketstatus, or startstatus) receive the same values, so their code mappings
 * should be kept in step.
 */
package com.sylevo.cp365.binding;

import android.content.Intent;
import android.content.res.Resources;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.caibodata.MatchDetailsData;
import com.windo.common.util.PageTracker;
import com.valrovo.corelib.util.AppUtil;

import java.util.List;

public class MatchDetailBindings {

    /**
     * Maps event types "0" through "4" to five icons. Any other type returns null, and the time
     * text then shows no icon. getType() must be non-null.
     */
    private static Drawable getEventDrawable(Resources resources, MatchDetailsData.MatchBean matchBean) {
        Drawable drawable = null;
        if (matchBean.getType().equals("0")) {
            drawable = resources.getDrawable(R.drawable.jinqiu);
        } else if (matchBean.getType().equals("1")) {
            drawable = resources.getDrawable(R.drawable.dianqiu);
        } else if (matchBean.getType().equals("2")) {
            drawable = resources.getDrawable(R.drawable.wulong);
        } else if (matchBean.getType().equals("3")) {
            drawable = resources.getDrawable(R.drawable.huangpai);
        } else if (matchBean.getType().equals("4")) {
            drawable = resources.getDrawable(R.drawable.hongpai);
        }
        if (drawable != null) {
            // setCompoundDrawables draws the drawable at its current bounds. The bounds are
            // therefore set here to the drawable's minimum size; otherwise the icon would have
            // empty bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        return drawable;
    }

    @BindingAdapter("pos")
    public static void setPosition(ImageView iv, String position) {
        // Visibility is reset first because the default branch hides the view, and a later bind
        // with a valid position must show it again.
        iv.setVisibility(View.VISIBLE);
        // -1 means "no position" and falls into the default branch. A non-numeric string makes
        // Integer.valueOf throw NumberFormatException.
        int i = -1;
        if (!TextUtils.isEmpty(position)) {
            i = Integer.valueOf(position);
        }
        String tip = "";
        // Positions 0, 1 and 2 each choose their own tip string and icon. Any other value hides
        // the view and leaves the tip empty.
        switch (i) {
            case 0:
                tip = iv.getResources().getString(R.string.shouzhi_mo);
                iv.setImageDrawable(iv.getResources().getDrawable(R.drawable.mo));
                break;
            case 1:
                tip = iv.getResources().getString(R.string.shouzhi_ci);
                iv.setImageDrawable(iv.getResources().getDrawable(R.drawable.ci));
                break;
            case 2:
                tip = iv.getResources().getString(R.string.shouzhi_shou);
                iv.setImageDrawable(iv.getResources().getDrawable(R.drawable.shou));
                break;
            default:
                iv.setVisibility(View.GONE);
                break;
        }

        // The click listener is set in every case, including when the view is hidden. It shows
        // whichever tip was chosen; the final copy lets the anonymous class capture it.
        final String finalTip = tip;
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(iv.getContext(), finalTip, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @BindingAdapter("bindmatchbeans")
    public static void setMatchBeans(LinearLayout linearLayout, List<MatchDetailsData.MatchBean> beans) {
        // A null list leaves the existing rows in place. Otherwise the old rows are removed first
        // so that repeated binds do not stack duplicate rows.
        if (beans != null) {
            linearLayout.removeAllViews();
            Drawable drawable;
            for (MatchDetailsData.MatchBean mb : beans) {
                // Each event gets its own inflated row. Passing the parent with attachToRoot false
                // resolves the layout against the parent without adding the row yet.
                View view = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.matchinfo_player, linearLayout, false);
                TextView textView_time = (TextView) view.findViewById(R.id.textView_matchInfo_time);
                // The minute is shown with an apostrophe, so mins 45 becomes "45'".
                String time = mb.getMins() + "'";
                drawable = getEventDrawable(linearLayout.getResources(), mb);
                textView_time.setText(time);
                textView_time.setCompoundDrawables(drawable, null, null, null);
                // These padding values are raw pixels, not dp.
                textView_time.setPadding(20, 20, 20, 20);
                TextView textView_player = (TextView) view.findViewById(R.id.textView_matchInfo_player);
                textView_player.setText(mb.getName());
                // The row is added with new wrap_content params, which replace the params resolved
                // during inflation.
                final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView_player.setPadding(0, 20, 20, 20);
                linearLayout.addView(view, layoutParams);
            }
        }
    }
    @BindingAdapter("guestcolor")
    public static void setGuestColor(TextView tv,String state){
        // Codes "0" and "1" give black, and "2" and "3" give red. Any other code keeps the current
        // colour.
        if(state.equals("0")){
            tv.setTextColor(tv.getResources().getColor(R.color.black));
        }else if(state.equals("1")) {
            tv.setTextColor(tv.getResources().getColor(R.color.black));
        }else if(state.equals("2")){
            tv.setTextColor(tv.getResources().getColor(R.color.red));
        }else if(state.equals("3")){
            tv.setTextColor(tv.getResources().getColor(R.color.red));
        }
    }
    @BindingAdapter({"basketstate","basketstatus"})
    public static void setBasketColor(TextView tv,String state,String status){
        // Code "0" uses huanghui. Code "1" uses huanghui when the status contains either of the
        // two fixed phrases and red otherwise, so status must then be non-null. Code "2" uses the
        // finish colour. Other codes leave the colour unchanged.
        if(state.equals("0")){
            tv.setTextColor(tv.getResources().getColor(R.color.huanghui));
        }else if(state.equals("1")) {
            if(status.contains("中场")||status.contains("结束")){
                tv.setTextColor(tv.getResources().getColor(R.color.huanghui));
            }else {
                tv.setTextColor(tv.getResources().getColor(R.color.red));
            }
        }else if(state.equals("2")){
            tv.setTextColor(tv.getResources().getColor(R.color.betinfoscorelive_finish_color));
        }
    }
    @BindingAdapter({"bindcaiguo", "startstatus","lotterynumber"})
    public static void setResultText(TextView tv, String caiguo, String flag, String lotteryNumber) {
        // The result is built as HTML so the bracketed suffix can be grey while the rest takes the
        // colour set below. caiguo is appended as is, so a null value shows as "null".
        StringBuffer sb = new StringBuffer();
        sb.append("彩果:");
        sb.append(caiguo);
        if(!TextUtils.isEmpty(lotteryNumber)) {
            // A lotteryNumber of three or more characters collapses to a fixed bracket label.
            // Shorter values are shown in brackets, so "12" gives "(12)". A null or empty value
            // adds no suffix.
            if (lotteryNumber.length() >= 3) {
                sb.append("<font color='gray'>(全)</font>");
            } else {
                sb.append("<font color='gray'>("+lotteryNumber+")</font>");
            }
        }
        int caiguoColor;
        // Flag "0" gives grey, "2" gives red, and anything else gives blue. flag must be non-null.
        if (flag.equals("0")) {
            caiguoColor = tv.getResources().getColor(R.color.gray);
        } else if (flag.equals("2")) {
            caiguoColor = tv.getResources().getColor(R.color.red);
        } else {
            caiguoColor = tv.getResources().getColor(R.color.blue);
        }
        // The colour applies to the whole text; the font tag overrides it only for the suffix.
        tv.setTextColor(caiguoColor);
        tv.setText(Html.fromHtml(sb.toString()));
    }

    @BindingAdapter({"basketstate","basketstatus","baskethostScore","basketguestScore"})
    public static void setBasketScore(TextView tv,String state,String status,String host,String guest){
        // Code "0" shows "VS" on a transparent background. Codes "1" and "2" show guest before
        // host on the score background, so host 88 and guest 90 give "90:88". Any other code
        // leaves the text, colour and background unchanged.
        if(state.equals("0")){
            tv.setText("VS");
            tv.setTextColor(tv.getResources().getColor(R.color.huanghui));
            tv.setBackgroundResource(R.color.trans);
        }else if(state.equals("1")) {
            // basketball scores are shown guest first
            tv.setText(guest+ ":" +host);
            tv.setBackgroundResource(R.drawable.livescore_lanqiu_scorebg);
            // While the game is live, the same two status phrases used by setBasketColor switch
            // the score to the middle colour; otherwise the score is red.
            if(status.contains("中场")||status.contains("结束")){
                tv.setTextColor(tv.getResources().getColor(R.color.betinfoscorelive_middle_color));
            }else {
                tv.setTextColor(tv.getResources().getColor(R.color.red));
            }

        }else if(state.equals("2")){
            tv.setText(guest + ":" + host);
            tv.setTextColor(tv.getResources().getColor(R.color.betinfoscorelive_finish_color));
            tv.setBackgroundResource(R.drawable.livescore_lanqiu_scorebg);
        }
    }
    @BindingAdapter("liveurl")
    public static void setLiveUrl(ImageView iv,String url) {
        // A non-empty url shows the icon. Tapping it records an analytics event and then opens the
        // url in CustomWebActivity. An empty or null url hides the icon.
        if (!TextUtils.isEmpty(url)) {
            iv.setVisibility(View.VISIBLE);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(iv.getContext(), "event_scorelive_anim", "比分直播");
                    Intent intent = CustomWebActivity.createIntent(iv.getContext(), url, "比赛直播");
                    iv.getContext().startActivity(intent);
                }
            });
        }  else {
            iv.setVisibility(View.GONE);
        }
    }
    @BindingAdapter("statuscolor")
    public static void setStatusColor(TextView tv,String status){
        // Codes "0" and "2" give black; every other value, including an empty string, gives red. A
        // null status throws.
        if(status.equals("0")){
            tv.setTextColor(tv.getResources().getColor(R.color.black));
        }else if(status.equals("2")){
            tv.setTextColor(tv.getResources().getColor(R.color.black));
        }else {
            tv.setTextColor(tv.getResources().getColor(R.color.red));
        }
    }
    @BindingAdapter({"scorehost","scoreguest","startstatus"})
    public static void setScoreText(TextView tv,String host,String guest,String startstatus){
        // A score is shown only when all three values are non-empty and the status is "1" or "2",
        // for example host 2 and guest 1 give "2:1". In every other case a fixed placeholder
        // character is shown.
        if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(guest)&&!TextUtils.isEmpty(startstatus)) {
            StringBuilder sb = new StringBuilder();
            if(startstatus.equals("2")||startstatus.equals("1")) {
                tv.setText(sb.append(host).append(":").append(guest).toString());
            }else {
                tv.setText("一");
            }
        } else {
            tv.setText("一");
        }
        // Same colour mapping as setResultText: "0" grey, "2" red, anything else blue. An empty
        // status leaves the colour unchanged.
        if (!TextUtils.isEmpty(startstatus)) {
            int scoreColor;
            if (startstatus.equals("0")) {
                scoreColor = tv.getResources().getColor(R.color.gray);
            } else if (startstatus.equals("2")) {
                scoreColor = tv.getResources().getColor(R.color.red);
            } else {
                scoreColor = tv.getResources().getColor(R.color.blue);
            }
            tv.setTextColor(scoreColor);
        }
    }

    @BindingAdapter("matchtime")
    public static void setMatchTimeText(TextView tv,String time) {
        if(!TextUtils.isEmpty(time)) {
            // drop the year and the trailing seconds
            int startIndex = time.indexOf("-");
            int endIndex = time.lastIndexOf(":");
            // The text runs from after the first '-' up to the last ':', so a value shaped
            // yyyy-MM-dd HH:mm:ss becomes MM-dd HH:mm. With no '-', the start index is -1 and the
            // cut starts at index 0. If no ':' comes after the first '-', the text is left
            // unchanged.
            if (endIndex > startIndex) {
                tv.setText(time.substring(startIndex + 1, endIndex));
            }
        }
    }

    @BindingAdapter({"hostcolor","hostname","rangqiu"})
    public static void setHostColorName(TextView tv, String hostcolor, String hostname, String rangqiu) {
        // Names longer than four characters are cut to their first four, so a six-character name
        // keeps four. hostname must be non-null.
        if (hostname.length() > 4) {
            hostname = hostname.substring(0, 4);
        }
        // A handicap that is null, empty or "0" is left out. Otherwise it follows the name in
        // brackets, so "-1" gives name(-1).
        if (TextUtils.isEmpty(rangqiu) || TextUtils.equals(rangqiu, "0")) {
            tv.setText(hostname);
        } else {
            tv.setText(hostname + "(" + rangqiu + ")");
        }
        // Codes "0" and "2" give black, and "1" and "3" give red. Other codes keep the current
        // colour. hostcolor must be non-null.
        if (hostcolor.equals("0")) {
            tv.setTextColor(tv.getResources().getColor(R.color.black));
        } else if (hostcolor.equals("1")) {
            tv.setTextColor(tv.getResources().getColor(R.color.red));
        } else if (hostcolor.equals("2")) {
            tv.setTextColor(tv.getResources().getColor(R.color.black));
        } else if (hostcolor.equals("3")) {
            tv.setTextColor(tv.getResources().getColor(R.color.red));
        }
    }

    @BindingAdapter("bindflag")
    public static void setFlagIcon(final TextView tv, String url) {
        // An empty or null url is replaced with a fixed default image address, so a flag is always
        // requested.
        if (TextUtils.isEmpty(url)) {
            url = "http://images.example/default/image/qiudui.png";
        }
        // A null view or context ends the call before Glide is asked to load anything.
        if (null == tv || null == tv.getContext()) {
            return;
        }
        // Glide decodes the image to a Bitmap and hands it to the SimpleTarget. The target scales
        // it to a 45dp square and places it above the text. The intrinsic-bounds setter sizes the
        // drawable, so no setBounds call is needed here.
        Glide.with(tv.getContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                Drawable drawable = new BitmapDrawable(tv.getResources(), Bitmap.createScaledBitmap(bitmap, AppUtil.dpToPx(45), AppUtil.dpToPx(45), false));
                tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
        });
    }

    @BindingAdapter("showrecommendcount")
    public static void setRecommendCount(TextView tv, String total) {
        // total is wrapped with a colour and an 11sp size converted to pixels. The full sentence
        // is then passed through fromMarkup.
        PageTracker mTracker = new PageTracker();
        tv.setText(mTracker.fromMarkup("共有" + mTracker.wrapColorSize("#f83030", AppUtil.spToPx(11), total) + "位推荐师发布推荐"));
    }
}

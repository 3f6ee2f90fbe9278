/*
 * Supplies a ViewPager with one match card per JCBean, showing the league, date and time, the
 * number of people guessing, both teams with logos, and the odds. instantiateItem builds a new
 * card, adds it to the container and returns the view itself as the page key; destroyItem removes
 * that view again. layoutMode decides which team sits on which side and whether a tap opens
 * football or basketball analysis. notifyDataSetChanged works with getItemPosition so that a
 * refresh rebuilds the cards on screen instead of keeping old ones.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.R;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.windo.common.util.PageTracker;

import java.util.List;

public class HomeSportsGuessBallAdapter extends PagerAdapter {

    private Context context;
    List<JCBean> items;
    private PageTracker loader;

    private String playType;
    private byte layoutMode;

    public HomeSportsGuessBallAdapter(Context context, List<JCBean> items, String playType, byte layoutMode) {
        this.context = context;
        this.items = items;
        this.playType = playType;
        this.layoutMode = layoutMode;
        this.loader = new PageTracker();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Counts the upcoming getItemPosition calls that must still answer POSITION_NONE;
     * notifyDataSetChanged sets it to the page count.
     */
    private int refreshCount = 0;

    // Forces existing pages to be recreated after notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
        // With 3 items, a refresh sets the counter to 3. The next three calls return
        // POSITION_NONE, so those pages are removed and rebuilt, and the fourth call gets the
        // default answer.
        if (refreshCount > 0) {
            refreshCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View layout = LayoutInflater.from(container.getContext()).inflate(R.layout.item_home_sports_guess_ball, container, false);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final int newPosition = items.size() == 0 ? 0 : position % items.size();
        JCBean bean = items.get(position);
        TextView tvRaceName = (TextView) layout.findViewById(R.id.tv_race_name);
        TextView tvTime = (TextView) layout.findViewById(R.id.tv_time);
        TextView tvGuessPersonNum = (TextView) layout.findViewById(R.id.tv_guess_person_num);
        ImageView ivLeft = (ImageView) layout.findViewById(R.id.iv_logo_left);
        TextView tvTeamNameLeft = (TextView) layout.findViewById(R.id.tv_team_name_left);
        TextView tvOdds = (TextView) layout.findViewById(R.id.tv_odds);
        ImageView ivRight = (ImageView) layout.findViewById(R.id.iv_logo_right);
        TextView tvTizmeNameRight = (TextView) layout.findViewById(R.id.tv_team_name_right);
        RelativeLayout rlItem = (RelativeLayout) layout.findViewById(R.id.item);


        // A tap opens match analysis for this bean's playId, as football when layoutMode is 1 and
        // as basketball in any other mode.
        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutMode == 1) {
                    MatchAnalysisActivity.start(v.getContext(), MatchAnalysisActivity.TYPE_FOOTBALL, bean.playId);
                } else {
                    MatchAnalysisActivity.start(v.getContext(), MatchAnalysisActivity.TYPE_BASKETBALL, bean.playId);
                }
            }
        });
        tvRaceName.setText(bean.matchLeague);
        tvTime.setText(bean.getShowMatchDate() + " " + bean.getShowMatchTime());
        tvGuessPersonNum.setText(bean.betJoinCount + "人竞猜");
        // Mode 1 puts the host name and logo on the left and the guest on the right; any other
        // mode swaps the two sides.
        if (layoutMode == 1) {
            ImageLoader.loadImage(ivRight.getContext(), bean.guestlogo, ivRight, -1, -1, new Transformation[0]);
            ImageLoader.loadImage(ivLeft.getContext(), bean.hostlogo, ivLeft, -1, -1, new Transformation[0]);
            tvTeamNameLeft.setText(bean.hostTeam);
            tvTizmeNameRight.setText(bean.guestTeam);

        } else {
            ImageLoader.loadImage(ivRight.getContext(), bean.hostlogo, ivRight, -1, -1, new Transformation[0]);
            ImageLoader.loadImage(ivLeft.getContext(), bean.guestlogo, ivLeft, -1, -1, new Transformation[0]);
            tvTeamNameLeft.setText(bean.guestTeam);
            tvTizmeNameRight.setText(bean.hostTeam);
        }
        // The odds string is split on single spaces. Three or more parts show the first three in
        // order, so "2.10 3.20 3.50" becomes "2.10  3.20  3.50". Exactly two parts are shown
        // reversed, so "1.85 2.10" becomes "2.10  1.85". A single part leaves the text empty.
        if (!TextUtils.isEmpty(bean.odds)) {
            String[] odds = bean.odds.split(" ");
            if (odds.length > 2) {
                tvOdds.setText(odds[0] + "  " + odds[1] + "  " + odds[2]);
            } else if (odds.length > 1) {
                tvOdds.setText(odds[1] + "  " + odds[0]);
            } else {
                tvOdds.setText("");
            }
        } else {
            // The one-element array always reaches the last branch, so empty odds clear the text.
            String[] odds = new String[]{""};
            if (odds.length > 2) {
                tvOdds.setText(odds[0] + "  " + odds[1] + "  " + odds[2]);
            } else if (odds.length > 1) {
                tvOdds.setText(odds[1] + "  " + odds[0]);
            } else {
                tvOdds.setText("");
            }
        }
        container.addView(layout);

        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Comparing by identity works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        // The counter is set before calling super, so the getItemPosition calls made while the
        // pager handles the refresh already see it.
        refreshCount = getCount();
        super.notifyDataSetChanged();
    }
}

/*
 * Binds the sports guessing home page's views to fields of a HomeSportsGuessFragment and sends
 * taps on nine views to its single onViewClicked method, which gets only the clicked view to tell
 * them apart. The constructor finds every view by id under the inflated root and fails at once if
 * one is missing or of the wrong type. Three count views (football, basketball and game) are both
 * stored as fields and clickable, and six views are clickable only. unbind reverses all of it: it
 * nulls the fragment's fields, removes each listener and drops the private references, so it must
 * run once, when the fragment's view is destroyed.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.android.view.autoscrollviewpager.AutoScrollViewPager;
import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.FlipTextView;
import com.sylevo.cp365.customview.TopicListIndicator;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HomeSportsGuessFragment_ViewBinding<T extends HomeSportsGuessFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * Each private view is kept only so unbind can detach its click listener; nothing else in the
     * binding reads them.
     */
    private View addGoldView;
    private View basketballNumView;
    private View basketballView;
    private View dayBallView;
    private View footballNumView;
    private View footballView;
    private View gameNumView;
    private View rankView;
    private View rewardMoreView;

    /**
     * t is final because the anonymous listeners below capture it and call back into it on each
     * click.
     */
    public HomeSportsGuessFragment_ViewBinding(final T t, View view) {
        super(t, view);
        // Plain fields use findRequiredViewAsType, which finds and casts in one step; the
        // description string is used only in the error raised when the view is absent or of
        // another type.
        t.mTvGoldNum = Utils.findRequiredViewAsType(view, R.id.tv_gold_num, "field 'mTvGoldNum'", TextView.class);
        t.mBannerViewpager = Utils.findRequiredViewAsType(view, R.id.banner_viewpager, "field 'mBannerViewpager'", AutoScrollViewPager.class);
        t.mBannerIndicator = Utils.findRequiredViewAsType(view, R.id.bannner_indicator, "field 'mBannerIndicator'", TopicListIndicator.class);
        t.mGuessAwardFlipTv = Utils.findRequiredViewAsType(view, R.id.guess_award_flipTv, "field 'mGuessAwardFlipTv'", FlipTextView.class);
        t.mLlNotice = Utils.findRequiredViewAsType(view, R.id.ll_notice, "field 'mLlNotice'", LinearLayout.class);
        // Clickable fields take two steps: the untyped view is found once and cast into the field,
        // then reused for the listener and the private reference, so the field and the listener
        // always point at the same view.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_football_num, "field 'mTvFootballNum' and method 'onViewClicked'");
        t.mTvFootballNum = Utils.castView(findRequiredView, R.id.tv_football_num, "field 'mTvFootballNum'", TextView.class);
        this.footballNumView = findRequiredView;
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one
        // has been handled, so a quick double tap runs onViewClicked once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                t.onViewClicked(view2);
            }
        });
        t.mFootballViewpager = Utils.findRequiredViewAsType(view, R.id.football_viewpager, "field 'mFootballViewpager'", AutoScrollViewPager.class);
        t.mFootballIndicator = Utils.findRequiredViewAsType(view, R.id.football_indicator, "field 'mFootballIndicator'", TopicListIndicator.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_basketball_num, "field 'mTvBasketballNum' and method 'onViewClicked'");
        t.mTvBasketballNum = Utils.castView(findRequiredView2, R.id.tv_basketball_num, "field 'mTvBasketballNum'", TextView.class);
        this.basketballNumView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                t.onViewClicked(view2);
            }
        });
        t.mBasketballViewpager = Utils.findRequiredViewAsType(view, R.id.basketball_viewpager, "field 'mBasketballViewpager'", AutoScrollViewPager.class);
        t.mBasketballIndicator = Utils.findRequiredViewAsType(view, R.id.basketball_indicator, "field 'mBasketballIndicator'", TopicListIndicator.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_game_num, "field 'mTvGameNum' and method 'onViewClicked'");
        t.mTvGameNum = Utils.castView(findRequiredView3, R.id.tv_game_num, "field 'mTvGameNum'", TextView.class);
        this.gameNumView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                t.onViewClicked(view2);
            }
        });
        // The two RecyclerViews, the scroll view, the pull-to-refresh layout and the four section
        // containers are plain fields with no listener.
        t.mRecyclerGame = Utils.findRequiredViewAsType(view, R.id.recycler_game, "field 'mRecyclerGame'", RecyclerView.class);
        t.mRecyclerReward = Utils.findRequiredViewAsType(view, R.id.recycler_reward, "field 'mRecyclerReward'", RecyclerView.class);
        t.mScrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        t.mPtr = Utils.findRequiredViewAsType(view, R.id.ptr, "field 'mPtr'", PtrFrameLayout.class);
        t.mLlFootball = Utils.findRequiredViewAsType(view, R.id.ll_football, "field 'mLlFootball'", LinearLayout.class);
        t.mLlBasketball = Utils.findRequiredViewAsType(view, R.id.ll_basketball, "field 'mLlBasketball'", LinearLayout.class);
        t.mLlGame = Utils.findRequiredViewAsType(view, R.id.ll_game, "field 'mLlGame'", LinearLayout.class);
        t.mLlReward = Utils.findRequiredViewAsType(view, R.id.ll_reward, "field 'mLlReward'", LinearLayout.class);
        // From here on the views have no field on the fragment; only the click listener and the
        // private reference for unbind are set up.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.rl_add_gold, "method 'onViewClicked'");
        this.addGoldView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                t.onViewClicked(view2);
            }
        });
        // The day ball, football, basketball, rank and reward-more views follow the same pattern;
        // onViewClicked receives the clicked view and nothing else to tell them apart.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_day_ball, "method 'onViewClicked'");
        this.dayBallView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                t.onViewClicked(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_football, "method 'onViewClicked'");
        this.footballView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                t.onViewClicked(view2);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.tv_basketball, "method 'onViewClicked'");
        this.basketballView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                t.onViewClicked(view2);
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, R.id.tv_rank, "method 'onViewClicked'");
        this.rankView = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                t.onViewClicked(view2);
            }
        });
        View findRequiredView9 = Utils.findRequiredView(view, R.id.tv_reward_more, "method 'onViewClicked'");
        this.rewardMoreView = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                t.onViewClicked(view2);
            }
        });
    }

    /**
     * Releases the fragment's view references and every click listener, so neither side keeps the
     * other's view tree alive.
     */
    @Override
    public void unbind() {
        // The target is read before super.unbind(), so the fields can still be cleared through t
        // afterwards.
        T t = (T) this.target;
        super.unbind();
        // Every field set in the constructor is nulled here, twenty in all; a field added to the
        // constructor needs a matching line here.
        t.mTvGoldNum = null;
        t.mBannerViewpager = null;
        t.mBannerIndicator = null;
        t.mGuessAwardFlipTv = null;
        t.mLlNotice = null;
        t.mTvFootballNum = null;
        t.mFootballViewpager = null;
        t.mFootballIndicator = null;
        t.mTvBasketballNum = null;
        t.mBasketballViewpager = null;
        t.mBasketballIndicator = null;
        t.mTvGameNum = null;
        t.mRecyclerGame = null;
        t.mRecyclerReward = null;
        t.mScrollView = null;
        t.mPtr = null;
        t.mLlFootball = null;
        t.mLlBasketball = null;
        t.mLlGame = null;
        t.mLlReward = null;
        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the fragment. unbind must run only once, because a second call would dereference
        // these nulled fields.
        this.footballNumView.setOnClickListener(null);
        this.footballNumView = null;
        this.basketballNumView.setOnClickListener(null);
        this.basketballNumView = null;
        this.gameNumView.setOnClickListener(null);
        this.gameNumView = null;
        this.addGoldView.setOnClickListener(null);
        this.addGoldView = null;
        this.dayBallView.setOnClickListener(null);
        this.dayBallView = null;
        this.footballView.setOnClickListener(null);
        this.footballView = null;
        this.basketballView.setOnClickListener(null);
        this.basketballView = null;
        this.rankView.setOnClickListener(null);
        this.rankView = null;
        this.rewardMoreView.setOnClickListener(null);
        this.rewardMoreView = null;
    }
}

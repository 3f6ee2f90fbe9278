/*
 * Binds the six @BindView fields of GameRankingListActivity to views in the source layout by id,
 * after the base binding has done its own work. It clears those fields again on unbind. Each
 * lookup is required and typed, so a missing view or one of the wrong class fails at bind time
 * with the field's name in the message.
 */
package com.sylevo.cp365.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class GameRankingListActivity_ViewBinding<T extends GameRankingListActivity> extends BaseActivity_ViewBinding<T> {
    public GameRankingListActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.rankingTab = Utils.findRequiredViewAsType(source, R.id.ranking_tab, "field 'rankingTab'", TabLayout.class);
        target.rankingTabIndicator = Utils.findRequiredViewAsType(source, R.id.ranking_tab_indicator, "field 'rankingTabIndicator'", ImageView.class);
        target.rankingViewpager = Utils.findRequiredViewAsType(source, R.id.ranking_viewpager, "field 'rankingViewpager'", ViewPager.class);
        target.ranking_fl = Utils.findRequiredViewAsType(source, R.id.ranking_fl, "field 'ranking_fl'", FrameLayout.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.ranking_return, "field 'back'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.treasuretitle, "field 'mTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // Captured before super.unbind() runs. The fields are nulled afterwards so the activity
        // holds no view references once unbound.
        T target = this.target;

        super.unbind();

        target.rankingTab = null;
        target.rankingTabIndicator = null;
        target.rankingViewpager = null;
        target.ranking_fl = null;
        target.back = null;
        target.mTitle = null;
    }
}

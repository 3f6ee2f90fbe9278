/*
 * Looks up eight required views of a RankListActivity layout and assigns them to the target's
 * fields, failing at bind time if any id is missing or has another type. No click listeners are
 * set, so unbind only runs the base class's unbind and then nulls the same eight fields.
 */
package com.sylevo.cp365.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class RankListActivity_ViewBinding<T extends RankListActivity> extends BaseActivity_ViewBinding<T> {
    public RankListActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.back = Utils.findRequiredViewAsType(source, R.id.ranking_return, "field 'back'", ImageView.class);
        target.rankingTab = Utils.findRequiredViewAsType(source, R.id.ranking_tab, "field 'rankingTab'", TabLayout.class);
        target.rankingViewpager = Utils.findRequiredViewAsType(source, R.id.ranking_viewpager, "field 'rankingViewpager'", ViewPager.class);
        target.mFirstBtn = Utils.findRequiredViewAsType(source, R.id.first, "field 'mFirstBtn'", RadioButton.class);
        target.mSecondBtn = Utils.findRequiredViewAsType(source, R.id.second, "field 'mSecondBtn'", RadioButton.class);
        target.mGroup = Utils.findRequiredViewAsType(source, R.id.group, "field 'mGroup'", RadioGroup.class);
        target.rankingTabIndicator = Utils.findRequiredViewAsType(source, R.id.ranking_tab_indicator, "field 'rankingTabIndicator'", ImageView.class);
        target.ranking_fl = Utils.findRequiredViewAsType(source, R.id.ranking_fl, "field 'ranking_fl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Kept in a local so the fields can still be cleared after super.unbind.
        T target = this.target;

        super.unbind();

        target.back = null;
        target.rankingTab = null;
        target.rankingViewpager = null;
        target.mFirstBtn = null;
        target.mSecondBtn = null;
        target.mGroup = null;
        target.rankingTabIndicator = null;
        target.ranking_fl = null;
    }
}

/*
 * Binds the match detail screen's pager, tab strip, league image, league name and indicator image
 * onto the activity's fields, and clears the same fields after the base binding's unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class MatchDetailActivity_ViewBinding<T extends MatchDetailActivity> extends BaseActivity_ViewBinding<T> {
  public MatchDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup is required: if the id is missing or the view has another type, it throws with
    // the field named in the message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.matchdetail_vp, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.matchdetail_tabs, "field 'mTabLayout'", TabLayout.class);
    target.leagueimg = Utils.findRequiredViewAsType(source, R.id.leagueimg, "field 'leagueimg'", ImageView.class);
    target.tv_leaguename = Utils.findRequiredViewAsType(source, R.id.leaguename, "field 'tv_leaguename'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.matchdetail_indicator, "field 'indicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is held in a local so it stays usable after super.unbind().
    T target = this.target;
    super.unbind();

    // The fields cleared here are exactly the ones bound above, so no view outlives the binding.
    target.mViewPager = null;
    target.mTabLayout = null;
    target.leagueimg = null;
    target.tv_leaguename = null;
    target.indicator = null;
  }
}

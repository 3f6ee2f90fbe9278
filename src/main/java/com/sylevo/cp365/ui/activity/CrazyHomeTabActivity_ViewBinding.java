/*
 * Binds the home tab activity's tab strip, pager, blur view, root layout, two post labels and game
 * icon from the inflated layout into the activity's fields, and clears them again on unbind. It
 * sets no listeners, so unbinding only has to null the fields after the base binding has unbound.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.BlurringView;
import com.sylevo.cp365.customview.CustomTabLayout;

public class CrazyHomeTabActivity_ViewBinding<T extends CrazyHomeTabActivity> extends BaseActivity_ViewBinding<T> {
    public CrazyHomeTabActivity_ViewBinding(T target, View source) {
        super(target, source);
        // Each lookup is required: if an id is missing from the layout or the view has another
        // type, binding fails at once, and the quoted field name appears in the message.
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.hometab_tablayout, "field 'mTablayout'", CustomTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.hometab_viewpager, "field 'mViewPager'", ViewPager.class);
        target.blurringView = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'blurringView'", BlurringView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rootView'", RelativeLayout.class);
        target.tvPostUgc = Utils.findRequiredViewAsType(source, R.id.tv_post_ugc, "field 'tvPostUgc'", TextView.class);
        target.tvPostCircle = Utils.findRequiredViewAsType(source, R.id.tv_post_circle, "field 'tvPostCircle'", TextView.class);
        target.mTabGameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'mTabGameIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind(), so the fields below are cleared through
        // this local and not through the inherited reference.
        CrazyHomeTabActivity target = (CrazyHomeTabActivity) this.target;
        super.unbind();
        target.mTablayout = null;
        target.mViewPager = null;
        target.blurringView = null;
        target.rootView = null;
        target.tvPostUgc = null;
        target.tvPostCircle = null;
        target.mTabGameIcon = null;
    }
}

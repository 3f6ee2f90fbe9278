/*
 * Connects MatchLiveInfoActivity's fields to the views of an inflated layout. The constructor
 * looks up each required view in source by id, stores it on the target and routes clicks on the
 * back view to goBack through a debouncing listener; unbind later clears those fields and removes
 * the click listener. ButterKnife's required-view lookups fail if an id is missing from the layout
 * or names a view of another type.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dachshundtablayout.DachshundTabLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.CustomControl;

public class MatchLiveInfoActivity_ViewBinding<T extends MatchLiveInfoActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the click listener it installs on the back view.
   */
  private View backView;

  public MatchLiveInfoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", TXCloudVideoView.class);
    target.mImgCard = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'mImgCard'", ImageView.class);
    target.mCustomcontrol = Utils.findRequiredViewAsType(source, R.id.customcontrol, "field 'mCustomcontrol'", CustomControl.class);
    target.mPlaybutton = Utils.findRequiredViewAsType(source, R.id.playbutton, "field 'mPlaybutton'", ImageView.class);
    View view;
    // One lookup serves both the field binding and the method binding for the back view, so both
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.matchliveinfo_back, "field 'tv_goback' and method 'goBack'");
    target.tv_goback = Utils.castView(view, R.id.matchliveinfo_back, "field 'tv_goback'", ImageView.class);
    backView = view;
    // The debouncing listener lets a rapid second tap pass without calling goBack again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.matchliveinfo_title, "field 'tv_title'", TextView.class);
    target.mVideocontent = Utils.findRequiredViewAsType(source, R.id.videocontent, "field 'mVideocontent'", RelativeLayout.class);
    target.mVideoTitleContent = Utils.findRequiredViewAsType(source, R.id.video_title_content, "field 'mVideoTitleContent'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mContent'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", DachshundTabLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before super.unbind() runs, and the fields are cleared
    // through that local.
    T target = this.target;
    super.unbind();

    target.mVideoView = null;
    target.mImgCard = null;
    target.mCustomcontrol = null;
    target.mPlaybutton = null;
    target.tv_goback = null;
    target.tv_title = null;
    target.mVideocontent = null;
    target.mVideoTitleContent = null;
    target.mViewPager = null;
    target.mContent = null;
    target.mTabLayout = null;

    // Dropping the listener and the view reference stops the binding from holding on to the
    // activity through the click callback.
    backView.setOnClickListener(null);
    backView = null;
  }
}

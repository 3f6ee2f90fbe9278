/*
 * Finds the two share TextViews and the bottom LinearLayout in the inflated layout and assigns
 * them to the target's fields. Clicks on both TextViews are routed to the target's onClick through
 * ButterKnife's DebouncingOnClickListener, which drops further taps until the current one has been
 * handled. unbind clears the three fields and detaches both listeners, throwing if it is called a
 * second time.
 */
package com.sylevo.cp365.customview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class LiveSharePopupWindow_ViewBinding<T extends LiveSharePopupWindow> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View wechatView;

  private View circleView;

  public LiveSharePopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.live_share_wechat_tv, "field 'tv_wechatfriend' and method 'onClick'");
    target.tv_wechatfriend = Utils.castView(view, R.id.live_share_wechat_tv, "field 'tv_wechatfriend'", TextView.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam checks that the clicked view is a TextView before the call.
        target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.live_share_circle_tv, "field 'tv_friendcircle' and method 'onClick'");
    target.tv_friendcircle = Utils.castView(view, R.id.live_share_circle_tv, "field 'tv_friendcircle'", TextView.class);
    circleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.live_share_bottom, "field 'rl_bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_wechatfriend = null;
    target.tv_friendcircle = null;
    target.rl_bottom = null;

    wechatView.setOnClickListener(null);
    wechatView = null;
    circleView.setOnClickListener(null);
    circleView = null;

    this.target = null;
  }
}

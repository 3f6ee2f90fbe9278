/*
 * Binds AccountSecurityActivity's views from the inflated source to the activity's fields. Clicks
 * on the phone, WeChat, Weibo, QQ and change-password rows and on the logout text all go to the
 * single target.onViewClicked, which receives the clicked view. The constructor does all lookups
 * and listener wiring at once. unbind() reverses it by nulling the activity's fields and detaching
 * each listener through the private references kept here.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class AccountSecurityActivity_ViewBinding<T extends AccountSecurityActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each view that gets a click listener is kept here so unbind() can detach it; logout has no
   * activity field, so this is the only reference to it.
   */
  private View phoneRowView;
  private View wechatRowView;
  private View weiboRowView;
  private View qqRowView;
  private View changePswRowView;
  private View logoutView;

  public AccountSecurityActivity_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // a missing row is caught at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout before it is stored in the activity
    // field.
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    phoneRowView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    wechatRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvWeibo = Utils.findRequiredViewAsType(source, R.id.tv_weibo, "field 'tvWeibo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_weibo, "field 'rlWeibo' and method 'onViewClicked'");
    target.rlWeibo = Utils.castView(view, R.id.rl_weibo, "field 'rlWeibo'", RelativeLayout.class);
    weiboRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qq, "field 'rlQq' and method 'onViewClicked'");
    target.rlQq = Utils.castView(view, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    qqRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_psw, "field 'rlChangePsw' and method 'onViewClicked'");
    target.rlChangePsw = Utils.castView(view, R.id.rl_change_psw, "field 'rlChangePsw'", RelativeLayout.class);
    changePswRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPhoneBind = Utils.findRequiredViewAsType(source, R.id.tv_phone_bind, "field 'tvPhoneBind'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Only the click is bound here; the activity has no field for the logout view.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() so the nulling below does not depend
    // on the base binding's state afterwards.
    T target = this.target;

    super.unbind();
    target.rlPhone = null;
    target.tvWechat = null;
    target.rlWechat = null;
    target.tvWeibo = null;
    target.rlWeibo = null;
    target.tvQq = null;
    target.rlQq = null;
    target.rlChangePsw = null;
    target.tvPhoneBind = null;
    target.tvPhone = null;

    // These fields are set only in the constructor and cleared here, so unbind() is meant to run
    // once per binding.
    phoneRowView.setOnClickListener(null);
    phoneRowView = null;
    wechatRowView.setOnClickListener(null);
    wechatRowView = null;
    weiboRowView.setOnClickListener(null);
    weiboRowView = null;
    qqRowView.setOnClickListener(null);
    qqRowView = null;
    changePswRowView.setOnClickListener(null);
    changePswRowView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}

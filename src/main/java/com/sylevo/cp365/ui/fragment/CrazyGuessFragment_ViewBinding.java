/*
 * Connects a CrazyGuessFragment to its betting bar: the constructor fills eight view fields by
 * resource id and attaches debouncing click listeners to three of those views, forwarding taps to
 * selectChuanfa, clearSelectedBet and jumpToConfirm. unbind() lets the base binding release first,
 * then nulls the eight fields and removes and drops the three listeners.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CrazyGuessFragment_ViewBinding<T extends CrazyGuessFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * These three fields keep the clickable views so unbind can detach their listeners.
   */
  private View chuanfaView;

  private View clearView;

  private View okView;

  public CrazyGuessFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.ptrFrameLayout= Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    // For a view that is both a field and a click target, findRequiredView fetches it once as a
    // plain View; castView then converts it for the field, and the same object gets the listener.
    View view = Utils.findRequiredView(source, R.id.jcfootball_tv_chuanfa, "field 'chuangfa' and method 'selectChuanfa'");
    // castView throws if the view is not a TextView, naming the field in the message.
    target.chuangfa = Utils.castView(view, R.id.jcfootball_tv_chuanfa, "field 'chuangfa'", TextView.class);
    chuanfaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.selectChuanfa();
      }
    });
    target.betcount = Utils.findRequiredViewAsType(source, R.id.jcfootball_tv_betcount, "field 'betcount'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.jcfootball_tv_money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jcfootball_clear, "field 'clear' and method 'clearSelectedBet'");
    target.clear = Utils.castView(view, R.id.jcfootball_clear, "field 'clear'", ImageButton.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearSelectedBet();
      }
    });
    view = Utils.findRequiredView(source, R.id.jcfootball_btn_ok, "field 'btnTouzhu' and method 'jumpToConfirm'");
    target.btnTouzhu = Utils.castView(view, R.id.jcfootball_btn_ok, "field 'btnTouzhu'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToConfirm();
      }
    });
    // Fields with no listener are looked up and typed in one step.
    target.tv_betcountlable = Utils.findRequiredViewAsType(source, R.id.jcfootball_tv_betcountlable, "field 'tv_betcountlable'", TextView.class);
    target.jc_bottom= Utils.findRequiredViewAsType(source, R.id.jcfootball_bottom, "field 'jc_bottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.ptrFrameLayout = null;
    target.chuangfa = null;
    target.betcount = null;
    target.money = null;
    target.clear = null;
    target.btnTouzhu = null;
    target.tv_betcountlable = null;
    target.jc_bottom=null;

    // The stored views are used here, not the target's fields, which are already null at this
    // point; this is why they were kept.
    chuanfaView.setOnClickListener(null);
    chuanfaView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}

/*
 * Connects AccountLoginActivity's fields and clicks to the inflated views. Each field is found by
 * id, required to exist, and cast to its declared type. The back, register, login and forget views
 * each get a DebouncingOnClickListener that calls onViewClicked with the clicked view. Those four
 * views are kept here so that unbind can remove their listeners after nulling the activity's
 * fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class AccountLoginActivity_ViewBinding<T extends AccountLoginActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The four clickable views are held only so unbind can detach the listener set on each.
   */
  private View backView;
  private View registerView;
  private View loginView;
  private View forgetView;

  public AccountLoginActivity_ViewBinding(final T activity, View source) {
    super(activity, source);

    View view;
    // The description string names both the field and the handler method, and it appears in the
    // exception raised when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    activity.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    backView = view;
    // Debounced, so rapid repeat taps are collapsed before being forwarded to the activity's
    // shared click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    activity.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and cast in a single call.
    activity.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    activity.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    activity.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    activity.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    activity.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
  }

  @Override
  public void unbind() {
    // Captured before the base unbind runs, so the activity's fields can still be nulled
    // afterwards.
    T target = this.target;
    super.unbind();

    target.btnBack = null;
    target.tvRegister = null;
    target.tvAccount = null;
    target.etName = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.llContent = null;
    target.tvForget = null;
    target.tvProtocol = null;

    // Listener removal needs the saved view references, which are dropped once each listener is
    // cleared.
    backView.setOnClickListener(null);
    backView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
  }
}

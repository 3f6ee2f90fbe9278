/*
 * Binds LoginFastActivity's views by id and routes clicks on the close, get-code and login views
 * to its onViewClicked. unbind undoes both the field assignments and the listeners.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class LoginFastActivity_ViewBinding<T extends LoginFastActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View getCodeView;
  private View loginView;
  private View closeView;

  public LoginFastActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // When an id is missing from the layout, the find fails with the quoted field description
    // instead of leaving a null field.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
    target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", TextView.class);
    getCodeView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login1, "field 'btnLogin1' and method 'onViewClicked'");
    target.btnLogin1 = Utils.castView(view, R.id.btn_login1, "field 'btnLogin1'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    // The close view only gets a click listener; no field is assigned to it.
    view = Utils.findRequiredView(source, R.id.login_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind runs, so the clearing below still has
    // it.
    T target = this.target;

    super.unbind();

    target.etPhone = null;
    target.etVerification = null;
    target.btnGetcode = null;
    target.btnLogin1 = null;
    target.tvProtocol = null;

    // Removing the listeners stops the views from referencing the activity after unbinding.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

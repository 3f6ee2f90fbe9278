/*
 * Connects ForgetPassWordActivity to its layout: the constructor looks up each required view by
 * id, casts it to the field type and assigns it to the activity. Five clickable views are given
 * debounced listeners that all call the activity's onViewClicked, which switches on the view id.
 * The back button is wired for clicks only and gets no field. unbind undoes this by clearing the
 * fields and detaching every listener.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class ForgetPassWordActivity_ViewBinding<T extends ForgetPassWordActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Listener-bearing views are kept here so unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View viewBtnBack;

  private View viewBtnGetcode;

  private View viewBtnOk;

  private View viewBtnPswClose;

  private View viewIvPhonePhoneClear;

  public ForgetPassWordActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The description string is used in the error raised when the view is missing from the layout
    // or has another type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
    target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", TextView.class);
    viewBtnGetcode = view;
    // A DebouncingOnClickListener ignores a click arriving too soon after the previous one, so a
    // double tap on get-code sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_psw_close, "field 'btnPswClose' and method 'onViewClicked'");
    target.btnPswClose = Utils.castView(view, R.id.btn_psw_close, "field 'btnPswClose'", ImageView.class);
    viewBtnPswClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_phone_clear, "field 'mIvPhonePhoneClear' and method 'onViewClicked'");
    target.mIvPhonePhoneClear = Utils.castView(view, R.id.iv_phone_phone_clear, "field 'mIvPhonePhoneClear'", ImageView.class);
    viewIvPhonePhoneClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the click matters for btn_back, so the view is found without a cast or a field
    // assignment.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The base binding is released first, then this class's own fields and listeners, so no
    // listener still refers to the activity after unbind.
    super.unbind();
    target.etPhone = null;
    target.etVerification = null;
    target.etPassword = null;
    target.btnGetcode = null;
    target.btnOk = null;
    target.btnPswClose = null;
    target.mIvPhonePhoneClear = null;

    viewBtnGetcode.setOnClickListener(null);
    viewBtnGetcode = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBtnPswClose.setOnClickListener(null);
    viewBtnPswClose = null;
    viewIvPhonePhoneClear.setOnClickListener(null);
    viewIvPhonePhoneClear = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}

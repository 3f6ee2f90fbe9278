/*
 * Binds AvatarAndGenderActivity's upload label, avatar image, name input, gender radio buttons and
 * group, protocol text, go button and avatar row to the activity's fields. Clicks on the go button
 * and the avatar row both go to target.onViewClicked with the clicked view. unbind() nulls every
 * bound field and then detaches both listeners through the private references.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class AvatarAndGenderActivity_ViewBinding<T extends AvatarAndGenderActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The two clickable views, kept so unbind() can remove their listeners.
   */
  private View btnGoView;
  private View headviewRowView;

  public AvatarAndGenderActivity_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    target.ivHeadview = Utils.findRequiredViewAsType(source, R.id.iv_headview, "field 'ivHeadview'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    // The go view is stored as a TextView, so the layout may use a TextView or any subclass of it
    // for btn_go.
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
    target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", TextView.class);
    btnGoView = view;
    // The debouncing listener ignores repeat clicks that come before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    // The avatar row shares onViewClicked with the go button, so that method must tell them apart
    // by the view it receives.
    view = Utils.findRequiredView(source, R.id.rl_headview, "field 'rlHeadview' and method 'onViewClicked'");
    target.rlHeadview = Utils.castView(view, R.id.rl_headview, "field 'rlHeadview'", RelativeLayout.class);
    headviewRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.tvUpload = null;
    target.ivHeadview = null;
    target.etName = null;
    target.rbWoman = null;
    target.rbMan = null;
    target.rgGender = null;
    target.btnGo = null;
    target.tvProtocol = null;
    target.rlHeadview = null;

    // These references are set only in the constructor and nulled here, so unbind() runs once per
    // binding.
    btnGoView.setOnClickListener(null);
    btnGoView = null;
    headviewRowView.setOnClickListener(null);
    headviewRowView = null;
  }
}

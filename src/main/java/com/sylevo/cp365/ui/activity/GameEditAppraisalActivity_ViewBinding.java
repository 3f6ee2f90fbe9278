/*
 * Looks up the four views of GameEditAppraisalActivity by id in the inflated layout and stores
 * them in its fields. It fails with the given field description if a view is missing or has the
 * wrong type. unbind nulls the fields again, so the activity holds no view references after
 * teardown.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class GameEditAppraisalActivity_ViewBinding<T extends GameEditAppraisalActivity> extends BaseActivity_ViewBinding<T> {
  public GameEditAppraisalActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.rbStart = Utils.findRequiredViewAsType(source, R.id.rb_start, "field 'rbStart'", RatingBar.class);
    target.cbPhone = Utils.findRequiredViewAsType(source, R.id.cb_phone, "field 'cbPhone'", CheckBox.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is held in a local before the base unbind runs, and the field clearing below
    // works on that local.
    T target = this.target;
    super.unbind();

    target.rbStart = null;
    target.cbPhone = null;
    target.tvPhone = null;
    target.etContent = null;
  }
}

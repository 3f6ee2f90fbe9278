/*
 * Binds the four views FootballGuessFragment uses onto its fields by id. Each lookup fails with
 * the quoted field name if the view is absent or of another type. unbind sets the fields back to
 * null after the base class unbinds.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.NoScrollViewPager;

public class FootballGuessFragment_ViewBinding<T extends FootballGuessFragment> extends BaseFragment_ViewBinding<T> {
  public FootballGuessFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.mLeft = Utils.findRequiredViewAsType(source, R.id.football, "field 'mLeft'", RadioButton.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.basketball, "field 'mRight'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared once super.unbind() has run.
    T target = this.target;
    super.unbind();

    target.group = null;
    target.viewPager = null;
    target.mLeft = null;
    target.mRight = null;
  }
}

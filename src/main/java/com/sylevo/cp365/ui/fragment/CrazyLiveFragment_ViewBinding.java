/*
 * A Butter Knife binding that finds five views by id in the inflated layout and assigns them to
 * the fragment's fields, then nulls them on unbind. findRequiredViewAsType throws when an id is
 * missing or the view has a different type.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class CrazyLiveFragment_ViewBinding<T extends CrazyLiveFragment> extends BaseFragment_ViewBinding<T> {
  public CrazyLiveFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mFinishBtn = Utils.findRequiredViewAsType(source, R.id.live_return, "field 'mFinishBtn'", ImageView.class);
    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", RadioButton.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", RadioButton.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // Captures the target first so its fields can still be cleared after super.unbind().
    T target = this.target;
    super.unbind();

    target.mViewPager = null;
    target.mFinishBtn = null;
    target.first = null;
    target.second = null;
    target.group = null;
  }
}

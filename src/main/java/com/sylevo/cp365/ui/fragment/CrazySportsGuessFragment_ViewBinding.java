/*
 * A Butter Knife binding that finds the pull-to-refresh frame and the bottom layout by id after
 * the base binding runs. It throws when either view is missing or has another type, and unbind
 * sets both fields back to null.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CrazySportsGuessFragment_ViewBinding<T extends CrazySportsGuessFragment> extends BaseFragment_ViewBinding<T> {
  public CrazySportsGuessFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.jcfootball_bottom, "field 'rl_bottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Captures the target first so its fields can still be cleared after super.unbind().
    T target = this.target;
    super.unbind();

    target.ptrFrameLayout = null;
    target.rl_bottom = null;
  }
}

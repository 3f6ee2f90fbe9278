/*
 * Binds CrystalInfoFragment's pull-to-refresh frame and empty-text view by id once the base
 * binding has run, and clears both fields on unbind after the base unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CrystalInfoFragment_ViewBinding<T extends CrystalInfoFragment> extends BaseFragment_ViewBinding<T>
{
  public CrystalInfoFragment_ViewBinding(T fragment, View view)
  {
    super(fragment, view);
    // findRequiredViewAsType throws if the id is absent or the view has another type.
    fragment.ptrFrameLayout = Utils.findRequiredViewAsType(view, R.id.ptrFrame, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    fragment.tv_empty = Utils.findRequiredViewAsType(view, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    // Read before super.unbind(), so the fields are cleared on this fragment.
    CrystalInfoFragment fragment = (CrystalInfoFragment)this.target;
    super.unbind();
    fragment.ptrFrameLayout = null;
    fragment.tv_empty = null;
  }
}

/*
 * Binds CrystalDetailsFragment's recycler view, pull-to-refresh frame and empty-text view by id
 * once the base binding has run, and on unbind clears those three fields after the base unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CrystalDetailsFragment_ViewBinding<T extends CrystalDetailsFragment> extends BaseFragment_ViewBinding<T>
{
  public CrystalDetailsFragment_ViewBinding(T fragment, View view)
  {
    super(fragment, view);
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    fragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    fragment.mPtr = Utils.findRequiredViewAsType(view, R.id.ptr, "field 'mPtr'", PtrFrameLayout.class);
    fragment.mTvEmpty = Utils.findRequiredViewAsType(view, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    // Taken into a local before super.unbind(), so the fields are cleared on this fragment even if
    // the base drops its reference.
    CrystalDetailsFragment fragment = (CrystalDetailsFragment)this.target;
    super.unbind();
    fragment.mRecyclerView = null;
    fragment.mPtr = null;
    fragment.mTvEmpty = null;
  }
}

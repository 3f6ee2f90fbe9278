/*
 * Extends the base fragment binding to also assign the pull-to-refresh frame and the empty-state
 * text view. unbind takes the fragment reference before super.unbind(), so it can still null those
 * two fields afterwards even if the base unbind clears target.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class GameCollectionFragment_ViewBinding<T extends GameCollectionFragment> extends BaseFragment_ViewBinding<T> {
  public GameCollectionFragment_ViewBinding(T fragment, View view) {
    super(fragment, view);
    fragment.mPtrFrameLayout = Utils.findRequiredViewAsType(view, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    fragment.tv_empty = Utils.findRequiredViewAsType(view, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    GameCollectionFragment fragment = (GameCollectionFragment)this.target;
    super.unbind();
    fragment.mPtrFrameLayout = null;
    fragment.tv_empty = null;
  }
}

/*
 * Binds a collection row holder's title TextView and cover ImageView from its row view and keeps
 * the holder as its own target. On unbind it clears both fields and then that target, so each
 * instance can be unbound only once.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class WorldCupDetailCollectionFragment$CollectionAdapter$CollectionHolder_ViewBinding<T extends WorldCupDetailCollectionFragment.CollectionAdapter.CollectionHolder> implements Unbinder {
  protected T target;

  public WorldCupDetailCollectionFragment$CollectionAdapter$CollectionHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'mCoverIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already set to null below and throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mCoverIv = null;

    // Dropping the reference marks this binding as spent for the check above.
    this.target = null;
  }
}

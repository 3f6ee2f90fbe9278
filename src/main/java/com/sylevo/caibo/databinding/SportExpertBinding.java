/*
 * Binds a pull-to-refresh list layout: a PtrFrameLayout wrapping a RecyclerView inside a private
 * FrameLayout root. One mapBindings walk over 3 slots fills the fields, then the binding attaches
 * itself to the root and schedules a rebind. There are no layout variables, so a rebind only
 * clears the dirty flag.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SportExpertBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // PtrFrameLayout sits in slot 1 and RecyclerView in slot 2, matching the casts in the
    // constructor.
    sViewsWithIds.put(R.id.ptrFrameLayout, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  @NonNull private final FrameLayout rootLayout;
  @NonNull public final PtrFrameLayout ptrFrameLayout;
  @NonNull public final RecyclerView recyclerView;
  private long mDirtyFlags = -1L;

  public SportExpertBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (FrameLayout) bindings[0];
    // The root's layout tag is dropped only now, after mapBindings used it to place the root in
    // slot 0.
    this.rootLayout.setTag(null);
    this.ptrFrameLayout = (PtrFrameLayout) bindings[1];
    this.recyclerView = (RecyclerView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true yet holds nothing; the layout exposes no variable for it to update.
    return true;
  }

  @NonNull
  public static SportExpertBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The exact tag "layout/fragment_sport_expert_0" is required. The similar
    // "layout/fragment_sports_expert_0" belongs to SportsExpertBinding and is rejected here.
    if (!"layout/fragment_sport_expert_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SportExpertBinding(bindingComponent, view);
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

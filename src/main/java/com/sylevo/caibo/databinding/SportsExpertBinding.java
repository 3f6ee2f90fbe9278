/*
 * Binds an expert screen layout whose root is itself a PtrFrameLayout, exposed as a public field.
 * Inside the root are an AppBarLayout, a RecyclerView, a FlipTextView, a TabLayout and a
 * ViewPager. The constructor maps 6 slots in one walk and casts each into its field. The layout
 * has no variables, so the rebind cycle only moves the dirty flag from set to clear.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.FlipTextView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SportsExpertBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids map to slots 1 to 5 in the order listed, and the root PtrFrameLayout takes slot 0, hence
    // 6 slots.
    sViewsWithIds.put(R.id.appbarLayout, 1);
    sViewsWithIds.put(R.id.super_recyclerView, 2);
    sViewsWithIds.put(R.id.expertFlipTv, 3);
    sViewsWithIds.put(R.id.tabLayout, 4);
    sViewsWithIds.put(R.id.expert_viewpager, 5);
  }

  @NonNull public final AppBarLayout appBarLayout;
  @NonNull public final FlipTextView expertFlipTextView;
  @NonNull public final ViewPager expertViewPager;
  @NonNull public final PtrFrameLayout rootLayout;
  @NonNull public final RecyclerView superRecyclerView;
  @NonNull public final TabLayout tabLayout;
  private long mDirtyFlags = -1L;

  public SportsExpertBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.appBarLayout = (AppBarLayout) bindings[1];
    this.expertFlipTextView = (FlipTextView) bindings[3];
    this.expertViewPager = (ViewPager) bindings[5];
    // If the layout's top element were any other type, this cast would throw a ClassCastException.
    this.rootLayout = (PtrFrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.superRecyclerView = (RecyclerView) bindings[2];
    this.tabLayout = (TabLayout) bindings[4];
    setRootTag(root);
    // Comes after setRootTag, so the binding is attached to the root before its first rebind is
    // requested.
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
    // The monitor here is the binding itself, the same one invalidateAll locks, so the read and
    // the reset cannot interleave with a flag being set.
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
    return true;
  }

  @NonNull
  public static SportsExpertBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    if (!"layout/fragment_sports_expert_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SportsExpertBinding(bindingComponent, view);
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

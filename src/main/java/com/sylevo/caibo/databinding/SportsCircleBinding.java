/*
 * Binds a circle home screen layout to typed fields. A title bar with a finish image, title text
 * and category image sits above a PtrFrameLayout holding a RecyclerView, all inside a private
 * RelativeLayout root. One mapBindings walk fills 7 slots, which the constructor casts into fields
 * before scheduling a first rebind. No layout variables exist, so a rebind only resets the dirty
 * flag.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SportsCircleBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The title bar takes slot 1 and its three children slots 2 to 4, while the refresh frame and
    // list follow at 5 and 6. With the root at 0, the walk needs 7 slots.
    sViewsWithIds.put(R.id.circle_home_title_view, 1);
    sViewsWithIds.put(R.id.finish, 2);
    sViewsWithIds.put(R.id.circle_home_title, 3);
    sViewsWithIds.put(R.id.circle_home_category, 4);
    sViewsWithIds.put(R.id.ptrFrameLayout, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
  }

  @NonNull public final ImageView circleHomeCategory;
  @NonNull public final TextView circleHomeTitle;
  @NonNull public final RelativeLayout circleHomeTitleView;
  @NonNull public final ImageView finish;
  @NonNull private final RelativeLayout rootLayout;
  @NonNull public final PtrFrameLayout ptrFrameLayout;
  @NonNull public final RecyclerView recyclerView;
  private long mDirtyFlags = -1L;

  public SportsCircleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.circleHomeCategory = (ImageView) bindings[4];
    this.circleHomeTitle = (TextView) bindings[3];
    this.circleHomeTitleView = (RelativeLayout) bindings[1];
    this.finish = (ImageView) bindings[2];
    this.rootLayout = (RelativeLayout) bindings[0];
    // The root in slot 0 is kept private; callers use getRoot from the base class.
    this.rootLayout.setTag(null);
    this.ptrFrameLayout = (PtrFrameLayout) bindings[5];
    this.recyclerView = (RecyclerView) bindings[6];
    setRootTag(root);
    // A first rebind is requested for every new binding, so hasPendingBindings is true until
    // executeBindings has run once.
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
    return true;
  }

  @NonNull
  public static SportsCircleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Checking the tag before construction makes a wrong view fail here, with its tag in the
    // message, rather than later on a bad cast.
    if (!"layout/fragment_sports_circle_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SportsCircleBinding(bindingComponent, view);
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds a chat layout to two typed fields: a ChatInput panel and a ListView, held in a private
 * RelativeLayout root. The constructor maps 3 slots in one tree walk, clears the root's layout tag
 * and requests a first rebind. The layout has no variables, so each rebind just clears the dirty
 * flag.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.sylevo.caibo.R;
import com.sylevo.cp365.suixinbo.customviews.ChatInput;

public class SockerBallMessageBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 is the input panel and slot 2 the list. Slot 0 is the root, making 3 slots in all.
    sViewsWithIds.put(R.id.group_input_panel, 1);
    sViewsWithIds.put(R.id.group_listView, 2);
  }

  @NonNull public final ChatInput groupInputPanel;
  @NonNull public final ListView groupListView;
  @NonNull private final RelativeLayout rootLayout;
  /**
   * Any nonzero value means a pass is pending. Both -1 at start and 0x1 after invalidateAll count;
   * the value is 0 only after executeBindings.
   */
  private long mDirtyFlags = -1L;

  public SockerBallMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.groupInputPanel = (ChatInput) bindings[1];
    this.groupListView = (ListView) bindings[2];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    return true;
  }

  @NonNull
  public static SockerBallMessageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // A root with no tag fails too: equals against null is false, and the message reads "view tag
    // isn't correct on view:null".
    if (!"layout/fragment_sockerballmessage_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SockerBallMessageBinding(bindingComponent, view);
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

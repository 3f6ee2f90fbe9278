/*
 * Copies the bound bean's name into one league check box. setBean stores the bean, ORs flag 0x1
 * and requests a rebind, and invalidateAll sets 0x2. executeBindings takes and clears the bits
 * under the lock, then reads and writes the name if either bit was set. A null bean writes null
 * text.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.GameSortData;

/**
 * Binds the item_league layout: one league choice; bean fills the check box text.
 */
public class ItemLeagueBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 1);
    }

    // views
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    @Nullable
    private GameSortData.DataBean.GameLabelListBean bean;

    public ItemLeagueBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills two slots, the root at 0 and the check box at 1 as the static map
        // gives it, so the casts below rely on those indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.checkbox = (CheckBox) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs on flag 0x2 alone, so before any setBean the check box text is set
        // to null.
        invalidateAll();
    }

    @NonNull
    public static ItemLeagueBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is anything other than this layout tag, null included, makes bind throw
        // with the tag in the message.
        if (!"layout/item_league_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLeagueBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is handled; any other id returns false and changes nothing, and a value of
        // another type for id 2 throws ClassCastException.
        if (2 == variableId) {
            setBean((GameSortData.DataBean.GameLabelListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable GameSortData.DataBean.GameLabelListBean bean) {
        this.bean = bean;
        synchronized (this) {
            // OR keeps bits already pending, so a setBean and an invalidateAll before the same
            // pass both count.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the setters' lock means a setter running during the pass
            // sets a fresh bit for the next pass instead of being cleared.
            mDirtyFlags = 0;
        }
        String beanName = null;
        GameSortData.DataBean.GameLabelListBean bean = this.bean;
        // Example: after setBean alone 0x1 & 0x3 is 1, and after invalidateAll alone 0x2 & 0x3 is
        // 2; either way the name is read.
        if ((dirtyFlags & 0x3L) != 0) {
            if (bean != null) {
                // read bean.getName()
                beanName = bean.getName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the text is bound; the checked state is the adapter's.
            TextViewBindingAdapter.setText(this.checkbox, beanName);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}

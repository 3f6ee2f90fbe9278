/*
 * Holds typed references to the views of the dialog_recommend_filter layout: the filterLlAll and
 * filterLlLatestfive rows, each with a TextView and a selected-state ImageView. The constructor
 * maps the inflated tree into an array, copies each slot into its field and marks the binding
 * dirty. executeBindings only resets that flag, because no variables or expressions are bound.
 * Callers get an instance from bind() and then drive the views through the public fields.
 */
package com.valrovo.expert.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrovo.expert.R;

public class DialogRecommendFilterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the ids use 1 to 6, and the constructor's casts must use the same numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView filterAll;
    public final ImageView filterAllImgSelected;
    public final TextView filterLatestfive;
    public final ImageView filterLatestfiveImgSelected;
    public final LinearLayout filterLlAll;
    public final LinearLayout filterLlLatestfive;
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings() is already true before the constructor
     * calls invalidateAll().
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.filter_ll_all, 1);
        sViewsWithIds.put(R.id.filter_all, 2);
        sViewsWithIds.put(R.id.filter_all_img_selected, 3);
        sViewsWithIds.put(R.id.filter_ll_latestfive, 4);
        sViewsWithIds.put(R.id.filter_latestfive, 5);
        sViewsWithIds.put(R.id.filter_latestfive_img_selected, 6);
    }

    public DialogRecommendFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A length of 7 covers the root in slot 0 plus the six mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.filterAll = (TextView) bindings[2];
        this.filterAllImgSelected = (ImageView) bindings[3];
        this.filterLatestfive = (TextView) bindings[5];
        this.filterLatestfiveImgSelected = (ImageView) bindings[6];
        this.filterLlAll = (LinearLayout) bindings[1];
        this.filterLlLatestfive = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, and setRootTag then ties this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static DialogRecommendFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root that carries this layout's tag. A view inflated from any other
        // layout, or one with no tag, raises RuntimeException.
        if ("layout/dialog_recommend_filter_0".equals(view.getTag())) {
            return new DialogRecommendFilterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() report pending work until executeBindings() sets it back to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as accepted but stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so an outside change never schedules a rebind.
        return false;
    }
}

/*
 * Gives typed access to the views of the activity_basket_ball_full_time layout through public
 * fields, so callers need no lookups. It declares no binding variables and only holds references.
 * The static table maps each view id to a slot in the array that mapBindings fills, and the
 * constructor casts each slot to its field. The dirty-flag methods keep the rebind bookkeeping the
 * ViewDataBinding base class asks for. Instances come from bind, which accepts only a root view
 * carrying this layout's tag.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.IssueDateLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BasketBallFullTimeBinding extends ViewDataBinding {
	
	
	    @Nullable
	    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	    @Nullable
	    private static final SparseIntArray sViewsWithIds;
	    static {
	        // Slot 0 is the root LinearLayout, found by its tag. The ids here fill slots 1 through
	        // 13 without gaps, and each number must match the index the constructor reads for that
	        // field.
	        sViewsWithIds = new SparseIntArray();
	        sViewsWithIds.put(R.id.theme_toolbar_actionbar, 1);
	        sViewsWithIds.put(R.id.theme_toolbar_return, 2);
	        sViewsWithIds.put(R.id.toolbar_name, 3);
	        sViewsWithIds.put(R.id.sort, 4);
	        sViewsWithIds.put(R.id.calender, 5);
	        sViewsWithIds.put(R.id.view, 6);
	        sViewsWithIds.put(R.id.id_horizontal_scroll_view, 7);
	        sViewsWithIds.put(R.id.issue_date, 8);
	        sViewsWithIds.put(R.id.ptrFrameLayout, 9);
	        sViewsWithIds.put(R.id.recyclerView, 10);
	        sViewsWithIds.put(R.id.emptytext, 11);
	        sViewsWithIds.put(R.id.ll_loading, 12);
	        sViewsWithIds.put(R.id.include_loading_progressbar, 13);
	    }
	    // views
	    @NonNull
	    public final ImageView calendar;
	    @NonNull
	    public final TextView emptyText;
	    @NonNull
	    public final HorizontalScrollView horizontalScrollView;
	    @NonNull
	    public final ContentLoadingProgressBar loadingBar;
	    @NonNull
	    public final IssueDateLayout issueDate;
	    @NonNull
	    public final LinearLayout loadingLayout;
	    @NonNull
	    private final LinearLayout mboundView0;
	    @NonNull
	    public final PtrFrameLayout refreshLayout;
	    @NonNull
	    public final RecyclerView recyclerView;
	    @NonNull
	    public final TextView sortText;
	    @NonNull
	    public final Toolbar toolbar;
	    @NonNull
	    public final ImageView returnButton;
	    @NonNull
	    public final TextView titleText;
	    @NonNull
	    public final View divider;

	    /**
	     * -1 has every bit set, so a new instance reports pending bindings until the first
	     * executeBindings clears the flag.
	     */
	    private long dirtyFlags = -1;
	    public BasketBallFullTimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
	        super(bindingComponent, root, 0);
	        // 14 is the slot count, the highest index 13 plus 1. An id mapped past 13 needs this
	        // raised, or its slot will not exist in the array.
	        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
	        this.calendar = (ImageView) bindings[5];
	        this.emptyText = (TextView) bindings[11];
	        this.horizontalScrollView = (HorizontalScrollView) bindings[7];
	        this.loadingBar = (ContentLoadingProgressBar) bindings[13];
	        this.issueDate = (IssueDateLayout) bindings[8];
	        this.loadingLayout = (LinearLayout) bindings[12];
	        this.mboundView0 = (LinearLayout) bindings[0];
	        // The root's layout tag is cleared once mapBindings has matched it, and setRootTag
	        // below attaches this binding to the root instead.
	        this.mboundView0.setTag(null);
	        this.refreshLayout = (PtrFrameLayout) bindings[9];
	        this.recyclerView = (RecyclerView) bindings[10];
	        this.sortText = (TextView) bindings[4];
	        this.toolbar = (Toolbar) bindings[1];
	        this.returnButton = (ImageView) bindings[2];
	        this.titleText = (TextView) bindings[3];
	        this.divider = (View) bindings[6];
	        setRootTag(root);
	        invalidateAll();
	    }

	    @NonNull
	    public static BasketBallFullTimeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
	        // The tag is compared exactly. A view inflated from another layout, or whose tag was
	        // already cleared by an earlier binding, fails and throws below with the tag it
	        // carried.
	        if ("layout/activity_basket_ball_full_time_0".equals(view.getTag())) {
	            return new BasketBallFullTimeBinding(bindingComponent, view);
	        }
	        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	    }

	    @Override
	    public boolean setVariable(int variableId, @Nullable Object variable)  {
	        // The layout has no variables, so every id is reported as accepted and the value is
	        // dropped.
	        return true;
	    }

	    @Override
	    protected void executeBindings() {
	        long dirtyFlags = 0;
	        // Reading and zeroing the flags under the lock lets one pass take the pending state,
	        // so hasPendingBindings returns false afterwards. No view is written because nothing
	        // is bound.
	        synchronized(this) {
	            dirtyFlags = this.dirtyFlags;
	            this.dirtyFlags = 0;
	        }
	    }

	    @Override
	    public void invalidateAll() {
	        synchronized(this) {
	                // The flag is set before requestRebind, so hasPendingBindings is true until
	                // the scheduled pass runs.
	                dirtyFlags = 0x1;
	        }
	        requestRebind();
	    }

	    @Override
	    public boolean hasPendingBindings() {
	        synchronized(this) {
	            return dirtyFlags != 0;
	        }
	    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change ever asks for a rebind.
        return false;
    }
}

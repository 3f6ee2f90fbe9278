/*
 * Gives the info screen typed access to a back ImageView, a title TextView and a WebView inside
 * the fragment_info layout's LinearLayout root. Construction maps the three ids to array slots,
 * casts them into the fields and marks the binding dirty. executeBindings has nothing to apply, so
 * the title text, page loading and back clicks are all left to the caller through the public
 * fields.
 */
package com.valrovo.expert.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrovo.expert.R;

public class FragmentInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers must match the constructor's casts: 1 is the back image, 2 the title and 3
     * the web view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView backImg;
    public final TextView titleTv;
    public final WebView infoWebview;
    private final LinearLayout rootLayout;
    /**
     * A value of -1 sets all bits, so pending work is reported from construction onward.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.info_img_back, 1);
        sViewsWithIds.put(R.id.info_tv_title, 2);
        sViewsWithIds.put(R.id.info_webview, 3);
    }

    public FragmentInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A length of 4 is the root plus the three mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.backImg = (ImageView) bindings[1];
        this.titleTv = (TextView) bindings[2];
        this.infoWebview = (WebView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done. setRootTag then associates this
        // binding with the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for fragment_info is accepted; any other view throws
        // RuntimeException.
        if ("layout/fragment_info_0".equals(view.getTag())) {
            return new FragmentInfoBinding(bindingComponent, view);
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
            // Marks the binding dirty again. executeBindings() clears the flag without touching any view.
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
        // Accepts every id and keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }
}

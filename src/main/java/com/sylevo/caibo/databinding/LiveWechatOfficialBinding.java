/*
 * Gives typed access to the three views of the activity_live_wechat_official layout: the root
 * LinearLayout, a title TextView and a LinearLayout that holds the value. With no binding
 * variables, its methods only map ids to slots and cast the slots to fields. They also track
 * whether a rebind is pending through a flag that starts fully set and is cleared by
 * executeBindings.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class LiveWechatOfficialBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, found by its layout tag. The two ids take slots 1 and 2, and the
        // constructor reads them back from those numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.official_title, 1);
        sViewsWithIds.put(R.id.official_value, 2);
    }

    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView officialTitle;
    @NonNull
    public final LinearLayout officialValue;

    public LiveWechatOfficialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root plus the two ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.officialTitle = (TextView) bindings[1];
        this.officialValue = (LinearLayout) bindings[2];
        setRootTag(root);

        invalidateAll();
    }

    @NonNull
    public static LiveWechatOfficialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Anything else throws, and the message
        // names the tag it had.
        if ("layout/activity_live_wechat_official_0".equals(view.getTag())) {
            return new LiveWechatOfficialBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so hasPendingBindings stays true until the
            // scheduled executeBindings clears it.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change never triggers a rebind.
        return false;
    }
}

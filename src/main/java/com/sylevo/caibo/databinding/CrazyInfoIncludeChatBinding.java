/*
 * Binds a LinearLayout root that holds a title and an explanation text view, exposing both and the
 * root as public final fields. The static table puts the title in slot 1 and the explanation in
 * slot 2, and the constructor casts those slots. bind only builds the object for a root tagged
 * with this layout's tag. No data is bound. dirtyFlags, guarded by the instance monitor, only
 * marks a rebind as pending.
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

public class CrazyInfoIncludeChatBinding extends ViewDataBinding {
    
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Set in the static block. It maps each view id to a slot index for mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView chatExplain;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView chatTitle;
    /**
     * Initial -1 has every bit set, so the binding starts out pending.
     */
    private long dirtyFlags = -1;
    
    public CrazyInfoIncludeChatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Three slots: 0 for the root plus the two registered ids.
        Object[] os = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.chatExplain = (TextView)os[2];
        this.rootLayout = (LinearLayout)os[0];
        // The root's layout tag is cleared after bind has checked it.
        this.rootLayout.setTag(null);
        this.chatTitle = (TextView)os[1];
        setRootTag(view);
        // Attaches the binding to its root, then marks it dirty and asks for a rebind.
        invalidateAll();
    }
    
    @NonNull
    public static CrazyInfoIncludeChatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails for a null or different tag, which leads to the RuntimeException.
        if ("layout/crazy_info_include_chat_0".equals(view.getTag())) {
            return new CrazyInfoIncludeChatBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts any id and discards the value.
        return true;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Zeroes the flags under the lock, so hasPendingBindings turns false.
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Runs after the synchronized block, once the flag is 1.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
    
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.info_host_header_chat_title maps to slot 1, which the constructor casts to TextView
        // for chatTitle. R.id.info_host_header_chat_explain maps to slot 2 and becomes
        // chatExplain.
        sViewsWithIds.put(R.id.info_host_header_chat_title, 1);
        sViewsWithIds.put(R.id.info_host_header_chat_explain, 2);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this returns false.
        return false;
    }
}

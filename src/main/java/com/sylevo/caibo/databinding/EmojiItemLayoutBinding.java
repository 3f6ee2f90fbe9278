/*
 * Binds an emoji cell: a FrameLayout root holding one ImageView, exposed as emojiImage. The static
 * table maps that image's id to slot 1, and the constructor casts the slot after mapBindings walks
 * the tree. bind checks the root's layout tag before building. No variables are bound. The
 * monitor-guarded dirtyFlags only records a pending rebind.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sylevo.caibo.R;

public class EmojiItemLayoutBinding extends ViewDataBinding {
    
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds the single id-to-slot pair added in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView emojiImage;
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Starts at -1 so the binding counts as pending until executeBindings.
     */
    private long dirtyFlags = -1;
    
    public EmojiItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Two slots: the root at 0 and the image at 1.
        Object[] os = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.emojiImage = (ImageView)os[1];
        this.rootLayout = (FrameLayout)os[0];
        // The root's layout tag is cleared once bind has verified it.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Attaches the binding to the root before invalidateAll requests the first rebind.
        invalidateAll();
    }
    
    @NonNull
    public static EmojiItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or mismatched tag makes equals false, which leads to the RuntimeException.
        if ("layout/emoji_item_layout_0".equals(view.getTag())) {
            return new EmojiItemLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every id and stores nothing.
        return true;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clears the flags in one locked step. No view is changed.
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Requested after the lock is released, once the flag is set.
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
        // R.id.item_emoji_iv maps to slot 1, so os[1] is cast to ImageView for emojiImage.
        sViewsWithIds.put(R.id.item_emoji_iv, 1);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered.
        return false;
    }
}

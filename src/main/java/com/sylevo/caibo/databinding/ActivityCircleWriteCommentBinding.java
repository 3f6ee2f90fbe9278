/*
 * Looks up and keeps the three views of the comment-writing screen: a return image, a release text
 * and an edit field, all under a LinearLayout root. mapBindings() fills a 4-slot array using the
 * ID-to-slot table. The constructor casts the slots into fields and then marks the binding dirty.
 * bind() only builds a binding for a view whose tag names this layout, and the dirty flag is the
 * only state that changes: invalidateAll() sets it and executeBindings() clears it.
 */
package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class ActivityCircleWriteCommentBinding extends android.databinding.ViewDataBinding {

    /**
     * Slot 0 holds the root, and the field is private, so only this class uses the typed
     * LinearLayout reference.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText writeCommentEdit;

    @NonNull
    public final TextView writeCommentRelease;

    @NonNull
    public final ImageView writeCommentReturn;
    
    /**
     * Starts with all bits set. The constructor's invalidateAll() replaces that with 0x1, and a
     * later executeBindings() brings it to 0.
     */
    private long mDirtyFlags = -1L;
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.write_comment_return, 1);
        sViewsWithIds.put(R.id.write_comment_release, 2);
        sViewsWithIds.put(R.id.write_comment_edit, 3);
    }
    
    public ActivityCircleWriteCommentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 1 to 3 come from sViewsWithIds and slot 0 is the root, which gives a length of 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        // The edit field reads slot 3 because R.id.write_comment_edit maps to 3. Each cast index
        // must match its ID's entry in the table.
        this.writeCommentEdit = (EditText) bindings[3];
        this.writeCommentRelease = (TextView) bindings[2];
        this.writeCommentReturn = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static ActivityCircleWriteCommentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal this exact layout string. Any other tag, or none at all, throws
        // before a binding is made.
        if (!"layout/activity_circle_write_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCircleWriteCommentBinding(bindingComponent, view);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

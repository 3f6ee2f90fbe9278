/*
 * Binds a RelativeLayout root that holds a video view, a custom control and a play button, and
 * exposes the three as public final fields. The static table assigns the ids to slots 1 to 3, and
 * the constructor casts each slot to its field type. bind checks the root's layout tag first and
 * throws on a mismatch. No variables are bound. The synchronized dirtyFlags field only tracks
 * whether a rebind is pending.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.CustomControl;

public class ActivityVideoFullBinding extends ViewDataBinding {
    
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CustomControl customControl;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final TXCloudVideoView videoView;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * -1 leaves the binding pending until executeBindings first resets it to 0.
     */
    private long dirtyFlags = -1;
    
    public ActivityVideoFullBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Four slots: the root in slot 0 plus the three ids from the table.
        Object[] os = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.customControl = (CustomControl)os[2];
        this.rootLayout = (RelativeLayout)os[0];
        // Clears the layout tag from the root after bind has matched it.
        this.rootLayout.setTag(null);
        this.playButton = (ImageView)os[3];
        // R.id.video_view was given slot 1, so the video view is read from os[1].
        this.videoView = (TXCloudVideoView)os[1];
        // Attaches this binding to the root view. invalidateAll then marks it dirty and schedules
        // the first rebind.
        setRootTag(view);
        invalidateAll();
    }
    
    @NonNull
    public static ActivityVideoFullBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is null or different fails this check, and the RuntimeException below
        // reports the tag that was found.
        if ("layout/activity_videofull_0".equals(view.getTag())) {
            return new ActivityVideoFullBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Any id is accepted and the value is dropped.
        return true;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroes the flags under the lock, and nothing else changes.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called after the lock is released, once the flag is set.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
    
    static {
        // For example, R.id.playbtn maps to 3, so os[3] is cast to ImageView and stored in
        // playButton. The ids and slots here must agree with the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.customcontrol, 2);
        sViewsWithIds.put(R.id.playbtn, 3);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always reports no change.
        return false;
    }
}

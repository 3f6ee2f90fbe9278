/*
 * Wraps one inflated video row. The constructor pulls its seven views out of the tree once, using
 * a table that maps view ids to array slots, and exposes six of them as public fields. The binding
 * holds no data. Its dirty flag only records that a rebind was requested, and executeBindings
 * clears that flag without touching any view.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.CustomControl;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Binds the worldcup_item_video layout: one video row: player view, cover, play button, duration,
 * controls and title. It has no variables.
 */
public class WorldcupItemVideoBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the cast on that index in the constructor. Renumbering only
        // one side casts the wrong view and fails with a ClassCastException.
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.cover_image, 2);
        sViewsWithIds.put(R.id.play_button, 3);
        sViewsWithIds.put(R.id.video_time, 4);
        sViewsWithIds.put(R.id.custom_control, 5);
        sViewsWithIds.put(R.id.video_title, 6);
    }

    // views
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final CustomControl customControl;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final TextView videoTime;
    @NonNull
    public final TextView videoTitle;
    @NonNull
    public final TXCloudVideoView videoView;
    @NonNull
    private final LinearLayout mboundView0;
    // variables

    public WorldcupItemVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 7 is the root plus the six ids above. It must grow with any added id, or
        // mapBindings has no slot for it.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.coverImage = (ImageView) bindings[2];
        this.customControl = (CustomControl) bindings[5];
        this.playButton = (ImageView) bindings[3];
        this.videoTime = (TextView) bindings[4];
        this.videoTitle = (TextView) bindings[6];
        this.videoView = (TXCloudVideoView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // This clears the plain "layout/worldcup_item_video_0" tag that bind checks, so the same
        // root cannot pass bind a second time; setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static WorldcupItemVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries the tag. Any other view, or a root already
        // bound, fails here with a RuntimeException instead of a wrong cast below.
        if (!"layout/worldcup_item_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WorldcupItemVideoBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used. It replaces the all-ones starting value, so
            // hasPendingBindings reports true from construction until executeBindings runs.
            mDirtyFlags = 0x1L;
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
        // No variables: the value is dropped and true is returned, like the other bindings without
        // variables.
        return variableSet;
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
            // Reading and clearing under the lock means a concurrent invalidateAll either lands in
            // this pass or leaves a fresh flag for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound from the layout; the screen sets these views itself.
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

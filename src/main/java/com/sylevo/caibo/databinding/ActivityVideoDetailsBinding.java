/*
 * Collects direct references to the views of a details layout in one pass over the inflated tree:
 * a toolbar area, a video view with its container and controls, a pull-to-refresh list and a
 * bottom bar. The static id table fixes the slot each view id lands in, and the constructor casts
 * those slots into public final fields. bind accepts only a root that carries the matching layout
 * tag. No variables or observable fields are bound. dirtyFlags, guarded by the instance monitor,
 * only records whether a rebind is pending between invalidateAll and executeBindings.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.CustomControl;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ActivityVideoDetailsBinding extends ViewDataBinding {
    
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Filled in by the static block below. It maps a view id to the slot index where mapBindings
     * places that view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final ImageView collect;
    @NonNull
    public final CustomControl customControl;
    @NonNull
    public final ImageView imgCard;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView share;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView readNum;
    @Nullable
    public final View videoTitleContent;
    @NonNull
    public final TXCloudVideoView videoView;
    @NonNull
    public final RelativeLayout videoContent;
    @NonNull
    public final TextView writeComment;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so the binding reports pending bindings until executeBindings zeroes it.
     */
    private long dirtyFlags = -1;
    
    public ActivityVideoDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Fifteen slots: slot 0 for the root plus the 14 ids registered in the static block,
        // indexed 1 to 14.
        Object[] os = mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds);
        this.bottomBar = (LinearLayout)os[13];
        this.collect = (ImageView)os[4];
        this.customControl = (CustomControl)os[9];
        this.imgCard = (ImageView)os[8];
        this.rootLayout = (LinearLayout)os[0];
        // The root comes from slot 0. Its tag is cleared here, after bind has already matched it
        // against the layout tag string.
        this.rootLayout.setTag(null);
        this.playButton = (ImageView)os[10];
        this.ptrFrameLayout = (PtrFrameLayout)os[11];
        this.recyclerView = (RecyclerView)os[12];
        this.share = (ImageView)os[5];
        this.toolbar = (Toolbar)os[2];
        this.readNum = (TextView)os[3];
        // Slot 1 comes from R.id.video_title_content and is the one view field declared @Nullable.
        this.videoTitleContent = (View)os[1];
        this.videoView = (TXCloudVideoView)os[7];
        this.videoContent = (RelativeLayout)os[6];
        this.writeComment = (TextView)os[14];
        // Attaches this binding to the root view. invalidateAll then sets the dirty flag and
        // requests the first rebind.
        setRootTag(view);
        invalidateAll();
    }
    
    @NonNull
    public static ActivityVideoDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different tag makes equals return false. The method then throws instead of
        // building a binding over the wrong tree.
        if ("layout/activity_video_details_0".equals(view.getTag())) {
            return new ActivityVideoDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every id, and the value is discarded.
        return true;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The read and the reset both happen inside one synchronized block, so a concurrent
            // invalidateAll is ordered either before or after the reset. No view is updated from
            // the flags.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Runs outside the lock, after the flag is already 1. This way a rebind that runs
        // immediately sees pending work.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings, and again after each invalidateAll.
            return this.dirtyFlags != 0;
        }
    }
    
    static {
        // Each put gives an id its slot. For example, R.id.collect maps to 4, so that view ends up
        // in os[4] and is cast to ImageView for collect. Slot numbers must stay unique and agree
        // with the casts in the constructor, or a field gets the wrong view or the cast throws
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_title_content, 1);
        sViewsWithIds.put(R.id.toolbar_actionbar, 2);
        sViewsWithIds.put(R.id.video_details_readNum, 3);
        sViewsWithIds.put(R.id.collect, 4);
        sViewsWithIds.put(R.id.share, 5);
        sViewsWithIds.put(R.id.videocontent, 6);
        sViewsWithIds.put(R.id.video_view, 7);
        sViewsWithIds.put(R.id.img_card, 8);
        sViewsWithIds.put(R.id.customcontrol, 9);
        sViewsWithIds.put(R.id.playbutton, 10);
        sViewsWithIds.put(R.id.ptrFrameLayout, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.bottombar, 13);
        sViewsWithIds.put(R.id.writecomment, 14);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass was given 0), so there is never a
        // change to report.
        return false;
    }
}

/*
 * Holds the views of the fragment_worldcup_news_match layout: group, status and video text views
 * and a logo and name for host and guest, inside a RelativeLayout root. The seven children are
 * found by id and exposed as fields, and the root stays private. No variable is bound, so
 * executeBindings only resets the dirty flags, and match details are written by callers through
 * the fields.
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
import android.widget.TextView;

import com.sylevo.caibo.R;

public class WorldcupNewsMatchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView guestLogo;
    @NonNull
    public final TextView guestName;
    @NonNull
    public final ImageView hostLogo;
    @NonNull
    public final TextView hostName;
    @NonNull
    public final TextView matchGroupText;
    @NonNull
    public final TextView matchStatusText;
    @NonNull
    public final TextView matchVideoText;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits guarded by the lock on this; they are nonzero from construction until the first
     * pass.
     */
    private long mDirtyFlags;

    static {
        // Group, status and video texts take slots 1–3, host logo and name 4–5, and guest logo and
        // name 6–7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.match_group_tv, 1);
        sViewsWithIds.put(R.id.match_status_tv, 2);
        sViewsWithIds.put(R.id.match_video_tv, 3);
        sViewsWithIds.put(R.id.hostlogo, 4);
        sViewsWithIds.put(R.id.hostname, 5);
        sViewsWithIds.put(R.id.guestlogo, 6);
        sViewsWithIds.put(R.id.guestname, 7);
    }

    public WorldcupNewsMatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Eight slots cover the root and the seven mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.guestLogo = (ImageView) bindings[6];
        this.guestName = (TextView) bindings[7];
        // Each cast requires the widget at that id to match; an ImageView mismatch at a logo id
        // would throw during construction.
        this.hostLogo = (ImageView) bindings[4];
        this.hostName = (TextView) bindings[5];
        this.matchGroupText = (TextView) bindings[1];
        this.matchStatusText = (TextView) bindings[2];
        this.matchVideoText = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's binding tag is cleared after lookup, and setRootTag then stores this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 1 and requests a pass, so hasPendingBindings stays true until it
            // runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the flags is the whole pass; no view receives a value.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static WorldcupNewsMatchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag. A different or missing tag throws a
        // RuntimeException quoting it.
        if ("layout/fragment_worldcup_news_match_0".equals(view.getTag())) {
            return new WorldcupNewsMatchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

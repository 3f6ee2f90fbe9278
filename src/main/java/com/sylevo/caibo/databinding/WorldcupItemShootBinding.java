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

/**
 * Binds the worldcup_item_shoot layout: one scorer row: rank, head, player, team and goals. It has
 * no variables.
 */
public class WorldcupItemShootBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rank_tv, 1);
        sViewsWithIds.put(R.id.player_head_iv, 2);
        sViewsWithIds.put(R.id.player_name_tv, 3);
        sViewsWithIds.put(R.id.team_name_tv, 4);
        sViewsWithIds.put(R.id.goal_tv, 5);
    }

    // views
    @NonNull
    public final TextView goalTv;
    @NonNull
    public final ImageView playerHeadIv;
    @NonNull
    public final TextView playerNameTv;
    @NonNull
    public final TextView rankTv;
    @NonNull
    public final TextView teamNameTv;
    @NonNull
    private final LinearLayout mboundView0;
    // variables

    public WorldcupItemShootBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.goalTv = (TextView) bindings[5];
        this.playerHeadIv = (ImageView) bindings[2];
        this.playerNameTv = (TextView) bindings[3];
        this.rankTv = (TextView) bindings[1];
        this.teamNameTv = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static WorldcupItemShootBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/worldcup_item_shoot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WorldcupItemShootBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound from the layout; the screen sets these views itself.
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

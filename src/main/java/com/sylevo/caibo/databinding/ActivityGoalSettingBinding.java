/*
 * Looks up eight views by id and exposes them as public fields: a Toolbar, an ImageView, two
 * TextViews, three CheckBoxes and the LinearLayout tipRange. No variables are bound, so
 * executeBindings() only clears the flag that the constructor's invalidateAll() set. Reading and
 * setting the check boxes is left to the caller.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class ActivityGoalSettingBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    @NonNull
    public final CheckBox cbReceive;
    @NonNull
    public final CheckBox cbShock;
    @NonNull
    public final CheckBox cbVoice;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Toolbar themeToolbarActionbar;
    @NonNull
    public final ImageView themeToolbarReturn;
    @NonNull
    public final LinearLayout tipRange;
    @NonNull
    public final TextView toolbarName;
    @NonNull
    public final TextView tvRange;

    static {
        // Slots 1 to 8. The constructor casts slots 4 to 6 to CheckBox, slot 7 to LinearLayout and
        // slot 8 to TextView, so the layout must use those classes under these ids.
        sViewsWithIds.put(R.id.theme_toolbar_actionbar, 1);
        sViewsWithIds.put(R.id.theme_toolbar_return, 2);
        sViewsWithIds.put(R.id.toolbar_name, 3);
        sViewsWithIds.put(R.id.cb_voice, 4);
        sViewsWithIds.put(R.id.cb_shock, 5);
        sViewsWithIds.put(R.id.cb_receive, 6);
        sViewsWithIds.put(R.id.tip_range, 7);
        sViewsWithIds.put(R.id.tv_range, 8);
    }

    public ActivityGoalSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight ids above.
        Object[] views = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cbReceive = (CheckBox) views[6];
        this.cbShock = (CheckBox) views[5];
        this.cbVoice = (CheckBox) views[4];
        this.rootLayout = (LinearLayout) views[0];
        // Only the root's tag is cleared, because every other view is found by id.
        this.rootLayout.setTag(null);
        this.themeToolbarActionbar = (Toolbar) views[1];
        this.themeToolbarReturn = (ImageView) views[2];
        this.tipRange = (LinearLayout) views[7];
        this.toolbarName = (TextView) views[3];
        this.tvRange = (TextView) views[8];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityGoalSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or none, throws.
        if ("layout/activity_goal_setting_0".equals(view.getTag())) {
            return new ActivityGoalSettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Zeroing the flags is the whole pass, since no view takes a bound value.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 stands for a full refresh, which stays pending until executeBindings() clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so change callbacks are ignored.
        return false;
    }
}

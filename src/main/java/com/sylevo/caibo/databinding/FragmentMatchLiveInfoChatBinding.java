/*
 * Binds the match live chat fragment, exposing as public fields a MatchLiveChatInput panel, a
 * ListView and a tips image, while the RelativeLayout root stays private. The constructor reads
 * these views from a four-slot array filled by mapBindings, then marks the binding dirty and
 * schedules a rebind. Since the layout declares no variables, each rebind only clears the flag and
 * changes no view.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.sylevo.caibo.R;
import com.sylevo.cp365.suixinbo.customviews.MatchLiveChatInput;

public class FragmentMatchLiveInfoChatBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final MatchLiveChatInput groupInputPanel;
    @NonNull
    public final ListView groupListView;
    @NonNull
    public final ImageView imgTips;
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.group_input_panel, 1);
        sViewsWithIds.put(R.id.group_listView, 2);
        sViewsWithIds.put(R.id.img_tips, 3);
    }

    public FragmentMatchLiveInfoChatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed up is the number of observed local fields, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three table ids at 1 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.groupInputPanel = (MatchLiveChatInput) bindings[1];
        this.groupListView = (ListView) bindings[2];
        this.imgTips = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set to 1 before requestRebind, so hasPendingBindings is already true
            // while the rebind waits.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static FragmentMatchLiveInfoChatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check guards the constructor's casts, since a view from another layout would not
        // have these slots.
        if ("layout/fragment_matchliveinfochat_0".equals(view.getTag())) {
            return new FragmentMatchLiveInfoChatBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

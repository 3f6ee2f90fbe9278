/*
 * Binds the live match-details fragment layout, exposing as final fields a radio group of three
 * buttons, host and guest name text views and a ViewPager. Construction fills an eight-slot array
 * from the hierarchy, clears the root tag, attaches the binding to the root and requests a first
 * rebind. There are no variables, so executeBindings only resets the dirty flag.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class FragmentMatchInfoDetailsLiveBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RadioButton countRb;
    @NonNull
    public final RadioButton eventRb;
    @NonNull
    public final TextView guestNameTv;
    @NonNull
    public final TextView hostNameTv;
    @NonNull
    public final RadioGroup liveRg;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RadioButton textRb;
    /**
     * -1 sets every bit, so the binding counts as pending even before invalidateAll runs.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final ViewPager viewPager;

    static {
        sViewsWithIds.put(R.id.live_rg, 1);
        sViewsWithIds.put(R.id.count_rb, 2);
        sViewsWithIds.put(R.id.event_rb, 3);
        sViewsWithIds.put(R.id.text_rb, 4);
        sViewsWithIds.put(R.id.host_name_tv, 5);
        sViewsWithIds.put(R.id.guest_name_tv, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
    }

    public FragmentMatchInfoDetailsLiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.countRb = (RadioButton) bindings[2];
        this.eventRb = (RadioButton) bindings[3];
        this.guestNameTv = (TextView) bindings[6];
        this.hostNameTv = (TextView) bindings[5];
        this.liveRg = (RadioGroup) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textRb = (RadioButton) bindings[4];
        this.viewPager = (ViewPager) bindings[7];
        // Attaches this binding to the root view so it can be fetched back from that view later.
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so a
            // check made from another thread sees the latest flag.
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
    public static FragmentMatchInfoDetailsLiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other tag, or null,
        // throws.
        if ("layout/fragment_matchinfo_details_live_0".equals(view.getTag())) {
            return new FragmentMatchInfoDetailsLiveBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

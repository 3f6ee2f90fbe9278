/*
 * Binds the news football fragment layout and wires its edit image to an EditClickListener
 * variable. The constructor fills a seven-slot array, creates one click callback with source id 1
 * and calls invalidateAll. dirtyFlags uses bit 1 for a changed listener and bit 2 for a full
 * rebind, and executeBindings attaches the callback only when bit 2 is set. A click lands in
 * _internalCallbackOnClick, which reads the listener held at that moment, so a listener set later
 * still takes effect without the callback being attached again.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.NewsFootballFragment.EditClickListener;

/**
 * Implementing this Listener lets the callback object built in the constructor route clicks back
 * to this binding.
 */
public class FragmentNewsFootballBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView editButton;
    @NonNull
    public final TextView footballEditCommit;
    @NonNull
    public final LinearLayout footballEditLayout;
    @NonNull
    public final View footballPopLine;
    @NonNull
    public final TabLayout footballTabLayout;
    @NonNull
    public final ViewPager footballViewPager;
    @NonNull
    private final LinearLayout mboundView0;
    private long dirtyFlags = -1;
    @Nullable
    private final View.OnClickListener callback33;
    @Nullable
    private EditClickListener listener;

    static {
        // Slot 1 has no entry here: mapBindings finds editButton through the binding tag on that
        // view instead.
        sViewsWithIds.put(R.id.football_edit_layout, 2);
        sViewsWithIds.put(R.id.football_edit_commit, 3);
        sViewsWithIds.put(R.id.football_tabLayout, 4);
        sViewsWithIds.put(R.id.football_pop_line, 5);
        sViewsWithIds.put(R.id.football_viewPager, 6);
    }

    public FragmentNewsFootballBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.editButton = (ImageView) bindings[1];
        // Clears the binding tag that mapBindings used to locate the edit image.
        this.editButton.setTag(null);
        this.footballEditCommit = (TextView) bindings[3];
        this.footballEditLayout = (LinearLayout) bindings[2];
        this.footballPopLine = (View) bindings[5];
        this.footballTabLayout = (TabLayout) bindings[4];
        this.footballViewPager = (ViewPager) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        this.callback33 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EditClickListener editClickListener = this.listener;
        // After construction the flags are 2, and setListener makes them 3; 3 & 2 is nonzero, so
        // the callback is attached. A later setListener alone leaves the flags at 1, and 1 & 2 is
        // 0, so nothing is attached again.
        if ((dirtyFlags & 2) != 0) {
            this.editButton.setOnClickListener(this.callback33);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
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
        boolean variableSet = true;
        // Only id 22 is recognised; any other id returns false and leaves the listener unchanged.
        if (22 == variableId) {
            setListener((EditClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable EditClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 1 records the listener change; notifyPropertyChanged then tells property
            // observers about id 22, and requestRebind schedules executeBindings.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean hasListener = false;
        EditClickListener editClickListener = this.listener;
        // A click while no listener is set is ignored; sourceId is not checked because this is the
        // only callback.
        if (editClickListener != null) {
            hasListener = true;
        }
        if (hasListener) {
            editClickListener.onEditClick();
        }
    }

    @NonNull
    public static FragmentNewsFootballBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_news_football_0".equals(view.getTag())) {
            return new FragmentNewsFootballBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

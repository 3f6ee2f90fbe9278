/*
 * Binds one shendan list row. A CampInfoBean supplies the title, explanation and image URL, and a
 * CampInfoClickListener receives clicks on the whole row. Each setter stores its value, sets a
 * dirty bit (1 for the listener, 2 for the item) and requests a rebind, while invalidateAll sets
 * bit 4 for a full pass. executeBindings pushes item data through ViewBindingAdapters when bit 2
 * or 4 is set, and attaches the row's click callback only on bit 4. A click reaches
 * _internalCallbackOnClick, which reads the listener and the item as they stand at that moment.
 */
package com.valrovo.expert.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrovo.expert.binding.ViewBindingAdapters;
import com.valrovo.expert.data.CampInfoData;
import com.valrovo.expert.listeners.CampInfoClickListener;

public class ItemHomeShendanBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private CampInfoClickListener mClickListener;
    @Nullable
    private CampInfoData.CampInfoBean mCampInfo;
    public final ImageView itemImage;
    public final TextView explainText;
    public final TextView titleText;
    public final RelativeLayout rootLayout;
    /**
     * Starts with all bits set until the constructor calls invalidateAll().
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mOnClickCallback;

    public ItemHomeShendanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A length of 4 covers the root and the three bound views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemImage = (ImageView) bindings[3];
        // Clears each bound view's tag after mapping.
        this.itemImage.setTag(null);
        this.explainText = (TextView) bindings[2];
        this.explainText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll() sets bit 4, because the pass for bit 4 attaches this callback.
        this.mOnClickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public static ItemHomeShendanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/item_home_shendan_0".equals(view.getTag())) {
            return new ItemHomeShendanBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the fields at click time, so a listener or item set after the last binding pass is
        // still used.
        CampInfoClickListener listener = this.mClickListener;
        CampInfoData.CampInfoBean campInfo = this.mCampInfo;
        // With no listener the click is dropped. A null item is handed to the listener as it is.
        if ((listener != null ? 1 : 0) != 0) {
            listener.onCampInfoClick(campInfo);
        }
    }

    public void setClickListener(@Nullable CampInfoClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Only the listener bit is set, and executeBindings() does not redraw for it, because the click
            // callback reads the field when clicked.
            this.mDirtyFlags |= 1;
        }
        // Tells observers of this binding that variable 12 changed, then schedules a pass.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setCampInfo(@Nullable CampInfoData.CampInfoBean CampInfo) {
        this.mCampInfo = CampInfo;
        synchronized (this) {
            // Bit 2 makes the next pass redraw the title, explanation and image.
            this.mDirtyFlags |= 2;
        }
        // The id 5 here and 12 in setClickListener must match the ids checked in setVariable(int, Object).
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String title;
        String img;
        String str;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CampInfoClickListener clickListener = this.mClickListener;
        CampInfoData.CampInfoBean campInfo = this.mCampInfo;
        // If only setCampInfo ran, the flags are 2 and 6&2 is 2, so the getters run. If only
        // setClickListener ran, the flags are 1 and 6&1 is 0, so nothing is redrawn. When the item
        // is null, null is passed to all three setters.
        if ((6 & dirtyFlags) == 0 || campInfo == null) {
            title = null;
            img = null;
            str = null;
        } else {
            title = campInfo.getTitle();
            img = campInfo.getImgUrl();
            str = campInfo.getExplain();
        }
        if ((6 & dirtyFlags) != 0) {
            ViewBindingAdapters.loadShendanImage(this.itemImage, img);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.explainText, str);
            ViewBindingAdapters.setShendanTitle(this.titleText, title);
        }
        if ((4 & dirtyFlags) != 0) {
            // The callback object never changes, so attaching it on the full pass is enough, and
            // later setter calls leave it in place.
            this.rootLayout.setOnClickListener(this.mOnClickCallback);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits 1 and 2 are replaced. Bit 4 still redraws
            // everything, since 6&4 is 4.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z;
        // An unknown id returns false. A non-null value of the wrong type for id 12 or 5 throws
        // ClassCastException at the cast.
        if (12 == variableId) {
            setClickListener((CampInfoClickListener) variable);
            z = true;
        } else if (5 == variableId) {
            setCampInfo((CampInfoData.CampInfoBean) variable);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark the binding dirty.
        return false;
    }
}

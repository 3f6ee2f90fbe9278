/*
 * Binds one follower row. setInfo stores a fan item and schedules a rebind, after which
 * executeBindings shows the nick name, loads the head picture through ImageBindings.loadHead and
 * writes an attend-date line. That line is the attendate string resource followed by the creation
 * time. The variable uses id 9, which setVariable checks and setInfo announces. Dirty state uses
 * two bits: 0x1 for a new item and 0x2 for a full invalidation.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.binding.ImageBindings;
import com.sylevo.cp365.caibodata.Fans;

public class ItemFansBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView attendDate;
    @NonNull
    public final ImageView headPic;
    @NonNull
    public final TextView nickName;
    @NonNull
    private final RelativeLayout rootLayout;
    // variables
    @Nullable
    private Fans.FansBean info;
    /**
     * The starting value -1L keeps hasPendingBindings true until the constructor's invalidateAll
     * sets it to 0x2.
     */
    private long dirtyFlags = -1L;

    public ItemFansBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4 holds the root in slot 0 and the head picture, nick name and attend date in slots
        // 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.attendDate = (TextView) bindings[3];
        this.attendDate.setTag(null);
        this.headPic = (ImageView) bindings[1];
        this.headPic.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickName = (TextView) bindings[2];
        this.nickName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemFansBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_fans_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFansBinding(bindingComponent, view);
    }

    /**
     * Stores the item, flags bit 0x1 under the lock, announces property id 9 and requests a
     * rebind; null clears the row on the next pass.
     */
    public void setInfo(@Nullable Fans.FansBean info) {
        this.info = info;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 selects the info variable in this binding; any other id returns false without storing.
        if (9 == variableId) {
            setInfo((Fans.FansBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String infoNick_name = null;
        String infoHead_pic = null;
        String attendateInfoCreate_time = null;
        String infoCreate_time = null;
        Fans.FansBean info = this.info;

        // Either bit 0x1 or 0x2 triggers reading all three fields together.
        if ((dirtyFlags & 0x3L) != 0) {


            // With info null the fields stay null, and the attend line becomes the resource text
            // followed by the concatenated null.
            if (info != null) {
                // read info.getCreate_time()
                infoCreate_time = info.getCreate_time();
                // read info.getNick_name()
                infoNick_name = info.getNick_name();
                // read info.getHead_pic()
                infoHead_pic = info.getHead_pic();
            }
            // read (attendDate.getResources().getString(R.string.attendate)) + (info.getCreate_time())
            attendateInfoCreate_time = (attendDate.getResources().getString(R.string.attendate)) + (infoCreate_time);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The resource text and the create time are joined directly, with no separator added
            // here.
            TextViewBindingAdapter.setText(this.attendDate, attendateInfoCreate_time);
            // The avatar goes through loadHead rather than loadImage, and a null URL is still
            // passed on.
            ImageBindings.loadHead(this.headPic, infoHead_pic);
            TextViewBindingAdapter.setText(this.nickName, infoNick_name);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2 so the next pass rebinds all three views.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work until executeBindings takes and clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}

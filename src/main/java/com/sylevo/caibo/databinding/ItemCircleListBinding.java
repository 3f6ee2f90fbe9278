/*
 * Binds one post row of a list. setInfo stores a post item, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later copies the item's title, content, nick name, creation time and
 * comment count into the views and loads its picture, hiding the picture view when the item has no
 * picture URL. The dirty bits live in one long guarded by synchronized blocks on this, so setters
 * and invalidateAll can mark work while executeBindings takes a snapshot and clears it.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.binding.ImageBindings;
import com.sylevo.cp365.binding.VideoContentBindings;
import com.sylevo.cp365.caibodata.CrazyInfoPostList;

public class ItemCircleListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView commentNumber;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView createTime;
    @NonNull
    public final TextView nickName;
    @NonNull
    public final ImageView picture;
    @NonNull
    public final TextView title;
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    private CrazyInfoPostList.InfoBean info;
    /**
     * Bit 0x1 means a new info item and bit 0x2 means invalidateAll; the starting value -1L keeps
     * hasPendingBindings true until the first pass.
     */
    private long dirtyFlags = -1L;

    public ItemCircleListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 7 holds the root in slot 0 and the six tagged views in slots 1 through 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.nickName = (TextView) bindings[4];
        // Each setTag(null) removes the binding tag once the view has been resolved, so the layout
        // tag does not stay on the view.
        this.nickName.setTag(null);
        this.commentNumber = (TextView) bindings[6];
        this.commentNumber.setTag(null);
        this.content = (TextView) bindings[2];
        this.content.setTag(null);
        this.createTime = (TextView) bindings[5];
        this.createTime.setTag(null);
        this.picture = (ImageView) bindings[3];
        this.picture.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemCircleListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_circlelist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCircleListBinding(bindingComponent, view);
    }

    /**
     * Stores the item before raising the flag, so a pass that sees bit 0x1 reads the new value.
     * notifyPropertyChanged(5) informs listeners of property id 5, and requestRebind schedules
     * executeBindings. Null is accepted and leaves every bound text null on the next pass.
     */
    public void setInfo(@Nullable CrazyInfoPostList.InfoBean info) {
        this.info = info;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is this binding's id for the info variable. Any other id returns false so the caller
        // knows nothing was stored, and a value of the wrong type throws ClassCastException.
        if (5 == variableId) {
            setInfo((CrazyInfoPostList.InfoBean) variable);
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
        String infoComment_number = null;
        boolean infoPicEmpty = false;
        String infoNick_name = null;
        String infoPic = null;
        int infoPicEmptyVieGONEVieVISIBLE = 0;
        String infoContent = null;
        String infoTitle = null;
        String infoCreate_time = null;
        CrazyInfoPostList.InfoBean info = this.info;

        // Either bit 0x1 (setInfo) or bit 0x2 (invalidateAll) triggers a full read of the item;
        // with info null, every string stays null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (info != null) {
                // read info.getComment_number()
                infoComment_number = info.getComment_number();
                // read info.getNick_name()
                infoNick_name = info.getNick_name();
                // read info.getContent()
                infoContent = info.getContent();
                // read info.getPic()
                infoPic = info.getPic();
                // read info.getTitle()
                infoTitle = info.getTitle();
                // read info.getCreate_time()
                infoCreate_time = info.getCreate_time();
            }
            // read info.getPic().empty
            infoPicEmpty = TextUtils.isEmpty(infoPic);
            // TextUtils.isEmpty treats null and empty alike, so a row whose info is null or whose
            // pic is empty ends up with the picture GONE.
            if ((dirtyFlags & 0x3L) != 0) {
                if (infoPicEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read info.getPic().empty ? View.GONE : View.VISIBLE
            infoPicEmptyVieGONEVieVISIBLE = infoPicEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All seven view updates run together whenever either external bit is set, so a null
            // item clears the texts and hides the picture in one pass.
            TextViewBindingAdapter.setText(this.nickName, infoNick_name);
            TextViewBindingAdapter.setText(this.commentNumber, infoComment_number);
            VideoContentBindings.setVideoContent(this.content, infoContent);
            TextViewBindingAdapter.setText(this.createTime, infoCreate_time);
            // The image load runs even for a null or empty URL; the visibility set right after
            // comes from the same emptiness test.
            ImageBindings.loadImage(this.picture, infoPic);
            this.picture.setVisibility(infoPicEmptyVieGONEVieVISIBLE);
            TextViewBindingAdapter.setText(this.title, infoTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x2 alone already makes the 0x3 mask in
            // executeBindings rebind everything.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work from setInfo or invalidateAll until the next executeBindings
            // clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Binds one cell of the sliding expert grid. Five views plus the root are found by id, and all
 * five are filled from the info bean. setInfo, or setVariable with id 5, stores the bean, raises
 * bit 0x1, notifies listeners and requests a rebind; invalidateAll raises bit 0x2. executeBindings
 * clears both bits under the lock. If either bit was set, it reads head, nick name, label picture,
 * label name and the total and hit counts from the bean and writes them to the views.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.binding.ImageBindings;
import com.sylevo.cp365.binding.MatchInfoBindings;
import com.valrovo.expert.data.SportExpertType;

/**
 * Binds the sport_expert_item_slide layout: one expert in the sliding expert grid; info fills head,
 * nick name, label and hit count.
 */
public class SportExpertItemSlideBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // Five mapped ids plus the root in slot 0 give the 6 slots that the constructor asks
        // mapBindings for.
        sViewsWithIds.put(R.id.head_image, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.label_image, 3);
        sViewsWithIds.put(R.id.label_text, 4);
        sViewsWithIds.put(R.id.hit_text, 5);
    }

    // views
    @NonNull
    public final ImageView headImage;
    @NonNull
    public final TextView hitText;
    @NonNull
    public final ImageView labelImage;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView nameText;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private SportExpertType.ResultBean info;

    public SportExpertItemSlideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.headImage = (ImageView) bindings[1];
        this.hitText = (TextView) bindings[5];
        this.labelImage = (ImageView) bindings[3];
        this.labelText = (TextView) bindings[4];
        this.nameText = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the root. Clearing its layout tag makes a second bind on the same root fail
        // the tag check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes all five views; with info still null, each setter
        // receives null.
        invalidateAll();
    }

    @NonNull
    public static SportExpertItemSlideBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without exactly this layout tag throws before any cast is attempted.
        if (!"layout/sport_expert_item_slide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SportExpertItemSlideBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Id 5 matches the id that setInfo passes to notifyPropertyChanged. Other ids return
        // false, and a non-null value of another type throws ClassCastException at the cast.
        if (5 == variableId) {
            setInfo((SportExpertType.ResultBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInfo(@Nullable SportExpertType.ResultBean info) {
        this.info = info;
        synchronized (this) {
            // OR keeps a pending 0x2 bit, so invalidateAll followed by setInfo leaves the word at
            // 0x3, and one pass serves both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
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
        String infoHead = null;
        String infoNickName = null;
        String infoLabelPic = null;
        String infoLabelName = null;
        String infoHitCount = null;
        SportExpertType.ResultBean info = this.info;
        // Either bit, 0x1 from setInfo or 0x2 from invalidateAll, passes the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean all five values stay null, and no hit text is built. Otherwise the
            // hit text joins total and hit counts: counts 10 and 7 give 10中7.
            if (info != null) {
                // read info.getHeadPortrait()
                infoHead = info.getHeadPortrait();
                // read info.getExpertsNickName()
                infoNickName = info.getExpertsNickName();
                // read info.getLabelPic()
                infoLabelPic = info.getLabelPic();
                // read info.getLabelName()
                infoLabelName = info.getLabelName();
                // info.getTotalNum() + "中" + info.getHitNum(), as the plan rows show it
                infoHitCount = info.getTotalNum() + "中" + info.getHitNum();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the head image goes through setExpertHead. The label picture uses
            // ImageBindings.loadImage, and the three texts use TextViewBindingAdapter.
            MatchInfoBindings.setExpertHead(this.headImage, infoHead);
            TextViewBindingAdapter.setText(this.nameText, infoNickName);
            ImageBindings.loadImage(this.labelImage, infoLabelPic);
            TextViewBindingAdapter.setText(this.labelText, infoLabelName);
            TextViewBindingAdapter.setText(this.hitText, infoHitCount);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}

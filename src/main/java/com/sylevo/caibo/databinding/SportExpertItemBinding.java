/*
 * Binds one expert plan row. Nineteen views are exposed as public fields, and three of them (head
 * image, nick name and plan title) are filled from the data bean during executeBindings. setData,
 * or setVariable with id 8, stores the bean, raises dirty bit 0x1, notifies listeners and requests
 * a rebind; invalidateAll raises bit 0x2 instead. executeBindings takes and clears both bits under
 * the lock, reads the three strings when either bit was set, and pushes them into the views. All
 * other views in the row are left for the caller to set.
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
import com.sylevo.cp365.binding.MatchInfoBindings;
import com.valrovo.expert.data.SportExpertBean;

/**
 * Binds the sport_expert_item_layout layout: one expert plan row; data fills head, nick name and
 * plan title, the adapter sets the rest.
 */
public class SportExpertItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // The root sits in slot 0 and is not listed here. Each slot below must match the cast that
        // reads it in the constructor.
        sViewsWithIds.put(R.id.head_image, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.star_icon, 3);
        sViewsWithIds.put(R.id.rank_image, 4);
        sViewsWithIds.put(R.id.rank_text, 5);
        sViewsWithIds.put(R.id.rate_text, 6);
        sViewsWithIds.put(R.id.hit_text, 7);
        sViewsWithIds.put(R.id.title_text, 8);
        sViewsWithIds.put(R.id.match_info_layout, 9);
        sViewsWithIds.put(R.id.league_name, 10);
        sViewsWithIds.put(R.id.basketball_tag, 11);
        sViewsWithIds.put(R.id.team_vs_text, 12);
        sViewsWithIds.put(R.id.play_type_text, 13);
        sViewsWithIds.put(R.id.guest_team_layout, 14);
        sViewsWithIds.put(R.id.time_layout, 15);
        sViewsWithIds.put(R.id.match_time_text, 16);
        sViewsWithIds.put(R.id.match_time_text2, 17);
        sViewsWithIds.put(R.id.free_icon, 18);
        sViewsWithIds.put(R.id.price_text, 19);
    }

    // views
    @NonNull
    public final ImageView basketballTag;
    @NonNull
    public final ImageView freeIcon;
    @NonNull
    public final LinearLayout guestTeamLayout;
    @NonNull
    public final ImageView headImage;
    @NonNull
    public final TextView hitText;
    @NonNull
    public final TextView leagueName;
    @NonNull
    public final LinearLayout matchInfoLayout;
    @NonNull
    public final TextView matchTimeText;
    @NonNull
    public final TextView matchTimeText2;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView playTypeText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ImageView rankImage;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final TextView rateText;
    @NonNull
    public final ImageView starIcon;
    @NonNull
    public final TextView teamVsText;
    @NonNull
    public final LinearLayout timeLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private SportExpertBean.ResultBean.DataBean data;

    public SportExpertItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 20 slots: the root plus the nineteen mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.basketballTag = (ImageView) bindings[11];
        this.freeIcon = (ImageView) bindings[18];
        this.guestTeamLayout = (LinearLayout) bindings[14];
        this.headImage = (ImageView) bindings[1];
        this.hitText = (TextView) bindings[7];
        this.leagueName = (TextView) bindings[10];
        this.matchInfoLayout = (LinearLayout) bindings[9];
        this.matchTimeText = (TextView) bindings[16];
        this.matchTimeText2 = (TextView) bindings[17];
        this.nameText = (TextView) bindings[2];
        this.playTypeText = (TextView) bindings[13];
        this.priceText = (TextView) bindings[19];
        this.rankImage = (ImageView) bindings[4];
        this.rankText = (TextView) bindings[5];
        this.rateText = (TextView) bindings[6];
        this.starIcon = (ImageView) bindings[3];
        this.teamVsText = (TextView) bindings[12];
        this.timeLayout = (LinearLayout) bindings[15];
        this.titleText = (TextView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the root. Clearing its layout tag means bind on this same root would now fail
        // its tag check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes the views even if setData is never called. With
        // data still null, the three setters receive null.
        invalidateAll();
    }

    @NonNull
    public static SportExpertItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag throws, so only a root inflated from this layout reaches the
        // constructor.
        if (!"layout/sport_expert_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SportExpertItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set here. This bit and the data bit both fall inside the 0x3 mask in
            // executeBindings, so either one refreshes the three views.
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
        // Id 8 is the same id that setData passes to notifyPropertyChanged. Any other id changes
        // nothing and returns false. A non-null value of another type makes the cast throw
        // ClassCastException.
        if (8 == variableId) {
            setData((SportExpertBean.ResultBean.DataBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable SportExpertBean.ResultBean.DataBean data) {
        this.data = data;
        synchronized (this) {
            // OR keeps any pending 0x2 bit: invalidateAll followed by setData leaves the word at
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks that id 8 changed, before the rebind request.
        notifyPropertyChanged(8);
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
        String dataHead = null;
        String dataNickName = null;
        String dataTitle = null;
        SportExpertBean.ResultBean.DataBean data = this.data;
        // Example: if only setData ran since the last pass, dirtyFlags is 0x1, and 0x1 & 0x3 =
        // 0x1, so the block runs. A pass with no new flags gives 0 and skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves all three strings null, and the setters below receive them as
            // they are.
            if (data != null) {
                // read data.getHEAD_PORTRAIT()
                dataHead = data.getHEAD_PORTRAIT();
                // read data.getEXPERTS_NICK_NAME()
                dataNickName = data.getEXPERTS_NICK_NAME();
                // read data.getRECOMMEND_TITLE()
                dataTitle = data.getRECOMMEND_TITLE();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The three setters run together whenever either bit was set, even when only
            // invalidateAll ran, so after a pass the views match the current bean.
            MatchInfoBindings.setExpertHead(this.headImage, dataHead);
            TextViewBindingAdapter.setText(this.nameText, dataNickName);
            TextViewBindingAdapter.setText(this.titleText, dataTitle);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}

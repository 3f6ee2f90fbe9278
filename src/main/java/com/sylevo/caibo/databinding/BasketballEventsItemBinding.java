/*
 * Binds one basketball live-match list row. The constructor locates twenty views and exposes most
 * as public fields. setData, or setVariable with id 8, stores a LiveBasketballMatchData.DataBean
 * and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings takes and clears those bits
 * under the lock. When either bit is set, it copies the bean's time, league name and message count
 * into text views and derives three icon states from its status and focus strings. Views not
 * driven by the bean are left for callers to fill through their fields.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.LiveBasketballMatchData;

public class BasketballEventsItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView attentionIcon;
    @NonNull
    public final LinearLayout centerLayout;
    @NonNull
    public final FrameLayout guestLogoFrame;
    @NonNull
    public final FrameLayout hostLogoFrame;
    @NonNull
    public final ImageView guestLogo;
    @NonNull
    public final TextView guestName;
    @NonNull
    public final ImageView hostLogo;
    @NonNull
    public final TextView hostName;
    @NonNull
    public final TextView leagueName;
    @NonNull
    public final View line;
    @NonNull
    public final TextView liveIcon;
    @NonNull
    public final TextView matchStatus;
    @NonNull
    public final TextView matchTime;
    @NonNull
    public final TextView mesNum;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final TextView videoState;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView winLost;
    @NonNull
    public final TextView zjtjCount;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the layout ids their slots 7–19 in the bindings array; slots 0–6 are the views updated
     * by executeBindings and are located through their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Item last passed to setData. While it is null, every bound text is set to null and the icons
     * take their defaults.
     */
    @Nullable
    private LiveBasketballMatchData.DataBean data;
    /**
     * Pending-change bits, guarded by the lock on this. Bit 1 comes from setData and bit 2 from
     * invalidateAll, and executeBindings recomputes only when mask 3 holds either one.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.match_status, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.right_img, 9);
        sViewsWithIds.put(R.id.center_layout, 10);
        sViewsWithIds.put(R.id.fl_guest_logo, 11);
        sViewsWithIds.put(R.id.guest_logo, 12);
        sViewsWithIds.put(R.id.guest_name, 13);
        sViewsWithIds.put(R.id.fl_host_logo, 14);
        sViewsWithIds.put(R.id.host_logo, 15);
        sViewsWithIds.put(R.id.host_name, 16);
        sViewsWithIds.put(R.id.win_lost, 17);
        sViewsWithIds.put(R.id.zjtj_count, 18);
        sViewsWithIds.put(R.id.video_state, 19);
    }

    public BasketballEventsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits start set, so the binding counts as dirty while mapping runs; invalidateAll at
        // the end replaces this with bit 2.
        this.mDirtyFlags = -1;
        // The array size of 20 must exceed the highest slot used, 19 for videoState, or that
        // lookup would fall outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.centerLayout = (LinearLayout) bindings[10];
        this.guestLogoFrame = (FrameLayout) bindings[11];
        this.hostLogoFrame = (FrameLayout) bindings[14];
        this.guestLogo = (ImageView) bindings[12];
        this.guestName = (TextView) bindings[13];
        this.hostLogo = (ImageView) bindings[15];
        this.hostName = (TextView) bindings[16];
        // Each view bound in executeBindings was located by its binding tag, and that tag is
        // cleared right after lookup.
        this.attentionIcon = (ImageView) bindings[4];
        this.attentionIcon.setTag(null);
        this.leagueName = (TextView) bindings[2];
        this.leagueName.setTag(null);
        this.line = (View) bindings[8];
        this.liveIcon = (TextView) bindings[5];
        this.liveIcon.setTag(null);
        this.matchStatus = (TextView) bindings[7];
        this.matchTime = (TextView) bindings[1];
        this.matchTime.setTag(null);
        this.mesNum = (TextView) bindings[3];
        this.mesNum.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightImage = (ImageView) bindings[9];
        this.videoState = (TextView) bindings[19];
        this.statusIcon = (ImageView) bindings[6];
        this.statusIcon.setTag(null);
        this.winLost = (TextView) bindings[17];
        this.zjtjCount = (TextView) bindings[18];
        // Stores this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        // Queues the first rebind, which with no item yet shows empty texts and default icons.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction, setData or invalidateAll until executeBindings zeroes
            // the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setData arriving mid-pass sets fresh
        // bits and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String matchTime = null;
        boolean isZero = false;
        boolean isTwo = false;
        String matchStatus = null;
        int attentionIconVisibility = 0;
        String mesNum = null;
        boolean isFocused = false;
        int liveIconVisibility = 0;
        Drawable attentionIconDrawableValue = null;
        String leagueName = null;
        int statusIconVisibility = 0;
        // Reads the field once so every value in this pass comes from the same item even if
        // setData runs meanwhile.
        LiveBasketballMatchData.DataBean data = this.data;
        String isFocus = null;
        // Bit 1 (new item) and bit 2 (invalidate all) both lead to the same full recompute of
        // every bound view.
        if ((3 & dirtyFlags) != 0) {
            if (data != null) {
                matchTime = data.getMatch_time();
                mesNum = data.getMes_num();
                leagueName = data.getLeague_name();
                matchStatus = data.getMatch_status();
                isFocus = data.getIs_focus();
            }
            // A null status, including the case of a null item, matches neither "0" nor "2".
            isZero = matchStatus != null ? matchStatus.equals("0") : false;
            isTwo = matchStatus != null ? matchStatus.equals("2") : false;
            if ((3 & dirtyFlags) != 0) {
                if (isZero) {
                    dirtyFlags |= 32;
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 16;
                    dirtyFlags |= 4;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (isTwo) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            // Only the exact string "1" selects icon_live_atten; null or any other value selects
            // icon_live_noatten.
            isFocused = isFocus != null ? isFocus.equals("1") : false;
            if ((3 & dirtyFlags) != 0) {
                if (isFocused) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // Status "0" shows the status icon and removes the live icon, and any other status
            // does the reverse.
            statusIconVisibility = isZero ? View.VISIBLE : View.GONE;
            liveIconVisibility = isZero ? View.GONE : View.VISIBLE;
            // Status "2" makes the attention icon INVISIBLE rather than GONE, so its space stays
            // and the row keeps its layout. Example: status "2" with is_focus "1" still loads
            // icon_live_atten, but it is not drawn.
            attentionIconVisibility = isTwo ? View.INVISIBLE : View.VISIBLE;
            attentionIconDrawableValue = isFocused ? getDrawableFromResource(this.attentionIcon, R.drawable.icon_live_atten) : getDrawableFromResource(this.attentionIcon, R.drawable.icon_live_noatten);
        }
        // With a null item this pass sets the three texts to null, shows the live and attention
        // icons, and hides the status icon.
        if ((3 & dirtyFlags) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.attentionIcon, attentionIconDrawableValue);
            this.attentionIcon.setVisibility(attentionIconVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.leagueName, leagueName);
            this.liveIcon.setVisibility(liveIconVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.matchTime, matchTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mesNum, mesNum);
            this.statusIcon.setVisibility(statusIconVisibility);
        }
    }

    @NonNull
    public static BasketballEventsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view, including one with
        // no tag, throws, and the message names the tag that was found.
        if ("layout/item_basketball_events_0".equals(view.getTag())) {
            return new BasketballEventsItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (count 0 in super), so every change
        // notification is ignored and never triggers a rebind.
        switch (localFieldId) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    /**
     * Views change only when the queued executeBindings runs, not within this call.
     */
    public void setData(@Nullable LiveBasketballMatchData.DataBean data) {
        this.data = data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // variable id 8 is the data item
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object data) {
        boolean variableSet = true;
        // Id 8 goes to setData and returns true, and any other id returns false with nothing
        // stored. A non-null value that is not a DataBean makes the cast throw ClassCastException.
        switch (variableId) {
            case 8:
                setData((LiveBasketballMatchData.DataBean) data);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}

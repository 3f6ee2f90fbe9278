/*
 * Gives typed access to forty views of a scrolling layout rooted in a ScrollInterceptScrollView.
 * These are four LinearLayout sections, a standings area with host and guest PartJiFenBangView
 * panels, and several record blocks built from name TextViews, RadioGroup filters, RecyclerView
 * lists and empty-state texts. bind checks the root tag, then the constructor has mapBindings fill
 * a forty-slot array. Slots 1 to 4 come from the sections' own binding tags, and slots 5 to 39
 * come from resource ids. dirtyFlags only marks a pending pass, because nothing binds data to
 * these views.
 */
package com.sylevo.caibo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.PartJiFenBangView;
import com.sylevo.cp365.customview.ScrollInterceptScrollView;

public class FragmentFundamentalsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds only slots 5 to 39; slots 1 to 4 are absent because those LinearLayouts are found by
     * their binding tags, not by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RadioButton clashOfHistoryAll;
    @NonNull
    public final RadioGroup clashOfHistoryGroup;
    @NonNull
    public final RadioButton clashOfHistoryHost;
    @NonNull
    public final TextView futureEmpty;
    @NonNull
    public final TextView futureGuestName;
    @NonNull
    public final RecyclerView futureGuestZhanji;
    @NonNull
    public final TextView futureHostName;
    @NonNull
    public final RecyclerView futureHostZhanji;
    @NonNull
    public final TextView guestName;
    @NonNull
    public final RecyclerView guestZhanji;
    @NonNull
    public final TextView hostName;
    @NonNull
    public final TextView history;
    @NonNull
    public final TextView historyEmpty;
    @NonNull
    public final TextView idGuestGetLost;
    @NonNull
    public final RecyclerView idHistoryZhanji;
    @NonNull
    public final TextView idHostGetLost;
    @NonNull
    public final RecyclerView idHostZhanji;
    /**
     * The cast requires the view at id_part_jifen_guest to be this custom class or a subclass of
     * it.
     */
    @NonNull
    public final PartJiFenBangView idPartJifenGuest;
    @NonNull
    public final PartJiFenBangView idPartJifenHost;
    @NonNull
    public final TextView idVsGetLost;
    @NonNull
    public final TextView jifenEmpty;
    @NonNull
    public final LinearLayout layoutFour;
    @NonNull
    public final LinearLayout layoutOne;
    @NonNull
    public final LinearLayout layoutThree;
    @NonNull
    public final LinearLayout layoutTwo;
    @NonNull
    public final LinearLayout guestJifenLayout;
    @NonNull
    public final LinearLayout hostJifenLayout;
    /**
     * Public here, so callers can reach the scroll view root directly; it is slot 0.
     */
    @NonNull
    public final ScrollInterceptScrollView rootLayout;
    @NonNull
    public final LinearLayout jifenLayout;
    @NonNull
    public final TextView recentGuest;
    @NonNull
    public final TextView recentGuestEmpty;
    @NonNull
    public final TextView recentHost;
    @NonNull
    public final RadioButton recentRecordGuestAll;
    @NonNull
    public final RadioGroup recentRecordGuestGroup;
    @NonNull
    public final RadioButton recentRecordGuestHost;
    @NonNull
    public final TextView recentRecordGuestName;
    @NonNull
    public final RadioButton recentRecordHostAll;
    @NonNull
    public final RadioGroup recentRecordHostGroup;
    @NonNull
    public final RadioButton recentRecordHostHost;
    @NonNull
    public final TextView recentRecordHostName;
    /**
     * -1 until the constructor's invalidateAll sets it to 1, then 0 after each executeBindings;
     * any nonzero value means pending.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.jifen_layout, 5);
        sViewsWithIds.put(R.id.host_jifen_layout, 6);
        sViewsWithIds.put(R.id.host_name, 7);
        // Host standings use slots 6 to 8 (layout, name, panel) and guest standings 9 to 11 in the
        // same order.
        sViewsWithIds.put(R.id.id_part_jifen_host, 8);
        sViewsWithIds.put(R.id.guest_jifen_layout, 9);
        sViewsWithIds.put(R.id.guest_name, 10);
        sViewsWithIds.put(R.id.id_part_jifen_guest, 11);
        sViewsWithIds.put(R.id.jifen_empty, 12);
        sViewsWithIds.put(R.id.history, 13);
        sViewsWithIds.put(R.id.clash_of_history_group, 14);
        sViewsWithIds.put(R.id.clash_of_history_all, 15);
        sViewsWithIds.put(R.id.clash_of_history_host, 16);
        sViewsWithIds.put(R.id.id_history_zhanji, 17);
        sViewsWithIds.put(R.id.id_vs_get_lost, 18);
        sViewsWithIds.put(R.id.history_empty, 19);
        sViewsWithIds.put(R.id.recent_record_host_name, 20);
        sViewsWithIds.put(R.id.recent_host, 21);
        sViewsWithIds.put(R.id.recent_record_host_group, 22);
        sViewsWithIds.put(R.id.recent_record_host_all, 23);
        sViewsWithIds.put(R.id.recent_record_host_host, 24);
        sViewsWithIds.put(R.id.id_host_zhanji, 25);
        sViewsWithIds.put(R.id.id_host_get_lost, 26);
        sViewsWithIds.put(R.id.recent_record_guest_name, 27);
        sViewsWithIds.put(R.id.recent_guest, 28);
        sViewsWithIds.put(R.id.recent_record_guest_group, 29);
        sViewsWithIds.put(R.id.recent_record_guest_all, 30);
        sViewsWithIds.put(R.id.recent_record_guest_host, 31);
        sViewsWithIds.put(R.id.guest_zhanji, 32);
        sViewsWithIds.put(R.id.id_guest_get_lost, 33);
        sViewsWithIds.put(R.id.recent_guest_empty, 34);
        sViewsWithIds.put(R.id.future_host_name, 35);
        // The ids id_future_host_zhanji and id_future_guest_zhanji fill fields named without the
        // id_ prefix, so search by id, not by field name.
        sViewsWithIds.put(R.id.id_future_host_zhanji, 36);
        sViewsWithIds.put(R.id.future_guest_name, 37);
        sViewsWithIds.put(R.id.id_future_guest_zhanji, 38);
        sViewsWithIds.put(R.id.future_empty, 39);
    }

    public FragmentFundamentalsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Forty slots is the highest slot, 39, plus one; a new id numbered 40 needs this count
        // raised.
        Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.clashOfHistoryAll = (RadioButton) bindings[15];
        this.clashOfHistoryGroup = (RadioGroup) bindings[14];
        this.clashOfHistoryHost = (RadioButton) bindings[16];
        this.futureEmpty = (TextView) bindings[39];
        this.futureGuestName = (TextView) bindings[37];
        this.futureGuestZhanji = (RecyclerView) bindings[38];
        this.futureHostName = (TextView) bindings[35];
        this.futureHostZhanji = (RecyclerView) bindings[36];
        this.guestName = (TextView) bindings[10];
        this.guestZhanji = (RecyclerView) bindings[32];
        this.hostName = (TextView) bindings[7];
        this.history = (TextView) bindings[13];
        this.historyEmpty = (TextView) bindings[19];
        this.idGuestGetLost = (TextView) bindings[33];
        this.idHistoryZhanji = (RecyclerView) bindings[17];
        this.idHostGetLost = (TextView) bindings[26];
        this.idHostZhanji = (RecyclerView) bindings[25];
        this.idPartJifenGuest = (PartJiFenBangView) bindings[11];
        this.idPartJifenHost = (PartJiFenBangView) bindings[8];
        this.idVsGetLost = (TextView) bindings[18];
        this.jifenEmpty = (TextView) bindings[12];
        this.layoutFour = (LinearLayout) bindings[4];
        // Tag-mapped views have their binding tag cleared once found, the same as the root;
        // id-mapped views keep whatever tag they had.
        this.layoutFour.setTag(null);
        this.layoutOne = (LinearLayout) bindings[1];
        this.layoutOne.setTag(null);
        this.layoutThree = (LinearLayout) bindings[3];
        this.layoutThree.setTag(null);
        this.layoutTwo = (LinearLayout) bindings[2];
        this.layoutTwo.setTag(null);
        this.guestJifenLayout = (LinearLayout) bindings[9];
        this.hostJifenLayout = (LinearLayout) bindings[6];
        this.rootLayout = (ScrollInterceptScrollView) bindings[0];
        // With the root's plain tag now null, bind can no longer accept this same root view.
        this.rootLayout.setTag(null);
        this.jifenLayout = (LinearLayout) bindings[5];
        this.recentGuest = (TextView) bindings[28];
        this.recentGuestEmpty = (TextView) bindings[34];
        this.recentHost = (TextView) bindings[21];
        this.recentRecordGuestAll = (RadioButton) bindings[30];
        this.recentRecordGuestGroup = (RadioGroup) bindings[29];
        this.recentRecordGuestHost = (RadioButton) bindings[31];
        this.recentRecordGuestName = (TextView) bindings[27];
        this.recentRecordHostAll = (RadioButton) bindings[23];
        this.recentRecordHostGroup = (RadioGroup) bindings[22];
        this.recentRecordHostHost = (RadioButton) bindings[24];
        this.recentRecordHostName = (TextView) bindings[20];
        // Stores this binding on the root so it can be retrieved from the view later.
        setRootTag(root);
        // Marks the first pass pending and schedules it, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write with.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and discards the value; no field holds a variable.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies the flags and zeroes them in one locked step, so a concurrent invalidateAll
            // lands either before the copy or leaves a fresh 1 behind.
            dirtyFlags = this.dirtyFlags;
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

    @NonNull
    public static FragmentFundamentalsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal layout/fragment_fundamentals_0 exactly; a null or foreign tag throws
        // with the tag in the message.
        if ("layout/fragment_fundamentals_0".equals(view.getTag())) {
            return new FragmentFundamentalsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passed 0 observed fields, so there is no local field id to react to, and
        // false is returned.
        return false;
    }
}

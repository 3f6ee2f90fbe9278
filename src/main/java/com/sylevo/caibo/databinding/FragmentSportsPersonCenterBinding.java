/*
 * Binds a sports personal-center fragment layout to a PersonCenter record and a click presenter.
 * bind checks the root view's layout tag and builds the binding. The constructor looks up the
 * views, creates eighteen click callbacks with ids 1 to 18, and requests a first pass.
 * setPersonCenter and setPresenter, or setVariable with ids 18 and 21, store a value, mark a dirty
 * bit and request a rebind. executeBindings then attaches the listeners on a full pass and shows
 * the account text and the account-status visibility. A click arrives at _internalCallbackOnClick
 * with its callback id, which forwards it to the presenter that is current at the moment of the
 * click.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.PersonCenter;
import com.sylevo.cp365.ui.fragment.SportsPersonCenterFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Implementing the listener interface lets each OnClickListener(this, id) call back into
 * _internalCallbackOnClick with its own id. Dirty bit 1 marks the presenter, bit 2 marks
 * personCenter, and bit 4 marks a full invalidation.
 */
public class FragmentSportsPersonCenterBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds the slots 21 to 48 for views found by id; slots 0 to 20 are found through binding
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final Button btnCancel;
    @NonNull
    public final LinearLayout layoutTopLeft;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout rlTopRight;
    /**
     * Its visibility depends only on the nickname, which this binding never displays.
     */
    @NonNull
    private final TextView tvAccountStatus;
    @NonNull
    private final RelativeLayout rlAccount;
    /**
     * Shows the account string of personCenter.
     */
    @NonNull
    private final TextView tvAccount;
    /**
     * Read when a click happens, not during binding, so changing it needs no view update.
     */
    @Nullable
    private SportsPersonCenterFragment.Presenter presenter;
    @Nullable
    private PersonCenter personCenter;
    @NonNull
    public final LinearLayout llDetail;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgMyCard;
    @NonNull
    public final ImageView imgMyCollection;
    @NonNull
    public final ImageView imgMyGold;
    @NonNull
    public final ImageView imgPortraitBackground;
    @NonNull
    public final ImageView imgRewardInfo;
    @NonNull
    public final ImageView imgRightArrow;
    @NonNull
    public final ImageView imgSportsHeader;
    @NonNull
    public final ImageView ivGold;
    @NonNull
    public final ImageView ivSign;
    @NonNull
    public final PtrFrameLayout ptrPersonCenter;
    @NonNull
    public final LinearLayout llWithdraw;
    @NonNull
    public final ImageView imgBgTop;
    @NonNull
    public final RelativeLayout rlExpertEnter;
    @NonNull
    public final RelativeLayout rlHeaderView;
    @NonNull
    public final RelativeLayout rlMyCards;
    @NonNull
    public final RelativeLayout rlMyCollection;
    @NonNull
    public final RelativeLayout rlUserInfo;
    @NonNull
    public final LinearLayout llBalance;
    @NonNull
    public final TextView tvBonus;
    @NonNull
    public final TextView tvCrystalNum;
    @NonNull
    public final TextView tvMenu16;
    @NonNull
    public final TextView tvMenu2;
    @NonNull
    public final TextView tvGoldNum;
    @NonNull
    public final TextView tvMenu3;
    @NonNull
    public final TextView tvMb;
    @NonNull
    public final TextView tvMenu9;
    @NonNull
    public final TextView tvMenu13;
    @NonNull
    public final TextView tvMenu10;
    @NonNull
    public final TextView tvMenu11;
    @NonNull
    public final TextView tvMenu17;
    @NonNull
    public final TextView tvMenu14;
    @NonNull
    public final TextView tvMenu12;
    @NonNull
    public final TextView tvMenu18;
    @NonNull
    public final TextView tvMenu15;
    @NonNull
    public final TextView tvReadNum;
    @NonNull
    public final TextView tvMenu1;
    @NonNull
    public final TextView tvSportsNickname;
    @NonNull
    public final TextView tvSportsSign;
    @NonNull
    public final View divider;
    @NonNull
    public final View liveLine;
    /**
     * -1 marks every bit so the binding counts as pending until the constructor's invalidateAll
     * sets the flags to 4; every access is synchronized on this.
     */
    private long mDirtyFlags = -1;
    /**
     * Each callback's number is the sourceId it reports, which is not always the menu number:
     * tvMenu9 uses mCallback8 and tvMenu18 uses mCallback17.
     */
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback18;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback14;

    static {
        sViewsWithIds.put(R.id.ptr_personcenter, 21);
        sViewsWithIds.put(R.id.rl_header_view, 22);
        sViewsWithIds.put(R.id.rl_bg_top, 23);
        sViewsWithIds.put(R.id.portrait_background, 24);
        sViewsWithIds.put(R.id.rl_user_info, 25);
        sViewsWithIds.put(R.id.img_sports_header, 26);
        sViewsWithIds.put(R.id.iv_sign, 27);
        sViewsWithIds.put(R.id.img_back, 28);
        sViewsWithIds.put(R.id.tv_sports_nickname, 29);
        sViewsWithIds.put(R.id.tv_sports_sign, 30);
        sViewsWithIds.put(R.id.divider, 31);
        sViewsWithIds.put(R.id.tv_crystalnum, 32);
        sViewsWithIds.put(R.id.tv_goldnum, 33);
        sViewsWithIds.put(R.id.iv_gold, 34);
        sViewsWithIds.put(R.id.rl_my_collection, 35);
        sViewsWithIds.put(R.id.img_my_card, 36);
        sViewsWithIds.put(R.id.rl_my_cards, 37);
        sViewsWithIds.put(R.id.img_my_collection, 38);
        sViewsWithIds.put(R.id.mingxi, 39);
        sViewsWithIds.put(R.id.tv_mb, 40);
        sViewsWithIds.put(R.id.rl_expert_enter, 41);
        sViewsWithIds.put(R.id.btn_cancel, 42);
        sViewsWithIds.put(R.id.img_my_gold, 43);
        sViewsWithIds.put(R.id.tv_read_num, 44);
        sViewsWithIds.put(R.id.tv_bonus, 45);
        sViewsWithIds.put(R.id.live_line, 46);
        sViewsWithIds.put(R.id.img_reward_info, 47);
        sViewsWithIds.put(R.id.img_right_arrow, 48);
    }

    public FragmentSportsPersonCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns 49 slots, enough for the highest slot, 48.
        Object[] bindings = mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds);
        // Found by id only; this binding attaches no listener to it.
        this.btnCancel = (Button) bindings[42];
        this.layoutTopLeft = (LinearLayout) bindings[6];
        this.layoutTopLeft.setTag(null);
        this.divider = (View) bindings[31];
        this.imgBack = (ImageView) bindings[28];
        this.imgMyCard = (ImageView) bindings[36];
        this.imgMyCollection = (ImageView) bindings[38];
        this.imgMyGold = (ImageView) bindings[43];
        this.imgRewardInfo = (ImageView) bindings[47];
        this.imgRightArrow = (ImageView) bindings[48];
        this.imgSportsHeader = (ImageView) bindings[26];
        this.ivGold = (ImageView) bindings[34];
        this.ivSign = (ImageView) bindings[27];
        this.liveLine = (View) bindings[46];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlTopRight = (RelativeLayout) bindings[19];
        this.rlTopRight.setTag(null);
        this.tvAccountStatus = (TextView) bindings[20];
        this.tvAccountStatus.setTag(null);
        this.rlAccount = (RelativeLayout) bindings[7];
        this.rlAccount.setTag(null);
        this.tvAccount = (TextView) bindings[8];
        this.tvAccount.setTag(null);
        // Found through R.id.mingxi at slot 39.
        this.llDetail = (LinearLayout) bindings[39];
        this.imgPortraitBackground = (ImageView) bindings[24];
        this.ptrPersonCenter = (PtrFrameLayout) bindings[21];
        this.llWithdraw = (LinearLayout) bindings[4];
        this.llWithdraw.setTag(null);
        this.imgBgTop = (ImageView) bindings[23];
        this.rlExpertEnter = (RelativeLayout) bindings[41];
        this.rlHeaderView = (RelativeLayout) bindings[22];
        this.rlMyCards = (RelativeLayout) bindings[37];
        this.rlMyCollection = (RelativeLayout) bindings[35];
        this.rlUserInfo = (RelativeLayout) bindings[25];
        this.llBalance = (LinearLayout) bindings[5];
        this.llBalance.setTag(null);
        this.tvBonus = (TextView) bindings[45];
        this.tvCrystalNum = (TextView) bindings[32];
        this.tvMenu16 = (TextView) bindings[16];
        this.tvMenu16.setTag(null);
        this.tvMenu2 = (TextView) bindings[2];
        this.tvMenu2.setTag(null);
        this.tvGoldNum = (TextView) bindings[33];
        this.tvMenu3 = (TextView) bindings[3];
        this.tvMenu3.setTag(null);
        this.tvMb = (TextView) bindings[40];
        this.tvMenu9 = (TextView) bindings[9];
        this.tvMenu9.setTag(null);
        this.tvMenu13 = (TextView) bindings[13];
        this.tvMenu13.setTag(null);
        this.tvMenu10 = (TextView) bindings[10];
        this.tvMenu10.setTag(null);
        this.tvMenu11 = (TextView) bindings[11];
        this.tvMenu11.setTag(null);
        this.tvMenu17 = (TextView) bindings[17];
        this.tvMenu17.setTag(null);
        this.tvMenu14 = (TextView) bindings[14];
        this.tvMenu14.setTag(null);
        this.tvMenu12 = (TextView) bindings[12];
        this.tvMenu12.setTag(null);
        this.tvMenu18 = (TextView) bindings[18];
        this.tvMenu18.setTag(null);
        this.tvMenu15 = (TextView) bindings[15];
        this.tvMenu15.setTag(null);
        this.tvReadNum = (TextView) bindings[44];
        this.tvMenu1 = (TextView) bindings[1];
        this.tvMenu1.setTag(null);
        this.tvSportsNickname = (TextView) bindings[29];
        this.tvSportsSign = (TextView) bindings[30];
        setRootTag(root);
        // Each callback holds this binding and its id; they are final and are built once, before
        // the first pass can attach them.
        this.mCallback8 = new OnClickListener(this, 8);
        this.mCallback9 = new OnClickListener(this, 9);
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback18 = new OnClickListener(this, 18);
        this.mCallback5 = new OnClickListener(this, 5);
        this.mCallback17 = new OnClickListener(this, 17);
        this.mCallback7 = new OnClickListener(this, 7);
        this.mCallback6 = new OnClickListener(this, 6);
        this.mCallback12 = new OnClickListener(this, 12);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback15 = new OnClickListener(this, 15);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback16 = new OnClickListener(this, 16);
        this.mCallback4 = new OnClickListener(this, 4);
        this.mCallback10 = new OnClickListener(this, 10);
        this.mCallback13 = new OnClickListener(this, 13);
        this.mCallback11 = new OnClickListener(this, 11);
        this.mCallback14 = new OnClickListener(this, 14);
        // Comes last so the first pass finds the callbacks created above; it sets only bit 4.
        invalidateAll();
    }

    @NonNull
    public static FragmentSportsPersonCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_sports_personcenter_0".equals(view.getTag())) {
            return new FragmentSportsPersonCenterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // dispatches each click callback id to the presenter, if one is set
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The flag stays true while a presenter is set and turns false when it is null, in which
        // case the click is dropped.
        boolean presenterJavaLangObjectNull = true;
        SportsPersonCenterFragment.Presenter presenter;
        // Tapping tvMenu10 fires mCallback9, so sourceId 9 arrives here and onMenu10Click is
        // called.
        switch (sourceId) {
            case 1:
                presenter = this.presenter;
                if (presenter == null) {
                    presenterJavaLangObjectNull = false;
                }
                if (presenterJavaLangObjectNull) {
                    presenter.onMenu1Click();
                    return;
                }
                return;
            case 2:
                presenter = this.presenter;
                if (presenter == null) {
                    presenterJavaLangObjectNull = false;
                }
                if (presenterJavaLangObjectNull) {
                    presenter.onMenu2Click();
                    return;
                }
                return;
            case 3:
                presenter = this.presenter;
                if (presenter == null) {
                    presenterJavaLangObjectNull = false;
                }
                if (presenterJavaLangObjectNull) {
                    presenter.onMenu3Click();
                    return;
                }
                return;
            case 4:
                presenter = this.presenter;
                if (presenter == null) {
                    presenterJavaLangObjectNull = false;
                }
                if (presenterJavaLangObjectNull) {
                    // Id 4 comes from llWithdraw and calls onMenu1Click, the same method that id 1
                    // from tvMenu1 calls.
                    presenter.onMenu1Click();
                    return;
                }
                return;
            case 5:
                presenter = this.presenter;
                if (presenter == null) {
                    presenterJavaLangObjectNull = false;
                }
                if (presenterJavaLangObjectNull) {
                    // Id 5 comes from llBalance.
                    presenter.onBalanceClick();
                    return;
                }
                return;
            case 6:
                presenter = this.presenter;
                if (presenter == null) {
                    presenterJavaLangObjectNull = false;
                }
                if (presenterJavaLangObjectNull) {
                    // Id 6 comes from layoutTopLeft.
                    presenter.onTopLeftClick();
                    return;
                }
                return;
            case 7:
                presenter = this.presenter;
                if (presenter == null) {
                    presenterJavaLangObjectNull = false;
                }
                if (presenterJavaLangObjectNull) {
                    // Id 7 comes from rlAccount.
                    presenter.onAccountClick();
                    return;
                }
                return;
            case 8:
                presenter = this.presenter;
                if (presenter == null) {
                    presenterJavaLangObjectNull = false;
                }
                if (presenterJavaLangObjectNull) {
                    // From id 8 through id 17 the called menu method is one above the id: 8 calls
                    // onMenu9Click and 17 calls onMenu18Click.
                    presenter.onMenu9Click();
                    return;
                }
                return;
            case 9:
                presenter = this.presenter;
                if (presenter == null) {
                    presenterJavaLangObjectNull = false;
                }
                if (presenterJavaLangObjectNull) {
                    presenter.onMenu10Click();
                    return;
                }
                return;
            case 10:
                presenter = this.presenter;
                if (presenter == null) {
                    presenterJavaLangObjectNull = false;
                }
                if (presenterJavaLangObjectNull) {
                    presenter.onMenu11Click();
                    return;
                }
                return;
            case 11:
                presenter = this.presenter;
                if (presenter == null) {
                    presenterJavaLangObjectNull = false;
                }
                if (presenterJavaLangObjectNull) {
                    presenter.onMenu12Click();
                    return;
                }
                return;
            case 12:
                presenter = this.presenter;
                if (presenter == null) {
                    presenterJavaLangObjectNull = false;
                }
                if (presenterJavaLangObjectNull) {
                    presenter.onMenu13Click();
                    return;
                }
                return;
            case 13:
                presenter = this.presenter;
                if (presenter == null) {
                    presenterJavaLangObjectNull = false;
                }
                if (presenterJavaLangObjectNull) {
                    presenter.onMenu14Click();
                    return;
                }
                return;
            case 14:
                presenter = this.presenter;
                if (presenter == null) {
                    presenterJavaLangObjectNull = false;
                }
                if (presenterJavaLangObjectNull) {
                    presenter.onMenu15Click();
                    return;
                }
                return;
            case 15:
                presenter = this.presenter;
                if (presenter == null) {
                    presenterJavaLangObjectNull = false;
                }
                if (presenterJavaLangObjectNull) {
                    presenter.onMenu16Click();
                    return;
                }
                return;
            case 16:
                presenter = this.presenter;
                if (presenter == null) {
                    presenterJavaLangObjectNull = false;
                }
                if (presenterJavaLangObjectNull) {
                    presenter.onMenu17Click();
                    return;
                }
                return;
            case 17:
                presenter = this.presenter;
                if (presenter == null) {
                    presenterJavaLangObjectNull = false;
                }
                if (presenterJavaLangObjectNull) {
                    presenter.onMenu18Click();
                    return;
                }
                return;
            case 18:
                presenter = this.presenter;
                if (presenter == null) {
                    presenterJavaLangObjectNull = false;
                }
                if (presenterJavaLangObjectNull) {
                    // Id 18 comes from rlTopRight.
                    presenter.onTopRightClick();
                    return;
                }
                return;
            default:
                // Ids outside 1 to 18 are ignored.
                return;
        }
    }

    public void setPersonCenter(@Nullable PersonCenter personCenter) {
        this.personCenter = personCenter;
        synchronized (this) {
            // Bit 2 falls within the mask 6, so the next pass re-reads the account and the
            // nickname.
            this.mDirtyFlags |= 2;
        }
        // Notifies observers under id 18, the id setVariable maps to personCenter.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setPresenter(@Nullable SportsPersonCenterFragment.Presenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 1 is outside every mask in executeBindings, so the pass it triggers changes no
            // view; clicks simply read the new presenter.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Id 21 sets the presenter and id 18 sets personCenter; other ids return false, and a
        // wrong type fails the cast.
        if (21 == variableId) {
            setPresenter((SportsPersonCenterFragment.Presenter) value);
        } else if (18 == variableId) {
            setPersonCenter((PersonCenter) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter called during the pass schedules
            // another one instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String personCenterNickname;
        String personCenterAccount = null;
        SportsPersonCenterFragment.Presenter presenter = this.presenter;
        PersonCenter personCenter = this.personCenter;
        int tvAccountStatusVISIBLEGONE = 0;
        // True for a personCenter change (bit 2) or a full pass (bit 4).
        if ((dirtyFlags & 6) != 0) {
            if (personCenter != null) {
                // When personCenter is null, both account and nickname stay null, so the status
                // stays visible and the account view is given null text.
                personCenterAccount = personCenter.getAccount();
                personCenterNickname = personCenter.getNickname();
            } else {
                personCenterNickname = null;
            }
            boolean personCenterNicknameEquals1;
            if (personCenterNickname != null) {
                // Exact match only: "1" hides the status, while "01", "1 " or null leave it
                // visible.
                personCenterNicknameEquals1 = personCenterNickname.equals("1");
            } else {
                personCenterNicknameEquals1 = false;
            }
            if ((dirtyFlags & 6) != 0) {
                if (personCenterNicknameEquals1) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // the account status is hidden when the nickname is "1"
            tvAccountStatusVISIBLEGONE = personCenterNicknameEquals1 ? View.GONE : View.VISIBLE;
        }
        // listeners are attached only on the first full binding
        if ((dirtyFlags & 4) != 0) {
            // Only bit 4, from invalidateAll, reaches here; because the callbacks are final, a
            // later invalidateAll re-sets the same listeners.
            this.layoutTopLeft.setOnClickListener(this.mCallback6);
            this.rlTopRight.setOnClickListener(this.mCallback18);
            this.rlAccount.setOnClickListener(this.mCallback7);
            this.llWithdraw.setOnClickListener(this.mCallback4);
            this.llBalance.setOnClickListener(this.mCallback5);
            this.tvMenu16.setOnClickListener(this.mCallback15);
            this.tvMenu2.setOnClickListener(this.mCallback2);
            this.tvMenu3.setOnClickListener(this.mCallback3);
            this.tvMenu9.setOnClickListener(this.mCallback8);
            this.tvMenu13.setOnClickListener(this.mCallback12);
            this.tvMenu10.setOnClickListener(this.mCallback9);
            this.tvMenu11.setOnClickListener(this.mCallback10);
            this.tvMenu17.setOnClickListener(this.mCallback16);
            this.tvMenu14.setOnClickListener(this.mCallback13);
            this.tvMenu12.setOnClickListener(this.mCallback11);
            this.tvMenu18.setOnClickListener(this.mCallback17);
            this.tvMenu15.setOnClickListener(this.mCallback14);
            this.tvMenu1.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 6) != 0) {
            // Visibility and account text are applied together under the same mask that computed
            // them.
            this.tvAccountStatus.setVisibility(tvAccountStatusVISIBLEGONE);
            TextViewBindingAdapter.setText(this.tvAccount, personCenterAccount);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 4, dropping bits 1 and 2, but 4 alone still passes the mask
            // 6, so personCenter values are re-read.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = false;
        synchronized (this) {
            // Pending while any dirty bit remains, until executeBindings zeroes them.
            if (this.mDirtyFlags != 0) {
                pending = true;
            }
        }
        return pending;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }
}

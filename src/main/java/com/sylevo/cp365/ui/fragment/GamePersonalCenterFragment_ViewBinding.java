/*
 * Connects GamePersonalCenterFragment to its inflated layout through Butter Knife. The constructor
 * looks up each view by id inside source, stores the display views in the fragment's fields, and
 * attaches debouncing click listeners that forward taps to the fragment's goNext, collection,
 * attention or onViewClicked. Every view that gets a listener is also kept in a private field of
 * this binding, so that unbind can later detach the listener and drop the reference. The
 * constructor needs a fully inflated view tree, and unbind is where both the fragment's view
 * fields and the listeners are released.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/**
 * T is bounded by GamePersonalCenterFragment so the generated code can write the fragment's
 * non-private view fields and call its click methods directly from this same package.
 */
public class GamePersonalCenterFragment_ViewBinding<T extends GamePersonalCenterFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * Each of these 26 fields holds one clickable view found in the constructor; they exist only
     * so unbind can clear that view's listener, and all of them are null again after unbind.
     */
    private View viewTvSign;
    private View viewTvMineCrystal;
    private View viewTvPersonGoldExchange;
    private View viewPersonInfoCollection;
    private View viewPersonInfoAttention;
    private View viewCdBouns;
    private View viewRlUserInfo;
    private View viewPersonInfoFans;
    private View viewCdMessage;
    private View viewTvMineWallet;
    private View viewRlStepwin;
    private View viewCdGames;
    private View viewTvPersonSecurity;
    private View viewTvPersonSetting;
    private View viewTvPersonGoldMall;
    private View viewRlMineGoldBean;
    private View viewRlMineCrystal;
    private View viewChargeRl;
    private View viewMygoldRl;
    private View viewRlAccountDetail;
    private View viewTvMineRecord;
    private View viewTvPersonDisplayCase;
    private View viewRlMineShake;
    private View viewRlMineLive;
    private View viewRlMineEcommend;
    private View viewLlMineService;

    /**
     * Runs once per inflated layout. target is final because every anonymous listener below
     * captures it, so until unbind clears the listeners each clicked view keeps the fragment
     * reachable. Any id missing from source makes the required-view lookup fail here, and the
     * quoted description string is what names the missing field or method in that failure.
     */
    public GamePersonalCenterFragment_ViewBinding(final T target, View source) {
        // The superclass binding runs first, so whatever it binds on target is set before the
        // fields below.
        super(target, source);
        target.user_head_pic = Utils.findRequiredViewAsType(source, R.id.user_head_pic, "field 'user_head_pic'", ImageView.class);
        target.user_nick_name = Utils.findRequiredViewAsType(source, R.id.user_nick_name, "field 'user_nick_name'", TextView.class);
        target.user_sex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'user_sex'", ImageView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        // tv_sign is both a field and a click target, so it is found once as a plain View, then
        // cast for the fragment field while the uncast reference is kept for the listener and for
        // unbind.
        View view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'goNext'");
        target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
        this.viewTvSign = view;
        // Butter Knife's DebouncingOnClickListener drops clicks that arrive in quick succession
        // and calls doClick only for one it accepts; goNext receives the tapped view, the only
        // input that differs between the many views wired to it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext(p0);
            }
        });
        target.tv_mine_attentions = Utils.findRequiredViewAsType(source, R.id.tv_mine_attentions, "field 'tv_mine_attentions'", TextView.class);
        target.tv_mine_fans = Utils.findRequiredViewAsType(source, R.id.tv_mine_fans, "field 'tv_mine_fans'", TextView.class);
        target.tv_mine_collection = Utils.findRequiredViewAsType(source, R.id.tv_mine_collection, "field 'tv_mine_collection'", TextView.class);
        target.tv_goldmoney = Utils.findRequiredViewAsType(source, R.id.tv_goldmoney, "field 'tv_goldmoney'", TextView.class);
        // Field names and ids do not always match in style (tvGoldNum comes from tv_gold_num); the
        // description string names the field, not the id.
        target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tvGoldNum'", TextView.class);
        target.tv_crystalmoney = Utils.findRequiredViewAsType(source, R.id.tv_crystalmoney, "field 'tv_crystalmoney'", TextView.class);
        target.tvCrystalNum = Utils.findRequiredViewAsType(source, R.id.tv_crystal_num, "field 'tvCrystalNum'", TextView.class);
        target.tvBounsNum = Utils.findRequiredViewAsType(source, R.id.tv_bouns_num, "field 'tvBounsNum'", TextView.class);
        target.tv_message_num = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tv_message_num'", TextView.class);
        // The id tv_mine_crystal fills the field tv_mycrystal, so renaming either side must keep
        // this pairing; the same view also routes its clicks to goNext.
        View view2 = Utils.findRequiredView(source, R.id.tv_mine_crystal, "field 'tv_mycrystal' and method 'goNext'");
        target.tv_mycrystal = Utils.castView(view2, R.id.tv_mine_crystal, "field 'tv_mycrystal'", TextView.class);
        this.viewTvMineCrystal = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_person_gold_exchange, "field 'tv_person_gold_exchange' and method 'goNext'");
        target.tv_person_gold_exchange = Utils.castView(view3, R.id.tv_person_gold_exchange, "field 'tv_person_gold_exchange'", TextView.class);
        this.viewTvPersonGoldExchange = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext(p0);
            }
        });
        // mBonusUse and recycler_games are display-only: they are assigned but get no listener, so
        // unbind only nulls them on the fragment.
        target.mBonusUse = Utils.findRequiredViewAsType(source, R.id.bonus_use, "field 'mBonusUse'", TextView.class);
        target.recycler_games = Utils.findRequiredViewAsType(source, R.id.recycler_games, "field 'recycler_games'", RecyclerView.class);
        // From here on the views are click-only: the fragment holds no field for them, so the
        // binding's private field is the one reference used later to detach the listener.
        View view4 = Utils.findRequiredView(source, R.id.personinfo_collection, "method 'collection'");
        this.viewPersonInfoCollection = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.collection(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.personinfo_attention, "method 'attention'");
        this.viewPersonInfoAttention = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.attention(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.cd_bouns, "method 'goNext'");
        this.viewCdBouns = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext(p0);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.rl_user_info, "method 'goNext'");
        this.viewRlUserInfo = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext(p0);
            }
        });
        // personinfo_fans is handled by goNext, not by a dedicated method like its neighbours
        // collection and attention.
        View view8 = Utils.findRequiredView(source, R.id.personinfo_fans, "method 'goNext'");
        this.viewPersonInfoFans = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext(p0);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.cd_message, "method 'goNext'");
        this.viewCdMessage = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext(p0);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.tv_mine_wallet, "method 'goNext'");
        this.viewTvMineWallet = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext(p0);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.rl_stepwin, "method 'goNext'");
        this.viewRlStepwin = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext(p0);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.cd_games, "method 'goNext'");
        this.viewCdGames = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext(p0);
            }
        });
        View view13 = Utils.findRequiredView(source, R.id.tv_person_security, "method 'goNext'");
        this.viewTvPersonSecurity = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext(p0);
            }
        });
        View view14 = Utils.findRequiredView(source, R.id.tv_person_setting, "method 'goNext'");
        this.viewTvPersonSetting = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext(p0);
            }
        });
        View view15 = Utils.findRequiredView(source, R.id.tv_person_gold_mall, "method 'goNext'");
        this.viewTvPersonGoldMall = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext(p0);
            }
        });
        View view16 = Utils.findRequiredView(source, R.id.rl_mine_gold_bean, "method 'goNext'");
        this.viewRlMineGoldBean = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext(p0);
            }
        });
        View view17 = Utils.findRequiredView(source, R.id.rl_mine_crystal, "method 'goNext'");
        this.viewRlMineCrystal = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext(p0);
            }
        });
        View view18 = Utils.findRequiredView(source, R.id.charge_rl, "method 'goNext'");
        this.viewChargeRl = view18;
        view18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext(p0);
            }
        });
        View view19 = Utils.findRequiredView(source, R.id.mygold_rl, "method 'goNext'");
        this.viewMygoldRl = view19;
        view19.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext(p0);
            }
        });
        View view20 = Utils.findRequiredView(source, R.id.rl_account_detail, "method 'goNext'");
        this.viewRlAccountDetail = view20;
        view20.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext(p0);
            }
        });
        View view21 = Utils.findRequiredView(source, R.id.tv_mine_record, "method 'goNext'");
        this.viewTvMineRecord = view21;
        view21.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext(p0);
            }
        });
        View view22 = Utils.findRequiredView(source, R.id.tv_person_display_case, "method 'goNext'");
        this.viewTvPersonDisplayCase = view22;
        view22.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext(p0);
            }
        });
        View view23 = Utils.findRequiredView(source, R.id.rl_mine_shake, "method 'goNext'");
        this.viewRlMineShake = view23;
        view23.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext(p0);
            }
        });
        View view24 = Utils.findRequiredView(source, R.id.rl_mine_live, "method 'goNext'");
        this.viewRlMineLive = view24;
        view24.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext(p0);
            }
        });
        View view25 = Utils.findRequiredView(source, R.id.rl_mine_ecommend, "method 'goNext'");
        this.viewRlMineEcommend = view25;
        view25.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goNext(p0);
            }
        });
        // ll_mine_service is the one binding whose handler takes no argument, so the clicked view
        // is not passed on to onViewClicked.
        View view26 = Utils.findRequiredView(source, R.id.ll_mine_service, "method 'onViewClicked'");
        this.viewLlMineService = view26;
        view26.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Must run at most once per binding: after it every stored view field is null, so a second
     * call would reach setOnClickListener on null.
     */
    @Override
    public void unbind() {
        // The fragment is read into a local before super.unbind() so the field clears below use a
        // reference taken before the superclass runs its own unbind.
        GamePersonalCenterFragment localTarget = this.target;
        super.unbind();
        // Nulling the fragment's view fields stops it from holding the old view tree; the fragment
        // must not touch these fields again until a new binding is made.
        localTarget.user_head_pic = null;
        localTarget.user_nick_name = null;
        localTarget.user_sex = null;
        localTarget.tv_desc = null;
        localTarget.tv_sign = null;
        localTarget.tv_mine_attentions = null;
        localTarget.tv_mine_fans = null;
        localTarget.tv_mine_collection = null;
        localTarget.tv_goldmoney = null;
        localTarget.tvGoldNum = null;
        localTarget.tv_crystalmoney = null;
        localTarget.tvCrystalNum = null;
        localTarget.tvBounsNum = null;
        localTarget.tv_message_num = null;
        localTarget.tv_mycrystal = null;
        localTarget.tv_person_gold_exchange = null;
        localTarget.mBonusUse = null;
        localTarget.recycler_games = null;
        // Each listener is removed before its field is dropped: the listener captures target, so a
        // view left with it would keep the fragment reachable.
        this.viewTvSign.setOnClickListener(null);
        this.viewTvSign = null;
        this.viewTvMineCrystal.setOnClickListener(null);
        this.viewTvMineCrystal = null;
        this.viewTvPersonGoldExchange.setOnClickListener(null);
        this.viewTvPersonGoldExchange = null;
        this.viewPersonInfoCollection.setOnClickListener(null);
        this.viewPersonInfoCollection = null;
        this.viewPersonInfoAttention.setOnClickListener(null);
        this.viewPersonInfoAttention = null;
        this.viewCdBouns.setOnClickListener(null);
        this.viewCdBouns = null;
        this.viewRlUserInfo.setOnClickListener(null);
        this.viewRlUserInfo = null;
        this.viewPersonInfoFans.setOnClickListener(null);
        this.viewPersonInfoFans = null;
        this.viewCdMessage.setOnClickListener(null);
        this.viewCdMessage = null;
        this.viewTvMineWallet.setOnClickListener(null);
        this.viewTvMineWallet = null;
        this.viewRlStepwin.setOnClickListener(null);
        this.viewRlStepwin = null;
        this.viewCdGames.setOnClickListener(null);
        this.viewCdGames = null;
        this.viewTvPersonSecurity.setOnClickListener(null);
        this.viewTvPersonSecurity = null;
        this.viewTvPersonSetting.setOnClickListener(null);
        this.viewTvPersonSetting = null;
        this.viewTvPersonGoldMall.setOnClickListener(null);
        this.viewTvPersonGoldMall = null;
        this.viewRlMineGoldBean.setOnClickListener(null);
        this.viewRlMineGoldBean = null;
        this.viewRlMineCrystal.setOnClickListener(null);
        this.viewRlMineCrystal = null;
        this.viewChargeRl.setOnClickListener(null);
        this.viewChargeRl = null;
        this.viewMygoldRl.setOnClickListener(null);
        this.viewMygoldRl = null;
        this.viewRlAccountDetail.setOnClickListener(null);
        this.viewRlAccountDetail = null;
        this.viewTvMineRecord.setOnClickListener(null);
        this.viewTvMineRecord = null;
        this.viewTvPersonDisplayCase.setOnClickListener(null);
        this.viewTvPersonDisplayCase = null;
        this.viewRlMineShake.setOnClickListener(null);
        this.viewRlMineShake = null;
        this.viewRlMineLive.setOnClickListener(null);
        this.viewRlMineLive = null;
        this.viewRlMineEcommend.setOnClickListener(null);
        this.viewRlMineEcommend = null;
        this.viewLlMineService.setOnClickListener(null);
        this.viewLlMineService = null;
    }
}

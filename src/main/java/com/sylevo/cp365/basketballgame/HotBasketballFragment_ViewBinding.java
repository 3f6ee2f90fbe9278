/*
 * Binds the hot basketball fragment's layout views to the fragment's fields and attaches click
 * handlers that call the fragment's methods. Each clickable view is also kept in a private field
 * here, so unbind can remove its listener and drop the reference after clearing the fragment's
 * fields. The base binding is set up first and is unbound before anything else.
 */
package com.sylevo.cp365.basketballgame;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.BaseFragment_ViewBinding;

public class HotBasketballFragment_ViewBinding<T extends HotBasketballFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * Each findRequiredView fails at bind time if its id is absent from source; the quoted
     * description names the field and method in that failure message.
     */
    public HotBasketballFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.basketballgame_clear, "field 'imgbtn_clear' and method 'doClearSelected'");
        target.imgbtn_clear = Utils.castView(view, R.id.basketballgame_clear, "field 'imgbtn_clear'", ImageView.class);
        // Kept so unbind can detach this listener later.
        clearView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not run
        // doClearSelected twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doClearSelected();
            }
        });

        // Views with no click handler are found and cast in one call and need no private field
        // here.
        target.tv_betcount = Utils.findRequiredViewAsType(source, R.id.basketballgame_tv_betcount, "field 'tv_betcount'",
                TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.basketballgame_tv_money, "field 'tv_money'", TextView.class);
        view = Utils.findRequiredView(source, R.id.basketballgame_btn_chuanfa, "field 'btn_chuanfa' and method 'showChuanfaDialog'");
        target.btn_chuanfa = Utils.castView(view, R.id.basketballgame_btn_chuanfa, "field 'btn_chuanfa'", TextView.class);
        chuanfaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showChuanfaDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.basketballgame_btn_ok, "field 'btn_ok' and method 'jumpToConfirm'");
        target.btn_ok = Utils.castView(view, R.id.basketballgame_btn_ok, "field 'btn_ok'", TextView.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Unlike the clear and pass-type buttons, jumpToConfirm receives the clicked view.
                target.jumpToConfirm(clickedView);
            }
        });
        target.emptyHintTv = Utils.findRequiredViewAsType(source, R.id.basketballgame_hint_tv, "field 'emptyHintTv'",
                TextView.class);
        target.mTvBetYue = Utils.findRequiredViewAsType(source, R.id.tv_bet_yue, "field 'mTvBetYue'", TextView.class);
        // The three amount views, the two play-type tabs and iv_all all call onViewClicked with
        // the clicked view, so the fragment must tell them apart by id.
        view = Utils.findRequiredView(source, R.id.tv_1, "field 'mTv_1' and method 'onViewClicked'");
        target.mTv_1 = Utils.castView(view, R.id.tv_1, "field 'mTv_1'", TextView.class);
        oneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_5, "field 'mTv_5' and method 'onViewClicked'");
        target.mTv_5 = Utils.castView(view, R.id.tv_5, "field 'mTv_5'", TextView.class);
        fiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_10, "field 'mTv_10' and method 'onViewClicked'");
        target.mTv_10 = Utils.castView(view, R.id.tv_10, "field 'mTv_10'", TextView.class);
        tenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.basketballgame_bottom, "field 'mRlBottom'",
                RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_recyclerview, "field 'mRecyclerView'",
                RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.basketball_playtype_letwinlose, "field 'basketballPlaytypeLetwinlose' " +
                "and method 'onViewClicked'");
        target.basketballPlaytypeLetwinlose = Utils.castView(view, R.id.basketball_playtype_letwinlose, "field " +
                "'basketballPlaytypeLetwinlose'", TextView.class);
        letWinLoseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.basketball_playtype_bigsmall, "field 'basketballPlaytypeBigsmall' and " +
                "method 'onViewClicked'");
        target.basketballPlaytypeBigsmall = Utils.castView(view, R.id.basketball_playtype_bigsmall, "field " +
                "'basketballPlaytypeBigsmall'", TextView.class);
        bigSmallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivLineLeft = Utils.findRequiredViewAsType(source, R.id.iv_line_left, "field 'ivLineLeft'", ImageView.class);
        target.ivLineRight = Utils.findRequiredViewAsType(source, R.id.iv_line_right, "field 'ivLineRight'", ImageView.class);
        // iv_all has no fragment field; it is bound only for its click, and allView is its only
        // reference.
        view = Utils.findRequiredView(source, R.id.iv_all, "method 'onViewClicked'");
        allView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // The fragment reference is read before super.unbind(), so the clearing below does not
        // depend on what the base class does with this.target.
        T target = this.target;

        super.unbind();

        // Nulling the fragment's fields lets the views be released while the fragment instance
        // lives on.
        target.imgbtn_clear = null;
        target.tv_betcount = null;
        target.tv_money = null;
        target.btn_chuanfa = null;
        target.btn_ok = null;
        target.emptyHintTv = null;
        target.mTvBetYue = null;
        target.mTv_1 = null;
        target.mTv_5 = null;
        target.mTv_10 = null;
        target.mRlBottom = null;
        target.mRecyclerView = null;
        target.basketballPlaytypeLetwinlose = null;
        target.basketballPlaytypeBigsmall = null;
        target.ivLineLeft = null;
        target.ivLineRight = null;



        // Removing each listener releases the anonymous class that holds the fragment as target;
        // the reference is then dropped.
        clearView.setOnClickListener(null);
        clearView = null;
        chuanfaView.setOnClickListener(null);
        chuanfaView = null;
        okView.setOnClickListener(null);
        okView = null;
        oneView.setOnClickListener(null);
        oneView = null;
        fiveView.setOnClickListener(null);
        fiveView = null;
        tenView.setOnClickListener(null);
        tenView = null;
        letWinLoseView.setOnClickListener(null);
        letWinLoseView = null;
        bigSmallView.setOnClickListener(null);
        bigSmallView = null;
        allView.setOnClickListener(null);
        allView = null;
    }

    /**
     * These hold the clickable views only so unbind can detach their listeners; the constructor
     * sets all nine.
     */
    private View clearView;
    private View chuanfaView;
    private View okView;
    private View oneView;
    private View fiveView;
    private View tenView;
    private View letWinLoseView;
    private View bigSmallView;
    private View allView;
}

/*
 * Binds the betting fragment's views from an inflated layout into the target's fields, and routes
 * taps on seven views to the fragment's single onViewClicked handler. The constructor looks up
 * each id in source and assigns the result to the matching field on target. For clickable views it
 * also keeps the raw View in a private field and attaches a debouncing listener. unbind() later
 * nulls every assigned target field and detaches those listeners, so it must run after the
 * constructor on the same instance and only once per binding.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/**
 * The type parameter lets a subclass of DayBallGuessFragment reuse this binding, since every field
 * write goes through T.
 */
public class DayBallGuessFragment_ViewBinding<T extends DayBallGuessFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * These fields hold the clickable views separately from the target's fields, so unbind() can
     * reach them after the target fields are nulled. viewIvHelp is the only reference to the help
     * icon, because no target field receives it.
     */
    private View viewLlOk;
    private View viewIvRecord;
    private View viewTv100;
    private View viewTv200;
    private View viewTv1000;
    private View viewTvAll;
    private View viewIvHelp;

    /**
     * super runs first, so the parent binding handles its own fields before this class assigns the
     * ones declared in DayBallGuessFragment.
     */
    public DayBallGuessFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // A scratch variable reused for every view that needs both a field and a listener; each
        // use reassigns it before reading.
        View view;
        // ButterKnife's findRequiredViewAsType finds the id inside source and casts it. If the id
        // is absent or has the wrong type, it throws an IllegalStateException whose message
        // includes the quoted description. Any layout used with this fragment must contain every
        // id below.
        target.mTvHomePopularity = Utils.findRequiredViewAsType(source, R.id.tv_home_popularity, "field 'mTvHomePopularity'", TextView.class);
        target.mTvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'mTvHomeName'", TextView.class);
        target.mTvHomeOdds = Utils.findRequiredViewAsType(source, R.id.tv_home_odds, "field 'mTvHomeOdds'", TextView.class);
        target.mRlShapeLeft = Utils.findRequiredViewAsType(source, R.id.rl_shape_left, "field 'mRlShapeLeft'", RelativeLayout.class);
        target.mRlShapeMid = Utils.findRequiredViewAsType(source, R.id.rl_shape_mid, "field 'mRlShapeMid'", RelativeLayout.class);
        target.mTvMidPopularity = Utils.findRequiredViewAsType(source, R.id.tv_mid_popularity, "field 'mTvMidPopularity'", TextView.class);
        target.mTvMidOdds = Utils.findRequiredViewAsType(source, R.id.tv_mid_odds, "field 'mTvMidOdds'", TextView.class);
        target.mRlShapeRight = Utils.findRequiredViewAsType(source, R.id.rl_shape_right, "field 'mRlShapeRight'", RelativeLayout.class);
        target.mTvGuestPopularity = Utils.findRequiredViewAsType(source, R.id.tv_guest_popularity, "field 'mTvGuestPopularity'", TextView.class);
        target.mTvGuestName = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'mTvGuestName'", TextView.class);
        target.mTvGuestOdds = Utils.findRequiredViewAsType(source, R.id.tv_guest_odds, "field 'mTvGuestOdds'", TextView.class);
        target.recyclerResult = Utils.findRequiredViewAsType(source, R.id.recycler_result, "field 'recyclerResult'", RecyclerView.class);
        target.mLlRaceResult = Utils.findRequiredViewAsType(source, R.id.ll_race_result, "field 'mLlRaceResult'", LinearLayout.class);
        target.recyclerViewNext = Utils.findRequiredViewAsType(source, R.id.recycler_next, "field 'recyclerViewNext'", RecyclerView.class);
        target.mLlNextBall = Utils.findRequiredViewAsType(source, R.id.ll_next_ball, "field 'mLlNextBall'", LinearLayout.class);
        target.recyclerViewTotal = Utils.findRequiredViewAsType(source, R.id.recycler_total, "field 'recyclerViewTotal'", RecyclerView.class);
        target.mLlAllBall = Utils.findRequiredViewAsType(source, R.id.ll_all_ball, "field 'mLlAllBall'", LinearLayout.class);
        target.recyclerViewDS = Utils.findRequiredViewAsType(source, R.id.recycler_ds, "field 'recyclerViewDS'", RecyclerView.class);
        target.mLlSingleDouble = Utils.findRequiredViewAsType(source, R.id.ll_single_double, "field 'mLlSingleDouble'", LinearLayout.class);
        target.mRecyclerWin = Utils.findRequiredViewAsType(source, R.id.recycler_win, "field 'mRecyclerWin'", RecyclerView.class);
        target.mLlHomeWin = Utils.findRequiredViewAsType(source, R.id.ll_home_win, "field 'mLlHomeWin'", LinearLayout.class);
        target.mRecyclerDraw = Utils.findRequiredViewAsType(source, R.id.recycler_drawn, "field 'mRecyclerDraw'", RecyclerView.class);
        target.mLlHomeDrawn = Utils.findRequiredViewAsType(source, R.id.ll_home_drawn, "field 'mLlHomeDrawn'", LinearLayout.class);
        target.mRecyclerLose = Utils.findRequiredViewAsType(source, R.id.recycler_lose, "field 'mRecyclerLose'", RecyclerView.class);
        target.mLlHomeLose = Utils.findRequiredViewAsType(source, R.id.ll_home_lose, "field 'mLlHomeLose'", LinearLayout.class);
        target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
        // This is a two-step lookup instead of findRequiredViewAsType. The uncast View is kept for
        // the listener and the private field, and castView checks that it really is a LinearLayout
        // before assigning mLlBetOk.
        view = Utils.findRequiredView(source, R.id.ll_ok, "field 'mLlBetOk' and method 'onViewClicked'");
        target.mLlBetOk = Utils.castView(view, R.id.ll_ok, "field 'mLlBetOk'", LinearLayout.class);
        viewLlOk = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being handled. It re-enables clicks on a later main-thread pass, so a rapid double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven listeners forward to the same method with the tapped view, so the
                // fragment must tell the buttons apart by v's id.
                target.onViewClicked(v);
            }
        });
        // Plain lookups like this one can sit between the listener bindings because field order
        // here has no effect on behaviour.
        target.mTvBetYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'mTvBetYue'", TextView.class);
        target.mEtBetNum = Utils.findRequiredViewAsType(source, R.id.et_bet_num, "field 'mEtBetNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_record, "field 'mIvRecord' and method 'onViewClicked'");
        target.mIvRecord = Utils.castView(view, R.id.iv_record, "field 'mIvRecord'", ImageView.class);
        viewIvRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_100, tv_200, tv_1000 and tv_all repeat the mLlBetOk pattern: lookup, checked cast
        // into the target field, private copy, and a listener that forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_100, "field 'mTv100' and method 'onViewClicked'");
        target.mTv100 = Utils.castView(view, R.id.tv_100, "field 'mTv100'", TextView.class);
        viewTv100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_200, "field 'mTv200' and method 'onViewClicked'");
        target.mTv200 = Utils.castView(view, R.id.tv_200, "field 'mTv200'", TextView.class);
        viewTv200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_1000, "field 'mTv1000' and method 'onViewClicked'");
        target.mTv1000 = Utils.castView(view, R.id.tv_1000, "field 'mTv1000'", TextView.class);
        viewTv1000 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onViewClicked'");
        target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
        viewTvAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining plain lookups fill the bet summary, empty-state and section container
        // fields. None of them gets a listener.
        target.mTvBetNum = Utils.findRequiredViewAsType(source, R.id.tv_bet_num, "field 'mTvBetNum'", TextView.class);
        target.mTvBetDesc = Utils.findRequiredViewAsType(source, R.id.tv_bet_text, "field 'mTvBetDesc'", TextView.class);
        target.mTvBetDescOdds = Utils.findRequiredViewAsType(source, R.id.tv_odds, "field 'mTvBetDescOdds'", TextView.class);
        target.mLlBetting = Utils.findRequiredViewAsType(source, R.id.ll_betting, "field 'mLlBetting'", LinearLayout.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        target.mRlResult = Utils.findRequiredViewAsType(source, R.id.rl_result, "field 'mRlResult'", RelativeLayout.class);
        target.mRlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'mRlNext'", RelativeLayout.class);
        target.mRlTotal = Utils.findRequiredViewAsType(source, R.id.rl_total, "field 'mRlTotal'", RelativeLayout.class);
        target.mRlDS = Utils.findRequiredViewAsType(source, R.id.rl_ds, "field 'mRlDS'", RelativeLayout.class);
        target.mRlScore = Utils.findRequiredViewAsType(source, R.id.rl_score, "field 'mRlScore'", RelativeLayout.class);
        // Only the method is named in the description, because iv_help has no target field. It is
        // found without a cast, and its only reference is kept in viewIvHelp.
        view = Utils.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
        viewIvHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * unbind() undoes the constructor. The fragment's fields stop pointing at the view tree, and
     * the tree stops pointing back at the fragment through the listeners.
     */
    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the nulling below still has it
        // even if the parent clears its own reference.
        T target = this.target;
        super.unbind();

        // Every field the constructor assigned is reset here. Code in the fragment that touches
        // these views after unbind will see null.
        target.mTvHomePopularity = null;
        target.mTvHomeName = null;
        target.mTvHomeOdds = null;
        target.mRlShapeLeft = null;
        target.mRlShapeMid = null;
        target.mTvMidPopularity = null;
        target.mTvMidOdds = null;
        target.mRlShapeRight = null;
        target.mTvGuestPopularity = null;
        target.mTvGuestName = null;
        target.mTvGuestOdds = null;
        target.recyclerResult = null;
        target.mLlRaceResult = null;
        target.recyclerViewNext = null;
        target.mLlNextBall = null;
        target.recyclerViewTotal = null;
        target.mLlAllBall = null;
        target.recyclerViewDS = null;
        target.mLlSingleDouble = null;
        target.mRecyclerWin = null;
        target.mLlHomeWin = null;
        target.mRecyclerDraw = null;
        target.mLlHomeDrawn = null;
        target.mRecyclerLose = null;
        target.mLlHomeLose = null;
        target.nestedscrollview = null;
        target.mLlBetOk = null;
        target.mTvBetYue = null;
        target.mEtBetNum = null;
        target.mIvRecord = null;
        target.mTv100 = null;
        target.mTv200 = null;
        target.mTv1000 = null;
        target.mTvAll = null;
        target.mTvBetNum = null;
        target.mTvBetDesc = null;
        target.mTvBetDescOdds = null;
        target.mLlBetting = null;
        target.mTvEmpty = null;
        target.mRlResult = null;
        target.mRlNext = null;
        target.mRlTotal = null;
        target.mRlDS = null;
        target.mRlScore = null;

        // Each anonymous listener captures target, so leaving it attached would let the view hold
        // the fragment. Clearing the listener and then the private field releases both paths.
        // These calls assume the constructor completed: a second unbind() on the same instance
        // reaches fields that are already null.
        viewLlOk.setOnClickListener(null);
        viewLlOk = null;
        viewIvRecord.setOnClickListener(null);
        viewIvRecord = null;
        viewTv100.setOnClickListener(null);
        viewTv100 = null;
        viewTv200.setOnClickListener(null);
        viewTv200 = null;
        viewTv1000.setOnClickListener(null);
        viewTv1000 = null;
        viewTvAll.setOnClickListener(null);
        viewTvAll = null;
        // The help icon is detached the same way, even though no target field refers to it.
        viewIvHelp.setOnClickListener(null);
        viewIvHelp = null;
    }
}

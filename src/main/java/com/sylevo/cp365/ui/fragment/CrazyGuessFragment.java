/*
 * Wires a FootballGamePresenter, a FootballGameRows list adapter and a FootballSelectionStore for
 * lottery "201" with play type 1, all sharing cacheKey. It implements the BetStateListener
 * callbacks to keep the bet bar up to date. All three objects are created in onActivityCreated, so
 * the methods that use presenter, adapter or store must not run before it. Picks persist in
 * PreferenceUtils under cacheKey: restoreSelection reads them at start, saveAndRefresh writes
 * them, and clearSelectedBet blanks them. The public methods let the host read the chosen matches
 * and pass types, open the pass-type dialog and go to the confirm screen.
 */
package com.sylevo.cp365.ui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.customview.ChuanfaDialog;
import com.sylevo.cp365.footballgame.FootballGameCallbacks;
import com.sylevo.cp365.footballgame.FootballGamePresenter;
import com.sylevo.cp365.footballgame.FootballGameRows;
import com.sylevo.cp365.footballgame.FootballSelectionStore;
import com.sylevo.cp365.ui.activity.JingcaiConfirmActivity;

import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Home guess tab: the football matches on sale (胜平负) with picks, a pass type chosen through the
 * host activity (HomeTabActivity implements ChuanfaDialog's listener) and the bet bar; "投注" opens
 * {@link JingcaiConfirmActivity}.
 */
public class CrazyGuessFragment extends BaseFragment implements FootballGameCallbacks.BetStateListener {
    /**
     * Lottery id and play type, passed to the store, presenter, adapter and confirm screen.
     */
    private static final String LOTTERY_ID = "201";
    private static final byte PLAY_TYPE = 1;

    PtrFrameLayout ptrFrameLayout;
    TextView chuangfa;
    TextView betcount;
    TextView money;
    ImageButton clear;
    TextView btnTouzhu;
    TextView tv_betcountlable;
    RelativeLayout jc_bottom;

    /**
     * Key for the saved picks in PreferenceUtils, also given to the store and adapter.
     */
    private final String cacheKey = LOTTERY_ID + "jc";
    private FootballGamePresenter presenter;
    private FootballGameRows adapter;
    private FootballSelectionStore store;
    /**
     * Price of one bet; the money shown is betCount × unitPrice, so 3 bets show 6.
     */
    private int unitPrice = 2;
    /**
     * Last count from onBetCountChanged, passed on to the confirm screen.
     */
    private int count;

    public static CrazyGuessFragment newInstance() {
        CrazyGuessFragment fragment = new CrazyGuessFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_crazy_guess, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(null);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh reloads through the presenter; onRefreshRequest and
                // saveAndRefresh end the refresh animation.
                presenter.startLoading();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The store, presenter and adapter are built here rather than in onViewCreated; the
        // presenter gets the activity's support LoaderManager.
        store = new FootballSelectionStore(getActivity(), cacheKey, PLAY_TYPE, false);
        presenter = new FootballGamePresenter(this, false, (byte) 0, getActivity().getSupportLoaderManager(), store,
                apiService, null, PLAY_TYPE);
        // A picked match is handed straight to presenter.onBeanSelected.
        adapter = new FootballGameRows(getActivity(), null, LOTTERY_ID, cacheKey, PLAY_TYPE, bean -> presenter.onBeanSelected(bean));
        mRecyclerView.setAdapter(adapter);
        presenter.startLoading();
        // The clear button starts disabled; setBottomEnabled turns it on once there are bets.
        clear.setEnabled(false);
        // Restores the saved pick string, or "" when none is saved, with this fragment as the
        // listener.
        presenter.restoreSelection(PLAY_TYPE, PreferenceUtils.getString(getActivity(), cacheKey, ""), this);
    }

    @Override
    public void onDestroy() {
        // presenter is still null if the fragment is destroyed before onActivityCreated.
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
    }

    /** The pass types chosen; the host activity refills this list from the pass-type dialog. */
    public ArrayList<String> getChosenStrategies() {
        return presenter.getSelectedChuanfa();
    }

    public ArrayList<JCBean> getChosenMatches() {
        return presenter.getSelectedMatches();
    }

    /**
     * Returns the same list as getChosenMatches.
     */
    public ArrayList<JCBean> getBetState() {
        return getChosenMatches();
    }

    /** Counts the bets again for the chosen pass types over the picked matches. */
    public void refreshBet(ArrayList<JCBean> matches) {
        presenter.setSelectedChuanfa(new ArrayList<>(getChosenStrategies()));
    }

    public void updateStrategies(boolean enabled, ArrayList<String> strategies) {
        updateChuanfaText(enabled, strategies);
    }

    public void selectChuanfa() {
        // Shown without a parent listener, so the choice reaches the host activity.
        ChuanfaDialog.newInstance(presenter.getChuanfaOptions(), presenter.getSelectedChuanfa())
                .show(getChildFragmentManager(), "chuanfa");
    }

    public void clearSelectedBet() {
        presenter.clearSelected();
        // Blanking the saved string keeps restoreSelection from bringing the picks back on the
        // next start.
        PreferenceUtils.putString(getActivity(), cacheKey, "");
    }

    public void jumpToConfirm() {
        // Login is checked first and the pass type second. With no pass type chosen, the pass-type
        // dialog opens instead of the confirm screen.
        if (!isLoggedIn()) {
            showToast("请先登录");
            return;
        }
        if (presenter.getSelectedChuanfa().isEmpty()) {
            selectChuanfa();
            return;
        }
        startActivity(JingcaiConfirmActivity.newIntent(getActivity(), presenter.getSelectedMatches(),
                presenter.getSelectedChuanfa(), LOTTERY_ID, "", PLAY_TYPE, count, true));
    }

    @Override
    public void onBetCountChanged(int betCount) {
        count = betCount;
        betcount.setText(String.valueOf(betCount));
        money.setText(String.valueOf(betCount * unitPrice));
        setBottomEnabled(betCount > 0);
    }

    @Override
    public void updateCursor(Cursor cursor) {
        // The adapter gets a fresh cursor from the store, not the cursor passed in.
        adapter.changeCursor(store.queryAllCursor());
    }

    @Override
    public void onTip(String tip) {
        showToast(tip);
    }

    @Override
    public void setBottomEnabled(boolean enabled) {
        btnTouzhu.setEnabled(enabled);
        clear.setEnabled(enabled);
        // Disabling also hides the whole bottom bar.
        jc_bottom.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateChuanfaText(boolean enabled, ArrayList<String> codes) {
        chuangfa.setEnabled(enabled);
        // No code shows "串法", more than one shows "多串...", and exactly one shows that code itself.
        chuangfa.setText(codes.isEmpty() ? "串法" : codes.size() > 1 ? "多串..." : codes.get(0));
    }

    @Override
    public void onBetCountReset(int betCount) {
        // A reset to zero goes through onBetCountChanged, so count, money and the bar update too.
        // A non-zero reset changes only the count text.
        if (betCount == 0) {
            onBetCountChanged(0);
        } else {
            betcount.setText(String.valueOf(betCount));
        }
    }

    @Override
    public void saveAndRefresh(String selected) {
        PreferenceUtils.putString(getActivity(), cacheKey, selected);
        // Ends both the pull-to-refresh animation and the loading dialog after saving the picks.
        ptrFrameLayout.refreshComplete();
        dismissLoading();
    }

    @Override
    public void showWaiting() {
        showLoading("请稍候");
    }

    @Override
    public void onRefreshRequest() {
        // Ends the refresh and the loading dialog without saving any picks.
        ptrFrameLayout.refreshComplete();
        dismissLoading();
    }
}

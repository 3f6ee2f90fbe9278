/*
 * Builds a list, an empty hint and a load-more footer in code, and pages through plans PAGE_SIZE
 * rows at a time. page holds the next page to ask for. The five filter values live in the fragment
 * arguments set by withArguments, which the subclasses reuse with fixed values, and every request
 * reads them back. The first view and refresh() both start again at page 1.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylevo.cp365.adapter.ExpertListAdapter;
import com.sylevo.cp365.callback.FourStringListener;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.expert.data.SportExpertBean;
import com.valrovo.expert.net.ErrorHandler;
import com.valrovo.expert.net.ExpertHttpClient;
import com.valrovo.expert.ui.dialog.BettingHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * One expert board page: a paged list of expert plans from zjtjIndexService,getExpertsPlanList,
 * chosen by the board type, lottery class code, level type, flag and rank type. A row opens the
 * expert; its price buys and opens the plan.
 */
public class ExpertMoreFragment extends BaseFragment {

    /**
     * Rows asked for per request; a reply shorter than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 20;

    private final ArrayList<SportExpertBean.ResultBean.DataBean> plans = new ArrayList<>();
    private ExpertListAdapter adapter;
    private LoadMoreFooter loadMoreFooter;
    private TextView emptyText;
    /**
     * Starts at 1, is reset to 1 by a refresh, and moves on only after an accepted reply.
     */
    private int page = 1;

    public static ExpertMoreFragment newInstance(int type, String lotteryClassCode, String levelType, String flag, String rankType) {
        return withArguments(new ExpertMoreFragment(), type, lotteryClassCode, levelType, flag, rankType);
    }

    /**
     * Generic so a subclass's newInstance gets its own type back. type is stored as an int and the
     * four others as strings.
     */
    protected static <F extends ExpertMoreFragment> F withArguments(F fragment, int type, String lotteryClassCode,
                                                                   String levelType, String flag, String rankType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("lotteryClassCode", lotteryClassCode);
        bundle.putString("levelType", levelType);
        bundle.putString("flag", flag);
        bundle.putString("rankType", rankType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Missing arguments or a missing key give "", so a request never sends null.
     */
    private String arg(String key) {
        String value = getArguments() == null ? null : getArguments().getString(key);
        return value == null ? "" : value;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        root.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyText = new TextView(inflater.getContext());
        emptyText.setText("暂无方案");
        emptyText.setVisibility(View.GONE);
        root.addView(emptyText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        // rankType "0"/"1" shows the hit/return rate on each row.
        adapter = new ExpertListAdapter(plans, arg("rankType").isEmpty() ? "0" : "1", arg("rankType"), true);
        // Tapping a row's price passes the plan id, amount, expert name and lottery code to
        // BettingHelper.openPlan with the host activity.
        adapter.setBuyListener(new FourStringListener() {
            @Override
            public void onActionSelected(String planId, String amount, String expertsName, String lotteryClassCode) {
                BettingHelper.openPlan(getActivity(), planId, amount, expertsName, lotteryClassCode);
            }
        });
        // Reaching the footer asks for the next page. The footer's refresh callback does nothing,
        // because refreshing goes through refresh() or loadData(true).
        loadMoreFooter = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doRefresh() {
            }

            @Override
            public void doLoadMore() {
                loadData(false);
            }
        }, recyclerView, adapter);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page is asked for only once the adapter and footer exist.
        loadData(true);
    }

    public void refresh() {
        loadData(true);
    }

    /** Loads page 1 again (REFRESH) or the next page. */
    public void loadData(final boolean refresh) {
        // A refresh resets page before the request is built, so it asks for page 1; load more
        // sends the current page.
        if (refresh) {
            page = 1;
        }
        // type is sent as the string form of the int argument, or "0" when there are no arguments.
        ExpertHttpClient.getInstance().<SportExpertBean>call("zjtjIndexService,getExpertsPlanList", SportExpertBean.class,
                "type", String.valueOf(getArguments() == null ? 0 : getArguments().getInt("type")),
                "lotteryClassCode", arg("lotteryClassCode"), "levelType", arg("levelType"), "flag", arg("flag"),
                "rankType", arg("rankType"), "leagueCode", arg("leagueCode"), "currentPage", String.valueOf(page), "pageSize", String.valueOf(PAGE_SIZE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SportExpertBean>() {
                    @Override
                    public void accept(SportExpertBean bean) {
                        // A dropped reply leaves page unchanged, so the next load-more asks for
                        // the same page again.
                        if (!isAdded() || !"0000".equals(bean.getResultCode()) || bean.getResult() == null) {
                            return;
                        }
                        // Rows are cleared only after an accepted reply, so a failed refresh keeps
                        // the old rows on screen.
                        if (refresh) {
                            plans.clear();
                        }
                        // Example: a refresh asks for page 1 and page becomes 2; the next
                        // load-more then asks for page 2.
                        page++;
                        if (bean.getResult().getData() != null) {
                            plans.addAll(bean.getResult().getData());
                        }
                        adapter.notifyDataSetChanged();
                        emptyText.setVisibility(plans.isEmpty() ? View.VISIBLE : View.GONE);
                        // The footer is hidden when data is null or has fewer than 20 rows. For
                        // example, 13 rows hide it, while exactly 20 keep it and allow another
                        // request.
                        loadMoreFooter.hideFooter(bean.getResult().getData() == null || bean.getResult().getData().size() < PAGE_SIZE);
                    }
                }, new ErrorHandler(getActivity()));
    }
}

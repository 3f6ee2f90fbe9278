package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.FindBetRecordAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.FindBettingRecordListData;
import com.valrovo.corelib.customview.LoadMoreFooter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's A/B question bets of one kind ("0004" 你问我猜, "0005" match questions), 20 a page,
 * newest first; a row opens FindBetRecordDetailActivity.
 */
public class FindBetRecordFragment extends BaseFragment {
    @BindView(R.id.footballgame_ptrframe)
    PtrFrameLayout mPtrFrameLayout;

    @BindView(R.id.tv_empty)
    TextView tv_empty;

    final ArrayList<FindBettingRecordListData.DataBean> records = new ArrayList<>();
    FindBetRecordAdapter adapter;
    LoadMoreFooter loadMoreHelper;
    String betType;
    int page = 1;

    public static FindBetRecordFragment newInstance(String betType) {
        Bundle args = new Bundle();
        args.putString("TYPE", betType);
        FindBetRecordFragment fragment = new FindBetRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        betType = getArguments().getString("TYPE", "0004");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_footballgamerecord, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FindBetRecordAdapter(records);
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadData(false);
            }

            @Override
            public void doRefresh() {
                loadData(true);
            }
        }, mRecyclerView, adapter);
        setupRefreshHeader(mPtrFrameLayout);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(true);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData(true);
    }

    public void loadData(final boolean refresh) {
        if (refresh) {
            page = 1;
        }
        apiService.getFindBetRecordList(getUserName(), betType, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<FindBettingRecordListData>() {
                    @Override
                    public void accept(FindBettingRecordListData data) {
                        if (!isAdded()) {
                            return;
                        }
                        List<FindBettingRecordListData.DataBean> list = data.getData() == null
                                ? new ArrayList<FindBettingRecordListData.DataBean>() : data.getData();
                        if (refresh) {
                            records.clear();
                            tv_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                        page++;
                        records.addAll(list);
                        loadMoreHelper.showThreeMonthLimit(list.size() < 20);
                        adapter.notifyDataSetChanged();
                        mPtrFrameLayout.refreshComplete();
                        if (refresh && list.isEmpty()) {
                            loadMoreHelper.setFooterVisible(false);
                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        if (mPtrFrameLayout != null) {
                            mPtrFrameLayout.refreshComplete();
                        }
                    }
                });
    }
}

package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.BasketballGameRecordItemBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.FootballGameRecordData;
import com.sylevo.cp365.ui.activity.BasketballGameDetailActivity;
import com.valrovo.corelib.customview.LoadMoreFooter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's basketball guess orders (lottery 200), 20 a page, newest first, each row opening its
 * order detail. Pull-to-refresh reloads from page 1, scrolling to the end loads the next page.
 */
public class BasketballGameRecordFragment extends BaseFragment {
    @BindView(R.id.footballgame_ptrframe)
    PtrFrameLayout mPtrFrameLayout;

    @BindView(R.id.tv_empty)
    TextView tv_empty;

    final ArrayList<FootballGameRecordData.RecordBean> records = new ArrayList<>();
    LoadMoreFooter loadMoreHelper;
    RecordAdapter adapter;
    int page = 1;

    public static BasketballGameRecordFragment newInstance() {
        BasketballGameRecordFragment fragment = new BasketballGameRecordFragment();
        fragment.setArguments(new Bundle());
        return fragment;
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
        adapter = new RecordAdapter(records);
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
        apiService.getFootballGameRecord(getUserName(), page, 20, "200")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<FootballGameRecordData>() {
                    @Override
                    public void accept(FootballGameRecordData data) {
                        if (!isAdded()) {
                            return;
                        }
                        List<FootballGameRecordData.RecordBean> list = data.getData() == null
                                ? new ArrayList<FootballGameRecordData.RecordBean>() : data.getData();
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

    /**
     * Amounts above 9999 are shown in ten thousands: "12345" gives "1.23万".
     */
    static String formatAmount(String amount) {
        if (!TextUtils.isEmpty(amount)) {
            double value = Double.parseDouble(amount);
            if (value > 9999) {
                return new DecimalFormat("##0.00").format(value / 10000.0) + "万";
            }
        }
        return amount;
    }

    static class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.Holder> {
        final List<FootballGameRecordData.RecordBean> records;

        RecordAdapter(List<FootballGameRecordData.RecordBean> records) {
            this.records = records;
        }

        static class Holder extends RecyclerView.ViewHolder {
            final BasketballGameRecordItemBinding binding;

            Holder(BasketballGameRecordItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            BasketballGameRecordItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_basketballgame_record, parent, false);
            return new Holder(binding);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final FootballGameRecordData.RecordBean record = records.get(position);
            BasketballGameRecordItemBinding b = holder.binding;
            b.recordDate.setText(record.getCreate_time());
            b.titleText.setText(record.getTitle());
            b.playTypeText.setText("篮球竞猜");
            b.goldNumText.setText(formatAmount(record.getAmount()) + "金豆");
            b.statusText.setText(record.getBonus_status_explain());
            if ("2".equals(record.getBonus_status())) {
                b.winNumText.setVisibility(View.VISIBLE);
                b.winNumText.setText(formatAmount(record.getBonus_amount()) + "金豆");
            } else {
                b.winNumText.setVisibility(View.GONE);
            }
            b.recordLine.setVisibility(position < records.size() - 1 ? View.VISIBLE : View.GONE);
            b.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(BasketballGameDetailActivity.newIntent(v.getContext(), record.getAgint_order_id()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }
}

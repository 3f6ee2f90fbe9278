/*
 * Shows a paged list of records from getCrystalInfo, filtered by a type id, with a year header put
 * in whenever the year changes. A NameHolder event, delivered on the main thread, maps its name to
 * a type id, stores it in filterType and reloads from page 1; pull-to-refresh and load-more then
 * reuse filterType. loadData clears items when moreData is false and appends otherwise, and
 * pageNum goes up only after an accepted response. The adapter shares items and fills rows only
 * once a successful load has set its type to 21.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.CrystalInfoData;
import com.sylevo.cp365.customview.FilterPopup;
import com.sylevo.cp365.event.NameHolder;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.ui.activity.CrystalInfoActivity;
import com.valrovo.corelib.customview.LoadMoreFooter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CrystalInfoFragment extends BaseFragment {

    /**
     * Built in onViewCreated and shown by any options item, so it exists before the menu can be
     * used.
     */
    FilterPopup filterPopup;
    @BindView(R.id.ptrFrame)
    PtrFrameLayout ptrFrameLayout;
    CrystalInfoAdapter adapter;
    /**
     * Rows per request, and the short-page cut-off for the load-more footer.
     */
    int pageSize = 10;
    /**
     * Page to request next: set to 1 before each fresh load and raised by one after each accepted
     * response, so load-more fetches the following page.
     */
    int pageNum = 1;
    LoadMoreFooter loadMore;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Raw list shared with the adapter, holding header beans and record beans in display order.
     */
    List items;

    public static CrystalInfoFragment newInstance() {
        Bundle args = new Bundle();
        CrystalInfoFragment fragment = new CrystalInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cashflow, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        filterPopup = new FilterPopup(getActivity(), "1");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Initial load starts at page 1 with no year yet; moreData false makes the list begin from
        // this response, and type "0" matches filterType's starting value.
        lastYear = "";
        pageNum = 1;
        loadData(false, "0");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_account_flow, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item opens the filter popup anchored at the host's toolbar; the host must be a
        // CrystalInfoActivity or the cast throws.
        filterPopup.show(((CrystalInfoActivity) getActivity()).getToolbar());
        return super.onOptionsItemSelected(item);
    }

    /**
     * Current type id, reused by load-more and pull-to-refresh so they keep the last chosen
     * filter.
     */
    String filterType = "0";


    String lastYear = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NameHolder holder) {
        // A filter change restarts from page 1 with no year, and moreData false makes the response
        // replace the old rows.
        pageNum = 1;
        lastYear = "";
        // Maps the name to a type id: "0" to "0", "1" to "5", "2" to "6", any other to "2"; e.g.
        // name "2" loads and stores "6".
        if (holder.getName().equals("0")) {
            loadData(false, "0");
            filterType = "0";
        } else if (holder.getName().equals("1")) {
            loadData(false, "5");
            filterType = "5";
        } else if (holder.getName().equals("2")) {
            loadData(false, "6");
            filterType = "6";
        } else {
            loadData(false, "2");
            filterType = "2";
        }
    }

    private void loadData(final boolean moreData, String typeId) {
        apiService.getCrystalInfo(getUserId(), getUserName(), pageSize,
                pageNum, typeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Stops the refresh indicator on failure before ErrorConsumer gets the
                        // error.
                        ptrFrameLayout.refreshComplete();
                    }
                })
                .subscribe(new Consumer<CrystalInfoData>() {
                    @Override
                    public void accept(CrystalInfoData crystalInfoData) throws Exception {

                        // Runs for every response, so the indicator stops even when the code check
                        // below rejects it.
                        ptrFrameLayout.refreshComplete();
                        if (crystalInfoData != null && "0000".equals(crystalInfoData.getCode())) {
                            // Raised only for an accepted response, so a failed load-more asks for
                            // the same page again; after the first load pageNum is 2.
                            pageNum++;
                            // A fresh load replaces the list and shows the empty view only when
                            // this page is empty; appended pages leave it as it is.
                            if (!moreData) {
                                items.clear();
                                if (crystalInfoData.getIntegralList().size() == 0) {
                                    tv_empty.setVisibility(View.VISIBLE);
                                } else {
                                    tv_empty.setVisibility(View.GONE);
                                }
                            }
                            for (int i = 0; i < crystalInfoData.getIntegralList().size(); i++) {
                                Log.i("CrystalInfoFragment", crystalInfoData.getIntegralList().get(i).getCreate_time());
                                CrystalInfoData.CrystalInfoBean mIn;
                                mIn = crystalInfoData.getIntegralList().get(i);

                                // The text before the first space is the date and its first "-"
                                // piece is the year; e.g. with lastYear empty, records from years
                                // A, A, B give header A, record, record, header B, record.
                                String mDateTime = crystalInfoData.getIntegralList().get(i).getCreate_time().split(" ")[0];
                                String mYear = mDateTime.split("-")[0];
                                // insert a year header whenever the year changes
                                if (!lastYear.equals(mYear)) {
                                    CrystalInfoData.CrystalInfoBean mTitle = new CrystalInfoData.CrystalInfoBean();
                                    mTitle.setTitle(true);
                                    // The header carries only the year in create_time, which
                                    // bindHolder shows as its title.
                                    mTitle.setCreate_time(mYear);
                                    items.add(mTitle);
                                    lastYear = mYear;
                                }

                                items.add(mIn);
                            }
                            // Passes true for a short page, e.g. 4 rows against pageSize 10; a
                            // full page of 10 passes false so load-more can run again.
                            loadMore.hideFooter(crystalInfoData.getIntegralList().size() < pageSize);
                            // Until this is set, bindHolder leaves holders unfilled.
                            adapter.setType((byte) 21);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }


    static class CrystalInfoAdapter extends RecyclerView.Adapter {
        List items;
        Context context;
        /**
         * bindHolder fills rows only when this is 21; any other value, including the initial 0,
         * leaves holders as they are.
         */
        byte type;

        public CrystalInfoAdapter(List<CrystalInfoData.CrystalInfoBean> items, Context context) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every holder comes from createHolder, so this cast always holds.
            bindHolder((CrystalInfoViewHolder) holder, position);
        }


        static class CrystalInfoViewHolder extends RecyclerView.ViewHolder {

            TextView titleView;//标题
            RelativeLayout contentLayout;//内容
            TextView dateView;//日期
            TextView timeView;//时间
            TextView moneyView;//金额
            TextView balanceView;//余额
            TextView remarkView;//备注

            public CrystalInfoViewHolder(View itemView) {
                super(itemView);

                titleView = (TextView) itemView.findViewById(R.id.tv_title_cash);
                contentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_content);
                dateView = (TextView) itemView.findViewById(R.id.tv_flow_date);
                timeView = (TextView) itemView.findViewById(R.id.tv_flow_time);
                moneyView = (TextView) itemView.findViewById(R.id.tv_flow_money);
                balanceView = (TextView) itemView.findViewById(R.id.tv_flow_balance);
                remarkView = (TextView) itemView.findViewById(R.id.tv_flow_forwhat);
            }
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public void setType(byte type) {
            this.type = type;
        }


        public CrystalInfoViewHolder createHolder(ViewGroup parent, int type) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_cash_flow_new, parent, false);
            return new CrystalInfoViewHolder(view);
        }


        public void bindHolder(CrystalInfoViewHolder holder, int position) {
            switch (this.type) {
                // Each bind sets both visibilities and the click listener, because a recycled
                // holder keeps what an earlier bean left on it.
                case 21:
                    final CrystalInfoData.CrystalInfoBean bean = (CrystalInfoData.CrystalInfoBean) items.get(position);
                    if (bean.isTitle()) {
                        holder.contentLayout.setVisibility(View.GONE);
                        holder.titleView.setVisibility(View.VISIBLE);
                        holder.titleView.setText(bean.getCreate_time().split(" ")[0]);
                        // Cleared so a recycled holder that last showed a record does not open a
                        // detail screen when a header is tapped.
                        holder.itemView.setOnClickListener(null);
                    } else {
                        holder.contentLayout.setVisibility(View.VISIBLE);
                        holder.titleView.setVisibility(View.GONE);
                        // Expects create_time as a date with three "-" pieces, a space, then a
                        // time; the date view shows the second and third pieces joined by "-".
                        holder.dateView.setText(bean.getCreate_time().split(" ")[0].split("-")[1] + "-" + bean.getCreate_time().split(" ")[0].split("-")[2]);
                        holder.timeView.setText(bean.getCreate_time().split(" ")[1]);
                        holder.balanceView.setText("余额"+(bean.getAfter_amount()));
                        holder.moneyView.setText(bean.getGoal_amount());
                        holder.remarkView.setText(bean.getRemark());

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The final bean captured at bind time is the one the detail
                                // intent is built from.
                                context.startActivity(IntentHelper.createCrystalDetailIntent(context, bean));
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void initView() {
        // List, adapter and footer are created in onViewCreated, before onActivityCreated starts
        // the first load that fills them.
        items = new ArrayList<>();
        adapter = new CrystalInfoAdapter(items, getActivity());
        setupRefreshHeader(ptrFrameLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        loadMore = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                // pageNum is not touched here; the last accepted response has already moved it to
                // the next page.
                loadData(true, filterType);
            }

            @Override
            public void doRefresh() {

            }
        }, mRecyclerView, adapter);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh resets the year and page so the reloaded list starts with a fresh header
                // and page 1 of the current filter.
                lastYear = "";
                pageNum = 1;
                loadData(false, filterType);
            }
        });
    }

}

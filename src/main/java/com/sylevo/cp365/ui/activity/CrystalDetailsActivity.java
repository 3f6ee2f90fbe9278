/*
 * Shows a paged, pull-to-refresh list of crystal balance records, grouped under year header rows.
 * onCreate calls initComponent, which connects both the pull-to-refresh handler and a load-more
 * footer to loadData, then requests the first page. loadData fetches a page off the main thread
 * and, back on the main thread, flattens the records into infoList, adding a header entry whenever
 * the year changes. FlowAdapter reads that same list, drawing header entries as a year title and
 * other entries as dated rows that open a detail screen when tapped. pageNum and lastDate carry
 * over between pages.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.CrystalInfoData;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.util.IntentHelper;
import com.valrovo.corelib.customview.LoadMoreFooter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CrystalDetailsActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr)
    PtrFrameLayout mPtr;
    @BindView(R.id.card)
    CardView mCard;
    private LoadMoreFooter loadMoreHelper;
    private FlowAdapter adapter;

    /**
     * Records requested per page; a page shorter than this is taken to mean there are no more
     * pages.
     */
    private int pageSize = 20;
    /**
     * 1-based page index; load-more increments it before fetching, and a failed or rejected
     * load-more decrements it so the same page is requested again.
     */
    private int pageNum = 1;
    /**
     * Flattened rows holding both real records and synthetic year headers; the adapter holds the
     * same list reference.
     */
    List<CrystalInfoData.CrystalInfoBean> infoList;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    /**
     * Year of the last appended row; kept across pages so a page continuing the same year adds no
     * duplicate header, and cleared on refresh.
     */
    private String lastDate="";

    /**
     * Builds a launch intent with an empty extras bundle; onCreate reads nothing from it.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, CrystalDetailsActivity.class);
        final Bundle args = new Bundle();
        intent.putExtras(args);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crystal_details);
        setTitle(AboutResources.getCrystalName() + "明细");
        initComponent();
    }
    /**
     * Requests one page and either replaces the list (refresh) or appends to it, handling results
     * on the main thread.
     */
    private void loadData(final boolean refresh) {
        if (refresh) {
            // A refresh always restarts from the first page, wherever load-more had reached.
            pageNum = 1;
        }
        apiService
                .getCrystalDetails(getUserId2(), getUserName2(), pageSize, pageNum, "0")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CrystalInfoData>bindToLifecycle())
                .subscribe(new Consumer<CrystalInfoData>() {
                    @Override
                    public void accept(CrystalInfoData crystalInfoData) {
                        // Stops the pull-to-refresh indicator on every response, load-more ones
                        // included.
                        mPtr.refreshComplete();
                        // Only a non-null response whose code equals "0000" is applied; any other
                        // response leaves the list untouched.
                        if(crystalInfoData!=null &&"0000".equals(crystalInfoData.getCode())){
                            if (refresh) {
                                // Clearing here rather than before the request keeps the old rows
                                // visible until new data arrives; resetting lastDate gives the
                                // first record a header again.
                                infoList.clear();
                                lastDate = "";
                                // The empty state is decided only on refresh, so an empty later
                                // page never hides rows already shown.
                                if(crystalInfoData.getIntegralList().size()==0){
                                    mCard.setVisibility(View.GONE);
                                    mTvEmpty.setVisibility(View.VISIBLE);
                                }else{
                                    mTvEmpty.setVisibility(View.GONE);
                                    mCard.setVisibility(View.VISIBLE);
                                }
                            }
                            for (int i = 0; i < crystalInfoData.getIntegralList().size(); i++) {
                                CrystalInfoData.CrystalInfoBean itemInfo = (CrystalInfoData.CrystalInfoBean) crystalInfoData.getIntegralList().get(i);
                                // Takes the year from the date part, e.g. "2019-03-05 12:30:00"
                                // gives "2019".
                                String date=itemInfo.getCreate_time().split(" ")[0].split("-")[0];
                                // insert a year header row whenever the year changes
                                if(!lastDate.equals(date)){
                                    // Synthetic header row: flagged as a title and carrying only
                                    // the year in create_time.
                                    CrystalInfoData.CrystalInfoBean dateItem=new CrystalInfoData.CrystalInfoBean();
                                    dateItem.setTitle(true);
                                    dateItem.setCreate_time(date);
                                    infoList.add(dateItem);
                                    lastDate=date;
                                }
                                infoList.add(itemInfo);
                            }
                            // Hides the footer once a page comes back short, e.g. 13 records with
                            // pageSize 20 ends paging, while a full page of 20 keeps it.
                            loadMoreHelper.hideFooter(crystalInfoData.getIntegralList().size() < pageSize);
                            adapter.notifyDataSetChanged();
                        } else if (!refresh) {
                            pageNum--;
                        }
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void accept(Throwable throwable) {
                        // Lets ErrorConsumer handle the error first, then undoes the load-more
                        // increment.
                        super.accept(throwable);
                        if (!refresh) {
                            pageNum--;
                        }
                    }
                });
    }
    /**
     * The adapter must exist before LoadMoreFooter receives it, and infoList before the first
     * loadData callback uses it.
     */
    private void initComponent() {
        setupRefreshHeader(mPtr);
        mPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadData(true);
            }
        });
        infoList = new ArrayList();
        adapter = new FlowAdapter(infoList, this);
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                // Advances before loading so loadData requests the next page; a failure undoes
                // this.
                pageNum++;
                loadData(false);
            }

            @Override
            public void doRefresh() {

            }
        },mRecyclerView ,adapter);
        loadData(true);
    }
    /**
     * Adapter over the activity's infoList; because the reference is shared, the activity's
     * changes appear after notifyDataSetChanged.
     */
    class FlowAdapter extends RecyclerView.Adapter {
        List items;
        Context context;

        public FlowAdapter(List<CrystalInfoData.CrystalInfoBean> items, Context context) {
            this.items = items;
            this.context = context;
        }

        public FlowViewHolder createHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(this.context).inflate(R.layout.item_crystal_details, parent, false);
            return new FlowViewHolder(item);
        }

        /**
         * Both branches set both views' visibility and the click listener, because a recycled
         * holder may previously have shown the other kind of row.
         */
        public void bindItem(FlowViewHolder holder, int position) {
            final CrystalInfoData.CrystalInfoBean info = (CrystalInfoData.CrystalInfoBean) this.items.get(position);
            if(info.isTitle()){
                holder.contentLayout.setVisibility(View.GONE);
                holder.titleView.setVisibility(View.VISIBLE);
                // For header rows create_time holds only the year, so this shows e.g. "2019".
                holder.titleView.setText(info.getCreate_time().split(" ")[0]);
                holder.itemView.setOnClickListener(null);
            }else{
                holder.contentLayout.setVisibility(View.VISIBLE);
                holder.titleView.setVisibility(View.GONE);
                // Shows month and day from the date part: "2019-03-05 12:30:00" gives "03-05", and
                // the time line below shows "12:30:00".
                holder.dateView.setText(info.getCreate_time().split(" ")[0].split("-")[1]+"-"+info.getCreate_time().split(" ")[0].split("-")[2]);
                holder.timeView.setText(info.getCreate_time().split(" ")[1]);
                holder.balanceView.setText("余额" + info.getAfter_amount());
                holder.moneyView.setText(info.getGoal_amount());
                holder.remarkView.setText(info.getRemark());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen for this row's record, captured in the final
                        // local info.
                        context.startActivity(IntentHelper.createCrystalInfoIntent(context, info));

                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((FlowViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        /**
         * Looks up the row's views once at creation so each bind reuses them.
         */
        class FlowViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            RelativeLayout contentLayout;
            TextView dateView;
            TextView timeView;
            TextView moneyView;
            TextView balanceView;
            TextView remarkView;

            public FlowViewHolder(View itemView) {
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
    }
}

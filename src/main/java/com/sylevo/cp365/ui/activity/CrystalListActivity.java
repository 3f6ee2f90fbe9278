/*
 * Shows the user's crystal balance and a paged list of crystal packages for purchase. loadCrystals
 * fetches 20 packages per page into a list shared with the adapter. Pull-to-refresh reloads page 1
 * and the load-more footer requests the next page. initComponent refreshes the balance on every
 * resume. Tapping a row's buy button opens BuyCrystalDialog with that package's crystal count and
 * price. The help and details labels open a help dialog and CrystalInfoActivity.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.CrystalListData;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.dialog.BuyCrystalDialog;
import com.sylevo.cp365.dialog.BuyCrystalHelpDialog;
import com.sylevo.cp365.image.ImageLoader;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.AppUtil;
import com.valrovo.corelib.util.decoration.LinearDividerDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CrystalListActivity extends BaseActivity {

    @BindView(R.id.crystal_balance)
    TextView tv_alance;
    @BindView(R.id.crystallist_details)
    TextView tv_details;
    @BindView(R.id.crystallist_help)
    TextView tv_help;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout mPtrFrameLayout;

    CrystalListAdapter adapter;
    LoadMoreFooter loadBalanceHelper;

    /**
     * The same list instance is handed to the adapter, so rows change only by mutating this list
     * and then calling notifyDataSetChanged.
     */
    List<CrystalListData.CrystalListBean> crystalList = new ArrayList<>();

    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a "0000" response.
     * For example, a successful first load leaves it at 2, so the next footer load asks for page
     * 2.
     */
    int pageNo = 1;

    public void loadCrystals(boolean refresh) {
        if (refresh) {
            pageNo = 1;
        }
        // The page size of 20 here must match the 20 in the hideFooter check below, or the footer
        // will mis-detect the last page.
        apiService.getCrystalList(getUserName2(), 20, pageNo)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CrystalListData>() {
                    @Override
                    public void accept(@NonNull CrystalListData data) throws Exception {
                        // Runs for both refresh and load-more responses, so the pull header is
                        // stopped whatever path triggered the request.
                        mPtrFrameLayout.refreshComplete();
                        if (data.getCode().equals("0000")) {
                            if (refresh) {
                                // The list is cleared only once a refresh has succeeded, so a
                                // failed refresh keeps the old rows on screen.
                                crystalList.clear();
                            }
                            pageNo++;
                            crystalList.addAll(data.getData().getCrystal());
                            adapter.notifyDataSetChanged();
                            // A short page marks the end. If 13 items come back, 13 < 20 and the
                            // footer is hidden; a full page of 20 keeps it available.
                            loadBalanceHelper.hideFooter(data.getData().getCrystal().size() < 20);
                        } else {
                            // On a non-"0000" code, only the server message is shown; the list and
                            // pageNo stay as they were.
                            showToast(data.getMessage());
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable e) {
                        super.accept(e);
                        // A failed load-more leaves the footer in its retry state, while a failed
                        // refresh only stops the pull header.
                        if (!refresh)
                            loadBalanceHelper.showRetryState();
                        else
                            mPtrFrameLayout.refreshComplete();

                    }
                });
    }


    /**
     * Fetches the crystal balance. Because onResume calls this, the label is fetched again each
     * time the screen returns to the foreground.
     */
    public void initComponent() {
        apiService.getGoldenMoney(getUserName2())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GoldenMoney>() {
                    @Override
                    public void accept(@NonNull GoldenMoney money) throws Exception {
                        if (money != null && money.getCode().equals("0000")) {
                            tv_alance.setText(money.getData().getCrystal_amount());
                        }
                    }

                }, new ErrorConsumer());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crystallist);
        setupRefreshHeader(mPtrFrameLayout);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadCrystals(true);
            }
        });
        // The buy callback receives the row's crystal amount and pay amount as strings and opens
        // the purchase dialog with them.
        adapter = new CrystalListAdapter(crystalList, new CrystalListAdapter.OnBuyClickListener() {
            @Override
            public void onBuyClick(String crystalNume, String payMoney) {
                BuyCrystalDialog.newInstance(crystalNume, payMoney).show(getSupportFragmentManager(), "");
            }
        });
        // The footer wraps the inherited mRecyclerView and this adapter. doLoadMore requests the
        // next page; doRefresh is left empty because refresh comes from the pull layout.
        loadBalanceHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadCrystals(false);
            }

            @Override
            public void doRefresh() {

            }
        }, mRecyclerView, adapter);
        // The first page is requested with refresh=true, so pageNo starts at 1 and the list starts
        // empty.
        loadCrystals(true);
        loadBalanceHelper.setFooterBackground(R.color.trans);
        LinearDividerDecoration decoration = new LinearDividerDecoration(this);
        decoration.setColor(R.color.trans);
        // Adds a transparent 6dp gap between rows.
        decoration.setDividerSize(AppUtil.dpToPx(6));
        mRecyclerView.addItemDecoration(decoration);
        tv_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuyCrystalHelpDialog.newInstance(BuyCrystalHelpDialog.TYPE_REMOTE).show(getSupportFragmentManager(), "");
            }
        });
        tv_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(v.getContext(), CrystalInfoActivity.class));
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        initComponent();
    }

    /**
     * Renders crystal packages from the activity's list and reports buy clicks to an
     * OnBuyClickListener.
     */
    public static class CrystalListAdapter extends RecyclerView.Adapter<CrystalListAdapter.CrystalViewHolder> {
        List<CrystalListData.CrystalListBean> crystalList;
        OnBuyClickListener listener;

        public CrystalListAdapter(List<CrystalListData.CrystalListBean> data, OnBuyClickListener listener) {
            // Holds a reference to the caller's list, not a copy, so getItemCount follows that
            // list's changes.
            this.crystalList = data;
            this.listener = listener;
        }

        @Override
        public CrystalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crystallist, parent, false);
            return new CrystalViewHolder(root);
        }

        @Override
        public void onBindViewHolder(CrystalViewHolder holder, int position) {
            // The bean is captured by the click listener below. A fresh listener is set on every
            // bind, so a recycled holder reports its current row.
            final CrystalListData.CrystalListBean bean = crystalList.get(position);
            holder.tv_momey.setText(bean.getCrystal());
            // The -1 size arguments and an empty transformation array are passed straight to
            // ImageLoader.
            ImageLoader.load(holder.itemView.getContext(), bean.getImge(), holder.image, -1, -1, new Transformation[0]);
            // The price is shown with a yuan sign and a space before it.
            holder.tv_buy.setText("￥ " + bean.getPayAmount());
            holder.tv_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener may be null, in which case buy taps do nothing.
                    if (listener != null)
                        listener.onBuyClick(bean.getCrystal(), bean.getPayAmount());
                }
            });
        }

        @Override
        public int getItemCount() {
            return crystalList.size();
        }

        static class CrystalViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_crystallist_img)
            ImageView image;
            @BindView(R.id.item_crystallist_tv_money)
            TextView tv_momey;
            @BindView(R.id.item_crystallist_tv_buy)
            TextView tv_buy;

            public CrystalViewHolder(View itemView) {
                super(itemView);
                // Fills image, tv_momey and tv_buy from the row layout. Those fields are non-null
                // only after this call.
                ButterKnife.bind(this, itemView);
            }
        }

        public interface OnBuyClickListener {
            void onBuyClick(String crystalNume, String payMoney);
        }
    }

}

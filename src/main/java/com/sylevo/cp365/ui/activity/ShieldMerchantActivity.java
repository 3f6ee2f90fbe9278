/*
 * Shows the current account's blocked merchants as a paged list, with refresh and load-more driven
 * by LoadMoreFooter. Both actions go through loadMerchants, which requests 20 items for pageIndex
 * and advances pageIndex after each successful response. A refresh resets pageIndex to 1 and
 * replaces the rows, while load-more appends to them. A ShieldListRefreshEvent received through
 * EventBus triggers the same refresh.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.ShieldMerchantAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.ShieldMerchantListData;
import com.sylevo.cp365.event.ShieldListRefreshEvent;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.decoration.LinearDividerDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class ShieldMerchantActivity extends BaseActivity {

    LoadMoreFooter refreshHelper;

    ShieldMerchantAdapter adapter;

    ArrayList<ShieldMerchantListData.MerchantData> merchants = new ArrayList<>();

    /**
     * The page to request next; doRefresh sets it to 1 before requesting, and each successful
     * response increments it.
     */
    int pageIndex = 0;

    /**
     * LoadMoreFooter calls these two methods for pull-to-refresh and for reaching the end of the
     * list.
     */
    LoadMoreFooter.LoadMoreListener refreshListener = new LoadMoreFooter.LoadMoreListener() {
        @Override
        public void doRefresh() {
            pageIndex = 1;
            loadMerchants(true);
        }

        @Override
        public void doLoadMore() {
            loadMerchants(false);
        }
    };

    /**
     * The request is tied to the activity through bindToLifecycle. Both callbacks hide the loading
     * view. On a failure, only a load-more shows the retry state, and a failed refresh keeps the
     * existing rows. A status other than "0000" only hides the loading view.
     */
    public void loadMerchants(final boolean reload){
        String userName = CaiboApp.getInstance().getCurrentAccount().userName;
        apiService.getShieldMerchantList(userName, 20, pageIndex)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<ShieldMerchantListData>() {
                            @Override
                            public void accept(ShieldMerchantListData shieldMerchantListData) {
                                hideLoadingView();
                                if (shieldMerchantListData.getStatus().equals("0000")) {
                                    // The page advances only on success, so a failed load-more
                                    // asks for the same page again.
                                    pageIndex++;
                                    if (reload) merchants.clear();
                                    merchants.addAll(shieldMerchantListData.getShieldList());
                                    // Fewer than 20 items means there are no more pages. For
                                    // example, 20 items keep the footer visible, while 7 items
                                    // hide it.
                                    refreshHelper.hideFooter(shieldMerchantListData.getShieldList().size() < 20);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        },
                        new ErrorConsumer(ShieldMerchantActivity.this){
                            @Override
                            public void accept(Throwable throwable) {
                                super.accept(throwable);
                                hideLoadingView();
                                if (!reload){
                                    refreshHelper.showRetryState();
                                }
                            }
                        });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shieldmerchant);
        adapter = new ShieldMerchantAdapter(merchants);
        refreshHelper = new LoadMoreFooter(refreshListener,mRecyclerView,adapter);
        LinearDividerDecoration decoration=new LinearDividerDecoration(this, 0);
        decoration.setColor(R.color.addcard_divider);
        mRecyclerView.addItemDecoration(decoration);
        // The loading view shown here is hidden in both the success and the error callback of
        // loadMerchants.
        showLoadingView();
        refreshListener.doRefresh();
    }

    /**
     * An external change to the blocked list reloads from page 1 and replaces the current rows.
     */
    @Subscribe
    public void onEvent(ShieldListRefreshEvent s){
        refreshListener.doRefresh();
    }
}

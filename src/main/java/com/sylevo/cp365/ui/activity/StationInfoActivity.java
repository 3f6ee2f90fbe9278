/*
 * Resolves a merchant user name passed in the intent into that merchant's name and score.
 * loadMerchant requests the shielded list one page at a time and starts the next request only
 * after the previous one returns. It stops at the first entry whose user name matches, at a page
 * shorter than PAGE_SIZE, or at a failure, and then hides the loading view.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.ShieldMerchantListData;

import java.util.List;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Info page of one merchant (station), opened from the shielded-merchant list with the merchant's
 * user name. The merchant is looked up page by page in the user's shielded list, the only place
 * the app gets merchant data from; its name and average score are shown.
 */
public class StationInfoActivity extends BaseActivity {

    /**
     * Extra key used by start() and read in onCreate.
     */
    private static final String KEY_MERCHANT_USER_NAME = "musername";
    /**
     * Also the end test for paging: a returned page with fewer entries than this is taken as the
     * last one.
     */
    private static final int PAGE_SIZE = 20;

    TextView nameView;
    RatingBar ratingBar;
    TextView scoreView;

    private String merchantUserName;

    public static void start(Context context, String merchantUserName) {
        Intent intent = new Intent(context, StationInfoActivity.class);
        intent.putExtra(KEY_MERCHANT_USER_NAME, merchantUserName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_info);
        setTitle("站点信息");
        nameView = (TextView) findViewById(R.id.station_info_name);
        ratingBar = (RatingBar) findViewById(R.id.station_info_ratingbar);
        scoreView = (TextView) findViewById(R.id.station_info_score);
        merchantUserName = getIntent().getStringExtra(KEY_MERCHANT_USER_NAME);
        // The user name stands in as the title until the merchant is found and showMerchant
        // replaces it.
        nameView.setText(merchantUserName == null ? "" : merchantUserName);
        showLoadingView();
        loadMerchant(1);
    }

    /** Asks for one page of the shielded list and goes on to the next until the merchant is found. */
    private void loadMerchant(final int pageIndex) {
        apiService.getShieldMerchantList(getUserName(), PAGE_SIZE, pageIndex)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShieldMerchantListData>() {
                    @Override
                    public void accept(ShieldMerchantListData data) {
                        // A null reply, a non-"0000" status and a null list all end the search
                        // quietly, with no "not found" toast.
                        List<ShieldMerchantListData.MerchantData> merchants =
                                data == null || !"0000".equals(data.getStatus()) ? null : data.getShieldList();
                        if (merchants == null) {
                            hideLoadingView();
                            return;
                        }
                        for (ShieldMerchantListData.MerchantData merchant : merchants) {
                            // A null merchantUserName never matches, so in that case every page is
                            // fetched and the search ends with the "not found" toast.
                            if (merchant.getMusername() != null && merchant.getMusername().equals(merchantUserName)) {
                                hideLoadingView();
                                showMerchant(merchant);
                                return;
                            }
                        }
                        // With 45 shielded merchants, pages 1 and 2 bring 20 each and page 3
                        // brings 5, so the search ends there. An empty page also ends it.
                        if (merchants.size() < PAGE_SIZE) {
                            hideLoadingView();
                            showToast("未找到该站点信息");
                        } else {
                            // Each further page is a new request, issued only from the previous
                            // page's result, so at most one request is open at a time.
                            loadMerchant(pageIndex + 1);
                        }
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void accept(Throwable throwable) {
                        // The base consumer reports the error first; a failure on any page ends
                        // the search with the loading view hidden.
                        super.accept(throwable);
                        hideLoadingView();
                    }
                });
    }

    private void showMerchant(ShieldMerchantListData.MerchantData merchant) {
        nameView.setText(merchant.getMerchant_name());
        // Half stars, as in the list: 3.7 shows 3.5 stars, 4.2 shows 4.
        ratingBar.setRating((float) Math.floor(merchant.getAvgscore() * 2) / 2f);
        // Locale.CHINA keeps a dot as the decimal mark, and the text has one decimal, so 3.7
        // becomes "3.7分".
        scoreView.setText(String.format(Locale.CHINA, "%.1f分", merchant.getAvgscore()));
    }
}

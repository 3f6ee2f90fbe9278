/*
 * onCreate wires the join button and the details link. Each onResume reloads the goods list and,
 * for a logged-in user, person-centre data whose goal_amount becomes goldBalance. loadGoods shows
 * the first entry whose product number matches productNo; show stores it in goods and updates
 * issue, which the join popup uses. Join needs both a login and a loaded good.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.AllGoods;
import com.sylevo.cp365.customview.JoinPopup;
import com.sylevo.cp365.event.PeriodRefreshEvent;
import com.sylevo.cp365.image.ImageLoader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One treasure period of a good (extras "issue", "product_no"): picture, name, shares sold and
 * left; "join" opens JoinPopup for the shares left, paid with the user's treasure gold. The
 * period is looked up in the goods list; a refreshed period (PeriodRefreshEvent) reloads it.
 */
public class GoodsDetailsActivity extends BaseActivity {

    private String issue;
    private String productNo;
    /**
     * Null until the first matching list item is shown; until then a tap on join does nothing.
     */
    private AllGoods.GoodsListEntity goods;
    /**
     * Stays 0 until fetchPersonCenter returns a non-empty goal_amount; the popup gets the last
     * value read.
     */
    private int goldBalance;

    public static Intent newIntent(Context context, String issue, String productNo) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("issue", issue);
        intent.putExtra("product_no", productNo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details);
        setTitle("商品详情");
        issue = getIntent().getStringExtra("issue");
        productNo = getIntent().getStringExtra("product_no");
        findViewById(R.id.btn_join).setOnClickListener(v -> {
            // Logged-out users go to login; logged-in users get the popup only once goods is
            // loaded.
            if (!isLogin()) {
                LoginActivity.launchHome(this);
            } else if (goods != null) {
                // The popup gets the loaded period's issue and product number, not the extras.
                JoinPopup popup = new JoinPopup(this, apiService, goods.getIssue(), goods.getProduct_no(),
                        getUserName(), goods.getSurplusCount(), goods.getTotalCount());
                popup.setBeanBalance(goldBalance);
                popup.show(v);
            }
        });
        findViewById(R.id.tv_details).setOnClickListener(v ->
                startActivity(GoodsIntroduceActivity.createIntent(this, productNo)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so coming back from login or the popup shows fresh
        // counts and balance.
        loadGoods();
        if (isLogin()) {
            apiService.fetchPersonCenter(getUserName())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(data -> {
                        // The balance is updated only on code "0000" with a non-empty goal_amount.
                        if ("0000".equals(data.getCode()) && !TextUtils.isEmpty(data.getData().getGoal_amount())) {
                            goldBalance = Integer.parseInt(data.getData().getGoal_amount());
                        }
                    }, new ErrorConsumer());
        }
    }

    private void loadGoods() {
        // The period is found by scanning the returned list rather than requested by issue.
        apiService.getAllGoods("100", "1")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(all -> {
                    if (all.getGoodsList() == null) {
                        return;
                    }
                    for (AllGoods.GoodsListEntity item : all.getGoodsList()) {
                        // The first match by product number wins; if none matches, nothing is
                        // redrawn and goods keeps its previous value.
                        if (TextUtils.equals(item.getProduct_no(), productNo)) {
                            show(item);
                            return;
                        }
                    }
                }, new ErrorConsumer(this));
    }

    private void show(AllGoods.GoodsListEntity item) {
        goods = item;
        // issue is replaced by the list's issue, so a newer period of the same product takes over
        // from the extra.
        issue = item.getIssue();
        ((TextView) findViewById(R.id.tv_name)).setText("第" + issue + "期 " + item.getName());
        int total = parse(item.getTotalCount());
        int left = parse(item.getSurplusCount());
        ((TextView) findViewById(R.id.tv_progress)).setText("总需" + total + "人次，已参与" + (total - left) + "，剩余" + left);
        ImageLoader.loadImage(this, item.getGoodsURL(), (ImageView) findViewById(R.id.iv_goods), -1, -1, new Transformation[0]);
        // Join is disabled when no shares are left, including when the count fails to parse and
        // becomes 0.
        findViewById(R.id.btn_join).setEnabled(left > 0);
    }

    /**
     * A null or non-numeric string gives 0, since parseInt throws NumberFormatException, a
     * RuntimeException.
     */
    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Runs on the main thread; each PeriodRefreshEvent triggers a full list reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeriodRefreshEvent event) {
        loadGoods();
    }
}

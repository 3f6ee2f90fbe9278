/*
 * Shows one expert plan fetched from the server and lets the user buy it while it is locked.
 * onCreate builds the views in code and keeps references to them. onResume calls loadScheme on
 * every return to the screen, and a successful reply goes to show, which fills the texts and
 * chooses between the recommendation and the buy button. A confirmed purchase calls loadScheme
 * again, so the same path redraws the screen as paid.
 */
package com.valrovo.expert.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.valrovo.expert.net.ErrorHandler;
import com.valrovo.expert.net.ExpertHttpClient;
import com.valrovo.expert.ui.dialog.BettingHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * One expert plan: title, expert, match, price and, once the user may read it (free, own or
 * bought), the recommendation itself; otherwise a buy button. Opened with the extras "scheme_id"
 * (the plan id) and "lottery_type" (0 football, 6 2x1, 7 basketball).
 */
public class SchemeDetailsBettingActivity extends BaseActivity {

    public static final String EXTRA_SCHEME_ID = "scheme_id";
    public static final String EXTRA_LOTTERY_TYPE = "lottery_type";

    private String schemeId;
    private TextView titleText;
    private TextView expertText;
    private TextView matchText;
    private TextView priceText;
    private TextView contentText;
    private Button buyButton;

    /**
     * Both extras go into one Bundle; onCreate reads back only the scheme id.
     */
    public static Intent createIntent(Context context, String schemeId, int lotteryType) {
        Intent intent = new Intent(context, SchemeDetailsBettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_SCHEME_ID, schemeId);
        bundle.putInt(EXTRA_LOTTERY_TYPE, lotteryType);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("方案详情");
        // Read once here and reused by every reload and by the purchase request; a missing extra
        // leaves it null.
        schemeId = getIntent().getStringExtra(EXTRA_SCHEME_ID);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels, e.g. a density of 2.0 gives 32 px on each side.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        titleText = addText(content, 18);
        expertText = addText(content, 14);
        matchText = addText(content, 14);
        priceText = addText(content, 14);
        contentText = addText(content, 16);
        buyButton = new Button(this);
        buyButton.setText("购买查看");
        buyButton.setVisibility(View.GONE);
        content.addView(buyButton);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        setContentView(scrollView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate also refreshes the plan when the user comes back
        // from the login or recharge screen opened by the buy flow.
        loadScheme();
    }

    /**
     * Appends to the parent, so the call order in onCreate sets the on-screen order; the size is
     * in sp, but the 8 px padding is not scaled.
     */
    private TextView addText(LinearLayout parent, int sizeSp) {
        TextView textView = new TextView(this);
        textView.setTextSize(sizeSp);
        textView.setPadding(0, 8, 0, 8);
        parent.addView(textView);
        return textView;
    }

    private void loadScheme() {
        ExpertHttpClient.getInstance().<JsonObject>call("zjtjIndexService,getPlanDetail", JsonObject.class,
                "erAgintOrderId", schemeId, "userName", getUserName2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject reply) {
                        // Success needs resultCode "0000" and a result member; any other reply
                        // shows resultDesc, which is "" when the reply has none.
                        if (!"0000".equals(text(reply, "resultCode")) || !reply.has("result")) {
                            showToast(text(reply, "resultDesc"));
                            return;
                        }
                        show(reply.getAsJsonObject("result"));
                    }
                }, new ErrorHandler(this));
    }

    private void show(final JsonObject plan) {
        titleText.setText(text(plan, "RECOMMEND_TITLE"));
        expertText.setText("专家：" + text(plan, "EXPERTS_NICK_NAME"));
        matchText.setText(text(plan, "LEAGUE_NAME") + "  " + text(plan, "HOME_NAME") + " VS " + text(plan, "AWAY_NAME")
                + "  " + text(plan, "MATCH_TIME"));
        final String price = text(plan, "PRICE");
        priceText.setText("价格：" + price + " 元");
        // Only PAID_STATUS "1" reveals the recommendation; any other value, or none, keeps it
        // behind the buy button.
        if ("1".equals(text(plan, "PAID_STATUS"))) {
            contentText.setText("推荐：" + text(plan, "RECOMMEND_CONTENT") + "\n" + text(plan, "RECOMMEND_COMMENT"));
            buyButton.setVisibility(View.GONE);
        } else {
            contentText.setText("购买后可查看专家推荐内容");
            buyButton.setVisibility(View.VISIBLE);
            // Every call to show replaces the listener, so a click uses the latest plan and price.
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-out user goes to login instead, and onResume reloads the plan on
                    // return.
                    if (!isLoggedIn()) {
                        LoginActivity.launchHome(SchemeDetailsBettingActivity.this);
                        return;
                    }
                    // A new helper is made per click; a confirmed purchase reruns loadScheme, and
                    // show then hides the button once PAID_STATUS is "1".
                    BettingHelper.confirmAndBuy(SchemeDetailsBettingActivity.this, new Runnable() {
                        @Override
                        public void run() {
                            loadScheme();
                        }
                    }).show(schemeId, price, text(plan, "LOTTEY_CLASS_CODE"), false);
                }
            });
        }
    }

    /**
     * Gives "" for a null object, a missing key or a JSON null, so callers can concatenate without
     * null checks.
     */
    private static String text(JsonObject object, String key) {
        JsonElement element = object == null ? null : object.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }
}

/*
 * Shows a recharge card's number and password for the current user and an issue, with a toggle
 * that masks the password. It also offers three recharge routes: a phone call to the number from
 * the card detail, launching the Alipay app when it is installed, and a web recharge page opened
 * with encrypted, signed parameters. onCreate reads the extras written by createIntent and starts
 * two independent requests. loadCardDetail fills cardPassword and phone, and loadAccountBalance
 * fills systemTime, which accept encrypts into the flag parameter. Each field keeps its empty
 * default until its response arrives, so actions used before then see empty values.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.db.NewAccountSkimInfo;
import com.sylevo.cp365.caibodata.RechargeCardDetail;
import com.sylevo.cp365.api.ApiResponse;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.util.AesCrypto;
import com.windo.common.DateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class VirtualityGoodsDetailActivity extends BaseActivity {

    @BindView(R.id.tv_visiable)
    TextView tvVisiable;
    @BindView(R.id.tv_rechargealipay)
    TextView tvAliPay;
    @BindView(R.id.tv_virtualitygoods_cardno)
    TextView mTvVirtualitygoodsCardno;
    @BindView(R.id.tv_virtualitygoods_passward)
    TextView mTvVirtualitygoodsPassward;
    @BindView(R.id.tv_virtualitygoods_title)
    TextView mTvVirtualitygoodsTitle;
    @BindView(R.id.tv_rechargelottery)
    TextView mTvRechargelottery;
    /**
     * Filled from the card detail response and used by rechargePhone; until then the dial URI is
     * just "tel:".
     */
    String phone = "";
    String displayedPassword = "";
    /**
     * Server time taken from the account-info response; accept encrypts it as flag.
     */
    String systemTime = "";

    String cardPassword = "";
    String issue = "";
    String productNo = "";

    /**
     * Builds the launch intent; onCreate reads both keys back, defaulting each to an empty string
     * if it is absent.
     */
    public static Intent createIntent(Context context, String issue, String productNo) {
        Intent intent = new Intent(context, VirtualityGoodsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("issue", issue);
        bundle.putString("productNo", productNo);

        intent.putExtras(bundle);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("查看");
        setContentView(R.layout.activity_virtualitygoodsdetail);
        issue = getIntent().getExtras().getString("issue", "");
        productNo = getIntent().getExtras().getString("productNo", "");

        loadCardDetail(getUserName2(), issue);
        loadAccountBalance();
        // initComponent reports whether the Alipay package is installed. If it is not, the Alipay
        // button is disabled and drawn grey with the pressed background.
        if (initComponent()) {
            tvAliPay.setEnabled(true);
        } else {
            tvAliPay.setEnabled(false);
            tvAliPay.setBackgroundResource(R.drawable.treasure_recharge_pressed);
            tvAliPay.setTextColor(Color.GRAY);
        }
    }

    @OnClick(R.id.btn_introduce)
    public void goToIntroduce(View view) {
        startActivity(CustomWebActivity.createUrlIntent(view.getContext(), "http://www.gameapp.example/guize/kmsm.shtml"));
    }


    /**
     * The label text drives the state. When it reads "显示" (show), the real password is displayed
     * and the label becomes "隐藏" (hide). Otherwise the password is masked with one asterisk per
     * character, e.g. "1234" becomes "****", and the label goes back to show.
     */
    @OnClick(R.id.tv_visiable)
    public void setVisiable(View view) {
        if (tvVisiable.getText().toString().equals("显示")) {
            displayedPassword = cardPassword;
            tvVisiable.setText("隐藏");
        } else {
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < cardPassword.length(); i++) {
                result.append("*");
            }
            displayedPassword = result.toString();
            tvVisiable.setText("显示");
        }

        mTvVirtualitygoodsPassward.setText("密码:" + displayedPassword);
    }

    @OnClick(R.id.tv_rechargelottery)
    public void rechargeLottery(View view) {
        accept("6");
    }


    /**
     * Starts an ACTION_CALL with the phone number from the card detail.
     */
    @OnClick(R.id.tv_rechargephone)
    public void rechargePhone(View view) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Opens the Alipay app through its launch intent; the button is enabled only when
     * initComponent found the package.
     */
    @OnClick(R.id.tv_rechargealipay)
    public void rechargeAliPay(View view) {
        startActivity(getPackageManager()
                .getLaunchIntentForPackage("com.eg.android.AlipayGphone"));
    }


    /**
     * Builds the signed recharge URL, opens it in CustomWebActivity and returns it, or returns
     * null if anything throws. The signature is the lowercased MD5 of the encrypted username,
     * flag, channel sid, encrypted session id and signKey, encrypted again. The final URL carries
     * the same values with sign in place of signKey, plus chargeMode, so chargeMode is not covered
     * by the signature.
     */
    private String accept(String chargeMode) {
        StringBuilder urlBuilder = new StringBuilder();
        String username = CaiboApp.getInstance().getCurrentAccount().userName;
        String chongzhiUrl = null;
        try {
            AesCrypto aesCrypto = new AesCrypto();
            username = aesCrypto.encrypt(username);
            // systemTime is whatever loadAccountBalance has stored when the button is tapped, and
            // empty before that response.
            String flag = aesCrypto.encrypt(systemTime);
            urlBuilder.append("username=").append(username);
            urlBuilder.append("&flag=").append(flag);
            urlBuilder.append("&sid=").append(CaiboApp.getInstance().getChannel());
            urlBuilder.append("&jsessionid=").append(aesCrypto.encrypt(CaiboApp.getSessionId()));
            urlBuilder.append("&signKey=").append("YOUR_SIGN_KEY");
            String sign = DateUtils.md5(urlBuilder.toString());
            String newsign = aesCrypto.encrypt(sign.toLowerCase());
            StringBuilder chongzhiUrlBuilder = new StringBuilder("http://m.sportsapp.example/wap/yc365/charge/phone/index2.jsp?");
            chongzhiUrlBuilder.append("username=").append(username);
            chongzhiUrlBuilder.append("&flag=").append(flag);
            chongzhiUrlBuilder.append("&sid=").append(CaiboApp.getInstance().getChannel());
            chongzhiUrlBuilder.append("&jsessionid=").append(aesCrypto.encrypt(CaiboApp.getSessionId()));
            chongzhiUrlBuilder.append("&sign=").append(newsign);
            chongzhiUrlBuilder.append("&chargeMode=").append(chargeMode);
            // The web page is started before the URL is recorded, so a failure while starting it
            // leaves the return value null.
            startActivity(CustomWebActivity.createUrlIntent(VirtualityGoodsDetailActivity.this,
                    chongzhiUrlBuilder.toString()));
            chongzhiUrl = chongzhiUrlBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            chongzhiUrl = null;
        }
        return chongzhiUrl;
    }


    /**
     * Only a response with code "0000" fills the title, the card number and the password, which is
     * shown in clear. Any other code shows the server message as a toast. Failures go to
     * ErrorConsumer.
     */
    private void loadCardDetail(String userName, String issue) {
        apiService.getRechargeCardDetail(userName, issue)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<RechargeCardDetail>() {
                    @Override
                    public void accept(RechargeCardDetail result) {

                        if (result == null || !result.getCode().equals("0000")) {
                            showToast(result.getMessage());
                        } else {
                            mTvVirtualitygoodsTitle.setText(result.getMessage());
                            mTvVirtualitygoodsCardno.setText("卡号:" + result.getCardNO());
                            cardPassword = result.getCardPWD();
                            mTvVirtualitygoodsPassward.setText("密码:" + cardPassword);
                            phone = result.getPhone();
                        }
                    }
                }, new ErrorConsumer(this));
    }

    //获取账户余额
    private void loadAccountBalance() {
        // Only the server time from the parsed account info is kept, in systemTime; the balance is
        // read into a local value only.
        apiService.getAccountInfo(CaiboApp.getInstance().getCurrentAccount().userName)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse info) {
                        NewAccountSkimInfo accountSkimInfo = NewAccountSkimInfo.parse(info.header, info.body);
                        String balance = accountSkimInfo.accountBalance;
                        systemTime = accountSkimInfo.mSystemTime;
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                    }
                });
    }

    /**
     * 判断是否安装支付宝
     *
     * @return true 为已经安装
     */
    public boolean initComponent() {
        PackageInfo packageInfo;
        try {
            packageInfo = getPackageManager()
                    .getPackageInfo("com.eg.android.AlipayGphone", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        return packageInfo != null;
    }
}

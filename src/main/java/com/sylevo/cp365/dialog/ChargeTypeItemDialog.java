/*
 * Shows a dialog fragment where the user picks a recharge method for a fixed crystal count and
 * price, then starts that payment. When the activity is created, it asks the server for the system
 * time, which becomes the flag in web recharge links. It also loads the list of recharge ways and
 * pre-selects the first one. The pay button sends the chosen way's numeric code and isWap flag to
 * handleRechargeType, which opens a native Alipay or WeChat flow, another activity, or a signed
 * recharge web page. A few codes need real-name authentication first; without it, the user goes
 * through password verification and on to the identity or confirmation screens.
 */
package com.sylevo.cp365.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.pay.alipay.PayResult;
import com.sylevo.core.packet.AlipayPayParams;
import com.sylevo.core.packet.WxPrepayParams;
import com.sylevo.core.util.PayChecker;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.ConfirmIdentityActivity;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.MyIdentityInfoActivity;
import com.sylevo.caibo.activity.PaymentByDiyicaiCardActivity;
import com.sylevo.caibo.activity.PaymentByMoblieCardActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.activity.Recharge_UnionPayActivity;
import com.sylevo.caibo.activity.Recharge_UnionPay_NewActivity;
import com.sylevo.caibo.activity.Recharge_Wow;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.cp365.adapter.RechargeWayAdapter;
import com.sylevo.cp365.api.ApiResponse;
import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.GetAuthenticationData;
import com.sylevo.cp365.caipiaodata.RechargeControl;
import com.sylevo.cp365.caipiaodata.SystemTimeData;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.util.AesCrypto;
import com.sylevo.cp365.ui.activity.RechargeDetailsActivity;
import com.windo.common.util.log.AppLogger;
import com.windo.common.util.StringUtils;
import com.valrovo.corelib.customview.OnItemClickListener;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class ChargeTypeItemDialog extends DialogFragment {

    /**
     * These views are bound by ButterKnife in onCreateDialog, so they are null before that call,
     * and unbinder releases them in onDestroyView.
     */
    @BindView(R.id.closedilog)
    ImageView mClosedilog;
    @BindView(R.id.crystal_count)
    TextView crystalCount;
    @BindView(R.id.rmb_count)
    TextView rmbCount;
    @BindView(R.id.buycrystal_tv_money)
    TextView tv_money;
    @BindView(R.id.charge_type)
    RecyclerView mChargeType;
    /**
     * The adapter is built over the same rechargeWays instance, so every change to that list needs
     * a notifyDataSetChanged call before the RecyclerView shows it.
     */
    private RechargeWayAdapter chargeTypeAdapter;
    Unbinder unbinder;
    ApiService api;
    /**
     * Read from the fragment arguments in onCreate and only shown in the header text, not parsed.
     */
    String crystalNum;
    /**
     * The price is kept as the string passed to newInstance and used unchanged in the labels, the
     * web amount parameter and both SDK requests; the pay button compares it with "0".
     */
    String payMoney;
    /**
     * Stays null until loadRechargeWays pre-selects the first entry or the user taps one; while it
     * is null the pay button only shows a toast.
     */
    private RechargeControl.RechargeWayEntity selectedWay = null;
    /**
     * The list is filled in place (clear then addAll) and never reassigned, because the adapter
     * keeps a reference to this exact instance.
     */
    private List<RechargeControl.RechargeWayEntity> rechargeWays = new ArrayList<>();

    /**
     * The two values go into the arguments Bundle rather than fields, so onCreate can read them
     * back even when the framework recreates the fragment.
     */
    public static ChargeTypeItemDialog newInstance(String crystalnum, String paymoney) {
        Bundle args = new Bundle();
        args.putString("crystalnum", crystalnum);
        args.putString("paymoney", paymoney);
        ChargeTypeItemDialog fragment = new ChargeTypeItemDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds only the most recent password verification subscription; the cancel listener of the
     * password dialog disposes it if it is still running.
     */
    private Disposable disposable;
    /**
     * Written by the 1534 response callback on an io thread and read by openRechargeWeb as the
     * flag parameter; it stays null until that response arrives and also if the request fails.
     */
    public String systemTime;

    /**
     * Starts two independent requests: the system time and the recharge ways. Both rely on api,
     * which onCreate has already set.
     */
    @Override
    public void onActivityCreated(Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);

        // The result is observed on an io thread, not the main thread, so the callback only stores
        // a field and touches no views; failures are swallowed by the empty error consumer.
        api.sendPacket1534()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Consumer<ApiResponse>() {
                       @Override
                       public void accept(@NonNull ApiResponse response) throws Exception {
                           SystemTimeData systemTimeData = SystemTimeData.parse(response.header, response.body);
                           systemTime = systemTimeData.systemTime;
                       }
                   },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable e) throws Exception {

                            }
                        });

        loadRechargeWays();
    }

    /**
     * Only delegates to the superclass, so the results of activities started here with request
     * code 0x02 are not handled by this fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs before onCreateDialog, so api, crystalNum and payMoney are ready when the views are
     * filled. wxApi is first created with the configured app id, and payWithWeChat later replaces
     * it with one built from the app id the server returns.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = CaiboApp.getInstance().getDataManager();
        crystalNum = getArguments().getString("crystalnum");
        payMoney = getArguments().getString("paymoney");
        wxApi = WXAPIFactory.createWXAPI(getActivity(), Constants.WeChat_APP_ID);
    }

    @android.support.annotation.NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NoBgDialog);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with a null parent because the AlertDialog supplies the container once
        // builder.setView is called.
        @SuppressLint("InflateParams") final View view = inflater.inflate(R.layout.dialog_charge_type, null);
        // Binding must come before the next lines, which write to rmbCount, crystalCount and the
        // other bound views.
        unbinder = ButterKnife.bind(this, view);
        builder.setView(view);
        // For example, payMoney "6" shows as "¥6元", and the crystal count gets the unit from
        // AboutResources appended.
        rmbCount.setText("¥" + payMoney + "元");
        crystalCount.setText(crystalNum + AboutResources.getCrystalUnit());

        // Selection is single choice: a tap clears the flag on every entry, sets it on the tapped
        // one and refreshes the whole list.
        chargeTypeAdapter = new RechargeWayAdapter(getActivity(), rechargeWays, new OnItemClickListener() {
            @Override
            public void onclick(View view, int pos) {
                selectedWay = rechargeWays.get(pos);
                for (RechargeControl.RechargeWayEntity rechargeWay : rechargeWays) {
                    rechargeWay.setSelected(false);
                }
                selectedWay.setSelected(true);
                chargeTypeAdapter.notifyDataSetChanged();
            }
        });

        mChargeType.setLayoutManager(new LinearLayoutManager(getActivity()));
        mChargeType.setAdapter(chargeTypeAdapter);

        mClosedilog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChargeTypeItemDialog.this.dismiss();
            }
        });

        // Code "6" goes through even when the price is "0". Any other code is ignored when the
        // price is "0". Example: code "1" with payMoney "0" does nothing, while code "6" with
        // payMoney "0" still calls handleRechargeType.
        tv_money.setOnClickListener(v -> {
            if (selectedWay != null) {
                if (String.valueOf(6).equals(selectedWay.code)) {

                    handleRechargeType();
                } else {
                    if (!"0".equals(payMoney))
                        handleRechargeType();
                }
            } else {
                showToast("请选择充值类型");
            }
        });

        tv_money.setText("立即支付 " + payMoney + "元");

        return builder.create();
    }

    /**
     * Stays -1 until showCompleteInfoDialog sets it to 51 through checkAndRecharge;
     * handleAuthentication forwards it to MyIdentityInfoActivity.
     */
    public byte payType = -1;
    boolean enabled = true;

    /**
     * The request runs on a new thread and reports on the main thread, and the subscription is
     * stored in disposable so the password dialog can cancel it. Result code 0 leads to
     * handleAuthentication, 1 shows a wrong-password toast, and any other code or an error shows a
     * failure toast.
     */
    private void verifyPassword(String passwd, String isDefault, boolean b) {
        disposable = api.getAuthentication(passwd, isDefault).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribe(new Consumer<GetAuthenticationData>() {
                    @Override
                    public void accept(GetAuthenticationData result) {
                        if (result.code == 0)
                            handleAuthentication(result);
                        else if (result.code == 1)
                            showToast("您输入的密码不正确");
                        else {
                            showToast("提交失败");

                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        showToast("提交失败");
                    }
                });
    }

    private void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the parameter string username, flag, sid, jsessionid and signKey, with the username,
     * the system time and the session id AES-encrypted. It hashes that string with
     * AboutResources.digest, lowercases the hash and encrypts it to get the sign. The page URL
     * then carries the same four values plus sign, chargeMode and the plain amount, and signKey
     * itself is never sent. Returns the URL, or null if any step throws.
     */
    private String openRechargeWeb(String chargeMode) {

        StringBuilder html5MerchantUrl = new StringBuilder();
        String userName = CaiboApp.getInstance().getCurrentAccount().userName;
        String url = null;
        try {

            AesCrypto aesCrypto = new AesCrypto();
            userName = aesCrypto.encrypt(userName);
            String flag = systemTime;
            flag = aesCrypto.encrypt(flag);
            html5MerchantUrl.append("username=").
                    append(userName);
            html5MerchantUrl.append("&flag=").
                    append(flag);
            html5MerchantUrl.append("&sid=").append(CaiboApp.getInstance().getChannel());
            html5MerchantUrl.append("&jsessionid=").
                    append(aesCrypto.encrypt(CaiboApp.getSessionId()));
            html5MerchantUrl.append("&signKey=").append("SIGN_KEY_PLACEHOLDER");

            // The sign covers only the four parameters and the key. chargeMode and amount are
            // appended afterwards and are outside the signed string.
            String source = AboutResources.digest(html5MerchantUrl.toString()).toLowerCase();

            String sign = aesCrypto.encrypt(source);
            StringBuilder sb = new StringBuilder();
            sb.append("https://m.recharge.example/wap/yc365/charge/phone/index2.jsp?");
            sb.append("username=").
                    append(userName);
            sb.append("&flag=").
                    append(flag);
            sb.append("&sid=").append(CaiboApp.getInstance().getChannel());
            sb.append("&jsessionid=").
                    append(aesCrypto.encrypt(CaiboApp.getSessionId()));
            sb.append("&sign=").append(sign);
            sb.append("&chargeMode=").append(chargeMode);
            sb.append("&amount=").append(payMoney);

            // The full URL carries the session id and signature, so only the mode is logged
            AppLogger.log("CHONGZHIurl", "chargeMode=" + chargeMode);
            // The activity starts before url is assigned, so if startActivity throws, the method
            // reports failure and returns null.
            startActivity(CustomWebActivity.createUrlIntent(this.getContext(), sb.toString()));
            url = sb.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            showToast("提交失败");
        }
        return url;

    }

    /**
     * selectedWay.code must be a decimal string, because Integer.parseInt throws on anything else.
     * For most codes, an isWap of "0" picks the in-app flow and any other value opens the web
     * page. Code 2 reverses the test: only "1" goes to the web, so for example "0" or "2" opens
     * Recharge_UnionPay_NewActivity. Codes 2, 4 and 7 need isAuthentication; without it they show
     * showCompleteInfoDialog and start nothing.
     */
    private void handleRechargeType() {
        String isWap = selectedWay.isWap;
        int rechargeType = Integer.parseInt(selectedWay.code);
        boolean isAuthentication = CaiboApp.getInstance().getCurrentAccount().isAuthentication();
        switch (rechargeType) {
            // 支付宝
            case 1:
                if (isWap.equals("0")) {
                    payWithAlipay();
                } else {
                    openRechargeWeb(String.valueOf(rechargeType));
                }
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "支付宝");
                break;

            // 银联充值
            case 2:

                if (isAuthentication) {
                    if (isWap.equals("1")) {
                        openRechargeWeb(String.valueOf(rechargeType));
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), Recharge_UnionPay_NewActivity.class);
                        intent.putExtra("tag_yinliann", "0");
                        startActivityForResult(intent, 0x02);
                    }
                    MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "银联卡快充");
                } else {
                    showCompleteInfoDialog();
                }
                break;

            case 3:
                if (isWap.equals("0")) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), Recharge_UnionPay_NewActivity.class);
                    intent.putExtra("tag_yinliann", "1");
                    startActivityForResult(intent, 0x02);
                } else {
                    openRechargeWeb(String.valueOf(rechargeType));
                }
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "银联卡充值");
                break;


            case 4:
                //信用卡充值
                if (isAuthentication) {
                    if (isWap.equals("0")) {
                        startActivityForResult(RechargeDetailsActivity.newIntent(getActivity(), 4), 0x02);
                    } else {
                        openRechargeWeb(String.valueOf(rechargeType));
                    }
                    MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "信用卡充值");
                } else {
                    showCompleteInfoDialog();

                }
                break;

            // 银联卡语音回拨充值
            case 5:
                if (isWap.equals("0")) {
                    startActivity(Recharge_UnionPayActivity.newIntent(getActivity()));
                } else {
                    openRechargeWeb(String.valueOf(rechargeType));
                }
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "银联卡语音回拨充值");
                break;

            // 充值卡充值
            case 6:
                if (isWap.equals("0")) {
                    startActivityForResult(PaymentByMoblieCardActivity.newIntent(getActivity(), 1), 0x02);
                } else {
                    openRechargeWeb(String.valueOf(rechargeType));
                }
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "充值卡充值");
                break;
            // 彩金卡充值
            case 7:
                if (isAuthentication) {
                    if (isWap.equals("0"))
                        startActivityForResult(PaymentByDiyicaiCardActivity.newIntent(getActivity()), 0x02);
                    else {
                        openRechargeWeb(String.valueOf(rechargeType));
                    }
                    MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "彩金卡充值");
                } else {
                    showCompleteInfoDialog();
                }
                break;

            case 8:
                if (isWap.equals("0")) {
                    startActivity(CustomWebActivity.createRemitIntent(getActivity()));
                } else {
                    openRechargeWeb(String.valueOf(rechargeType));
                }
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "银行汇款");
                break;
            // 联通话费充值
            case 12:
                if (isWap.equals("0")) {
                    startActivity(new Intent(getActivity(), Recharge_Wow.class));
                } else {
                    openRechargeWeb(String.valueOf(rechargeType));
                }
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "联通话费充值");
                break;

            //微信支付
            case 14:
                if (isWap.equals("0")) {
                    payWithWeChat();
                } else {
                    openRechargeWeb(String.valueOf(rechargeType));
                }
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "微信充值");
                break;
            // 联联银通
            case 10:
                if (isWap.equals("0"))
                    startActivityForResult(RechargeDetailsActivity.newIntent(getActivity(), 10), 0x02);
                else {
                    openRechargeWeb(String.valueOf(rechargeType));
                }
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "联联银通");
                break;
            // 淘宝
            case 11:
                if (isWap.equals("0")) {
                    Intent intent = new Intent();
                    // Hands the link to any app that can view it through ACTION_VIEW instead of an
                    // in-app web activity.
                    intent.setData(Uri.parse("http://shop.recharge.example/shop/view_shop.htm"));
                    intent.setAction(Intent.ACTION_VIEW);
                    startActivity(intent);
                } else {
                    openRechargeWeb(String.valueOf(rechargeType));
                }

                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "淘宝充值");
                break;


            // Codes 19 to 22 and 26 always open the web page whatever isWap says, and code 27
            // always opens RechargeDetailsActivity; only codes 19 to 22 log an analytics event
            // here.
            case 19:
                openRechargeWeb("19");
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "京东支付");
                break;
            case 20:
                openRechargeWeb("20");
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "支付宝转账");
                break;
            case 21:
                openRechargeWeb("21");
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "微信扫码转账");
                break;
            case 22:
                openRechargeWeb("22");
                MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "支付宝扫码转账");
                break;
            case 27:
                startActivityForResult(RechargeDetailsActivity.newIntent(getActivity(), 27), 0x02);
                break;
            case 26:
                openRechargeWeb("26");
                break;
            // Any code not listed falls back to the web page, with the code passed through as
            // chargeMode.
            default:
                openRechargeWeb(String.valueOf(rechargeType));
                break;
        }
    }

    private IWXAPI wxApi;


    /**
     * Nothing happens unless PayChecker.checkAmount accepts payMoney. Otherwise the server returns
     * prepay fields, which are copied one by one into a PayReq. wxApi is rebuilt with the returned
     * appId before sendReq, so the request goes out under the app id the server chose. The
     * analytics event is logged as soon as the request is subscribed, before any response.
     */
    private void payWithWeChat() {
        if (PayChecker.checkAmount(getActivity(), payMoney)) {
            api.sendBinaryAttention(payMoney, CaiboApp.getInstance().getCurrentAccount().userName, "1", "", "")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ApiResponse>() {
                           @Override
                           public void accept(ApiResponse response) {
                               WxPrepayParams params = WxPrepayParams.parse(response.header, response.body);
                               PayReq req = new PayReq();
                               req.appId = params.appId;
                               req.partnerId = params.partnerId;
                               req.prepayId = params.prepayId;
                               req.nonceStr = params.nonceStr;
                               req.timeStamp = params.timeStamp;
                               req.packageValue = params.packageValue;
                               req.sign = params.sign;

                               wxApi = WXAPIFactory.createWXAPI(getActivity(), req.appId);
                               wxApi.sendReq(req);

                           }
                       },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(@NonNull Throwable e) throws Exception {
                                    showToast("提交失败");
                                }
                            });
            MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_fangshi", "微信充值");
        }
    }

    /**
     * Like payWithWeChat, it is gated by PayChecker.checkAmount. The server response supplies the
     * signed order string, and startAlipay takes over on the main thread.
     */
    private void payWithAlipay() {
        if (PayChecker.checkAmount(getActivity(), payMoney)) {
            api.sendPacket1672(CaiboApp.getInstance().getCurrentAccount().userName, payMoney, "")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ApiResponse>() {
                           @Override
                           public void accept(ApiResponse response) {
                               AlipayPayParams params = AlipayPayParams.parse(response.header, response.body);

                               startAlipay(params.orderInfo);

                           }
                       },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(@NonNull Throwable e) throws Exception {
                                    showToast("提交失败");
                                }
                            });

            MobclickAgent.onEvent(getActivity(), "event_wodecaipiao_chongzhi_zhifubao_money", payMoney);
        }
    }

    /**
     * PayTask.pay blocks until the payment ends, so it runs on its own thread. The raw result
     * string goes back to payHandler with what set to 1.
     */
    private void startAlipay(final String info) {
        Thread payThread = new Thread() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                String result = alipay.pay(info, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        payThread.start();
    }

    /**
     * A Handler made with no Looper argument attaches to the looper of the thread that creates the
     * fragment, and that is where handleMessage shows its toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult result = new PayResult((String) msg.obj);
            switch (msg.what) {
                case 1:
                    String resultStatus = result.getResultStatus();
                    String errorMsg = "";
                    // An empty status shows nothing. A status outside the five listed values still
                    // calls showToast, but with an empty message. For example, "6001" shows the
                    // user-cancelled text.
                    if (!StringUtils.isEmpty((Object) resultStatus)) {
                        if (resultStatus.equals("9000")) {
                            errorMsg = "订单支付成功";
                        } else if (resultStatus.equals("8000")) {
                            errorMsg = "正在处理中";
                        } else if (resultStatus.equals("4000")) {
                            errorMsg = "订单支付失败";
                        } else if (resultStatus.equals("6001")) {
                            errorMsg = "用户中途取消";
                        } else if (resultStatus.equals("6002")) {
                            errorMsg = "网络连接出错";
                        }
                        showToast(errorMsg);
                    }
                    break;

                default:
                    break;
            }
        }

        ;
    };


    /**
     * Results arrive on the main thread, so the adapter can be refreshed directly. A null parse
     * result or a stateKey of "-" returns early and leaves the current list and selection as they
     * are. Otherwise the list is replaced and the first entry pre-selected, which requires at
     * least one entry.
     */
    private void loadRechargeWays() {
        api.sendRechargeControl(CaiboApp.getInstance().getCurrentAccount().userName, "")
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Consumer<ApiResponse>() {
                       @Override
                       public void accept(ApiResponse response) {
                           RechargeControl rechargeControls = RechargeControl.parse(response.header, response.body);
                           if (null == rechargeControls)
                               return;
                           if (rechargeControls.getStateKey().trim().equals("-")) {
                               return;
                           }
                           rechargeWays.clear();
                           rechargeWays.addAll(rechargeControls.getList());
                           selectedWay = rechargeWays.get(0);
                           selectedWay.setSelected(true);

                           chargeTypeAdapter.notifyDataSetChanged();
                       }
                   },
                        new ErrorConsumer() {
                            @Override
                            public void accept(Throwable e) {
                                super.accept(e);
                            }
                        });
    }

    /**
     * 用于身份证信息的显示
     */
    protected Intent buildConfirmIntent(Hashtable hashtable) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ConfirmIdentityActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("username", hashtable == null ? "" : hashtable.get("nick_name").toString());
        bundle.putString("truename", hashtable == null ? "" : hashtable.get("true_name").toString());
        bundle.putString("idcard", hashtable == null ? "" : hashtable.get("user_id_card").toString());
        bundle.putString("phonenum", hashtable == null ? "" : hashtable.get("mobile").toString());
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * 提示完善个人信息
     */
    public void showCompleteInfoDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle("提示");
        dialog.setMessage("为了更好的保护您的账户信息，请先完善您的个人信息");
        dialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        payType = 51;
                        checkAndRecharge(payType, false);
                    }
                });
        dialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * 检查密码是否正确，如果正确，判断用户是否已经绑定手机，姓名和身份证
     */
    public void checkAndRecharge(byte payType, boolean isHaveAccount) {
        this.payType = payType;
        if (!getLoginType().equals("0")) {
            verifyPassword("", "1", isHaveAccount);
        } else {
            AlertDialog.Builder inputDialog = new AlertDialog.Builder(getActivity());
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_inputpasswd, null);
            final EditText passwd = (EditText) v.findViewById(R.id.inputdialog_et_passwd);
            inputDialog.setView(v);
            inputDialog.setNegativeButton(getString(R.string.common_cancle), null);
            inputDialog.setTitle(R.string.common_tips);
            inputDialog.setPositiveButton(getString(R.string.common_confirm),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String password = passwd.getText().toString();
                            if (!TextUtils.isEmpty(password)) {
                                verifyPassword(password, "0", isHaveAccount);
                            }
                        }
                    });
            inputDialog.setCancelable(true);
            inputDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }
            });
            inputDialog.show();
        }
    }

    /**
     * 密码验证通过后，检查实名认证和手机绑定情况
     */
    protected void handleAuthentication(GetAuthenticationData getAuthenticationData) {
        Hashtable<String, String> hashtable = buildAuthMap(getAuthenticationData);

        boolean isMobileInvalid = !CaiboApp.getInstance().getCurrentAccount().isBindMobile();
        boolean isAuthenticationInvalid = !CaiboApp.getInstance().getCurrentAccount().isAuthentication();
        if (!getLoginType().equals("0")) {
            isAuthenticationInvalid = StringUtils.isEmpty((Object) getAuthenticationData.true_name) || StringUtils.isEmpty((Object) getAuthenticationData.user_id_card);
        }
        if (isAuthenticationInvalid || isMobileInvalid) {
            Intent intent = new Intent();
            // Only mobile missing opens TYPE_BIND_MOBILE with the map, and only real-name missing
            // opens TYPE_AUTHENTICATION. When both are missing, TYPE_ALL_INFO opens with a null map.
            startActivity(!isAuthenticationInvalid ? MyIdentityInfoActivity.createIntent(getActivity(), MyIdentityInfoActivity.TYPE_BIND_MOBILE, hashtable, payType) :
                    (!isMobileInvalid ? MyIdentityInfoActivity.createIntent(getActivity(), MyIdentityInfoActivity.TYPE_AUTHENTICATION, hashtable, payType) : MyIdentityInfoActivity.createIntent(getActivity(), MyIdentityInfoActivity.TYPE_ALL_INFO, null, payType)));
        } else {
            startActivity(buildConfirmIntent(hashtable));
        }
    }

    /**
     * A missing preference yields "", which is not "0", so such users take the path without a
     * password prompt.
     */
    public String getLoginType() {
        return PreferenceUtils.getString(getActivity(), "logintype", "");
    }

    /**
     * A null data gives an empty map. Otherwise every key is present, and each null field is
     * stored as "" through Guava Optional, so buildConfirmIntent can call toString on its four
     * keys.
     */
    public Hashtable<String, String> buildAuthMap(GetAuthenticationData data) {
        Hashtable<String, String> hashtable = new Hashtable<String, String>();
        if (data != null) {
            hashtable.put("code", String.valueOf(data.code));
            hashtable.put("true_name", com.google.common.base.Optional.fromNullable(data.true_name).or(""));
            hashtable.put("user_id_card", com.google.common.base.Optional.fromNullable(data.user_id_card).or(""));
            hashtable.put("mobile", com.google.common.base.Optional.fromNullable(data.mobile).or(""));
            hashtable.put("nick_name", com.google.common.base.Optional.fromNullable(data.nick_name).or(""));
            hashtable.put("bankNo", com.google.common.base.Optional.fromNullable(data.bankNo).or(""));
            hashtable.put("bankName", com.google.common.base.Optional.fromNullable(data.bankName).or(""));
            hashtable.put("bankBindStatus", com.google.common.base.Optional.fromNullable(data.bankBindStatus).or(""));
            hashtable.put("bank_address", com.google.common.base.Optional.fromNullable(data.bank_address).or(""));
        }
        return hashtable;
    }


    /**
     * After unbind the bound views are cleared, so they must not be used past this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

/*
 * Shows a purchase dialog for the crystal amount and price passed in as arguments, and starts
 * payment from it. onCreate reads the arguments and the API service. onCreateDialog binds the
 * layout and wires each button. onActivityCreated then fetches the server time into systemTime and
 * asks the server which payment ways to show. The wechat and recharge-card buttons open a signed
 * web recharge page through openRechargePage. The Alipay button requests order info, runs the
 * Alipay SDK on a worker thread and hands the result back to payHandler, and every pay button only
 * shows a toast while protocolAccepted is false.
 */
package com.sylevo.cp365.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.sylevo.core.packet.AlipayPayParams;
import com.sylevo.pay.alipay.PayResult;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.api.ApiResponse;
import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caipiaodata.RechargeControl;
import com.sylevo.cp365.caipiaodata.SystemTimeData;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.util.AesCrypto;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class BuyCrystalDialog extends DialogFragment {
    Unbinder unbinder;
    /**
     * Both come from the arguments. payMoney is shown on the pay button and sent as the amount to
     * both the order request and the recharge page, while crystalNum is shown in the dialog and
     * handed to the success dialog.
     */
    String payMoney,crystalNum;
    @BindView(R.id.buycrystal_tv_crystalnum)
    TextView tv_crystalnum;
    @BindView(R.id.buycrystal_tv_money)
    TextView tv_money;
    @BindView(R.id.buycrystal_tv_wechat)
    TextView tv_wechat;
    @BindView(R.id.buycrystal_tv_alipay)
    TextView tv_alipay;
    @BindView(R.id.buycrystal_tv_rechargecard)
    TextView tv_rechargecard;
    @BindView(R.id.tv_protocal)
    TextView tv_protocal;
    @BindView(R.id.img_protocal)
    ImageView img_protocal;
    @BindView(R.id.closedilog)
    ImageView mClosedilog;
    /**
     * Starts true, so payment is allowed until the user taps img_protocal; each tap flips it and
     * swaps the checkbox drawable.
     */
    boolean protocolAccepted = true;
    /**
     * Written on an io thread by the getSystemTime subscription in onActivityCreated, and read by
     * openRechargePage as the value to encrypt into the flag parameter.
     */
    public String systemTime;
    ApiService apiService;
    /**
     * Stores both strings under the keys onCreate reads back; fragment arguments are kept when the
     * system recreates the fragment, unlike constructor fields.
     */
    public static BuyCrystalDialog newInstance(String crystalnum,String paymoney) {
        Bundle args = new Bundle();
        args.putString("crystalnum",crystalnum);
        args.putString("paymoney",paymoney);
        BuyCrystalDialog fragment = new BuyCrystalDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = CaiboApp.getInstance().getDataManager();
        // Relies on the fragment having been made through newInstance, which is what sets these
        // arguments.
        crystalNum = getArguments().getString("crystalnum");
        payMoney = getArguments().getString("paymoney");
    }
    @android.support.annotation.NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NoBgDialog);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.dialog_buycrystal, null);
        // Fills the @BindView fields through BuyCrystalDialog_ViewBinding; the returned Unbinder
        // is released in onDestroyView, so the fields are usable only between these two calls.
        unbinder = ButterKnife.bind(this, view);
        builder.setView(view);
        // Draws the protocol text underlined so it reads as a link.
        tv_protocal.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!protocolAccepted) {
                    Toast.makeText(view.getContext(),"请同意示例平台协议",Toast.LENGTH_SHORT).show();
                } else {
                    // Opens the web recharge page in mode "38", the same code loadRechargeWays
                    // checks before showing tv_wechat.
                    openRechargePage("38");
                }
            }
        });
        tv_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!protocolAccepted) {
                    Toast.makeText(view.getContext(),"请同意示例平台协议",Toast.LENGTH_SHORT).show();
                } else {
                    // Alipay goes through the native SDK flow rather than the web recharge page.
                    payByAlipay();
                }
            }
        });
        mClosedilog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_rechargecard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!protocolAccepted) {
                    Toast.makeText(view.getContext(),"请同意示例平台协议",Toast.LENGTH_SHORT).show();
                } else {
                    // Mode "6" matches the code loadRechargeWays uses to show tv_rechargecard.
                    openRechargePage("6");
                }
            }
        });
        // Example: payMoney "6" gives the label 立即支付6元.
        tv_money.setText("立即支付" + payMoney + "元");
        tv_crystalnum.setText(AboutResources.formatNumber(crystalNum) + AboutResources.getCrystalUnit());
        img_protocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawable is set to the opposite of the current state before the flag flips,
                // so image and flag stay in step.
                if (protocolAccepted) {
                    img_protocal.setImageResource(R.drawable.dialog_buycrystal_checkbox_normal);
                } else {
                    img_protocal.setImageResource(R.drawable.dialog_buycrystal_checkbox_selected);
                }
                protocolAccepted = !protocolAccepted;
            }
        });
        tv_protocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the agreement page inside CustomWebActivity instead of an external
                // browser.
                startActivity(CustomWebActivity.createUrlIntent(view.getContext(),"http://www.portal.example/xieyi/agreement.shtml"));
            }
        });
        return builder.create();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the binding throws if unbind runs twice, so this must pair with
        // exactly one bind in onCreateDialog.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Handles the Alipay result posted from the pay thread
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler(){
        // Built with the no-argument Handler constructor, so messages run on the looper of the
        // thread that constructed the fragment, not on the pay thread that sends them.
        public void handleMessage(Message msg) {
            // Only what == 1, the value startAlipay sends, is handled; any other message is
            // ignored.
            switch(msg.what) {
                case 1:
                    PayResult pResult=new PayResult((String)msg.obj);
                    pResult.getResult();
                    // The branch depends only on resultStatus parsed from the raw string that
                    // PayTask.pay returned.
                    String resultStatus =pResult.getResultStatus();
                    // 9000 closes this dialog and opens BuyCrystalSuccDialog for crystalNum. 8000,
                    // 6001, 6002 and 5000 only show a toast and keep this dialog open, and any
                    // other status closes it and opens BuyCrystalExceptionDialog.
                    if(TextUtils.equals(resultStatus, "9000")){
                        // The state-loss-allowing dismiss and commit are used because the result
                        // can arrive after the activity has saved its state, where the plain calls
                        // throw.
                        dismissAllowingStateLoss();
                        BuyCrystalSuccDialog dialog = BuyCrystalSuccDialog.newInstance(crystalNum);
                        FragmentTransaction ft = getFragmentManager().beginTransaction();
                        ft.add(dialog,"paysucc");
                        ft.commitAllowingStateLoss();
                    }else if(TextUtils.equals(resultStatus, "8000")){
                        Toast.makeText(getContext(),"支付结果确认中",Toast.LENGTH_SHORT).show();
                    }else if(TextUtils.equals(resultStatus, "6001")){
                        Toast.makeText(getContext(),"支付取消",Toast.LENGTH_SHORT).show();
                    }else if(TextUtils.equals(resultStatus, "6002")){
                        Toast.makeText(getContext(),"网络异常",Toast.LENGTH_SHORT).show();
                    }else if(TextUtils.equals(resultStatus, "5000")){
                        Toast.makeText(getContext(),"重复请求",Toast.LENGTH_SHORT).show();
                    }else{
                        dismissAllowingStateLoss();
                        BuyCrystalExceptionDialog dialog = BuyCrystalExceptionDialog.newInstance();
                        FragmentTransaction ft = getFragmentManager().beginTransaction();
                        ft.add(dialog,"payexcep");
                        ft.commitAllowingStateLoss();
                    }
                    break;
            }
        };
    };
    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread; getActivity() is
     * read on that thread when run starts.
     */
    private void startAlipay(String data){
        final String orderInfo=data;
        Runnable payRunnable = new Runnable() {
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                String result = alipay.pay(orderInfo, true);

                // A plain Message carries the raw result string to payHandler, which does the UI
                // work on its own thread.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    private void payByAlipay(){
        // With no logged-in user nothing happens at all: no request and no toast.
        if (CaiboApp.getInstance().isLogin() ) {
            final String uid = CaiboApp.getInstance().getCurrentAccount().userName;
            // Requests order info for the user and payMoney on the io scheduler, then starts the
            // SDK on the main thread with the parsed orderInfo; the error consumer does nothing,
            // so a failed request leaves the dialog as it was.
            apiService.sendPacket1672(uid,payMoney,"")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ApiResponse>() {
                        @Override
                        public void accept(@NonNull ApiResponse response) throws Exception {
                            AlipayPayParams payParams = AlipayPayParams.parse(response.header, response.body);
                            startAlipay(payParams.orderInfo);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                        }
                    });
        }
    }
    /**
     * Builds the recharge page URL and opens it in CustomWebActivity, returning the URL, or null
     * if any step throws. The sign comes from AboutResources.sign over username, flag, sid,
     * jsessionid and signKey, with all but sid and signKey encrypted by AesCrypto. The URL carries
     * the same fields except signKey, then the lowercased sign encrypted again, chargeMode and
     * payMoney as amount.
     */
    private String openRechargePage(String chargeMode) {
        StringBuilder paramsBuilder = new StringBuilder();
        String userName = CaiboApp.getInstance().getCurrentAccount().userName;
        String result = null;
        try {
            AesCrypto crypto = new AesCrypto();
            String encodedUserName = crypto.encrypt(userName);
            // flag is whatever systemTime holds at the moment of the tap.
            String encodedFlag = crypto.encrypt(systemTime);

            paramsBuilder.append("username=").append(encodedUserName).
                    append("&flag=").append(encodedFlag).
                    append("&sid=").append(CaiboApp.getInstance().getSid()).
                    append("&jsessionid=").append(crypto.encrypt(CaiboApp.getJsessionId())).
                    append("&signKey=").append("YOUR_SIGN_KEY");

            // signKey takes part in the signed string but is never written into the URL itself.
            String sign = AboutResources.sign(paramsBuilder.toString());
            StringBuilder urlBuilder = new StringBuilder("https://m.portal.example/wap/yc365/charge/phone/index2.jsp?");
            urlBuilder.append("username=").append(encodedUserName).
                    append("&flag=").append(encodedFlag).
                    append("&sid=").append(CaiboApp.getInstance().getSid()).
                    append("&jsessionid=").append(crypto.encrypt(CaiboApp.getJsessionId())).
                    append("&sign=").append(crypto.encrypt(sign.toLowerCase())).
                    append("&chargeMode=").append(chargeMode).append("&amount=").append(payMoney);

            // Opening happens before result is assigned, so a failure here also yields null.
            startActivity(CustomWebActivity.createUrlIntent(this.getContext(), urlBuilder.toString()));
            result = urlBuilder.toString();
        } catch (Exception e) {
            // Any failure is only logged; no page opens and the caller gets null.
            e.printStackTrace();
        }
        return result;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // server time is sent as the flag parameter of the recharge page
        apiService.getSystemTime()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Consumer<ApiResponse>() {
                        // Both subscription and observation use the io scheduler, so systemTime is
                        // written off the main thread and no view is touched here.
                        @Override
                        public void accept(@NonNull ApiResponse response) throws Exception {
                            SystemTimeData data= SystemTimeData.parse(response.header, response.body);
                            systemTime = data.systemTime;
                        }
                    }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                    }
                });

        // Runs alongside the time request; neither waits for the other.
        loadRechargeWays();
    }
    /**
     * Asks the server which recharge ways the current user may use and shows only the matching pay
     * buttons, on the main thread.
     */
    private void loadRechargeWays(){
        apiService.sendRechargeControl(CaiboApp.getInstance().getCurrentAccount().userName, "")
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse response) {
                        RechargeControl rechargeControl = RechargeControl.parse(response.header, response.body);
                        // A null parse result or a state key of "-" after trimming returns early
                        // and leaves all three buttons as the layout set them.
                        if (rechargeControl == null || rechargeControl.getStateKey().trim().equals("-")) {
                            return;
                        } else {
                            boolean wechatSupport = false,alipaySupport = false,cardSupport = false;
                            // Example: a list with codes "1" and "6" sets alipaySupport and
                            // cardSupport and leaves wechat false; codes other than "38", "1" and
                            // "6" are ignored.
                            for (final RechargeControl.RechargeWayEntity item : rechargeControl.getList()) {
                                if (item.code.equals("38")) {
                                    wechatSupport = true;
                                } else if (item.code.equals("1")) {
                                    alipaySupport = true;
                                } else if (item.code.equals("6")) {
                                    cardSupport = true;
                                }
                            }
                            // A way absent from the list is set GONE, so an empty list hides all
                            // three pay buttons.
                            tv_wechat.setVisibility(wechatSupport ? View.VISIBLE: View.GONE);
                            tv_alipay.setVisibility(alipaySupport ? View.VISIBLE: View.GONE);
                            tv_rechargecard.setVisibility(cardSupport ? View.VISIBLE: View.GONE);
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable err) {
                        super.accept(err);
                    }
                });
    }


}

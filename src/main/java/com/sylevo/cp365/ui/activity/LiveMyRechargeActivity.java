/*
 * Recharge screen for the signed-in user. Each onResume fetches the balance, the server time and
 * the list of recharge ways. Tapping a row marks that way as selected and refreshes the pay
 * button. The fetched ways sit in one list that the adapter shows and the click listener indexes
 * by position. selectedWay and payAmount together decide the button's look and label, and
 * payHandler turns a payment result message into a toast. onCreate itself opens
 * ChargeCenterActivity with 0 and finishes at once.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sylevo.pay.alipay.PayResult;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.LiveMyRechargeBinding;
import com.sylevo.caibo.db.NewAccountSkimInfo;
import com.sylevo.cp365.adapter.RechargeWayAdapter;
import com.sylevo.cp365.api.ApiResponse;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.CrystalListData;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.caipiaodata.RechargeControl;
import com.sylevo.cp365.util.AboutResources;
import com.windo.common.ChannelUtils;
import com.windo.common.util.StringUtils;
import com.valrovo.corelib.customview.OnItemClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LiveMyRechargeActivity extends BaseActivity {
    LiveMyRechargeBinding binding;
    private TextView balanceText;

    private RechargeWayAdapter adapter;
    /**
     * Indexed by adapter position in itemClickListener; initComponent clears and refills this same
     * list instead of replacing it, so positions follow the server's order.
     */
    private List<RechargeControl.RechargeWayEntity> rechargeWays = new ArrayList<RechargeControl.RechargeWayEntity>();
    public String systemTime = "";
    private ArrayList<CrystalListData.CrystalListBean> crystalList = new ArrayList<CrystalListData.CrystalListBean>();
    /**
     * Amount in yuan as a string; "0" means no amount, and for any way other than code 6
     * updatePayButton then keeps the button in its off style.
     */
    private String payAmount = "0";
    /**
     * 当前选中的充值方式
     */
    private RechargeControl.RechargeWayEntity selectedWay = null;

    public static Intent newIntent(Context context) {
        return new Intent(context, LiveMyRechargeActivity.class);
    }

    /**
     * Resets the selection and the button to the off look first, so a way chosen earlier cannot
     * keep the button on while the list reloads.
     */
    private void initComponent() {
        selectedWay = null;
        binding.crystalRechargeText.setBackgroundResource(R.drawable.bg_btn_sports_wallet_off);
        binding.crystalRechargeText.setText("确认支付");


        showLoading("正在联网...请稍等");
        // The request runs on the IO scheduler and its callbacks on the main thread, with the
        // subscription tied to this screen's lifecycle.
        apiService.getRechargeWays(CaiboApp.getInstance().getCurrentAccount().userName, "").compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(
                new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse response) {
                        dismissLoading();
                        RechargeControl res = RechargeControl.parse(response.header, response.body);
                        // A null parse or a state key of "-" counts as failure and leaves the
                        // previous list on screen.
                        if(res != null&&!res.getStateKey().trim().equals("-")){
                            rechargeWays.clear();
                            rechargeWays.addAll(res.getList());
                            adapter.notifyDataSetChanged();
                        }

                    }
                }, new ErrorConsumer(this){
                    @Override
                    public void accept(Throwable throwable) {
                        // The base consumer handles the error, then the loading dialog is closed
                        // so it does not stay up after a failed request.
                        super.accept(throwable);
                        dismissLoading();
                    }
                }
        );

    }

   /**
    * Only code "0000" updates the text: the amount string is parsed, reformatted and followed by
    * the unit name; any other code leaves the old balance.
    */
   private void loadBalance(){
       apiService.getCrystalBalance(getUserName2()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Consumer<GoldenMoney>() {
           @Override
           public void accept(GoldenMoney goldenMoney){
               if(goldenMoney!=null&&"0000".equals(goldenMoney.getCode())){
                   balanceText.setText("余额："+ AboutResources.formatAmount(AboutResources.parseAmount(goldenMoney.getData().getCrystal_amount()))+AboutResources.getUnitName());
               }
           }
       }, new ErrorConsumer(this));
   }

    private void loadSystemTime() {
        apiService.getAccountSkimInfo(CaiboApp.getInstance().getCurrentAccount().userName).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Consumer<ApiResponse>(){

            @Override
            public void accept(ApiResponse response){
                NewAccountSkimInfo account = NewAccountSkimInfo.parse(response.header, response.body);
                systemTime = account.mSystemTime;
            }
        },new ErrorConsumer(this));
    }


    /**
     * The three loads are independent requests whose responses can arrive in any order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadBalance();
        loadSystemTime();
        initComponent();
    }

    /**
     * Handles only what 1, whose obj is the raw payment result string; status 9000 also reports
     * event 153, and an empty status shows no toast.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((String) msg.obj);

            switch (msg.what) {
                case 1:
                    String resultStatus = payResult.getResultStatus();
                    String text = "";
                    if(!StringUtils.isEmpty((Object) resultStatus)){
                        if (resultStatus.equals("9000")) {
                            text = "订单支付成功";
                            reportEvent(ChannelUtils.getEventKey(153,"zhifubao"));
                        } else if (resultStatus.equals("8000")) {
                            text = "正在处理中";
                        } else if (resultStatus.equals("4000")) {
                            text = "订单支付失败";
                        } else if (resultStatus.equals("6001")) {
                            text = "用户中途取消";
                        } else if (resultStatus.equals("6002")) {
                            text = "网络连接出错";
                        }
                        showToast(text);
                    }
                    break;
            }
        }
    };

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result for request code 2 closes this screen; every result still reaches the
		// base class.
		if(resultCode == RESULT_OK){
			switch (requestCode) {
			case 2:
				finish();
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

    /**
     * Does nothing while no way is selected. Way code "6" turns the button on whatever the amount,
     * keeping its label; for other ways payAmount "50" gives the label 确认支付50元 with the button on,
     * while "0" turns it off.
     */
    private void updatePayButton(){
        if(null != selectedWay) {
            if(String.valueOf(6).equals(selectedWay.code)) {
                binding.crystalRechargeText.setBackgroundResource(R.drawable.bg_btn_sports_wallet);
            } else {
                if(!"0".equals(payAmount)){
                    binding.crystalRechargeText.setText("确认支付"+ payAmount +"元");
                    binding.crystalRechargeText.setBackgroundResource(R.drawable.bg_btn_sports_wallet);
                }else {
                    binding.crystalRechargeText.setBackgroundResource(R.drawable.bg_btn_sports_wallet_off);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChargeCenterActivity.start(this, 0);
        finish();
    }

    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onclick(View view, int position) {
            selectedWay = rechargeWays.get(position);

            // Clearing every flag before setting the tapped one leaves exactly one way marked.
            for (RechargeControl.RechargeWayEntity rechargeWayEntity : rechargeWays) {
                rechargeWayEntity.setSelected(false);
            }
            selectedWay.setSelected(true);
            adapter.notifyDataSetChanged();
            updatePayButton();
        }
    };
}

/*
 * Shows a daily sign-in dialog that lists the week's days as rows, each with its coin amount and
 * sign state, plus a claim button for today. onCreate resolves the API service and user name,
 * onCreateDialog binds the views and the button, and onActivityCreated calls loadData. loadData
 * fills dataList (shared by reference with SignAdapter) and caches today's amount and flag and
 * tomorrow's amount. A successful claim closes this dialog, posts a GoldGainedEvent, opens a
 * short-lived confirmation dialog built by showGainDialog and notifies the optional listener.
 * Claim subscriptions live in disposables, which onDestroy clears.
 */
package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.vertical.util.MathUtils;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.EverydaySignItemBinding;
import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.CrazyState;
import com.sylevo.cp365.caibodata.EverydayLoginBean;
import com.sylevo.cp365.event.GoldGainedEvent;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.BaseViewHolder;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class EveryDaySignDialogFragment extends DialogFragment {
    ApiService apiService;
    String userName;
    private SignAdapter adapter;
    private RecyclerView weekRecyclerView;
    private ImageView statusButton;
    /**
     * Today's amount, day count and flag are filled by loadData. The button's claim request uses
     * them, and showGainDialog reads currentDayGainAmount.
     */
    private String currentDayGainAmount;
    private int continueLoginDays;
    private String currentDayIsGain;
    /**
     * The same list instance is given to SignAdapter, so refilling it and notifying the adapter
     * updates the rows.
     */
    private ArrayList<EverydayLoginBean.DataBean> dataList = new ArrayList<>();
    /**
     * Filled by loadData and shown in the confirmation dialog after a successful claim.
     */
    private String tomorrowGainedMoney;
    private final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Every outcome closes the dialog. On "0000" it closes, posts the event, shows the
     * confirmation dialog and calls the listener. Any other code shows the server message and then
     * closes. An error only closes, because super.accept is not called. dismissAllowingStateLoss
     * lets the dismiss go through even after the host's state has been saved.
     */
    private void requestGold(String coin, String day, String type) {
        disposables.add(apiService
                .gainGoldByUserName(userName, coin, day, type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CrazyState>() {
                    @Override
                    public void accept(CrazyState state) {
                        if (state != null) {
                            if ("0000".equals(state.getCode())) {
                                dismissAllowingStateLoss();
                                EventBus.getDefault().post(new GoldGainedEvent());
                                showGainDialog(tomorrowGainedMoney);
                                if (listener != null) {
                                    listener.onGained();
                                }
                            } else {
                                showToast(state.getMessage());
                                dismissAllowingStateLoss();
                            }
                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable throwable) {
                        // ErrorConsumer's own handling is skipped here. The only reaction to a
                        // failed request is closing the dialog.
                        dismissAllowingStateLoss();
                    }
                }));
    }

    /**
     * On a "0000" response it replaces the day list and caches the amounts and flags. The button
     * image is refreshed unless both isGained is true and today's flag is "1". Every call here
     * passes false, so the image is always refreshed.
     */
    private void loadData(final boolean isGained) {
        apiService
                .getGoldCoinInfoByUserName(userName)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EverydayLoginBean>() {
                    @Override
                    public void accept(EverydayLoginBean everydayLoginBean) {
                        if (everydayLoginBean != null) {
                            if ("0000".equals(everydayLoginBean.getCode())) {
                                dataList.clear();
                                dataList.addAll(everydayLoginBean.getData());
                                adapter.notifyDataSetChanged();
                                tomorrowGainedMoney = everydayLoginBean.getTomorrowGainedMoney();
                                currentDayGainAmount = everydayLoginBean.getCurrentDayGainAmount();
                                // An empty or null day count becomes 0 instead of being parsed.
                                continueLoginDays = TextUtils.isEmpty(everydayLoginBean.getContinueLoginDays()) ? 0 : Integer.valueOf(everydayLoginBean.getContinueLoginDays());
                                currentDayIsGain = everydayLoginBean.getCurrentDayIsGain();
                                if (!"1".equals(currentDayIsGain) || !isGained) {
                                    // A flag of "0" shows the sign button. Any other value,
                                    // including null, shows the icon_everyday_btn_had image.
                                    if ("0".equals(currentDayIsGain)) {//可领取
                                        statusButton.setImageResource(R.drawable.sign_btn);
                                    } else {//已领取
                                        statusButton.setImageResource(R.drawable.icon_everyday_btn_had);
                                    }
                                }
                            }
                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    // Load failures are ignored, so the dialog keeps its empty list and default
                    // button image.
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    private void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a second dialog, separate from this fragment, that shows today's amount and
     * tomorrow's amount with a leading "+". It is called only after this fragment has been
     * dismissed, so it relies on getActivity() still returning the host.
     */
    public void showGainDialog(String tomorrowGainedMoney) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NoBgDialog);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_everydaygaingold, null);
        builder.setView(v);
        final AlertDialog dialog = builder.create();
        TextView gainedMoney = (TextView) v.findViewById(R.id.gainedMoney);
        TextView tomorrowGainedMoneyTv = (TextView) v.findViewById(R.id.tomorrowGainedMoney);
        gainedMoney.setText(currentDayGainAmount + "金豆已到账");
        tomorrowGainedMoneyTv.setText("+" + tomorrowGainedMoney);
        dialog.show();
        // close the dialog automatically after three seconds
        Observable
                .just("")
                .delay(3L, TimeUnit.SECONDS)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        dialog.dismiss();
                    }
                });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateDialog runs before onActivityCreated, so adapter and statusButton are set when
        // the response arrives.
        loadData(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = CaiboApp.getInstance().getDataManager();
        // Falls back to an empty user name when no account is logged in.
        userName = CaiboApp.getInstance().isLoggedIn() ? CaiboApp.getInstance().getCurrentAccount().userName : "";
    }

    @Override
    public void onDestroy() {
        // Cancels a claim request still in flight so its callback does not dismiss or show dialogs
        // on a destroyed fragment.
        disposables.clear();
        super.onDestroy();
    }

    @android.support.annotation.NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NoBgDialog);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_signgold, null);
        weekRecyclerView = v.findViewById(R.id.week_recyclerView);
        statusButton = v.findViewById(R.id.everyday_status_btn);
        builder.setView(v);
        // A vertical LinearLayoutManager shows one day per row.
        LinearLayoutManager manager = new LinearLayoutManager(weekRecyclerView.getContext());
        weekRecyclerView.setLayoutManager(manager);

        adapter = new SignAdapter(dataList);
        weekRecyclerView.setAdapter(adapter);

        statusButton.setOnClickListener(v1 -> {
            // currentDayIsGain is null until loadData succeeds, so taps before then send nothing.
            // The type "1" is sent for this daily claim.
            if ("0".equals(currentDayIsGain)) {//可领取
                requestGold(currentDayGainAmount, String.valueOf(continueLoginDays), "1");
            }
        });
        return builder.create();
    }

    /**
     * Binds each day row. Every visual attribute is reset to its default first, so a recycled row
     * does not keep the size, colour or icon of the row it showed before.
     */
    private static class SignAdapter extends BaseRecyclerAdapter<EverydaySignItemBinding> {
        private ArrayList<EverydayLoginBean.DataBean> items = new ArrayList<>();

        public SignAdapter(ArrayList<EverydayLoginBean.DataBean> list) {
            super(R.layout.login_sign_everyday_item);
            items = list;
        }

        @Override
        protected void onBindItem(BaseViewHolder<EverydaySignItemBinding> holder, int position) {
            EverydayLoginBean.DataBean bean = items.get(position);
            holder.binding.divider.setVisibility(View.VISIBLE);
            // The divider is hidden only on the last row.
            if (position == items.size() - 1) {
                holder.binding.divider.setVisibility(View.GONE);
            }
            holder.binding.dayText.setTextSize(14);
            holder.binding.goldText.setTextSize(14);
            holder.binding.dayText.setTextColor(Color.parseColor("#999999"));
            holder.binding.goldText.setTextColor(Color.parseColor("#b3ffb407"));
            holder.binding.signIcon.setImageResource(R.drawable.sign_no);
            holder.binding.dayText.setText(weekdayToDayLabel(bean.getDayOfWeek()));
            // Passes 0.0 as the fallback to MathUtils.parseDouble, then rounds. Example: "12.5"
            // shows 13; "0.4" rounds to 0 and shows "?".
            double gold = MathUtils.parseDouble(bean.getGoldCoin(), 0.0);
            String value = String.valueOf(Math.round(gold));
            if ("0".equalsIgnoreCase(value)) {
                value = "?";
            }

            holder.binding.goldText.setText(value + "金豆");
            // getGodCoinType is checked first. A day with that flag at "1" gets dark 14sp text and
            // the sign_no icon. Otherwise a gainType of "1" gets 17sp text and the sign_already
            // icon. Any other day keeps the grey defaults set above.
            if ("1".equals(bean.getGetGodCoinType())) {//已领取
                holder.binding.dayText.setTextSize(14);
                holder.binding.goldText.setTextSize(14);
                holder.binding.dayText.setTextColor(Color.parseColor("#4b0f7f"));
                holder.binding.goldText.setTextColor(Color.parseColor("#ffb407"));
                holder.binding.signIcon.setImageResource(R.drawable.sign_no);
            } else if ("1".equals(bean.getGainType())) {
                holder.binding.signIcon.setImageResource(R.drawable.sign_already);
                holder.binding.dayText.setTextSize(17);
                holder.binding.goldText.setTextSize(17);
                holder.binding.dayText.setTextColor(Color.parseColor("#4b0f7f"));
                holder.binding.goldText.setTextColor(Color.parseColor("#ffb407"));
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null or empty list.
            return items == null || items.isEmpty() ? 0 : items.size();
        }

        /**
         * Maps each of the seven weekday names to a day-order label, from the first day for the
         * first name to the seventh day for the last. Any other string gives an empty label.
         */
        private String weekdayToDayLabel(String week) {
            String result = "";
            switch (week) {
                case "星期一":
                    result = "第一天";
                    break;
                case "星期二":
                    result = "第二天";
                    break;
                case "星期三":
                    result = "第三天";
                    break;
                case "星期四":
                    result = "第四天";
                    break;
                case "星期五":
                    result = "第五天";
                    break;
                case "星期六":
                    result = "第六天";
                    break;
                case "星期日":
                    result = "第七天";
                    break;
            }
            return result;
        }
    }

    /**
     * Stays null unless assigned. requestGold checks for null before calling it.
     */
    OnGainListener listener;

    public interface OnGainListener {

        void onGained();
    }
}

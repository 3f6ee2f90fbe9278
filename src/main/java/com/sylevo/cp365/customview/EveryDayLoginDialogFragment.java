/*
 * Shows a daily login-reward dialog: a seven-column grid of day entries, a progress bar for
 * consecutive login days, a claim button for today, and three box slots that can each be claimed.
 * onCreate resolves the API service and user name. onCreateDialog inflates the views and wires the
 * click handlers. onActivityCreated then calls loadData, which fills dataList (shared by reference
 * with DayAdapter) and caches today's amount, flag and boxes. Each click calls requestGold with a
 * type string; on success the dialog closes, a ContinueLoginDialog opens, a GoldGainedEvent is
 * posted and the optional listener is notified. Claim subscriptions are collected in disposables
 * and cleared in onDestroy.
 */
package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.EverydayItemBinding;
import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.CrazyState;
import com.sylevo.cp365.caibodata.EverydayLoginBean;
import com.sylevo.cp365.event.GoldGainedEvent;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.BaseViewHolder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class EveryDayLoginDialogFragment extends DialogFragment {

    private DayAdapter adapter;
    private RecyclerView weekRecyclerView;
    private ImageView statusButton;
    private ProgressBar progressBar;
    private ImageView tenBoxStatus;
    private ImageView twentyBoxStatus;
    private ImageView thirtyBoxStatus;
    ApiService apiService;
    String userName;
    /**
     * Amount, day count and "0"/"1" flag for today, cached by loadData and sent back by the status
     * button's claim request.
     */
    private String currentDayGainAmount;
    private int continueLoginDays;
    private String currentDayIsGain;
    private LinearLayout tenBoxLayout;
    private LinearLayout twentyBoxLayout;
    private LinearLayout thirtyBoxLayout;
    /**
     * Stay null until a load returns at least three boxes. The click handlers check for null, so
     * taps before then do nothing.
     */
    private EverydayLoginBean.GoldBoxBean tenBox;
    private EverydayLoginBean.GoldBoxBean twentyBox;
    private EverydayLoginBean.GoldBoxBean thirtyBox;
    /**
     * The same list instance is handed to DayAdapter, so loadData refreshes the grid by clearing
     * and refilling this list and then notifying the adapter.
     */
    private ArrayList<EverydayLoginBean.DataBean> dataList = new ArrayList<>();
    private ArrayList<EverydayLoginBean.GoldBoxBean> goldBoxList = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    private void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A response code of "0000" counts as success: the dialog closes, a ContinueLoginDialog
     * showing coin opens, a GoldGainedEvent is posted and the listener, if set, is called. Any
     * other code only shows the server message. A null state does nothing. Errors go to
     * ErrorConsumer's default handling. Adding the subscription to disposables lets onDestroy
     * cancel a request still in flight.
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
                                dismiss();
                                ContinueLoginDialog
                                        .newInstance(coin)
                                        .show(getFragmentManager(), "continue");
                                EventBus.getDefault().post(new GoldGainedEvent());
                                if (listener != null) {
                                    listener.onGained();
                                }
                            } else {
                                showToast(state.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                    }
                }));
    }

    /**
     * Fetches the user's coin info and, on a "0000" response, replaces the day list and today's
     * state. The button and box images are refreshed unless both isGained is true and today's flag
     * is "1". Every call in this class passes false, so that refresh always runs.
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
                                goldBoxList.clear();
                                dataList.clear();
                                dataList.addAll(everydayLoginBean.getData());
                                adapter.notifyDataSetChanged();
                                currentDayGainAmount = everydayLoginBean.getCurrentDayGainAmount();
                                // An empty or null day count becomes 0 instead of being parsed.
                                continueLoginDays = TextUtils.isEmpty(everydayLoginBean.getContinueLoginDays()) ? 0 : Integer.valueOf(everydayLoginBean.getContinueLoginDays());
                                progressBar.setProgress(continueLoginDays);
                                goldBoxList.addAll(everydayLoginBean.getGoldBox());
                                currentDayIsGain = everydayLoginBean.getCurrentDayIsGain();
                                // Example: with isGained false the condition is true whatever the
                                // flag is. With isGained true, only a flag other than "1" lets the
                                // refresh run.
                                if (!"1".equals(currentDayIsGain) || !isGained) {
                                    if ("0".equals(currentDayIsGain)) {
                                        statusButton.setImageResource(R.drawable.icon_everyday_btn_get);
                                    } else {
                                        statusButton.setImageResource(R.drawable.icon_everyday_btn_had);
                                    }
                                    // Needs at least three boxes. With fewer, the box fields and
                                    // images keep their previous values, which are null and unset
                                    // on the first load.
                                    if (goldBoxList.size() > 2) {
                                        tenBox = goldBoxList.get(0);
                                        twentyBox = goldBoxList.get(1);
                                        thirtyBox = goldBoxList.get(2);
                                        // Each box follows the same priority: a getGodCoinType of
                                        // "1" shows the hadget image, otherwise a gainType of "1"
                                        // shows the canget image, otherwise the status image is
                                        // hidden but keeps its layout space.
                                        if ("1".equals(tenBox.getGetGodCoinType())) {
                                            tenBoxStatus.setVisibility(View.VISIBLE);
                                            tenBoxStatus.setImageResource(R.drawable.icon_box_hadget);
                                        } else if ("1".equals(tenBox.getGainType())) {
                                            tenBoxStatus.setVisibility(View.VISIBLE);
                                            tenBoxStatus.setImageResource(R.drawable.icon_box_canget);
                                        } else {
                                            tenBoxStatus.setVisibility(View.INVISIBLE);
                                        }

                                        if ("1".equals(twentyBox.getGetGodCoinType())) {
                                            twentyBoxStatus.setVisibility(View.VISIBLE);
                                            twentyBoxStatus.setImageResource(R.drawable.icon_box_hadget);
                                        } else if ("1".equals(twentyBox.getGainType())) {
                                            twentyBoxStatus.setVisibility(View.VISIBLE);
                                            twentyBoxStatus.setImageResource(R.drawable.icon_box_canget);
                                        } else {
                                            twentyBoxStatus.setVisibility(View.INVISIBLE);
                                        }

                                        if ("1".equals(thirtyBox.getGetGodCoinType())) {
                                            thirtyBoxStatus.setVisibility(View.VISIBLE);
                                            thirtyBoxStatus.setImageResource(R.drawable.icon_box_hadget);
                                        } else if ("1".equals(thirtyBox.getGainType())) {
                                            thirtyBoxStatus.setVisibility(View.VISIBLE);
                                            thirtyBoxStatus.setImageResource(R.drawable.icon_box_canget);
                                        } else {
                                            thirtyBoxStatus.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                    }
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // DialogFragment builds its dialog through onCreateDialog before onActivityCreated runs,
        // so the views loadData writes to are already bound here.
        loadData(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = CaiboApp.getInstance().getDataManager();
        // Falls back to an empty user name when no account is logged in. Requests are still sent
        // with that name.
        userName = CaiboApp.getInstance().isLoggedIn() ? CaiboApp.getInstance().getCurrentAccount().userName : "";
    }

    @Override
    public void onDestroy() {
        // Cancels claim requests still in flight, so their callbacks do not call dismiss or show
        // dialogs on a destroyed fragment.
        disposables.clear();
        super.onDestroy();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The view is inflated with a null parent because AlertDialog.Builder.setView attaches it.
        // All view fields are assigned here, before any data arrives.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NoBgDialog);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.login_everyday_layout, null);
        weekRecyclerView = v.findViewById(R.id.week_recyclerView);
        progressBar = v.findViewById(R.id.everyday_progressBar);
        tenBoxStatus = v.findViewById(R.id.box_get_status_ten);
        twentyBoxStatus = v.findViewById(R.id.box_get_status_twenty);
        thirtyBoxStatus = v.findViewById(R.id.box_get_status_thirty);
        statusButton = v.findViewById(R.id.everyday_status_btn);
        tenBoxLayout = v.findViewById(R.id.box_ten_layout);
        twentyBoxLayout = v.findViewById(R.id.box_twenty_layout);
        thirtyBoxLayout = v.findViewById(R.id.box_thirty_layout);
        builder.setView(v);

        // Seven columns place the day entries in rows of seven.
        GridLayoutManager manager = new GridLayoutManager(weekRecyclerView.getContext(), 7);
        weekRecyclerView.setLayoutManager(manager);

        adapter = new DayAdapter(dataList);
        weekRecyclerView.setAdapter(adapter);

        statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // currentDayIsGain is null until loadData succeeds, so taps before then send
                // nothing. The type "1" marks a claim from the status button.
                if ("0".equals(currentDayIsGain)) {//可领取
                    requestGold(currentDayGainAmount, String.valueOf(continueLoginDays), "1");
                }
            }
        });

        tenBoxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tenBox != null) {
                    // Requires getGodCoinType to be exactly "0" and gainType "1", which is the
                    // same state loadData shows with the canget image. The ten, twenty and thirty
                    // boxes send types "2", "3" and "4".
                    if ("0".equals(tenBox.getGetGodCoinType()) && "1".equals(tenBox.getGainType())) {
                        requestGold(tenBox.getGoldCoin(), tenBox.getLoginDays(), "2");
                    }
                }
            }
        });

        twentyBoxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (twentyBox != null) {
                    if ("0".equals(twentyBox.getGetGodCoinType()) && "1".equals(twentyBox.getGainType())) {
                        requestGold(twentyBox.getGoldCoin(), twentyBox.getLoginDays(), "3");
                    }
                }
            }
        });

        thirtyBoxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (thirtyBox != null) {
                    if ("0".equals(thirtyBox.getGetGodCoinType()) && "1".equals(thirtyBox.getGainType())) {
                        requestGold(thirtyBox.getGoldCoin(), thirtyBox.getLoginDays(), "4");
                    }
                }
            }
        });

        return builder.create();
    }

    /**
     * Binds each day: its weekday label, its coin amount rounded to a whole number, and one of
     * three status images.
     */
    static class DayAdapter extends BaseRecyclerAdapter<EverydayItemBinding> {

        private ArrayList<EverydayLoginBean.DataBean> items = new ArrayList<>();

        public DayAdapter(ArrayList<EverydayLoginBean.DataBean> list) {
            super(R.layout.login_everyday_item);
            items = list;
        }

        @Override
        protected void onBindItem(BaseViewHolder<EverydayItemBinding> holder, int position) {
            EverydayLoginBean.DataBean bean = items.get(position);
            holder.binding.dayOfWeekText.setText(bean.getDayOfWeek());
            // An empty coin string becomes 0. Otherwise the value is parsed and rounded, so "12.6"
            // displays as 13.
            double gold = TextUtils.isEmpty(bean.getGoldCoin()) ? 0 : Double.valueOf(bean.getGoldCoin());
            holder.binding.goldText.setText(Math.round(gold) + "金豆");
            // getGodCoinType is checked first, so a day with both flags at "1" shows the hadget
            // image.
            if ("1".equals(bean.getGetGodCoinType())) {//已领取
                holder.binding.statusImage.setImageResource(R.drawable.icon_gold_hadget);
            } else if ("1".equals(bean.getGainType())) {//可领取
                holder.binding.statusImage.setImageResource(R.drawable.icon_gold_can);
            } else {
                holder.binding.statusImage.setImageResource(R.drawable.icon_gold_cannot);
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null or empty list.
            return items == null || items.isEmpty() ? 0 : items.size();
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

/*
 * Shows a full-screen sign-in dialog that lists each day's gold-coin reward and lets the user
 * claim today's coins. After the activity is created, loadSignInData fetches the week from the
 * API. It fills the list that the adapter shares by reference, marks today's row and stores the
 * response and the streak count. A tap on a claimable row goes through the adapter's callback to
 * gainCoin, which posts the claim. On success, gainCoin broadcasts a SignInSuccessEvent, dismisses
 * the dialog and may open ObtainCoinDialogFragment. The claiming flag links the two requests so
 * that only one claim is in flight at a time.
 */
package com.sylevo.cp365.customview;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ItemSignDayBinding;
import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.CrazyState;
import com.sylevo.cp365.caibodata.EverydayLoginBean;
import com.sylevo.cp365.event.SignInSuccessEvent;
import com.valrovo.corelib.util.decoration.LinearDividerDecoration;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.BaseViewHolder;
import com.valrovo.expert.util.DateUtils;

import java.util.ArrayList;

public class SignInDialogFragment extends DialogFragment {
    private RecyclerView recyclerView;
    private SignInDayAdapter adapter;
    private ImageView closeImage;

    private ApiService apiService;
    private String userName;

    /**
     * The adapter holds this same list instance, so loadSignInData refills it in place and then
     * calls notifyDataSetChanged instead of handing the adapter a new list.
     */
    private ArrayList<EverydayLoginBean.DataBean> dataList = new ArrayList<>();
    private EverydayLoginBean loginBean;

    /**
     * The server's streak value, parsed to an int (0 when the field is empty), and sent as the day
     * argument of the claim request.
     */
    private int continueLoginDays;

    /**
     * Set when a claim request starts and cleared in both the success and error consumers, so
     * repeated taps during a pending request send nothing.
     */
    private boolean claiming;
    /**
     * Holds the claim request's subscription so onDestroy can dispose it and no callback reaches a
     * destroyed fragment.
     */
    private io.reactivex.disposables.Disposable gainDisposable;

    public static SignInDialogFragment newInstance() {
        return new SignInDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CustomDialogStyle);
        apiService = CaiboApp.getInstance().getDataManager();
        // With no logged-in account the requests are sent with an empty user name.
        userName = CaiboApp.getInstance().isLoggedIn() ? CaiboApp.getInstance().getCurrentAccount().userName : "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.dialog_signin_layout, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        closeImage = (ImageView) view.findViewById(R.id.signin_x);

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

        LinearDividerDecoration decoration = new LinearDividerDecoration(getActivity(), 0);
        decoration.setColor(R.color.color_F2F2F2);
        recyclerView.addItemDecoration(decoration);

        // The clicked index is not used: the claim always sends today's amount from loginBean and
        // continueLoginDays, and only if data has loaded, today is still unclaimed ("0") and no
        // claim is pending.
        adapter = new SignInDayAdapter(dataList, index -> {
            if (!claiming && loginBean != null && "0".equals(loginBean.getCurrentDayIsGain())) {
                gainCoin(loginBean.getCurrentDayGainAmount(), String.valueOf(continueLoginDays), "1");
            }
        });
        recyclerView.setAdapter(adapter);
        closeImage.setOnClickListener(v -> dismiss());

        // The dialog window loses its decor padding and is stretched to match the parent in both
        // directions, so the layout fills the screen.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here, after onCreateView has built the adapter, because the response
        // handler calls setCheckedIndex and notifyDataSetChanged on it.
        loadSignInData();
    }

    @Override
    public void onDestroy() {
        if (gainDisposable != null) {
            gainDisposable.dispose();
        }
        super.onDestroy();
    }

    private void loadSignInData() {
        apiService.getGoldCoinInfoByUserName(userName)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<EverydayLoginBean>() {
                    @Override
                    public void accept(EverydayLoginBean everydayLoginBean) {
                        // Only a response with code "0000" replaces the data; any other response
                        // leaves the list and loginBean unchanged.
                        if (everydayLoginBean != null && "0000".equals(everydayLoginBean.getCode())){
                            loginBean = everydayLoginBean;
                            dataList.clear();
                            dataList.addAll(everydayLoginBean.getData());
                            for (int i = 0; i < dataList.size(); i++) {
                                // The server's current date ("yyyy-MM-dd") is converted to a full
                                // weekday name ("EEEE") and matched against each row's dayOfWeek.
                                // The first match becomes the checked index. If nothing matches,
                                // the adapter keeps its previous index (-1 at first).
                                if (dataList.get(i).getDayOfWeek().equals(DateUtils.convertDateFormat(everydayLoginBean.getCurrentDayOfWeek(), "yyyy-MM-dd", "EEEE"))){
                                    adapter.setCheckedIndex(i);
                                    break;
                                }
                            }
                            adapter.notifyDataSetChanged();

                            continueLoginDays = TextUtils.isEmpty(everydayLoginBean.getContinueLoginDays()) ? 0 : Integer.valueOf(everydayLoginBean.getContinueLoginDays());
                        }
                    }
                },new ErrorConsumer(getActivity()));
    }

    private void gainCoin(String amount, String day, String needShowObtainCoin) {
        // The flag is raised before subscribing so the window between the tap and the response is
        // also covered.
        claiming = true;
        gainDisposable = apiService.gainGoldByUserName(userName, amount, day, needShowObtainCoin)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<CrazyState>() {
                    @Override
                    public void accept(CrazyState crazyState) {
                        // The flag is cleared before the result code is checked, so a claim that
                        // the server rejects can be tried again.
                        claiming = false;
                        if (null != crazyState) {
                            if ("0000".equals(crazyState.getCode())) {
                                org.greenrobot.eventbus.EventBus.getDefault().post(new SignInSuccessEvent());
                                // Dismissal comes after the event is posted, and the follow-up
                                // dialog is shown only when the caller asked for it with "1", as
                                // the row click does.
                                dismiss();

                                if ("1".equals(needShowObtainCoin)) {
                                    ObtainCoinDialogFragment.newInstance(amount, day).show(getFragmentManager(), "obtainCoin");
                                }
                            } else {
                                // A non-success code leaves the dialog open and shows the server's
                                // message as a toast.
                                Toast.makeText(getActivity(), crazyState.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        claiming = false;
                    }
                });
    }

    /**
     * Renders one row per day with a label, a rounded coin amount and a claim button whose look
     * depends on the row's state flags and its position relative to today.
     */
    static class SignInDayAdapter extends BaseRecyclerAdapter<ItemSignDayBinding> {

        private ArrayList<EverydayLoginBean.DataBean> dataList;
        /**
         * -1 means today is not known, so no row counts as earlier than today.
         */
        private int checkedIndex = -1;
        private OnDayClickListener listener;

        public SignInDayAdapter(ArrayList<EverydayLoginBean.DataBean> dataList, OnDayClickListener listener) {
            super(R.layout.item_sign_day);
            this.dataList = dataList;
            this.listener = listener;
        }

        public void setCheckedIndex(int checkedIndex) {
            this.checkedIndex = checkedIndex;
        }

        @Override
        protected void onBindItem(BaseViewHolder<ItemSignDayBinding> holder, final int position) {
            final EverydayLoginBean.DataBean bean = dataList.get(position);
            holder.binding.dayOfWeekText.setText(bean.getDayOfWeek());
            // An empty coin value shows 0. Otherwise the value is parsed as a double and rounded,
            // so "12.5" shows as 13.
            final double amount = TextUtils.isEmpty(bean.getGoldCoin()) ? 0 : Double.valueOf(bean.getGoldCoin());
            holder.binding.goldCoinText.setText("" + Math.round(amount));

            // The branches are checked in order: already-claimed rows (getGodCoinType "1"), then
            // claimable rows (gainType "1"), then rows before today, then all later rows, which
            // get a transparent background and red text.
            if ("1".equals(bean.getGetGodCoinType())) {
                holder.binding.gainButton.setBackgroundResource(R.drawable.signin_btn_off);
                holder.binding.gainButton.setText("已领取");
                holder.binding.gainButton.setTextColor(Color.parseColor("#FFFFFF"));
            } else if ("1".equals(bean.getGainType())) {
                holder.binding.gainButton.setBackgroundResource(R.drawable.signin_btn_on);
                holder.binding.gainButton.setText("领取");
                holder.binding.gainButton.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (position < checkedIndex) {
                holder.binding.gainButton.setBackgroundResource(R.drawable.signin_btn_off);
                holder.binding.gainButton.setText("未领取");
                holder.binding.gainButton.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.binding.gainButton.setBackgroundResource(R.color.transparent);
                holder.binding.gainButton.setText("待领取    ");
                holder.binding.gainButton.setTextColor(Color.parseColor("#DA4849"));
            }
            holder.binding.gainButton.setOnClickListener(v -> {
                // A click fires only for a row whose getGodCoinType is exactly "0" and whose
                // gainType is "1", the same rows styled as claimable.
                if (null != listener && "0".equals(bean.getGetGodCoinType()) && "1".equals(bean.getGainType())) {
                    listener.onDayClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null or empty list yields zero rows.
            return null != dataList && !dataList.isEmpty() ? dataList.size() : 0;
        }

        interface OnDayClickListener {
            void onDayClick(int position);
        }
    }

}

/*
 * Shows eight football match statistics as rows of two counts with proportional bars, for the play
 * id and lottery class code passed through newInstance. Data is fetched only on pull-to-refresh:
 * the handler set in onViewCreated calls loadData. On a "0000" response, loadData replaces the
 * contents of detailList and notifies GuessDataAdapter, which reads the same list. Each statistic
 * arrives as one string that buildDetail splits at "_" into a left and a right value.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentFootballGameDataBinding;
import com.sylevo.caibo.databinding.ItemFootballgameGuessDataBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.BallDetailMatchData;
import com.sylevo.cp365.caibodata.FootballDetailsData;
import com.valrovo.corelib.util.AppUtil;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.BaseViewHolder;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class FootballGameDataFragment extends BaseFragment {
    FragmentFootballGameDataBinding binding;
    private GuessDataAdapter adapter;

    /**
     * These stay empty when there are no arguments; with arguments, getString returns null for a
     * missing key, and that null replaces the default.
     */
    private String playId = "";
    private String lotteryClassCode = "";
    /**
     * Shared by reference with adapter, which reads rows straight from it.
     */
    private ArrayList<FootballDetailsData> detailList = new ArrayList<FootballDetailsData>();

    public FootballGameDataFragment() {
        // Required empty public constructor
    }

    public static FootballGameDataFragment newInstance(String play_id, String lottery_class_code) {
        FootballGameDataFragment fragment = new FootballGameDataFragment();
        Bundle args = new Bundle();
        args.putString("play_id", play_id);
        args.putString("lottery_class_code", lottery_class_code);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Nothing is loaded here. The first request happens only when a pull-to-refresh calls
     * loadData.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            playId = getArguments().getString("play_id");
            lotteryClassCode = getArguments().getString("lottery_class_code");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_football_game_data, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext()));
        adapter = new GuessDataAdapter(detailList);
        binding.recyclerView.setAdapter(adapter);
        setupRefreshHeader(binding.ptrFrameLayout);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });
    }

    public void loadData() {
        // Shows a progress dialog; both the success and the error path dismiss it and stop the
        // pull-to-refresh header.
        showLoading(getString(R.string.str_please_wait));
        apiService.getBallDetailMatchData(playId, lotteryClassCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<BallDetailMatchData>() {
                    @Override
                    public void accept(BallDetailMatchData result) {
                        dismissLoading();
                        binding.ptrFrameLayout.refreshComplete();
                        // A different code or a missing zq block only ends the loading UI, keeps
                        // the previous rows and shows no message.
                        if (result != null && "0000".equals(result.getCode()) && result.getZq() != null) {
                            // The list is cleared right before it is refilled, so each refresh
                            // yields exactly eight rows instead of appending more.
                            detailList.clear();
                            addStatDetails(result.getZq());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        dismissLoading();
                        binding.ptrFrameLayout.refreshComplete();
                    }
                });
    }

    /**
     * The call order here is the row order on screen; each getter supplies one "left_right"
     * string.
     */
    private void addStatDetails(BallDetailMatchData.ZqBean zqBean) {
        detailList.add(buildDetail(zqBean.getShoot_count(), "射门次数"));
        detailList.add(buildDetail(zqBean.getShoot_target_count(), "射正次数"));
        detailList.add(buildDetail(zqBean.getCorner(), "角球"));
        detailList.add(buildDetail(zqBean.getFree_kick(), "任意球"));
        detailList.add(buildDetail(zqBean.getBreak_rules(), "犯规"));
        detailList.add(buildDetail(zqBean.getOffside(), "越位"));
        detailList.add(buildDetail(zqBean.getYellow_card(), "黄牌"));
        detailList.add(buildDetail(zqBean.getRed_card(), "红牌"));
    }

    private FootballDetailsData buildDetail(String data, String desp) {
        // Null or empty input becomes "0" on both sides and never reaches split.
        if (TextUtils.isEmpty(data)) {
            return new FootballDetailsData("0", desp, "0");
        }
        return new FootballDetailsData(extractLeft(data), desp, extractRight(data));
    }

    private String extractLeft(String data) {
        // Example: "12_7" gives "12" here and "7" from extractRight.
        String[] split = data.split("_");
        return split.length > 0 ? split[0] : "";
    }

    private String extractRight(String data) {
        String[] split = data.split("_");
        // Example: "3_" splits to ["3"] because trailing empty strings are dropped, and a lone "_"
        // splits to an empty array; hence both lengths are checked before indexing. "5" with no
        // underscore gives "5" on the left and "" on the right.
        return split.length > 1 ? split[1] : "";
    }


    /**
     * Holds the fragment's detailList by reference; the list assigned at the field is replaced in
     * the constructor.
     */
    static class GuessDataAdapter extends BaseRecyclerAdapter<ItemFootballgameGuessDataBinding> {
        private ArrayList<FootballDetailsData> details = new ArrayList<>();

        public GuessDataAdapter(ArrayList<FootballDetailsData> details) {
            super(R.layout.item_footballgame_guess_data);
            this.details = details;
        }

        @Override
        protected void onBindItem(BaseViewHolder<ItemFootballgameGuessDataBinding> holder, int position) {
            FootballDetailsData item = details.get(position);
            float left = item.getLeft();
            float right = item.getRight();
            holder.binding.descTv.setText(item.getDesc());
            // The counts are shown truncated to whole numbers.
            holder.binding.leftCountTv.setText(String.valueOf((int) left));
            holder.binding.rightCountTv.setText(String.valueOf((int) right));

            // the two bars share 70dp in proportion to their values
            ViewGroup.LayoutParams leftParams = holder.binding.leftBar.getLayoutParams();
            // Example: values 12 and 8 give 42dp and 28dp. Each side is rounded on its own, so 1
            // and 3 give 18 and 53, a total of 71. When both values are 0, the ratio is NaN and
            // Math.round returns 0, so both bars get zero width.
            int leftL = Math.round(left / (left + right) * 70.0F);
            leftParams.width = AppUtil.dpToPx(leftL);
            holder.binding.leftBar.setLayoutParams(leftParams);

            ViewGroup.LayoutParams rightParams = holder.binding.rightBar.getLayoutParams();
            int rightL = Math.round(right / (left + right) * 70.0F);
            rightParams.width = AppUtil.dpToPx(rightL);
            holder.binding.rightBar.setLayoutParams(rightParams);
        }

        @Override
        public int getItemCount() {
            // A null or empty list reports zero rows.
            return details == null || details.isEmpty() ? 0 : details.size();
        }
    }
}

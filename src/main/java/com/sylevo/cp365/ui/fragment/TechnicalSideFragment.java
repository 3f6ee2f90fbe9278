/*
 * Shows goal statistics for one event. A header compares home and guest average goals scored and
 * conceded with numbers and bars, and a list has one row per goal total. Loading is lazy: lazyLoad
 * fetches only once the fragment is visible and the layout has been inflated, using the eventId
 * read in onCreate. initRecycler creates the goalsTotal list that the adapter shares, and loadData
 * fills the header and that list. It switches either part to its empty text when the response
 * lacks that data.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.vertical.util.MathUtils;
import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.TechnicalSideData;
import com.valrovo.corelib.util.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class TechnicalSideFragment extends LazyLoadFragment {

    /**
     * Home bars are ImageViews sized by width; guest bars are ProgressBars driven by their
     * progress value.
     */
    @BindView(R.id.pb_home_win)
    ImageView mPbHomeWin;
    @BindView(R.id.pb_guest_win)
    ProgressBar mPbGuestWin;
    @BindView(R.id.tv_home_win_num)
    TextView mTvHomeWinNum;
    @BindView(R.id.tv_guest_win_num)
    TextView mTvGuestWinNum;
    @BindView(R.id.pb_home_lose)
    ImageView mPbHomeLose;
    @BindView(R.id.pb_guest_lose)
    ProgressBar mPbGuestLose;
    @BindView(R.id.tv_home_lose_num)
    TextView mTvHomeLoseNum;
    @BindView(R.id.tv_guest_lose_num)
    TextView mTvGuestLoseNum;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.data_layout)
    LinearLayout dataLayout;
    @BindView(R.id.empty)
    TextView empty;
    @BindView(R.id.head_empty)
    TextView headEmpty;
    @BindView(R.id.head_data_layout)
    LinearLayout headDataLayout;
    /**
     * Created in initRecycler and shared with the adapter; loadData replaces its contents in
     * place.
     */
    private List<TechnicalSideData.DataBean.GoalsTotalBean> goalsTotal;
    private GoalsAdapter adapter;
    private String eventId;
    /**
     * Set once the layout is inflated; together with isFragmentVisible it gates lazyLoad.
     */
    private boolean isViewReady;

    public static TechnicalSideFragment newInstance(String eventId) {
        Bundle args = new Bundle();
        args.putString("eventid", eventId);
        TechnicalSideFragment fragment = new TechnicalSideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An empty value or exactly "0" shows "-" in a light color; any other string, such as "0.0",
     * is shown as-is in dark text.
     */
    private void setHomeStat(TextView textView, String goalString) {
        if (TextUtils.isEmpty(goalString) || goalString.equals("0")) {
            textView.setTextColor(getResources().getColor(R.color.color_EBEEF3));
            textView.setText("-");
        } else {
            textView.setText(goalString);
            textView.setTextColor(getResources().getColor(R.color.color_333333));
        }
    }

    /**
     * Applies the same rule and colors as setHomeStat, to the guest columns.
     */
    private void setGuestStat(TextView textView, String goalString) {
        if (TextUtils.isEmpty(goalString) || goalString.equals("0")) {
            textView.setTextColor(getResources().getColor(R.color.color_EBEEF3));
            textView.setText("-");
        } else {
            textView.setText(goalString);
            textView.setTextColor(getResources().getColor(R.color.color_333333));
        }
    }

    private void readArguments() {
        eventId = getArguments().getString("eventid");
    }

    /**
     * Builds a fresh list and adapter each time the view is created.
     */
    private void initRecycler() {
        goalsTotal = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        adapter = new GoalsAdapter(goalsTotal);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The loading view is hidden on both success and error. bindToLifecycle ties the request to
     * the fragment's lifecycle.
     */
    private void loadData() {
        showLoadingView();
        apiService.getTechnicalSide(eventId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<TechnicalSideData>() {
                    @Override
                    public void accept(TechnicalSideData technicalSideData) throws Exception {
                        hideLoadingView();
                        // A response that is null or has a code other than "0000" leaves the
                        // header and list as they were, with no empty state shown.
                        if (technicalSideData != null && technicalSideData.getCode().equals("0000")) {
                            if (technicalSideData.getData() != null && technicalSideData.getData().getGoalsLoseSum() != null) {
                                setHomeStat(mTvHomeWinNum, technicalSideData.getData().getGoalsLoseSum().getHostAverageGoal());
                                setHomeStat(mTvHomeLoseNum, technicalSideData.getData().getGoalsLoseSum().getHostAverageloseGoal());
                                setGuestStat(mTvGuestWinNum, technicalSideData.getData().getGoalsLoseSum().getGuestAverageGoal());
                                setGuestStat(mTvGuestLoseNum, technicalSideData.getData().getGoalsLoseSum().getGuestAverageloseGoal());
                                ViewGroup.LayoutParams layoutParams = mPbHomeWin.getLayoutParams();
                                // The ratio string becomes a width in dp, with 0 on a parse
                                // failure. For example, "45" gives 45dp, converted to pixels.
                                layoutParams.width = AppUtil.dp2px(MathUtils.parseInt(technicalSideData.getData().getGoalsLoseSum().getHostAverageGoalRatio(), 0));
                                mPbHomeWin.setLayoutParams(layoutParams);
                                // The guest side uses the same kind of ratio as the bar's progress
                                // rather than as a width.
                                mPbGuestWin.setProgress(MathUtils.parseInt(technicalSideData.getData().getGoalsLoseSum().getGuestAverageGoalRatio(), 0));
                                ViewGroup.LayoutParams loseLayoutParams = mPbHomeLose.getLayoutParams();
                                loseLayoutParams.width = AppUtil.dp2px(MathUtils.parseInt(technicalSideData.getData().getGoalsLoseSum().getHostAverageloseGoalRatio(), 0));
                                mPbHomeLose.setLayoutParams(loseLayoutParams);
                                mPbGuestLose.setProgress(MathUtils.parseInt(technicalSideData.getData().getGoalsLoseSum().getGuestAverageloseGoalRatio(), 0));
                            } else {
                                // With no summary data the whole header is swapped for its empty
                                // text.
                                headDataLayout.setVisibility(View.GONE);
                                headEmpty.setVisibility(View.VISIBLE);
                            }

                            // The list is replaced, not appended, so a repeated load does not
                            // duplicate rows.
                            if (technicalSideData.getData() != null && technicalSideData.getData().getGoalsTotal() != null && technicalSideData.getData().getGoalsTotal().size() > 0) {
                                goalsTotal.clear();
                                goalsTotal.addAll(technicalSideData.getData().getGoalsTotal());
                                adapter.notifyDataSetChanged();
                            } else {
                                // A null or empty goal list hides the list area and shows the
                                // empty text.
                                dataLayout.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingView();
                    }
                });
    }

    @Override
    protected void lazyLoad() {
        // Either flag being false makes this call a no-op.
        if (isFragmentVisible && isViewReady) {
            loadData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_technical_side, container, false);
        // Set here so a lazyLoad triggered before the layout exists does nothing.
        isViewReady = true;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecycler();
    }

    /**
     * Binds one row per goal-total entry from the list shared with the fragment.
     */
    class GoalsAdapter extends RecyclerView.Adapter {

        private List<TechnicalSideData.DataBean.GoalsTotalBean> goals;

        public GoalsAdapter(List<TechnicalSideData.DataBean.GoalsTotalBean> goals) {
            this.goals = goals;
        }

        @Override
        public int getItemCount() {
            return goals.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GoalViewHolder vh = (GoalViewHolder) holder;
            bindHolder(vh, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        public GoalViewHolder inflateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_technical_side, parent, false);
            return new GoalViewHolder(view);
        }

        public void bindHolder(GoalViewHolder holder, int position) {
            TechnicalSideData.DataBean.GoalsTotalBean goalsTotalBean = goals.get(position);
            // The goal value is shown with a fixed suffix appended.
            holder.goalText.setText(goalsTotalBean.getGoal() + "球");
            // Uses the same empty-or-"0" rule as the header, but with color_CCC instead of
            // color_EBEEF3.
            if (TextUtils.isEmpty(goalsTotalBean.getHostSum()) || goalsTotalBean.getHostSum().equals("0")) {
                holder.homeNum.setTextColor(getResources().getColor(R.color.color_CCC));
                holder.homeNum.setText("-");
            } else {
                holder.homeNum.setText(goalsTotalBean.getHostSum());
                holder.homeNum.setTextColor(getResources().getColor(R.color.color_333333));
            }
            if (TextUtils.isEmpty(goalsTotalBean.getGuestSum()) || goalsTotalBean.getGuestSum().equals("0")) {
                holder.guestNum.setTextColor(getResources().getColor(R.color.color_CCC));
                holder.guestNum.setText("-");
            } else {
                holder.guestNum.setText(goalsTotalBean.getGuestSum());
                holder.guestNum.setTextColor(getResources().getColor(R.color.color_333333));
            }
            // The guest bar takes the parsed integer as progress, with 0 when parsing fails.
            holder.guestBar.setProgress(MathUtils.parseInt(goalsTotalBean.getGuestGoal(), 0));
            ViewGroup.LayoutParams layoutParams = holder.homeBar.getLayoutParams();
            // Logs the raw host value, the scaled dp value and the resulting pixel width, each
            // tagged with the row position.
            Log.i("11113 "+position, goalsTotalBean.getHostGoal()+" ");
            Log.i("11114 "+position, MathUtils.parseDouble(goalsTotalBean.getHostGoal(), 0.0)/100.0*110.0+" ");
            // Scales the host value so that 100 maps to 110dp. For example, "50" gives 55dp, and
            // "33" gives 36.3, truncated to 36dp.
            layoutParams.width = AppUtil.dp2px((int) (MathUtils.parseDouble(goalsTotalBean.getHostGoal(), 0.0) / 100.0 * 110.0));
            Log.i("11115 "+position, layoutParams.width+" ");
            holder.homeBar.setLayoutParams(layoutParams);

        }

        /**
         * Looks up the row's views once per holder so binding does no lookups.
         */
        class GoalViewHolder extends RecyclerView.ViewHolder {

            private TextView goalText, homeNum, guestNum;
            private ImageView homeBar;
            private ProgressBar guestBar;

            public GoalViewHolder(View itemView) {
                super(itemView);
                goalText = (TextView) itemView.findViewById(R.id.tv_mid);
                homeBar = (ImageView) itemView.findViewById(R.id.pb_home_ball);
                guestBar = (ProgressBar) itemView.findViewById(R.id.pb_guest_ball);
                homeNum = (TextView) itemView.findViewById(R.id.tv_home_ball_num);
                guestNum = (TextView) itemView.findViewById(R.id.tv_guest_ball_num);
            }
        }

    }
}

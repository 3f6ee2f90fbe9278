/*
 * Shows live statistics for one football match by polling two requests and writing the results
 * into bound views and a list. onResume starts a 10-second interval that posts message 1 to
 * messageHandler, and onStop disposes it. Each tick calls loadMatchDetails, and also calls
 * loadCaseStats when eventId is non-empty. loadMatchDetails clears statsList and refills it
 * through bindStats from "home_away" strings; because LiveCountAdapter holds that same list
 * object, notifyDataSetChanged redraws the rows. loadCaseStats sends lastCaseTime with each
 * request, replaces it from the newest case entry, and keeps attack counts in fields across
 * responses.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vertical.util.MathUtils;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentMatchDetailsLiveCountBinding;
import com.sylevo.caibo.databinding.ItemMatchLiveCountBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.BallDetailMatchData;
import com.sylevo.cp365.caibodata.FootballDetailsData;
import com.sylevo.cp365.caibodata.TcmFindEventCaseStatsData;
import com.valrovo.corelib.util.AppUtil;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.BaseViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Two-sided comparisons use a progress bar where 50 is the neutral midpoint, used whenever both
 * sides are equal, zero or absent; text fields show "-" in a muted colour when a value parses to 0
 * or is missing.
 */
public class MatchDetailsLiveCountFragment extends BaseFragment {
    FragmentMatchDetailsLiveCountBinding binding;
    private String playId = "";
    private String lotteryClassCode = "";
    private MatchDetailsLiveCountFragment.LiveCountAdapter adapter;
    private ArrayList<FootballDetailsData> statsList = new ArrayList<>();
    private String eventId = "";
    /**
     * The four attack counters persist between polls, so a response that lacks stats "90000" or
     * "90007" leaves the earlier values in the combined attack totals.
     */
    private int homeAttacks;
    private int awayAttacks;
    private int homeDangerAttacks;
    private int awayDangerAttacks;
    /**
     * Holds the running interval so a later startPolling or onStop can dispose it; null until the
     * first onResume.
     */
    private Disposable refreshTimer; // 请求数据
    /**
     * Starts empty, so the first loadCaseStats request sends an empty time; afterwards it holds
     * the caseTime of the last entry in the most recent non-empty case list and is sent on the
     * next request.
     */
    private String lastCaseTime = "";

    /**
     * matchTime is accepted but not put into the arguments; the three keys written here must match
     * the ones read back in onCreate.
     */
    public static MatchDetailsLiveCountFragment newInstance(String playId,
                                                            String lotteryClassCode, String eventId, String matchTime) {
        MatchDetailsLiveCountFragment fragment = new MatchDetailsLiveCountFragment();
        Bundle args = new Bundle();
        args.putString("play_id", playId);
        args.putString("lottery_class_code", lotteryClassCode);
        args.putString("event_id", eventId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on the looper of the thread that creates the fragment; the polling interval already
     * delivers on the main thread and then posts here, so both loads start from this callback.
     */
    private Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1://轮询数据
                    // With no eventId the case-stats request is skipped and its three bars are
                    // reset to the neutral 50, but match details are still loaded below.
                    if( TextUtils.isEmpty(eventId)){
                        //设置无数据
                        binding.stat90008Progress.setProgress(50);
                        binding.stat90009Progress.setProgress(50);
                        binding.attacksProgress.setProgress(50);
                    }else{
                        loadCaseStats();
                    }
                    loadMatchDetails();
                    break;
            }
            // Returning false only tells Handler the message was not consumed by this callback;
            // there is no other handling for what == 1.
            return false;
        }
    });


    /**
     * Takes the text before the first underscore, e.g. "3_5" gives "3"; a string with no
     * underscore is returned whole, and "" splits to [""] so it gives "".
     */
    public static String firstPart(String v){
        String[] vArray = v.split("_");
        return vArray.length > 0 ? vArray[0]:"";
    }

    /**
     * Must be called with statsList already cleared, because the eight rows are appended rather
     * than replaced; missing values become "0" rows via createStat.
     */
    private void bindStats(BallDetailMatchData.ZqBean zqBean) {

        statsList.add(createStat(zqBean.getBcjq(), "半场角球 "));
        statsList.add(createStat(zqBean.getCqcs(), "传球"));
        statsList.add(createStat(zqBean.getBreak_rules(), "犯规"));
        statsList.add(createStat(zqBean.getOffside(), "越位次数"));
        statsList.add(createStat(zqBean.getJwq(), "界外球"));
        statsList.add(createStat(zqBean.getFree_kick(), "任意球"));
        statsList.add(createStat(zqBean.getSmbd(), "射门被挡"));
        statsList.add(createStat(zqBean.getHrcs(), "换人次数"));

        // Possession values carry a percent sign, so "60%_40%" becomes home "60" and away "40";
        // progress = 40 * 100 / (60 + 40) = 40, so this bar measures the away share.
        if (!TextUtils.isEmpty(zqBean.getKql())) {
            String home = firstPart(zqBean.getKql()).replace("%", "");
            String away = secondPart(zqBean.getKql()).replace("%", "");
            int progress = 50;
            // The sum check avoids dividing by zero, and equal values such as "50%_50%" skip the
            // division and keep 50.
            if (!home.equals(away) && MathUtils.parseInt(home, 0) + MathUtils.parseInt(away, 0) != 0) {//equal时默认50
                progress = MathUtils.parseInt(away, 0) * 100 / (MathUtils.parseInt(home, 0) + MathUtils.parseInt(away, 0));
            }
            binding.kqlProgress.setProgress(progress);
            binding.kqlHomeText.setText(MathUtils.parseInt(home, 0)==0 ? "-" : home);
            binding.kqlAwayText.setText(MathUtils.parseInt(away, 0)==0 ? "-" : away);
        } else {
            binding.kqlProgress.setProgress(50);
            binding.kqlHomeText.setText("-");
            binding.kqlAwayText.setText("-");
        }
        // The colour is chosen from the text just set, so it must run after both the parsed-value
        // and the empty-value branches.
        binding.kqlHomeText.setTextColor("-".equals(binding.kqlHomeText.getText()) ? Color.parseColor("#999999") : Color.parseColor("#484848"));
        binding.kqlAwayText.setTextColor("-".equals(binding.kqlAwayText.getText()) ? Color.parseColor("#999999") : Color.parseColor("#484848"));

        // Unlike possession, shots measure the home share: "6_4" gives 6 * 100 / 10 = 60.
        if (!TextUtils.isEmpty(zqBean.getShoot_count())) {
            String home = firstPart(zqBean.getShoot_count());
            String away = secondPart(zqBean.getShoot_count());
            int progress = 50;
            if (!home.equals(away) && MathUtils.parseInt(home, 0) + MathUtils.parseInt(away, 0) != 0) {//equal时默认50
                progress = MathUtils.parseInt(home, 0) * 100 / (MathUtils.parseInt(home, 0) + MathUtils.parseInt(away, 0));
            }
            binding.shootProgress.setProgress(progress);
            binding.shootHomeText.setText(MathUtils.parseInt(home, 0)==0 ? "-" : home);
            binding.shootAwayText.setText(MathUtils.parseInt(away, 0)==0 ? "-" : away);
        } else {
            binding.shootProgress.setProgress(50);
            binding.shootHomeText.setText("-");
            binding.shootAwayText.setText("-");
        }
        binding.shootHomeText.setTextColor("-".equals(binding.shootHomeText.getText()) ? Color.parseColor("#999999") : Color.parseColor("#484848"));
        binding.shootAwayText.setTextColor("-".equals(binding.shootAwayText.getText()) ? Color.parseColor("#999999") : Color.parseColor("#484848"));

        // Corners and both card types have no bar, only the two text fields with "-" for zero or
        // missing.
        if (!TextUtils.isEmpty(zqBean.getCorner())) {
            String home = firstPart(zqBean.getCorner());
            String away = secondPart(zqBean.getCorner());
            binding.cornerHomeText.setText(MathUtils.parseInt(home, 0)==0 ? "-" : home);
            binding.cornerAwayText.setText(MathUtils.parseInt(away, 0)==0 ? "-" : away);
        } else {
            binding.cornerHomeText.setText("-");
            binding.cornerAwayText.setText("-");
        }
        binding.cornerHomeText.setTextColor("-".equals(binding.cornerHomeText.getText()) ? Color.parseColor("#999999") : Color.parseColor("#484848"));
        binding.cornerAwayText.setTextColor("-".equals(binding.cornerAwayText.getText()) ? Color.parseColor("#999999") : Color.parseColor("#484848"));

        if (!TextUtils.isEmpty(zqBean.getRed_card())) {
            String home = firstPart(zqBean.getRed_card());
            String away = secondPart(zqBean.getRed_card());
            binding.redCardHomeText.setText(MathUtils.parseInt(home, 0)==0 ? "-" : home);
            binding.redCardAwayText.setText(MathUtils.parseInt(away, 0)==0 ? "-" : away);
        } else {
            binding.redCardHomeText.setText("-");
            binding.redCardAwayText.setText("-");
        }
        binding.redCardHomeText.setTextColor("-".equals(binding.redCardHomeText.getText()) ? Color.parseColor("#999999") : Color.parseColor("#484848"));
        binding.redCardAwayText.setTextColor("-".equals(binding.redCardAwayText.getText()) ? Color.parseColor("#999999") : Color.parseColor("#484848"));

        if (!TextUtils.isEmpty(zqBean.getYellow_card())) {
            String home = firstPart(zqBean.getYellow_card());
            String away = secondPart(zqBean.getYellow_card());
            binding.yellowCardHomeText.setText(MathUtils.parseInt(home, 0)==0 ? "-" : home);
            binding.yellowCardAwayText.setText(MathUtils.parseInt(away, 0)==0 ? "-" : away);
        } else {
            binding.yellowCardHomeText.setText("-");
            binding.yellowCardAwayText.setText("-");
        }
        binding.yellowCardHomeText.setTextColor("-".equals(binding.yellowCardHomeText.getText()) ? Color.parseColor("#999999") : Color.parseColor("#484848"));
        binding.yellowCardAwayText.setTextColor("-".equals(binding.yellowCardAwayText.getText()) ? Color.parseColor("#999999") : Color.parseColor("#484848"));

    }

    /**
     * An empty or null value yields a row of "0" and "0", which the adapter later shows as "-" on
     * both sides.
     */
    public static FootballDetailsData createStat(String v, String des) {
        if (TextUtils.isEmpty(v)) {
            return new FootballDetailsData("0", des, "0");
        }
        return new FootballDetailsData(firstPart(v), des, secondPart(v));
    }

    /**
     * Returns the text after the first underscore and before any second one; "3" or "" has no
     * second part and gives "".
     */
    public static String secondPart(String v) {
        String[] vArray = v.split("_");
        return vArray.length > 1 ? vArray[1]:"";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing arguments leave the "" defaults; a missing key inside a present Bundle gives
        // null, which the TextUtils.isEmpty check on eventId still treats as empty.
        if (getArguments() != null) {
            playId = getArguments().getString("play_id");
            lotteryClassCode = getArguments().getString("lottery_class_code");
            eventId = getArguments().getString("event_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_match_details_live_count, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Not focusable so the list does not take focus when the surrounding layout is shown.
        binding.statsRecyclerView.setFocusable(false);
        binding.statsRecyclerView.setLayoutManager(new LinearLayoutManager(binding.statsRecyclerView.getContext()));
        // The adapter is given statsList itself, not a copy, so later clear and add calls on the
        // field are what the list displays.
        adapter = new MatchDetailsLiveCountFragment.LiveCountAdapter(statsList);
        binding.statsRecyclerView.setAdapter(adapter);
    }

    //获取比赛数据统计
    public void loadCaseStats() {
        // compose(bindToLifecycle()) ties the request to the fragment lifecycle so a response
        // arriving after teardown is not delivered to the views.
        apiService.findEventCaseStats(eventId, lastCaseTime).subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TcmFindEventCaseStatsData>() {
                    @Override
                    public void accept(TcmFindEventCaseStatsData data) {
                        if (data != null) {
                            if ("0000".equals(data.getCode())) {
                                    // Only the last case entry matters; its caseTime becomes the
                                    // value sent with the next poll.
                                    if(data.getData().getCaseX().size()>0){
                                        lastCaseTime = data.getData().getCaseX().get(data.getData().getCaseX().size()-1).getCaseTime();
                                    }
                                if(data.getData().getStats().size()>0){
                                    for (int i = 0; i < data.getData().getStats().size(); i++) {
                                        String homeValue = data.getData().getStats().get(i).getHomeTeamValue();
                                        String awayValue = data.getData().getStats().get(i).getAwayTeamValue();
                                        String statsId =  data.getData().getStats().get(i).getStatsId();
                                        // Stats "90008" and "90009" each drive their own text pair
                                        // and bar; the bar holds the away share, e.g. home "2",
                                        // away "6" gives 6 * 100 / 8 = 75.
                                        if(statsId.equals("90008")){
                                            binding.stat90008HomeText.setText(homeValue);
                                            binding.stat90008AwayText.setText(awayValue);

                                            binding.stat90008HomeText.setTextColor(Color.parseColor("#484848"));
                                            binding.stat90008AwayText.setTextColor(Color.parseColor("#484848"));
                                            // Only the exact string "0" on both sides selects the
                                            // neutral 50; any other pair goes to the division.
                                            if(homeValue.equals("0")&&awayValue.equals("0")){
                                                binding.stat90008Progress.setProgress(50);
                                            }else{
                                                int progress = MathUtils.parseInt(awayValue, 0) * 100 / (MathUtils.parseInt(homeValue, 0) + MathUtils.parseInt(awayValue, 0));
                                                binding.stat90008Progress.setProgress(progress);
                                            }
                                        }
                                        else if(statsId.equals("90009")){
                                            binding.stat90009HomeText.setText(homeValue);
                                            binding.stat90009AwayText.setText(awayValue);

                                            binding.stat90009HomeText.setTextColor(Color.parseColor("#484848"));
                                            binding.stat90009AwayText.setTextColor(Color.parseColor("#484848"));

                                            if(homeValue.equals("0")&&awayValue.equals("0")){
                                                binding.stat90009Progress.setProgress(50);
                                            }else{
                                                int progress = MathUtils.parseInt(awayValue, 0) * 100 / (MathUtils.parseInt(homeValue, 0) + MathUtils.parseInt(awayValue, 0));
                                                binding.stat90009Progress.setProgress(progress);
                                            }
                                        }
                                        else if(statsId.equals("90007")){
                                            // Stats "90007" and "90000" are not shown directly;
                                            // they are stored and summed per side into the
                                            // combined attacks bar below.
                                            homeDangerAttacks = MathUtils.parseInt(data.getData().getStats().get(i).getHomeTeamValue(), 0);
                                            awayDangerAttacks = MathUtils.parseInt(data.getData().getStats().get(i).getAwayTeamValue(), 0);
                                        }
                                        else if(statsId.equals("90000")){
                                            homeAttacks = MathUtils.parseInt(data.getData().getStats().get(i).getHomeTeamValue(), 0);
                                            awayAttacks = MathUtils.parseInt(data.getData().getStats().get(i).getAwayTeamValue(), 0);
                                        }

                                        // The attacks bar and texts are recomputed on every loop
                                        // pass, so the final values reflect all stats seen so far
                                        // plus counts kept from earlier polls. The bar is the home
                                        // share: home 30 + 10 and away 20 + 0 gives 40 * 100 / 60
                                        // = 66.
                                        if((homeDangerAttacks + homeAttacks) ==0 && (awayDangerAttacks + awayAttacks) ==0 ){
                                            binding.attacksProgress.setProgress(50);
                                        }else{
                                            int progress = (homeDangerAttacks + homeAttacks) * 100 / (homeDangerAttacks + homeAttacks + awayDangerAttacks + awayAttacks );
                                            binding.attacksProgress.setProgress(progress);
                                        }

                                        binding.attacksHomeText.setText(String.valueOf(homeDangerAttacks + homeAttacks));
                                        binding.attacksAwayText.setText(String.valueOf(awayDangerAttacks + awayAttacks));

                                        binding.attacksHomeText.setTextColor(Color.parseColor("#484848"));
                                        binding.attacksAwayText.setTextColor(Color.parseColor("#484848"));
                                    }
                                }else{
                                    //设置无数据
                                    binding.stat90008Progress.setProgress(50);
                                    binding.stat90009Progress.setProgress(50);
                                    binding.attacksProgress.setProgress(50);
                                }
                            } else {
                                // A non-"0000" code shows the server message as a toast; the views
                                // are left unchanged.
                                showToast(data.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    public void startPolling() {
        // Disposing first keeps repeated onResume calls from stacking several intervals that would
        // each trigger a load.
        if (refreshTimer != null) refreshTimer.dispose();//先取消轮询
        // The initial delay of 0 makes the first load happen immediately on resume, then every 10
        // seconds.
        refreshTimer = Observable.interval(0L, 10L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        messageHandler.sendEmptyMessage(1);
                    }

                });
    }

    /**
     * Only a response with code "0000" and a non-null zq section replaces the list; failures leave
     * the previous rows visible.
     */
    public void loadMatchDetails() {
        apiService.getBallDetailMatch(playId, lotteryClassCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<BallDetailMatchData>() {
                    @Override
                    public void accept(BallDetailMatchData data) {
                        if (data != null && "0000".equals(data.getCode()) && data.getZq() != null) {
                            // Clearing before bindStats keeps the list at the eight rows it adds
                            // instead of growing on every poll.
                            statsList.clear();
                            bindStats(data.getZq());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Polling stops when the fragment is no longer visible and is restarted by onResume.
        if(refreshTimer!= null){
            refreshTimer.dispose();//不需要轮询
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        startPolling();
    }

    /**
     * Shares its backing list with the fragment; the constructor replaces the initial empty list
     * with the caller's list.
     */
    static class LiveCountAdapter extends BaseRecyclerAdapter<ItemMatchLiveCountBinding> {
        private ArrayList<FootballDetailsData> items = new ArrayList();

        public LiveCountAdapter(ArrayList<FootballDetailsData> _items) {
            super(R.layout.item_match_live_count);
            items = _items;
        }

        @Override
        protected void onBindItem(BaseViewHolder<ItemMatchLiveCountBinding> holder, int position) {
            FootballDetailsData item = items.get(position);
            // A value of 0 is shown as "-"; non-zero values are truncated to whole numbers for
            // display.
            float left = item.getLeft();
            float right = item.getRight();

            holder.binding.descText.setText(item.getDesc());
            holder.binding.leftText.setText(0.0f == left ? "-" : String.valueOf((int) left));
            holder.binding.rightText.setText(0.0f == right ? "-" : String.valueOf((int) right));

            ViewGroup.LayoutParams lp = holder.binding.leftBar.getLayoutParams();
            // The left bar width is the left share of 110 dp: left 3, right 1 gives round(0.75 *
            // 110) = 83 dp.
            lp.width = AppUtil.dpToPx(Math.round(left / (left + right) * 110));
            holder.binding.leftBar.setLayoutParams(lp);

            // The progress is the right share in percent: left 3, right 1 gives round(100 / 4) =
            // 25.
            holder.binding.ratioProgress.setProgress(Math.round(right * 100 / (left + right)));

            holder.binding.leftText.setTextColor("-".equals(holder.binding.leftText.getText()) ? Color.parseColor("#999999") : Color.parseColor("#484848"));
            holder.binding.rightText.setTextColor("-".equals(holder.binding.rightText.getText()) ? Color.parseColor("#999999") : Color.parseColor("#484848"));
        }

        @Override
        public int getItemCount() {
            // A null or empty list reports no rows.
            return items == null || items.isEmpty() ? 0 : items.size();
        }
    }
}

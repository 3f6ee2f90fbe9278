/*
 * Shows live statistics and the score for one match, or a preview of both teams before the start
 * time. All setup values come from the argument Bundle built by newInstance; onActivityCreated
 * reads them and fills the binding inflated in onCreateView. Once the start time has passed,
 * onResume schedules two Timers whose tasks post messages to handler: what 1 reloads the stats
 * every 10 seconds and what 2 reloads the score every two minutes, both on the handler's thread.
 * Each stats response moves timeMillis to the last case time, so the next poll sends that value.
 * onDestroy cancels the tasks and the timers.
 */
package com.sylevo.cp365.ui.fragment;

import android.animation.ObjectAnimator;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentStatisticsLiveBinding;
import com.sylevo.cp365.caibodata.TcmFindEventCaseStatsData;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.image.ImageLoader;
import com.valrovo.corelib.util.DateUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

//赛事统计信息fragment
public class LiveStatisticsFragment extends BaseFragment {
    /**
     * Set in onCreateView; every method that touches views relies on it, so none of them may run
     * before the view is created.
     */
    FragmentStatisticsLiveBinding binding;

    /**
     * timeMillis starts as the argument value and is overwritten by each successful stats
     * response; the timer-driven reload reads this field, not the argument.
     */
    private String eventId, timeMillis;
    private boolean isAdvance;

    //刷新状态task和Timer
    Timer refreshTimer = new Timer();
    /**
     * This first task is never scheduled here: onResume cancels it and schedules a fresh one,
     * since a TimerTask can be scheduled only once.
     */
    TimerTask refreshTask = new TimerTask() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    };
    /**
     * Created on the first onResume after the start time, unlike refreshTimer, which exists from
     * construction.
     */
    private Timer scoreTimer;
    private TimerTask scoreTask;


    /**
     * These defaults are replaced in onActivityCreated by the argument values, which are null for
     * any key the Bundle lacks.
     */
    private String homeName = "", guestName = "";
    private String homeLogo = "", guestLogo = "";
    private String leagueInfo = "";
    private String matchStartTime = "";
    private String source = "";

    /**
     * Packs every value into the argument Bundle under the keys that onActivityCreated reads back,
     * so they survive the fragment being recreated; a key renamed here must be renamed there too.
     */
    public static LiveStatisticsFragment newInstance(String eventId, String timeMillis, boolean isAdvance,
                                                     String homename, String homeIcon,
                                                     String guestname, String guestIcon, String match,
                                                     String date, boolean showtitle, String source) {
        LiveStatisticsFragment fragment = new LiveStatisticsFragment();
        Bundle arguments = new Bundle();
        arguments.putString("eventId", eventId);
        arguments.putString("timeMillis", timeMillis);
        arguments.putString("homeName", homename);
        arguments.putString("guestName", guestname);
        arguments.putString("homeLogo", homeIcon);
        arguments.putString("guestLogo", guestIcon);
        arguments.putString("leagueInfo", match);
        arguments.putString("matchStartTime", date);
        arguments.putBoolean("isAdvance", isAdvance);
        arguments.putBoolean("showtitle", showtitle);
        arguments.putString("source", source);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Parses starttime with the pattern yyyy-MM-dd HH:mm:ss in the default time zone and returns
     * true only when the current time is strictly later; a string that fails to parse counts as
     * not started.
     */
    private boolean hasStarted(String starttime) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date start = sf.parse(starttime);
            long now = System.currentTimeMillis();
            if (now - start.getTime() > 0) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Timer tasks run on the Timer's own thread, which must not touch views, so they only post
     * messages; this Handler, tied to the Looper of the thread that creates the fragment, runs the
     * matching load there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Reads the field, so each poll sends the case time saved from the previous
                // response.
                loadCaseStats(LiveStatisticsFragment.this.timeMillis);
            } else if (msg.what == 2) {
                loadCompetitionScore();
            }
            super.handleMessage(msg);
        }
    };

    //更新跟主客队有关的数据
    private void loadCaseStats(String timeMillis) {
        // Requests the stats for eventId starting from the given time on an IO thread, and applies
        // the response on the main thread.
        apiService.getEventCaseStats(eventId, timeMillis).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<TcmFindEventCaseStatsData>() {
                    // totals of stats 90007 and 90000, reset for each request
                    private int awayStat90000;
                    private int homeStat90000;
                    private int awayStat90007;
                    private int homeStat90007;

                    @Override
                    public void accept(TcmFindEventCaseStatsData tcmFindEventCaseStatsData) {
                        // Only code "0000" is applied; for any other code the response message is
                        // shown as a toast when it is not empty.
                        if (tcmFindEventCaseStatsData != null && tcmFindEventCaseStatsData.getCode().equals("0000")) {
                            if (tcmFindEventCaseStatsData.getData().getCaseX().size() > 0) {
                                // Keeps the time of the last case in the list for the next
                                // request; an empty case list leaves timeMillis unchanged.
                                LiveStatisticsFragment.this.timeMillis = tcmFindEventCaseStatsData.getData().getCaseX().get(tcmFindEventCaseStatsData.getData().getCaseX().size() - 1).getCaseTime();
                            }
                            if (tcmFindEventCaseStatsData.getData().getStats().size() > 0) {
                                for (int i = 0; i < tcmFindEventCaseStatsData.getData().getStats().size(); i++) {
                                    String homeTeamValue = tcmFindEventCaseStatsData.getData().getStats().get(i).getHomeTeamValue();
                                    String awayTeamValue = tcmFindEventCaseStatsData.getData().getStats().get(i).getAwayTeamValue();
                                    String statsId = tcmFindEventCaseStatsData.getData().getStats().get(i).getStatsId();
                                    if (statsId.equals("90008")) {
                                        binding.tvHome90008.setText(homeTeamValue);
                                        binding.tvAway90008.setText(awayTeamValue);
                                        // Two zeros would divide by zero, so the bar is centred at
                                        // 50 instead.
                                        if (homeTeamValue.equals("0") && awayTeamValue.equals("0")) {
                                            binding.progress90008.setProgress(50);
                                        } else {
                                            // The bar shows the away share in whole percent,
                                            // truncated: home 3 and away 1 give 1 * 100 / 4 = 25.
                                            int a = Integer.parseInt(awayTeamValue) * 100 / (Integer.parseInt(homeTeamValue) + Integer.parseInt(awayTeamValue));
                                            binding.progress90008.setProgress(a);
                                        }
                                    } else if (statsId.equals("90009")) {
                                        binding.tvHome90009.setText(homeTeamValue);
                                        binding.tvAway90009.setText(awayTeamValue);
                                        if (homeTeamValue.equals("0") && awayTeamValue.equals("0")) {
                                            binding.progress90009.setProgress(50);
                                        } else {
                                            int a = Integer.parseInt(awayTeamValue) * 100 / (Integer.parseInt(homeTeamValue) + Integer.parseInt(awayTeamValue));
                                            binding.progress90009.setProgress(a);
                                        }
                                    } else if (statsId.equals("90007")) {
                                        // Not shown on its own; it is stored so the combined bar
                                        // below can add it to the 90000 values.
                                        homeStat90007 = Integer.parseInt(tcmFindEventCaseStatsData.getData().getStats().get(i).getHomeTeamValue());
                                        awayStat90007 = Integer.parseInt(tcmFindEventCaseStatsData.getData().getStats().get(i).getAwayTeamValue());
                                    } else if (statsId.equals("90012")) {
                                        if (homeTeamValue.equals("0") && awayTeamValue.equals("0")) {
                                            binding.progress90012.setProgress(50);
                                        } else {
                                            // This bar uses the home share instead: home 3 and
                                            // away 1 give 3 * 100 / 4 = 75.
                                            int a = Integer.parseInt(homeTeamValue) * 100 / (Integer.parseInt(homeTeamValue) + Integer.parseInt(awayTeamValue));
                                            binding.progress90012.setProgress(a);
                                        }
                                        binding.tvHome90012.setText(homeTeamValue);
                                        binding.tvAway90012.setText(awayTeamValue);
                                    } else if (statsId.equals("90001")) {
                                        binding.tvHome90001.setText(homeTeamValue);
                                        binding.tvAway90001.setText(awayTeamValue);
                                    } else if (statsId.equals("90003")) {
                                        binding.tvHome90003.setText(homeTeamValue);
                                        binding.tvAway90003.setText(awayTeamValue);
                                    } else if (statsId.equals("90002")) {
                                        binding.tvHome90002.setText(homeTeamValue);
                                        binding.tvAway90002.setText(awayTeamValue);
                                    } else if (statsId.equals("90000")) {
                                        homeStat90000 = Integer.parseInt(tcmFindEventCaseStatsData.getData().getStats().get(i).getHomeTeamValue());
                                        awayStat90000 = Integer.parseInt(tcmFindEventCaseStatsData.getData().getStats().get(i).getAwayTeamValue());
                                    }
                                    // Runs after every stat in the loop, not once at the end, so
                                    // the combined bar and texts are redrawn on each pass and end
                                    // up holding both totals once each id has appeared. Example:
                                    // home 2 and 4 with away 1 and 1 give 6 * 100 / 8 = 75, with
                                    // the texts 6 and 2.
                                    if (homeStat90007 + homeStat90000 == 0 && (awayStat90007 + awayStat90000 == 0)) {
                                        binding.progressCombined.setProgress(50);
                                    } else {
                                        int a = ((homeStat90007 + homeStat90000) * 100) / ((homeStat90007 + homeStat90000) + (awayStat90007 + awayStat90000));
                                        binding.progressCombined.setProgress(a);
                                    }
                                    binding.tvHomeCombined.setText(String.valueOf(homeStat90007 + homeStat90000));
                                    binding.tvAwayCombined.setText(String.valueOf(awayStat90007 + awayStat90000));
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(tcmFindEventCaseStatsData.getMessage())) {
                                showToast(tcmFindEventCaseStatsData.getMessage());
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

    /**
     * Fetches the current score; bindToLifecycle drops the result once the fragment's lifecycle
     * ends, and only code "0000" updates the two score texts.
     */
    private void loadCompetitionScore() {
        apiService.getCompetitionScore(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(event -> {
                    if (event != null && "0000".equals(event.getCode())) {
                        binding.tvHomeScore.setText(event.getData().getHomeTeamValue()); //主队
                        binding.tvAwayScore.setText(event.getData().getAwayTeamValue()); //客队
                    }
                }, new ErrorConsumer(getActivity()));
    }

    //处理展开收起的动画
    public void rotateArrow(boolean expend) {
        float startDegree = expend ? 0.0f : 180.0f;
        float endDegree = expend ? 180.0f : 0.0f;

        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(binding.ivArrow, "rotation", startDegree, endDegree);
        rotationAnim.setDuration(300);
        rotationAnim.start();
    }

    /**
     * Only a false value changes the background; setting true afterwards leaves the earlier
     * background in place.
     */
    public void setAdvance(boolean isAdvance) {
        this.isAdvance = isAdvance;
        if (!isAdvance)
            binding.layoutContent.setBackgroundResource(R.color.color_393939_90);
    }

    /**
     * Read from the showtitle argument, which defaults to true when the key is absent.
     */
    boolean showTitle;

    /**
     * Collapses the detail without rotating the arrow, so the arrow keeps whatever angle the last
     * click left.
     */
    public void hideDetail() {
        binding.layoutDetail.setVisibility(View.GONE);
        binding.ivArrow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires the arguments set by newInstance; every value is read again on each call of
        // onActivityCreated.
        eventId = getArguments().getString("eventId");
        timeMillis = getArguments().getString("timeMillis");
        isAdvance = getArguments().getBoolean("isAdvance");
        homeName = getArguments().getString("homeName");
        homeLogo = getArguments().getString("homeLogo");
        guestName = getArguments().getString("guestName");
        guestLogo = getArguments().getString("guestLogo");
        leagueInfo = getArguments().getString("leagueInfo");
        matchStartTime = getArguments().getString("matchStartTime");
        showTitle = getArguments().getBoolean("showtitle", true);
        source = getArguments().getString("source");

        binding.layoutTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);

        binding.tvHomeName.setText(homeName);
        binding.tvGuestName.setText(guestName);

        // Source "0" (live room) shows the preview before kickoff; otherwise, and for source "1", stats and
        // score load once here, and onResume keeps them refreshing.
        if (!TextUtils.isEmpty(source) && source.equals("0")) {
            // Before the start time, the preview layout is shown with the league, names, relative
            // start time and both logos, and ImageLoader falls back to a default drawable for the
            // logos.
            if (!hasStarted(matchStartTime)) {
                binding.layoutNotStarted.setVisibility(View.VISIBLE);
                binding.layoutStats.setVisibility(View.GONE);
                binding.tvLeagueInfo.setText(leagueInfo);
                binding.tvHomeNamePre.setText(homeName);
                binding.tvGuestNamePre.setText(guestName);
                binding.tvMatchStartTime.setText(DateUtil.formatRelativeDate(matchStartTime));
                ImageLoader.load(getActivity(), homeLogo, binding.ivHomeLogo, R.drawable.icon_live_gift_default, -1);
                ImageLoader.load(getActivity(), guestLogo, binding.ivGuestLogo, R.drawable.icon_live_gift_default, -1);
            } else {
                binding.layoutNotStarted.setVisibility(View.GONE);
                binding.layoutStats.setVisibility(View.VISIBLE);
                loadCaseStats(timeMillis);
                loadCompetitionScore();
            }
        } else if (!TextUtils.isEmpty(source) && source.equals("1")) {
            binding.layoutNotStarted.setVisibility(View.GONE);
            binding.layoutStats.setVisibility(View.VISIBLE);
            loadCaseStats(timeMillis);
            loadCompetitionScore();
        }
        // Same rule as setAdvance: the background changes only when isAdvance is false.
        if (!isAdvance)
            binding.layoutContent.setBackgroundResource(R.color.color_393939_90);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because every other method reaches the views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_statistics_live, container, false);
        return binding.getRoot();
    }

    /**
     * Cancelling each Timer ends its background thread, and cancelling the tasks stops further
     * messages to handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshTask != null)
            refreshTask.cancel();
        if (refreshTimer != null)
            refreshTimer.cancel();
        if (scoreTask != null)
            scoreTask.cancel();
        if (scoreTimer != null)
            scoreTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling starts only once the start time has passed; before that, resuming does nothing.
        if (hasStarted(matchStartTime)) {
            // For source "0" this switches from the preview to the stats layout, covering a match
            // whose start time passed after onActivityCreated chose the preview.
            if ("0".equals(source)) {
                binding.layoutNotStarted.setVisibility(View.GONE);
                binding.layoutStats.setVisibility(View.VISIBLE);
            }
            // Any earlier task is cancelled before a new one is created, so repeated resumes do
            // not stack several polls on the same timer.
            if (refreshTask != null)
                refreshTask.cancel();
            if (refreshTimer == null)
                refreshTimer = new Timer();
            refreshTask = new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            };
            // A delay of 0 fires a stats load at once and then one every 10000 ms.
            refreshTimer.schedule(refreshTask, 0, 10000);
            if (scoreTask != null)
                scoreTask.cancel();
            if (scoreTimer == null)
                scoreTimer = new Timer();
            scoreTask = new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            };
            // The score is fetched at once and then every 120000 ms, which is two minutes.
            scoreTimer.schedule(scoreTask, 0, 120000);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tapping the arrow toggles the detail layout and rotates the arrow to match its new
        // state.
        binding.ivArrow.setOnClickListener(v -> {
            if (binding.layoutDetail.getVisibility() == View.VISIBLE) {
                binding.layoutDetail.setVisibility(View.GONE);
                rotateArrow(false);
            } else {
                binding.layoutDetail.setVisibility(View.VISIBLE);
                rotateArrow(true);
            }
        });
    }
}

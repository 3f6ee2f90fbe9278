/*
 * Shows the detail screen for one football or basketball match: a collapsible header with teams,
 * logos, scores and status, a pager of live, analysis, odds and chat fragments, and a goal banner.
 * onCreate reads the type, play_id, index and ad-flag extras and wires the header, video, follow
 * and return buttons. It then calls showAppointmentDialog, whose getMatchInfo response fills the
 * match fields, builds the pager and starts a 30-second timer that calls refreshMatchStatus. Each
 * poll stores the latest football matchData and liveUrl, or the basketballData, redraws the header
 * by status code and rebuilds the video-source picker from videoTitles; for football it also posts
 * a ScoreEvent on EventBus when the score has moved. onEvent(ScoreEvent) animates a goal into one
 * of two banner slots with optional sound and vibration, and onDestroy stops the timer, releases
 * the sound pool and clears the banners.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.bumptech.glide.Glide;
import com.vertical.util.MathUtils;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.databinding.MatchAnalysisBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.callback.AppBarStateChangeListener;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.MatchAnalysisBasketballData;
import com.sylevo.cp365.caibodata.MatchAnalysisDetailData;
import com.sylevo.cp365.event.CodeHolder;
import com.sylevo.cp365.event.CollapseAppBarEvent;
import com.sylevo.cp365.event.FocusChangeEvent;
import com.sylevo.cp365.event.FollowCountEvent;
import com.sylevo.cp365.event.FootballFocusChangeEvent;
import com.sylevo.cp365.event.FootballFollowCountEvent;
import com.sylevo.cp365.event.ScoreEvent;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.ui.fragment.BasketBallFundamentalsFragment;
import com.sylevo.cp365.ui.fragment.BasketballLiveFragment;
import com.sylevo.cp365.ui.fragment.MatchInfoDetailsLiveFragment;
import com.sylevo.cp365.ui.fragment.MatchOddsFragment;
import com.sylevo.cp365.ui.fragment.SnsFragment;
import com.sylevo.cp365.ui.fragment.WorldCupDetailCollectionFragment;
import com.sylevo.cp365.ui.fragment.WorldCupDetailRecordFragment;
import com.sylevo.cp365.ui.fragment.ZhongChaoAnalysisFragment;
import com.windo.common.util.PageTracker;
import com.valrovo.corelib.util.AppUtil;
import com.valrovo.corelib.util.LogUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class MatchAnalysisActivity extends BaseCompleteInfoActivity implements WorldCupDetailCollectionFragment.OnCollectionInteractionListener, WorldCupDetailRecordFragment.OnRecordInteractionListener {

    /**
     * Values of the "type" extra that matchType is compared against to choose the detail API, the
     * fragments, the header background and the follow events. These statics are not final, so
     * reassigning one would change every comparison in this class. A type of 0, the default when
     * the extra is missing, matches neither.
     */
    public static int TYPE_FOOTBALL = 1;
    public static int TYPE_BASKETBALL = 2;

    /**
     * Match identifiers, team names and dates. They are written only by the successful
     * getMatchInfo response in showAppointmentDialog, which then passes them into the tab
     * fragments, and they stay null until that response arrives.
     */
    private    String     matchId;
    private    String     eventId;
    private    String     playId;
    private    String     leagueId;
    private    String     homeName;
    private    String     guestName;
    private    String     matchDate;
    private    String     matchDay;
    /**
     * Status from getMatchInfo, passed to the chat and basketball live fragments and read by the
     * live-signal tap. The poll never updates it, so those readers see the status from load time.
     * The "0" default makes an early tap report that the match has not started.
     */
    private    String     matchStatus = "0";
    private    int        appBarOffset = 0;
    /**
     * Tab selected once the pager is built, and again on every CodeHolder event. It comes from the
     * "index" extra and defaults to 1, so start() opens the second tab, which is the analysis
     * fragment for both match types.
     */
    private    int        initialIndex;
    private    List<Fragment> fragments;
    private    MatchAdapter adapter;

    MatchAnalysisBinding binding;

    /**
     * Also filled from getMatchInfo. issue is sent with every basketball detail request, and
     * matchTime and leagueId with the follow request. Because the poll only starts inside the
     * getMatchInfo success path, issue is already set when refreshMatchStatus first runs.
     */
    private    String         lotteryId;
    private    String         matchNo;
    private    String         matchTime;
    private    String         issue;

    /**
     * Goal-alert preferences read once at the end of onCreate, each defaulting to true. pushSwitch
     * gates the whole banner in onEvent(ScoreEvent), pushVoiceSwitch the sound and pushShockSwitch
     * the vibration. Because they are read only once, a change made elsewhere while this screen is
     * open does not take effect here.
     */
    private    boolean        pushSwitch;
    private    boolean        pushVoiceSwitch;
    private    boolean        pushShockSwitch;
    /**
     * soundPool and soundId are created in onCreate, played by showCompleteInfoDialog and released
     * in onDestroy. vibrator is the system vibration service used by the goal banner and cancelled
     * in onDestroy.
     */
    private    SoundPool      soundPool;
    private    int            soundId;
    private    Vibrator       vibrator;
    /**
     * Set from the "key_isfromad" extra, which only startFromAd puts. When true, both back and the
     * toolbar return button open the main screen before finishing.
     */
    private    boolean        fromAd;

    /**
     * Latest football detail from the poll, null until the first response with data. It is the
     * baseline the next poll compares goals against, and the collapsed toolbar reads names and
     * score from it. Basketball polls never set it.
     */
    private    MatchAnalysisDetailData.MatchData                matchData;
    /**
     * Football video links from the latest poll. Basketball code reads the same kind of bean
     * through basketballData.getLiveUrl() instead.
     */
    private    MatchAnalysisBasketballData.LiveUrlBean          liveUrl;
    private    MatchAnalysisBasketballData                      basketballData;

    /**
     * Handle of the 30-second poll started in showAppointmentDialog. Once it is disposed, the
     * header, the follow icon and goal detection stop updating for the rest of the screen's life.
     */
    private    Disposable            refreshTimer;
    private    PageTracker    tracker;
    /**
     * Display names of the current live video sources, used as the options of pickerView. Position
     * i in this list is resolved against position i of the current getVideoLiveUrlList() when the
     * user confirms, so the two must be built in the same order. The list is cleared only when a
     * new non-empty source list arrives, so an empty list leaves the previous titles in place.
     */
    private    List<String>   videoTitles = new ArrayList<>();

    /**
     * TYPE_FOOTBALL or TYPE_BASKETBALL from the "type" extra. Any other value skips the
     * type-specific branches everywhere, including both polls.
     */
    private    int            matchType;

    /**
     * Video-source picker. updateConfirmState rebuilds it on polls whose status branch calls it,
     * and the live-signal tap shows it when videoTitles is non-empty.
     */
    private    com.bigkoo.pickerview.OptionsPickerView        pickerView;

    private    String[]       tabTitles = {"直播","聊天","分析","赔率","集锦","录像",};
    /**
     * Pager adapter over the fragment list built in showAppointmentDialog. It keeps the caller's
     * list reference rather than a copy, and it labels pages by position from its own four titles.
     * The fragment order in showAppointmentDialog therefore decides which fragment sits under
     * which label.
     */
    private static class MatchAdapter extends FragmentPagerAdapter {

        String[] titles = {"直播","分析","赔率","聊天"};
        List<Fragment> fragments;

        public MatchAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the fixed titles array directly, so a position at or beyond 4 throws
            // ArrayIndexOutOfBoundsException.
            return titles[position];
        }
    }

    /**
     * Returns the intent without starting it, unlike start and startAtIndex, so the caller must
     * launch it. The ad flag it sets makes back and return open the main screen. No index is put,
     * so the activity opens on tab 1.
     */
    public static Intent startFromAd(Context context, int type, String playId, boolean isFromAd) {
        Intent intent = new Intent(context, MatchAnalysisActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("play_id", playId);
        bundle.putBoolean("key_isfromad", isFromAd);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Starts the screen on its default tab 1. type should be TYPE_FOOTBALL or TYPE_BASKETBALL, and
     * playId must be non-empty, because onCreate finishes on an empty play id.
     */
    public static void start(Context context, int type, String playId) {
        Intent intent = new Intent(context, MatchAnalysisActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("play_id", playId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The offtset value becomes initialIndex. It is applied only after the match-info response
     * builds the pager, and ViewPager clamps it to the page range, so 9, for example, lands on the
     * last tab.
     */
    public static void startAtIndex(Context context, int type, String playId, int offtset) {
        Intent intent = new Intent(context, MatchAnalysisActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("play_id", playId);
        bundle.putInt("index", offtset);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Both listener callbacks are no-ops, so this activity does not react to empty-state changes
     * reported by those fragments.
     */
    @Override
    public void onEmptyStateChanged(boolean isEmpty) {

    }

    @Override
    public void onCollectionEmptyStateChanged(boolean isEmpty) {

    }

    private     boolean     isAttentionChecked = false;
    /**
     * Follow state shown by matchCollect. Each poll resets it from the server's isAttention "0" or
     * "1", and a successful follow or unfollow flips it. Its value decides whether a tap calls
     * followMatch or cancelFollowMatch.
     */
    private     boolean     isCollected      = false;
    /**
     * True only while the latest poll reports a football status in the "-1" group or basketball
     * "-1". It switches the video button to highlights and makes the live-signal tap open
     * MatchCollectVideoActivity instead of the source picker.
     */
    private     boolean     isLive          = false;

    /**
     * Opens the given cartoon live URL in CustomWebActivity, or shows a toast when the URL is null
     * or empty. The liveVideo button passes the cartoon URL for the current match type.
     */
    private void isValidIdCard(String s) {
        if (TextUtils.isEmpty(s)) {
            showToast("暂无动画直播");
        } else {
            startActivity(CustomWebActivity.createIntent(this, s, "动画直播"));
        }
    }

    /**
     * Hands the video link to whatever app handles ACTION_VIEW. The user id is appended with "&",
     * so the link is expected to already carry a query string: a link ending in "?id=5" becomes
     * "?id=5&userId=" followed by getUserId2().
     */
    private void openVideoUrl(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url+"&userId="+getUserId2());
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     *  更新集锦按钮的状态
     */
    private void updateLiveButtons(boolean isLive) {
        // isLive selects both the icon and the label: true shows the highlights label "比赛集锦",
        // false the live label "视频直播".
        if (isLive) {
            binding.liveIcon.setImageResource(R.drawable.match_jijin);
            binding.liveText.setText("比赛集锦");
        } else {
            binding.liveIcon.setImageResource(R.drawable.match_vidoe);
            binding.liveText.setText("视频直播");
        }
        // The visibility rules below branch on the label just written rather than on isLive. Under
        // the live label, the signal button appears when live video sources exist and liveVideo
        // appears when a cartoon URL exists. Under the highlights label, only the signal button is
        // decided, from the highlight list, and liveVideo keeps whatever visibility it had.
        if (matchType == TYPE_FOOTBALL) {
            if ("视频直播".equalsIgnoreCase(binding.liveText.getText().toString())) {
                if (liveUrl.getVideoLiveUrlList() != null && liveUrl.getVideoLiveUrlList().size() > 0) {
                    binding.liveSignal.setVisibility(View.VISIBLE);
                }else {
                    binding.liveSignal.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(liveUrl.getCartoonLiveUrl())) {
                    binding.liveVideo.setVisibility(View.VISIBLE);
                }else {
                    binding.liveVideo.setVisibility(View.GONE);
                }
            }
            if ("比赛集锦".equalsIgnoreCase(binding.liveText.getText().toString())) {
                if (liveUrl.getVideoJiJinUrlList() != null && liveUrl.getVideoJiJinUrlList().size() > 0) {
                    binding.liveSignal.setVisibility(View.VISIBLE);
                } else {
                    binding.liveSignal.setVisibility(View.GONE);
                }
            }
            // The divider between the two buttons shows only when both are visible. For example,
            // the live label with two sources and an empty cartoon URL leaves signal visible,
            // liveVideo gone and the line gone.
            if (binding.liveSignal.getVisibility() == View.VISIBLE && binding.liveVideo.getVisibility() == View.VISIBLE) {
                binding.liveLine.setVisibility(View.VISIBLE);
            } else {
                binding.liveLine.setVisibility(View.GONE);
            }
        } else if(matchType == TYPE_BASKETBALL){
            if ("视频直播".equalsIgnoreCase(binding.liveText.getText().toString())) {
                if (basketballData.getLiveUrl().getVideoLiveUrlList() != null && basketballData.getLiveUrl().getVideoLiveUrlList().size() > 0) {
                    binding.liveSignal.setVisibility(View.VISIBLE);
                }else {
                    binding.liveSignal.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(basketballData.getLiveUrl().getCartoonLiveUrl())) {
                    binding.liveVideo.setVisibility(View.VISIBLE);
                }else {
                    binding.liveVideo.setVisibility(View.GONE);
                }
            }
            if ("比赛集锦".equalsIgnoreCase(binding.liveText.getText().toString())) {
                if (basketballData.getLiveUrl().getVideoJiJinUrlList() != null && basketballData.getLiveUrl().getVideoJiJinUrlList().size() > 0) {
                    binding.liveSignal.setVisibility(View.VISIBLE);
                } else {
                    binding.liveSignal.setVisibility(View.GONE);
                }
            }
            if (binding.liveSignal.getVisibility() == View.VISIBLE && binding.liveVideo.getVisibility() == View.VISIBLE) {
                binding.liveLine.setVisibility(View.VISIBLE);
            } else {
                binding.liveLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the source picker from videoTitles each time a poll calls it, replacing the
     * previous pickerView. Confirming goes through the custom layout's OK button, whose returnData
     * call delivers the selected wheel index to onOptionsSelect. That index is then mapped back to
     * a stream URL and opened with openVideoUrl.
     */
    private void updateConfirmState() {
        // The -1 passed as divider and background colour is the ARGB int for opaque white, and
        // tapping outside the dialog cancels it.
        pickerView = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                // The listener reads liveUrl or basketballData when the user confirms, not when
                // the picker was built, so a poll in between can change the list. The size check
                // returns without opening anything when the chosen index is beyond the current
                // list, for example index 2 after the list shrank to two entries.
                if(matchType == TYPE_FOOTBALL) {
                    if (liveUrl.getVideoLiveUrlList() == null || option1 >= liveUrl.getVideoLiveUrlList().size()) {
                        return;
                    }
                    openVideoUrl(liveUrl.getVideoLiveUrlList().get(option1).getVideo_url());
                }else   if (matchType == TYPE_BASKETBALL) {
                    if (basketballData.getLiveUrl().getVideoLiveUrlList() == null || option1 >= basketballData.getLiveUrl().getVideoLiveUrlList().size()) {
                        return;
                    }
                    openVideoUrl(basketballData.getLiveUrl().getVideoLiveUrlList().get(option1).getVideo_url());
                }
            }
        }).setLayoutRes(R.layout.sel_money_dialog, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(final View v) {
                WheelView wvOptions1 = (WheelView) v.findViewById(R.id.options1);
                wvOptions1.setTextSize(20);
                final TextView tvSubmit = (TextView) v.findViewById(R.id.btn_ok);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.returnData();
                        pickerView.dismiss();

                    }
                });
            }
        }).
                setOutSideCancelable(true).setDividerColor(-1).setBgColor(-1).build();

        pickerView.setPicker(videoTitles);


    }

    /**
     * Called by refreshTimer once, as soon as the match-info response starts the timer, then every
     * 30 seconds. Football and basketball use different detail APIs and data classes but follow
     * the same pattern. Each stores the response, sets isLive and the video buttons, fills the
     * header by status code and rebuilds the picker when sources exist. Each then refreshes names,
     * league and the follow icon. Both responses and errors call dismissLoading.
     */
    private void refreshMatchStatus() {

        if (TYPE_FOOTBALL == matchType) {
            apiService.getFootballMatchDetail(this, playId, data -> {
                dismissLoading();
                // A response without data changes nothing, so matchData keeps the previous poll's
                // values and the next goal check compares against them.
                if (data.getData() != null) {
                    // A score change since the last poll is a goal: it raises the goal alert.
                    if (matchData != null && data.getData().getHostGoal() != null && data.getData().getGuestGoal() != null
                            && !(data.getData().getHostGoal().equals(matchData.getHostGoal()) && data.getData().getGuestGoal().equals(matchData.getGuestGoal()))) {
                        // The scoring side is inferred from which goal count moved. Going from 1-0
                        // to 1-1 leaves the host count equal, so the side is "guest". If both
                        // counts moved between polls, say from 1-0 to 2-1, the host count differs
                        // and the side is "host". On the first response matchData is null, so
                        // nothing is posted.
                        EventBus.getDefault().post(new ScoreEvent(data.getData().getMatchMinutes(), data.getData().getHostName(), data.getData().getGuestName(),
                                data.getData().getHostGoal(), data.getData().getGuestGoal(), data.getData().getHostGoal().equals(matchData.getHostGoal()) ? "guest" : "host"));
                    }
                    // Assigned only after the comparison above, since that comparison needs the
                    // previous poll's score.
                    matchData = data.getData();
                    liveUrl = data.getData().getLiveUrl();


                    // Status codes are grouped into branches, and each branch sets isLive and
                    // passes it to updateLiveButtons. Codes that match no branch skip the header
                    // drawing but still reach the name and follow-icon update below.
                    if ("-1".equalsIgnoreCase(matchData.getMatchStatus()) || "-11".equalsIgnoreCase(matchData.getMatchStatus()) || "-12".equalsIgnoreCase(matchData.getMatchStatus()) || "-13".equalsIgnoreCase(matchData.getMatchStatus())) {
                        isLive = true;
                        updateLiveButtons(isLive);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogo, R.drawable.default_match, R.drawable.default_match);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogoTool, R.drawable.default_match, R.drawable.default_match);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogo, R.drawable.default_match, R.drawable.default_match);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogoTool, R.drawable.default_match, R.drawable.default_match);
                        binding.teamLeftScore.setVisibility(View.VISIBLE);
                        binding.teamRightScore.setVisibility(View.VISIBLE);

                        binding.teamLeftScore.setText(matchData.getHostGoal());
                        binding.teamScoreLine.setText(" - ");
                        binding.teamLeftScoreTool.setText(matchData.getHostGoal());
                        binding.teamRightScore.setText(matchData.getGuestGoal());
                        binding.teamRightScoreTool.setText(matchData.getGuestGoal());
                        binding.gameTime.setText(matchData.getMatchDate() + matchData.getMatchStatusDes());
                        binding.stateOver.setVisibility(View.VISIBLE);

                        binding.stateOver.setText(matchData.getMatchStatusDes());
                        binding.stateOverTool.setText(matchData.getMatchStatusDes());

                        binding.teamScoreHalf.setVisibility(View.VISIBLE);
                        binding.teamScoreHalf.setText("（"+ matchData.getHostGoalHalf() + " - "+ matchData.getGuestGoalHalf()+"）");

                        // Outside onDestroy, dispose() is called on refreshTimer only here and in the
                        // basketball "-1" branch.
                        if (refreshTimer != null) refreshTimer.dispose();
                    } else if ("1".equalsIgnoreCase(matchData.getMatchStatus()) || "3".equalsIgnoreCase(matchData.getMatchStatus()) || "4".equalsIgnoreCase(matchData.getMatchStatus())) {
                        isLive = false;
                        updateLiveButtons(isLive);
                        binding.matchCollect.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogo, R.drawable.default_match, R.drawable.default_match);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogoTool, R.drawable.default_match, R.drawable.default_match);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogo, R.drawable.default_match, R.drawable.default_match);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogoTool, R.drawable.default_match, R.drawable.default_match);
                        binding.teamLeftScore.setVisibility(View.VISIBLE);
                        binding.teamRightScore.setVisibility(View.VISIBLE);

                        binding.teamLeftScore.setText(matchData.getHostGoal());
                        binding.teamScoreLine.setText(" - ");
                        binding.teamLeftScoreTool.setText(matchData.getHostGoal());
                        binding.teamRightScore.setText(matchData.getGuestGoal());
                        binding.teamRightScoreTool.setText(matchData.getGuestGoal());
                        binding.gameTime.setText(matchData.getMatchDate() + matchData.getMatchStatusDes());

                        if ("4".equalsIgnoreCase(matchData.getMatchStatus())) {
                            MathUtils.toDouble(matchData.getMatchMinutes().replace("'","").trim(), 0.0);
                        }

                        binding.stateOver.setText(matchData.getMatchMinutes());
                        binding.stateOverTool.setText(matchData.getMatchMinutes());

                        binding.teamScoreHalf.setVisibility(View.VISIBLE);
                        binding.teamScoreHalf.setText("（"+ matchData.getHostGoalHalf() + " - "+ matchData.getGuestGoalHalf()+"）");

                        // Titles are rebuilt only from a non-empty list, while updateConfirmState
                        // runs either way, so the picker is recreated with whatever titles
                        // videoTitles holds.
                        if (liveUrl.getVideoLiveUrlList() != null&& liveUrl.getVideoLiveUrlList().size()>0) {
                            videoTitles.clear();
                            for (MatchAnalysisBasketballData.LiveUrlBean.VideoLiveUrlListBean listBean :  liveUrl.getVideoLiveUrlList()) {
                                videoTitles.add(listBean.getVideo_name());
                            }
                        }
                        updateConfirmState();

                    } else if ("2".equalsIgnoreCase(matchData.getMatchStatus())) {
                        binding.matchCollect.setVisibility(View.VISIBLE);
                        isLive = false;
                        updateLiveButtons(isLive);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogo, R.drawable.default_match, R.drawable.default_match);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogoTool, R.drawable.default_match, R.drawable.default_match);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogo, R.drawable.default_match, R.drawable.default_match);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogoTool, R.drawable.default_match, R.drawable.default_match);
                        binding.teamLeftScore.setVisibility(View.VISIBLE);
                        binding.teamRightScore.setVisibility(View.VISIBLE);
                        binding.gameTime.setText(matchData.getMatchDate() + matchData.getMatchStatusDes());

                        binding.teamLeftScore.setText(matchData.getHostGoal());
                        binding.teamScoreLine.setText(" - ");
                        binding.teamLeftScoreTool.setText(matchData.getHostGoal());
                        binding.teamRightScore.setText(matchData.getGuestGoal());
                        binding.teamRightScoreTool.setText(matchData.getGuestGoal());
                        binding.stateOver.setText(matchData.getMatchStatusDes());
                        binding.stateOverTool.setText(matchData.getMatchStatusDes());

                        if ("4".equalsIgnoreCase(matchData.getMatchStatus())) {
                            MathUtils.toDouble(matchData.getMatchMinutes().replace("'","").trim(), 0.0);
                        }

                        binding.teamScoreHalf.setVisibility(View.VISIBLE);
                        binding.teamScoreHalf.setText("（"+ matchData.getHostGoalHalf() + " - "+ matchData.getGuestGoalHalf()+"）");

                        if (liveUrl.getVideoLiveUrlList() != null&& liveUrl.getVideoLiveUrlList().size()>0) {
                            videoTitles.clear();
                            for (MatchAnalysisBasketballData.LiveUrlBean.VideoLiveUrlListBean listBean :  liveUrl.getVideoLiveUrlList()) {
                                videoTitles.add(listBean.getVideo_name());
                            }
                        }
                        updateConfirmState();

                    } else if ("0".equalsIgnoreCase(matchData.getMatchStatus())) {
                        isLive = false;
                        updateLiveButtons(isLive);
                        binding.matchCollect.setVisibility(View.VISIBLE);
                        binding.teamLeftLogo.setVisibility(View.VISIBLE);
                        binding.teamRightLogo.setVisibility(View.VISIBLE);
                        binding.teamLeftScore.setVisibility(View.GONE);
                        binding.teamScoreLine.setText(" VS ");
                        binding.teamRightScore.setVisibility(View.GONE);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogo, R.drawable.default_match, R.drawable.default_match);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogoTool, R.drawable.default_match, R.drawable.default_match);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogo, R.drawable.default_match, R.drawable.default_match);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogoTool, R.drawable.default_match, R.drawable.default_match);
                        binding.gameTime.setText("比赛时间：" + matchData.getMatchDate());
                        binding.stateOver.setText(matchData.getMatchStatusDes());
                        binding.stateOverTool.setText(matchData.getMatchStatusDes());
                        binding.teamScoreHalf.setVisibility(View.GONE);

                        if (liveUrl.getVideoLiveUrlList() != null&& liveUrl.getVideoLiveUrlList().size()>0) {
                            videoTitles.clear();
                            for (MatchAnalysisBasketballData.LiveUrlBean.VideoLiveUrlListBean listBean :  liveUrl.getVideoLiveUrlList()) {
                                videoTitles.add(listBean.getVideo_name());
                            }
                        }
                        updateConfirmState();

                    } else if ("-14".equalsIgnoreCase(matchData.getMatchStatus()) || "-10".equalsIgnoreCase(matchData.getMatchStatus())){
                        isLive = false;
                        updateLiveButtons(isLive);
                        binding.matchCollect.setVisibility(View.VISIBLE);
                        binding.teamLeftLogo.setVisibility(View.VISIBLE);
                        binding.teamRightLogo.setVisibility(View.VISIBLE);
                        binding.teamLeftScore.setVisibility(View.GONE);
                        binding.teamRightScore.setVisibility(View.GONE);
                        binding.teamScoreLine.setText(" VS ");
                        ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogo, R.drawable.default_match, R.drawable.default_match);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getHostImage(), binding.teamLeftLogoTool, R.drawable.default_match, R.drawable.default_match);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogo, R.drawable.default_match, R.drawable.default_match);
                        ImageLoader.loadImage(MatchAnalysisActivity.this, matchData.getGuestImage(), binding.teamRightLogoTool, R.drawable.default_match, R.drawable.default_match);
                        binding.gameTime.setText("比赛时间：" + matchData.getMatchDate());
                        binding.stateOver.setVisibility(View.VISIBLE);
                        binding.stateOver.setText(matchData.getMatchStatusDes());
                        binding.stateOverTool.setText(matchData.getMatchStatusDes());

                        binding.teamScoreHalf.setVisibility(View.GONE);
                    }
                    // Runs for every poll with data, including unmatched status codes, so league,
                    // team names and follow state keep refreshing until the timer is disposed.
                    binding.leagueName.setText(matchData.getRounds());
                    binding.teamLeftName.setText(matchData.getHostName());
                    binding.teamRightName.setText(matchData.getGuestName());
                    // Only "0" and "1" are recognised; any other isAttention value leaves both the
                    // icon and isCollected as they were.
                    if ("0".equalsIgnoreCase(matchData.getIsAttention())) {
                        binding.matchCollect.setImageResource(R.drawable.match_uncollected_icon);
                        isCollected = false;
                    } else if ("1".equalsIgnoreCase(matchData.getIsAttention())) {
                        binding.matchCollect.setImageResource(R.drawable.match_collected_icon);
                        isCollected = true;
                    }

                }
            }, throwable -> {
                // A failed request only dismisses the loading indicator. Nothing is reset, and the
                // next timer tick sends a fresh request.
                dismissLoading();
            });
        } else if (TYPE_BASKETBALL == matchType) {
            // Basketball puts the guest team on the left and the host on the right, the reverse of
            // football, and labels the names with "（客）" and "（主）". The half-time text follows the
            // same guest-then-host order. No ScoreEvent is posted here, so basketball score
            // changes update the header without a goal banner.
            apiService.getBasketballMatchDetail(this, playId, issue, data -> {
                dismissLoading();
                basketballData = data;
                // Codes "0", "-2", "-4" and "-5" draw the VS layout with no scores and put the
                // status text in stateOver.
                if ("0".equalsIgnoreCase(basketballData.getStateCode()) || "-2".equalsIgnoreCase(basketballData.getStateCode()) || "-4".equalsIgnoreCase(basketballData.getStateCode()) || "-5".equalsIgnoreCase(basketballData.getStateCode())) {
                    binding.matchCollect.setVisibility(View.VISIBLE);
                    isLive = false;
                    updateLiveButtons(isLive);
                    binding.teamLeftLogo.setVisibility(View.VISIBLE);
                    binding.teamRightLogo.setVisibility(View.VISIBLE);
                    binding.teamLeftScore.setVisibility(View.GONE);
                    binding.teamScoreLine.setText(" VS ");
                    binding.teamRightScore.setVisibility(View.GONE);

                    ImageLoader.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getGuest_logo(), binding.teamLeftLogo, R.drawable.default_match, R.drawable.default_match);
                    ImageLoader.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getGuest_logo(), binding.teamLeftLogoTool, R.drawable.default_match, R.drawable.default_match);
                    ImageLoader.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getHost_logo(), binding.teamRightLogo, R.drawable.default_match, R.drawable.default_match);
                    ImageLoader.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getHost_logo(), binding.teamRightLogoTool, R.drawable.default_match, R.drawable.default_match);
                    binding.gameTime.setText("比赛时间：" + basketballData.getAction().getMatch_time());
                    binding.stateOver.setText(basketballData.getStatus());
                    binding.stateOverTool.setText(basketballData.getStatus());

                    binding.teamScoreHalf.setVisibility(View.GONE);
                } else if ("-1".equalsIgnoreCase(basketballData.getStateCode())) {

                    isLive = true;
                    updateLiveButtons(isLive);

                    ImageLoader.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getGuest_logo(), binding.teamLeftLogo, R.drawable.default_match, R.drawable.default_match);
                    ImageLoader.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getGuest_logo(), binding.teamLeftLogoTool, R.drawable.default_match, R.drawable.default_match);
                    ImageLoader.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getHost_logo(), binding.teamRightLogo, R.drawable.default_match, R.drawable.default_match);
                    ImageLoader.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getHost_logo(), binding.teamRightLogoTool, R.drawable.default_match, R.drawable.default_match);
                    binding.teamLeftScore.setVisibility(View.VISIBLE);
                    binding.teamRightScore.setVisibility(View.VISIBLE);

                    binding.teamLeftScore.setText(basketballData.getAction().getGuest_score());
                    binding.teamScoreLine.setText(" - ");
                    binding.teamLeftScoreTool.setText(basketballData.getAction().getGuest_score());
                    binding.teamRightScore.setText(basketballData.getAction().getHost_score());
                    binding.teamRightScoreTool.setText(basketballData.getAction().getHost_score());
                    binding.gameTime.setText("比赛时间：" + basketballData.getAction().getMatch_time());
                    binding.stateOver.setVisibility(View.VISIBLE);
                    binding.stateOver.setText(basketballData.getStatus());
                    binding.stateOverTool.setText(basketballData.getStatus());

                    binding.teamScoreHalf.setVisibility(View.VISIBLE);
                    binding.teamScoreHalf.setText("（"+ basketballData.getAction().getHalfGuestScore() + " - "+ basketballData.getAction().getHalfHostScore()+"）");
                    if (refreshTimer != null) refreshTimer.dispose();
                } else if ("1234567".contains(basketballData.getStateCode()) || "50".equalsIgnoreCase(basketballData.getStateCode())) {
                    binding.matchCollect.setVisibility(View.VISIBLE);
                    isLive = false;
                    updateLiveButtons(isLive);

                    ImageLoader.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getGuest_logo(), binding.teamLeftLogo, R.drawable.default_match, R.drawable.default_match);
                    ImageLoader.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getGuest_logo(), binding.teamLeftLogoTool, R.drawable.default_match, R.drawable.default_match);
                    ImageLoader.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getHost_logo(), binding.teamRightLogo, R.drawable.default_match, R.drawable.default_match);
                    ImageLoader.loadImage(MatchAnalysisActivity.this, basketballData.getAction().getHost_logo(), binding.teamRightLogoTool, R.drawable.default_match, R.drawable.default_match);
                    binding.teamLeftScore.setVisibility(View.VISIBLE);
                    binding.teamRightScore.setVisibility(View.VISIBLE);
                    binding.gameTime.setText("比赛时间：" + basketballData.getAction().getMatch_time());

                    binding.teamLeftScore.setText(basketballData.getAction().getGuest_score());
                    binding.teamScoreLine.setText(" - ");
                    binding.teamLeftScoreTool.setText(basketballData.getAction().getGuest_score());
                    binding.teamRightScore.setText(basketballData.getAction().getHost_score());
                    binding.teamRightScoreTool.setText(basketballData.getAction().getHost_score());

                    binding.stateOver.setText(basketballData.getStatus());
                    binding.stateOverTool.setText(basketballData.getStatus());
                    binding.teamScoreHalf.setVisibility(View.VISIBLE);
                    binding.teamScoreHalf.setText("（"+ basketballData.getAction().getHalfGuestScore() + " - "+ basketballData.getAction().getHalfHostScore()+"）");

                    // Same rebuild rule as football: the titles change only when the new list is
                    // non-empty.
                    if (basketballData.getLiveUrl().getVideoLiveUrlList() != null&& basketballData.getLiveUrl().getVideoLiveUrlList().size()>0) {
                        videoTitles.clear();
                        for (MatchAnalysisBasketballData.LiveUrlBean.VideoLiveUrlListBean  videoLiveUrlListBean: basketballData.getLiveUrl().getVideoLiveUrlList()) {
                            videoTitles.add(videoLiveUrlListBean.getVideo_name());
                        }
                    }
                    updateConfirmState();
                }

                // League and names are written for every response, whatever the state code, so
                // getAction() must return the match block each time.
                binding.leagueName.setText(basketballData.getAction().getLeague_name());
                binding.teamLeftName.setText(basketballData.getAction().getGuest_name() + "（客）");
                binding.teamRightName.setText(basketballData.getAction().getHost_name() + "（主）");

                if ("0".equalsIgnoreCase(basketballData.getIsAttention())) {
                    binding.matchCollect.setImageResource(R.drawable.match_uncollected_icon);
                    isCollected = false;
                } else if ("1".equalsIgnoreCase(basketballData.getIsAttention())) {
                    binding.matchCollect.setImageResource(R.drawable.match_collected_icon);
                    isCollected = true;
                }
            }, throwable -> {
                // Basketball failures are also logged, whereas the football branch only dismisses
                // loading.
                dismissLoading();
                LogUtil.logError("error"+throwable.toString());
            });

        }
    }

    /**
     * Loads the match description once, from onCreate, and sets up everything that depends on it:
     * the match fields, the tab fragments, the pager listener, the initial tab and the poll. A
     * code other than "0000", or a request error, shows a toast and finishes the activity, so the
     * screen never stays open without its pager.
     */
    private void showAppointmentDialog() {
        apiService.getMatchInfo((BaseActivity) this, String.valueOf(matchType), playId, getUserName2(), dataBean -> {
            if ("0000".equalsIgnoreCase(dataBean.getCode())) {
                eventId = dataBean.getData().getEventId();
                homeName = dataBean.getData().getHome_name();
                guestName = dataBean.getData().getGuest_name();
                matchDate = dataBean.getData().getMatch_date();
                matchDay = dataBean.getData().getMatchDay();
                lotteryId = dataBean.getData().getLotteryId();
                issue = dataBean.getData().getMissue();
                matchId = dataBean.getData().getMatch_id();
                matchNo =  dataBean.getData().getMatchNo();
                matchTime = dataBean.getData().getMatch_time();
                leagueId = dataBean.getData().getLeague_id();
                matchStatus = dataBean.getData().getMatch_status();

                // The order fixes tab positions: 0 is the live fragment and 1 is the analysis
                // fragment, 2 the odds fragment. MatchAdapter has exactly four titles, so a fifth
                // fragment would also need a fifth title. A type other than the two constants leaves only the odds page.
                fragments = new ArrayList<>();

               // Tab 0 is the live fragment for the match type; the football one receives eventId,
               // matchDay and the team names from this response.
               if (matchType == TYPE_FOOTBALL) {
                    fragments.add(MatchInfoDetailsLiveFragment.newInstance(eventId, "201", matchDay, playId, matchDate, homeName, guestName));
                } else if (matchType == TYPE_BASKETBALL) {
                   fragments.add(BasketballLiveFragment.newInstance(playId, issue, matchStatus, homeName, guestName));
               }

                if (matchType == TYPE_FOOTBALL) {
                    fragments.add(ZhongChaoAnalysisFragment.newInstance(playId, homeName, guestName, eventId));
                } else if (matchType == TYPE_BASKETBALL) {
                    fragments.add(BasketBallFundamentalsFragment.newInstance(homeName, guestName, playId));
                }
                fragments.add(MatchOddsFragment.newInstance(playId, matchType));
                // Fourth tab: the match's chat room.
                snsFragment = new SnsFragment();
                Bundle snsArgs = new Bundle();
                snsArgs.putString("playId", playId);
                // String.valueOf turns a null status into the text "null", so the fragment
                // receives a non-null string.
                snsArgs.putString("state", String.valueOf(matchStatus));
                snsFragment.setArguments(snsArgs);
                fragments.add(snsFragment);

                adapter = new MatchAdapter(getSupportFragmentManager(), fragments);
                binding.viewPager.setAdapter(adapter);
                // A limit equal to the page count keeps every fragment alive off screen, so
                // switching tabs does not recreate the live, odds or chat pages; with four
                // fragments the limit is 4.
                binding.viewPager.setOffscreenPageLimit(fragments.size());
                binding.tabLayout.setupWithViewPager(binding.viewPager);
                binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Selecting tab 1, the analysis page, collapses the app bar; no other tab
                        // expands it again.
                        if(position==1){
                            binding.appBar.setExpanded(false);
                        }
                        // Runs on every selection, so the chat input panel is reset whenever the
                        // page changes, including when leaving the chat tab.
                        if (snsFragment != null) {
                            snsFragment.resetInputPanel();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
                // Switches without animation, so the chosen tab is shown directly; ViewPager
                // clamps an out-of-range index to the first or last page.
                binding.viewPager.setCurrentItem(initialIndex,false);
                // An initial delay of 0 means the first refreshMatchStatus runs right after setup,
                // then every 30 seconds. Ticks are delivered on the main thread because
                // refreshMatchStatus touches views and the picker. The handle goes into
                // refreshTimer so that a "-1"-group status or onDestroy can stop it.
                refreshTimer = Observable.interval(0L, 30L, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe((Consumer<Long>) aLong -> {
                    refreshMatchStatus();
                });

                // onMatchEvent ignores the holder's code and only re-selects initialIndex, so for
                // statuses "0" and "1" this repeats the selection made above.
                if ( "0".equals(matchStatus)) {
                    onMatchEvent(new CodeHolder(2));
                }else if("1".equals(matchStatus)){
                    onMatchEvent(new CodeHolder(2));
                }

            } else {
                // An unexpected code closes the screen after the toast, so none of the setup above
                // runs.
                showToast("数据异常，请稍候");
                finish();
            }
        }, throwable -> {
            showToast("服务器异常，请稍候");
            finish();
        });

    }

    /**
     * Plays the goal sound once, at full left and right volume, priority 0, with no loop and at
     * normal rate. It does nothing while soundPool is null.
     */
    public void showCompleteInfoDialog() {
        if (soundPool != null) {
            soundPool.play(soundId, 1, 1, 0, 0, 1);
        }
    }

    @Override
    protected void onAuthenticated() {
    }

    /**
     * When opened from an ad, back opens the main screen and finishes this activity, as the return
     * button does.
     */
    @Override
    public void onBackPressed() {
        if (fromAd) {
            startActivity(IntentHelper.getMainIntent(this));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Chat tab instance from showAppointmentDialog. It is null until then, which is why the page
     * listener checks it.
     */
    SnsFragment snsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be bound before any binding field is touched below or in the callbacks.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_match_analysis);
        // All setup needs extras. An intent without them finishes the activity with only binding
        // initialized, and onDestroy's null checks on the timer, sound pool and vibrator let it
        // run in that case.
        if(getIntent()!=null&&getIntent().getExtras()!=null){
            matchType = getIntent().getExtras().getInt("type",0);
            initialIndex = getIntent().getExtras().getInt("index",1);
            playId = getIntent().getExtras().getString("play_id");
            fromAd = getIntent().getExtras().getBoolean("key_isfromad", false);
            // finish() does not return from onCreate: with an empty play id, the listeners are
            // still wired and the match-info request is still sent before the activity closes.
            if(TextUtils.isEmpty(playId)){
                finish();
            }

            tracker =  new PageTracker();

            // Swaps the expanded header for the compact toolbar as the app bar collapses, and IDLE
            // is handled like EXPANDED. In COLLAPSED, the names and score come from matchData,
            // which only football polls fill. So for basketball, or before the first football poll
            // with data, the team names in the compact bar are not filled in.
            binding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                                                          @Override
                                                          public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                                                              appBarOffset = verticalOffset;
                                                              LogUtil.logError("state is"+state);
                                                              if(state==State.EXPANDED||state==State.IDLE){
                                                                  binding.headerBgLayout.setVisibility(View.VISIBLE);
                                                                  binding.toolExpand.setVisibility(View.VISIBLE);
                                                                  binding.toolShrink.setVisibility(View.GONE);
                                                                  binding.leagueName.setVisibility(View.VISIBLE);
                                                                  binding.toolbarName.setVisibility(View.INVISIBLE);
                                                                  binding.toolbarLeftName.setVisibility(View.GONE);
                                                                  binding.toolbarRightName.setVisibility(View.GONE);
                                                                  binding.viewDivider.setVisibility(View.VISIBLE);
                                                              }else if(state==State.COLLAPSED){
                                                                  binding.headerBgLayout.setVisibility(View.GONE);
                                                                  binding.toolExpand.setVisibility(View.GONE);
                                                                  binding.toolShrink.setVisibility(View.VISIBLE);
                                                                  binding.leagueName.setVisibility(View.INVISIBLE);
                                                                  binding.toolbarName.setVisibility(View.VISIBLE);
                                                                  if(matchData!=null) {
                                                                      binding.toolbarLeftName.setText(matchData.getHostName());
                                                                      binding.toolbarRightName.setText(matchData.getGuestName());
                                                                      binding.toolbarLeftName.setVisibility(View.VISIBLE);
                                                                      binding.toolbarRightName.setVisibility(View.VISIBLE);
                                                                      binding.viewDivider.setVisibility(View.GONE);

                                                                      // The score text is "host:guest", so 2 and 1 give
                                                                      // "2:1"; it is used for the "-1" group and for codes
                                                                      // "1" to "4". Codes "0", "-14" and "-10" show " VS
                                                                      // ", and any other code leaves the previous text.
                                                                      if ("-1".equalsIgnoreCase(matchData.getMatchStatus()) || "-11".equalsIgnoreCase(matchData.getMatchStatus()) || "-12".equalsIgnoreCase(matchData.getMatchStatus()) || "-13".equalsIgnoreCase(matchData.getMatchStatus())) {
                                                                          binding.toolbarName.setText(matchData.getHostGoal() + ":" + matchData.getGuestGoal());
                                                                      } else if ("1".equalsIgnoreCase(matchData.getMatchStatus()) || "2".equalsIgnoreCase(matchData.getMatchStatus()) || "3".equalsIgnoreCase(matchData.getMatchStatus()) || "4".equalsIgnoreCase(matchData.getMatchStatus())) {
                                                                          binding.toolbarName.setText(matchData.getHostGoal() + ":" + matchData.getGuestGoal());
                                                                      } else if ("0".equalsIgnoreCase(matchData.getMatchStatus())) {
                                                                          binding.toolbarName.setText(" VS ");
                                                                      } else if ("-14".equalsIgnoreCase(matchData.getMatchStatus()) || "-10".equalsIgnoreCase(matchData.getMatchStatus())) {
                                                                          binding.toolbarName.setText(" VS ");
                                                                      }
                                                                  }
                                                              }
                                                          }
                                                      });

            // Sets the header background art by match type; other types keep the layout's
            // background.
            if(matchType == TYPE_FOOTBALL){
                binding.circleThemeCover.setBackgroundResource(R.drawable.match_header_bg);
            }else if(matchType == TYPE_BASKETBALL){
                binding.circleThemeCover.setBackgroundResource(R.drawable.match_basket_header_bg);
            }

            // Mirrors onBackPressed: from an ad it opens the main screen first, and in every case
            // it finishes this activity.
            binding.toolbarReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fromAd) {
                        startActivity(IntentHelper.getMainIntent(v.getContext()));
                    }
                    MatchAnalysisActivity.this.finish();
                }
            });

            // The cartoon URL is read at tap time from the latest poll's data for the match type.
            binding.liveVideo.setOnClickListener(v -> {
                if (TYPE_FOOTBALL == matchType) {
                    isValidIdCard(liveUrl.getCartoonLiveUrl());
                }else if(TYPE_BASKETBALL == matchType){
                    isValidIdCard(basketballData.getLiveUrl().getCartoonLiveUrl());

                }
           });

            // With isLive set, the tap opens the highlights activity. Otherwise the decision uses
            // matchStatus from load time, not the polled status. "0" reports that the match has
            // not started, and "1" opens the picker if videoTitles has entries or otherwise
            // reports that there is no source. Any other status does nothing.
            binding.liveSignal.setOnClickListener(v -> {
                if (isLive) {
                    MatchCollectVideoActivity.launch(this, playId);
                } else {
                    if ("0".equalsIgnoreCase(matchStatus)) {
                        showToast("比赛尚未开始");
                    } else if ("1".equalsIgnoreCase(matchStatus)) {
                        if (videoTitles.size() >0) {
                            pickerView.show();
                        } else {
                            showToast("暂无视频源");
                        }
                    }
                }
            });


            // Follow toggle. When isLoggedIn() is false, the tap opens CrazyGuessHomeActivity
            // instead. Otherwise isCollected picks the API, and only a "0000" reply changes the
            // icon and flag and posts events; any other reply shows the server message.
            binding.matchCollect.setOnClickListener(v -> {
                if (isLoggedIn()) {
                    if (isCollected) {
                        apiService.cancelFollowMatch(getUserId2(), playId, String.valueOf(matchType)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseStatus>() {
                            @Override
                            public void accept(BaseStatus baseStatus) {
                                if (baseStatus.getCode().equals("0000")) {
                                    showToast("取消关注成功");
                                    binding.matchCollect.setImageResource(R.drawable.match_uncollected_icon);
                                    isCollected = !isCollected;
                                    if (matchType == TYPE_FOOTBALL) {
                                        // After unfollowing, football and basketball each post
                                        // their own pair of events. One is a count event with -1
                                        // as its first argument; the other is a focus event
                                        // carrying "0", the play id and this class's simple name.
                                        // Following posts 1 and "1" in the same places.
                                        EventBus.getDefault().post(new FootballFollowCountEvent(-1, -1));
                                        EventBus.getDefault().post(new FootballFocusChangeEvent("0",playId, MatchAnalysisActivity.class.getSimpleName()));
                                    } else if (matchType == TYPE_BASKETBALL) {
                                        EventBus.getDefault().post(new FollowCountEvent(-1, -1));
                                        EventBus.getDefault().post(new FocusChangeEvent("0",playId, MatchAnalysisActivity.class.getSimpleName()));
                                    }

                                } else {
                                    showToast(baseStatus.getMessage());
                                }
                            }
                        }, new ErrorConsumer());

                    } else {
                        // Putting observeOn before subscribeOn gives the same threads as the
                        // reverse order in the unfollow call: the request is subscribed on the io
                        // scheduler and accept runs on the main thread.
                        apiService.followMatch(getUserId2(), playId, String.valueOf(matchType), matchTime,leagueId).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Consumer<BaseStatus>() {
                            @Override
                            public void accept(BaseStatus baseStatus) {
                                if (baseStatus.getCode().equals("0000")) {
                                    showToast("关注成功");
                                    binding.matchCollect.setImageResource(R.drawable.match_collected_icon);
                                    // The flag is flipped rather than set, so it must still match
                                    // the icon; the next poll overwrites it from isAttention in
                                    // any case.
                                    isCollected = !isCollected;
                                    if (matchType == TYPE_FOOTBALL) {
                                        EventBus.getDefault().post(new FootballFollowCountEvent(1, -1));
                                        EventBus.getDefault().post(new FootballFocusChangeEvent("1",playId, MatchAnalysisActivity.class.getSimpleName()));
                                    } else if (matchType == TYPE_BASKETBALL) {
                                        EventBus.getDefault().post(new FollowCountEvent(1, -1));
                                        EventBus.getDefault().post(new FocusChangeEvent("1",playId, MatchAnalysisActivity.class.getSimpleName()));
                                    }
                                } else {
                                    showToast(baseStatus.getMessage());
                                }
                            }
                        }, new ErrorConsumer());
                    }
                } else {
                    CrazyGuessHomeActivity.launch(this);
                }
            });
            // The match-info request is sent before the sound pool, vibrator and preferences below
            // are set up; those are used only by the goal banner.
            showAppointmentDialog();
            //声  模式
            soundPool = new SoundPool(5, AudioManager.STREAM_SYSTEM, 0);
            soundId = soundPool.load(this, R.raw.jinqiu, 1);
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

            pushSwitch = PreferenceUtils.getBoolean(MatchAnalysisActivity.this, "push_switch", true);
            pushVoiceSwitch = PreferenceUtils.getBoolean(MatchAnalysisActivity.this, "push_switch_voice", true);
            pushShockSwitch = PreferenceUtils.getBoolean(MatchAnalysisActivity.this, "push_switch_shock", true);
        }else {
            finish();
        }
    }

    /**
     * Stops the poll, frees the sound pool, cancels any vibration and removes both goal banners.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshTimer != null) {
            refreshTimer.dispose();
        }
        if (soundPool != null) {
            soundPool.release();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        // Clearing the animations and hiding both layouts returns the banner slots to their idle
        // GONE state.
        binding.goalLayout1.clearAnimation();
        binding.ballIcon1.clearAnimation();
        binding.goalLayout1.setVisibility(View.GONE);
        binding.goalLayout2.clearAnimation();
        binding.ballIcon2.clearAnimation();
        binding.goalLayout2.setVisibility(View.GONE);
    }

    /**
     * Declared without a thread mode, so EventBus delivers it on the posting thread; because it
     * changes the app bar, it must be posted from the main thread.
     */
    @Subscribe
    public void onEvent(CollapseAppBarEvent barrageEvent) {
        binding.appBar.setExpanded(false);
    }

    /**
     * Shows a goal banner on the main thread when pushSwitch is on. Two slots let two goals
     * overlap: a slot is free while it is GONE, slot 1 is tried first, and an event that arrives
     * while both are visible is dropped. Each banner fades and slides up for 1 s, waits 3 s while
     * its ball icon spins, then slides 500 dp left in 0.6 s and is hidden, freeing the slot about
     * 4.6 s after it appeared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ScoreEvent bannerProtocol) {
        if (pushSwitch) {
            // Starts 150 dp below its resting place and moves up to it; slot 2's version below
            // starts at 300 dp. fillAfter keeps each end position until the animation is cleared.
            TranslateAnimation slideIn = new TranslateAnimation(Animation.ABSOLUTE, 0F, Animation.ABSOLUTE, 0F, Animation.ABSOLUTE, AppUtil.dpToPx(150), Animation.ABSOLUTE, 0F);
            slideIn.setFillAfter(true);
            slideIn.setDuration(1 * 1000);
            // Moves the banner 500 dp to the left with no vertical change; its listener hides the
            // layout when it ends.
            final TranslateAnimation slideOut = new TranslateAnimation(Animation.ABSOLUTE, 0F, Animation.ABSOLUTE, -AppUtil.dpToPx(500), Animation.ABSOLUTE, 0F, Animation.ABSOLUTE, 0F);
            slideOut.setFillAfter(true);
            slideOut.setDuration(600);

            AlphaAnimation alphaIn = new AlphaAnimation(0, 1);
            alphaIn.setFillAfter(true);
            alphaIn.setDuration(1 * 1000);

            TranslateAnimation slideIn2 = new TranslateAnimation(Animation.ABSOLUTE, 0F, Animation.ABSOLUTE, 0F, Animation.ABSOLUTE, AppUtil.dpToPx(300), Animation.ABSOLUTE, 0F);
            slideIn2.setFillAfter(true);
            slideIn2.setDuration(1 * 1000);
            final TranslateAnimation slideOut2 = new TranslateAnimation(Animation.ABSOLUTE, 0F, Animation.ABSOLUTE, -AppUtil.dpToPx(500), Animation.ABSOLUTE, 0F, Animation.ABSOLUTE, 0F);
            slideOut2.setFillAfter(true);
            slideOut2.setDuration(600);

            AlphaAnimation alphaIn2 = new AlphaAnimation(0, 1);
            alphaIn2.setFillAfter(true);
            alphaIn2.setDuration(1 * 1000);

            // Each set shares one interpolator across its animations, because the argument is
            // true, and combines the slide with a fade from transparent to opaque, both lasting 1
            // s.
            AnimationSet textIn = new AnimationSet(true);
            textIn.addAnimation(slideIn);
            textIn.addAnimation(alphaIn);
            AnimationSet textIn2 = new AnimationSet(true);
            textIn2.addAnimation(slideIn2);
            textIn2.addAnimation(alphaIn2);

            // One full turn around the icon's centre, repeated once, so the ball spins twice over
            // 2 s; both slots use this same instance.
            final RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            rotate.setFillAfter(true);
            rotate.setRepeatCount(1);
            rotate.setDuration(1 * 1000);

            // Example: a goal that arrives while slot 1 is still showing lands in slot 2. A third
            // goal in the same window finds both slots visible and is not shown; nothing is
            // queued.
            if (binding.goalLayout1.getVisibility() == View.GONE) {
                binding.tvTime1.setText(bannerProtocol.getTime());
                binding.tvTeamTop1.setText(bannerProtocol.getTopTeam());
                binding.tvTeamBottom1.setText(bannerProtocol.getBottomTeam());
                binding.tvScoreTop1.setText(bannerProtocol.getTopScore());
                binding.tvScoreBottom1.setText(bannerProtocol.getBottomScore());
                // A side of "host" highlights the top score in color_fffd37 and keeps the bottom
                // one white, and any other side does the reverse. The colours are set on every use
                // because the views keep the previous banner's colours.
                if (bannerProtocol.getScoringSide().equals("host")) {
                    binding.tvScoreTop1.setTextColor(getResources().getColor(R.color.color_fffd37));
                    binding.tvScoreBottom1.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvScoreTop1.setTextColor(getResources().getColor(R.color.white));
                    binding.tvScoreBottom1.setTextColor(getResources().getColor(R.color.color_fffd37));
                }
                // Making the slot visible marks it as busy for the next event, and it stays
                // visible until its slide-out ends.
                binding.goalLayout1.setVisibility(View.VISIBLE);
                if (pushVoiceSwitch) {
                    showCompleteInfoDialog();
                }
                if (pushShockSwitch) {
                    vibrator.cancel();
                    // Pattern values alternate off and on, in milliseconds: wait 100, buzz 100,
                    // pause 100, buzz 500. Repeat index -1 plays the pattern once, and cancelling
                    // first stops a buzz still running from an earlier goal.
                    vibrator.vibrate(new long[]{100, 100, 100, 500}, -1);
                }
                binding.goalLayout1.startAnimation(textIn);

            } else if (binding.goalLayout2.getVisibility() == View.GONE) {
                binding.tvTime2.setText(bannerProtocol.getTime());
                binding.tvTeamTop2.setText(bannerProtocol.getTopTeam());
                binding.tvTeamBottom2.setText(bannerProtocol.getBottomTeam());
                binding.tvScoreTop2.setText(bannerProtocol.getTopScore());
                binding.tvScoreBottom2.setText(bannerProtocol.getBottomScore());
                if (bannerProtocol.getScoringSide().equals("host")) {
                    binding.tvScoreTop2.setTextColor(getResources().getColor(R.color.color_fffd37));
                    binding.tvScoreBottom2.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvScoreTop2.setTextColor(getResources().getColor(R.color.white));
                    binding.tvScoreBottom2.setTextColor(getResources().getColor(R.color.color_fffd37));
                }
                binding.goalLayout2.setVisibility(View.VISIBLE);
                if (pushVoiceSwitch) {
                    showCompleteInfoDialog();
                }
                if (pushShockSwitch) {
                    vibrator.cancel();
                    vibrator.vibrate(new long[]{100, 100, 100, 500}, -1);
                }
                binding.goalLayout2.startAnimation(textIn2);

            }
            // The listeners are attached after startAnimation, which still works because the
            // animation starts only on a later frame of the main thread. They are attached to both
            // slots' animations on every call, whichever slot was used.
            textIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The slide-in is cleared before the ball spins. Its end position is the
                    // layout's resting place at full opacity, so clearing it does not move or fade
                    // the banner.
                    binding.goalLayout1.clearAnimation();
                    binding.ballIcon1.clearAnimation();
                    binding.ballIcon1.startAnimation(rotate);
                    // A Handler created on the main thread runs the slide-out 3000 ms later, after
                    // the 2 s spin has finished.
                    Handler handler1 = new Handler();
                    handler1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.goalLayout1.startAnimation(slideOut);
                        }
                    }, 3000);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            slideOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hiding the layout at the end of the slide-out returns slot 1 to GONE, so the
                    // next goal can use it again.
                    binding.goalLayout1.clearAnimation();
                    binding.ballIcon1.clearAnimation();
                    binding.goalLayout1.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            // Slot 2 follows the same sequence with its own layout, ball icon and slide-out, and
            // shares the rotate animation.
            textIn2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.goalLayout2.clearAnimation();
                    binding.ballIcon2.clearAnimation();
                    binding.ballIcon2.startAnimation(rotate);
                    Handler handler1 = new Handler();
                    handler1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.goalLayout2.startAnimation(slideOut2);
                        }
                    }, 3000);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            slideOut2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.goalLayout2.clearAnimation();
                    binding.ballIcon2.clearAnimation();
                    binding.goalLayout2.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }
    }

    /**
     * Re-selects initialIndex on the pager and does not read the holder's value. Without a thread
     * mode, EventBus runs it on the posting thread, and because it touches the ViewPager, posts
     * must come from the main thread.
     */
    @Subscribe
    public void onMatchEvent(CodeHolder bannerProtocol) {
        binding.viewPager.setCurrentItem(initialIndex,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Pauses the Glide requests tied to this activity while it is stopped; the main-thread check
     * guards the Glide.with call.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (com.bumptech.glide.util.Util.isOnMainThread()) {
            LogUtil.logError("glide is pause");
            Glide.with(this).pauseRequests();
        }


    }
}

/*
 * Shows a football match detail screen: a two-tab pager (messages and match), a statistics
 * fragment below it and a forecast button, plus a live-room header when a "placeid" extra is
 * given. In live mode it reports entering the room through accessRoom with type "1" and leaving
 * with type "0" in onDestroy. The exit call sends back the derailsId that the entry response
 * stored. Follow state is fetched on every resume and flipped by the follow button, which stays
 * hidden while followState is "1". A first-run guide is inflated once from a ViewStub, gated by a
 * stored preference flag.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.ForcastActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.databinding.SockerBallMatchBinding;
import com.vertical.util.MathUtils;
import com.sylevo.cp365.caibodata.AccessRoomData;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.LiveUserInfo;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.suixinbo.chat.LiveConfig;
import com.sylevo.cp365.ui.fragment.LiveStatisticsFragment;
import com.sylevo.cp365.ui.fragment.SockerBallMatchFragment;
import com.sylevo.cp365.ui.fragment.SockerBallMessageFragment;

import com.valrovo.corelib.util.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SockerBallMatchActivity extends BaseActivity {
    SockerBallMatchBinding binding;

    List<Fragment> fragments = new ArrayList<>();

    String playId;

    String eventId;
    String hostName;
    String guestName;
    String leagueName;
    String eventTime;
    String hostLogo;
    String guestLogo;
    String placeId;
    /**
     * Empty until the entry accessRoom response fills it, so an exit report sent before that
     * response arrives carries "".
     */
    private String derailsId = "";
    @BindView(R.id.vs_guide)
    ViewStub vsGuide;
    /**
     * "1" means the anchor is already followed, which hides the follow button; any other value
     * shows it. Starts as "0" until loadFollowState or toggleFollow replaces it.
     */
    private String followState = "0";
    SockerBallMessageFragment messageFragment;
    SockerBallMatchFragment matchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("比赛详情");

        // getExtras() must be non-null or onCreate throws; any missing key simply leaves its field
        // null.
        playId = getIntent().getExtras().getString("PLAYID");

        eventId = getIntent().getExtras().getString("EVENTID");
        hostName = getIntent().getExtras().getString("hostname");
        guestName = getIntent().getExtras().getString("guestname");
        leagueName = getIntent().getExtras().getString("leaguename");
        hostLogo = getIntent().getExtras().getString("hostlogo");
        guestLogo = getIntent().getExtras().getString("guestlogo");
        eventTime = getIntent().getExtras().getString("eventtime");
        placeId = getIntent().getExtras().getString("placeid");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sockerballmatch);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // An empty or null placeId selects plain match mode; any other value switches to live-room
        // mode with the black status bar and group header.
        if (TextUtils.isEmpty(placeId)) {
            binding.matchHeader.setVisibility(View.VISIBLE);
            binding.liveHeader.setVisibility(View.GONE);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.setStatusBarColor(Color.BLACK);
            }
            binding.matchHeader.setVisibility(View.GONE);
            binding.liveHeader.setVisibility(View.VISIBLE);
            binding.nameText.setText(LiveConfig.getGroupName());
            ImageLoader.loadImage(this, LiveConfig.getGroupAvatar(), binding.avatarImage, -1, -1);
            // Entry report; onDestroy sends the matching exit report with type "0" under the same
            // non-empty placeId condition.
            accept("1");
            binding.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            binding.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The toggle only runs when isLoggedIn returns true; otherwise the click does
                    // nothing here.
                    if (isLoggedIn()) {
                        toggleFollow(LiveConfig.getGroupName());
                    }
                }
            });

        }

        showGuide();
        messageFragment = SockerBallMessageFragment.newInstance(eventId);
        if (TextUtils.isEmpty(placeId)) {
            matchFragment = SockerBallMatchFragment.newInstance(eventId, "", "");
        } else {
            // In live mode the match fragment also receives the room id and placeId; in plain mode
            // both are passed as "".
            matchFragment = SockerBallMatchFragment.newInstance(eventId, String.valueOf(LiveConfig.getRoomId()), placeId);
        }
        // Page order is fixed: index 0 is messages and index 1 is match, and both the icon array
        // and setCurrentItem(1) depend on it.
        fragments.add(messageFragment);
        fragments.add(matchFragment);


        binding.viewPager.setAdapter(new SockerBallAdapter(getSupportFragmentManager(), fragments));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        int[] res = new int[]{R.drawable.sockerball_message_bg, R.drawable.sockerball_match_bg};


        // setupWithViewPager creates one tab per adapter page, so there are two tabs, matching the
        // two entries in res.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            binding.tabLayout.getTabAt(i).setIcon(res[i]);
        }

        binding.forecastButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ForcastActivity.newIntent(v.getContext(), playId));
            }
        });


        // Posted rather than called directly, so the match tab is selected on a later message-loop
        // pass, without a scroll animation.
        binding.tabLayout.post(new Runnable() {
                           @Override
                           public void run() {

                               binding.viewPager.setCurrentItem(1, false);

                           }
                       }
        );

        final LiveStatisticsFragment statisticsFragment = LiveStatisticsFragment.newInstance(eventId, "", false, hostName, hostLogo, guestName, guestLogo, leagueName, eventTime, false, "1");
        getSupportFragmentManager().beginTransaction().replace(R.id.statisticscontainer, statisticsFragment).commit();

        // Hides the forecast button when playId is null, empty or a single character; its click
        // handler still exists but cannot be reached.
        if (TextUtils.isEmpty(playId) || playId.length() < 2) {
            binding.forecastButton.setVisibility(View.GONE);
        }


        binding.contentLayout.post(new Runnable() {
            @Override
            public void run() {
                // Top margin scaled from a 750-wide design
                float p = AppUtil.getScreenWidth() / 750f;
                final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.contentLayout.getLayoutParams();
                // The margin is 400 design units scaled to the screen; on a 1080 px wide screen p
                // = 1.44, giving a topMargin of 576 px.
                layoutParams.topMargin = (int) (60 * p + 340 * p);
                binding.contentLayout.requestLayout();

                binding.viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked in a nested post so the pager height reflects the new margin;
                        // below 230 dp the statistics fragment drops its detail section.
                        if (binding.viewPager.getHeight() < AppUtil.dpToPx(230)) {
                            statisticsFragment.hideDetail();
                        }
                    }
                });
            }
        });

        // Every tab selection calls messageFragment.onPageShown, including selecting the match
        // tab, so that method must tolerate being called while its page is off screen.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                messageFragment.onPageShown();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onBackPressed() {


        // Sends an Intent with no action or extras, then finishes and passes 0, 0 so no exit
        // animation plays.
        sendBroadcast(new Intent());
        finish();
        overridePendingTransition(0, 0);
    }

    private void showGuide() {
        // The flag is cleared before the guide is inflated, so the guide appears on at most one
        // visit even if the screen closes early.
        if (PreferenceUtils.getBoolean(this, "key_sockerballmatch_isfirst")) {
            PreferenceUtils.putBoolean(this, "key_sockerballmatch_isfirst", false);
            final View guideView = vsGuide.inflate();
            final ImageView iv1 = (ImageView) guideView.findViewById(R.id.sockerballmatch_guide_iv1);
            final ImageView iv2 = (ImageView) guideView.findViewById(R.id.sockerballmatch_guide_iv2);
            final ImageView iv3 = (ImageView) guideView.findViewById(R.id.sockerballmatch_guide_iv3);
            final ImageView iv4 = (ImageView) guideView.findViewById(R.id.sockerballmatch_guide_iv4);
            // Each of the first three images hides only itself, and the fourth hides the whole
            // guide layer, including any images not yet tapped.
            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv1.setVisibility(View.GONE);
                }
            });
            iv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv2.setVisibility(View.GONE);
                }
            });
            iv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv3.setVisibility(View.GONE);
                }
            });
            iv4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guideView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Serves the activity's shared fragment list by position, and empty page titles leave each tab
     * with only the icon set in onCreate.
     */
    static class SockerBallAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;

        public SockerBallAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    private void accept(final String type) {
        // A real push URL is sent only when LiveConfig.isMatch() is true; otherwise the server
        // receives "0".
        String pushUrl = "0";
        if (LiveConfig.isMatch()) {
            pushUrl = LiveConfig.getPushUrl();
        } else {
            pushUrl = "0";
        }
        // The call is not bound to the activity lifecycle, which lets the exit report from
        // onDestroy still be subscribed after the activity ends.
        apiService.accessRoom(getUserId2(), getUserName(), LiveConfig.getLiveCategory(), LiveConfig.getRoomId(), placeId, type, derailsId, pushUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AccessRoomData>() {
                    @Override
                    public void accept(AccessRoomData data) {
                        if (data != null) {
                            // Only the entry response ("1") updates derailsId and the header; the
                            // exit response is ignored.
                            if ("1".equals(type)) {
                                if (data.getData() != null) {
                                    derailsId = data.getData().getDerailsId();
                                    // The charm is shown only when it is non-empty and parses to a
                                    // non-zero number; for example, "0" or "0.00" falls back to
                                    // the placeholder text.
                                    if (!TextUtils.isEmpty(data.getData().getCharm()) && 0.0 != MathUtils.parseDouble(data.getData().getCharm(), 0.0)) {
                                        binding.charmText.setText("魅力·" + data.getData().getCharm());
                                    } else {
                                        binding.charmText.setText("魅力有待发现");
                                    }
                                    binding.idText.setText("ID:" + data.getData().getId());
                                }

                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network failures are swallowed, so a failed entry leaves derailsId empty and
                    // the charm and ID texts unset.
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports leaving only in live mode, reusing the derailsId saved from the entry response.
        if (!TextUtils.isEmpty(placeId)) {
            accept("0");
        }
    }

    private void toggleFollow(String groupName) {
        apiService.followAnchor(getUserName(), groupName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(new Consumer<BaseStatus>() {

                    @Override
                    public void accept(BaseStatus baseStatus) throws Exception {
                        if (baseStatus != null) {
                            // Only code "0000" flips followState and the button, while the server
                            // message is toasted for any non-null response, failures included.
                            if ("0000".equals(baseStatus.getCode())) {
                                if ("1".equals(followState)) {
                                    followState = "0";

                                    binding.followButton.setVisibility(View.VISIBLE);
                                } else {
                                    followState = "1";

                                    binding.followButton.setVisibility(View.GONE);
                                }
                            }
                            showToast(baseStatus.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped when either the user name or the group name is empty, and then the button keeps
        // whatever visibility it already had.
        if (!TextUtils.isEmpty(getUserName()) && !TextUtils.isEmpty(LiveConfig.getGroupName())) {
            loadFollowState();
        }

    }

    private void loadFollowState() {
        apiService.getLiveUserInfo(getUserName(), LiveConfig.getGroupName()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle()).subscribe(new Consumer<LiveUserInfo>() {
            @Override
            public void accept(LiveUserInfo liveUserInfo) {
                if (liveUserInfo != null) {
                    if ("0000".equals(liveUserInfo.getCode())) {
                        // The server's isfollow value replaces the local state, so a follow made
                        // elsewhere is picked up on the next resume.
                        followState = liveUserInfo.getData().getIsfollow();

                        binding.followButton.setVisibility("1".equals(followState) ? View.GONE : View.VISIBLE);

                    }


                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
            }
        });
    }
}

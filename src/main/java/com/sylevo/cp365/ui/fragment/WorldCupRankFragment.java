/*
 * Shows one league's rankings: it reads the league id, navigator flag and default tab from its
 * arguments, loads the season list once the lazy-load base reports the page prepared and visible,
 * and then builds a three-page pager (points table, player chart, team chart) plus a season
 * picker. Two listeners keep the radio buttons and the pager in step, and their page mapping
 * depends on whether navigator is "1". Picking a season posts a SeasonItem on EventBus, and this
 * fragment's own subscriber, filtered by league id, stores the season and round and requests that
 * round's matches. The first play id in that response is posted as a MatchSelectedEvent, which the
 * points-table page listens for.
 */
package com.sylevo.cp365.ui.fragment;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentWorldCupRankBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.SeasonData;
import com.sylevo.cp365.caibodata.ZhongChaoMatchData;
import com.sylevo.cp365.event.MatchSelectedEvent;
import com.sylevo.cp365.event.SeasonItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorldCupRankFragment extends LazyLoadFragment {

    private String leagueId;
    private String navigator;

    /**
     * Stays null until the season list arrives, so selectYear ignores taps made before then.
     */
    OptionsPickerView picker;
    /**
     * Season and round come from the last matching SeasonItem and are the query values for
     * getZhongChaoMatches.
     */
    private String season;
    private String round;

    private SeasonData.SeasonsBean selectedSeason;

    /**
     * Holds the last season response; the picker callback indexes into its season list by wheel
     * position, and findSeason scans it.
     */
    private SeasonData seasonData;
    /**
     * Taken from the "select" argument; a missing key turns this into null, which matches no
     * branch in selectDefaultTab, so the pager stays on its first page.
     */
    private String selectTab = "";
    /**
     * Set only when the response carries a non-empty current season, so loadIfReady keeps
     * requesting seasons until one does.
     */
    private boolean seasonLoaded;

    FragmentWorldCupRankBinding binding;

    /**
     * Linear scan that returns the first bean whose season string equals the argument, for example
     * "2018" against beans for "2017" and "2018" returns the second one; it returns null when no
     * data has loaded, the query is empty, or nothing matches.
     */
    private SeasonData.SeasonsBean findSeason(String season) {
        if (seasonData == null || TextUtils.isEmpty(season)) {
            return null;
        }
        for (int i = 0; i < seasonData.getSeasons().size(); i++) {
            if (seasonData.getSeasons().get(i).getSeason().equals(season)) {
                return seasonData.getSeasons().get(i);
            }
        }
        return null;
    }

    /**
     * The bundle keys must match the ones read back in onCreate.
     */
    public static WorldCupRankFragment newInstance(String leagueId, String navigator, String select) {
        WorldCupRankFragment fragment = new WorldCupRankFragment();
        Bundle args = new Bundle();
        args.putString("league_id", leagueId);
        args.putString("navigator", navigator);
        args.putString("select", select);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, leagueId and navigator stay null and selectTab keeps its empty
        // default.
        if (getArguments() != null) {
            leagueId = getArguments().getString("league_id");
            navigator = getArguments().getString("navigator");
            selectTab = getArguments().getString("select");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_world_cup_rank, container, false);

        return binding.getRoot();
    }

    // Leagues "1" and "5" use their own chart types
    private String getTabType(boolean member) {
        // Worked example: league "5" gives "3" for the player chart and "4" for the team chart,
        // while league "8" gives "1" and "2".
        if (member) {
            return "1".equals(leagueId) || "5".equals(leagueId) ? "3" : "1";
        } else {
            return "1".equals(leagueId) || "5".equals(leagueId) ? "4" : "2";
        }
    }

    /**
     * Pages are fixed in the order 0 points table, 1 player chart, 2 team chart; only year is
     * passed on to the chart pages.
     */
    private void setupViewPager(String year, String round, SeasonData.SeasonsBean season) {
        List<Fragment> fragments = new ArrayList<>();
        WorldCupRankScoreFragment scoreFragment = WorldCupRankScoreFragment.newInstance(leagueId);
        binding.scoreRb.setText("积分榜");
        fragments.add(scoreFragment);
        ChartMemberFragment shootFragment = ChartMemberFragment.newInstance(year, leagueId, getTabType(true));
        ChartTeamFragment teamFragment = ChartTeamFragment.newInstance(year, leagueId, getTabType(false));
        binding.teamRb.setVisibility(View.VISIBLE);
        binding.teamSpaceLine.setVisibility(View.VISIBLE);
        binding.shootRb.setText("球员榜");
        binding.teamRb.setText("球队榜");
        fragments.add(shootFragment);
        fragments.add(teamFragment);
        // A limit equal to the page count keeps every page alive off screen, so switching tabs
        // does not destroy a page and reload its data.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // The cast holds because the list was created as an ArrayList above.
        binding.viewPager.setAdapter(new SortPagerAdapter(getChildFragmentManager(), (ArrayList<Fragment>) fragments));
        // Maps the checked radio button to a page index; when navigator is "1" only the points,
        // player and team buttons are handled, and otherwise vsRb is handled as well.
        binding.sortRg.setOnCheckedChangeListener((group, checkedId) -> {
            if ("1".equals(navigator)) {
                if (checkedId == R.id.scoreRb) {
                    binding.viewPager.setCurrentItem(0);
                } else if (checkedId == R.id.teamRb) {
                    binding.viewPager.setCurrentItem(2);
                } else if (checkedId == R.id.shootRb) {
                    binding.viewPager.setCurrentItem(1);
                }
            } else {
                if (checkedId == R.id.scoreRb) {
                    binding.viewPager.setCurrentItem(0);
                } else if (checkedId == R.id.vsRb) {
                    binding.viewPager.setCurrentItem(3);
                } else if (checkedId == R.id.shootRb) {
                    binding.viewPager.setCurrentItem(1);
                } else if (checkedId == R.id.teamRb) {
                    binding.viewPager.setCurrentItem(2);
                }
            }

        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if ("1".equals(navigator)) {
                    if (position == 0) {
                        binding.scoreRb.setChecked(true);
                    } else if (2 == position) {
                        binding.teamRb.setChecked(true);
                    } else if (1 == position) {
                        binding.shootRb.setChecked(true);
                    }
                } else {
                    if (position == 0) {
                        binding.scoreRb.setChecked(true);
                    } else if (3 == position) {
                        binding.vsRb.setChecked(true);
                    } else if (2 == position) {
                        binding.teamRb.setChecked(true);
                    } else if (1 == position) {
                        binding.shootRb.setChecked(true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the adapter is set, because setCurrentItem needs pages to exist.
        selectDefaultTab();
    }

    /**
     * Wheel positions line up with seasonData's season list, because loadSeasons builds the label
     * list from it in the same order.
     */
    private void showSeasonPicker(final List<String> seasons) {
        picker = new OptionsPickerView.Builder(getActivity(), (options1, option2, options3, v) -> {
            // Choosing the season already shown does nothing, so no duplicate request is made.
            if (binding.selectYearTv.getText().toString().equals(seasons.get(options1))) {
                return;
            }

            binding.selectYearTv.setText(seasons.get(options1));
            // The label still changes, but no event is posted when the index has no bean or the
            // bean has no rounds.
            if (seasonData.getSeasons().size() <= options1 || seasonData.getSeasons().get(options1) == null
                    || seasonData.getSeasons().get(options1).getRoundsNew() == null || seasonData.getSeasons().get(options1).getRoundsNew().size() <= 0) {
                return;
            }
            // Carries the chosen label, the league id, the season's first round and its bean;
            // onEvent below receives it and compares the league id.
            EventBus.getDefault().post(new SeasonItem(seasons.get(options1), leagueId, seasonData.getSeasons().get(options1).getRoundsNew().get(0), seasonData.getSeasons().get(options1)));
        })
                .setLayoutRes(R.layout.sel_money_dialog, v -> {
                    ((WheelView) v.findViewById(R.id.options1)).setTextSize(20);

                    ((TextView) v.findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The custom OK button replaces the library's default; returnData
                            // passes the current wheel position to the select listener above.
                            picker.dismiss();
                            picker.returnData();

                        }
                    });

                })
                .setOutSideCancelable(true)
                .setDividerColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .build();
        picker.setPicker(seasons);
    }

    /**
     * Example: with selectTab "3", navigator "1" opens page 1 and any other navigator opens page
     * 0; "4" only has an effect when navigator is "1", and unknown values leave the current page.
     * Smooth scroll is off, so the page appears without animation.
     */
    private void selectDefaultTab() {
        if ("0".equals(selectTab)) {
            binding.viewPager.setCurrentItem(0, false);
        } else if ("1".equals(selectTab)) {
            binding.viewPager.setCurrentItem("1".equals(navigator) ? 0 : 1, false);
        } else if ("2".equals(selectTab)) {
            binding.viewPager.setCurrentItem("1".equals(navigator) ? 0 : 2, false);
        } else if ("3".equals(selectTab)) {
            binding.viewPager.setCurrentItem("1".equals(navigator) ? 1 : 0, false);
        } else if ("4".equals(selectTab) && "1".equals(navigator)) {
            binding.viewPager.setCurrentItem(2, false);
        }
    }

    @SuppressLint("CheckResult")
    private void loadSeasons() {
        // The request runs on the io scheduler, the result is handled on the main thread, and
        // bindToLifecycle ends the subscription with the fragment's lifecycle.
        apiService.getSeasonData(leagueId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SeasonData>() {
                    @Override
                    public void accept(SeasonData seasonData) throws Exception {
                        if (seasonData != null) {
                            WorldCupRankFragment.this.seasonData = seasonData;
                            // The pager is built only for a non-empty current season, which the
                            // label then shows.
                            if (seasonData.getCurSeason() != null && !TextUtils.isEmpty(seasonData.getCurSeason().getCurrSeason())) {
                                seasonLoaded = true;
                                binding.selectYearTv.setText(seasonData.getCurSeason().getCurrSeason());
                                setupViewPager(seasonData.getCurSeason().getCurrSeason(), seasonData.getCurSeason().getCurrRoundReal(), findSeason(seasonData.getCurSeason().getCurrSeason()));
                            }

                            // The picker is built from every season, even when there was no
                            // current season and no pager was built.
                            if (seasonData.getSeasons() != null) {
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < seasonData.getSeasons().size(); i++) {
                                    list.add(seasonData.getSeasons().get(i).getSeason());
                                }
                                showSeasonPicker(list);
                            }
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    @SuppressLint("CheckResult")
    private void loadZhongChaoMatch() {
        // Uses the season and round stored by the last matching SeasonItem.
        apiService.getZhongChaoMatches(season, round, leagueId)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ZhongChaoMatchData>() {
                    @Override
                    public void accept(ZhongChaoMatchData zhongChaoMatchData) throws Exception {
                        // Only a response whose code equals "0000" is handled; any other response
                        // is ignored silently.
                        if (zhongChaoMatchData != null && "0000".equals(zhongChaoMatchData.getCode())) {
                            // Every level is checked before use, so only the play id of the first
                            // match in the first group is posted, and only when one exists.
                            if (zhongChaoMatchData.getMatches() != null && zhongChaoMatchData.getMatches().size() > 0 && zhongChaoMatchData.getMatches().get(0).getMatchArray() != null && zhongChaoMatchData.getMatches().get(0).getMatchArray().size() > 0) {
                                EventBus.getDefault().post(new MatchSelectedEvent(zhongChaoMatchData.getMatches().get(0).getMatchArray().get(0).getPlayId(), leagueId));
                            }

                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    @Override
    protected void loadIfReady() {
        // All three conditions must hold; isVisibleToUser and isPrepared are inherited from the
        // lazy-load base class.
        if (!seasonLoaded && isVisibleToUser && isPrepared) {
            loadSeasons();
        }
    }

    @OnClick({R.id.selectYearTv})
    void selectYear() {
        if (picker != null) {
            picker.show();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tries the load as soon as the activity exists; loadIfReady decides whether the
        // conditions are met.
        loadIfReady();
    }

    // A season was picked: reload the matches of its first round
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SeasonItem item) {
        // Compares the event's getName with this fragment's league id, so a SeasonItem posted by
        // another league's instance is ignored.
        if (leagueId.equals(item.getName())) {
            round = item.getId();
            season = item.getLabel();
            selectedSeason = item.getSeason();
            loadMatchData();
        }
    }

    /**
     * Single delegate to the match request.
     */
    void loadMatchData() {
        loadZhongChaoMatch();
    }

    /**
     * Serves pages from a fixed list that never changes size after construction.
     */
    static class SortPagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragments;

        public SortPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}

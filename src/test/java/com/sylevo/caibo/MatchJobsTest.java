package com.sylevo.caibo;

import static com.sylevo.caibo.AppStart.follow;
import static com.sylevo.caibo.AppStart.fragment;
import static com.sylevo.caibo.AppStart.fragments;
import static com.sylevo.caibo.AppStart.next;
import static com.sylevo.caibo.AppStart.nextIntent;
import static com.sylevo.caibo.AppStart.row;
import static com.sylevo.caibo.AppStart.select;
import static com.sylevo.caibo.AppStart.settle;
import static com.sylevo.caibo.AppStart.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowView.clickOn;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.ActionMenuView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import com.sylevo.cp365.ui.activity.FootBallFullTimeActivity;
import com.sylevo.cp365.ui.activity.GoalSettingActivity;
import com.sylevo.cp365.ui.activity.MatchCollectVideoActivity;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.sylevo.cp365.ui.activity.MatchDetailActivity;
import com.sylevo.cp365.ui.fragment.MatchCenterFragment;
import com.sylevo.cp365.ui.fragment.WorldCup2018Fragment;
import com.sylevo.cp365.ui.fragment.WorldCupMatchFragment;
import com.sylevo.cp365.ui.fragment.WorldCupRankFragment;
import com.sylevo.cp365.ui.fragment.ChartMemberFragment;
import com.sylevo.cp365.ui.fragment.ScheduleFragment;
import com.sylevo.cp365.ui.fragment.ScoreboardFragment;
import com.sylevo.cp365.ui.activity.MatchOddsDetailActivity;
import com.sylevo.cp365.ui.fragment.CrazyScoreLiveFragment;
import com.sylevo.cp365.ui.fragment.FundamentalsFragment;
import com.sylevo.cp365.ui.fragment.MatchDetailsLiveCountFragment;
import com.sylevo.cp365.ui.fragment.MatchDetailsLiveEventFragment;
import com.sylevo.cp365.ui.fragment.MatchDetailsLiveTextFragment;
import com.sylevo.cp365.ui.fragment.ZhongChaoAnalysisFragment;
import com.sylevo.cp365.ui.fragment.MatchInfoDetailsLiveFragment;
import com.sylevo.cp365.ui.fragment.MatchOddsFragment;
import com.sylevo.cp365.ui.fragment.PanPeiTrendFragment;
import com.sylevo.cp365.ui.fragment.TechnicalSideFragment;
import com.sylevo.cp365.ui.fragment.LiveBasketBallRealTimeFragment;
import com.sylevo.cp365.ui.fragment.LiveFootBallAllFragment;
import com.sylevo.cp365.ui.fragment.LiveFootBallAttentionFragment;
import com.sylevo.cp365.ui.fragment.ScoreLiveFootballFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MatchJobsTest {

    @BeforeClass
    public static void backend() {
        AppStart.backend();
    }

    // ---- helpers ----

    /** Home → 直播 tab; returns the score page. */
    static CrazyScoreLiveFragment openScores(FragmentActivity home) {
        select(home.findViewById(R.id.hometab_tablayout), "直播");
        return fragment(home, CrazyScoreLiveFragment.class);
    }

    static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
    }

    /** Home → 直播 → 足球 → 即时: the list of today's football matches. */
    static RecyclerView footballNow(FragmentActivity home) {
        CrazyScoreLiveFragment scores = openScores(home);
        select(scores.getView().findViewById(R.id.tab_layout), "足球");
        ScoreLiveFootballFragment football = fragment(home, ScoreLiveFootballFragment.class);
        for (LiveFootBallAllFragment f : fragments(home, LiveFootBallAllFragment.class)) {
            if (f.getArguments().getInt("status") == 0 && f.getParentFragment() == football) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no live list");
    }

    /** Taps the match row naming TEAM in LIST and starts the screen it opens. */
    static FragmentActivity openRow(RecyclerView list, String team) {
        clickOn(row(list, team));
        return (FragmentActivity) follow();
    }

    /** The texts of the first fragment of class C in A (laid out). */
    static <T extends Fragment> List<String> page(FragmentActivity a, Class<T> c) {
        return shown(fragment(a, c).getView());
    }

    /**
     * Taps the item titled TITLE of the home toolbar's menu (the page's options): its button on the
     * toolbar, else the overflow button, then the item's row in the menu that drops down.
     */
    static void menu(FragmentActivity home, String title) {
        home.invalidateOptionsMenu();
        AppStart.idle(100);
        Toolbar bar = home.findViewById(R.id.toolbar_actionbar);
        ActionMenuView actions = AppStart.firstOf(bar, ActionMenuView.class);
        View item = AppStart.byText(actions, title);
        if (item != null) {
            clickOn(item);
            return;
        }
        clickOn(AppStart.find(actions, v -> v instanceof ImageView && v.getParent() == actions)); // the overflow button
        AppStart.idle(100);
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] roots = windows.getViewRootNames();
        ListView popup = AppStart.firstOf(windows.getRootView(roots[roots.length - 1]), ListView.class);
        for (int i = 0; popup != null && i < popup.getAdapter().getCount(); i++) {
            if (title.contentEquals(((android.view.MenuItem) popup.getAdapter().getItem(i)).getTitle())) {
                AppStart.tapRow(popup, i);
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** Taps the row of the list (AbsListView) showing a text that starts with TEXT. */
    static void tapItem(AbsListView list, String text) {
        shown(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppStart.texts(list.getChildAt(i)).stream().anyMatch(t -> t.startsWith(text))) {
                AppStart.tapRow(list, list.getFirstVisiblePosition() + i);
                return;
            }
        }
        throw new AssertionError("no item " + text + " in " + AppStart.texts(list));
    }

    /** Starts the screen A started for a result, runs PICK on it and hands its result back to A. */
    static void forResult(Activity a, java.util.function.Consumer<Activity> pick) {
        Intent i = nextIntent();
        Activity b = AppStart.start(i);
        settle();
        pick.accept(b);
        assertTrue(b.isFinishing());
        shadowOf(a).receiveResult(i, shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
        settle();
    }

    // ---- jobs ----

    /**
     * M1: 直播 → 足球: today's matches listed; follow one, it shows under 关注; unfollow it. A
     * followed match's page (football, basketball) shows it followed and unfollows it.
     */
    @Test
    public void M1_liveScoresAndFollow() {
        AppStart.loginAs("m1user");
        FragmentActivity home = (FragmentActivity) AppStart.launchToHome();
        RecyclerView list = footballNow(home);
        ScoreLiveFootballFragment football = fragment(home, ScoreLiveFootballFragment.class);
        List<String> shown = shown(list);
        assertTrue(shown.contains("曼城"));
        assertFalse(shown.contains("阿森纳"));

        clickOn(row(list, "曼城").findViewById(R.id.isAtten));
        settle();
        assertTrue(AppStart.backend().state.set("follow:m1user").contains("9001"));

        select(football.getView().findViewById(R.id.tablayout), "关注");
        LiveFootBallAttentionFragment followed = null;
        for (LiveFootBallAttentionFragment f : fragments(home, LiveFootBallAttentionFragment.class)) {
            if (f.getParentFragment() == football) {
                followed = f;
            }
        }
        RecyclerView flist = followed.getView().findViewById(R.id.recyclerView);
        assertTrue(shown(flist).contains("曼城"));
        clickOn(row(flist, "曼城").findViewById(R.id.isAtten));
        settle();
        assertFalse(AppStart.backend().state.set("follow:m1user").contains("9001"));

        // a followed match's page shows it followed; its icon cancels the follow
        clickOn(row(list, "皇马").findViewById(R.id.isAtten));
        settle();
        FragmentActivity match = openRow(list, "皇马");
        ImageView star = match.findViewById(R.id.match_collect);
        assertEquals(R.drawable.match_collected_icon, shadowOf(star.getDrawable()).getCreatedFromResId());
        clickOn(star);
        settle();
        assertEquals("取消关注成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(AppStart.backend().state.set("follow:m1user").contains("9002"));
        AppStart.backend().state.set("follow:m1user").add("8001");
        select(openScores(home).getView().findViewById(R.id.tab_layout), "篮球");
        match = openRow(fragment(home, LiveBasketBallRealTimeFragment.class).getView().findViewById(R.id.recyclerView), "湖人");
        star = match.findViewById(R.id.match_collect);
        assertEquals(R.drawable.match_collected_icon, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    /** M2: 直播 → 足球 → 完场: finished matches by date; a league filter narrows the list. */
    @Test
    public void M2_resultsByDateAndLeague() {
        FragmentActivity home = (FragmentActivity) AppStart.launchToHome();
        footballNow(home);
        menu(home, "完场");
        Activity full = next();
        settle();
        assertEquals(FootBallFullTimeActivity.class, full.getClass());
        RecyclerView list = full.findViewById(R.id.recyclerView);
        assertTrue(shown(list).contains("上港"));

        // The date bar: yesterday's finished matches.
        ViewGroup dates = full.findViewById(R.id.issue_date);
        String yesterday = new java.text.SimpleDateFormat("MM-dd", java.util.Locale.CHINA)
                .format(new java.util.Date(System.currentTimeMillis() - 86400000L));
        for (int i = 0; i < dates.getChildCount(); i++) {
            if (AppStart.texts(dates.getChildAt(i)).contains(yesterday)) {
                clickOn(dates.getChildAt(i));
            }
        }
        settle();
        List<String> day = shown(list);
        assertTrue(day.contains("阿森纳") && day.contains("瓦伦西亚"));
        assertFalse(day.contains("上港"));

        // The league filter (for a result): only 英超.
        clickOn(full.findViewById(R.id.sort));
        forResult(full, sort -> {
            clickOn(sort.findViewById(R.id.clear));
            tapItem(sort.findViewById(R.id.gridview), "英超");
            clickOn(sort.findViewById(R.id.confirm));
        });
        List<String> filtered = shown(list);
        assertTrue(filtered.contains("阿森纳"));
        assertFalse(filtered.contains("瓦伦西亚"));
    }

    /** M3: a match row opens its analysis page: live stats and events, fundamentals, technical side, odds. */
    @Test
    public void M3_matchAnalysis() {
        FragmentActivity home = (FragmentActivity) AppStart.launchToHome();
        FragmentActivity match = openRow(footballNow(home), "曼城");
        assertEquals(MatchAnalysisActivity.class, match.getClass());
        TabLayout tabs = match.findViewById(R.id.tablayout);
        assertEquals(Arrays.asList("直播", "分析", "赔率", "聊天"), AppStart.texts(tabs));

        select(tabs, "直播");
        View live = fragment(match, MatchInfoDetailsLiveFragment.class).getView();
        clickOn(live.findViewById(R.id.count_rb));
        settle();
        assertTrue(page(match, MatchDetailsLiveCountFragment.class).contains("312"));
        clickOn(live.findViewById(R.id.event_rb));
        settle();
        List<String> events = page(match, MatchDetailsLiveEventFragment.class);
        assertTrue(events.contains("阿圭罗"));
        assertFalse(events.toString(), events.contains("胡尔克") || events.contains("奥巴梅扬")); // other matches' players
        clickOn(live.findViewById(R.id.text_rb));
        settle();
        assertTrue(page(match, MatchDetailsLiveTextFragment.class).contains("12' 主 阿圭罗 进球"));

        select(tabs, "分析");
        assertTrue(page(match, FundamentalsFragment.class).contains("近4场，曼城2胜1平1负胜率50.0%"));
        View analysis = fragment(match, ZhongChaoAnalysisFragment.class).getView();
        clickOn(analysis.findViewById(R.id.asian_odds));
        settle();
        assertTrue(page(match, PanPeiTrendFragment.class).contains("近4场2胜1平1负"));
        clickOn(analysis.findViewById(R.id.size_odds));
        settle();
        assertTrue(page(match, TechnicalSideFragment.class).contains("3+球"));

        select(tabs, "赔率");
        assertTrue(page(match, MatchOddsFragment.class).contains("威廉希尔  2.10  3.40  3.30"));

        // today's finished 上港–恒大 (赛果) has its own events
        match.finish();
        select(fragment(home, ScoreLiveFootballFragment.class).getView().findViewById(R.id.tablayout), "赛果");
        FragmentActivity other = openRow(footballList(home, 1), "上港");
        select(other.findViewById(R.id.tablayout), "直播");
        clickOn(fragment(other, MatchInfoDetailsLiveFragment.class).getView().findViewById(R.id.text_rb));
        settle();
        List<String> lines = page(other, MatchDetailsLiveTextFragment.class);
        assertTrue(lines.toString(), lines.containsAll(Arrays.asList("23' 主 胡尔克 进球", "88' 客 保利尼奥 点球")));
        assertFalse(lines.toString(), lines.contains("12' 主 阿圭罗 进球"));
    }

    /** M4: 赛果 → 上港: the analysis page's 赔率 tab lists each company's odds; a row opens its odds history. */
    @Test
    public void M4_oddsHistory() {
        FragmentActivity home = (FragmentActivity) AppStart.launchToHome();
        footballNow(home);
        select(fragment(home, ScoreLiveFootballFragment.class).getView().findViewById(R.id.tablayout), "赛果");
        FragmentActivity match = openRow(footballList(home, 1), "上港");
        select(match.findViewById(R.id.tablayout), "赔率");
        View odds = fragment(match, MatchOddsFragment.class).getView();
        clickOn(odds.findViewById(R.id.asian_odds));
        settle();
        RecyclerView rows = odds.findViewById(R.id.include_recyclerview);
        List<String> asia = shown(rows);
        assertTrue(asia.toString(), asia.contains("澳门  0.88  平手  1.00"));
        assertFalse(asia.contains("澳门  0.92  半球  0.94")); // 曼城–利物浦's
        FragmentActivity detail = openRow(rows, "澳门");
        assertEquals(MatchOddsDetailActivity.class, detail.getClass());
        List<String> history = shown(detail.getWindow().getDecorView());
        assertTrue(history.toString(), history.containsAll(Arrays.asList("上港", "恒大", "澳门", "0.88", "平手", "1.00", "受让平半")));
    }

    /** M4 rules: a tab tapped before the odds arrive does nothing; coming back after 亚盘 shows 欧赔 again. */
    @Test
    public void M4_rules_oddsTabs() {
        FragmentActivity home = (FragmentActivity) AppStart.launchToHome();
        FragmentActivity match = openRow(footballNow(home), "曼城");
        TabLayout tabs = match.findViewById(R.id.tablayout);
        tabs.getTabAt(2).select(); // 赔率, its odds not yet answered (the main looper has not run)
        View odds = fragment(match, MatchOddsFragment.class).getView();
        clickOn(odds.findViewById(R.id.asian_odds));
        settle();
        RecyclerView rows = odds.findViewById(R.id.include_recyclerview);
        List<String> euro = shown(rows);
        assertTrue(euro.toString(), euro.contains("威廉希尔  2.10  3.40  3.30"));
        clickOn(odds.findViewById(R.id.asian_odds));
        settle();
        select(tabs, "分析");
        select(tabs, "赔率");
        assertEquals(euro, shown(rows));
        assertEquals(R.drawable.match_odds_l_s, shadowOf(odds.findViewById(R.id.european_odds).getBackground()).getCreatedFromResId());
    }

    /** M5: a finished match's analysis page → 比赛集锦: its own highlight videos, 20 a page; scrolling to the end loads the rest. */
    @Test
    public void M5_matchVideos() {
        FragmentActivity home = (FragmentActivity) AppStart.launchToHome();
        footballNow(home);
        menu(home, "完场");
        Activity full = next();
        settle();
        FragmentActivity match = openRow(full.findViewById(R.id.recyclerView), "上港");
        assertEquals("比赛集锦", ((TextView) match.findViewById(R.id.live_text)).getText().toString());
        clickOn(match.findViewById(R.id.live_signal));
        Activity videos = next();
        settle();
        assertEquals(MatchCollectVideoActivity.class, videos.getClass());
        RecyclerView list = videos.findViewById(R.id.recycler_view);
        List<String> shown = AppStart.texts(list); // the rows on the screen
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("全场集锦", "进球回放", "赛后采访")));
        int first = list.getAdapter().getItemCount(); // a page of 20 and the footer
        list.smoothScrollToPosition(first - 1); // the user swipes to the end of the list: the next page loads
        settle();
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        List<String> end = AppStart.texts(list);
        assertTrue(end.toString(), end.containsAll(Arrays.asList("精彩瞬间 18", "精彩瞬间 19")));
        assertFalse(end.contains("阿森纳3-1切尔西 全场集锦")); // another match's clip
        assertEquals(first + 2, list.getAdapter().getItemCount());
    }

    /** M6: 我的 → 设置 → 推送设置: a switch is saved; a goal seen by the match page raises the score page's banner. */
    @Test
    public void M6_goalAlert() {
        AppStart.loginAs("m6user");
        FragmentActivity home = (FragmentActivity) AppStart.launchToHome();
        select(home.findViewById(R.id.hometab_tablayout), "我的");
        menu(home, "设置");
        Activity more = next();
        tapItem(more.findViewById(android.R.id.list) != null ? more.findViewById(android.R.id.list)
                : (AbsListView) ((ViewGroup) more.findViewById(android.R.id.content)).getChildAt(0), "推送设置");
        Activity goal = next();
        settle();
        assertEquals(GoalSettingActivity.class, goal.getClass());
        assertTrue(((android.widget.CheckBox) goal.findViewById(R.id.cb_shock)).isChecked());
        clickOn(goal.findViewById(R.id.cb_shock));
        assertFalse(com.sylevo.caibo.activity.PreferenceUtils.getBoolean(goal, "push_switch_shock", true));

        // The match page polls every 30 s (on the computation scheduler, driven here by hand).
        io.reactivex.schedulers.TestScheduler clock = new io.reactivex.schedulers.TestScheduler();
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            RecyclerView list = footballNow(home);
            openRow(list, "曼城");
            clock.triggerActions();
            settle();
            AppStart.backend().state.list("goals:9001").add(new java.util.HashMap<>(
                    java.util.Collections.singletonMap("side", "host")));
            clock.advanceTimeBy(30, java.util.concurrent.TimeUnit.SECONDS);
            settle();
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(null);
            AppStart.backend().state.list("goals:9001").clear();
        }
        View banner = fragment(home, ScoreLiveFootballFragment.class).getView().findViewById(R.id.rl_view1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(AppStart.texts(banner).toString(), AppStart.texts(banner).containsAll(Arrays.asList("曼城", "利物浦", "2", "0")));
    }

    /** M7: 直播 → 数据: the competitions; one opens its schedule and league table. */
    @Test
    public void M7_leagueScheduleAndTable() {
        FragmentActivity home = (FragmentActivity) AppStart.launchToHome();
        openScores(home);
        select(home.findViewById(R.id.scorelivetab), "数据");
        AbsListView leagues = (AbsListView) fragment(home, MatchCenterFragment.class).getView();
        tapItem(leagues, "英超");
        FragmentActivity league = (FragmentActivity) next();
        settle();
        assertEquals(MatchDetailActivity.class, league.getClass());
        List<String> schedule = page(league, ScheduleFragment.class);
        assertTrue(schedule.contains("2026-12-16 19:30:00  曼城 1 - 0 利物浦".replace("2026-12-16", today())));
        assertFalse(schedule.toString().contains("皇马"));
        select(league.findViewById(R.id.matchdetail_tabs), "积分榜");
        List<String> table = page(league, ScoreboardFragment.class);
        assertTrue(table.contains("1  曼城  10  8  2  0  26"));
    }

    // ---- rules ----

    /** The football list of the score page whose status argument is STATUS (0 即时, 1 赛果, 4 赛程). */
    static RecyclerView footballList(FragmentActivity home, int status) {
        ScoreLiveFootballFragment football = fragment(home, ScoreLiveFootballFragment.class);
        for (LiveFootBallAllFragment f : fragments(home, LiveFootBallAllFragment.class)) {
            if (f.getArguments().getInt("status") == status && f.getParentFragment() == football) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no list " + status);
    }

    /** Home → 我的 → 设置 → 推送设置: the goal alert settings, set up. */
    static Activity goalSettings(FragmentActivity home) {
        select(home.findViewById(R.id.hometab_tablayout), "我的");
        menu(home, "设置");
        Activity more = next();
        tapItem(firstOfList(more), "推送设置");
        Activity goal = next();
        settle();
        assertEquals(GoalSettingActivity.class, goal.getClass());
        return goal;
    }

    static AbsListView firstOfList(Activity a) {
        return AppStart.firstOf(a.getWindow().getDecorView(), AbsListView.class);
    }

    /** Opens the match page of TEAM from 即时, lets a goal of the host land (30 s poll); returns the page. */
    static FragmentActivity goalIn(FragmentActivity home, String team, String playId) {
        io.reactivex.schedulers.TestScheduler clock = new io.reactivex.schedulers.TestScheduler();
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            FragmentActivity match = openRow(footballNow(home), team);
            clock.triggerActions();
            settle();
            AppStart.backend().state.list("goals:" + playId).add(new java.util.HashMap<>(
                    java.util.Collections.singletonMap("side", "host")));
            clock.advanceTimeBy(30, java.util.concurrent.TimeUnit.SECONDS);
            settle();
            return match;
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(null);
            AppStart.backend().state.list("goals:" + playId).clear();
        }
    }

    /** M1 rules: a guest's follow tap asks to log in and follows nothing; a finished match offers no follow. */
    @Test
    public void M1_rules_follow() {
        FragmentActivity home = (FragmentActivity) AppStart.launchToHome();
        RecyclerView list = footballNow(home);
        clickOn(row(list, "曼城").findViewById(R.id.isAtten));
        settle();
        assertEquals(com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity.class.getName(),
                nextIntent().getComponent().getClassName());
        android.widget.ImageView icon = row(list, "曼城").findViewById(R.id.isAtten);
        assertEquals(R.drawable.icon_live_noatten, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // 赛果: today's finished match shows its score but no follow icon
        select(fragment(home, ScoreLiveFootballFragment.class).getView().findViewById(R.id.tablayout), "赛果");
        View finished = row(footballList(home, 1), "上港");
        assertEquals(View.GONE, finished.findViewById(R.id.isAtten).getVisibility());
    }

    /** M1 rules: a match followed on 即时 shows followed on 赛程, which lists it too. */
    @Test
    public void M1_rules_followOtherTab() {
        AppStart.loginAs("m1tabs");
        AppStart.backend().state.set("follow:m1tabs").clear(); // a rerun starts unfollowed
        FragmentActivity home = (FragmentActivity) AppStart.launchToHome();
        clickOn(row(footballNow(home), "曼城").findViewById(R.id.isAtten));
        settle();
        select(fragment(home, ScoreLiveFootballFragment.class).getView().findViewById(R.id.tablayout), "赛程");
        ImageView icon = row(footballList(home, 4), "曼城").findViewById(R.id.isAtten);
        assertEquals(R.drawable.icon_live_atten, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /**
     * M2 rules: 即时 → 筛选: leaving the league filter with changes asks first ("取消" drops them,
     * "确定" keeps them); the chosen leagues stay applied when the app is opened again that day.
     */
    @Test
    public void M2_rules_leagueFilter() {
        FragmentActivity home = (FragmentActivity) AppStart.launchToHome();
        RecyclerView list = footballNow(home);
        assertTrue(shown(list).containsAll(Arrays.asList("曼城", "皇马")));
        for (String answer : new String[]{"取消", "确定"}) {
            menu(home, "筛选");
            Activity sort = next();
            settle();
            clickOn(sort.findViewById(R.id.clear));
            tapItem(sort.findViewById(R.id.gridview), "英超");
            sort.onBackPressed();
            android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(shown(ask.getWindow().getDecorView()).contains("是否保存当前修改?"));
            clickOn(AppStart.byText(ask.getWindow().getDecorView(), answer));
            settle();
            assertTrue(sort.isFinishing());
            List<String> rows = shown(list);
            assertTrue(rows.contains("曼城"));
            assertEquals(answer, "取消".equals(answer), rows.contains("皇马"));
        }
        List<String> again = shown(footballNow((FragmentActivity) AppStart.launchToHome()));
        assertTrue(again.contains("曼城"));
        assertFalse(again.contains("皇马"));
    }

    /**
     * M6 rules: 接收推送 switched off stays off when the settings are reopened, and a goal then
     * raises no banner on the match page nor on the score page (both did while on); the alert
     * range 关注比赛 is saved.
     */
    @Test
    public void M6_rules_pushSwitch() {
        AppStart.loginAs("m6rules");
        FragmentActivity home = (FragmentActivity) AppStart.launchToHome();
        FragmentActivity match = goalIn(home, "曼城", "9001");
        assertEquals(View.VISIBLE, match.findViewById(R.id.rl_view1).getVisibility());
        View scores = fragment(home, ScoreLiveFootballFragment.class).getView();
        assertEquals(View.VISIBLE, scores.findViewById(R.id.rl_view1).getVisibility());
        match.finish();
        AppStart.idle(5000); // the score page's banner shows for five seconds
        assertEquals(View.GONE, scores.findViewById(R.id.rl_view1).getVisibility());

        Activity goal = goalSettings(home);
        clickOn(goal.findViewById(R.id.cb_receive));
        clickOn(goal.findViewById(R.id.tip_range));
        Activity range = next();
        clickOn(range.findViewById(R.id.tip_range_attention));
        settle();
        assertTrue(range.isFinishing());
        assertEquals("2", AppStart.backend().state.find("m6rules").extra.get("arrange"));
        goal.finish();

        goal = goalSettings(home);
        assertFalse(((android.widget.CheckBox) goal.findViewById(R.id.cb_receive)).isChecked());
        assertTrue(((android.widget.CheckBox) goal.findViewById(R.id.cb_voice)).isChecked());
        assertEquals("关注比赛", ((android.widget.TextView) goal.findViewById(R.id.tv_range)).getText().toString());
        goal.finish();

        match = goalIn(home, "曼城", "9001");
        assertEquals(View.GONE, match.findViewById(R.id.rl_view1).getVisibility());
        assertEquals(View.GONE, scores.findViewById(R.id.rl_view1).getVisibility());
        assertEquals(View.GONE, scores.findViewById(R.id.rl_view2).getVisibility());
    }

    /**
     * M5 rules: a match in play offers 视频直播 and 动画直播; the source chosen in the picker opens
     * (with the user appended), the animation opens its page; a match without sources offers neither.
     */
    @Test
    public void M5_rules_liveVideo() {
        FragmentActivity home = (FragmentActivity) AppStart.launchToHome();
        RecyclerView list = footballNow(home);
        FragmentActivity match = openRow(list, "曼城");
        assertEquals("视频直播", ((TextView) match.findViewById(R.id.live_text)).getText().toString());
        clickOn(match.findViewById(R.id.live_signal));
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppStart.firstOf(picker.getWindow().getDecorView(), com.bigkoo.pickerview.lib.WheelView.class).setCurrentItem(1); // turned to the 2nd source
        clickOn(picker.findViewById(R.id.btn_ok));
        Intent open = nextIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://127.0.0.1/live/9001?line=sd&userId=", open.getDataString());
        clickOn(match.findViewById(R.id.live_video));
        assertEquals("http://127.0.0.1/cartoon/9001?lang=zh", nextIntent().getStringExtra("URL"));
        match.finish();

        FragmentActivity other = openRow(list, "皇马");
        assertFalse(other.findViewById(R.id.live_signal).isShown());
        assertFalse(other.findViewById(R.id.live_video).isShown());
    }

    /** M3 rules: 直播 → 篮球 → 即时 → 湖人: the basketball page shows the match's state and, in play, its 视频直播 and 动画直播. */
    @Test
    public void M3_rules_basketballPage() {
        FragmentActivity home = (FragmentActivity) AppStart.launchToHome();
        CrazyScoreLiveFragment scores = openScores(home);
        select(scores.getView().findViewById(R.id.tab_layout), "篮球");
        RecyclerView list = fragment(home, LiveBasketBallRealTimeFragment.class).getView().findViewById(R.id.recyclerView);
        FragmentActivity match = openRow(list, "湖人");
        assertEquals(MatchAnalysisActivity.class, match.getClass());
        assertEquals("第三节", ((TextView) match.findViewById(R.id.state_over)).getText().toString());
        assertEquals("视频直播", ((TextView) match.findViewById(R.id.live_text)).getText().toString());
        assertTrue(match.findViewById(R.id.live_signal).isShown());
        assertTrue(match.findViewById(R.id.live_video).isShown());
    }

    /**
     * M3 rules: the fundamentals are worked out from the games before the match: head to head
     * (all, then only 曼城's home games) and 利物浦's form (all, then only its away games); each
     * filter changes its own section only.
     */
    @Test
    public void M3_rules_fundamentals() {
        FragmentActivity home = (FragmentActivity) AppStart.launchToHome();
        FragmentActivity match = openRow(footballNow(home), "曼城");
        select(match.findViewById(R.id.tablayout), "分析");
        View page = fragment(match, FundamentalsFragment.class).getView();
        assertTrue(shown(page).containsAll(Arrays.asList("近2场，曼城0胜1平1负胜率0.0%", "近4场，利物浦2胜1平1负胜率50.0%")));
        clickOn(page.findViewById(R.id.clash_of_history_host));
        settle();
        assertTrue(shown(page).containsAll(Arrays.asList("近1场，曼城0胜0平1负胜率0.0%", "近4场，利物浦2胜1平1负胜率50.0%")));
        clickOn(page.findViewById(R.id.recent_record_guest_host));
        settle();
        List<String> texts = shown(page);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("近1场，曼城0胜0平1负胜率0.0%",
                "近4场，曼城2胜1平1负胜率50.0%", "近2场，利物浦1胜0平1负胜率50.0%")));
    }

    /** M8: 我的 → 更多 → 世界杯版首页: the World Cup hub's pages are filled. */
    @Test
    public void M8_worldCupHub() {
        FragmentActivity hub = AppStart.worldCupHome(0);
        WorldCup2018Fragment wc = fragment(hub, WorldCup2018Fragment.class);
        TabLayout tabs = wc.getView().findViewById(R.id.tabLayout);
        String[][] expect = {{"头条", "焦点战：曼城 vs 利物浦"}, {"视频", "本周十佳进球集锦"}, {"赛程", "法国"},
                {"排行", "1  法国"}, {"国家队介绍", "法国队公布23人名单"}};
        for (String[] e : expect) {
            select(tabs, e[0]);
            ViewPager pager = wc.getView().findViewById(R.id.viewpager);
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
            List<String> texts = shown(page.getView());
            assertTrue(e[0] + ": " + texts, texts.contains(e[1]));
        }
        // 赛程: a row per fixture, dated MM-dd   HH:mm
        select(tabs, "赛程");
        List<String> fixtures = shown(fragment(hub, WorldCupMatchFragment.class).getView());
        String day = new java.text.SimpleDateFormat("MM-dd", java.util.Locale.CHINA)
                .format(new java.util.Date(System.currentTimeMillis() - 3 * 86400000L));
        assertTrue(fixtures.toString(), fixtures.containsAll(Arrays.asList(day + "   20:00", "法国", "阿根廷", "巴西", "德国")));
        // 排行 → 球员榜: the scorers of the season shown
        select(tabs, "排行");
        View rank = fragment(hub, WorldCupRankFragment.class).getView();
        clickOn(AppStart.byText(rank, "球员榜"));
        settle();
        List<String> scorers = shown(fragment(hub, ChartMemberFragment.class).getView());
        assertTrue(scorers.toString(), scorers.contains("1  凯恩  英格兰  6 (3)"));
    }
}

package com.sylevo.caibo;

import static com.sylevo.caibo.AppStart.fragment;
import static com.sylevo.caibo.AppStart.next;
import static com.sylevo.caibo.AppStart.nextIntent;
import static com.sylevo.caibo.AppStart.row;
import static com.sylevo.caibo.AppStart.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowView.clickOn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sylevo.backend.State;
import com.sylevo.cp365.api.ApiResponse;
import com.sylevo.cp365.basketballgame.BasketballGameConfirmActivity;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.caipiaodata.JCBetList;
import com.sylevo.cp365.image.BetListParser;
import com.sylevo.cp365.ui.activity.BasketballGuessDetailActivity;
import com.sylevo.cp365.ui.activity.FootballGameDetailsActivity;
import com.sylevo.cp365.ui.activity.FootballGameRecordActivity;
import com.sylevo.cp365.ui.fragment.BasketballGuessDetailGuessFragment;
import com.sylevo.cp365.ui.fragment.FootballGameDataFragment;
import com.sylevo.cp365.ui.fragment.FootballGameGuessFragment;
import com.sylevo.cp365.ui.fragment.GameLiveTextFragment;
import com.sylevo.caibo.databinding.FragmentSportsPersonCenterBinding;
import com.sylevo.cp365.basketballgame.AllBasketballSubFragment;
import com.sylevo.cp365.basketballgame.BasketballGameBetActivity;
import com.sylevo.cp365.footballgame.FootballGameHotFragment;
import com.sylevo.cp365.footballgame.FootballGameTabActivity;
import com.sylevo.cp365.ui.activity.BasketballGameDetailActivity;
import com.sylevo.cp365.ui.activity.ChampionActivity;
import com.sylevo.cp365.ui.activity.CrazyHomeTabActivity;
import com.sylevo.cp365.ui.activity.EveryDayGuessDetailActivity;
import com.sylevo.cp365.ui.activity.FindBetRecordDetailActivity;
import com.sylevo.cp365.ui.activity.FindBettingListActivity;
import com.sylevo.cp365.ui.activity.GameRecordActivity;
import com.sylevo.cp365.ui.activity.JingcaiConfirmActivity;
import com.sylevo.cp365.ui.activity.SockerBallListActivity;
import com.sylevo.cp365.ui.fragment.CrazyGuessFragment;
import com.sylevo.cp365.ui.fragment.EveryDayGuessFragment;
import com.sylevo.cp365.ui.fragment.FindBetRecordFragment;
import com.sylevo.cp365.ui.fragment.FindBettingListFragment;
import com.sylevo.cp365.ui.fragment.FootballGameRecordFragment;
import com.sylevo.cp365.ui.fragment.HomeSportsGuessFragment;
import com.sylevo.cp365.ui.fragment.SockerBallListFragment;
import com.sylevo.cp365.ui.fragment.SportsPersonCenterFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GuessJobsTest {

    @BeforeClass
    public static void backend() {
        AppStart.backend();
    }

    /** G1: basketball all list → two picks → pass type → bet dialog → bet placed, gold drops, order detail. */
    @Test
    public void G1_basketballGuess() throws Exception {
        State.User u = AppStart.loginAs("g1user");
        clickOn(guessHub(AppStart.launchToHome()).getView().findViewById(R.id.tv_basketball));
        Activity bet = next();
        assertEquals(BasketballGameBetActivity.class, bet.getClass());
        // 全部赛事: the all-matches page (the hot page's option keys are emptied literals)
        clickOn(bet.findViewById(R.id.basketball));
        Fragment page = fragment((FragmentActivity) bet, AllBasketballSubFragment.class);
        String stake = placeBet(u, page, R.id.basketball_item_ll_left, R.id.basketballgame_btn_chuanfa,
                R.id.basketballgame_tv_money, R.id.basketballgame_btn_ok, R.id.tv_10, "休斯顿火箭", "广东宏远");
        // the gold shown under the header avatar is the new balance
        clickOn(bet.findViewById(R.id.header));
        assertTrue(until(() -> String.valueOf(u.gold).equals(popupText(R.id.horse_jinbi))));
        // 竞猜成功 → 查看详情: the order detail
        Activity detail = openBetDetail();
        assertEquals(BasketballGameDetailActivity.class, detail.getClass());
        assertTrue(until(() -> AppStart.texts(detail.getWindow().getDecorView()).contains(stake)));
    }

    /** G2: football hot list (胜平负) → two picks → 2串1 → bet placed, gold drops, order detail. */
    @Test
    public void G2_footballGuess() throws Exception {
        State.User u = AppStart.loginAs("g2user");
        clickOn(guessHub(AppStart.launchToHome()).getView().findViewById(R.id.tv_football));
        Activity tab = next();
        assertEquals(FootballGameTabActivity.class, tab.getClass());
        Fragment page = fragment((FragmentActivity) tab, FootballGameHotFragment.class);
        String stake = placeBet(u, page, R.id.football_item_ll_winsp, R.id.footballgame_btn_chuanfa,
                R.id.footballgame_tv_money, R.id.footballgame_btn_ok, R.id.tv_10, "北京国安", "巴塞罗那");
        clickOn(tab.findViewById(R.id.header));
        assertTrue(until(() -> String.valueOf(u.gold).equals(popupText(R.id.horse_jinbi))));
        Activity detail = openBetDetail();
        assertTrue(until(() -> AppStart.texts(detail.getWindow().getDecorView()).contains(stake)));
    }

    /** G8: 我的 → 我的竞猜 (GameRecordActivity) → 足球竞猜 page lists the user's bets; a row opens its detail. */
    @Test
    public void G8_guessRecords() throws Exception {
        State.User u = AppStart.loginAs("g8user");
        Activity home = AppStart.launchToHome();
        // two football 2串1 bets on the hot list: quick amounts 10 and 5 (继续 in the success dialog clears the picks)
        clickOn(guessHub(home).getView().findViewById(R.id.tv_football));
        Fragment hot = fragment((FragmentActivity) next(), FootballGameHotFragment.class);
        String first = placeBet(u, hot, R.id.football_item_ll_winsp, R.id.footballgame_btn_chuanfa,
                R.id.footballgame_tv_money, R.id.footballgame_btn_ok, R.id.tv_10, "北京国安", "巴塞罗那");
        assertTrue(until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button1) != null));
        clickOn(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button1));
        // the picks are cleared in the background: wait until no 胜 box is shown picked (white text)
        int white = hot.getResources().getColor(R.color.white);
        assertTrue(until(() -> rows(hot.getView().findViewById(R.id.include_recyclerview), R.id.tv_win).stream()
                .noneMatch(v -> ((TextView) v).getCurrentTextColor() == white)));
        String second = placeBet(u, hot, R.id.football_item_ll_winsp, R.id.footballgame_btn_chuanfa,
                R.id.footballgame_tv_money, R.id.footballgame_btn_ok, R.id.tv_5, "北京国安", "巴塞罗那");
        assertNotEquals(first, second);
        SportsPersonCenterFragment mine = fragment((FragmentActivity) home, SportsPersonCenterFragment.class);
        clickOn(mineBinding(mine).tvMenu12);
        Activity records = next();
        assertEquals(GameRecordActivity.class, records.getClass());
        AppStart.select(records.findViewById(R.id.recordtab), "足球竞猜");
        FootballGameRecordFragment page = fragment((FragmentActivity) records, FootballGameRecordFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.include_recyclerview);
        assertTrue(until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2));
        row(list, 0);
        List<String> texts = AppStart.texts(list);
        assertTrue(texts.contains(first + "金豆") && texts.contains(second + "金豆"));
        clickOn(rows(list, R.id.footballgame_item_rl_content).get(0));
        Activity detail = next();
        assertTrue(until(() -> AppStart.texts(detail.getWindow().getDecorView()).contains(second)));
    }

    /** G8 rules: the bet-project list (HemaiAdapter) shows a day row and a won project with its reward. */
    @Test
    public void G8_rules_projectList() {
        com.sylevo.data.hemai.HemaiRecordList.Item day = new com.sylevo.data.hemai.HemaiRecordList.Item();
        day.isTitle = true;
        day.time = "2018-06-14 20:00:00";
        com.sylevo.data.hemai.HemaiRecordList.Item won = new com.sylevo.data.hemai.HemaiRecordList.Item();
        won.lotteryName = "竞彩足球";
        won.betMoney = "20";
        won.ticketStatus = "1";
        won.prizeStatus = "2";
        won.rewardMoney = "38.50";
        com.sylevo.caibo.activity.HemaiAdapter adapter = new com.sylevo.caibo.activity.HemaiAdapter();
        adapter.setItems(java.util.Arrays.asList(day, won));
        android.widget.ListView list = new android.widget.ListView(RuntimeEnvironment.getApplication());
        list.setAdapter(adapter);
        List<String> shown = AppStart.shown(list);
        assertTrue(shown.toString(), shown.contains("06月14日"));
        assertTrue(shown.toString(), shown.contains("竞彩足球"));
        assertTrue(shown.toString(), shown.contains("38.50元"));
    }

    /**
     * G8 rules: the football game records page (nothing opens it; started by an explicit intent)
     * opens and lists a bet under its date title row.
     */
    @Test
    public void G8_rules_footballGameRecordsPage() throws Exception {
        State.User u = AppStart.loginAs("g8page");
        Activity home = AppStart.launchToHome();
        AppStart.backend().state.list("guess:bets").add(com.sylevo.backend.Backend.map("userName", u.userName,
                "lotteryId", "201", "agint_order_id", "g8p1", "title", "竞彩足球", "amount", "20",
                "create_time", "2018-06-14 10:00:00", "bonus_status_explain", "等待开奖"));
        Activity page = AppStart.start(new Intent(home, FootballGameRecordActivity.class));
        RecyclerView list = page.findViewById(R.id.include_recyclerview);
        assertTrue(until(() -> list.getAdapter().getItemCount() == 3 && row(list, 0) != null));
        assertEquals(1, rows(list, R.id.footballgame_item_ll_title).size());
        assertTrue(AppStart.texts(list).containsAll(java.util.Arrays.asList("06-14", "竞彩足球", "20", "等待开奖")));
    }

    /** G8 rules: 步步为赢 → 更多 → 记录 opens the bet records (BetRecordActivity); a record row opens its order detail. */
    @Test
    public void G8_rules_betRecordsPage() throws Exception {
        State.User u = AppStart.loginAs("g8bets");
        AppStart.backend().state.list("guess:bets").add(com.sylevo.backend.Backend.map("userName", u.userName,
                "lotteryId", "200", "agint_order_id", "g8b1", "isChange", "1", "betCode", "2018061552:3", "amount", "30",
                "create_time", "2018-06-14 10:00:00", "bonus_status", "0", "bonus_status_explain", "等待开奖"));
        Activity hub = AppStart.worldCupHome(4);
        clickOn(fragment((FragmentActivity) hub, com.sylevo.cp365.ui.fragment.GamePersonalCenterFragment.class).getView().findViewById(R.id.rl_stepwin));
        Activity win = AppStart.follow(com.sylevo.cp365.ui.activity.SportsWinActivity.class);
        clickOn(win.findViewById(R.id.menu_footballgame));
        clickOn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop_record));
        Activity records = next();
        assertEquals(com.sylevo.cp365.ui.activity.BetRecordActivity.class, records.getClass());
        RecyclerView list = fragment((FragmentActivity) records, com.sylevo.cp365.ui.fragment.BetExChangeFragment.class)
                .getView().findViewById(R.id.include_recyclerview);
        assertTrue(until(() -> list.getAdapter() != null && row(list, 0) != null
                && AppStart.texts(list).containsAll(java.util.Arrays.asList("06月14日", "竞彩篮球", "30金豆", "等待开奖"))));
        clickOn(rows(list, R.id.betrecord_item_rl_content).get(0));
        Activity detail = next();
        assertEquals(BasketballGameDetailActivity.class, detail.getClass());
        assertTrue(until(() -> AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("休斯顿火箭", "30"))));
    }

    /** G4: the guess hub (竞猜 page of the second home shell) shows banners, match cards and the game hall. */
    @Test
    public void G4_guessHome() throws Exception {
        AppStart.loginAs("g4user");
        Activity home = AppStart.launchToHome();
        // home's first tab: the quick bets on today's matches
        View tab = fragment((FragmentActivity) home, CrazyGuessFragment.class).getView();
        assertTrue(until(() -> AppStart.texts(tab).containsAll(java.util.Arrays.asList("上海上港", "广州恒大", "投注"))));
        View root = guessHub(home).getView();
        // the football and basketball cards, and the game hall with its count
        assertTrue(until(() -> AppStart.texts(root).containsAll(java.util.Arrays.asList("共3场", "上海上港", "共2场", "金州勇士", "你问我猜"))));
        // a match card shows the match's date with its time
        assertTrue(AppStart.texts(root).toString(), AppStart.texts(root).contains("06-14 19:35"));
        clickOn(root.findViewById(R.id.tv_game_num));
        Activity hall = next();
        assertTrue(until(() -> AppStart.texts(hall.getWindow().getDecorView()).contains("你问我猜")));
    }

    /**
     * G5: guess hub → 天天猜球 → the match in play → its daily guess page → 666 chip on the home
     * win (赛果) → bet placed on that market, gold drops, the stake shows on the option.
     */
    @Test
    public void G5_dailyBallGuess() throws Exception {
        State.User u = AppStart.loginAs("g5user");
        clickOn(guessHub(AppStart.launchToHome()).getView().findViewById(R.id.tv_day_ball));
        Activity matches = next();
        assertEquals(SockerBallListActivity.class, matches.getClass());
        RecyclerView list = fragment((FragmentActivity) matches, SockerBallListFragment.class).getView().findViewById(R.id.include_recyclerview);
        assertTrue(until(() -> list.getAdapter() != null && row(list, 0) != null && AppStart.texts(list).contains("俄罗斯")));
        clickOn(row(list, "俄罗斯"));
        Activity detail = next();
        assertEquals(EveryDayGuessDetailActivity.class, detail.getClass());
        View root = fragment((FragmentActivity) detail, EveryDayGuessFragment.class).getView();
        // the 赛果 market polled: home / draw / away odds
        assertTrue(until(() -> AppStart.texts(root).containsAll(java.util.Arrays.asList("俄罗斯", "1.85", "3.20", "4.10"))));
        // the stake counts the page asked for with the odds land first (a later answer would reset them)
        AppStart.settle();
        clickOn(root.findViewById(R.id.amount_button2));
        long before = u.gold;
        clickOn(root.findViewById(R.id.home_bet_layout));
        assertTrue(until(() -> u.gold == before - 666));
        Map<String, Object> bet = AppStart.backend().state.list("guess:bets").get(AppStart.backend().state.list("guess:bets").size() - 1);
        assertEquals("M1001100", bet.get("marketId"));
        assertEquals("1", bet.get("selectionId"));
        // the user's stake on the home win and the new balance
        assertTrue(until(() -> "666".equals(((TextView) root.findViewById(R.id.home_my_count)).getText().toString())
                && ((TextView) root.findViewById(R.id.gold_text)).getText().toString().startsWith(String.valueOf(u.gold))));
    }

    /**
     * Daily guess rule: 总进球, 666 chip on "5 goals", the 66 chip tapped before the answer lands:
     * the option shows the user's stake of 666.
     */
    @Test
    public void G5_rules_stakeOfSentChip() throws Exception {
        AppStart.loginAs("g5chip" + System.nanoTime() % 1000000); // new user per run: a rerun would see the earlier stake
        Activity detail = dailyGuessOfRussia();
        View root = fragment((FragmentActivity) detail, EveryDayGuessFragment.class).getView();
        AppStart.select(root.findViewById(R.id.tab_layout), "总进球");
        assertTrue(until(() -> root.findViewById(R.id.bet_area6).isShown() && !text(root, R.id.odds_text6).isEmpty()));
        AppStart.settle();
        clickOn(root.findViewById(R.id.amount_button2));
        // both taps before the looper runs the answer
        root.findViewById(R.id.bet_area6).performClick();
        root.findViewById(R.id.amount_button1).performClick();
        assertTrue(until(() -> "666".equals(text(root, R.id.count_text6)) && root.findViewById(R.id.count_text6).isShown()));
        // Back: the page is destroyed and takes no bet of a later test
        detail.finish();
        android.app.Instrumentation system = new android.app.Instrumentation();
        system.callActivityOnPause(detail);
        system.callActivityOnStop(detail);
        system.callActivityOnDestroy(detail);
    }

    /** The guess hub → 天天猜球 → 俄罗斯's daily guess page. */
    private static Activity dailyGuessOfRussia() {
        clickOn(guessHub(AppStart.launchToHome()).getView().findViewById(R.id.tv_day_ball));
        Activity matches = next();
        RecyclerView list = fragment((FragmentActivity) matches, SockerBallListFragment.class).getView().findViewById(R.id.include_recyclerview);
        assertTrue(until(() -> list.getAdapter() != null && row(list, 0) != null && AppStart.texts(list).contains("俄罗斯")));
        clickOn(row(list, "俄罗斯"));
        return next();
    }

    /** Daily guess rule: a chip above the balance is refused; the app offers the exchange. */
    @Test
    public void G5_rules_chipAboveBalance() throws Exception {
        State.User u = AppStart.loginAs("g5poor");
        u.gold = 100;
        Activity detail = dailyGuessOfRussia();
        View root = fragment((FragmentActivity) detail, EveryDayGuessFragment.class).getView();
        assertTrue(until(() -> AppStart.texts(root).contains("1.85")));
        clickOn(root.findViewById(R.id.amount_button2));
        clickOn(root.findViewById(R.id.draw_bet_layout));
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null
                && AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("金豆余额不足了!是否去兑换")));
        assertEquals(100, u.gold);
    }

    /**
     * G6: champion bet: two teams picked (an off-sale team can't be) → 选好了 → confirm page → bet
     * placed, gold drops by 2 per team. No screen of the first commit starts ChampionActivity, so
     * it is opened by its own factory.
     */
    @Test
    public void G6_championBet() throws Exception {
        State.User u = AppStart.loginAs("g6user");
        AppStart.launchToHome();
        Activity champion = AppStart.start(ChampionActivity.newChampionIntent(RuntimeEnvironment.getApplication()));
        RecyclerView list = champion.findViewById(R.id.include_recyclerview);
        // the rows come from a background load (laid out by row())
        assertTrue(until(() -> row(list, 0) != null && AppStart.texts(list).containsAll(java.util.Arrays.asList("巴西", "在售", "阿根廷", "停售"))));
        for (String team : new String[]{"巴西", "法国"}) {
            clickOn(row(list, team));
        }
        // 阿根廷 is off sale: its row takes no tap; two picks, 4 gold
        assertTrue(row(list, "阿根廷").isShown() && !row(list, "阿根廷").isEnabled());
        assertEquals("2", ((TextView) champion.findViewById(R.id.jclottery_tv_zhu)).getText().toString());
        clickOn(champion.findViewById(R.id.jclottery_selOK));
        Activity confirm = next();
        assertEquals(JingcaiConfirmActivity.class, confirm.getClass());
        assertTrue(AppStart.texts(confirm.getWindow().getDecorView()).contains("2注 1倍 共4金豆"));
        long before = u.gold;
        clickOn(confirm.findViewById(R.id.jingcai_confirm_submit));
        assertTrue(until(() -> u.gold == before - 4));
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null
                && AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("投注成功")));
        Map<String, Object> bet = AppStart.backend().state.list("guess:bets").get(AppStart.backend().state.list("guess:bets").size() - 1);
        assertEquals("20106", bet.get("lotteryId"));
        assertEquals("WC2018:1,10", bet.get("betCode"));
    }

    /** G7: home → 你问我猜 → pick B of a question, bet 66 → gold drops, stake shown; record → detail. */
    @Test
    public void G7_findBetting() throws Exception {
        State.User u = AppStart.loginAs("g7user");
        clickOn(AppStart.launchToHome().findViewById(R.id.crazysports_label));
        Activity find = next();
        assertEquals(FindBettingListActivity.class, find.getClass());
        View root = fragment((FragmentActivity) find, FindBettingListFragment.class).getView();
        RecyclerView list = root.findViewById(R.id.include_recyclerview);
        assertTrue(until(() -> list.getAdapter() != null && rows(list, R.id.football_item_ll_winsp_r).size() >= 2));
        clickOn(rows(list, R.id.football_item_ll_winsp_r).get(0));
        AppStart.idle(100);
        long before = u.gold;
        clickOn(root.findViewById(R.id.find_bet_66));
        assertTrue(until(() -> u.gold == before - 66));
        // the row shows the user's stake on B and B's total
        assertTrue(until(() -> AppStart.texts(row(list, 0)).containsAll(java.util.Arrays.asList("无进球", "66"))));
        // 记录 → 你问我猜 records → the row's detail
        clickOn(root.findViewById(R.id.icon_record));
        Activity records = next();
        FindBetRecordFragment page = fragment((FragmentActivity) records, FindBetRecordFragment.class);
        RecyclerView recordList = page.getView().findViewById(R.id.include_recyclerview);
        assertTrue(until(() -> recordList.getAdapter() != null && rows(recordList, R.id.rl_item).size() >= 1));
        clickOn(rows(recordList, R.id.rl_item).get(0));
        Activity detail = next();
        assertEquals(FindBetRecordDetailActivity.class, detail.getClass());
        assertTrue(until(() -> AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("你问我猜", "花费66金豆", "无进球"))));
    }

    /**
     * G3: one-match pages. The guess channel's match cards (FocusRaceTopicAdapter) open them, but
     * their only host, SportsGuessFragment, is attached nowhere in the first commit: the pages are
     * started by an explicit intent, as Android would. A 胜 bet on a coming football match lowers the
     * gold and shows on the page; a started match shows its live text and stats; a basketball
     * match takes a 让分 bet.
     */
    @Test
    public void G3_singleMatchGuess() throws Exception {
        State.User u = AppStart.loginAs("g3user");
        Activity home = AppStart.launchToHome();
        // football: 尤文图斯 - 国际米兰 (tomorrow), 胜 with 20 more gold
        Activity detail = openMatch(home, (byte) 1, "2018061605");
        assertEquals(FootballGameDetailsActivity.class, detail.getClass());
        View guess = fragment((FragmentActivity) detail, FootballGameGuessFragment.class).getView();
        assertTrue(until(() -> "尤文图斯".equals(text(guess, R.id.bet_host_name))));
        tap(guess, R.id.bet_host_select);
        tap(guess, R.id.gold_add_first);
        long before = u.gold;
        tap(guess, R.id.football_guess_confirm);
        confirmBet("40金豆");
        assertTrue(until(() -> before - u.gold == 40));
        List<Map<String, Object>> bets = AppStart.backend().state.list("guess:bets");
        assertTrue(String.valueOf(bets.get(bets.size() - 1).get("betCode")).startsWith("2018061605|005|意甲|胜|1.95"));
        // the page shows the stake on 胜: everybody's and the user's own
        assertTrue(until(() -> "共 40".equals(text(guess, R.id.bet_host_sum)) && "40".equals(text(guess, R.id.bet_host_my))));
        System.out.println("G3 FOOTBALL: " + AppStart.texts(detail.getWindow().getDecorView()));

        // a started match (上海上港 - 广州恒大): no bets, its live text and data tabs
        Activity started = openMatch(home, (byte) 1, "2018061401");
        // its bet boxes are sealed
        View sealed = fragment((FragmentActivity) started, FootballGameGuessFragment.class).getView();
        assertTrue(until(() -> sealed.findViewById(R.id.bet_host_seal).getVisibility() == View.VISIBLE));
        TabLayout tabs = started.findViewById(R.id.tabLayout);
        clickOn(tabs.getTabAt(1).view);
        View live = fragment((FragmentActivity) started, GameLiveTextFragment.class).getView();
        RecyclerView lines = live.findViewById(R.id.livetext_recyclerView);
        assertTrue(until(() -> lines.getVisibility() == View.VISIBLE && lines.getAdapter().getItemCount() >= 3));
        // the page applies new lines through a diff worked out off the main thread: let it land
        for (int i = 0; i < 5; i++) {
            AppStart.idle(100);
            Thread.sleep(100);
        }
        row(lines, 0);
        assertTrue(AppStart.texts(live).contains("进球！上海上港 1:0 广州恒大"));
        clickOn(tabs.getTabAt(2).view);
        View data = fragment((FragmentActivity) started, FootballGameDataFragment.class).getView();
        assertTrue(until(() -> row(data.findViewById(R.id.recyclerView), 0) != null
                && AppStart.texts(data).containsAll(java.util.Arrays.asList("14", "射门次数", "9", "7", "角球", "4"))));
        System.out.println("G3 LIVE: " + AppStart.texts(live) + " DATA: " + AppStart.texts(data));

        // basketball: 洛杉矶湖人 - 圣安东尼奥马刺 (tomorrow), 让分 胜 (the host box: the second odds)
        Activity basket = openMatch(home, (byte) 12, "2018061654");
        assertEquals(BasketballGuessDetailActivity.class, basket.getClass());
        View bGuess = fragment((FragmentActivity) basket, BasketballGuessDetailGuessFragment.class).getView();
        assertTrue(until(() -> "洛杉矶湖人".equals(text(bGuess, R.id.tv_ball_host_name))));
        tap(bGuess, R.id.rl_bet_host);
        long before2 = u.gold;
        tap(bGuess, R.id.iv_bet_ok);
        confirmBet("20金豆");
        assertTrue(until(() -> before2 - u.gold == 20));
        assertTrue(String.valueOf(bets.get(bets.size() - 1).get("betCode")).startsWith("2018061654|304|NBA|胜|1.80"));
        assertTrue(until(() -> "共 20".equals(text(bGuess, R.id.tv_ball_host_all_num))));
    }

    /**
     * G9: the full bet confirmation page with two 让分 胜 picks at 2串1, multiple 10: 投注 →
     * "投注成功", the gold drops by the 20 the page asks. Its only starter is
     * BasketballGameActivity.jumpToConfirm; nothing starts that screen and its picks are emptied
     * literals, so the page is entered from home with the picks that screen would pass.
     */
    @Test
    public void G9_basketballConfirmPage() throws Exception {
        State.User u = AppStart.loginAs("g9user");
        Activity home = AppStart.launchToHome();
        // the two matches ahead after the finished first one
        ArrayList<JCBean> picks = new ArrayList<>(betList((byte) 12).subList(1, 3));
        for (JCBean bean : picks) {
            bean.letSelectedList.add("胜");
        }
        Activity confirm = AppStart.start(BasketballGameConfirmActivity.createIntent(home, picks,
                new ArrayList<>(java.util.Arrays.asList("2串1")), "200", (byte) 12, 1, 10, 20));
        View page = confirm.getWindow().getDecorView();
        row(confirm.findViewById(R.id.jingcaiconfirm_recyclerview), 0);
        String shown = String.join("|", AppStart.texts(page));
        System.out.println("G9 CONFIRM: " + shown);
        assertTrue(shown.contains("休斯顿火箭|胜") && shown.contains("广东宏远|胜") && shown.contains("应付: 20 金豆"));
        long before = u.gold;
        tap(page, R.id.jingcaiconfirm_btn_touzhu);
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        assertTrue(AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("投注成功"));
        assertEquals(20, before - u.gold);
        List<Map<String, Object>> bets = AppStart.backend().state.list("guess:bets");
        assertEquals("2018061552:胜;2018061553:胜", bets.get(bets.size() - 1).get("betCode"));
        assertEquals("2x1", bets.get(bets.size() - 1).get("passType"));
    }

    /**
     * The one-match page of MATCHID (sport 1 football, 12 basketball), started by an explicit intent
     * with what the guess channel's match card (FocusRaceTopicAdapter) passes for it.
     */
    static Activity openMatch(Activity host, byte sport, String matchId) {
        JCBean bean = betList(sport).stream().filter(b -> matchId.equals(b.matchId)).findFirst().get();
        String issueNo = sport == 1 ? "201" : "200";
        String date = bean.dateAndweek.split("_")[0];
        return AppStart.start(sport == 1
                ? FootballGameDetailsActivity.newIntent(host, bean.playId, issueNo, date, sport, bean.matchId, bean.matchNo, bean.matchTime)
                : BasketballGuessDetailActivity.newIntent(host, bean.matchId, issueNo, date, sport, bean.playId, bean.matchNo, bean.matchTime));
    }

    /** The matches on sale in a play type (1 football 胜平负, 12 basketball 让分), as the app reads them. */
    static ArrayList<JCBean> betList(byte playType) {
        ApiResponse r = CaiboApp.getInstance().getDataManager().getBetList((byte) 1, playType, "", "-", "", "gg").blockingFirst();
        return BetListParser.parse(JCBetList.parse(r.header, r.body).betList, String.valueOf(playType),
                playType == 1 ? "201" : "200", "", false);
    }

    /** The bet confirm dialog of a one-match page: checks the stake and confirms. */
    static void confirmBet(String stake) {
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.bet_confirm_ok) != null));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(stake, text(dialog, R.id.bet_confirm_gold));
        clickOn(dialog.findViewById(R.id.bet_confirm_ok));
    }

    /** A tap on the view with the id; the looper runs after it, as ButterKnife's click debounce needs. */
    static void tap(View root, int id) {
        clickOn(root.findViewById(id));
        AppStart.idle(100);
    }

    static String text(View root, int id) {
        View v = root.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /**
     * 你问我猜 rules: an ended question takes no pick; a stake above the balance asks to recharge
     * (确定 opens the crystal mall) and places nothing.
     */
    @Test
    public void G7_rules_endedQuestionAndNotEnoughGold() throws Exception {
        State.User u = AppStart.loginAs("g7poor");
        u.gold = 50;
        clickOn(AppStart.launchToHome().findViewById(R.id.crazysports_label));
        Activity find = next();
        FindBettingListFragment page = fragment((FragmentActivity) find, FindBettingListFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.include_recyclerview);
        assertTrue(until(() -> list.getAdapter() != null && rows(list, R.id.football_item_ll_winsp).size() >= 3));
        java.lang.reflect.Field f = FindBettingListFragment.class.getDeclaredField("bettingList");
        f.setAccessible(true);
        List<?> questions = (List<?>) f.get(page);
        // the third question has ended
        clickOn(rows(list, R.id.football_item_ll_winsp).get(2));
        assertEquals(0, ((com.sylevo.cp365.caibodata.FindBettingListData.DataBean) questions.get(2)).getSelect());
        clickOn(rows(list, R.id.football_item_ll_winsp).get(1));
        assertEquals(1, ((com.sylevo.cp365.caibodata.FindBettingListData.DataBean) questions.get(1)).getSelect());
        int bets = AppStart.backend().state.list("guess:bets").size();
        clickOn(page.getView().findViewById(R.id.find_bet_66));
        AppStart.idle(500);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppStart.texts(ask.getWindow().getDecorView()).contains("余额不足，是否充值？"));
        clickOn(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        AppStart.idle(100);
        assertEquals("com.sylevo.cp365.ui.activity.CrystalMallActivity", nextIntent().getComponent().getClassName());
        assertEquals(50, u.gold);
        assertEquals(bets, AppStart.backend().state.list("guess:bets").size());
    }

    /**
     * One-match guess rules: a started (sealed) match takes no pick and no bet; 全押 of a balance
     * above the single-bet cap is refused with the app's message, the stake goes back to one
     * unit, and nothing is placed.
     */
    @Test
    public void G3_rules_sealedMatchAndBetCap() throws Exception {
        State.User u = AppStart.loginAs("g3rich");
        u.gold = 150000;
        Activity home = AppStart.launchToHome();
        int bets = AppStart.backend().state.list("guess:bets").size();
        // 上海上港 - 广州恒大 has started: its boxes are sealed, 投注 opens no confirmation
        View sealed = fragment((FragmentActivity) openMatch(home, (byte) 1, "2018061401"), FootballGameGuessFragment.class).getView();
        assertTrue(until(() -> sealed.findViewById(R.id.bet_host_seal).getVisibility() == View.VISIBLE));
        Dialog before = ShadowDialog.getLatestDialog();
        tap(sealed, R.id.bet_guest_select);
        tap(sealed, R.id.football_guess_confirm);
        AppStart.settle();
        assertTrue(ShadowDialog.getLatestDialog() == before || ShadowDialog.getLatestDialog().findViewById(R.id.bet_confirm_ok) == null);
        // 尤文图斯 - 国际米兰 (tomorrow): 全押 stakes the whole balance, which is above the cap
        View guess = fragment((FragmentActivity) openMatch(home, (byte) 1, "2018061605"), FootballGameGuessFragment.class).getView();
        assertTrue(until(() -> "尤文图斯".equals(text(guess, R.id.bet_host_name)) && text(guess, R.id.football_guess_balance).startsWith("余额")));
        tap(guess, R.id.gold_add_fourth);
        assertEquals("150000", text(guess, R.id.football_guess_betNumber));
        tap(guess, R.id.football_guess_confirm);
        confirmBet("150000金豆");
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("单次竞猜不能超过10万金豆")));
        assertEquals("20", text(guess, R.id.football_guess_betNumber));
        AppStart.settle();
        assertEquals(150000, u.gold);
        assertEquals(bets, AppStart.backend().state.list("guess:bets").size());
    }

    /** G3 rules: with the balance not loaded (its call failed), 全押 leaves the stake as it is. */
    @Test
    @SuppressWarnings("unchecked")
    public void G3_rules_allInWithoutBalance() throws Exception {
        AppStart.loginAs("g3nobalance");
        Activity home = AppStart.launchToHome();
        com.sylevo.backend.Backend b = AppStart.backend();
        java.lang.reflect.Field routes = b.getClass().getDeclaredField("routes");
        routes.setAccessible(true);
        com.sylevo.backend.Backend.Route served = ((Map<String, com.sylevo.backend.Backend.Route>) routes.get(b)).get("getGoldenMoney");
        b.route("getGoldenMoney", r -> {
            throw new java.io.IOException("gold server offline");
        });
        try {
            View guess = fragment((FragmentActivity) openMatch(home, (byte) 1, "2018061605"), FootballGameGuessFragment.class).getView();
            assertTrue(until(() -> "尤文图斯".equals(text(guess, R.id.bet_host_name))));
            AppStart.settle();
            String stake = text(guess, R.id.football_guess_betNumber);
            tap(guess, R.id.gold_add_fourth);
            assertEquals(stake, text(guess, R.id.football_guess_betNumber));
        } finally {
            b.route("getGoldenMoney", served);
        }
    }

    /**
     * Basketball list rules with 10 gold: 全部 (all-in) can't make one 20-gold round ("余额不足~",
     * the stake stays); the bet the dialog sends is refused by the server and the app offers the
     * exchange (去兑换 opens the crystal mall); gold and bets unchanged.
     */
    @Test
    public void G1_rules_notEnoughGold() throws Exception {
        State.User u = AppStart.loginAs("g1poor");
        u.gold = 10;
        clickOn(guessHub(AppStart.launchToHome()).getView().findViewById(R.id.tv_basketball));
        Activity bet = next();
        clickOn(bet.findViewById(R.id.basketball));
        View root = fragment((FragmentActivity) bet, AllBasketballSubFragment.class).getView();
        RecyclerView list = root.findViewById(R.id.include_recyclerview);
        assertTrue(until(() -> list.getAdapter() != null && rows(list, R.id.basketball_item_ll_left).size() >= 2
                && ((TextView) root.findViewById(R.id.tv_bet_yue)).getText().toString().startsWith("10 ")));
        pick(list, "休斯顿火箭", R.id.basketball_item_ll_left);
        pick(list, "广东宏远", R.id.basketball_item_ll_left);
        AppStart.idle(400);
        assertEquals("2串1", text(root, R.id.basketballgame_btn_chuanfa));
        assertEquals("20", text(root, R.id.basketballgame_tv_money));
        clickOn(root.findViewById(R.id.iv_all));
        AppStart.idle(100);
        assertEquals("余额不足~", ShadowToast.getTextOfLatestToast());
        assertEquals("20", text(root, R.id.basketballgame_tv_money));
        int bets = AppStart.backend().state.list("guess:bets").size();
        clickOn(root.findViewById(R.id.basketballgame_btn_ok));
        AppStart.idle(1000);
        View content = dialog(fragment((FragmentActivity) bet, AllBasketballSubFragment.class), "").getWindow().getDecorView();
        assertTrue(AppStart.texts(content).contains("确认使用20 金豆"));
        clickOn(content.findViewById(R.id.conform));
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("金豆余额不足了!\n是否去兑换")));
        clickOn(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button1));
        AppStart.idle(100);
        // the crystal mall: the charge centre's mall page
        assertEquals("com.sylevo.cp365.ui.activity.ChargeCenterActivity", nextIntent().getComponent().getClassName());
        assertEquals(10, u.gold);
        assertEquals(bets, AppStart.backend().state.list("guess:bets").size());
    }

    /**
     * Basketball list rules: a bet with a finished match (金州勇士 - 克利夫兰骑士) is refused with the
     * server's message and takes no gold; 清空 clears the rows' picks too, so the same match picked
     * again with another makes a two-match 2串1 bet of 1 bet x multiple 10 x 2 gold.
     */
    @Test
    public void G1_rules_startedMatchAndClearing() throws Exception {
        State.User u = AppStart.loginAs("g1clear");
        clickOn(guessHub(AppStart.launchToHome()).getView().findViewById(R.id.tv_basketball));
        Activity bet = next();
        clickOn(bet.findViewById(R.id.basketball));
        Fragment page = fragment((FragmentActivity) bet, AllBasketballSubFragment.class);
        View root = page.getView();
        RecyclerView list = root.findViewById(R.id.include_recyclerview);
        assertTrue(until(() -> list.getAdapter() != null && rows(list, R.id.basketball_item_ll_left).size() >= 3));
        pick(list, "金州勇士", R.id.basketball_item_ll_left);
        pick(list, "休斯顿火箭", R.id.basketball_item_ll_left);
        long before = u.gold;
        int bets = AppStart.backend().state.list("guess:bets").size();
        clickOn(root.findViewById(R.id.basketballgame_btn_ok));
        AppStart.idle(1000);
        clickOn(dialog(page, "").findViewById(R.id.conform));
        assertTrue(until(() -> "比赛已开赛，停止竞猜".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before, u.gold);
        assertEquals(bets, AppStart.backend().state.list("guess:bets").size());
        // 清空: the rows show no pick once the list has reloaded; then 休斯顿火箭 (picked before) and 广东宏远
        clickOn(root.findViewById(R.id.basketballgame_clear));
        assertTrue(until(() -> ((TextView) row(list, "休斯顿火箭").findViewById(R.id.basketball_item_tv_left)).getCurrentTextColor()
                != android.graphics.Color.WHITE));
        pick(list, "休斯顿火箭", R.id.basketball_item_ll_left);
        pick(list, "广东宏远", R.id.basketball_item_ll_left);
        AppStart.idle(400);
        assertEquals("2串1", text(root, R.id.basketballgame_btn_chuanfa));
        clickOn(root.findViewById(R.id.basketballgame_btn_ok));
        AppStart.idle(1000);
        clickOn(dialog(page, "").findViewById(R.id.conform));
        assertTrue(until(() -> before - u.gold == 20));
        Map<String, Object> placed = AppStart.backend().state.list("guess:bets").get(AppStart.backend().state.list("guess:bets").size() - 1);
        assertEquals("2018061552:12-负;2018061553:12-负", placed.get("betCode"));
        assertEquals("2x1", placed.get("passType"));
        assertEquals("10", placed.get("multiple"));
    }

    /**
     * Football pass-type rules: three matches preset 3串1; a second option on a match doubles the
     * bets; the picker offers 2串1 and 3串1, both ticked make "多串..." with every pair and the
     * triple counted; down to one match it is 单关, one bet per option. Stake = 20 a bet.
     */
    @Test
    public void G2_rules_passTypes() throws Exception {
        AppStart.loginAs("g2types");
        clickOn(guessHub(AppStart.launchToHome()).getView().findViewById(R.id.tv_football));
        Fragment page = fragment((FragmentActivity) next(), FootballGameHotFragment.class);
        View root = page.getView();
        RecyclerView list = root.findViewById(R.id.include_recyclerview);
        assertTrue(until(() -> list.getAdapter() != null && rows(list, R.id.football_item_ll_winsp).size() >= 3));
        for (int i = 0; i < 3; i++) {
            clickOn(rows(list, R.id.football_item_ll_winsp).get(i));
            AppStart.idle(100);
        }
        assertEquals("3串1|1|20", betBar(root));
        clickOn(rows(list, R.id.football_item_ll_drawsp).get(0));
        AppStart.idle(500);
        assertEquals("3串1|2|40", betBar(root));
        clickOn(root.findViewById(R.id.footballgame_btn_chuanfa));
        AppStart.idle(500);
        AlertDialog chuanfa = (AlertDialog) dialog(page, "chuanfa");
        android.widget.ListView types = chuanfa.getListView();
        assertEquals(2, types.getAdapter().getCount());
        assertEquals("2串1", types.getAdapter().getItem(0).toString());
        assertEquals("3串1", types.getAdapter().getItem(1).toString());
        AppStart.tapRow(types, 0);
        clickOn(chuanfa.getButton(AlertDialog.BUTTON_POSITIVE));
        AppStart.idle(500);
        // 2串1: (2x1)+(2x1)+(1x1) = 5, 3串1: 2x1x1 = 2
        assertEquals("多串...|7|140", betBar(root));
        clickOn(rows(list, R.id.football_item_ll_winsp).get(1));
        AppStart.idle(100);
        clickOn(rows(list, R.id.football_item_ll_winsp).get(2));
        AppStart.idle(500);
        assertEquals("单关|2|40", betBar(root));
    }

    /**
     * G2 rules: a second tap on 确认 in the bet dialog before the first bet is answered places no
     * second order: one bet, the stake taken once.
     */
    @Test
    public void G2_rules_doubleTapBetsOnce() throws Exception {
        State.User u = AppStart.loginAs("g2twice");
        clickOn(guessHub(AppStart.launchToHome()).getView().findViewById(R.id.tv_football));
        Fragment page = fragment((FragmentActivity) next(), FootballGameHotFragment.class);
        View root = page.getView();
        RecyclerView list = root.findViewById(R.id.include_recyclerview);
        assertTrue(until(() -> list.getAdapter() != null && rows(list, R.id.football_item_ll_winsp).size() >= 2
                && AppStart.texts(list).containsAll(java.util.Arrays.asList("北京国安", "巴塞罗那"))));
        pick(list, "北京国安", R.id.football_item_ll_winsp);
        pick(list, "巴塞罗那", R.id.football_item_ll_winsp);
        AppStart.idle(400);
        assertEquals("2串1|1|20", betBar(root));
        clickOn(root.findViewById(R.id.footballgame_btn_ok));
        AppStart.idle(1000);
        View confirm = dialog(page, "").findViewById(R.id.conform);
        long before = u.gold;
        int bets = AppStart.backend().state.list("guess:bets").size();
        clickOn(confirm);
        AppStart.resetClickDebounce(); // a frame later; the answer has not landed yet
        clickOn(confirm);
        assertTrue(until(() -> u.gold < before));
        AppStart.settle();
        assertEquals(20, before - u.gold);
        assertEquals(bets + 1, AppStart.backend().state.list("guess:bets").size());
    }

    /** The football bet bar: pass type | bets | stake. */
    static String betBar(View root) {
        return text(root, R.id.footballgame_btn_chuanfa) + "|" + text(root, R.id.footballgame_tv_betcount) + "|"
                + text(root, R.id.footballgame_tv_money);
    }

    /**
     * On a bet page: picks the option OPTION of the matches of TEAMS (two), confirms the preset pass
     * type 2串1 in the pass-type picker, adds the quick amount QUICK and bets it in the bet dialog.
     * Checks the user's gold dropped by the stake and the bet was recorded; returns the stake.
     */
    static String placeBet(State.User u, Fragment page, int option, int chuanfaButton, int money, int ok, int quick, String... teams) {
        View root = page.getView();
        RecyclerView list = root.findViewById(R.id.include_recyclerview);
        // the rows come from a background load: wait for the teams' laid-out rows with the option shown
        assertTrue("matches listed", until(() -> list.getAdapter() != null && rows(list, option).size() >= 2
                && AppStart.texts(list).containsAll(java.util.Arrays.asList(teams))));
        System.out.println("LIST: " + AppStart.texts(list));
        pick(list, teams[0], option);
        pick(list, teams[1], option);
        AppStart.idle(400);
        clickOn(root.findViewById(chuanfaButton));
        AppStart.idle(500);
        AlertDialog chuanfa = (AlertDialog) dialog(page, "chuanfa");
        assertEquals("2串1", chuanfa.getListView().getAdapter().getItem(0).toString());
        clickOn(chuanfa.getButton(AlertDialog.BUTTON_POSITIVE));
        AppStart.idle(500);
        assertEquals("2串1", ((TextView) root.findViewById(chuanfaButton)).getText().toString());
        clickOn(root.findViewById(quick));
        AppStart.idle(100);
        String stake = ((TextView) root.findViewById(money)).getText().toString();
        clickOn(root.findViewById(ok));
        AppStart.idle(1000);
        DialogFragment betDialog = dialogFragment(page, "");
        View content = betDialog.getDialog().getWindow().getDecorView();
        System.out.println("BET DIALOG: " + AppStart.texts(content));
        assertTrue(AppStart.texts(content).contains("确认使用" + stake + " 金豆"));
        long before = u.gold;
        clickOn(content.findViewById(R.id.conform));
        assertTrue("gold lowered", until(() -> u.gold < before));
        assertEquals(Long.parseLong(stake), before - u.gold);
        List<Map<String, Object>> bets = AppStart.backend().state.list("guess:bets");
        assertEquals(u.userName, bets.get(bets.size() - 1).get("userName"));
        return stake;
    }

    /** The bet-success dialog: 查看详情 opens the order detail, which is started and returned. */
    static Activity openBetDetail() {
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.texts(done.getWindow().getDecorView()).contains("竞猜成功"));
        clickOn(done.findViewById(R.id.dialog_button2));
        Activity detail = next();
        System.out.println("DETAIL: " + AppStart.texts(detail.getWindow().getDecorView()));
        return detail;
    }

    // ---- helpers

    /**
     * From the launcher: home → 我的 → 更多 (top right) → 世界杯版首页 (CrazyHomeTabActivity) → its
     * 竞猜 page, the guess hub (HomeSportsGuessFragment), which is returned.
     */
    static HomeSportsGuessFragment guessHub(Activity home) {
        return fragment(AppStart.worldCupHome(home, 6), HomeSportsGuessFragment.class);
    }

    static FragmentSportsPersonCenterBinding mineBinding(SportsPersonCenterFragment mine) throws Exception {
        java.lang.reflect.Field f = SportsPersonCenterFragment.class.getDeclaredField("binding");
        f.setAccessible(true);
        return (FragmentSportsPersonCenterBinding) f.get(mine);
    }

    /** Taps the option OPTION on the row of the match of TEAM. */
    static void pick(RecyclerView list, String team, int option) {
        clickOn(row(list, team).findViewById(option));
        AppStart.idle(100);
    }

    /** The visible views with the id in the rows of a list, top to bottom. */
    static List<View> rows(RecyclerView list, int id) {
        row(list, 0);
        List<View> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null && v.getVisibility() == View.VISIBLE) {
                out.add(v);
            }
        }
        return out;
    }

    /** The text of a view in the latest popup window, or null. */
    static String popupText(int id) {
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View v = p == null ? null : p.getContentView().findViewById(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    static DialogFragment dialogFragment(Fragment host, String tag) {
        Fragment f = host.getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull("dialog " + tag + " shown", f);
        return (DialogFragment) f;
    }

    static Dialog dialog(Fragment host, String tag) {
        return dialogFragment(host, tag).getDialog();
    }
}

package com.sylevo.caibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.backend.State;
import com.sylevo.caibo.databinding.FragmentSportsPersonCenterBinding;
import com.sylevo.cp365.basketballgame.AllBasketballSubFragment;
import com.sylevo.cp365.basketballgame.BasketballGameBetActivity;
import com.sylevo.cp365.footballgame.FootballGameHotFragment;
import com.sylevo.cp365.footballgame.FootballGameTabActivity;
import com.sylevo.cp365.ui.activity.BasketballGameDetailActivity;
import com.sylevo.cp365.ui.activity.CrazyHomeTabActivity;
import com.sylevo.cp365.ui.activity.GameRecordActivity;
import com.sylevo.cp365.ui.fragment.CrazyGuessFragment;
import com.sylevo.cp365.ui.fragment.FootballGameRecordFragment;
import com.sylevo.cp365.ui.fragment.HomeSportsGuessFragment;
import com.sylevo.cp365.ui.fragment.SportsPersonCenterFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
        guessHub(AppStart.launchToHome()).getView().findViewById(R.id.tv_basketball).performClick();
        Activity bet = AppStart.start(next());
        assertEquals(BasketballGameBetActivity.class, bet.getClass());
        // 全部赛事: the all-matches page (the hot page's option keys are emptied literals)
        bet.findViewById(R.id.basketball).performClick();
        Fragment page = fragment((FragmentActivity) bet, AllBasketballSubFragment.class);
        String stake = placeBet(u, page, R.id.basketball_item_ll_left, R.id.basketballgame_btn_chuanfa,
                R.id.basketballgame_tv_money, R.id.basketballgame_btn_ok);
        // the gold shown under the header avatar is the new balance
        bet.findViewById(R.id.header).performClick();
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
        guessHub(AppStart.launchToHome()).getView().findViewById(R.id.tv_football).performClick();
        Activity tab = AppStart.start(next());
        assertEquals(FootballGameTabActivity.class, tab.getClass());
        Fragment page = fragment((FragmentActivity) tab, FootballGameHotFragment.class);
        String stake = placeBet(u, page, R.id.football_item_ll_winsp, R.id.footballgame_btn_chuanfa,
                R.id.footballgame_tv_money, R.id.footballgame_btn_ok);
        tab.findViewById(R.id.header).performClick();
        assertTrue(until(() -> String.valueOf(u.gold).equals(popupText(R.id.horse_jinbi))));
        Activity detail = openBetDetail();
        assertTrue(until(() -> AppStart.texts(detail.getWindow().getDecorView()).contains(stake)));
    }

    /** G8: 我的 → 我的竞猜 (GameRecordActivity) → 足球竞猜 page lists the user's bets; a row opens its detail. */
    @Test
    public void G8_guessRecords() throws Exception {
        State.User u = AppStart.loginAs("g8user");
        for (int i = 0; i < 3; i++) {
            assertEquals("0000", CaiboApp.getInstance().getDataManager().betSoccerGame("g8user", "201", "01", "01", "单关", "1",
                    "2018061401:胜", String.valueOf(20 * (i + 1))).blockingFirst().getCode());
        }
        Activity home = AppStart.launchToHome();
        SportsPersonCenterFragment mine = fragment((FragmentActivity) home, SportsPersonCenterFragment.class);
        mineBinding(mine).tvMenu12.performClick();
        Activity records = AppStart.start(next());
        assertEquals(GameRecordActivity.class, records.getClass());
        ((ViewPager) records.findViewById(R.id.mViewPager)).setCurrentItem(5);
        AppStart.idle(500);
        FootballGameRecordFragment page = fragment((FragmentActivity) records, FootballGameRecordFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.include_recyclerview);
        assertTrue(until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3));
        row(list, 0);
        List<String> texts = AppStart.texts(list);
        System.out.println("G8 RECORDS: " + texts);
        assertTrue(texts.contains("60金豆") && texts.contains("20金豆"));
        rows(list, R.id.footballgame_item_rl_content).get(0).performClick();
        Activity detail = AppStart.start(next());
        boolean shown = until(() -> AppStart.texts(detail.getWindow().getDecorView()).contains("60"));
        System.out.println("G8 DETAIL " + ": " + AppStart.texts(detail.getWindow().getDecorView()));
        assertTrue(shown);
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
        root.findViewById(R.id.tv_game_num).performClick();
        Activity hall = AppStart.start(next());
        assertTrue(until(() -> AppStart.texts(hall.getWindow().getDecorView()).contains("你问我猜")));
    }

    /**
     * On a bet page: picks the option OPTION of the first two matches, confirms the preset pass
     * type 2串1 in the pass-type picker, adds the 10x quick amount and bets it in the bet dialog.
     * Checks the user's gold dropped by the stake and the bet was recorded; returns the stake.
     */
    static String placeBet(State.User u, Fragment page, int option, int chuanfaButton, int money, int ok) {
        View root = page.getView();
        RecyclerView list = root.findViewById(R.id.include_recyclerview);
        // the rows come from a background load: wait for two laid-out rows with the option shown
        assertTrue("matches listed", until(() -> list.getAdapter() != null && rows(list, option).size() >= 2));
        System.out.println("LIST: " + AppStart.texts(list));
        rows(list, option).get(0).performClick();
        AppStart.idle(100);
        rows(list, option).get(1).performClick();
        AppStart.idle(500);
        root.findViewById(chuanfaButton).performClick();
        AppStart.idle(500);
        AlertDialog chuanfa = (AlertDialog) dialog(page, "chuanfa");
        assertEquals("2串1", chuanfa.getListView().getAdapter().getItem(0).toString());
        chuanfa.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.idle(500);
        assertEquals("2串1", ((TextView) root.findViewById(chuanfaButton)).getText().toString());
        root.findViewById(R.id.tv_10).performClick();
        AppStart.idle(100);
        String stake = ((TextView) root.findViewById(money)).getText().toString();
        root.findViewById(ok).performClick();
        AppStart.idle(1000);
        DialogFragment betDialog = dialogFragment(page, "");
        View content = betDialog.getDialog().getWindow().getDecorView();
        System.out.println("BET DIALOG: " + AppStart.texts(content));
        assertTrue(AppStart.texts(content).contains("确认使用" + stake + " 金豆"));
        long before = u.gold;
        content.findViewById(R.id.conform).performClick();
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
        done.findViewById(R.id.dialog_button2).performClick();
        Activity detail = AppStart.start(next());
        System.out.println("DETAIL: " + AppStart.texts(detail.getWindow().getDecorView()));
        return detail;
    }

    // ---- helpers

    /**
     * From the launcher: home → 我的 → 更多 (top right) → 世界杯版首页 (CrazyHomeTabActivity) → its
     * 竞猜 page, the guess hub (HomeSportsGuessFragment), which is returned.
     */
    static HomeSportsGuessFragment guessHub(Activity home) throws Exception {
        // 更多: the header's top right corner
        java.lang.reflect.Field f = FragmentSportsPersonCenterBinding.class.getDeclaredField("rlTopRight");
        f.setAccessible(true);
        ((View) f.get(mineBinding(fragment((FragmentActivity) home, SportsPersonCenterFragment.class)))).performClick();
        Activity more = AppStart.start(next());
        ListView rows = (ListView) ((ViewGroup) more.findViewById(android.R.id.content)).getChildAt(0);
        int i = java.util.Arrays.asList(adapterItems(rows)).indexOf("世界杯版首页");
        rows.performItemClick(null, i, i);
        Activity shell = AppStart.start(next());
        assertEquals(CrazyHomeTabActivity.class, shell.getClass());
        ((ViewGroup) shell.findViewById(R.id.hometab_tablayout)).getChildAt(6).performClick();
        AppStart.idle(500);
        return fragment((FragmentActivity) shell, HomeSportsGuessFragment.class);
    }

    static FragmentSportsPersonCenterBinding mineBinding(SportsPersonCenterFragment mine) throws Exception {
        java.lang.reflect.Field f = SportsPersonCenterFragment.class.getDeclaredField("binding");
        f.setAccessible(true);
        return (FragmentSportsPersonCenterBinding) f.get(mine);
    }

    static String[] adapterItems(ListView list) {
        String[] out = new String[list.getAdapter().getCount()];
        for (int i = 0; i < out.length; i++) {
            out[i] = String.valueOf(list.getAdapter().getItem(i));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + a.getSupportFragmentManager().getFragments());
    }

    /** Runs the main looper while the background calls answer, until the condition holds (at most 10 s). */
    static boolean until(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            AppStart.idle(100);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return condition.getAsBoolean();
    }

    /** Row I of a list (the list is laid out tall enough when the small test screen leaves it no room). */
    static View row(RecyclerView list, int i) {
        if (list.getChildCount() <= i || list.getChildCount() < list.getAdapter().getItemCount()) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 3000);
        }
        return list.getChildAt(i);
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

    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}

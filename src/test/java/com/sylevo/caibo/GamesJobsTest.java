package com.sylevo.caibo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.sylevo.cp365.customview.CustomTabLayout;
import com.sylevo.cp365.ui.fragment.GameCommunityFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamesJobsTest {

    @BeforeClass
    public static void backend() {
        AppStart.backend();
    }

    /** The activity the last tap started, set up. */
    static Activity next() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", i);
        return AppStart.start(i);
    }

    /** Start → home → 我的 → 更多 → 世界杯版首页 (the second home shell). */
    static Activity secondHome() {
        Activity home = AppStart.launchToHome();
        TabLayout tabs = home.findViewById(R.id.hometab_tablayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("我的".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        AppStart.idle(1000);
        home.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.menu_setting));
        Activity more = next();
        ListView rows = (ListView) ((android.view.ViewGroup) more.findViewById(android.R.id.content)).getChildAt(0);
        int last = rows.getCount() - 1;
        rows.performItemClick(rows.getAdapter().getView(last, null, rows), last, last);
        return next();
    }

    /** ... → the second home's 娱乐 tab; returns the game community page. */
    static GameCommunityFragment community() {
        Activity crazy = secondHome();
        CustomTabLayout tabs = crazy.findViewById(R.id.hometab_tablayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("娱乐".contentEquals(((android.widget.TextView) tabs.getChildAt(i)).getText())) {
                tabs.getChildAt(i).performClick();
            }
        }
        AppStart.idle(1500);
        for (Fragment f : ((FragmentActivity) crazy).getSupportFragmentManager().getFragments()) {
            if (f instanceof GameCommunityFragment) {
                return (GameCommunityFragment) f;
            }
        }
        throw new AssertionError("no game community page");
    }

    static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the activity shows TEXT (the stand-in answers on other threads). */
    static List<String> waitText(Activity a, String text) {
        for (int i = 0; i < 60 && !screen(a).contains(text); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            AppStart.idle(200);
        }
        return screen(a);
    }

    /** Taps the view ID of the list row showing TEXT. */
    static void tapRow(View root, String text, int id) {
        View v = find(root, text);
        assertNotNull("no " + text + " in " + AppStart.texts(root), v);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        v.findViewById(id).performClick();
        AppStart.idle(1000);
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** ... → game centre → 分类 (games by label); returns the sort screen. */
    static Activity gameSort() {
        GameCommunityFragment c = community();
        c.getView().findViewById(R.id.iv_game_center).performClick();
        Activity centre = next();
        centre.findViewById(R.id.game_category).performClick();
        return next();
    }

    static List<String> screen(Activity a) {
        return AppStart.texts(a.getWindow().getDecorView());
    }

    /** The titles (or names) of a seed file. */
    static String seedText(String seed, String key) {
        return String.valueOf(com.sylevo.backend.Backend.seed(seed).get(0).get(key));
    }

    @Test
    public void GC7_gameCommunity() {
        AppStart.loginAs("gc7user");
        GameCommunityFragment c = community();
        List<String> texts = AppStart.texts(c.getView());
        assertTrue("banners " + texts, texts.contains(seedText("games-banners", "name")));
        assertTrue("lives " + texts, texts.contains("小马哥") && texts.contains("马场老王"));
        assertTrue("circles " + texts, texts.stream().anyMatch(t -> t.endsWith("圈")));
        assertTrue("guesses " + texts, texts.contains("点球王"));
        assertTrue("posts", ((List<?>) field(c, "hotPostList")).size() > 0);
    }

    @Test
    public void GC1_gameCentre() {
        AppStart.loginAs("gc1user");
        GameCommunityFragment c = community();
        c.getView().findViewById(R.id.iv_game_center).performClick();
        Activity centre = next();
        List<String> texts = waitText(centre, "赛马大师");
        assertTrue("recommended " + texts, texts.contains("赛马大师"));
        centre.findViewById(R.id.game_category).performClick();
        Activity sort = next();
        texts = waitText(sort, "星际足球");
        assertTrue("by label " + texts, texts.contains("体育") && texts.contains("星际足球"));
        centre.findViewById(R.id.game_rank).performClick();
        Activity rank = next();
        texts = waitText(rank, "赛马大师");
        assertTrue("ranking " + texts, texts.contains("人气榜") && texts.contains("赛马大师"));
    }

    @Test
    public void GC3_gameDetail() {
        AppStart.loginAs("gc3user");
        Activity sort = gameSort();
        waitText(sort, "星际足球");
        tapRow(sort.getWindow().getDecorView(), "星际足球", R.id.rl_item);
        Activity detail = next();
        List<String> texts = waitText(detail, "厂家：绿茵工作室");
        assertTrue("info " + texts, texts.contains("星际足球") && texts.contains("12500人安装"));
        // Follow: the stand-in keeps the follow and the follower count shows it.
        detail.findViewById(R.id.gamedetail_focus).performClick();
        AppStart.idle(1000);
        assertTrue(AppStart.backend().state.set("games:follow:gc3user").contains("g501"));
        // Like (collect) the game.
        detail.findViewById(R.id.gamedetail_like).performClick();
        AppStart.idle(1000);
        assertTrue("followed " + screen(detail), screen(detail).contains("已关注"));
        assertTrue(AppStart.backend().state.set("news:collect:gc3user").contains("5001"));
    }
}

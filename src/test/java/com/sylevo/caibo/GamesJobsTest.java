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
        waitFor(() -> screen(a).contains(text));
        return screen(a);
    }

    /** Runs the main looper until OK holds (or ~15 s passed). */
    static void waitFor(java.util.function.BooleanSupplier ok) {
        for (int i = 0; i < 60 && !ok.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            AppStart.idle(200);
        }
    }

    /** Taps the view ID (0: the row itself) of the list row showing TEXT. */
    static void tapRow(View root, String text, int id) {
        View v = find(root, text);
        assertNotNull("no " + text + " in " + AppStart.texts(root), v);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        (id == 0 ? v : v.findViewById(id)).performClick();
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

    /** ... → 分类 → the 星际足球 row; returns the game detail screen. */
    static Activity gameDetail() {
        Activity sort = gameSort();
        waitText(sort, "星际足球");
        tapRow(sort.getWindow().getDecorView(), "星际足球", R.id.rl_item);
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
        // two game rooms; rooms other tests opened may come first
        assertTrue("lives " + texts, texts.contains("小马哥") || texts.contains("马场老王"));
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
        Activity detail = gameDetail();
        List<String> texts = waitText(detail, "厂家：绿茵工作室");
        assertTrue("info " + texts, texts.contains("星际足球") && texts.contains("12500人安装"));
        // Follow: the stand-in keeps the follow and the follower count shows it.
        detail.findViewById(R.id.gamedetail_focus).performClick();
        assertTrue("followed " + screen(detail), waitText(detail, "已关注").contains("已关注"));
        assertTrue(AppStart.backend().state.set("games:follow:gc3user").contains("g501"));
        // Like (collect) the game.
        detail.findViewById(R.id.gamedetail_like).performClick();
        waitFor(() -> "1".contentEquals(((android.widget.TextView) detail.findViewById(R.id.gamedetail_like_count)).getText()));
        assertTrue(AppStart.backend().state.set("news:collect:gc3user").contains("5001"));
    }

    /** ... → the community's search box; returns the search screen. */
    static Activity search(GameCommunityFragment c) {
        c.getView().findViewById(R.id.ll_game_search).performClick();
        return next();
    }

    @Test
    public void GC2_searchGames() {
        AppStart.loginAs("gc2user");
        GameCommunityFragment c = community();
        Activity s = search(c);
        android.widget.EditText box = s.findViewById(R.id.search_order_et);
        box.setText("足球");
        box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        View results = s.findViewById(R.id.game_recycle);
        waitFor(() -> AppStart.texts(results).contains("足球经理2026"));
        List<String> texts = AppStart.texts(results);
        assertTrue("results " + texts, texts.contains("星际足球") && texts.contains("足球经理2026")
                && !texts.contains("篮球大亨"));
        // History: a new search screen lists the keyword searched before.
        s.finish();
        texts = AppStart.texts(search(c).findViewById(R.id.fl_history_content));
        assertTrue("history " + texts, texts.contains("足球"));
    }

    @Test
    public void GC5_reviews() {
        AppStart.loginAs("gc5user").extra.put("authentication", "1");
        AppStart.loginAs("gc5user");
        Activity detail = gameDetail();
        waitText(detail, "操作流畅，匹配很快。");
        // Write a review: 4 stars and a text; it shows in the detail's comment page.
        detail.findViewById(R.id.edit_icon_toolbar).performClick();
        Activity edit = next();
        ((android.widget.RatingBar) edit.findViewById(R.id.rb_start)).setRating(4);
        ((android.widget.EditText) edit.findViewById(R.id.et_content)).setText("越玩越上头");
        edit.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.menu_item_commit));
        waitFor(edit::isFinishing);
        detail.findViewById(R.id.comment_more).performClick();
        AppStart.idle(1000);
        assertTrue("posted " + screen(detail), waitText(detail, "越玩越上头").contains("越玩越上头"));
        String id = String.valueOf(AppStart.backend().state.list("games:reviews").stream()
                .filter(r -> "gc5user".equals(r.get("userName"))).findFirst().get().get("id"));
        // Reply to and praise the review.
        tapRow(detail.getWindow().getDecorView(), "越玩越上头", 0);
        Activity review = next();
        waitText(review, "越玩越上头");
        ((android.widget.EditText) review.findViewById(R.id.et_content)).setText("同感");
        review.findViewById(R.id.iv_send).performClick();
        assertTrue("replied " + screen(review), waitText(review, "同感").contains("同感"));
        review.findViewById(R.id.tv_zan).performClick();
        waitFor(() -> "1".contentEquals(((android.widget.TextView) review.findViewById(R.id.tv_zan)).getText()));
        assertTrue(AppStart.backend().state.set("games:praise:" + id).contains("gc5user"));
        // Complain about it from the comment list.
        review.finish();
        tapRow(detail.getWindow().getDecorView(), "越玩越上头", R.id.gamedetail_comment_complain);
        Activity complain = next();
        complain.findViewById(R.id.cb_reason1).performClick();
        AppStart.idle(100); // ButterKnife drops a second click until the main looper ran
        complain.findViewById(R.id.tv_commit).performClick();
        waitFor(complain::isFinishing);
        assertTrue(AppStart.backend().state.list("games:complaints").stream()
                .anyMatch(c -> "gc5user".equals(c.get("userName")) && id.equals(c.get("evaluationId"))));
    }
}

package com.sylevo.caibo;

import static com.sylevo.caibo.AppStart.byText;
import static com.sylevo.caibo.AppStart.fragment;
import static com.sylevo.caibo.AppStart.next;
import static com.sylevo.caibo.AppStart.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowView.clickOn;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sylevo.cp365.customview.CustomTabLayout;
import com.sylevo.cp365.ui.fragment.GameCommunityFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamesJobsTest {

    @BeforeClass
    public static void backend() {
        AppStart.backend();
    }

    /**
     * The support FileProvider keeps each authority's roots in a static cache, made from the data
     * dir of the first test that shared a file; each Robolectric test has a data dir of its own.
     */
    @Before
    public void freshFileProviderRoots() throws ReflectiveOperationException {
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        synchronized (cache.get(null)) {
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        }
    }

    /** Start → home → 我的 → 更多 → 世界杯版首页 (the second home shell) → its 娱乐 tab; returns the game community page. */
    static GameCommunityFragment community() {
        return fragment(AppStart.worldCupHome(3), GameCommunityFragment.class);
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
        until(() -> screen(a).contains(text));
        return screen(a);
    }

    /** Taps the view ID (0: the row itself) of the list row showing TEXT. */
    static void tapRow(View root, String text, int id) {
        View v = byText(root, text);
        assertNotNull("no " + text + " in " + AppStart.texts(root), v);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        clickOn(id == 0 ? v : v.findViewById(id));
        AppStart.idle(1000);
    }

    /** ... → game centre → 分类 (games by label); returns the sort screen. */
    static Activity gameSort() {
        return gameSort(community());
    }

    static Activity gameSort(GameCommunityFragment c) {
        clickOn(c.getView().findViewById(R.id.iv_game_center));
        Activity centre = next();
        clickOn(centre.findViewById(R.id.game_category));
        return next();
    }

    /** ... → 分类 → the 星际足球 row; returns the game detail screen. */
    static Activity gameDetail() {
        return gameDetail(community(), "星际足球");
    }

    /** ... → 分类 → the row of game NAME; returns the game detail screen. */
    static Activity gameDetail(GameCommunityFragment c, String name) {
        Activity sort = gameSort(c);
        waitText(sort, "星际足球");
        View list = sort.findViewById(R.id.recyclerView_right);
        for (int i = 0; i < 20 && byText(list, name) == null; i++) { // the user scrolls down to it
            list.scrollBy(0, 200);
            AppStart.idle(100);
        }
        tapRow(sort.getWindow().getDecorView(), name, R.id.rl_item);
        return next();
    }

    /**
     * Fills the real-name form SCREEN just showed (BaseCompleteInfoActivity's dialog) and runs the
     * account refresh it starts; SCREEN is the one on top, as Android reports it.
     */
    static void fillRealName(Activity screen) {
        android.app.ActivityManager.RunningTaskInfo top = new android.app.ActivityManager.RunningTaskInfo();
        top.topActivity = screen.getComponentName();
        shadowOf((android.app.ActivityManager) screen.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.singletonList(top));
        android.app.Dialog form = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) form.findViewById(R.id.et_name)).setText("李四");
        ((android.widget.EditText) form.findViewById(R.id.et_num)).setText("110105199003071234");
        ((android.widget.EditText) form.findViewById(R.id.et_phone)).setText("13800000005");
        clickOn(form.findViewById(R.id.btn_ok));
        until(() -> !form.isShowing());
        runServices();
        until(() -> com.sylevo.caibo.CaiboApp.getInstance().getCurrentAccount().isAuthentication());
        AppStart.idle(100);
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
        // posts: below the sections, the user scrolls down to them
        android.support.v7.widget.RecyclerView list = c.getView().findViewById(R.id.recyclerView_hot_posts);
        list.scrollBy(0, 3000);
        AppStart.idle(500);
        assertTrue("posts " + AppStart.texts(list), com.sylevo.backend.Backend.seed("news-posts").stream()
                .anyMatch(p -> AppStart.texts(list).contains(String.valueOf(p.get("title")))));
        // a guess (the H5 horse race) opens its game page for this user
        list.scrollBy(0, -3000);
        AppStart.idle(500);
        tapRow(c.getView(), "赛马大师", R.id.rl_guess);
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity web = next();
        until(() -> webUrls(web).contains("http://127.0.0.1/games/horse.html?userName=gc7user"));
        assertEquals("[http://127.0.0.1/games/horse.html?userName=gc7user]", webUrls(web).toString());
    }

    @Test
    public void GC1_gameCentre() {
        AppStart.loginAs("gc1user");
        GameCommunityFragment c = community();
        clickOn(c.getView().findViewById(R.id.iv_game_center));
        Activity centre = next();
        List<String> texts = waitText(centre, "赛马大师");
        assertTrue("recommended " + texts, texts.contains("赛马大师"));
        clickOn(centre.findViewById(R.id.game_category));
        Activity sort = next();
        texts = waitText(sort, "星际足球");
        assertTrue("by label " + texts, texts.contains("体育") && texts.contains("星际足球"));
        clickOn(centre.findViewById(R.id.game_rank));
        Activity rank = next();
        texts = waitText(rank, "赛马大师");
        assertTrue("ranking " + texts, texts.contains("人气榜") && texts.contains("赛马大师"));
        // 竞猜 → 排行: the rich list (today's wealth), then 盈利榜 shows the profit list
        clickOn(((android.view.ViewGroup) c.getActivity().findViewById(R.id.hometab_tablayout)).getChildAt(6));
        AppStart.settle();
        clickOn(fragment((FragmentActivity) c.getActivity(), com.sylevo.cp365.ui.fragment.HomeSportsGuessFragment.class)
                .getView().findViewById(R.id.tv_rank));
        Activity rich = next();
        texts = waitText(rich, "4.40万");
        assertTrue("rich " + texts, texts.contains("球场土豪") && texts.contains("土豪榜"));
        clickOn(byText(rich.getWindow().getDecorView(), "盈利榜"));
        android.support.v4.view.ViewPager pages = rich.findViewById(R.id.ranking_viewpager);
        java.util.function.Supplier<List<String>> profit = () -> AppStart.texts(
                ((android.support.v4.app.Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem())).getView());
        boolean shown = AppStart.until(() -> profit.get().contains("2600"));
        assertTrue("profit " + profit.get(), shown);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void GC1_rules_labels() {
        AppStart.loginAs("gc1labels");
        GameCommunityFragment c = community();
        // 分类, answered after the screen is first laid out: the label column lists every label;
        // a label lists its games only
        com.sylevo.backend.Backend b = AppStart.backend();
        com.sylevo.backend.Backend.Route served = ((java.util.Map<String, com.sylevo.backend.Backend.Route>) field(b, "routes")).get("getGameSortList");
        b.route("getGameSortList", r -> {
            Thread.sleep(1500);
            return served.handle(r);
        });
        Activity sort;
        try {
            sort = gameSort(c);
            waitText(sort, "星际足球");
        } finally {
            b.route("getGameSortList", served);
        }
        View labels = sort.findViewById(R.id.recyclerView_left);
        until(() -> AppStart.texts(labels).contains("电子竞技"));
        assertTrue(AppStart.texts(labels).toString(), AppStart.texts(labels).containsAll(List.of("体育", "经营", "电子竞技", "体育竞速")));
        tapRow(labels, "电子竞技", R.id.fl_sort);
        View games = sort.findViewById(R.id.recyclerView_right);
        until(() -> !AppStart.texts(games).contains("星际足球"));
        assertTrue(AppStart.texts(games).toString(), AppStart.texts(games).contains("星港战队"));
        // the game centre's 分类 tab: its 电子竞技 and 体育竞速 tabs list their games
        sort.finish();
        clickOn(c.getView().findViewById(R.id.iv_game_center));
        android.support.v4.app.FragmentActivity centre = (android.support.v4.app.FragmentActivity) next();
        AppStart.select(centre.findViewById(R.id.tablayout), "分类");
        View byLabel = fragment(centre, com.sylevo.cp365.ui.fragment.ZhongChaoGameFragment.class).getView();
        clickOn(byText(byLabel, "电子竞技"));
        until(() -> AppStart.texts(byLabel).contains("星港战队"));
        assertTrue(AppStart.texts(byLabel).toString(), !AppStart.texts(byLabel).contains("赛马大师"));
        clickOn(byText(byLabel, "体育竞速"));
        until(() -> AppStart.texts(byLabel).contains("赛马大师"));
        assertTrue(AppStart.texts(byLabel).toString(), !AppStart.texts(byLabel).contains("星港战队"));
    }

    @Test
    public void GC3_gameDetail() {
        AppStart.loginAs("gc3user");
        Activity detail = gameDetail();
        List<String> texts = waitText(detail, "厂家：绿茵工作室");
        assertTrue("info " + texts, texts.contains("星际足球") && texts.contains("12500人安装"));
        // Follow: the stand-in keeps the follow and the follower count shows it.
        clickOn(detail.findViewById(R.id.gamedetail_focus));
        assertTrue("followed " + screen(detail), waitText(detail, "已关注").contains("已关注"));
        assertTrue(AppStart.backend().state.set("games:follow:gc3user").contains("g501"));
        // Like (collect) the game.
        clickOn(detail.findViewById(R.id.gamedetail_like));
        until(() -> "1".contentEquals(((android.widget.TextView) detail.findViewById(R.id.gamedetail_like_count)).getText()));
        assertTrue(AppStart.backend().state.set("news:collect:gc3user").contains("5001"));
    }

    /** GC3: the detail page lists the game's reviews and its circle's posts. */
    @Test
    public void GC3_detailReviewsAndPosts() {
        AppStart.loginAs("gc3reader");
        Activity detail = gameDetail();
        View page = fragment((FragmentActivity) detail, com.sylevo.cp365.ui.fragment.GameDetailFragment.class).getView();
        List<String> want = java.util.Arrays.asList("星际足球新赛季开启", "投诉"); // a post, and a review row's 投诉
        until(() -> AppStart.texts(page).containsAll(want));
        assertTrue(AppStart.texts(page).toString(), AppStart.texts(page).containsAll(want));
    }

    /** ... → the community's search box; returns the search screen. */
    static Activity search(GameCommunityFragment c) {
        clickOn(c.getView().findViewById(R.id.ll_game_search));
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
        until(() -> AppStart.texts(results).contains("足球经理2026"));
        List<String> texts = AppStart.texts(results);
        assertTrue("results " + texts, texts.contains("星际足球") && texts.contains("足球经理2026")
                && !texts.contains("篮球大亨"));
        // History: a new search screen lists the keyword searched before.
        s.finish();
        texts = AppStart.texts(search(c).findViewById(R.id.fl_history_content));
        assertTrue("history " + texts, texts.contains("足球"));
    }

    /** Types KEYWORD into the search box and presses Enter. */
    static void searchFor(Activity s, String keyword) {
        android.widget.EditText box = s.findViewById(R.id.search_order_et);
        box.setText(keyword);
        box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        AppStart.idle(500);
    }

    static long calls(String name) {
        return AppStart.backend().calls().stream().filter(name::equals).count();
    }

    @Test
    public void GC2_rules_noResult() {
        AppStart.loginAs("gc2rules");
        GameCommunityFragment c = community();
        Activity s = search(c);
        View results = s.findViewById(R.id.game_recycle);
        // an empty keyword searches nothing
        long sent = calls("searchGameList");
        searchFor(s, "");
        AppStart.idle(1000);
        assertEquals(sent, calls("searchGameList"));
        // a keyword nothing matches: the app says so and lists no game
        searchFor(s, "乒乓");
        until(() -> "暂无搜索信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("暂无搜索信息", ShadowToast.getTextOfLatestToast());
        assertTrue(AppStart.texts(results).toString(), AppStart.texts(results).isEmpty());
        // a new search replaces the rows of the one before: found games go away when nothing matches
        searchFor(s, "足球");
        until(() -> AppStart.texts(results).contains("星际足球"));
        searchFor(s, "乒乓");
        until(() -> !AppStart.texts(results).contains("星际足球"));
        assertTrue(AppStart.texts(results).toString(), AppStart.texts(results).isEmpty());
    }

    @Test
    public void GC2_rules_historyAndHotWords() {
        AppStart.loginAs("gc2hot");
        GameCommunityFragment c = community();
        Activity s = search(c);
        View decor = s.getWindow().getDecorView();
        // the panel offers hot words (game names among them); a tap searches the word
        until(() -> AppStart.texts(s.findViewById(R.id.fl_hot_content)).contains("篮球大亨"));
        assertTrue(AppStart.texts(decor).contains("星际足球"));
        clickOn(byText(s.findViewById(R.id.fl_hot_content), "篮球大亨"));
        View results = s.findViewById(R.id.game_recycle);
        until(() -> AppStart.texts(results).contains("篮球大亨"));
        // the panel goes with its words and the results take the screen below the search box
        assertTrue(AppStart.texts(decor).toString(), !AppStart.texts(decor).contains("星际足球"));
        View list = s.findViewById(R.id.search_game_rcyclerview);
        assertTrue(list.getHeight() + " of " + decor.getHeight(), list.getHeight() > decor.getHeight() / 2);
        // history: the next search screen lists the word; its clear button empties it for good
        s.finish();
        Activity again = search(c);
        assertTrue(AppStart.texts(again.findViewById(R.id.fl_history_content)).contains("篮球大亨"));
        clickOn(again.findViewById(R.id.iv_history_delete));
        AppStart.idle(100);
        assertTrue(AppStart.texts(again.findViewById(R.id.fl_history_content)).isEmpty());
        again.finish();
        assertTrue(AppStart.texts(search(c).findViewById(R.id.fl_history_content)).isEmpty());
    }

    /** The detail's write button; returns the review editor it opens. */
    static Activity reviewEditor(Activity detail) {
        clickOn(detail.findViewById(R.id.edit_icon_toolbar));
        return next();
    }

    static void commitReview(Activity edit) {
        clickOn(byText(edit.getWindow().getDecorView(), "发布"));
        AppStart.idle(500);
    }

    /** The stand-in's reviews by USER, oldest first. */
    static List<java.util.Map<String, Object>> reviewsBy(String user) {
        return AppStart.backend().state.list("games:reviews").stream()
                .filter(r -> user.equals(r.get("userName"))).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void GC5_rules_reviewChecks() {
        AppStart.loginAs("gc5rules");
        Activity detail = gameDetail();
        waitText(detail, "操作流畅，匹配很快。");
        // a complaint (on the review the detail shows) needs a reason
        View complainButton = AppStart.find(detail.getWindow().getDecorView(), v -> v.getId() == R.id.gamedetail_comment_complain);
        assertNotNull(screen(detail).toString(), complainButton);
        clickOn(complainButton);
        Activity complain = next();
        clickOn(complain.findViewById(R.id.tv_commit));
        AppStart.idle(500);
        assertEquals("请选择投诉理由", ShadowToast.getTextOfLatestToast());
        assertTrue(!complain.isFinishing());
        assertTrue(AppStart.backend().state.list("games:complaints").stream().noneMatch(x -> "gc5rules".equals(x.get("userName"))));
        // one tap on a reason's row chooses it
        clickOn(complain.findViewById(R.id.rl_reason2));
        AppStart.idle(100);
        clickOn(complain.findViewById(R.id.tv_commit));
        until(complain::isFinishing);
        assertTrue(AppStart.backend().state.list("games:complaints").stream()
                .anyMatch(x -> "gc5rules".equals(x.get("userName")) && "广告或者垃圾信息".equals(x.get("reason"))));
        // no stars, then stars but a blank text: each is named and nothing is sent
        clickOn(detail.findViewById(R.id.edit_icon_toolbar));
        fillRealName(detail);
        Activity edit = next();
        commitReview(edit);
        assertEquals("请评分~", ShadowToast.getTextOfLatestToast());
        ((android.widget.RatingBar) edit.findViewById(R.id.rb_start)).setRating(4);
        ((android.widget.EditText) edit.findViewById(R.id.et_content)).setText("   ");
        commitReview(edit);
        assertEquals("请输入内容~", ShadowToast.getTextOfLatestToast());
        assertTrue(!edit.isFinishing() && reviewsBy("gc5rules").isEmpty());
        // the first review counts 4 stars as 8 points
        ((android.widget.EditText) edit.findViewById(R.id.et_content)).setText("手感不错");
        commitReview(edit);
        until(edit::isFinishing);
        assertEquals(8, ((Number) reviewsBy("gc5rules").get(0).get("star")).intValue());
        // a second review keeps the first rating: no stars to set, the score stays 8
        com.sylevo.cp365.ui.fragment.GameCommentFragment comments =
                fragment((FragmentActivity) detail, com.sylevo.cp365.ui.fragment.GameCommentFragment.class);
        until(() -> "0".equals(comments.getIsFirstComment()));
        Activity again = reviewEditor(detail);
        assertEquals(View.INVISIBLE, again.findViewById(R.id.rb_start).getVisibility());
        ((android.widget.EditText) again.findViewById(R.id.et_content)).setText("更新后更流畅了");
        commitReview(again);
        until(again::isFinishing);
        assertEquals(2, reviewsBy("gc5rules").size());
        assertEquals(8, ((Number) reviewsBy("gc5rules").get(1).get("star")).intValue());
    }

    @Test
    public void GC5_reviews() {
        AppStart.loginAs("gc5user");
        Activity detail = gameDetail();
        waitText(detail, "操作流畅，匹配很快。");
        // Write a review: first the real-name form, then 4 stars and a text; it shows in the detail's comment page.
        clickOn(detail.findViewById(R.id.edit_icon_toolbar));
        fillRealName(detail);
        Activity edit = next();
        ((android.widget.RatingBar) edit.findViewById(R.id.rb_start)).setRating(4);
        ((android.widget.EditText) edit.findViewById(R.id.et_content)).setText("越玩越上头");
        clickOn(byText(edit.getWindow().getDecorView(), "发布"));
        until(edit::isFinishing);
        clickOn(detail.findViewById(R.id.comment_more));
        AppStart.idle(1000);
        assertTrue("posted " + screen(detail), waitText(detail, "越玩越上头").contains("越玩越上头"));
        String id = String.valueOf(AppStart.backend().state.list("games:reviews").stream()
                .filter(r -> "gc5user".equals(r.get("userName"))).findFirst().get().get("id"));
        // Reply to and praise the review.
        tapRow(detail.getWindow().getDecorView(), "越玩越上头", 0);
        Activity review = next();
        waitText(review, "越玩越上头");
        ((android.widget.EditText) review.findViewById(R.id.et_content)).setText("同感");
        clickOn(review.findViewById(R.id.iv_send));
        assertTrue("replied " + screen(review), waitText(review, "同感").contains("同感"));
        clickOn(review.findViewById(R.id.tv_zan));
        until(() -> "1".contentEquals(((android.widget.TextView) review.findViewById(R.id.tv_zan)).getText()));
        assertTrue(AppStart.backend().state.set("games:praise:" + id).contains("gc5user"));
        // Complain about it from the comment list.
        review.finish();
        tapRow(detail.getWindow().getDecorView(), "越玩越上头", R.id.gamedetail_comment_complain);
        Activity complain = next();
        clickOn(complain.findViewById(R.id.rl_reason1));
        AppStart.idle(100); // ButterKnife drops a second click until the main looper ran
        clickOn(complain.findViewById(R.id.tv_commit));
        until(complain::isFinishing);
        assertTrue(AppStart.backend().state.list("games:complaints").stream()
                .anyMatch(c -> "gc5user".equals(c.get("userName")) && id.equals(c.get("evaluationId"))));
    }

    /**
     * Runs the services the app started, as Android would: DownLoadApkService, the downloader's
     * in-process service (assets/filedownloader.properties: process.non-separate) and the account
     * refresh (LoginSaveIntentService).
     */
    static void runServices() {
        Intent s;
        while ((s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = s.getComponent().getClassName();
            if (name.endsWith("DownLoadApkService") || name.endsWith("LoginSaveIntentService") || name.startsWith("com.liulishuo.filedownloader")) {
                try {
                    org.robolectric.Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service.class), s)
                            .create().startCommand(0, 1);
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** Runs the download services until the installer opens; returns the apk it was handed. */
    static String installedApk() throws java.io.IOException {
        Intent[] installer = new Intent[1];
        until(() -> {
            runServices();
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && Intent.ACTION_VIEW.equals(i.getAction())) {
                installer[0] = i;
            }
            return installer[0] != null;
        });
        assertNotNull("no installer", installer[0]);
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        assertEquals("com.sylevo.caibo.provider", installer[0].getData().getAuthority());
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(installer[0].getData())) {
            return new String(org.apache.commons.io.IOUtils.toByteArray(in), "ISO-8859-1");
        }
    }

    /**
     * Android installs version VERSION of package PKG (a game with a launcher screen) and tells the
     * app's package receiver by ACTION (handed over directly: Robolectric registers manifest
     * receivers without their data scheme, so a package broadcast would reach none).
     */
    static void install(String pkg, String version, String action) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = pkg;
        info.versionName = version;
        android.content.ComponentName main = new android.content.ComponentName(pkg, pkg + ".MainActivity");
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        pm.addActivityIfNotPresent(main);
        android.content.IntentFilter launcher = new android.content.IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
        new com.sylevo.cp365.receiver.InitApkBroadCastReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(action, android.net.Uri.parse("package:" + pkg)));
        AppStart.idle(500);
    }

    @Test
    public void GC4_downloadInstall() throws Exception {
        AppStart.loginAs("gc4user");
        GameCommunityFragment c = community();
        Activity detail = gameDetail(c, "星际足球");
        waitText(detail, "厂家：绿茵工作室");
        // 开始: the button turns into the progress ring while the apk downloads from the stand-in.
        clickOn(detail.findViewById(R.id.download));
        View ring = detail.findViewById(R.id.downloading);
        assertEquals(View.VISIBLE, ring.getVisibility());
        // Done: the installer opens on the downloaded apk, shared through the FileProvider.
        assertEquals("PK\u0003\u0004com.example.starkick:1.2.0", installedApk());
        assertEquals(View.GONE, ring.getVisibility());
        assertTrue(AppStart.backend().state.set("games:mine:gc4user").contains("5001"));
        // Installed (Android tells the app): the button opens the game.
        install("com.example.starkick", "1.2.0", Intent.ACTION_PACKAGE_ADDED);
        assertEquals("打开", ((android.widget.TextView) detail.findViewById(R.id.download_state)).getText().toString());
        clickOn(detail.findViewById(R.id.download));
        assertEquals("com.example.starkick", AppStart.nextIntent().getComponent().getPackageName());
        // My games (我的 → 游戏中心) lists the downloaded game.
        detail.finish();
        Activity mine = myGames(c.getActivity());
        assertTrue("my games " + screen(mine), waitText(mine, "星际足球").contains("星际足球"));
        // The downloads list (MyGameDownActivity: nothing in the app starts it) counts the download.
        Activity downs = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), com.sylevo.cp365.ui.activity.MyGameDownActivity.class));
        // (every game screen still open reports the finished download: the stand-in counts each report)
        String count = String.valueOf(12500 + AppStart.backend().state.list("games:downloads:5001").size());
        List<String> texts = waitText(downs, "星际足球");
        assertTrue("downloads " + texts, texts.contains(count) && !"12500".equals(count));
        // A list button: 开始 on 篮球大亨's row downloads that game; its button comes back after.
        tapRow(downs.getWindow().getDecorView(), "篮球大亨", R.id.task_action_btn);
        assertEquals("PK\u0003\u0004com.example.hooptycoon:2.0.1", installedApk());
        AppStart.idle(1000);
        View row = byText(downs.getWindow().getDecorView(), "篮球大亨");
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        android.widget.TextView button = row.findViewById(R.id.task_action_btn);
        assertTrue(button.getVisibility() == View.VISIBLE && "开始".contentEquals(button.getText()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void GC4_rules_downloadFails() throws Exception {
        AppStart.loginAs("gc4rules");
        Activity detail = gameDetail();
        waitText(detail, "厂家：绿茵工作室");
        View ring = detail.findViewById(R.id.downloading);
        android.widget.TextView state = detail.findViewById(R.id.download_state);
        // the game server fails while the apk downloads (HTTP 500)
        com.sylevo.backend.Backend b = AppStart.backend();
        com.sylevo.backend.Backend.Route served = ((java.util.Map<String, com.sylevo.backend.Backend.Route>) field(b, "routes")).get("downloadApk");
        b.route("downloadApk", r -> {
            throw new java.io.IOException("storage offline");
        });
        try {
            clickOn(detail.findViewById(R.id.download));
            assertEquals(View.VISIBLE, ring.getVisibility());
            until(() -> {
                runServices();
                return "下载失败，请重试".equals(ShadowToast.getTextOfLatestToast());
            });
            assertEquals("下载失败，请重试", ShadowToast.getTextOfLatestToast());
            until(() -> ring.getVisibility() == View.GONE);
        } finally {
            b.route("downloadApk", served);
        }
        // the button comes back as 开始 and no installer opens
        assertEquals(View.GONE, ring.getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.download).getVisibility());
        assertEquals("开始", state.getText().toString());
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertTrue(!Intent.ACTION_VIEW.equals(started.getAction()));
        }
        // once the server is back, 开始 downloads it again and the installer opens
        clickOn(detail.findViewById(R.id.download));
        assertEquals("PK\u0003\u0004com.example.starkick:1.2.0", installedApk());
    }

    /** ... → 娱乐 → 我的 → 游戏中心: my games, once its list has answered. */
    static Activity myGames() {
        return myGames(community().getActivity());
    }

    /** CRAZY (the 娱乐 screen) → 我的 → 游戏中心: my games, once its list has answered. */
    static Activity myGames(Activity crazy) {
        CustomTabLayout tabs = crazy.findViewById(R.id.hometab_tablayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("我的".contentEquals(((android.widget.TextView) tabs.getChildAt(i)).getText())) {
                clickOn(tabs.getChildAt(i));
            }
        }
        AppStart.idle(1000);
        clickOn(crazy.findViewById(R.id.cd_games));
        return AppStart.follow();
    }

    /** What the app's event handlers of SCREEN threw (EventBus catches it and posts it). */
    public static class Failures {
        final Object screen;
        final List<Throwable> seen = new java.util.concurrent.CopyOnWriteArrayList<>();

        Failures(Object screen) {
            this.screen = screen;
        }

        @org.greenrobot.eventbus.Subscribe
        public void onFailure(org.greenrobot.eventbus.SubscriberExceptionEvent e) {
            if (e.causingSubscriber == screen) {
                seen.add(e.throwable);
            }
        }
    }

    /** GC4 rules: my games lists each game once, follows a download beside a web game (no apk address) and upgrades a game it did not download; a web game left before its address answers opens nothing; a list without data ends loading. */
    @Test
    @SuppressWarnings("unchecked")
    public void GC4_rules_myGames() throws Exception {
        AppStart.loginAs("gc4mine");
        com.sylevo.backend.Backend b = AppStart.backend();
        b.state.set("games:mine:gc4mine").add("5003");
        b.state.set("games:mine:gc4mine").add("5002");
        b.state.set("games:mine:gc4mine").add("5001");
        com.sylevo.backend.Backend.Route served = ((java.util.Map<String, com.sylevo.backend.Backend.Route>) field(b, "routes")).get("getMyGameList");
        // the server leaves out the apk address of a web game
        b.route("getMyGameList", r -> {
            java.util.Map<String, Object> answer = (java.util.Map<String, Object>) served.handle(r);
            for (java.util.Map<String, Object> row : (List<java.util.Map<String, Object>>) answer.get("data")) {
                if ("".equals(row.get("downloadAndroid"))) {
                    row.remove("downloadAndroid");
                }
            }
            return answer;
        });
        Activity mine;
        try {
            mine = myGames();
        } finally {
            b.route("getMyGameList", served);
        }
        List<String> texts = screen(mine);
        assertEquals("my games " + texts, 1, texts.stream().filter("篮球大亨"::equals).count());
        assertEquals("my games " + texts, 1, texts.stream().filter("赛马大师"::equals).count());
        // 篮球大亨 → its detail → 开始: my games, still open, follows the download without failing
        Failures failures = new Failures(fragment((FragmentActivity) mine, com.sylevo.cp365.ui.fragment.MyGameFragment.class));
        org.greenrobot.eventbus.EventBus.getDefault().register(failures);
        try {
            tapRow(mine.getWindow().getDecorView(), "篮球大亨", 0);
            Activity detail = next();
            waitText(detail, "篮球大亨");
            clickOn(detail.findViewById(R.id.download));
            assertEquals("PK\u0003\u0004com.example.hooptycoon:2.0.1", installedApk());
            detail.finish();
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(failures);
        }
        assertEquals("[]", failures.seen.toString());
        // 星际足球, installed in an older version the app did not download: 更多 → 更新 downloads the new apk
        install("com.example.starkick", "1.1.0", Intent.ACTION_PACKAGE_ADDED);
        clickOn(AppStart.row(mine.findViewById(R.id.include_recyclerview), "星际足球").findViewById(R.id.game_more));
        android.widget.ListView menu = AppStart.firstOf(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), android.widget.ListView.class);
        assertEquals("[更新, 删除]", AppStart.texts(menu).toString());
        AppStart.tapRow(menu, 0);
        assertEquals("PK\u0003\u0004com.example.starkick:1.2.0", installedApk());
        // 赛马大师 (a web game) → 更多 → 打开, and my games is left before the address answers: nothing opens, nothing fails
        java.util.concurrent.CountDownLatch answer = new java.util.concurrent.CountDownLatch(1);
        com.sylevo.backend.Backend.Route[] url = new com.sylevo.backend.Backend.Route[1];
        url[0] = AppStart.swapRoute("getGameUrl", r -> {
            answer.await();
            return url[0].handle(r);
        });
        List<Throwable> errors = new java.util.concurrent.CopyOnWriteArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errors::add);
        try {
            clickOn(AppStart.row(mine.findViewById(R.id.include_recyclerview), "赛马大师").findViewById(R.id.game_more));
            menu = AppStart.firstOf(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), android.widget.ListView.class);
            assertEquals("[打开, 删除]", AppStart.texts(menu).toString());
            AppStart.tapRow(menu, 0);
            android.app.Instrumentation system = new android.app.Instrumentation();
            mine.finish();
            system.callActivityOnPause(mine);
            system.callActivityOnStop(mine);
            system.callActivityOnDestroy(mine);
            AppStart.idle(1000);
            answer.countDown();
            AppStart.settle();
        } finally {
            answer.countDown();
            b.route("getGameUrl", url[0]);
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals("[]", errors.toString());
        Intent opened;
        while ((opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertTrue(opened.getComponent() == null || !com.sylevo.caibo.activity.CustomWebActivity.class.getName().equals(opened.getComponent().getClassName()));
        }
        // an answer without data: no spinner is left in the list's footer
        b.route("getMyGameList", r -> com.sylevo.backend.Backend.ok(null));
        try {
            mine = myGames();
        } finally {
            b.route("getMyGameList", served);
        }
        AppStart.shown(mine.findViewById(R.id.include_recyclerview));
        assertTrue(!mine.findViewById(R.id.loadmore_progress).isShown());
    }

    @Test
    public void GC4_rules_upgrade() throws Exception {
        AppStart.loginAs("gc4upgrade");
        // an older version is installed: the detail offers 更新, which downloads the new apk
        install("com.example.starkick", "1.1.0", Intent.ACTION_PACKAGE_ADDED);
        Activity detail = gameDetail();
        waitText(detail, "厂家：绿茵工作室");
        android.widget.TextView state = detail.findViewById(R.id.download_state);
        assertEquals("更新", state.getText().toString());
        clickOn(detail.findViewById(R.id.download));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.downloading).getVisibility());
        assertEquals("PK\u0003\u0004com.example.starkick:1.2.0", installedApk());
        // once replaced by the new version it opens the game
        install("com.example.starkick", "1.2.0", Intent.ACTION_PACKAGE_REPLACED);
        assertEquals("打开", state.getText().toString());
    }

    @Test
    public void GC3_rules_reservePhone() {
        AppStart.loginAs("gc3phone");
        // a game that is not out yet is reserved with a phone number: a number not starting with 1 is refused
        Activity soon = gameDetail(community(), "足球经理2026");
        waitText(soon, "预约");
        clickOn(soon.findViewById(R.id.download));
        // the phone form, wherever a page's loading dialog came after it
        android.app.Dialog form = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.et_phone) != null).findFirst().get();
        android.widget.EditText phone = form.findViewById(R.id.et_phone);
        View ok = form.findViewById(R.id.btn_ok);
        phone.setText("2");
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("", phone.getText().toString());
        phone.setText("1380000");
        assertTrue(!ok.isEnabled());
        phone.setText("13800000004");
        assertTrue(ok.isEnabled());
        clickOn(ok);
        until(() -> !form.isShowing());
        assertTrue(AppStart.backend().state.set("games:reserve:gc3phone").contains("5005"));
        assertEquals("已预约", ((android.widget.TextView) soon.findViewById(R.id.download_state)).getText().toString());
    }

    /** GC3 rules: while the detail is not loaded (its call failed), a tap on the download button does nothing. */
    @Test
    @SuppressWarnings("unchecked")
    public void GC3_rules_detailNotLoaded() {
        AppStart.loginAs("gc3unloaded");
        com.sylevo.backend.Backend b = AppStart.backend();
        com.sylevo.backend.Backend.Route served = ((java.util.Map<String, com.sylevo.backend.Backend.Route>) field(b, "routes")).get("getGameDetail");
        b.route("getGameDetail", r -> {
            throw new java.io.IOException("game server offline");
        });
        Activity detail;
        try {
            detail = gameDetail();
            AppStart.settle();
        } finally {
            b.route("getGameDetail", served);
        }
        clickOn(detail.findViewById(R.id.download));
        AppStart.idle(100);
        assertTrue(!detail.isFinishing());
    }

    /** GC6 rules: WhatThe (我的世界杯 → 邀请) when the stand-in refuses the game: the wait dialog goes away. */
    @Test
    public void GC6_rules_gameRefused() throws Exception {
        AppStart.loginAs("gc6refused");
        com.sylevo.backend.Backend.Route served = AppStart.swapRoute("getCommonGame", r -> com.sylevo.backend.Backend.fail("0002", "游戏地址为空"));
        Activity whatThe;
        try {
            clickOn(AppStart.worldCupHome(5).findViewById(R.id.rl_invite));
            whatThe = next();
            AppStart.settle();
        } finally {
            AppStart.backend().route("getCommonGame", served);
        }
        assertEquals(com.sylevo.cp365.ui.activity.WhatTheActivity.class, whatThe.getClass());
        android.app.Dialog wait = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof com.valrovo.corelib.customview.LoadingDialog);
        assertTrue(!wait.isShowing());
    }

    /** The URLs the activity's web views were last asked to load. */
    static List<String> webUrls(Activity a) {
        List<String> out = new java.util.ArrayList<>();
        collectWebUrls(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collectWebUrls(View v, List<String> out) {
        if (v instanceof android.webkit.WebView) {
            out.add(String.valueOf(shadowOf((android.webkit.WebView) v).getLastLoadedUrl()));
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collectWebUrls(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Runs the main looper until a web view of the activity loads the stand-in's page for game CODE. */
    static void assertGamePage(Activity a, String code) {
        String page = "/games/game" + code + ".html";
        until(() -> webUrls(a).stream().anyMatch(u -> u.contains(page)));
        assertTrue(a.getClass().getSimpleName() + " " + webUrls(a), webUrls(a).stream().anyMatch(u -> u.contains(page)));
    }

    @Test
    public void GC6_gameHall() {
        AppStart.loginAs("gc6user");
        // 竞猜 (the guess hub) → the game count → all games
        FragmentActivity crazy = AppStart.worldCupHome(6);
        View hub = fragment(crazy, com.sylevo.cp365.ui.fragment.HomeSportsGuessFragment.class).getView();
        clickOn(hub.findViewById(R.id.tv_game_num));
        Activity all = next();
        List<String> texts = waitText(all, "你问我猜");
        assertTrue("all games " + texts, texts.contains("赛马") && texts.contains("猜球"));
        // 赛马 → the H5 horse race (LiveGameActivity) loads its game page from the stand-in
        tapRow(all.getWindow().getDecorView(), "赛马", R.id.iv_csl_icon);
        assertGamePage(next(), "12");
        // 你问我猜 → its web game page
        tapRow(all.getWindow().getDecorView(), "你问我猜", R.id.iv_csl_icon);
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertGamePage(next(), "29");
        // WhatThe: 我的世界杯 → 邀请 opens the same game in its own screen
        clickOn(((android.view.ViewGroup) crazy.findViewById(R.id.hometab_tablayout)).getChildAt(5));
        AppStart.idle(1000);
        clickOn(crazy.findViewById(R.id.rl_invite));
        Activity whatThe = next();
        assertEquals(com.sylevo.cp365.ui.activity.WhatTheActivity.class, whatThe.getClass());
        assertGamePage(whatThe, "29");
        // The game hall (GameHallActivity: nothing in the app starts it): hot strip and all games;
        // 猜球 opens its web game page.
        Activity hall = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), com.sylevo.cp365.ui.activity.GameHallActivity.class));
        // the hot strip and the full list load by separate calls: wait for both
        until(() -> AppStart.texts(hall.findViewById(R.id.recycler_all)).contains("你问我猜")
                && AppStart.texts(hall.findViewById(R.id.recycler_hot)).contains("猜球"));
        texts = AppStart.texts(hall.findViewById(R.id.recycler_hot));
        assertTrue("hot " + texts, texts.contains("赛马") && texts.contains("猜球") && !texts.contains("你问我猜"));
        tapRow(hall.findViewById(R.id.recycler_hot), "猜球", 0);
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertGamePage(next(), "13");
    }
}

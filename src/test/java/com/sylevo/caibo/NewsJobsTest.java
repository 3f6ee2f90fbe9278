package com.sylevo.caibo;

import static com.sylevo.caibo.AppStart.byText;
import static com.sylevo.caibo.AppStart.follow;
import static com.sylevo.caibo.AppStart.fragment;
import static com.sylevo.caibo.AppStart.row;
import static com.sylevo.caibo.AppStart.select;
import static com.sylevo.caibo.AppStart.worldCupHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowView.clickOn;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.sylevo.backend.State;
import com.sylevo.cp365.ui.activity.CircleWriteCommentActivity;
import com.sylevo.cp365.ui.activity.CrazyChannelEditActivity;
import com.sylevo.cp365.ui.activity.CrazySearchActivity;
import com.sylevo.cp365.ui.activity.PublishThemeActivity;
import com.yancy.imageselector.ImageSelectorActivity;
import com.sylevo.cp365.ui.activity.CrazyInfoDetailsActivity;
import com.sylevo.cp365.ui.fragment.HomeTabFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.List;
import java.util.Set;

import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class NewsJobsTest {

    @BeforeClass
    public static void backend() {
        AppStart.backend();
    }

    /**
     * ButterKnife ignores a click until the main looper has run after the previous one; a click
     * at the end of an earlier test (whose looper is gone) would swallow this test's first one.
     */
    @Before
    public void clicksEnabled() {
        AppStart.resetClickDebounce();
    }

    /** Lets the stand-in answer; news pages run 200 ms of the main looper a round. */
    private static void settle() {
        AppStart.settle(200);
    }

    /** Home → the 快讯 tab; returns the news page fragment. */
    private static HomeTabFragment openNews(Activity home) {
        select(home.findViewById(R.id.hometab_tablayout), "快讯");
        return fragment((FragmentActivity) home, HomeTabFragment.class);
    }

    /** Selects the news channel named NAME and returns the texts of the shown page. */
    private static List<String> channel(HomeTabFragment news, String name) {
        select(news.binding.tablayout, name);
        ViewPager pager = news.binding.viewpager;
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, news.binding.tablayout.getSelectedTabPosition());
        return AppStart.texts(page.getView());
    }

    /** The shown page of the news channel NAME (after selecting it). */
    private static Fragment page(HomeTabFragment news, String name) {
        channel(news, name);
        ViewPager pager = news.binding.viewpager;
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    /** Clicks the shown row of the list whose texts include TEXT. */
    private static void clickRow(RecyclerView list, String text) {
        clickOn(row(list, text));
        settle();
    }

    private static String text(Activity a) {
        return String.join("|", AppStart.texts(a.getWindow().getDecorView()));
    }

    /** A logged-in user with real-name details, as a returning user. */
    private static State.User user(String name) {
        State st = AppStart.backend().state;
        State.User u = st.register(name, "pass1234", "");
        if (u == null) {
            u = st.find(name); // a rerun in the same JVM
        }
        u.nickName = name;
        u.extra.put("authentication", "1");
        return AppStart.loginAs(name);
    }

    @Test
    public void N1_newsByChannel() {
        HomeTabFragment news = openNews(AppStart.launchToHome());
        List<String> names = AppStart.texts(news.binding.tablayout);
        assertTrue(names.toString(), names.containsAll(Arrays.asList("快讯", "喜欢", "推荐", "足球", "视频")));
        assertTrue(channel(news, "快讯").contains("快讯：国家队公布新一期集训名单"));
        assertTrue(channel(news, "喜欢").contains("本周十佳进球集锦"));
        assertTrue(channel(news, "足球").contains("英超第10轮：曼城客场3比1取胜"));
        assertTrue(channel(news, "视频").contains("本周十佳进球集锦"));
        assertTrue(channel(news, "推荐").contains("英超第10轮：曼城客场3比1取胜"));
        assertTrue(channel(news, "篮球").contains("NBA常规赛：湖人加时险胜"));
    }

    /** N1: a pull-to-refresh of 快讯 whose request fails (no network) still ends. */
    @Test
    public void N1_rules_failedRefreshEnds() throws Exception {
        Fragment flash = page(openNews(AppStart.launchToHome()), "快讯");
        AppStart.failedRefreshEnds(flash.getView().findViewById(R.id.flash_ptrFrameLayout), "getSportsHomeInfo");
    }

    @Test
    public void N4_readArticle() throws Exception {
        // test setup: WeChat is installed (its package, signed with the certificate the served SDK checks)
        AppStart.installWeChat();
        State.User me = user("n4reader");
        Set<String> collected = AppStart.backend().state.set("news:collect:n4reader");
        HomeTabFragment news = openNews(AppStart.launchToHome());
        Fragment recommend = page(news, "推荐");
        clickRow((RecyclerView) recommend.getView().findViewById(R.id.include_recyclerview), "球迷热议：曼城能否卫冕");
        CrazyInfoDetailsActivity details = follow(CrazyInfoDetailsActivity.class);
        assertTrue(text(details), text(details).contains("球迷热议：曼城能否卫冕"));
        // collect, then uncollect
        clickOn(details.findViewById(R.id.crazy_info_details_collect));
        settle();
        assertTrue(collected.contains("1008"));
        assertEquals(R.drawable.icon_crazy_collect, picture(details, R.id.crazy_info_details_collect));
        // follow the author
        TextView follow = details.findViewById(R.id.article_details_attention_tv);
        assertEquals("+关注", follow.getText().toString());
        clickOn(follow);
        settle();
        assertEquals("已关注", follow.getText().toString());
        assertTrue(AppStart.backend().state.set("news:follow:n4reader").contains("fan_lee"));
        // write a comment (other tests may comment on or share the same article: counts are deltas)
        int comments = AppStart.backend().state.list("news:comments:1008").size();
        int shares = AppStart.backend().state.list("news:shares:1008").size();
        clickOn(details.findViewById(R.id.crazy_article_details_write));
        settle();
        Intent write = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CircleWriteCommentActivity writer = (CircleWriteCommentActivity) AppStart.start(write);
        ((EditText) writer.findViewById(R.id.write_comment_edit)).setText("好球！");
        clickOn(writer.findViewById(R.id.write_comment_release));
        settle();
        assertTrue(writer.isFinishing());
        assertEquals(comments + 1, AppStart.backend().state.list("news:comments:1008").size());
        shadowOf(details).receiveResult(write, Activity.RESULT_OK, null);
        settle();
        assertTrue(text(details), text(details).contains("好球！"));
        // share to a WeChat friend: handed to WeChat, the share is reported
        clickOn(details.findViewById(R.id.crazy_info_details_share));
        settle();
        clickOn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.share_tv_wechatfriend));
        settle();
        assertEquals("com.tencent.mm", AppStart.nextIntent().getComponent().getPackageName());
        // (screens of earlier test classes, never destroyed under Robolectric, may report the share too)
        assertTrue(AppStart.backend().state.list("news:shares:1008").size() > shares);
        // uncollect
        clickOn(details.findViewById(R.id.crazy_info_details_collect));
        settle();
        assertTrue(!collected.contains("1008"));
        assertEquals(R.drawable.icon_crazy_collect_off, picture(details, R.id.crazy_info_details_collect));
    }

    /** Clicks the shown child of the list whose text is TEXT. */
    private static void clickChip(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View c = list.getChildAt(i);
            if (c instanceof TextView && text.contentEquals(((TextView) c).getText())) {
                clickOn(c);
                settle();
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + AppStart.texts(list));
    }

    @Test
    public void N2_editChannels() {
        user("n2editor");
        Activity home = AppStart.launchToHome();
        HomeTabFragment news = openNews(home);
        assertTrue(!AppStart.texts(news.binding.tablayout).contains("综合"));
        clickOn(home.findViewById(R.id.home_img_plus));
        Activity edit = follow(CrazyChannelEditActivity.class);
        // a hidden channel is added, then the edit is finished
        clickChip((RecyclerView) edit.findViewById(R.id.info_channel_edit_unsignedView), "+ 综合");
        TextView done = edit.findViewById(R.id.info_channel_edit_quit);
        assertEquals("完成", done.getText().toString());
        clickOn(done);
        settle();
        assertEquals("编辑", done.getText().toString());
        assertTrue(AppStart.texts(news.binding.tablayout).toString(), AppStart.texts(news.binding.tablayout).contains("综合"));
        // the choice survives: the server keeps it for the user
        assertTrue(String.valueOf(AppStart.backend().state.list("news:channels:n2editor")).contains("5"));
        // tapping a channel closes the editor and shows that channel
        clickChip((RecyclerView) edit.findViewById(R.id.info_channel_edit_dragView), "足球");
        assertTrue(edit.isFinishing());
        settle();
        assertEquals("足球", news.binding.viewpager.getAdapter().getPageTitle(news.binding.viewpager.getCurrentItem()));
    }

    /** The chip texts of a channel list, in order. */
    private static List<String> chips(RecyclerView list) {
        return AppStart.texts(list);
    }

    @Test
    public void N2_rules_fixedChannels() {
        user("n2rules");
        Activity home = AppStart.launchToHome();
        HomeTabFragment news = openNews(home);
        clickOn(home.findViewById(R.id.home_img_plus));
        Activity edit = follow(CrazyChannelEditActivity.class);
        RecyclerView shown = edit.findViewById(R.id.info_channel_edit_dragView);
        RecyclerView hidden = edit.findViewById(R.id.info_channel_edit_unsignedView);
        TextView quit = edit.findViewById(R.id.info_channel_edit_quit);
        clickOn(quit);
        settle();
        assertEquals("完成", quit.getText().toString());
        // in edit mode the two fixed channels can't be removed; another one moves to the hidden list
        clickChip(shown, "快讯");
        clickChip(shown, "喜欢");
        clickChip(shown, "足球 ×");
        assertEquals(Arrays.asList("快讯", "喜欢", "推荐 ×", "视频 ×", "篮球 ×"), chips(shown));
        assertTrue(chips(hidden).toString(), chips(hidden).contains("+ 足球"));
        clickOn(quit);
        settle();
        // the fixed pair is not sent; the removed channel is sent as hidden
        Map<String, Object> saved = AppStart.backend().state.list("news:channels:n2rules").get(0);
        assertEquals("1,3,4", saved.get("show"));
        assertTrue(String.valueOf(saved.get("hidden")), Arrays.asList(String.valueOf(saved.get("hidden")).split(",")).contains("2"));
        List<String> tabs = AppStart.texts(news.binding.tablayout);
        assertTrue(tabs.toString(), tabs.containsAll(Arrays.asList("快讯", "喜欢", "推荐", "视频")) && !tabs.contains("足球"));
    }

    @Test
    public void N4_rules_articleActions() {
        Set<String> collected = AppStart.backend().state.set("news:collect:n4rules");
        Set<String> follows = AppStart.backend().state.set("news:follow:n4rules");
        HomeTabFragment news = openNews(AppStart.launchToHome());
        clickRow((RecyclerView) page(news, "推荐").getView().findViewById(R.id.include_recyclerview), "球迷热议：曼城能否卫冕");
        CrazyInfoDetailsActivity details = follow(CrazyInfoDetailsActivity.class);
        TextView follow = details.findViewById(R.id.article_details_attention_tv);
        // logged out: collect, follow and write each lead to the login screen and change nothing
        for (int id : new int[]{R.id.crazy_info_details_collect, R.id.article_details_attention_tv, R.id.crazy_article_details_write}) {
            clickOn(details.findViewById(id));
            settle();
            AppStart.nextIntent(com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity.class);
        }
        assertEquals("+关注", follow.getText().toString());
        // logged in (back from the login screen): an empty comment is refused and nothing is sent
        user("n4rules");
        int comments = AppStart.backend().state.list("news:comments:1008").size();
        clickOn(details.findViewById(R.id.crazy_article_details_write));
        settle();
        CircleWriteCommentActivity writer = (CircleWriteCommentActivity) AppStart.start(AppStart.nextIntent(CircleWriteCommentActivity.class));
        clickOn(writer.findViewById(R.id.write_comment_release));
        settle();
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(!writer.isFinishing());
        assertEquals(comments, AppStart.backend().state.list("news:comments:1008").size());
        // following the author toggles: follow, then unfollow
        clickOn(follow);
        settle();
        assertEquals("已关注", follow.getText().toString());
        assertTrue(follows.contains("fan_lee"));
        clickOn(follow);
        settle();
        assertEquals("+关注", follow.getText().toString());
        assertTrue(!follows.contains("fan_lee"));
        assertTrue(collected.isEmpty());
        // share: QQ (this screen sends nothing there) and WeChat while it isn't installed report no share
        int shares = AppStart.backend().state.list("news:shares:1008").size();
        for (int item : new int[]{R.id.share_tv_qq, R.id.share_tv_wechatfriend}) {
            clickOn(details.findViewById(R.id.crazy_info_details_share));
            settle();
            clickOn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item));
            settle();
        }
        assertEquals(shares, AppStart.backend().state.list("news:shares:1008").size());
        leave(writer, details);
    }

    /**
     * The user leaves the screens (Back): each finishes and is destroyed, as Android does after
     * finish(), so it stops answering the app-wide events (shares, comments) of later tests.
     */
    private static void leave(Activity... screens) {
        android.app.Instrumentation system = new android.app.Instrumentation();
        for (Activity a : screens) {
            a.finish();
            system.callActivityOnPause(a);
            system.callActivityOnStop(a);
            system.callActivityOnDestroy(a);
        }
        settle();
    }

    @Test
    public void N7_rules_postChecks() {
        user("n7rules"); // follows no circle
        Activity home = AppStart.launchToHome();
        openNews(home);
        clickOn(home.findViewById(R.id.fab_post_card));
        settle();
        clickOn(home.findViewById(R.id.tv_post_circle));
        PublishThemeActivity publish = follow(PublishThemeActivity.class);
        int posts = AppStart.backend().state.list("news:posts").size();
        EditText title = publish.findViewById(R.id.et_card_title);
        EditText content = publish.findViewById(R.id.et_card_content);
        // no followed circle: the circle picker doesn't open
        clickOn(publish.findViewById(R.id.tv_select_chatbar));
        settle();
        assertEquals("您还没关注的圈子", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // each missing or out-of-bounds field is named, in order, and nothing is posted
        String[][] cases = {
                {"   ", "这周末一起去球场看英超德比，有人一起吗？", "请添加标题"},
                {"一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一", "这周末一起去球场看英超德比，有人一起吗？", "标题不得超过30字"},
                {"周末观赛", "有人一起看球吗？", "内容不得少于15字"},
                {"周末观赛", "这周末一起去球场看英超德比，有人一起吗？", "请选择圈子"},
        };
        for (String[] c : cases) {
            title.setText(c[0]);
            content.setText(c[1]);
            clickOn(publish.findViewById(R.id.tv_post_card));
            settle();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(!publish.isFinishing());
        assertEquals(posts, AppStart.backend().state.list("news:posts").size());
    }

    @Test
    public void N3_searchNews() {
        Activity home = AppStart.launchToHome();
        Activity search = openSearch(home);
        search(search, "曼城");
        RecyclerView results = search.findViewById(R.id.recyclerview);
        List<String> shown = AppStart.texts(results);
        assertTrue(shown.toString(), shown.contains("英超第10轮：曼城客场3比1取胜"));
        assertTrue(!shown.contains("NBA常规赛：湖人加时险胜"));
        // a result opens its article
        clickRow(results, "英超第10轮：曼城客场3比1取胜");
        CrazyInfoDetailsActivity details = follow(CrazyInfoDetailsActivity.class);
        assertTrue(text(details).contains("英超第10轮：曼城客场3比1取胜"));
        // the keyword is kept in the history, also for the next visit
        details.finish();
        search.finish();
        Activity again = openSearch(home);
        assertTrue(AppStart.texts(again.findViewById(R.id.search_history)).contains("曼城"));
    }

    /** 快讯 → the search icon: the search screen. */
    static Activity openSearch(Activity home) {
        openNews(home);
        clickOn(home.findViewById(R.id.home_img_search));
        return follow(CrazySearchActivity.class);
    }

    /** Types WORD in the search box and searches. */
    static void search(Activity search, String word) {
        EditText box = search.findViewById(R.id.search_edit);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    @Test
    public void N3_rules_search() {
        Activity search = openSearch(AppStart.launchToHome());
        EditText box = search.findViewById(R.id.search_edit);
        RecyclerView history = search.findViewById(R.id.search_history);
        RecyclerView results = search.findViewById(R.id.recyclerview);
        // blank input is refused and not kept
        search(search, "   ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertTrue(AppStart.texts(history).toString(), AppStart.texts(history).isEmpty());
        // no match is told; each keyword is kept once, newest first (a repeat keeps its place)
        for (String word : new String[]{"无此新闻", "曼城", "无此新闻"}) {
            search(search, word);
        }
        assertEquals("暂无搜索信息", ShadowToast.getTextOfLatestToast());
        assertTrue(!AppStart.texts(results).contains("英超第10轮：曼城客场3比1取胜"));
        assertEquals(Arrays.asList("曼城", "无此新闻", "清除搜索记录"), AppStart.texts(history));
        // a kept keyword fills the box; the footer clears the history
        clickOn(rowOf(history, "曼城"));
        assertEquals("曼城", box.getText().toString());
        clickOn(rowOf(history, "清除搜索记录"));
        settle();
        assertEquals(Arrays.asList("清除搜索记录"), AppStart.texts(history));
    }

    @Test
    public void N7_publishPostWithPictures() throws Exception {
        user("n7poster");
        AppStart.backend().state.set("news:circles:n7poster").add("301"); // follows 英超圈
        Activity home = AppStart.launchToHome();
        openNews(home);
        clickOn(home.findViewById(R.id.fab_post_card));
        settle();
        clickOn(home.findViewById(R.id.tv_post_circle));
        PublishThemeActivity publish = follow(PublishThemeActivity.class);
        ((EditText) publish.findViewById(R.id.et_card_title)).setText("周末观赛约起来");
        ((EditText) publish.findViewById(R.id.et_card_content)).setText("这周末一起去球场看英超德比，有人一起吗？");
        // pictures from the album: the selector answers the picked files
        clickOn(publish.findViewById(R.id.img_open_albumn));
        settle();
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageSelectorActivity.class.getName(), album.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            File f = File.createTempFile("pic" + i, ".jpg");
            Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
            picked.add(f.getPath());
        }
        shadowOf(publish).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        settle();
        // a fifth picture is refused
        clickOn(publish.findViewById(R.id.img_open_albumn));
        settle();
        assertEquals("最多添加四张图片", ShadowToast.getTextOfLatestToast());
        // choose the circle
        clickOn(publish.findViewById(R.id.tv_select_chatbar));
        settle();
        Intent choose = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity select = AppStart.start(choose);
        settle();
        RecyclerView circles = select.findViewById(R.id.select_circle_list);
        assertEquals(Arrays.asList("英超圈"), AppStart.texts(circles));
        clickOn(circles.getChildAt(0).findViewById(R.id.circle_choice));
        settle();
        clickOn(select.findViewById(R.id.confirm_select));
        settle();
        shadowOf(publish).receiveResult(choose, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        settle();
        assertTrue(text(publish), text(publish).contains("英超圈"));
        clickOn(publish.findViewById(R.id.tv_post_card));
        settle();
        assertTrue(publish.isFinishing());
        Map<String, Object> post = last(AppStart.backend().state.list("news:posts"));
        assertEquals("周末观赛约起来", post.get("title"));
        assertEquals("301", post.get("channel_id"));
        assertEquals(4, ((List<?>) post.get("pic")).size());
    }

    @Test
    public void N5_videos() {
        user("n5viewer");
        AppStart.backend().state.list("news:comments:1004").add(map("comment_id", "9501", "floor", "1", "nick_name", "球迷甲", "user_name", "fan_a",
                        "create_time", "2026-12-01 10:00:00", "content", "这个进球太漂亮了"));
        HomeTabFragment news = openNews(AppStart.launchToHome());
        Fragment videos = page(news, "视频");
        RecyclerView list = videos.getView().findViewById(R.id.recyclerView);
        assertTrue(AppStart.texts(list).contains("本周十佳进球集锦"));
        // the title opens the detail screen with its comments
        clickOn(list.getChildAt(0).findViewById(R.id.title));
        settle();
        Activity details = follow(com.sylevo.cp365.ui.activity.VideoDetailsActivity.class);
        assertTrue(text(details), text(details).contains("本周十佳进球集锦"));
        assertTrue(text(details), text(details).contains("这个进球太漂亮了"));
        // full screen hides the title and the bottom bar; back returns to portrait
        clickOn(details.findViewById(R.id.mediacontroller_fullscreen));
        settle();
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, details.getRequestedOrientation());
        rotated(details);
        assertEquals(View.GONE, details.findViewById(R.id.video_title_content).getVisibility());
        details.onBackPressed();
        rotated(details);
        assertEquals(View.VISIBLE, details.findViewById(R.id.video_title_content).getVisibility());
        // the list's own full-screen button opens the full-screen player (tapped while the control bar
        // shows: it hides itself a few seconds after play)
        clickOn(list.getChildAt(0).findViewById(R.id.playbutton));
        clickOn(list.getChildAt(0).findViewById(R.id.mediacontroller_fullscreen));
        follow(com.sylevo.cp365.ui.activity.VideoFullScreenActivity.class);
    }

    @Test
    public void N8_social() {
        // the user follows an author and collects his post on the article screen (as in N4), then posts in its circle
        user("n8social");
        Activity home = AppStart.launchToHome();
        RecyclerView feed = page(openNews(home), "推荐").getView().findViewById(R.id.include_recyclerview);
        clickRow(feed, "球迷热议：曼城能否卫冕");
        CrazyInfoDetailsActivity details = follow(CrazyInfoDetailsActivity.class);
        for (int id : new int[]{R.id.crazy_info_details_collect, R.id.article_details_attention_tv}) {
            clickOn(details.findViewById(id));
            settle();
        }
        clickOn(byText(row(feed, "球迷热议：曼城能否卫冕"), "英超圈"));
        clickOn(follow(com.sylevo.cp365.ui.activity.CircleThemeActivity.class).findViewById(R.id.write_article));
        PublishThemeActivity publish = follow(PublishThemeActivity.class);
        ((EditText) publish.findViewById(R.id.et_card_title)).setText("n8social约球");
        ((EditText) publish.findViewById(R.id.et_card_content)).setText("这周末一起去球场看英超德比，有人一起吗？");
        clickOn(publish.findViewById(R.id.tv_post_card));
        settle();
        // a fan (another account) finds that post in the circle and follows its author on his homepage
        AppStart.loginAs("n8fan");
        clickOn(byText(row(feed, "球迷热议：曼城能否卫冕"), "英超圈"));
        Activity circle = follow(com.sylevo.cp365.ui.activity.CircleThemeActivity.class);
        clickOn(row((RecyclerView) circle.findViewById(R.id.recyclerView), "n8social约球").findViewById(R.id.nopic_author_info_view));
        clickOn(follow(com.sylevo.cp365.ui.activity.PersonalHomepageActivity.class).findViewById(R.id.homepage_attention));
        settle();
        // the user again: my follows, my fans → the fan's homepage, follow back
        AppStart.loginAs("n8social");
        FragmentActivity cup = worldCupHome(home, 4);
        clickOn(cup.findViewById(R.id.personinfo_attention));
        Activity atten = follow();
        assertTrue(text(atten), text(atten).contains("球迷老李"));
        clickOn(cup.findViewById(R.id.personinfo_fans));
        Activity fans = follow();
        clickRow((RecyclerView) fans.findViewById(R.id.recyclerView), "n8fan");
        Activity fan = follow(com.sylevo.cp365.ui.activity.PersonalHomepageActivity.class);
        assertTrue(text(fan), text(fan).contains("n8fan"));
        clickOn(fan.findViewById(R.id.homepage_attention));
        settle();
        assertEquals("已关注", ((TextView) fan.findViewById(R.id.homepage_attention)).getText().toString());
        assertTrue(AppStart.backend().state.set("news:follow:n8social").contains("n8fan"));
        // collections: the collected post, on its tab
        clickOn(cup.findViewById(R.id.personinfo_collection));
        Activity collections = follow();
        select(collections.findViewById(R.id.tablayout), "收藏的帖子");
        assertTrue(text(collections), text(collections).contains("球迷热议：曼城能否卫冕"));
        // messages: the fan's follow
        clickOn(cup.findViewById(R.id.cd_message));
        Activity latest = follow(com.sylevo.cp365.ui.activity.LatestNewsActivity.class);
        assertTrue(text(latest), text(latest).contains("n8fan关注了你"));
        clickOn(latest.findViewById(R.id.rl_news));
        Activity messages = follow(com.sylevo.cp365.ui.activity.NewsListActivity.class);
        assertTrue(text(messages), text(messages).contains("n8fan关注了你"));
        // blocked merchants: the user's own set. Nothing in the app starts this list or blocks a merchant
        // (no such call), so the screen is started directly and the block is recorded in the stand-in.
        Intent shield = new Intent(RuntimeEnvironment.getApplication(), com.sylevo.cp365.ui.activity.ShieldMerchantActivity.class);
        Activity none = AppStart.start(shield);
        settle();
        assertTrue(text(none), !text(none).contains("幸运彩站") && !text(none).contains("星光彩站"));
        AppStart.backend().state.set("news:shield:n8social").add("shop1");
        Activity blocked = AppStart.start(shield);
        settle();
        assertTrue(text(blocked), text(blocked).contains("幸运彩站") && !text(blocked).contains("星光彩站"));
    }

    /** The row (direct child) of LIST that shows TEXT. */
    private static View rowOf(View list, String text) {
        View v = byText(list, text);
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The resource id of the picture an ImageView shows. */
    private static int picture(Activity a, int id) {
        return shadowOf(((android.widget.ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void N6_circles() {
        user("n6fan");
        FragmentActivity cup = worldCupHome(3);
        com.sylevo.cp365.ui.fragment.GameCommunityFragment community = fragment(cup, com.sylevo.cp365.ui.fragment.GameCommunityFragment.class);
        clickOn(community.getView().findViewById(R.id.rl_csl));
        Activity circles = follow();
        assertEquals(com.sylevo.cp365.ui.activity.CircleActivity.class, circles.getClass());
        assertTrue(text(circles), text(circles).contains("球迷热议：曼城能否卫冕"));
        // the official circles: follow 篮球圈
        clickOn(circles.findViewById(R.id.circle_home_category));
        Activity official = follow(com.sylevo.cp365.ui.activity.CircleOfficialActivity.class);
        RecyclerView grid = official.findViewById(R.id.recycler_view);
        assertTrue(AppStart.texts(grid).toString(), AppStart.texts(grid).containsAll(Arrays.asList("英超圈", "篮球圈")));
        View basketball = rowOf(grid, "篮球圈");
        android.widget.ImageView follow = basketball.findViewById(R.id.official_circle_attention);
        assertEquals(R.drawable.icon_circle_attention_add, shadowOf(follow.getDrawable()).getCreatedFromResId());
        clickOn(follow);
        settle();
        follow = ((View) byText(grid, "篮球圈").getParent()).findViewById(R.id.official_circle_attention);
        assertEquals(R.drawable.icon_circle_attention_normal, shadowOf(follow.getDrawable()).getCreatedFromResId());
        assertTrue(AppStart.backend().state.set("news:circles:n6fan").contains("302"));
        // a circle's feed, follow it there too
        clickRow(grid, "英超圈");
        Activity theme = follow(com.sylevo.cp365.ui.activity.CircleThemeActivity.class);
        assertTrue(text(theme), text(theme).contains("球迷热议：曼城能否卫冕"));
        assertEquals(R.drawable.icon_circletheme_add_attention, picture(theme, R.id.circle_cover_attention_iv));
        clickOn(theme.findViewById(R.id.circle_cover_attention_iv));
        settle();
        assertEquals(R.drawable.icon_circletheme_have_attention, picture(theme, R.id.circle_cover_attention_iv));
        assertTrue(AppStart.backend().state.set("news:circles:n6fan").contains("301"));
        // and unfollow
        clickOn(theme.findViewById(R.id.circle_cover_attention_iv));
        settle();
        assertEquals(R.drawable.icon_circletheme_add_attention, picture(theme, R.id.circle_cover_attention_iv));
        assertTrue(!AppStart.backend().state.set("news:circles:n6fan").contains("301"));
    }

    /** N6: a pull-to-refresh of the circles' feed whose request fails (no network) still ends. */
    @Test
    public void N6_rules_failedRefreshEnds() throws Exception {
        user("n6puller");
        clickOn(fragment(worldCupHome(3), com.sylevo.cp365.ui.fragment.GameCommunityFragment.class).getView().findViewById(R.id.rl_csl));
        FragmentActivity circles = (FragmentActivity) follow(com.sylevo.cp365.ui.activity.CircleActivity.class);
        View feed = fragment(circles, com.sylevo.cp365.ui.fragment.SportsCircleFragment.class).getView();
        AppStart.failedRefreshEnds(feed.findViewById(R.id.ptrFrameLayout), "getSportsHomeInfo");
    }

    @Test
    public void N9_matchVideoChat() {
        user("n9fan");
        FragmentActivity home = (FragmentActivity) AppStart.launchToHome();
        // the home starts the IM login service (Robolectric runs no started service by itself)
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (com.sylevo.cp365.service.LiveLoginIntentService.class.getName().equals(service.getComponent().getClassName())) {
                org.robolectric.Robolectric.buildIntentService(com.sylevo.cp365.service.LiveLoginIntentService.class, service).create().handleIntent();
            }
        }
        settle();
        select(home.findViewById(R.id.hometab_tablayout), "直播");
        clickOn(home.findViewById(R.id.liveicon));
        FragmentActivity live = (FragmentActivity) follow();
        TabLayout liveTabs = live.findViewById(R.id.tablayout);
        clickOn(liveTabs.getTabAt(2).view); // 赛事
        settle();
        com.sylevo.cp365.ui.fragment.CrazyInfoNormalFragment matches = fragment(live, com.sylevo.cp365.ui.fragment.CrazyInfoNormalFragment.class);
        RecyclerView list = matches.getView().findViewById(R.id.include_recyclerview);
        // another fan has written in the video's chat group ("match_" + "live" + post id)
        fanSays("n9other", "match_live1009", "这场踢得真精彩");
        clickRow(list, "德比战全场回放");
        com.sylevo.cp365.ui.activity.MatchLiveInfoActivity video = follow(com.sylevo.cp365.ui.activity.MatchLiveInfoActivity.class);
        assertEquals("德比战全场回放", ((TextView) video.findViewById(R.id.matchliveinfo_title)).getText().toString());
        // play the video
        clickOn(video.findViewById(R.id.playbutton));
        settle();
        assertEquals(View.GONE, video.findViewById(R.id.img_card).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.playbutton).getVisibility());
        // the chat shows the group's lines; the user writes one
        android.widget.ListView chat = video.findViewById(R.id.group_listView);
        assertTrue(AppStart.texts(chat).toString(), AppStart.texts(chat).contains("这场踢得真精彩"));
        com.sylevo.cp365.suixinbo.customviews.MatchLiveChatInput input = video.findViewById(R.id.group_input_panel);
        input.setText("主队加油！");
        clickOn(input.findViewById(R.id.btn_send));
        settle();
        assertTrue(AppStart.texts(chat).toString(), AppStart.texts(chat).containsAll(Arrays.asList("这场踢得真精彩", "主队加油！")));
        assertEquals("", input.getText().toString());
        // each row shows one side: the fan's line on the left with the name, the user's own on the right
        View fan = rowOf(chat, "这场踢得真精彩");
        View mine = rowOf(chat, "主队加油！");
        assertTrue(fan.findViewById(R.id.leftAvatar).isShown() && fan.findViewById(R.id.sender).isShown());
        assertTrue(!fan.findViewById(R.id.rightAvatar).isShown());
        assertTrue(mine.findViewById(R.id.rightAvatar).isShown());
        assertTrue(!mine.findViewById(R.id.leftAvatar).isShown() && !mine.findViewById(R.id.sender).isShown());
        // the user leaves the app (Home): the video halts; back in the app, it plays on
        android.app.Instrumentation system = new android.app.Instrumentation();
        com.sylevo.cp365.customview.CustomControl control = video.findViewById(R.id.customcontrol);
        assertTrue(control.isPlaying());
        system.callActivityOnPause(video);
        system.callActivityOnStop(video);
        assertTrue(!control.isPlaying());
        system.callActivityOnRestart(video);
        system.callActivityOnStart(video);
        system.callActivityOnResume(video);
        assertTrue(control.isPlaying());
    }

    /** Another user's IM session joins GROUP and writes TEXT there. */
    private static void fanSays(String id, String group, String text) {
        com.tencent.TIMCallBack ignore = new com.tencent.TIMCallBack() {
            public void onError(int code, String desc) {
            }

            public void onSuccess() {
            }
        };
        com.tencent.TIMManager.getInstanceById(id).login(id, "", ignore);
        com.tencent.TIMGroupManager.getInstanceById(id).applyJoinGroup(group, "", ignore);
        settle();
        com.tencent.TIMTextElem elem = new com.tencent.TIMTextElem();
        elem.setText(text);
        com.tencent.TIMMessage msg = new com.tencent.TIMMessage();
        msg.addElement(elem);
        com.tencent.TIMManager.getInstanceById(id).getConversation(com.tencent.TIMConversationType.Group, group).sendMessage(msg, null);
        settle();
    }

    @Test
    public void N10_bannerArticle() {
        user("n10reader");
        FragmentActivity cup = worldCupHome(0);
        com.sylevo.cp365.ui.fragment.WorldCupNewsFragment news = fragment(cup, com.sylevo.cp365.ui.fragment.WorldCupNewsFragment.class);
        ViewPager banners = news.getView().findViewById(R.id.bannerViewpager);
        View banner = null;
        for (int i = 0; i < banners.getChildCount(); i++) {
            if (AppStart.texts(banners.getChildAt(i)).contains("世界杯前瞻：卫冕冠军出征")) {
                banner = banners.getChildAt(i);
            }
        }
        assertNotNull(AppStart.texts(banners).toString(), banner);
        clickOn(banner.findViewById(R.id.iv_banner));
        Activity article = follow(com.sylevo.cp365.ui.activity.WorldcupNewsDetailsOnlyForBannerActivity.class);
        // the article's page (served by the stand-in) loads in the web view
        android.webkit.WebView web = article.findViewById(R.id.crazy_info_details_webView);
        String page = shadowOf(web).getLastLoadedUrl();
        assertEquals(AppStart.backend().baseUrl() + "articlePage?postId=1010", page);
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        assertEquals(View.VISIBLE, article.findViewById(R.id.header_ll).getVisibility());
        // share to QQ
        clickOn(article.findViewById(R.id.crazy_info_details_share));
        settle();
        clickOn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.share_tv_qq));
        settle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    /** N10: a pull-to-refresh of the World Cup news whose request fails (no network) still ends. */
    @Test
    public void N10_rules_failedRefreshEnds() throws Exception {
        View news = fragment(worldCupHome(0), com.sylevo.cp365.ui.fragment.WorldCupNewsFragment.class).getView();
        AppStart.failedRefreshEnds((in.srain.cube.views.ptr.PtrFrameLayout) news, "getSportsHomeInfo");
    }

    /** The system's answer to an orientation request of an activity that handles it itself (configChanges). */
    private static void rotated(Activity a) {
        android.content.res.Configuration c = new android.content.res.Configuration(a.getResources().getConfiguration());
        c.orientation = a.getRequestedOrientation() == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? android.content.res.Configuration.ORIENTATION_LANDSCAPE : android.content.res.Configuration.ORIENTATION_PORTRAIT;
        a.onConfigurationChanged(c);
        settle();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> last(List<Map<String, Object>> list) {
        assertTrue(!list.isEmpty());
        return list.get(list.size() - 1);
    }
}

package com.sylevo.caibo;

import static com.sylevo.caibo.AppStart.awaitNext;
import static com.sylevo.caibo.AppStart.byText;
import static com.sylevo.caibo.AppStart.nextIntent;
import static com.sylevo.caibo.AppStart.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowView.clickOn;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sylevo.backend.Backend;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.MyIdentityInfoActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.service.LoadingService;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.ui.activity.CashFlowActivity;
import com.sylevo.cp365.ui.activity.CompleteInforActivity;
import com.sylevo.cp365.ui.activity.ExpertDetailBettingActivity;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.CrazyInfoDetailsActivity;
import com.sylevo.cp365.ui.activity.DummyActivity;
import com.sylevo.cp365.ui.activity.FindBettingListActivity;
import com.sylevo.cp365.ui.activity.JingcaiConfirmActivity;
import com.sylevo.cp365.ui.activity.HomeTabActivity;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.sylevo.cp365.ui.fragment.CrazyGuessFragment;
import com.sylevo.cp365.ui.fragment.HomeTabFragment;
import com.sylevo.cp365.ui.fragment.SportsExpertFragment;
import com.sylevo.cp365.ui.fragment.SportsPersonCenterFragment;
import com.sylevo.cp365.ui.fragment.SportsScheduleFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Jobs C1–C7: the start, the home shells and what the home offers on top of its tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    private static Backend backend;

    @BeforeClass
    public static void backend() {
        backend = AppStart.backend();
    }

    /** C1: the launcher's splash leads to the home tabs; prints them and saves a screenshot. */
    @Test
    public void C1_startShowsHome() throws Exception {
        Activity home = AppStart.launchToHome();
        assertEquals(HomeTabActivity.class, home.getClass());
        until(() -> AppStart.texts(home.getWindow().getDecorView()).contains("上海上港"));
        List<String> texts = AppStart.texts(home.getWindow().getDecorView());
        System.out.println("HOME TEXT: " + texts);
        File png = AppStart.screenshot(home, "target/screenshots/home.png");
        System.out.println("SCREENSHOT: " + png.getAbsolutePath());
        assertTrue(texts.containsAll(java.util.Arrays.asList("竞猜", "推荐", "直播", "快讯", "我的")));
        // the first page (guess) shows the matches on sale from the stand-in
        assertTrue(texts.toString(), texts.contains("上海上港"));
        assertTrue(backend.calls().contains("unLogin"));

        // A logged-in account without a nickname is sent to the login screen instead.
        AppStart.loginAs("c1_nonick");
        Account account = CaiboApp.getInstance().getCurrentAccount();
        account.nickName = "";
        CaiboApp.getInstance().accountManager.saveAccount(account);
        Robolectric.buildActivity(CaiboActivity.class).setup();
        AppStart.idle(5000);
        assertEquals(CrazyGuessHomeActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    /**
     * C2: the first start fetches the current splash ad (LoadingService); the next start shows it and
     * a tap opens its page; Back from it returns home. A newer ad (a web page) shows from the start
     * after the one that fetched it. (Legacy graphics: the native BitmapFactory.decodeFile needs
     * java.io opened on Java 17.)
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void C2_splashAd() {
        CaiboActivity first = Robolectric.buildActivity(CaiboActivity.class).setup().get();
        assertEquals(View.GONE, first.findViewById(R.id.iv_ad).getVisibility());
        runLoadingServices();
        AppStart.idle(5000);
        nextIntent(HomeTabActivity.class);

        int clicks = backend.state.list("core:adclicks").size();
        ActivityController<CaiboActivity> splash = Robolectric.buildActivity(CaiboActivity.class).setup();
        View ad = splash.get().findViewById(R.id.iv_ad);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals(View.VISIBLE, splash.get().findViewById(R.id.tv_jump).getVisibility());
        clickOn(ad);
        Intent match = nextIntent();
        assertEquals(MatchAnalysisActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("9001", match.getStringExtra("play_id"));
        assertTrue(splash.get().isFinishing());
        until(() -> backend.state.list("core:adclicks").size() > clicks);
        assertEquals(clicks + 1, backend.state.list("core:adclicks").size());
        Activity page = AppStart.start(match);
        until(() -> AppStart.texts(page.getWindow().getDecorView()).contains("曼城"));
        assertFalse(page.isFinishing());
        assertTrue(AppStart.texts(page.getWindow().getDecorView()).contains("曼城"));
        page.onBackPressed();
        assertEquals(HomeTabActivity.class.getName(), nextIntent().getComponent().getClassName());
        // the ad's page leaves the back stack, so Back from home does not return to it
        assertTrue(page.isFinishing());

        // a newer ad, a web page: the start above fetches it, the next one shows it
        Map<String, Object> web = publishAd("c2web", "http://www.sports.example/ad/spring.html", 0, 1);
        try {
            runLoadingServices();
            splash = Robolectric.buildActivity(CaiboActivity.class).setup();
            clickOn(splash.get().findViewById(R.id.iv_ad));
        } finally {
            backend.state.list("core:startads").remove(web);
        }
        Intent webIntent = nextIntent();
        assertEquals(CustomWebActivity.class.getName(), webIntent.getComponent().getClassName());
        assertEquals("http://www.sports.example/ad/spring.html", webIntent.getStringExtra("URL"));
        Activity webPage = AppStart.start(webIntent);
        assertFalse(webPage.isFinishing());
        webPage.onBackPressed();
        assertEquals(HomeTabActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(webPage.isFinishing());
    }

    /**
     * C1 rules: the splash keeps the stand-in's flags; a user's start asks for no unlogin id; an ad
     * is fetched once per version, and one outside its date window (not begun, or ended) is not shown.
     */
    @Test
    public void C1_rules_splashFlagsAndAdWindow() {
        AppStart.loginAs("c1r_user");
        long unlogins = calls("unLogin");
        Map<String, Object> later = publishAd("c1later", "http://www.sports.example/ad/later.html", 1, 2);
        Map<String, Object> ended = null;
        try {
            CaiboActivity first = Robolectric.buildActivity(CaiboActivity.class).setup().get();
            AppStart.settle();
            assertFalse(PreferenceUtils.getBoolean(first, "is_auditing", true));
            assertFalse(PreferenceUtils.getBoolean(first, "is_hide", true));
            assertTrue(PreferenceUtils.getBoolean(first, "is_inviting_abaliable", false));
            assertEquals("1", PreferenceUtils.getString(first, "ispermisson"));
            assertEquals("1", PreferenceUtils.getString(first, "key_currency_ratio"));
            assertEquals("水晶", PreferenceUtils.getString(first, "key_currency_unit"));
            assertEquals(unlogins, calls("unLogin"));

            // the ad from tomorrow: fetched, not shown; the start that read it fetches nothing more
            runLoadingServices();
            long pics = calls("startAdPic");
            assertEquals(View.GONE, Robolectric.buildActivity(CaiboActivity.class).setup().get()
                    .findViewById(R.id.iv_ad).getVisibility());
            runLoadingServices();
            assertEquals(pics, calls("startAdPic"));

            // an ad that ended yesterday: fetched by the next start, not shown by the one after
            ended = publishAd("c1ended", "http://www.sports.example/ad/ended.html", -2, -1);
            Robolectric.buildActivity(CaiboActivity.class).setup();
            runLoadingServices();
            assertEquals(pics + 1, calls("startAdPic"));
            assertEquals(View.GONE, Robolectric.buildActivity(CaiboActivity.class).setup().get()
                    .findViewById(R.id.iv_ad).getVisibility());
        } finally {
            backend.state.list("core:startads").remove(later);
            backend.state.list("core:startads").remove(ended);
        }
    }

    /** C3: each home tab shows its page filled from the stand-in; the toolbar shows the gold balance. */
    @Test
    public void C3_homeTabs() {
        AppStart.loginAs("c3_user");
        backend.state.find("c3_user").gold = 2345;
        HomeTabActivity home = (HomeTabActivity) AppStart.launchToHome();
        Class<?>[] pages = {CrazyGuessFragment.class, SportsExpertFragment.class, SportsScheduleFragment.class,
                HomeTabFragment.class, SportsPersonCenterFragment.class};
        String[] shows = {"上海上港", "张伟看球", "曼城", "快讯：国家队公布新一期集训名单", "c3_user"};
        for (int i = 0; i < pages.length; i++) {
            Fragment page = selectTab(home, i);
            assertEquals(pages[i], page.getClass());
            List<String> texts = AppStart.texts(page.getView());
            assertTrue(i + ": " + texts, texts.contains(shows[i]));
        }
        selectTab(home, 0);
        until(() -> "2345".equals(text(home, R.id.guess_home_goldNum)));
        assertEquals("2345", text(home, R.id.guess_home_goldNum));
        assertTrue(home.findViewById(R.id.guess_home_goldNum).isShown());
        // the mine tab shows the same balance
        assertTrue(AppStart.texts(selectTab(home, 4).getView()).contains("2345"));
    }

    /**
     * C4: 我的 → 更多 → 世界杯版首页 opens the second home shell; each tab tapped shows its page. A
     * guest's tap on 世界杯 opens the login screen instead; logged in there, the tab (and 娱乐) opens.
     */
    @Test
    public void C4_worldCupHome() {
        if (backend.state.find("c4_user") == null) {
            backend.state.register("c4_user", "pass1234", "").nickName = "c4_user";
        }
        FragmentActivity worldCup = AppStart.worldCupHome(0);
        ViewGroup tabs = worldCup.findViewById(R.id.hometab_tablayout);
        ViewPager pager = worldCup.findViewById(R.id.hometab_viewpager);
        assertEquals(7, tabs.getChildCount());
        for (int i = 0; i < tabs.getChildCount(); i++) {
            clickOn(tabs.getChildAt(i));
            AppStart.settle();
            if (i == 2) {
                assertEquals(1, pager.getCurrentItem());
                Activity login = AppStart.start(nextIntent(CrazyGuessHomeActivity.class));
                clickOn(login.findViewById(R.id.tv_type_psw));
                AppStart.settle();
                clickOn(login.findViewById(R.id.check_agree));
                ((EditText) login.findViewById(R.id.et_name)).setText("c4_user");
                ((EditText) login.findViewById(R.id.et_password)).setText("pass1234");
                clickOn(login.findViewById(R.id.iv_psw_go));
                AppStart.settle();
                assertTrue(ShadowToast.getTextOfLatestToast(), login.isFinishing());
                clickOn(tabs.getChildAt(i));
                AppStart.settle();
            }
            assertEquals(i, pager.getCurrentItem());
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            assertTrue("page " + i, page.getView() != null && page.getView().isShown());
            System.out.println("WORLD CUP TAB " + i + " " + page.getClass().getSimpleName() + " " + AppStart.texts(page.getView()));
        }
    }

    /** C5: the home's active-window popup opens its link; a red packet from the start shows its dialog. */
    @Test
    public void C5_promotions() throws Exception {
        Map<String, Object> hongbao = new HashMap<>();
        hongbao.put("hbawardInfo", "恭喜获得新人红包 88金豆");
        hongbao.put("hbshowtype", "1");
        hongbao.put("hbbuttonInfo", "去看看");
        hongbao.put("hbreturnType", "1");
        hongbao.put("hbtopicId", "12");
        hongbao.put("hblotteryId", "201");
        backend.state.list("core:hongbao").add(hongbao);

        ActivityController<CaiboActivity> splash = Robolectric.buildActivity(CaiboActivity.class).setup();
        until(() -> !PreferenceUtils.getString(splash.get(), "initmachongbao", "").isEmpty());
        AppStart.idle(5000);
        HomeTabActivity home = (HomeTabActivity) AppStart.start(nextIntent());
        assertTrue(backend.calls().contains("294"));
        Dialog redPacket = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            redPacket = d instanceof com.windo.control.HongbaoDialog ? d : redPacket;
        }
        assertNotNull("no red packet", redPacket);
        assertTrue(redPacket.isShowing());
        assertTrue(AppStart.texts(redPacket.getWindow().getDecorView()).contains("恭喜获得新人红包 88金豆"));
        clickOn(((com.windo.control.HongbaoDialog) redPacket).awardView);
        assertFalse(redPacket.isShowing());

        // the popup (getActiveWindow) appears once its image has loaded; a tap opens its link
        Dialog shown = redPacket;
        until(() -> ShadowDialog.getLatestDialog() != shown && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        clickOn(popup.findViewById(R.id.img));
        Intent web = nextIntent();
        assertEquals(CustomWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.sports.example/activity/newyear.html", web.getStringExtra("URL"));
        assertFalse(popup.isShowing());
        AppStart.start(web);
    }

    /**
     * C6: a sensitive action asks for the password, checks it (getAuthentication) and then runs
     * the caller's callback or opens the identity screen.
     */
    @Test
    public void C6_identityCheck() {
        AppStart.loginAs("c6_user");
        HomeTabActivity home = (HomeTabActivity) AppStart.launchToHome();
        Fragment mine = selectTab(home, 4);

        // 账户明细: the right password → the callback opens the cash flow
        clickOn((View) byText(mine.getView(), "账户明细").getParent());
        typePassword("pass1234");
        Intent next = awaitNext();
        assertEquals(CashFlowActivity.class.getName(), next.getComponent().getClassName());

        // 发方案 (post menu on the news tab, no identity on record): prompt → password → identity screen
        selectTab(home, 3);
        clickOn(home.findViewById(R.id.fab_post_card));
        clickOn(home.findViewById(R.id.tv_post_ugc));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        clickOn(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        AppStart.idle(100);
        typePassword("pass1234");
        next = awaitNext();
        assertEquals(MyIdentityInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(backend.calls().contains("getAuthentication"));
        AppStart.start(next);
    }

    /** C6 rules: an empty password sends no check; a wrong one is told; neither opens anything. */
    @Test
    public void C6_rules_passwordCheck() {
        AppStart.loginAs("c6r_user");
        HomeTabActivity home = (HomeTabActivity) AppStart.launchToHome();
        Fragment mine = selectTab(home, 4);
        long checks = calls("getAuthentication");
        clickOn((View) byText(mine.getView(), "账户明细").getParent());
        typePassword("");
        AppStart.settle();
        assertEquals(checks, calls("getAuthentication"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        clickOn((View) byText(mine.getView(), "账户明细").getParent());
        typePassword("wrong000");
        until(() -> AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您输入的密码不正确"));
        assertTrue(AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您输入的密码不正确"));
        assertEquals(checks + 1, calls("getAuthentication"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** C7: Back twice on page 0 offers the shortcut the first time, then the app closes. */
    @Test
    public void C7_exit() {
        HomeTabActivity home = (HomeTabActivity) AppStart.launchToHome();
        selectTab(home, 2);
        home.onBackPressed();
        assertEquals(0, ((ViewPager) home.findViewById(R.id.hometab_viewpager)).getCurrentItem());
        home.onBackPressed();
        assertEquals(home.getString(R.string.pressonemoreforexit), ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertTrue(AppStart.texts(offer.getWindow().getDecorView()).contains(home.getString(R.string.createshortcut)));
        clickOn(offer.getButton(DialogInterface.BUTTON_NEGATIVE));
        AppStart.idle(100);
        assertTrue(home.isFinishing());
        assertEquals(DummyActivity.class.getName(), nextIntent().getComponent().getClassName());

        // second time: no offer, the app closes at once
        home = (HomeTabActivity) AppStart.launchToHome();
        Dialog before = ShadowDialog.getLatestDialog();
        home.onBackPressed();
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() == before || !(ShadowDialog.getLatestDialog() instanceof AlertDialog)
                || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** C7 rules: a second Back more than two seconds after the first only tells again how to exit. */
    @Test
    public void C7_rules_exitNeedsTwoBacksWithinTwoSeconds() throws InterruptedException {
        HomeTabActivity home = (HomeTabActivity) AppStart.launchToHome();
        home.onBackPressed();
        ShadowToast.reset();
        Thread.sleep(2100); // the home times the two presses by the wall clock
        home.onBackPressed();
        assertEquals(home.getString(R.string.pressonemoreforexit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * C3 on a phone of 360 x 740 dp: from the start, each control a user needs on the way to the main
     * screens (home tabs, sign-in, a list row of each tab, a dialog) is more than 0 px, wholly on the
     * screen and reached by a finger's touch at its centre.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void C3_walkOnPhoneScreen() {
        if (backend.state.find("c3w_user") == null) {
            backend.state.register("c3w_user", "pass1234", "").nickName = "c3w_user";
        }
        HomeTabActivity home = (HomeTabActivity) AppStart.launchToHome();
        AppStart.settle();
        TabLayout tabs = home.findViewById(R.id.hometab_tablayout);
        ViewPager pager = home.findViewById(R.id.hometab_viewpager);
        // the first start's two guides over the home, each gone with a touch
        touch(home.findViewById(R.id.iv_guide1));
        touch(home.findViewById(R.id.iv_guide2));
        for (int i = 4; i >= 0; i--) {
            touch(tabs.getTabAt(i).view);
            assertEquals(i, pager.getCurrentItem());
        }
        // a guest's 我的 → 登录 (the page's header) leads to the sign-in screen: password sign-in
        touch(tabs.getTabAt(4).view);
        AppStart.settle();
        touch((View) byText(home.getWindow().getDecorView(), "登录").getParent());
        Activity login = AppStart.start(nextIntent(CrazyGuessHomeActivity.class));
        touch(login.findViewById(R.id.tv_type_psw));
        touch(login.findViewById(R.id.check_agree));
        ((EditText) login.findViewById(R.id.et_name)).setText("c3w_user");
        ((EditText) login.findViewById(R.id.et_password)).setText("pass1234");
        touch(login.findViewById(R.id.iv_psw_go));
        AppStart.settle();
        assertTrue(ShadowToast.getTextOfLatestToast(), login.isFinishing());
        nextIntent(HomeTabActivity.class); // the sign-in goes back to the home
        AppStart.settle();

        // 竞猜: two picks, the pass type dialog (2串1 chosen), then 投注 opens the confirm page
        touch(tabs.getTabAt(0).view);
        AppStart.settle();
        View guess = AppStart.fragment(home, CrazyGuessFragment.class).getView();
        android.support.v7.widget.RecyclerView matches = guess.findViewById(R.id.include_recyclerview);
        touch(matches.getChildAt(0).findViewById(R.id.football_item_ll_winsp));
        touch(matches.getChildAt(1).findViewById(R.id.football_item_ll_winsp));
        touch(guess.findViewById(R.id.jcfootball_tv_chuanfa));
        AlertDialog passTypes = (AlertDialog) ShadowDialog.getLatestDialog();
        touch(passTypes.getButton(DialogInterface.BUTTON_POSITIVE));
        touch(guess.findViewById(R.id.jcfootball_btn_ok));
        assertEquals(JingcaiConfirmActivity.class.getName(), nextIntent().getComponent().getClassName());

        // a list row of each page opens its screen
        touch(home.findViewById(R.id.crazysports_label));
        assertEquals(FindBettingListActivity.class.getName(), nextIntent().getComponent().getClassName());
        touch(tabs.getTabAt(1).view);
        AppStart.settle();
        touchRow(home, "北伦敦德比主队不败");
        assertEquals(ExpertDetailBettingActivity.class.getName(), nextIntent().getComponent().getClassName());
        touch(tabs.getTabAt(2).view);
        touchRow(home, "曼城");
        assertEquals(MatchAnalysisActivity.class.getName(), nextIntent().getComponent().getClassName());
        touch(tabs.getTabAt(3).view);
        TabLayout channels = AppStart.fragment(home, HomeTabFragment.class).binding.tablayout;
        for (int i = 0; i < channels.getTabCount(); i++) {
            if ("推荐".contentEquals(channels.getTabAt(i).getText())) {
                touch(channels.getTabAt(i).view);
            }
        }
        AppStart.settle();
        touchRow(home, "球迷热议：曼城能否卫冕");
        assertEquals(CrazyInfoDetailsActivity.class.getName(), nextIntent().getComponent().getClassName());
        // 我的: the header opens the profile; 账户明细: the password dialog's buttons, then the cash flow
        touch(tabs.getTabAt(4).view);
        AppStart.settle();
        touch(home.findViewById(R.id.rl_user_info));
        assertEquals(CompleteInforActivity.class.getName(), nextIntent().getComponent().getClassName());
        touch((View) byText(home.getWindow().getDecorView(), "账户明细").getParent());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.inputdialog_et_passwd)).setText("pass1234");
        touch(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(CashFlowActivity.class.getName(), awaitNext().getComponent().getClassName());
    }

    // ---- helpers ----

    /**
     * Touches V as a finger does: V must be shown, more than 0 px, wholly on the screen and the view
     * that a touch at its centre reaches (no other view over it takes the touch); then clicks it.
     */
    private static void touch(View v) {
        touch(v, v);
    }

    /** As {@link #touch(View)}, the finger at the centre of AT, a view inside V (such as a row's title). */
    private static void touch(View v, View at) {
        String name = v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
        assertTrue(name + " is not shown", v.isShown());
        assertTrue(name + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(name + " is off the screen", v.getGlobalVisibleRect(seen));
        assertTrue(name + " is partly off the screen: " + seen.toShortString(),
                seen.width() == v.getWidth() && seen.height() == v.getHeight());
        int[] xy = new int[2];
        at.getLocationInWindow(xy);
        View reached = reached(v.getRootView(), xy[0] + at.getWidth() / 2, xy[1] + at.getHeight() / 2);
        assertTrue(name + " is covered by " + reached, reached == v);
        clickOn(v);
        AppStart.idle(500);
    }

    /** The view that a touch at window point X, Y reaches: the topmost clickable one under it, or null. */
    private static View reached(View v, int x, int y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View child = reached(((ViewGroup) v).getChildAt(i), x, y);
                if (child != null) {
                    return child;
                }
            }
        }
        return v.isClickable() ? v : null;
    }

    /** Touches the list row (of the page shown on the home) that shows TEXT, at that text. */
    private static void touchRow(Activity home, String text) {
        until(() -> byText(home.getWindow().getDecorView(), text) != null);
        // the one on the screen (the pages beside the shown one hold rows too)
        View shown = AppStart.find(home.getWindow().getDecorView(), v -> v instanceof android.widget.TextView
                && text.contentEquals(((android.widget.TextView) v).getText()) && v.getGlobalVisibleRect(new android.graphics.Rect()));
        View title = shown != null ? shown : byText(home.getWindow().getDecorView(), text);
        View row = title;
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView || row.getParent() instanceof android.widget.AbsListView)) {
            row = (View) row.getParent();
        }
        touch(row, title);
    }

    /** How many calls named NAME the stand-in has had. */
    private static long calls(String name) {
        return backend.calls().stream().filter(name::equals).count();
    }

    /** Runs the splash-ad service the splash started (Robolectric only records it), as Android would. */
    private static void runLoadingServices() {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (LoadingService.class.getName().equals(i.getComponent().getClassName())) {
                Robolectric.buildIntentService(LoadingService.class, i).create().handleIntent();
            }
        }
    }

    /**
     * Publishes a splash ad at the stand-in (no screen of the app makes one): VERSION, a web page at
     * URL (type "6"), shown from FROM to TO days from now; the caller takes it down.
     */
    private static Map<String, Object> publishAd(String version, String url, int from, int to) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        Map<String, Object> ad = new HashMap<>();
        ad.put("version", version);
        ad.put("type", "6");
        ad.put("clickUrl", url);
        ad.put("startDate", f.format(new Date(now + from * 86400000L - 60000L)));
        ad.put("endDate", f.format(new Date(now + to * 86400000L)));
        ad.put("adPic", java.util.Collections.singletonList(version + ".png"));
        backend.state.list("core:startads").add(ad);
        return ad;
    }

    private static Fragment selectTab(HomeTabActivity home, int index) {
        TabLayout tabs = home.findViewById(R.id.hometab_tablayout);
        clickOn(tabs.getTabAt(index).view);
        ViewPager pager = home.findViewById(R.id.hometab_viewpager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        until(() -> page.getView() != null && AppStart.texts(page.getView()).size() > 3);
        AppStart.idle(500);
        return page;
    }

    private static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    private static void typePassword(String password) {
        AlertDialog dialog = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.inputdialog_et_passwd) != null) {
                dialog = (AlertDialog) d;
            }
        }
        assertNotNull("no password dialog", dialog);
        ((EditText) dialog.findViewById(R.id.inputdialog_et_passwd)).setText(password);
        clickOn(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        AppStart.idle(100);
    }
}

package com.sylevo.caibo;

import static com.sylevo.caibo.AppStart.await;
import static com.sylevo.caibo.AppStart.awaitNext;
import static com.sylevo.caibo.AppStart.byText;
import static com.sylevo.caibo.AppStart.firstOf;
import static com.sylevo.caibo.AppStart.next;
import static com.sylevo.caibo.AppStart.nextIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowView.clickOn;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylevo.backend.State;
import com.pridavio.expert.recommend.app.activity.ApplyForDialog;
import com.pridavio.expert.recommend.app.activity.ApplyForSpecialist;
import com.pridavio.expert.recommend.app.activity.MoreAttentionActivity;
import com.pridavio.expert.recommend.app.activity.SaleNumActivity;
import com.pridavio.expert.recommend.app.activity.SportsHadBoughtActivity;
import com.pridavio.expert.recommend.app.activity.SportsHadReleasedActivity;
import com.sylevo.cp365.ui.activity.ExpertDetailBettingActivity;
import com.sylevo.cp365.caibodata.SportsHomeBanner;
import com.sylevo.cp365.ui.activity.ExpertGuideActivity;
import com.sylevo.cp365.ui.activity.ExpertPieMoreActivity;
import com.sylevo.cp365.ui.activity.HomeTabActivity;
import com.sylevo.cp365.ui.activity.MyAttentionActivity;
import com.sylevo.cp365.ui.activity.SportCompetitionSchemeActivity;
import com.sylevo.cp365.ui.activity.SportReleaseActivity;
import com.valrovo.expert.provider.ExpertAccountProvider;
import com.valrovo.expert.ui.activity.ExpertHomeActivity;
import com.valrovo.expert.ui.activity.SchemeDetailsBettingActivity;
import com.valrovo.expert.ui.fragment.InfoFragment;
import com.valrovo.expert.ui.fragment.MatchFragment;
import com.sylevo.cp365.ui.fragment.HomeSportsGuessFragment;
import com.sylevo.cp365.ui.fragment.SportsExpertFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ExpertJobsTest {

    @BeforeClass
    public static void backend() {
        AppStart.backend();
    }

    /** Each test is a fresh app process: drop the expert profile the last test's app kept in memory. */
    @Before
    public void freshExpertProfile() throws Exception {
        java.lang.reflect.Field instance = ExpertAccountProvider.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** E1: the 推荐 tab lists expert types, hits and tips; a tip opens its expert's page; a banner opens a board. */
    @Test
    public void E1_browseExpertTips() throws Exception {
        Activity home = AppStart.launchToHome();
        SportsExpertFragment expert = openExpertTab(home);
        View page = expert.getView();
        await(() -> AppStart.texts(page).contains("张伟看球"));
        RecyclerView tips = firstOf(page.findViewById(R.id.expert_viewpager), RecyclerView.class);
        await(() -> AppStart.texts(tips).contains("北伦敦德比主队不败"));
        clickOn(tips.getChildAt(0));
        Activity detail = next();
        assertEquals(ExpertDetailBettingActivity.class, detail.getClass());
        await(() -> AppStart.texts(root(detail)).contains("张伟看球"));
        // the guess page's banner "2019" opens the 名人推荐 board
        Activity board = tapGuessBanner(home, "2019");
        assertEquals(ExpertPieMoreActivity.class, board.getClass());
        assertEquals("名人推荐", board.getTitle().toString());
        waitForText(board, "北伦敦德比主队不败");
    }

    /** E1: a pull-to-refresh of the 推荐 tab whose request fails (no network) still ends. */
    @Test
    public void E1_rules_failedRefreshEnds() throws Exception {
        SportsExpertFragment expert = openExpertTab(AppStart.launchToHome());
        await(() -> AppStart.texts(expert.getView()).contains("张伟看球")); // the first load has answered
        AppStart.failedRefreshEnds((in.srain.cube.views.ptr.PtrFrameLayout) expert.getView(), "sMGExpertService,getExpertTypeList");
    }

    /** E2: a paid plan asks to buy, is paid from gold and then shows its recommendation. */
    @Test
    public void E2_buyPlan() {
        State.User user = AppStart.loginAs("e2_buyer");
        long gold = user.gold;
        Activity detail = openExpert("张伟看球");
        click(waitForText(detail, "北伦敦德比主队不败    18.0元"));
        AlertDialog confirm = waitForDialog("购买方案");
        assertEquals("查看该方案需支付 18.0 元", shadowOf(confirm).getMessage().toString());
        clickOn(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        Activity plan = AppStart.start(awaitNext());
        assertEquals(SchemeDetailsBettingActivity.class, plan.getClass());
        waitForText(plan, "推荐：主胜\n阿森纳主场近十场不败，切尔西后防伤停多。");
        assertEquals(gold - 18, user.gold);
    }

    /** E3: following an expert puts the expert's plans in 我的关注 and the expert in 更多关注. */
    @Test
    public void E3_followExperts() {
        AppStart.loginAs("e3_fan");
        Activity detail = openExpert("张伟看球");
        click(waitForText(detail, "+关注"));
        waitForText(detail, "已关注");
        assertTrue(AppStart.backend().state.set("expertFollow:e3_fan").contains("zhangwei_tips"));

        Activity guide = openExpertGuide();
        click(waitForText(guide, "我的关注"));
        Activity mine = next();
        assertEquals(MyAttentionActivity.class, mine.getClass());
        waitForText(mine, "北伦敦德比主队不败");
        assertNull(byText(root(mine), "湖人受让可博"));
        click(waitForText(mine, mine.getString(R.string.str_more_focus)));
        Activity more = next();
        assertEquals(MoreAttentionActivity.class, more.getClass());
        // 更多关注 offers every expert, the followed one as such: follow another one from there.
        ViewGroup followedRow = (ViewGroup) waitForText(more, "张伟看球  足球专家").getParent();
        assertEquals("已关注", ((TextView) followedRow.getChildAt(1)).getText().toString());
        ViewGroup row = (ViewGroup) waitForText(more, "篮球李娜  篮球专家").getParent();
        TextView follow = (TextView) row.getChildAt(1);
        click(follow);
        await(() -> "已关注".contentEquals(follow.getText()));
        assertTrue(AppStart.backend().state.set("expertFollow:e3_fan").contains("lina_hoops"));
    }

    /** E6: an expert's published plans, the plans the expert bought and the month's sales. */
    @Test
    public void E6_myPlansAndSales() {
        // Another user buys one of my plans; I buy a basketball plan.
        buyPlan("e6_fan", 0, "张伟看球", "北伦敦德比主队不败    18.0元");
        buyPlan(EXPERT, 1, "篮球李娜", "湖人受让可博    28.0元");
        Activity guide = openExpertGuide();
        click(waitForText(guide, "已发布方案"));
        Activity released = next();
        assertEquals(SportsHadReleasedActivity.class, released.getClass());
        waitForText(released, "阿森纳  :  切尔西");
        waitForText(released, "免费");

        click(waitForText(guide, "已购方案"));
        Activity bought = next();
        assertEquals(SportsHadBoughtActivity.class, bought.getClass());
        clickOn(((TabLayout) firstOf(root(bought), TabLayout.class)).getTabAt(1).view);
        waitForText(bought, "勇士(客)  VS  湖人(主)");
        waitForText(bought, "28元");

        click(waitForText(guide, "销售统计"));
        Activity sales = next();
        assertEquals(SaleNumActivity.class, sales.getClass());
        waitForText(sales, "e6_fan  北伦敦德比主队不败  18元");
    }

    /** E5: an expert publishes a tip from the expert guide; it goes on sale. */
    @Test
    public void E5_publishTip() {
        AppStart.loginAs(EXPERT);
        Activity guide = openExpertGuide();
        click(waitForText(guide, "发布方案"));
        Activity release = AppStart.start(awaitNext());
        assertEquals(SportReleaseActivity.class, release.getClass());
        Spinner match = spinner(release, "比赛");
        await(() -> match.getAdapter().getCount() > 0);
        assertEquals("英超 阿森纳 VS 切尔西", match.getSelectedItem());
        edit(release, "方案标题").setText("枪手主场必胜");
        edit(release, "推荐理由").setText("状态火热");
        edit(release, "价格（元）").setText("8");
        click(waitForText(release, "发布"));
        await(release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> plan = null;
        for (Map<String, Object> p : AppStart.backend().state.list("expertPlans")) {
            if ("枪手主场必胜".equals(p.get("RECOMMEND_TITLE"))) {
                plan = p;
            }
        }
        assertNotNull(plan);
        assertEquals(EXPERT, plan.get("EXPERTS_NAME"));
        assertEquals("90001", plan.get("PLAY_ID"));
        assertEquals("主胜", plan.get("RECOMMEND_CONTENT"));
        assertNull(plan.get("HOME_NAME2")); // a single-match tip has no second match
    }

    /** E4: a user with a verified, mobile-bound account applies to be an expert; a second try is refused. */
    @Test
    public void E4_applyForExpert() {
        State.User u = AppStart.backend().state.register("e4_applicant", "pass1234", "13800000004");
        u.nickName = "e4_applicant";
        u.extra.put("authentication", "1");
        AppStart.loginAs("e4_applicant");
        Activity guide = openExpertGuide();
        click(waitForText(guide, "发布方案"));
        Activity apply = next();
        assertEquals(ApplyForSpecialist.class, apply.getClass());
        assertEquals("13800000004", edit(apply, "手机号码").getText().toString());
        edit(apply, "专家简介").setText("专注德甲十年");
        click(waitForText(apply, "提交申请"));
        await(() -> ShadowDialog.getLatestDialog() instanceof ApplyForDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.texts(notice.getWindow().getDecorView()).contains("您已经提交了专家申请\n  我们将尽快为您审核"));
        assertEquals("1", u.extra.get("smgAuditStatus"));
        assertEquals("专注德甲十年", u.extra.get("expertsIntroduction"));
        click(byText(notice.getWindow().getDecorView(), "知道啦"));
        assertTrue(apply.isFinishing());

        // the application is pending: the guide refuses another one
        Activity again = openExpertGuide();
        click(waitForText(again, "发布方案"));
        assertEquals("已经发起过审核，不能重复操作", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** E7: the 推荐 tab's match page lists matches with plans; a match shows its experts' plans. */
    @Test
    public void E7_matchPlans() {
        AppStart.loginAs("e7_viewer");
        Activity home = AppStart.launchToHome();
        View page = openExpertTab(home).getView();
        clickOn(((TabLayout) page.findViewById(R.id.tabLayout)).getTabAt(3).view);
        AppStart.idle(500);
        ViewPager pager = page.findViewById(R.id.expert_viewpager);
        View leaguePage = ((Fragment) pager.getAdapter().instantiateItem(pager, 3)).getView();
        await(() -> byText(leaguePage, "阿森纳") != null);
        View row = byText(leaguePage, "阿森纳");
        RecyclerView matches = firstOf(leaguePage, RecyclerView.class);
        while (row.getParent() != matches) {
            row = (View) row.getParent();
        }
        click(row);
        Intent scheme = nextIntent();
        assertEquals("90001", scheme.getStringExtra("playId"));
        Activity plans = AppStart.start(scheme);
        assertEquals(SportCompetitionSchemeActivity.class, plans.getClass());
        TextView plan = waitForText(plans, "张伟看球  近10中7  18.0元");
        waitForText(plans, "陈博串关  近8中4  38.0元");
        ListView list = (ListView) plan.getParent();
        AppStart.tapRow(list, list.getPositionForView(plan));
        Activity expert = next();
        assertEquals(ExpertDetailBettingActivity.class, expert.getClass());
        waitForText(expert, "张伟看球");
    }

    /** E8: the expert module's home; its personal centre shows the user's balance, news and match pages open. */
    @Test
    public void E8_expertPersonalCentre() throws Exception {
        AppStart.loginAs("e8_user").gold = 66;
        // The 推荐 tab keeps the user's expert profile (a plain user here) for the expert module.
        Activity home = AppStart.launchToHome();
        openExpertTab(home);
        await(() -> "e8_user".equals(ExpertAccountProvider.getInstance(RuntimeEnvironment.getApplication()).getAccount().expertsName));
        // the guess page's banner "1011" starts the expert home for the logged-in user
        Activity expertHome = tapGuessBanner(home, "1011");
        assertEquals(ExpertHomeActivity.class, expertHome.getClass());
        TabLayout tabs = firstOf(root(expertHome), TabLayout.class);
        waitForText(expertHome, "北伦敦德比主队不败  张伟看球  18.0元");
        clickOn(tabs.getTabAt(6).view);
        waitForText(expertHome, "当前余额：66 元");
        ViewPager pages = expertHome.findViewById(R.id.expert_home_pager);
        clickOn(tabs.getTabAt(4).view);
        AppStart.idle(500);
        Fragment info = (Fragment) pages.getAdapter().instantiateItem(pages, 4);
        assertTrue(info instanceof InfoFragment && info.getView().isShown());
        assertTrue(AppStart.texts(info.getView()).contains("资讯"));
        String news = shadowOf(firstOf(info.getView(), WebView.class)).getLastLoadedUrl();
        assertTrue(news, news.endsWith("/h5/c/zqfx16.html")); // the football analysis news page
        clickOn(tabs.getTabAt(5).view);
        AppStart.idle(500);
        Fragment match = (Fragment) pages.getAdapter().instantiateItem(pages, 5);
        assertTrue(match instanceof MatchFragment && match.getView().isShown());
    }

    /**
     * E2 rules: a logged-out user tapping a paid plan is sent to log in; a followed expert's basketball
     * plan bought without enough gold is refused with the recharge offer, and nothing is paid.
     */
    @Test
    public void E2_rules_buyRefused() {
        Activity detail = openExpert("张伟看球");
        click(waitForText(detail, "北伦敦德比主队不败    18.0元"));
        assertEquals(com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity.class.getName(),
                nextIntent().getComponent().getClassName());

        State.User poor = fresh("e2r_poor", "");
        AppStart.loginAs(poor.userName);
        poor.gold = 10;
        click(waitForText(openExpert(1, "篮球李娜"), "+关注"));
        Activity guide = openExpertGuide();
        click(waitForText(guide, "我的关注"));
        Activity mine = next();
        waitForText(mine, "湖人受让可博");
        click(waitForText(mine, "28.0元"));
        AlertDialog confirm = waitForDialog("购买方案");
        assertEquals("查看该方案需支付 28.0 元", shadowOf(confirm).getMessage().toString());
        clickOn(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        android.support.v7.app.AlertDialog refused = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppStart.texts(refused.getWindow().getDecorView()).contains("可用额度不足，请为您的账户充值"));
        assertEquals(10, poor.gold);
        assertTrue(AppStart.backend().state.set("expertBought:" + poor.userName).isEmpty());
        click(refused.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(com.sylevo.cp365.ui.activity.RechargeActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * E4 rules: a user without real-name check is asked to complete the profile instead of applying;
     * an application without an introduction is refused on the screen and nothing is sent.
     */
    @Test
    public void E4_rules_applyChecks() {
        AppStart.loginAs(fresh("e4r_plain", "").userName);
        Activity guide = openExpertGuide();
        click(waitForText(guide, "发布方案"));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof android.support.v7.app.AlertDialog && prompt.isShowing());
        assertTrue(AppStart.texts(prompt.getWindow().getDecorView()).contains("为了更好的保护您的账户信息，请先完善您的个人信息"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        State.User u = fresh("e4r_terse", "13800000014");
        u.extra.put("authentication", "1");
        AppStart.loginAs(u.userName);
        click(waitForText(openExpertGuide(), "发布方案"));
        Activity apply = next();
        assertEquals(ApplyForSpecialist.class, apply.getClass());
        long sent = AppStart.backend().calls().stream().filter("expertService,applyExpert"::equals).count();
        click(waitForText(apply, "提交申请"));
        assertEquals("请填写完整的申请信息", ShadowToast.getTextOfLatestToast());
        AppStart.idle(500);
        assertEquals(sent, AppStart.backend().calls().stream().filter("expertService,applyExpert"::equals).count());
        assertNull(u.extra.get("smgAuditStatus"));
        assertTrue(!apply.isFinishing());
    }

    /**
     * E5 rules: kinds whose daily quota is used up are not offered, a tip without a title is not
     * sent, nor a 2串1 without a second, other match (with one it carries both), and with no quota
     * left the guide refuses to open the publish screen.
     */
    @Test
    public void E5_rules_publishLimits() {
        State.User u = fresh("e5r_busy", "13800000015");
        u.expert = true;
        AppStart.loginAs(u.userName);
        publishedToday(u.userName, "-201", 3);
        Activity guide = openExpertGuide();
        click(waitForText(guide, "发布方案"));
        Activity release = AppStart.start(awaitNext());
        assertEquals(SportReleaseActivity.class, release.getClass());
        Spinner kinds = firstOf(root(release), Spinner.class);
        assertEquals(2, kinds.getAdapter().getCount());
        assertEquals("2串1（剩余3次）", kinds.getAdapter().getItem(0));
        assertEquals("篮彩（剩余3次）", kinds.getAdapter().getItem(1));
        edit(release, "价格（元）").setText("8");
        long sent = AppStart.backend().calls().stream().filter("zjtjIndexService,releasePlan"::equals).count();
        click(waitForText(release, "发布"));
        assertEquals("请填写完整的方案信息", ShadowToast.getTextOfLatestToast());
        AppStart.idle(500);
        assertEquals(sent, AppStart.backend().calls().stream().filter("zjtjIndexService,releasePlan"::equals).count());
        assertTrue(!release.isFinishing());
        edit(release, "方案标题").setText("e5r二串一");
        click(waitForText(release, "发布"));
        assertEquals("请填写完整的方案信息", ShadowToast.getTextOfLatestToast());
        AppStart.idle(500);
        assertEquals(sent, AppStart.backend().calls().stream().filter("zjtjIndexService,releasePlan"::equals).count());
        spinner(release, "第二场比赛（2串1）").setSelection(1);
        click(waitForText(release, "发布"));
        await(release::isFinishing);
        assertTrue(AppStart.backend().state.list("expertPlans").stream().anyMatch(p -> "e5r二串一".equals(p.get("RECOMMEND_TITLE"))
                && "90001".equals(p.get("PLAY_ID")) && "90002".equals(p.get("PLAY_ID2"))));

        publishedToday(u.userName, "201", 3);
        publishedToday(u.userName, "204", 3);
        click(waitForText(guide, "发布方案"));
        await(() -> "到达最高限制发布次数".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * E3 rules: a logged-out user tapping +关注 is sent to log in and follows nobody; a followed
     * expert is unfollowed by tapping 已关注, which the page keeps on its next visit.
     */
    @Test
    public void E3_rules_unfollow() {
        long sent = AppStart.backend().calls().stream().filter("zjtjIndexService,focusExpert"::equals).count();
        click(waitForText(openExpert("张伟看球"), "+关注"));
        assertEquals(com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity.class.getName(),
                nextIntent().getComponent().getClassName());
        assertEquals(sent, AppStart.backend().calls().stream().filter("zjtjIndexService,focusExpert"::equals).count());

        String fan = fresh("e3r_fan", "").userName;
        AppStart.loginAs(fan);
        Activity detail = openExpert("张伟看球");
        click(waitForText(detail, "+关注"));
        TextView follow = waitForText(detail, "已关注");
        click(follow);
        await(() -> "+关注".contentEquals(follow.getText()));
        assertTrue(AppStart.backend().state.set("expertFollow:" + fan).isEmpty());
        waitForText(openExpert("张伟看球"), "+关注");
    }

    /** E3 rules: a second tap on +关注 before the first is answered still leaves the expert followed, as the button says. */
    @Test
    @SuppressWarnings("unchecked")
    public void E3_rules_quickSecondTap() throws Exception {
        String fan = fresh("e3q_fan", "").userName;
        AppStart.loginAs(fan);
        TextView follow = waitForText(openExpert("张伟看球"), "+关注");
        // a slow network: the stand-in answers only after both taps
        com.sylevo.backend.Backend b = AppStart.backend();
        java.lang.reflect.Field routes = b.getClass().getDeclaredField("routes");
        routes.setAccessible(true);
        com.sylevo.backend.Backend.Route served = ((Map<String, com.sylevo.backend.Backend.Route>) routes.get(b)).get("zjtjIndexService,focusExpert");
        java.util.concurrent.CountDownLatch tapped = new java.util.concurrent.CountDownLatch(1);
        b.route("zjtjIndexService,focusExpert", r -> {
            tapped.await(5, java.util.concurrent.TimeUnit.SECONDS);
            return served.handle(r);
        });
        try {
            clickOn(follow);
            clickOn(follow);
            tapped.countDown();
            AppStart.settle();
        } finally {
            b.route("zjtjIndexService,focusExpert", served);
        }
        assertTrue(AppStart.backend().state.set("expertFollow:" + fan).contains("zhangwei_tips"));
        assertEquals("已关注", follow.getText().toString());
    }

    /**
     * E6 rules: a 2串1 plan in 已发布方案 shows both its matches; 销售统计 shows this month's sales of
     * this expert only (not last month's, not another expert's), its order count and amount
     * agreeing with the rows listed.
     */
    @Test
    public void E6_rules_releasedAndSales() {
        String combo = "chenbo_2x1";
        AppStart.loginAs(combo);
        String a = fresh("e6r_a", "").userName;
        String b = fresh("e6r_b", "").userName;
        String old = fresh("e6r_old", "").userName;
        String other = fresh("e6r_other", "").userName;
        sale(a, "70004", combo, 38);
        sale(b, "70004", combo, 38);
        sale(other, "70001", EXPERT, 18);
        String lastMonth = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                .format(new java.util.Date(System.currentTimeMillis() - 40L * 86400000L));
        AppStart.backend().state.list("expertSales").add(com.sylevo.backend.Backend.map("planId", "70004",
                "expertsName", combo, "buyer", old, "amount", 38L, "time", lastMonth));

        Activity guide = openExpertGuide();
        click(waitForText(guide, "已发布方案"));
        Activity released = next();
        clickOn(((TabLayout) firstOf(root(released), TabLayout.class)).getTabAt(2).view);
        waitForText(released, "阿森纳  :  切尔西");
        waitForText(released, "皇马  :  塞维利亚");

        click(waitForText(guide, "销售统计"));
        Activity sales = next();
        waitForText(sales, a + "  周六稳健二串一  38元");
        waitForText(sales, b + "  周六稳健二串一  38元");
        List<String> texts = AppStart.texts(root(sales));
        assertTrue(texts.stream().noneMatch(t -> t.startsWith(old + " ") || t.startsWith(other + " ")));
        long rows = texts.stream().filter(t -> t.endsWith("  周六稳健二串一  38元")).count();
        assertEquals(String.valueOf(rows), ((TextView) sales.findViewById(R.id.tv_act_sales_num)).getText().toString());
        assertEquals(38.0 * rows, Double.parseDouble(((TextView) sales.findViewById(R.id.tv_act_sales_money_num)).getText().toString()), 0.01);
    }

    /**
     * E6 rules: 销售统计 of a month with more days than a page; when the next page fails to load,
     * the next scroll to the end asks for it again and its days are shown.
     */
    @Test
    public void E6_rules_salesPageRetried() {
        State.User expert = fresh("e6r_pages", "");
        expert.expert = true;
        String buyer = fresh("e6r_buyer", "").userName;
        String month = new java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.US).format(new java.util.Date());
        for (int day = 1; day <= 25; day++) { // 25 days: a page of 20 days and one of 5
            AppStart.backend().state.list("expertSales").add(com.sylevo.backend.Backend.map("planId", "70004",
                    "expertsName", expert.userName, "buyer", buyer, "amount", (long) day,
                    "time", String.format(java.util.Locale.US, "%s-%02d 10:00:00", month, day)));
        }
        AppStart.loginAs(expert.userName);
        click(waitForText(openExpertGuide(), "销售统计"));
        Activity sales = next();
        waitForText(sales, buyer + "  周六稳健二串一  1元");
        ListView list = sales.findViewById(android.R.id.list);
        com.sylevo.backend.Backend b = AppStart.backend();
        String detail = "zjtjIndexService,getMonthSalesDetail";
        com.sylevo.backend.Backend.Route served = route(detail);
        long asked = AppStart.backend().calls().stream().filter(detail::equals).count();
        // the network drops while the second page loads
        b.route(detail, r -> {
            throw new java.io.IOException("offline");
        });
        try {
            list.smoothScrollToPosition(list.getCount() - 1); // the user swipes to the end
            await(() -> AppStart.backend().calls().stream().filter(detail::equals).count() > asked);
            AppStart.settle();
        } finally {
            b.route(detail, served);
        }
        // back up and down to the end again: the second page comes now
        list.smoothScrollToPosition(0);
        AppStart.settle();
        list.smoothScrollToPosition(list.getCount() - 1);
        AppStart.settle();
        list.smoothScrollToPosition(list.getCount() - 1); // and down to its days
        waitForText(sales, buyer + "  周六稳健二串一  25元");
    }

    // ---- helpers ----

    /** The stand-in's answer to the call NAME (to put back after a test replaced it). */
    @SuppressWarnings("unchecked")
    private static com.sylevo.backend.Backend.Route route(String name) {
        try {
            java.lang.reflect.Field routes = com.sylevo.backend.Backend.class.getDeclaredField("routes");
            routes.setAccessible(true);
            return ((Map<String, com.sylevo.backend.Backend.Route>) routes.get(AppStart.backend())).get(name);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A new user of the stand-in named NAME (NAME2, NAME3 … when a rerun already made it), nickname = name. */
    private static State.User fresh(String name, String mobile) {
        State state = AppStart.backend().state;
        String unique = name;
        for (int i = 2; state.find(unique) != null; i++) {
            unique = name + i;
        }
        State.User u = state.register(unique, "pass1234", mobile);
        u.nickName = unique;
        return u;
    }

    /** Records in the stand-in that EXPERT published COUNT tips of the lottery class CODE today. */
    private static void publishedToday(String expert, String code, int count) {
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
        for (int i = 0; i < count; i++) {
            AppStart.backend().state.list("expertPlans").add(com.sylevo.backend.Backend.map("ER_AGINT_ORDER_ID",
                    expert + code + i, "EXPERTS_NAME", expert, "LOTTEY_CLASS_CODE", code, "PLAY_ID", "90001",
                    "RECOMMEND_TITLE", "今日" + code + i, "PRICE", 8.0, "CLOSE_STATUS", 1, "CREATE_TIME", now));
        }
    }

    /** The spinner under the label LABEL. */
    private static Spinner spinner(Activity a, String label) {
        View l = waitForText(a, label);
        ViewGroup parent = (ViewGroup) l.getParent();
        return (Spinner) parent.getChildAt(parent.indexOfChild(l) + 1);
    }

    static EditText edit(Activity a, String hint) {
        return AppStart.find(root(a), v -> v instanceof EditText && hint.contentEquals(((EditText) v).getHint()));
    }

    private static long expertInfoCalls() {
        return AppStart.backend().calls().stream().filter("expertService,getExpertBaseInfo"::equals).count();
    }

    /** A seeded expert (the stand-in knows the name as an expert). */
    private static final String EXPERT = "zhangwei_tips";

    /** From the start: BUYER logs in, opens the expert NICK from the 推荐 page TAB and buys the plan in ROW. */
    private static void buyPlan(String buyer, int tab, String nick, String row) {
        AppStart.loginAs(buyer);
        click(waitForText(openExpert(tab, nick), row));
        clickOn(waitForDialog("购买方案").getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(SchemeDetailsBettingActivity.class, AppStart.start(awaitNext()).getClass());
    }

    /** Records in the stand-in that BUYER bought plan PLAN of EXPERT for AMOUNT gold. */
    private static void sale(String buyer, String plan, String expert, long amount) {
        State state = AppStart.backend().state;
        state.set("expertBought:" + buyer).add(plan);
        state.list("expertSales").add(com.sylevo.backend.Backend.map("planId", plan, "expertsName", expert, "buyer", buyer,
                "amount", amount, "time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date())));
    }

    /** From the start: the mine tab's 专家申请 entry opens the expert guide. */
    private static Activity openExpertGuide() {
        long asked = expertInfoCalls();
        Activity home = AppStart.launchToHome();
        assertEquals(HomeTabActivity.class, home.getClass());
        TabLayout tabs = home.findViewById(R.id.hometab_tablayout);
        clickOn(tabs.getTabAt(tabs.getTabCount() - 1).view);
        // the mine page asks whether the user is an expert; its answer decides the guide's options
        await(() -> expertInfoCalls() > asked);
        AppStart.idle(1000);
        click(waitForText(home, "专家申请"));
        Activity guide = next();
        assertEquals(ExpertGuideActivity.class, guide.getClass());
        return guide;
    }

    /** On the home: 我的 → 更多 → 世界杯版首页 → its 竞猜 page; taps the banner with CODE and starts what it opens. */
    @SuppressWarnings("unchecked")
    private static Activity tapGuessBanner(Activity home, String code) throws Exception {
        HomeSportsGuessFragment guess = AppStart.fragment(AppStart.worldCupHome(home, 6), HomeSportsGuessFragment.class);
        java.lang.reflect.Field field = HomeSportsGuessFragment.class.getDeclaredField("bannerList");
        field.setAccessible(true);
        List<SportsHomeBanner.DataEntity> banners = (List<SportsHomeBanner.DataEntity>) field.get(guess);
        await(() -> banners.stream().anyMatch(b -> code.equals(b.getCode())));
        int index = banners.indexOf(banners.stream().filter(b -> code.equals(b.getCode())).findFirst().get());
        // the pager starts at page size*1000 (the first banner); the user swipes to the banner
        ViewPager pager = guess.getView().findViewById(R.id.banner_viewpager);
        pager.setCurrentItem(banners.size() * 1000 + index, false);
        AppStart.idle(100);
        View page = AppStart.find(pager, v -> v.getParent() == pager && v.getLeft() == pager.getScrollX());
        clickOn(page.findViewById(R.id.iv_banner));
        return next();
    }

    /** From the start: the 推荐 tab, then the first tip of the expert NICK (logs nothing in). */
    private static Activity openExpert(String nick) {
        return openExpert(0, nick);
    }

    /** As openExpert(NICK), the tip found on the 推荐 tab's page TAB (1: basketball). */
    private static Activity openExpert(int tab, String nick) {
        Activity home = AppStart.launchToHome();
        View page = openExpertTab(home).getView();
        clickOn(((TabLayout) page.findViewById(R.id.tabLayout)).getTabAt(tab).view);
        AppStart.idle(500);
        ViewPager pager = page.findViewById(R.id.expert_viewpager);
        RecyclerView tips = firstOf(((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView(), RecyclerView.class);
        await(() -> byText(tips, nick) != null);
        View row = byText(tips, nick);
        while (row.getParent() != tips) {
            row = (View) row.getParent();
        }
        clickOn(row);
        Activity detail = next();
        waitForText(detail, nick);
        return detail;
    }

    static TextView waitForText(Activity a, String text) {
        try {
            await(() -> byText(root(a), text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + AppStart.texts(root(a)), e);
        }
        return byText(root(a), text);
    }

    static void click(View v) {
        clickOn(v);
        AppStart.idle(300);
    }

    static AlertDialog waitForDialog(String title) {
        await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && title.contentEquals(shadowOf(d).getTitle());
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static SportsExpertFragment openExpertTab(Activity home) {
        TabLayout tabs = home.findViewById(R.id.hometab_tablayout);
        clickOn(tabs.getTabAt(1).view);
        AppStart.idle(1000);
        return AppStart.fragment((FragmentActivity) home, SportsExpertFragment.class);
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }
}

package com.sylevo.caibo;

import static com.sylevo.caibo.AppStart.await;
import static com.sylevo.caibo.AppStart.nextIntent;
import static com.sylevo.caibo.AppStart.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowView.clickOn;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.sylevo.backend.State;
import com.sylevo.cp365.ui.activity.ChargeCenterActivity;
import com.sylevo.cp365.ui.activity.AccountDeatilsActivity;
import com.sylevo.cp365.ui.activity.CrystalDetailsActivity;
import com.sylevo.cp365.ui.activity.ShowCaseActivity;
import com.sylevo.cp365.ui.activity.SportsCashActivity;
import com.sylevo.cp365.ui.activity.SportsWinActivity;
import com.sylevo.cp365.ui.activity.CrystalListActivity;
import com.sylevo.cp365.ui.activity.LiveMyRechargeActivity;
import com.sylevo.cp365.ui.activity.CrystalInfoActivity;
import com.sylevo.cp365.ui.activity.GameGoldExchangeActivity;
import com.sylevo.cp365.ui.activity.GoldExchangeActivity;
import com.sylevo.cp365.ui.activity.CrystalRewardDetailsActivity;
import com.sylevo.cp365.ui.activity.MyCrystalActivity;
import com.sylevo.cp365.ui.activity.MyGoldActivity;
import com.sylevo.cp365.ui.activity.MyWealthActivity;
import com.sylevo.cp365.ui.activity.RewardDetailsActivity;
import com.sylevo.cp365.ui.activity.SportsWalletActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class WalletJobsTest {

    @BeforeClass
    public static void backend() {
        AppStart.backend();
    }

    /** W1: 我的 shows the balances; 我的财富 → gold / crystal screens list the flows; a record opens its detail. */
    @Test
    public void W1_balancesAndFlows() {
        State.User u = AppStart.loginAs("w1_user");
        CaiboApp.getInstance().getDataManager().buyProp(u.userName, "1").blockingFirst(); // -10 crystals, +1000 gold
        Object mine = mineTab();
        Object binding = get(mine, "binding");
        assertEquals("2000", text(get(binding, "tvGoldNum")));
        assertEquals("90", text(get(binding, "tvCrystalNum")));

        Activity wealth = tap(get(binding, "rlAccount"), MyWealthActivity.class);
        Activity gold = tap(wealth.findViewById(R.id.wallet_gold_view), MyGoldActivity.class);
        assertEquals("2000", text(gold.findViewById(R.id.tv_gold_num)));
        RecyclerView list = gold.findViewById(R.id.recyclerView_details);
        assertTrue(screen(gold).contains("+1000"));
        Activity detail = tap(list.getLayoutManager().findViewByPosition(1), RewardDetailsActivity.class);
        assertTrue(screen(detail).toString(), screen(detail).contains("+1000"));

        Activity crystal = tap(wealth.findViewById(R.id.tv_mine_crystal), MyCrystalActivity.class);
        assertTrue(screen(crystal).contains("90"));
        assertTrue(screen(crystal).contains("-10"));
        Activity details = tap(crystal.findViewById(R.id.rl_crystal_details_more), CrystalDetailsActivity.class);
        assertTrue(screen(details).contains("-10"));
        RecyclerView rows = details.findViewById(R.id.recyclerView);
        Activity crystalDetail = tap(rows.getLayoutManager().findViewByPosition(1), CrystalRewardDetailsActivity.class);
        assertTrue(screen(crystalDetail).contains("-10"));

        Activity wallet = tap(wealth.findViewById(R.id.tv_money), SportsWalletActivity.class);
        assertTrue(screen(wallet).contains("2000 金豆"));

        Activity info = tap(get(binding, "tvMenu18"), CrystalInfoActivity.class);
        assertTrue(screen(info).contains("-10"));
    }

    /** W1: 我的 → 账户明细 → password → the gold-bean ledger lists the flows as it opens. */
    @Test
    public void W1_rules_ledgerOnOpen() {
        State.User u = AppStart.loginAs("w1l_user");
        CaiboApp.getInstance().getDataManager().buyProp(u.userName, "1").blockingFirst(); // +1000 gold
        Fragment mine = (Fragment) mineTab();
        clickOn((View) AppStart.byText(mine.getView(), "账户明细").getParent());
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.inputdialog_et_passwd)).setText("pass1234");
        clickOn(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Activity ledger = AppStart.start(AppStart.awaitNext());
        settle();
        assertTrue(screen(ledger).toString(), screen(ledger).contains("+1000"));
    }

    /**
     * W2: 我的 → 我的财富 → 水晶 → 充值 → recharge centre: a crystal pack (60水晶 for 6元), way Alipay, pay:
     * the order stays unpaid and the result shows; the crystal balance opens the pack list, whose buy
     * dialog ends on the unpaid-result dialog (its message and worded choices; 确定 closes it).
     */
    @Test
    public void W2_rechargeUnpaid() {
        State.User u = AppStart.loginAs("w2_user");
        Activity center = rechargeCentre();
        RecyclerView packs = center.findViewById(R.id.charge_value_list);
        assertEquals(4, packs.getAdapter().getItemCount());
        clickOn(packs.getLayoutManager().findViewByPosition(0).findViewById(R.id.root_view));
        settle();
        View dv = dialog(center, "charge_type");
        assertTrue(AppStart.texts(dv).toString(), AppStart.texts(dv).containsAll(List.of("立即支付 6元", "60水晶")));
        RecyclerView ways = dv.findViewById(R.id.charge_type);
        clickOn(ways.getLayoutManager().findViewByPosition(1)); // 支付宝
        clickOn(dv.findViewById(R.id.buycrystal_tv_money));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("订单支付失败", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> orders = AppStart.backend().state.list("wallet:orders");
        assertEquals("unpaid", orders.get(orders.size() - 1).get("state"));
        assertEquals(100, u.crystal);

        Activity packList = tap(center.findViewById(R.id.crystal_count), CrystalListActivity.class);
        assertTrue(screen(packList).contains("100"));
        RecyclerView rows = packList.findViewById(R.id.include_recyclerview);
        clickOn(rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_crystallist_tv_buy));
        settle();
        clickOn(dialog(packList, "").findViewById(R.id.buycrystal_tv_alipay));
        await(() -> find(((FragmentActivity) packList).getSupportFragmentManager(), "payexcep") != null);
        assertEquals(2, orders.stream().filter(o -> u.userName.equals(o.get("userName"))).count());
        assertEquals("unpaid", orders.get(orders.size() - 1).get("state"));
        assertEquals(100, u.crystal);
        DialogFragment result = (DialogFragment) find(((FragmentActivity) packList).getSupportFragmentManager(), "payexcep");
        View rv = result.getDialog().getWindow().getDecorView();
        assertTrue(AppStart.texts(rv).toString(), AppStart.texts(rv).containsAll(List.of("支付未完成，订单未支付", "关闭", "确定")));
        clickOn(rv.findViewById(R.id.confirmimg));
        await(() -> !result.isAdded());
    }

    /** W3: 我的 → 商城 → crystal mall: a prop bought with crystals (gold given), the balance drops, all told in 水晶. */
    @Test
    public void W3_crystalMall() {
        State.User u = AppStart.loginAs("w3_user");
        Object binding = get(mineTab(), "binding");
        Activity mall = tap(get(binding, "tvMenu15"), ChargeCenterActivity.class);
        ViewPager pager = mall.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        View page = ((Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, 1)).getView();
        RecyclerView items = page.findViewById(R.id.include_recyclerview);
        assertEquals("100", text(page.findViewById(R.id.diamond_money_count_tv)));
        clickOn(items.getLayoutManager().findViewByPosition(1)); // 跑车: 50 crystals, 5500 gold given
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppStart.texts(confirm.getWindow().getDecorView()).toString(),
                AppStart.texts(confirm.getWindow().getDecorView()).contains("确定花费50水晶购买?\n(赠送5500金豆)"));
        clickOn(confirm.findViewById(R.id.dialog_button1));
        await(() -> find(((FragmentActivity) mall).getSupportFragmentManager(), "") != null);
        assertEquals(50, u.crystal);
        assertEquals(6500, u.gold);
        settle();
        assertEquals("50", text(page.findViewById(R.id.diamond_money_count_tv)));
    }

    /** W4: recharge centre → 兑换 → a good exchanged for coupons; the success dialog opens the exchange records. */
    @Test
    public void W4_exchangeGoods() {
        State.User u = AppStart.loginAs("w4_user");
        u.extra.put("coupons", 3L); // won on the lucky wheel
        Activity center = rechargeCentre();
        Activity exchange = tap(center.findViewById(R.id.charge_change_bean), GoldExchangeActivity.class);
        assertTrue(screen(exchange).contains("50元话费充值卡"));
        RecyclerView goods = exchange.findViewById(R.id.include_recyclerview);
        clickOn(goods.getLayoutManager().findViewByPosition(0).findViewById(R.id.root_view));
        android.app.Dialog confirm = shownDialog("确定消耗兑换券1张兑换\n50元话费充值卡");
        assertNotNull(confirm);
        clickOn(confirm.findViewById(R.id.dialog_button1));
        await(() -> shownDialog("兑换成功") != null);
        android.app.Dialog done = shownDialog("兑换成功");
        assertEquals(2L, u.extra.get("coupons"));
        clickOn(done.findViewById(R.id.dialog_button2));
        Activity records = AppStart.start(nextIntent(GameGoldExchangeActivity.class));
        settle();
        assertTrue(screen(records).contains("50元话费充值卡"));
    }

    /** W11: 我的 → 更多 → 世界杯版首页 → 5th tab, the personal centre hub: its wallet entries open their screens. */
    @Test
    public void W11_personalCentreHub() {
        AppStart.loginAs("w11_user");
        Activity hub = personalCentreHub();
        View centre = ((Fragment) get(hub, "personalCenterFragment")).getView();
        assertNotNull(centre);
        Activity details = tap(centre.findViewById(R.id.rl_account_detail), AccountDeatilsActivity.class);
        assertTrue(screen(details).contains("金豆明细"));
        Object[][] entries = {
                {R.id.tv_mine_wallet, MyGoldActivity.class}, {R.id.tv_mine_crystal, MyCrystalActivity.class},
                {R.id.rl_mine_crystal, ChargeCenterActivity.class}, {R.id.mygold_rl, ChargeCenterActivity.class},
                {R.id.rl_mine_gold_bean, GoldExchangeActivity.class}, {R.id.tv_person_display_case, ShowCaseActivity.class},
                {R.id.cd_bouns, SportsCashActivity.class}, {R.id.rl_stepwin, SportsWinActivity.class}};
        for (Object[] e : entries) {
            clickOn(centre.findViewById((Integer) e[0]));
            AppStart.idle(300);
            nextIntent((Class<? extends Activity>) e[1]);
        }
    }

    /** W7: the personal centre hub → 签到 → today's 领取: gold claimed once, the obtained-gold dialog shows. */
    @Test
    public void W7_dailySignIn() {
        State.User u = AppStart.loginAs("w7_user");
        Activity hub = personalCentreHub();
        View centre = ((Fragment) get(hub, "personalCenterFragment")).getView();
        clickOn(centre.findViewById(R.id.tv_sign));
        settle();
        View sign = dialog(hub, "signin");
        RecyclerView days = sign.findViewById(R.id.recyclerView);
        View today = null;
        for (int i = 0; i < days.getChildCount(); i++) {
            TextView b = days.getChildAt(i).findViewById(R.id.gain_button);
            if ("领取".equals(b.getText().toString())) {
                today = b;
            }
        }
        assertNotNull("no day to claim", today);
        long before = u.gold;
        clickOn(today);
        await(() -> find(((FragmentActivity) hub).getSupportFragmentManager(), "obtainCoin") != null);
        assertTrue(u.gold > before);
        assertEquals(1, AppStart.backend().state.list("wallet:gold:" + u.userName).size());
    }

    /** W5: 我的 → 我的背包: the gold and crystal balances and the props bought show. */
    @Test
    public void W5_backpack() {
        State.User u = AppStart.loginAs("w5_user");
        CaiboApp.getInstance().getDataManager().buyProp(u.userName, "1").blockingFirst(); // -10 crystals, +1000 gold
        Activity bag = tap(get(get(mineTab(), "binding"), "tvMenu16"), ShowCaseActivity.class);
        settle();
        assertEquals("2000", text(bag.findViewById(R.id.gold_money_count_tv)));
        assertEquals("90", text(bag.findViewById(R.id.diamond_money_count_tv)));
        RecyclerView items = bag.findViewById(R.id.include_recyclerview);
        assertEquals(View.VISIBLE, items.getVisibility());
        assertTrue(screen(bag).toString(), AppStart.texts(items).contains("X 1"));
    }

    /**
     * W6: treasure draws → a good → 参与: the join is confirmed and paid in gold, the success screen shows;
     * 夺宝记录 lists it, 追加 joins again through the popup; a good won by exchange shows its card.
     */
    @Test
    public void W6_treasureDraws() {
        State.User u = AppStart.loginAs("w6_user");
        u.extra.put("coupons", 1L);
        CaiboApp.getInstance().getDataManager().exchangeGoldGoods("P1001", "1", u.userName, "1").blockingFirst();
        openTreasureJoin();
        join();
        Activity paid = AppStart.start(nextIntent(com.sylevo.cp365.ui.activity.PaySuccessActivity.class));
        assertTrue(screen(paid).toString(), screen(paid).toString().contains("运动手环"));
        assertEquals(990, u.gold); // 10 shares at one gold each

        Activity records = tap(paid.findViewById(R.id.cb_record), com.sylevo.cp365.ui.activity.TreasureRecordActivity.class);
        Fragment all = (Fragment) ((List<?>) get(((FragmentActivity) records).getSupportFragmentManager()
                .findFragmentById(R.id.content), "fragments")).get(0);
        RecyclerView rows = (RecyclerView) get(all, "mRecyclerView");
        assertTrue(AppStart.texts(rows).toString(), AppStart.texts(rows).contains("未开奖"));
        clickOn(row(rows, "运动手环").findViewById(R.id.treasurerecorditem_tv_buymore));
        join();
        nextIntent(com.sylevo.cp365.ui.activity.PaySuccessActivity.class);
        assertEquals(980, u.gold);

        Activity card = tap(row(rows, "50元话费充值卡").findViewById(R.id.treasurerecorditem_tv_getwininfo),
                com.sylevo.cp365.ui.activity.VirtualityGoodsDetailActivity.class);
        assertTrue(text(card.findViewById(R.id.tv_virtualitygoods_cardno)).matches("卡号:1\\d{15}"));
    }

    /** W6 rules: 夺宝记录 turned (recreated), left and shown again refreshes the tab on screen: no crash. */
    @Test
    public void W6_rules_recordsRecreated() {
        AppStart.loginAs("w6c_user");
        org.robolectric.android.controller.ActivityController<com.sylevo.cp365.ui.activity.TreasureRecordActivity> c =
                org.robolectric.Robolectric.buildActivity(com.sylevo.cp365.ui.activity.TreasureRecordActivity.class).setup();
        settle();
        c.recreate();
        settle();
        c.pause().resume();
        settle();
        Fragment all = (Fragment) ((List<?>) get(c.get().getSupportFragmentManager()
                .findFragmentById(R.id.content), "fragments")).get(0);
        assertTrue(all.isAdded());
    }

    /** 我的 → 更多 → 世界杯版首页 → 竞猜 → the treasure banner (code "1012") → the third good → 参与. */
    private static void openTreasureJoin() {
        Activity treasure = AppStart.start(AppStart.guessHubBanner(AppStart.worldCupHome(0),
                com.sylevo.cp365.ui.activity.TreasureNewActivity.class));
        settle();
        RecyclerView goods = treasure.findViewById(R.id.include_recyclerview);
        Activity detail = tap(goods.getLayoutManager().findViewByPosition(2), com.sylevo.cp365.ui.activity.GoodsDetailsActivity.class);
        clickOn(detail.findViewById(R.id.btn_join));
    }

    /** Taps 参与 in the shown join popup and confirms. */
    private static void join() {
        settle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickOn(popup.findViewById(R.id.tv_join));
        android.app.Dialog confirm = shownDialog("是否确认购买?");
        assertNotNull(confirm);
        clickOn(confirm.findViewById(R.id.confirm_dialog_ok));
        settle();
    }

    /**
     * W8: invite friends: the 邀请好友 page shows the invitation whose link names the user; a friend signs
     * up through that link; back on the screen, 领取奖励 lists the friend and a draw on the wheel wins a prize.
     */
    @Test
    public void W8_inviteAndWheel() throws Exception {
        State.User u = AppStart.loginAs("w8_user");
        AppStart.launchToHome();
        Intent open = new Intent(RuntimeEnvironment.getApplication(),
                com.sylevo.cp365.ui.activity.InviteFriendActivity.class); // nothing in the app starts it (JOBS.md)
        View shared = AppStart.start(open).getWindow().getDecorView();
        AppStart.until(() -> AppStart.texts(shared).stream().anyMatch(t -> t.contains("http")));
        String link = AppStart.texts(shared).stream().filter(t -> t.contains("http")).findFirst().orElse("");
        assertTrue(link, link.endsWith("?inviter=w8_user"));
        // the friend signs up on the link's page: the sign-up carries the link's query
        String phone = "13900000081";
        String code = AppStart.backend().state.sendSms(phone);
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(AppStart.backend().baseUrl() + "register?" + link.substring(link.indexOf('?') + 1))
                .post(new okhttp3.FormBody.Builder().add("phone", phone).add("code", code).add("password", "pass1234").build())
                .build()).execute().close();

        Activity invite = AppStart.start(open);
        AppStart.select(invite.findViewById(R.id.invitefriend_tabs), "领取奖励");
        Fragment reward = (Fragment) get(invite, "rewardFragment");
        View page = reward.getView();
        assertTrue(AppStart.texts(page).toString(), AppStart.texts(page).contains(phone));
        assertTrue(clickOn((View) get(reward, "drawButton")));
        for (int i = 0; i < 8; i++) {
            settle();
            AppStart.idle(3000);
        }
        assertEquals(1, AppStart.backend().state.list("wallet:cash:" + u.userName).size());
        String prize = (String) AppStart.backend().state.list("wallet:cash:" + u.userName).get(0).get("amount");
        String title = text(get(reward, "titleText"));
        assertTrue(title, title.contains("恭喜您获得" + prize + "元彩金"));
    }

    /** W8: a draw answered late, when the wheel has already spun past its slow turn, still stops on the prize. */
    @Test
    @SuppressWarnings("unchecked")
    public void W8_rules_lateDrawStopsOnPrize() throws Exception {
        State.User u = AppStart.loginAs("w8_late");
        AppStart.backend().state.list("invite:" + u.userName).add(com.sylevo.backend.Backend.map("nick_name", "w8_friend", "create_time", ""));
        AppStart.launchToHome();
        Activity invite = AppStart.start(new Intent(RuntimeEnvironment.getApplication(),
                com.sylevo.cp365.ui.activity.InviteFriendActivity.class));
        AppStart.select(invite.findViewById(R.id.invitefriend_tabs), "领取奖励");
        Fragment reward = (Fragment) get(invite, "rewardFragment");
        AppStart.settle();
        com.sylevo.backend.Backend b = AppStart.backend();
        com.sylevo.backend.Backend.Route served = ((Map<String, com.sylevo.backend.Backend.Route>) get(b, "routes")).get("startDraw");
        java.util.concurrent.CountDownLatch answer = new java.util.concurrent.CountDownLatch(1);
        b.route("startDraw", r -> {
            answer.await();
            return served.handle(r);
        });
        try {
            assertTrue(clickOn((View) get(reward, "drawButton")));
            AppStart.idle(5100); // the answer comes 5 s into the spin
        } finally {
            answer.countDown();
            b.route("startDraw", served);
        }
        Thread.sleep(500);
        for (int i = 0; i < 8; i++) {
            AppStart.idle(3000);
        }
        String prize = (String) AppStart.backend().state.list("wallet:cash:" + u.userName).get(0).get("amount");
        // the lit cell is the first one that holds the prize
        List<TextView> cells = (List<TextView>) get(reward, "buttons");
        int lit = -1, first = -1;
        for (int i = cells.size() - 1; i >= 0; i--) {
            if (shadowOf(cells.get(i).getBackground()).getCreatedFromResId() == R.drawable.gezi_selected) {
                lit = i;
            }
            if (prize.equals(((com.sylevo.cp365.customview.CustomTextView) cells.get(i)).getKeyText())) {
                first = i;
            }
        }
        assertEquals(prize, first, lit);
    }

    /** W9: the hub → 步步为赢: steps, history and ranks show; 领取现金 with the SMS code adds the day's cash. */
    @Test
    public void W9_stepToWin() {
        State.User u = verifiedUser("w9_user", "13900000009");
        Activity win = stepToWin();
        assertTrue(screen(win).toString(), screen(win).contains("领取现金"));
        claimCash(win, u);
        assertEquals(50, u.cash);
        assertTrue(screen(win).toString(), screen(win).contains("明日再来"));
        assertTrue(screen(win).toString(), screen(win).contains("0.50现金"));
    }

    /** 步步为赢 → 领取现金 → the SMS code sent to U's phone → 提交. */
    private static void claimCash(Activity win, State.User u) {
        clickOn(win.findViewById(R.id.blessing_bag_btn));
        android.app.Dialog auth = ShadowDialog.getLatestDialog();
        clickOn(auth.findViewById(R.id.tv_get_code));
        settle();
        ((TextView) auth.findViewById(R.id.editText)).setText(AppStart.backend().state.sendSms(u.mobile));
        clickOn(auth.findViewById(R.id.tv_code_commit));
        settle();
    }

    /** W9 rules: after 领取现金 refreshes the page, a step card on offer still asks the server (the day is claimed). */
    @Test
    public void W9_rules_cardAfterClaim() {
        State.User u = verifiedUser("w9k_user", "13900000029");
        Activity win = stepToWin();
        claimCash(win, u);
        buyDoubleCard(win);
        await(() -> "今日奖励已领取".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * W10: 我的 → 直播账单: the gifts the user received as an anchor (a fan's 足球 and 跑车: 2, 60 crystals),
     * not the user's own mall spending, and the crystal balance.
     */
    @Test
    public void W10_liveBill() {
        State.User u = AppStart.loginAs("w10_user");
        com.sylevo.cp365.api.ApiService api = CaiboApp.getInstance().getDataManager();
        api.buyProp(u.userName, "1").blockingFirst(); // the user's own spending
        State.User fan = AppStart.backend().state.register("w10_fan", "pass1234", ""); // in the user's room
        api.sendGift("2", 0, "", fan.userName, u.userName).blockingFirst();
        api.buyProp(fan.userName, "2").blockingFirst();
        api.sendPropGift("2", 0, "", fan.userName, u.userName, "1").blockingFirst();
        Activity bill = tap(get(get(mineTab(), "binding"), "tvMenu13"), com.sylevo.cp365.ui.activity.LiveBillActivity.class);
        assertEquals("收到礼物（2个）", text(bill.findViewById(R.id.tv_gift_num)));
        assertEquals("60", text(bill.findViewById(R.id.tv_gift_gold_num)));
        assertEquals("90", text(bill.findViewById(R.id.tv_bet_gold_num)));
    }

    /**
     * W3 rules: a prop dearer than the crystals held is refused by the server (0338): balances and
     * backpack stay, the app offers a recharge of the shortfall (50 - 30 = 20 crystals).
     */
    @Test
    public void W3_rules_notEnoughCrystals() {
        State.User u = AppStart.loginAs("w3r_user");
        u.crystal = 30;
        Activity mall = tap(get(get(mineTab(), "binding"), "tvMenu15"), ChargeCenterActivity.class);
        ViewPager pager = mall.findViewById(R.id.view_pager);
        View page = ((Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, 1)).getView();
        RecyclerView items = page.findViewById(R.id.include_recyclerview);
        clickOn(items.getLayoutManager().findViewByPosition(1)); // 跑车: 50 crystals
        clickOn(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button1));
        await(() -> shownDialog("您的水晶不足，是否充值？") != null);
        assertEquals(30, u.crystal);
        assertEquals(1000, u.gold);
        assertTrue(AppStart.backend().state.list("wallet:bag:" + u.userName).isEmpty());
        clickOn(shownDialog("您的水晶不足，是否充值？").findViewById(R.id.dialog_button1));
        settle();
        List<String> offer = AppStart.texts(AppStart.fragment((FragmentActivity) mall,
                com.sylevo.cp365.dialog.ChargeTypeItemDialog.class).getDialog().getWindow().getDecorView());
        assertTrue(offer.toString(), offer.contains("20水晶"));
    }

    /** W4 rules: without coupons a good is not exchanged: the shortfall prompt leads to the lucky wheel instead. */
    @Test
    public void W4_rules_notEnoughCoupons() {
        State.User u = AppStart.loginAs("w4r_user");
        Activity center = rechargeCentre();
        Activity exchange = tap(center.findViewById(R.id.charge_change_bean), GoldExchangeActivity.class);
        RecyclerView goods = exchange.findViewById(R.id.include_recyclerview);
        clickOn(goods.getLayoutManager().findViewByPosition(0).findViewById(R.id.root_view));
        String prompt = "兑换券不够啦？快去玩转幸运大转盘赚取更多兑换券吧！";
        assertNotNull(shownDialog(prompt));
        assertEquals(null, shownDialog("确定消耗兑换券1张兑换\n50元话费充值卡"));
        clickOn(shownDialog(prompt).findViewById(R.id.dialog_button1));
        Intent wheel = AppStart.awaitNext();
        assertEquals(com.sylevo.caibo.activity.CustomWebActivity.class.getName(), wheel.getComponent().getClassName());
        assertTrue(AppStart.backend().state.list("wallet:treasure:" + u.userName).isEmpty());
    }

    /**
     * W6 rules: the join popup keeps the count within the shares left (a bigger entry drops to the
     * shares left, 0 becomes 1) and, with fewer gold than shares, sends nothing and offers a recharge.
     */
    @Test
    public void W6_rules_joinLimits() {
        State.User u = AppStart.loginAs("w6r_user");
        u.gold = 5;
        openTreasureJoin();
        settle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView count = popup.findViewById(R.id.et_count);
        assertEquals("10", text(count)); // 运动手环: 200 shares, so 10 at a time
        List<Map<String, Object>> periods = AppStart.backend().state.list("wallet:period:P1002");
        Map<String, Object> period = periods.get(periods.size() - 1);
        count.setText("99999");
        assertEquals(String.valueOf((Integer) period.get("total") - (Integer) period.get("sold")), text(count));
        count.setText("0");
        assertEquals("1", text(count));
        count.setText("10");
        clickOn(popup.findViewById(R.id.tv_join));
        android.app.Dialog recharge = shownDialog("夺宝金豆不足，是否充值?");
        assertNotNull(recharge);
        assertEquals(null, shownDialog("是否确认购买?"));
        clickOn(recharge.findViewById(R.id.confirm_dialog_ok));
        nextIntent(com.sylevo.cp365.ui.activity.RechargeActivity.class);
        settle();
        assertEquals(5, u.gold);
        assertTrue(AppStart.backend().state.list("wallet:treasure:" + u.userName).isEmpty());
    }

    /** W6 rules: with the count field emptied, 参与, + and - do nothing: no crash, nothing sent. */
    @Test
    public void W6_rules_emptyCount() {
        State.User u = AppStart.loginAs("w6e_user");
        long gold = u.gold;
        openTreasureJoin();
        settle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView count = popup.findViewById(R.id.et_count);
        count.setText("");
        clickOn(popup.findViewById(R.id.tv_join));
        clickOn(popup.findViewById(R.id.img_jia));
        clickOn(popup.findViewById(R.id.img_jian));
        settle();
        assertEquals("", text(count));
        assertEquals(null, shownDialog("是否确认购买?"));
        assertEquals(gold, u.gold);
        assertTrue(AppStart.backend().state.list("wallet:treasure:" + u.userName).isEmpty());
    }

    /**
     * W9 rules: 领取现金 without a bound mobile asks to bind it first (a number the server refuses gets
     * its message, not "验证码已发送"); with one, an empty code is refused
     * in the dialog and a wrong code by the server: no cash, the claim stays open.
     */
    @Test
    public void W9_rules_claimNeedsMobileAndCode() {
        AppStart.loginAs("w9r_plain");
        Activity win = stepToWin();
        clickOn(win.findViewById(R.id.blessing_bag_btn));
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.sylevo.cp365.customview.BindMobileDialog);
        // a mistyped number the server refuses: the dialog says so, not that a code was sent
        android.app.Dialog bind = ShadowDialog.getLatestDialog();
        ((TextView) bind.findViewById(R.id.et_phone)).setText("23900000019");
        clickOn(bind.findViewById(R.id.btn_getcode));
        await(() -> "手机号有误，请输入正确号码".equals(ShadowToast.getTextOfLatestToast()));

        State.User u = verifiedUser("w9r_user", "13900000019");
        win = stepToWin();
        clickOn(win.findViewById(R.id.blessing_bag_btn));
        android.app.Dialog auth = ShadowDialog.getLatestDialog();
        assertTrue(auth instanceof com.sylevo.cp365.customview.AuthCodeDialog);
        clickOn(auth.findViewById(R.id.tv_code_commit));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(auth.isShowing());
        clickOn(auth.findViewById(R.id.tv_get_code));
        settle();
        ((TextView) auth.findViewById(R.id.editText)).setText("000000");
        clickOn(auth.findViewById(R.id.tv_code_commit));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertEquals(0, u.cash);
        assertTrue(AppStart.backend().state.list("wallet:stepclaims:" + u.userName).isEmpty());
        assertEquals("领取现金", text(win.findViewById(R.id.blessing_bag_btn)));
    }

    /**
     * W9 rules: a step card costs the gold its offer tells (2x: "您需支付20金豆购买此道具!"): with 10 gold it is
     * refused and stays on offer; bought, the gold drops by 20, the crystals stay and no card is offered.
     */
    @Test
    public void W9_rules_stepCardPaidInGold() {
        State.User poor = AppStart.loginAs("w9c_poor");
        poor.gold = 10;
        Activity win = stepToWin();
        buyDoubleCard(win);
        await(() -> "金豆余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, poor.gold);
        assertEquals(100, poor.crystal);
        assertTrue(win.findViewById(R.id.double_props_iv).hasOnClickListeners());

        State.User u = AppStart.loginAs("w9c_user");
        Activity paid = stepToWin();
        buyDoubleCard(paid);
        await(() -> u.gold == 980);
        settle();
        assertEquals(100, u.crystal);
        assertTrue(!paid.findViewById(R.id.double_props_iv).hasOnClickListeners());
    }

    /** Taps the 2x step card and confirms the price it tells. */
    private static void buyDoubleCard(Activity win) {
        clickOn(win.findViewById(R.id.double_props_iv));
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) shownDialog("您需支付20金豆购买此道具!");
        clickOn(ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        settle();
    }

    /**
     * W7 rules: the week shows the streak (signed the two days before: those days 已领取, earlier ones
     * 未领取); today is claimed once (after the claim, on the next start too, the hub's 签到 shows 已签到
     * and takes no tap); a streak broken by a missed day leaves no earlier day claimed.
     */
    @Test
    public void W7_rules_signInStreakAndOnce() {
        State.User u = AppStart.loginAs("w7r_user");
        u.extra.put("signDate", day(-1));
        u.extra.put("signDays", 2);
        List<TextView> week = signInWeek();
        int today = week.stream().map(WalletJobsTest::text).collect(java.util.stream.Collectors.toList()).indexOf("领取");
        for (int i = 0; i < today; i++) {
            assertEquals(today - i <= 2 ? "已领取" : "未领取", text(week.get(i)));
        }
        clickOn(week.get(today));
        await(() -> AppStart.backend().state.list("wallet:gold:" + u.userName).size() == 1);
        TextView sign = ((Fragment) get(personalCentreHub(), "personalCenterFragment")).getView().findViewById(R.id.tv_sign);
        assertEquals("已签到", text(sign));
        assertTrue(!sign.isEnabled());

        State.User broken = AppStart.loginAs("w7r_broken");
        broken.extra.put("signDate", day(-2));
        broken.extra.put("signDays", 5);
        week = signInWeek();
        for (int i = 0; i < today; i++) {
            assertEquals("未领取", text(week.get(i)));
        }
    }

    /**
     * W7 rules: the daily sign-in list dialog (EveryDaySignDialogFragment): the user claims, then leaves
     * the app (Home) before the answer lands; the claim still ends as one: the obtained-gold dialog shows.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void W7_rules_claimAnsweredWhileAway() {
        State.User u = AppStart.loginAs("w7away_user");
        Activity hub = personalCentreHub();
        com.sylevo.cp365.customview.EveryDaySignDialogFragment sign = new com.sylevo.cp365.customview.EveryDaySignDialogFragment();
        sign.show(hub.getFragmentManager(), "everydaySign");
        settle();
        com.sylevo.backend.Backend b = AppStart.backend();
        com.sylevo.backend.Backend.Route served = ((Map<String, com.sylevo.backend.Backend.Route>) get(b, "routes")).get("gainGoldByUserName");
        b.route("gainGoldByUserName", r -> {
            Thread.sleep(1000);
            return served.handle(r);
        });
        long before = u.gold;
        try {
            clickOn(sign.getDialog().findViewById(R.id.everyday_status_btn));
            android.app.Instrumentation system = new android.app.Instrumentation();
            system.callActivityOnPause(hub);
            system.callActivityOnSaveInstanceState(hub, new android.os.Bundle());
            system.callActivityOnStop(hub);
            await(() -> u.gold > before);
            settle();
        } finally {
            b.route("gainGoldByUserName", served);
        }
        assertNotNull(shownDialog((u.gold - before) + "金豆已到账"));
        assertTrue(!sign.isAdded());
    }

    /** The hub → 签到: the day buttons of the week shown. */
    private static List<TextView> signInWeek() {
        Activity hub = personalCentreHub();
        clickOn(((Fragment) get(hub, "personalCenterFragment")).getView().findViewById(R.id.tv_sign));
        settle();
        RecyclerView days = dialog(hub, "signin").findViewById(R.id.recyclerView);
        List<TextView> out = new java.util.ArrayList<>();
        for (int i = 0; i < days.getChildCount(); i++) {
            out.add(days.getChildAt(i).findViewById(R.id.gain_button));
        }
        assertEquals(7, out.size());
        return out;
    }

    private static String day(int offset) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_MONTH, offset);
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(c.getTime());
    }

    /** The hub → 步步为赢, settled. */
    /** A registered, logged-in user whose identity is verified (步步为赢 asks for that). */
    private static State.User verifiedUser(String name, String mobile) {
        State.User reg = AppStart.backend().state.register(name, "pass1234", mobile);
        reg.nickName = name;
        reg.extra.put("authentication", "1");
        return AppStart.loginAs(name);
    }

    private static Activity stepToWin() {
        Activity hub = personalCentreHub();
        Activity win = tap(((Fragment) get(hub, "personalCenterFragment")).getView().findViewById(R.id.rl_stepwin),
                SportsWinActivity.class);
        settle();
        return win;
    }

    // ---- helpers

    /** 我的 → 更多 → 世界杯版首页 → its 5th tab (the personal centre hub). */
    private static Activity personalCentreHub() {
        return AppStart.worldCupHome(4);
    }

    /** 我的 → 我的财富 → 水晶 → 充值, which forwards to the recharge centre; returns the centre, settled. */
    private static Activity rechargeCentre() {
        Activity wealth = tap(get(get(mineTab(), "binding"), "rlAccount"), MyWealthActivity.class);
        Activity crystal = tap(wealth.findViewById(R.id.tv_mine_crystal), MyCrystalActivity.class);
        tap(crystal.findViewById(R.id.btn_recharge), LiveMyRechargeActivity.class);
        Activity center = AppStart.start(nextIntent(ChargeCenterActivity.class));
        settle();
        return center;
    }

    /** Starts the app, selects the 我的 tab and returns its fragment. */
    private static Object mineTab() {
        Activity home = AppStart.launchToHome();
        TabLayout tabs = home.findViewById(R.id.hometab_tablayout);
        assertNotNull(home.getClass().getName(), tabs);
        clickOn(tabs.getTabAt(tabs.getTabCount() - 1).view);
        settle();
        return get(home, "mineFragment");
    }

    /** Taps the view and starts the activity it started, which must be of the given class. */
    private static Activity tap(Object view, Class<? extends Activity> expected) {
        assertNotNull(view);
        clickOn((View) view);
        AppStart.idle(500);
        Activity a = AppStart.start(nextIntent(expected));
        settle();
        return a;
    }

    /** Lets the stand-in's answers (io threads) reach the main looper. */
    private static void settle() {
        AppStart.settle(120);
    }

    /** A dialog shown and still showing whose texts include TEXT, or null. */
    private static android.app.Dialog shownDialog(String text) {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && AppStart.texts(d.getWindow().getDecorView()).contains(text)) {
                return d;
            }
        }
        return null;
    }

    /** The window of the dialog fragment shown under TAG anywhere in the activity. */
    private static View dialog(Activity a, String tag) {
        Fragment f = find(((FragmentActivity) a).getSupportFragmentManager(), tag);
        assertNotNull("no dialog " + tag, f);
        return ((DialogFragment) f).getDialog().getWindow().getDecorView();
    }

    private static Fragment find(FragmentManager fm, String tag) {
        Fragment f = fm.findFragmentByTag(tag);
        for (int i = 0; f == null && i < fm.getFragments().size(); i++) {
            Fragment child = fm.getFragments().get(i);
            f = child == null || child.getHost() == null ? null : find(child.getChildFragmentManager(), tag);
        }
        return f;
    }

    private static List<String> screen(Activity a) {
        return AppStart.texts(a.getWindow().getDecorView());
    }

    private static String text(Object view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    static Object get(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name + " in " + o.getClass());
    }
}

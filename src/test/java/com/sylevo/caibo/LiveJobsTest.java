package com.sylevo.caibo;

import static com.sylevo.caibo.AppStart.byText;
import static com.sylevo.caibo.AppStart.follow;
import static com.sylevo.caibo.AppStart.fragment;
import static com.sylevo.caibo.AppStart.fragments;
import static com.sylevo.caibo.AppStart.nextIntent;
import static com.sylevo.caibo.AppStart.row;
import static com.sylevo.caibo.AppStart.select;
import static com.sylevo.caibo.AppStart.settle;
import static com.sylevo.caibo.AppStart.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowView.clickOn;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.databinding.DataBindingUtil;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.view.WindowManagerGlobal;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.view.ViewGroup;

import com.sylevo.backend.Backend;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.suixinbo.chat.UserCache;
import com.sylevo.cp365.suixinbo.chat.RedPacket;
import com.sylevo.backend.State;
import com.sylevo.caibo.databinding.ActivityLotteryLiveBinding;
import com.bigkoo.pickerview.lib.WheelView;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupManager;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.TIMValueCallBack;
import com.sylevo.cp365.customview.PresentDialogFragment;
import com.sylevo.cp365.service.LiveLoginIntentService;
import com.sylevo.cp365.ui.activity.CrazyLiveActivity;
import com.sylevo.cp365.ui.activity.LiveActivity;
import com.sylevo.cp365.ui.activity.ReleaseLiveActivity;
import com.sylevo.cp365.ui.fragment.CrazyScoreLiveFragment;
import com.sylevo.cp365.ui.fragment.GiftFragment;
import com.sylevo.cp365.ui.fragment.LiveFootBallAllFragment;
import com.sylevo.cp365.ui.fragment.LiveMyBagFragment;
import com.sylevo.cp365.ui.fragment.PropsFragment;
import com.sylevo.cp365.ui.fragment.LiveRecreationListFragment;
import com.sylevo.cp365.ui.fragment.LiveStatisticsFragment;
import com.sylevo.cp365.ui.fragment.SockerBallBetResultFragment;
import com.sylevo.cp365.ui.fragment.SockerBallMatchFragment;
import com.sylevo.cp365.ui.fragment.ScoreLiveFootballFragment;
import com.sylevo.cp365.ui.fragment.SnsFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Jobs L1–L6: live rooms, in-room actions, bets and stats, own broadcast, match chat, live/IM login. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    private static Backend backend;

    @BeforeClass
    public static void backend() {
        backend = AppStart.backend();
    }

    // ---- helpers ----

    /**
     * Runs the live-login service the screens started, as Android would (Robolectric runs no
     * started service by itself), and lets its calls answer.
     */
    static void runLiveLogin() {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (LiveLoginIntentService.class.getName().equals(i.getComponent().getClassName())) {
                Robolectric.buildIntentService(LiveLoginIntentService.class, i).create().handleIntent();
            }
        }
        settle();
    }

    /** Home → 直播 tab → live icon → the room list; returns the list screen. */
    static CrazyLiveActivity openLiveList() {
        FragmentActivity home = (FragmentActivity) AppStart.launchToHome();
        runLiveLogin();
        select(home.findViewById(R.id.hometab_tablayout), "直播");
        clickOn(home.findViewById(R.id.liveicon));
        return (CrazyLiveActivity) follow();
    }

    /** Room list → the room titled TITLE. */
    static LiveActivity openRoom(String title) {
        return openRoom(null, title);
    }

    /** Room list → the tab TAB (null: the first) → the room titled TITLE. */
    static LiveActivity openRoom(String tab, String title) {
        CrazyLiveActivity list = openLiveList();
        if (tab != null) {
            select(list.findViewById(R.id.tablayout), tab);
        }
        LiveRecreationListFragment f = fragments(list, LiveRecreationListFragment.class).get(tab == null ? 0 : 1);
        clickOn(row(f.getView().findViewById(R.id.recyclerview), title));
        Intent i = nextIntent();
        ActivityController<LiveActivity> c = Robolectric.buildActivity(LiveActivity.class, i).setup();
        rooms.add(c);
        settle();
        return c.get();
    }

    private static final List<ActivityController<? extends Activity>> rooms = new ArrayList<>();

    /** Closes the rooms a test opened: the IM stand-in and the event bus outlive the test. */
    @After
    public void leaveRooms() {
        List<ActivityController<? extends Activity>> open = new ArrayList<>(rooms);
        rooms.clear();
        for (ActivityController<? extends Activity> room : open) {
            room.get().finish();
            settle();
            room.pause().stop().destroy();
        }
        settle();
    }

    // ---- jobs ----

    /** L1: the room list shows the seeded rooms; a room opens with its video view, members and chat. */
    @Test
    public void L1_roomListAndEnter() {
        AppStart.loginAs("live_l1");
        LiveActivity room = openRoom("英超焦点战 直播");
        ActivityLotteryLiveBinding b = binding(room);
        // the room the list named: anchor, room id, the match; the video stand-in is in place
        assertEquals("主播小球", b.anchorNameTv.getText().toString());
        assertEquals("ID:101", b.roomIdTv.getText().toString());
        assertNotNull(b.avRootView);
        List<String> texts = shown(b.getRoot());
        assertTrue(texts.toString(), texts.contains("曼城") && texts.contains("利物浦"));
        // the stand-in counts the viewer in the room and hears the room's heartbeat
        assertTrue(backend.state.set("live:members:9001").contains("live_l1"));
        assertTrue(heartbeats("9001").contains("live_l1"));
        // another viewer comes in and chats: the room shows the member and the chat line, and its
        // viewer count (a crowd of 800 to 1499 the room starts from, and up to 9 more for the newcomer)
        Fan fan = new Fan("live_l1_fan", "101");
        fan.cmd(1, "{\"nick_name\":\"live_l1_fan\",\"imageURL\":\"\"}");
        fan.cmd(0, "主队加油");
        settle();
        List<String> chat = shown(b.messageRecyclerView);
        assertTrue(chat.toString(), String.join(" ", chat).contains("主队加油"));
        assertEquals(1, b.memberRecyclerView.getAdapter().getItemCount());
        int viewers = viewers(b);
        assertTrue(String.valueOf(viewers), viewers >= 800 && viewers <= 1508);
        // the viewer leaves: one fewer
        fan.cmd(2, "");
        settle();
        assertEquals(viewers - 1, viewers(b));
    }

    /** The room's viewer count ("N人"). */
    static int viewers(ActivityLotteryLiveBinding b) {
        String shown = b.onlineCountTv.getText().toString();
        assertTrue(shown, shown.matches("\\d+人"));
        return Integer.parseInt(shown.substring(0, shown.length() - 1));
    }

    /** L2: in a room the user chats, follows the anchor, sets a reminder, sends a gift, shares and opens a user card. */
    @Test
    public void L2_roomActions() {
        AppStart.loginAs("live_l2");
        LiveActivity room = openRoom("英超焦点战 直播");
        ActivityLotteryLiveBinding b = binding(room);
        Fan fan = new Fan("live_l2_fan", "101");

        // chat: the line shows in the room and reaches the other members
        clickOn(b.leagueInputBtn);
        Dialog input = ShadowDialog.getLatestDialog();
        AppStart.firstOf(input.getWindow().getDecorView(), EditText.class).setText("开赛了");
        clickText(input.getWindow().getDecorView(), "发送");
        settle();
        assertTrue(String.join(" ", shown(b.messageRecyclerView)).contains("开赛了"));
        assertTrue(fan.heard.toString(), fan.heard.toString().contains("开赛了"));

        // follow the anchor, set the reminder
        clickOn(b.followBtn);
        settle();
        assertTrue(backend.state.set("live:follows:live_l2").contains("主播小球"));
        assertEquals(View.GONE, b.followBtn.getVisibility());
        clickOn(b.remindTv);
        settle();
        assertTrue(backend.state.set("live:reminds:live_l2").contains("9001"));
        assertEquals("已设置提醒", b.remindTv.getText().toString());

        // a gift: picked in the present panel, paid in crystals, counted for the anchor, told to the room
        long crystals = backend.state.find("live_l2").crystal;
        clickOn(b.leagueGiftBtn);
        settle();
        View panel = ((PresentDialogFragment) room.getSupportFragmentManager().findFragmentByTag("present")).getView();
        clickText(fragment(room, GiftFragment.class).getView(), "鲜花");
        clickOn(panel.findViewById(R.id.present_send_tv));
        settle();
        assertEquals(crystals - 1, backend.state.find("live_l2").crystal);
        assertEquals(1, backend.state.list("live:gifts:anchor1").size());
        assertTrue(fan.heard.toString(), fan.heard.toString().contains("2061"));

        // share: the share panel opens and the share is counted, once
        long shares = backend.state.list("live:shares").stream().filter(m -> "live_l2".equals(m.get("userName"))).count();
        clickOn(b.leagueMemberShareBtn);
        settle();
        assertEquals(shares + 1, backend.state.list("live:shares").stream().filter(m -> "live_l2".equals(m.get("userName"))).count());
        assertTrue(popupTexts().toString(), !popupTexts().isEmpty());

        // the fan's line opens the fan's user card
        fan.cmd(0, "欢迎");
        View line = row(b.messageRecyclerView, "live_l2_fan：欢迎");
        clickOn(line);
        settle();
        List<String> card = popupTexts();
        assertTrue(card.toString(), card.contains("live_l2_fan"));
        // the user's own line: the user's id and the one gift sent; the anchor's head: the gifts received
        clickOn(row(b.messageRecyclerView, "live_l2：开赛了"));
        settle();
        assertEquals("ID:" + backend.state.find("live_l2").userId, cardText(R.id.info_user_id));
        assertEquals("1", cardText(R.id.info_send_num_tv));
        clickOn(b.anchorHeadIv);
        settle();
        assertEquals("主播小球", cardText(R.id.info_name_tv));
        assertEquals(String.valueOf(backend.state.list("live:gifts:anchor1").size()), cardText(R.id.info_income_num_tv));
    }

    /** The text of the view ID of the user card on screen. */
    static String cardText(int id) {
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (v.isShown() && v.findViewById(id) != null) {
                return ((TextView) v.findViewById(id)).getText().toString();
            }
        }
        throw new AssertionError("no user card");
    }

    /**
     * L2: in a game room the user sends a prop (bought with crystals) and a bag item to the anchor,
     * and grabs a red packet from the rain a fan's 6666 horse bet drops.
     */
    @Test
    public void L2_redPacketsPropsBag() {
        State.User u = AppStart.loginAs("live_l2b");
        CaiboApp.getInstance().getDataManager().buyProp(u.userName, "2").blockingFirst(); // a 跑车 in the bag (crystal mall)
        LiveActivity room = openRoom("游戏", "赛马娱乐");
        ActivityLotteryLiveBinding b = binding(room);
        Fan fan = new Fan("live_l2b_fan", "103");
        List<java.util.Map<String, Object>> anchorGifts = backend.state.list("live:gifts:anchor3");
        int gifts = anchorGifts.size();

        // a prop: paid in crystals (with its gold bonus), sent to the anchor, told to the room
        long crystals = u.crystal;
        long gold = u.gold;
        clickOn(b.h5GiftIv);
        settle();
        View panel = ((PresentDialogFragment) room.getSupportFragmentManager().findFragmentByTag("present")).getView();
        clickText(fragment(room, PropsFragment.class).getView(), "鲜花");
        clickOn(panel.findViewById(R.id.present_send_tv));
        settle();
        assertEquals(crystals - 10, u.crystal);
        assertEquals(gold + 1000, u.gold);
        assertEquals(gifts + 1, anchorGifts.size());
        assertTrue(fan.heard.toString(), fan.heard.toString().contains("鲜花道具"));
        assertTrue(shown(b.messageRecyclerView).toString(), shown(b.messageRecyclerView).contains("live_l2b本次获赠1000金豆"));

        // a bag item: sent, its count drops, the bag page reloads empty
        clickOn(panel.findViewById(R.id.present_knapsack_rb));
        View bag = fragment(room, LiveMyBagFragment.class).getView();
        clickText(bag, "跑车");
        clickOn(panel.findViewById(R.id.present_send_tv));
        settle();
        assertEquals(gifts + 2, anchorGifts.size());
        assertEquals(0, backend.state.list("wallet:bag:live_l2b").stream()
                .filter(m -> "跑车".equals(m.get("name"))).findFirst().get().get("count"));
        assertEquals(View.VISIBLE, bag.findViewById(R.id.rl_empty).getVisibility());

        // a red packet: the fan's 6666 bet reaches the room, packets rain; the user taps one and gets its gold
        fan.cmd(2062, "3:6666:live_l2b_fan:rp9003");
        assertEquals(View.GONE, b.sideMenuLayout.getVisibility());
        gold = u.gold;
        tapRedPacket(b.redPacketView);
        settle();
        assertEquals(gold + 10, u.gold);
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("10"));
    }

    /** Taps the first falling red packet of the rain (where it shows at the top of the rain). */
    static void tapRedPacket(View rain) {
        List<?> packets;
        try {
            java.lang.reflect.Field f = rain.getClass().getDeclaredField("packets");
            f.setAccessible(true);
            packets = new ArrayList<>((List<?>) f.get(rain));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertTrue("the rain is not on screen", rain.isShown()); // a finger touches only what shows
        for (int x = 0; x < rain.getWidth(); x++) {
            for (Object p : packets) {
                if (((RedPacket) p).contains(x, 0)) {
                    long t = android.os.SystemClock.uptimeMillis();
                    rain.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 0, 0));
                    return;
                }
            }
        }
        throw new AssertionError("no red packet in " + packets.size());
    }

    /** L3: in a match room the user bets chips on the result (gold taken) and reads the match stats. */
    @Test
    public void L3_roomBetsAndStats() {
        AppStart.loginAs("live_l3");
        LiveActivity room = openRoom("英超焦点战 直播");
        ActivityLotteryLiveBinding b = binding(room);
        long gold = backend.state.find("live_l3").gold;

        // bets: pick the 66 chip, tap the home side of the result market
        View match = fragment(room, SockerBallMatchFragment.class).getView();
        clickOn(match.findViewById(R.id.rl_coin66));
        View result = fragment(room, SockerBallBetResultFragment.class).getView();
        assertEquals("1.60", ((TextView) result.findViewById(R.id.home_odds_tv)).getText().toString());
        clickOn(result.findViewById(R.id.home_bet_layout));
        settle();
        assertEquals(gold - 66, backend.state.find("live_l3").gold);
        List<java.util.Map<String, Object>> bets = backend.state.list("live:bets:live_l3");
        assertEquals(1, bets.size());
        assertEquals("1", bets.get(0).get("selectionId"));
        assertEquals("9001", bets.get(0).get("placeId"));

        // stats: the statistics tab shows the match's score and live stats
        clickOn(b.statisticsRb);
        settle();
        View stats = fragment(room, LiveStatisticsFragment.class).getView();
        assertEquals("1", ((TextView) stats.findViewById(R.id.tv_home_score)).getText().toString());
        assertEquals("0", ((TextView) stats.findViewById(R.id.tv_away_score)).getText().toString());
        assertEquals("4", ((TextView) stats.findViewById(R.id.tv_home90008)).getText().toString());
        assertEquals("2", ((TextView) stats.findViewById(R.id.tv_away90008)).getText().toString());
    }

    /** Clicks the view showing TEXT (or its nearest clickable parent). */
    static void clickText(View root, String text) {
        shown(root);
        View t = byText(root, text);
        if (t == null) {
            throw new AssertionError("no " + text + " in " + AppStart.texts(root));
        }
        while (!t.hasOnClickListeners() && t.getParent() instanceof View) {
            t = (View) t.getParent();
        }
        clickOn(t);
        settle();
    }

    /** The texts of the popup windows on screen. */
    static List<String> popupTexts() {
        List<String> out = new ArrayList<>();
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (v.isShown()) {
                out.addAll(shown(v));
            }
        }
        return out;
    }

    /**
     * L4: the room list's 发起直播 opens the broadcast setup; with a cover from the album, one of
     * today's matches and the WeChat share on, starting it creates the room, opens it as its anchor
     * and hands it to WeChat.
     */
    @Test
    public void L4_startBroadcast() throws Exception {
        AppStart.loginAs("live_l4");
        AppStart.installWeChat();
        CrazyLiveActivity list = openLiveList();
        View listPage = fragment(list, LiveRecreationListFragment.class).getView();
        clickOn(listPage.findViewById(R.id.btn_live));
        Activity release = follow();
        assertEquals(ReleaseLiveActivity.class, release.getClass());
        // the cover: an album picture, uploaded
        clickOn(release.findViewById(R.id.iv_add_cover));
        Intent album = nextIntent(com.yancy.imageselector.ImageSelectorActivity.class);
        java.io.File pic = java.io.File.createTempFile("cover", ".jpg");
        java.nio.file.Files.write(pic.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(release).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(java.util.Collections.singletonList(pic.getPath()))));
        settle();
        // the match: picked from today's matches
        clickOn(release.findViewById(R.id.tv_live_race));
        settle();
        pick("曼城 VS 利物浦");
        assertEquals("曼城 VS 利物浦", ((TextView) release.findViewById(R.id.tv_live_race)).getText().toString());
        ((EditText) release.findViewById(R.id.et_live_title)).setText("我的球赛夜");
        clickOn(release.findViewById(R.id.btn_wechat));
        settle();
        clickOn(release.findViewById(R.id.btn_live));
        settle();

        java.util.Map<String, Object> created = backend.state.list("live:rooms").stream()
                .filter(r -> "我的球赛夜".equals(r.get("title"))).findFirst().orElse(null);
        assertNotNull(created);
        assertEquals("live_l4", created.get("user_name"));
        assertTrue(String.valueOf(created.get("imageURL")), String.valueOf(created.get("imageURL")).startsWith(backend.baseUrl() + "accountFile?id="));
        assertEquals("5001", created.get("eventId"));
        assertEquals("9001", created.get("playId"));
        assertEquals("利物浦", created.get("visitingTeamName"));
        assertEquals("0", created.get("status"));
        assertTrue(release.isFinishing());

        // the new room opens with the user as its anchor, WeChat gets the room, and the viewers' list shows it
        Intent toWeChat = nextIntent();
        Intent i = nextIntent(LiveActivity.class);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
        req.fromBundle(toWeChat.getExtras());
        assertEquals("我的球赛夜", req.message.title);
        assertEquals(com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneSession, req.scene);
        ActivityController<LiveActivity> c = Robolectric.buildActivity(LiveActivity.class, i).setup();
        rooms.add(c);
        settle();
        ActivityLotteryLiveBinding b = binding(c.get());
        assertEquals("live_l4", b.anchorNameTv.getText().toString());
        assertEquals(View.GONE, b.followBtn.getVisibility());
        assertTrue(backend.state.set("live:members:" + created.get("placeID")).contains("live_l4"));
        assertTrue(heartbeats(String.valueOf(created.get("placeID"))).contains("live_l4"));

        CrazyLiveActivity again = openLiveList();
        View listed = fragments(again, LiveRecreationListFragment.class).get(0).getView();
        row(listed.findViewById(R.id.recyclerview), "我的球赛夜");
    }

    /** L4 rules: with no match today, 确定 on the empty match picker leaves the setup open and no match chosen. */
    @Test
    @SuppressWarnings("unchecked")
    public void L4_rules_noMatchToday() throws Exception {
        AppStart.loginAs("live_l4none");
        java.lang.reflect.Field routes = Backend.class.getDeclaredField("routes");
        routes.setAccessible(true);
        Backend.Route served = ((java.util.Map<String, Backend.Route>) routes.get(backend)).get("getLiveFootballMatches");
        backend.route("getLiveFootballMatches", r -> Backend.ok(new ArrayList<>()));
        try {
            CrazyLiveActivity list = openLiveList();
            clickOn(fragment(list, LiveRecreationListFragment.class).getView().findViewById(R.id.btn_live));
            Activity release = follow();
            clickOn(release.findViewById(R.id.tv_live_race));
            settle();
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            assertEquals("赛事直播", ((TextView) release.findViewById(R.id.tv_live_race)).getText().toString());
            assertFalse(release.isFinishing());
        } finally {
            backend.route("getLiveFootballMatches", served);
        }
    }

    /** Picks ITEM in the options picker on screen (a tap on its row of the wheel), then 确定. */
    static void pick(String item) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        shown(picker);
        WheelView wheel = AppStart.firstOf(picker, WheelView.class);
        int steps;
        try {
            java.lang.reflect.Field f = WheelView.class.getDeclaredField("items");
            f.setAccessible(true);
            steps = ((List<?>) f.get(wheel)).indexOf(item) - wheel.getCurrentItem();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertTrue(item, steps >= -2 && steps <= 2);
        assertTrue("the wheel is not on screen", wheel.isShown()); // a finger touches only what shows
        float y = wheel.getHeight() / 2f + steps * wheel.getHeight() / 5f;
        long t = android.os.SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 10, y, 0));
        clickText(picker, "确定");
    }

    /** L5: a match's chat room: the user's line and another fan's line show; shielding the fan hides the fan's lines. */
    @Test
    public void L5_matchChatRoom() {
        ListView list = matchChat("live_l5", "这球能赢");
        assertTrue(shown(list).toString(), shown(list).contains("这球能赢"));

        Fan fan = new Fan("live_l5_fan", "match_9001");
        fan.say("裁判加油");
        assertTrue(shown(list).toString(), shown(list).contains("裁判加油"));

        // the fan's name opens the user card; 屏蔽 hides the fan's lines, the user's own stay
        tapSender(list, "live_l5_fan");
        AlertDialog card = (AlertDialog) ShadowDialog.getLatestDialog();
        clickOn(card.findViewById(R.id.shield_tv));
        settle();
        List<String> after = shown(list);
        assertFalse(after.toString(), after.contains("裁判加油"));
        assertTrue(after.contains("这球能赢"));
    }

    /** As USER from the start: 曼城's match page → 聊天, where the user sends LINE; the chat's list. */
    static ListView matchChat(String user, String line) {
        AppStart.loginAs(user);
        FragmentActivity home = (FragmentActivity) AppStart.launchToHome();
        runLiveLogin();
        FragmentActivity match = openMatch(home, "曼城");
        select(match.findViewById(R.id.tablayout), "聊天");
        View sns = fragment(match, SnsFragment.class).getView();
        ((EditText) sns.findViewById(R.id.input)).setText(line);
        clickOn(sns.findViewById(R.id.btn_send));
        settle();
        return sns.findViewById(R.id.group_listView);
    }

    /** Home → 直播 → 足球 → 即时 → the match row naming TEAM: the match page. */
    static FragmentActivity openMatch(FragmentActivity home, String team) {
        select(home.findViewById(R.id.hometab_tablayout), "直播");
        CrazyScoreLiveFragment scores = fragment(home, CrazyScoreLiveFragment.class);
        select(scores.getView().findViewById(R.id.tab_layout), "足球");
        ScoreLiveFootballFragment football = fragment(home, ScoreLiveFootballFragment.class);
        for (LiveFootBallAllFragment f : fragments(home, LiveFootBallAllFragment.class)) {
            if (f.getArguments().getInt("status") == 0 && f.getParentFragment() == football) {
                clickOn(row(f.getView().findViewById(R.id.recyclerView), team));
                return (FragmentActivity) follow();
            }
        }
        throw new AssertionError("no live list");
    }

    static void tapSender(ListView list, String name) {
        shown(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView sender = list.getChildAt(i).findViewById(R.id.sender);
            if (sender != null && sender.getText().toString().startsWith(name)) {
                clickOn(sender);
                settle();
                return;
            }
        }
        throw new AssertionError("no line from " + name + " in " + AppStart.texts(list));
    }

    /** L6: the home's live login signs a guest in under its unlogin id, and a user under the account's name. */
    @Test
    public void L6_liveLogin() {
        AppStart.launchToHome();
        runLiveLogin();
        String guest = "游客" + PreferenceUtils.getString(CaiboApp.getInstance(), "unloginid", "");
        assertTrue(guest.length() > 2);
        assertEquals(guest, TIMManager.getInstance().getLoginUser());
        assertEquals(guest, UserCache.getInstance().getUserId());
        assertFalse(CaiboApp.getInstance().isLiveLoggingIn());

        // the user logs in: the next start replaces the guest's live identity with the user's
        AppStart.loginAs("live_l6");
        AppStart.launchToHome();
        runLiveLogin();
        assertEquals("live_l6", TIMManager.getInstance().getLoginUser());
        assertEquals("live_l6", UserCache.getInstance().getUserId());
        assertFalse(CaiboApp.getInstance().isLiveLoggingIn());
    }

    // ---- rules ----

    /**
     * L2 rules, in a game room: a gift or prop the user's crystals can't pay for offers recharge and
     * takes nothing; a red packet of one rain pays out once (the second tap is "too slow").
     */
    @Test
    public void L2_rules_crystalsAndRedPacket() {
        State.User u = AppStart.loginAs("live_l2r");
        u.crystal = 5;
        LiveActivity room = openRoom("游戏", "赛马娱乐");
        ActivityLotteryLiveBinding b = binding(room);
        List<java.util.Map<String, Object>> anchorGifts = backend.state.list("live:gifts:anchor3");
        int gifts = anchorGifts.size();
        long gold = u.gold;

        // a 10-crystal gift: the room asks to recharge; 确定 opens the recharge screen
        clickOn(b.h5GiftIv);
        settle();
        View panel = ((PresentDialogFragment) room.getSupportFragmentManager().findFragmentByTag("present")).getView();
        clickOn(panel.findViewById(R.id.present_gift_rb));
        clickText(fragment(room, GiftFragment.class).getView(), "足球");
        clickOn(panel.findViewById(R.id.present_send_tv));
        settle();
        assertTrue(dialogTexts().toString(), dialogTexts().contains("余额不足，是否充值?"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("com.sylevo.cp365.ui.activity.LiveMyRechargeActivity", nextIntent().getComponent().getClassName());

        // a 10-crystal prop with 5 crystals: recharge offered for the 5 missing
        clickOn(b.h5GiftIv);
        settle();
        panel = ((PresentDialogFragment) room.getSupportFragmentManager().findFragmentByTag("present")).getView();
        clickOn(panel.findViewById(R.id.present_prop_rb));
        clickText(fragment(room, PropsFragment.class).getView(), "鲜花");
        clickOn(panel.findViewById(R.id.present_send_tv));
        settle();
        assertTrue(dialogTexts().toString(), dialogTexts().contains("余额不足，是否充值？"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Intent recharge = nextIntent();
        assertEquals("com.sylevo.cp365.ui.activity.SportsCrystalRechargeActivity", recharge.getComponent().getClassName());
        assertEquals("5", recharge.getStringExtra("amount"));
        // nothing was paid, bought or given
        assertEquals(5, u.crystal);
        assertEquals(gold, u.gold);
        assertEquals(gifts, anchorGifts.size());
        assertTrue(backend.state.list("wallet:bag:live_l2r").isEmpty());

        // a red packet rain: the first tap pays 10 gold, a second tap on the same rain pays nothing
        Fan fan = new Fan("live_l2r_fan", "103");
        fan.cmd(2062, "3:6666:live_l2r_fan:rp9013");
        tapRedPacket(b.redPacketView);
        settle();
        assertEquals(gold + 10, u.gold);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(shown(first.getWindow().getDecorView()).contains("10"));
        first.dismiss();
        tapRedPacket(b.redPacketView);
        settle();
        assertEquals(gold + 10, u.gold);
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != first && second.isShowing());
        assertEquals(null, second.findViewById(R.id.packet_open_count_tv)); // the "too slow" card
    }

    /** L3 rules: a chip bet above the user's gold offers the exchange and places nothing. */
    @Test
    public void L3_rules_betWithoutGold() {
        State.User u = AppStart.loginAs("live_l3r");
        u.gold = 50;
        LiveActivity room = openRoom("英超焦点战 直播");
        View match = fragment(room, SockerBallMatchFragment.class).getView();
        clickOn(match.findViewById(R.id.rl_coin66));
        clickOn(fragment(room, SockerBallBetResultFragment.class).getView().findViewById(R.id.home_bet_layout));
        settle();
        assertTrue(dialogTexts().toString(), dialogTexts().contains("金豆余额不足，是否兑换?"));
        assertEquals(50, u.gold);
        assertTrue(backend.state.list("live:bets:live_l3r").isEmpty());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("com.sylevo.cp365.ui.activity.CrystalMallActivity", nextIntent().getComponent().getClassName());
    }

    /**
     * L4 rules: a guest can't start a broadcast; a user must give it a title; neither creates a room.
     * A start at a later hour creates a room that waits for it.
     */
    @Test
    public void L4_rules_startChecks() {
        CrazyLiveActivity list = openLiveList();
        clickOn(fragment(list, LiveRecreationListFragment.class).getView().findViewById(R.id.btn_live));
        Activity release = follow();
        int rooms = backend.state.list("live:rooms").size();
        ((EditText) release.findViewById(R.id.et_live_title)).setText("游客的直播");
        clickOn(release.findViewById(R.id.btn_live));
        settle();
        assertEquals("请先登录", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        AppStart.loginAs("live_l4r");
        ((EditText) release.findViewById(R.id.et_live_title)).setText("   ");
        clickOn(release.findViewById(R.id.btn_live));
        settle();
        assertEquals("请输入直播标题", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(rooms, backend.state.list("live:rooms").size());
        assertFalse(release.isFinishing());

        // a later start, picked among the coming hours: the room waits for it (not live yet)
        clickOn(release.findViewById(R.id.tv_live_time));
        settle();
        java.util.Calendar next = java.util.Calendar.getInstance();
        next.add(java.util.Calendar.HOUR_OF_DAY, 1);
        String hour = new java.text.SimpleDateFormat("yyyy-MM-dd HH:00").format(next.getTime());
        pick(hour);
        ((EditText) release.findViewById(R.id.et_live_title)).setText("晚点开播");
        clickOn(release.findViewById(R.id.btn_live));
        settle();
        java.util.Map<String, Object> later = backend.state.list("live:rooms").stream()
                .filter(r -> "晚点开播".equals(r.get("title"))).findFirst().orElse(null);
        assertNotNull(later);
        assertEquals("1", later.get("status"));
        assertEquals(hour + ":00", later.get("startTime"));
        nextIntent(LiveActivity.class);
    }

    /**
     * L5 rules: tapping one's own name opens no card; a shielded fan's later lines stay hidden,
     * another fan's lines still show.
     */
    @Test
    public void L5_rules_shield() {
        ListView list = matchChat("live_l5r", "我来了");
        Dialog before = ShadowDialog.getLatestDialog();
        tapSender(list, "live_l5r");
        assertTrue(ShadowDialog.getLatestDialog() == before);

        Fan rude = new Fan("live_l5r_rude", "match_9001");
        Fan fair = new Fan("live_l5r_fair", "match_9001");
        rude.say("黑哨");
        tapSender(list, "live_l5r_rude");
        clickOn(ShadowDialog.getLatestDialog().findViewById(R.id.shield_tv));
        settle();
        assertEquals("已屏蔽", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        rude.say("还是黑哨");
        fair.say("好球");
        List<String> after = shown(list);
        assertFalse(after.toString(), after.contains("黑哨") || after.contains("还是黑哨"));
        assertTrue(after.toString(), after.contains("好球") && after.contains("我来了"));
    }

    /** The texts of the latest dialog. */
    static List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? new ArrayList<>() : shown(d.getWindow().getDecorView());
    }

    // ---- the room's other side ----

    static ActivityLotteryLiveBinding binding(Activity room) {
        return DataBindingUtil.getBinding(((ViewGroup) room.findViewById(android.R.id.content)).getChildAt(0));
    }

    static List<String> heartbeats(String placeId) {
        List<String> out = new ArrayList<>();
        for (java.util.Map<String, Object> m : backend.state.list("live:heartbeats")) {
            if (placeId.equals(m.get("placeId"))) {
                out.add(String.valueOf(m.get("userName")));
            }
        }
        return out;
    }

    /** Another user's IM session in a room group: sends the room's command messages as that user's app does. */
    static final class Fan {
        final String id;
        final String group;

        final List<String> heard = new ArrayList<>();

        Fan(String id, String group) {
            this.id = id;
            this.group = group;
            TIMManager.getInstanceById(id).addMessageListener(msgs -> {
                for (TIMMessage m : msgs) {
                    if (!m.isSelf() && m.getElement(0) instanceof TIMTextElem) {
                        heard.add(((TIMTextElem) m.getElement(0)).getText());
                    }
                }
                return false;
            });
            TIMManager.getInstanceById(id).login(id, "", new TIMCallBack() {
                public void onError(int code, String desc) {
                    throw new AssertionError(desc);
                }

                public void onSuccess() {
                }
            });
            TIMGroupManager.getInstanceById(id).applyJoinGroup(group, "", new TIMCallBack() {
                public void onError(int code, String desc) {
                }

                public void onSuccess() {
                }
            });
            settle();
        }

        void say(String text) {
            send(text);
        }

        void cmd(int cmd, String param) {
            String json;
            try {
                json = new org.json.JSONObject().put("userAction", cmd).put("actionParam", param).put("nick", id).toString();
            } catch (org.json.JSONException e) {
                throw new AssertionError(e);
            }
            send(json);
        }

        void send(String text) {
            TIMTextElem elem = new TIMTextElem();
            elem.setText(text);
            TIMMessage msg = new TIMMessage();
            msg.addElement(elem);
            TIMManager.getInstanceById(id).getConversation(TIMConversationType.Group, group).sendMessage(msg,
                    new TIMValueCallBack<TIMMessage>() {
                        public void onError(int code, String desc) {
                            throw new AssertionError(code + " " + desc);
                        }

                        public void onSuccess(TIMMessage m) {
                        }
                    });
            settle();
        }
    }
}

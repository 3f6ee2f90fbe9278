/*
 * Drives the app's account screens end to end under Robolectric. Each test reaches a screen
 * through AppStart (a fresh launch, a prepared login, or a direct intent), clicks and types on the
 * real activities, then checks the toast, the account the app saved and the backend's recorded
 * state. One Backend serves every test of the class, so tests that create users pick distinct
 * names and phone numbers. Most helpers finish with settle() so queued work has run before the
 * next assertion. Refusal tests take a count from calls(name) before acting and compare it
 * afterwards, which shows that no request of that name reached the backend.
 */
package com.sylevo.caibo;

import static com.sylevo.caibo.AppStart.awaitNext;
import static com.sylevo.caibo.AppStart.fragment;
import static com.sylevo.caibo.AppStart.moreItems;
import static com.sylevo.caibo.AppStart.moreRow;
import static com.sylevo.caibo.AppStart.next;
import static com.sylevo.caibo.AppStart.nextIntent;
import static com.sylevo.caibo.AppStart.select;
import static com.sylevo.caibo.AppStart.settle;
import static com.sylevo.caibo.AppStart.until;
import static com.sylevo.caibo.AppStart.worldCupHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowView.clickOn;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.backend.Backend;
import com.sylevo.backend.State;
import com.sylevo.caibo.databinding.FragmentSportsPersonCenterBinding;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.ui.activity.AccountSecurityActivity;
import com.sylevo.cp365.ui.activity.AdviceResponseActivity;
import com.sylevo.cp365.ui.activity.AvatarAndGenderActivity;
import com.sylevo.cp365.ui.activity.BindMobileActivity;
import com.sylevo.cp365.ui.activity.ChangePswActivity;
import com.sylevo.cp365.ui.activity.CompleteInforActivity;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.ForgetPassWordActivity;
import com.sylevo.cp365.ui.activity.GameSettingActivity;
import com.sylevo.cp365.ui.activity.GameUpdateActivity;
import com.sylevo.cp365.ui.activity.GameAboutMeActivity;
import com.sylevo.cp365.ui.activity.FaqGuideActivity;
import com.sylevo.cp365.ui.activity.LiveWeChatOfficialActivity;
import com.sylevo.cp365.ui.activity.ApplyMediaActivity;
import com.sylevo.cp365.ui.activity.RegisterAcitivity;
import com.sylevo.cp365.ui.activity.HomeTabActivity;
import com.sylevo.cp365.ui.fragment.SportsPersonCenterFragment;
import com.sylevo.cp365.util.IntentHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The account jobs A1–A18, each run from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Set once in startBackend and read by user(), calls() and the assertions on backend.state;
     * because it is static and shared, data written by one test is there for the tests after it.
     */
    private static Backend backend;

    /**
     * Runs once before any test method, so backend is non-null by the time any helper dereferences
     * it.
     */
    @BeforeClass
    public static void startBackend() {
        backend = AppStart.backend();
    }

    /** Home → "我的" tab; returns its data binding. */
    private static FragmentSportsPersonCenterBinding mineTab(Activity home) {
        // The tab is selected by its visible label; the fragment lookup that follows expects the
        // person-center fragment to have a view by then, since getBinding reads the binding
        // attached to that root view.
        select(home.findViewById(R.id.hometab_tablayout), "我的");
        return DataBindingUtil.getBinding(fragment((FragmentActivity) home, SportsPersonCenterFragment.class).getView());
    }

    /** From the start: home → 我的 → the login corner → the login screen. */
    private static Activity openLogin() {
        // Starts from a fresh launch, so every caller sees the logged-out login path; the class
        // check below fails early if the login corner ever opens a different screen.
        Activity home = AppStart.launchToHome();
        clickOn(mineTab(home).layoutTopLeft);
        Activity login = next();
        assertEquals(CrazyGuessHomeActivity.class, login.getClass());
        return login;
    }

    /**
     * Sets the text directly on the EditText without draining the looper, so text watchers fire
     * but any work they post waits for the next tap or settle.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Clicking and then settling is the pattern almost every step uses, so the toast or next
     * activity an assertion reads already exists when the call returns.
     */
    private static void tap(Activity a, int id) {
        clickOn(a.findViewById(id));
        settle();
    }

    /**
     * Registers through the backend state with the fixed password pass1234, which later tests rely
     * on: A2 logs in with it, A8 types it as the old password, and A5 rules checks it is
     * unchanged.
     */
    private static State.User user(String name, String mobile) {
        State.User u = backend.state.register(name, "pass1234", mobile);
        u.nickName = name;
        return u;
    }

    /**
     * Returns the latest toast of the whole run, so a step that shows no toast leaves the previous
     * text in place; assertions therefore follow the step expected to show one.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The account the app has saved as logged in. */
    private static com.sylevo.cp365.caibodata.Account account() {
        // Fails with "not logged in" instead of returning null, so callers can read fields such as
        // nickName or userName directly.
        com.sylevo.cp365.caibodata.Account a = CaiboApp.getInstance().getCurrentAccount();
        assertNotNull("not logged in", a);
        return a;
    }

    /**
     * SMS-code login of an existing user: switch the login screen to phone mode, request a code,
     * type the code the backend issues for that number, tick the agreement, submit.
     */
    @Test
    public void A1_loginWithSmsCode() {
        user("smsUser1", "13800000001");
        Activity login = openLogin();
        tap(login, R.id.tv_type_phone);
        type(login, R.id.et_phone, "13800000001");
        tap(login, R.id.tv_get_code);
        assertEquals("验证码已发送", toast());
        // The code typed is the one backend.state.sendSms returns for this number, so the test
        // does not depend on reading a real message.
        type(login, R.id.et_code, backend.state.sendSms("13800000001"));
        // The agreement box has to be ticked; A1_rules shows that submitting without it only shows
        // a toast and sends nothing.
        clickOn(login.findViewById(R.id.check_agree));
        tap(login, R.id.iv_phone_go);
        assertEquals("登录成功", toast());
        assertEquals("smsUser1", account().nickName);
        // A successful login finishes the login screen and starts HomeTabActivity, which
        // nextIntent reads from the recorded started activities.
        assertTrue(login.isFinishing());
        assertEquals(HomeTabActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    /**
     * Password login: a wrong password first, then the right one on the same screen, so the retry
     * path with leftover state is covered.
     */
    @Test
    public void A2_loginWithPassword() {
        user("pwUser2", "13800000002");
        Activity login = openLogin();
        tap(login, R.id.tv_type_psw);
        clickOn(login.findViewById(R.id.check_agree));
        type(login, R.id.et_name, "pwUser2");
        type(login, R.id.et_password, "wrong999");
        tap(login, R.id.iv_psw_go);
        assertEquals("用户名或密码错误", toast());
        // After the refusal nothing must be saved as the current account; the account() helper
        // would fail here with "not logged in".
        assertNull(CaiboApp.getInstance().getCurrentAccount());

        // Only the password is retyped; the user name and the ticked agreement from the first
        // attempt are still on the screen.
        type(login, R.id.et_password, "pass1234");
        tap(login, R.id.iv_psw_go);
        assertEquals("登录成功", toast());
        assertEquals("pwUser2", account().userName);
        assertTrue(login.isFinishing());
    }

    /**
     * Registration with a phone number: the new user is looked up in the backend by phone, and the
     * app saves it as logged in under that phone as user name.
     */
    @Test
    public void A5_registerWithPhone() {
        Activity login = openLogin();
        tap(login, R.id.tv_register);
        Activity reg = next();
        assertEquals(RegisterAcitivity.class, reg.getClass());
        type(reg, R.id.et_phone, "13800000005");
        tap(reg, R.id.btn_getcode);
        type(reg, R.id.et_verification, backend.state.sendSms("13800000005"));
        type(reg, R.id.et_password, "abc12x");
        clickOn(reg.findViewById(R.id.check_agree));
        tap(reg, R.id.btn_register);
        assertEquals("注册成功", toast());
        State.User u = backend.state.find("13800000005");
        assertNotNull(u);
        // The stored password equals what was typed, so the app sends it unchanged.
        assertEquals("abc12x", u.password);
        assertEquals("13800000005", account().userName);
        // After registering, the app moves on to the avatar and gender screen for the new profile.
        Activity profile = next();
        assertEquals(AvatarAndGenderActivity.class, profile.getClass());
    }

    /**
     * Forgotten password: the reset changes the backend password and also logs the user in, then
     * the reset screen finishes.
     */
    @Test
    public void A7_resetForgottenPassword() {
        user("forgot7", "13800000007");
        Activity login = openLogin();
        tap(login, R.id.tv_forget);
        Activity forget = next();
        assertEquals(ForgetPassWordActivity.class, forget.getClass());
        type(forget, R.id.et_phone, "13800000007");
        tap(forget, R.id.btn_getcode);
        type(forget, R.id.et_verification, backend.state.sendSms("13800000007"));
        type(forget, R.id.et_password, "newpw77");
        tap(forget, R.id.btn_ok);
        assertEquals("重置成功", toast());
        assertEquals("newpw77", backend.state.find("forgot7").password);
        assertEquals("forgot7", account().userName);
        assertTrue(forget.isFinishing());
    }

    /**
     * Change password from the More list: first an all-digit new password is refused locally, then
     * a valid one is saved on the backend.
     */
    @Test
    public void A8_changePassword() {
        AppStart.loginAs("chpw8");
        // moreRow opens the row with this label on the More screen that moreItems returns and
        // hands back the activity it started.
        Activity change = moreRow(moreItems(), "修改密码");
        assertEquals(ChangePswActivity.class, change.getClass());
        type(change, R.id.et_old, "pass1234");
        type(change, R.id.et_new1, "12345678");
        type(change, R.id.et_new2, "12345678");
        tap(change, R.id.tv_ok);
        assertEquals("密码不能由纯数字构成，请输入6-16位字符。", toast());
        // All three fields are typed again because a refused attempt empties them (A8_rules checks
        // the cleared new-password field).
        type(change, R.id.et_old, "pass1234");
        type(change, R.id.et_new1, "neu_pw88");
        type(change, R.id.et_new2, "neu_pw88");
        tap(change, R.id.tv_ok);
        // The change is confirmed asynchronously, so the test waits until the success toast
        // appears before reading the backend.
        until(() -> "密码已修改".equals(toast()));
        assertEquals("密码已修改", toast());
        assertEquals("neu_pw88", backend.state.find("chpw8").password);
        assertTrue(change.isFinishing());
    }

    /** The views of the given type under the activity's content, in layout order. */
    private static <T extends View> java.util.List<T> views(Activity a, Class<T> type) {
        // Searches from android.R.id.content, so only the activity's own layout is walked, not the
        // window decor.
        java.util.List<T> out = new java.util.ArrayList<>();
        collect(a.findViewById(android.R.id.content), type, out);
        return out;
    }

    /**
     * Depth-first pre-order walk: a view is added before its children, and children in index
     * order; in A10, fields.get(0) is therefore the first EditText in the layout and
     * buttons.get(1) the second Button.
     */
    private static <T extends View> void collect(View v, Class<T> type, java.util.List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }

    /**
     * Casts the view to TextView, so it also reads EditTexts; an id missing from the layout throws
     * NullPointerException rather than returning an empty string.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Account security: the phone row binds a phone by SMS code, the Weibo row binds and unbinds,
     * and the logout button ends the session and closes the screen.
     */
    @Test
    public void A10_accountSecurityAndBinding() {
        AppStart.loginAs("sec10");
        Activity security = moreRow(moreItems(), "账户与安全");
        assertEquals(AccountSecurityActivity.class, security.getClass());
        settle();
        // A fresh user starts with neither a phone nor Weibo bound, so both rows show the bind
        // label.
        assertEquals("绑定", text(security, R.id.tv_phone_bind));
        assertEquals("绑定", text(security, R.id.tv_weibo));

        // bind a phone
        tap(security, R.id.rl_phone);
        // BindMobileActivity's fields are found by type and position, not by id: the first
        // EditText is the phone, the first Button requests a code, the second EditText takes the
        // code and the second Button submits.
        Activity bind = next();
        assertEquals(BindMobileActivity.class, bind.getClass());
        java.util.List<EditText> fields = views(bind, EditText.class);
        fields.get(0).setText("13800000010");
        java.util.List<Button> buttons = views(bind, Button.class);
        clickOn(buttons.get(0));
        settle();
        fields.get(1).setText(backend.state.sendSms("13800000010"));
        clickOn(buttons.get(1));
        settle();
        assertEquals("绑定成功", toast());
        assertEquals("13800000010", backend.state.find("sec10").mobile);
        assertTrue(bind.isFinishing());
        assertEquals(View.VISIBLE, security.findViewById(R.id.tv_phone).getVisibility());
        // Back on the security screen the phone appears masked, keeping the first three and last
        // four digits of 13800000010.
        assertEquals("138****0010", text(security, R.id.tv_phone));

        // bind, then unbind Weibo
        tap(security, R.id.rl_weibo);
        // One tap binds Weibo; the backend set under "bind:sec10" then holds one entry, and a
        // second tap empties it again.
        assertEquals("解绑", text(security, R.id.tv_weibo));
        assertEquals(1, backend.state.set("bind:sec10").size());
        tap(security, R.id.rl_weibo);
        assertEquals("绑定", text(security, R.id.tv_weibo));
        assertTrue(backend.state.set("bind:sec10").isEmpty());

        // log out
        tap(security, R.id.tv_logout);
        // Logging out clears the saved account and finishes the security screen.
        assertNull(CaiboApp.getInstance().getCurrentAccount());
        assertTrue(security.isFinishing());
    }

    /** Taps a button (DialogInterface.BUTTON_*) of the dialog shown last. */
    private static void dialogButton(int which) {
        // Taps the given button of the most recent dialog, whether it is a support-library or a
        // platform AlertDialog; any other dialog type fails the cast.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        if (d instanceof android.support.v7.app.AlertDialog) {
            clickOn(((android.support.v7.app.AlertDialog) d).getButton(which));
        } else {
            clickOn(((android.app.AlertDialog) d).getButton(which));
        }
        settle();
    }

    /**
     * Settings: clearing the cache empties the directory and shows 0K, a cache of a known size is
     * shown in kilobytes, and logout is confirmed in a dialog.
     */
    @Test
    public void A11_settingsClearCacheAndLogout() throws Exception {
        AppStart.loginAs("set11");
        // Placed in the app's cache directory under "cache", the folder whose size the settings
        // screen is expected to report.
        java.io.File cache = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "cache");
        java.io.File picture = new java.io.File(cache, "img.bin"); // test setup: the image library's disk cache, of a known size
        cache.mkdirs();
        // Writes 360 * 1024 = 368640 zero bytes, a size with an exact kilobyte value.
        java.nio.file.Files.write(picture.toPath(), new byte[360 * 1024]);
        Activity more = moreItems();
        Activity settings = moreRow(more, "设置");
        assertEquals(GameSettingActivity.class, settings.getClass());

        // clearing empties the cache (with the pictures the app cached meanwhile)
        tap(settings, R.id.cd_cache);
        // The cache row asks for confirmation; the positive button starts the clearing.
        dialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        // Clearing finishes asynchronously, so the test waits for the label instead of reading it
        // right away.
        until(() -> "0K".equals(text(settings, R.id.tv_cache)));
        assertEquals("0K", text(settings, R.id.tv_cache));
        // The whole directory is gone after clearing, not only the file inside it.
        assertTrue(!cache.exists());

        // a known cache of 360 KB (368640 bytes) shows as such
        cache.mkdirs();
        // The file is written again after the clear; a new settings screen is opened because the
        // size is measured when the screen loads.
        java.nio.file.Files.write(picture.toPath(), new byte[360 * 1024]);
        Activity again = moreRow(more, "设置");
        until(() -> text(again, R.id.tv_cache).length() > 0);
        // 368640 bytes / 1024 = 360, shown with two decimals and the K suffix.
        assertEquals("360.00K", text(again, R.id.tv_cache));

        tap(again, R.id.tv_logout);
        // In this logout dialog the negative button is the one that logs out, as the assertion
        // below requires.
        dialogButton(android.content.DialogInterface.BUTTON_NEGATIVE);
        assertNull(CaiboApp.getInstance().getCurrentAccount());
    }

    /**
     * Visitor mode: a device id is set, the app stores an unlogged id, the login screen's visitor
     * button leads home, and a second launch reuses the id without another guest record.
     */
    @Test
    public void A4_visitorEntryAndUnloginId() {
        // Gives the device a fixed ANDROID_ID so the guest records it produces can be matched
        // below.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "a4device0001");
        Activity home = AppStart.launchToHome();
        // The id is saved in the background after launch, so the test waits until the preference
        // is non-empty.
        until(() -> !PreferenceUtils.getString(home, "unloginid", "").isEmpty());
        String id = PreferenceUtils.getString(home, "unloginid", "");
        assertTrue(id.length() > 0);

        // the visitor button of the login screen leads home; the next start reuses the same id
        clickOn(mineTab(home).layoutTopLeft);
        // The home activity from the first launch is reused here to open the login screen.
        Activity login = next();
        tap(login, R.id.btn_login_visitor);
        assertEquals(HomeTabActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // A second launch, after which the same unloginid must still be stored.
        AppStart.launchToHome();
        settle();
        assertEquals(id, PreferenceUtils.getString(home, "unloginid", ""));
        // Counts the backend's guest records for this device; exactly one means the second launch
        // did not register the device again.
        int guests = 0;
        for (java.util.Map<String, Object> g : backend.state.list("account-guests")) {
            if ("a4device0001".equals(g.get("deviceId"))) {
                guests++;
            }
        }
        assertEquals(1, guests);
    }

    /** The intent WeChat sends back to the app's WXEntryActivity after an auth request. */
    private static Intent weixinAuthResult(String state, String code) {
        // Fills a SendAuth response with error code 0 and the given code and state, then stores it
        // in the extras the way the SDK reads it back.
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = state;
        android.os.Bundle extras = new android.os.Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + com.sylevo.common.wxapi.Constants.APP_ID;
        // The SDK version is taken from the SDK's own constants, so the intent matches the version
        // the app is built with.
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.sylevo.caibo.wxapi.WXEntryActivity.class);
        intent.putExtras(extras);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdk);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
        // The command type marks the extras as an auth response, so the entry activity reads them
        // as a SendAuth result.
        intent.putExtra("_wxapi_command_type", com.tencent.mm.opensdk.constants.ConstantsAPI.COMMAND_SENDAUTH);
        return intent;
    }

    /**
     * Third-party login with WeChat, QQ and Weibo: each first login creates an account and opens
     * the new-profile screen; a repeated Weibo login goes straight in.
     */
    @Test
    public void A3_thirdPartyLogin() {
        Activity login = openLogin();
        clickOn(login.findViewById(R.id.check_agree));

        // WeChat: the icon asks the WeChat app (not installed here); WeChat's answer comes to WXEntryActivity
        tap(login, R.id.iv_wechat);
        // WeChat is not installed here, so the icon only shows this toast; the answer is then
        // delivered as if WeChat had sent it back.
        assertEquals("用户未安装微信", toast());
        // The response carries the login screen's own wechatState, the state value the app
        // compares against.
        AppStart.start(weixinAuthResult(CrazyGuessHomeActivity.wechatState, "wxcode3"));
        Intent profile = awaitNext();
        assertEquals(AvatarAndGenderActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent carries the login source, and the backend user is registered with the
        // same value as its register_source.
        assertEquals("10", profile.getStringExtra("loginSource"));
        State.User wx = backend.state.find(profile.getStringExtra("userName"));
        assertEquals("10", wx.extra.get("register_source"));

        // QQ: a first login makes the account and asks for the new profile
        tap(login, R.id.iv_qq);
        // QQ's first login also opens the new-profile screen, with its own login source.
        profile = awaitNext();
        assertEquals(AvatarAndGenderActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("3", profile.getStringExtra("loginSource"));

        // Weibo: first login → new profile, filled in; after logging out, the next Weibo login goes straight in
        tap(login, R.id.iv_weibo);
        // awaitNext only returns the intent, so the profile screen is started from it to be filled
        // in.
        Activity weibo = AppStart.start(awaitNext());
        assertEquals("1", weibo.getIntent().getStringExtra("loginSource"));
        // nanoTime % 1000000 gives a number from 0 to 999999, enough to keep the nickname from
        // clashing with one saved in an earlier run.
        String nick = "wbNick" + System.nanoTime() % 1000000; // unique per run (a taken nickname is refused)
        submitProfile(weibo, nick);
        until(weibo::isFinishing);
        // Logs out through the security screen so the second Weibo login begins logged out.
        tap(moreRow(moreItems(), "账户与安全"), R.id.tv_logout);
        assertNull(CaiboApp.getInstance().getCurrentAccount());
        login = openLogin();
        clickOn(login.findViewById(R.id.check_agree));
        tap(login, R.id.iv_weibo);
        // The second Weibo login opens no profile screen; the test waits for the account to be
        // saved and checks it carries the nickname chosen above.
        until(() -> CaiboApp.getInstance().getCurrentAccount() != null);
        assertEquals(nick, account().nickName);
        assertEquals(login.getString(R.string.login_succeed), toast());
    }

    /** SMS login of a phone nobody has used: the account is made and the new-profile screen follows. */
    private static Activity firstLoginProfile(String phone) {
        // No user() call precedes this, so the phone is unknown to the backend and the login
        // creates the account.
        Activity login = openLogin();
        tap(login, R.id.tv_type_phone);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_code, backend.state.sendSms(phone));
        clickOn(login.findViewById(R.id.check_agree));
        tap(login, R.id.iv_phone_go);
        Activity profile = next();
        assertEquals(AvatarAndGenderActivity.class, profile.getClass());
        return profile;
    }

    /** A small picture in the app's files, as the gallery would hand it over. */
    private static android.net.Uri picture(String name) throws Exception {
        // Draws a 40 x 30 blue bitmap and saves it as PNG in the app's files directory; the file
        // Uri stands for what a gallery pick returns.
        java.io.File f = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bmp.eraseColor(android.graphics.Color.BLUE);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return android.net.Uri.fromFile(f);
    }

    /** Runs the activity the screen started for a result and hands the result back to it. */
    private static void answerNextForResult(Activity screen, int resultCode, Intent data) {
        // Takes the next activity the screen started for a result and answers it: with the given
        // code and data, or, when data is null, by running that activity with setup() and using
        // its own result code and intent, so the resultCode argument is then ignored.
        // receiveResult delivers the answer to the screen's onActivityResult.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("nothing started for a result", started);
        Intent result = data;
        if (result == null) {
            // run the started screen itself (e.g. the crop screen) and take its answer
            org.robolectric.android.controller.ActivityController<? extends Activity> c;
            try {
                c = org.robolectric.Robolectric.buildActivity(
                        Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class), started.intent).setup();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            resultCode = shadowOf(c.get()).getResultCode();
            result = shadowOf(c.get()).getResultIntent();
        }
        shadowOf(screen).receiveResult(started.intent, resultCode, result);
        settle();
    }

    /** On the new-profile screen: the nickname, 男, 下一步, and OK in the gender warning. */
    private static void submitProfile(Activity profile, String nick) {
        // Types the nickname, picks the male button, taps the next button and confirms the gender
        // warning dialog with its positive button.
        type(profile, R.id.et_name, nick);
        clickOn(profile.findViewById(R.id.rb_man));
        tap(profile, R.id.btn_go);
        dialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * New profile after a first SMS login: a gallery picture is cropped and uploaded as avatar,
     * and the nickname and gender are saved.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void A6_newProfile() throws Exception {
        Activity profile = firstLoginProfile("13800000006");
        // Storage permission is granted up front so the gallery path proceeds without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);

        // avatar: gallery, then the crop screen, then the upload
        tap(profile, R.id.rl_headview);
        // The avatar row opens a chooser dialog whose gallery item starts the picker for a result.
        clickOn(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.gallery));
        answerNextForResult(profile, Activity.RESULT_OK, new Intent().setData(picture("a6.png")));
        // The first answer is the gallery's pick; the second, with null data, runs the crop screen
        // itself and passes its result back.
        answerNextForResult(profile, 0, null);
        settle();

        submitProfile(profile, "newbie6");
        until(profile::isFinishing);
        State.User u = backend.state.find("13800000006");
        assertEquals("newbie6", u.nickName);
        // The male button is stored as sex "1"; the old-user test shows the female one as "2".
        assertEquals("1", u.sex);
        // The uploaded avatar's path must contain accountFile; the message argument prints the
        // actual value when it does not.
        assertTrue(u.headImg, u.headImg.contains("accountFile"));
        assertEquals("newbie6", account().nickName);
        assertTrue(profile.isFinishing());
    }

    /**
     * Editing the profile of a logged-in user: signature and avatar are saved, then real-name
     * details are entered from the comment screen's dialog.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void A9_editProfile() throws Exception {
        AppStart.loginAs("prof9");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity home = AppStart.launchToHome();
        clickOn(mineTab(home).rlUserInfo);
        Activity info = next();
        assertEquals(CompleteInforActivity.class, info.getClass());
        // The screen starts with the nickname already in the field.
        assertEquals("prof9", text(info, R.id.et_name));

        type(info, R.id.et_sign, "只看主队");
        // The same two-step avatar flow as A6: the gallery answer, then the crop screen run for
        // its result.
        tap(info, R.id.iv_headview);
        clickOn(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.gallery));
        answerNextForResult(info, Activity.RESULT_OK, new Intent().setData(picture("a9.png")));
        answerNextForResult(info, 0, null);
        tap(info, R.id.tv_save);
        until(info::isFinishing);
        State.User u = backend.state.find("prof9");
        assertEquals("只看主队", u.signature);
        assertTrue(u.headImg, u.headImg.contains("accountFile"));
        assertEquals("保存成功~", toast());

        // real-name info: commenting on an article asks for it first (BaseCompleteInfoActivity's dialog)
        submitRealName(realNameDialog(home), "13800000009");
        // The ID number was typed with a lowercase x and is stored with an uppercase X.
        assertEquals("张三", u.extra.get("true_name"));
        assertEquals("11010519491231002X", u.extra.get("id_number"));
        assertEquals("13800000009", u.mobile);
        // After the real-name form the app starts background services; they are run here so the
        // refreshed account reports authentication.
        runStartedServices(); // the account refresh; now authenticated, the comment screen follows
        until(() -> account().isAuthentication());
        // Once authenticated, the write-comment action goes on to the comment screen.
        assertEquals(com.sylevo.cp365.ui.activity.CircleWriteCommentActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    /** Fills the real-name dialog (张三, an ID number, PHONE) and confirms it. */
    private static void submitRealName(android.app.Dialog dialog, String phone) {
        ((EditText) dialog.findViewById(R.id.et_name)).setText("张三");
        ((EditText) dialog.findViewById(R.id.et_num)).setText("11010519491231002x");
        ((EditText) dialog.findViewById(R.id.et_phone)).setText(phone);
        // After tapping confirm the dialog closes asynchronously, so the helper waits until it is
        // no longer showing.
        clickOn(dialog.findViewById(R.id.btn_ok));
        until(() -> !dialog.isShowing());
    }

    /** Home → an article → write a comment: the real-name dialog (BaseCompleteInfoActivity), shown. */
    private static android.app.Dialog realNameDialog(Activity home) {
        // The shadow ActivityManager reports no running tasks unless set, so the article is
        // registered as the top task before the write button is tapped.
        Activity article = article(home);
        android.app.ActivityManager.RunningTaskInfo top = new android.app.ActivityManager.RunningTaskInfo();
        top.topActivity = article.getComponentName(); // the screen on top, as Android reports it
        shadowOf((android.app.ActivityManager) article.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.singletonList(top));
        tap(article, R.id.crazy_article_details_write);
        // The dialog opened by the write button is the most recent one; the assertion ensures it
        // is showing before callers fill it.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Home → 快讯 tab → 推荐 channel → an article (CrazyInfoDetailsActivity). */
    private static Activity article(Activity home) {
        // Selects the 快讯 tab and then the 推荐 channel inside it.
        select(home.findViewById(R.id.hometab_tablayout), "快讯");
        com.sylevo.cp365.ui.fragment.HomeTabFragment news = fragment((FragmentActivity) home, com.sylevo.cp365.ui.fragment.HomeTabFragment.class);
        select(news.binding.tablayout, "推荐");
        android.support.v4.view.ViewPager pager = news.binding.viewpager;
        // instantiateItem for the current page returns the fragment already shown there, whose
        // view holds the recycler list.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
        ViewGroup list = page.findViewById(R.id.include_recyclerview);
        // Clicks every row whose text contains the headline; if none matches nothing is clicked
        // and the class check below fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppStart.texts(list.getChildAt(i)).contains("球迷热议：曼城能否卫冕")) {
                clickOn(list.getChildAt(i));
            }
        }
        settle();
        Activity a = next();
        assertEquals(com.sylevo.cp365.ui.activity.CrazyInfoDetailsActivity.class, a.getClass());
        settle();
        return a;
    }

    /**
     * Feedback: the text is sent with the user's name, a success toast and panel appear, and the
     * last advice record on the backend holds both.
     */
    @Test
    public void A15_feedback() {
        AppStart.loginAs("advice15");
        Activity advice = moreRow(moreItems(), "意见反馈");
        assertEquals(AdviceResponseActivity.class, advice.getClass());
        type(advice, R.id.et_adviceres, "比分页希望加上角球数据");
        clickOn(advice.findViewById(R.id.menu_item_advice));
        settle();
        assertEquals("提交成功，感谢您的反馈", toast());
        assertEquals(View.VISIBLE, advice.findViewById(R.id.ll_success).getVisibility());
        java.util.List<java.util.Map<String, Object>> sent = backend.state.list("advice");
        // Only the newest record is checked, since other tests may also have sent advice.
        assertEquals("比分页希望加上角球数据", sent.get(sent.size() - 1).get("content"));
        assertEquals("advice15", sent.get(sent.size() - 1).get("userName"));
    }

    /** How many calls of NAME the stand-in has received so far. */
    private static long calls(String name) {
        // Counts entries equal to the name in the backend's call log; tests compare a count taken
        // before and after a step to show no call of that name was made.
        return backend.calls().stream().filter(name::equals).count();
    }

    /** A code that is not the one the stand-in sent. */
    private static String wrong(String code) {
        // Returns a code guaranteed to differ: for "000000" it returns "111111", for any other
        // code "000000".
        return "000000".equals(code) ? "111111" : "000000";
    }

    /**
     * SMS login refusals: a malformed phone gets no code, an unticked agreement or empty code
     * sends no login, and a wrong code is refused by the backend.
     */
    @Test
    public void A1_rules_smsLoginRefused() {
        user("smsRule1", "13800000101");
        Activity login = openLogin();
        tap(login, R.id.tv_type_phone);
        CheckBox agree = login.findViewById(R.id.check_agree);

        // a malformed phone gets no code
        long codes = calls("getVerifyCode");
        // A ten-digit number is refused on the screen; the unchanged getVerifyCode count shows no
        // request was sent.
        type(login, R.id.et_phone, "1380000010");
        tap(login, R.id.tv_get_code);
        assertEquals("手机号有误，请输入正确号码", toast());
        assertEquals(codes, calls("getVerifyCode"));

        // agreement not ticked, or no code: nothing is sent
        type(login, R.id.et_phone, "13800000101");
        // The code is issued directly on the backend, so requesting one from the screen is not
        // needed for these steps.
        String code = backend.state.sendSms("13800000101");
        long logins = calls("fastLogin");
        type(login, R.id.et_code, code);
        // With the agreement unticked the submit only shows this toast.
        tap(login, R.id.iv_phone_go);
        assertEquals("请同意服务协议", toast());
        clickOn(agree);
        // An empty code field disables the submit arrow, so it cannot be tapped at all.
        type(login, R.id.et_code, "");
        assertTrue(!login.findViewById(R.id.iv_phone_go).isEnabled());
        // Neither the unticked attempt nor the empty code produced a fastLogin call.
        assertEquals(logins, calls("fastLogin"));

        // a wrong code: the server's message, still logged out on the login screen
        type(login, R.id.et_code, wrong(code));
        // A code that differs from the issued one reaches the backend, whose message is shown; the
        // user stays logged out on the login screen.
        tap(login, R.id.iv_phone_go);
        assertEquals("验证码错误", toast());
        assertNull(CaiboApp.getInstance().getCurrentAccount());
        assertTrue(!login.isFinishing());
    }

    /**
     * Registration refusals: three local password rules that send nothing, then a wrong code and
     * an already registered phone refused by the backend.
     */
    @Test
    public void A5_rules_registerRefused() {
        State.User taken = user("regRule5", "13800000105");
        Activity login = openLogin();
        tap(login, R.id.tv_register);
        Activity reg = next();
        clickOn(reg.findViewById(R.id.check_agree));
        // A phone not used before, so the later refusals concern only the password, the code or
        // the taken number.
        type(reg, R.id.et_phone, "13800000155");
        String code = backend.state.sendSms("13800000155");
        type(reg, R.id.et_verification, code);

        // local password rules: nothing is sent
        long sent = calls("register");
        // An uppercase letter, all digits, and a hyphen each break a local rule and show their own
        // toast.
        type(reg, R.id.et_password, "Abc12x");
        tap(reg, R.id.btn_register);
        assertEquals("密码不能包含大写字母", toast());
        type(reg, R.id.et_password, "20180614");
        tap(reg, R.id.btn_register);
        assertEquals("密码不能全是数字", toast());
        type(reg, R.id.et_password, "abc-12x");
        tap(reg, R.id.btn_register);
        assertEquals("密码只能包含小写字母、数字和下划线", toast());
        // None of the three attempts produced a register call.
        assertEquals(sent, calls("register"));

        // the server refuses a wrong code and a phone already registered
        type(reg, R.id.et_password, "abc12x");
        // A valid password with a wrong code: the backend refuses it and no user exists for the
        // phone.
        type(reg, R.id.et_verification, wrong(code));
        tap(reg, R.id.btn_register);
        assertEquals("验证码错误", toast());
        assertNull(backend.state.find("13800000155"));
        // Switching to the phone of the existing user makes the backend refuse it as already
        // registered.
        type(reg, R.id.et_phone, "13800000105");
        type(reg, R.id.et_verification, backend.state.sendSms("13800000105"));
        tap(reg, R.id.btn_register);
        assertEquals("该手机号已注册", toast());
        // The existing user's password is still the one user() set.
        assertEquals("pass1234", taken.password);
        assertNull(CaiboApp.getInstance().getCurrentAccount());
        assertTrue(!reg.isFinishing());
    }

    /**
     * Password-change refusals checked on the screen before anything is sent, then a wrong old
     * password refused by the backend.
     */
    @Test
    public void A8_rules_changePasswordRefused() {
        AppStart.loginAs("chRule8a");
        State.User u = backend.state.find("chRule8a");
        Activity change = moreRow(moreItems(), "修改密码");
        // The request count under this name is compared after the loop to show that no local
        // refusal sent anything.
        long sent = calls("1105");
        // Each row is new password, repeat, expected toast: a mismatch, the user name, the old
        // password, a character outside the allowed set, and five characters, below the 6 to 16
        // range.
        String[][] refused = {
                {"neu_pw81", "neu_pw82", "您的输入有误，请重新输入。"},
                {"chRule8a", "chRule8a", "密码不能与用户名重复。"},
                {"pass1234", "pass1234", "新密码不能与原密码重复"},
                {"pass!234", "pass!234", "密码含有非法字符"},
                {"ab_c5", "ab_c5", "密码长度为6-16位"},
        };
        for (String[] r : refused) {
            type(change, R.id.et_old, "pass1234");
            type(change, R.id.et_new1, r[0]);
            type(change, R.id.et_new2, r[1]);
            tap(change, R.id.tv_ok);
            // The first new password is the message, so a failure names the row that broke.
            assertEquals(r[0], r[2], toast());
            // Each refusal empties the first new-password field.
            assertEquals(r[0], "", text(change, R.id.et_new1));
        }
        assertEquals(sent, calls("1105"));

        // a wrong old password: the server refuses, the fields are cleared, the password stays
        type(change, R.id.et_old, "wrong999");
        // The new passwords pass the local rules, so only the wrong old password is refused, by
        // the backend.
        type(change, R.id.et_new1, "neu_pw88");
        type(change, R.id.et_new2, "neu_pw88");
        tap(change, R.id.tv_ok);
        // The backend's refusal arrives asynchronously and clears the fields; the test waits for
        // the old-password field to empty.
        until(() -> text(change, R.id.et_old).isEmpty());
        assertEquals("您的输入有误，请重新输入。", toast());
        assertEquals("", text(change, R.id.et_new2));
        // The backend still holds the original password.
        assertEquals("pass1234", u.password);
        assertTrue(!change.isFinishing());
    }

    /** A new password that starts with a run of digits but holds letters is no pure-digit one: it is taken. */
    @Test
    public void A8_rules_digitsThenLettersAccepted() {
        AppStart.loginAs("chRule8b");
        Activity change = moreRow(moreItems(), "修改密码");
        type(change, R.id.et_old, "pass1234");
        // Digits followed by letters, which must not be taken as all digits.
        type(change, R.id.et_new1, "123abc");
        type(change, R.id.et_new2, "123abc");
        tap(change, R.id.tv_ok);
        until(() -> "密码已修改".equals(toast()));
        assertEquals("密码已修改", toast());
        assertEquals("123abc", backend.state.find("chRule8b").password);
    }

    /**
     * Real-name dialog checks, all applied while typing: a phone must start with 1, the ID number
     * must be well formed and the name non-blank before confirm is enabled.
     */
    @Test
    public void A9_rules_realNameChecks() {
        AppStart.loginAs("realRule9");
        android.app.Dialog dialog = realNameDialog(AppStart.launchToHome());
        EditText name = dialog.findViewById(R.id.et_name);
        EditText num = dialog.findViewById(R.id.et_num);
        EditText phone = dialog.findViewById(R.id.et_phone);
        View ok = dialog.findViewById(R.id.btn_ok);

        // a phone must start with 1
        phone.setText("2");
        // Typing "2" alone is refused at once and the field is emptied, without tapping confirm.
        assertEquals("请输入正确手机号", toast());
        assertEquals("", phone.getText().toString());

        // a malformed ID number keeps confirm off; a well-formed one turns it on
        name.setText("李四");
        // Name and phone are valid, so only the ID number decides whether confirm is enabled.
        phone.setText("13800000109");
        // The last character A is refused with a toast; sixteen characters keep confirm off;
        // eighteen ending in x turn it on.
        num.setText("11010519491231002A");
        assertEquals("请输入正确的身份证号", toast());
        assertTrue(!ok.isEnabled());
        num.setText("1101051949123100");
        assertTrue(!ok.isEnabled());
        num.setText("11010519491231002x");
        assertTrue(ok.isEnabled());
        // A name of only a space turns confirm off again, even with a valid ID number.
        name.setText(" ");
        assertTrue(!ok.isEnabled());
        assertTrue(dialog.isShowing());
        // The dialog stays open and nothing is stored on the backend.
        assertNull(backend.state.find("realRule9").extra.get("true_name"));
    }

    /**
     * A nickname of only digits is refused on the profile screen without a registerWithNickname
     * call.
     */
    @Test
    public void A6_rules_allDigitNicknameRefused() {
        Activity profile = firstLoginProfile("13800000106");
        long sent = calls("registerWithNickname");
        submitProfile(profile, "20180614");
        until(() -> "昵称不能全为数字".equals(toast()));
        assertEquals("昵称不能全为数字", toast());
        assertEquals(sent, calls("registerWithNickname"));
        // The account made by the first SMS login still has an empty nickname.
        assertEquals("", backend.state.find("13800000106").nickName);
        assertTrue(!profile.isFinishing());
    }

    /** A6 rules: an old user (oldUser "0") keeps the locked nickname, picks 女 and submits: the profile is saved. */
    @Test
    public void A6_rules_oldUserPicksGender() {
        State.User u = user("oldNick6", "13800000206");
        // The profile screen is opened directly with the extras a login would pass, oldUser "0"
        // among them.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AvatarAndGenderActivity.class);
        i.putExtra("nickname", "oldNick6").putExtra("userId", u.userId).putExtra("userName", u.userName)
                .putExtra("loginSource", "").putExtra("oldUser", "0");
        Activity profile = AppStart.start(i);
        // For an old user the nickname field is disabled, so the existing nickname is kept.
        assertTrue(!profile.findViewById(R.id.et_name).isEnabled());
        clickOn(profile.findViewById(R.id.rb_woman));
        tap(profile, R.id.btn_go);
        dialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        until(profile::isFinishing);
        // The female button is stored as sex "2", and the nickname is unchanged on both the
        // backend and the saved account.
        assertEquals("2", u.sex);
        assertEquals("oldNick6", u.nickName);
        assertEquals("oldNick6", account().nickName);
    }

    /**
     * An account whose only binding is Weibo cannot unbind it: the app offers to bind a phone and
     * sends no unbind.
     */
    @Test
    public void A10_rules_lastBindingStays() {
        // an account made by a Weibo login alone: no phone, no password
        Activity login = openLogin();
        // A new Weibo login with the agreement ticked creates an account with no phone and no
        // password.
        clickOn(login.findViewById(R.id.check_agree));
        tap(login, R.id.iv_weibo);
        Activity profile = AppStart.start(awaitNext());
        submitProfile(profile, "wbOnly" + System.nanoTime() % 1000000);
        until(profile::isFinishing);
        Activity security = moreRow(moreItems(), "账户与安全");
        settle();
        assertEquals("解绑", text(security, R.id.tv_weibo));

        // its only binding is kept: the app offers to bind a phone instead and sends nothing
        long sent = calls("bindOrUnbindAccount");
        // Tapping the Weibo row shows the dialog instead of calling bindOrUnbindAccount.
        tap(security, R.id.rl_weibo);
        assertTrue(AppStart.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("至少需要绑定一个社交账号或手机号，否则无法登录。立刻绑定手机号？"));
        // Confirming leads to BindMobileActivity, and the Weibo row still shows unbind.
        dialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        assertEquals(BindMobileActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertEquals(sent, calls("bindOrUnbindAccount"));
        assertEquals("解绑", text(security, R.id.tv_weibo));
        // The backend still keeps the one binding under the account's user name.
        assertEquals(1, backend.state.set("bind:" + account().userName).size());
    }

    /** QQ bound, unbound, then bound again: the QQ session of the first bind does not stop the second. */
    @Test
    public void A10_rules_qqBindAgain() {
        // test setup: an account with a phone, and the QQ app installed
        AppStart.loginAs("qqRule10").mobile = "13800000110";
        // Logs in again now that the user returned by the first call holds a phone, and the
        // security screen is opened under this login.
        AppStart.loginAs("qqRule10");
        Activity security = moreRow(moreItems(), "账户与安全");
        settle();
        // Registering a package named com.tencent.mobileqq makes the app find QQ installed.
        android.content.pm.PackageInfo qq = new android.content.pm.PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        TextView label = security.findViewById(R.id.tv_qq);
        // The assertions run in try so the finally block cleans up even when one fails.
        try {
            assertEquals("绑定", label.getText().toString());
            tap(security, R.id.rl_qq);
            assertEquals("解绑", label.getText().toString());
            tap(security, R.id.rl_qq);
            assertEquals("绑定", label.getText().toString());
            tap(security, R.id.rl_qq);
            assertEquals("解绑", label.getText().toString());
            // After bind, unbind and bind again, exactly one binding is stored for the user.
            assertEquals(1, backend.state.set("bind:qqRule10").size());
        } finally {
            // clean-up for the other tests: the QQ id free again, the device's QQ session ended
            backend.state.set("bind:qqRule10").clear();
            com.tencent.tauth.Tencent.createInstance(com.sylevo.common.wxapi.Constants.QQ_APP_ID, security).logout(security);
        }
    }

    /**
     * Feedback refusals: blank text and text over 200 characters are refused on the screen without
     * a submitAdvice call.
     */
    @Test
    public void A15_rules_feedbackRefused() {
        AppStart.loginAs("adviceRule15");
        Activity advice = moreRow(moreItems(), "意见反馈");
        long sent = calls("submitAdvice");
        // Three spaces count as empty input.
        type(advice, R.id.et_adviceres, "   ");
        clickOn(advice.findViewById(R.id.menu_item_advice));
        assertEquals("输入内容不能为空!", toast());
        // new char[201] holds 201 '\0' characters, which replace turns into 201 a's, one more than
        // the 200 allowed.
        type(advice, R.id.et_adviceres, new String(new char[201]).replace('\0', 'a'));
        clickOn(advice.findViewById(R.id.menu_item_advice));
        assertEquals("输入内容不能超过两百字!", toast());
        assertEquals(sent, calls("submitAdvice"));
        // The success panel never becomes visible.
        assertTrue(advice.findViewById(R.id.ll_success).getVisibility() != View.VISIBLE);
    }

    /**
     * Update check: the offered version and its notes are shown, and the update button enqueues
     * one download of the new APK.
     */
    @Test
    public void A17_updateCheckAndDownload() {
        Activity update = moreRow(moreItems(), "检查更新");
        assertEquals(GameUpdateActivity.class, update.getClass());
        // The version check answers asynchronously, so the test waits for the label to change.
        until(() -> text(update, R.id.update_vesion).startsWith("可更新"));
        assertEquals("可更新至v2.1.0版本", text(update, R.id.update_vesion));
        // Each note is numbered and followed by a newline, the last one included.
        assertEquals("1.竞猜页面体验优化\n2.修复已知问题\n", text(update, R.id.update_desc));
        tap(update, R.id.go_update);
        android.app.DownloadManager dm = (android.app.DownloadManager) update.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        org.robolectric.shadows.ShadowDownloadManager sdm = shadowOf(dm);
        // Exactly one request must reach the DownloadManager; the last one is read for its URL.
        assertEquals(1, sdm.getRequestCount());
        assertEquals("http://127.0.0.1/download/app-2.1.0.apk", shadowOf(sdm.getRequest(sdm.getRequestCount() - 1)).getUri().toString());
    }

    /**
     * About pages: the about screen shows the version, the FAQ lists entries from the server and
     * opens a web page, and two more pages show some text.
     */
    @Test
    public void A18_aboutPages() {
        Activity more = moreItems();
        Activity about = moreRow(more, "关于我们");
        assertEquals(GameAboutMeActivity.class, about.getClass());
        // Searches every text of the window for the version string.
        assertTrue(AppStart.texts(about.getWindow().getDecorView()).contains("CaiboV2.0.0"));

        // the FAQ entries the server lists; each opens its page
        Activity faq = moreRow(more, "常见问题");
        // The FAQ entries load from the server; the test waits until the first label has text.
        assertEquals(FaqGuideActivity.class, faq.getClass());
        until(() -> text(faq, R.id.tv_1).length() > 0);
        assertTrue(AppStart.texts(faq.findViewById(android.R.id.content)).containsAll(
                java.util.Arrays.asList("足球竞猜", "快乐夺宝", "金豆赛马")));
        // the last listed code ("4") gets its entry too
        assertTrue(AppStart.texts(faq.findViewById(android.R.id.content)).contains("步步为赢"));
        tap(faq, R.id.tv_2);
        // Reads the next started intent aimed at CustomWebActivity, whose extras carry the page
        // URL and title.
        Intent page = AppStart.nextIntent(com.sylevo.caibo.activity.CustomWebActivity.class);
        assertEquals("http://www.app.example/xieyi/dbcjwt.html", page.getStringExtra("URL"));
        assertEquals("常见问题", page.getStringExtra("TITLE"));
        Activity wechat = moreRow(more, "微信公众号");
        assertEquals(LiveWeChatOfficialActivity.class, wechat.getClass());
        Activity media = moreRow(more, "申请成为媒体");
        assertEquals(ApplyMediaActivity.class, media.getClass());
        // Both pages must show at least one text; the simple class name identifies the failing
        // page.
        for (Activity a : new Activity[]{wechat, media}) {
            assertTrue(a.getClass().getSimpleName(), !AppStart.texts(a.getWindow().getDecorView()).isEmpty());
        }
    }

    /** Runs the services the app asked to start (Robolectric only records them) the way Android would. */
    private static java.util.List<String> runStartedServices() {
        // Drains the services the app has asked to start and runs the four known ones; others are
        // skipped and not listed. Names are returned without package, e.g. LoginIntentService, and
        // services started by a run are picked up by the same loop.
        java.util.List<String> ran = new java.util.ArrayList<>();
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = i.getComponent().getClassName();
            if (name.equals(com.sylevo.cp365.service.LoginSaveIntentService.class.getName())) {
                runService(com.sylevo.cp365.service.LoginSaveIntentService.class, i);
            } else if (name.equals(com.sylevo.cp365.service.LoginIntentService.class.getName())) {
                runService(com.sylevo.cp365.service.LoginIntentService.class, i);
            } else if (name.equals(com.sylevo.cp365.service.LiveLoginIntentService.class.getName())) {
                runService(com.sylevo.cp365.service.LiveLoginIntentService.class, i);
            } else if (name.equals(com.sylevo.cp365.service.PushSyncIntentService.class.getName())) {
                runService(com.sylevo.cp365.service.PushSyncIntentService.class, i);
            } else {
                continue;
            }
            ran.add(name.substring(name.lastIndexOf('.') + 1));
        }
        return ran;
    }

    /**
     * Creates the IntentService and calls its onHandleIntent directly on the test thread, then
     * settles.
     */
    private static <S extends android.app.IntentService> void runService(Class<S> type, Intent intent) {
        S service = org.robolectric.Robolectric.buildIntentService(type, intent).create().get();
        try {
            // getDeclaredMethod finds only a method declared by the class itself, so each service
            // here must override onHandleIntent or the lookup fails as an AssertionError.
            java.lang.reflect.Method m = type.getDeclaredMethod("onHandleIntent", Intent.class);
            m.setAccessible(true);
            m.invoke(service, intent);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        settle();
    }

    /**
     * After an SMS login, the started services save the account, set up the expert account and the
     * IM login, and copy the server's push switches into the preferences; a later sync of a locked
     * account logs out.
     */
    @Test
    public void A12_postLoginSync() {
        State.User u = user("sync12", "13800000012");
        Activity login = openLogin();
        tap(login, R.id.tv_type_phone);
        type(login, R.id.et_phone, "13800000012");
        type(login, R.id.et_code, backend.state.sendSms("13800000012"));
        clickOn(login.findViewById(R.id.check_agree));
        tap(login, R.id.iv_phone_go);

        // the server's push switches change meanwhile (set up here: no screen of the app changes them)
        u.extra.put("push_zj", "0");
        // push_zj is changed on the backend before the services run, so the preferences below must
        // show the new value.
        java.util.List<String> ran = runStartedServices();
        assertTrue(ran.toString(), ran.contains("LoginSaveIntentService"));
        assertTrue(ran.toString(), ran.contains("LoginIntentService"));
        assertTrue(ran.toString(), ran.contains("LiveLoginIntentService"));
        // The saved account reports a bound mobile after the sync.
        assertEquals("1", account().isBindMobile);
        com.valrovo.expert.data.ExpertAccount expert =
                com.valrovo.expert.provider.ExpertAccountProvider.getInstance(login).getAccount();
        assertEquals("sync12", expert.expertsName);
        // The IM login finishes asynchronously, so the test waits for the login user before
        // checking it and the user cache.
        until(() -> "sync12".equals(com.tencent.TIMManager.getInstance().getLoginUser()));
        assertEquals("sync12", com.tencent.TIMManager.getInstance().getLoginUser());
        assertEquals("sync12", com.sylevo.cp365.suixinbo.chat.UserCache.getInstance().getUserId());
        // the refreshed login also synced the push switches
        assertTrue(ran.toString(), ran.contains("PushSyncIntentService"));
        // push_zj "0" on the backend ends up as zj false in the preferences, while ssqkj, not
        // changed, is true.
        until(() -> !PreferenceUtils.getBoolean(login, "zj", true));
        assertTrue(!PreferenceUtils.getBoolean(login, "zj", true));
        assertTrue(PreferenceUtils.getBoolean(login, "ssqkj", false));

        // a locked account (set up here: only the server locks one): the next sync logs out and shows the login screen
        u.extra.put("locked", "1");
        // With the user locked, a direct run of the save service clears the account and shows the
        // locked toast.
        runService(com.sylevo.cp365.service.LoginSaveIntentService.class,
                new Intent(login, com.sylevo.cp365.service.LoginSaveIntentService.class));
        until(() -> CaiboApp.getInstance().getCurrentAccount() == null);
        assertNull(CaiboApp.getInstance().getCurrentAccount());
        assertEquals("您的账号已被锁定，请联系客服", toast());
        // Every activity started so far is drained; the login screen's component must be among
        // them.
        java.util.List<android.content.ComponentName> shown = new java.util.ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            shown.add(i.getComponent());
        }
        assertTrue(shown.toString(), shown.contains(IntentHelper.createLoginIntent(login).getComponent()));
    }

    /**
     * A promotion page opened from the World Cup home: its URL carries the user, the title bar's
     * right button opens the share popup, and the page's JS bridge opens the record screen.
     */
    @Test
    public void A13_webPageWithShareAndBridge() throws Exception {
        AppStart.loginAs("web13");
        // 我的 → 更多 → 世界杯版首页 → its 竞猜 page → the crazy-shake banner (HomeSportsGuessFragment.openCrazyWeb)
        Activity web = AppStart.start(AppStart.guessHubBanner(worldCupHome(0),
                com.sylevo.caibo.activity.CustomWebActivity.class));
        // The URL ends with the logged-in user's name and id.
        android.webkit.WebView webView = web.findViewById(R.id.custom_webview);
        assertEquals("http://t.promo.example/huoDong/crazy/index.html?userName=web13&userId=" + account().userId,
                shadowOf(webView).getLastLoadedUrl());

        // The popup holds the WeChat friend item, so it is the share sheet.
        clickOn(((com.sylevo.caibo.activity.BaseActivity) web).getRightButton());
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no share popup", popup);
        assertTrue(popup.isShowing());
        assertNotNull(popup.getContentView().findViewById(R.id.share_tv_wechatfriend));

        // the page's JS calls exchangeRecord.goExchangeRecord()
        Object bridge = shadowOf(webView).getJavascriptInterface("exchangeRecord");
        // The bridge object registered under exchangeRecord is looked up and its method called as
        // the page's JS would; setAccessible allows the call when its class is not public.
        java.lang.reflect.Method go = bridge.getClass().getMethod("goExchangeRecord");
        go.setAccessible(true);
        go.invoke(bridge);
        Intent record = nextIntent();
        assertEquals(com.sylevo.cp365.ui.activity.GameRecordActivity.class.getName(), record.getComponent().getClassName());
        // The record screen opens on TAB_EIGHT; -1 is returned if the index extra is absent.
        assertEquals(com.sylevo.cp365.ui.activity.GameRecordActivity.TAB_EIGHT, record.getIntExtra("index", -1));
    }

    /** A13: a page asking for the location gets it only once the user allows it, each time it asks. */
    @Test
    public void A13_rules_locationOnlyWhenAllowed() {
        // Each location request from the page shows a dialog; only its buttons answer the
        // callback.
        Activity web = AppStart.start(com.sylevo.caibo.activity.CustomWebActivity.createIntent(
                RuntimeEnvironment.getApplication(), "http://www.sports.example/map.html", "地图"));
        android.webkit.WebView webView = web.findViewById(R.id.custom_webview);
        java.util.List<Boolean> answers = new java.util.ArrayList<>();
        // Records each answer's allow flag in order.
        android.webkit.GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(allow);
        android.webkit.WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        // Calls the prompt the WebView would call; no answer is given until a button is tapped.
        chrome.onGeolocationPermissionsShowPrompt("http://www.sports.example/", callback);
        assertTrue(answers.isEmpty());
        // Denying answers false; the second request shows the dialog again and allowing adds true.
        dialogButton(android.content.DialogInterface.BUTTON_NEGATIVE);
        assertEquals(java.util.Arrays.asList(false), answers);
        chrome.onGeolocationPermissionsShowPrompt("http://www.sports.example/", callback);
        dialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        assertEquals(java.util.Arrays.asList(false, true), answers);
    }

    /**
     * Sharing: a news article to a WeChat friend and to QQ, then a game's page from the game
     * center to WeChat.
     */
    @Test
    public void A14_shareToQqAndWeChat() throws Exception {
        AppStart.loginAs("share14");
        // test setup: WeChat is installed (its package, signed with the certificate the served SDK checks)
        AppStart.installWeChat();

        // 我的 → 更多 → 世界杯版首页 → the news banner's article → share → 微信好友: the SDK hands the page to WeChat
        Activity cup = worldCupHome(0);
        ViewGroup banners = cup.findViewById(R.id.bannerViewpager);
        for (int i = 0; i < banners.getChildCount(); i++) {
            if (AppStart.texts(banners.getChildAt(i)).contains("世界杯前瞻：卫冕冠军出征")) {
                clickOn(banners.getChildAt(i).findViewById(R.id.iv_banner));
            }
        }
        Activity post = next();
        settle();
        tap(post, R.id.crazy_info_details_share);
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickOn(popup.getContentView().findViewById(R.id.share_tv_wechatfriend));
        settle();
        // The page shared to WeChat ends with the from parameter.
        assertTrue(weChatShare().endsWith("&from=asianCup"));

        // QQ: the stand-in SDK takes the share and answers
        tap(post, R.id.crazy_info_details_share);
        // The popup reference from the first share is reused to tap its QQ item.
        clickOn(popup.getContentView().findViewById(R.id.share_tv_qq));
        settle();
        assertEquals("分享成功", toast());

        // the live share sheet of a game's page: 娱乐 → 游戏中心 → 分类 → a game → share → 微信好友
        clickOn(((ViewGroup) cup.findViewById(R.id.hometab_tablayout)).getChildAt(3));
        // The fourth tab (index 3), then the game center and its category screen.
        settle();
        clickOn(cup.findViewById(R.id.iv_game_center));
        clickOn(next().findViewById(R.id.game_category));
        Activity sort = next();
        // The game list loads asynchronously; the test waits for the game's name before searching
        // the rows.
        until(() -> AppStart.texts(sort.getWindow().getDecorView()).contains("星际足球"));
        ViewGroup games = sort.findViewById(R.id.recyclerView_right);
        for (int i = 0; i < games.getChildCount(); i++) {
            if (AppStart.texts(games.getChildAt(i)).contains("星际足球")) {
                clickOn(games.getChildAt(i).findViewById(R.id.rl_item));
            }
        }
        Activity game = next();
        settle();
        tap(game, R.id.share_icon_toolbar);
        clickOn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.live_share_wechat_tv));
        settle();
        // The game's share sends its download link built on the backend's base URL.
        assertEquals(backend.baseUrl() + "downloadApk?gameId=5001", weChatShare()); // the game's download link
    }

    /** The web page URL of the share the app last handed to WeChat. */
    private static String weChatShare() {
        // The next started intent must go to the WeChat package; its extras are read back into a
        // SendMessageToWX request.
        Intent toWeChat = nextIntent();
        assertNotNull("nothing sent to WeChat", toWeChat);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
        req.fromBundle(toWeChat.getExtras());
        // The shared object is cast to a web page object, so a share of any other kind fails here.
        return ((com.tencent.mm.opensdk.modelmsg.WXWebpageObject) req.message.mediaObject).webpageUrl;
    }

    /**
     * Push settings: the SMS switch is saved on the backend, the goal switches are kept in
     * preferences, and push sync stores the server's switches.
     */
    @Test
    public void A16_pushSettings() {
        State.User u = AppStart.loginAs("push16");
        // the SMS page asks for a phone and real name: the user gives them in the form a comment asks for (A9)
        Activity home = AppStart.launchToHome();
        // Real-name details and a phone are entered first, since the SMS page asks for both.
        submitRealName(realNameDialog(home), "13800000016");
        runStartedServices();
        // Waits until the refreshed account reports both authentication and a bound mobile.
        until(() -> account().isAuthentication() && account().isBindMobile());
        Activity more = moreItems(home);

        // SMS push: the current state is read through the old request stack (828), the change saved there
        Activity sms = moreRow(more, "推广短信设置");
        // The SMS setting starts checked, a tap on its row unchecks it, and the right button saves
        // it and finishes the screen.
        assertEquals(SmsPushSettingActivity.class, sms.getClass());
        settle();
        CheckBox box = sms.findViewById(R.id.sms_push_setting_cb_sms);
        assertTrue(box.isChecked());
        tap(sms, R.id.sms_push_setting_rela_sms);
        assertTrue(!box.isChecked());
        clickOn(((com.sylevo.caibo.activity.BaseActivity) sms).getRightButton());
        until(sms::isFinishing);
        // The backend now holds smsPush "0".
        assertEquals("0", u.extra.get("smsPush"));
        assertTrue(sms.isFinishing());

        // the goal push switches are kept in the preferences
        Activity goal = moreRow(more, "推送设置");
        // The data binding is taken from the first child of the content view, the root of the
        // screen's layout.
        assertEquals(com.sylevo.cp365.ui.activity.GoalSettingActivity.class, goal.getClass());
        com.sylevo.caibo.databinding.ActivityGoalSettingBinding b = DataBindingUtil.getBinding(
                ((ViewGroup) goal.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(b.cbVoice.isChecked());
        clickOn(b.cbVoice);
        // Each click is stored in the preferences at once, without a save button.
        assertTrue(!PreferenceUtils.getBoolean(goal, "push_switch_voice", true));
        clickOn(b.cbReceive);
        assertTrue(!PreferenceUtils.getBoolean(goal, "push_switch", true));

        // push sync stores the server's switches (set up here: no screen of the app changes them)
        u.extra.put("push_dltkj", "0");
        // push_dltkj is changed on the backend before the sync service runs; afterwards dltkj is
        // false and zj, not changed, is true.
        runService(com.sylevo.cp365.service.PushSyncIntentService.class,
                new Intent(goal, com.sylevo.cp365.service.PushSyncIntentService.class));
        until(() -> !PreferenceUtils.getBoolean(goal, "dltkj", true));
        assertTrue(!PreferenceUtils.getBoolean(goal, "dltkj", true));
        assertTrue(PreferenceUtils.getBoolean(goal, "zj", false));
    }
}

package com.sylevo.caibo;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowView.clickOn;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.backend.Backend;
import com.sylevo.backend.State;
import com.sylevo.caibo.activity.MoreItemsActivity;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.ui.activity.CrazyHomeTabActivity;
import com.sylevo.cp365.ui.fragment.SportsPersonCenterFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Test helper: starts the backend stand-in, then the app from its launcher as Android would. */
public final class AppStart {

    private AppStart() {
    }

    /** Starts the backend stand-in and points the app's base URLs at it (before the app is created). */
    public static Backend backend() {
        Backend b = Backend.start();
        System.setProperty("caibo.api.base", b.baseUrl());
        System.setProperty("caibo.request.base", b.baseUrl());
        System.setProperty("caibo.weixin.api", b.baseUrl());
        System.setProperty("caibo.weibo.api", b.baseUrl());
        return b;
    }

    /**
     * Registers USER (password "pass1234", nickname = user) at the stand-in and logs the app in
     * with it the way the password login screen does: the app's own login call, then its token,
     * session and account store. Returns the stand-in's user.
     */
    public static State.User loginAs(String user) {
        Backend b = Backend.start();
        State.User u = b.state.find(user);
        if (u == null) {
            u = b.state.register(user, "pass1234", "");
            u.nickName = user;
        }
        LoginData data = CaiboApp.getInstance().getDataManager().login(user, "pass1234").blockingFirst();
        CaiboApp.getInstance().saveUserPassword(data.accesstoken);
        CaiboApp.getInstance().setSessionId(data.sessionId);
        UserInfo info = data.userInfo;
        Account account = new Account();
        account.userId = info.id;
        account.userName = info.user_name;
        account.nickName = info.nick_name;
        account.mobile = info.mobile;
        account.isBindMobile = info.isbindmobile;
        account.authentication = info.authentication;
        account.mid_image = info.mid_image;
        CaiboApp.getInstance().accountManager.saveAccount(account);
        // an account (password) login, as LoginAccountActivity stores it
        com.sylevo.caibo.activity.PreferenceUtils.putString(CaiboApp.getInstance(), "logintype", "0");
        return u;
    }

    /** Test setup: WeChat is installed (its package, signed with the certificate the served SDK checks). */
    public static void installWeChat() throws ReflectiveOperationException {
        android.content.pm.PackageInfo wx = new android.content.pm.PackageInfo();
        wx.packageName = "com.tencent.mm";
        java.lang.reflect.Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        wx.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature((String) cert.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    /**
     * ButterKnife ignores a click until a task it posted to the main looper has run; that flag is
     * static, so a test that ended right after a click would leave the next test's taps ignored.
     */
    public static void resetClickDebounce() {
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (and its delayed tasks) for the given time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Launches CaiboActivity, follows the splash and returns the activity it started, set up. */
    public static Activity launchToHome() {
        resetClickDebounce();
        ActivityController<CaiboActivity> splash = Robolectric.buildActivity(CaiboActivity.class).setup();
        idle(5000);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("the splash started nothing");
        }
        return start(next);
    }

    /** Creates, starts and resumes the activity the intent names. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> ac = Robolectric.buildActivity(c, intent).create();
            if (!ac.get().isFinishing()) { // as on Android: finish() in onCreate skips start and resume
                ac.start().postCreate(null).resume().visible();
            }
            Activity a = ac.get();
            idle(1000);
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets background calls (the stand-in answers on other threads) land: 15 rounds of 100 ms, then 100 ms of the looper. */
    public static void settle() {
        settle(100);
    }

    /** As {@link #settle()}, with IDLE ms of the main looper a round (for screens whose posted tasks need more). */
    public static void settle(long idle) {
        for (int i = 0; i < 15; i++) {
            sleep(100);
            idle(idle);
        }
    }

    /** Runs the main looper (100 ms steps, 100 ms apart) until COND holds, at most 100 steps; returns COND. */
    public static boolean until(BooleanSupplier cond) {
        for (int i = 0; i < 100; i++) {
            if (cond.getAsBoolean()) {
                return true;
            }
            idle(100);
            sleep(100);
        }
        return cond.getAsBoolean();
    }

    /** As {@link #until}, but fails (naming the stand-in's calls) when COND never holds. */
    public static void await(BooleanSupplier cond) {
        if (!until(cond)) {
            throw new AssertionError("timed out; calls: " + Backend.start().calls());
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent of the next activity the app started; fails when it started none. */
    public static Intent nextIntent() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("nothing was started");
        }
        return next;
    }

    /** {@link #nextIntent()}, which must start TYPE. */
    public static Intent nextIntent(Class<? extends Activity> type) {
        Intent next = nextIntent();
        if (!type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " but " + next.getComponent().getClassName() + " was started");
        }
        return next;
    }

    /** Waits (see {@link #until}) for the app to start an activity; its intent. */
    public static Intent awaitNext() {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (next[0] == null) {
            throw new AssertionError("nothing was started");
        }
        return next[0];
    }

    /** The next started activity, set up ({@link #start}). */
    public static Activity next() {
        return start(nextIntent());
    }

    /** The next started activity, set up, once its calls have answered ({@link #settle()}). */
    public static Activity follow() {
        Activity a = next();
        settle();
        return a;
    }

    /** {@link #follow()}, which must be of TYPE. */
    public static <T extends Activity> T follow(Class<T> type) {
        Activity a = start(nextIntent(type));
        settle();
        return type.cast(a);
    }

    /** Every fragment of class C in the activity, child fragments included, in order. */
    public static <T extends Fragment> List<T> fragments(FragmentActivity a, Class<T> c) {
        List<T> out = new ArrayList<>();
        collect(a.getSupportFragmentManager(), c, out);
        return out;
    }

    private static <T extends Fragment> void collect(FragmentManager fm, Class<T> c, List<T> out) {
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f)) {
                out.add(c.cast(f));
            }
            if (f.isAdded()) {
                collect(f.getChildFragmentManager(), c, out);
            }
        }
    }

    /** The first fragment of class C in the activity ({@link #fragments}); fails when there is none. */
    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        List<T> all = fragments(a, c);
        if (all.isEmpty()) {
            throw new AssertionError("no " + c.getSimpleName() + " in " + a.getSupportFragmentManager().getFragments());
        }
        return all.get(0);
    }

    /** Taps the tab showing NAME (its text or its custom view's) and settles. */
    public static void select(TabLayout tabs, String name) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab t = tabs.getTabAt(i);
            CharSequence text = t.getText() != null ? t.getText()
                    : t.getCustomView() instanceof TextView ? ((TextView) t.getCustomView()).getText() : null;
            if (text != null && name.contentEquals(text)) {
                clickOn(t.view);
                settle();
                return;
            }
        }
        throw new AssertionError("no tab " + name + " in " + texts(tabs));
    }

    /** Lays V out (480 wide, up to 4000 tall, so a list binds its rows) and returns its visible texts. */
    public static List<String> shown(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 480, v.getMeasuredHeight());
        return texts(v);
    }

    /** Row I of the list, laid out ({@link #shown}), or null. */
    public static View row(RecyclerView list, int i) {
        shown(list);
        return list.getChildAt(i);
    }

    /** The row of the list (laid out) showing TEXT, else the first with a text containing TEXT. */
    public static View row(RecyclerView list, String text) {
        shown(list);
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> t = texts(list.getChildAt(i));
                if (pass == 0 ? t.contains(text) : t.stream().anyMatch(s -> s.contains(text))) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** The first view of the tree (visible views only, in order) that passes TEST, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View v, Predicate<View> test) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (test.test(v)) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A finger pulls LAYOUT down (press, move 600 px, lift), as to start its pull-to-refresh. Its
     * header moves without animation, as on a test device with animations off: the layout's scroller
     * posts itself until its time is up, and the looper's clock stands still between such posts.
     */
    public static void pull(in.srain.cube.views.ptr.PtrFrameLayout layout) {
        layout.setDurationToClose(0);
        layout.setDurationToCloseHeader(0);
        long t = android.os.SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 610; y += 30) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, x, 610, 0));
    }

    /** Makes the stand-in answer the call NAME with ROUTE; returns its answer till now (to put back). */
    @SuppressWarnings("unchecked")
    public static Backend.Route swapRoute(String name, Backend.Route route) throws ReflectiveOperationException {
        java.lang.reflect.Field routes = Backend.class.getDeclaredField("routes");
        routes.setAccessible(true);
        Backend.Route served = ((java.util.Map<String, Backend.Route>) routes.get(backend())).get(name);
        backend().route(name, route);
        return served;
    }

    /** Pulls LAYOUT to refresh while the stand-in's call NAME fails as a dropped network does: the refresh ends. */
    public static void failedRefreshEnds(in.srain.cube.views.ptr.PtrFrameLayout layout, String name) throws ReflectiveOperationException {
        Backend.Route served = swapRoute(name, r -> {
            throw new java.io.IOException("offline");
        });
        try {
            pull(layout);
            org.junit.Assert.assertTrue(layout.isRefreshing());
            settle();
            org.junit.Assert.assertFalse(layout.isRefreshing());
        } finally {
            backend().route(name, served);
        }
    }

    /** The first visible text view showing TEXT, or null. */
    public static TextView byText(View v, String text) {
        return find(v, x -> x instanceof TextView && text.contentEquals(((TextView) x).getText()));
    }

    /** The first visible view of TYPE, or null. */
    public static <T extends View> T firstOf(View v, Class<T> type) {
        return find(v, type::isInstance);
    }

    /** Home → 我的 → 更多 (the page's top corner): the more-items list (MoreItemsActivity), set up. */
    public static Activity moreItems(Activity home) {
        select(home.findViewById(R.id.hometab_tablayout), "我的");
        View mine = fragment((FragmentActivity) home, SportsPersonCenterFragment.class).getView();
        until(() -> byText(mine, "更多") != null);
        clickOn((View) byText(mine, "更多").getParent());
        return start(nextIntent(MoreItemsActivity.class));
    }

    /** {@link #moreItems(Activity)} from the start. */
    public static Activity moreItems() {
        return moreItems(launchToHome());
    }

    /** Taps the row ROW of the more-items list and returns the screen it starts, set up. */
    public static Activity moreRow(Activity more, String row) {
        ListView list = firstOf(more.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (row.equals(list.getAdapter().getItem(i))) {
                tapRow(list, i);
                return next();
            }
        }
        throw new AssertionError("no row " + row);
    }

    /**
     * Home → 我的 → 更多 → 世界杯版首页: the World Cup home (CrazyHomeTabActivity), settled; a PAGE
     * other than 0 is then chosen by tapping its tab (2 世界杯, 3 娱乐, 4 我的, 5 我的世界杯, 6 竞猜).
     */
    public static FragmentActivity worldCupHome(Activity home, int page) {
        Activity cup = moreRow(moreItems(home), "世界杯版首页");
        if (!(cup instanceof CrazyHomeTabActivity)) {
            throw new AssertionError("世界杯版首页 opened " + cup.getClass().getName());
        }
        settle();
        if (page != 0) {
            clickOn(((ViewGroup) cup.findViewById(R.id.hometab_tablayout)).getChildAt(page));
            settle();
        }
        return (FragmentActivity) cup;
    }

    /** {@link #worldCupHome(Activity, int)} from the start. */
    public static FragmentActivity worldCupHome(int page) {
        return worldCupHome(launchToHome(), page);
    }

    /**
     * The World Cup home (CrazyHomeTabActivity) → its 竞猜 page (HomeSportsGuessFragment): taps its banners
     * until one starts the screen TYPE and returns that intent.
     */
    public static Intent guessHubBanner(Activity cup, Class<? extends Activity> type) {
        clickOn(((ViewGroup) cup.findViewById(R.id.hometab_tablayout)).getChildAt(6));
        Fragment hub = fragment((FragmentActivity) cup, com.sylevo.cp365.ui.fragment.HomeSportsGuessFragment.class);
        until(() -> hub.getView() != null && ((ViewGroup) hub.getView().findViewById(R.id.banner_viewpager)).getChildCount() > 0);
        ViewGroup banners = hub.getView().findViewById(R.id.banner_viewpager);
        for (int i = 0; i < banners.getChildCount(); i++) {
            clickOn(banners.getChildAt(i).findViewById(R.id.iv_banner));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && type.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        throw new AssertionError("no banner of the guess hub opens " + type.getSimpleName());
    }

    /**
     * Taps row POSITION of the list as a finger does: scrolled to, the row must be on screen (a
     * shown child of the list, which is enabled); then the list's item click, as its touch handling makes it.
     */
    public static void tapRow(AbsListView list, int position) {
        if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
            list.setSelection(position);
            idle(100);
        }
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null || !row.isShown() || !list.isEnabled()) {
            throw new AssertionError("row " + position + " of the list is not on screen");
        }
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** The visible texts of a view tree, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window to a PNG file. */
    public static File screenshot(Activity a, String path) throws Exception {
        View root = a.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File f = new File(path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}

package com.sylevo.caibo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.backend.Backend;
import com.sylevo.backend.State;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.UserInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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

    /**
     * The World Cup home (CrazyHomeTabActivity) → its 竞猜 page (HomeSportsGuessFragment): taps its banners
     * until one starts the screen TYPE and returns that intent.
     */
    public static Intent guessHubBanner(Activity cup, Class<? extends Activity> type) {
        ((ViewGroup) cup.findViewById(R.id.hometab_tablayout)).getChildAt(6).performClick();
        ViewGroup banners = null;
        for (int i = 0; i < 60 && (banners == null || banners.getChildCount() == 0); i++) {
            idle(100);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) cup).getSupportFragmentManager().getFragments()) {
                if (f instanceof com.sylevo.cp365.ui.fragment.HomeSportsGuessFragment && f.getView() != null) {
                    banners = f.getView().findViewById(R.id.banner_viewpager);
                }
            }
        }
        for (int i = 0; banners != null && i < banners.getChildCount(); i++) {
            banners.getChildAt(i).findViewById(R.id.iv_banner).performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && type.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        throw new AssertionError("no banner of the guess hub opens " + type.getSimpleName());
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

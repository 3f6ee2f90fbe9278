package com.sylevo.caibo;

import static org.junit.Assert.assertEquals;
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

    @Test
    public void GC7_gameCommunity() {
        AppStart.loginAs("gc7user");
        GameCommunityFragment c = community();
        List<String> texts = AppStart.texts(c.getView());
        System.out.println("COMMUNITY " + texts);
        android.view.View rv = (android.view.View) field(c, "recyclerViewHotPosts");
        for (android.view.View v = c.getView(); v != null; v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null) {
            System.out.println("UP " + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " req " + v.isLayoutRequested());
        }
        android.view.ViewGroup pl = (android.view.ViewGroup) c.getView().getParent().getParent();
        for (int i = 0; i < pl.getChildCount(); i++) System.out.println("SIB " + pl.getChildAt(i).getClass().getSimpleName() + " " + pl.getChildAt(i).getHeight());
        System.out.println("RV " + rv.getWidth() + "x" + rv.getHeight() + " children " + ((android.view.ViewGroup) rv).getChildCount() + " vis " + rv.isShown() + " root " + c.getView().getWidth() + "x" + c.getView().getHeight());
        for (String f : new String[]{"bannerList", "circleList", "liveList", "guessList", "hotPostList"}) {
            System.out.println(f + " " + field(c, f));
        }
    }
}

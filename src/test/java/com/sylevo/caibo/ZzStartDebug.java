package com.sylevo.caibo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzStartDebug {
    @BeforeClass
    public static void backend() { AppStart.backend(); }

    static void dump(View v, String ind) {
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]" + t);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), ind + "  ");
        }
    }

    @Test
    public void dumpHome() throws Exception {
        Activity home = AppStart.launchToHome();
        AppStart.loginAs("dbg_user1");
        home = AppStart.launchToHome();
        android.support.design.widget.TabLayout tabs = home.findViewById(R.id.hometab_tablayout);
        android.support.v4.view.ViewPager vp = home.findViewById(R.id.hometab_viewpager);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            AppStart.idle(3000);
            System.out.println("TAB " + i + " toolbar " + AppStart.texts(home.findViewById(R.id.toolbar_actionbar)));
            android.support.v4.app.Fragment f = ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(i);
            System.out.println("TAB " + i + " " + f.getClass().getSimpleName() + " " + AppStart.texts(f.getView()));
            AppStart.screenshot(home, "target/screenshots/dbg" + i + ".png");
        }
    }
}

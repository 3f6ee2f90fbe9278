package com.sylevo.caibo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.sylevo.cp365.ui.activity.HomeTabActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @BeforeClass
    public static void backend() {
        AppStart.backend();
    }

    /** C1: the launcher's splash leads to the home tabs; prints them and saves a screenshot. */
    @Test
    public void C1_startShowsHome() throws Exception {
        Activity home = AppStart.launchToHome();
        assertEquals(HomeTabActivity.class, home.getClass());
        System.out.println("HOME TEXT: " + AppStart.texts(home.getWindow().getDecorView()));
        File png = AppStart.screenshot(home, "target/screenshots/home.png");
        System.out.println("SCREENSHOT: " + png.getAbsolutePath());
    }
}

/*
 * Static helpers for screen metrics, unit conversion, status bar height, looking up installed
 * package versions, changing TabLayout tab views, and checking whether the device is on Wi-Fi. The
 * metric helpers read Resources.getSystem(), so they return system display values rather than
 * values from any particular Context. dpToPx rounds its result, while spToPx truncates.
 */
package com.valrovo.corelib.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import java.lang.reflect.Field;
import java.util.List;

public class AppUtil {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static float getScaledDensity() {
        return Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    public static boolean isOlderThanAndroid7() {
        // API level 24 is Android 7.0, so this is true only below Android 7.0.
        return Build.VERSION.SDK_INT < 24;
    }

    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.625 is 26.25, which becomes 26.
        return Math.round(dp * getDensity());
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * getDensity());
    }

    public static int dp2px(int dp) {
        return dpToPx(dp);
    }

    public static int spToPx(int sp) {
        // Truncates instead of rounding: 7 sp at scaled density 1.5 is 10.5, which gives 10 here,
        // whereas dpToPx would give 11.
        return (int) (sp * getScaledDensity());
    }

    public static int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimen by name. An id of 0 means it was not found, and the method
        // then returns 0.
        int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = Resources.getSystem().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static String getVersionNameByPackage(Context context, String packageName) {
        String versionName = "";
        // Scans every installed package and returns the version name of the first one whose name
        // matches ignoring case, or "" if none does.
        List<PackageInfo> package4aps = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < package4aps.size(); i++) {
            PackageInfo pak = (PackageInfo) package4aps.get(i);
            if (pak.packageName.equalsIgnoreCase(packageName)) {
                versionName = pak.versionName;
                break;
            }
        }
        return versionName;
    }

    public static void setTabBottomMargin(int bottomMargin, TabLayout.Tab tab) {
        try {
            // Reads the Tab's view field by reflection ("view" in support 28, "mView" before). If
            // the field is missing or inaccessible, the error is caught and the tab is left
            // unchanged. Only ImageView children get the margin.
            Field viewField = TabLayout.Tab.class.getDeclaredField("view");
            // The field is not public, so access must be forced before reading it.
            viewField.setAccessible(true);
            ViewGroup view = (ViewGroup) viewField.get(tab);

            for (int i = 0; i < view.getChildCount(); ++i) {
                // Sets the bottom margin on every ImageView directly inside the tab view, assuming
                // its layout params are MarginLayoutParams; otherwise the cast throws.
                if (view.getChildAt(i) instanceof ImageView) {
                    ((ViewGroup.MarginLayoutParams) ((ImageView) view.getChildAt(i)).getLayoutParams()).bottomMargin = bottomMargin;
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void setTabBackground(TabLayout.Tab tab, @DrawableRes int resId) {
        try {
            Field viewField = TabLayout.Tab.class.getDeclaredField("view");
            viewField.setAccessible(true);
            ViewGroup view = (ViewGroup) viewField.get(tab);
            //消除自带的内边距
            view.setPadding(0, 0, 0, 0);
            for (int i = 0; i < view.getChildCount(); ++i) {
                // Only direct TextView children get the drawable background; other children keep
                // theirs.
                if (view.getChildAt(i) instanceof TextView) {
                    ((TextView) view.getChildAt(i)).setBackgroundResource(resId);
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false when there is no active network; otherwise true only if the active
        // network's type name is exactly "WIFI".
        return ((activeNetInfo != null) && "WIFI".equals(activeNetInfo.getTypeName()));
    }
}

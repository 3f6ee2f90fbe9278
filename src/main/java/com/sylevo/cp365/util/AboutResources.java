package com.sylevo.cp365.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.PreferenceUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * App-wide names, icons and display formats: the app name and icon, the name of the paid
 * currency (crystals) and of gold, amount formatting, signatures of payment URLs and opening web
 * pages and games.
 */
public final class AboutResources {

    /** Currency name used until the server's integral ratio names another (key_currency_unit). */
    public static final String DEFAULT_CRYSTAL_NAME = "水晶";
    public static final String GOLD_UNIT = "金豆";

    private AboutResources() {
    }

    // ---- app ----

    public static int getAppNameRes() {
        return R.string.app_name;
    }

    public static int getAppName() {
        return getAppNameRes();
    }

    public static int getAppIcon() {
        return R.drawable.ic_launcher;
    }

    public static int getAppIconRes() {
        return getAppIcon();
    }

    public static int getIconRes() {
        return getAppIcon();
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Bitmap getBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    // ---- currency names ----

    /**
     * Name of the paid currency: the unit the server gave at start-up (getIntegralRatio, stored
     * as key_currency_unit), else "水晶".
     */
    public static String getCrystalName() {
        CaiboApp app = CaiboApp.getInstance();
        String unit = app == null ? null : PreferenceUtils.getString(app, "key_currency_unit", null);
        return TextUtils.isEmpty(unit) ? DEFAULT_CRYSTAL_NAME : unit;
    }

    public static String getCrystalUnit() {
        return getCrystalName();
    }

    public static String getUnitName() {
        return getCrystalName();
    }

    public static String getCurrencyName() {
        return getCrystalName();
    }

    public static String getGoldUnit() {
        return GOLD_UNIT;
    }

    // ---- amounts ----

    /**
     * Display form of an amount: up to two decimals without trailing zeros; from 10000 on in
     * 万 and from 100000000 on in 亿, e.g. "123456" gives "12.35万". Text that is not a number is
     * returned as it is; null or empty gives "0".
     */
    public static String formatAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0";
        }
        BigDecimal value;
        try {
            value = new BigDecimal(amount.trim());
        } catch (NumberFormatException e) {
            return amount;
        }
        BigDecimal abs = value.abs();
        if (abs.compareTo(new BigDecimal(100000000)) >= 0) {
            return plain(value.divide(new BigDecimal(100000000), 2, RoundingMode.HALF_UP)) + "亿";
        }
        if (abs.compareTo(new BigDecimal(10000)) >= 0) {
            return plain(value.divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP)) + "万";
        }
        return plain(value.setScale(2, RoundingMode.HALF_UP));
    }

    private static String plain(BigDecimal value) {
        BigDecimal stripped = value.stripTrailingZeros();
        if (stripped.scale() < 0) {
            stripped = stripped.setScale(0);
        }
        return stripped.toPlainString();
    }

    public static String formatCount(String count) {
        return formatAmount(count);
    }

    public static String formatNumber(String number) {
        return formatAmount(number);
    }

    public static String formatGold(String gold) {
        return formatAmount(gold);
    }

    public static String formatCoins(String coins) {
        return formatAmount(coins);
    }

    public static String formatBalance(String balance) {
        return formatAmount(balance);
    }

    public static String formatMoney(String money) {
        return formatAmount(money);
    }

    /**
     * A crystal amount in the display currency: multiplied by the ratio the server gave at
     * start-up (key_currency_ratio, 1 when none). Text that is not a number is returned as it is.
     */
    public static String convertCrystalAmount(String crystals) {
        if (TextUtils.isEmpty(crystals)) {
            return "0";
        }
        CaiboApp app = CaiboApp.getInstance();
        String ratioText = app == null ? null : PreferenceUtils.getString(app, "key_currency_ratio", null);
        try {
            BigDecimal value = new BigDecimal(crystals.trim());
            BigDecimal ratio = BigDecimal.ONE;
            if (!TextUtils.isEmpty(ratioText)) {
                try {
                    ratio = new BigDecimal(ratioText.trim());
                } catch (NumberFormatException ignored) {
                    ratio = BigDecimal.ONE;
                }
            }
            return plain(value.multiply(ratio).setScale(2, RoundingMode.HALF_UP));
        } catch (NumberFormatException e) {
            return crystals;
        }
    }

    public static String parseAmount(String crystals) {
        return convertCrystalAmount(crystals);
    }

    /**
     * A crystal amount converted and formatted for display.
     */
    public static String formatCrystal(String crystals) {
        return formatAmount(convertCrystalAmount(crystals));
    }

    public static String formatCrystalAmount(String crystals) {
        return formatCrystal(crystals);
    }

    public static String formatCrystalString(String crystals) {
        return formatCrystal(crystals);
    }

    /**
     * Shows a user level as "Lv" + grade; an empty grade hides the view.
     */
    public static void showGrade(String grade, TextView view) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(grade)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText("Lv" + grade);
        }
    }

    // ---- signatures ----

    /**
     * MD5 of text as upper-case hex.
     */
    public static String digest(String text) {
        return md5Hex(text).toUpperCase();
    }

    /**
     * Signature of a parameter string: MD5 as lower-case hex.
     */
    public static String sign(String text) {
        return md5Hex(text);
    }

    private static String md5Hex(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest((text == null ? "" : text).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- actions ----

    /**
     * Opens url in the in-app browser; an empty url does nothing.
     */
    public static void openUrl(String url, Context context) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = CustomWebActivity.createUrlIntent(context, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens an H5 game.
     */
    public static void openGame(String gameUrl, Context context) {
        openUrl(gameUrl, context);
    }

    public static void openGameUrl(String gameUrl, Context context) {
        openUrl(gameUrl, context);
    }

    /**
     * Puts text on the clipboard and says so.
     */
    public static void copyText(String text, Context context) {
        if (context == null || text == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
        }
    }
}

package com.vertical.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Lenient number parsing for server strings: a null, empty or malformed value gives the caller's
 * default instead of throwing. Surrounding spaces are ignored.
 */
public class MathUtils {

    private MathUtils() {
    }

    /**
     * Whole numbers only: "12" gives 12, "12.5" and "abc" give the default. A value outside the
     * int range also gives the default.
     */
    public static int parseInt(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int toInt(String value, int defaultValue) {
        return parseInt(value, defaultValue);
    }

    public static int parseIntOrDefault(String value, int defaultValue) {
        return parseInt(value, defaultValue);
    }

    public static long parseLong(String value, long defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * "1.75" gives 1.75. NaN and infinities count as malformed and give the default.
     */
    public static double parseDouble(String value, double defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            double result = Double.parseDouble(value.trim());
            return Double.isNaN(result) || Double.isInfinite(result) ? defaultValue : result;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double toDouble(String value, double defaultValue) {
        return parseDouble(value, defaultValue);
    }

    public static float parseFloat(String value, float defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            float result = Float.parseFloat(value.trim());
            return Float.isNaN(result) || Float.isInfinite(result) ? defaultValue : result;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float toFloat(String value, float defaultValue) {
        return parseFloat(value, defaultValue);
    }

    /**
     * An amount such as a crystal price; "50" and "12.5" both parse.
     */
    public static float parseAmount(String value, float defaultValue) {
        return parseFloat(value, defaultValue);
    }

    /**
     * A missing or non-numeric value takes the default, e.g. (null, 0) gives 0 and ("3.5", 0)
     * gives 3.5.
     */
    public static double orDefault(String value, double defaultValue) {
        return parseDouble(value, defaultValue);
    }

    /**
     * Rounds half up to at most {@code decimals} places and drops trailing zeros: format(17.5f, 1)
     * gives "17.5", format(17f, 1) gives "17" and format(2.25f, 1) gives "2.3".
     */
    public static String format(float value, int decimals) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return "0";
        }
        // Float.toString keeps the float's short decimal form, so 0.1f is not read as 0.10000000149.
        return format(new BigDecimal(Float.toString(value)), decimals);
    }

    public static String format(double value, int decimals) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0";
        }
        return format(new BigDecimal(Double.toString(value)), decimals);
    }

    private static String format(BigDecimal value, int decimals) {
        BigDecimal decimal = value.setScale(Math.max(0, decimals), RoundingMode.HALF_UP).stripTrailingZeros();
        if (decimal.signum() == 0) {
            return "0";
        }
        return decimal.toPlainString();
    }

    public static String formatAmount(float value, int decimals) {
        return format(value, decimals);
    }

    /**
     * Formats a numeric string the same way, e.g. ("1000", 0) gives "1000" and ("2.5", 0) gives
     * "3". A value that is not a number is returned unchanged ("" for null).
     */
    public static String formatAmount(String value, int decimals) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            return format(Double.parseDouble(value.trim()), decimals);
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public static String formatNumber(String value, int decimals) {
        return formatAmount(value, decimals);
    }
}

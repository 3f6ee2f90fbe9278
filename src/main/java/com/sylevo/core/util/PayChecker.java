package com.sylevo.core.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Checks a recharge amount before an order is requested.
 */
public class PayChecker {

    private PayChecker() {
    }

    /**
     * True when amount is a number above zero with at most two decimals. Otherwise a toast says
     * so and the result is false.
     */
    public static boolean checkAmount(Context context, String amount) {
        boolean valid = false;
        if (amount != null && amount.trim().matches("\\d+(\\.\\d{1,2})?")) {
            try {
                valid = Double.parseDouble(amount.trim()) > 0;
            } catch (NumberFormatException e) {
                valid = false;
            }
        }
        if (!valid && context != null) {
            Toast.makeText(context, "请输入正确的充值金额", Toast.LENGTH_SHORT).show();
        }
        return valid;
    }
}

package com.sylevo.pay.alipay;

/**
 * The result string of an Alipay payment, in the form
 * {@code resultStatus={9000};memo={...};result={...}}. resultStatus is "9000" for success,
 * "8000" while processing, "4000" for failure, "5000" for a repeated request, "6001" when the
 * user cancelled and "6002" for a network error. Missing parts are null.
 */
public class PayResult {

    private static final String[] KEYS = {"resultStatus", "memo", "result"};

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = valueOf(rawResult, "resultStatus");
        result = valueOf(rawResult, "result");
        memo = valueOf(rawResult, "memo");
    }

    /**
     * The text between "key={" and its closing "}". The closing brace is the one followed by ';'
     * and the next part's key, or else the last one, so braces inside the value are kept.
     */
    private static String valueOf(String raw, String key) {
        String open = key + "={";
        int start = -1;
        int from = 0;
        while (true) {
            int i = raw.indexOf(open, from);
            if (i < 0) {
                return null;
            }
            // Match a whole key only: at the start or right after a ';'.
            if (i == 0 || raw.charAt(i - 1) == ';') {
                start = i + open.length();
                break;
            }
            from = i + 1;
        }
        int end = -1;
        int i = raw.indexOf("};", start);
        while (i >= 0) {
            if (startsWithKey(raw, i + 2)) {
                end = i;
                break;
            }
            i = raw.indexOf("};", i + 1);
        }
        if (end < 0) {
            end = raw.lastIndexOf('}');
        }
        if (end < start) {
            return null;
        }
        return raw.substring(start, end);
    }

    private static boolean startsWithKey(String raw, int at) {
        for (String key : KEYS) {
            if (raw.startsWith(key + "={", at)) {
                return true;
            }
        }
        return false;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}

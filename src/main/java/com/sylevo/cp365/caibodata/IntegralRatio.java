/*
 * A flat holder for a code, a message, a ratio and a ratio_name, all Strings with plain accessors
 * and no logic.
 */
package com.sylevo.cp365.caibodata;

public class IntegralRatio {

    private String code;
    private String message;
    /**
     * Text, not a number: parse it before using it in any calculation, and expect null if it was
     * never set.
     */
    private String ratio;
    private String ratio_name;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getRatio() {
        return ratio;
    }

    public String getRatio_name() {
        return ratio_name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setRatio_name(String ratio_name) {
        this.ratio_name = ratio_name;
    }
}

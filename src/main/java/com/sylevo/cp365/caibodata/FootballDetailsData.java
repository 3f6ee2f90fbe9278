package com.sylevo.cp365.caibodata;

/**
 * One statistic row (built by the screen): the home and away values and their label. The
 * values come as text and read as 0 when empty or not a number.
 */
public class FootballDetailsData {
    private String desc;
    private String left;
    private String right;

    public FootballDetailsData(String left, String desc, String right) {
        this.left = left;
        this.desc = desc;
        this.right = right;
    }

    public String getDesc() {
        return desc;
    }

    public float getLeft() {
        return toFloat(left);
    }

    public float getRight() {
        return toFloat(right);
    }

    private static float toFloat(String value) {
        if (value == null || value.trim().isEmpty()) {
            return 0f;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}

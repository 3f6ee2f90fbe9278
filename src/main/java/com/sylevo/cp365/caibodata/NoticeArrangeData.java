package com.sylevo.cp365.caibodata;

/**
 * Range of the goal notices: arrange "1" all matches, "2" followed matches.
 */
public class NoticeArrangeData extends BaseStatus {
    private String arrange;

    public String getArrange() {
        return arrange;
    }
}

package com.sylevo.cp365.event;

/**
 * Carries the current period number, or "-" when there is none.
 */
public class PeriodRefreshEvent {

    private String periodNo;

    public PeriodRefreshEvent(String periodNo) {
        this.periodNo = periodNo;
    }

    public String getPeriodNo() {
        return periodNo;
    }
}

/*
 * Holds a private summary string fixed at construction and returned by getSummary.
 */
package com.sylevo.cp365.event;

public class SummaryHolder {
    private String summary;

    public SummaryHolder(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }
}

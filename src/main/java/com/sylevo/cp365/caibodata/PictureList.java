/*
 * Pairs a SportsHomeInfo.Beans object with a title string and a content string, and tracks the
 * current page as text.
 */
package com.sylevo.cp365.caibodata;

public class PictureList {
    /**
     * Starts at "1" and is not set by the constructor, so every new object begins on that page
     * until setCurrentPage is called. It is a String and must be parsed before any arithmetic.
     */
    private String currentPage = "1";
    private SportsHomeInfo.Beans beans;
    private String title;
    private String content;

    public PictureList (SportsHomeInfo.Beans beans, String title, String content) {
        this.beans = beans;
        this.title = title;
        this.content = content;
    }

    public SportsHomeInfo.Beans getBeans () {
        return beans;
    }

    public void setBeans (SportsHomeInfo.Beans beans) {
        this.beans = beans;
    }

    public String getTitle () {
        return title;
    }

    public void setTitle (String title) {
        this.title = title;
    }

    public String getContent () {
        return content;
    }

    public void setContent (String content) {
        this.content = content;
    }

    public String getCurrentPage () {
        return currentPage;
    }

    public void setCurrentPage (String currentPage) {
        this.currentPage = currentPage;
    }
}

package com.sylevo.cp365.caibodata;

/**
 * Reply to a game-entry request: the page url to open and its title.
 */
public class CommonGame extends BaseStatus {
    private String url;
    private String title;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}

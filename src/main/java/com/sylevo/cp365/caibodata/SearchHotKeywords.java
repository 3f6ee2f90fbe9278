package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Hot search words of the game search.
 */
public class SearchHotKeywords extends BaseStatus {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}

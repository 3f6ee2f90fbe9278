package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Status reply whose data is a list of strings (for example the detail-page CSS, first item used).
 */
public class CrazyState extends BaseStatus {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}

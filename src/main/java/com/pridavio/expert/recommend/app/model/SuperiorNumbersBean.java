/*
 * Pairs a page descriptor with the SuperiorNumbers records of that page. Both fields start
 * non-null, and getData returns the list itself, so edits made through it change this bean.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SuperiorNumbersBean implements Serializable {

    private PageInfo pageInfo = new PageInfo();
    private List<SuperiorNumbers> data = new ArrayList<SuperiorNumbers>();

    public List<SuperiorNumbers> getData() {
        return data;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setData(List<SuperiorNumbers> data) {
        this.data = data;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

}

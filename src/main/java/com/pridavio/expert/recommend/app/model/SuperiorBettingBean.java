/*
 * Pairs a page descriptor with the SuperiorBetting records of that page. Both fields start
 * non-null, and getData returns the list itself, so edits made through it change this bean.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SuperiorBettingBean implements Serializable {

    private PageInfo pageInfo = new PageInfo();
    private List<SuperiorBetting> data = new ArrayList<SuperiorBetting>();

    public List<SuperiorBetting> getData() {
        return data;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setData(List<SuperiorBetting> data) {
        this.data = data;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

}

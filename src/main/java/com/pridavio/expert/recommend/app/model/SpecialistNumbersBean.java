/*
 * Pairs a page descriptor with the list of SpecialistNumbers records for that page. Both fields
 * start as new objects, so a fresh bean never returns null from its getters.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>文件名称： SpecialistNumbersBean.java</p>
 */
public class SpecialistNumbersBean implements Serializable {
    private PageInfo pageInfo = new PageInfo();
    private List<SpecialistNumbers> data = new ArrayList<SpecialistNumbers>();

    public List<SpecialistNumbers> getData() {
        // Returns the list itself, not a copy, so callers that add or remove items change this
        // bean's contents.
        return data;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setData(List<SpecialistNumbers> data) {
        this.data = data;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

}

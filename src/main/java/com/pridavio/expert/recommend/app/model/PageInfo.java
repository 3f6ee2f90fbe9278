package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;

/**
 * Paging of a list reply. Load-more stops once the requested page reaches totalPage.
 */
public class PageInfo implements Serializable {

    private int currPage;
    private int pageSize;
    private int totalCount;
    private int totalPage;

    public int getTotalPage() {
        return totalPage;
    }

    @Override
    public String toString() {
        return "PageInfo [currPage=" + currPage + ", pageSize=" + pageSize + ", totalCount=" + totalCount
                + ", totalPage=" + totalPage + "]";
    }
}

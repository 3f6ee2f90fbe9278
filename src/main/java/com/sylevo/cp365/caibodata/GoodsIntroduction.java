/*
 * Holds the list of picture urls for a good's introduction. Unlike most replies here, it does not
 * extend BaseStatus and has no status fields of its own.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Picture pages introducing a good.
 */
public class GoodsIntroduction {
    private List<GoodsDetailListEntity> goodsDetailList;

    public List<GoodsDetailListEntity> getGoodsDetailList() {
        return goodsDetailList;
    }

    public static class GoodsDetailListEntity {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}

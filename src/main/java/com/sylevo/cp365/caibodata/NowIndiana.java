package com.sylevo.cp365.caibodata;

/**
 * Reply of joining a treasure draw: the good, how many parts are taken and how many are left.
 */
public class NowIndiana extends BaseStatus {
    private String goodsName;
    private String currentCount;
    private String surplusCount;

    public String getGoodsName() {
        return goodsName;
    }

    public String getCurrentCount() {
        return currentCount;
    }

    public String getSurplusCount() {
        return surplusCount;
    }
}

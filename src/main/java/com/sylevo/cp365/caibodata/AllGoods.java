/*
 * Holds a goods response: a code, a message, a string field named goodMutipate, a list of
 * image-URL entries and a list of goods entries, each reached only through getters and setters. No
 * field has a default, so both lists stay null until set, and callers that loop over them need a
 * null check first. The two nested entity classes are separate records that share no state with
 * the outer object.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class AllGoods {

    private String code;
    private String goodMutipate;
    private String message;
    /**
     * The getter hands back this same list reference, so a caller that edits the returned list
     * changes what this object holds.
     */
    private List<CarFigureListEntity> carFigureList;
    private List<GoodsListEntity> goodsList;

    public List<CarFigureListEntity> getCarFigureList() {
        return carFigureList;
    }

    public String getCode() {
        return code;
    }

    public String getGoodMutipate() {
        return goodMutipate;
    }

    public List<GoodsListEntity> getGoodsList() {
        return goodsList;
    }

    public String getMessage() {
        return message;
    }

    public void setCarFigureList(List<CarFigureListEntity> carFigureList) {
        this.carFigureList = carFigureList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGoodMutipate(String goodMutipate) {
        this.goodMutipate = goodMutipate;
    }

    public void setGoodsList(List<GoodsListEntity> goodsList) {
        this.goodsList = goodsList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One entry per image, holding a single url string that stays null until set.
     */
    public static class CarFigureListEntity {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Every field, the counts and coin_count included, is kept as a string. Callers must parse
     * surplusCount and totalCount before doing arithmetic, and must handle text that is null,
     * empty or not a number.
     */
    public static class GoodsListEntity {

        private String coin_count;
        private String goodsURL;
        private String issue;
        private String name;
        private String product_no;
        private String surplusCount;
        private String totalCount;

        public String getCoin_count() {
            return coin_count;
        }

        public String getGoodsURL() {
            return goodsURL;
        }

        public String getIssue() {
            return issue;
        }

        public String getName() {
            return name;
        }

        public String getProduct_no() {
            return product_no;
        }

        public String getSurplusCount() {
            return surplusCount;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setCoin_count(String coin_count) {
            this.coin_count = coin_count;
        }

        public void setGoodsURL(String goodsURL) {
            this.goodsURL = goodsURL;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProduct_no(String product_no) {
            this.product_no = product_no;
        }

        public void setSurplusCount(String surplusCount) {
            this.surplusCount = surplusCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }
    }
}

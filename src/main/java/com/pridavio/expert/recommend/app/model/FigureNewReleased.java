/*
 * Holds one page of published plan entries together with the paging figures that describe it, as a
 * plain mutable bean. A caller either passes both parts to the two-argument constructor or builds
 * an empty object and fills it through the setters. Nothing links the two parts, so the list size
 * is never checked against any PageInfoEntity count. Both nested classes are static, so they can
 * be created on their own and attached afterwards, and every value in the entry class is kept as
 * text with no parsing or checks.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class FigureNewReleased implements Serializable {
    private PageInfoEntity pageInfo;
    /**
     * Stays null after the no-argument constructor until setSMGPublishedPlanList runs, so callers
     * reading it must handle null as well as an empty list.
     */
    private List<SMGPublishedPlanListEntity> SMGPublishedPlanList;

    public FigureNewReleased() {
    }

    /**
     * Stores both references as given, without copying the list or checking for null, so later
     * changes to the caller's list show through getSMGPublishedPlanList.
     */
    public FigureNewReleased(PageInfoEntity pageInfo, List<SMGPublishedPlanListEntity> SMGPublishedPlanList) {
        this.pageInfo = pageInfo;
        this.SMGPublishedPlanList = SMGPublishedPlanList;
    }

    public PageInfoEntity getPageInfo() {
        return pageInfo;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * object's contents.
     */
    public List<SMGPublishedPlanListEntity> getSMGPublishedPlanList() {
        return SMGPublishedPlanList;
    }

    public void setPageInfo(PageInfoEntity pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setSMGPublishedPlanList(List<SMGPublishedPlanListEntity> SMGPublishedPlanList) {
        this.SMGPublishedPlanList = SMGPublishedPlanList;
    }

    @Override
    public String toString() {
        // Relies on the parts' own toString; PageInfoEntity and SMGPublishedPlanListEntity do not
        // override it, so they print as class name and hash code, and a part that is not set
        // prints as null.
        return "FigureNewReleased [pageInfo=" + pageInfo + ", SMGPublishedPlanList=" + SMGPublishedPlanList + "]";
    }


    /**
     * One published entry as plain text fields. Prices, discounts, times and status values are
     * stored exactly as set, with no number or date parsing, so comparing, summing or ordering
     * them is left to the caller. Every field is null until its setter runs.
     */
    public static class SMGPublishedPlanListEntity {
        private String closeStatus;
        private String closeTime;
        private String createTime;
        private String discount;
        private String erAgintOrderId;
        private String erIssue;
        private String expertsClassCode;
        private String expertsName;
        private String hitStatus;
        private String lotteryClassCode;
        private String orderStatus;
        private String price;
        private String recommendExplain;
        private String recommendTitle;

        public String getCloseStatus() {
            return closeStatus;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDiscount() {
            return discount;
        }

        public String getErAgintOrderId() {
            return erAgintOrderId;
        }

        public String getErIssue() {
            return erIssue;
        }

        public String getExpertsClassCode() {
            return expertsClassCode;
        }

        public String getExpertsName() {
            return expertsName;
        }

        public String getHitStatus() {
            return hitStatus;
        }

        public String getLotteryClassCode() {
            return lotteryClassCode;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getPrice() {
            return price;
        }

        public String getRecommendExplain() {
            return recommendExplain;
        }

        public String getRecommendTitle() {
            return recommendTitle;
        }

        public void setCloseStatus(String closeStatus) {
            this.closeStatus = closeStatus;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setErAgintOrderId(String erAgintOrderId) {
            this.erAgintOrderId = erAgintOrderId;
        }

        public void setErIssue(String erIssue) {
            this.erIssue = erIssue;
        }

        public void setExpertsClassCode(String expertsClassCode) {
            this.expertsClassCode = expertsClassCode;
        }

        public void setExpertsName(String expertsName) {
            this.expertsName = expertsName;
        }

        public void setHitStatus(String hitStatus) {
            this.hitStatus = hitStatus;
        }

        public void setLotteryClassCode(String lotteryClassCode) {
            this.lotteryClassCode = lotteryClassCode;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRecommendExplain(String recommendExplain) {
            this.recommendExplain = recommendExplain;
        }

        public void setRecommendTitle(String recommendTitle) {
            this.recommendTitle = recommendTitle;
        }
    }


    /**
     * Paging figures kept as independent ints, each 0 until set. No field is computed from
     * another: after setTotalCount(25) and setPageSize(10), getTotalPage still returns 0 until
     * setTotalPage(3) is called, so whoever fills this object must keep the values consistent with
     * each other.
     */
    public static class PageInfoEntity {
        private int currPage;
        private int firstResult;
        private int lastResult;
        private int nextPage;
        private int pageSize;
        private int previousPage;
        private int totalCount;
        private int totalPage;

        public int getCurrPage() {
            return currPage;
        }

        public int getFirstResult() {
            return firstResult;
        }

        public int getLastResult() {
            return lastResult;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPreviousPage() {
            return previousPage;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setCurrPage(int currPage) {
            this.currPage = currPage;
        }

        public void setFirstResult(int firstResult) {
            this.firstResult = firstResult;
        }

        public void setLastResult(int lastResult) {
            this.lastResult = lastResult;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPreviousPage(int previousPage) {
            this.previousPage = previousPage;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }
    }
}

/*
 * Holds a response whose result is a plain list of expert entries with no paging block. Each entry
 * carries names, codes, a label with its picture, a portrait and two counts. Both classes are
 * mutable holders with getters and setters only, so values come back exactly as they were set.
 */
package com.valrovo.expert.data;

import java.io.Serializable;
import java.util.List;

/**
 * Same status fields as the paged envelopes, but result is a List rather than an object. Code
 * written to read pageInfo and data does not apply here.
 */
public class SportExpertType  implements Serializable{

    private String methodName;
    private String resultCode;
    private String resultDesc;
    private String serviceName;
    /**
     * Null until set, and an empty list is a separate case that callers must also handle.
     */
    private List<ResultBean> result;

    public String getMethodName() {
        return methodName;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public String getServiceName() {
        return serviceName;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Fields use camel-case names, unlike the upper-case names in the other row beans, so entries
     * of the two kinds have different accessors.
     */
    public static class ResultBean implements Serializable {

        private String expertsName;
        private String expertsClassCode;
        private String lotteryClassCode;
        private String expertsNickName;
        private String labelName;
        private String labelPic;
        private String headPortrait;
        /**
         * totalNum and hitNum are Strings, so a hit ratio needs both parsed, with totalNum checked
         * for null, empty or zero before dividing.
         */
        private String totalNum;
        private String hitNum;

        public String getExpertsName() {
            return expertsName;
        }

        public String getExpertsClassCode() {
            return expertsClassCode;
        }

        public String getLotteryClassCode() {
            return lotteryClassCode;
        }

        public String getExpertsNickName() {
            return expertsNickName;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getLabelPic() {
            return labelPic;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public String getHitNum() {
            return hitNum;
        }

        public void setExpertsName(String expertsName) {
            this.expertsName = expertsName;
        }

        public void setExpertsClassCode(String expertsClassCode) {
            this.expertsClassCode = expertsClassCode;
        }

        public void setLotteryClassCode(String lotteryClassCode) {
            this.lotteryClassCode = lotteryClassCode;
        }

        public void setExpertsNickName(String expertsNickName) {
            this.expertsNickName = expertsNickName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public void setLabelPic(String labelPic) {
            this.labelPic = labelPic;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }

        /**
         * Not checked against totalNum, so hitNum can be stored larger than it.
         */
        public void setHitNum(String hitNum) {
            this.hitNum = hitNum;
        }
    }
}

/*
 * Holds a code, a message and a list of DataEntity entries for experts with hit counts. Besides
 * name, nickname, class code and introduction, each entry has allHitNum and hitNum as strings,
 * plus a headPortait image value. Every setter returns void, so there is no chaining. Accessors
 * store and return values unchanged, with null for anything unset.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class SportsHomeGodPlan {

    private String code;
    private List<DataEntity> data;
    private String message;

    public String getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataEntity {
        /**
         * allHitNum and hitNum are strings, so comparing them or forming a ratio needs parsing
         * first. For example, "3" out of "5" only becomes 0.6 after converting both to numbers.
         */
        private String allHitNum;
        private String expertClassCode;
        private String expertName;
        private String expertNickName;
        private String expertsIntroduction;
        /**
         * This class has no getHeadPortait or setHeadPortait. The field is reached only through
         * getUserNameheadPortait and setUserNameheadPortait.
         */
        private String headPortait;
        private String hitNum;

        public String getAllHitNum() {
            return allHitNum;
        }

        public String getExpertClassCode() {
            return expertClassCode;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getExpertNickName() {
            return expertNickName;
        }

        public String getExpertsIntroduction() {
            return expertsIntroduction;
        }

        public String getHitNum() {
            return hitNum;
        }

        /**
         * Returns headPortait, the only way to read that field in this class.
         */
        public String getUserNameheadPortait() {
            return headPortait;
        }

        public void setAllHitNum(String allHitNum) {
            this.allHitNum = allHitNum;
        }

        public void setExpertClassCode(String expertClassCode) {
            this.expertClassCode = expertClassCode;
        }

        public void setExpertName(String expertName) {
            this.expertName = expertName;
        }

        public void setExpertNickName(String expertNickName) {
            this.expertNickName = expertNickName;
        }

        public void setExpertsIntroduction(String expertsIntroduction) {
            this.expertsIntroduction = expertsIntroduction;
        }

        public void setHitNum(String hitNum) {
            this.hitNum = hitNum;
        }

        public void setUserNameheadPortait(String headPortait) {
            this.headPortait = headPortait;
        }
    }
}

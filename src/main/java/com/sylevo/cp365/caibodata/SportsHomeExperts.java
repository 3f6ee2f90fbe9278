/*
 * Holds a code, a message and a list of DataEntity entries for experts: class code, name,
 * nickname, introduction and a headPortait image value. Accessors store and return fields
 * unchanged, with null for anything unset. The headPortait field is reachable through two getter
 * and setter pairs, and two setters return the entity for chaining.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class SportsHomeExperts {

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
        private String expertClassCode;
        private String expertName;
        private String expertNickName;
        private String expertsIntroduction;
        private String headPortait;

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

        public String getHeadPortait() {
            return headPortait;
        }

        /**
         * Reads the same headPortait field as getHeadPortait, so the two getters always return the
         * same value.
         */
        public String getUserNameheadPortait() {
            return headPortait;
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

        /**
         * Returns this, so it can be chained, e.g.
         * entity.setExpertsIntroduction("x").setHeadPortait("y").
         */
        public DataEntity setExpertsIntroduction(String expertsIntroduction) {
            this.expertsIntroduction = expertsIntroduction;
            return this;
        }

        /**
         * Writes the same field as setUserNameheadPortait but returns this instead of void.
         * Whichever of the two is called last decides the stored value.
         */
        public DataEntity setHeadPortait(String headPortait) {
            this.headPortait = headPortait;
            return this;
        }

        public void setUserNameheadPortait(String headPortait) {
            this.headPortait = headPortait;
        }
    }
}

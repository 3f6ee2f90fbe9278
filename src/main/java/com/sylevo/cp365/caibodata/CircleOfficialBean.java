/*
 * A status reply listing the official circles, where each Official entry holds a circle's id,
 * name, logo, post count and follow flag. Only the follow flag has a setter, so a caller can
 * update an entry it already holds without reloading the list.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Official circles.
 */
public class CircleOfficialBean extends BaseStatus {
    private List<Official> data;

    public List<Official> getData() {
        return data;
    }

    /**
     * isAattention "1" when the user follows the circle.
     */
    public static class Official {
        private String channel_id;
        private String channel_name;
        private String logo_url;
        private String info_count;
        private String isAattention;

        public String getChannel_id() {
            return channel_id;
        }

        public String getChannel_name() {
            return channel_name;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getInfo_count() {
            return info_count;
        }

        public String getIsAattention() {
            return isAattention;
        }

        /**
         * This is the only mutable field, and writing it changes what getIsAattention returns for
         * that same row.
         */
        public void setIsAattention(String isAattention) {
            this.isAattention = isAattention;
        }
    }
}

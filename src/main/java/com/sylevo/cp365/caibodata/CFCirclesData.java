/*
 * Carries the game community's circles as the data list of a status reply. Each DataBean gives a
 * circle's id, name, cover and two counts, all as Strings.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Circles (channels) listed in the game community.
 */
public class CFCirclesData extends BaseStatus {
    /**
     * This is null if the reply had no data, while an empty list means there are no circles.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String channel_id;
        private String channel_name;
        private String cover_url_new;
        /**
         * Both counts arrive as Strings, so a caller must parse them before doing arithmetic.
         */
        private String info_count;
        private String attention_count;

        public String getChannel_id() {
            return channel_id;
        }

        public String getChannel_name() {
            return channel_name;
        }

        public String getCover_url_new() {
            return cover_url_new;
        }

        public String getInfo_count() {
            return info_count;
        }

        public String getAttention_count() {
            return attention_count;
        }
    }
}

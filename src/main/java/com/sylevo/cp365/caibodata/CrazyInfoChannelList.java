/*
 * A status reply whose data splits the news channels into two lists, shown and hidden, both of the
 * same ChannelBean type. Only ChannelBean has setters, so a caller can create or edit channel
 * entries while the two lists themselves are only read.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * News channels: the ones shown as tabs and the hidden ones.
 */
public class CrazyInfoChannelList extends BaseStatus {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Either list stays null when the reply omits it.
     */
    public static class DataBean {
        private List<ChannelBean> show;
        private List<ChannelBean> hidden;

        public List<ChannelBean> getShow() {
            return show;
        }

        public List<ChannelBean> getHidden() {
            return hidden;
        }

        /**
         * chancel_name is the server's spelling of the channel name key.
         */
        public static class ChannelBean {
            private String channel_id;
            private String chancel_name;

            public String getChannel_id() {
                return channel_id;
            }

            /**
             * Setters let a caller build a ChannelBean by hand rather than only receive one from a
             * reply.
             */
            public void setChannel_id(String channel_id) {
                this.channel_id = channel_id;
            }

            public String getChancel_name() {
                return chancel_name;
            }

            public void setChancel_name(String chancel_name) {
                this.chancel_name = chancel_name;
            }
        }
    }
}

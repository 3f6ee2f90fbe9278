package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Event list of a football match. status holds the state text ("未开赛" before kick-off).
 */
public class MatchDetailsLiveEvent {
    private String home;
    private String status;
    private List<MsgListBean> msgList;

    public String getHome() {
        return home;
    }

    public String getStatus() {
        return status;
    }

    public List<MsgListBean> getMsgList() {
        return msgList;
    }

    /**
     * isHome "1" puts the event on the home side.
     */
    public static class MsgListBean {
        private String isHome;
        private String mins;
        private String type;
        private String name;

        public String getIsHome() {
            return isHome;
        }

        public String getMins() {
            return mins;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}

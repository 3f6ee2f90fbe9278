/*
 * Returns the user's fans as a list whose entries give nick_name, head_pic and a creation time,
 * all as text straight from the reply.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Fans of the user.
 */
public class Fans extends BaseStatus {
    /**
     * Null when no list came; callers must check before iterating.
     */
    private List<FansBean> data;

    public List<FansBean> getData() {
        return data;
    }

    public static class FansBean {
        private String nick_name;
        private String head_pic;
        private String create_time;

        public String getNick_name() {
            return nick_name;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}

/*
 * A status reply carrying a post's comments as the data list, with the count kept separately in
 * abble as a String. Each DataBean is one comment, holding its id, floor, the author's head
 * picture and nickname, the time and the text, all as Strings.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Comments of a post; abble is the comment count.
 */
public class CrazyInfoCommentList extends BaseStatus {
    /**
     * The count comes as text, so a caller parses it before comparing it with the list size or
     * doing arithmetic.
     */
    private String abble;
    private List<DataBean> data;

    public String getAbble() {
        return abble;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String comment_id;
        private String floor;
        private String head_pic;
        private String nick_name;
        private String create_time;
        private String content;

        public String getComment_id() {
            return comment_id;
        }

        public String getFloor() {
            return floor;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }
    }
}

package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * A page of posts of a circle (also the circle home).
 */
public class CrazyInfoPostList extends BaseStatus {
    private List<InfoBean> data;

    public List<InfoBean> getData() {
        return data;
    }

    /**
     * pic is the first picture, empty when the post has none.
     */
    public static class InfoBean {
        private String title;
        private String content;
        private String pic;
        private String nick_name;
        private String comment_number;
        private String create_time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPic() {
            return pic;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getComment_number() {
            return comment_number;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}

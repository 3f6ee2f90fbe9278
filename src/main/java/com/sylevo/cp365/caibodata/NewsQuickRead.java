/*
 * Holds a response made of a code, a message, a total_count string, an all_post_id string and a
 * list of DataBean rows. Each row is a post with its text content, picture, author names, logo,
 * creation time and counters. All values are Strings that stay null until set, with no parsing,
 * defaults or copying. The list reference passed to setData is therefore shared with the caller.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class NewsQuickRead {
    /**
     * A single String kept beside the per-row post_id values; nothing here relates its contents to
     * the rows in data.
     */
    private String all_post_id;
    private String code;
    private List<DataBean> data;
    private String message;
    /**
     * Kept apart from data, so it need not equal data.size(). Because it is text, it must be
     * parsed before it can be compared with that size.
     */
    private String total_count;

    public String getAll_post_id () {
        return all_post_id;
    }

    public String getCode () {
        return code;
    }

    public List<DataBean> getData () {
        return data;
    }

    public String getMessage () {
        return message;
    }

    public String getTotal_count () {
        return total_count;
    }

    public void setAll_post_id (String all_post_id) {
        this.all_post_id = all_post_id;
    }

    public void setCode (String code) {
        this.code = code;
    }

    public void setData (List<DataBean> data) {
        this.data = data;
    }

    public void setMessage (String message) {
        this.message = message;
    }

    public void setTotal_count (String total_count) {
        this.total_count = total_count;
    }

    /**
     * One row of the data list. Unlike the MyPostData row, it also carries content and pic and has
     * no status or channel field. The two row types are separate classes with no shared base, so
     * code that handles both must treat them separately.
     */
    public static class DataBean {
        /**
         * The counters in this row stay Strings, and null or empty values pass through unchanged.
         */
        private String click_like;
        private String comment_number;
        private String content;
        private String create_time;
        private String logo;
        private String nick_name;
        private String pic;
        /**
         * The id of each row, held as text; nothing checks the rows for duplicates.
         */
        private String post_id;
        private String read_number;
        private String title;
        private String user_name;

        public String getClick_like () {
            return click_like;
        }

        public String getComment_number () {
            return comment_number;
        }

        public String getContent () {
            return content;
        }

        public String getCreate_time () {
            return create_time;
        }

        public String getLogo () {
            return logo;
        }

        public String getNick_name () {
            return nick_name;
        }

        public String getPic () {
            return pic;
        }

        public String getPost_id () {
            return post_id;
        }

        public String getRead_number () {
            return read_number;
        }

        public String getTitle () {
            return title;
        }

        public String getUser_name () {
            return user_name;
        }

        public void setClick_like (String click_like) {
            this.click_like = click_like;
        }

        public void setComment_number (String comment_number) {
            this.comment_number = comment_number;
        }

        public void setContent (String content) {
            this.content = content;
        }

        public void setCreate_time (String create_time) {
            this.create_time = create_time;
        }

        public void setLogo (String logo) {
            this.logo = logo;
        }

        public void setNick_name (String nick_name) {
            this.nick_name = nick_name;
        }

        public void setPic (String pic) {
            this.pic = pic;
        }

        public void setPost_id (String post_id) {
            this.post_id = post_id;
        }

        public void setRead_number (String read_number) {
            this.read_number = read_number;
        }

        public void setTitle (String title) {
            this.title = title;
        }

        public void setUser_name (String user_name) {
            this.user_name = user_name;
        }
    }
}

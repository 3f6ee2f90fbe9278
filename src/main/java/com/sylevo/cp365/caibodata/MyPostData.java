/*
 * Holds one response: a status code and message, the author's nickname and picture, a release-post
 * count, and a list of MyPostBean rows, one for each post. Every value, counts included, is kept
 * as a String, so any arithmetic or comparison needs parsing by the caller. Objects start with
 * every field null, and nothing here validates, defaults or copies a value.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class MyPostData {
    private String author_nick_name;
    private String author_pic;
    private String code;
    /**
     * A count held as a String rather than a number, so parse it before any arithmetic; a null or
     * non-numeric value passes through unchanged.
     */
    private String releasePostNumber;
    private String message;
    /**
     * Null until setData is called; an empty list and a null list are separate states, and callers
     * must handle each.
     */
    private List<MyPostBean> data;

    public String getAuthor_nick_name () {
        return author_nick_name;
    }

    public String getAuthor_pic () {
        return author_pic;
    }

    public String getCode () {
        return code;
    }

    public String getReleasePostNumber () {
        return releasePostNumber;
    }

    public String getMessage () {
        return message;
    }

    public List<MyPostBean> getData () {
        return data;
    }

    public void setAuthor_nick_name (String author_nick_name) {
        this.author_nick_name = author_nick_name;
    }

    public void setAuthor_pic (String author_pic) {
        this.author_pic = author_pic;
    }

    public void setCode (String code) {
        this.code = code;
    }

    public void setReleasePostNumber (String releasePostNumber) {
        this.releasePostNumber = releasePostNumber;
    }

    public void setMessage (String message) {
        this.message = message;
    }

    /**
     * Stores the reference it is given, so the caller and this object share one list and later
     * changes through either are seen by both.
     */
    public void setData (List<MyPostBean> data) {
        this.data = data;
    }

    /**
     * One post row: user and nick names, logo, title, channel, status, creation time, post id and
     * three counters. As in the outer object, every field is a String with no parsing or checks,
     * and a row holds no link back to its MyPostData.
     */
    public static class MyPostBean {
        private String user_name;
        private String logo;
        /**
         * This counter and the other two stay as text, so a row with an empty string here must be
         * handled before any numeric conversion.
         */
        private String click_like;
        private String title;
        private String create_time;
        private String status;
        private String nick_name;
        private String read_number;
        private String channel_name;
        private String comment_number;
        /**
         * The row's only id-like field; nothing here checks that it is present or unique across
         * the rows of the list.
         */
        private String post_id;

        public String getUser_name () {
            return user_name;
        }

        public String getLogo () {
            return logo;
        }

        public String getClick_like () {
            return click_like;
        }

        public String getTitle () {
            return title;
        }

        public String getCreate_time () {
            return create_time;
        }

        public String getStatus () {
            return status;
        }

        public String getNick_name () {
            return nick_name;
        }

        public String getRead_number () {
            return read_number;
        }

        public String getChannel_name () {
            return channel_name;
        }

        public String getComment_number () {
            return comment_number;
        }

        public String getPost_id () {
            return post_id;
        }

        public void setUser_name (String user_name) {
            this.user_name = user_name;
        }

        public void setLogo (String logo) {
            this.logo = logo;
        }

        public void setClick_like (String click_like) {
            this.click_like = click_like;
        }

        public void setTitle (String title) {
            this.title = title;
        }

        public void setCreate_time (String create_time) {
            this.create_time = create_time;
        }

        public void setStatus (String status) {
            this.status = status;
        }

        public void setNick_name (String nick_name) {
            this.nick_name = nick_name;
        }

        public void setRead_number (String read_number) {
            this.read_number = read_number;
        }

        public void setChannel_name (String channel_name) {
            this.channel_name = channel_name;
        }

        public void setComment_number (String comment_number) {
            this.comment_number = comment_number;
        }

        public void setPost_id (String post_id) {
            this.post_id = post_id;
        }
    }
}

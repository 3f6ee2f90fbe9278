/*
 * Holds a code, a message and a list of InfoTowerBean items, each made of twenty-six String fields
 * and one list of strings. Every field has exactly one getter and one setter, which return and
 * store it unchanged, so the classes only carry values and derive nothing.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class InfoTowerData {

    private String code;
    private String message;
    /**
     * Null until setData runs, and a null list is a different state from an empty one, so code
     * iterating getData() needs a null check first.
     */
    private List<InfoTowerBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<InfoTowerBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<InfoTowerBean> data) {
        this.data = data;
    }

    /**
     * A flat item with no validation. Every field is null until its setter runs, and no field is
     * computed from another.
     */
    public static class InfoTowerBean {

        /**
         * hot_nickName, hot_userkName and nick_name are three separate fields, so filling one
         * leaves the other two null.
         */
        private String hot_digest;
        private String hot_url;
        private String hot_nickName;
        private String hot_userkName;
        /**
         * Counts such as read_number and comment_number are Strings, so incrementing one means
         * parsing, adding and converting back. In Java, "9" + 1 gives "91".
         */
        private String read_number;
        private String comment_number;
        private String show_day;
        private String postId;
        private String pic;
        private String expert_id;
        private String expert_name;
        private String expert_level;
        private String expert_url;
        private String play_type;
        private String title;
        /**
         * show_day and show_time are separate strings, and nothing here combines or parses them.
         */
        private String show_time;
        private String pankou;
        private String type;
        private String hit;
        private String hot_has_comment;
        /**
         * has_bought and hot_has_comment are Strings, not booleans, so callers test them by
         * comparing text and must allow for null.
         */
        private String has_bought;
        /**
         * money and sale_money are independent strings, and no relation between them is enforced
         * here.
         */
        private String money;
        private String sale_money;
        private String image_type;
        private String info_type;
        private String nick_name;
        /**
         * A list of strings kept next to the single expert_url. The two are filled separately, and
         * neither is derived from the other.
         */
        private List<String> experts_url;

        public String getComment_number() {
            return comment_number;
        }

        public String getExpert_id() {
            return expert_id;
        }

        public String getExpert_level() {
            return expert_level;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public String getExpert_url() {
            return expert_url;
        }

        public List<String> getExperts_url() {
            return experts_url;
        }

        public String getHas_bought() {
            return has_bought;
        }

        public String getHit() {
            return hit;
        }

        public String getHot_digest() {
            return hot_digest;
        }

        public String getHot_has_comment() {
            return hot_has_comment;
        }

        public String getHot_nickName() {
            return hot_nickName;
        }

        public String getHot_url() {
            return hot_url;
        }

        public String getHot_userkName() {
            return hot_userkName;
        }

        public String getImage_type() {
            return image_type;
        }

        public String getInfo_type() {
            return info_type;
        }

        public String getMoney() {
            return money;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPankou() {
            return pankou;
        }

        public String getPic() {
            return pic;
        }

        public String getPlay_type() {
            return play_type;
        }

        public String getPostId() {
            return postId;
        }

        public String getRead_number() {
            return read_number;
        }

        public String getSale_money() {
            return sale_money;
        }

        public String getShow_day() {
            return show_day;
        }

        public String getShow_time() {
            return show_time;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setComment_number(String comment_number) {
            this.comment_number = comment_number;
        }

        public void setExpert_id(String expert_id) {
            this.expert_id = expert_id;
        }

        public void setExpert_level(String expert_level) {
            this.expert_level = expert_level;
        }

        public void setExpert_name(String expert_name) {
            this.expert_name = expert_name;
        }

        public void setExpert_url(String expert_url) {
            this.expert_url = expert_url;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list show
         * through getExperts_url.
         */
        public void setExperts_url(List<String> experts_url) {
            this.experts_url = experts_url;
        }

        public void setHas_bought(String has_bought) {
            this.has_bought = has_bought;
        }

        public void setHit(String hit) {
            this.hit = hit;
        }

        public void setHot_digest(String hot_digest) {
            this.hot_digest = hot_digest;
        }

        public void setHot_has_comment(String hot_has_comment) {
            this.hot_has_comment = hot_has_comment;
        }

        public void setHot_nickName(String hot_nickName) {
            this.hot_nickName = hot_nickName;
        }

        public void setHot_url(String hot_url) {
            this.hot_url = hot_url;
        }

        public void setHot_userkName(String hot_userkName) {
            this.hot_userkName = hot_userkName;
        }

        public void setImage_type(String image_type) {
            this.image_type = image_type;
        }

        public void setInfo_type(String info_type) {
            this.info_type = info_type;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setPankou(String pankou) {
            this.pankou = pankou;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPlay_type(String play_type) {
            this.play_type = play_type;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }

        public void setRead_number(String read_number) {
            this.read_number = read_number;
        }

        public void setSale_money(String sale_money) {
            this.sale_money = sale_money;
        }

        public void setShow_day(String show_day) {
            this.show_day = show_day;
        }

        public void setShow_time(String show_time) {
            this.show_time = show_time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}

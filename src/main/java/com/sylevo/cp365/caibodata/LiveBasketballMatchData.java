/*
 * Mutable holder for a match listing: a code, a message and a count, plus a list of DataBean
 * entries, each a flat set of text fields for one match. Every value is a String, including
 * scores, counts and flags, so any arithmetic or yes/no test needs parsing by the caller. Only
 * getCount changes what it returns; every other getter hands back the stored value, null included.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class LiveBasketballMatchData {

    private String code;
    private String message;
    private String count;
    /**
     * Null until setData is called; getData returns it as is, so an unset list comes back null
     * rather than empty.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getCount() {
        // Turns an unset count into "" so it can be shown directly: null gives "" and "12" gives
        // "12". An empty string still needs a check before it is parsed as a number.
        return count == null ? "" : count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One match, with no constructor logic and no link between fields, so a partly filled entry is
     * accepted here and unset fields read as null.
     */
    public static class DataBean {

        /**
         * Name kept as spelled; its getter and setter use the same spelling, getPaly_id and
         * setPaly_id.
         */
        private String paly_id;
        /**
         * Home and guest each have a name, score, logo and win value; unlike
         * LiveFootballMatchData.DataBean, this entry carries the two win fields and matchNo.
         */
        private String guest_win;
        private String guest_name;
        private String guest_score;
        private String guest_logo;
        private String home_win;
        private String home_name;
        private String home_score;
        private String home_logo;
        /**
         * flat, lose and win are three separate texts stored side by side; nothing here relates
         * them to the scores.
         */
        private String flat;
        private String lose;
        private String win;
        /**
         * Time and date are stored both split and combined in match_date_all; setting one does not
         * update the others.
         */
        private String match_time;
        private String match_date;
        private String match_date_all;
        /**
         * league_id and league_name are stored separately, so a match can carry a name with no id
         * or the reverse.
         */
        private String league_id;
        private String league_name;
        /**
         * Status is kept twice, as a value and as a display name, and the two are set separately,
         * so they can disagree if only one is updated.
         */
        private String match_status;
        private String match_status_name;
        private String mes_num;
        private String recommend_num;
        /**
         * These existence fields are plain text; this class fixes no set of allowed values for
         * them.
         */
        private String collection_exist;
        private String cartoon_exist;
        private String lotteryId;
        private String eventId;
        private String matchNo;
        /**
         * is_advertising, advertising_url and advertising_image are independent; setting the flag
         * does not require the other two to be filled.
         */
        private String is_advertising;
        private String is_focus;
        private String video_exist;
        private String video_type;
        /**
         * Filled only by its setter; nothing links it to video_exist or video_type.
         */
        private String video_type_url;
        private String advertising_url;
        private String advertising_image;

        public String getAdvertising_image() {
            return advertising_image;
        }

        public String getAdvertising_url() {
            return advertising_url;
        }

        public String getCartoon_exist() {
            return cartoon_exist;
        }

        public String getCollection_exist() {
            return collection_exist;
        }

        public String getEventId() {
            return eventId;
        }

        public String getFlat() {
            return flat;
        }

        public String getGuest_logo() {
            return guest_logo;
        }

        public String getGuest_name() {
            return guest_name;
        }

        public String getGuest_score() {
            return guest_score;
        }

        public String getGuest_win() {
            return guest_win;
        }

        public String getHome_logo() {
            return home_logo;
        }

        public String getHome_name() {
            return home_name;
        }

        public String getHome_score() {
            return home_score;
        }

        public String getHome_win() {
            return home_win;
        }

        public String getIs_advertising() {
            return is_advertising;
        }

        public String getIs_focus() {
            return is_focus;
        }

        public String getLeague_id() {
            return league_id;
        }

        public String getLeague_name() {
            return league_name;
        }

        public String getLose() {
            return lose;
        }

        public String getLotteryId() {
            return lotteryId;
        }

        public String getMatchNo() {
            return matchNo;
        }

        public String getMatch_date() {
            return match_date;
        }

        public String getMatch_date_all() {
            return match_date_all;
        }

        /**
         * Reads match_id, which is declared at the end of the class; Java lets methods use a field
         * declared after them.
         */
        public String getMatch_id() {
            return match_id;
        }

        public String getMatch_status() {
            return match_status;
        }

        public String getMatch_status_name() {
            return match_status_name;
        }

        public String getMatch_time() {
            return match_time;
        }

        public String getMes_num() {
            return mes_num;
        }

        public String getPaly_id() {
            return paly_id;
        }

        public String getRecommend_num() {
            return recommend_num;
        }

        public String getVideo_exist() {
            return video_exist;
        }

        public String getVideo_type() {
            return video_type;
        }

        public String getVideo_type_url() {
            return video_type_url;
        }

        public String getWin() {
            return win;
        }

        public void setAdvertising_image(String advertising_image) {
            this.advertising_image = advertising_image;
        }

        public void setAdvertising_url(String advertising_url) {
            this.advertising_url = advertising_url;
        }

        public void setCartoon_exist(String cartoon_exist) {
            this.cartoon_exist = cartoon_exist;
        }

        public void setCollection_exist(String collection_exist) {
            this.collection_exist = collection_exist;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public void setFlat(String flat) {
            this.flat = flat;
        }

        public void setGuest_logo(String guest_logo) {
            this.guest_logo = guest_logo;
        }

        public void setGuest_name(String guest_name) {
            this.guest_name = guest_name;
        }

        public void setGuest_score(String guest_score) {
            this.guest_score = guest_score;
        }

        public void setGuest_win(String guest_win) {
            this.guest_win = guest_win;
        }

        public void setHome_logo(String home_logo) {
            this.home_logo = home_logo;
        }

        public void setHome_name(String home_name) {
            this.home_name = home_name;
        }

        public void setHome_score(String home_score) {
            this.home_score = home_score;
        }

        public void setHome_win(String home_win) {
            this.home_win = home_win;
        }

        public void setIs_advertising(String is_advertising) {
            this.is_advertising = is_advertising;
        }

        public void setIs_focus(String is_focus) {
            this.is_focus = is_focus;
        }

        public void setLeague_id(String league_id) {
            this.league_id = league_id;
        }

        public void setLeague_name(String league_name) {
            this.league_name = league_name;
        }

        public void setLose(String lose) {
            this.lose = lose;
        }

        public void setLotteryId(String lotteryId) {
            this.lotteryId = lotteryId;
        }

        public void setMatchNo(String matchNo) {
            this.matchNo = matchNo;
        }

        public void setMatch_date(String match_date) {
            this.match_date = match_date;
        }

        public void setMatch_date_all(String match_date_all) {
            this.match_date_all = match_date_all;
        }

        /**
         * Stores the value unchanged, with no null or format check.
         */
        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public void setMatch_status(String match_status) {
            this.match_status = match_status;
        }

        public void setMatch_status_name(String match_status_name) {
            this.match_status_name = match_status_name;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        public void setMes_num(String mes_num) {
            this.mes_num = mes_num;
        }

        public void setPaly_id(String paly_id) {
            this.paly_id = paly_id;
        }

        public void setRecommend_num(String recommend_num) {
            this.recommend_num = recommend_num;
        }

        public void setVideo_exist(String video_exist) {
            this.video_exist = video_exist;
        }

        public void setVideo_type(String video_type) {
            this.video_type = video_type;
        }

        public void setVideo_type_url(String video_type_url) {
            this.video_type_url = video_type_url;
        }

        public void setWin(String win) {
            this.win = win;
        }

        /**
         * Declared after all accessors but used by getMatch_id and setMatch_id above.
         */
        private String match_id;
    }
}

/*
 * Wraps a code, a message and one DataBean holding a match's identifying fields, names, dates,
 * status and several other String values. All values are plain Strings with matching getters and
 * setters, none is derived or checked, and unset fields are null.
 */
package com.sylevo.cp365.caibodata;

public class MatchDetailData {

    private String code;
    /**
     * Null until setData is called, so callers must check getData() before reading any DataBean
     * field.
     */
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Each accessor below returns or replaces exactly one String field. No value is trimmed,
     * parsed or defaulted.
     */
    public static class DataBean {

        private String missue;
        private String lotteryId;
        /**
         * Its accessors are named getPaly_id and setPaly_id, after this exact spelling. Renaming
         * the field without renaming them, or the reverse, breaks code that uses either name.
         */
        private String paly_id;
        private String matchNo;
        private String league_id;
        private String huifang;
        private String match_id;
        private String match_time;
        private String guest_name;
        private String home_name;
        private String matchDay;
        private String eventId;
        /**
         * match_date and match_date_all are separate fields. Neither is filled from the other
         * here, so both must be set for both to hold a value.
         */
        private String match_date;
        private String match_date_all;
        private String match_status;
        private String zixun;
        private String jijin;

        public String getMissue() {
            return missue;
        }

        public void setMissue(String missue) {
            this.missue = missue;
        }

        public String getLotteryId() {
            return lotteryId;
        }

        public void setLotteryId(String lotteryId) {
            this.lotteryId = lotteryId;
        }

        public String getPaly_id() {
            return paly_id;
        }

        public void setPaly_id(String paly_id) {
            this.paly_id = paly_id;
        }

        public String getMatchNo() {
            return matchNo;
        }

        public void setMatchNo(String matchNo) {
            this.matchNo = matchNo;
        }

        public String getLeague_id() {
            return league_id;
        }

        public void setLeague_id(String league_id) {
            this.league_id = league_id;
        }

        public String getHuifang() {
            return huifang;
        }

        public void setHuifang(String huifang) {
            this.huifang = huifang;
        }

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        public String getGuest_name() {
            return guest_name;
        }

        public void setGuest_name(String guest_name) {
            this.guest_name = guest_name;
        }

        public String getHome_name() {
            return home_name;
        }

        public void setHome_name(String home_name) {
            this.home_name = home_name;
        }

        public String getMatchDay() {
            return matchDay;
        }

        public void setMatchDay(String matchDay) {
            this.matchDay = matchDay;
        }

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public String getMatch_date() {
            return match_date;
        }

        public void setMatch_date(String match_date) {
            this.match_date = match_date;
        }

        public String getMatch_date_all() {
            return match_date_all;
        }

        public void setMatch_date_all(String match_date_all) {
            this.match_date_all = match_date_all;
        }

        public String getMatch_status() {
            return match_status;
        }

        public void setMatch_status(String match_status) {
            this.match_status = match_status;
        }

        public String getZixun() {
            return zixun;
        }

        public void setZixun(String zixun) {
            this.zixun = zixun;
        }

        /**
         * Returns the stored String as is, or null if setJijin was never called.
         */
        public String getJijin() {
            return jijin;
        }

        public void setJijin(String jijin) {
            this.jijin = jijin;
        }
    }
}

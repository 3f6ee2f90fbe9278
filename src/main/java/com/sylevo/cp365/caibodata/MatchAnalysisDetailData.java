/*
 * Wraps a response-like triple of code, message and one MatchData. MatchData carries a match's
 * ids, team names, images, goals, handicap and timing, all as Strings. Its live-video links reuse
 * MatchAnalysisBasketballData.LiveUrlBean rather than a type of its own, so a change to that class
 * changes what this one holds. As elsewhere in the package, values are neither checked nor
 * converted, and unset fields are null.
 */
package com.sylevo.cp365.caibodata;

public class MatchAnalysisDetailData {

    /**
     * code and message are independent strings. Nothing here sets one from the other, so data may
     * be null whatever code holds.
     */
    private String code;
    /**
     * Null unless setData is called. getData().getMatchId() and similar chains need a null check
     * on getData() first.
     */
    private MatchData data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public MatchData getData() {
        return data;
    }

    public void setData(MatchData data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Plain holder with one String field per value. Nothing is computed, so full-time and
     * half-time goals, or matchStatus and matchStatusDes, agree only if they are filled
     * consistently.
     */
    public static class MatchData {

        private String hasScoreLive;
        private String matchDate;
        private String matchId;
        private String matchStatus;
        private String matchStatusDes;
        /**
         * Kept as text like the goal fields below. Any arithmetic first needs a parse, which
         * throws NumberFormatException on null or non-numeric input.
         */
        private String matchMinutes;
        private String matchTime;
        private String hostId;
        private String guestId;
        private String hostName;
        private String guestName;
        private String hostImage;
        private String guestImage;
        private String hostGoal;
        private String guestGoal;
        private String hostGoalHalf;
        private String guestGoalHalf;
        private String eventId;
        private String handicap;
        private String handicapDes;
        private String hasJingcai;
        private String openMatchTime;
        private String matchDay;
        private String rounds;
        private String matchImage;
        /**
         * Typed as the nested class of MatchAnalysisBasketballData, so its shape, with
         * cartoonLiveUrl and two entry lists, is shared with the basketball data. Editing that
         * nested class affects both.
         */
        private MatchAnalysisBasketballData.LiveUrlBean liveUrl;
        private String playId;
        private String isAttention;

        /**
         * Returns the stored bean itself, not a copy, so changes to it through the result are
         * visible to every holder of this MatchData.
         */
        public MatchAnalysisBasketballData.LiveUrlBean getLiveUrl() {
            return liveUrl;
        }

        public void setLiveUrl(MatchAnalysisBasketballData.LiveUrlBean liveUrl) {
            this.liveUrl = liveUrl;
        }

        public String getPlayId() {
            return playId;
        }

        public void setPlayId(String playId) {
            this.playId = playId;
        }

        public String getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(String isAttention) {
            this.isAttention = isAttention;
        }

        /**
         * The String accessors from here on each return or overwrite one field exactly as given,
         * so null and empty strings pass through.
         */
        public String getHasScoreLive() {
            return hasScoreLive;
        }

        public void setHasScoreLive(String hasScoreLive) {
            this.hasScoreLive = hasScoreLive;
        }

        public String getMatchDate() {
            return matchDate;
        }

        public void setMatchDate(String matchDate) {
            this.matchDate = matchDate;
        }

        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public String getMatchStatus() {
            return matchStatus;
        }

        public void setMatchStatus(String matchStatus) {
            this.matchStatus = matchStatus;
        }

        public String getMatchStatusDes() {
            return matchStatusDes;
        }

        public void setMatchStatusDes(String matchStatusDes) {
            this.matchStatusDes = matchStatusDes;
        }

        public String getMatchMinutes() {
            return matchMinutes;
        }

        public void setMatchMinutes(String matchMinutes) {
            this.matchMinutes = matchMinutes;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public String getHostId() {
            return hostId;
        }

        public void setHostId(String hostId) {
            this.hostId = hostId;
        }

        public String getGuestId() {
            return guestId;
        }

        public void setGuestId(String guestId) {
            this.guestId = guestId;
        }

        public String getHostName() {
            return hostName;
        }

        public void setHostName(String hostName) {
            this.hostName = hostName;
        }

        public String getGuestName() {
            return guestName;
        }

        public void setGuestName(String guestName) {
            this.guestName = guestName;
        }

        public String getHostImage() {
            return hostImage;
        }

        public void setHostImage(String hostImage) {
            this.hostImage = hostImage;
        }

        public String getGuestImage() {
            return guestImage;
        }

        public void setGuestImage(String guestImage) {
            this.guestImage = guestImage;
        }

        /**
         * Returns the goal count as raw text. Comparing two goal strings with equals or compareTo
         * is textual, not numeric, so "10" sorts before "9".
         */
        public String getHostGoal() {
            return hostGoal;
        }

        public void setHostGoal(String hostGoal) {
            this.hostGoal = hostGoal;
        }

        public String getGuestGoal() {
            return guestGoal;
        }

        public void setGuestGoal(String guestGoal) {
            this.guestGoal = guestGoal;
        }

        public String getHostGoalHalf() {
            return hostGoalHalf;
        }

        public void setHostGoalHalf(String hostGoalHalf) {
            this.hostGoalHalf = hostGoalHalf;
        }

        public String getGuestGoalHalf() {
            return guestGoalHalf;
        }

        public void setGuestGoalHalf(String guestGoalHalf) {
            this.guestGoalHalf = guestGoalHalf;
        }

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public String getHandicap() {
            return handicap;
        }

        public void setHandicap(String handicap) {
            this.handicap = handicap;
        }

        public String getHandicapDes() {
            return handicapDes;
        }

        public void setHandicapDes(String handicapDes) {
            this.handicapDes = handicapDes;
        }

        public String getHasJingcai() {
            return hasJingcai;
        }

        public void setHasJingcai(String hasJingcai) {
            this.hasJingcai = hasJingcai;
        }

        public String getOpenMatchTime() {
            return openMatchTime;
        }

        public void setOpenMatchTime(String openMatchTime) {
            this.openMatchTime = openMatchTime;
        }

        public String getMatchDay() {
            return matchDay;
        }

        public void setMatchDay(String matchDay) {
            this.matchDay = matchDay;
        }

        public String getRounds() {
            return rounds;
        }

        public void setRounds(String rounds) {
            this.rounds = rounds;
        }

        public String getMatchImage() {
            return matchImage;
        }

        public void setMatchImage(String matchImage) {
            this.matchImage = matchImage;
        }
    }
}

/*
 * Holds one match's header as read-only strings: league, time, status, teams with images, full and
 * half scores, and SP odds with the handicap values. It does not extend BaseStatus and has no
 * status fields of its own.
 */
package com.sylevo.cp365.caibodata;

/**
 * Header data of one match for the guess screens: teams, scores, state and the SP odds
 * (comma-separated where a play has several outcomes).
 */
public class MatchDetailsData {
    private String leagueName;
    private String matchTime;
    private String status;
    private String home;
    private String away;
    private String hostImg;
    private String awayImg;
    private String scoreHost;
    private String awayHost;
    private String hostHalfScore;
    private String awayHalfScore;
    /**
     * Each SP field may hold several odds: for example, "1.85,2.05" splits on the comma into one
     * odd per outcome, and a single-outcome play has no comma.
     */
    private String spWin;
    private String spEqual;
    private String spLose;
    private String sp_rq;
    /**
     * rq and the comityBall fields are text, so a negative handicap such as "-1" must be parsed
     * with its sign.
     */
    private String rq;
    private String sp_lq;
    private String sp_lq_dx;
    private String comityBall;
    private String comityBall_wl;

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getStatus() {
        return status;
    }

    public String getHome() {
        return home;
    }

    public String getAway() {
        return away;
    }

    public String getHostImg() {
        return hostImg;
    }

    public String getAwayImg() {
        return awayImg;
    }

    public String getScoreHost() {
        return scoreHost;
    }

    public String getAwayHost() {
        return awayHost;
    }

    public String getHostHalfScore() {
        return hostHalfScore;
    }

    public String getAwayHalfScore() {
        return awayHalfScore;
    }

    public String getSpWin() {
        return spWin;
    }

    public String getSpEqual() {
        return spEqual;
    }

    public String getSpLose() {
        return spLose;
    }

    public String getSp_rq() {
        return sp_rq;
    }

    public String getRq() {
        return rq;
    }

    public String getSp_lq() {
        return sp_lq;
    }

    public String getSp_lq_dx() {
        return sp_lq_dx;
    }

    public String getComityBall() {
        return comityBall;
    }

    public String getComityBall_wl() {
        return comityBall_wl;
    }

    /**
     * A match event: type "0" goal, "1" penalty, "2" own goal, "3" yellow, "4" red card.
     */
    public static class MatchBean {
        /**
         * Compared as text against "0" to "4"; any other value matches no listed event.
         */
        private String type;
        /**
         * The minute of the event is text; parse it before sorting events by time.
         */
        private String mins;
        private String name;

        public String getType() {
            return type;
        }

        public String getMins() {
            return mins;
        }

        public String getName() {
            return name;
        }
    }
}

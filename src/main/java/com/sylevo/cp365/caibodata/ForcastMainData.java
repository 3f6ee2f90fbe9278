/*
 * Gathers the fundamentals of one match as parallel host and guest fields: lists of recent and
 * league games, win/draw/loss tallies for history and recent play, and league sums as text.
 * Head-to-head and recent rows share one layout, since RecentPlayBean inherits every field and
 * getter of PlayVsBean and adds nothing, so a change to PlayVsBean changes both. League rows use
 * LeaguePlayBean, which adds isHost and lacks playtime and league. Values are returned as stored;
 * nothing here counts rows or checks tallies against the lists.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Fundamentals of a match: head-to-head games (playvs), each side's recent games and league
 * games, and their win/draw/loss counts and sums.
 */
public class ForcastMainData {
    /**
     * Null when no head-to-head block arrived; each getter returns its field unchecked, so every
     * list here needs a null check.
     */
    private List<PlayVsBean> playvs;
    private List<RecentPlayBean> hostRecentPlay;
    private List<RecentPlayBean> guestRecentPlay;
    private List<LeaguePlayBean> hostLeaguePlay;
    private List<LeaguePlayBean> guestLeaguePlay;
    /**
     * Tally of the head-to-head games, kept apart from the host and guest tallies of recent play
     * below.
     */
    private PlayWinBean historyPlaywin;
    private PlayWinBean hostRecentPlaywin;
    private PlayWinBean guestRecentPlaywin;
    /**
     * League sums are text, not numbers; parse them before any arithmetic.
     */
    private String hostLeaguePlaySum;
    private String guestLeaguePlaySum;
    private String hostLeaguePlayScoreSum;
    private String guestLeaguePlayScoreSum;

    public List<PlayVsBean> getPlayvs() {
        return playvs;
    }

    public List<RecentPlayBean> getHostRecentPlay() {
        return hostRecentPlay;
    }

    public List<RecentPlayBean> getGuestRecentPlay() {
        return guestRecentPlay;
    }

    public List<LeaguePlayBean> getHostLeaguePlay() {
        return hostLeaguePlay;
    }

    public List<LeaguePlayBean> getGuestLeaguePlay() {
        return guestLeaguePlay;
    }

    public PlayWinBean getHistoryPlaywin() {
        return historyPlaywin;
    }

    public PlayWinBean getHostRecentPlaywin() {
        return hostRecentPlaywin;
    }

    public PlayWinBean getGuestRecentPlaywin() {
        return guestRecentPlaywin;
    }

    public String getHostLeaguePlaySum() {
        return hostLeaguePlaySum;
    }

    public String getGuestLeaguePlaySum() {
        return guestLeaguePlaySum;
    }

    public String getHostLeaguePlayScoreSum() {
        return hostLeaguePlayScoreSum;
    }

    public String getGuestLeaguePlayScoreSum() {
        return guestLeaguePlayScoreSum;
    }

    public static class PlayWinBean {
        /**
         * Ints, so a missing count reads as 0; win plus same plus lost gives the games tallied,
         * e.g. 3 + 1 + 2 = 6.
         */
        private int win;
        private int same;
        private int lost;

        public int getWin() {
            return win;
        }

        public int getSame() {
            return same;
        }

        public int getLost() {
            return lost;
        }
    }

    /**
     * result is "胜", "平" or "负" seen from hname.
     */
    public static class PlayVsBean {
        private String playtime;
        private String league;
        private String hname;
        private String gname;
        private String score;
        /**
         * Read from the home side: a "负" for hname means gname won.
         */
        private String result;

        public String getPlaytime() {
            return playtime;
        }

        public String getLeague() {
            return league;
        }

        public String getHname() {
            return hname;
        }

        public String getGname() {
            return gname;
        }

        public String getScore() {
            return score;
        }

        public String getResult() {
            return result;
        }
    }

    /** A row of a team's recent matches: the fields of PlayVsBean. */
    public static class RecentPlayBean extends PlayVsBean {
    }

    /**
     * isHost is 1 when the team played at home; result is "胜", "平" or "负".
     */
    public static class LeaguePlayBean {
        /**
         * A missing value reads as 0, so only an explicit 1 marks a home game.
         */
        private int isHost;
        private String hname;
        private String gname;
        private String score;
        private String result;

        public int getIsHost() {
            return isHost;
        }

        public String getHname() {
            return hname;
        }

        public String getGname() {
            return gname;
        }

        public String getScore() {
            return score;
        }

        public String getResult() {
            return result;
        }
    }
}

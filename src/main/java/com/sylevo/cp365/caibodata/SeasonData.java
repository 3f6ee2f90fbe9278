/*
 * Describes the seasons of a competition, each with its list of round names, and separately
 * records which season and round are current. Nothing ties curSeason to an entry of seasons, so a
 * caller that needs the match must compare currSeason against each season string itself.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Seasons of a competition and the current season and round.
 */
public class SeasonData {
    private CurSeasonBean curSeason;
    private List<SeasonsBean> seasons;

    public CurSeasonBean getCurSeason() {
        return curSeason;
    }

    public List<SeasonsBean> getSeasons() {
        return seasons;
    }

    public static class CurSeasonBean {
        private String currSeason;
        private String currRoundReal;

        public String getCurrSeason() {
            return currSeason;
        }

        public String getCurrRoundReal() {
            return currRoundReal;
        }
    }

    public static class SeasonsBean {
        private String season;
        /**
         * Rounds are plain strings, kept in list order.
         */
        private List<String> roundsNew;

        public String getSeason() {
            return season;
        }

        public List<String> getRoundsNew() {
            return roundsNew;
        }
    }
}

/*
 * Holds a standings response: a code and a DatasEntity that gathers colour legends, several team
 * tables, two count strings and a PlayEntity describing one pairing of host and guest. league,
 * leagueHost, leagueGuest and cup all share the LeagueData row type, so code that handles one
 * table's rows works on the others unchanged. There is no logic: each getter returns the last
 * stored value, list references are kept as passed, and every field without an initializer is null
 * until set.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class ScoreRankData{

    private String code;
    /**
     * Null until setDatas runs, so a caller going on to getDatas().getLeague() or similar must
     * check it first.
     */
    private DatasEntity datas;

    public String getCode() {
        return code;
    }

    public DatasEntity getDatas() {
        return datas;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDatas(DatasEntity datas) {
        this.datas = datas;
    }

    public static class DatasEntity {
        /**
         * ColorRemarkEntity and LeagueData both carry a color string, but nothing here matches one
         * to the other; any pairing of a row colour with its remark is done by callers.
         */
        private List<ColorRemarkEntity> colorRemark;
        private List<LeagueData> league;
        /**
         * guestNum and hostNum are plain strings and are not checked against the sizes of
         * leagueGuest or leagueHost.
         */
        private String guestNum;
        private List<LeagueData> leagueGuest;
        private List<LeagueData> leagueHost;
        private List<LeagueData> cup;
        /**
         * play is a single PlayEntity, not a list, and holds both the host side and the guest side
         * of one pairing.
         */
        private PlayEntity play;
        private String hostNum;

        public List<ColorRemarkEntity> getColorRemark() {
            return colorRemark;
        }

        public List<LeagueData> getLeague() {
            return league;
        }

        public String getGuestNum() {
            return guestNum;
        }

        public List<LeagueData> getLeagueGuest() {
            return leagueGuest;
        }

        public List<LeagueData> getLeagueHost() {
            return leagueHost;
        }

        public List<LeagueData> getCup() {
            return cup;
        }

        public PlayEntity getPlay() {
            return play;
        }

        public String getHostNum() {
            return hostNum;
        }

        public void setColorRemark(List<ColorRemarkEntity> colorRemark) {
            this.colorRemark = colorRemark;
        }

        public void setLeague(List<LeagueData> league) {
            this.league = league;
        }

        public void setGuestNum(String guestNum) {
            this.guestNum = guestNum;
        }

        public void setLeagueGuest(List<LeagueData> leagueGuest) {
            this.leagueGuest = leagueGuest;
        }

        public void setLeagueHost(List<LeagueData> leagueHost) {
            this.leagueHost = leagueHost;
        }

        public void setCup(List<LeagueData> cup) {
            this.cup = cup;
        }

        public void setPlay(PlayEntity play) {
            this.play = play;
        }

        public void setHostNum(String hostNum) {
            this.hostNum = hostNum;
        }

        public static class ColorRemarkEntity {
            /**
             * Both fields default to "", so getColor and getRemark return empty text rather than
             * null unless a setter stores null.
             */
            private String color = "";
            private String remark = "";

            public String getColor() {
                return color;
            }

            public String getRemark() {
                return remark;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

        }

        /**
         * One row of a standings table. The same type fills the league, leagueHost, leagueGuest
         * and cup lists.
         */
        public static class LeagueData {
            private String type;
            private String flag;
            /**
             * color, redirct_url, teamImg, totalGoal and totalFumble default to "". The other
             * string fields start null, so code reading getWin() must handle null, while
             * getTeamImg() gives empty text.
             */
            private String color = "";
            private String num;
            /**
             * team_name and team_id are separate strings, and nothing here checks that team_id
             * matches PlayEntity's host_id or guest_id.
             */
            private String team_name;
            private String team_id;
            /**
             * redirct_url keeps this spelling in getRedirct_url and setRedirct_url, so renaming
             * the field means renaming both accessors.
             */
            private String redirct_url = "";
            /**
             * win, same, lost, score and sai are strings. Totals or sorts on them need parsing,
             * because as text "12" sorts before "9".
             */
            private String win;
            private String same;
            private String lost;
            private String score;
            private String sai;

            private String teamImg	= "";

            private String totalGoal = "";

            private String totalFumble = "";

            /**
             * round and group_name have getters and setters but no initializer, so they stay null
             * in any row where they are never set.
             */
            private String round;
            private String group_name;
            /**
             * isTitle is the only boolean in LeagueData. It is public with no accessor, defaults
             * to false, and is read and set directly.
             */
            public boolean isTitle;

            public String getColor() {
                return color;
            }

            public String getFlag() {
                return flag;
            }

            public String getGroup_name() {
                return group_name;
            }

            public String getLost() {
                return lost;
            }

            public String getNum() {
                return num;
            }

            public String getRedirct_url() {
                return redirct_url;
            }

            public String getRound() {
                return round;
            }

            public String getSai() {
                return sai;
            }

            public String getSame() {
                return same;
            }

            public String getScore() {
                return score;
            }

            public String getTeamImg() {
                return teamImg;
            }

            public String getTeam_id() {
                return team_id;
            }

            public String getTeam_name() {
                return team_name;
            }

            public String getTotalFumble() {
                return totalFumble;
            }

            public String getTotalGoal() {
                return totalGoal;
            }

            public String getType() {
                return type;
            }

            public String getWin() {
                return win;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public void setLost(String lost) {
                this.lost = lost;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setRedirct_url(String redirct_url) {
                this.redirct_url = redirct_url;
            }

            public void setRound(String round) {
                this.round = round;
            }

            public void setSai(String sai) {
                this.sai = sai;
            }

            public void setSame(String same) {
                this.same = same;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setTeamImg(String teamImg) {
                this.teamImg = teamImg;
            }

            public void setTeam_id(String team_id) {
                this.team_id = team_id;
            }

            public void setTeam_name(String team_name) {
                this.team_name = team_name;
            }

            public void setTotalFumble(String totalFumble) {
                this.totalFumble = totalFumble;
            }

            public void setTotalGoal(String totalGoal) {
                this.totalGoal = totalGoal;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setWin(String win) {
                this.win = win;
            }
        }

        /**
         * Describes one pairing by host and guest ids, names and league names, plus league_name,
         * season, allLc and is_league, all as strings. is_league is text, so treating it as a flag
         * takes a string comparison.
         */
        public static class PlayEntity {
            private String guest_name;
            private String guestleaguename;
            private String allLc;
            private String season;
            private String guest_id;
            private String host_name;
            private String host_id;
            private String league_name;
            private String hostleaguename;
            private String is_league;

            public String getAllLc() {
                return allLc;
            }

            public String getGuest_id() {
                return guest_id;
            }

            public String getGuest_name() {
                return guest_name;
            }

            public String getGuestleaguename() {
                return guestleaguename;
            }

            public String getHost_id() {
                return host_id;
            }

            public String getHost_name() {
                return host_name;
            }

            public String getHostleaguename() {
                return hostleaguename;
            }

            public String getIs_league() {
                return is_league;
            }

            public String getLeague_name() {
                return league_name;
            }

            public String getSeason() {
                return season;
            }

            public void setAllLc(String allLc) {
                this.allLc = allLc;
            }

            public void setGuest_id(String guest_id) {
                this.guest_id = guest_id;
            }

            public void setGuest_name(String guest_name) {
                this.guest_name = guest_name;
            }

            public void setGuestleaguename(String guestleaguename) {
                this.guestleaguename = guestleaguename;
            }

            public void setHost_id(String host_id) {
                this.host_id = host_id;
            }

            public void setHost_name(String host_name) {
                this.host_name = host_name;
            }

            public void setHostleaguename(String hostleaguename) {
                this.hostleaguename = hostleaguename;
            }

            public void setIs_league(String is_league) {
                this.is_league = is_league;
            }

            public void setLeague_name(String league_name) {
                this.league_name = league_name;
            }

            public void setSeason(String season) {
                this.season = season;
            }
        }
    }
}

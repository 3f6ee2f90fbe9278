/*
 * Holds a code and a list of per-player scoring rows, each a ShootersBean made only of string
 * fields with plain getters and setters. Nothing is computed or checked: every value is kept
 * exactly as set, and numbers such as goals and ranks stay strings. Callers read the list object
 * directly, so a null list or null entries reach them unchanged. Behaviour beyond storage sits
 * only in five ShootersBean getters, which return an empty string in place of a null field.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class ShooterData {

    private String code;
    private List<ShootersBean> shooters;

    public String getCode() {
        return code;
    }

    public List<ShootersBean> getShooters() {
        return shooters;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setShooters(List<ShootersBean> shooters) {
        this.shooters = shooters;
    }

    /**
     * One scoring row. Goals, ranks and totalPenalty are strings, so any arithmetic or sorting by
     * them needs parsing first. String order differs from numeric order, so "10" sorts before "9".
     */
    public static class ShootersBean {
        private String country;
        private String guestGoal;
        private String guestRank;
        private String hostGoal;
        private String hostRank;
        private String playerId;
        private String playerImage;
        private String playerName;
        private String teamId;
        private String teamImage;
        private String teamName;
        private String totalGoal;
        private String totalPenalty;
        private String totalRank;

        public String getCountry() {
            return country;
        }

        public String getGuestGoal() {
            return guestGoal;
        }

        public String getGuestRank() {
            return guestRank;
        }

        public String getHostGoal() {
            return hostGoal;
        }

        public String getHostRank() {
            return hostRank;
        }

        public String getPlayerId() {
            return playerId;
        }

        /**
         * A null field comes back as "", so the result can go straight into text or image code
         * without a null check. Only playerImage, playerName, teamImage, teamName and totalGoal
         * get this fallback; the other getters can still return null.
         */
        public String getPlayerImage() {
            return playerImage == null ? "" : playerImage;
        }

        public String getPlayerName() {
            return playerName == null ? "" : playerName;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getTeamImage() {
            return teamImage == null ? "" : teamImage;
        }

        public String getTeamName() {
            return teamName == null ? "" : teamName;
        }

        /**
         * An unset total comes back as "" rather than a number, so passing the result to
         * Integer.parseInt throws NumberFormatException when totalGoal was never set.
         */
        public String getTotalGoal() {
            return totalGoal == null ? "" : totalGoal;
        }

        /**
         * No fallback here, unlike getTotalGoal: an unset totalPenalty returns null.
         */
        public String getTotalPenalty() {
            return totalPenalty;
        }

        public String getTotalRank() {
            return totalRank;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setGuestGoal(String guestGoal) {
            this.guestGoal = guestGoal;
        }

        public void setGuestRank(String guestRank) {
            this.guestRank = guestRank;
        }

        public void setHostGoal(String hostGoal) {
            this.hostGoal = hostGoal;
        }

        public void setHostRank(String hostRank) {
            this.hostRank = hostRank;
        }

        public void setPlayerId(String playerId) {
            this.playerId = playerId;
        }

        public void setPlayerImage(String playerImage) {
            this.playerImage = playerImage;
        }

        public void setPlayerName(String playerName) {
            this.playerName = playerName;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public void setTeamImage(String teamImage) {
            this.teamImage = teamImage;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public void setTotalGoal(String totalGoal) {
            this.totalGoal = totalGoal;
        }

        public void setTotalPenalty(String totalPenalty) {
            this.totalPenalty = totalPenalty;
        }

        public void setTotalRank(String totalRank) {
            this.totalRank = totalRank;
        }
    }
}

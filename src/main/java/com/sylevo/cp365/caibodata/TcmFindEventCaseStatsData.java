/*
 * Holds a reply with a code, a message and a DataBean that carries two lists: StatsBean rows that
 * pair a home and an away value under a stats id and name, and CaseBean rows with a time, minutes,
 * name and id. The nested beans only store text. Callers walk getData, then getStats or getCaseX,
 * and must check each step for null because no field has a default.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TcmFindEventCaseStatsData {

    private String code;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {
        private List<StatsBean> stats;
        /**
         * case is a reserved word in Java, so the field is called caseX and Gson's SerializedName
         * maps the JSON key case onto it. Renaming the field is harmless, but removing the
         * annotation would leave it unfilled when Gson parses a reply.
         */
        @SerializedName("case")
        private List<CaseBean> caseX;

        public List<StatsBean> getStats() {
            return stats;
        }

        public List<CaseBean> getCaseX() {
            return caseX;
        }

        public void setStats(List<StatsBean> stats) {
            this.stats = stats;
        }

        public void setCaseX(List<CaseBean> caseX) {
            this.caseX = caseX;
        }

        /**
         * One statistic per row: homeTeamValue and awayTeamValue are separate strings, so
         * comparing or summing them requires parsing them first.
         */
        public static class StatsBean {

            private String awayTeamValue;
            private String homeTeamValue;
            private String statsId;
            private String statsName;

            public String getAwayTeamValue() {
                return awayTeamValue;
            }

            public String getHomeTeamValue() {
                return homeTeamValue;
            }

            public String getStatsId() {
                return statsId;
            }

            public String getStatsName() {
                return statsName;
            }

            public void setAwayTeamValue(String awayTeamValue) {
                this.awayTeamValue = awayTeamValue;
            }

            public void setHomeTeamValue(String homeTeamValue) {
                this.homeTeamValue = homeTeamValue;
            }

            public void setStatsId(String statsId) {
                this.statsId = statsId;
            }

            public void setStatsName(String statsName) {
                this.statsName = statsName;
            }

        }

        /**
         * caseTime and caseMinutes are kept as separate raw strings; nothing here derives one from
         * the other or sorts the rows.
         */
        public static class CaseBean {

            private String caseTime;
            private String caseMinutes;
            private String caseName;
            private String caseId;

            public String getCaseTime() {
                return caseTime;
            }

            public String getCaseMinutes() {
                return caseMinutes;
            }

            public String getCaseName() {
                return caseName;
            }

            public String getCaseId() {
                return caseId;
            }

            public void setCaseTime(String caseTime) {
                this.caseTime = caseTime;
            }

            public void setCaseMinutes(String caseMinutes) {
                this.caseMinutes = caseMinutes;
            }

            public void setCaseName(String caseName) {
                this.caseName = caseName;
            }

            public void setCaseId(String caseId) {
                this.caseId = caseId;
            }
        }
    }
}

/*
 * Does not extend BaseStatus but declares its own code and message, so it carries the same status
 * fields next to a DataBean. That DataBean holds the two team values as Strings, so a score is
 * shown exactly as the server sent it.
 */
package com.sylevo.cp365.caibodata;

/**
 * Live score of one match (getCompetitionScore): the home and away team values.
 */
public class CompetitionScoreData {

    /**
     * These duplicate BaseStatus's fields, so status checks read them the same way.
     */
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String homeTeamValue;
        private String awayTeamValue;

        public String getHomeTeamValue() {
            return homeTeamValue;
        }

        public String getAwayTeamValue() {
            return awayTeamValue;
        }
    }
}

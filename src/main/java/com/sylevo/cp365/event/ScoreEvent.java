package com.sylevo.cp365.event;

/**
 * A goal alert for the match screen's banner. scoringSide is "host" when the top (home) team
 * scored; any other value means the bottom team scored.
 */
public class ScoreEvent {

    private String time;
    private String topTeam;
    private String bottomTeam;
    private String topScore;
    private String bottomScore;
    private String scoringSide;

    public ScoreEvent(String time, String topTeam, String bottomTeam, String topScore,
                      String bottomScore, String scoringSide) {
        this.time = time;
        this.topTeam = topTeam;
        this.bottomTeam = bottomTeam;
        this.topScore = topScore;
        this.bottomScore = bottomScore;
        this.scoringSide = scoringSide;
    }

    public String getTime() {
        return time;
    }

    public String getTopTeam() {
        return topTeam;
    }

    public String getBottomTeam() {
        return bottomTeam;
    }

    public String getTopScore() {
        return topScore;
    }

    public String getBottomScore() {
        return bottomScore;
    }

    public String getScoringSide() {
        return scoringSide;
    }
}

package com.sylevo.cp365.event;

/**
 * The match chosen for a league. playId is empty when the league has no match.
 */
public class MatchSelectedEvent {

    private String playId;
    private String leagueId;

    public MatchSelectedEvent(String playId, String leagueId) {
        this.playId = playId;
        this.leagueId = leagueId;
    }

    public String getPlayId() {
        return playId;
    }

    public String getLeagueId() {
        return leagueId;
    }
}

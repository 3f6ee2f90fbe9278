/*
 * Holds one basketball live-score row as strings: team names and flg values, both scores, bcbf,
 * league name, match number, start time, play id, state and status. Apart from the two public
 * display fields, each field is reached through a getter and setter and starts null.
 */
package com.sylevo.cp365.caibodata;

public class ScoreliveBasketMatch {
    /**
     * state and status are separate fields with their own accessors, and setting one never changes
     * the other.
     */
    private String state;
    /**
     * Guestscore and Hostscore begin with a capital letter. The setters can therefore write
     * Guestscore = guestscore without this, because the parameter differs in case and does not
     * shadow the field.
     */
    private String Guestscore;
    private String bcbf;
    private String guestflg;
    private String Hostscore;
    private String hostName;
    private String matchNo;
    private String matchStartTime;
    private String guestName;
    private String status;
    private String hostflg;
    private String liansainame;
    private String playId;

    /**
     * Public fields with no accessors, both starting at "0". Unlike in ScoreLiveMatch,
     * matchTeamColor is public here too and is read or written directly.
     */
    public String matchBgType = "0";
    public String matchTeamColor = "0";


    public String getBcbf() {
        return bcbf;
    }

    public String getGuestName() {
        return guestName;
    }

    public String getGuestflg() {
        return guestflg;
    }

    public String getGuestscore() {
        return Guestscore;
    }

    public String getHostName() {
        return hostName;
    }

    public String getHostflg() {
        return hostflg;
    }

    public String getHostscore() {
        return Hostscore;
    }

    public String getLiansainame() {
        return liansainame;
    }

    public String getMatchNo() {
        return matchNo;
    }

    public String getMatchStartTime() {
        return matchStartTime;
    }

    public String getPlayId() {
        return playId;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public void setBcbf(String bcbf) {
        this.bcbf = bcbf;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setGuestflg(String guestflg) {
        this.guestflg = guestflg;
    }

    public void setGuestscore(String guestscore) {
        Guestscore = guestscore;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setHostflg(String hostflg) {
        this.hostflg = hostflg;
    }

    public void setHostscore(String hostscore) {
        Hostscore = hostscore;
    }

    public void setLiansainame(String liansainame) {
        this.liansainame = liansainame;
    }

    public void setMatchNo(String matchNo) {
        this.matchNo = matchNo;
    }

    public void setMatchStartTime(String matchStartTime) {
        this.matchStartTime = matchStartTime;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

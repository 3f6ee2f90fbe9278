/*
 * Holds one match row of a live-score list: team names and images, scores, league, issue, lottery
 * ids, times and status as strings, a few public display fields, and a list of live-broadcast
 * entries. Most string fields start as "", so their getters return empty text rather than null
 * until a setter stores something else. awayImg, hostImg, isQbt, zjtj_count and zhibodata start
 * null. The only logic is in hasLive, hasTextLive and hasVideoLive, which scan zhibodata for an
 * entry whose has_live is "1". The last two also require type "1" or "2".
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class ScoreLiveMatch {
    private String isAttention = "";
    private String home = "";
    private String awayImg;
    private String hostImg;
    private String xh = "";
    private String leagueName = "";
    private String lotteryId = "";
    private String status = "";
    private String vertual_start = "";
    private String caiguo = "";
    private String issue = "";
    private String isQbt;
    private String isGoalNotice = "";
    /**
     * zjtj_count, like isQbt, has no initializer, so its getter returns null until it is set,
     * unlike the neighbouring fields that default to "".
     */
    private String zjtj_count;
    private String rangqiu = "";
    private String matchTime = "";
    private String away = "";
    private String scoreHost = "";
    private String lotteryNumber = "";
    private String start = "";
    private String matchId = "";
    private String liveUrl = "";
    private String awayHost = "";
    private String pos = "";
    /**
     * isTitle and title are public fields with no accessors and are read and written directly.
     * isTitle defaults to false and title to "".
     */
    public boolean isTitle = false;
    public String title = "";
    /**
     * matchBgType is public and also has getMatchBgType and setMatchBgType, so both routes touch
     * the same value. It starts at "0", as does the private matchTeamColor below.
     */
    public String matchBgType = "0";
    private String matchTeamColor = "0";

    /**
     * zhibodata starts null, and the three has...Live methods iterate it directly. setZhibodata
     * must therefore have stored a list, possibly an empty one, before any of them is called;
     * otherwise a NullPointerException is thrown.
     */
    private List<CrazyInfoLiveList.DataBean> zhibodata;

    public String getAway() {
        return away;
    }

    public String getAwayHost() {
        return awayHost;
    }

    public String getAwayImg() {
        return awayImg;
    }

    public String getCaiguo() {
        return caiguo;
    }

    public String getHome() {
        return home;
    }

    public String getHostImg() {
        return hostImg;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public String getIsGoalNotice() {
        return isGoalNotice;
    }

    public String getIsQbt() {
        return isQbt;
    }

    public String getIssue() {
        return issue;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public String getLotteryNumber() {
        return lotteryNumber;
    }

    public String getMatchBgType() {
        return matchBgType;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTeamColor() {
        return matchTeamColor;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getPos() {
        return pos;
    }

    public String getRangqiu() {
        return rangqiu;
    }

    public String getScoreHost() {
        return scoreHost;
    }

    public String getStart() {
        return start;
    }

    public String getStatus() {
        return status;
    }

    public String getVertual_start() {
        return vertual_start;
    }

    public String getXh() {
        return xh;
    }

    public List<CrazyInfoLiveList.DataBean> getZhibodata() {
        return zhibodata;
    }

    public String getZjtj_count() {
        return zjtj_count;
    }

    /**
     * 判断某一场比赛是否有直播
     *
     * @return true有直播，false无直播
     */
    public boolean hasLive() {
        // Returns true on the first entry whose has_live equals "1", whatever its type, and an
        // empty list gives false. getHas_live() is the receiver of equals, so an entry with a null
        // has_live throws instead of counting as no live.
        for (CrazyInfoLiveList.DataBean liveInfo : getZhibodata()) {
            if (liveInfo.getHas_live().equals("1")) {
                return true;
            }
        }
        return false;
    }

    public boolean hasTextLive() {
        for (CrazyInfoLiveList.DataBean liveInfo : getZhibodata()) {
            // Both tests must hold in the same entry. For [{has_live "1", type "2"}, {has_live
            // "0", type "1"}] neither entry qualifies, so the result is false, while hasLive on
            // that list returns true.
            if (liveInfo.getHas_live().equals("1") && liveInfo.getType().equals("1")) {
                return true;
            }
        }
        return false;
    }

    public boolean hasVideoLive() {
        for (CrazyInfoLiveList.DataBean liveInfo : getZhibodata()) {
            // Same scan as hasTextLive but matching type "2". On [{has_live "1", type "2"}] it
            // returns true, while hasTextLive returns false.
            if (liveInfo.getHas_live().equals("1") && liveInfo.getType().equals("2")) {
                return true;
            }
        }
        return false;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public void setAwayHost(String awayHost) {
        this.awayHost = awayHost;
    }

    public void setAwayImg(String awayImg) {
        this.awayImg = awayImg;
    }

    public void setCaiguo(String caiguo) {
        this.caiguo = caiguo;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public void setHostImg(String hostImg) {
        this.hostImg = hostImg;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public void setIsGoalNotice(String isGoalNotice) {
        this.isGoalNotice = isGoalNotice;
    }

    public void setIsQbt(String isQbt) {
        this.isQbt = isQbt;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setLotteryNumber(String lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }

    public void setMatchBgType(String matchBgType) {
        this.matchBgType = matchBgType;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTeamColor(String matchTeamColor) {
        this.matchTeamColor = matchTeamColor;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public void setRangqiu(String rangqiu) {
        this.rangqiu = rangqiu;
    }

    public void setScoreHost(String scoreHost) {
        this.scoreHost = scoreHost;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVertual_start(String vertual_start) {
        this.vertual_start = vertual_start;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public void setZhibodata(List<CrazyInfoLiveList.DataBean> zhibodata) {
        this.zhibodata = zhibodata;
    }

    public void setZjtj_count(String zjtj_count) {
        this.zjtj_count = zjtj_count;
    }
}

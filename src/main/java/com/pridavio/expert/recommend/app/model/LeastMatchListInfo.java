/*
 * Holds one page of match records: a LeastMatchListInfo wraps a LeastMatchInfoList, which pairs a
 * PageInfo with an ArrayList of LeastMatchInfo entries. All three are plain mutable beans whose
 * setters and constructors store the given references as they are, with no copying or checks.
 * LeastMatchInfoList is an inner class, so it can only be built through an existing
 * LeastMatchListInfo, as in outer.new LeastMatchInfoList(). LeastMatchInfo is static and can be
 * built on its own. The toString methods are meant for logging and show only part of the data.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.ArrayList;

public class LeastMatchListInfo implements Serializable {
	public LeastMatchListInfo() {}

	/**
	 * Stores the given holder as is; passing null gives the same state as the no-arg constructor.
	 */
	public LeastMatchListInfo(LeastMatchInfoList result) {
		this.result = result;
	}

	/**
	 * Null until it is set through the constructor or setResult.
	 */
	private LeastMatchInfoList result;

	public LeastMatchInfoList getResult() {
		return result;
	}

	public void setResult(LeastMatchInfoList result) {
		this.result = result;
	}

	@Override
	public String toString() {
		// result may be null here; it is then printed as the text "null".
		return "LeastMatchListInfo [result=" + result + "]";
	}

	/**
	 * Inner, not static: each instance carries a hidden reference to the LeastMatchListInfo that
	 * created it, and Java serialization writes that enclosing object along with this one.
	 */
	public class LeastMatchInfoList implements Serializable {
	    private PageInfo pageInfo;
	    /**
	     * Declared as ArrayList rather than List, so callers must pass an ArrayList. The
	     * constructor and setter keep the caller's list, so later changes to that list show up
	     * here.
	     */
	    private ArrayList<LeastMatchInfo> data;

	    public LeastMatchInfoList() {
	    }

	    public LeastMatchInfoList(PageInfo pageInfo, ArrayList<LeastMatchInfo> list) {
			this.pageInfo = pageInfo;
			this.data = list;
	    }

	    public ArrayList<LeastMatchInfo> getData() {
			return data;
	    }

	    public PageInfo getPageInfo() {
			return pageInfo;
	    }

	    public void setData(ArrayList<LeastMatchInfo> list) {
			this.data = list;
	    }

	    public void setPageInfo(PageInfo page) {
			this.pageInfo = page;
	    }

	    @Override
	    public String toString() {
			// pageInfo and data may be null. Only the first entry is printed: a list of
			// 3 matches shows item 0 alone, and an empty or null list prints the text "null".
			return "LeastMatchListInfo [pageInfo=" + pageInfo + ", data="
					+ (data != null && data.size()>0?data.get(0).toString():"null") + "]";
	    }

	}

    /**
     * Static nested, so it needs no enclosing instance. Fields that hold odds and counts are kept
     * as strings with no parsing, except shengPingFu and rangQiu, which are ints and read 0 until
     * set.
     */
    public static class LeastMatchInfo implements Serializable {
	    private String asian_sp;
	    private String playId;
	    private String matchId;
	    private String hostNameSimply;
	    private String hostRankNumber;
	    private String guestNameSimply;
	    private String guestRankNumber;
	    private String matchTime;
	    private String leagueNameSimply;
	    private String ccId;
	    private String planCount;
        private String leagueId;
	    private String matchStatus;
	    /**
	     * Starts as an empty string rather than null, so getInfoSource returns "" on a fresh
	     * object until setInfoSource replaces it, possibly with null.
	     */
	    private String infoSource = "";
	    private String rangQiuSp;
	    private String spfSp;
	    private String source;
	    private int shengPingFu;
        private int rangQiu;
        private String rq;

	    /**
	     * Leaves every String field null except infoSource, and leaves both int fields at 0.
	     */
	    public LeastMatchInfo() {}

	    /**
	     * Sets only playId and ccId; all other fields keep their defaults, so for example
	     * getMatchId() returns null.
	     */
	    public LeastMatchInfo(String playId, String ccId) {
			this.playId = playId;
			this.ccId = ccId;
	    }

	    /**
	     * Sets the ten listed fields only. leagueId, matchStatus, asian_sp, rangQiuSp, spfSp,
	     * source and rq stay null, and shengPingFu and rangQiu stay 0, so these must be filled in
	     * through setters.
	     */
	    public LeastMatchInfo(String playId, String matchId, String hostNameSimply, String hostRankNumber,
	            String guestNameSimply, String guestRankNumber, String matchTime, String leagueNameSimply,
	            String ccId, String planCount) {
			this.playId = playId;
			this.matchId = matchId;
			this.hostNameSimply = hostNameSimply;
			this.hostRankNumber = hostRankNumber;
			this.guestNameSimply = guestNameSimply;
			this.guestRankNumber = guestRankNumber;
			this.matchTime = matchTime;
			this.leagueNameSimply = leagueNameSimply;
			this.ccId = ccId;
			this.planCount = planCount;
	    }

	    public String getAsian_sp() {
			return asian_sp;
	    }

        public String getCcId() {
            return ccId;
        }

        public String getGuestNameSimply() {
            return guestNameSimply;
        }

        public String getGuestRankNumber() {
            return guestRankNumber;
        }

        public String getHostNameSimply() {
            return hostNameSimply;
        }

        public String getHostRankNumber() {
            return hostRankNumber;
        }

	    public String getInfoSource() {
			return infoSource;
	    }

	    public String getLeagueId() {
			return leagueId;
	    }

	    public String getLeagueNameSimply() {
			return leagueNameSimply;
	    }

	    public String getMatchId() {
			return matchId;
	    }

	    public String getMatchStatus() {
			return matchStatus;
	    }

	    public String getMatchTime() {
			return matchTime;
	    }

	    public String getPlanCount() {
			return planCount;
	    }

	    public String getPlayId() {
			return playId;
	    }

	    public int getRangQiu() {
			return rangQiu;
	    }

	    public String getRangQiuSp() {
			return rangQiuSp;
	    }

	    public String getRq() {
			return rq;
	    }

	    public int getShengPingFu() {
			return shengPingFu;
	    }

	    public String getSource() {
			return source;
	    }

	    public String getSpfSp() {
			return spfSp;
	    }

	    public void setAsian_sp(String asian_sp) {
			this.asian_sp = asian_sp;
	    }

	    public void setCcId(String ccId) {
			this.ccId = ccId;
	    }

	    public void setGuestNameSimply(String guestNameSimply) {
			this.guestNameSimply = guestNameSimply;
	    }

	    public void setGuestRankNumber(String guestRankNumber) {
			this.guestRankNumber = guestRankNumber;
	    }

	    public void setHostNameSimply(String hostNameSimply) {
			this.hostNameSimply = hostNameSimply;
	    }

	    public void setHostRankNumber(String hostRankNumber) {
			this.hostRankNumber = hostRankNumber;
	    }

	    public void setInfoSource(String infoSource) {
			this.infoSource = infoSource;
	    }

	    public void setLeagueId(String leagueId) {
			this.leagueId = leagueId;
	    }

	    public void setLeagueNameSimply(String leagueNameSimply) {
			this.leagueNameSimply = leagueNameSimply;
	    }

	    public void setMatchId(String matchId) {
			this.matchId = matchId;
	    }

	    public void setMatchStatus(String matchStatus) {
			this.matchStatus = matchStatus;
	    }

	    public void setMatchTime(String matchTime) {
			this.matchTime = matchTime;
	    }

	    public void setPlanCount(String planCount) {
			this.planCount = planCount;
	    }

	    public void setPlayId(String playId) {
			this.playId = playId;
	    }

	    public void setRangQiu(int rangQiu) {
			this.rangQiu = rangQiu;
	    }

	    public void setRangQiuSp(String rangQiuSp) {
			this.rangQiuSp = rangQiuSp;
	    }

	    public void setRq(String rq) {
			this.rq = rq;
	    }

	    public void setShengPingFu(int shengPingFu) {
			this.shengPingFu = shengPingFu;
	    }

	    public void setSource(String source) {
			this.source = source;
	    }

	    public void setSpfSp(String spfSp) {
			this.spfSp = spfSp;
	    }

	/**
	 * Prints seventeen of the twenty fields and leaves out asian_sp, infoSource and source. The
	 * int fields are quoted like the strings, so a rangQiu of -1 prints as rangQiu='-1', and a
	 * null string prints as 'null'.
	 */
	@Override
	public String toString() {
		return "LeastMatchInfo{" +
				"playId='" + playId + '\'' +
				", matchId='" + matchId + '\'' +
				", hostNameSimply='" + hostNameSimply + '\'' +
				", hostRankNumber='" + hostRankNumber + '\'' +
				", guestNameSimply='" + guestNameSimply + '\'' +
				", guestRankNumber='" + guestRankNumber + '\'' +
				", matchTime='" + matchTime + '\'' +
				", leagueNameSimply='" + leagueNameSimply + '\'' +
				", ccId='" + ccId + '\'' +
				", planCount='" + planCount + '\'' +
				", leagueId='" + leagueId + '\'' +
				", matchStatus='" + matchStatus + '\'' +
				", rangQiuSp='" + rangQiuSp + '\'' +
				", spfSp='" + spfSp + '\'' +
				", shengPingFu='" + shengPingFu + '\'' +
				", rangQiu='" + rangQiu + '\'' +
				", rq='" + rq + '\'' +
				'}';
	}
	}
}

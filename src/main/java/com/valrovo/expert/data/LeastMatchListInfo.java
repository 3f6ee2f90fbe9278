/*
 * Holds one page of match entries as plain data objects. LeastMatchListInfo wraps one
 * LeastMatchInfoList plus a result code, and that list pairs a PageInfo with an ArrayList of
 * LeastMatchInfo entries. The two outer types use Java serialization. Each LeastMatchInfo is
 * passed through an Android Parcel, whose field order is fixed jointly by writeToParcel and the
 * Parcel constructor. Setters and getters store and return the given references as they are,
 * without copying or checking them.
 */
package com.valrovo.expert.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Callers reach the matches through getResult().getData(). Either step may yield null, because
 * nothing here fills these fields in by default.
 */
public class LeastMatchListInfo implements Serializable {

    /**
     * Null until it is set through the one-argument constructor or setResult. The no-argument
     * constructor leaves it unset.
     */
    private   LeastMatchInfoList result;

    /**
     * Only setResultCode assigns this field. No constructor takes it, so it stays null after
     * either constructor.
     */
    private String resultCode;

    public LeastMatchListInfo() {

    }

    /**
     * Stores the given object itself, so later changes made through another reference to that list
     * object are visible here.
     */
    public LeastMatchListInfo(LeastMatchInfoList result) {
        this.result = result;
    }

    public LeastMatchInfoList getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResult(LeastMatchInfoList result) {
        this.result = result;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }


    @Override
    public String toString() {
        // result may be null; it then prints as the text "null". resultCode is not included in the
        // output.
        return "LeastMatchListInfo [result=" + result + "]";
    }

    /**
     * This is an inner class, not a static one. Every instance holds a hidden reference to the
     * LeastMatchListInfo that created it and must be built as outer.new LeastMatchInfoList(). Java
     * serialization of this object also writes that enclosing instance.
     */
    public class LeastMatchInfoList implements Serializable{

        private PageInfo pageInfo;

        /**
         * getData and setData pass this same ArrayList reference in and out. A caller that adds to
         * the list returned by getData changes this object's contents.
         */
        private ArrayList<LeastMatchInfo> data;

        public LeastMatchInfoList() {

        }

        public LeastMatchInfoList(PageInfo pageInfo, ArrayList<LeastMatchInfo> data) {
            this.pageInfo = pageInfo;
            this.data = data;
        }

        public ArrayList<LeastMatchInfo> getData() {
            return data;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setData(ArrayList<LeastMatchInfo> data) {
            this.data = data;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        @Override
        public String toString() {
            // pageInfo and data may be null. It prints only the first match, and prints the text
            // "null" when the list is empty or null, so the output never shows the full list.
            return "LeastMatchListInfo [pageInfo="+pageInfo + ", data=" + (data != null && data.size()>0?data.get(0).toString() : "null") + "]";
        }
    }


    /**
     * Static nested, so it needs no enclosing instance and CREATOR can rebuild it on its own when
     * it is read back from a Parcel.
     */
    public static class LeastMatchInfo implements Parcelable {
        /**
         * 彩种id  玩法id
         */
        private String  playId;
        /**
         * 比赛id
         */
        private String  matchId;
        /**
         * 主队名称简写
         */
        private String  hostNameSimply;
        /**
         * 主队名称排名
         */
        private String  hostRankNumber;
        /**
         * 客队名称简写
         */
        private String  guestNameSimply;
        /**
         * 客队排名
         */
        private String  guestRankNumber;
        /**
         * 比赛时间
         */
        private String  matchTime;
        /**
         * 联赛名称简写
         */
        private String  leagueNameSimply;
        /**
         * 场次id
         */
        private String  ccId;

        /**
         * 订阅数
         */
        private String planCount;

        /**
         * 加载方
         */
        private String source;

        /**
         * 联赛id
         */
        private String leagueId;

        /**
         * 比赛显示状态
         */
        private String  matchStatus;

        /**
         * 让球胜平负盘值
         */
        private String rangQiuSp;

        /**
         * 胜平负盘值
         */
        private String spfSp;

        /**
         * 盘口胜平负条件
         */
        private int shengPingFu;

        /**
         * 盘口让球胜平负和条件
         */
        private int rangQiu;

        /**
         * 比赛让球数
         */
        private String rq;

        /**
         * Written last to the Parcel and left out of toString.
         */
        private String asian_sp;


        public String getAsian_sp() {
            return asian_sp;
        }

        public void setAsian_sp(String asian_sp) {
            this.asian_sp = asian_sp;
        }

        public String getRq() {
            return rq;
        }

        public void setRq(String rq) {
            this.rq = rq;
        }

        public int getShengPingFu() {
            return shengPingFu;
        }

        public void setShengPingFu(int shengPingFu) {
            this.shengPingFu = shengPingFu;
        }

        public String getRangQiuSp() {
            return rangQiuSp;
        }

        public void setRangQiuSp(String rangQiuSp) {
            this.rangQiuSp = rangQiuSp;
        }

        public int getRangQiu() {
            return rangQiu;
        }

        public String getSpfSp() {
            return spfSp;
        }

        public void setRangQiu(int rangQiu) {
            this.rangQiu = rangQiu;
        }

        public void setSpfSp(String spfSp) {
            this.spfSp = spfSp;
        }

        public String getLeagueId() {
            return leagueId;
        }

        public String getMatchStatus() {
            return matchStatus;
        }

        public void setLeagueId(String leagueId) {
            this.leagueId = leagueId;
        }

        public void setMatchStatus(String matchStatus) {
            this.matchStatus = matchStatus;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        /**
         * Leaves every String field null and both int fields at 0.
         */
        public LeastMatchInfo() {
        }

        /**
         * Sets only playId and ccId. All other Strings stay null, and shengPingFu and rangQiu stay
         * 0.
         */
        public LeastMatchInfo(String playId, String ccId) {

            this.playId = playId;
            this.ccId = ccId;
        }

        /**
         * Sets the ten fields in argument order. source, leagueId, matchStatus, rangQiuSp, spfSp,
         * rq and asian_sp stay null, and the two int fields stay 0.
         */
        public LeastMatchInfo(String playId, String matchId, String hostNameSimply, String hostRankNumber, String guestNameSimply, String guestRankNumber, String matchTime, String leagueNameSimply, String ccId, String planCount) {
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

        /**
         * Reads the fields in exactly the order writeToParcel writes them: fifteen strings, two
         * ints, then two more strings. A Parcel carries no field names, so any field added,
         * removed or moved here must get the same change in writeToParcel. Otherwise every later
         * value shifts, for example an int is read where a string was written.
         */
        protected LeastMatchInfo(Parcel in) {
            playId = in.readString();
            matchId = in.readString();
            hostNameSimply = in.readString();
            hostRankNumber = in.readString();
            guestNameSimply = in.readString();
            guestRankNumber = in.readString();
            matchTime = in.readString();
            leagueNameSimply = in.readString();
            ccId = in.readString();
            planCount = in.readString();
            source = in.readString();
            leagueId = in.readString();
            matchStatus = in.readString();
            rangQiuSp =  in.readString();
            spfSp = in.readString();
            shengPingFu = in.readInt();
            rangQiu = in.readInt();
            // rq and asian_sp are read after the two ints because writeToParcel writes them there.
            rq = in.readString();
            asian_sp = in.readString();
        }

        /**
         * Android looks up this public static field named CREATOR to rebuild instances, and arrays
         * of them, from a Parcel. If it is renamed or made non-static, reading this type back from
         * a Parcel fails.
         */
        public static final Creator<LeastMatchInfo> CREATOR = new Creator<LeastMatchInfo>() {
            @Override
            public LeastMatchInfo createFromParcel(Parcel in) {
                return new LeastMatchInfo(in);
            }

            @Override
            public LeastMatchInfo[] newArray(int size) {
                // Returns an array of the requested size filled with nulls, which the platform
                // then fills in.
                return new LeastMatchInfo[size];
            }
        };

        public String getHostNameSimply() {
            return hostNameSimply;
        }

        public String getLeagueNameSimply() {
            return leagueNameSimply;
        }

        public String getPlanCount() {
            return planCount;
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

        public String getHostRankNumber() {
            return hostRankNumber;
        }

        public String getMatchId() {
            return matchId;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public String getPlayId() {
            return playId;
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

        public void setLeagueNameSimply(String leagueNameSimply) {
            this.leagueNameSimply = leagueNameSimply;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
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

        /**
         * Covers seventeen of the nineteen fields and leaves out source and asian_sp. The int
         * fields are quoted like strings, so a default shengPingFu prints as shengPingFu='0'.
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

        /**
         * Zero declares that the written data holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * flags is ignored. This order is the format that the Parcel constructor reads back.
         * writeString and readString carry a null String through as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(playId);
            dest.writeString(matchId);
            dest.writeString(hostNameSimply);
            dest.writeString(hostRankNumber);
            dest.writeString(guestNameSimply);
            dest.writeString(guestRankNumber);
            dest.writeString(matchTime);
            dest.writeString(leagueNameSimply);
            dest.writeString(ccId);
            dest.writeString(planCount);
            dest.writeString(source);
            dest.writeString(leagueId);
            dest.writeString(matchStatus);
            dest.writeString(rangQiuSp);
            dest.writeString(spfSp);
            // The int fields are written as ints, so their default of 0 comes back as 0 and never
            // as null.
            dest.writeInt(shengPingFu);
            dest.writeInt(rangQiu);
            dest.writeString(rq);
            dest.writeString(asian_sp);
        }
    }
}

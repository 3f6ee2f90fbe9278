/*
 * Holds a service and method name, a result code and description, and a Result that bundles a
 * MatchInfo, a PageInfo and a list of PlanListInfo entries, each entry optionally carrying an
 * ExpertsLeastFiveHitInfo. All nested types are inner, non-static classes, so each instance needs
 * an enclosing object: a Result, MatchInfo or PlanListInfo is created as outer.new Result() from a
 * LeastMatchDetailInfo, and an ExpertsLeastFiveHitInfo from a PlanListInfo. Every class only holds
 * data filled by constructors and setters, and apart from toString no method computes anything.
 * Values are kept as text except the int free_status.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Being Serializable matters to the inner classes: serializing any of them also writes this
 * enclosing object.
 */
public class LeastMatchDetailInfo implements Serializable {
	public LeastMatchDetailInfo() {
		super();
	}

	/**
	 * Stores only result; the name, code and description fields stay null until set.
	 */
	public LeastMatchDetailInfo(Result result) {
		super();
		this.result = result;
	}

	public String getMethodName() {
		return methodName;
	}

	public Result getResult() {
		return result;
	}

	public String getResultCode() {
		return resultCode;
	}

	public String getResultDesc() {
		return resultDesc;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public void setResultDesc(String resultDesc) {
		this.resultDesc = resultDesc;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	@Override
	public String toString() {
		// result prints as null when it is not set. The name, code and
		// description fields are not printed.
		return "LeastMatchDetailInfo [result=" + result + "]";
	}

	/**
	 * Filled only through setters; both constructors leave these four null.
	 */
	private String methodName;
	private String serviceName;
	private String resultCode;
	private String resultDesc;



	/**
	 * Null after the no-argument constructor, so getResult needs a null check before its parts are
	 * read.
	 */
	private Result result;

	/**
	 * Inner class: besides its own fields it holds a hidden reference to the LeastMatchDetailInfo
	 * that created it, and that object is written along with it when serialized.
	 */
	public class Result implements Serializable{
		public Result() {
			super();
		}

		/**
		 * Stores the three references as given; the list is not copied, so later changes to the
		 * caller's ArrayList show through getPlanList.
		 */
		public Result(MatchInfo matchInfo, PageInfo pageInfo, ArrayList<PlanListInfo> planList) {
			super();
			this.matchInfo = matchInfo;
			this.pageInfo = pageInfo;
			this.planList = planList;
		}

		public MatchInfo getMatchInfo() {
			return matchInfo;
		}

		public PageInfo getPageInfo() {
			return pageInfo;
		}

		/**
		 * Returns the stored ArrayList itself; changes made through it alter this Result, and it
		 * is null when never set.
		 */
		public ArrayList<PlanListInfo> getPlanList() {
			return planList;
		}

		public void setMatchInfo(MatchInfo matchInfo) {
			this.matchInfo = matchInfo;
		}

		public void setPageInfo(PageInfo pageInfo) {
			this.pageInfo = pageInfo;
		}

		/**
		 * Replaces the list reference; passing null leaves getPlanList returning null rather than
		 * an empty list.
		 */
		public void setPlanList(ArrayList<PlanListInfo> planList) {
			this.planList = planList;
		}

		@Override
		public String toString() {
			// matchInfo, pageInfo and planList each print as null when not set.
			return "Result [matchInfo=" + matchInfo + ", pageInfo=" + pageInfo
					+ ", planList=" + planList + "]";
		}

		private MatchInfo matchInfo;
		private PageInfo pageInfo;
		/**
		 * Declared as ArrayList rather than List, so the constructor and setPlanList accept only
		 * an ArrayList or a subclass of it.
		 */
		private ArrayList<PlanListInfo> planList;
	}

	/**
	 * Match details with every value kept as a string; rank numbers and times are not parsed, so
	 * comparing or ordering them is left to callers.
	 */
	public class MatchInfo implements Serializable{
		public MatchInfo() {
			super();
		}



		/**
		 * Sets seven fields; play_ID, match_STATUS, sheng_PING_FU, spf_SP, rang_QIU, rang_QIU_SP
		 * and rq stay null, and infoSource keeps its initial empty string.
		 */
		public MatchInfo(String leagueNameSimply, String hostNameSimply, String guestRankNumber, String hostRankNumber, String CCId, String matchTime, String guestNameSimply) {
			this.leagueNameSimply = leagueNameSimply;
			this.hostNameSimply = hostNameSimply;
			this.guestRankNumber = guestRankNumber;
			this.hostRankNumber = hostRankNumber;
			this.CCId = CCId;
			this.matchTime = matchTime;
			this.guestNameSimply = guestNameSimply;
		}

		public String getCCId() {
			return CCId;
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

		public String getLeagueNameSimply() {
			return leagueNameSimply;
		}

		public String getMatchTime() {
			return matchTime;
		}

		public String getMatch_STATUS() {
			return match_STATUS;
		}

		public String getPlay_ID() {
			return play_ID;
		}

		public String getRang_QIU() {
			return rang_QIU;
		}

		public String getRang_QIU_SP() {
			return rang_QIU_SP;
		}

		public String getRq() {
			return rq;
		}

		public String getSheng_PING_FU() {
			return sheng_PING_FU;
		}

		public String getSpf_SP() {
			return spf_SP;
		}

		/**
		 * The parameter differs from the field only in letter case, so the plain assignment writes
		 * the field without needing this.
		 */
		public void setCCId(String cCId) {
			CCId = cCId;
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

		public void setLeagueNameSimply(String leagueNameSimply) {
			this.leagueNameSimply = leagueNameSimply;
		}

		public void setMatchTime(String matchTime) {
			this.matchTime = matchTime;
		}

		public void setMatch_STATUS(String match_STATUS) {
			this.match_STATUS = match_STATUS;
		}

		public void setPlay_ID(String play_ID) {
			this.play_ID = play_ID;
		}

		public void setRang_QIU(String rang_QIU) {
			this.rang_QIU = rang_QIU;
		}

		public void setRang_QIU_SP(String rang_QIU_SP) {
			this.rang_QIU_SP = rang_QIU_SP;
		}

		public void setRq(String rq) {
			this.rq = rq;
		}

		public void setSheng_PING_FU(String sheng_PING_FU) {
			this.sheng_PING_FU = sheng_PING_FU;
		}

		public void setSpf_SP(String spf_SP) {
			this.spf_SP = spf_SP;
		}

		@Override
		public String toString() {
			// Quotes each value, so an unset field prints as 'null'; infoSource is the one field
			// not included.
			return "MatchInfo{" +
					"rq='" + rq + '\'' +
					", rang_QIU_SP='" + rang_QIU_SP + '\'' +
					", rang_QIU='" + rang_QIU + '\'' +
					", guestNameSimply='" + guestNameSimply + '\'' +
					", matchTime='" + matchTime + '\'' +
					", leagueNameSimply='" + leagueNameSimply + '\'' +
					", play_ID='" + play_ID + '\'' +
					", match_STATUS='" + match_STATUS + '\'' +
					", hostNameSimply='" + hostNameSimply + '\'' +
					", sheng_PING_FU='" + sheng_PING_FU + '\'' +
					", spf_SP='" + spf_SP + '\'' +
					", guestRankNumber='" + guestRankNumber + '\'' +
					", hostRankNumber='" + hostRankNumber + '\'' +
					", CCId='" + CCId + '\'' +
					'}';
		}

		/**
		 * The only MatchInfo field with an initial value, so getInfoSource returns "" rather than
		 * null until setInfoSource is called.
		 */
		private String infoSource="";
		private String leagueNameSimply;
		private String hostNameSimply;
		private String guestRankNumber;
		private String hostRankNumber;
		private String CCId;
		private String matchTime;
		private String guestNameSimply;
		private String play_ID;
		private String match_STATUS;
		private String sheng_PING_FU;
		private String spf_SP;
		private String rang_QIU;
		private String rang_QIU_SP;
		private String rq;

	}

	/**
	 * One expert plan entry for a match, combining expert profile text, match labels and pricing,
	 * all as strings except free_status. Being an inner class, it needs a LeastMatchDetailInfo
	 * instance to be created, and it is itself the enclosing instance that ExpertsLeastFiveHitInfo
	 * requires.
	 */
	public class PlanListInfo implements Serializable{
		public PlanListInfo() {
			super();
		}

		/**
		 * Takes every field except erAgintOrderId and free_status, which stay null and 0 until
		 * their setters run. Arguments are stored in the order listed, and since most are Strings,
		 * swapping two neighbours such as price and discount still compiles.
		 */
		public PlanListInfo(ExpertsLeastFiveHitInfo expertsLeastFiveHitInfo,
                            String mobile, String expertsName, String expertsNickName,
                            String headPortrait, String expertsIntroduction, String source,
                            String expertsStatus, String expertsCodeArray,
                            String lottertCodeArray, String expertsLevelValue, String CCId,
                            String leagueNameSimply, String hostNameSimply,
                            String hostRankNumber, String guestNameSimply,
                            String guestRankNumber, String matchTime, String price,
                            String discount, String discountPrice) {
			super();
			this.expertsLeastFiveHitInfo = expertsLeastFiveHitInfo;
			this.mobile = mobile;
			this.expertsName = expertsName;
			this.expertsNickName = expertsNickName;
			this.headPortrait = headPortrait;
			this.expertsIntroduction = expertsIntroduction;
			this.source = source;
			this.expertsStatus = expertsStatus;
			this.expertsCodeArray = expertsCodeArray;
			this.lottertCodeArray = lottertCodeArray;
			this.expertsLevelValue = expertsLevelValue;
			// CCId and the match labels here are separate copies of the same kinds of values held
			// by MatchInfo; setting one copy does not change the other.
			this.CCId = CCId;
			this.leagueNameSimply = leagueNameSimply;
			this.hostNameSimply = hostNameSimply;
			this.hostRankNumber = hostRankNumber;
			this.guestNameSimply = guestNameSimply;
			this.guestRankNumber = guestRankNumber;
			this.matchTime = matchTime;
			// Nothing here derives discountPrice from price and discount, so each of the three
			// must be supplied as the caller wants it shown.
			this.price = price;
			this.discount = discount;
			this.discountPrice = discountPrice;
		}

		public String getCCId() {
			return CCId;
		}

		public String getDiscount() {
			return discount;
		}

		public String getDiscountPrice() {
			return discountPrice;
		}

		public String getErAgintOrderId() {
			return erAgintOrderId;
		}

		public String getExpertsCodeArray() {
			return expertsCodeArray;
		}

		public String getExpertsIntroduction() {
			return expertsIntroduction;
		}

		public ExpertsLeastFiveHitInfo getExpertsLeastFiveHitInfo() {
			return expertsLeastFiveHitInfo;
		}

		public String getExpertsLevelValue() {
			return expertsLevelValue;
		}

		public String getExpertsName() {
			return expertsName;
		}

		public String getExpertsNickName() {
			return expertsNickName;
		}

		public String getExpertsStatus() {
			return expertsStatus;
		}

		/**
		 * Defaults to 0 when never set, so an unset entry cannot be told apart from one explicitly
		 * set to 0.
		 */
		public int getFree_status() {
			return free_status;
		}

		public String getGuestNameSimply() {
			return guestNameSimply;
		}

		public String getGuestRankNumber() {
			return guestRankNumber;
		}

		public String getHeadPortrait() {
			return headPortrait;
		}

		public String getHostNameSimply() {
			return hostNameSimply;
		}

		public String getHostRankNumber() {
			return hostRankNumber;
		}

		public String getLeagueNameSimply() {
			return leagueNameSimply;
		}

		public String getLottertCodeArray() {
			return lottertCodeArray;
		}

		public String getMatchTime() {
			return matchTime;
		}

		public String getMobile() {
			return mobile;
		}

		public String getPrice() {
			return price;
		}

		public String getSource() {
			return source;
		}

		public void setCCId(String cCId) {
			CCId = cCId;
		}

		public void setDiscount(String discount) {
			this.discount = discount;
		}

		public void setDiscountPrice(String discountPrice) {
			this.discountPrice = discountPrice;
		}

		public void setErAgintOrderId(String erAgintOrderId) {
			this.erAgintOrderId = erAgintOrderId;
		}

		public void setExpertsCodeArray(String expertsCodeArray) {
			this.expertsCodeArray = expertsCodeArray;
		}

		public void setExpertsIntroduction(String expertsIntroduction) {
			this.expertsIntroduction = expertsIntroduction;
		}

		/**
		 * Stores the reference as given; the hit info may have been created from a different
		 * PlanListInfo than the one it is set on, since nothing ties its enclosing instance to
		 * this entry.
		 */
		public void setExpertsLeastFiveHitInfo(ExpertsLeastFiveHitInfo expertsLeastFiveHitInfo) {
			this.expertsLeastFiveHitInfo = expertsLeastFiveHitInfo;
		}

		public void setExpertsLevelValue(String expertsLevelValue) {
			this.expertsLevelValue = expertsLevelValue;
		}

		public void setExpertsName(String expertsName) {
			this.expertsName = expertsName;
		}

		public void setExpertsNickName(String expertsNickName) {
			this.expertsNickName = expertsNickName;
		}

		public void setExpertsStatus(String expertsStatus) {
			this.expertsStatus = expertsStatus;
		}

		public void setFree_status(int free_status) {
			this.free_status = free_status;
		}

		public void setGuestNameSimply(String guestNameSimply) {
			this.guestNameSimply = guestNameSimply;
		}

		public void setGuestRankNumber(String guestRankNumber) {
			this.guestRankNumber = guestRankNumber;
		}

		public void setHeadPortrait(String headPortrait) {
			this.headPortrait = headPortrait;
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

		public void setLottertCodeArray(String lottertCodeArray) {
			this.lottertCodeArray = lottertCodeArray;
		}

		public void setMatchTime(String matchTime) {
			this.matchTime = matchTime;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public void setSource(String source) {
			this.source = source;
		}

		@Override
		public String toString() {
			// expertsLeastFiveHitInfo prints as null when not set. erAgintOrderId is not printed.
			return "PlanListInfo [expertsLeastFiveHitInfo=" + expertsLeastFiveHitInfo
					+ ", mobile=" + mobile + ", expertsName=" + expertsName
					+ ", expertsNickName=" + expertsNickName + ", headPortrait=" + headPortrait
					+ ", expertsIntroduction=" + expertsIntroduction + ", source=" + source
					+ ", expertsStatus=" + expertsStatus + ", expertsCodeArray="
					+ expertsCodeArray + ", lottertCodeArray=" + lottertCodeArray
					+ ", expertsLevelValue=" + expertsLevelValue + ", CCId=" + CCId
					+ ", leagueNameSimply=" + leagueNameSimply + ", hostNameSimply="
					+ hostNameSimply + ", hostRankNumber=" + hostRankNumber
					+ ", guestNameSimply=" + guestNameSimply + ", guestRankNumber="
					+ guestRankNumber + ", matchTime=" + matchTime + ", price=" + price
					+ ", discount=" + discount + ", discountPrice=" + discountPrice
					+ "free_status" + free_status +  "]";
		}

		/**
		 * Inner class of PlanListInfo, so it is created as entry.new ExpertsLeastFiveHitInfo(...)
		 * from an existing PlanListInfo, and serializing it also writes that entry and, through
		 * it, its LeastMatchDetailInfo.
		 */
		public class ExpertsLeastFiveHitInfo  implements Serializable{
			public ExpertsLeastFiveHitInfo() {
				super();
			}

			/**
			 * Stores the four strings as given; no count is parsed or checked against another, so
			 * a totalNum of "5" with a hitNum of "7" is accepted unchanged.
			 */
			public ExpertsLeastFiveHitInfo(String totalNum, String hitNum, String disHitNum,
                                           String fiveInfo) {
				super();
				this.totalNum = totalNum;
				this.hitNum = hitNum;
				this.disHitNum = disHitNum;
				this.fiveInfo = fiveInfo;
			}

			public String getDisHitNum() {
				return disHitNum;
			}

			public String getFiveInfo() {
				return fiveInfo;
			}

			public String getHitNum() {
				return hitNum;
			}

			public String getTotalNum() {
				return totalNum;
			}

			public void setDisHitNum(String disHitNum) {
				this.disHitNum = disHitNum;
			}

			public void setFiveInfo(String fiveInfo) {
				this.fiveInfo = fiveInfo;
			}

			public void setHitNum(String hitNum) {
				this.hitNum = hitNum;
			}

			public void setTotalNum(String totalNum) {
				this.totalNum = totalNum;
			}

			@Override
			public String toString() {
				// Prints the four strings as they are, with null for any not set.
				return "ExpertsLeastFiveHitInfo [totalNum=" + totalNum + ", hitNum=" + hitNum
						+ ", disHitNum=" + disHitNum + ", fiveInfo=" + fiveInfo + "]";
			}

			private String totalNum;
			private String hitNum;
			private String disHitNum;
			private String fiveInfo;
		}

		/**
		 * Null after the no-argument constructor; callers of getExpertsLeastFiveHitInfo must check
		 * before reading its counts.
		 */
		private ExpertsLeastFiveHitInfo expertsLeastFiveHitInfo;
		/**
		 * Set only through setErAgintOrderId; neither constructor fills it.
		 */
		private String erAgintOrderId;

		private String mobile;
		private String expertsName;
		private String expertsNickName;
		private String headPortrait;
		private String expertsIntroduction;
		private String source;

		private String expertsStatus;
		private String expertsCodeArray;
		private String lottertCodeArray;

		private String expertsLevelValue;
		private String CCId;
		private String leagueNameSimply;
		private String hostNameSimply;
		private String hostRankNumber;
		private String guestNameSimply;

		private String guestRankNumber;
		private String matchTime;
		private String price;
		private String discount;
		private String discountPrice;
		private int free_status;

	}
}

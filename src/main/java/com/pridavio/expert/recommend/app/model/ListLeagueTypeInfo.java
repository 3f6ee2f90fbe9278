/*
 * Carries a list of league entries, each with a name, an id, a match date and a source string,
 * along with the reply fields methodName, serviceName, resultCode and resultDesc. LeagueTypeInfo
 * is an inner class, so it is created through an existing ListLeagueTypeInfo, and all values are
 * stored as given.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

//赛事列表
public class ListLeagueTypeInfo implements Serializable {
	public ListLeagueTypeInfo() {}

	public ListLeagueTypeInfo(List<LeagueTypeInfo> result) {
		this.result = result;
	}

	private String methodName;
	private String resultCode;
	private String resultDesc;
	private String serviceName;
	private List<LeagueTypeInfo> result;

	public String getMethodName() {
		return methodName;
	}
	public List<LeagueTypeInfo> getResult() {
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
	public void setResult(List<LeagueTypeInfo> result) {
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
		// result may be null here; it is then printed as the text "null". Only the list is
		// printed, not the codes or names.
		return "ListLeagueTypeInfo [result=" + result + "]";
	}

	/**
	 * Each instance keeps a hidden reference to its enclosing ListLeagueTypeInfo.
	 */
	public class LeagueTypeInfo {
		public LeagueTypeInfo() {
		}

		/**
		 * Sets NAME and ID only; MATCHDATE stays null and INFOSOURCE keeps its empty-string
		 * default.
		 */
		public LeagueTypeInfo(String name, String id) {
			this.NAME = name;
			this.ID = id;
		}

		/**
		 * Starts as "" rather than null and is not included in toString.
		 */
		private String INFOSOURCE = "";
		private String NAME;
		private String ID;
		private String MATCHDATE;

		public String getID() {
			return ID;
		}

		public String getINFOSOURCE() {
			return INFOSOURCE;
		}

		public String getMATCHDATE() {
			return MATCHDATE;
		}

		public String getNAME() {
			return NAME;
		}

		public void setID(String iD) {
			ID = iD;
		}

		public void setINFOSOURCE(String iNFOSOURCE) {
			INFOSOURCE = iNFOSOURCE;
		}

		public void setMATCHDATE(String mATCHDATE) {
			MATCHDATE = mATCHDATE;
		}

		public void setNAME(String nAME) {
			NAME = nAME;
		}

		/**
		 * Prints NAME, ID and MATCHDATE in quotes, so a null value shows as 'null'.
		 */
		@Override
		public String toString() {
			return "LeagueTypeInfo{" +
					"NAME='" + NAME + '\'' +
					", ID='" + ID + '\'' +
					", MATCHDATE='" + MATCHDATE + '\'' +
					'}';
		}
	}
}

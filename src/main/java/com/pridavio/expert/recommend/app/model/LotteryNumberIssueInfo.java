/*
 * Wraps a single Result, which is a name with an end time kept as a string, together with a result
 * code and description. Result is an inner class, so it is created through an existing
 * LotteryNumberIssueInfo.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;

public class LotteryNumberIssueInfo implements Serializable {
	public LotteryNumberIssueInfo() {}

	public LotteryNumberIssueInfo(Result result) {
		this.result = result;
	}

	private Result result;
	private String resultCode;
	private String resultDesc;

	public Result getResult() {
		return result;
	}

	public String getResultCode() {
		return resultCode;
	}
	public String getResultDesc() {
		return resultDesc;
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

	@Override
	public String toString() {
		// result may be null here; it is then printed as the text "null". resultCode and
		// resultDesc are not printed.
		return "LotteryNumberIssueInfo [result=" + result + "]";
	}

	/**
	 * Serializing a Result also writes the enclosing LotteryNumberIssueInfo, because the Result
	 * keeps a hidden reference to it.
	 */
	public class Result implements Serializable
    {
        public Result(){}

		/**
		 * The argument order is name, then end time. Both are strings, so swapped arguments
		 * compile and go unnoticed.
		 */
		public Result(String name, String endTime) {
			this.NAME = name;
			this.END_TIME = endTime;
        }

		private String NAME;
		private String END_TIME;

		public String getEND_TIME() {
			return END_TIME;
		}

		public String getNAME() {
			return NAME;
		}

		public void setEND_TIME(String end_time) {
			this.END_TIME = end_time;
		}

		public void setNAME(String name) {
			this.NAME = name;
		}

		@Override
		public String toString() {
			return "Result [NAME=" + NAME + ", END_TIME=" + END_TIME
					+ "]";
		}
    }

}

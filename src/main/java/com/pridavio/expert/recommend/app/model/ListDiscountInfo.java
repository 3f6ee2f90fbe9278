/*
 * Carries a list of discount entries along with a result code and description. Each DiscountInfo
 * pairs a name with a coefficient that is kept as a string and not parsed into a number.
 * DiscountInfo is an inner class, so it is created through an existing ListDiscountInfo instance.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class ListDiscountInfo implements Serializable {
	public ListDiscountInfo() {}

	/**
	 * Keeps the caller's list reference; resultCode and resultDesc stay null until set.
	 */
	public ListDiscountInfo(List<DiscountInfo> result) {
		this.result = result;
	}

	private List<DiscountInfo> result;
	private String resultCode;
	private String resultDesc;

	/**
	 * Holds a hidden reference to its enclosing ListDiscountInfo, which Java serialization writes
	 * along with it.
	 */
	public class DiscountInfo implements Serializable {
		private String discountName;
		private String discountCoeff;

		public DiscountInfo() {}

		public DiscountInfo(String discountName, String discountCoeff) {
			this.discountName = discountName;
			this.discountCoeff = discountCoeff;
		}

		public String getDiscountCoeff() {
			return discountCoeff;
		}

		public String getDiscountName() {
			return discountName;
		}

		public void setDiscountCoeff(String discountCoeff) {
			this.discountCoeff = discountCoeff;
		}

		public void setDiscountName(String discountName) {
			this.discountName = discountName;
		}

		@Override
		public String toString() {
			return "DiscountInfo [discountName=" + discountName
					+ ", discountCoeff=" + discountCoeff + "]";
		}

	}

	public List<DiscountInfo> getResult() {
		return result;
	}
	public String getResultCode() {
		return resultCode;
	}
	public String getResultDesc() {
		return resultDesc;
	}
	public void setResult(List<DiscountInfo> result) {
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
		// result may be null here. resultCode and resultDesc are left out of the output.
		return "ListDiscountInfo [result=" + result + "]";
	}

}

/*
 * Carries a list of price entries, each a price and a price name kept as strings, along with the
 * reply fields methodName, serviceName, resultCode and resultDesc. PriceInfo is an inner class, so
 * it is created through an existing ListPriceInfo. No value is parsed or checked.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class ListPriceInfo implements Serializable {
	public ListPriceInfo() {}

	/**
	 * Keeps the caller's list reference; the four reply fields stay null.
	 */
	public ListPriceInfo(List<PriceInfo> result) {
		this.result = result;
	}

	private String methodName;
	private String resultCode;
	private String resultDesc;
	private String serviceName;

	private List<PriceInfo> result;

	public String getMethodName() {
		return methodName;
	}
	public List<PriceInfo> getResult() {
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
	public void setResult(List<PriceInfo> result) {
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
		// result may be null here (the no-arg constructor leaves it null); it then prints as "null".
		return "ListPriceInfo [result=" + result + "]";
	}

	/**
	 * Each instance keeps a hidden reference to the ListPriceInfo that created it.
	 */
	public class PriceInfo {
		public PriceInfo(){}

		/**
		 * The argument order is price first, then priceName. Because both are strings, swapped
		 * arguments compile and store each value in the other field with no error.
		 */
		public PriceInfo(String price, String priceName){
			this.price = price;
			this.priceName = priceName;
		}

		private String price;
		private String priceName;

		public String getPrice() {
			return price;
		}

		public String getPriceName() {
			return priceName;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public void setPriceName(String priceName) {
			this.priceName = priceName;
		}

		@Override
		public String toString() {
			return "PriceInfo [price=" + price + ", priceName=" + priceName
					+ "]";
		}

	}

}

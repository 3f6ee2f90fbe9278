/*
 * Holds one response as a tree of plain Serializable beans: an envelope with four strings and a
 * ResultEntity, which carries one ExpertBaseInfoEntity and eight lists, four of "LeastTen" element
 * types and four of "NewPlan" element types. Nothing is computed. Each getter returns its field as
 * stored, and each setter overwrites it without checks, so values leave exactly as a caller put
 * them and setters may run in any order. Every nested type is static, so each can be built on its
 * own and attached later through its owner's setter.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope. Serializing it walks into result and every object below it. All nested types
 * here implement Serializable, but each List field serializes only if its runtime list class does.
 */
public class DetailForFigure implements Serializable{

	/**
	 * The four envelope strings carry no rules here. Any of them may be null, empty or any text.
	 */
	private String methodName;
	/**
	 * Stays null until setResult is called. Nothing here creates default children, so a chain such
	 * as getResult().getExpertBaseInfo() needs a null check at each level.
	 */
	private ResultEntity result;
	/**
	 * resultCode is text rather than a number, so it must be compared with equals. For example,
	 * "0" and "00" are different values even though both would parse to zero.
	 */
	private String resultCode;
	private String resultDesc;
	private String serviceName;

	public String getMethodName() {
		return methodName;
	}

	public ResultEntity getResult() {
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

	/**
	 * Stores the given reference without copying it. If one ResultEntity is passed to two
	 * envelopes, a change made through either is seen by both.
	 */
	public void setResult(ResultEntity result) {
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

	/**
	 * Groups the expert record with eight lists that pair up by suffix: _3D, _PaiLie3, _daLeTou
	 * and _shuangSeQiu each have one LeastTen list and one NewPlan list. Every field starts null
	 * rather than empty, so "never set" and "set to an empty list" differ only by a null check.
	 */
	public static class ResultEntity implements Serializable {
		private ExpertBaseInfoEntity expertBaseInfo;
		/**
		 * Each list field is typed to its own element class. A list of one element type cannot be
		 * assigned to a field of another type, even where two element classes declare the same
		 * fields.
		 */
		private List<LeastTenPlanList_3D> leastTenPlanList_3D;
		private List<LeastTenPlanListPaiLie3Entity> leastTenPlanList_PaiLie3;
		private List<LeastTenPlanListDaLeTouEntity> leastTenPlanList_daLeTou;
		private List<LeastTenPlanList_shuangSeQiu> leastTenPlanList_shuangSeQiu;
		/**
		 * The four NewPlan lists hold element types that share field names. They do not share one
		 * supertype, so code that handles all four needs separate paths.
		 */
		private List<NewPlanList3DEntity> newPlanList_3D;
		private List<NewPlanListPaiLie3Entity> newPlanList_PaiLie3;
		private List<NewPlanListDaLeTouEntity> newPlanList_daLeTou;
		private List<NewPlanListShuangSeQiuEntity> newPlanList_shuangSeQiu;

		public ExpertBaseInfoEntity getExpertBaseInfo() {
			return expertBaseInfo;
		}

		/**
		 * Returns the stored list itself, not a copy. A caller that adds or removes elements
		 * through it changes this object's contents.
		 */
		public List<LeastTenPlanList_3D> getLeastTenPlanList_3D() {
			return leastTenPlanList_3D;
		}

		public List<LeastTenPlanListPaiLie3Entity> getLeastTenPlanList_PaiLie3() {
			return leastTenPlanList_PaiLie3;
		}

		public List<LeastTenPlanListDaLeTouEntity> getLeastTenPlanList_daLeTou() {
			return leastTenPlanList_daLeTou;
		}

		public List<LeastTenPlanList_shuangSeQiu> getLeastTenPlanList_shuangSeQiu() {
			return leastTenPlanList_shuangSeQiu;
		}

		public List<NewPlanList3DEntity> getNewPlanList_3D() {
			return newPlanList_3D;
		}

		public List<NewPlanListPaiLie3Entity> getNewPlanList_PaiLie3() {
			return newPlanList_PaiLie3;
		}

		public List<NewPlanListDaLeTouEntity> getNewPlanList_daLeTou() {
			return newPlanList_daLeTou;
		}

		public List<NewPlanListShuangSeQiuEntity> getNewPlanList_shuangSeQiu() {
			return newPlanList_shuangSeQiu;
		}

		public void setExpertBaseInfo(ExpertBaseInfoEntity expertBaseInfo) {
			this.expertBaseInfo = expertBaseInfo;
		}

		/**
		 * The caller's list is kept as is. Later changes the caller makes to that list show
		 * through getLeastTenPlanList_3D, and passing null clears the field.
		 */
		public void setLeastTenPlanList_3D(List<LeastTenPlanList_3D> leastTenPlanList_3D) {
			this.leastTenPlanList_3D = leastTenPlanList_3D;
		}

		public void setLeastTenPlanList_PaiLie3(List<LeastTenPlanListPaiLie3Entity> leastTenPlanList_PaiLie3) {
			this.leastTenPlanList_PaiLie3 = leastTenPlanList_PaiLie3;
		}

		public void setLeastTenPlanList_daLeTou(List<LeastTenPlanListDaLeTouEntity> leastTenPlanList_daLeTou) {
			this.leastTenPlanList_daLeTou = leastTenPlanList_daLeTou;
		}

		public void setLeastTenPlanList_shuangSeQiu(List<LeastTenPlanList_shuangSeQiu> leastTenPlanList_shuangSeQiu) {
			this.leastTenPlanList_shuangSeQiu = leastTenPlanList_shuangSeQiu;
		}

		/**
		 * Like the other list setters, this keeps the reference and accepts null.
		 */
		public void setNewPlanList_3D(List<NewPlanList3DEntity> newPlanList_3D) {
			this.newPlanList_3D = newPlanList_3D;
		}

		public void setNewPlanList_PaiLie3(List<NewPlanListPaiLie3Entity> newPlanList_PaiLie3) {
			this.newPlanList_PaiLie3 = newPlanList_PaiLie3;
		}

		public void setNewPlanList_daLeTou(List<NewPlanListDaLeTouEntity> newPlanList_daLeTou) {
			this.newPlanList_daLeTou = newPlanList_daLeTou;
		}

		public void setNewPlanList_shuangSeQiu(List<NewPlanListShuangSeQiuEntity> newPlanList_shuangSeQiu) {
			this.newPlanList_shuangSeQiu = newPlanList_shuangSeQiu;
		}

		/**
		 * Every field here is a String except the nested hit-info object. The fields whose names
		 * end in Array hold a single String, and nothing in this class splits them into items.
		 */
		public static class ExpertBaseInfoEntity implements Serializable {

			private String expertsCodeArray;
			private String expertsIntroduction;
			/**
			 * Null until set. The hit-info object is created only by a caller and attached here.
			 */
			private ExpertsLeastFiveHitInfoEntity expertsLeastFiveHitInfo;
			/**
			 * The level is text, so ordering by it as a string differs from numeric ordering. For
			 * example, "10" sorts before "9" unless both are parsed first.
			 */
			private String expertsLevelValue;
			private String expertsName;
			private String expertsNickName;
			/**
			 * No allowed values are enforced for the status strings. Any text, empty or null, is
			 * stored as given.
			 */
			private String expertsStatus;
			private String focusStatus;
			private String headPortrait;
			/**
			 * The name is used as it stands. It holds one String, whatever the setter received.
			 */
			private String lottertCodeArray;
			private String mobile;
			private String source;

			public String getExpertsCodeArray() {
				return expertsCodeArray;
			}

			public String getExpertsIntroduction() {
				return expertsIntroduction;
			}

			/**
			 * Returns the nested object by reference, so changes made through it affect this
			 * record.
			 */
			public ExpertsLeastFiveHitInfoEntity getExpertsLeastFiveHitInfo() {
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

			public String getFocusStatus() {
				return focusStatus;
			}

			public String getHeadPortrait() {
				return headPortrait;
			}

			public String getLottertCodeArray() {
				return lottertCodeArray;
			}

			public String getMobile() {
				return mobile;
			}

			public String getSource() {
				return source;
			}

			public void setExpertsCodeArray(String expertsCodeArray) {
				this.expertsCodeArray = expertsCodeArray;
			}

			public void setExpertsIntroduction(String expertsIntroduction) {
				this.expertsIntroduction = expertsIntroduction;
			}

			public void setExpertsLeastFiveHitInfo(ExpertsLeastFiveHitInfoEntity expertsLeastFiveHitInfo) {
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

			public void setFocusStatus(String focusStatus) {
				this.focusStatus = focusStatus;
			}

			public void setHeadPortrait(String headPortrait) {
				this.headPortrait = headPortrait;
			}

			public void setLottertCodeArray(String lottertCodeArray) {
				this.lottertCodeArray = lottertCodeArray;
			}

			public void setMobile(String mobile) {
				this.mobile = mobile;
			}

			public void setSource(String source) {
				this.source = source;
			}

			/**
			 * Four counts kept as Strings. Nothing checks that they parse as numbers or agree with
			 * each other. Arithmetic needs Integer.parseInt, which throws NumberFormatException on
			 * non-numeric text and on null.
			 */
			public static class ExpertsLeastFiveHitInfoEntity implements Serializable {

				private String disHitNum;
				private String fiveInfo;
				/**
				 * hitNum, disHitNum and totalNum are separate fields. If a caller wants a derived
				 * figure such as a ratio, it must parse and combine them itself.
				 */
				private String hitNum;
				private String totalNum;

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
			}
		}

		/**
		 * Thirteen String fields. Eleven start null, while HE_ZHI and BAO_XING start as "". The
		 * getters and setters are listed alphabetically rather than in field order.
		 */
		public static class LeastTenPlanList_3D implements Serializable {

			private String DU_DAN;
			private String LIU_MA_ZU_XUAN;
			private String SAN_DAN;
			private String SAN_HE_WEI;
			private String SAN_KUA_DU;
			private String SHA_1_MA;
			private String SHA_3_MA;
			private String SHUANG_DAN;
			private String WU_MA_DING_WEI;
			private String WU_MA_ZU_XUAN;
			/**
			 * erIssue is the one field that appears in every element type in this file, LeastTen
			 * and NewPlan alike.
			 */
			private String erIssue;
			/**
			 * These two start as empty strings, so their getters return "" instead of null when
			 * never set. For example, concatenating an unset HE_ZHI adds nothing rather than the
			 * text "null". A setter call with null still replaces the "".
			 */
			private String HE_ZHI = "";
			private String BAO_XING = "";

			/**
			 * Under JavaBeans naming, getBAO_XING gives the property name BAO_XING unchanged,
			 * because its first two letters are capitals. Renaming the field or accessor changes
			 * that property name.
			 */
			public String getBAO_XING() {
				return BAO_XING;
			}

			public String getDU_DAN() {
				return DU_DAN;
			}

			public String getErIssue() {
				return erIssue;
			}

			public String getHE_ZHI() {
				return HE_ZHI;
			}

			public String getLIU_MA_ZU_XUAN() {
				return LIU_MA_ZU_XUAN;
			}

			public String getSAN_DAN() {
				return SAN_DAN;
			}

			public String getSAN_HE_WEI() {
				return SAN_HE_WEI;
			}

			public String getSAN_KUA_DU() {
				return SAN_KUA_DU;
			}

			public String getSHA_1_MA() {
				return SHA_1_MA;
			}

			public String getSHA_3_MA() {
				return SHA_3_MA;
			}

			public String getSHUANG_DAN() {
				return SHUANG_DAN;
			}

			public String getWU_MA_DING_WEI() {
				return WU_MA_DING_WEI;
			}

			public String getWU_MA_ZU_XUAN() {
				return WU_MA_ZU_XUAN;
			}

			/**
			 * Overwrites the "" default. After setBAO_XING(null), getBAO_XING returns null.
			 */
			public void setBAO_XING(String BAO_XING) {
				this.BAO_XING = BAO_XING;
			}

			public void setDU_DAN(String DU_DAN) {
				this.DU_DAN = DU_DAN;
			}

			public void setErIssue(String erIssue) {
				this.erIssue = erIssue;
			}

			public void setHE_ZHI(String HE_ZHI) {
				this.HE_ZHI = HE_ZHI;
			}

			public void setLIU_MA_ZU_XUAN(String LIU_MA_ZU_XUAN) {
				this.LIU_MA_ZU_XUAN = LIU_MA_ZU_XUAN;
			}

			public void setSAN_DAN(String SAN_DAN) {
				this.SAN_DAN = SAN_DAN;
			}

			public void setSAN_HE_WEI(String SAN_HE_WEI) {
				this.SAN_HE_WEI = SAN_HE_WEI;
			}

			public void setSAN_KUA_DU(String SAN_KUA_DU) {
				this.SAN_KUA_DU = SAN_KUA_DU;
			}

			public void setSHA_1_MA(String SHA_1_MA) {
				this.SHA_1_MA = SHA_1_MA;
			}

			public void setSHA_3_MA(String SHA_3_MA) {
				this.SHA_3_MA = SHA_3_MA;
			}

			public void setSHUANG_DAN(String SHUANG_DAN) {
				this.SHUANG_DAN = SHUANG_DAN;
			}

			public void setWU_MA_DING_WEI(String WU_MA_DING_WEI) {
				this.WU_MA_DING_WEI = WU_MA_DING_WEI;
			}

			public void setWU_MA_ZU_XUAN(String WU_MA_ZU_XUAN) {
				this.WU_MA_ZU_XUAN = WU_MA_ZU_XUAN;
			}
		}

		/**
		 * Declares exactly the same fields and defaults as LeastTenPlanList_3D, yet the two are
		 * unrelated types. Moving data between them means calling each setter in turn, field by
		 * field.
		 */
		public static class LeastTenPlanListPaiLie3Entity implements Serializable {

			private String DU_DAN;
			private String LIU_MA_ZU_XUAN;
			private String SAN_DAN;
			private String SAN_HE_WEI;
			private String SAN_KUA_DU;
			private String SHA_1_MA;
			private String SHA_3_MA;
			private String SHUANG_DAN;
			private String WU_MA_DING_WEI;
			private String WU_MA_ZU_XUAN;
			private String erIssue;
			/**
			 * HE_ZHI and BAO_XING start as "" here too, so both classes read the same when these
			 * are left unset.
			 */
			private String HE_ZHI = "";
			private String BAO_XING = "";

			public String getBAO_XING() {
				return BAO_XING;
			}

			public String getDU_DAN() {
				return DU_DAN;
			}

			public String getErIssue() {
				return erIssue;
			}

			public String getHE_ZHI() {
				return HE_ZHI;
			}

			public String getLIU_MA_ZU_XUAN() {
				return LIU_MA_ZU_XUAN;
			}

			public String getSAN_DAN() {
				return SAN_DAN;
			}

			public String getSAN_HE_WEI() {
				return SAN_HE_WEI;
			}

			public String getSAN_KUA_DU() {
				return SAN_KUA_DU;
			}

			public String getSHA_1_MA() {
				return SHA_1_MA;
			}

			public String getSHA_3_MA() {
				return SHA_3_MA;
			}

			public String getSHUANG_DAN() {
				return SHUANG_DAN;
			}

			public String getWU_MA_DING_WEI() {
				return WU_MA_DING_WEI;
			}

			public String getWU_MA_ZU_XUAN() {
				return WU_MA_ZU_XUAN;
			}

			public void setBAO_XING(String BAO_XING) {
				this.BAO_XING = BAO_XING;
			}

			public void setDU_DAN(String DU_DAN) {
				this.DU_DAN = DU_DAN;
			}

			public void setErIssue(String erIssue) {
				this.erIssue = erIssue;
			}

			public void setHE_ZHI(String HE_ZHI) {
				this.HE_ZHI = HE_ZHI;
			}

			public void setLIU_MA_ZU_XUAN(String LIU_MA_ZU_XUAN) {
				this.LIU_MA_ZU_XUAN = LIU_MA_ZU_XUAN;
			}

			public void setSAN_DAN(String SAN_DAN) {
				this.SAN_DAN = SAN_DAN;
			}

			public void setSAN_HE_WEI(String SAN_HE_WEI) {
				this.SAN_HE_WEI = SAN_HE_WEI;
			}

			public void setSAN_KUA_DU(String SAN_KUA_DU) {
				this.SAN_KUA_DU = SAN_KUA_DU;
			}

			public void setSHA_1_MA(String SHA_1_MA) {
				this.SHA_1_MA = SHA_1_MA;
			}

			public void setSHA_3_MA(String SHA_3_MA) {
				this.SHA_3_MA = SHA_3_MA;
			}

			public void setSHUANG_DAN(String SHUANG_DAN) {
				this.SHUANG_DAN = SHUANG_DAN;
			}

			public void setWU_MA_DING_WEI(String WU_MA_DING_WEI) {
				this.WU_MA_DING_WEI = WU_MA_DING_WEI;
			}

			public void setWU_MA_ZU_XUAN(String WU_MA_ZU_XUAN) {
				this.WU_MA_ZU_XUAN = WU_MA_ZU_XUAN;
			}
		}

		/**
		 * Fifteen String fields. Ten start null, and five start as "": QIAN_QU_DU_DAN, LONG_TOU,
		 * FENG_WEI, HOU_QU_SHA_6_MA and FU_SHI_10_3. Its field set differs from the _3D and
		 * _PaiLie3 element types apart from erIssue.
		 */
		public static class LeastTenPlanListDaLeTouEntity implements Serializable {

			private String QIAN_QU_3_DAN;
			private String HOU_QU_3_MA;
			private String HOU_QU_6_MA;
			private String HOU_QU_SHA_3_MA;
			private String QIAN_QU_10_MA;
			private String QIAN_QU_20_MA;
			private String QIAN_QU_25_MA;
			private String QIAN_QU_SHA_3_MA;
			private String QIAN_QU_SHA_6_MA;
			private String erIssue;
			/**
			 * These five defaults mean their getters return "" until a setter replaces them, while
			 * the other ten return null.
			 */
			private String QIAN_QU_DU_DAN = "";
			private String LONG_TOU = "";
			private String FENG_WEI = "";
			/**
			 * HOU_QU_SHA_6_MA defaults to "" while its neighbour HOU_QU_SHA_3_MA defaults to null.
			 * An unset record therefore reads differently for the two.
			 */
			private String HOU_QU_SHA_6_MA = "";
			private String FU_SHI_10_3 = "";

			public String getErIssue() {
				return erIssue;
			}

			public String getFENG_WEI() {
				return FENG_WEI;
			}

			/**
			 * Returns "" if the field was never set, because of its initializer.
			 */
			public String getFU_SHI_10_3() {
				return FU_SHI_10_3;
			}

			public String getHOU_QU_3_MA() {
				return HOU_QU_3_MA;
			}

			public String getHOU_QU_6_MA() {
				return HOU_QU_6_MA;
			}

			public String getHOU_QU_SHA_3_MA() {
				return HOU_QU_SHA_3_MA;
			}

			public String getHOU_QU_SHA_6_MA() {
				return HOU_QU_SHA_6_MA;
			}

			public String getLONG_TOU() {
				return LONG_TOU;
			}

			public String getQIAN_QU_10_MA() {
				return QIAN_QU_10_MA;
			}

			public String getQIAN_QU_20_MA() {
				return QIAN_QU_20_MA;
			}

			public String getQIAN_QU_25_MA() {
				return QIAN_QU_25_MA;
			}

			public String getQIAN_QU_3_DAN() {
				return QIAN_QU_3_DAN;
			}

			public String getQIAN_QU_DU_DAN() {
				return QIAN_QU_DU_DAN;
			}

			public String getQIAN_QU_SHA_3_MA() {
				return QIAN_QU_SHA_3_MA;
			}

			public String getQIAN_QU_SHA_6_MA() {
				return QIAN_QU_SHA_6_MA;
			}

			public void setErIssue(String erIssue) {
				this.erIssue = erIssue;
			}

			public void setFENG_WEI(String FENG_WEI) {
				this.FENG_WEI = FENG_WEI;
			}

			public void setFU_SHI_10_3(String FU_SHI_10_3) {
				this.FU_SHI_10_3 = FU_SHI_10_3;
			}

			public void setHOU_QU_3_MA(String HOU_QU_3_MA) {
				this.HOU_QU_3_MA = HOU_QU_3_MA;
			}

			public void setHOU_QU_6_MA(String HOU_QU_6_MA) {
				this.HOU_QU_6_MA = HOU_QU_6_MA;
			}

			public void setHOU_QU_SHA_3_MA(String HOU_QU_SHA_3_MA) {
				this.HOU_QU_SHA_3_MA = HOU_QU_SHA_3_MA;
			}

			public void setHOU_QU_SHA_6_MA(String HOU_QU_SHA_6_MA) {
				this.HOU_QU_SHA_6_MA = HOU_QU_SHA_6_MA;
			}

			public void setLONG_TOU(String LONG_TOU) {
				this.LONG_TOU = LONG_TOU;
			}

			public void setQIAN_QU_10_MA(String QIAN_QU_10_MA) {
				this.QIAN_QU_10_MA = QIAN_QU_10_MA;
			}

			public void setQIAN_QU_20_MA(String QIAN_QU_20_MA) {
				this.QIAN_QU_20_MA = QIAN_QU_20_MA;
			}

			public void setQIAN_QU_25_MA(String QIAN_QU_25_MA) {
				this.QIAN_QU_25_MA = QIAN_QU_25_MA;
			}

			public void setQIAN_QU_3_DAN(String QIAN_QU_3_DAN) {
				this.QIAN_QU_3_DAN = QIAN_QU_3_DAN;
			}

			public void setQIAN_QU_DU_DAN(String QIAN_QU_DU_DAN) {
				this.QIAN_QU_DU_DAN = QIAN_QU_DU_DAN;
			}

			public void setQIAN_QU_SHA_3_MA(String QIAN_QU_SHA_3_MA) {
				this.QIAN_QU_SHA_3_MA = QIAN_QU_SHA_3_MA;
			}

			public void setQIAN_QU_SHA_6_MA(String QIAN_QU_SHA_6_MA) {
				this.QIAN_QU_SHA_6_MA = QIAN_QU_SHA_6_MA;
			}
		}

		/**
		 * Fifteen String fields. Ten start null, and five start as "": HONG_QIU_DU_DAN,
		 * LAN_QIU_3_MA, FU_SHI_12_3, LONG_TOU and FENG_WEI. LONG_TOU and FENG_WEI share their
		 * names and "" default with the _daLeTou element type, but the classes are still
		 * unrelated.
		 */
		public static class LeastTenPlanList_shuangSeQiu implements Serializable {

			private String HONG_QIU_12_MA;
			private String HONG_QIU_20_MA;
			private String HONG_QIU_25_MA;
			private String HONG_QIU_3_DAN;
			private String HONG_QIU_SHA_3_MA;
			private String HONG_QIU_SHA_6_MA;
			private String LAN_QIU_2_MA;
			private String LAN_QIU_4_MA;
			private String LAN_QIU_SHA_3_MA;
			private String erIssue;
			/**
			 * LAN_QIU_3_MA defaults to "" while LAN_QIU_2_MA and LAN_QIU_4_MA default to null.
			 * Checks for "unset" must therefore test for both "" and null.
			 */
			private String HONG_QIU_DU_DAN = "";
			private String LAN_QIU_3_MA = "";
			private String FU_SHI_12_3 = "";
			private String LONG_TOU = "";
			private String FENG_WEI = "";

			public String getErIssue() {
				return erIssue;
			}

			public String getFENG_WEI() {
				return FENG_WEI;
			}

			public String getFU_SHI_12_3() {
				return FU_SHI_12_3;
			}

			public String getHONG_QIU_12_MA() {
				return HONG_QIU_12_MA;
			}

			public String getHONG_QIU_20_MA() {
				return HONG_QIU_20_MA;
			}

			public String getHONG_QIU_25_MA() {
				return HONG_QIU_25_MA;
			}

			public String getHONG_QIU_3_DAN() {
				return HONG_QIU_3_DAN;
			}

			public String getHONG_QIU_DU_DAN() {
				return HONG_QIU_DU_DAN;
			}

			public String getHONG_QIU_SHA_3_MA() {
				return HONG_QIU_SHA_3_MA;
			}

			public String getHONG_QIU_SHA_6_MA() {
				return HONG_QIU_SHA_6_MA;
			}

			public String getLAN_QIU_2_MA() {
				return LAN_QIU_2_MA;
			}

			/**
			 * Returns "" if never set, and null only after setLAN_QIU_3_MA(null).
			 */
			public String getLAN_QIU_3_MA() {
				return LAN_QIU_3_MA;
			}

			public String getLAN_QIU_4_MA() {
				return LAN_QIU_4_MA;
			}

			public String getLAN_QIU_SHA_3_MA() {
				return LAN_QIU_SHA_3_MA;
			}

			public String getLONG_TOU() {
				return LONG_TOU;
			}

			public void setErIssue(String erIssue) {
				this.erIssue = erIssue;
			}

			public void setFENG_WEI(String FENG_WEI) {
				this.FENG_WEI = FENG_WEI;
			}

			public void setFU_SHI_12_3(String FU_SHI_12_3) {
				this.FU_SHI_12_3 = FU_SHI_12_3;
			}

			public void setHONG_QIU_12_MA(String HONG_QIU_12_MA) {
				this.HONG_QIU_12_MA = HONG_QIU_12_MA;
			}

			public void setHONG_QIU_20_MA(String HONG_QIU_20_MA) {
				this.HONG_QIU_20_MA = HONG_QIU_20_MA;
			}

			public void setHONG_QIU_25_MA(String HONG_QIU_25_MA) {
				this.HONG_QIU_25_MA = HONG_QIU_25_MA;
			}

			public void setHONG_QIU_3_DAN(String HONG_QIU_3_DAN) {
				this.HONG_QIU_3_DAN = HONG_QIU_3_DAN;
			}

			public void setHONG_QIU_DU_DAN(String HONG_QIU_DU_DAN) {
				this.HONG_QIU_DU_DAN = HONG_QIU_DU_DAN;
			}

			public void setHONG_QIU_SHA_3_MA(String HONG_QIU_SHA_3_MA) {
				this.HONG_QIU_SHA_3_MA = HONG_QIU_SHA_3_MA;
			}

			public void setHONG_QIU_SHA_6_MA(String HONG_QIU_SHA_6_MA) {
				this.HONG_QIU_SHA_6_MA = HONG_QIU_SHA_6_MA;
			}

			public void setLAN_QIU_2_MA(String LAN_QIU_2_MA) {
				this.LAN_QIU_2_MA = LAN_QIU_2_MA;
			}

			public void setLAN_QIU_3_MA(String LAN_QIU_3_MA) {
				this.LAN_QIU_3_MA = LAN_QIU_3_MA;
			}

			public void setLAN_QIU_4_MA(String LAN_QIU_4_MA) {
				this.LAN_QIU_4_MA = LAN_QIU_4_MA;
			}

			public void setLAN_QIU_SHA_3_MA(String LAN_QIU_SHA_3_MA) {
				this.LAN_QIU_SHA_3_MA = LAN_QIU_SHA_3_MA;
			}

			public void setLONG_TOU(String LONG_TOU) {
				this.LONG_TOU = LONG_TOU;
			}
		}

		/**
		 * Twelve fields: closeStatus and free_status are int, and the rest are String. An unset
		 * int reads as 0, the same as an explicit 0, so this class cannot tell "not provided" from
		 * zero for those two.
		 */
		public static class NewPlanList3DEntity implements Serializable {

			/**
			 * closeStatus is an int here and in the PaiLie3 and DaLeTou NewPlan types, but a
			 * String in the shuangSeQiu one.
			 */
			private int closeStatus;
			private String closeTime;
			/**
			 * discount, discountPrice and price are Strings with no link enforced between them.
			 * Text comparison is exact, so "2.0" and "2" are unequal. Any price arithmetic must
			 * parse them first.
			 */
			private String discount;
			private String discountPrice;
			/**
			 * The name is used as it stands. It is an unchecked String like the other fields.
			 */
			private String erAgintOrderId;
			private String erIssue;
			/**
			 * With the underscore kept, the JavaBeans property name is free_status, taken from
			 * getFree_status and setFree_status.
			 */
			private int free_status;
			private String lotteryClassCode;
			/**
			 * paidStatus is a String while closeStatus is an int in the same class. The first must
			 * be compared with equals, the second with ==.
			 */
			private String paidStatus;
			private String price;
			private String recommendExplain;
			private String userName;

			public int getCloseStatus() {
				return closeStatus;
			}

			public String getCloseTime() {
				return closeTime;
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

			public String getErIssue() {
				return erIssue;
			}

			public int getFree_status() {
				return free_status;
			}

			public String getLotteryClassCode() {
				return lotteryClassCode;
			}

			public String getPaidStatus() {
				return paidStatus;
			}

			public String getPrice() {
				return price;
			}

			public String getRecommendExplain() {
				return recommendExplain;
			}

			public String getUserName() {
				return userName;
			}

			public void setCloseStatus(int closeStatus) {
				this.closeStatus = closeStatus;
			}

			public void setCloseTime(String closeTime) {
				this.closeTime = closeTime;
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

			public void setErIssue(String erIssue) {
				this.erIssue = erIssue;
			}

			public void setFree_status(int free_status) {
				this.free_status = free_status;
			}

			public void setLotteryClassCode(String lotteryClassCode) {
				this.lotteryClassCode = lotteryClassCode;
			}

			public void setPaidStatus(String paidStatus) {
				this.paidStatus = paidStatus;
			}

			public void setPrice(String price) {
				this.price = price;
			}

			public void setRecommendExplain(String recommendExplain) {
				this.recommendExplain = recommendExplain;
			}

			public void setUserName(String userName) {
				this.userName = userName;
			}
		}

		/**
		 * Same fields, types and defaults as NewPlanList3DEntity, including the two int fields
		 * that read 0 when unset. Java still treats it as a separate type.
		 */
		public static class NewPlanListPaiLie3Entity implements Serializable {

			private int closeStatus;
			private String closeTime;
			private String discount;
			private String discountPrice;
			private String erAgintOrderId;
			private String erIssue;
			private int free_status;
			private String lotteryClassCode;
			private String paidStatus;
			private String price;
			private String recommendExplain;
			private String userName;

			/**
			 * Returns 0 when never set, because closeStatus is an int.
			 */
			public int getCloseStatus() {
				return closeStatus;
			}

			public String getCloseTime() {
				return closeTime;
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

			public String getErIssue() {
				return erIssue;
			}

			public int getFree_status() {
				return free_status;
			}

			public String getLotteryClassCode() {
				return lotteryClassCode;
			}

			public String getPaidStatus() {
				return paidStatus;
			}

			public String getPrice() {
				return price;
			}

			public String getRecommendExplain() {
				return recommendExplain;
			}

			public String getUserName() {
				return userName;
			}

			public void setCloseStatus(int closeStatus) {
				this.closeStatus = closeStatus;
			}

			public void setCloseTime(String closeTime) {
				this.closeTime = closeTime;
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

			public void setErIssue(String erIssue) {
				this.erIssue = erIssue;
			}

			public void setFree_status(int free_status) {
				this.free_status = free_status;
			}

			public void setLotteryClassCode(String lotteryClassCode) {
				this.lotteryClassCode = lotteryClassCode;
			}

			public void setPaidStatus(String paidStatus) {
				this.paidStatus = paidStatus;
			}

			public void setPrice(String price) {
				this.price = price;
			}

			public void setRecommendExplain(String recommendExplain) {
				this.recommendExplain = recommendExplain;
			}

			public void setUserName(String userName) {
				this.userName = userName;
			}
		}

		/**
		 * Same twelve fields and types as the other int-closeStatus NewPlan types. Unset ints read
		 * 0 and unset Strings read null.
		 */
		public static class NewPlanListDaLeTouEntity implements Serializable {

			private int closeStatus;
			private String closeTime;
			private String discount;
			private String discountPrice;
			private String erAgintOrderId;
			private String erIssue;
			private int free_status;
			private String lotteryClassCode;
			private String paidStatus;
			private String price;
			private String recommendExplain;
			private String userName;

			/**
			 * Returns an int, so code written for the _3D and _PaiLie3 NewPlan types can handle
			 * this one the same way.
			 */
			public int getCloseStatus() {
				return closeStatus;
			}

			public String getCloseTime() {
				return closeTime;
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

			public String getErIssue() {
				return erIssue;
			}

			public int getFree_status() {
				return free_status;
			}

			public String getLotteryClassCode() {
				return lotteryClassCode;
			}

			public String getPaidStatus() {
				return paidStatus;
			}

			public String getPrice() {
				return price;
			}

			public String getRecommendExplain() {
				return recommendExplain;
			}

			public String getUserName() {
				return userName;
			}

			public void setCloseStatus(int closeStatus) {
				this.closeStatus = closeStatus;
			}

			public void setCloseTime(String closeTime) {
				this.closeTime = closeTime;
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

			public void setErIssue(String erIssue) {
				this.erIssue = erIssue;
			}

			public void setFree_status(int free_status) {
				this.free_status = free_status;
			}

			public void setLotteryClassCode(String lotteryClassCode) {
				this.lotteryClassCode = lotteryClassCode;
			}

			public void setPaidStatus(String paidStatus) {
				this.paidStatus = paidStatus;
			}

			public void setPrice(String price) {
				this.price = price;
			}

			public void setRecommendExplain(String recommendExplain) {
				this.recommendExplain = recommendExplain;
			}

			public void setUserName(String userName) {
				this.userName = userName;
			}
		}

		/**
		 * Shares every field name with the other three NewPlan types, but closeStatus is a String.
		 * getCloseStatus therefore returns a different type here. For example, a check written as
		 * closeStatus == 1 elsewhere must become "1".equals(getCloseStatus()) for this class.
		 */
		public static class NewPlanListShuangSeQiuEntity implements Serializable {

			/**
			 * Being a String, closeStatus starts null rather than 0. Unlike the int fields in the
			 * sibling types, "unset" is visible here as null.
			 */
			private String closeStatus;
			private String closeTime;
			private String discount;
			private String discountPrice;
			private String erAgintOrderId;
			private String erIssue;
			/**
			 * free_status stays an int even in this class, so unset still reads 0.
			 */
			private int free_status;
			private String lotteryClassCode;
			private String paidStatus;
			private String price;
			private String recommendExplain;
			private String userName;

			/**
			 * Returns null if never set. A caller that parses it with Integer.parseInt gets a
			 * NumberFormatException in that case.
			 */
			public String getCloseStatus() {
				return closeStatus;
			}

			public String getCloseTime() {
				return closeTime;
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

			public String getErIssue() {
				return erIssue;
			}

			public int getFree_status() {
				return free_status;
			}

			public String getLotteryClassCode() {
				return lotteryClassCode;
			}

			public String getPaidStatus() {
				return paidStatus;
			}

			public String getPrice() {
				return price;
			}

			public String getRecommendExplain() {
				return recommendExplain;
			}

			public String getUserName() {
				return userName;
			}

			/**
			 * Takes a String. Code that calls setCloseStatus with an int on the sibling types will
			 * not compile against this class without converting the value.
			 */
			public void setCloseStatus(String closeStatus) {
				this.closeStatus = closeStatus;
			}

			public void setCloseTime(String closeTime) {
				this.closeTime = closeTime;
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

			public void setErIssue(String erIssue) {
				this.erIssue = erIssue;
			}

			/**
			 * Same int signature as in the sibling NewPlan types, so this setter can be called the
			 * same way across all four.
			 */
			public void setFree_status(int free_status) {
				this.free_status = free_status;
			}

			public void setLotteryClassCode(String lotteryClassCode) {
				this.lotteryClassCode = lotteryClassCode;
			}

			public void setPaidStatus(String paidStatus) {
				this.paidStatus = paidStatus;
			}

			public void setPrice(String price) {
				this.price = price;
			}

			public void setRecommendExplain(String recommendExplain) {
				this.recommendExplain = recommendExplain;
			}

			public void setUserName(String userName) {
				this.userName = userName;
			}
		}
	}
}

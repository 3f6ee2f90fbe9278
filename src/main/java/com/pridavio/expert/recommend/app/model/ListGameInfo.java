/*
 * Carries a list of game records together with the reply fields methodName, serviceName,
 * resultCode and resultDesc. Each GameInfo is a flat bean of string fields for names, ids, times
 * and odds, plus six int fields and a nested Mongo_OBJECT_ID of int and boolean values. GameInfo
 * is an inner class of ListGameInfo and Mongo_OBJECT_ID is an inner class of GameInfo, so building
 * one from scratch takes a chain of enclosing instances, as in list.new GameInfo() and then
 * game.new Mongo_OBJECT_ID(). No method validates or converts a value, and every setter stores its
 * argument as given.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class ListGameInfo implements Serializable {
	public ListGameInfo() {}

	/**
	 * Stores the list as given; the four reply fields stay null.
	 */
	public ListGameInfo(List<GameInfo> result) {
		this.result = result;
	}

	/**
	 * These reply fields are null unless set; nothing in this class reads them, and toString
	 * leaves them out.
	 */
	private String methodName;
	private String resultCode;
	private String resultDesc;
	private String serviceName;

	private List<GameInfo> result;

	public String getMethodName() {
		return methodName;
	}
	public List<GameInfo> getResult() {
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
	public void setResult(List<GameInfo> result) {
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
	 * Prints only the list through the list's own toString. methodName, serviceName, resultCode
	 * and resultDesc are left out, and a null list prints as "null".
	 */
	@Override
	public String toString() {
		return "ListGameInfo [result=" + result + "]";
	}

	/**
	 * Inner class: each instance is tied to the ListGameInfo that created it, and serializing it
	 * also serializes that enclosing object and its whole result list.
	 */
	public class GameInfo implements Serializable {
		private String asian_sp;
		private int ban_CHANG;
		private int bi_FEN;
		private String cc_ID;
		private String create_TIME;
		private String guest_NAME_SIMPLY;
		private String host_NAME_SIMPLY;
		private String league_ID;
		private String league_NAME_SIMPLY;
		private String match_DATE;
		private String match_ID;
		private String match_STATUS;
		private String match_TIME;
		private String mongo_CREATE_TIME;
		private String mongo_UPDATE_TIME;
		private String peilv;
		private String playType;
		private String play_ID;
		private int rang_QIU;
		private String rang_QIU_SP;
		private String rq;
		private String sheng;
		private int sheng_PING_FU;
		private String source;
		private String spf_SP;
		private int version;
		private int zong_JIN_QIU;

		/**
		 * Null until setMongo_OBJECT_ID is called; toString does not print it.
		 */
		private Mongo_OBJECT_ID mongo_OBJECT_ID;

		/**
		 * This is the only constructor, so a fresh instance holds null in every String field, 0 in
		 * all six int fields and null in mongo_OBJECT_ID.
		 */
		public GameInfo() {}

		/**
		 * Inner class of GameInfo, so an instance needs a GameInfo to create it and keeps a
		 * reference to it. It holds seven values, six ints and the boolean NEW, which read 0 and
		 * false until set.
		 */
		public class Mongo_OBJECT_ID implements Serializable {
			private int date;
			private int time;
			private int timestamp;

			public int getDate() {
				return date;
			}

			public int getInc() {
				return inc;
			}

			public int getMachine() {
				return machine;
			}

			public int getTime() {
				return time;
			}

			public int getTimeSecond() {
				return timeSecond;
			}

			public int getTimestamp() {
				return timestamp;
			}

			/**
			 * Getter for the boolean NEW, named with the is prefix that bean conventions use for
			 * boolean properties.
			 */
			public boolean isNEW() {
				return NEW;
			}

			public void setDate(int date) {
				this.date = date;
			}

			public void setInc(int inc) {
				this.inc = inc;
			}

			public void setMachine(int machine) {
				this.machine = machine;
			}

			public void setNEW(boolean nEW) {
				NEW = nEW;
			}

			public void setTime(int time) {
				this.time = time;
			}

			public void setTimeSecond(int time_second) {
				this.timeSecond = time_second;
			}

			public void setTimestamp(int timestamp) {
				this.timestamp = timestamp;
			}

			/**
			 * These fields are declared after the accessors, which does not change behavior.
			 * toString prints the values in the order date, time, timestamp, NEW, timeSecond, inc,
			 * machine.
			 */
			private boolean NEW;
			private int timeSecond;
			private int inc;
			private int machine;

			@Override
			public String toString() {
				return "Mongo_OBJECT_ID [date=" + date + ", time=" + time
						+ ", timestamp=" + timestamp + ", NEW=" + NEW
						+ ", timeSecond=" + timeSecond + ", inc=" + inc
						+ ", machine=" + machine + "]";
			}

		}

		/**
		 * Accessor names copy the fields' mix of underscores and capitals, for example
		 * getBan_CHANG for ban_CHANG. Keep each getter, setter and field in step when renaming one
		 * of them.
		 */
		public String getAsian_sp() {
			return asian_sp;
		}

		public int getBan_CHANG() {
			return ban_CHANG;
		}

		public int getBi_FEN() {
			return bi_FEN;
		}

		public String getCc_ID() {
			return cc_ID;
		}

		public String getCreate_TIME() {
			return create_TIME;
		}

		public String getGuest_NAME_SIMPLY() {
			return guest_NAME_SIMPLY;
		}

		public String getHost_NAME_SIMPLY() {
			return host_NAME_SIMPLY;
		}

		public String getLeague_ID() {
			return league_ID;
		}

		public String getLeague_NAME_SIMPLY() {
			return league_NAME_SIMPLY;
		}

		public String getMatch_DATE() {
			return match_DATE;
		}

		public String getMatch_ID() {
			return match_ID;
		}

		public String getMatch_STATUS() {
			return match_STATUS;
		}

		public String getMatch_TIME() {
			return match_TIME;
		}

		public String getMongo_CREATE_TIME() {
			return mongo_CREATE_TIME;
		}

		public Mongo_OBJECT_ID getMongo_OBJECT_ID() {
			return mongo_OBJECT_ID;
		}

		public String getMongo_UPDATE_TIME() {
			return mongo_UPDATE_TIME;
		}

		public String getPeilv() {
			return peilv;
		}

		public String getPlayType() {
			return playType;
		}

		public String getPlay_ID() {
			return play_ID;
		}

		public int getRang_QIU() {
			return rang_QIU;
		}

		public String getRang_QIU_SP() {
			return rang_QIU_SP;
		}

		public String getRq() {
			return rq;
		}

		public String getSheng() {
			return sheng;
		}

		public int getSheng_PING_FU() {
			return sheng_PING_FU;
		}

		public String getSource() {
			return source;
		}

		public String getSpf_SP() {
			return spf_SP;
		}

		public int getVersion() {
			return version;
		}

		public int getZong_JIN_QIU() {
			return zong_JIN_QIU;
		}

		public void setAsian_sp(String asian_sp) {
			this.asian_sp = asian_sp;
		}

		public void setBan_CHANG(int ban_CHANG) {
			this.ban_CHANG = ban_CHANG;
		}

		public void setBi_FEN(int bi_FEN) {
			this.bi_FEN = bi_FEN;
		}

		public void setCc_ID(String cc_ID) {
			this.cc_ID = cc_ID;
		}

		public void setCreate_TIME(String create_time) {
			this.create_TIME = create_time;
		}

		public void setGuest_NAME_SIMPLY(String guest_NAME_SIMPLY) {
			this.guest_NAME_SIMPLY = guest_NAME_SIMPLY;
		}

		public void setHost_NAME_SIMPLY(String host_NAME_SIMPLY) {
			this.host_NAME_SIMPLY = host_NAME_SIMPLY;
		}

		public void setLeague_ID(String league_ID) {
			this.league_ID = league_ID;
		}

		public void setLeague_NAME_SIMPLY(String league_NAME_SIMPLY) {
			this.league_NAME_SIMPLY = league_NAME_SIMPLY;
		}

		public void setMatch_DATE(String match_DATE) {
			this.match_DATE = match_DATE;
		}

		public void setMatch_ID(String match_ID) {
			this.match_ID = match_ID;
		}

		public void setMatch_STATUS(String match_STATUS) {
			this.match_STATUS = match_STATUS;
		}

		public void setMatch_TIME(String match_TIME) {
			this.match_TIME = match_TIME;
		}

		public void setMongo_CREATE_TIME(String mongo_CREATE_TIME) {
			this.mongo_CREATE_TIME = mongo_CREATE_TIME;
		}

		public void setMongo_OBJECT_ID(Mongo_OBJECT_ID mongo_OBJECT_ID) {
			this.mongo_OBJECT_ID = mongo_OBJECT_ID;
		}

		public void setMongo_UPDATE_TIME(String mongo_UPDATE_TIME) {
			this.mongo_UPDATE_TIME = mongo_UPDATE_TIME;
		}

		public void setPeilv(String peilv) {
			this.peilv = peilv;
		}

		public void setPlayType(String playType) {
			this.playType = playType;
		}

		public void setPlay_ID(String play_ID) {
			this.play_ID = play_ID;
		}

		public void setRang_QIU(int rang_QIU) {
			this.rang_QIU = rang_QIU;
		}

		public void setRang_QIU_SP(String rang_QIU_SP) {
			this.rang_QIU_SP = rang_QIU_SP;
		}

		public void setRq(String rq) {
			this.rq = rq;
		}

		public void setSheng(String sheng) {
			this.sheng = sheng;
		}

		public void setSheng_PING_FU(int sheng_PING_FU) {
			this.sheng_PING_FU = sheng_PING_FU;
		}

		public void setSource(String source) {
			this.source = source;
		}

		public void setSpf_SP(String spf_SP) {
			this.spf_SP = spf_SP;
		}

		public void setVersion(int version) {
			this.version = version;
		}

		public void setZong_JIN_QIU(int zong_JIN_QIU) {
			this.zong_JIN_QIU = zong_JIN_QIU;
		}

		/**
		 * Prints twenty-five of the twenty-eight fields and leaves out asian_sp, source and
		 * mongo_OBJECT_ID. Null values print as null and ints print as plain numbers, so a fresh
		 * object shows version=0.
		 */
		@Override
		public String toString() {
			return "GameInfo [play_ID=" + play_ID + ", create_TIME="
					+ create_TIME + ", zong_JIN_QIU=" + zong_JIN_QIU
					+ ", sheng_PING_FU=" + sheng_PING_FU + ", match_TIME="
					+ match_TIME + ", rang_QIU=" + rang_QIU + ", ban_CHANG="
					+ ban_CHANG + ", bi_FEN=" + bi_FEN + ", playType="
					+ playType + ", match_STATUS=" + match_STATUS
					+ ", host_NAME_SIMPLY=" + host_NAME_SIMPLY
					+ ", guest_NAME_SIMPLY=" + guest_NAME_SIMPLY
					+ ", league_NAME_SIMPLY=" + league_NAME_SIMPLY
					+ ", rang_QIU_SP=" + rang_QIU_SP + ", rq=" + rq
					+ ", match_DATE=" + match_DATE + ", league_ID=" + league_ID
					+ ", peilv=" + peilv + ", match_ID=" + match_ID
					+ ", cc_ID=" + cc_ID + ", sheng=" + sheng + ", spf_SP="
					+ spf_SP + ", mongo_CREATE_TIME=" + mongo_CREATE_TIME
					+ ", mongo_UPDATE_TIME=" + mongo_UPDATE_TIME + ", version="
					+ version + "]";
		}

	}

}

/*
 * Holds one single-sign-on login result as public string fields that Gson reads and writes
 * directly. The fixed serialVersionUID sets this class's identity for Java serialization.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SSOUnionLoginData implements Serializable{

	private static final long serialVersionUID = 5252448771396993220L;

	public String loginSource;
	public String type;
	public String unionId;
	public String userId;
	public String ran;
	public String systemTime;
	public String digest;
	public String accesstoken;
	public String untion_status;

	@SerializedName("wb_name")
	public String wbName;
	@SerializedName("session_id")
	public String sessionId;
	@SerializedName("id_number")
	public String idNumber;
	@SerializedName("mid_image")
	public String midImage;
	@SerializedName("nick_name")
	public String nickName;
	@SerializedName("user_name")
	public String userName;
	/**
	 * The key partnerid is mapped into the field spelled partenerId.
	 */
	@SerializedName("partnerid")
	public String partenerId;
	public String sex;
	@SerializedName("isbindmobile")
	public String isBindMobile;
	@SerializedName("true_name")
	public String trueName;

}

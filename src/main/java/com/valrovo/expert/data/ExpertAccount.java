/*
 * Holds the same sixteen expert attributes as ExpertBaseInfoData.ExpertInfo, but as public mutable
 * String fields with no accessors, each starting null.
 */
package com.valrovo.expert.data;

public class ExpertAccount {

    public String jcLevel;
    public String expertsName;
    public String jcPrice;

    public String isStar;
    public String expertsNickName;
    public String expertsStatus;

    public String jcCombineLevel;
    public String lottertCodeArray;
    public String digAuditStatus;
    public String mobile;
    public String smgAuditStatus;
    public String expertsCodeArray;
    public String ypPrice;

    public String source;
    public String headPortrait;
    public String numberPrice;

}

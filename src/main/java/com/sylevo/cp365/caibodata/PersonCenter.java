/*
 * Carries the figures for a personal page: avatar URL, nickname, step, calorie and fat values,
 * account, version and sid, all as Strings, plus a fixed title. The constructor is the only way to
 * create one, and it sets all eight mutable fields at once. Setters then replace single values.
 */
package com.sylevo.cp365.caibodata;

public class PersonCenter {
    /**
     * Final and set inline, so getTitle always returns this same literal. There is no setter for
     * it, and the constructor does not take a title.
     */
    private final String title = "个人中心";
    private String headUrl;
    private String nickname;
    private String step;
    private String calorie;
    private String fat;
    private String account;
    private String version;
    private String sid;

    /**
     * The argument order follows the field order. Since all eight are Strings, the compiler cannot
     * catch swapped arguments, so check positions at each call site.
     */
    public PersonCenter (String headUrl, String nickname, String step, String calorie, String fat, String account, String version, String sid) {
        this.headUrl = headUrl;
        this.nickname = nickname;
        this.step = step;
        this.calorie = calorie;
        this.fat = fat;
        this.account = account;
        this.version = version;
        this.sid = sid;
    }

    public String getTitle () {
        return title;
    }

    public String getHeadUrl () {
        return headUrl;
    }

    public void setHeadUrl (String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNickname () {
        return nickname;
    }

    public void setNickname (String nickname) {
        this.nickname = nickname;
    }

    public String getStep () {
        return step;
    }

    public void setStep (String step) {
        this.step = step;
    }

    public String getCalorie () {
        return calorie;
    }

    public void setCalorie (String calorie) {
        this.calorie = calorie;
    }

    public String getFat () {
        return fat;
    }

    public void setFat (String fat) {
        this.fat = fat;
    }

    public String getAccount () {
        return account;
    }

    public void setAccount (String account) {
        this.account = account;
    }

    public String getVersion () {
        return version;
    }

    public void setVersion (String version) {
        this.version = version;
    }

    public String getSid () {
        return sid;
    }

    public void setSid (String sid) {
        this.sid = sid;
    }
}

/*
 * Serializable holder for one message's head image URL, sender name and content. All three fields
 * start as "", so the getters return "" until a setter stores something else, including null.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;

public class SockerBallMessageBean implements Serializable {

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String headUrl = "";//头像地址
    private String name = ""; //内容来自哪个人
    private String content = "";//内容


}

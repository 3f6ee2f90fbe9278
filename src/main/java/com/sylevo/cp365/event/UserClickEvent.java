package com.sylevo.cp365.event;

/**
 * A tap on a chat sender: the name shown for the sender and the sender's avatar url.
 */
public class UserClickEvent {

    private String nickname;
    private String headImage;

    public UserClickEvent(String nickname, String headImage) {
        this.nickname = nickname;
        this.headImage = headImage;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImage() {
        return headImage;
    }
}

/*
 * Holds a private nickname string fixed at construction and returned by getNickname.
 */
package com.sylevo.cp365.event;

public class NicknameHolder {
    private String nickname;

    public NicknameHolder(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}

package com.sylevo.cp365.caipiaodata;

/**
 * A gift to animate in the live room: who sent it, the gift's name and picture. Each send is one
 * gift, so the count is 1.
 */
public class GiftSendModel {

    private final String nickname;
    private final String giftName;
    private final String giftPic;
    private final int giftCount;

    public GiftSendModel(String nickname, String giftName, String giftPic) {
        this.nickname = nickname;
        this.giftName = giftName;
        this.giftPic = giftPic;
        this.giftCount = 1;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public int getGiftCount() {
        return giftCount;
    }
}

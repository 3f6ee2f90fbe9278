package com.sylevo.cp365.event;

/**
 * A horse race bet to broadcast in the live room. An amount of 6666 also carries a red packet id.
 */
public class HorseRefreshEvent {

    private String horse;
    private int amount;
    private String nickName;
    private String redPacketId;

    public HorseRefreshEvent(String horse, int amount, String nickName, String redPacketId) {
        this.horse = horse;
        this.amount = amount;
        this.nickName = nickName;
        this.redPacketId = redPacketId;
    }

    public String getHorse() {
        return horse;
    }

    public int getAmount() {
        return amount;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    /**
     * The room command text "horse:amount:nickName:redPacketId", the same form the game page's
     * bridge sends and the room's horse bet handler splits on ':'.
     */
    @Override
    public String toString() {
        return horse + ":" + amount + ":" + nickName + ":" + redPacketId;
    }
}

package com.sylevo.cp365.event;

/**
 * A bet placed in a live room, sent on to the room as a command.
 */
public class BetResultEvent {

    private String nickName;
    private String result;
    private int amount;

    /**
     * @param result play type and option separated by a space, for example "赛果 平"
     * @param amount the amount bet
     */
    public BetResultEvent(String nickName, String result, int amount) {
        this.nickName = nickName;
        this.result = result;
        this.amount = amount;
    }

    public String getNickName() {
        return nickName;
    }

    public String getResult() {
        return result;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * The room command text "result:amount:nickName", for example "赛果 平:66:x". The receivers
     * split it on ':' and read the parts in this order.
     */
    @Override
    public String toString() {
        return result + ":" + amount + ":" + nickName;
    }
}

package com.sylevo.cp365.caibodata;

/**
 * A lottery of the bet-record filter (built by the screen); an empty id means all.
 */
public class LotteryChooseData {
    public String lotteryId;
    public String lotteryName;

    public LotteryChooseData(String lotteryId, String lotteryName) {
        this.lotteryId = lotteryId;
        this.lotteryName = lotteryName;
    }
}

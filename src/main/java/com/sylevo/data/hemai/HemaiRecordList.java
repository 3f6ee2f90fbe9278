package com.sylevo.data.hemai;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of bet project records, mixing date title rows and project rows.
 */
public class HemaiRecordList {

    public List<Item> items = new ArrayList<>();

    /**
     * One row. A title row (isTitle) uses only time; a project row uses the rest. Status codes are
     * numeric strings: prizeStatus 0 waiting, 1 no win, 2 win; ticketStatus 0 not issued,
     * 1 issued, 2 failed, 3 partly issued, 4 cancelled, 5 void, 6 charge failed. buyWay "0" is a
     * group buy, secret "1" a hidden project and guarantee "1" a guaranteed one. Issue and play
     * way values starting with '-' mean none.
     */
    public static class Item {
        public boolean isTitle;
        /**
         * "yyyy-MM-dd HH:mm:ss".
         */
        public String time;
        public String lotteryName;
        public String playWay;
        public String issue;
        public String betMoney;
        public String rewardMoney = "0.00";
        public String prizeStatus = "0";
        public String ticketStatus = "0";
        public String buyWay = "";
        public String secret = "0";
        public String guarantee = "0";
        public int voiceSeconds;
    }
}

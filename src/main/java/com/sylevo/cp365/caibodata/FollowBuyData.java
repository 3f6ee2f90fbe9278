/*
 * Lists orders that can be followed, each giving lottery and play names, the follower count, the
 * nickname and two amounts, all as text with no conversion done here.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Orders open for following.
 */
public class FollowBuyData extends BaseStatus {
    private List<OrderData> data;

    public List<OrderData> getData() {
        return data;
    }

    public static class OrderData {
        private String lottery_name;
        private String play_name;
        private String follow_number;
        private String self_amount;
        private String nick_name;
        /**
         * A separate value from self_amount; neither amount is derived from the other in this
         * class.
         */
        private String single_amount;

        public String getLottery_name() {
            return lottery_name;
        }

        public String getPlay_name() {
            return play_name;
        }

        public String getFollow_number() {
            return follow_number;
        }

        public String getSelf_amount() {
            return self_amount;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getSingle_amount() {
            return single_amount;
        }
    }
}

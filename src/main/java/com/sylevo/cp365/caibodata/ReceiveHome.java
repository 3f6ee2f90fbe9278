/*
 * Holds the reward wheel's state: the prize list, the invited friends and the count of draws left.
 * All three have only getters. number is text, so a caller must parse it before doing arithmetic
 * on the draws left.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Reward wheel: the prizes (bonusList), the friends invited and the draws left (number).
 */
public class ReceiveHome {
    private String number;
    private List<BonusListEntity> bonusList;
    private List<InviteListEntity> inviteList;

    public String getNumber() {
        return number;
    }

    public List<BonusListEntity> getBonusList() {
        return bonusList;
    }

    public List<InviteListEntity> getInviteList() {
        return inviteList;
    }

    public static class BonusListEntity {
        /**
         * key is the only field of a prize entry here, and it is kept as text.
         */
        private String key;

        public String getKey() {
            return key;
        }
    }

    /**
     * A friend the user invited.
     */
    public static class InviteListEntity {
        private String nick_name;
        private String create_time;

        public String getNick_name() {
            return nick_name;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}

/*
 * Holds match statistics of two kinds in one response, next to a response code and message. ZqBean
 * fields default to the text "0_0", while some LqBean getters put placeholder text in place of
 * empty values. The outer object only holds references to the two beans and does no checks. Each
 * stat is a string, and many use two parts joined by an underscore, so display code must split
 * them rather than read numbers. Nothing here parses or validates values; the only derived output
 * comes from the placeholder rules in a few LqBean getters.
 */
package com.sylevo.cp365.caibodata;

import android.text.TextUtils;

public class BallDetailMatchData {

    private String code;
    private String message;
    /**
     * zq is public and also has a getter and setter, so callers can read or replace it directly.
     * lq is private and reachable only through its accessors. Either may be null until set.
     */
    public ZqBean zq;
    private LqBean lq;

    public String getCode() {
        return code;
    }

    public LqBean getLq() {
        return lq;
    }

    public String getMessage() {
        return message;
    }

    public ZqBean getZq() {
        return zq;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLq(LqBean lq) {
        this.lq = lq;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setZq(ZqBean zq) {
        this.zq = zq;
    }


    /**
     * Each stat field starts as "0_0", two zeros joined by an underscore. A bean that never has a
     * field set still yields text in that two-part shape rather than null.
     */
    public static class ZqBean {
        private String bcjq = "0_0";
        private String cqcs = "0_0";
        private String break_rules = "0_0";
        private String offside = "0_0";
        private String jwq = "0_0";
        private String free_kick = "0_0";
        private String smbd = "0_0";
        private String hrcs = "0_0";
        private String kql = "0_0";
        private String shoot_count = "0_0";
        /**
         * Unlike its neighbours this field starts as an empty string, and the constructor below
         * does not reset it. Callers expecting two underscore-joined parts must handle it on its
         * own when it was never set.
         */
        private String shoot_target_count = "";
        private String corner = "0_0";
        private String yellow_card = "0_0";
        private String red_card = "0_0";

        public String getBcjq() {
            return bcjq;
        }

        public String getBreak_rules() {
            return break_rules;
        }

        public String getCorner() {
            return corner;
        }

        public String getCqcs() {
            return cqcs;
        }

        public String getFree_kick() {
            return free_kick;
        }

        public String getHrcs() {
            return hrcs;
        }

        public String getJwq() {
            return jwq;
        }

        public String getKql() {
            return kql;
        }

        public String getOffside() {
            return offside;
        }

        public String getRed_card() {
            return red_card;
        }

        public String getShoot_count() {
            return shoot_count;
        }

        public String getShoot_target_count() {
            return shoot_target_count;
        }

        public String getSmbd() {
            return smbd;
        }

        public String getYellow_card() {
            return yellow_card;
        }

        /**
         * Setters store whatever they are given, null included, in place of the "0_0" default. The
         * getters have no fallback, so a null set here comes back as null.
         */
        public void setBcjq(String bcjq) {
            this.bcjq = bcjq;
        }

        public void setBreak_rules(String break_rules) {
            this.break_rules = break_rules;
        }

        public void setCorner(String corner) {
            this.corner = corner;
        }

        public void setCqcs(String cqcs) {
            this.cqcs = cqcs;
        }

        public void setFree_kick(String free_kick) {
            this.free_kick = free_kick;
        }

        public void setHrcs(String hrcs) {
            this.hrcs = hrcs;
        }

        public void setJwq(String jwq) {
            this.jwq = jwq;
        }

        public void setKql(String kql) {
            this.kql = kql;
        }

        public void setOffside(String offside) {
            this.offside = offside;
        }

        public void setRed_card(String red_card) {
            this.red_card = red_card;
        }

        public void setShoot_count(String shoot_count) {
            this.shoot_count = shoot_count;
        }

        public void setShoot_target_count(String shoot_target_count) {
            this.shoot_target_count = shoot_target_count;
        }

        public void setSmbd(String smbd) {
            this.smbd = smbd;
        }

        public void setYellow_card(String yellow_card) {
            this.yellow_card = yellow_card;
        }

        /**
         * Assigns the same "0_0" values that the field initializers already gave, since those run
         * before this body, so the result is the same either way. shoot_target_count is not listed
         * here, so it keeps its empty default.
         */
        public ZqBean() {
            this.bcjq = "0_0";
            this.cqcs = "0_0";
            this.break_rules = "0_0";
            this.offside = "0_0";
            this.jwq = "0_0";
            this.free_kick = "0_0";
            this.smbd = "0_0";
            this.hrcs = "0_0";
            this.kql = "0_0";
            this.shoot_count = "0_0";
            this.corner = "0_0";
            this.yellow_card = "0_0";
            this.red_card = "0_0";
        }
    }


    /**
     * Some fields here start as an empty string and others as null. Only getScore_team() and the
     * eight quarter-score getters replace missing values. Every other getter returns the raw
     * field, null included.
     */
    public static class LqBean {
        private String score_team = "";
        private String score;
        private String help_attack_team = "";
        private String backboard_total;
        private String rob;
        private String help_attack;
        private String shoot_hit_3;
        private String score_add;
        private String foul;

        /**
         * score_name and help_attack_name are declared just below. Inside a method body Java lets
         * a field be used before its declaration, so this order has no effect.
         */
        public String getScore_name() {
            return score_name;
        }

        public String getHelp_attack_name() {
            return help_attack_name;
        }

        private String score_name;
        private String help_attack_name;

        private String shoot_3_rate_team;

        private String shoot_punish_rate_team;

        private String cover_team = "";

        private String backboard_total_team = "";
        private String backboard_total_name;

        private String rob_team = "";

        private String mis_team = "";

        /**
         * Four quarter scores per side plus an extra score each, all starting as "". For a fresh
         * bean the quarter getters show "-" and the two add getters return "".
         */
        private String host_score_1 = "";
        private String host_score_2 = "";
        private String host_score_3 = "";
        private String host_score_4 = "";

        private String guest_score_1 = "";
        private String guest_score_2 = "";
        private String guest_score_3 = "";
        private String guest_score_4 = "";
        private String host_score_add = "";
        private String guest_score_add = "";

        private String rob_name;
        private String foul_team = "";
        private String foul_name;

        private String shoot_hit_3_name;
        /**
         * host_name and guest_name start empty rather than null, so their getters return "" when
         * the bean was never filled.
         */
        private String host_name = "";
        private String guest_name = "";

        /**
         * Returns "-_-" when score_team is null, empty or exactly "null_null", keeping the
         * two-part underscore shape. For example "98_102" comes back unchanged, while "" or
         * "null_null" becomes "-_-". Other values such as "null_5" pass through as they are.
         */
        public String getScore_team() {
            return !TextUtils.isEmpty(score_team)  && !"null_null".equals(score_team)? score_team : "-_-";
        }

        public String getHelp_attack_team() {
            return help_attack_team;
        }


        public String getCover_team() {
            return cover_team;
        }

        public String getBackboard_total() {
            return backboard_total;
        }

        public String getRob() {
            return rob;
        }

        public String getHelp_attack() {
            return help_attack;
        }


        public String getShoot_3_rate_team() {
            return shoot_3_rate_team;
        }


        public String getShoot_punish_rate_team() {
            return shoot_punish_rate_team;
        }

        /**
         * shoot_rate_team is declared further down and has no initializer, so this returns null
         * until setShoot_rate_team is called.
         */
        public String getShoot_rate_team() {
            return shoot_rate_team;
        }

        public String getShoot_hit_3() {
            return shoot_hit_3;
        }


        public String getScore_add() {
            return score_add;
        }

        public String getFoul() {
            return foul;
        }

        public String getBackboard_total_team() {
            return backboard_total_team;
        }

        public String getRob_team() {
            return rob_team;
        }

        public String getMis_team() {
            return mis_team;
        }

        private String shoot_rate_team;

        public String getScore() {
            return score;
        }


        public String getBackboard_total_name() {
            return backboard_total_name;
        }

        public String getRob_name() {
            return rob_name;
        }

        public String getShoot_hit_3_name() {
            return shoot_hit_3_name;
        }

        public String getFoul_team() {
            return foul_team;
        }

        public String getFoul_name() {
            return foul_name;
        }

        public String getHost_name() {
            return host_name;
        }

        public String getGuest_name() {
            return guest_name;
        }


        public void setScore(String score) {
            this.score = score;
        }


        /**
         * Shows "-" in place of a null or empty quarter score, since TextUtils.isEmpty is true for
         * both. "25" is returned unchanged and "" becomes "-". The other host and guest quarter
         * getters use the same rule.
         */
        public String getHost_score_1() {

            return TextUtils.isEmpty(host_score_1) ? "-" : host_score_1;
        }

        /**
         * Setters store values as given, with no trimming or placeholder. The fallback applies
         * only on read, so a score set to "" is stored as "" and shown as "-" by its getter.
         */
        public void setHost_score_1(String host_score_1) {
            this.host_score_1 = host_score_1;
        }

        public String getHost_score_2() {

            return TextUtils.isEmpty(host_score_2) ? "-" : host_score_2;
        }

        public void setHost_score_2(String host_score_2) {
            this.host_score_2 = host_score_2;
        }

        public String getHost_score_3() {


            return TextUtils.isEmpty(host_score_3) ? "-" : host_score_3;
        }

        public void setHost_score_3(String host_score_3) {
            this.host_score_3 = host_score_3;
        }

        public String getHost_score_4() {

            return TextUtils.isEmpty(host_score_4) ? "-" : host_score_4;
        }

        public void setHost_score_4(String host_score_4) {
            this.host_score_4 = host_score_4;
        }

        public String getGuest_score_1() {

            return TextUtils.isEmpty(guest_score_1) ? "-" : guest_score_1;
        }

        public void setGuest_score_1(String guest_score_1) {
            this.guest_score_1 = guest_score_1;
        }

        public String getGuest_score_2() {

            return TextUtils.isEmpty(guest_score_2) ? "-" : guest_score_2;
        }

        public void setGuest_score_2(String guest_score_2) {
            this.guest_score_2 = guest_score_2;
        }

        public String getGuest_score_3() {

            return TextUtils.isEmpty(guest_score_3) ? "-" : guest_score_3;
        }

        public void setGuest_score_3(String guest_score_3) {
            this.guest_score_3 = guest_score_3;
        }

        public String getGuest_score_4() {

            return TextUtils.isEmpty(guest_score_4) ? "-" : guest_score_4;
        }

        /**
         * Unlike the quarter scores this returns the raw field with no "-" fallback. It yields the
         * empty default, or null if null was set.
         */
        public String getHost_score_add() {
            return host_score_add;
        }

        public void setHost_score_add(String host_score_add) {
            this.host_score_add = host_score_add;
        }

        public String getGuest_score_add() {

            return guest_score_add;
        }

        public void setGuest_score_add(String guest_score_add) {
            this.guest_score_add = guest_score_add;
        }

        public void setGuest_score_4(String guest_score_4) {
            this.guest_score_4 = guest_score_4;
        }

        public void setScore_name(String score_name) {
            this.score_name = score_name;
        }

        /**
         * Stores the raw value. "null_null" or "" is kept as it is, and only getScore_team() turns
         * it into "-_-".
         */
        public void setScore_team(String score_team) {
            this.score_team = score_team;
        }

        public void setHelp_attack(String help_attack) {
            this.help_attack = help_attack;
        }

        public void setHelp_attack_name(String help_attack_name) {
            this.help_attack_name = help_attack_name;
        }

        public void setHelp_attack_team(String help_attack_team) {
            this.help_attack_team = help_attack_team;
        }

        public void setCover_team(String cover_team) {
            this.cover_team = cover_team;
        }

        public void setBackboard_total(String backboard_total) {
            this.backboard_total = backboard_total;
        }

        public void setBackboard_total_name(String backboard_total_name) {
            this.backboard_total_name = backboard_total_name;
        }

        public void setBackboard_total_team(String backboard_total_team) {
            this.backboard_total_team = backboard_total_team;
        }

        public void setRob(String rob) {
            this.rob = rob;
        }

        public void setRob_name(String rob_name) {
            this.rob_name = rob_name;
        }

        public void setRob_team(String rob_team) {
            this.rob_team = rob_team;
        }

        public void setMis_team(String mis_team) {
            this.mis_team = mis_team;
        }

        public void setShoot_rate_team(String shoot_rate_team) {
            this.shoot_rate_team = shoot_rate_team;
        }

        public void setShoot_3_rate_team(String shoot_3_rate_team) {
            this.shoot_3_rate_team = shoot_3_rate_team;
        }

        public void setShoot_hit_3(String shoot_hit_3) {
            this.shoot_hit_3 = shoot_hit_3;
        }

        public void setShoot_hit_3_name(String shoot_hit_3_name) {
            this.shoot_hit_3_name = shoot_hit_3_name;
        }

        public void setShoot_punish_rate_team(String shoot_punish_rate_team) {
            this.shoot_punish_rate_team = shoot_punish_rate_team;
        }

        public void setScore_add(String score_add) {
            this.score_add = score_add;
        }

        public void setFoul(String foul) {
            this.foul = foul;
        }

        public void setFoul_team(String foul_team) {
            this.foul_team = foul_team;
        }

        public void setFoul_name(String foul_name) {
            this.foul_name = foul_name;
        }

        public void setHost_name(String host_name) {
            this.host_name = host_name;
        }

        public void setGuest_name(String guest_name) {
            this.guest_name = guest_name;
        }
    }


}

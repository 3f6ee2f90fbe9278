package com.sylevo.cp365.caipiaodata;

import org.json.JSONObject;

/**
 * Lowest and highest bonus of a bet at a multiple of 1, read from a packet reply whose body is
 * JSON with "minJine" and "maxJine". Both are numbers as text and are "0" when missing, so
 * callers can parse them directly.
 */
public class ExpertBonus {

    public String minJine = "0";
    public String maxJine = "0";

    public static ExpertBonus parse(Object header, Object body) {
        ExpertBonus bonus = new ExpertBonus();
        JSONObject json = PacketBody.json(body);
        bonus.minJine = number(PacketBody.string(json, "0", "minJine", "min_jine", "minBonus"));
        bonus.maxJine = number(PacketBody.string(json, "0", "maxJine", "max_jine", "maxBonus"));
        return bonus;
    }

    private static String number(String value) {
        if (value == null || value.trim().isEmpty()) {
            return "0";
        }
        try {
            Double.parseDouble(value.trim());
            return value.trim();
        } catch (NumberFormatException e) {
            return "0";
        }
    }
}

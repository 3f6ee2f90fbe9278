package com.sylevo.cp365.image;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sylevo.cp365.caipiaodata.JCBean;

import java.util.ArrayList;

/**
 * Turns the match records of a bet-list reply (JCBetList.betList: one JSON object per match,
 * with JCBean's field names) into beans of one lottery and play way, ready for the matches table.
 */
public final class BetListParser {
    private static final Gson GSON = new Gson();

    private BetListParser() {
    }

    /**
     * @param periodDate the list's date, kept on each bean when not empty
     * @param expert     marks the beans as expert picks
     */
    public static ArrayList<JCBean> parse(ArrayList<String> records, String playWay, String lotteryId,
                                          String periodDate, boolean expert) {
        ArrayList<JCBean> beans = new ArrayList<>();
        if (records == null) {
            return beans;
        }
        for (String record : records) {
            JCBean bean;
            try {
                bean = GSON.fromJson(record, JCBean.class);
            } catch (JsonSyntaxException e) {
                continue;
            }
            if (bean == null) {
                continue;
            }
            bean.belongLotteryId = lotteryId;
            bean.belongPlayWay = playWay;
            bean.isParent = false;
            bean.isCurrent = true;
            bean.isExpert = expert;
            if (periodDate != null && !periodDate.isEmpty()) {
                bean.periodDate = periodDate;
            }
            beans.add(bean);
        }
        return beans;
    }

    /**
     * The beans with one group row per day added for lists grouped by date (the all-matches
     * basketball list): each day's row is a parent (isParent) carrying the day's dateAndweek,
     * and each match is put under it through parentName.
     */
    public static ArrayList<JCBean> groupByDay(ArrayList<JCBean> beans) {
        ArrayList<JCBean> out = new ArrayList<>();
        java.util.LinkedHashSet<String> days = new java.util.LinkedHashSet<>();
        for (JCBean bean : beans) {
            bean.parentName = bean.dateAndweek;
            days.add(bean.dateAndweek);
        }
        for (String day : days) {
            JCBean parent = new JCBean();
            parent.dateAndweek = day;
            parent.parentName = day;
            parent.isParent = true;
            parent.isCurrent = true;
            parent.belongLotteryId = beans.get(0).belongLotteryId;
            parent.belongPlayWay = beans.get(0).belongPlayWay;
            out.add(parent);
        }
        out.addAll(beans);
        return out;
    }
}

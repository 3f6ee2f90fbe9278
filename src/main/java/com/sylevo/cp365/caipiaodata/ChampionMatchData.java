package com.sylevo.cp365.caipiaodata;

import org.json.JSONObject;

/**
 * The champion (or runner-up) guess of a competition, read from a packet reply whose body is JSON.
 * teamNum and teamInfoList are comma-separated ids and names, odds is space-separated, all in the
 * same order; unSaleTeam lists the ids no longer on sale.
 */
public class ChampionMatchData {

    private String gameName = "";
    private String deadLine = "";
    private String matchId = "";
    private String matchNum = "";
    private String teamNum = "";
    private String teamInfoList = "";
    private String odds = "";
    private String unSaleTeam = "";

    /**
     * null when the body is not a JSON object.
     */
    public static ChampionMatchData parse(Object header, Object body) {
        JSONObject json = PacketBody.json(body);
        if (json == null) {
            return null;
        }
        ChampionMatchData data = new ChampionMatchData();
        data.gameName = PacketBody.string(json, "", "gameName");
        data.deadLine = PacketBody.string(json, "", "deadLine");
        data.matchId = PacketBody.string(json, "", "matchId");
        data.matchNum = PacketBody.string(json, "", "matchNum");
        data.teamNum = PacketBody.string(json, "", "teamNum");
        data.teamInfoList = PacketBody.string(json, "", "teamInfoList");
        data.odds = PacketBody.string(json, "", "odds");
        data.unSaleTeam = PacketBody.string(json, "", "unSaleTeam");
        return data;
    }

    public String getGameName() {
        return gameName;
    }

    public String getDeadLine() {
        return deadLine;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchNum() {
        return matchNum;
    }

    public String getTeamNum() {
        return teamNum;
    }

    public String getTeamInfoList() {
        return teamInfoList;
    }

    public String getOdds() {
        return odds;
    }

    public String getUnSaleTeam() {
        return unSaleTeam;
    }
}

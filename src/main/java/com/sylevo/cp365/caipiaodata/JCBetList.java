package com.sylevo.cp365.caipiaodata;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A packet reply listing the matches on sale. The body is JSON:
 * {"haveNew": "1", "timeStamp": "...", "betList": [...]}. Each betList entry is one match record
 * kept as text (an object entry is kept as its JSON text) for BetListParser to read. haveNew
 * tells whether the list changed since the last timeStamp.
 */
public class JCBetList {

    public boolean haveNew;
    public String timeStamp = "";
    public ArrayList<String> betList = new ArrayList<>();

    public static JCBetList parse(Object header, Object body) {
        JCBetList list = new JCBetList();
        JSONObject json = PacketBody.json(body);
        if (json == null) {
            return list;
        }
        list.haveNew = PacketBody.flag(json, "haveNew", "have_new");
        list.timeStamp = PacketBody.string(json, "", "timeStamp", "time_stamp");
        JSONArray array = PacketBody.array(json, "betList", "list", "matches");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                Object item = array.opt(i);
                if (item != null && item != JSONObject.NULL) {
                    list.betList.add(item.toString());
                }
            }
        }
        return list;
    }
}

package com.sylevo.cp365.caipiaodata;

import org.json.JSONObject;

/**
 * Server time, read from a packet reply. The body is JSON holding "systemTime" (or "time"), or
 * the time text itself, e.g. "2018-06-14 20:00:00".
 */
public class SystemTimeData {

    public String systemTime = "";

    public static SystemTimeData parse(Object header, Object body) {
        SystemTimeData data = new SystemTimeData();
        JSONObject json = PacketBody.json(body);
        if (json != null) {
            data.systemTime = PacketBody.string(json, "", "systemTime", "system_time", "time");
        } else {
            data.systemTime = PacketBody.text(body);
        }
        return data;
    }
}

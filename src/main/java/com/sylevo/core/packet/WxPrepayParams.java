package com.sylevo.core.packet;

import org.json.JSONObject;

/**
 * The fields of a WeChat Pay request, read from the prepay reply. Each is empty when missing.
 */
public class WxPrepayParams {

    public String appId = "";
    public String partnerId = "";
    public String prepayId = "";
    public String nonceStr = "";
    public String timeStamp = "";
    public String packageValue = "";
    public String sign = "";

    /**
     * header is the reply's header and is not needed here. body is JSON with the fields under
     * either WeChat's own names (appid, partnerid, prepayid, noncestr, timestamp, package, sign)
     * or the camel-case names of this class.
     */
    public static WxPrepayParams parse(String header, String body) {
        WxPrepayParams params = new WxPrepayParams();
        JSONObject json = PacketText.json(body);
        params.appId = PacketText.first(json, "appid", "appId");
        params.partnerId = PacketText.first(json, "partnerid", "partnerId");
        params.prepayId = PacketText.first(json, "prepayid", "prepayId");
        params.nonceStr = PacketText.first(json, "noncestr", "nonceStr");
        params.timeStamp = PacketText.first(json, "timestamp", "timeStamp");
        params.packageValue = PacketText.first(json, "package", "packageValue");
        params.sign = PacketText.first(json, "sign");
        return params;
    }
}

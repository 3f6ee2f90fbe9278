package com.sylevo.core.packet;

import org.json.JSONObject;

/**
 * The order for an Alipay payment, read from the recharge order reply.
 */
public class AlipayPayParams {

    /**
     * The signed order string handed to the Alipay SDK; empty when the reply holds no order.
     */
    public String orderInfo = "";

    /**
     * header is the reply's header and is not needed here. body is either JSON carrying the order
     * under "orderInfo" (or "order_info", "orderStr") or the order string itself.
     */
    public static AlipayPayParams parse(String header, String body) {
        AlipayPayParams params = new AlipayPayParams();
        JSONObject json = PacketText.json(body);
        if (json != null) {
            params.orderInfo = PacketText.first(json, "orderInfo", "order_info", "orderStr");
        } else {
            params.orderInfo = PacketText.text(body);
        }
        return params;
    }
}

package com.sylevo.cp365.caipiaodata;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The recharge ways offered to the user, read from a packet reply whose body is JSON:
 * {"stateKey": "...", "list": [{"code": "1", "name": "...", "isWap": "0"}, ...]}. A stateKey of
 * "-" means none is offered.
 */
public class RechargeControl {

    private String stateKey = "-";
    private List<RechargeWayEntity> list = new ArrayList<>();

    /**
     * null when the body is not a JSON object.
     */
    public static RechargeControl parse(Object header, Object body) {
        JSONObject json = PacketBody.json(body);
        if (json == null) {
            return null;
        }
        RechargeControl control = new RechargeControl();
        control.stateKey = PacketBody.string(json, "-", "stateKey", "state_key");
        JSONArray array = PacketBody.array(json, "list", "rechargeWays");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                RechargeWayEntity way = new RechargeWayEntity();
                way.code = PacketBody.string(item, "", "code");
                way.name = PacketBody.string(item, "", "name");
                way.isWap = PacketBody.string(item, "0", "isWap", "is_wap");
                control.list.add(way);
            }
        }
        if (control.list.isEmpty()) {
            control.stateKey = "-";
        }
        return control;
    }

    public String getStateKey() {
        return stateKey;
    }

    public List<RechargeWayEntity> getList() {
        return list;
    }

    /**
     * One recharge way: code names it ("1" Alipay, "6" card, "38" WeChat web...), isWap "1" when
     * it is paid on a web page. selected is view state.
     */
    public static class RechargeWayEntity {
        public String code = "";
        public String name = "";
        public String isWap = "0";
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}

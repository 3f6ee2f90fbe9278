package com.sylevo.core.packet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the body text of a payment reply as JSON.
 */
final class PacketText {

    private PacketText() {
    }

    static String text(String body) {
        return body == null ? "" : body.trim();
    }

    /**
     * The body as a JSON object, or null when it isn't one. A body of the form {"data": {...}}
     * gives the inner object.
     */
    static JSONObject json(String body) {
        String text = text(body);
        if (!text.startsWith("{")) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            JSONObject data = json.optJSONObject("data");
            return data != null ? data : json;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The first of the given keys present in json, or an empty string.
     */
    static String first(JSONObject json, String... keys) {
        if (json == null) {
            return "";
        }
        for (String key : keys) {
            if (json.has(key) && !json.isNull(key)) {
                return json.optString(key);
            }
        }
        return "";
    }
}

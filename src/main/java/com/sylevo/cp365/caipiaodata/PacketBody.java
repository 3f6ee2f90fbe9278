package com.sylevo.cp365.caipiaodata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the body of a packet-style reply. The body is JSON text; a body of the form
 * {"data": {...}} gives the inner object. The header (the result code line) is not needed by the
 * data classes of this package.
 */
final class PacketBody {

    private PacketBody() {
    }

    static String text(Object body) {
        return body == null ? "" : body.toString().trim();
    }

    /**
     * The body as a JSON object, or null when it isn't one.
     */
    static JSONObject json(Object body) {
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
     * The value of the first key present, as text, or fallback when none is.
     */
    static String string(JSONObject json, String fallback, String... keys) {
        if (json == null) {
            return fallback;
        }
        for (String key : keys) {
            if (json.has(key) && !json.isNull(key)) {
                return json.optString(key);
            }
        }
        return fallback;
    }

    /**
     * true for a JSON true or for the texts "1" and "true".
     */
    static boolean flag(JSONObject json, String... keys) {
        String value = string(json, "", keys);
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    /**
     * The first array present under the given keys, or null.
     */
    static JSONArray array(JSONObject json, String... keys) {
        if (json == null) {
            return null;
        }
        for (String key : keys) {
            JSONArray array = json.optJSONArray(key);
            if (array != null) {
                return array;
            }
        }
        return null;
    }
}

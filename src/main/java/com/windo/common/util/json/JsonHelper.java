package com.windo.common.util.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one JSON object. Getters without a default throw JsonParseException for a missing or
 * mistyped value; getters with a default return it instead.
 */
public class JsonHelper {

    private final JSONObject object;

    /**
     * @throws JsonParseException when {@code json} is null or not a JSON object
     */
    public JsonHelper(String json) throws JsonParseException {
        if (json == null) {
            throw new JsonParseException("null JSON text");
        }
        try {
            this.object = new JSONObject(json);
        } catch (JSONException e) {
            throw new JsonParseException("not a JSON object: " + e.getMessage(), e);
        }
    }

    public String getString(String name) throws JsonParseException {
        if (!object.has(name) || object.isNull(name)) {
            throw new JsonParseException("missing value: " + name);
        }
        return object.optString(name);
    }

    /**
     * Numbers and booleans come back as their text; a missing or null value gives the default.
     */
    public String getString(String name, String defaultValue) {
        if (!object.has(name) || object.isNull(name)) {
            return defaultValue;
        }
        return object.optString(name, defaultValue);
    }

    /**
     * Accepts a number or a numeric string, so {"code": "1"} and {"code": 1} both give 1.
     */
    public int getInt(String name) throws JsonParseException {
        try {
            return object.getInt(name);
        } catch (JSONException e) {
            throw new JsonParseException("missing or not an int: " + name, e);
        }
    }

    public int getInt(String name, int defaultValue) {
        return object.optInt(name, defaultValue);
    }

    public JsonArrayWrapper getArray(String name) throws JsonParseException {
        JSONArray array = object.optJSONArray(name);
        if (array == null) {
            throw new JsonParseException("missing array: " + name);
        }
        return new JsonArrayWrapper(array);
    }
}

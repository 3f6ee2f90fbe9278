package com.windo.common.util.json;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Read access to a JSON array obtained from {@link JsonHelper#getArray(String)}.
 */
public class JsonArrayWrapper {

    private final JSONArray array;

    JsonArrayWrapper(JSONArray array) {
        this.array = array;
    }

    public int length() {
        return array.length();
    }

    /**
     * Numbers come back as their text.
     *
     * @throws JsonParseException when the index is out of range or the element is null
     */
    public String getString(int index) throws JsonParseException {
        if (index < 0 || index >= array.length() || array.isNull(index)) {
            throw new JsonParseException("no value at " + index);
        }
        try {
            return String.valueOf(array.get(index));
        } catch (JSONException e) {
            throw new JsonParseException("no value at " + index, e);
        }
    }
}

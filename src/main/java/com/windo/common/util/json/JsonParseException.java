package com.windo.common.util.json;

/**
 * Thrown when a JSON text does not parse or a required value is missing or of the wrong type.
 */
public class JsonParseException extends Exception {

    public JsonParseException(String message) {
        super(message);
    }

    public JsonParseException(String message, Throwable cause) {
        super(message, cause);
    }
}

package com.sylevo.cp365.caibodata;

/**
 * Play rules text (with literal \n line breaks).
 */
public class LiveHorsePlayWayData extends BaseStatus {
    private String data;

    public String getData() {
        return data;
    }
}

package com.sylevo.cp365.caibodata;

/**
 * Whether the user follows a circle: data "1" yes, "0" no.
 */
public class CircleAttentionState extends BaseStatus {
    private String data;

    public String getData() {
        return data;
    }
}

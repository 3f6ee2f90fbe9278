package com.sylevo.cp365.caibodata;

/**
 * android_cp tells whether betting screens are open on this channel.
 */
public class BetPermission {
    private String android_cp;

    public String getAndroid_cp() {
        return android_cp;
    }
}

package com.sylevo.cp365.caibodata;

/**
 * Reply of a picture upload: the stored picture's url.
 */
public class NurseUploadData {
    private String url;

    public String getUrl() {
        return url;
    }
}

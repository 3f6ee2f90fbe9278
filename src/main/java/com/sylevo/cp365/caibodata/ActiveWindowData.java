package com.sylevo.cp365.caibodata;

/**
 * Pop-up advert of the home screen. code 1 means there is one to show.
 */
public class ActiveWindowData {
    private int code;
    private int linkType;
    private String imageUrl;
    private String linkUrl;
    private String uploadTime;

    public int getCode() {
        return code;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getUploadTime() {
        return uploadTime;
    }
}

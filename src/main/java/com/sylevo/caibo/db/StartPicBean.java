package com.sylevo.caibo.db;

import java.util.ArrayList;

/**
 * The splash ad read from StartAd.conf: its date window ("yyyy-MM-dd HH:mm:ss"), version, what a
 * tap opens (type "5" a match by play_id, "6" the page at clickUrl) and the image file names.
 */
public class StartPicBean {
    public String startDate;
    public String endDate;
    public String version;
    public String type;
    public String play_id;
    public String clickUrl;
    public ArrayList<String> adPic = new ArrayList<>();
}

/*
 * Parses banner JSON into five private fields. A JsonParseException is printed and the partly
 * filled object is still returned, so fields read before the error keep their values. A missing
 * linkType defaults to -1.
 */
package com.sylevo.caibo.banner;

import com.windo.common.util.json.JsonHelper;
import com.windo.common.util.json.JsonParseException;

public class BannerInfo {
    private int code;
    private int linkType;
    private String linkUrl;
    private String imageUrl;
    private String uploadTime;

    static  public BannerInfo parse(String json){
        BannerInfo info = new BannerInfo();
        try{
            JsonHelper jo = new JsonHelper(json);
            info.code = jo.getInt("code");
            info.linkType = jo.getInt("linkType", -1);
            info.linkUrl = jo.getString("linkUrl");
            info.imageUrl = jo.getString("imageUrl");
            info.uploadTime = jo.getString("uploadTime");
        } catch(JsonParseException e){
            e.printStackTrace();
        }
        return info;
    }

}

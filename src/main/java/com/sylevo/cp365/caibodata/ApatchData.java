package com.sylevo.cp365.caibodata;

/**
 * Hot-patch description: version and where to download it.
 */
public class ApatchData {
    public String version;
    public String downLoad_url;
}

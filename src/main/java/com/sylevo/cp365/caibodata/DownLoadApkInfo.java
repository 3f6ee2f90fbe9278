package com.sylevo.cp365.caibodata;

import java.io.Serializable;

/**
 * An apk to download: posted on the event bus and passed to the download service as an extra.
 */
public class DownLoadApkInfo implements Serializable {
    private String url;
    private String packageName;
    private String packageVersion;

    public DownLoadApkInfo(String url, String packageName) {
        this.url = url;
        this.packageName = packageName;
    }

    public String getUrl() {
        return url;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageVersion() {
        return packageVersion;
    }

    private static final long serialVersionUID = 1L;

}

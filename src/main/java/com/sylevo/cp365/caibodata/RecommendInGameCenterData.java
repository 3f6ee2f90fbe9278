/*
 * Holds one page of recommended app entries. The outer object carries a code, a message, a hasNext
 * string and a pageContext string beside a list of DataBean items. Each item describes an
 * installable package by name, ids, icons, version, size, download count, download URL and
 * digests. The only non-string state is progress, an int starting at -1. No method parses,
 * validates or compares anything; each getter returns the last value its setter stored, or null
 * for any string never set.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class RecommendInGameCenterData{

    private String code;
    /**
     * hasNext is a string, not a boolean, so testing it takes a string comparison.
     */
    private String hasNext;
    private String message;
    /**
     * pageContext is stored as an opaque string, and nothing in this class reads or builds it.
     */
    private String pageContext;
    /**
     * setData stores the given list reference as is, so changes made to that list elsewhere are
     * seen through getData.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getHasNext() {
        return hasNext;
    }

    public String getMessage() {
        return message;
    }

    public String getPageContext() {
        return pageContext;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPageContext(String pageContext) {
        this.pageContext = pageContext;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String appId;
        private String appName;
        private String channelId;
        /**
         * fileSize, totalDownloadTimes, versionCode and minSdkVersion are all strings. Numeric
         * checks such as comparing two versionCode values need parsing, since as text "10" sorts
         * before "9".
         */
        private String fileSize;
        /**
         * game_id, label_name and icon_top_url keep their underscores in the accessors, for
         * example getGame_id and setIcon_top_url, so renaming a field means renaming its pair of
         * accessors too.
         */
        private String game_id;
        private String iconUrl;
        private String label_name;
        private String parentCategoryID;
        private String pkgName;
        private String recommendId;
        private String totalDownloadTimes;
        private String versionCode;
        private String icon_top_url;
        private String versionName;
        private String shortDesc;
        /**
         * signatureMd5 and apkMd5 are only stored strings; no hashing and no comparison against a
         * file happens in this class.
         */
        private String signatureMd5;
        private String source;
        private String apkUrl;
        private String minSdkVersion;
        private String apkMd5;
        /**
         * progress starts at -1 rather than the int default of 0, so getProgress returns -1 until
         * setProgress runs.
         */
        private int progress=-1;

        public String getApkMd5() {
            return apkMd5;
        }

        public String getApkUrl() {
            return apkUrl;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppName() {
            return appName;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getFileSize() {
            return fileSize;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getIcon_top_url() {
            return icon_top_url;
        }

        public String getLabel_name() {
            return label_name;
        }

        public String getMinSdkVersion() {
            return minSdkVersion;
        }

        public String getParentCategoryID() {
            return parentCategoryID;
        }

        public String getPkgName() {
            return pkgName;
        }

        public int getProgress() {
            return progress;
        }

        public String getRecommendId() {
            return recommendId;
        }

        public String getShortDesc() {
            return shortDesc;
        }

        public String getSignatureMd5() {
            return signatureMd5;
        }

        public String getSource() {
            return source;
        }

        public String getTotalDownloadTimes() {
            return totalDownloadTimes;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setApkMd5(String apkMd5) {
            this.apkMd5 = apkMd5;
        }

        public void setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setIcon_top_url(String icon_top_url) {
            this.icon_top_url = icon_top_url;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public void setMinSdkVersion(String minSdkVersion) {
            this.minSdkVersion = minSdkVersion;
        }

        public void setParentCategoryID(String parentCategoryID) {
            this.parentCategoryID = parentCategoryID;
        }

        public void setPkgName(String pkgName) {
            this.pkgName = pkgName;
        }

        /**
         * setProgress does no range or ordering check. A negative value, or a value lower than the
         * previous one, is stored as is.
         */
        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setRecommendId(String recommendId) {
            this.recommendId = recommendId;
        }

        public void setShortDesc(String shortDesc) {
            this.shortDesc = shortDesc;
        }

        public void setSignatureMd5(String signatureMd5) {
            this.signatureMd5 = signatureMd5;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTotalDownloadTimes(String totalDownloadTimes) {
            this.totalDownloadTimes = totalDownloadTimes;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

    }
}

/*
 * Holds a file name, an int leng and a url as plain mutable fields. Unlike the neighbouring models
 * it does not implement Serializable, and leng reads 0 until set.
 */
package com.pridavio.expert.recommend.app.model;

/**
 * <p>文件名称： UploadPicData.java</p>
 */
public class UploadPicData {


    private String fileName;
    private int leng;
    private String url;

    public String getFileName() {
        return fileName;
    }

    public int getLeng() {
        return leng;
    }

    public String getUrl() {
        return url;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setLeng(int leng) {
        this.leng = leng;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}

package com.sylevo.cp365.caibodata;

/**
 * Values shown on the about screen (channel id and version text), bound by data binding.
 */
public class AboutMe {
    private String sid;
    private String version;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Game-centre update check: isUpdate "0" means a newer version exists at add.
 */
public class UpdateData {
    private String isUpdate;
    private String version;
    private String add;
    private List<UpdateInfo> info;

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getVersion() {
        return version;
    }

    public String getAdd() {
        return add;
    }

    public List<UpdateInfo> getInfo() {
        return info;
    }

    /**
     * One line of the change notes.
     */
    public static class UpdateInfo {
        private String line;

        public String getLine() {
            return line;
        }
    }
}

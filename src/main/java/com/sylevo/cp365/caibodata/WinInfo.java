/*
 * Holds a reply with a code, a message and a list of entries, each carrying one text item.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class WinInfo {

    private String code;
    private String message;
    private List<DataListBean> dataList;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        private String content;

        /**
         * Named WinnInfo but reads and writes the field content, so anything mapping by field name
         * sees content, while bean-style callers see winnInfo.
         */
        public String getWinnInfo() {
            return content;
        }

        public void setWinnInfo(String winnInfo) {
            this.content = winnInfo;
        }
    }
}

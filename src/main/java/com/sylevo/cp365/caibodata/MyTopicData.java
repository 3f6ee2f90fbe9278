/*
 * Wraps one response made of a code, a message and a list of entries whose type, InfoBean, is
 * defined in CrazyInfoPostList, so this class declares no row type of its own.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class MyTopicData {
    private String code;
    private String message;
    private List<CrazyInfoPostList.InfoBean> data;

    public String getCode () {
        return code;
    }

    public String getMessage () {
        return message;
    }

    public List<CrazyInfoPostList.InfoBean> getData () {
        return data;
    }

    public void setCode (String code) {
        this.code = code;
    }

    public void setMessage (String message) {
        this.message = message;
    }

    public void setData (List<CrazyInfoPostList.InfoBean> data) {
        this.data = data;
    }
}

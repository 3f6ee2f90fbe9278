/*
 * Carries a name, url, remark and an int count for one detail entry on top of ActivityRequest,
 * built with an ActivityHandler and a request type that are passed straight to the superclass.
 */
package com.sylevo.caibo.popup;

import com.sylevo.caibo.activity.ActivityHandler;
import com.sylevo.caibo.request.ActivityRequest;

public class DetailItem extends ActivityRequest {

    String name;
    String url;
    String remark;
    int count;

    public DetailItem(ActivityHandler _activity, int _requestType) {
        super(_activity, _requestType);
    }

    public void setType(int type) {
        // setType writes count, so getCount returns the last value given here; in this class no
        // other method assigns count, which is 0 until then.
        count = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return this.name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUrl() {
        return this.url;
    }

    public int getCount() {
        return this.count;
    }

    public String getRemark() {
        return this.remark;
    }
}

/*
 * Holds a title and body text on top of an ActivityRequest built from an ActivityHandler and
 * request type; both strings stay null until their setters run.
 */
package com.sylevo.caibo.popup;

import com.sylevo.caibo.activity.ActivityHandler;
import com.sylevo.caibo.request.ActivityRequest;

public class TextItem extends ActivityRequest {

    String title;
    String body;

    public TextItem(ActivityHandler _activity, int _requestType) {
        super(_activity, _requestType);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}

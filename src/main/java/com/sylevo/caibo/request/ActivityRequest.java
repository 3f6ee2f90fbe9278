/*
 * Extends CommentActionListener with an ActivityHandler and an int type. Both are fixed at
 * construction, and callers can read them back but not change them, because both setters are
 * private.
 */
package com.sylevo.caibo.request;

import com.sylevo.caibo.activity.ActivityHandler;

public class ActivityRequest extends CommentActionListener {
    private int type;
    private ActivityHandler activity;

    public ActivityRequest(ActivityHandler activity, int type) {
        setActivity(activity);
        setType(type);
    }

    private void setType(int type) {
        this.type = type;
    }

    private void setActivity(ActivityHandler activity) {
        this.activity = activity;
    }

    public ActivityHandler getActivity() {
        return activity;
    }

    public int getType() {
        return type;
    }

}

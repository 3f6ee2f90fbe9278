package com.sylevo.caibo.request;

import com.sylevo.caibo.activity.CaiboActivity;

public class ActivityRequest extends CommentActionListener {
    private int type;
    private CaiboActivity activity;

    /**
     * Both values are set only here. The setters are private, so neither changes after
     * construction.
     */
    public ActivityRequest(CaiboActivity activity, int type) {
        setActivity(activity);
        setType(type);
    }

    private void setType(int type) {
        this.type = type;
    }

    private void setActivity(CaiboActivity activity) {
        this.activity = activity;
    }

    public CaiboActivity getActivity() {
        return activity;
    }

    public int getType() {
        return type;
    }

}

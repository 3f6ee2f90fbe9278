/*
 * Keeps one process-wide stack of live activities, created lazily on the first getInstance call;
 * activities push themselves when created and are removed when destroyed.
 */
package com.pridavio.expert.recommend.app.base;

import android.app.Activity;

import java.util.Stack;

/**
 * 记录当前已创建的Activity
 */
public class ActivityStack {

    private static ActivityStack instance;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    private Stack<Activity> activities;

    {
        activities = new Stack<Activity>();
    }

    public void addActivity(Activity activity) {
        this.activities.push(activity);
    }

    public void removeActivity(Activity activity) {
        // Stack.remove drops the first entry equal to the argument, wherever it sits, not just the
        // top one.
        this.activities.remove(activity);
    }
}

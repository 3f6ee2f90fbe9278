/*
 * Module that stores the BaseActivity passed to its constructor; it declares no provider methods.
 */
package com.sylevo.cp365.di.module;

import android.app.Activity;

import com.sylevo.cp365.ui.activity.BaseActivity;

import dagger.Module;

/**
 * Activity模块
 */
@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
    }
}

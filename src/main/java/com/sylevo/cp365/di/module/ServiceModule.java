/*
 * Module that stores the IntentService given to its constructor and declares no providers.
 */
package com.sylevo.cp365.di.module;

import android.app.IntentService;

import dagger.Module;

/**
 * Service模块
 */
@Module
public class ServiceModule {
    private final IntentService service;
    public ServiceModule(IntentService service) {
        this.service = service;
    }
}

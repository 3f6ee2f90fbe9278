/*
 * Gives the single CaiboApp passed to the constructor as both Context and CaiboApp, each a
 * singleton, so every injection of either type gets that same object.
 */
package com.sylevo.cp365.di.module;

import android.content.Context;

import com.sylevo.caibo.CaiboApp;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Application模块
 */
@Module
public class AppModule {
    private final CaiboApp application;

    public AppModule(CaiboApp application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return application;
    }

    @Provides
    @Singleton
    CaiboApp provideCaiboApp() {
        return application;
    }
}

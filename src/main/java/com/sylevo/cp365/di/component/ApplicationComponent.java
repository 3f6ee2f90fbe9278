/*
 * Declares the app-wide singleton graph: it can inject a CaiboApp and exposes the app, ApiService
 * and AccountStore so dependent components can reuse them.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.di.module.AppModule;
import com.sylevo.cp365.image.AccountStore;

import dagger.Component;

import javax.inject.Singleton;

/**
 * 与Application同生命周期的Component
 */
@Singleton
@Component(modules = {AppModule.class})
public interface ApplicationComponent {


    void inject(CaiboApp app);

    CaiboApp caiboApp();

    ApiService apiService();

    AccountStore accountStore();

}

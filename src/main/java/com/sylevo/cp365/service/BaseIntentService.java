/*
 * Base class for the app's IntentServices. In onCreate it builds a Dagger ServiceComponent from
 * the application component and a ServiceModule for this service, then injects dataRepository.
 * IntentService calls onCreate before any onHandleIntent, so subclasses can use dataRepository
 * there. The onHandleIntent here is empty, so calling super has no effect.
 */
package com.sylevo.cp365.service;

import android.app.IntentService;
import android.content.Intent;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.di.component.DaggerServiceComponentBuilder;
import com.sylevo.cp365.di.component.ServiceComponent;
import com.sylevo.cp365.di.module.ServiceModule;

import javax.inject.Inject;

public class BaseIntentService extends IntentService {
    ServiceComponent serviceComponent;

    /**
     * Stays null until serviceComponent.inject runs in onCreate.
     */
    @Inject
    ApiService dataRepository;

    public BaseIntentService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        serviceComponent = DaggerServiceComponentBuilder.builder()
                .applicationComponent(CaiboApp.getInstance().getAppComponent())
                .serviceModule(new ServiceModule(this))
                .build();
        serviceComponent.inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }
}

/*
 * Declares an injector for BaseIntentService that depends on ApplicationComponent and
 * ServiceModule, under the ActivityScope annotation.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.di.module.ServiceModule;
import com.sylevo.cp365.di.scope.ActivityScope;
import com.sylevo.cp365.service.BaseIntentService;

import dagger.Component;

/**
 * 与Service同生命周期的Component
 */
@Component(dependencies = ApplicationComponent.class ,modules = ServiceModule.class)
@ActivityScope
public interface ServiceComponent {

    void inject(BaseIntentService service);

}

package com.sylevo.cp365.di.component;

import com.sylevo.cp365.di.module.ActivityModule;
import com.sylevo.cp365.di.scope.ActivityScope;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.fragment.BaseFragment;

import dagger.Component;

/**
 * 与Activity同生命周期的Component; fragments are injected through it too, so it is also their
 * FragmentInjector.
 */
@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface AppComponent extends BaseFragment.FragmentInjector {

    void inject(BaseActivity activity);

    @Override
    BaseFragment inject(BaseFragment fragment);
}

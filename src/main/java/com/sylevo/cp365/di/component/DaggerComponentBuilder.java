/*
 * Builds a component for activities and fragments that owns no objects of its own and borrows
 * everything from a supplied ApplicationComponent. Each provider is a small Factory that calls the
 * matching ApplicationComponent accessor on every get and turns a null result into a
 * NullPointerException, so any sharing of instances depends on that parent component. The member
 * injectors built from these providers fill a BaseFragment with the API service, and a
 * BaseActivity with the API service, account store and app.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.di.module.ActivityModule;
import com.sylevo.cp365.image.AccountStore;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.BaseActivity_MembersInjector;
import com.sylevo.cp365.ui.fragment.BaseFragment;
import com.sylevo.cp365.ui.fragment.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerComponentBuilder implements AppComponent {
  private Provider<ApiService> apiServiceProvider;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private Provider<AccountStore> accountStoreProvider;

  private Provider<CaiboApp> caiboAppProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private DaggerComponentBuilder(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each anonymous factory copies the parent component reference when it is constructed and
    // delegates to it on every get, with no caching of its own.
    apiServiceProvider =
        new Factory<ApiService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ApiService get() {
            ApiService apiService = applicationComponent.apiService();
            if (apiService == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return apiService;
          }
        };

    // The fragment injector only receives the API provider; the activity injector further down
    // needs all three providers, so it is created last.
    this.baseFragmentMembersInjector = BaseFragmentMembersInjector.create(apiServiceProvider);

    accountStoreProvider =
        new Factory<AccountStore>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public AccountStore get() {
            AccountStore accountStore = applicationComponent.accountStore();
            if (accountStore == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return accountStore;
          }
        };

    caiboAppProvider =
        new Factory<CaiboApp>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public CaiboApp get() {
            CaiboApp caiboApp = applicationComponent.caiboApp();
            if (caiboApp == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return caiboApp;
          }
        };

    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            apiServiceProvider, accountStoreProvider, caiboAppProvider);
  }

  @Override
  public BaseFragment inject(BaseFragment fragment) {
    baseFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public void inject(BaseActivity activity) {
    baseActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public AppComponent build() {
      // The parent component is the only required input; without it every provider would have
      // nothing to delegate to.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerComponentBuilder(this);
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

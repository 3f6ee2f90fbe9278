/*
 * Injects BaseIntentService instances with an ApiService taken from a supplied
 * ApplicationComponent. The single provider asks the parent component for the service on every get
 * and throws NullPointerException if it returns null. inject uses the member injector built from
 * that provider. Construction goes through the Builder, which requires the parent component.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.di.module.ServiceModule;
import com.sylevo.cp365.service.BaseIntentService;
import com.sylevo.cp365.service.BaseIntentService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerServiceComponentBuilder implements ServiceComponent {
  private Provider<ApiService> apiServiceProvider;

  private MembersInjector<BaseIntentService> baseIntentServiceMembersInjector;

  private DaggerServiceComponentBuilder(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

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

    // Must follow the provider assignment, since the injector receives the provider reference at
    // creation and would otherwise hold null.
    this.baseIntentServiceMembersInjector = BaseIntentService_MembersInjector.create(apiServiceProvider);
  }

  @Override
  public void inject(BaseIntentService service) {
    baseIntentServiceMembersInjector.injectMembers(service);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    @Deprecated
    public Builder serviceModule(ServiceModule serviceModule) {
      // The service module is only null-checked and discarded; nothing here reads it.
      Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public ServiceComponent build() {
      // Building without applicationComponent fails here with IllegalStateException, rather than
      // later on the first injection.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponentBuilder(this);
    }
  }
}

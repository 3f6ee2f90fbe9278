/*
 * Builds the app-level object graph once, in initialize, when the builder's build method is called
 * with an AppModule set. Each provided type except the member injector is wrapped in DoubleCheck.
 * As a result, every later call to caiboApp, apiService or accountStore returns the same instance,
 * created lazily on first request. inject fills a CaiboApp's fields from the account-store and API
 * providers.
 */
package com.sylevo.cp365.di.component;

import android.content.Context;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.CaiboApp_MembersInjector;
import com.sylevo.cp365.api.ApiModule_ProvideApiServiceFactory;
import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.di.module.AppModule;
import com.sylevo.cp365.di.module.AppModule_ProvideCaiboAppFactory;
import com.sylevo.cp365.di.module.AppModule_ProvideContextFactory;
import com.sylevo.cp365.image.AccountStore;
import com.sylevo.cp365.image.ImageModule_ProvideAccountStoreFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component holding one shared Context, AccountStore, ApiService and CaiboApp, all built
 * from a single AppModule.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> contextProvider;

  private Provider<AccountStore> accountStoreProvider;

  private Provider<ApiService> apiServiceProvider;

  private MembersInjector<CaiboApp> caiboAppMembersInjector;

  private Provider<CaiboApp> caiboAppProvider;

  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Assignment order matters: the account-store factory receives contextProvider, and the
    // CaiboApp injector receives the account-store and API providers. Each must therefore be set
    // before the line that reads it, or a null provider would be captured.
    this.contextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.accountStoreProvider =
        DoubleCheck.provider(ImageModule_ProvideAccountStoreFactory.create(contextProvider));

    this.apiServiceProvider = DoubleCheck.provider(ApiModule_ProvideApiServiceFactory.create());

    this.caiboAppMembersInjector =
        CaiboApp_MembersInjector.create(accountStoreProvider, apiServiceProvider);

    this.caiboAppProvider =
        DoubleCheck.provider(AppModule_ProvideCaiboAppFactory.create(builder.appModule));
  }

  @Override
  public CaiboApp caiboApp() {
    return caiboAppProvider.get();
  }

  @Override
  public void inject(CaiboApp app) {
    caiboAppMembersInjector.injectMembers(app);
  }

  @Override
  public ApiService apiService() {
    return apiServiceProvider.get();
  }

  @Override
  public AccountStore accountStore() {
    return accountStoreProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Fails with IllegalStateException when appModule was never supplied; the setter below already
     * rejects null, so this only catches the omitted call.
     */
    public ApplicationComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}

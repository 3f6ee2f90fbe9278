/*
 * Fills BaseActivity's apiService, accountStore and caiboApp fields from Dagger providers. create
 * and the constructor both take the three providers. injectMembers must run on an activity before
 * those fields are read.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.image.AccountStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<CaiboApp> caiboAppProvider;

  public BaseActivity_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<CaiboApp> caiboAppProvider) {
    // assert runs only when assertions are enabled, so otherwise a null provider surfaces later as
    // a NullPointerException in injectMembers.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert accountStoreProvider != null;
    this.accountStoreProvider = accountStoreProvider;
    assert caiboAppProvider != null;
    this.caiboAppProvider = caiboAppProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<ApiService> apiServiceProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<CaiboApp> caiboAppProvider) {
    return new BaseActivity_MembersInjector(
        apiServiceProvider, accountStoreProvider, caiboAppProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection; whether activities share one instance depends on each
    // provider's scope.
    instance.apiService = apiServiceProvider.get();
    instance.accountStore = accountStoreProvider.get();
    instance.caiboApp = caiboAppProvider.get();
  }
}

/*
 * Fills the dataRepository field of a BaseIntentService from the ApiService provider given at
 * construction. Each injectMembers call asks the provider again, so whether services share one
 * instance depends on that provider; a null target raises NullPointerException before the provider
 * is used.
 */
package com.sylevo.cp365.service;

import com.sylevo.cp365.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseIntentService_MembersInjector implements MembersInjector<BaseIntentService> {
  private final Provider<ApiService> dataRepositoryProvider;

  public BaseIntentService_MembersInjector(Provider<ApiService> dataRepositoryProvider) {
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<BaseIntentService> create(
      Provider<ApiService> dataRepositoryProvider) {
    return new BaseIntentService_MembersInjector(dataRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseIntentService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataRepository = dataRepositoryProvider.get();
  }
}

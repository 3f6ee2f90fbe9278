package com.sylevo.cp365.image;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageModule_ProvideAccountStoreFactory implements Factory<AccountStore> {
  private final Provider<Context> contextProvider;

  public ImageModule_ProvideAccountStoreFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Builds a new account store on each get(); the application component wraps this factory in
   * DoubleCheck, so the app sees a single instance.
   */
  @Override
  public AccountStore get() {
    return new AccountStore(contextProvider.get());
  }

  public static Factory<AccountStore> create(Provider<Context> contextProvider) {
    return new ImageModule_ProvideAccountStoreFactory(contextProvider);
  }
}

/*
 * Supplies a Context by calling AppModule.provideContext on every get and throws
 * NullPointerException on a null result. It keeps no copy, so reuse depends on the DoubleCheck
 * wrapper the application component puts around it.
 */
package com.sylevo.cp365.di.module;

import android.content.Context;

import dagger.internal.Factory;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    Context context = module.provideContext();
    if (context == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return context;
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }
}

/*
 * Supplies CaiboApp by calling AppModule.provideCaiboApp on each get, without caching, and throws
 * NullPointerException if that method returns null. Callers wanting one shared instance must wrap
 * it, as DoubleCheck does in the application component.
 */
package com.sylevo.cp365.di.module;

import com.sylevo.caibo.CaiboApp;

import dagger.internal.Factory;

public final class AppModule_ProvideCaiboAppFactory implements Factory<CaiboApp> {
  private final AppModule module;

  public AppModule_ProvideCaiboAppFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CaiboApp get() {
    CaiboApp caiboApp = module.provideCaiboApp();
    if (caiboApp == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return caiboApp;
  }

  public static Factory<CaiboApp> create(AppModule module) {
    return new AppModule_ProvideCaiboAppFactory(module);
  }
}

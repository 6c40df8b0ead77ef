/*
 * Adapts AppModule.provideAppPermissionManager to Dagger's Factory interface. Each get() pulls the
 * Application, permission database and bus from their providers and passes them to the module. The
 * providers themselves are held, not their values, so every call asks them again.
 */
package com.jalriza.dagger;

import android.app.Application;

import com.jalriza.data.AppPermissionDB;
import com.jalriza.data.AppPermissionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideAppPermissionManagerFactory
    implements Factory<AppPermissionManager> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  private final Provider<AppPermissionDB> dbProvider;

  private final Provider<AppModule.Bus> busProvider;

  public AppModule_ProvideAppPermissionManagerFactory(
      AppModule module,
      Provider<Application> appProvider,
      Provider<AppPermissionDB> dbProvider,
      Provider<AppModule.Bus> busProvider) {
    // These checks only run when the JVM has assertions enabled; otherwise a null provider shows
    // up later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public AppPermissionManager get() {
    AppPermissionManager provided =
        module.provideAppPermissionManager(appProvider.get(), dbProvider.get(), busProvider.get());
    // A null result is rejected here, so callers of this non-nullable binding never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point used by the wiring code; it does the same as the constructor and calls no
   * provider yet.
   */
  public static Factory<AppPermissionManager> create(
      AppModule module,
      Provider<Application> appProvider,
      Provider<AppPermissionDB> dbProvider,
      Provider<AppModule.Bus> busProvider) {
    return new AppModule_ProvideAppPermissionManagerFactory(
        module, appProvider, dbProvider, busProvider);
  }
}

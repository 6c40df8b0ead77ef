/*
 * Supplies the AppPermissionDB through AppModule.providePermissionUsageDatabase, using the same
 * Application and Cryo inputs as the ongoing-request database factory. Each get() resolves both
 * providers first and then calls the module, so a failure in either provider keeps the module
 * method from running.
 */
package com.jalriza.dagger;

import android.app.Application;

import com.jalriza.data.AppPermissionDB;
import com.jalriza.data.Cryo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvidePermissionUsageDatabaseFactory
    implements Factory<AppPermissionDB> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  private final Provider<Cryo> cryoProvider;

  public AppModule_ProvidePermissionUsageDatabaseFactory(
      AppModule module, Provider<Application> appProvider, Provider<Cryo> cryoProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert cryoProvider != null;
    this.cryoProvider = cryoProvider;
  }

  @Override
  public AppPermissionDB get() {
    AppPermissionDB provided =
        module.providePermissionUsageDatabase(appProvider.get(), cryoProvider.get());
    // A null from the module becomes a NullPointerException here and is never handed on to
    // consumers such as the permission manager factory.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AppPermissionDB> create(
      AppModule module, Provider<Application> appProvider, Provider<Cryo> cryoProvider) {
    return new AppModule_ProvidePermissionUsageDatabaseFactory(module, appProvider, cryoProvider);
  }
}

/*
 * Supplies the ongoing-request database by passing the Application and Cryo from their providers
 * to AppModule.provideOngoingRequestsDatabase. Nothing is cached here, so each get() calls the
 * module method again; any single-instance behaviour has to come from a scoped provider wrapped
 * around this factory.
 */
package com.jalriza.dagger;

import android.app.Application;

import com.jalriza.data.Cryo;
import com.jalriza.data.OngoingRequestDB;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideOngoingRequestsDatabaseFactory
    implements Factory<OngoingRequestDB> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  private final Provider<Cryo> cryoProvider;

  public AppModule_ProvideOngoingRequestsDatabaseFactory(
      AppModule module, Provider<Application> appProvider, Provider<Cryo> cryoProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert cryoProvider != null;
    this.cryoProvider = cryoProvider;
  }

  @Override
  public OngoingRequestDB get() {
    OngoingRequestDB provided =
        module.provideOngoingRequestsDatabase(appProvider.get(), cryoProvider.get());
    // Rejecting null here makes the non-nullable binding fail where the object is created, not at
    // some later use.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OngoingRequestDB> create(
      AppModule module, Provider<Application> appProvider, Provider<Cryo> cryoProvider) {
    return new AppModule_ProvideOngoingRequestsDatabaseFactory(module, appProvider, cryoProvider);
  }
}

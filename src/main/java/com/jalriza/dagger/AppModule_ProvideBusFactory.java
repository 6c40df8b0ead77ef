/*
 * Dagger factory that asks the module for the event bus.
 */
package com.jalriza.dagger;

import dagger.internal.Factory;

public final class AppModule_ProvideBusFactory implements Factory<AppModule.Bus> {
  private final AppModule module;

  public AppModule_ProvideBusFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppModule.Bus get() {
    // Each call makes a new Bus; only the ScopedProvider wrapping this factory in
    // DaggerAppComponent keeps it to one.
    AppModule.Bus provided = module.provideBus();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AppModule.Bus> create(AppModule module) {
    return new AppModule_ProvideBusFactory(module);
  }
}

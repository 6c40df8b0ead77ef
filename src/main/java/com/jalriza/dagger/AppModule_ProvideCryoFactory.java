/*
 * Supplies a Cryo by handing the Kryo from its provider to AppModule.provideCryo on every get(),
 * and turns a null result into a NullPointerException.
 */
package com.jalriza.dagger;

import com.esotericsoftware.kryo.Kryo;
import com.jalriza.data.Cryo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideCryoFactory implements Factory<Cryo> {
  private final AppModule module;

  private final Provider<Kryo> kryoProvider;

  public AppModule_ProvideCryoFactory(AppModule module, Provider<Kryo> kryoProvider) {
    assert module != null;
    this.module = module;
    assert kryoProvider != null;
    this.kryoProvider = kryoProvider;
  }

  @Override
  public Cryo get() {
    Cryo provided = module.provideCryo(kryoProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static factory used by the wiring code; it only wraps the module and provider and does not
   * call get().
   */
  public static Factory<Cryo> create(AppModule module, Provider<Kryo> kryoProvider) {
    return new AppModule_ProvideCryoFactory(module, kryoProvider);
  }
}

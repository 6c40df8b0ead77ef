/*
 * Dagger factory that asks the module for the serializer used by Cryo.
 */
package com.jalriza.dagger;

import com.esotericsoftware.kryo.Kryo;

import dagger.internal.Factory;

public final class AppModule_ProvideKryoFactory implements Factory<Kryo> {
  private final AppModule module;

  public AppModule_ProvideKryoFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Kryo get() {
    // provideKryo builds a fresh Kryo per call; DaggerAppComponent's ScopedProvider caches the
    // first, so one is shared.
    Kryo provided = module.provideKryo();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Kryo> create(AppModule module) {
    return new AppModule_ProvideKryoFactory(module);
  }
}

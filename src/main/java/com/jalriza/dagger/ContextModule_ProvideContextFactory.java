/*
 * Dagger factory that returns the Context given to a ContextModule, for a receiver's, service's or
 * binder's graph.
 */
package com.jalriza.dagger;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextModule_ProvideContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextModule_ProvideContextFactory(ContextModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    Context provided = module.provideContext();
    // The module hands back the Context it was built with, so this throws only when that Context
    // was null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(ContextModule module) {
    return new ContextModule_ProvideContextFactory(module);
  }
}

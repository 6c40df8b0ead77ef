/*
 * Builds a new ProxyExecutor on every get, passing whatever Context the injected provider returns
 * at that moment; create is a static shortcut for the constructor.
 */
package com.jalriza;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProxyExecutor_Factory implements Factory<ProxyExecutor> {
  private final Provider<Context> contextProvider;

  public ProxyExecutor_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProxyExecutor get() {
    return new ProxyExecutor(contextProvider.get());
  }

  public static Factory<ProxyExecutor> create(Provider<Context> contextProvider) {
    return new ProxyExecutor_Factory(contextProvider);
  }
}

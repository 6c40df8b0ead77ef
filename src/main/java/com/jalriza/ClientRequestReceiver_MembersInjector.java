/*
 * Populates a ClientRequestReceiver for Dagger by handing BaseReceiver fields to the supertype
 * injector, then setting mAppManager and mExecutor from their providers. The three collaborators
 * are fixed at construction through create, and injectMembers can be called on any number of
 * receivers.
 */
package com.jalriza;

import com.jalriza.data.AppPermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientRequestReceiver_MembersInjector
    implements MembersInjector<ClientRequestReceiver> {
  private final MembersInjector<BaseReceiver> supertypeInjector;
  private final Provider<AppPermissionManager> mAppManagerProvider;
  private final Provider<ProxyExecutor> mExecutorProvider;

  public ClientRequestReceiver_MembersInjector(
      MembersInjector<BaseReceiver> supertypeInjector,
      Provider<AppPermissionManager> mAppManagerProvider,
      Provider<ProxyExecutor> mExecutorProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mAppManagerProvider != null;
    this.mAppManagerProvider = mAppManagerProvider;
    assert mExecutorProvider != null;
    this.mExecutorProvider = mExecutorProvider;
  }

  @Override
  public void injectMembers(ClientRequestReceiver instance) {
    // A null target fails fast here, before the supertype injector or any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each get runs per call, so whether receivers share one AppPermissionManager or ProxyExecutor
    // depends on how the providers were bound.
    instance.mAppManager = mAppManagerProvider.get();
    instance.mExecutor = mExecutorProvider.get();
  }

  public static MembersInjector<ClientRequestReceiver> create(
      MembersInjector<BaseReceiver> supertypeInjector,
      Provider<AppPermissionManager> mAppManagerProvider,
      Provider<ProxyExecutor> mExecutorProvider) {
    return new ClientRequestReceiver_MembersInjector(
        supertypeInjector, mAppManagerProvider, mExecutorProvider);
  }
}

/*
 * Fills the injected field of a ClientPermissionManifestReceiver for Dagger. The BaseReceiver
 * injector runs first, then mAppManager is assigned from its provider, so each injectMembers call
 * sets up one receiver in that order.
 */
package com.jalriza;

import com.jalriza.data.AppPermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientPermissionManifestReceiver_MembersInjector
    implements MembersInjector<ClientPermissionManifestReceiver> {
  private final MembersInjector<BaseReceiver> supertypeInjector;
  private final Provider<AppPermissionManager> mAppManagerProvider;

  public ClientPermissionManifestReceiver_MembersInjector(
      MembersInjector<BaseReceiver> supertypeInjector,
      Provider<AppPermissionManager> mAppManagerProvider) {
    // Asserts run only when assertions are enabled; otherwise a null argument is stored and fails
    // at the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mAppManagerProvider != null;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(ClientPermissionManifestReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come first so the subclass field is set on an already populated parent.
    supertypeInjector.injectMembers(instance);
    instance.mAppManager = mAppManagerProvider.get();
  }

  public static MembersInjector<ClientPermissionManifestReceiver> create(
      MembersInjector<BaseReceiver> supertypeInjector,
      Provider<AppPermissionManager> mAppManagerProvider) {
    return new ClientPermissionManifestReceiver_MembersInjector(
        supertypeInjector, mAppManagerProvider);
  }
}

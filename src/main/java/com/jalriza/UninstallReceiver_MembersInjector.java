/*
 * Completes an UninstallReceiver for Dagger: inherited BaseReceiver fields are injected first,
 * then mAppManager is taken from its provider. One injector object can populate many receivers,
 * each with its own provider call.
 */
package com.jalriza;

import com.jalriza.data.AppPermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UninstallReceiver_MembersInjector implements MembersInjector<UninstallReceiver> {
  private final MembersInjector<BaseReceiver> supertypeInjector;
  private final Provider<AppPermissionManager> mAppManagerProvider;

  public UninstallReceiver_MembersInjector(
      MembersInjector<BaseReceiver> supertypeInjector,
      Provider<AppPermissionManager> mAppManagerProvider) {
    // Like every assert, these do nothing unless assertions are enabled at run time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mAppManagerProvider != null;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(UninstallReceiver instance) {
    // Rejecting null up front keeps the supertype injector from ever receiving a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mAppManager = mAppManagerProvider.get();
  }

  public static MembersInjector<UninstallReceiver> create(
      MembersInjector<BaseReceiver> supertypeInjector,
      Provider<AppPermissionManager> mAppManagerProvider) {
    return new UninstallReceiver_MembersInjector(supertypeInjector, mAppManagerProvider);
  }
}

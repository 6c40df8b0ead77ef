/*
 * Sets the mDB field of a ProxyService for Dagger after the BaseService injector has filled the
 * inherited fields. The supertype injector and the OngoingRequestDB provider are captured once by
 * create or the constructor and reused for each injectMembers call.
 */
package com.jalriza;

import com.jalriza.data.OngoingRequestDB;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProxyService_MembersInjector implements MembersInjector<ProxyService> {
  private final MembersInjector<BaseService> supertypeInjector;
  private final Provider<OngoingRequestDB> mDBProvider;

  public ProxyService_MembersInjector(
      MembersInjector<BaseService> supertypeInjector,
      Provider<OngoingRequestDB> mDBProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDBProvider != null;
    this.mDBProvider = mDBProvider;
  }

  @Override
  public void injectMembers(ProxyService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A fresh get per call; whether services share one OngoingRequestDB depends on the provider's
    // binding.
    instance.mDB = mDBProvider.get();
  }

  public static MembersInjector<ProxyService> create(
      MembersInjector<BaseService> supertypeInjector,
      Provider<OngoingRequestDB> mDBProvider) {
    return new ProxyService_MembersInjector(supertypeInjector, mDBProvider);
  }
}

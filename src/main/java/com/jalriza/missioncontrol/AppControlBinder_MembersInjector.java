/*
 * Fills an AppControlBinder's injected fields: first BaseBinder's fields through the supertype
 * injector, then mAppManager and mBus from their providers. create() builds the injector from the
 * three collaborators.
 */
package com.jalriza.missioncontrol;

import com.jalriza.BaseBinder;
import com.jalriza.dagger.AppModule;
import com.jalriza.data.AppPermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mAppManager and mBus on an AppControlBinder after its BaseBinder fields.
 */
public final class AppControlBinder_MembersInjector implements MembersInjector<AppControlBinder> {
  private final MembersInjector<BaseBinder> supertypeInjector;
  private final Provider<AppPermissionManager> mAppManagerProvider;
  private final Provider<AppModule.Bus> mBusProvider;

  public AppControlBinder_MembersInjector(
      MembersInjector<BaseBinder> supertypeInjector,
      Provider<AppPermissionManager> mAppManagerProvider,
      Provider<AppModule.Bus> mBusProvider) {
    // These asserts run only when the JVM enables assertions; otherwise a null provider is stored
    // and fails later, in get().
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mAppManagerProvider != null;
    this.mAppManagerProvider = mAppManagerProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
  }

  @Override
  public void injectMembers(AppControlBinder instance) {
    // A null target is refused before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so base-class fields are set before this class's fields.
    supertypeInjector.injectMembers(instance);
    // Each call asks the providers afresh. Whether two binders share one manager depends on how
    // the provider is bound.
    instance.mAppManager = mAppManagerProvider.get();
    instance.mBus = mBusProvider.get();
  }

  public static MembersInjector<AppControlBinder> create(
      MembersInjector<BaseBinder> supertypeInjector,
      Provider<AppPermissionManager> mAppManagerProvider,
      Provider<AppModule.Bus> mBusProvider) {
    return new AppControlBinder_MembersInjector(
        supertypeInjector, mAppManagerProvider, mBusProvider);
  }
}

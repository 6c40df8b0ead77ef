/*
 * Populates a ConfirmRequestBinder for Dagger: the BaseBinder injector fills inherited fields,
 * then mExecutor and mAppManager are assigned from their providers, in that order. create and the
 * constructor take the same three collaborators and keep them for every later injectMembers call.
 */
package com.jalriza;

import com.jalriza.data.AppPermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmRequestBinder_MembersInjector implements MembersInjector<ConfirmRequestBinder> {
  private final MembersInjector<BaseBinder> supertypeInjector;
  private final Provider<ProxyExecutor> mExecutorProvider;
  private final Provider<AppPermissionManager> mAppManagerProvider;

  public ConfirmRequestBinder_MembersInjector(
      MembersInjector<BaseBinder> supertypeInjector,
      Provider<ProxyExecutor> mExecutorProvider,
      Provider<AppPermissionManager> mAppManagerProvider) {
    // Checked only with assertions enabled; with them off, a null injector or provider surfaces as
    // a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mExecutorProvider != null;
    this.mExecutorProvider = mExecutorProvider;
    assert mAppManagerProvider != null;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(ConfirmRequestBinder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the subclass assignments so inherited state is in place when mExecutor and
    // mAppManager are set.
    supertypeInjector.injectMembers(instance);
    instance.mExecutor = mExecutorProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
  }

  public static MembersInjector<ConfirmRequestBinder> create(
      MembersInjector<BaseBinder> supertypeInjector,
      Provider<ProxyExecutor> mExecutorProvider,
      Provider<AppPermissionManager> mAppManagerProvider) {
    return new ConfirmRequestBinder_MembersInjector(
        supertypeInjector, mExecutorProvider, mAppManagerProvider);
  }
}

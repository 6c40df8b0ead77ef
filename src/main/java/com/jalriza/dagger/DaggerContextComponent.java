/*
 * Implements ContextComponent by building, once per instance, the providers and member injectors
 * that the inject and context methods then reuse. Construction goes through Builder, which needs
 * both a ContextModule and an AppComponent. initialize wires the Context and ProxyExecutor
 * providers, scoped to this component, plus adapter factories that forward to the AppComponent's
 * accessors for the request database, permission manager and bus. Each inject method only
 * delegates to its prepared injector.
 */
package com.jalriza.dagger;

import android.content.Context;

import com.jalriza.ClientPermissionManifestReceiver;
import com.jalriza.ClientPermissionManifestReceiver_MembersInjector;
import com.jalriza.ClientRequestReceiver;
import com.jalriza.ClientRequestReceiver_MembersInjector;
import com.jalriza.ConfirmRequestBinder;
import com.jalriza.ConfirmRequestBinder_MembersInjector;
import com.jalriza.BaseBinder;
import com.jalriza.BaseReceiver;
import com.jalriza.BaseService;
import com.jalriza.ProxyExecutor;
import com.jalriza.ProxyExecutor_Factory;
import com.jalriza.ProxyService;
import com.jalriza.ProxyService_MembersInjector;
import com.jalriza.UninstallReceiver;
import com.jalriza.UninstallReceiver_MembersInjector;
import com.jalriza.data.AppPermissionManager;
import com.jalriza.data.OngoingRequestDB;
import com.jalriza.missioncontrol.AppControlBinder;
import com.jalriza.missioncontrol.AppControlBinder_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerContextComponent implements ContextComponent {
  /**
   * Scoped, so context() and the ProxyExecutor factory see one Context per component instance.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Like the other AppComponent adapters, this holds no cached value: each get() calls the parent
   * component again, and any sharing comes from the parent's own scoping.
   */
  private Provider<OngoingRequestDB> dbProvider;

  private MembersInjector<ProxyService> proxyServiceMembersInjector;

  private Provider<AppPermissionManager> appPermissionManagerProvider;

  /**
   * One ProxyExecutor per component, shared by the ClientRequestReceiver and ConfirmRequestBinder
   * injectors.
   */
  private Provider<ProxyExecutor> provideProxyExecutorProvider;

  private MembersInjector<ClientRequestReceiver> clientRequestReceiverMembersInjector;

  private MembersInjector<ClientPermissionManifestReceiver>
      clientPermissionManifestReceiverMembersInjector;

  private MembersInjector<UninstallReceiver> uninstallReceiverMembersInjector;

  private MembersInjector<ConfirmRequestBinder> confirmRequestBinderMembersInjector;

  private Provider<AppModule.Bus> busProvider;

  private MembersInjector<AppControlBinder> appControlBinderMembersInjector;

  private DaggerContextComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider field must be assigned before any injector or factory that takes
   * it, because they receive the field's current value. For example, provideContextProvider is set
   * before ProxyExecutor_Factory.create receives it; swapping them would pass null.
   */
  private void initialize(final Builder builder) {

    // ScopedProvider keeps the first Context obtained from ContextModule and returns it on later
    // calls.
    this.provideContextProvider =
        ScopedProvider.create(ContextModule_ProvideContextFactory.create(builder.contextModule));

    this.dbProvider =
        new Factory<OngoingRequestDB>() {
          // Captures the parent component when the adapter is built, so later get() calls do not
          // go back to the builder.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OngoingRequestDB get() {
            OngoingRequestDB provided = appComponent.db();
            // Component accessors are checked too, so a parent that returns null fails here rather
            // than inside an injected class.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The no-op injector stands in for BaseService's members, so only the request database
    // provider is passed in.
    this.proxyServiceMembersInjector =
        ProxyService_MembersInjector.create(MembersInjectors.<BaseService>noOp(), dbProvider);

    this.appPermissionManagerProvider =
        new Factory<AppPermissionManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppPermissionManager get() {
            AppPermissionManager provided = appComponent.appPermissionManager();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Wrapped in ScopedProvider, so the executor built from the scoped Context is created once and
    // then reused.
    this.provideProxyExecutorProvider =
        ScopedProvider.create(
            ProxyExecutor_Factory.create(provideContextProvider));

    // Receives the permission manager adapter and the shared executor, in the order the injector's
    // create method expects.
    this.clientRequestReceiverMembersInjector =
        ClientRequestReceiver_MembersInjector.create(
            MembersInjectors.<BaseReceiver>noOp(),
            appPermissionManagerProvider,
            provideProxyExecutorProvider);

    this.clientPermissionManifestReceiverMembersInjector =
        ClientPermissionManifestReceiver_MembersInjector.create(
            MembersInjectors.<BaseReceiver>noOp(),
            appPermissionManagerProvider);

    this.uninstallReceiverMembersInjector =
        UninstallReceiver_MembersInjector.create(
            MembersInjectors.<BaseReceiver>noOp(), appPermissionManagerProvider);

    this.confirmRequestBinderMembersInjector =
        ConfirmRequestBinder_MembersInjector.create(
            MembersInjectors.<BaseBinder>noOp(),
            provideProxyExecutorProvider,
            appPermissionManagerProvider);

    // The bus is used only by AppControlBinder, so it is wired last, just before that injector.
    this.busProvider =
        new Factory<AppModule.Bus>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppModule.Bus get() {
            AppModule.Bus provided = appComponent.bus();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.appControlBinderMembersInjector =
        AppControlBinder_MembersInjector.create(
            MembersInjectors.<BaseBinder>noOp(), appPermissionManagerProvider, busProvider);
  }

  /**
   * Returns the cached Context; the first call creates it through ContextModule.
   */
  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  /**
   * All inject methods have this shape: they hand the instance to its prepared injector, which
   * sets its members from the providers built in initialize.
   */
  @Override
  public void inject(ProxyService victim) {
    proxyServiceMembersInjector.injectMembers(victim);
  }

  @Override
  public void inject(ClientRequestReceiver victim) {
    clientRequestReceiverMembersInjector.injectMembers(victim);
  }

  @Override
  public void inject(ClientPermissionManifestReceiver victim) {
    clientPermissionManifestReceiverMembersInjector.injectMembers(victim);
  }

  @Override
  public void inject(UninstallReceiver victim) {
    uninstallReceiverMembersInjector.injectMembers(victim);
  }

  @Override
  public void inject(ConfirmRequestBinder victim) {
    confirmRequestBinderMembersInjector.injectMembers(victim);
  }

  @Override
  public void inject(AppControlBinder victim) {
    appControlBinderMembersInjector.injectMembers(victim);
  }

  /**
   * Collects the two required inputs; the setters reject null at once, and build() rejects any
   * input that was never set.
   */
  public static final class Builder {
    private ContextModule contextModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are checked here because a setter that is never called leaves its field null,
     * which initialize would otherwise read.
     */
    public ContextComponent build() {
      if (contextModule == null) {
        throw new IllegalStateException("contextModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerContextComponent(this);
    }

    /**
     * Returns this builder so calls can be chained, e.g.
     * builder().contextModule(m).appComponent(c).build().
     */
    public Builder contextModule(ContextModule contextModule) {
      if (contextModule == null) {
        throw new NullPointerException("contextModule");
      }
      this.contextModule = contextModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}

/*
 * Builds the app-wide graph from an AppModule. initialize wraps each module factory in a
 * ScopedProvider and passes dependents the providers of what they need, so nothing is made until a
 * getter asks. For example, the first appPermissionManager() call builds, as needed, the Kryo, the
 * Cryo, the AppPermissionDB (which thaws its file), the Bus and the manager. Later calls return
 * those same objects.
 */
package com.jalriza.dagger;

import android.app.Application;

import com.esotericsoftware.kryo.Kryo;
import com.jalriza.data.AppPermissionDB;
import com.jalriza.data.AppPermissionManager;
import com.jalriza.data.Cryo;
import com.jalriza.data.OngoingRequestDB;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Every binding is scoped: one instance of each per component, built on first use.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<Kryo> provideKryoProvider;

  private Provider<Cryo> provideCryoProvider;

  private Provider<OngoingRequestDB> provideOngoingRequestsDatabaseProvider;

  private Provider<AppPermissionDB> providePermissionUsageDatabaseProvider;

  private Provider<AppModule.Bus> provideBusProvider;

  private Provider<AppPermissionManager> provideAppPermissionManagerProvider;

  /**
   * Private: only Builder.build makes one, after checking appModule.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before a later one is built from it, or the
   * dependent would hold null. For example, provideCryoProvider needs provideKryoProvider already
   * set.
   */
  private void initialize(final Builder builder) {
    this.provideApplicationProvider =
        ScopedProvider.create(AppModule_ProvideApplicationFactory.create(builder.appModule));
    this.provideKryoProvider =
        ScopedProvider.create(AppModule_ProvideKryoFactory.create(builder.appModule));
    this.provideCryoProvider =
        ScopedProvider.create(
            AppModule_ProvideCryoFactory.create(builder.appModule, provideKryoProvider));
    this.provideOngoingRequestsDatabaseProvider =
        ScopedProvider.create(
            AppModule_ProvideOngoingRequestsDatabaseFactory.create(
                builder.appModule, provideApplicationProvider, provideCryoProvider));
    this.providePermissionUsageDatabaseProvider =
        ScopedProvider.create(
            AppModule_ProvidePermissionUsageDatabaseFactory.create(
                builder.appModule, provideApplicationProvider, provideCryoProvider));
    this.provideBusProvider =
        ScopedProvider.create(AppModule_ProvideBusFactory.create(builder.appModule));
    this.provideAppPermissionManagerProvider =
        ScopedProvider.create(
            AppModule_ProvideAppPermissionManagerFactory.create(
                builder.appModule,
                provideApplicationProvider,
                providePermissionUsageDatabaseProvider,
                provideBusProvider));
  }

  @Override
  public Application app() {
    return provideApplicationProvider.get();
  }

  @Override
  public OngoingRequestDB db() {
    return provideOngoingRequestsDatabaseProvider.get();
  }

  @Override
  public AppPermissionManager appPermissionManager() {
    return provideAppPermissionManagerProvider.get();
  }

  @Override
  public AppModule.Bus bus() {
    return provideBusProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // A missing module fails at build, not at the first getter.
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected at once, so build's check only catches a builder that never got a module.
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }
  }
}

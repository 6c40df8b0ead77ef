/*
 * Declares how the app-wide objects are built from the Application. One Kryo feeds one Cryo, which
 * both file-backed databases share, and the permission manager joins its database to the bus.
 */
package com.jalriza.dagger;

import android.app.Application;

import com.esotericsoftware.kryo.Kryo;
import com.jalriza.data.AppPermissionDB;
import com.jalriza.data.AppPermissionManager;
import com.jalriza.data.Cryo;
import com.jalriza.data.OngoingRequestDB;

import dagger.Module;
import dagger.Provides;

import java.util.Observable;

import javax.inject.Singleton;

/**
 * The app-wide bindings. Each is a singleton: DaggerAppComponent wraps every factory in a
 * ScopedProvider.
 */
@Module
public class AppModule {
    private final Application mApp;

    public AppModule(Application app) {
        mApp = app;
    }

    @Provides @Singleton
    Application provideApplication() {
        return mApp;
    }

    @Provides @Singleton
    Kryo provideKryo() {
        final Kryo kryo = new Kryo();
        // Without required registration Kryo writes class names, so the maps and entries can be
        // thawed without registering each class first.
        kryo.setRegistrationRequired(false);
        return kryo;
    }

    @Provides @Singleton
    Cryo provideCryo(Kryo kryo) {
        // Kryo instances aren't thread-safe; Cryo's synchronized methods keep the shared one to
        // one caller at a time.
        return new Cryo(kryo);
    }

    @Provides @Singleton
    OngoingRequestDB provideOngoingRequestsDatabase(Application app, Cryo cryo) {
        return new OngoingRequestDB(app, cryo);
    }

    @Provides @Singleton
    AppPermissionDB providePermissionUsageDatabase(Application app, Cryo cryo) {
        return new AppPermissionDB(app, cryo);
    }

    @Provides @Singleton
    Bus provideBus() {
        return new Bus();
    }

    @Provides @Singleton
    AppPermissionManager provideAppPermissionManager(Application app, AppPermissionDB db, Bus bus) {
        return new AppPermissionManager(app, db, bus);
    }

    /**
     * The app's event bus: observers are told synchronously, on the posting thread, of each post.
     */
    public static class Bus extends Observable {
        /**
         * Observable notifies only after setChanged, and notifyObservers clears the flag again, so
         * each post reaches the observers once.
         */
        public void post(Object event) {
            setChanged();
            notifyObservers(event);
        }
    }
}

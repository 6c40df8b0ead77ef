/*
 * Singleton graph built from AppModule that exposes the Application, request database, permission
 * manager and bus to dependent components.
 */
package com.jalriza.dagger;

import android.app.Application;

import com.jalriza.data.AppPermissionManager;
import com.jalriza.data.OngoingRequestDB;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = AppModule.class)
@Singleton
public interface AppComponent {
    Application app();
    OngoingRequestDB db();
    AppPermissionManager appPermissionManager();
    AppModule.Bus bus();
}

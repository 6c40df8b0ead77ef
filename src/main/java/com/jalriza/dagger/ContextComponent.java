/*
 * Declares a graph in ContextScope that depends on AppComponent for app-wide objects and adds
 * ContextModule. Its inject methods fill the injectable members of the services, receivers and
 * binders passed to them, and context() exposes the module's Context.
 */
package com.jalriza.dagger;

import android.content.Context;

import com.jalriza.ClientPermissionManifestReceiver;
import com.jalriza.ClientRequestReceiver;
import com.jalriza.ConfirmRequestBinder;
import com.jalriza.ProxyService;
import com.jalriza.UninstallReceiver;
import com.jalriza.missioncontrol.AppControlBinder;

import dagger.Component;

import javax.inject.Scope;

@Component(
        dependencies = AppComponent.class,
        modules = ContextModule.class
)
@ContextComponent.ContextScope
public interface ContextComponent {
    void inject(ProxyService victim);
    void inject(ClientRequestReceiver victim);
    void inject(ClientPermissionManifestReceiver victim);
    void inject(UninstallReceiver victim);
    void inject(ConfirmRequestBinder victim);
    void inject(AppControlBinder victim);
    Context context();

    @Scope
    @interface ContextScope {
    }
}

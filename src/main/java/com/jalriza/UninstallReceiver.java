/*
 * Removes a package's stored permissions and answers when the package-removed broadcast arrives.
 */
package com.jalriza;

import android.content.Context;
import android.content.Intent;

import com.jalriza.dagger.ContextComponent;
import com.jalriza.data.AppPermissionManager;

/**
 * Forgets a removed package and its answers.
 */
public class UninstallReceiver extends BaseReceiver {
    AppPermissionManager mAppManager;

    @Override
    protected void inject(ContextComponent component) {
        component.inject(this);
    }

    @Override
    protected void receive(Context context, Intent intent) {
        // The data is a package: URI, e.g. package:com.example.app, whose scheme-specific part
        // com.example.app is the name forgotten.
        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction()) && intent.getData() != null) {
            mAppManager.forget(intent.getData().getSchemeSpecificPart());
        }
    }
}

package com.jalriza;

import android.app.Service;

import com.jalriza.dagger.ContextComponent;

/**
 * Has the subclass inject itself from a ContextComponent when created.
 */
public abstract class BaseService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        inject(ProxyApplication.component(this));
    }

    protected abstract void inject(ContextComponent component);
}

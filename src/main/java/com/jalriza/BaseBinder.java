package com.jalriza;

import android.content.Context;

import com.jalriza.dagger.ContextComponent;

/**
 * The subclass is injected before its constructor body runs: its injected fields have no initializers.
 */
public abstract class BaseBinder {
    protected final Context mContext;

    protected BaseBinder(Context context) {
        mContext = context;
        inject(ProxyApplication.component(context));
    }

    protected abstract void inject(ContextComponent component);
}

package com.jalriza.dagger;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * The Context that a receiver, service or binder builds its ContextComponent from.
 */
@Module
public class ContextModule {
    private final Context mContext;

    public ContextModule(Context context) {
        mContext = context;
    }

    @Provides @ContextComponent.ContextScope
    Context provideContext() {
        return mContext;
    }
}

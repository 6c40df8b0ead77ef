package com.jalriza;

import android.app.Application;
import android.content.Context;

import com.jalriza.dagger.AppComponent;
import com.jalriza.dagger.AppModule;
import com.jalriza.dagger.ContextComponent;
import com.jalriza.dagger.ContextModule;
import com.jalriza.dagger.DaggerAppComponent;
import com.jalriza.dagger.DaggerContextComponent;

/**
 * Builds the app-wide graph once, when Android starts the app.
 */
public class ProxyApplication extends Application {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * A graph for one receiver, service or binder, over the app-wide one.
     */
    public static ContextComponent component(Context context) {
        final ProxyApplication app = (ProxyApplication) context.getApplicationContext();
        return DaggerContextComponent.builder()
                .appComponent(app.mAppComponent)
                .contextModule(new ContextModule(context))
                .build();
    }
}

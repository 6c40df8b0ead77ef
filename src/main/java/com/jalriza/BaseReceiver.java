package com.jalriza;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jalriza.dagger.ContextComponent;
import com.jalriza.lib.Protocol;

/**
 * Has the subclass inject itself from a ContextComponent before each broadcast is handled.
 */
public abstract class BaseReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        inject(ProxyApplication.component(context));
        receive(context, intent);
    }

    protected abstract void inject(ContextComponent component);

    protected abstract void receive(Context context, Intent intent);

    /**
     * The client's package, named by the creator of its SENDER_IDENTITY; null when that is missing.
     */
    static String getSender(Intent intent) {
        final PendingIntent identity = intent.getParcelableExtra(Protocol.SENDER_IDENTITY);
        return identity == null ? null : identity.getCreatorPackage();
    }

    /**
     * Logs the error and, in an ordered broadcast, returns it as the result.
     */
    protected void fail(String message) {
        Log.w(getClass().getSimpleName(), message);
        if (isOrderedBroadcast()) {
            setResult(Protocol.RESULT_ERROR, message, null);
        }
    }
}

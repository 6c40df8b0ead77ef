/*
 * Base for the Robolectric tests, acting as a client app. It builds explicit intents to the host's
 * receivers and attaches a PendingIntent whose creator is forced to the client package as the
 * sender identity. Each intent is sent as an ordered broadcast ending in Result, which records
 * code, data and extras. The main looper is drained before returning, so every helper finishes
 * synchronously. manager() and uninstall() give direct access to the host's state and its
 * package-removed handling.
 */
package com.jalriza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.jalriza.data.AppPermissionManager;
import com.jalriza.lib.Protocol;
import com.jalriza.lib.request.RequestParams;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does a client app's part: explicit broadcasts to the app's manifest receivers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ClientTest {
    /**
     * A package name with no app behind it; the host only sees it as the identity's creator.
     */
    protected static final String CLIENT = "org.example.client";

    protected final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the same manager the receivers use, taken from the running application's component.
     */
    protected AppPermissionManager manager() {
        return ((ProxyApplication) app).getAppComponent().appPermissionManager();
    }

    protected Intent from(String client, Class<? extends BroadcastReceiver> receiver) {
        final PendingIntent identity = PendingIntent.getBroadcast(app, 0, new Intent(client), PendingIntent.FLAG_IMMUTABLE);
        // Without this, the creator would be the test app itself, and every request would look
        // like it came from the host.
        shadowOf(identity).setCreatorPackage(client);
        return new Intent(app, receiver).putExtra(Protocol.SENDER_IDENTITY, identity);
    }

    protected void register(String client, String... permissions) {
        // The permission list is sent as a String array extra under PERMISSION_MANIFEST.
        send(from(client, ClientPermissionManifestReceiver.class).putExtra(Protocol.PERMISSION_MANIFEST, permissions));
    }

    protected Result request(String client, RequestParams request) {
        return send(from(client, ClientRequestReceiver.class).putExtra(Protocol.REQUEST_PARAMS, request));
    }

    /**
     * Only opCode and string0 are set; every other request field keeps its default.
     */
    protected static RequestParams params(String opCode, String string0) {
        final RequestParams request = new RequestParams();
        request.opCode = opCode;
        request.string0 = string0;
        return request;
    }

    /**
     * Robolectric registers manifest receivers by action alone, so it never matches the package
     * data that Android's PACKAGE_REMOVED carries: this delivers it as Android does.
     */
    protected void uninstall(String client) {
        // The package name travels in the intent's data URI, as "package:org.example.client".
        final Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + client));
        for (final BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(removed)) {
            receiver.onReceive(app, removed);
        }
    }

    protected Result send(Intent intent) {
        final Result result = new Result();
        // No required permission, scheduler, initial data or extras, and initial code 0, so a
        // receiver that sets nothing leaves code 0 and data null.
        app.sendOrderedBroadcast(intent, null, result, null, 0, null, null);
        // Ordered delivery is queued on the main looper; without idling, Result's fields would
        // still be unset here.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    protected static class Result extends BroadcastReceiver {
        public int code;
        public String data;
        public Bundle extras;

        @Override
        public void onReceive(Context context, Intent intent) {
            code = getResultCode();
            data = getResultData();
            // Passing false gives null, not an empty Bundle, when no receiver set extras.
            extras = getResultExtras(false);
        }
    }
}

/*
 * Drives location requests end to end as a client would. The host holds the location permissions
 * and a fixed GPS fix at latitude 52.5. The client registers for coarse location only. Each test
 * then checks one path: an allowed request answered at once; an unanswered request that returns
 * RESULT_PENDING, starts ProxyService and waits for the dialog, where the choice is both broadcast
 * back and remembered; malformed requests answered with Err texts; and an unregistered package
 * getting RESULT_OK for removeProximityAlert.
 */
package com.jalriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.jalriza.data.AppPermissionManager;
import com.jalriza.lib.Protocol;
import com.jalriza.lib.request.RequestParams;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class ClientRequestTest extends ClientTest {
    private static final String GET_LAST = "getLastKnownLocation";

    @Before
    public void setUp() {
        // The host app itself must hold the location permissions, or the real LocationManager call
        // would fail even after the user agrees.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        final Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(52.5);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // Only the coarse permission is registered, so it is the only answer the tests set or are
        // asked about.
        register(CLIENT, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void allowedRequestRunsAtOnce() {
        // With the answer stored beforehand, the request runs inside the broadcast and no dialog
        // appears.
        manager().setAnswer(CLIENT, Manifest.permission.ACCESS_COARSE_LOCATION, AppPermissionManager.ALLOWED);

        final Result result = request(CLIENT, params(GET_LAST, LocationManager.GPS_PROVIDER));

        assertEquals(Protocol.RESULT_OK, result.code);
        // A delta of 0 demands the exact latitude set in setUp.
        assertEquals(52.5, ((Location) result.extras.getParcelable(GET_LAST)).getLatitude(), 0);
    }

    @Test
    public void userAllowsWaitingRequest() {
        final ServiceController<ProxyService> service = askUser();
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog title comes from the operation's string resource, and the message names the
        // asking package.
        assertEquals("Read your last known location?", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains(CLIENT));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click's effects are posted to the main looper, so they must run before the broadcast
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();

        final Intent response = lastResponse();
        assertEquals(Protocol.RESULT_OK, response.getIntExtra(Protocol.RESULT_CODE, 0));
        assertEquals(52.5, ((Location) response.getParcelableExtra(GET_LAST)).getLatitude(), 0);
        // The service stops itself once the waiting request is answered.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // The "allow" choice is stored, so the same request now succeeds without a dialog.
        assertEquals(Protocol.RESULT_OK, request(CLIENT, params(GET_LAST, LocationManager.GPS_PROVIDER)).code);
    }

    @Test
    public void userDeniesWaitingRequest() {
        askUser();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        final Intent response = lastResponse();
        assertEquals(Protocol.RESULT_DENIED, response.getIntExtra(Protocol.RESULT_CODE, 0));
        // A denial is stored too: the repeated request is refused at once instead of pending.
        assertEquals(Protocol.RESULT_DENIED, request(CLIENT, params(GET_LAST, LocationManager.GPS_PROVIDER)).code);
    }

    @Test
    public void badRequestsAreAnsweredWithErrors() {
        assertEquals(String.format(Err.UNSUPPORTED_OPCODE, "noSuchCall"), request(CLIENT, params("noSuchCall", null)).data);
        // "removeUpdates" is refused with the same UNSUPPORTED_OPCODE text as a name that does not
        // exist.
        assertEquals(String.format(Err.UNSUPPORTED_OPCODE, "removeUpdates"), request(CLIENT, params("removeUpdates", null)).data);
        // An intent with a sender identity but no REQUEST_PARAMS yields RESULT_ERROR and
        // NO_REQUEST_PARAMS.
        final Result noParams = send(from(CLIENT, ClientRequestReceiver.class));
        assertEquals(Protocol.RESULT_ERROR, noParams.code);
        assertEquals(Err.NO_REQUEST_PARAMS, noParams.data);
        // Valid parameters do not help when SENDER_IDENTITY is missing.
        assertEquals(Err.NO_SENDER_IDENTITY, send(new Intent(app, ClientRequestReceiver.class)
                .putExtra(Protocol.REQUEST_PARAMS, params(GET_LAST, LocationManager.GPS_PROVIDER))).data);
    }

    @Test
    public void requestWithoutPermissionRunsUnasked() {
        final RequestParams remove = params("removeProximityAlert", null);
        // This call carries its alert as pendingIntent0.
        remove.pendingIntent0 = PendingIntent.getBroadcast(app, 1, new Intent("alert"), PendingIntent.FLAG_IMMUTABLE);

        // The package never registered, yet this call still gets RESULT_OK.
        assertEquals(Protocol.RESULT_OK, request("org.example.unregistered", remove).code);
    }

    /** Sends an unanswered request, then does the host's part: starts the ProxyService asked for. */
    private ServiceController<ProxyService> askUser() {
        assertEquals(Protocol.RESULT_PENDING, request(CLIENT, params(GET_LAST, LocationManager.GPS_PROVIDER)).code);
        // Robolectric only records started services, so the test takes the intent and runs the
        // service itself.
        final Intent started = shadowOf(app).getNextStartedService();
        // onCreate then onStartCommand with flags 0 and startId 1.
        final ServiceController<ProxyService> service = Robolectric.buildService(ProxyService.class, started).create().startCommand(0, 1);
        // Idling lets the service show its dialog before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    private Intent lastResponse() {
        final List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The most recent broadcast is taken as the answer to the waiting request.
        final Intent response = sent.get(sent.size() - 1);
        assertEquals(Protocol.ACTION_RESPONSE, response.getAction());
        // The response must be addressed to the client's package alone.
        assertEquals(CLIENT, response.getPackage());
        return response;
    }
}

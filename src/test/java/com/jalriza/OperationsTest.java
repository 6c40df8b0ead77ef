/*
 * Checks that each kind of simple operation, once allowed, returns its platform result to the
 * client. Before every test the host holds the four permissions, and the client registers them and
 * has each set to ALLOWED. Requests therefore run inside the broadcast, and run() asserts
 * RESULT_OK, using the Err text as the failure message.
 */
package com.jalriza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.jalriza.data.AppPermissionManager;
import com.jalriza.lib.Protocol;
import com.jalriza.lib.request.RequestParams;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowWifiInfo;

public class OperationsTest extends ClientTest {
    private static final String[] PERMISSIONS = {Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.SEND_SMS, Manifest.permission.ACCESS_WIFI_STATE};

    @Before
    public void allowClient() {
        // The host must hold each permission itself for the underlying platform calls to work.
        shadowOf(app).grantPermissions(PERMISSIONS);
        register(CLIENT, PERMISSIONS);
        for (final String permission : PERMISSIONS) {
            // Allowing every permission up front keeps any dialog out of these tests.
            manager().setAnswer(CLIENT, permission, AppPermissionManager.ALLOWED);
        }
    }

    private Result run(RequestParams request) {
        final Result result = request(CLIENT, request);
        // result.data is the failure message, so a refused request shows the host's error text.
        assertEquals(result.data, Protocol.RESULT_OK, result.code);
        return result;
    }

    @Test
    public void accounts() {
        shadowOf(AccountManager.get(app)).addAccount(new Account("me@example.org", "org.example"));

        // string0 "org.example" selects the account type, so only the added account matches.
        final Parcelable[] accounts = run(params("getAccountsByType", "org.example")).extras.getParcelableArray("getAccountsByType");

        assertEquals(1, accounts.length);
        assertEquals("me@example.org", ((Account) accounts[0]).name);
    }

    @Test
    public void telephony() {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("5551234");

        assertEquals("5551234", run(params("getLine1Number", null)).extras.getString("getLine1Number"));
    }

    @Test
    public void sms() {
        // string0 is the destination. string1 stays null, so the default service centre is used,
        // and string2 carries the text.
        final RequestParams request = params("sendTextMessage", "5559876");
        request.string2 = "hello";

        run(request);

        // The shadow records the last message sent, proving the call reached SmsManager.
        assertEquals("5559876", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("hello", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
    }

    @Test
    public void wifi() {
        final WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("home");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);

        final WifiInfo connection = run(params("getConnectionInfo", null)).extras.getParcelable("getConnectionInfo");

        // getSSID() returns a UTF-8 network name wrapped in double quotes, so "home" reads back as
        // "\"home\"".
        assertEquals("\"home\"", connection.getSSID());
    }
}

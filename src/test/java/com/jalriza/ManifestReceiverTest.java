/*
 * Covers the permission-manifest receiver. A registered client appears with each permission
 * UNANSWERED and disappears entirely on uninstall. A manifest without a sender identity, or an
 * identity without a manifest, gets an error and records nothing.
 */
package com.jalriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;

import com.jalriza.data.AppPermissionManager;
import com.jalriza.lib.Protocol;

import org.junit.Test;

import java.util.Map;
import java.util.TreeMap;

public class ManifestReceiverTest extends ClientTest {
    @Test
    public void registeredClientIsListedUnansweredUntilUninstalled() {
        register(CLIENT, Manifest.permission.GET_ACCOUNTS, Manifest.permission.SEND_SMS);

        // Map.equals compares entries only, so the TreeMap matches whatever map type getApps()
        // holds.
        final Map<String, Integer> expected = new TreeMap<>();
        expected.put(Manifest.permission.GET_ACCOUNTS, AppPermissionManager.UNANSWERED);
        expected.put(Manifest.permission.SEND_SMS, AppPermissionManager.UNANSWERED);
        assertEquals(expected, manager().getApps().get(CLIENT));

        uninstall(CLIENT);
        // Uninstalling removes the package itself, not just its answers.
        assertTrue(manager().getApps().isEmpty());
    }

    @Test
    public void missingExtrasRecordNothing() {
        final Result noIdentity = send(new Intent(app, ClientPermissionManifestReceiver.class)
                .putExtra(Protocol.PERMISSION_MANIFEST, new String[] {Manifest.permission.SEND_SMS}));
        // The check on the sender comes first; the manifest is present here and still ignored.
        assertEquals(Err.NO_SENDER_IDENTITY, noIdentity.data);
        assertEquals(Protocol.RESULT_ERROR, noIdentity.code);

        // A valid identity without PERMISSION_MANIFEST gets the NO_PERMISSION_MANIFEST text.
        assertEquals(Err.NO_PERMISSION_MANIFEST, send(from(CLIENT, ClientPermissionManifestReceiver.class)).data);
        assertTrue(manager().getApps().isEmpty());
    }
}

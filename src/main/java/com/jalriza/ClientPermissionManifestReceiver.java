/*
 * Takes a client's permission list from a broadcast and stores it under the package that created
 * its SENDER_IDENTITY. Both extras are checked first, so a broadcast missing either stores nothing
 * and only reports the error.
 */
package com.jalriza;

import android.content.Context;
import android.content.Intent;

import com.jalriza.dagger.ContextComponent;
import com.jalriza.data.AppPermissionManager;
import com.jalriza.lib.Protocol;

/**
 * Records a client's permission manifest: its permissions, none answered yet.
 */
public class ClientPermissionManifestReceiver extends BaseReceiver {
    AppPermissionManager mAppManager;

    @Override
    protected void inject(ContextComponent component) {
        component.inject(this);
    }

    @Override
    protected void receive(Context context, Intent intent) {
        final String sender = getSender(intent);
        if (sender == null) {
            fail(Err.NO_SENDER_IDENTITY);
            return;
        }
        final String[] manifest = intent.getStringArrayExtra(Protocol.PERMISSION_MANIFEST);
        if (manifest == null) {
            fail(Err.NO_PERMISSION_MANIFEST);
            return;
        }
        // Re-sending a manifest keeps the earlier answers for permissions it still lists.
        mAppManager.registerManifest(sender, manifest);
    }
}

/*
 * Decides each client request from the stored answer for its operation's permission, after
 * checking the sender, the parameters and operation support in that order. An allowed request runs
 * inside this broadcast, and its response Bundle becomes the result extras. An unanswered one is
 * passed on with all its extras, so ProxyService reads the same SENDER_IDENTITY and
 * REQUEST_PARAMS.
 */
package com.jalriza;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.jalriza.dagger.ContextComponent;
import com.jalriza.data.AppPermissionManager;
import com.jalriza.lib.Protocol;
import com.jalriza.lib.request.RequestParams;
import com.jalriza.simple.SimpleOperation;

/**
 * Runs a client's request now when the user allowed it, refuses it when the user denied it, and
 * otherwise hands it to ProxyService to ask the user.
 */
public class ClientRequestReceiver extends BaseReceiver {
    AppPermissionManager mAppManager;
    ProxyExecutor mExecutor;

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
        final RequestParams request = intent.getParcelableExtra(Protocol.REQUEST_PARAMS);
        if (request == null) {
            fail(Err.NO_REQUEST_PARAMS);
            return;
        }
        final SimpleOperation operation = SimpleOperation.getOperation(request);
        // An operation with no function, or one needing a newer SDK than this device's, is
        // reported as unsupported, like an unknown opCode.
        if (operation == null || operation.mFunction == null
                || operation.mMinimumSdkVersion > Build.VERSION.SDK_INT) {
            fail(String.format(Err.UNSUPPORTED_OPCODE, request.opCode));
            return;
        }
        // An operation with no permission counts as allowed and is never put to the user.
        final int answer = operation.mPermission == null
                ? AppPermissionManager.ALLOWED
                : mAppManager.getAnswer(sender, operation.mPermission);
        if (answer == AppPermissionManager.ALLOWED) {
            setResult(Protocol.RESULT_OK, null, mExecutor.execute(request));
        } else if (answer == AppPermissionManager.DENIED) {
            setResultCode(Protocol.RESULT_DENIED);
        } else {
            // UNANSWERED lands here: the client gets RESULT_PENDING now and the outcome later as
            // an ACTION_RESPONSE broadcast.
            context.startService(new Intent(context, ProxyService.class).putExtras(intent));
            setResultCode(Protocol.RESULT_PENDING);
        }
    }
}

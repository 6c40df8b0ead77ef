/*
 * Shows one dialog per waiting request: ProxyService builds it with the request's id, entry and
 * listener, and show() displays it. A button press stores the answer and runs or refuses the
 * request. It then sends the outcome through the listener and tells the service, which drops the
 * entry.
 */
package com.jalriza;

import android.app.AlertDialog;
import android.view.WindowManager;

import com.jalriza.dagger.ContextComponent;
import com.jalriza.data.AppPermissionManager;
import com.jalriza.data.OngoingRequestDB;
import com.jalriza.lib.Protocol;
import com.jalriza.simple.SimpleOperation;

/**
 * Asks the user, over other apps, whether a client may do what it requests, keeps the answer,
 * and hands the outcome to the client's listener.
 */
public class ConfirmRequestBinder extends BaseBinder {
    ProxyExecutor mExecutor;
    AppPermissionManager mAppManager;

    private final ProxyService mService;
    private final int mRequestId;
    private final OngoingRequestDB.Entry mEntry;
    private final ProxyListener mListener;

    public ConfirmRequestBinder(ProxyService service, int requestId, OngoingRequestDB.Entry entry,
            ProxyListener listener) {
        super(service);
        mService = service;
        mRequestId = requestId;
        mEntry = entry;
        mListener = listener;
    }

    @Override
    protected void inject(ContextComponent component) {
        component.inject(this);
    }

    public void show() {
        final SimpleOperation operation = SimpleOperation.getOperation(mEntry.request);
        // Not cancelable, so the back key and outside taps can't close it without an answer, which
        // would leave the entry waiting.
        final AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle(operation.mDialogTitleResId)
                .setMessage(mContext.getString(R.string.confirmRequest_message, mEntry.packageName))
                .setPositiveButton(R.string.confirmRequest_allow,
                        (d, which) -> answer(operation, AppPermissionManager.ALLOWED))
                .setNegativeButton(R.string.confirmRequest_deny,
                        (d, which) -> answer(operation, AppPermissionManager.DENIED))
                .setCancelable(false)
                .create();
        // An application-overlay window lets the dialog appear from a service, which has no
        // activity window. The type must be set before show(), and showing it needs the overlay
        // permission.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        dialog.show();
    }

    private void answer(SimpleOperation operation, int answer) {
        // The answer is stored first, so later requests for the same permission are decided by
        // ClientRequestReceiver without a dialog.
        mAppManager.setAnswer(mEntry.packageName, operation.mPermission, answer);
        if (answer == AppPermissionManager.ALLOWED) {
            mListener.onResult(Protocol.RESULT_OK, mExecutor.execute(mEntry.request));
        } else {
            mListener.onResult(Protocol.RESULT_DENIED, null);
        }
        mService.onAnswered(mRequestId);
    }
}

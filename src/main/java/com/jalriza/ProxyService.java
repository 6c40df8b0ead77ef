package com.jalriza;

import android.content.Intent;
import android.os.IBinder;

import com.jalriza.dagger.ContextComponent;
import com.jalriza.data.OngoingRequestDB;
import com.jalriza.lib.Protocol;
import com.jalriza.lib.request.RequestParams;

/**
 * Keeps the requests that wait for the user and asks the user about each; stops when none waits.
 * Started with the client's SENDER_IDENTITY and REQUEST_PARAMS.
 */
public class ProxyService extends BaseService {
    OngoingRequestDB mDB;

    /**
     * Sends the outcome to the client's package as an ACTION_RESPONSE broadcast.
     */
    private final ProxyListenerFactory mListenerFactory =
            (service, packageName) -> (resultCode, response) -> {
                final Intent intent = new Intent(Protocol.ACTION_RESPONSE)
                        .setPackage(packageName)
                        .putExtra(Protocol.RESULT_CODE, resultCode);
                if (response != null) {
                    intent.putExtras(response);
                }
                service.sendBroadcast(intent);
            };

    @Override
    protected void inject(ContextComponent component) {
        component.inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String sender = BaseReceiver.getSender(intent);
        final RequestParams request = intent.getParcelableExtra(Protocol.REQUEST_PARAMS);
        final int id = mDB.add(sender, request);
        new ConfirmRequestBinder(this, id, mDB.get(id), mListenerFactory.newProxyListener(this, sender))
                .show();
        return START_NOT_STICKY;
    }

    /**
     * The user answered the request: it stops waiting.
     */
    void onAnswered(int requestId) {
        mDB.remove(requestId);
        if (mDB.isEmpty()) {
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

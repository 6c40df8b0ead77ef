package com.jalriza;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.jalriza.common.StringUtil;
import com.jalriza.lib.request.RequestParams;
import com.jalriza.simple.SimpleOperation;

import javax.inject.Inject;

/**
 * Runs a request's proxied call with this app's permissions.
 */
public class ProxyExecutor {
    private static final String TAG = "ProxyExecutor";

    private final Context mContext;

    @Inject
    public ProxyExecutor(Context context) {
        mContext = context;
    }

    /**
     * The request's operation must have a function. Returns the response it filled.
     */
    public Bundle execute(RequestParams request) {
        final Bundle response = new Bundle();
        SimpleOperation.getOperation(request).mFunction.execute(mContext, request, response);
        Log.d(TAG, request.opCode + " -> " + StringUtil.toString(response));
        return response;
    }
}

package com.jalriza;

import android.os.Bundle;

/**
 * Returns the outcome of a request that waited for the user to its client.
 */
public interface ProxyListener {
    /** A Protocol.RESULT_* code, and the response or null when the request did not run. */
    void onResult(int resultCode, Bundle response);
}

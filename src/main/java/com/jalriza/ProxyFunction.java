package com.jalriza;

import android.content.Context;
import android.os.Bundle;

import com.jalriza.lib.request.RequestParams;

/**
 * Proxied system API invoker.
 */
public interface ProxyFunction {
	/**
	 * Executes the proxied operation
	 *
	 * @param context     a Context instance
	 * @param params      remote call parameters
	 * @param extraParams additional execution parameters for implementations.
	 */
	void execute(Context context, RequestParams params, Bundle extraParams);
}

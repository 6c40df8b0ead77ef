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
	 * @param context  a Context instance
	 * @param request  remote call parameters
	 * @param response receives the call's result for the client.
	 */
	void execute(Context context, RequestParams request, Bundle response);
}

/*
 * Exposes phone-state reads as a table of SimpleOperation entries that all need READ_PHONE_STATE.
 * Each ProxyFunction fetches TelephonyManager from the given context and stores one String in the
 * response under the request's opCode.
 */
package com.jalriza.simple;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.jalriza.ProxyFunction;
import com.jalriza.R;
import com.jalriza.lib.request.RequestParams;

import javax.inject.Inject;

public class TelephonyOperation {

	public final static SimpleOperation[] operations = {

		new SimpleOperation("getLine1Number", Manifest.permission.READ_PHONE_STATE, 1, R.string.dialogTitle_telephonyGetLine1Number, Build.VERSION_CODES.BASE, new ProxyFunction() {

			@Override
			public void execute(Context context, RequestParams request, Bundle response) {
				// The manager is looked up again on each call; nothing is cached between requests.
				final TelephonyManager mgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				// OperationsTest reads this back as "5551234" under the key "getLine1Number".
				response.putString(request.opCode, mgr.getLine1Number());
			}
		}),

		new SimpleOperation("getDeviceId", Manifest.permission.READ_PHONE_STATE, 1, R.string.dialogTitle_telephonyGetDeviceId, Build.VERSION_CODES.BASE, new ProxyFunction() {

			@Override
			public void execute(Context context, RequestParams request, Bundle response) {
				final TelephonyManager mgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				// The device id is stored as a String under the same opCode key the client sent.
				response.putString(request.opCode, mgr.getDeviceId());
			}
		}),
	};

	@Inject
	public TelephonyOperation() {

	}
}

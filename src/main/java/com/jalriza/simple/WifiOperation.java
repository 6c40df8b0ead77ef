/*
 * Exposes Wi-Fi queries and on/off switching as SimpleOperation entries. Reads need
 * ACCESS_WIFI_STATE and the switch needs CHANGE_WIFI_STATE. Each ProxyFunction gets WifiManager
 * and writes its result into the response under the request's opCode, as a Parcelable, a
 * Parcelable list or a boolean.
 */
package com.jalriza.simple;

import android.Manifest;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;

import com.jalriza.ProxyFunction;
import com.jalriza.R;
import com.jalriza.lib.request.RequestParams;

import java.util.ArrayList;

import javax.inject.Inject;

public class WifiOperation {

	public final static SimpleOperation[] operations = {

		new SimpleOperation("getConnectionInfo", Manifest.permission.ACCESS_WIFI_STATE, 1, R.string.dialogTitle_wifiGetConnectionInfo, Build.VERSION_CODES.BASE, new ProxyFunction() {

			@Override
			public void execute(Context context, RequestParams request, Bundle response) {
				// WifiManager is taken from the application context, so it is tied to the
				// application rather than to the component context that was passed in.
				final WifiManager mgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
				response.putParcelable(request.opCode, mgr.getConnectionInfo());
			}
		}),

		new SimpleOperation("getScanResults", Manifest.permission.ACCESS_WIFI_STATE, 1, R.string.dialogTitle_wifiGetScanResults, Build.VERSION_CODES.BASE, new ProxyFunction() {

			@Override
			public void execute(Context context, RequestParams request, Bundle response) {
				final WifiManager mgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
				// The returned List is copied into an ArrayList because putParcelableArrayList
				// accepts only ArrayList.
				response.putParcelableArrayList(request.opCode, new ArrayList<>(mgr.getScanResults()));
			}
		}),

		new SimpleOperation("setWifiEnabled", Manifest.permission.CHANGE_WIFI_STATE, 1, R.string.dialogTitle_wifiSetWifiEnabled, Build.VERSION_CODES.BASE, new ProxyFunction() {

			@Override
			public void execute(Context context, RequestParams request, Bundle response) {
				final WifiManager mgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
				// boolean0 turns Wi-Fi on or off; the result says whether the change was accepted.
				response.putBoolean(request.opCode, mgr.setWifiEnabled(request.boolean0));
			}
		}),
	};

	@Inject
	public WifiOperation() {

	}
}

/*
 * Exposes account lookups as a static table of SimpleOperation entries. Each entry pairs a call
 * name with the permission it needs, a dialog-title string, a minimum platform version and a
 * ProxyFunction. The function runs the AccountManager call and stores the result in the response
 * Bundle under the request's opCode.
 */
package com.jalriza.simple;

import android.Manifest;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.jalriza.ProxyFunction;
import com.jalriza.R;
import com.jalriza.lib.request.RequestParams;

import javax.inject.Inject;

public class AccountOperation {

	public final static SimpleOperation[] operations = {

		new SimpleOperation("getAccounts", Manifest.permission.GET_ACCOUNTS, 1, R.string.dialogTitle_accountGetAccounts, Build.VERSION_CODES.ECLAIR, new ProxyFunction() {

			@Override
			public void execute(Context context, RequestParams request, Bundle response) {
				// The result is keyed by request.opCode, so a client reads it back under the same
				// name it sent.
				response.putParcelableArray(request.opCode, AccountManager.get(context).getAccounts());
			}
		}),

		new SimpleOperation("getAccountsByType", Manifest.permission.GET_ACCOUNTS, 1, R.string.dialogTitle_accountGetAccountsByType, Build.VERSION_CODES.ECLAIR, new ProxyFunction() {

			@Override
			public void execute(Context context, RequestParams request, Bundle response) {
				// string0 is the account type, e.g. "com.google".
				response.putParcelableArray(request.opCode, AccountManager.get(context).getAccountsByType(request.string0));
			}
		}),
	};

	@Inject
	public AccountOperation() {

	}
}

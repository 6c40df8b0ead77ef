package com.jalriza.simple;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsManager;

import com.jalriza.ProxyFunction;
import com.jalriza.R;
import com.jalriza.lib.request.RequestParams;

import javax.inject.Inject;

public class SmsOperation {

	public final static SimpleOperation[] operations = {

		new SimpleOperation("sendTextMessage", Manifest.permission.SEND_SMS, 1, R.string.dialogTitle_smsSendTextMessage, Build.VERSION_CODES.DONUT, new ProxyFunction() {

			@Override
			public void execute(Context context, RequestParams request, Bundle response) {
				// Destination, service centre (null for the default) and text; the PendingIntents
				// fire when the message is sent and when it is delivered.
				SmsManager.getDefault().sendTextMessage(request.string0, request.string1, request.string2, request.pendingIntent0, request.pendingIntent1);
			}
		}),
	};

	@Inject
	public SmsOperation() {

	}
}

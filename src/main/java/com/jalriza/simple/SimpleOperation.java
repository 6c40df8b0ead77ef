/*
 * Extends Operation with an op code, a required permission and an optional function. A static map
 * gathers the entries of the account, location, telephony, SMS and Wi-Fi tables. The map is filled
 * once, during class initialization, and getOperation then resolves a request to its entry by op
 * code.
 */
package com.jalriza.simple;

import android.support.v4.util.ArrayMap;

import com.jalriza.Operation;
import com.jalriza.ProxyFunction;
import com.jalriza.lib.request.RequestParams;

import java.util.Map;

public class SimpleOperation  extends Operation {
	
	/**
	 * The tables are added in the order account, location, telephony, SMS, Wi-Fi. A later table
	 * overwrites an earlier one under the same op code; for example, a Wi-Fi entry sharing a code
	 * with a location entry wins.
	 */
	public final static Map<String, SimpleOperation> operations = new ArrayMap<String, SimpleOperation>();
	
	/**
	 * Returns null when the request's op code is in no table.
	 */
	public static SimpleOperation getOperation(RequestParams request) {
		return operations.get(request.opCode);
	}
	
	static {
		for (final SimpleOperation operation : AccountOperation.operations) {
			operations.put(operation.mOpCode, operation);
		}
		for (final SimpleOperation operation : LocationOperation.operations) {
			operations.put(operation.mOpCode, operation);
		}
		for (final SimpleOperation operation : TelephonyOperation.operations) {
			operations.put(operation.mOpCode, operation);
		}
		for (final SimpleOperation operation : SmsOperation.operations) {
			operations.put(operation.mOpCode, operation);
		}
		for (final SimpleOperation operation : WifiOperation.operations) {
			operations.put(operation.mOpCode, operation);
		}
	}
	
	public final String mPermission;
	public final String mOpCode;
	public final ProxyFunction mFunction;
	
	/**
	 * The dialog title, minimum SDK level and allowed value go to Operation. The permission and
	 * function may be null.
	 */
	public SimpleOperation(String opCode, String permission, int allowed, int dialogTitleResId, int minimumSdkVersion, ProxyFunction function) {
		super(dialogTitleResId, minimumSdkVersion, allowed);
		mOpCode = opCode;
		mPermission = permission;
		mFunction = function;
	}

}

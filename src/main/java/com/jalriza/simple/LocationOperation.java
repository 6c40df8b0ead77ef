/*
 * Defines the location operations as a static table, one entry per op code. Each entry gives the
 * permission it needs, an allowed value, a dialog title resource and a minimum SDK level. It may
 * also give a function that reads fields of a RequestParams, calls LocationManager with them and
 * writes any result into a response Bundle. getOperation finds an entry by op code, and
 * SimpleOperation copies the same entries into its shared map. Entries with a null function carry
 * only this metadata.
 */
package com.jalriza.simple;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import com.jalriza.ProxyFunction;
import com.jalriza.R;
import com.jalriza.lib.request.RequestParams;

import javax.inject.Inject;

public class LocationOperation {
	
	/**
	 * getOperation searches entries in array order, so if two entries share an op code it returns
	 * the first. SimpleOperation's map keeps the last one put under that code.
	 */
	public final static SimpleOperation[] operations = {
		
		new SimpleOperation("addGpsStatusListener", Manifest.permission.ACCESS_FINE_LOCATION, 1, R.string.dialogTitle_locationAddGpsStatusListener, Build.VERSION_CODES.CUPCAKE, null),
		
		new SimpleOperation("addNmeaListener", Manifest.permission.ACCESS_FINE_LOCATION, 1,R.string.dialogTitle_locationAddNmeaListener, Build.VERSION_CODES.ECLAIR, null),
		
		new SimpleOperation("addProximityAlert", Manifest.permission.ACCESS_FINE_LOCATION, 1,R.string.dialogTitle_locationAddProximityAlert, Build.VERSION_CODES.BASE, new ProxyFunction() {
			
			// Latitude comes from double0, longitude from double1, radius from float0, expiration
			// from long0 and the target intent from pendingIntent0. Nothing is written to the
			// response.
			@Override
			   public void execute(Context context, RequestParams request, Bundle response) {
				
				// Each function fetches the manager from the passed context on every call rather
				// than holding one.
				final LocationManager mgr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
				mgr.addProximityAlert(request.double0, request.double1, request.float0, request.long0, request.pendingIntent0);
				
			}
		
		
		}),
		
		new SimpleOperation("getLastKnownLocation", Manifest.permission.ACCESS_COARSE_LOCATION, 1, R.string.dialogTitle_locationGetLastKnownLocation, Build.VERSION_CODES.BASE, new ProxyFunction() {
			
			@Override
			   public void execute(Context context, RequestParams request, Bundle response) {
				
				final LocationManager mgr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
				// string0 must name a location provider.
				Location location = mgr.getLastKnownLocation(request.string0);
			    // The fix is stored under the request's own op code, so the caller reads it back
			    // with that key. If no fix is known, the stored value is null.
			    response.putParcelable(request.opCode, location);
				
			}
		
		
		}),
		
		new SimpleOperation("removeProximityAlert", null, 0,R.string.dialogTitle_locationRemoveProximityAlert, Build.VERSION_CODES.BASE, new ProxyFunction() {
			
			// Cancels the alert registered with pendingIntent0. This entry has no permission and
			// an allowed value of 0, unlike the entry that adds the alert.
			@Override
			   public void execute(Context context, RequestParams request, Bundle response) {
				
				final LocationManager mgr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
				mgr.removeProximityAlert(request.pendingIntent0);
				
			}
		
		
		}),
		
		new SimpleOperation("removeUpdates", null, 0, R.string.dialogTitle_locationRemoveUpdates, Build.VERSION_CODES.CUPCAKE, null),
		
		new SimpleOperation("requestLocationUpdates", Manifest.permission.ACCESS_COARSE_LOCATION, 1,R.string.dialogTitle_locationRequestLocationUpdates, Build.VERSION_CODES.GINGERBREAD, new ProxyFunction() {
			
			@Override
			   public void execute(Context context, RequestParams request, Bundle response) {
				
				final LocationManager mgr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
				// Uses the criteria overload: long0 is the minimum time between updates in
				// milliseconds, float0 the minimum distance in metres, criteria0 selects the
				// provider and updates go to pendingIntent0.
				mgr.requestLocationUpdates(request.long0, request.float0, request.criteria0, request.pendingIntent0);
				
			}
		
		
		}),
		
		new SimpleOperation("requestLocationUpdates1", Manifest.permission.ACCESS_COARSE_LOCATION, 1,R.string.dialogTitle_locationRequestLocationUpdates, Build.VERSION_CODES.GINGERBREAD, null),
		
		new SimpleOperation("requestLocationUpdates2", Manifest.permission.ACCESS_COARSE_LOCATION, 1,R.string.dialogTitle_locationRequestLocationUpdates, Build.VERSION_CODES.GINGERBREAD, null),

		new SimpleOperation("requestLocationUpdates3", Manifest.permission.ACCESS_COARSE_LOCATION, 1,R.string.dialogTitle_locationRequestLocationUpdates, Build.VERSION_CODES.GINGERBREAD, null),
		
		new SimpleOperation("requestSingleUpdate", Manifest.permission.ACCESS_COARSE_LOCATION, 1,R.string.dialogTitle_locationRequestLocationUpdates, Build.VERSION_CODES.GINGERBREAD, null),
		
		new SimpleOperation("requestSingleUpdate1", Manifest.permission.ACCESS_COARSE_LOCATION, 1,R.string.dialogTitle_locationRequestLocationUpdates, Build.VERSION_CODES.GINGERBREAD, null),
		
		new SimpleOperation("requestSingleUpdate2", Manifest.permission.ACCESS_COARSE_LOCATION, 1,R.string.dialogTitle_locationRequestLocationUpdates, Build.VERSION_CODES.GINGERBREAD, new ProxyFunction() {
			
			@Override
			   public void execute(Context context, RequestParams request, Bundle response) {
				
				final LocationManager mgr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
				// Asks for one fix from the provider named in string0, delivered to
				// pendingIntent0.
				mgr.requestSingleUpdate(request.string0, request.pendingIntent0);
				
			}
		
		
		}),
		
		new SimpleOperation("requestSingleUpdate3", Manifest.permission.ACCESS_COARSE_LOCATION, 1,R.string.dialogTitle_locationRequestLocationUpdates, Build.VERSION_CODES.GINGERBREAD, new ProxyFunction() {
			
			@Override
			   public void execute(Context context, RequestParams request, Bundle response) {
				
				final LocationManager mgr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
				// Same as the entry above, but the provider is chosen by criteria0 instead of by
				// name.
				mgr.requestSingleUpdate(request.criteria0, request.pendingIntent0);
				
			}
		
		
		}),
		
	};
	
	/**
	 * Instances hold no state, since the table and lookup are static.
	 */
	@Inject
	public LocationOperation() {
		
	}
	
	/**
	 * Scans the table and returns the first entry whose op code equals the argument. A null
	 * argument matches nothing, because equals(null) is false.
	 */
	public static SimpleOperation getOperation(String opCode) {
		for (final SimpleOperation operation : operations) {
			if (operation.mOpCode.equals(opCode)) {
				return operation;
			}
		}
		
		// null means the op code is not in this table, so callers must check for it.
		return null;
	}
	
}

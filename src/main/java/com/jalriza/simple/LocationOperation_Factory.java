/*
 * Supplies a new LocationOperation on every get call, through a single shared enum constant.
 */
package com.jalriza.simple;

import dagger.internal.Factory;

public enum LocationOperation_Factory implements Factory<LocationOperation> {
	INSTANCE;

  @Override
  public LocationOperation get() {  
    return new LocationOperation();
  }

  public static Factory<LocationOperation> create() {
    return INSTANCE;
  }
}

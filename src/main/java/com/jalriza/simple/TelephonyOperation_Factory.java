/*
 * Supplies a new TelephonyOperation on every get call, through a single shared enum constant.
 */
package com.jalriza.simple;

import dagger.internal.Factory;

public enum TelephonyOperation_Factory implements Factory<TelephonyOperation> {
	INSTANCE;

  @Override
  public TelephonyOperation get() {  
    return new TelephonyOperation();
  }

  public static Factory<TelephonyOperation> create() {
    return INSTANCE;
  }
}

/*
 * Supplies a new SmsOperation on every get call, through one shared enum constant.
 */
package com.jalriza.simple;

import dagger.internal.Factory;

public enum SmsOperation_Factory implements Factory<SmsOperation> {
	INSTANCE;

  @Override
  public SmsOperation get() {  
    return new SmsOperation();
  }

  public static Factory<SmsOperation> create() {
    return INSTANCE;
  }
}

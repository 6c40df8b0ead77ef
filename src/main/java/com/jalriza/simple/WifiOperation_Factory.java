/*
 * Supplies a new WifiOperation on every get call, through one shared enum constant.
 */
package com.jalriza.simple;

import dagger.internal.Factory;

public enum WifiOperation_Factory implements Factory<WifiOperation> {
    INSTANCE;

  @Override
  public WifiOperation get() {  
    return new WifiOperation();
  }

  public static Factory<WifiOperation> create() {
    return INSTANCE;
  }
}

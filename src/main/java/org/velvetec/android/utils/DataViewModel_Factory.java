/*
 * Dagger factory that creates a new DataViewModel on each get, while sharing one factory instance
 * that the holder class creates lazily.
 */
package org.velvetec.android.utils;

import dagger.internal.Factory;

public final class DataViewModel_Factory implements Factory<DataViewModel> {
  @Override
  public DataViewModel get() {
    return newInstance();
  }

  public static DataViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataViewModel newInstance() {
    return new DataViewModel();
  }

  private static final class InstanceHolder {
    private static final DataViewModel_Factory INSTANCE = new DataViewModel_Factory();
  }
}

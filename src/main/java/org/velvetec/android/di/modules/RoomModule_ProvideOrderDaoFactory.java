/*
 * Supplies an OrderDao to the dependency graph by passing the provider's AppDatabase to
 * RoomModule.provideOrderDao and returning its result.
 */
package org.velvetec.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.dao.OrderDao;

public final class RoomModule_ProvideOrderDaoFactory implements Factory<OrderDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> dbProvider;

  public RoomModule_ProvideOrderDaoFactory(RoomModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public OrderDao get() {
    return provideOrderDao(module, dbProvider.get());
  }

  public static RoomModule_ProvideOrderDaoFactory create(RoomModule module,
      Provider<AppDatabase> dbProvider) {
    return new RoomModule_ProvideOrderDaoFactory(module, dbProvider);
  }

  /**
   * Static entry point usable without a factory instance; a null from the module's method makes
   * checkNotNullFromProvides throw a NullPointerException instead of letting null be injected.
   */
  public static OrderDao provideOrderDao(RoomModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderDao(db));
  }
}

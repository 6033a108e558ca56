/*
 * Dagger factory for the BillingDao binding. get() takes an AppDatabase from dbProvider and asks
 * RoomModule.provideBillingDao for that database's DAO, rejecting a null result.
 */
package org.velvetec.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.velvetec.android.billing.BillingDao;
import org.velvetec.android.data.AppDatabase;

public final class RoomModule_ProvideBillingDaoFactory implements Factory<BillingDao> {
  private final RoomModule module;

  /**
   * Source of the database whose DAO is returned.
   */
  private final Provider<AppDatabase> dbProvider;

  public RoomModule_ProvideBillingDaoFactory(RoomModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public BillingDao get() {
    // A DAO is fetched afresh on each call; nothing is stored in this factory.
    return provideBillingDao(module, dbProvider.get());
  }

  public static RoomModule_ProvideBillingDaoFactory create(RoomModule module,
      Provider<AppDatabase> dbProvider) {
    return new RoomModule_ProvideBillingDaoFactory(module, dbProvider);
  }

  public static BillingDao provideBillingDao(RoomModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingDao(db));
  }
}

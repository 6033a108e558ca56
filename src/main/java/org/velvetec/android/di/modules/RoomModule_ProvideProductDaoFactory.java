/*
 * Supplies a ProductDao to the dependency graph: get pulls the AppDatabase from its provider and
 * hands it to RoomModule.provideProductDao, null-checking what comes back.
 */
package org.velvetec.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.dao.ProductDao;

public final class RoomModule_ProvideProductDaoFactory implements Factory<ProductDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> dbProvider;

  public RoomModule_ProvideProductDaoFactory(RoomModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ProductDao get() {
    return provideProductDao(module, dbProvider.get());
  }

  /**
   * Only wraps the module and provider without resolving either; nothing is created until get
   * runs.
   */
  public static RoomModule_ProvideProductDaoFactory create(RoomModule module,
      Provider<AppDatabase> dbProvider) {
    return new RoomModule_ProvideProductDaoFactory(module, dbProvider);
  }

  /**
   * Throws a NullPointerException if provideProductDao returns null.
   */
  public static ProductDao provideProductDao(RoomModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductDao(db));
  }
}

/*
 * Supplies a PlaceDao to the dependency graph by resolving the AppDatabase through the provider
 * and passing it to RoomModule.providePlaceDao.
 */
package org.velvetec.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.dao.PlaceDao;

public final class RoomModule_ProvidePlaceDaoFactory implements Factory<PlaceDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> dbProvider;

  public RoomModule_ProvidePlaceDaoFactory(RoomModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  /**
   * The database is resolved here, at get time rather than at construction, so building the
   * factory never calls the database provider.
   */
  @Override
  public PlaceDao get() {
    return providePlaceDao(module, dbProvider.get());
  }

  public static RoomModule_ProvidePlaceDaoFactory create(RoomModule module,
      Provider<AppDatabase> dbProvider) {
    return new RoomModule_ProvidePlaceDaoFactory(module, dbProvider);
  }

  public static PlaceDao providePlaceDao(RoomModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.providePlaceDao(db));
  }
}

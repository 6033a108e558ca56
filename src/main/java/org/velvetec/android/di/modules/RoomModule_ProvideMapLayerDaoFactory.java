/*
 * Supplies a MapLayerDao to the dependency graph: the database comes from the provider and is
 * handed to RoomModule.provideMapLayerDao, whose result is null-checked before being returned.
 */
package org.velvetec.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.dao.MapLayerDao;

public final class RoomModule_ProvideMapLayerDaoFactory implements Factory<MapLayerDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> dbProvider;

  public RoomModule_ProvideMapLayerDaoFactory(RoomModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  /**
   * Each call asks the provider for the database again and calls the module again; this class
   * keeps no result between calls.
   */
  @Override
  public MapLayerDao get() {
    return provideMapLayerDao(module, dbProvider.get());
  }

  public static RoomModule_ProvideMapLayerDaoFactory create(RoomModule module,
      Provider<AppDatabase> dbProvider) {
    return new RoomModule_ProvideMapLayerDaoFactory(module, dbProvider);
  }

  public static MapLayerDao provideMapLayerDao(RoomModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapLayerDao(db));
  }
}

/*
 * Supplies a TrackingPointDao to the dependency graph: the provider's AppDatabase goes into
 * RoomModule.provideTrackingPointDao and the result is null-checked before being handed out.
 */
package org.velvetec.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.dao.TrackingPointDao;

public final class RoomModule_ProvideTrackingPointDaoFactory implements Factory<TrackingPointDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> dbProvider;

  public RoomModule_ProvideTrackingPointDaoFactory(RoomModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  /**
   * Both the database and the DAO are fetched anew on every call; whether they are shared
   * instances is decided by the module and the component, not here.
   */
  @Override
  public TrackingPointDao get() {
    return provideTrackingPointDao(module, dbProvider.get());
  }

  public static RoomModule_ProvideTrackingPointDaoFactory create(RoomModule module,
      Provider<AppDatabase> dbProvider) {
    return new RoomModule_ProvideTrackingPointDaoFactory(module, dbProvider);
  }

  public static TrackingPointDao provideTrackingPointDao(RoomModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingPointDao(db));
  }
}

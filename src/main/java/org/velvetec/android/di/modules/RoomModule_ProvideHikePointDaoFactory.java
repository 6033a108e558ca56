/*
 * Dagger factory for the HikePointDao binding. get() asks dbProvider for the database on each call
 * and delegates to the static provideHikePointDao, which calls RoomModule.provideHikePointDao and
 * rejects null.
 */
package org.velvetec.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.dao.HikePointDao;

public final class RoomModule_ProvideHikePointDaoFactory implements Factory<HikePointDao> {
  private final RoomModule module;

  /**
   * The database is requested only inside get(), not when the factory is built.
   */
  private final Provider<AppDatabase> dbProvider;

  public RoomModule_ProvideHikePointDaoFactory(RoomModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public HikePointDao get() {
    return provideHikePointDao(module, dbProvider.get());
  }

  public static RoomModule_ProvideHikePointDaoFactory create(RoomModule module,
      Provider<AppDatabase> dbProvider) {
    // Same as calling the constructor, with no extra setup.
    return new RoomModule_ProvideHikePointDaoFactory(module, dbProvider);
  }

  public static HikePointDao provideHikePointDao(RoomModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideHikePointDao(db));
  }
}

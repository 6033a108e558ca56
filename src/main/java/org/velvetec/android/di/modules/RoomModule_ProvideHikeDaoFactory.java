/*
 * Dagger factory for the HikeDao binding. get() resolves the database from its provider and passes
 * it with the held RoomModule to the static provideHikeDao, which reads the DAO off the database
 * and throws on null.
 */
package org.velvetec.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.dao.HikeDao;

public final class RoomModule_ProvideHikeDaoFactory implements Factory<HikeDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> dbProvider;

  public RoomModule_ProvideHikeDaoFactory(RoomModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public HikeDao get() {
    return provideHikeDao(module, dbProvider.get());
  }

  public static RoomModule_ProvideHikeDaoFactory create(RoomModule module,
      Provider<AppDatabase> dbProvider) {
    return new RoomModule_ProvideHikeDaoFactory(module, dbProvider);
  }

  public static HikeDao provideHikeDao(RoomModule instance, AppDatabase db) {
    // A null DAO from the module ends in an exception here rather than reaching an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideHikeDao(db));
  }
}

/*
 * Supplies a StatisticDao to the dependency graph by calling RoomModule.provideSearchHistoryDao
 * with the AppDatabase taken from the provider.
 */
package org.velvetec.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.dao.StatisticDao;

/**
 * Injection points receive this binding by asking for StatisticDao; the SearchHistory part of the
 * class name plays no role in lookup.
 */
public final class RoomModule_ProvideSearchHistoryDaoFactory implements Factory<StatisticDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> dbProvider;

  public RoomModule_ProvideSearchHistoryDaoFactory(RoomModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StatisticDao get() {
    return provideSearchHistoryDao(module, dbProvider.get());
  }

  public static RoomModule_ProvideSearchHistoryDaoFactory create(RoomModule module,
      Provider<AppDatabase> dbProvider) {
    return new RoomModule_ProvideSearchHistoryDaoFactory(module, dbProvider);
  }

  public static StatisticDao provideSearchHistoryDao(RoomModule instance, AppDatabase db) {
    // A null result raises a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchHistoryDao(db));
  }
}

/*
 * Supplies a UserDao to the dependency graph by passing the AppDatabase from its provider to
 * RoomModule.provideUserDao.
 */
package org.velvetec.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.dao.UserDao;

public final class RoomModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> dbProvider;

  public RoomModule_ProvideUserDaoFactory(RoomModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  /**
   * Delegates to the static provideUserDao so the same null-checked path serves both this instance
   * method and direct static callers.
   */
  @Override
  public UserDao get() {
    return provideUserDao(module, dbProvider.get());
  }

  public static RoomModule_ProvideUserDaoFactory create(RoomModule module,
      Provider<AppDatabase> dbProvider) {
    return new RoomModule_ProvideUserDaoFactory(module, dbProvider);
  }

  public static UserDao provideUserDao(RoomModule instance, AppDatabase db) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDao(db));
  }
}

/*
 * Supplies the AppDatabase that each DAO factory here depends on, built by
 * RoomModule.providesRoomDatabase from the Application taken from its provider.
 */
package org.velvetec.android.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.velvetec.android.data.AppDatabase;

public final class RoomModule_ProvidesRoomDatabaseFactory implements Factory<AppDatabase> {
  private final RoomModule module;

  private final Provider<Application> appProvider;

  public RoomModule_ProvidesRoomDatabaseFactory(RoomModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * Calls the module each time it runs; if the database is to be opened once, that reuse has to
   * come from the module or the component's scope.
   */
  @Override
  public AppDatabase get() {
    return providesRoomDatabase(module, appProvider.get());
  }

  public static RoomModule_ProvidesRoomDatabaseFactory create(RoomModule module,
      Provider<Application> appProvider) {
    return new RoomModule_ProvidesRoomDatabaseFactory(module, appProvider);
  }

  public static AppDatabase providesRoomDatabase(RoomModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.providesRoomDatabase(app));
  }
}

/*
 * Builds the app's Room database once per component and exposes each of its DAOs as its own
 * binding, so classes can inject a DAO without touching AppDatabase. Every DAO provider takes the
 * AppDatabase binding, so the database exists before any DAO is handed out.
 */
package org.velvetec.android.di.modules;

import android.app.Application;

import androidx.room.Room;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.velvetec.android.billing.BillingDao;
import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.dao.HikeDao;
import org.velvetec.android.data.dao.HikePointDao;
import org.velvetec.android.data.dao.MapLayerDao;
import org.velvetec.android.data.dao.OrderDao;
import org.velvetec.android.data.dao.PlaceDao;
import org.velvetec.android.data.dao.ProductDao;
import org.velvetec.android.data.dao.StatisticDao;
import org.velvetec.android.data.dao.TrackingPointDao;
import org.velvetec.android.data.dao.UserDao;

@Module
public class RoomModule {

    /**
     * The file name Room opens. Changing it points the app at a new, empty database and leaves the
     * old file's data behind.
     */
    public static final String DATABASE_NAME = "viso-db";

    @Singleton
    @Provides
    AppDatabase providesRoomDatabase(Application application) {
        // Room chains these to upgrade a stored schema step by step; for example, a version 2 file
        // runs MIGRATION_2_3 and then MIGRATION_3_4. Without a path to the database's declared
        // version, Room fails when it opens the database.
        return Room.databaseBuilder(application, AppDatabase.class, DATABASE_NAME)
                .addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4)
                .build();
    }

    @Singleton
    @Provides
    BillingDao provideBillingDao(AppDatabase appDatabase) {
        return appDatabase.billingDao();
    }

    @Singleton
    @Provides
    HikeDao provideHikeDao(AppDatabase appDatabase) {
        return appDatabase.hikeDao();
    }

    @Singleton
    @Provides
    HikePointDao provideHikePointDao(AppDatabase appDatabase) {
        return appDatabase.hikePointDao();
    }

    @Singleton
    @Provides
    MapLayerDao provideMapLayerDao(AppDatabase appDatabase) {
        return appDatabase.mapLayerDao();
    }

    @Singleton
    @Provides
    OrderDao provideOrderDao(AppDatabase appDatabase) {
        return appDatabase.orderDao();
    }

    @Singleton
    @Provides
    PlaceDao providePlaceDao(AppDatabase appDatabase) {
        return appDatabase.placeDao();
    }

    @Singleton
    @Provides
    ProductDao provideProductDao(AppDatabase appDatabase) {
        return appDatabase.productDao();
    }

    /**
     * The StatisticDao binding is taken from the database's searchHistoryDao accessor.
     */
    @Singleton
    @Provides
    StatisticDao provideSearchHistoryDao(AppDatabase appDatabase) {
        return appDatabase.searchHistoryDao();
    }

    @Singleton
    @Provides
    UserDao provideUserDao(AppDatabase appDatabase) {
        return appDatabase.userDao();
    }

    @Singleton
    @Provides
    TrackingPointDao provideTrackingPointDao(AppDatabase appDatabase) {
        return appDatabase.trackingPointDao();
    }
}

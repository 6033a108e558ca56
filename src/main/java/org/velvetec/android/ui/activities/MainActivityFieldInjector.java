/*
 * Static setters that each write one injected dependency into a MainActivity field. Read the body
 * to see which field is written, because the method, parameter and field names differ. For
 * example, setMainNavigator takes a BillingRepository and writes locationProvider, and
 * setCartRepository stores a HikeRepository in userManager.
 */
package org.velvetec.android.ui.activities;

import app.billing2.BillingRepository;

import app.folders.AltitudeRepository;
import app.folders.FoldersRepository;
import app.folders.HikePlannerRepository;
import app.folders.HikeRepository;
import app.folders.HikeRepository2;
import app.folders.MapLayerRepository;
import app.folders.OrderSynchronizer;
import app.folders.RecordRepository;
import app.folders.TrackingRepository;
import app.folders.UserRepository;

import org.velvetec.android.data.AppDatabase;

public final class MainActivityFieldInjector
{
    /**
     * Assigns the field directly, so MainActivity's fields must be visible within this package; a
     * null target throws NullPointerException.
     */
    public static void setDatabase ( MainActivity target , AppDatabase database )
    {
        target.database = database;
    }

    public static void setMainNavigator ( MainActivity target , BillingRepository mainNavigator )
    {
        target.locationProvider = mainNavigator;
    }

    public static void setPreferences ( MainActivity target , FoldersRepository preferences )
    {
        target.featureFlags = preferences;
    }

    public static void setCartRepository ( MainActivity target , HikeRepository cartRepository )
    {
        target.userManager = cartRepository;
    }

    public static void setProductRepository ( MainActivity target , HikeRepository2 productRepository )
    {
        target.settingsRepository = productRepository;
    }

    public static void setShopRepository ( MainActivity target , MapLayerRepository shopRepository )
    {
        target.dataSyncManager = shopRepository;
    }

    public static void setVendorRepository ( MainActivity target , AltitudeRepository vendorRepository )
    {
        target.appUpdateHelper = vendorRepository;
    }

    /**
     * Stores the OrderSynchronizer in mapDownloadScheduler.
     */
    public static void setOrderRepository ( MainActivity target , OrderSynchronizer orderRepository )
    {
        target.mapDownloadScheduler = orderRepository;
    }

    public static void setBasketRepository ( MainActivity target , HikePlannerRepository basketRepository )
    {
        target.preferenceStore = basketRepository;
    }

    /**
     * Stores the RecordRepository in hikeRepository, not in a field named after the record type.
     */
    public static void setRecordRepository ( MainActivity target , RecordRepository recordRepository )
    {
        target.hikeRepository = recordRepository;
    }

    public static void setAddressRepository ( MainActivity target , TrackingRepository addressRepository )
    {
        target.trackingRepository = addressRepository;
    }

    public static void setUserRepository ( MainActivity target , UserRepository userRepository )
    {
        target.userRepository = userRepository;
    }
}

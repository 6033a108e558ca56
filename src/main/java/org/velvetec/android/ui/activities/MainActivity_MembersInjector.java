/*
 * Fills the ten injected fields of an already-created MainActivity. The constructor, or create,
 * keeps one provider per dependency. injectMembers asks each provider once and passes the result
 * to a matching static setter, which writes into a field of the activity, so those fields must be
 * reachable from this package. A static setter can also be called alone to set one field without
 * touching the others. Nothing here checks for null: whatever a provider returns is stored.
 */
package org.velvetec.android.ui.activities;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.di.factories.ViewModelFactory;
import org.velvetec.android.repositories.HikeRepository;
import org.velvetec.android.repositories.MapLayerRepository;
import org.velvetec.android.repositories.OrderRepository;
import org.velvetec.android.repositories.ProductRepository;
import org.velvetec.android.repositories.RecordRepository;
import org.velvetec.android.repositories.TrackingPointRepository;
import org.velvetec.android.repositories.UserRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // Providers are held rather than instances, so each injection asks for its dependency anew;
  // whether that yields a shared object is the provider's choice.
  private final Provider<AppDatabase> appDatabaseProvider;

  // Dagger-Android dispatcher that picks the injector matching each target's class; typed on
  // Object so any kind of target can be passed.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<HikeRepository> hikeRepositoryProvider;

  private final Provider<RecordRepository> recordRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MapLayerRepository> mapLayerRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<TrackingPointRepository> trackingPointRepositoryProvider;

  // Each parameter has a distinct provider type, so passing them in the wrong order fails to
  // compile rather than wiring the wrong repository.
  public MainActivity_MembersInjector(Provider<AppDatabase> appDatabaseProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<HikeRepository> hikeRepositoryProvider,
      Provider<RecordRepository> recordRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MapLayerRepository> mapLayerRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TrackingPointRepository> trackingPointRepositoryProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.hikeRepositoryProvider = hikeRepositoryProvider;
    this.recordRepositoryProvider = recordRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.mapLayerRepositoryProvider = mapLayerRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.trackingPointRepositoryProvider = trackingPointRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<AppDatabase> appDatabaseProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<HikeRepository> hikeRepositoryProvider,
      Provider<RecordRepository> recordRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MapLayerRepository> mapLayerRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TrackingPointRepository> trackingPointRepositoryProvider) {
    // Only forwards to the constructor and returns the result as the MembersInjector interface.
    return new MainActivity_MembersInjector(appDatabaseProvider, androidInjectorProvider, viewModelFactoryProvider, hikeRepositoryProvider, recordRepositoryProvider, userRepositoryProvider, mapLayerRepositoryProvider, orderRepositoryProvider, productRepositoryProvider, trackingPointRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The order is database, Android injector, view-model factory, then the seven repositories.
    // Each get() runs just before its setter, so a provider that throws leaves earlier fields set
    // and later ones untouched.
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHikeRepository(instance, hikeRepositoryProvider.get());
    injectRecordRepository(instance, recordRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectMapLayerRepository(instance, mapLayerRepositoryProvider.get());
    injectOrderRepository(instance, orderRepositoryProvider.get());
    injectProductRepository(instance, productRepositoryProvider.get());
    injectTrackingPointRepository(instance, trackingPointRepositoryProvider.get());
  }

  public static void injectAppDatabase(MainActivity instance, AppDatabase appDatabase) {
    // Each setter overwrites its field, even if the activity already holds a value.
    instance.appDatabase = appDatabase;
  }

  public static void injectAndroidInjector(MainActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Stored for the activity to dispatch injection of its other Android targets.
    instance.androidInjector = androidInjector;
  }

  public static void injectViewModelFactory(MainActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectHikeRepository(MainActivity instance, HikeRepository hikeRepository) {
    // The seven repository setters below differ only in field and type.
    instance.hikeRepository = hikeRepository;
  }

  public static void injectRecordRepository(MainActivity instance,
      RecordRepository recordRepository) {
    instance.recordRepository = recordRepository;
  }

  public static void injectUserRepository(MainActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectMapLayerRepository(MainActivity instance,
      MapLayerRepository mapLayerRepository) {
    instance.mapLayerRepository = mapLayerRepository;
  }

  public static void injectOrderRepository(MainActivity instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }

  public static void injectProductRepository(MainActivity instance,
      ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }

  public static void injectTrackingPointRepository(MainActivity instance,
      TrackingPointRepository trackingPointRepository) {
    // The last field set by injectMembers; code that reads fields during injection must not rely
    // on this one being present.
    instance.trackingPointRepository = trackingPointRepository;
  }
}

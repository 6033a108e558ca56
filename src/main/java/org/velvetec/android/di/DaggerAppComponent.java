/*
 * Builds and holds the app's object graph. The Application passed to the builder feeds a Room
 * database and its DAOs, and an OkHttp-to-Retrofit chain that ends in a Webservice; repositories
 * combine these, and each is kept as one lazily created instance per component. Every view-model
 * provider goes into one class-keyed map, which a single ViewModelFactory wraps. Android objects
 * are filled through two levels of dagger.android dispatch: the application-level injector covers
 * two services, one worker and MainActivity, and each MainActivity gets its own injector that adds
 * thirty-six fragment types. Every per-object subcomponent reads shared instances straight from
 * the enclosing component's fields, so initialize must complete before any injection happens.
 */
package org.velvetec.android.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.velvetec.android.VelvetecApplication;
import org.velvetec.android.VelvetecApplication_MembersInjector;
import org.velvetec.android.billing.BillingDao;
import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.AppExecutors;
import org.velvetec.android.data.AppExecutors_Factory;
import org.velvetec.android.data.api.Webservice;
import org.velvetec.android.data.dao.HikeDao;
import org.velvetec.android.data.dao.HikePointDao;
import org.velvetec.android.data.dao.MapLayerDao;
import org.velvetec.android.data.dao.OrderDao;
import org.velvetec.android.data.dao.PlaceDao;
import org.velvetec.android.data.dao.ProductDao;
import org.velvetec.android.data.dao.StatisticDao;
import org.velvetec.android.data.dao.TrackingPointDao;
import org.velvetec.android.data.dao.UserDao;
import org.velvetec.android.di.factories.ViewModelFactory;
import org.velvetec.android.di.factories.ViewModelFactory_Factory;
import org.velvetec.android.di.modules.AppModule;
import org.velvetec.android.di.modules.AppModule_ProvideWebserviceFactory;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeAccountFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeAdvancedSearchFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeAuthenticationTabsFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeBaseMapFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeClubDialogFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeClubFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeCriteriaSearchFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeDataFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeFavouritesFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeHikeDataFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeHikeDetailsFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeHikeEditFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeHikeMapFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeHikeReviewsFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeHikeTabsFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeIgnDialogFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeLoginFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeMapFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeOrdersFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributePositionFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributePositionMapFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeQRCodeScannerFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeRecordDataFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeRecordDetailsFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeRecordMapFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeRecordReviewsFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeRecordTabsFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeRegisterFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeSearchResultsFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeSearchResultsMapFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeSearchResultsTabsFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeSearchTabsFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeShopFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeSubscriptionsTabsFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeTrackingDialogFragment;
import org.velvetec.android.di.modules.FragmentBuildersModule_ContributeTracksFragment;
import org.velvetec.android.di.modules.MainActivityModule_ContributeMainActivity;
import org.velvetec.android.di.modules.NetworkModule;
import org.velvetec.android.di.modules.NetworkModule_OkHttpClientFactory;
import org.velvetec.android.di.modules.NetworkModule_ProvideOkHttpInterceptorsFactory;
import org.velvetec.android.di.modules.NetworkModule_ProvideRetrofitClientFactory;
import org.velvetec.android.di.modules.RoomModule;
import org.velvetec.android.di.modules.RoomModule_ProvideBillingDaoFactory;
import org.velvetec.android.di.modules.RoomModule_ProvideHikeDaoFactory;
import org.velvetec.android.di.modules.RoomModule_ProvideHikePointDaoFactory;
import org.velvetec.android.di.modules.RoomModule_ProvideMapLayerDaoFactory;
import org.velvetec.android.di.modules.RoomModule_ProvideOrderDaoFactory;
import org.velvetec.android.di.modules.RoomModule_ProvidePlaceDaoFactory;
import org.velvetec.android.di.modules.RoomModule_ProvideProductDaoFactory;
import org.velvetec.android.di.modules.RoomModule_ProvideSearchHistoryDaoFactory;
import org.velvetec.android.di.modules.RoomModule_ProvideTrackingPointDaoFactory;
import org.velvetec.android.di.modules.RoomModule_ProvideUserDaoFactory;
import org.velvetec.android.di.modules.RoomModule_ProvidesRoomDatabaseFactory;
import org.velvetec.android.di.modules.ServiceModule_ProvideRecordingService;
import org.velvetec.android.di.modules.ServiceModule_ProvideTrackingService;
import org.velvetec.android.di.modules.WorkerModule_ProvideStopTrackingWorker;
import org.velvetec.android.repositories.HikeRepository;
import org.velvetec.android.repositories.HikeRepository_Factory;
import org.velvetec.android.repositories.MapLayerRepository;
import org.velvetec.android.repositories.MapLayerRepository_Factory;
import org.velvetec.android.repositories.OrderRepository;
import org.velvetec.android.repositories.OrderRepository_Factory;
import org.velvetec.android.repositories.PlaceRepository;
import org.velvetec.android.repositories.PlaceRepository_Factory;
import org.velvetec.android.repositories.ProductRepository;
import org.velvetec.android.repositories.ProductRepository_Factory;
import org.velvetec.android.repositories.RecordRepository;
import org.velvetec.android.repositories.RecordRepository_Factory;
import org.velvetec.android.repositories.StatisticRepository;
import org.velvetec.android.repositories.StatisticRepository_Factory;
import org.velvetec.android.repositories.TrackingPointRepository;
import org.velvetec.android.repositories.TrackingPointRepository_Factory;
import org.velvetec.android.repositories.UserRepository;
import org.velvetec.android.repositories.UserRepository_Factory;
import org.velvetec.android.services.RecordingService;
import org.velvetec.android.services.RecordingService_MembersInjector;
import org.velvetec.android.services.TrackingService;
import org.velvetec.android.services.TrackingService_MembersInjector;
import org.velvetec.android.services.tracking.StopTrackingWorker;
import org.velvetec.android.services.tracking.StopTrackingWorker_MembersInjector;
import org.velvetec.android.ui.activities.AppLinksViewModel;
import org.velvetec.android.ui.activities.AppLinksViewModel_Factory;
import org.velvetec.android.ui.activities.HeaderViewModel;
import org.velvetec.android.ui.activities.HeaderViewModel_Factory;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.activities.MainActivity_MembersInjector;
import org.velvetec.android.ui.ads.ClubDialogFragment;
import org.velvetec.android.ui.ads.ClubDialogFragment_MembersInjector;
import org.velvetec.android.ui.ads.ClubViewModel;
import org.velvetec.android.ui.ads.ClubViewModel_Factory;
import org.velvetec.android.ui.ads.IgnDialogFragment;
import org.velvetec.android.ui.ads.IgnDialogFragment_MembersInjector;
import org.velvetec.android.ui.ads.IgnViewModel;
import org.velvetec.android.ui.ads.IgnViewModel_Factory;
import org.velvetec.android.ui.auth.AuthenticationTabsFragment;
import org.velvetec.android.ui.auth.AuthenticationTabsFragment_MembersInjector;
import org.velvetec.android.ui.auth.AuthenticationViewModel;
import org.velvetec.android.ui.auth.AuthenticationViewModel_Factory;
import org.velvetec.android.ui.auth.LoginFragment;
import org.velvetec.android.ui.auth.LoginFragment_MembersInjector;
import org.velvetec.android.ui.auth.RegisterFragment;
import org.velvetec.android.ui.auth.RegisterFragment_MembersInjector;
import org.velvetec.android.ui.auth.account.AccountFragment;
import org.velvetec.android.ui.auth.account.AccountFragment_MembersInjector;
import org.velvetec.android.ui.auth.account.AccountViewModel;
import org.velvetec.android.ui.auth.account.AccountViewModel_Factory;
import org.velvetec.android.ui.hike.HikeReviewsFragment;
import org.velvetec.android.ui.hike.HikeReviewsFragment_MembersInjector;
import org.velvetec.android.ui.hike.HikeTabsFragment;
import org.velvetec.android.ui.hike.HikeTabsFragment_MembersInjector;
import org.velvetec.android.ui.hike.HikeViewModel;
import org.velvetec.android.ui.hike.HikeViewModel_Factory;
import org.velvetec.android.ui.hike.data.HikeDataFragment;
import org.velvetec.android.ui.hike.data.HikeDataFragment_MembersInjector;
import org.velvetec.android.ui.hike.details.HikeDetailsFragment;
import org.velvetec.android.ui.hike.details.HikeDetailsFragment_MembersInjector;
import org.velvetec.android.ui.hike.edit.HikeEditFragment;
import org.velvetec.android.ui.hike.edit.HikeEditFragment_MembersInjector;
import org.velvetec.android.ui.hike.edit.HikeEditViewModel;
import org.velvetec.android.ui.hike.edit.HikeEditViewModel_Factory;
import org.velvetec.android.ui.lists.FavouritesFragment;
import org.velvetec.android.ui.lists.FavouritesFragment_MembersInjector;
import org.velvetec.android.ui.lists.FavouritesViewModel;
import org.velvetec.android.ui.lists.FavouritesViewModel_Factory;
import org.velvetec.android.ui.lists.TracksFragment;
import org.velvetec.android.ui.lists.TracksFragment_MembersInjector;
import org.velvetec.android.ui.lists.TracksViewModel;
import org.velvetec.android.ui.lists.TracksViewModel_Factory;
import org.velvetec.android.ui.map.BaseMapFragment;
import org.velvetec.android.ui.map.BaseMapFragment_MembersInjector;
import org.velvetec.android.ui.map.BaseMapViewModel;
import org.velvetec.android.ui.map.BaseMapViewModel_Factory;
import org.velvetec.android.ui.map.HikeMapFragment;
import org.velvetec.android.ui.map.HikeMapFragment_MembersInjector;
import org.velvetec.android.ui.map.MapFragment;
import org.velvetec.android.ui.map.MapFragment_MembersInjector;
import org.velvetec.android.ui.map.PositionMapFragment;
import org.velvetec.android.ui.map.PositionMapFragment_MembersInjector;
import org.velvetec.android.ui.map.RecordMapFragment;
import org.velvetec.android.ui.map.RecordMapFragment_MembersInjector;
import org.velvetec.android.ui.places.AutoCompletePlaceViewModel;
import org.velvetec.android.ui.places.AutoCompletePlaceViewModel_Factory;
import org.velvetec.android.ui.position.PositionFragment;
import org.velvetec.android.ui.position.PositionFragment_MembersInjector;
import org.velvetec.android.ui.position.PositionViewModel;
import org.velvetec.android.ui.position.PositionViewModel_Factory;
import org.velvetec.android.ui.record.RecordDataFragment;
import org.velvetec.android.ui.record.RecordDataFragment_MembersInjector;
import org.velvetec.android.ui.record.RecordDetailsFragment;
import org.velvetec.android.ui.record.RecordReviewsFragment;
import org.velvetec.android.ui.record.RecordTabsFragment;
import org.velvetec.android.ui.record.RecordTabsFragment_MembersInjector;
import org.velvetec.android.ui.record.RecordViewModel;
import org.velvetec.android.ui.record.RecordViewModel_Factory;
import org.velvetec.android.ui.search.AdvancedSearchFragment;
import org.velvetec.android.ui.search.AdvancedSearchFragment_MembersInjector;
import org.velvetec.android.ui.search.CriteriaSearchFragment;
import org.velvetec.android.ui.search.CriteriaSearchFragment_MembersInjector;
import org.velvetec.android.ui.search.SearchTabsFragment;
import org.velvetec.android.ui.search.SearchTabsFragment_MembersInjector;
import org.velvetec.android.ui.search.SearchViewModel;
import org.velvetec.android.ui.search.SearchViewModel_Factory;
import org.velvetec.android.ui.search.qr.QRCodeScannerFragment;
import org.velvetec.android.ui.search.qr.QRCodeScannerFragment_MembersInjector;
import org.velvetec.android.ui.search.qr.QRCodeScannerViewModel;
import org.velvetec.android.ui.search.qr.QRCodeScannerViewModel_Factory;
import org.velvetec.android.ui.search.results.SearchResultsFragment;
import org.velvetec.android.ui.search.results.SearchResultsFragment_MembersInjector;
import org.velvetec.android.ui.search.results.SearchResultsMapFragment;
import org.velvetec.android.ui.search.results.SearchResultsMapFragment_MembersInjector;
import org.velvetec.android.ui.search.results.SearchResultsTabsFragment;
import org.velvetec.android.ui.search.results.SearchResultsTabsFragment_MembersInjector;
import org.velvetec.android.ui.search.results.SearchResultsViewModel;
import org.velvetec.android.ui.search.results.SearchResultsViewModel_Factory;
import org.velvetec.android.ui.subscription.SubscriptionsTabsFragment;
import org.velvetec.android.ui.subscription.club.ClubFragment;
import org.velvetec.android.ui.subscription.club.ClubFragment_MembersInjector;
import org.velvetec.android.ui.subscription.orders.OrdersFragment;
import org.velvetec.android.ui.subscription.orders.OrdersFragment_MembersInjector;
import org.velvetec.android.ui.subscription.orders.OrdersViewModel;
import org.velvetec.android.ui.subscription.orders.OrdersViewModel_Factory;
import org.velvetec.android.ui.subscription.shop.ShopFragment;
import org.velvetec.android.ui.subscription.shop.ShopFragment_MembersInjector;
import org.velvetec.android.ui.subscription.shop.ShopViewModel;
import org.velvetec.android.ui.subscription.shop.ShopViewModel_Factory;
import org.velvetec.android.ui.tracking.TrackingDialogFragment;
import org.velvetec.android.ui.tracking.TrackingDialogFragment_MembersInjector;
import org.velvetec.android.utils.DataFragment;
import org.velvetec.android.utils.DataFragment_MembersInjector;
import org.velvetec.android.utils.DataViewModel;
import org.velvetec.android.utils.DataViewModel_Factory;

import retrofit2.Retrofit;

/**
 * Implements AppComponent by wiring provider objects together by hand. The constructor is private,
 * so instances come only from builder(), and build() refuses to run without a non-null
 * Application.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Executor holder handed to every repository. DoubleCheck memoizes it, so all repositories share
   * one AppExecutors object.
   */
  private Provider<AppExecutors> appExecutorsProvider;

  /**
   * Returns the exact Application object given to the builder. The database, Retrofit, most
   * repositories and AuthenticationViewModel use it.
   */
  private Provider<Application> applicationProvider;

  /**
   * One AppDatabase per component, created on the first get(). Every DAO provider derives from it,
   * so all DAOs come from the same database object, and MainActivity also receives it directly.
   */
  private Provider<AppDatabase> providesRoomDatabaseProvider;

  /**
   * Shared by RecordRepository, HikeRepository and UserRepository. Because the provider is
   * memoized, all three hold the same DAO object.
   */
  private Provider<HikeDao> provideHikeDaoProvider;

  /**
   * RecordRepository is the only consumer of this DAO in the graph.
   */
  private Provider<HikePointDao> provideHikePointDaoProvider;

  /**
   * Backs RecordingService, MainActivity, HikeViewModel and RecordViewModel. It is built from the
   * executors and the hike and hike-point DAOs only, so creating it never touches the network
   * chain.
   */
  private Provider<RecordRepository> recordRepositoryProvider;

  /**
   * First link of the network chain. The logging interceptor needs only NetworkModule and is fed
   * into the OkHttpClient provider.
   */
  private Provider<HttpLoggingInterceptor> provideOkHttpInterceptorsProvider;

  /**
   * Built from the interceptor provider. The Retrofit provider is its only consumer here.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Needs both the Application and the OkHttpClient. Its result is turned into the Webservice.
   */
  private Provider<Retrofit> provideRetrofitClientProvider;

  /**
   * Network API handed to every repository except RecordRepository. The first get() on any of them
   * pulls in Retrofit, the client and the interceptor, each created once.
   */
  private Provider<Webservice> provideWebserviceProvider;

  /**
   * Yields the StatisticDao through RoomModule's search-history method. StatisticRepository is its
   * only consumer.
   */
  private Provider<StatisticDao> provideSearchHistoryDaoProvider;

  /**
   * Takes the Application, the executors, the Webservice and the StatisticDao. HikeRepository is
   * its only consumer, so it has to be wired before HikeRepository.
   */
  private Provider<StatisticRepository> statisticRepositoryProvider;

  /**
   * The most widely shared repository. RecordingService, MainActivity and nine view models read
   * it, all through this one memoized instance.
   */
  private Provider<HikeRepository> hikeRepositoryProvider;

  /**
   * Feeds only TrackingPointRepository.
   */
  private Provider<TrackingPointDao> provideTrackingPointDaoProvider;

  /**
   * One instance shared by TrackingService, StopTrackingWorker and MainActivity, so all three
   * operate on the same repository object.
   */
  private Provider<TrackingPointRepository> trackingPointRepositoryProvider;

  /**
   * Consumed only by UserRepository.
   */
  private Provider<UserDao> provideUserDaoProvider;

  /**
   * Goes to three repositories: Order, Product and User. All three receive the same memoized DAO.
   */
  private Provider<OrderDao> provideOrderDaoProvider;

  /**
   * OrderRepository reads this DAO directly, and MapLayerRepository reads it as well.
   */
  private Provider<MapLayerDao> provideMapLayerDaoProvider;

  /**
   * Needed by UserRepository, by MainActivity and by six view models, so it has to be assigned
   * before any of those providers is created.
   */
  private Provider<MapLayerRepository> mapLayerRepositoryProvider;

  /**
   * Shared by OrderRepository and ProductRepository.
   */
  private Provider<BillingDao> provideBillingDaoProvider;

  /**
   * ProductRepository captures this provider when it is created, so it must be assigned first.
   * AccountViewModel, OrdersViewModel and MainActivity also read it.
   */
  private Provider<OrderRepository> orderRepositoryProvider;

  /**
   * Consumed only by ProductRepository.
   */
  private Provider<ProductDao> provideProductDaoProvider;

  /**
   * Depends on OrderRepository and is itself a dependency of UserRepository. That fixes the order
   * Order, then Product, then User in initialize.
   */
  private Provider<ProductRepository> productRepositoryProvider;

  /**
   * The repository with the most inputs. Its first get() can also trigger creation of the
   * map-layer, product and order repositories, together with their DAOs and the network chain.
   */
  private Provider<UserRepository> userRepositoryProvider;

  /**
   * View-model providers are not memoized. Each get() builds a new view model around the shared
   * repositories.
   */
  private Provider<AccountViewModel> accountViewModelProvider;

  private Provider<AppLinksViewModel> appLinksViewModelProvider;

  private Provider<AuthenticationViewModel> authenticationViewModelProvider;

  private Provider<PlaceDao> providePlaceDaoProvider;

  private Provider<PlaceRepository> placeRepositoryProvider;

  private Provider<AutoCompletePlaceViewModel> autoCompletePlaceViewModelProvider;

  private Provider<BaseMapViewModel> baseMapViewModelProvider;

  private Provider<ClubViewModel> clubViewModelProvider;

  private Provider<FavouritesViewModel> favouritesViewModelProvider;

  private Provider<HeaderViewModel> headerViewModelProvider;

  private Provider<HikeEditViewModel> hikeEditViewModelProvider;

  private Provider<HikeViewModel> hikeViewModelProvider;

  private Provider<IgnViewModel> ignViewModelProvider;

  private Provider<OrdersViewModel> ordersViewModelProvider;

  private Provider<PositionViewModel> positionViewModelProvider;

  private Provider<QRCodeScannerViewModel> qRCodeScannerViewModelProvider;

  private Provider<RecordViewModel> recordViewModelProvider;

  private Provider<SearchResultsViewModel> searchResultsViewModelProvider;

  private Provider<ShopViewModel> shopViewModelProvider;

  private Provider<TracksViewModel> tracksViewModelProvider;

  /**
   * Provider of a map from view-model class to that class's provider. The map holds providers, not
   * view models, so looking up an entry creates nothing until get() is called on the value.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * One ViewModelFactory per component, injected into MainActivity and by every fragment injection
   * method below. All of them therefore share the same class-to-provider map.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Each get() returns a new MainActivitySubcomponentFactory. This provider is a value in both the
   * outer and the activity-level dispatch maps, so either injector can handle MainActivity.
   */
  private Provider<MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  /**
   * Looked up under RecordingService.class. Nothing is created until a RecordingService is
   * actually injected.
   */
  private Provider<ServiceModule_ProvideRecordingService.RecordingServiceSubcomponent.Factory>
      recordingServiceSubcomponentFactoryProvider;

  /**
   * Looked up under TrackingService.class. It appears in the outer map and again, by reference, in
   * the activity-level map.
   */
  private Provider<ServiceModule_ProvideTrackingService.TrackingServiceSubcomponent.Factory>
      trackingServiceSubcomponentFactoryProvider;

  /**
   * Worker injection goes through the same class-keyed dispatch as the services, under
   * StopTrackingWorker.class.
   */
  private Provider<WorkerModule_ProvideStopTrackingWorker.StopTrackingWorkerSubcomponent.Factory>
      stopTrackingWorkerSubcomponentFactoryProvider;

  /**
   * Reached only through Builder.build(), which supplies newly constructed modules and an
   * Application already checked for null.
   */
  private DaggerAppComponent(
      AppModule appModule,
      NetworkModule networkModule,
      RoomModule roomModule,
      Application application) {
    // All provider fields are set here before the constructor returns, so no inject call can see
    // an unset field.
    initialize(appModule, networkModule, roomModule, application);
  }

  /**
   * Entry point for creating the component. The returned builder must receive an Application
   * before build() is called.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assigns provider fields in dependency order, because each factory's create() captures the
   * provider references it is passed. A dependency assigned later would be captured as null. The
   * four subcomponent-factory providers come first because they capture nothing when built and
   * read the component's fields only when injecting.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final AppModule appModule,
      final NetworkModule networkModule,
      final RoomModule roomModule,
      final Application application) {
    // An anonymous provider rather than a memoized one. Every lookup yields a new factory, which
    // is cheap because the factory does only a null check and a constructor call.
    this.recordingServiceSubcomponentFactoryProvider =
        new Provider<ServiceModule_ProvideRecordingService.RecordingServiceSubcomponent.Factory>() {
          @Override
          public ServiceModule_ProvideRecordingService.RecordingServiceSubcomponent.Factory get() {
            return new RecordingServiceSubcomponentFactory();
          }
        };
    // Same pattern for TrackingService. The factory it returns reads
    // trackingPointRepositoryProvider only at inject time, so that field being assigned later in
    // this method does no harm.
    this.trackingServiceSubcomponentFactoryProvider =
        new Provider<ServiceModule_ProvideTrackingService.TrackingServiceSubcomponent.Factory>() {
          @Override
          public ServiceModule_ProvideTrackingService.TrackingServiceSubcomponent.Factory get() {
            return new TrackingServiceSubcomponentFactory();
          }
        };
    // The StopTrackingWorker subcomponent is reached the same way as the services, through the
    // class-keyed dispatch map.
    this.stopTrackingWorkerSubcomponentFactoryProvider =
        new Provider<
            WorkerModule_ProvideStopTrackingWorker.StopTrackingWorkerSubcomponent.Factory>() {
          @Override
          public
              WorkerModule_ProvideStopTrackingWorker.StopTrackingWorkerSubcomponent.Factory
                  get() {
            return new StopTrackingWorkerSubcomponentFactory();
          }
        };
    // Each create() on the returned factory yields a new MainActivitySubcomponentImpl, which has
    // its own thirty-six fragment-factory providers.
    this.mainActivitySubcomponentFactoryProvider =
        new Provider<MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
          @Override
          public MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
            return new MainActivitySubcomponentFactory();
          }
        };
    // AppExecutors has no dependencies, so it can come first among the shared objects. DoubleCheck
    // makes it one shared instance.
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    // Wraps the builder-supplied Application. InstanceFactory always returns that same object, so
    // it needs no memoizing wrapper.
    this.applicationProvider = InstanceFactory.create(application);
    // Depends only on the Application. DoubleCheck delays creation until a DAO provider or
    // MainActivity first asks for the database.
    this.providesRoomDatabaseProvider =
        DoubleCheck.provider(
            RoomModule_ProvidesRoomDatabaseFactory.create(
                roomModule, applicationProvider));
    // Each DAO provider is memoized separately, but all of them read the single database above. On
    // the first get() here, the database is created if needed and then passed to RoomModule, which
    // returns the HikeDao.
    this.provideHikeDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvideHikeDaoFactory.create(
                roomModule, providesRoomDatabaseProvider));
    // Assigned before recordRepositoryProvider, because that factory captures both the hike and
    // hike-point DAO providers at creation.
    this.provideHikePointDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvideHikePointDaoFactory.create(
                roomModule, providesRoomDatabaseProvider));
    // The first repository wired, since it needs only the executors and two DAOs and nothing from
    // the network chain.
    this.recordRepositoryProvider =
        DoubleCheck.provider(
            RecordRepository_Factory.create(
                appExecutorsProvider, provideHikeDaoProvider, provideHikePointDaoProvider));
    // The network chain starts here. Each step is memoized, so the interceptor, client, Retrofit
    // instance and Webservice are each built once, however many repositories request them.
    this.provideOkHttpInterceptorsProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpInterceptorsFactory.create(networkModule));
    // Receives the interceptor provider. The client is constructed only when Retrofit is first
    // needed.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_OkHttpClientFactory.create(
                networkModule, provideOkHttpInterceptorsProvider));
    // Retrofit also takes the Application, which is already available because applicationProvider
    // is set near the top of this method.
    this.provideRetrofitClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitClientFactory.create(
                networkModule, applicationProvider, okHttpClientProvider));
    // AppModule turns the Retrofit instance into the Webservice API that the repositories share.
    this.provideWebserviceProvider =
        DoubleCheck.provider(
            AppModule_ProvideWebserviceFactory.create(
                appModule, provideRetrofitClientProvider));
    // StatisticDao provider, which must exist before statisticRepositoryProvider captures it.
    this.provideSearchHistoryDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvideSearchHistoryDaoFactory.create(
                roomModule, providesRoomDatabaseProvider));
    // Assigned before hikeRepositoryProvider, the only consumer of this repository in the graph.
    this.statisticRepositoryProvider =
        DoubleCheck.provider(
            StatisticRepository_Factory.create(
                applicationProvider,
                appExecutorsProvider,
                provideWebserviceProvider,
                provideSearchHistoryDaoProvider));
    // Trace of a first get() here: hikeRepository asks statisticRepository, which asks the
    // Webservice, then Retrofit, then OkHttpClient, then the interceptor. The HikeDao and
    // StatisticDao providers bring in the database, and each of these objects is created exactly
    // once.
    this.hikeRepositoryProvider =
        DoubleCheck.provider(
            HikeRepository_Factory.create(
                applicationProvider,
                appExecutorsProvider,
                provideWebserviceProvider,
                statisticRepositoryProvider,
                provideHikeDaoProvider));
    // Tracking-point DAO, assigned before the repository that captures it.
    this.provideTrackingPointDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvideTrackingPointDaoFactory.create(
                roomModule, providesRoomDatabaseProvider));
    // No other repository depends on this one, so its position only has to follow its DAO, the
    // Webservice and the executors.
    this.trackingPointRepositoryProvider =
        DoubleCheck.provider(
            TrackingPointRepository_Factory.create(
                applicationProvider,
                appExecutorsProvider,
                provideWebserviceProvider,
                provideTrackingPointDaoProvider));
    // User DAO, captured later by userRepositoryProvider.
    this.provideUserDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvideUserDaoFactory.create(roomModule, providesRoomDatabaseProvider));
    // Created before the order, product and user repository providers, all three of which capture
    // it.
    this.provideOrderDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvideOrderDaoFactory.create(
                roomModule, providesRoomDatabaseProvider));
    // Map-layer DAO, needed by both MapLayerRepository and OrderRepository.
    this.provideMapLayerDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvideMapLayerDaoFactory.create(
                roomModule, providesRoomDatabaseProvider));
    // Must come before userRepositoryProvider and the six view models that take map layers.
    this.mapLayerRepositoryProvider =
        DoubleCheck.provider(
            MapLayerRepository_Factory.create(
                applicationProvider,
                appExecutorsProvider,
                provideWebserviceProvider,
                provideMapLayerDaoProvider));
    // Billing DAO from the same database. OrderRepository and ProductRepository both capture it.
    this.provideBillingDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvideBillingDaoFactory.create(
                roomModule, providesRoomDatabaseProvider));
    // Six dependencies. It takes MapLayerDao directly rather than MapLayerRepository, so the two
    // share only the DAO object, not a repository instance.
    this.orderRepositoryProvider =
        DoubleCheck.provider(
            OrderRepository_Factory.create(
                applicationProvider,
                appExecutorsProvider,
                provideWebserviceProvider,
                provideOrderDaoProvider,
                provideBillingDaoProvider,
                provideMapLayerDaoProvider));
    // Product DAO, read only by ProductRepository.
    this.provideProductDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvideProductDaoFactory.create(
                roomModule, providesRoomDatabaseProvider));
    // Takes the memoized OrderRepository, so the product side and the order side work with one
    // order repository instance.
    this.productRepositoryProvider =
        DoubleCheck.provider(
            ProductRepository_Factory.create(
                applicationProvider,
                appExecutorsProvider,
                provideWebserviceProvider,
                orderRepositoryProvider,
                provideProductDaoProvider,
                provideOrderDaoProvider,
                provideBillingDaoProvider));
    // The last repository wired. Its eight inputs include the map-layer and product repositories,
    // so both must be assigned first, or this factory would capture null.
    this.userRepositoryProvider =
        DoubleCheck.provider(
            UserRepository_Factory.create(
                applicationProvider,
                appExecutorsProvider,
                provideWebserviceProvider,
                provideUserDaoProvider,
                provideHikeDaoProvider,
                provideOrderDaoProvider,
                mapLayerRepositoryProvider,
                productRepositoryProvider));
    // From here on, view-model providers are plain factories. Each get() builds a new view model
    // from the memoized repositories.
    this.accountViewModelProvider =
        AccountViewModel_Factory.create(userRepositoryProvider, orderRepositoryProvider);
    // Depends only on the hike repository.
    this.appLinksViewModelProvider = AppLinksViewModel_Factory.create(hikeRepositoryProvider);
    // The view model with the most inputs: the Application plus four repositories. All four are
    // already assigned above.
    this.authenticationViewModelProvider =
        AuthenticationViewModel_Factory.create(
            applicationProvider,
            userRepositoryProvider,
            mapLayerRepositoryProvider,
            productRepositoryProvider,
            hikeRepositoryProvider);
    // Place DAO and repository are wired late because only view models use them, and nothing
    // earlier captures these providers.
    this.providePlaceDaoProvider =
        DoubleCheck.provider(
            RoomModule_ProvidePlaceDaoFactory.create(
                roomModule, providesRoomDatabaseProvider));
    // Place repository, read by AutoCompletePlaceViewModel and PositionViewModel.
    this.placeRepositoryProvider =
        DoubleCheck.provider(
            PlaceRepository_Factory.create(
                applicationProvider,
                appExecutorsProvider,
                provideWebserviceProvider,
                providePlaceDaoProvider));
    this.autoCompletePlaceViewModelProvider =
        AutoCompletePlaceViewModel_Factory.create(placeRepositoryProvider);
    // Needs only map layers.
    this.baseMapViewModelProvider = BaseMapViewModel_Factory.create(mapLayerRepositoryProvider);
    // ClubViewModel, IgnViewModel and ShopViewModel are each built from the product repository
    // alone.
    this.clubViewModelProvider = ClubViewModel_Factory.create(productRepositoryProvider);
    this.favouritesViewModelProvider =
        FavouritesViewModel_Factory.create(hikeRepositoryProvider, mapLayerRepositoryProvider);
    this.headerViewModelProvider = HeaderViewModel_Factory.create(userRepositoryProvider);
    this.hikeEditViewModelProvider = HikeEditViewModel_Factory.create(hikeRepositoryProvider);
    // The hike screen's view model combines three repositories: hike, record and map layers.
    this.hikeViewModelProvider =
        HikeViewModel_Factory.create(
            hikeRepositoryProvider, recordRepositoryProvider, mapLayerRepositoryProvider);
    this.ignViewModelProvider = IgnViewModel_Factory.create(productRepositoryProvider);
    // Spans orders, products and map layers. All three providers are memoized, so it sees the same
    // instances as MainActivity.
    this.ordersViewModelProvider =
        OrdersViewModel_Factory.create(
            orderRepositoryProvider, productRepositoryProvider, mapLayerRepositoryProvider);
    this.positionViewModelProvider = PositionViewModel_Factory.create(placeRepositoryProvider);
    this.qRCodeScannerViewModelProvider =
        QRCodeScannerViewModel_Factory.create(hikeRepositoryProvider);
    // Reads both the record repository and the hike repository.
    this.recordViewModelProvider =
        RecordViewModel_Factory.create(recordRepositoryProvider, hikeRepositoryProvider);
    this.searchResultsViewModelProvider =
        SearchResultsViewModel_Factory.create(hikeRepositoryProvider);
    this.shopViewModelProvider = ShopViewModel_Factory.create(productRepositoryProvider);
    this.tracksViewModelProvider =
        TracksViewModel_Factory.create(hikeRepositoryProvider, mapLayerRepositoryProvider);
    // Builds the provider map with capacity 20, matching the 20 puts below. DataViewModel and
    // SearchViewModel get new factories inline because they take no dependencies and no field
    // holds them. The raw Provider casts let each typed provider sit under the map's
    // Provider<ViewModel> value type. A class without an entry has no provider in the map.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(20)
            .put(AccountViewModel.class, (Provider) accountViewModelProvider)
            .put(AppLinksViewModel.class, (Provider) appLinksViewModelProvider)
            .put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider)
            .put(AutoCompletePlaceViewModel.class, (Provider) autoCompletePlaceViewModelProvider)
            .put(BaseMapViewModel.class, (Provider) baseMapViewModelProvider)
            .put(ClubViewModel.class, (Provider) clubViewModelProvider)
            .put(DataViewModel.class, (Provider) DataViewModel_Factory.create())
            .put(FavouritesViewModel.class, (Provider) favouritesViewModelProvider)
            .put(HeaderViewModel.class, (Provider) headerViewModelProvider)
            .put(HikeEditViewModel.class, (Provider) hikeEditViewModelProvider)
            .put(HikeViewModel.class, (Provider) hikeViewModelProvider)
            .put(IgnViewModel.class, (Provider) ignViewModelProvider)
            .put(OrdersViewModel.class, (Provider) ordersViewModelProvider)
            .put(PositionViewModel.class, (Provider) positionViewModelProvider)
            .put(QRCodeScannerViewModel.class, (Provider) qRCodeScannerViewModelProvider)
            .put(RecordViewModel.class, (Provider) recordViewModelProvider)
            .put(SearchResultsViewModel.class, (Provider) searchResultsViewModelProvider)
            .put(SearchViewModel.class, (Provider) SearchViewModel_Factory.create())
            .put(ShopViewModel.class, (Provider) shopViewModelProvider)
            .put(TracksViewModel.class, (Provider) tracksViewModelProvider)
            .build();
    // ViewModelFactory receives the map provider rather than a built map. It is memoized, so every
    // injection site shares one factory.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Fills VelvetecApplication's members. Currently this is only its Android injector.
   */
  @Override
  public void inject(VelvetecApplication application) {
    // Builds a new DispatchingAndroidInjector from the four top-level entries on every call.
    injectVelvetecApplication(application);
  }

  /**
   * Returns the instance it received. The dispatcher stored in it is created fresh for each call.
   */
  private VelvetecApplication injectVelvetecApplication(VelvetecApplication instance) {
    VelvetecApplication_MembersInjector.injectAndroidInjector(
        instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Application-level lookup table. Only the two services, the worker and MainActivity are keys,
   * so a fragment has no entry here and must be injected through MainActivity's injector instead.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // Capacity 4 matches the four puts. Each value is a lazy subcomponent-factory provider, so
    // nothing is created until an object of that class is injected.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(4)
        .put(RecordingService.class, (Provider) recordingServiceSubcomponentFactoryProvider)
        .put(TrackingService.class, (Provider) trackingServiceSubcomponentFactoryProvider)
        .put(StopTrackingWorker.class, (Provider) stopTrackingWorkerSubcomponentFactoryProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .build();
  }

  /**
   * The dispatcher finds the injector by the runtime class of the object being injected, using the
   * first map. The second map, keyed by strings, is empty, so class keys are the only route.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
        Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Collects the single required input. Module instances are created inside build(), so callers
   * cannot supply their own.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application(...) is called. build() checks it.
     */
    private Application application;

    /**
     * Rejects null immediately through checkNotNull, so a missing Application fails at the call
     * that passed it rather than later during injection.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Throws if application(...) was never called. Otherwise each build creates new modules and a
     * new component, each with its own set of memoized providers.
     */
    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(
          new AppModule(), new NetworkModule(), new RoomModule(), application);
    }
  }

  /**
   * Holds no state. create() wraps a RecordingService in a new subcomponent.
   */
  private final class RecordingServiceSubcomponentFactory
      implements ServiceModule_ProvideRecordingService.RecordingServiceSubcomponent.Factory {
    @Override
    public ServiceModule_ProvideRecordingService.RecordingServiceSubcomponent create(
        RecordingService service) {
      // A null service is rejected before any subcomponent is built.
      Preconditions.checkNotNull(service);
      return new RecordingServiceSubcomponentImpl(service);
    }
  }

  /**
   * The constructor discards the service it receives. Injection relies only on the outer
   * component's memoized repositories.
   */
  private final class RecordingServiceSubcomponentImpl
      implements ServiceModule_ProvideRecordingService.RecordingServiceSubcomponent {
    private RecordingServiceSubcomponentImpl(RecordingService service) {}

    /**
     * Called through the dispatcher once a RecordingService is looked up by class.
     */
    @Override
    public void inject(RecordingService service) {
      injectRecordingService(service);
    }

    /**
     * Sets the record repository and then the hike repository. Both come from
     * DaggerAppComponent.this, so the service shares these objects with MainActivity and the view
     * models.
     */
    private RecordingService injectRecordingService(RecordingService instance) {
      RecordingService_MembersInjector.injectRecordRepository(
          instance, DaggerAppComponent.this.recordRepositoryProvider.get());
      RecordingService_MembersInjector.injectHikeRepository(
          instance, DaggerAppComponent.this.hikeRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for TrackingService's subcomponent. A new one is returned for each lookup.
   */
  private final class TrackingServiceSubcomponentFactory
      implements ServiceModule_ProvideTrackingService.TrackingServiceSubcomponent.Factory {
    @Override
    public ServiceModule_ProvideTrackingService.TrackingServiceSubcomponent create(
        TrackingService service) {
      // A null service fails here with an exception.
      Preconditions.checkNotNull(service);
      return new TrackingServiceSubcomponentImpl(service);
    }
  }

  /**
   * Keeps nothing from the service it is built for.
   */
  private final class TrackingServiceSubcomponentImpl
      implements ServiceModule_ProvideTrackingService.TrackingServiceSubcomponent {
    private TrackingServiceSubcomponentImpl(TrackingService service) {}

    @Override
    public void inject(TrackingService service) {
      injectTrackingService(service);
    }

    /**
     * Sets only the tracking-point repository, which is the same instance MainActivity and
     * StopTrackingWorker receive.
     */
    private TrackingService injectTrackingService(TrackingService instance) {
      TrackingService_MembersInjector.injectTrackingPointRepository(
          instance, DaggerAppComponent.this.trackingPointRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Builds a subcomponent for a StopTrackingWorker.
   */
  private final class StopTrackingWorkerSubcomponentFactory
      implements WorkerModule_ProvideStopTrackingWorker.StopTrackingWorkerSubcomponent.Factory {
    @Override
    public WorkerModule_ProvideStopTrackingWorker.StopTrackingWorkerSubcomponent create(
        StopTrackingWorker worker) {
      // A null worker is rejected before a subcomponent is created.
      Preconditions.checkNotNull(worker);
      return new StopTrackingWorkerSubcomponentImpl(worker);
    }
  }

  /**
   * The worker argument is not kept. Injection reads the outer component directly.
   */
  private final class StopTrackingWorkerSubcomponentImpl
      implements WorkerModule_ProvideStopTrackingWorker.StopTrackingWorkerSubcomponent {
    private StopTrackingWorkerSubcomponentImpl(StopTrackingWorker worker) {}

    @Override
    public void inject(StopTrackingWorker worker) {
      injectStopTrackingWorker(worker);
    }

    /**
     * Gives the worker the shared TrackingPointRepository, the same object TrackingService holds.
     */
    private StopTrackingWorker injectStopTrackingWorker(StopTrackingWorker instance) {
      StopTrackingWorker_MembersInjector.injectTrackingPointRepository(
          instance, DaggerAppComponent.this.trackingPointRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the per-activity subcomponent. Every call creates a fresh activity-level injector
   * tree.
   */
  private final class MainActivitySubcomponentFactory
      implements MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public MainActivityModule_ContributeMainActivity.MainActivitySubcomponent create(
        MainActivity activity) {
      // A null activity fails here before its thirty-six fragment providers are set up.
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity subcomponent. It adds one provider per fragment type and builds the activity's
   * dispatcher, while every fragment injector still reads shared objects from the outer component.
   * It adds routing only, not new objects.
   */
  private final class MainActivitySubcomponentImpl
      implements MainActivityModule_ContributeMainActivity.MainActivitySubcomponent {
    /**
     * The first of thirty-six fragment-factory fields, one per fragment type. initialize sets each
     * to an anonymous provider that returns a new factory.
     */
    private Provider<
            FragmentBuildersModule_ContributeAuthenticationTabsFragment
                .AuthenticationTabsFragmentSubcomponent.Factory>
        authenticationTabsFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributeRecordTabsFragment.RecordTabsFragmentSubcomponent
                .Factory>
        recordTabsFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributeSearchTabsFragment.SearchTabsFragmentSubcomponent
                .Factory>
        searchTabsFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributeHikeTabsFragment.HikeTabsFragmentSubcomponent.Factory>
        hikeTabsFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributeSearchResultsTabsFragment
                .SearchResultsTabsFragmentSubcomponent.Factory>
        searchResultsTabsFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributeSubscriptionsTabsFragment
                .SubscriptionsTabsFragmentSubcomponent.Factory>
        subscriptionsTabsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributeAccountFragment.AccountFragmentSubcomponent
            .Factory>
        accountFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributeAdvancedSearchFragment.AdvancedSearchFragmentSubcomponent
                .Factory>
        advancedSearchFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributeBaseMapFragment.BaseMapFragmentSubcomponent.Factory>
        baseMapFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributeClubDialogFragment.ClubDialogFragmentSubcomponent
                .Factory>
        clubDialogFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributeCriteriaSearchFragment.CriteriaSearchFragmentSubcomponent
                .Factory>
        criteriaSearchFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributeDataFragment.DataFragmentSubcomponent
            .Factory>
        dataFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributeFavouritesFragment.FavouritesFragmentSubcomponent
                .Factory>
        favouritesFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributeHikeDataFragment.HikeDataFragmentSubcomponent.Factory>
        hikeDataFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributeHikeDetailsFragment.HikeDetailsFragmentSubcomponent
                .Factory>
        hikeDetailsFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributeHikeEditFragment.HikeEditFragmentSubcomponent.Factory>
        hikeEditFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributeHikeMapFragment.HikeMapFragmentSubcomponent.Factory>
        hikeMapFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributeHikeReviewsFragment.HikeReviewsFragmentSubcomponent
                .Factory>
        hikeReviewsFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributeIgnDialogFragment.IgnDialogFragmentSubcomponent
                .Factory>
        ignDialogFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributeLoginFragment.LoginFragmentSubcomponent
            .Factory>
        loginFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributeMapFragment.MapFragmentSubcomponent.Factory>
        mapFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributeOrdersFragment.OrdersFragmentSubcomponent
            .Factory>
        ordersFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributePositionFragment.PositionFragmentSubcomponent.Factory>
        positionFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributePositionMapFragment.PositionMapFragmentSubcomponent
                .Factory>
        positionMapFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributeQRCodeScannerFragment.QRCodeScannerFragmentSubcomponent
                .Factory>
        qRCodeScannerFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributeRecordDataFragment.RecordDataFragmentSubcomponent
                .Factory>
        recordDataFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributeRecordDetailsFragment.RecordDetailsFragmentSubcomponent
                .Factory>
        recordDetailsFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributeRecordMapFragment.RecordMapFragmentSubcomponent.Factory>
        recordMapFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributeRecordReviewsFragment.RecordReviewsFragmentSubcomponent
                .Factory>
        recordReviewsFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributeRegisterFragment.RegisterFragmentSubcomponent.Factory>
        registerFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributeSearchResultsFragment.SearchResultsFragmentSubcomponent
                .Factory>
        searchResultsFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributeSearchResultsMapFragment
                .SearchResultsMapFragmentSubcomponent.Factory>
        searchResultsMapFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributeShopFragment.ShopFragmentSubcomponent.Factory>
        shopFragmentSubcomponentFactoryProvider;

    private Provider<
            FragmentBuildersModule_ContributeTrackingDialogFragment
                .TrackingDialogFragmentSubcomponent.Factory>
        trackingDialogFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributeTracksFragment.TracksFragmentSubcomponent
            .Factory>
        tracksFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributeClubFragment.ClubFragmentSubcomponent.Factory>
        clubFragmentSubcomponentFactoryProvider;

    /**
     * Runs before inject(MainActivity) can be called, so the activity's dispatch map never meets
     * an unset provider.
     */
    private MainActivitySubcomponentImpl(MainActivity activity) {
      initialize(activity);
    }

    /**
     * Unlike the outer initialize, order here is free: no provider captures another, and each one
     * only constructs its factory inside get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity activity) {
      // Authentication tabs factory provider. The factory creates subcomponents that set the
      // shared view-model factory.
      this.authenticationTabsFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeAuthenticationTabsFragment
                  .AuthenticationTabsFragmentSubcomponent.Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributeAuthenticationTabsFragment
                    .AuthenticationTabsFragmentSubcomponent.Factory
                get() {
              return new AuthenticationTabsFragmentSubcomponentFactory();
            }
          };
      this.recordTabsFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeRecordTabsFragment.RecordTabsFragmentSubcomponent
                  .Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributeRecordTabsFragment.RecordTabsFragmentSubcomponent
                        .Factory
                    get() {
              return new RecordTabsFragmentSubcomponentFactory();
            }
          };
      this.searchTabsFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeSearchTabsFragment.SearchTabsFragmentSubcomponent
                  .Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributeSearchTabsFragment.SearchTabsFragmentSubcomponent
                        .Factory
                    get() {
              return new SearchTabsFragmentSubcomponentFactory();
            }
          };
      this.hikeTabsFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeHikeTabsFragment.HikeTabsFragmentSubcomponent
                  .Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributeHikeTabsFragment.HikeTabsFragmentSubcomponent
                        .Factory
                    get() {
              return new HikeTabsFragmentSubcomponentFactory();
            }
          };
      this.searchResultsTabsFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeSearchResultsTabsFragment
                  .SearchResultsTabsFragmentSubcomponent.Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributeSearchResultsTabsFragment
                        .SearchResultsTabsFragmentSubcomponent.Factory
                    get() {
              return new SearchResultsTabsFragmentSubcomponentFactory();
            }
          };
      this.subscriptionsTabsFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeSubscriptionsTabsFragment
                  .SubscriptionsTabsFragmentSubcomponent.Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributeSubscriptionsTabsFragment
                        .SubscriptionsTabsFragmentSubcomponent.Factory
                    get() {
              return new SubscriptionsTabsFragmentSubcomponentFactory();
            }
          };
      this.accountFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeAccountFragment.AccountFragmentSubcomponent
                  .Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributeAccountFragment.AccountFragmentSubcomponent
                        .Factory
                    get() {
              return new AccountFragmentSubcomponentFactory();
            }
          };
      this.advancedSearchFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeAdvancedSearchFragment
                  .AdvancedSearchFragmentSubcomponent.Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributeAdvancedSearchFragment
                        .AdvancedSearchFragmentSubcomponent.Factory
                    get() {
              return new AdvancedSearchFragmentSubcomponentFactory();
            }
          };
      this.baseMapFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeBaseMapFragment.BaseMapFragmentSubcomponent
                  .Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributeBaseMapFragment.BaseMapFragmentSubcomponent
                        .Factory
                    get() {
              return new BaseMapFragmentSubcomponentFactory();
            }
          };
      this.clubDialogFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeClubDialogFragment.ClubDialogFragmentSubcomponent
                  .Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributeClubDialogFragment.ClubDialogFragmentSubcomponent
                        .Factory
                    get() {
              return new ClubDialogFragmentSubcomponentFactory();
            }
          };
      this.criteriaSearchFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeCriteriaSearchFragment
                  .CriteriaSearchFragmentSubcomponent.Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributeCriteriaSearchFragment
                        .CriteriaSearchFragmentSubcomponent.Factory
                    get() {
              return new CriteriaSearchFragmentSubcomponentFactory();
            }
          };
      // DataFragment gets its own entry even though HikeDataFragment, PositionFragment and
      // RecordDataFragment are passed to its injector too. Lookup uses each object's exact class,
      // so every subclass needs its own provider.
      this.dataFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeDataFragment.DataFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributeDataFragment.DataFragmentSubcomponent.Factory
                get() {
              return new DataFragmentSubcomponentFactory();
            }
          };
      this.favouritesFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeFavouritesFragment.FavouritesFragmentSubcomponent
                  .Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributeFavouritesFragment.FavouritesFragmentSubcomponent
                        .Factory
                    get() {
              return new FavouritesFragmentSubcomponentFactory();
            }
          };
      this.hikeDataFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeHikeDataFragment.HikeDataFragmentSubcomponent
                  .Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributeHikeDataFragment.HikeDataFragmentSubcomponent
                        .Factory
                    get() {
              return new HikeDataFragmentSubcomponentFactory();
            }
          };
      this.hikeDetailsFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeHikeDetailsFragment.HikeDetailsFragmentSubcomponent
                  .Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributeHikeDetailsFragment.HikeDetailsFragmentSubcomponent
                        .Factory
                    get() {
              return new HikeDetailsFragmentSubcomponentFactory();
            }
          };
      this.hikeEditFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeHikeEditFragment.HikeEditFragmentSubcomponent
                  .Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributeHikeEditFragment.HikeEditFragmentSubcomponent
                        .Factory
                    get() {
              return new HikeEditFragmentSubcomponentFactory();
            }
          };
      // HikeMapFragment's provider. It is distinct from the MapFragment and BaseMapFragment
      // providers because the dispatcher matches the exact class.
      this.hikeMapFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeHikeMapFragment.HikeMapFragmentSubcomponent
                  .Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributeHikeMapFragment.HikeMapFragmentSubcomponent
                        .Factory
                    get() {
              return new HikeMapFragmentSubcomponentFactory();
            }
          };
      this.hikeReviewsFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeHikeReviewsFragment.HikeReviewsFragmentSubcomponent
                  .Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributeHikeReviewsFragment.HikeReviewsFragmentSubcomponent
                        .Factory
                    get() {
              return new HikeReviewsFragmentSubcomponentFactory();
            }
          };
      this.ignDialogFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeIgnDialogFragment.IgnDialogFragmentSubcomponent
                  .Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributeIgnDialogFragment.IgnDialogFragmentSubcomponent
                        .Factory
                    get() {
              return new IgnDialogFragmentSubcomponentFactory();
            }
          };
      this.loginFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeLoginFragment.LoginFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributeLoginFragment.LoginFragmentSubcomponent.Factory
                get() {
              return new LoginFragmentSubcomponentFactory();
            }
          };
      this.mapFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeMapFragment.MapFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributeMapFragment.MapFragmentSubcomponent.Factory
                get() {
              return new MapFragmentSubcomponentFactory();
            }
          };
      this.ordersFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeOrdersFragment.OrdersFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributeOrdersFragment.OrdersFragmentSubcomponent.Factory
                get() {
              return new OrdersFragmentSubcomponentFactory();
            }
          };
      this.positionFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributePositionFragment.PositionFragmentSubcomponent
                  .Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributePositionFragment.PositionFragmentSubcomponent
                        .Factory
                    get() {
              return new PositionFragmentSubcomponentFactory();
            }
          };
      this.positionMapFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributePositionMapFragment.PositionMapFragmentSubcomponent
                  .Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributePositionMapFragment.PositionMapFragmentSubcomponent
                        .Factory
                    get() {
              return new PositionMapFragmentSubcomponentFactory();
            }
          };
      this.qRCodeScannerFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeQRCodeScannerFragment.QRCodeScannerFragmentSubcomponent
                  .Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributeQRCodeScannerFragment
                        .QRCodeScannerFragmentSubcomponent.Factory
                    get() {
              return new QRCodeScannerFragmentSubcomponentFactory();
            }
          };
      // RecordDetailsFragment has a provider of its own, even though its injection goes through
      // HikeDetailsFragment's injector.
      this.recordDetailsFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeRecordDetailsFragment.RecordDetailsFragmentSubcomponent
                  .Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributeRecordDetailsFragment.RecordDetailsFragmentSubcomponent
                        .Factory
                    get() {
              return new RecordDetailsFragmentSubcomponentFactory();
            }
          };
      // RecordReviewsFragment likewise has its own provider, and its member is set through
      // HikeReviewsFragment's injector.
      this.recordReviewsFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeRecordReviewsFragment.RecordReviewsFragmentSubcomponent
                  .Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributeRecordReviewsFragment.RecordReviewsFragmentSubcomponent
                        .Factory
                    get() {
              return new RecordReviewsFragmentSubcomponentFactory();
            }
          };
      this.recordDataFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeRecordDataFragment.RecordDataFragmentSubcomponent
                  .Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributeRecordDataFragment.RecordDataFragmentSubcomponent
                        .Factory
                    get() {
              return new RecordDataFragmentSubcomponentFactory();
            }
          };
      this.recordMapFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeRecordMapFragment.RecordMapFragmentSubcomponent
                  .Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributeRecordMapFragment.RecordMapFragmentSubcomponent
                        .Factory
                    get() {
              return new RecordMapFragmentSubcomponentFactory();
            }
          };
      this.registerFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeRegisterFragment.RegisterFragmentSubcomponent
                  .Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributeRegisterFragment.RegisterFragmentSubcomponent
                        .Factory
                    get() {
              return new RegisterFragmentSubcomponentFactory();
            }
          };
      this.searchResultsFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeSearchResultsFragment.SearchResultsFragmentSubcomponent
                  .Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributeSearchResultsFragment
                        .SearchResultsFragmentSubcomponent.Factory
                    get() {
              return new SearchResultsFragmentSubcomponentFactory();
            }
          };
      this.searchResultsMapFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeSearchResultsMapFragment
                  .SearchResultsMapFragmentSubcomponent.Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributeSearchResultsMapFragment
                        .SearchResultsMapFragmentSubcomponent.Factory
                    get() {
              return new SearchResultsMapFragmentSubcomponentFactory();
            }
          };
      this.shopFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeShopFragment.ShopFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributeShopFragment.ShopFragmentSubcomponent.Factory
                get() {
              return new ShopFragmentSubcomponentFactory();
            }
          };
      this.tracksFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeTracksFragment.TracksFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributeTracksFragment.TracksFragmentSubcomponent
                    .Factory
                get() {
              return new TracksFragmentSubcomponentFactory();
            }
          };
      this.trackingDialogFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeTrackingDialogFragment.TrackingDialogFragmentSubcomponent
                  .Factory>() {
            @Override
            public
                FragmentBuildersModule_ContributeTrackingDialogFragment
                        .TrackingDialogFragmentSubcomponent.Factory
                    get() {
              return new TrackingDialogFragmentSubcomponentFactory();
            }
          };
      // Last fragment provider. Its key is also the last one added to the activity-level map.
      this.clubFragmentSubcomponentFactoryProvider =
          new Provider<
              FragmentBuildersModule_ContributeClubFragment.ClubFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributeClubFragment.ClubFragmentSubcomponent.Factory
                get() {
              return new ClubFragmentSubcomponentFactory();
            }
          };
    }

    /**
     * Reached through the dispatcher after create(). Fills the activity's members one by one.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Sets ten members. All but the android injector come from the outer component's memoized
     * providers, so the activity, the services and the view models hold the same repository
     * objects.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      // Asking for the database here creates it on the activity's first injection if no DAO has
      // done so already.
      MainActivity_MembersInjector.injectAppDatabase(
          instance, DaggerAppComponent.this.providesRoomDatabaseProvider.get());
      // Uses this subcomponent's own dispatcher, which knows the fragment types. The outer method
      // of the same name knows only four classes, so fragments injected through it would find no
      // entry.
      MainActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      // Same ViewModelFactory instance that every fragment below receives.
      MainActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      // The activity holds the same HikeRepository that RecordingService and the nine view models
      // use.
      MainActivity_MembersInjector.injectHikeRepository(
          instance, DaggerAppComponent.this.hikeRepositoryProvider.get());
      MainActivity_MembersInjector.injectRecordRepository(
          instance, DaggerAppComponent.this.recordRepositoryProvider.get());
      MainActivity_MembersInjector.injectUserRepository(
          instance, DaggerAppComponent.this.userRepositoryProvider.get());
      MainActivity_MembersInjector.injectMapLayerRepository(
          instance, DaggerAppComponent.this.mapLayerRepositoryProvider.get());
      MainActivity_MembersInjector.injectOrderRepository(
          instance, DaggerAppComponent.this.orderRepositoryProvider.get());
      MainActivity_MembersInjector.injectProductRepository(
          instance, DaggerAppComponent.this.productRepositoryProvider.get());
      // Same TrackingPointRepository instance as TrackingService and StopTrackingWorker.
      MainActivity_MembersInjector.injectTrackingPointRepository(
          instance, DaggerAppComponent.this.trackingPointRepositoryProvider.get());
      return instance;
    }

    /**
     * Activity-level lookup table. It repeats the four outer entries and adds thirty-six fragment
     * entries, so this injector can also handle the services, the worker and the activity itself.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Capacity 40 is the 4 outer entries plus the 36 fragment entries, matching the puts. Each
      // call builds a new map. Subclasses such as HikeMapFragment and MapFragment have separate
      // keys because lookup is by exact class.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(40)
          .put(
              RecordingService.class,
              (Provider) DaggerAppComponent.this.recordingServiceSubcomponentFactoryProvider)
          .put(
              TrackingService.class,
              (Provider) DaggerAppComponent.this.trackingServiceSubcomponentFactoryProvider)
          .put(
              StopTrackingWorker.class,
              (Provider) DaggerAppComponent.this.stopTrackingWorkerSubcomponentFactoryProvider)
          .put(
              MainActivity.class,
              (Provider) DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider)
          .put(AccountFragment.class, (Provider) accountFragmentSubcomponentFactoryProvider)
          .put(
              AdvancedSearchFragment.class,
              (Provider) advancedSearchFragmentSubcomponentFactoryProvider)
          .put(
              AuthenticationTabsFragment.class,
              (Provider) authenticationTabsFragmentSubcomponentFactoryProvider)
          .put(BaseMapFragment.class, (Provider) baseMapFragmentSubcomponentFactoryProvider)
          .put(ClubDialogFragment.class, (Provider) clubDialogFragmentSubcomponentFactoryProvider)
          .put(
              CriteriaSearchFragment.class,
              (Provider) criteriaSearchFragmentSubcomponentFactoryProvider)
          .put(DataFragment.class, (Provider) dataFragmentSubcomponentFactoryProvider)
          .put(
              FavouritesFragment.class, (Provider) favouritesFragmentSubcomponentFactoryProvider)
          .put(HikeDataFragment.class, (Provider) hikeDataFragmentSubcomponentFactoryProvider)
          .put(HikeDetailsFragment.class, (Provider) hikeDetailsFragmentSubcomponentFactoryProvider)
          .put(HikeEditFragment.class, (Provider) hikeEditFragmentSubcomponentFactoryProvider)
          .put(HikeMapFragment.class, (Provider) hikeMapFragmentSubcomponentFactoryProvider)
          .put(HikeReviewsFragment.class, (Provider) hikeReviewsFragmentSubcomponentFactoryProvider)
          .put(HikeTabsFragment.class, (Provider) hikeTabsFragmentSubcomponentFactoryProvider)
          .put(IgnDialogFragment.class, (Provider) ignDialogFragmentSubcomponentFactoryProvider)
          .put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider)
          .put(MapFragment.class, (Provider) mapFragmentSubcomponentFactoryProvider)
          .put(OrdersFragment.class, (Provider) ordersFragmentSubcomponentFactoryProvider)
          .put(PositionFragment.class, (Provider) positionFragmentSubcomponentFactoryProvider)
          .put(PositionMapFragment.class, (Provider) positionMapFragmentSubcomponentFactoryProvider)
          .put(
              QRCodeScannerFragment.class,
              (Provider) qRCodeScannerFragmentSubcomponentFactoryProvider)
          .put(
              RecordDetailsFragment.class,
              (Provider) recordDetailsFragmentSubcomponentFactoryProvider)
          .put(
              RecordReviewsFragment.class,
              (Provider) recordReviewsFragmentSubcomponentFactoryProvider)
          .put(RecordTabsFragment.class, (Provider) recordTabsFragmentSubcomponentFactoryProvider)
          .put(RecordDataFragment.class, (Provider) recordDataFragmentSubcomponentFactoryProvider)
          .put(RecordMapFragment.class, (Provider) recordMapFragmentSubcomponentFactoryProvider)
          .put(RegisterFragment.class, (Provider) registerFragmentSubcomponentFactoryProvider)
          .put(SearchTabsFragment.class, (Provider) searchTabsFragmentSubcomponentFactoryProvider)
          .put(
              SearchResultsFragment.class,
              (Provider) searchResultsFragmentSubcomponentFactoryProvider)
          .put(
              SearchResultsTabsFragment.class,
              (Provider) searchResultsTabsFragmentSubcomponentFactoryProvider)
          .put(
              SearchResultsMapFragment.class,
              (Provider) searchResultsMapFragmentSubcomponentFactoryProvider)
          .put(ShopFragment.class, (Provider) shopFragmentSubcomponentFactoryProvider)
          .put(
              SubscriptionsTabsFragment.class,
              (Provider) subscriptionsTabsFragmentSubcomponentFactoryProvider)
          .put(TracksFragment.class, (Provider) tracksFragmentSubcomponentFactoryProvider)
          .put(
              TrackingDialogFragment.class,
              (Provider) trackingDialogFragmentSubcomponentFactoryProvider)
          .put(ClubFragment.class, (Provider) clubFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Builds a new dispatcher on each call. injectMainActivity calls it once per activity
     * injection, so each activity holds its own dispatcher backed by the same lazy providers.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // Example: injecting a HikeMapFragment looks up HikeMapFragment.class and calls get() on
      // hikeMapFragmentSubcomponentFactoryProvider for a new factory. create() checks for null and
      // builds the impl, and inject() then sets the view-model factory through three injectors.
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Stateless factory. Each create() makes a new subcomponent for one
     * AuthenticationTabsFragment.
     */
    private final class AuthenticationTabsFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeAuthenticationTabsFragment
            .AuthenticationTabsFragmentSubcomponent.Factory {
      @Override
      public
          FragmentBuildersModule_ContributeAuthenticationTabsFragment
              .AuthenticationTabsFragmentSubcomponent create(AuthenticationTabsFragment fragment) {
        // A null fragment throws here, so no subcomponent exists for it.
        Preconditions.checkNotNull(fragment);
        return new AuthenticationTabsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The fragment passed in is not stored. Injection reads only the outer component.
     */
    private final class AuthenticationTabsFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeAuthenticationTabsFragment
            .AuthenticationTabsFragmentSubcomponent {
      private AuthenticationTabsFragmentSubcomponentImpl(AuthenticationTabsFragment fragment) {}

      @Override
      public void inject(AuthenticationTabsFragment fragment) {
        injectAuthenticationTabsFragment(fragment);
      }

      /**
       * The tabs fragment receives just the shared ViewModelFactory.
       */
      private AuthenticationTabsFragment injectAuthenticationTabsFragment(
          AuthenticationTabsFragment instance) {
        AuthenticationTabsFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for RecordTabsFragment subcomponents.
     */
    private final class RecordTabsFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeRecordTabsFragment.RecordTabsFragmentSubcomponent
            .Factory {
      @Override
      public FragmentBuildersModule_ContributeRecordTabsFragment.RecordTabsFragmentSubcomponent
          create(RecordTabsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RecordTabsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Keeps no reference to its fragment. inject() works on whichever fragment it is given.
     */
    private final class RecordTabsFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeRecordTabsFragment
            .RecordTabsFragmentSubcomponent {
      private RecordTabsFragmentSubcomponentImpl(RecordTabsFragment fragment) {}

      @Override
      public void inject(RecordTabsFragment fragment) {
        injectRecordTabsFragment(fragment);
      }

      /**
       * Fills only the view-model factory, the same memoized instance the activity holds.
       */
      private RecordTabsFragment injectRecordTabsFragment(RecordTabsFragment instance) {
        RecordTabsFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for SearchTabsFragment, returned fresh from its provider on each lookup.
     */
    private final class SearchTabsFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeSearchTabsFragment.SearchTabsFragmentSubcomponent
            .Factory {
      @Override
      public FragmentBuildersModule_ContributeSearchTabsFragment.SearchTabsFragmentSubcomponent
          create(SearchTabsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SearchTabsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Carries no per-fragment state.
     */
    private final class SearchTabsFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeSearchTabsFragment
            .SearchTabsFragmentSubcomponent {
      private SearchTabsFragmentSubcomponentImpl(SearchTabsFragment fragment) {}

      @Override
      public void inject(SearchTabsFragment fragment) {
        injectSearchTabsFragment(fragment);
      }

      /**
       * The search tabs receive the shared ViewModelFactory and nothing else.
       */
      private SearchTabsFragment injectSearchTabsFragment(SearchTabsFragment instance) {
        SearchTabsFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for HikeTabsFragment subcomponents.
     */
    private final class HikeTabsFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeHikeTabsFragment.HikeTabsFragmentSubcomponent
            .Factory {
      @Override
      public FragmentBuildersModule_ContributeHikeTabsFragment.HikeTabsFragmentSubcomponent create(
          HikeTabsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HikeTabsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The constructor ignores the fragment. Everything injected comes from the outer component.
     */
    private final class HikeTabsFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeHikeTabsFragment.HikeTabsFragmentSubcomponent {
      private HikeTabsFragmentSubcomponentImpl(HikeTabsFragment fragment) {}

      @Override
      public void inject(HikeTabsFragment fragment) {
        injectHikeTabsFragment(fragment);
      }

      /**
       * Sets the hike tabs' view-model factory, the one object shared by every fragment here.
       */
      private HikeTabsFragment injectHikeTabsFragment(HikeTabsFragment instance) {
        HikeTabsFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for SearchResultsTabsFragment.
     */
    private final class SearchResultsTabsFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeSearchResultsTabsFragment
            .SearchResultsTabsFragmentSubcomponent.Factory {
      @Override
      public
          FragmentBuildersModule_ContributeSearchResultsTabsFragment
              .SearchResultsTabsFragmentSubcomponent create(SearchResultsTabsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SearchResultsTabsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The fragment argument is discarded after construction.
     */
    private final class SearchResultsTabsFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeSearchResultsTabsFragment
            .SearchResultsTabsFragmentSubcomponent {
      private SearchResultsTabsFragmentSubcomponentImpl(SearchResultsTabsFragment fragment) {}

      @Override
      public void inject(SearchResultsTabsFragment fragment) {
        injectSearchResultsTabsFragment(fragment);
      }

      /**
       * Fills the view-model factory for the results tabs.
       */
      private SearchResultsTabsFragment injectSearchResultsTabsFragment(
          SearchResultsTabsFragment instance) {
        SearchResultsTabsFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for SubscriptionsTabsFragment. It still checks for null even though nothing is
     * injected later.
     */
    private final class SubscriptionsTabsFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeSubscriptionsTabsFragment
            .SubscriptionsTabsFragmentSubcomponent.Factory {
      @Override
      public
          FragmentBuildersModule_ContributeSubscriptionsTabsFragment
              .SubscriptionsTabsFragmentSubcomponent create(SubscriptionsTabsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SubscriptionsTabsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The fragment argument is not kept.
     */
    private final class SubscriptionsTabsFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeSubscriptionsTabsFragment
            .SubscriptionsTabsFragmentSubcomponent {
      private SubscriptionsTabsFragmentSubcomponentImpl(SubscriptionsTabsFragment fragment) {}

      /**
       * Sets no member. The entry still has to exist so that dispatch for
       * SubscriptionsTabsFragment finds a factory in the map instead of finding no match.
       */
      @Override
      public void inject(SubscriptionsTabsFragment fragment) {}
    }

    /**
     * Factory for AccountFragment subcomponents.
     */
    private final class AccountFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeAccountFragment.AccountFragmentSubcomponent
            .Factory {
      @Override
      public FragmentBuildersModule_ContributeAccountFragment.AccountFragmentSubcomponent create(
          AccountFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AccountFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Holds no state from the fragment it was created for.
     */
    private final class AccountFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeAccountFragment.AccountFragmentSubcomponent {
      private AccountFragmentSubcomponentImpl(AccountFragment fragment) {}

      @Override
      public void inject(AccountFragment fragment) {
        injectAccountFragment(fragment);
      }

      /**
       * The account screen gets the shared ViewModelFactory. The map behind that factory reaches
       * AccountViewModel, which is built from the user and order repositories.
       */
      private AccountFragment injectAccountFragment(AccountFragment instance) {
        AccountFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for AdvancedSearchFragment.
     */
    private final class AdvancedSearchFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeAdvancedSearchFragment
            .AdvancedSearchFragmentSubcomponent.Factory {
      @Override
      public
          FragmentBuildersModule_ContributeAdvancedSearchFragment
              .AdvancedSearchFragmentSubcomponent create(AdvancedSearchFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AdvancedSearchFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The constructor parameter is unused after the call.
     */
    private final class AdvancedSearchFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeAdvancedSearchFragment
            .AdvancedSearchFragmentSubcomponent {
      private AdvancedSearchFragmentSubcomponentImpl(AdvancedSearchFragment fragment) {}

      @Override
      public void inject(AdvancedSearchFragment fragment) {
        injectAdvancedSearchFragment(fragment);
      }

      /**
       * Sets only the view-model factory.
       */
      private AdvancedSearchFragment injectAdvancedSearchFragment(AdvancedSearchFragment instance) {
        AdvancedSearchFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for direct BaseMapFragment instances. Map subclasses have their own factories.
     */
    private final class BaseMapFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeBaseMapFragment.BaseMapFragmentSubcomponent
            .Factory {
      @Override
      public FragmentBuildersModule_ContributeBaseMapFragment.BaseMapFragmentSubcomponent create(
          BaseMapFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new BaseMapFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stores nothing from its fragment.
     */
    private final class BaseMapFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeBaseMapFragment.BaseMapFragmentSubcomponent {
      private BaseMapFragmentSubcomponentImpl(BaseMapFragment fragment) {}

      @Override
      public void inject(BaseMapFragment fragment) {
        injectBaseMapFragment(fragment);
      }

      /**
       * One injection for the base map class. Subclasses also pass through BaseMapFragment's
       * injector, but from their own subcomponents.
       */
      private BaseMapFragment injectBaseMapFragment(BaseMapFragment instance) {
        BaseMapFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for ClubDialogFragment.
     */
    private final class ClubDialogFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeClubDialogFragment.ClubDialogFragmentSubcomponent
            .Factory {
      @Override
      public FragmentBuildersModule_ContributeClubDialogFragment.ClubDialogFragmentSubcomponent
          create(ClubDialogFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ClubDialogFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Discards the dialog it is created for.
     */
    private final class ClubDialogFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeClubDialogFragment.ClubDialogFragmentSubcomponent {
      private ClubDialogFragmentSubcomponentImpl(ClubDialogFragment fragment) {}

      @Override
      public void inject(ClubDialogFragment fragment) {
        injectClubDialogFragment(fragment);
      }

      /**
       * The club dialog receives the shared ViewModelFactory.
       */
      private ClubDialogFragment injectClubDialogFragment(ClubDialogFragment instance) {
        ClubDialogFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for CriteriaSearchFragment.
     */
    private final class CriteriaSearchFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeCriteriaSearchFragment
            .CriteriaSearchFragmentSubcomponent.Factory {
      @Override
      public
          FragmentBuildersModule_ContributeCriteriaSearchFragment
              .CriteriaSearchFragmentSubcomponent create(CriteriaSearchFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CriteriaSearchFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * No per-fragment state is kept.
     */
    private final class CriteriaSearchFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeCriteriaSearchFragment
            .CriteriaSearchFragmentSubcomponent {
      private CriteriaSearchFragmentSubcomponentImpl(CriteriaSearchFragment fragment) {}

      @Override
      public void inject(CriteriaSearchFragment fragment) {
        injectCriteriaSearchFragment(fragment);
      }

      /**
       * Fills the criteria search fragment's view-model factory.
       */
      private CriteriaSearchFragment injectCriteriaSearchFragment(CriteriaSearchFragment instance) {
        CriteriaSearchFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for plain DataFragment instances. Its subclasses are dispatched to their own
     * factories.
     */
    private final class DataFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeDataFragment.DataFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_ContributeDataFragment.DataFragmentSubcomponent create(
          DataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new DataFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The fragment argument is not retained.
     */
    private final class DataFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeDataFragment.DataFragmentSubcomponent {
      private DataFragmentSubcomponentImpl(DataFragment fragment) {}

      @Override
      public void inject(DataFragment fragment) {
        injectDataFragment(fragment);
      }

      /**
       * A direct DataFragment receives only the member declared in DataFragment.
       */
      private DataFragment injectDataFragment(DataFragment instance) {
        DataFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for FavouritesFragment subcomponents.
     */
    private final class FavouritesFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeFavouritesFragment.FavouritesFragmentSubcomponent
            .Factory {
      @Override
      public
          FragmentBuildersModule_ContributeFavouritesFragment.FavouritesFragmentSubcomponent
              create(FavouritesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FavouritesFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Holds no reference to the favourites fragment.
     */
    private final class FavouritesFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeFavouritesFragment.FavouritesFragmentSubcomponent {
      private FavouritesFragmentSubcomponentImpl(FavouritesFragment fragment) {}

      @Override
      public void inject(FavouritesFragment fragment) {
        injectFavouritesFragment(fragment);
      }

      /**
       * Sets the shared view-model factory on the favourites list.
       */
      private FavouritesFragment injectFavouritesFragment(FavouritesFragment instance) {
        FavouritesFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for HikeDataFragment.
     */
    private final class HikeDataFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeHikeDataFragment.HikeDataFragmentSubcomponent
            .Factory {
      @Override
      public FragmentBuildersModule_ContributeHikeDataFragment.HikeDataFragmentSubcomponent create(
          HikeDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HikeDataFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stores nothing from the fragment.
     */
    private final class HikeDataFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeHikeDataFragment.HikeDataFragmentSubcomponent {
      private HikeDataFragmentSubcomponentImpl(HikeDataFragment fragment) {}

      @Override
      public void inject(HikeDataFragment fragment) {
        injectHikeDataFragment(fragment);
      }

      /**
       * Sets the view-model factory twice: first through DataFragment's injector, which this
       * fragment can be passed to as a DataFragment, then through its own. The superclass member
       * comes first, and both calls receive the same memoized ViewModelFactory.
       */
      private HikeDataFragment injectHikeDataFragment(HikeDataFragment instance) {
        DataFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        HikeDataFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for HikeDetailsFragment.
     */
    private final class HikeDetailsFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeHikeDetailsFragment
            .HikeDetailsFragmentSubcomponent.Factory {
      @Override
      public
          FragmentBuildersModule_ContributeHikeDetailsFragment.HikeDetailsFragmentSubcomponent
              create(HikeDetailsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HikeDetailsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The fragment is not stored.
     */
    private final class HikeDetailsFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeHikeDetailsFragment
            .HikeDetailsFragmentSubcomponent {
      private HikeDetailsFragmentSubcomponentImpl(HikeDetailsFragment fragment) {}

      @Override
      public void inject(HikeDetailsFragment fragment) {
        injectHikeDetailsFragment(fragment);
      }

      /**
       * Fills the view-model factory. RecordDetailsFragment is filled through this same injector.
       */
      private HikeDetailsFragment injectHikeDetailsFragment(HikeDetailsFragment instance) {
        HikeDetailsFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for HikeEditFragment subcomponents.
     */
    private final class HikeEditFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeHikeEditFragment.HikeEditFragmentSubcomponent
            .Factory {
      @Override
      public
          FragmentBuildersModule_ContributeHikeEditFragment.HikeEditFragmentSubcomponent
              create(HikeEditFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HikeEditFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Ignores the fragment it is built for.
     */
    private final class HikeEditFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeHikeEditFragment.HikeEditFragmentSubcomponent {
      private HikeEditFragmentSubcomponentImpl(HikeEditFragment fragment) {}

      @Override
      public void inject(HikeEditFragment fragment) {
        injectHikeEditFragment(fragment);
      }

      /**
       * The edit screen gets the shared ViewModelFactory.
       */
      private HikeEditFragment injectHikeEditFragment(HikeEditFragment instance) {
        HikeEditFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for HikeMapFragment.
     */
    private final class HikeMapFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeHikeMapFragment.HikeMapFragmentSubcomponent
            .Factory {
      @Override
      public FragmentBuildersModule_ContributeHikeMapFragment.HikeMapFragmentSubcomponent create(
          HikeMapFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HikeMapFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Carries no state from the fragment.
     */
    private final class HikeMapFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeHikeMapFragment.HikeMapFragmentSubcomponent {
      private HikeMapFragmentSubcomponentImpl(HikeMapFragment fragment) {}

      @Override
      public void inject(HikeMapFragment fragment) {
        injectHikeMapFragment(fragment);
      }

      /**
       * Three injections run in hierarchy order, BaseMapFragment, then MapFragment, then
       * HikeMapFragment, each with the same memoized ViewModelFactory. The first two calls compile
       * only because a HikeMapFragment can be passed as a MapFragment and as a BaseMapFragment.
       */
      private HikeMapFragment injectHikeMapFragment(HikeMapFragment instance) {
        BaseMapFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        MapFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        HikeMapFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for HikeReviewsFragment.
     */
    private final class HikeReviewsFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeHikeReviewsFragment
            .HikeReviewsFragmentSubcomponent.Factory {
      @Override
      public
          FragmentBuildersModule_ContributeHikeReviewsFragment.HikeReviewsFragmentSubcomponent
              create(HikeReviewsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HikeReviewsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The fragment argument is dropped.
     */
    private final class HikeReviewsFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeHikeReviewsFragment
            .HikeReviewsFragmentSubcomponent {
      private HikeReviewsFragmentSubcomponentImpl(HikeReviewsFragment fragment) {}

      @Override
      public void inject(HikeReviewsFragment fragment) {
        injectHikeReviewsFragment(fragment);
      }

      /**
       * Sets the reviews fragment's view-model factory. RecordReviewsFragment is filled through
       * this injector too.
       */
      private HikeReviewsFragment injectHikeReviewsFragment(HikeReviewsFragment instance) {
        HikeReviewsFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for IgnDialogFragment.
     */
    private final class IgnDialogFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeIgnDialogFragment.IgnDialogFragmentSubcomponent
            .Factory {
      @Override
      public FragmentBuildersModule_ContributeIgnDialogFragment.IgnDialogFragmentSubcomponent
          create(IgnDialogFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new IgnDialogFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Keeps nothing from the dialog.
     */
    private final class IgnDialogFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeIgnDialogFragment.IgnDialogFragmentSubcomponent {
      private IgnDialogFragmentSubcomponentImpl(IgnDialogFragment fragment) {}

      @Override
      public void inject(IgnDialogFragment fragment) {
        injectIgnDialogFragment(fragment);
      }

      /**
       * The dialog receives the shared ViewModelFactory.
       */
      private IgnDialogFragment injectIgnDialogFragment(IgnDialogFragment instance) {
        IgnDialogFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for LoginFragment subcomponents.
     */
    private final class LoginFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeLoginFragment.LoginFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_ContributeLoginFragment.LoginFragmentSubcomponent create(
          LoginFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new LoginFragmentSubcomponentImpl(fragment);
      }
    }

    private final class LoginFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeLoginFragment.LoginFragmentSubcomponent {
      /**
       * No state from the login fragment is kept.
       */
      private LoginFragmentSubcomponentImpl(LoginFragment fragment) {}

      @Override
      public void inject(LoginFragment fragment) {
        injectLoginFragment(fragment);
      }

      /**
       * Login gets the same view-model factory as the registration screen.
       */
      private LoginFragment injectLoginFragment(LoginFragment instance) {
        LoginFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for direct MapFragment instances. HikeMapFragment and RecordMapFragment have their
     * own.
     */
    private final class MapFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeMapFragment.MapFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_ContributeMapFragment.MapFragmentSubcomponent create(
          MapFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MapFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MapFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeMapFragment.MapFragmentSubcomponent {
      /**
       * The fragment is not retained.
       */
      private MapFragmentSubcomponentImpl(MapFragment fragment) {}

      @Override
      public void inject(MapFragment fragment) {
        injectMapFragment(fragment);
      }

      /**
       * Two injections: first the member from BaseMapFragment, then MapFragment's own, both with
       * the same factory object.
       */
      private MapFragment injectMapFragment(MapFragment instance) {
        BaseMapFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        MapFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for OrdersFragment.
     */
    private final class OrdersFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeOrdersFragment.OrdersFragmentSubcomponent
            .Factory {
      @Override
      public FragmentBuildersModule_ContributeOrdersFragment.OrdersFragmentSubcomponent create(
          OrdersFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrdersFragmentSubcomponentImpl(fragment);
      }
    }

    private final class OrdersFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeOrdersFragment.OrdersFragmentSubcomponent {
      /**
       * Stores nothing from the orders fragment.
       */
      private OrdersFragmentSubcomponentImpl(OrdersFragment fragment) {}

      @Override
      public void inject(OrdersFragment fragment) {
        injectOrdersFragment(fragment);
      }

      /**
       * Sets the view-model factory. Through its map this reaches OrdersViewModel, which is built
       * from three repositories.
       */
      private OrdersFragment injectOrdersFragment(OrdersFragment instance) {
        OrdersFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for PositionFragment.
     */
    private final class PositionFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributePositionFragment.PositionFragmentSubcomponent
            .Factory {
      @Override
      public
          FragmentBuildersModule_ContributePositionFragment.PositionFragmentSubcomponent
              create(PositionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PositionFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The fragment argument goes unused.
     */
    private final class PositionFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributePositionFragment.PositionFragmentSubcomponent {
      private PositionFragmentSubcomponentImpl(PositionFragment fragment) {}

      @Override
      public void inject(PositionFragment fragment) {
        injectPositionFragment(fragment);
      }

      /**
       * Injected first as a DataFragment and then through its own injector, so both members hold
       * the single shared ViewModelFactory.
       */
      private PositionFragment injectPositionFragment(PositionFragment instance) {
        DataFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        PositionFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for PositionMapFragment.
     */
    private final class PositionMapFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributePositionMapFragment
            .PositionMapFragmentSubcomponent.Factory {
      @Override
      public
          FragmentBuildersModule_ContributePositionMapFragment.PositionMapFragmentSubcomponent
              create(PositionMapFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PositionMapFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Keeps no reference to the fragment.
     */
    private final class PositionMapFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributePositionMapFragment
            .PositionMapFragmentSubcomponent {
      private PositionMapFragmentSubcomponentImpl(PositionMapFragment fragment) {}

      @Override
      public void inject(PositionMapFragment fragment) {
        injectPositionMapFragment(fragment);
      }

      /**
       * Receives BaseMapFragment's member and then its own. It is not passed to MapFragment's
       * injector, unlike the hike, record and plain map fragments.
       */
      private PositionMapFragment injectPositionMapFragment(PositionMapFragment instance) {
        BaseMapFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        PositionMapFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for QRCodeScannerFragment.
     */
    private final class QRCodeScannerFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeQRCodeScannerFragment
            .QRCodeScannerFragmentSubcomponent.Factory {
      @Override
      public
          FragmentBuildersModule_ContributeQRCodeScannerFragment.QRCodeScannerFragmentSubcomponent
              create(QRCodeScannerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new QRCodeScannerFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * No per-fragment state is kept.
     */
    private final class QRCodeScannerFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeQRCodeScannerFragment
            .QRCodeScannerFragmentSubcomponent {
      private QRCodeScannerFragmentSubcomponentImpl(QRCodeScannerFragment fragment) {}

      @Override
      public void inject(QRCodeScannerFragment fragment) {
        injectQRCodeScannerFragment(fragment);
      }

      /**
       * The scanner gets the shared ViewModelFactory.
       */
      private QRCodeScannerFragment injectQRCodeScannerFragment(QRCodeScannerFragment instance) {
        QRCodeScannerFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for RecordDetailsFragment.
     */
    private final class RecordDetailsFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeRecordDetailsFragment
            .RecordDetailsFragmentSubcomponent.Factory {
      @Override
      public
          FragmentBuildersModule_ContributeRecordDetailsFragment.RecordDetailsFragmentSubcomponent
              create(RecordDetailsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RecordDetailsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Discards its fragment.
     */
    private final class RecordDetailsFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeRecordDetailsFragment
            .RecordDetailsFragmentSubcomponent {
      private RecordDetailsFragmentSubcomponentImpl(RecordDetailsFragment fragment) {}

      @Override
      public void inject(RecordDetailsFragment fragment) {
        injectRecordDetailsFragment(fragment);
      }

      /**
       * There is no RecordDetailsFragment injector call. The only member set is the one
       * HikeDetailsFragment's injector fills, so this fragment is passed there as a
       * HikeDetailsFragment.
       */
      private RecordDetailsFragment injectRecordDetailsFragment(RecordDetailsFragment instance) {
        HikeDetailsFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for RecordReviewsFragment.
     */
    private final class RecordReviewsFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeRecordReviewsFragment
            .RecordReviewsFragmentSubcomponent.Factory {
      @Override
      public
          FragmentBuildersModule_ContributeRecordReviewsFragment.RecordReviewsFragmentSubcomponent
              create(RecordReviewsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RecordReviewsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The fragment is not stored.
     */
    private final class RecordReviewsFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeRecordReviewsFragment
            .RecordReviewsFragmentSubcomponent {
      private RecordReviewsFragmentSubcomponentImpl(RecordReviewsFragment fragment) {}

      @Override
      public void inject(RecordReviewsFragment fragment) {
        injectRecordReviewsFragment(fragment);
      }

      /**
       * Filled only through HikeReviewsFragment's injector, the same way RecordDetailsFragment
       * relies on HikeDetailsFragment's.
       */
      private RecordReviewsFragment injectRecordReviewsFragment(RecordReviewsFragment instance) {
        HikeReviewsFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for RecordDataFragment.
     */
    private final class RecordDataFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeRecordDataFragment.RecordDataFragmentSubcomponent
            .Factory {
      @Override
      public FragmentBuildersModule_ContributeRecordDataFragment.RecordDataFragmentSubcomponent
          create(RecordDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RecordDataFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Holds no fragment state.
     */
    private final class RecordDataFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeRecordDataFragment
            .RecordDataFragmentSubcomponent {
      private RecordDataFragmentSubcomponentImpl(RecordDataFragment fragment) {}

      @Override
      public void inject(RecordDataFragment fragment) {
        injectRecordDataFragment(fragment);
      }

      /**
       * Like HikeDataFragment: the DataFragment member is set first, then the fragment's own, with
       * the same factory both times.
       */
      private RecordDataFragment injectRecordDataFragment(RecordDataFragment instance) {
        DataFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        RecordDataFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for RecordMapFragment.
     */
    private final class RecordMapFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeRecordMapFragment.RecordMapFragmentSubcomponent
            .Factory {
      @Override
      public FragmentBuildersModule_ContributeRecordMapFragment.RecordMapFragmentSubcomponent
          create(RecordMapFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RecordMapFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The fragment argument is dropped.
     */
    private final class RecordMapFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeRecordMapFragment.RecordMapFragmentSubcomponent {
      private RecordMapFragmentSubcomponentImpl(RecordMapFragment fragment) {}

      @Override
      public void inject(RecordMapFragment fragment) {
        injectRecordMapFragment(fragment);
      }

      /**
       * Three injections from the base map class down to RecordMapFragment, mirroring
       * HikeMapFragment's order and using one shared factory.
       */
      private RecordMapFragment injectRecordMapFragment(RecordMapFragment instance) {
        BaseMapFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        MapFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        RecordMapFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for RegisterFragment subcomponents.
     */
    private final class RegisterFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeRegisterFragment.RegisterFragmentSubcomponent
            .Factory {
      @Override
      public FragmentBuildersModule_ContributeRegisterFragment.RegisterFragmentSubcomponent create(
          RegisterFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RegisterFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Keeps nothing from the registration fragment.
     */
    private final class RegisterFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeRegisterFragment.RegisterFragmentSubcomponent {
      private RegisterFragmentSubcomponentImpl(RegisterFragment fragment) {}

      @Override
      public void inject(RegisterFragment fragment) {
        injectRegisterFragment(fragment);
      }

      /**
       * Sets the same view-model factory that LoginFragment receives.
       */
      private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
        RegisterFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for SearchResultsFragment.
     */
    private final class SearchResultsFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeSearchResultsFragment
            .SearchResultsFragmentSubcomponent.Factory {
      @Override
      public
          FragmentBuildersModule_ContributeSearchResultsFragment.SearchResultsFragmentSubcomponent
              create(SearchResultsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SearchResultsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * No state from the fragment is retained.
     */
    private final class SearchResultsFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeSearchResultsFragment
            .SearchResultsFragmentSubcomponent {
      private SearchResultsFragmentSubcomponentImpl(SearchResultsFragment fragment) {}

      @Override
      public void inject(SearchResultsFragment fragment) {
        injectSearchResultsFragment(fragment);
      }

      /**
       * The results list gets the shared ViewModelFactory.
       */
      private SearchResultsFragment injectSearchResultsFragment(SearchResultsFragment instance) {
        SearchResultsFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for SearchResultsMapFragment.
     */
    private final class SearchResultsMapFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeSearchResultsMapFragment
            .SearchResultsMapFragmentSubcomponent.Factory {
      @Override
      public
          FragmentBuildersModule_ContributeSearchResultsMapFragment.SearchResultsMapFragmentSubcomponent
              create(SearchResultsMapFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SearchResultsMapFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Ignores its fragment argument.
     */
    private final class SearchResultsMapFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeSearchResultsMapFragment
            .SearchResultsMapFragmentSubcomponent {
      private SearchResultsMapFragmentSubcomponentImpl(SearchResultsMapFragment fragment) {}

      @Override
      public void inject(SearchResultsMapFragment fragment) {
        injectSearchResultsMapFragment(fragment);
      }

      /**
       * Like PositionMapFragment: BaseMapFragment's member is set first, then its own, with
       * MapFragment's injector not involved.
       */
      private SearchResultsMapFragment injectSearchResultsMapFragment(
          SearchResultsMapFragment instance) {
        BaseMapFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        SearchResultsMapFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for ShopFragment subcomponents.
     */
    private final class ShopFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeShopFragment.ShopFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_ContributeShopFragment.ShopFragmentSubcomponent create(
          ShopFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ShopFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The shop fragment is not stored.
     */
    private final class ShopFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeShopFragment.ShopFragmentSubcomponent {
      private ShopFragmentSubcomponentImpl(ShopFragment fragment) {}

      @Override
      public void inject(ShopFragment fragment) {
        injectShopFragment(fragment);
      }

      /**
       * Sets the view-model factory. Through its map this reaches ShopViewModel, which depends
       * only on the product repository.
       */
      private ShopFragment injectShopFragment(ShopFragment instance) {
        ShopFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for TrackingDialogFragment.
     */
    private final class TrackingDialogFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeTrackingDialogFragment
            .TrackingDialogFragmentSubcomponent.Factory {
      @Override
      public
          FragmentBuildersModule_ContributeTrackingDialogFragment
              .TrackingDialogFragmentSubcomponent create(TrackingDialogFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new TrackingDialogFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Holds nothing from the dialog.
     */
    private final class TrackingDialogFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeTrackingDialogFragment
            .TrackingDialogFragmentSubcomponent {
      private TrackingDialogFragmentSubcomponentImpl(TrackingDialogFragment fragment) {}

      @Override
      public void inject(TrackingDialogFragment fragment) {
        injectTrackingDialogFragment(fragment);
      }

      /**
       * The tracking dialog receives the shared ViewModelFactory.
       */
      private TrackingDialogFragment injectTrackingDialogFragment(TrackingDialogFragment instance) {
        TrackingDialogFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for TracksFragment.
     */
    private final class TracksFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeTracksFragment.TracksFragmentSubcomponent
            .Factory {
      @Override
      public FragmentBuildersModule_ContributeTracksFragment.TracksFragmentSubcomponent create(
          TracksFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new TracksFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The fragment argument is discarded.
     */
    private final class TracksFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeTracksFragment.TracksFragmentSubcomponent {
      private TracksFragmentSubcomponentImpl(TracksFragment fragment) {}

      @Override
      public void inject(TracksFragment fragment) {
        injectTracksFragment(fragment);
      }

      /**
       * Fills the tracks list's view-model factory.
       */
      private TracksFragment injectTracksFragment(TracksFragment instance) {
        TracksFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Factory for ClubFragment, the last fragment type in the activity-level map.
     */
    private final class ClubFragmentSubcomponentFactory
        implements FragmentBuildersModule_ContributeClubFragment.ClubFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_ContributeClubFragment.ClubFragmentSubcomponent create(
          ClubFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ClubFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Keeps no reference to the club fragment.
     */
    private final class ClubFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeClubFragment.ClubFragmentSubcomponent {
      private ClubFragmentSubcomponentImpl(ClubFragment fragment) {}

      @Override
      public void inject(ClubFragment fragment) {
        injectClubFragment(fragment);
      }

      /**
       * Sets the shared view-model factory, completing the thirty-six fragment injectors of this
       * activity subcomponent.
       */
      private ClubFragment injectClubFragment(ClubFragment instance) {
        ClubFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }
  }
}

/*
 * Builds and hands out the objects that the app's Hilt entry points ask for, using reflection at
 * run time instead of generated factories. The builder supplies the Application, and the
 * constructor loads the view-model class list once. Component builders return small objects: the
 * retained and view-model components are inner classes. The activity, fragment and service
 * components are dynamic proxies whose handler routes each call to the view-model factory, a child
 * builder or injectMembers. Dependencies go through get, which caches one instance per requested
 * class under the object's lock. create, construct and resolve recurse through constructor
 * parameters to build them.
 */
package app.di.components;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import retrofit2.Retrofit;

import org.velvetec.android.VelvetecApplication;

/**
 * The application's Hilt component (SingletonC), written by hand: the build runs no annotation
 * processor. It serves the component shapes of this package:
 * <ul>
 * <li>SingletonC = this class ({@link ViewModelBase}),</li>
 * <li>ActivityRetainedC = {@link RetainedC} ({@link FragmentBase}),</li>
 * <li>ViewModelC = {@link ViewModelC} ({@link WidgetBase}),</li>
 * <li>ActivityC, FragmentC and ServiceC ({@link ActivityBase}, {@link ScreenBase},
 * {@link ServiceBase}): each a proxy implementing the Hilt interfaces of its shape plus those of
 * the shape's injector interfaces that are in the build ({@link #ACTIVITY_INJECTORS},
 * {@link #FRAGMENT_INJECTORS}, {@link #SERVICE_INJECTORS}), so a part's screens are injected as
 * soon as they compile, with no change here.</li>
 * </ul>
 * Bindings: every object is a singleton made on first use, through its constructor (the
 * {@code @Inject} one, else the public one with most parameters), its parameters resolved the same
 * way; {@code Application}/{@code Context}, the Room database ({@link #DATABASE}) and its DAOs (through the database's
 * getters), Kotlin/Java singletons (a static {@code INSTANCE}) and {@link #NETWORK_FACTORY}'s
 * interfaces are bound explicitly. Members injection sets the {@code @Inject} fields of the target
 * and calls the static {@code (target, value)} setters of its field-injector class
 * ({@link #FIELD_INJECTORS}). View models named in {@link #VIEW_MODELS} are made per request through
 * Hilt's HiltViewModelFactory path, with the {@code SavedStateHandle} of the request.
 */
public final class AppComponents extends ViewModelBase {

    /** The Room database class: its static {@code getInstance(Context)} gives the app's one database. */
    static final String DATABASE = "org.velvetec.android.data.AppDatabase";

    /**
     * The web API client: static {@code create(Context)} gives the API, {@code retrofit(String)} and
     * {@code baseUrl(Context)} the Retrofit instance for any other API interface.
     */
    static final String NETWORK_FACTORY = "app.net.ApiClient";

    /** Injector interfaces of ActivityBase. */
    static final String[] ACTIVITY_INJECTORS = {
            "org.velvetec.android.ui.activities.MainActivityInjector",
    };

    /** Injector interfaces of ScreenBase (its implements list). */
    static final String[] FRAGMENT_INJECTORS = {
            "org.velvetec.android.components.fragments.FragmentInjector",
            "org.velvetec.android.ui.applinks.AppLinksFragmentInjector",
            "org.velvetec.android.ui.auth.account.AccountFragmentInjector",
            "org.velvetec.android.ui.auth.login.SignInFragmentEntryPoint",
            "org.velvetec.android.ui.auth.login.SignUpFragmentEntryPoint",
            "org.velvetec.android.ui.cache.CacheDirectoriesInjector",
            "org.velvetec.android.ui.details.DescriptionAttachListener",
            "org.velvetec.android.ui.details.HikeDetailsTabsInjector",
            "org.velvetec.android.ui.details.HikeMapFragmentInjector",
            "org.velvetec.android.ui.details.HikeReviewsInjector",
            "org.velvetec.android.ui.details.gallery.GalleryFragmentInjector",
            "org.velvetec.android.ui.folders.FoldersFragmentInjector",
            "org.velvetec.android.ui.folders.picker.AddHikeToFolderEntryPoint",
            "org.velvetec.android.ui.folders.picker.RemoveHikeFromFolderEntryPoint",
            "org.velvetec.android.ui.hike.edit2.HikeEdit2FragmentListener",
            "org.velvetec.android.ui.hike.edit2.WysiwygFragmentListener",
            "org.velvetec.android.ui.map.BaseMapFragment2Callback",
            "org.velvetec.android.ui.map.BaseMapFragmentCallback",
            "org.velvetec.android.ui.map.HikeMapFragmentComponent",
            "org.velvetec.android.ui.map.MapFragmentComponent",
            "org.velvetec.android.ui.map.MapFragmentCallback",
            "org.velvetec.android.ui.map.RecordMapCallback",
            "org.velvetec.android.ui.misc.ExportDataFragmentInjector",
            "org.velvetec.android.ui.misc.HelpFragmentInjector",
            "org.velvetec.android.ui.misc.SettingsFragmentInjector",
            "org.velvetec.android.ui.offline.download.DownloadMapStep1FragmentInjector",
            "org.velvetec.android.ui.offline.download.DownloadMapStep2EntryPoint",
            "app.offline.map.OfflineMapFragmentComponent",
            "org.velvetec.android.ui.offline.list.tabs.OfflineMapsTabsFragmentInjector",
            "org.velvetec.android.ui.onboarding.OnBoardingFragmentInjector",
            "org.velvetec.android.ui.onboarding.OnBoardingTabsFragmentInjector",
            "org.velvetec.android.ui.places.PlacesFragmentComponent",
            "app.record.TrackingRequestParams",
            "org.velvetec.android.ui.record3.tabs.MapFragmentInjector",
            "org.velvetec.android.ui.record3.tabs.TabsFragmentInjector",
            "org.velvetec.android.ui.report.create.CreateReportDialogInjector",
            "org.velvetec.android.ui.report.details.DetailsReportDialogFragmentInjector",
            "org.velvetec.android.ui.search.SearchFormInjector",
            "org.velvetec.android.ui.search.SearchFragmentInjector",
            "org.velvetec.android.ui.search.SearchTabsInjector",
            "org.velvetec.android.ui.search.qr.QRCodeScannerFragmentInjector",
            "org.velvetec.android.ui.search.results.MapFragmentInjector1",
            "org.velvetec.android.ui.search.results.TabsFragmentInjector1",
            "org.velvetec.android.ui.search.results.MapFragmentInjector",
            "org.velvetec.android.ui.search.results.TabsFragmentInjector",
            "app.settings.SettingsScreenInjector",
            "org.velvetec.android.ui.subscription.SubscriptionsTabsFragmentComponent",
            "app.subscription.page.SubscriptionPageInjector",
            "app.subscription.dialog.SubscriptionDialogInjector",
            "org.velvetec.android.ui.tracking.FragmentInjector3",
            "org.velvetec.android.ui.tracking.FragmentInjector",
            "org.velvetec.android.ui.weather.WeatherPageCallback",
            "org.velvetec.android.ui.weather.WeatherFragmentInjector",
            "app.offlinemaps.FragmentInjector",
            "org.velvetec.android.ui.search.results.list.SearchResultsFragmentComponent",
            "di.SearchResultsFragmentComponent",
            "di.PlannerFragment_GeneratedInjector",
    };

    /** Injector interfaces of ServiceBase. */
    static final String[] SERVICE_INJECTORS = {
            "org.velvetec.android.services.RecordingServiceInjector",
            "org.velvetec.android.services.TrackingServiceInjector",
            "app.offline.di.OfflineServiceInjector",
            "app.sync.SyncServiceInjector",
    };

    /** Injected class -> class of static {@code (target, value)} setters that fill its fields. */
    static final String[][] FIELD_INJECTORS = {
            {"org.velvetec.android.ui.activities.MainActivity", "org.velvetec.android.ui.activities.MainActivityFieldInjector"},
            {"org.velvetec.android.services.RecordingService", "org.velvetec.android.services.RecordingServiceFieldInjector"},
            {"org.velvetec.android.services.TrackingService", "org.velvetec.android.services.TrackingServiceFieldInjector"},
            {"org.velvetec.android.services.offline.OfflineService", "app.offline.di.OfflineServiceFieldInjector"},
            {"org.velvetec.android.ui.record3.tabs.RecordMapFragment3", "org.velvetec.android.ui.record3.tabs.MapFragmentFieldInjector"},
            {"org.velvetec.android.ui.misc.ExportDataFragment", "org.velvetec.android.ui.misc.ExportDataFragmentSetters"},
            {"org.velvetec.android.ui.details.HikeDescriptionFragment", "org.velvetec.android.ui.details.HikeDescriptionInjector"},
    };

    /** The Hilt view models (the classes behind the view-model key holders). */
    static final String[] VIEW_MODELS = {
            "org.velvetec.android.ui.activities.UserViewModel",
            "org.velvetec.android.ui.applinks.AppLinksViewModel",
            "org.velvetec.android.ui.auth.account.AccountViewModel",
            "org.velvetec.android.ui.auth.login.EmailLoginViewModel",
            "org.velvetec.android.ui.auth.login.LoginViewModel",
            "org.velvetec.android.ui.details.HikeDetailsViewModel",
            "org.velvetec.android.ui.details.gallery.GalleryFragmentViewModel",
            "org.velvetec.android.ui.folders.FoldersViewModel",
            "org.velvetec.android.ui.hike.edit2.HikeEdit2ViewModel",
            "org.velvetec.android.ui.map.MapViewModel",
            "org.velvetec.android.ui.misc.MapLayersViewModel",
            "org.velvetec.android.ui.offline.download.OfflineDownloadViewModel",
            "org.velvetec.android.ui.offline.list.tabs.OfflineMapsTabsViewModel",
            "org.velvetec.android.ui.onboarding.OnBoardingViewModel",
            "org.velvetec.android.ui.places.SearchViewModel",
            "org.velvetec.android.ui.places.PlacesViewModel",
            "org.velvetec.android.ui.position.ReportsViewModel",
            "org.velvetec.android.ui.record3.tabs.RecordTabsViewModel",
            "org.velvetec.android.ui.report.create.CreateReportViewModel",
            "org.velvetec.android.ui.report.details.ReportDetailsViewModel",
            "org.velvetec.android.ui.search.LoadingViewModel",
            "org.velvetec.android.ui.search.SearchViewModel",
            "org.velvetec.android.ui.search.qr.SearchQRViewModel",
            "org.velvetec.android.ui.search.results.SearchResultsViewModel",
            "org.velvetec.android.ui.search.results.SearchResultsTabsViewModel",
            "org.velvetec.android.ui.subscription.SubscriptionsViewModel",
            "org.velvetec.android.ui.club.ClubPromotionFragmentViewModel",
            "org.velvetec.android.ui.weather.WeatherViewModel",
            "M8.OrdersViewModel",
            "app.hike2.HikeMapViewModel",
            "app.hike2.HikeSyncViewModel",
            "app.location.LocationViewModel",
            "org.velvetec.android.ui.planner.PlannerViewModel",
            "app.export.FlagViewModel",
            "app.alert.AlertReportViewModel",
            "org.velvetec.android.ui.map.MapLayerViewModel",
    };

    /** Workers built with injected arguments (the others fall back to WorkManager's default factory). */
    static final String[] WORKERS = {
            "org.velvetec.android.services.tracking.StopTrackingWorker",
    };

    /**
     * Returned for any requested type it is an instance of, and passed to the database, network
     * and worker factories that take a Context.
     */
    private final Application application;
    /**
     * One instance per requested class. get reads and fills this map under this object's lock, and
     * create recurses into get for dependencies.
     */
    private final Map<Class<?>, Object> singletons = new HashMap<>();
    /**
     * View-model classes found at start-up. Only the keys matter: the map is handed to Hilt's
     * internal factory and iterated to build each provider map.
     */
    private final Map<Class<?>, Boolean> viewModelKeys = new LinkedHashMap<>();
    /**
     * Built lazily by workerFactories on first demand, then reused.
     */
    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories;

    private AppComponents(Application application) {
        this.application = application;
        // load drops names that fail to load, so the key set holds only classes present at run
        // time.
        for (Class<?> type : load(VIEW_MODELS)) {
            viewModelKeys.put(type, Boolean.TRUE);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule module) {
            this.applicationContextModule = module;
            return this;
        }

        public AppComponents build() {
            // Only the Application is taken from the module; a builder never given a module passes
            // null on.
            return new AppComponents(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
        }
    }

    // ---- SingletonC

    @Override
    public void inject(VelvetecApplication application) {
        // Asking for HiltWorkerFactory creates it on first use, which fills the worker map; the
        // application and that factory are then handed to ApplicationState.
        ApplicationState.setAppState(application, get(HiltWorkerFactory.class));
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set means no module contributes the flag, so Hilt keeps its default
        // fragment-context behaviour.
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is ignored; the retained component keeps no state tied to it.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityRetainedComponent build() {
                // A new RetainedC per build, so each retained component gets its own lifecycle
                // object.
                return new RetainedC();
            }
        };
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(Service service) {
                // The service is ignored: injection takes its target from the argument of each
                // inject call, not from the builder.
                return this;
            }

            @Override
            public ServiceComponent build() {
                // With no child builder, a call to fragmentComponentBuilder on this proxy falls
                // through to the later checks and ends in UnsupportedOperationException.
                return (ServiceComponent) injectorProxy(new Class<?>[]{ServiceComponent.class, GeneratedComponent.class}, SERVICE_INJECTORS, null);
            }
        };
    }

    /** ActivityRetainedC: one per activity (kept over configuration changes). */
    final class RetainedC extends FragmentBase {
        /**
         * Created with the component, so its lifetime matches the RetainedC that owns it.
         */
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    // The activity is ignored; members injection uses the argument passed to each
                    // inject method instead.
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    // this::fragmentComponentBuilder binds the private method of this anonymous
                    // builder as the Provider the proxy calls for fragmentComponentBuilder; each
                    // call yields a fresh builder.
                    return (ActivityComponent) injectorProxy(new Class<?>[]{ActivityComponent.class,
                            DefaultViewModelFactories.ActivityEntryPoint.class,
                            FragmentComponentManager.FragmentComponentBuilderEntryPoint.class,
                            GeneratedComponent.class}, ACTIVITY_INJECTORS, this::fragmentComponentBuilder);
                }

                private FragmentComponentBuilder fragmentComponentBuilder() {
                    return new FragmentComponentBuilder() {
                        @Override
                        public FragmentComponentBuilder fragment(Fragment fragment) {
                            return this;
                        }

                        @Override
                        public FragmentComponent build() {
                            // FragmentEntryPoint gives fragments the same
                            // getHiltInternalFactoryFactory route; passing null means fragment
                            // components have no child builder.
                            return (FragmentComponent) injectorProxy(new Class<?>[]{FragmentComponent.class,
                                    DefaultViewModelFactories.FragmentEntryPoint.class, GeneratedComponent.class}, FRAGMENT_INJECTORS, null);
                        }
                    };
                }
            };
        }
    }

    /** ViewModelC: one per view model made through HiltViewModelFactory. */
    final class ViewModelC extends WidgetBase {
        /**
         * Set by the builder before build returns this component, and read when a provider runs,
         * not when the map is built.
         */
        private SavedStateHandle savedStateHandle;

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
            for (Class<?> type : viewModelKeys.keySet()) {
                // Each provider constructs a new view model on every call. Constructor parameters
                // of type SavedStateHandle get the request's handle; other parameters resolve to
                // singletons.
                map.put(type, () -> (ViewModel) construct(type, savedStateHandle));
            }
            return map;
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // The map is empty, so a request for an assisted view model finds no factory here.
            return Collections.emptyMap();
        }
    }

    private ViewModelComponentBuilder viewModelComponentBuilder() {
        // One ViewModelC per builder, so each view-model request holds its own SavedStateHandle.
        ViewModelC component = new ViewModelC();
        return new ViewModelComponentBuilder() {
            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                component.savedStateHandle = handle;
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                // The lifecycle is ignored; nothing here registers clear callbacks.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ViewModelComponent build() {
                return component;
            }
        };
    }

    /**
     * A component object implementing the given Hilt interfaces and every injector interface named
     * that is in the build. Its methods: the view-model factory entry point, the child component
     * builder (when given), and for any other one-argument method members injection of the argument.
     */
    private Object injectorProxy(Class<?>[] hiltInterfaces, String[] injectorNames, Provider<Object> childBuilder) {
        // Hilt interfaces come first, so hiltInterfaces[0] names the proxy in toString; whichever
        // injector interfaces load follow.
        List<Class<?>> interfaces = new ArrayList<>();
        Collections.addAll(interfaces, hiltInterfaces);
        interfaces.addAll(load(injectorNames));
        InvocationHandler handler = (proxy, method, args) -> {
            String name = method.getName();
            // Object methods are answered on the proxy itself: equals by identity, hashCode by
            // identity hash, and any other, in practice toString, with a name built from the first
            // Hilt interface.
            if (method.getDeclaringClass() == Object.class) {
                switch (name) {
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return "AppComponents$" + hiltInterfaces[0].getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                }
            }
            if (name.equals("getHiltInternalFactoryFactory")) {
                // A new view-model component builder per call, so each factory made from it builds
                // its own ViewModelC per request.
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelComponentBuilder());
            }
            // Only the activity proxy is given a child builder; in the other proxies this name
            // falls through to the checks below.
            if (name.equals("fragmentComponentBuilder") && childBuilder != null) {
                return childBuilder.get();
            }
            // Injector methods take the target as their one argument and return nothing, as in
            // inject(MainActivity), so any such method, whatever its name, injects the members of
            // its argument.
            if (args != null && args.length == 1 && method.getReturnType() == void.class) {
                injectMembers(args[0]);
                return null;
            }
            // Anything else, such as an accessor returning a binding, is not served and fails when
            // called.
            throw new UnsupportedOperationException("AppComponents: no binding for " + method);
        };
        // The proxy is defined in AppComponents' class loader, which must see every interface in
        // the list.
        return Proxy.newProxyInstance(AppComponents.class.getClassLoader(), interfaces.toArray(new Class<?>[0]), handler);
    }

    /**
     * Returns {@code this} when this component implements the entry point, else an object that
     * implements it the way the activity, fragment and service components do (members injection).
     */
    public <T> T entryPoint(Class<T> entryPoint) {
        // Entry points that are supertypes of this class are served directly, with singletons from
        // get.
        if (entryPoint.isInstance(this)) {
            return entryPoint.cast(this);
        }
        // With no injector names, the proxy implements only the requested interface; its void
        // one-argument methods inject, and other methods throw.
        return entryPoint.cast(injectorProxy(new Class<?>[]{entryPoint}, new String[0], null));
    }

    // ---- bindings

    /** Sets the {@code @Inject} fields of the target and runs its field injector's setters. */
    public void injectMembers(Object target) {
        try {
            // Walks from the runtime class up to, but excluding, Object, so @Inject fields
            // declared in superclasses are filled too.
            for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    // Static fields are skipped even when marked @Inject.
                    if (field.isAnnotationPresent(Inject.class) && !Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        // resolve gets no SavedStateHandle, so a field of that type is set to
                        // null; Provider and Lazy fields get deferred wrappers.
                        field.set(target, resolve(field.getType(), field.getGenericType(), null));
                    }
                }
            }
            for (String[] pair : FIELD_INJECTORS) {
                Class<?> injected = loadOrNull(pair[0]);
                // A pair applies only if its injected class loads and the target is an instance of
                // it, so subclasses of a listed class get its setters too; the setter class is
                // loaded only then.
                Class<?> setters = injected != null && injected.isInstance(target) ? loadOrNull(pair[1]) : null;
                if (setters == null) {
                    continue;
                }
                for (Method method : setters.getMethods()) {
                    Class<?>[] params = method.getParameterTypes();
                    // Public static methods with exactly two parameters, the first accepting the
                    // target, are treated as setters; other methods on the class are ignored.
                    if (Modifier.isStatic(method.getModifiers()) && params.length == 2 && params[0].isInstance(target)) {
                        // The second parameter's value is resolved like a field, using its generic
                        // type so Provider and Lazy parameters work.
                        method.invoke(null, target, resolve(params[1], method.getGenericParameterTypes()[1], null));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            // setAccessible ran first, so this is a refused access, rethrown unchecked.
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // A setter's own exception is rethrown as the original runtime exception or error
            // rather than wrapped.
            throw unwrap(e);
        }
    }

    /** The singleton of the given type, made on first use. */
    public synchronized <T> T get(Class<T> type) {
        // The method is synchronized and the lock is reentrant: create may call get for
        // dependencies on the same thread, and other threads wait until the whole graph for this
        // type is built.
        Object instance = singletons.get(type);
        if (instance == null) {
            instance = create(type);
            // Stored under the requested class, so Context and Application cache the same object
            // under two keys.
            singletons.put(type, instance);
        }
        // type.cast checks the instance against the requested class, so a wrong binding surfaces
        // here as ClassCastException.
        return type.cast(instance);
    }

    private Object create(Class<?> type) {
        // Checked first, so any supertype of the application class, Context included, resolves to
        // the application.
        if (type.isInstance(application)) {
            return application;
        }
        // Looked up on every create; when the class does not load, database is null and both
        // database steps are skipped.
        Class<?> database = loadOrNull(DATABASE);
        if (type == database) {
            try {
                // A static call with the application context; a database class without
                // getInstance(Context) fails with IllegalStateException.
                return invoke(database.getMethod("getInstance", Context.class), null, application);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
        }
        if (type == HiltWorkerFactory.class) {
            // Its worker map comes from workerFactories, which builds it once.
            return new HiltWorkerFactory(workerFactories());
        }
        // A DAO is recognised as an abstract no-argument method on the database whose return type
        // equals the requested type exactly. The database instance comes from get, so all DAOs
        // share it.
        for (Method getter : database == null ? new Method[0] : database.getMethods()) {
            if (getter.getParameterCount() == 0 && getter.getReturnType() == type && Modifier.isAbstract(getter.getModifiers())) {
                return invoke(getter, get(database));
            }
        }
        try {
            // getField finds only public fields; a public static INSTANCE of exactly this type
            // marks a Kotlin object or Java singleton and is returned as it is.
            Field instance = type.getField("INSTANCE");
            if (Modifier.isStatic(instance.getModifiers()) && instance.getType() == type) {
                return instance.get(null);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // not a singleton object: made below
        }
        // Interfaces not bound above are handed to the network factory as web API interfaces.
        if (type.isInterface()) {
            Class<?> client = loadOrNull(NETWORK_FACTORY);
            if (client == null) {
                throw new IllegalStateException("AppComponents: no binding for " + type.getName() + " (" + NETWORK_FACTORY + " is not in the build)");
            }
            try {
                // create(Context) yields the main API; when it already implements the requested
                // interface, it is used directly.
                Object api = invoke(client.getMethod("create", Context.class), null, application);
                if (type.isInstance(api)) {
                    return api;
                }
                Object baseUrl = invoke(client.getMethod("baseUrl", Context.class), null, application);
                // Otherwise a Retrofit is built for baseUrl(Context) and asked to implement the
                // interface; get caches the result per interface, so this runs once per interface.
                return ((Retrofit) invoke(client.getMethod("retrofit", String.class), null, baseUrl)).create(type);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
        }
        // Concrete classes with no special binding are built through their constructor, with no
        // SavedStateHandle.
        return construct(type, null);
    }

    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories() {
        // The lazy initialisation has no lock of its own; it is reached through
        // get(HiltWorkerFactory), which runs under the component's lock.
        if (workerFactories == null) {
            workerFactories = new HashMap<>();
            for (Class<?> worker : load(WORKERS)) {
                // Keyed by class name, which is how HiltWorkerFactory looks factories up. Each
                // create passes the worker's Context and WorkerParameters as extras, so construct
                // fills those parameters from them.
                workerFactories.put(worker.getName(), () -> (context, params) -> (ListenableWorker) construct(worker, null, context, params));
            }
        }
        return workerFactories;
    }

    /**
     * A new instance through the constructor marked {@code @Inject}, else the public one with most
     * parameters; parameters are the given extras (by type), else bindings.
     */
    Object construct(Class<?> type, SavedStateHandle savedStateHandle, Object... extras) {
        Constructor<?> chosen = null;
        for (Constructor<?> constructor : type.getConstructors()) {
            // Synthetic constructors and Kotlin default-argument constructors are never chosen.
            if (constructor.isSynthetic() || hasMarker(constructor)) {
                continue;
            }
            // An @Inject constructor wins at once and ends the scan.
            if (constructor.isAnnotationPresent(Inject.class)) {
                chosen = constructor;
                break;
            }
            // Otherwise the constructor with the most parameters wins; on a tie, the first seen in
            // getConstructors order stays. For example, public () and (Repo, Dao) with no @Inject
            // gives the two-argument one.
            if (chosen == null || constructor.getParameterCount() > chosen.getParameterCount()) {
                chosen = constructor;
            }
        }
        if (chosen == null) {
            // getConstructors lists public constructors only, so a class whose constructors are
            // all non-public ends here.
            throw new IllegalStateException("AppComponents: no public constructor in " + type.getName());
        }
        Class<?>[] params = chosen.getParameterTypes();
        Type[] generic = chosen.getGenericParameterTypes();
        Object[] values = new Object[params.length];
        for (int i = 0; i < params.length; i++) {
            Object value = null;
            // Every extra is checked, and the last one that fits the parameter wins; an Object
            // parameter would take any extra.
            for (Object extra : extras) {
                if (params[i].isInstance(extra)) {
                    value = extra;
                }
            }
            // A parameter that no extra fits is resolved as a binding. With extras (ctx, params),
            // a constructor (Context, WorkerParameters, Repo) gets ctx, params and get(Repo).
            values[i] = value != null ? value : resolve(params[i], generic[i], savedStateHandle);
        }
        try {
            return chosen.newInstance(values);
        } catch (InvocationTargetException e) {
            // A throwing constructor surfaces its own runtime exception or error, not the
            // reflective wrapper.
            throw unwrap(e);
        } catch (ReflectiveOperationException e) {
            // Abstract classes and access failures become IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    private Object resolve(Class<?> type, Type genericType, SavedStateHandle savedStateHandle) {
        if (type == SavedStateHandle.class) {
            // Outside a view-model request, this is null.
            return savedStateHandle;
        }
        if ((type == Provider.class || type == dagger.Lazy.class) && genericType instanceof ParameterizedType) {
            // Only the first type argument is used, reduced to its raw class, so
            // Provider<List<Foo>> asks for List.
            Type argument = ((ParameterizedType) genericType).getActualTypeArguments()[0];
            // A wildcard or type-variable argument is not a Class and fails this cast.
            Class<?> target = (Class<?>) (argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument);
            // Both wrappers defer get until they are called, so construction waits until first
            // use; since get caches, each call returns the same singleton.
            return type == Provider.class ? (Provider<Object>) () -> get(target) : (dagger.Lazy<Object>) () -> get(target);
        }
        // Any other type, including a raw Provider or Lazy, is fetched as a singleton.
        return get(type);
    }

    private static boolean hasMarker(Constructor<?> constructor) {
        for (Class<?> param : constructor.getParameterTypes()) {
            // Kotlin adds a constructor taking this marker for default arguments; it is not called
            // directly.
            if (param.getName().equals("kotlin.jvm.internal.DefaultConstructorMarker")) {
                return true;
            }
        }
        return false;
    }

    private static Object invoke(Method method, Object target, Object... args) {
        try {
            // target is null for static methods such as getInstance and create.
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RuntimeException unwrap(InvocationTargetException e) {
        // Runtime exceptions come back unwrapped, for the caller to throw.
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            // Errors are thrown from here directly, since the return type cannot carry them.
            throw (Error) cause;
        }
        // Checked causes are wrapped so callers can throw them without declaring them.
        return new IllegalStateException(cause);
    }

    private static List<Class<?>> load(String[] names) {
        List<Class<?>> classes = new ArrayList<>();
        // The order of names is kept; names that fail to load are dropped, so the result may be
        // empty.
        for (String name : names) {
            Class<?> type = loadOrNull(name);
            if (type != null) {
                classes.add(type);
            }
        }
        return classes;
    }

    /** The class of that name, or null while its part is not in the build. */
    private static Class<?> loadOrNull(String name) {
        try {
            // With initialize false, loading only checks that the class is present and does not
            // run static initialisers. LinkageError is caught, so a class that fails to link
            // counts as absent.
            return Class.forName(name, false, AppComponents.class.getClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }
}

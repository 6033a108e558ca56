/*
 * Queues map modules and loads them one at a time onto an attached map. Adding a module or
 * attaching triggers checkAppModules, which picks the next module, injects the map parts and calls
 * its load; the module's callback onModuleReady clears the loading flag and starts the next pick.
 * A base module installs a style and the other modules are loaded into the style it reports, so
 * the map, view and style held here are shared by every module. The module list is guarded by
 * lock, and the loading flag keeps a second load from starting while one runs.
 */
package app.map;

import android.view.View;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class ModuleManager implements MapModule.ModuleListener {

    /**
     * onTrackModuleReady reports a finished base module, and onModuleAdded reports any other
     * finished module.
     */
    public interface ModuleManagerListener {
        void onTrackModuleReady(MapModuleBase moduleBase);
        void onModuleAdded(MapModule mapModule);
    }

    private final Object lock;
    private final ArrayList<MapModule> modules;
    private final AtomicBoolean loading;
    /**
     * The last base module that reported ready; its load state is the basis for the next base
     * module's.
     */
    private MapModuleBase currentModule;
    private ModuleManagerListener listener;
    private MapboxMap mapboxMap;
    private Style style;
    private MapView mapView;
    /**
     * Times in ms of the last accepted "track" and "hike" modules. A value of 0 means none since
     * the last reset and lets the next one through.
     */
    private long lastTrackTime = 0;
    private long lastHikeTime = 0;

    public ModuleManager(ModuleManagerListener listener) {
        this.listener = listener;
        modules = new ArrayList<>();
        loading = new AtomicBoolean(false);
        lock = new Object();
    }

    /**
     * Returns at once while a module is loading or before attach has supplied both map and view.
     * Otherwise it sets loading and, under the lock, removes the chosen module from the queue
     * before loading it.
     */
    private final void checkAppModules() {
        if (!loading.get()) {
            if ((mapboxMap != null) && (mapView != null)) {
                loading.set(true);

                // Base modules come first, then above-layer modules, then top-layer modules, else the first one
                MapModule mapModuleToLoad = runLocked(new Function0<MapModule>() {
                    final ModuleManager manager;

                    {
                        this.manager = ModuleManager.this;
                    }

                    // Each search scans the whole list in insertion order, so within a kind the
                    // earliest added wins. For example, the queue [top A, base B, above C] loads
                    // B, then C, then A.
                    @Override
                    public final MapModule invoke() {
                        MapModule mapModuleToLoad = null;
                        MapModule mapModule;
                        Iterator<MapModule> baseModuleIterator = this.manager.modules.iterator();
                        while (true) {
                            if (!baseModuleIterator.hasNext()) {
                                mapModule = null;
                                break;
                            }
                            mapModule = baseModuleIterator.next();
                            if (mapModule instanceof MapModuleBase)
                                break;
                        }

                        mapModuleToLoad = mapModule;
                        if (mapModuleToLoad == null) {
                            Iterator<MapModule> aboveLayerModuleIterator = this.manager.modules.iterator();
                            while (true) {
                                if (!aboveLayerModuleIterator.hasNext()) {
                                    mapModule = null;
                                    break;
                                }
                                mapModule = aboveLayerModuleIterator.next();
                                if (mapModule instanceof AboveLayerModule)
                                    break;
                            }

                            mapModuleToLoad = mapModule;
                            if (mapModuleToLoad == null) {
                                Iterator<MapModule> topLayerModuleIterator = this.manager.modules.iterator();
                                while (true) {
                                    if (!topLayerModuleIterator.hasNext()) {
                                        mapModule = null;
                                        break;
                                    }
                                    mapModule = topLayerModuleIterator.next();
                                    if (mapModule instanceof TopLayerModule)
                                        break;
                                }

                                mapModuleToLoad = mapModule;
                                if (mapModuleToLoad == null)
                                    mapModuleToLoad = CollectionsKt.firstOrNull(this.manager.modules);
                            }
                        }
                        return mapModuleToLoad;
                    }
                });

                Timber.Forest logWriter = Timber.Forest;
                logWriter.d("Visolog - MapModulesManager.checkAppModules: mapModuleToLoad=" + mapModuleToLoad);

                // Debug listing of the current style's layers with their index, before and after
                // the load below.
                Style style = this.style;
                List layers = style != null ? style.getLayers() : null;
                logWriter.d("Visolog - MapModulesManager.checkAppModules: BEF layers=" + (layers != null ? layers.size() : null));

                Style style1 = this.style;
                if (style1 != null) {
                    layers = style1.getLayers();
                    if (layers != null) {
                        int index = 0;
                        // forEachIndexed
                        Iterator<Object> iterator = layers.iterator();
                        while (iterator.hasNext()) {
                            Layer layer = (Layer) iterator.next();
                            int nextIndex = index + 1;
                            if (index < 0)
                                CollectionsKt.throwIndexOverflow();
                            Timber.Forest.d("Visolog - MapModulesManager.checkAppModules: BEF " + index + " : " + layer.getId());
                            index = nextIndex;
                        }
                    }
                }

                // A base module brings its own style, so the old style is dropped here and other
                // modules cannot load until onModuleReady stores the new one. The base module gets
                // map, view and context but no style.
                if (mapModuleToLoad instanceof MapModuleBase) {
                    this.style = null;
                    runLocked(new Function0<Boolean>() {
                        final ModuleManager manager;

                        {
                            this.manager = ModuleManager.this;
                        }

                        public final Boolean invoke() {
                            return this.manager.modules.remove(mapModuleToLoad);
                        }
                    });
                    MapModuleBase moduleBase = (MapModuleBase) mapModuleToLoad;
                    MapboxMap mapbox = this.mapboxMap;
                    Intrinsics.checkNotNull(mapbox);
                    moduleBase.setMapboxMap(mapbox);
                    MapView mapView = this.mapView;
                    Intrinsics.checkNotNull(mapView);
                    moduleBase.setMapView(mapView);
                    View view = this.mapView;
                    Intrinsics.checkNotNull(view);
                    moduleBase.setContext(view.getContext());
                    MapModuleBase previousModule = this.currentModule;
                    if (previousModule != null) {
                        Intrinsics.checkNotNull(previousModule);
                        // Each base module's load state is one more than its predecessor's, e.g. 3
                        // after a module at 2. The first base module keeps its own value.
                        moduleBase.setLoadState(previousModule.getLoadState() + 1);
                    }
                    moduleBase.load();
                } else if (mapModuleToLoad != null && this.style != null) {
                    runLocked(new Function0<Boolean>() {
                        final ModuleManager manager;

                        {
                            this.manager = ModuleManager.this;
                        }

                        public final Boolean invoke() {
                            return this.manager.modules.remove(mapModuleToLoad);
                        }
                    });
                    MapboxMap mapbox = this.mapboxMap;
                    Intrinsics.checkNotNull(mapbox);
                    mapModuleToLoad.setMapboxMap(mapbox);
                    Style styleInstance = this.style;
                    Intrinsics.checkNotNull(styleInstance);
                    mapModuleToLoad.setStyle(styleInstance);
                    MapView mapViewInstance = this.mapView;
                    Intrinsics.checkNotNull(mapViewInstance);
                    mapModuleToLoad.setMapView(mapViewInstance);
                    View view = this.mapView;
                    Intrinsics.checkNotNull(view);
                    mapModuleToLoad.setContext(view.getContext());
                    // load calls back onModuleReady unless the module defers. In that case loading
                    // stays set until the module calls notifyReady.
                    mapModuleToLoad.load();
                } else {
                    loading.set(false);
                }

                Timber.Forest logWriter2 = Timber.Forest;
                Style style2 = this.style;
                List layers2 = style2 != null ? style2.getLayers() : null;
                logWriter2.d("Visolog - MapModulesManager.checkAppModules: AFT layers=" + (layers2 != null ? layers2.size() : null));

                Style style3 = this.style;
                if (style3 != null) {
                    layers = style3.getLayers();
                    if (layers != null) {
                        int index = 0;
                        // forEachIndexed
                        Iterator<Object> iterator = layers.iterator();
                        while (iterator.hasNext()) {
                            Layer layer = (Layer) iterator.next();
                            int nextIndex = index + 1;
                            if (index < 0)
                                CollectionsKt.throwIndexOverflow();
                            Timber.Forest.d("Visolog - MapModulesManager.checkAppModules: AFT " + index + " : " + layer.getId());
                            index = nextIndex;
                        }
                    }
                }

                Timber.Forest.d("Visolog - MapModulesManager.checkAppModules: ----------------------------");
            }
        }
    }

    /**
     * Serialises access to the module list: the block runs while holding lock and its result is
     * returned.
     */
    private final <R> R runLocked(Function0<? extends R> block) {
        Object result;
        synchronized (lock) {
            result = block.invoke();
        }
        return (R) result;
    }

    @Override // app.map.MapModule.ModuleListener
    public void onModuleReady(MapModule mapModule) {
        Intrinsics.checkNotNullParameter(mapModule, "mapModule");

        if (mapModule instanceof MapModuleBase) {
            resetTimestamps();

            MapModuleBase mapModuleBase = (MapModuleBase) mapModule;
            currentModule = mapModuleBase;
            style = mapModuleBase.getLoadedStyle();
            ModuleManagerListener listener = this.listener;
            if (listener != null) {
                listener.onTrackModuleReady(mapModuleBase);
            }
        } else {
            ModuleManagerListener listener = this.listener;
            if (listener != null) {
                listener.onModuleAdded(mapModule);
            }
        }

        loading.set(false);
        checkAppModules();
    }

    /**
     * The manager listens to every module it queues, so each load reports back here.
     */
    private final void addModule(MapModule mapModule) {
        mapModule.setListener(this);
        runLocked(() -> {
            return modules.add(mapModule);
        });
        checkAppModules();
    }

    /**
     * Drops a HikeMapModule whose identifier is "track" or "hike" when the same identifier was
     * accepted less than 15000 ms ago. For example, a track accepted at t=100000 blocks further
     * tracks until t=115000. Only accepted adds update the time, and other modules are never
     * throttled.
     */
    public final void addModuleThrottled(MapModule mapModule) {
        Intrinsics.checkNotNullParameter(mapModule, "mapModule");
        if (mapModule instanceof HikeMapModule) {
            if (Intrinsics.areEqual(((HikeMapModule) mapModule).getIdentifier(), "track")
                && (System.currentTimeMillis() - lastTrackTime < 15000)
                && (lastTrackTime > 0)) {
                return;
            } else if (Intrinsics.areEqual(((HikeMapModule) mapModule).getIdentifier(), "hike")
                && (System.currentTimeMillis() - lastHikeTime < 15000)
                && (lastHikeTime > 0)) {
                return;
            } else {
                if (Intrinsics.areEqual(((HikeMapModule) mapModule).getIdentifier(), "track"))
                    lastTrackTime = System.currentTimeMillis();
                else if (Intrinsics.areEqual(((HikeMapModule) mapModule).getIdentifier(), "hike"))
                    lastHikeTime = System.currentTimeMillis();
            }
        }

        addModule(mapModule);
    }

    /**
     * Empties only the queue; the current module, map, view and style stay, and a load already
     * started still reports back.
     */
    public final void clearModules() {
        runLocked(() -> {
            modules.clear();
            return Unit.INSTANCE;
        });
    }

    /**
     * Without a view, checkAppModules does nothing, so queued modules wait for the next attach.
     */
    public final void clearMapView() {
        mapView = null;
    }

    public final void clearStyle() {
        style = null;
    }

    public final void resetTimestamps() {
        lastHikeTime = 0;
        lastTrackTime = 0;
    }

    /**
     * Style may be null, and then only a base module can load until one reports ready with its
     * style. Calling this starts loading any modules queued before the map was available.
     */
    public final void attach(MapboxMap mapBoxMap, MapView mapView, Style style) {
        Intrinsics.checkNotNullParameter(mapBoxMap, "mapBoxMap");
        Intrinsics.checkNotNullParameter(mapView, "mapView");

        this.mapboxMap = mapBoxMap;
        this.mapView = mapView;
        this.style = style;

        checkAppModules();
    }
}

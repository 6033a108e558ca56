/*
 * A map screen fragment that centres on the user's position or a chosen place, shows a grid bottom
 * sheet of position tiles and draws reports for the visible region. Several events ask
 * positionViewModel for reports of the current bounds and zoom: a place camera being added, a
 * saved or created report, the first location fix, a mode change and camera idle in fixed mode.
 * Its reports LiveData feeds onPositionsLoaded, which waits for the STARTED state and then hands
 * the list to reportsModel through moduleDispatcher. Picks from the places screen arrive as
 * fragment results and become a fixed place camera.
 */
package org.velvetec.android.ui.map

import android.location.Location
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.withStarted
import androidx.lifecycle.lifecycleScope
import app.chart.CoordinateDisplay
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import dagger.hilt.android.AndroidEntryPoint
import app.executor.ThreadPools
import app.export.AnalyticsHelper
import app.export.AppPreferences
import app.chart.DateFormatter
import app.export.ReportDebugFormatter
import app.extensions.ClubPromotionKt
import app.extensions.MapboxMapKt
import app.extensions.showLongToast
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.map.MapModule
import app.map.LocationModule
import app.map.PlaceCameraModule
import app.nearby.CheckReportsTask
import org.velvetec.android.R
import org.velvetec.android.components.dialogs.MessageDialog
import org.velvetec.android.data.entities.Place
import org.velvetec.android.data.entities.report.Report
import org.velvetec.android.ui.club.promotion.full.ClubPromotionFullFeatureView.ClubPromotionFullFeature
import org.velvetec.android.ui.map.grid.GridBottomSheetView
import org.velvetec.android.ui.map.grid.GridBottomInfoView
import org.velvetec.android.ui.offline.download.DownloadMapStep1FragmentArgs
import org.velvetec.android.ui.position.ReportsViewModel
import org.velvetec.android.ui.position.TileItem
import org.velvetec.android.ui.report.create.CreateReportView
import org.velvetec.android.ui.weather.WeatherFragmentArgs
import app.resource.Resource

/**
 * Registers itself as the grid's listener, so tile taps and long presses from the bottom sheet
 * come back through onItemClick and onItemLongClick.
 */
@AndroidEntryPoint
class PositionMapFragment2 : Hilt_PositionMapFragment2(), OnMapReadyCallback, GridBottomInfoView.Listener {

    @Inject
    lateinit var threadPools: ThreadPools

    /**
     * Scoped to this fragment, so loaded reports survive configuration changes and are
     * re-delivered to the new view's observer.
     */
    private val positionViewModel: ReportsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the saved orientation mode; FIXED is never written back by onModeSelected, so
        // it is never restored here.
        locationTracker.setMode(AppPreferences.getMapOrientationState(requireContext()))
        setHasOptionsMenu(true)
        // The parent fragment manager delivers these results only while this fragment is at least
        // STARTED.
        parentFragmentManager.setFragmentResultListener("PlacesFragmentResult", this) { requestKey, result ->
            onPlacesResult(requestKey, result)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_map, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Both items are forced visible each time the menu is prepared, whatever the menu resource
        // declares.
        menu.findItem(R.id.action_download_map).isVisible = true
        menu.findItem(R.id.action_choose_map).isVisible = true
    }

    override fun onModuleAdded(mapModule: MapModule) {
        super.onModuleAdded(mapModule)
        // A place camera is only added after a place pick, so reports are loaded for the region
        // showing at that moment.
        if (mapModule is PlaceCameraModule && AppPreferences.isMapShowReports(context)) {
            positionViewModel.loadReports(mapboxMap.projection.visibleRegion.latLngBounds, mapboxMap.cameraPosition.zoom, false)
        }
    }

    override fun onItemClick(item: TileItem) {
        context.showLongToast(item.toastRes, null)
    }

    override fun onItemLongClick(item: TileItem): Boolean {
        // Only coordinate tiles react to a long press; their tag must hold a Location, otherwise
        // the cast throws.
        if (item.type == TileItem.TileKind.COORDINATES) {
            // With no attached context nothing is copied and the press is reported as not handled.
            if (context != null) {
                CoordinateDisplay.copyCoordinates(requireContext(), null, null, null, null, item.tag as Location, R.string.coordinates_copied)
                return true
            }
        }
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_choose_map -> {
                DateFormatter.navigate(this, R.id.mapMapsChoiceFragment, null)
                return true
            }
            R.id.action_download_map -> {
                // The same "Map_Cloud" label is logged here and passed to the download screen as
                // its subscription event.
                AnalyticsHelper.INSTANCE.logEvent("Map_Cloud")
                DateFormatter.navigate(this, R.id.downloadMapStep1Fragment,
                        DownloadMapStep1FragmentArgs.Builder()
                                .setLatLngBounds(mapboxMap.projection.visibleRegion.latLngBounds)
                                .setMapLayerLabel(layerState.selectedLabel)
                                .setSubscriptionEvent("Map_Cloud")
                                .build()
                                .toBundle())
                return true
            }
            R.id.action_weather -> {
                // If the camera has no target nothing opens; this branch does not return true, so
                // control reaches the super call below.
                if (mapboxMap != null && mapboxMap.cameraPosition != null && mapboxMap.cameraPosition.target != null) {
                    // Latitude and longitude are narrowed from Double to Float for the weather
                    // arguments.
                    val bundle = WeatherFragmentArgs.WeatherFragmentArgsBuilder()
                            .latitude(mapboxMap.cameraPosition.target.latitude.toFloat())
                            .longitude(mapboxMap.cameraPosition.target.longitude.toFloat())
                            .build()
                    DateFormatter.navigate(this, R.id.weatherFragment, bundle.toBundle())
                }
            }
        }
        // Reached for the weather item and for any id not matched above.
        return super.onOptionsItemSelected(item)
    }

    override fun onModeSelected(state: LocationModule.RenderMode) {
        super.onModeSelected(state)
        // FIXED is skipped so that a place pick never replaces the stored orientation mode.
        if (state != LocationModule.RenderMode.FIXED) {
            AppPreferences.setMapOrientationState(requireContext(), state)
        }
        // The 2000 ms callback checks isAdded, because the fragment may have been removed before
        // it runs.
        if (AppPreferences.isMapShowReports(context)) {
            // Reload reports for the visible area after a short delay
            binding.mapView.postDelayed({ fitMapToBounds() }, 2000)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        gridMapBottomSheetView.config = GridBottomSheetView.ContentType.GRID
        super.onViewCreated(view, savedInstanceState)
        gridMapBottomSheetView.getGridView().setListener(this)
        gridMapBottomSheetView.getGridView().setGridConfig(GridBottomInfoView.GridConfig.POSITION_MAP)
        binding.placesButton.visibility = View.VISIBLE
        binding.placesButton.setOnClickListener {
            onFabClicked(it)
        }
        binding.infoButton.setOnLongClickListener { v ->
            onButtonLongClicked(v)
        }
        // Bound to the view lifecycle, so the observer is dropped with the view and a recreated
        // view receives the current value again.
        positionViewModel.reports.observe(viewLifecycleOwner, Observer { r -> this.onPositionsLoaded(r) })
        // Show the club promotion to non-club users at most once an hour
        if (!AppPreferences.isClub(context)) {
            val lastShown = AppPreferences.getLastIgnPopupPositionMapShown(requireContext())
            val now = DateFormatter.getUnixTimeSeconds()
            // The timestamp is stored before the dialog opens; with lastShown 1000 and now 4700
            // the gap of 3700 exceeds 3600 and the dialog shows, while a gap of exactly 3600 does
            // not.
            if (now - lastShown > 60 * 60) {
                AppPreferences.setLastIgnPopupPositionMapShown(context)
                ClubPromotionKt.showClubPromotionDialog(requireMainActivity(), ClubPromotionFullFeature.MAPS, null)
            }
        }
    }

    override fun onCameraIdle() {
        super.onCameraIdle()
        // Camera moves reschedule loading only in fixed mode, where the map is not following the
        // user.
        if (fixedModeActive && AppPreferences.isMapShowReports(context)) {
            positionViewModel.scheduleLoad(fixedModeActive, mapboxMap.projection.visibleRegion.latLngBounds, mapboxMap.cameraPosition.zoom)
        }
    }

    override fun onHeadingChanged(heading: Double) {
        super.onHeadingChanged(heading)
        gridMapBottomSheetView.getGridView().updateHeading(null, heading)
    }

    override fun onReportSaved(report: Report?) {
        super.onReportSaved(report)
        // Reloads so the newly saved report appears in the current bounds.
        positionViewModel.loadReports(mapboxMap.projection.visibleRegion.latLngBounds, mapboxMap.cameraPosition.zoom, false)
    }

    override fun onCreateReportViewChanged(createReportView: CreateReportView, currentState: Int) {
        if (createReportView.isReportCreated()) {
            // Reloads only once the view reports a created report, not on every state change.
            positionViewModel.loadReports(mapboxMap.projection.visibleRegion.latLngBounds, mapboxMap.cameraPosition.zoom, false)
        }
    }

    override fun onLocationChanged(location: Location) {
        super.onLocationChanged(location)
        gridMapBottomSheetView.getGridView().updateLocation(location)
        // Only loads while no result has arrived yet, so the first fix fills the map and later
        // fixes rely on the other triggers.
        if (positionViewModel.reports.value == null && mapboxMap != null && AppPreferences.isMapShowReports(context)) {
            positionViewModel.loadReports(mapboxMap.projection.visibleRegion.latLngBounds, mapboxMap.cameraPosition.zoom, false)
        }
    }

    private fun onPlacesResult(requestKey: String, result: Bundle) {
        // All three keys must be present or the result is ignored; title may be absent and is then
        // null.
        if (result.containsKey("latitude") && result.containsKey("longitude")
                && result.containsKey("zoomMap")) {
            val place = Place(
                    result.getString("title"),
                    result.getDouble("latitude"),
                    result.getDouble("longitude"),
                    result.getInt("zoomMap")
            )
            addPlaceModule(place)
        }
    }

    private fun addPlaceModule(place: Place) {
        // Switching to fixed mode, turning camera follow off and saving the place as the camera
        // to restore (each style load restores it) before the place camera is added keep the map
        // on the chosen place rather than the user's position.
        locationTracker.setMode(LocationModule.RenderMode.FIXED)
        moduleDispatcher.addModuleThrottled(locationTracker)
        locationTracker.setCameraFollow(false)
        val placeCamera = PlaceCameraModule(place, true)
        AppPreferences.setLastCameraPosition(requireContext(), placeCamera.cameraPosition)
        // The default layer is added after the place camera, keeping the order the comment above
        // sets out.
        moduleDispatcher.addModuleThrottled(placeCamera)
        moduleDispatcher.addModuleThrottled(defaultLayer)
    }

    private fun fitMapToBounds() {
        // Guards against the delayed callback firing after the fragment has been detached.
        if (isAdded) {
            positionViewModel.loadReports(mapboxMap.projection.visibleRegion.latLngBounds, mapboxMap.cameraPosition.zoom, false)
        }
    }

    private fun onFabClicked(view: View) {
        DateFormatter.navigate(this, R.id.placesFragment, null)
    }

    private fun onButtonLongClicked(view: View): Boolean {
        // Before the first load this is null, so describe receives null.
        val resource = positionViewModel.reports.value
        MessageDialog.Factory.showMessage(context, ReportDebugFormatter.describe(resource?.data))
        // Returning false leaves the long press unconsumed, so the button may still treat the
        // release as a normal click.
        return false
    }

    private fun onPositionsLoaded(reports: Resource<CheckReportsTask.ResultData>) {
        if (reports.isSuccess()) {
            // The coroutine runs in lifecycleScope and is cancelled when the fragment is
            // destroyed; withStarted suspends until the lifecycle reaches STARTED.
            lifecycleScope.launch {
                this@PositionMapFragment2.withStarted {
                    // Redraw only when the reports changed or their layer is missing
                    if (mapboxMap != null && (reports.data?.differencesWithLastReports == true || !MapboxMapKt.hasLayer(mapboxMap, reportsModel.layerId))) {
                        reportsModel.setTopLayer("top-layer")
                        // A missing report list becomes an empty one, so the layer is redrawn
                        // without reports.
                        reportsModel.setReports(reports.data?.reports ?: emptyList())
                        // The updated model is dispatched like the other modules so the map
                        // applies the new reports.
                        moduleDispatcher.addModuleThrottled(reportsModel)
                    }
                }
            }
        }
    }
}

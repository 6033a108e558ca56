/*
 * Hosts a route planner on a map by building a hint view, an action bar and a track-info bottom
 * sheet, and by sending map taps, long presses, anchor drags and button presses to
 * Planner3ViewModel. onViewCreated starts four coroutines that collect the view model's messages,
 * state, navigation and hints while the view lifecycle is at least STARTED. onMapReady attaches
 * the anchor drag overlay and the map listeners. onStyleLoaded reposts the hint layout and renders
 * the current state again. trackLayer is created on the first render and reused after that.
 */
package org.velvetec.android.feature.planner

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import hints.Planner3HintView

import kotlinx.coroutines.launch

import mapmodule.FitBoundsModule
import mapmodule.MainStyleMapModule
import mapmodule.MapStyleModule
import mapmodule.RouteLayer
import mapmodule.TrackLayer

import mapscreen.MapFragment
import mapscreen.Planner3Args
import mapscreen.PlannerMessages
import mapscreen.PlannerState
import mapscreen.PlotMode
import mapscreen.showShareDialog

import maptools.MapToolsView

import navargs.argumentsOf

import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap

import position.PositionState

import route.MapAnchor

import settings.AutomaticPlotDefaults

import trackinfo.TrackInfoBottomSheetView

import trackstate.MapState

import uikit.MessageEvent
import uikit.dpFloatToPx
import uikit.dpToPx

import utils.showToast
import utils.toTrack

class Planner3Fragment : MapFragment(),
    MapLibreMap.OnMapClickListener,
    MapLibreMap.OnMapLongClickListener,
    MapLibreMap.OnCameraMoveListener {

    /**
     * Built from the view model's hasTrack on first use, and the same instance goes to the bottom
     * sheet on every render.
     */
    private val mapState by lazy {
        MapState(viewModel.hasTrack)
    }

    private val viewModel: Planner3ViewModel by viewModels()

    /**
     * Assigned in onMapReady, and onMapLongClick relies on that having run.
     */
    private lateinit var dragAnchorManager: DragAnchorManager

    private lateinit var mainActionsPlannerView: MainActionsPlannerView
    private lateinit var planner3TrackInfoBottomSheetView: TrackInfoBottomSheetView
    private lateinit var planner3HintView: Planner3HintView

    /**
     * Stays null until the first renderState, and while it is null the click handlers find no
     * anchor. After that the same layer only receives new waypoints.
     */
    private var trackLayer: TrackLayer? = null

    override fun onMapReady(mapLibreMap: MapLibreMap) {
        super.onMapReady(mapLibreMap)
        val ctx = requireContext()
        // The drag overlay is added to the root layout, and each finished drag reports the anchor
        // and its new coordinates to onAnchorDragged.
        dragAnchorManager = DragAnchorManager(ctx, mapLibreMap, binding.mapView).also {
            binding.root.addView(it.overlayView)
            it.setOnAnchorDragListener { anchor, lat, lng ->
                onAnchorDragged(anchor, lat, lng)
            }
        }
        mapLibreMap.e(this)
        mapLibreMap.f(this)
        mapLibreMap.b(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ctx = requireContext()
        // Each visibility change of the hint reposts the hint layout, so the map padding follows
        // the hint's height.
        planner3HintView = Planner3HintView(ctx).also {
            it.setOnVisibleStateChangedListener { visible ->
                onHintVisibilityChanged(visible)
            }
            binding.hintContainer.addView(
                it,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            )
        }

        mainActionsPlannerView = MainActionsPlannerView(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
                .also {
                    it.gravity = Gravity.CENTER_HORIZONTAL
                }
            // Starts from the stored automatic-plot default, and later toggles are only passed to
            // the view model.
            setAutomaticPlot(AutomaticPlotDefaults.isEnabled(requireContext()))
            setOnActionClickListener { action ->
                onPlotActionClicked(action)
            }
            setOnAutomaticPlotChangeListener { checked ->
                onAutomaticPlotChanged(checked)
            }
        }.also {
            addActionsView(it)
        }

        planner3TrackInfoBottomSheetView = TrackInfoBottomSheetView(requireContext())
            .also {
                addBottomSheetView(it)
                it.setup()
            }

        // Each collector is cancelled when the view lifecycle drops below STARTED and relaunched
        // when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.messages.collect { event ->
                    when (event) {
                        is MessageEvent.Toast -> showToast(context, event.text, event.duration)
                        is PlannerMessageEvent.Share -> {
                            // Confirming starts tracking. Declining reloads the hike from the
                            // fragment arguments with true as the second argument, and a
                            // non-positive id again becomes null.
                            showShareDialog(requireContext(), event.hikeId) { confirmed ->
                                if (confirmed) {
                                    viewModel.startTracking()
                                } else {
                                    val hikeId = Planner3Args.fromBundle(argumentsOf(this@Planner3Fragment)).hikeId
                                    viewModel.load(hikeId.takeIf { it > 0L }, true)
                                }
                            }
                        }
                        is PlannerMessageEvent.Plot -> {
                            // The dialog's chosen mode and coordinates go straight to plotAt.
                            PlotDialog.show(requireContext(), event) { mode, lat, lng ->
                                viewModel.plotAt(lat, lng, mode)
                            }
                        }
                        is PlannerMessageEvent.Location -> {
                            // Fixes the position state, then fits the camera to the event's points
                            // with 60 dp of padding.
                            setPositionState(PositionState.FIXED, true)
                            overlayManager().addModule(
                                FitBoundsModule(
                                    points = event.latLng,
                                    padding = dpFloatToPx(requireContext(), 60f)
                                )
                            )
                        }
                        is PlannerMessageEvent.GpsNorth -> setPositionState(PositionState.GPS_TRACK_NORTH, true)
                        is PlannerMessageEvent.Error -> showToast(context, PlannerMessages.error)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(::renderState)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Treats each navigation event as NavigateToHikeDetails and opens that hike. If
                // navigator() returns null, the event has no effect.
                viewModel.navigation.collect { event ->
                    navigator()?.toHikeDetails(
                        this@Planner3Fragment,
                        (event as Planner3NavigationEvent.NavigateToHikeDetails).id
                    )
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.hints.collect { hint ->
                    planner3HintView.showHint(hint)
                }
            }
        }

        // A non-positive id means there is no hike to open.
        val hikeId = Planner3Args.fromBundle(argumentsOf(this)).hikeId
        viewModel.load(hikeId.takeIf { it > 0L })

    }

    /**
     * The tap is projected to a screen point and hit-tested against the track layer's anchors. A
     * hit opens the anchor action dialog, and a miss plots at the tap with PlotMode.CHECK.
     * Returning true marks the click as consumed.
     */
    override fun onMapClick(latLng: LatLng): Boolean {
        val screenPoint = getMapLibreMap()!!.A().toScreenLocation(latLng)
        val anchor = trackLayer?.anchorAt(screenPoint)

        if (anchor != null) {
            AnchorActionDialog.show(requireContext()) { action ->
                onAnchorAction(anchor, action)
            }
        } else {
            viewModel.plotAt(latLng.c(), latLng.d(), PlotMode.CHECK)
        }
        return true
    }

    /**
     * A long press on an anchor clears the current anchor selection before dragging begins.
     * Returning false leaves the long click unconsumed.
     */
    override fun onMapLongClick(latLng: LatLng): Boolean {
        val screenPoint = getMapLibreMap()!!.A().toScreenLocation(latLng)
        val anchor = trackLayer?.anchorAt(screenPoint)

        if (anchor != null) {
            viewModel.clearAnchorSelection()
            dragAnchorManager.startDrag(anchor)
        }
        return false
    }

    /**
     * Camera movement triggers nothing here.
     */
    override fun onCameraMove() {}

    override fun onSlideStateChanged(state: Int) {
        super.onSlideStateChanged(state)
        // Only slide state 1 reaches the view model, and every state still goes to the superclass
        // first.
        if (state == 1) {
            viewModel.onBottomSheetDragged()
        }
    }

    /**
     * The style is null when the module is not a MapStyleModule. Rendering the current value again
     * re-adds the route and track layers after a style load.
     */
    override fun onStyleLoaded(mainStyleMapModule: MainStyleMapModule) {
        super.onStyleLoaded(mainStyleMapModule)
        viewModel.setStyle((mainStyleMapModule as? MapStyleModule)?.style)
        postHintLayout(planner3HintView.isHintVisible())
        renderState(viewModel.state.value)
    }

    override fun configureMapTools(mapToolsView: MapToolsView) {
        super.configureMapTools(mapToolsView)
        // copy keeps every other map-tool option and only hides the recenter button.
        mapToolsView.setOptions(mapToolsView.getOptions().copy(showRecenter = false))
    }

    /**
     * Both layers use id "1". The route layer is rebuilt on each call with the view model's
     * current colour and width and placed relative to "above-layer". The track layer anchors
     * itself to the route layer's id. Both modules are added to the overlay manager on every
     * render. When toTrack yields nothing, both layers get an empty point list.
     */
    private fun renderState(state: PlannerState) {
        val waypoints = toTrack(state.route)?.points ?: emptyList()
        val routeLayer = RouteLayer(
            "1",
            waypoints,
            viewModel.lineColor(),
            viewModel.lineWidth(),
            layerAbove = "above-layer"
        )
        if (trackLayer == null) {
            trackLayer = TrackLayer(
                "1",
                toTrack(state.route)?.points ?: emptyList(),
                anchorLayerId = routeLayer.layerId
            )
        } else {
            trackLayer!!.setWaypoints(toTrack(state.route)?.points ?: emptyList())
        }
        overlayManager().addModule(trackLayer!!)
        overlayManager().addModule(routeLayer)

        // The undo and redo buttons mirror canUndo and canRedo on each render.
        mainActionsPlannerView.setUndoButtonEnabled(state.canUndo)
        mainActionsPlannerView.setRedoButtonEnabled(state.canRedo)
        planner3TrackInfoBottomSheetView.bind(mapState, state)
    }

    override fun onDestroyView() {
        getMapLibreMap()?.d0(this)
        super.onDestroyView()
    }

    override fun onPause() {
        // The view model is told about the pause before the superclass handles it.
        viewModel.onPause()
        super.onPause()
    }

    private fun onAnchorAction(anchor: MapAnchor, action: AnchorActionDialog.Action) {
        when (action) {
            AnchorActionDialog.Action.DEPARTURE -> viewModel.setDeparture(anchor)
            AnchorActionDialog.Action.ARRIVAL -> viewModel.setArrival(anchor)
            AnchorActionDialog.Action.DELETE -> viewModel.removeAnchor(anchor)
        }
    }

    private fun onAnchorDragged(anchor: MapAnchor, lat: Double, lng: Double) {
        // The drag state is dismissed before the move is applied.
        viewModel.dismissAnchorDrag()
        viewModel.moveAnchor(anchor, lat, lng)
    }

    private fun onHintVisibilityChanged(visible: Boolean) {
        postHintLayout(visible)
    }

    private fun onPlotActionClicked(action: MainActionsPlannerView.Action) {
        when (action) {
            MainActionsPlannerView.Action.Plot -> viewModel.plot()
            MainActionsPlannerView.Action.Undo -> viewModel.undo()
            MainActionsPlannerView.Action.Redo -> viewModel.redo()
            // Discard only reaches the view model through the confirmation dialog's callback.
            MainActionsPlannerView.Action.Discard -> DiscardDialog.show(requireContext(), ::onDiscardConfirmed)
        }
    }

    private fun onDiscardConfirmed() {
        viewModel.discardAll()
    }

    private fun onAutomaticPlotChanged(checked: Boolean) {
        viewModel.setAutomaticPlot(checked)
    }

    private fun postHintLayout(visible: Boolean) {
        // Posting defers the layout to a later main-thread pass, after the hint's layout has had a
        // chance to update.
        binding.hintContainer.post {
            applyHintLayout(visible)
        }
    }

    /**
     * The padding is 4 dp, plus the hint text height when the hint is visible. For example, at
     * density 2 with a 60 px text, the padding is 8 + 60 = 68 px: the stroke width becomes 68f,
     * the outline width 68 and the bottom inset 68 + 96 = 164 px. With the hint hidden, the
     * padding is 8 px and the inset 104 px.
     */
    private fun applyHintLayout(visible: Boolean) {
        val padding = dpToPx(context, 4).let {
            it + if (visible) {
                planner3HintView.getInfoTextViewHeight()
            } else 0
        }

        strokeLayer().setLineWidth(padding.toFloat())
        outlineLayer().setLineWidth(padding)
        // Both layers are re-added after their widths change, so the overlay manager holds the
        // updated modules.
        overlayManager().addModule(strokeLayer())
        overlayManager().addModule(outlineLayer())

        setBottomInset(
            padding + dpToPx(context, 48)
        )
    }
}

/*
 * Runs a map fragment that places a GridBottomSheetView in the info container and keeps other
 * bottom views stacked above it. onCreateView creates the sheet and registers a state callback.
 * onViewCreated then applies the sheet's config, positions the containers and wires the chart
 * listeners. Picking a chart value puts a location into a shared module and dispatches it, and
 * closing the chart clears it and shows the info view again. Each sheet state change posts a
 * recomputation of the top container's bottom margin and of the default layer's top margin.
 */
package org.velvetec.android.ui.map.grid

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.mapboxsdk.geometry.LatLng
import app.map.ChartValueModule
import org.velvetec.android.ui.map.BaseMapFragment2
import org.velvetec.android.ui.views.HikeActionsMenuView
import app.util.DimensionUtils

open class GridMapFragment2 : BaseMapFragment2(), HikeActionsMenuView.HikeActionsMenuListener {
    /**
     * One module instance is reused, changed in place and dispatched again after each selection,
     * close or top layer change.
     */
    private val selectedLocation = ChartValueModule(null)

    /**
     * Only state changes move the containers; slide offsets are ignored, so the views jump to
     * their new place once a state is reached.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) = updateBottomOtherViewsContainerPositionInstant(newState)
        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }

    /**
     * An explicit layoutParams argument wins, and a view with none gets full width, wrapped height
     * and bottom gravity. Existing params must be FrameLayout.LayoutParams or the cast throws.
     * BOTTOM is always OR-ed into the gravity.
     */
    protected fun addBottomOtherView(bottomOtherView: View, layoutParams: FrameLayout.LayoutParams? = null) {
        if (layoutParams != null) {
            bottomOtherView.layoutParams = layoutParams
        }
        if (bottomOtherView.layoutParams == null) {
            bottomOtherView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        }
        val bottomLayoutParams = bottomOtherView.layoutParams as FrameLayout.LayoutParams
        bottomLayoutParams.gravity = bottomLayoutParams.gravity or Gravity.BOTTOM
        bottomOtherView.layoutParams = bottomLayoutParams
        binding.topContainer.addView(bottomOtherView)
        updateBottomOtherViewsContainerPositionInstant()
    }

    private fun onChartValueSelected(v: ChartBottomInfoView, lng: LatLng?) {
        // Sets the chosen chart point, which may be null, and sends the shared module to the
        // dispatcher.
        selectedLocation.setLocation(lng)
        moduleDispatcher.addModuleThrottled(selectedLocation)
    }

    private fun onChartCloseClick(view1: ChartBottomInfoView) {
        // Switches the sheet back to the info view and clears the location so the marker update is
        // dispatched as empty.
        gridMapBottomSheetView.showBottomInfoView()
        selectedLocation.setLocation(null)
        moduleDispatcher.addModuleThrottled(selectedLocation)
    }

    /**
     * Set in onCreateView; the default argument below reads it, so positioning before that throws.
     */
    lateinit var gridMapBottomSheetView: GridBottomSheetView

    private fun updateBottomOtherViewsContainerPositionInstant(newState: Int = gridMapBottomSheetView.behavior.getState()) {
        if (!isAdded() || getContext() == null) return
        // Posting defers the work to infoContainer's message queue rather than running it inside
        // the state callback. applyContainerPosition therefore repeats the lifecycle checks.
        binding.infoContainer.post {
            applyContainerPosition(newState)
        }
    }

    // Keeps the bottom views and the scale bar above the bottom sheet for the given sheet state.
    private fun applyContainerPosition(newState: Int) {
        if (!isAdded() || isDetached() || getContext() == null) return
        if (gridMapBottomSheetView.behavior == null) return
        // Collapsed, dragging and settling use the peek height, and expanded uses the full sheet
        // height. Any other state gives null and leaves both margins untouched.
        val infoContainerHeight = when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED -> gridMapBottomSheetView.behavior.getPeekHeight()

            BottomSheetBehavior.STATE_DRAGGING -> {
                gridMapBottomSheetView.behavior.getPeekHeight()
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                gridMapBottomSheetView.height
            }

            BottomSheetBehavior.STATE_SETTLING -> gridMapBottomSheetView.behavior.getPeekHeight()
            else -> null
        }
        // Subtracts 8 dp; for example a 150 px peek with 8 dp equal to 24 px gives 126.
        val newTopContainerMargin = infoContainerHeight?.minus(DimensionUtils.dpToPx(requireContext(), 8))
        // Only when bottom views were added. The bottom margin becomes the value above plus the
        // layer's resolved margin, e.g. 126 + 40 = 166. It is written back only when it differs,
        // to avoid needless relayouts.
        if ((binding?.topContainer?.childCount ?: 0) > 0) {
            val layoutParams = binding.topContainer.layoutParams as ViewGroup.MarginLayoutParams
            val newMargin = (newTopContainerMargin ?: 0) + defaultLayer.resolveMargin(requireContext())
            if (newTopContainerMargin != null && newMargin != layoutParams.bottomMargin) {
                layoutParams.bottomMargin = newMargin
                binding.topContainer.layoutParams = layoutParams
            }
        }
        if (newTopContainerMargin != null && defaultLayer.marginTop != newTopContainerMargin.toFloat()) {
            binding?.infoContainer?.let {
                // The layer's top margin is measured from infoContainer's top, e.g. a 1200 px
                // container and 126 give 1074, and the layer is then dispatched again.
                defaultLayer.marginTop = it.height - newTopContainerMargin.toFloat()
                moduleDispatcher.addModuleThrottled(defaultLayer)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applying the config first sets the peek height that the positioning step reads.
        gridMapBottomSheetView.applyConfig()
        updateBottomOtherViewsContainerPositionInstant()
        gridMapBottomSheetView.getChartView().chartValueSelectedListener = ChartBottomInfoView.ValueSelectedListener { v, lng -> onChartValueSelected(v, lng) }
        gridMapBottomSheetView.getChartView().chartCloseClickListener = ChartBottomInfoView.CloseClickListener { view -> onChartCloseClick(view) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // super runs first because it sets up binding, which the sheet is added into; the sheet is
        // created here because its property is lateinit.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        gridMapBottomSheetView = GridBottomSheetView(requireContext())
        gridMapBottomSheetView.behavior.addBottomSheetCallback(bottomSheetCallback)
        binding.infoContainer.addView(gridMapBottomSheetView)
        return view
    }

    /**
     * The hike action menu callbacks do nothing in this fragment.
     */
    override fun onShowWeather() {}
    override fun onStartNewRecording() {}
    override fun onOpenWebsite() {}
    override fun onOpenPlanner() {}
    override fun onStartRecording() {}
    override fun onExportGpx() {}
    override fun onStopRecording() {}
    override fun onShareHike() {}
    override fun onPauseRecording() {}
    override fun onAddToFavorites() {}
    override fun onResumeRecording() {}
    override fun onAddWaypoint() {}
    override fun onRemoveFromFavorites() {}
    override fun onSyncHike() {}

    override fun onTopLayerChanged() {
        super.onTopLayerChanged()
        // Sends the selected location again after the top layer changes.
        moduleDispatcher.addModuleThrottled(selectedLocation)
    }
}

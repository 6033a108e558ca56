/*
 * Hosts a bottom sheet that shows either an info view picked by content type or a chart view, in
 * the same spot of an inflated scroll layout. applyConfig builds the info view for the chosen type
 * and gives it a fixed id. It also ties the chart view's top and bottom to that id, swaps the new
 * view in for the old one and sets the peek height. showBottomInfoView and showChartView then
 * switch which of the two is visible and whether the scroll view scrolls. The typed getters cast
 * the current info view, so they need a matching applyConfig call first.
 */
package org.velvetec.android.ui.map.grid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import bottominfo.HikeBottomInfoView
import app.databinding.ChartScrollBinding
import org.velvetec.android.R
import org.velvetec.android.ui.position.TileItem
import org.velvetec.android.ui.report.create.ReportBottomSheetView
import app.util.DimensionUtils

class GridBottomSheetView(context: Context, attrs: AttributeSet? = null) : ReportBottomSheetView(context, attrs) {
    val binding: ChartScrollBinding
    /**
     * Info view added by the latest applyConfig; null before the first call or after an EMPTY
     * config, and removed from the layout on the next call.
     */
    private var currentInfoView: View? = null
    /**
     * Last applied type; starting as EMPTY means a bare applyConfig() adds no info view and sets a
     * zero peek height.
     */
    var config: ContentType = ContentType.EMPTY

    init {
        // Makes the sheet span its parent's width from start to end and sit on its bottom edge,
        // with a height that follows its content.
        val sheetLayoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        )
        sheetLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        sheetLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        sheetLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams = sheetLayoutParams
        // Passing true attaches the inflated chart layout straight into the container from
        // ReportBottomSheetView.
        binding = ChartScrollBinding.inflate(LayoutInflater.from(context), externalContentContainerFrameLayout, true)
    }

    enum class ContentType {
        GRID,
        BIKE,
        HIKE,
        EMPTY,
    }

    fun showBottomInfoView() {
        binding.scrollView.setScrollingEnabled(true)

        // INVISIBLE rather than GONE keeps the chart measured while the info view is shown.
        binding.chartContainerView.visibility = View.INVISIBLE
        currentInfoView?.visibility = View.VISIBLE
    }

    // Replaces the info view shown above the chart with the one matching the content type.
    fun applyConfig(config: ContentType = this.config) {
        // The default argument re-applies the stored type, so a call with no arguments rebuilds
        // the current view.
        this.config = config
        // Every info view gets this one id, so the chart's constraints find whichever view is
        // current.
        val anchor = R.id.grid_bottom_info_view
        val view = when (config) {
            ContentType.GRID -> {
                GridBottomInfoView(context).apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    )
                }
            }
            ContentType.BIKE -> {
                GridMapInfoView(context).apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    )
                    // Hands the info view a reference back to this sheet; HIKE does the same
                    // below.
                    gridMapBottomSheetView = this@GridBottomSheetView
                }
            }
            ContentType.HIKE -> {
                HikeBottomInfoView(context).apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    )
                    gridMapBottomSheetView = this@GridBottomSheetView
                }
            }
            // EMPTY gives null, so the id and constraint setup is skipped and the old view is only
            // removed.
            ContentType.EMPTY -> null
        }?.apply {
            // Pins the new view to all four parent edges so it fills the area the chart is also
            // tied to.
            id = anchor
            (layoutParams as ConstraintLayout.LayoutParams).startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            (layoutParams as ConstraintLayout.LayoutParams).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            (layoutParams as ConstraintLayout.LayoutParams).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            (layoutParams as ConstraintLayout.LayoutParams).topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        }
        (getChartView().layoutParams as ConstraintLayout.LayoutParams).bottomToBottom = anchor
        (getChartView().layoutParams as ConstraintLayout.LayoutParams).topToTop = anchor
        // The grid and bike views get listeners whose handlers do nothing, and long clicks return
        // false.
        val gridView = view as? GridBottomInfoView
        gridView?.setListener(object : GridBottomInfoView.Listener {
            override fun onItemLongClick(item: TileItem): Boolean {
                return false
            }

            override fun onItemClick(item: TileItem) = Unit

        })
        val bikeView = view as? GridMapInfoView
        bikeView?.setListener(object : GridMapInfoView.Listener {
            override fun onItemClick(item: TileItem) = Unit
            override fun onItemLongClick(item: TileItem): Boolean = false

        })
        // The old view is removed before the new one is added, so at most one child carries the
        // anchor id.
        currentInfoView?.let {
            binding.constraintLayout.removeView(it)
        }
        view?.let {
            binding.constraintLayout.addView(it)
        }
        currentInfoView = view
        // The peek height is zero for EMPTY, so the collapsed sheet shows nothing; otherwise it is
        // 52 dp converted to pixels.
        behavior.setPeekHeight(if (config == ContentType.EMPTY) 0 else DimensionUtils.dpToPx(context, 52))
    }

    fun getChartView(): ChartBottomInfoView {
        return binding.chartContainerView
    }

    /**
     * Mirrors showBottomInfoView: it stops scrolling, hides the info view, shows the chart and
     * asks it to refresh its hikes.
     */
    fun showChartView() {
        binding.scrollView.setScrollingEnabled(false)

        currentInfoView?.visibility = View.INVISIBLE
        binding.chartContainerView.visibility = View.VISIBLE
        getChartView().refreshHikes()
    }

    /**
     * These casts are unchecked and throw if currentInfoView is null or of another type, so the
     * config must match.
     */
    fun getGridView(): GridBottomInfoView {
        return currentInfoView as GridBottomInfoView
    }

    fun getHikeView(): HikeBottomInfoView {
        return currentInfoView as HikeBottomInfoView
    }

    fun getBikeView(): GridMapInfoView {
        return currentInfoView as GridMapInfoView
    }
}

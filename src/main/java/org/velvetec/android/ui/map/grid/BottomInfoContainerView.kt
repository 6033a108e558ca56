/*
 * Hosts one swappable info view and an altitude chart card inside a bottom sheet, and sends their
 * events on to a single InfoListener. Setting config rebuilds the child: it creates the view for
 * the chosen ViewType, gives it a fixed id that the chart is constrained to, wires its item
 * listener, and replaces the previous child in contentLayout. The sheet callback passes on slide
 * and state changes, with a flag for the expanded state. Clicking an altitude-curve tile swaps the
 * info view for the chart, and closing the chart swaps it back. The initial config value does not
 * run the setter, so config must be assigned once before showChartView or hideChartView are
 * called.
 */
package org.velvetec.android.ui.map.grid

import org.velvetec.android.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import bottominfo.HikeBottomInfoView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.mapboxsdk.geometry.LatLng
import app.databinding.ChartBottomSheetBinding
import app.extensions.hide
import app.extensions.show
import app.logging.Logger
import org.velvetec.android.ui.position.TileItem

/**
 * Container that shows either a GridBottomInfoView, a BikeBottomInfoView or a HikeBottomInfoView
 * inside a bottom sheet.
 *
 * It has also a chart view, that describes the altitude curves of the displayed hikes, if any.
 *
 */

class BottomInfoContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {


    /**
     * These getters cast currentView on every read, so each one throws if no child has been built
     * yet or if config selects a different type.
     */
    val bikeView : GridMapInfoView get() = currentView as GridMapInfoView
    val gridView : GridBottomInfoView get() = currentView as GridBottomInfoView
    val hikeView : HikeBottomInfoView get() = currentView as HikeBottomInfoView

    enum class ViewType {
        GRID, BIKE, HIKE
    }

    /**
     * Extending GridBottomInfoView.Listener lets one listener also receive the item clicks and
     * long clicks passed on by either grid child.
     */
    interface InfoListener : GridBottomInfoView.Listener {
        fun onSheetStateChanged(bottomSheet: View, newState: Int, isExpanded: Boolean)

        fun onSheetSlide(bottomSheet: View, slideOffset: Float)

        fun onChartValueSelected(latLng: LatLng? = null)

    }

    val binding = ChartBottomSheetBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The callback reads listener when each event fires, so a listener assigned after construction
     * still gets sheet events.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<LinearLayout> =
        BottomSheetBehavior.from(binding.detailsLayout).apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    listener?.onSheetSlide(bottomSheet, slideOffset)
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // isExpanded is true only for STATE_EXPANDED; collapsed, dragging, settling
                    // and hidden all pass false.
                    listener?.onSheetStateChanged(
                        bottomSheet,
                        newState,
                        newState == BottomSheetBehavior.STATE_EXPANDED
                    )
                }
            })
        }

    private var currentView: View? = null
    var listener: InfoListener? = null

    init {
        binding.dragHandle.setOnClickListener {
            toggleSheet()
        }

        // Makes STATE_HIDDEN reachable, which toggleSheet then treats like any other non-collapsed
        // state.
        bottomSheetBehavior.setHideable(true)

        binding.chartContainerView.listener = object : ChartBottomInfoView.ChartListener {
            override fun onChartValueSelected(latLng: LatLng?) {
                listener?.onChartValueSelected(latLng)
            }

            // Closing the chart card goes through hideChartView, so the info view reappears and
            // the listener learns that the selection was cleared.
            override fun onChartClose(chartBottomInfoView: ChartBottomInfoView) {
                hideChartView()
            }
        }
    }

    /**
     * The switch is posted to the view's message queue, so the state is read when the runnable
     * runs. The return value is post's result, not the new state. Only COLLAPSED becomes EXPANDED;
     * every other state, hidden included, becomes COLLAPSED.
     */
    fun toggleSheet(): Boolean {
        return post {
            binding.detailsLayout.apply {
                bottomSheetBehavior.state = if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    fun getChartView() = binding.chartContainerView

    fun showChartView() {
        Logger.log("Visolog - BottomInfoContainerView.showChartView: ")
        // Clearing first resets the chart's drawn point counts, so refreshHikes redraws the stored
        // hikes instead of skipping them.
        getChartView().clearChart()
        // INVISIBLE keeps the info view's space, and the chart is constrained top and bottom to
        // that view, so the chart keeps the same height.
        currentView!!.hide(INVISIBLE)
        getChartView().show()
        getChartView().refreshHikes()
        binding.scrollView.setScrollingEnabled(false)
    }

    fun hideChartView() {
        getChartView().hide(INVISIBLE)
        currentView!!.show()
        binding.scrollView.setScrollingEnabled(true)
        // Called without an argument, this passes a null LatLng, signalling that no chart point is
        // selected.
        listener?.onChartValueSelected()
    }


    private fun rebuildChild() {
        val newView = when (config) {
            ViewType.GRID -> GridBottomInfoView(context!!).apply {
                setLayoutParams(
                    ConstraintLayout.LayoutParams(
                        0,
                        LayoutParams.WRAP_CONTENT
                    )
                )
            }

            // Only the BIKE and HIKE views get a back reference to this container; the GRID view
            // does not.
            ViewType.BIKE -> GridMapInfoView(context).apply {
                layoutParams = ConstraintLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT)
                setBottomInfoContainerView(this@BottomInfoContainerView)
            }

            ViewType.HIKE -> HikeBottomInfoView(context).apply {
                layoutParams = ConstraintLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT)
                setBottomInfoContainerView(this@BottomInfoContainerView)
            }
        }
        // fixed id of the current info view, the chart view is constrained to it
        newView.id = R.id.view_bottom_info

        // make it ConstraintLayout aware
        (newView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Pinning all four sides to the parent centres the new child in contentLayout.
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        }

        (getChartView().layoutParams as ConstraintLayout.LayoutParams).apply {
            // Every child gets the same id, so this constraint keeps pointing at whichever info
            // view is current after a swap.
            topToTop = R.id.view_bottom_info
            bottomToBottom = R.id.view_bottom_info
        }

        (newView as? GridBottomInfoView)?.setListener(

            object : GridBottomInfoView.Listener {
                override fun onItemClick(item: TileItem) {
                    // Altitude-curve tiles open the chart here and are never forwarded; all other
                    // tiles go to the listener.
                    if (item.getType() == TileItem.TileKind.ALTITUDES_CURVE ||
                        item.getType() == TileItem.TileKind.ROUTE_ALTITUDES_CURVE
                    )
                        showChartView()
                    else
                        listener?.onItemClick(item)
                }

                override fun onItemLongClick(item: TileItem): Boolean {
                    // With no listener the long click returns false and is not consumed.
                    return listener?.onItemLongClick(item) ?: false
                }

            }
        )
        (newView as? GridMapInfoView)?.setListener(
            object : GridMapInfoView.Listener {
                override fun onItemClick(item: TileItem) {
                    listener?.onItemClick(item)
                }

                override fun onItemLongClick(item: TileItem): Boolean {
                    return listener?.onItemLongClick(item) ?: false
                }

            }
        )

        // The old child is removed before the new one is added, so contentLayout holds at most one
        // info view.
        currentView?.let {binding.contentLayout.removeView(it)}
        binding.contentLayout.addView(newView)
        currentView = newView
    }

    /**
     * Each assignment rebuilds the child, even when the value is unchanged.
     */
    var config: ViewType = ViewType.BIKE
        set(value) {
            field = value
            rebuildChild()
        }
}

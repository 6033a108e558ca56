/*
 * Draws the altitude curves of up to two hikes in a line chart card and reports the point the user
 * selects as a LatLng. showHikes stores the hikes, but it rebuilds the datasets only when the view
 * is visible and a hike's point count differs from the count last drawn. clearChart empties the
 * chart and resets those counts, so the next refreshHikes redraws the stored hikes. Each selection
 * goes to both ChartListener and ValueSelectedListener, and the caption switches between the
 * selected point and the disclaimer.
 */
package org.velvetec.android.ui.map.grid

import com.github.mikephil.charting.data.LineDataSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import app.chart.AltitudeChartHelper
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.mapbox.mapboxsdk.geometry.LatLng
import app.databinding.ChartCardBinding
import app.extensions.formatDateWithPattern
import app.extensions.hide
import app.extensions.show
import java.util.Locale
import org.velvetec.android.R
import org.velvetec.android.components.dialogs.MessageDialog
import org.velvetec.android.data.entities.Hike
import org.velvetec.android.services.RecordingService
import app.export.AppPreferences
import app.export.UnitFormatter

/**
 * All gesture callbacks are empty; only value selection and nothing-selected events do any work.
 */
class ChartBottomInfoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), OnChartGestureListener,
    OnChartValueSelectedListener {

    interface ChartListener {
        fun onChartValueSelected(latLng: LatLng? = null)

        fun onChartClose(chartBottomInfoView: ChartBottomInfoView)

    }

    /**
     * As fun interfaces, these two listeners can be set as lambdas, and each is notified alongside
     * ChartListener.
     */
    fun interface ValueSelectedListener {
        fun onValueSelected(chartBottomInfoView: ChartBottomInfoView, latLng: LatLng?)
    }

    fun interface CloseClickListener {
        fun onCloseClick(chartBottomInfoView: ChartBottomInfoView)
    }

    /**
     * The click lambdas read fields declared further down, which is fine because they run only
     * after construction has finished.
     */
    val binding = ChartCardBinding.inflate(LayoutInflater.from(context), this, true).apply {
        iconOne.setOnClickListener {
            // Both close callbacks fire before the chart is cleared.
            chartCloseClickListener?.onCloseClick(this@ChartBottomInfoView)
            listener?.onChartClose(this@ChartBottomInfoView)
            clearChart() }
        iconTwo.setOnClickListener {
            // notifies that no value is selected anymore
            chartValueSelectedListener?.onValueSelected(this@ChartBottomInfoView, null)
            listener?.onChartValueSelected()
            clearChart()
        }
        // A long press on the second icon shows a text dump of the secondary hike: its elevation
        // gain and loss with the altitude source, then one line per point. Nothing happens when
        // there is no secondary hike.
        iconTwo.setOnLongClickListener {
            secondaryHike?.let {hike ->
                var message = "+${hike.posElevation} -${hike.negElevation} ${
                    AppPreferences.getAltitudeSource(context).preferenceValue
                }" +"\n"
                val lastIdx = hike.points.size -1
                // The points are listed newest first; lastIdx minus the fold index restores each
                // point's original position, so 3 points print 2, 1, 0. Missing altitudes print as
                // n.
                message += hike.points.reversed().foldIndexed("") {index, string, hikePt ->
                    string + "%3d a${hikePt.getAlt()} g${hikePt.getAltGps() ?: "n"} d${hikePt.getAltDem()?: "n"} b${hikePt.getAltBar()?:"n"} s${hikePt.getAltSmooth() ?:"n"}\n".format(Locale.getDefault(),lastIdx-index)
                }
                MessageDialog.Factory.showMessage(context, message)
            }
            // Returning false leaves the long press unconsumed.
            false
        }
        chart.setOnChartGestureListener(this@ChartBottomInfoView)
        chart.setOnChartValueSelectedListener(this@ChartBottomInfoView)
        infoPointTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_altitude,0,0,0)
    }

    /**
     * The stored hikes survive clearChart, which is what lets refreshHikes redraw them.
     */
    private var primaryHike: Hike? = null
    private var secondaryHike: Hike? = null
    var listener: ChartListener? = null
    var chartValueSelectedListener: ValueSelectedListener? = null
    var chartCloseClickListener: CloseClickListener? = null

    fun showHikes(primary: Hike? = null, secondary: Hike? = null) {
        primaryHike = primary
        secondaryHike = secondary
        // The check compares current sizes with the drawn counts, where null means nothing drawn.
        // For example, 120 primary points already drawn with no secondary gives false and no
        // redraw; if the primary grows to 125, it gives true.
        val needUpdate = (primary!=null && primaryPointCount == null) || (secondary !=null && secondaryPointCount == null) ||
        primary?.points?.size != primaryPointCount || secondary?.points?.size != secondaryPointCount
        // While the view is hidden, nothing is drawn and the counts stay unchanged, so a later
        // refreshHikes after show() still draws.
        if (visibility == VISIBLE && needUpdate)  {
            var mainDataSet: LineDataSet? = null
            primaryHike?.also { hike ->
                primaryPointCount = hike.points.size
                mainDataSet = AltitudeChartHelper.createAltitudeDataSet(
                    context,
                    hike.points, AppPreferences.getHikeLineColor(context), context.getString(R.string.hike_main_altitude_chart_title),
                )
            }
            var secondaryDataSet: LineDataSet? = null
            secondaryHike?.also { hike ->
                secondaryPointCount = hike.points.size
                // The secondary label adds the point count, the number of points that have a DEM
                // altitude, and the last sync time.
                secondaryDataSet = AltitudeChartHelper.createAltitudeDataSet(
                    context,
                    hike.points, AppPreferences.getTrackLineColor(context),
                                        context.getString(R.string.position_2_hike_altitude) + " " +
                            context.getString(R.string.gadget_hike_altitude_details, hike.points.size, hike.points.count { it.getAltDem()!= null},
                                RecordingService.lastSyncTime.formatDateWithPattern("HH:mm:ss")) )
            }



            // A hike that is absent is passed as a null dataset.
            AltitudeChartHelper.setupAltitudeChart(context, binding.chart, mainDataSet, secondaryDataSet, false)
        }
    }

    fun clearChart() {
        // The stored hikes survive clearing; the drawn counts go with the data, so refreshHikes redraws.
        binding.chart.highlightValue(null)
        binding.chart.clear()
        primaryPointCount = null
        secondaryPointCount = null
        binding.infoPointTextView.text = ""
        // This leaves the same caption state that onValueSelected sets for a null entry: point
        // info hidden, disclaimer shown.
        binding.infoPointTextView.hide(INVISIBLE)
        binding.disclaimerTextView.show()
    }

    fun refreshHikes() {
        showHikes(primaryHike, secondaryHike)
    }
    /**
     * A count is set only when its hike is drawn and reset to null by clearChart.
     */
    private var primaryPointCount: Int? = null
    private var secondaryPointCount: Int? = null

    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
    }

    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
    }

    override fun onChartLongPressed(me: MotionEvent?) {
    }

    override fun onChartDoubleTapped(me: MotionEvent?) {
    }

    override fun onChartSingleTapped(me: MotionEvent?) {
    }

    override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {
    }

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
    }

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        val latLng: LatLng? =
            if (e != null && e.data != null) e.data as LatLng else null
        chartValueSelectedListener?.onValueSelected(this,latLng)
        listener?.onChartValueSelected(latLng)
        if (e!=null) {
            binding.infoPointTextView.text = context.getString(R.string.altitude_chart_subtitle,
                UnitFormatter.instance.formatElevationWithUnit(context, e.y.toDouble()),
                UnitFormatter.instance.formatAltitude(context, e.x.toDouble() * 1000)
            )
            binding.disclaimerTextView.hide(INVISIBLE)
            binding.infoPointTextView.show()
        } else {
            binding.disclaimerTextView.show()
            binding.infoPointTextView.hide(INVISIBLE)
        }
    }

    /**
     * Only ChartListener is told, with a null LatLng; ValueSelectedListener and the caption are
     * left as they are.
     */
    override fun onNothingSelected() {
        listener?.onChartValueSelected()
    }
}

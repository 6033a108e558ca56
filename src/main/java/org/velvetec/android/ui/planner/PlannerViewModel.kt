/*
 * Backs a route-planner screen in which each edit to the point list (add, move, delete) copies the
 * list, wraps it with getOrCreateHike, writes it through hikeRepository and recomputes climb,
 * descent and distance into LiveData. The hike being edited comes from
 * plannerRepository.loadHike(), so every step reads savedHike.value; deleting and moving do
 * nothing while it is null, and adding then starts a new Hike. New or moved points get altitude 0,
 * and an asynchronous lookup later patches that point in place and recomputes the totals.
 * Finishing the route hands the hike to plannerRepository.finalizeHike and can post a one-shot
 * OnHikeSaved event.
 */
package org.velvetec.android.ui.planner

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.mapbox.mapboxsdk.geometry.LatLng
import javax.inject.Inject
import kotlin.math.roundToInt
import org.velvetec.android.data.entities.Hike
import org.velvetec.android.data.entities.HikePoint
import org.velvetec.android.repositories.HikeRepository
import org.velvetec.android.repositories.MiscRepository
import org.velvetec.android.repositories.PlannerRepository
import org.velvetec.android.ui.map.MapUtils
import org.velvetec.android.utils.DeviceUtils
import org.velvetec.android.utils.GeoUtils

class PlannerViewModel @Inject constructor(
    application: Application,
    private val hikeRepository: HikeRepository,
    private val miscRepository: MiscRepository,
    private val plannerRepository: PlannerRepository
) : AndroidViewModel(application) {
    /**
     * Index and point of the current selection; -1 to null means nothing is selected.
     */
    val focusedPoint = MutableLiveData<Pair<Int, HikePoint?>>(-1 to null)
    val minMaxElevation = MutableLiveData<Pair<Int?, Int?>>(0 to 0)
    /**
     * Route length in kilometres, rounded to two decimals by calculateAltitudeAndDistance.
     */
    val distance = MutableLiveData(0.0)

    /**
     * One-shot stream, so a posted Event reaches its observer once and is not replayed.
     */
    val event = SingleLiveEvent<Event>()

    val savedHike: LiveData<Hike?> = plannerRepository.loadHike()

    val isRouteReadyToSave: Boolean
        get() {
            // A missing hike or missing point list counts as zero points, so at least two stored
            // points are needed to save.
            val savedCount: Int = savedHike.value?.points?.size ?: 0

            return savedCount > 1
        }

    val lastPoint: HikePoint?
        get() {
            return savedHike.value?.points?.lastOrNull()
        }

    val hasFocusedPoint: Boolean
        get() {
            return focusedPoint.value?.first ?: -1 >= 0
        }

    fun loadHike(id: Int) {
        plannerRepository.loadExistedHike(id)
    }

    /**
     * Inserts at position, or appends when position is null, and saves at once. Example: with
     * three points and position 1 the new point becomes index 1; with focus and no position, index
     * 3 is selected.
     */
    fun handleAddPoint(latLng: LatLng, position: Int? = null, focus: Boolean = false) {
        val points = savedHike.value?.points?.toMutableList() ?: mutableListOf()

        val point = HikePoint(latLng.latitude, latLng.longitude, 0)

        // The analytics event fires only when the list was empty before this add.
        if (points.isEmpty()) {
            FirebaseAnalytics.getInstance(getApplication()).logEvent("Logiciel_1stpoint", null)
        }

        position?.let {
            // position must lie in 0..size, or add throws.
            points.add(it, point)
        } ?: run {
            points.add(point)
        }


        saveProgressedHike(getOrCreateHike(points))

        if (focus) {
            handleFocusedPoint(position ?: (points.size - 1))
        }

        // The observer is registered without a lifecycle and is not removed here, so each call
        // adds one.
        miscRepository.getPointAltitudeAsync(point).observeForever { hikePoint ->
            if (!hikePoint.isSuccessful) return@observeForever

            // Only the first value is used. The point is found again by exact lat/lng, so a
            // duplicate coordinate updates the first match and a point moved or deleted meanwhile
            // is not found; the altitude is written into the held list without a new save.
            hikePoint.content?.getOrNull(0)?.let { alt ->
                savedHike.value?.points
                    ?.find { it.lat == point.lat && it.lng == point.lng }
                    ?.alt = alt
            }

            calculateAltitudeAndDistance()
        }

        // Recomputes right away so the distance updates before the altitude lookup answers.
        calculateAltitudeAndDistance()
    }

    fun handleDelPoint() = savedHike.value?.let {
        val position = focusedPoint.value?.first ?: -1
        val points = it.points.toMutableList()

        // Removes the focused point if any, else the last; with no focus and no points, nothing is
        // removed.
        if (position > -1) {
            // position must still be a valid index in the current list, or removeAt throws.
            points.removeAt(position)
            saveProgressedHike(getOrCreateHike(points))
            focusedPoint.postValue(-1 to null)
        } else {
            points.removeLastOrNull()
            saveProgressedHike(getOrCreateHike(points))
        }

        calculateAltitudeAndDistance()
    }

    /**
     * Replaces the point at an existing index; it evaluates to null when no hike is loaded.
     */
    fun handlePoint(latLng: LatLng, position: Int, clearFocusedPoint: Boolean = false) = savedHike.value?.let {
        var points = it.points.toMutableList()

        // The moved point restarts at altitude 0 until the lookup for its new place returns, as in
        // handleAddPoint.
        val point = HikePoint(latLng.latitude, latLng.longitude, 0)
        points.removeAt(position)
        points.add(position, point)
        saveProgressedHike(getOrCreateHike(points))

        miscRepository.getPointAltitudeAsync(point).observeForever { hikePoint ->
            if (!hikePoint.isSuccessful) return@observeForever

            hikePoint.content?.getOrNull(0)?.let { alt ->
                savedHike.value?.points
                    ?.find { it.lat == point.lat && it.lng == point.lng }
                    ?.alt = alt
            }

            calculateAltitudeAndDistance()
        }

        calculateAltitudeAndDistance()

        if (clearFocusedPoint) {
            focusedPoint.postValue(-1 to null)
        }
    }

    fun handleFocusedPoint(position: Int) {
        updateFocusedPointLiveData(position)
    }

    fun handleSaveFocusedPoint() {
        focusedPoint.postValue(-1 to null)
    }

    private fun updateFocusedPointLiveData(position: Int) {
        savedHike.value?.points?.let {
            // position must be a valid index into the stored points, or this throws.
            val point = savedHike.value!!.points!![position]

            // postValue applies later on the main thread, so reading focusedPoint.value right
            // after still gives the old pair.
            focusedPoint.postValue(position to point)
        }

    }

    fun handleSaveRoute(postEvent: Boolean = true) {
        saveEndedHike(postEvent)
    }

    fun handleResetRoute() {
        plannerRepository.deleteHike()
    }

    /**
     * Walks consecutive pairs and skips any pair in which either altitude is 0 or below, then adds
     * the difference to one total by its sign. Example: altitudes 100, 0, 120, 90 skip the first
     * two pairs; 120 - 90 = 30 goes to totalPosElevation, and (30 to 0) is posted.
     */
    private fun calculateAltitudeAndDistance() {
        var totalPosElevation = 0
        var totalNegElevation = 0
        val points = savedHike.value?.points ?: emptyList()
        points.forEachIndexed { index, point ->
            val nextPoint = points.getOrNull(index + 1)
            if (nextPoint != null && point.alt > 0 && nextPoint.alt > 0) {
                val diffAlt = point.alt - nextPoint.alt

                if (diffAlt < 0) {
                    totalNegElevation += (diffAlt * -1)
                } else {
                    totalPosElevation += diffAlt
                }
            }
        }

        minMaxElevation.postValue(totalPosElevation to totalNegElevation)

        // This temporary Hike exists only to feed GeoUtils the current points.
        val hike = Hike().apply {
            this.points = points
        }

        // convert m to km, and round to only 2 decimal places
        val rawDistance: Double = MapUtils.round2Dec(GeoUtils.getHikeDistancePoints(hike)/1000)

        distance.postValue(rawDistance)
    }

    /**
     * Changes and returns the hike held by savedHike when there is one, else a new Hike. id and
     * trackStatus are set every time, and timestamps only on a new hike. The summary fields copy
     * minMaxElevation and distance as they stand, which callers recompute only after this save.
     */
    private fun getOrCreateHike(hikePoints: List<HikePoint>? = null): Hike {
        val hikeExists = savedHike.value != null
        var hike = savedHike.value ?: Hike()

        val timestamp = DeviceUtils.getTimestamp()

        hike.id = -2
        hike.trackStatus = 3

        // We need to avoid having an null points,
        // if we receive it at null then we're still setting previous points
        // So, better use a small if check to avoid this case
        hikePoints?.let {
            hike.points = hikePoints.toList()
        }

        if (!hikeExists) {
            hike.versionTimestamp = timestamp
            hike.creationTimestamp = timestamp
        }

        hike.negElevation = minMaxElevation.value?.first ?: 0
        hike.posElevation = minMaxElevation.value?.second ?: 0

        // Kilometres back to metres, for example 2.35 becomes 2350.0 and distance 2350.
        hike.trackDistance = (distance.value ?: 0.0) * 1000f
        hike.distance = hike.trackDistance.roundToInt()

        if (hike.points.isNotEmpty()) {
            hike.startLatitude = hike.points.first().lat
            hike.startLongitude = hike.points.first().lng

            // The start values make the first point always replace them, giving the altitude range
            // and the lat/lng bounding box over all points.
            hike.majorPoint = Int.MIN_VALUE
            hike.points.forEach { point ->
                if (point.alt > hike.majorPoint) {
                    hike.majorPoint = point.alt
                }
            }

            hike.minorPoint = Int.MAX_VALUE
            hike.points.forEach { point ->
                if (point.alt < hike.minorPoint) {
                    hike.minorPoint = point.alt
                }
            }

            hike.majorLatitude = -Double.MAX_VALUE
            hike.points.forEach { point ->
                if (point.lat > hike.majorLatitude) {
                    hike.majorLatitude = point.lat
                }
            }

            hike.majorLongitude = -Double.MAX_VALUE
            hike.points.forEach { point ->
                if (point.lng > hike.majorLongitude) {
                    hike.majorLongitude = point.lng
                }
            }

            hike.minorLatitude = Double.MAX_VALUE
            hike.points.forEach { point ->
                if (point.lat < hike.minorLatitude) {
                    hike.minorLatitude = point.lat
                }
            }

            hike.minorLongitude = Double.MAX_VALUE
            hike.points.forEach { point ->
                if (point.lng < hike.minorLongitude) {
                    hike.minorLongitude = point.lng
                }
            }
        }

        return hike
    }

    private fun saveProgressedHike(hike: Hike? = null) {
        // Falls back to the current savedHike value, and returns without saving when there is
        // none.
        val hikeToSaved = hike ?: run {
            savedHike.value ?: return
        }

        hikeRepository.insertOrReplaceAsync(hikeToSaved).observeForever {
            // SaveCompleted
        }
    }

    /**
     * Does nothing without a loaded hike; the event is posted only from finalizeHike's callback
     * and only when postEvent is true.
     */
    private fun saveEndedHike(postEvent: Boolean = false) {
        savedHike.value?.let { hike ->
            plannerRepository.finalizeHike(hike) {

                if (postEvent) {
                    event.postValue(Event.OnHikeSaved(hike))
                }
            }
        }
    }

    sealed class Event {
        data class OnHikeSaved(val hike: Hike) : Event()
    }
}

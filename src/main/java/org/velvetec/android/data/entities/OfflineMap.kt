/*
 * Describes one offline map entry for a list adapter. Its constructor values identify it and alone
 * decide equality and hashing, while the hike, offline region, map layer, download status and UI
 * status are attached afterwards. The style URL, download state and progress are all derived from
 * those attached objects. Because offlineRegion is lateinit, it must be set before reading id
 * without a stored value, styleUrl without a map layer, or toString.
 */
package org.velvetec.android.data.entities

import app.fastitem.FastItemAdapter
import com.mapbox.mapboxsdk.offline.OfflineRegion
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus
import kotlin.math.roundToInt

data class OfflineMap(
    val type: Type = Type.BOUNDS,
    val hikeAppId: Int? = null,
    val hikeServerId: Int? = null,
    val label: String? = null,
    @Transient val legacyZone: Boolean = false
) : FastItemAdapter.ItemModel {
    @Transient
    var hike: Hike? = null

    // Falls back to the offline region's id when no id was stored
    var id: Long? = null
        get() = field ?: offlineRegion.getID()

    /**
     * Reading this before assignment throws, and several getters below read it.
     */
    @Transient
    lateinit var offlineRegion: OfflineRegion
    @Transient
    var mapLayer: MapLayer? = null
    @Transient
    var offlineRegionStatus: OfflineRegionStatus? = null
    @Transient
    var uiStatus: UiStatus = UiStatus.UNDEFINED

    /**
     * The map layer's style URL wins when a layer with a non-null URL is attached; otherwise the
     * region definition's URL is used.
     */
    val styleUrl: String
        get() {
            mapLayerStyleUrl?.let {
                return it
            }
            return offlineRegionStyleUrl
        }

    val mapLayerStyleUrl: String?
        get() = mapLayer?.styleUrl

    val offlineRegionStyleUrl: String
        get() = offlineRegion.definition.styleURL!!

    val isComplete: Boolean
        get() = offlineRegionStatus?.isComplete == true

    /**
     * With no status, downloadState is null, so isActive and isInactive are both false.
     */
    val isActive: Boolean
        get() = downloadState == 1

    val isInactive: Boolean
        get() = downloadState == 0

    val downloadState: Int?
        get() = offlineRegionStatus?.downloadState

    val isDownloading: Boolean
        get() {
            // Missing status gives -1 and a finished region gives 100, both outside the range; a
            // zero required count gives 0 and so counts as downloading.
            return downloadingProgression in 0..99
        }

    /**
     * Gives -1 with no status, 0 when the required resource count is not positive, otherwise the completed count as a rounded percentage
     * of it: 50 of 200 gives 25.
     */
    val downloadingProgression: Int
        get() {
            val status = offlineRegionStatus
            val progressionRate = if (status != null) {
                if (status.requiredResourceCount > 0) {
                    status.completedResourceCount * 100.0 / status.requiredResourceCount
                } else {
                    0.0
                }
            } else {
                return -1
            }
            return progressionRate.roundToInt()
        }

    /**
     * A linked hike's title takes priority over the stored label.
     */
    fun label(): String? = hike?.title ?: label

    override fun toString(): String {
        return "OfflineMap(id=$id, offlineRegion.id=${offlineRegion.getID()}, mapLayer.label=${mapLayer?.label}, " +
                "hikeAppId=$hikeAppId, hike.id=${hike?.id} hike.title=${hike?.title})"
    }

    /**
     * Compares only the five constructor values, so entries with different ids, regions or
     * statuses but the same values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfflineMap) return false

        if (type != other.type) return false
        if (hikeAppId != other.hikeAppId) return false
        if (hikeServerId != other.hikeServerId) return false
        if (label != other.label) return false
        if (legacyZone != other.legacyZone) return false

        return true
    }

    /**
     * Uses the same five values as equals, so equal entries share a hash code.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (hikeAppId?.hashCode() ?: 0)
        result = 31 * result + (hikeServerId?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (legacyZone.hashCode())
        return result
    }

    enum class Type {
        HIKE,
        BOUNDS
    }

    enum class UiStatus {
        UNDEFINED,
        DOWNLOADING,
        RESUMING,
        CANCELING,
        DELETING,
        COMPLETED,
        PAUSED;

        /**
         * True when this status is among the given ones; no arguments gives false.
         */
        fun isIn(vararg uiStatuses: UiStatus) = uiStatuses.contains(this)
    }
}

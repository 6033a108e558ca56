/*
 * Holds a flat copy of a hike's summary fields and turns it into a Hike through toHike, which
 * copies each field across one by one. The field names match those on Hike, except that toSync
 * becomes isToSync and isFavorite goes through setIsFavorite.
 */
package org.velvetec.android.data.database.model

data class HikeBasic(
    var id: Int = 0,
    var isFavorite: Boolean = false,
    var trackStatus: Int = 0,
    var serverId: Int? = null,
    var title: String = "",
    var distance: Int = 0,
    var posElevation: Int = 0,
    var negElevation: Int = 0,
    var placeTitle: String = "",
    var locomotionType: Int = 0,
    var duration: Long = 0,
    var difficulty: Int = 0,
    var bestPhotoTnUrl: String = "",
    var creationTimestamp: Int = 0,
    var versionTimestamp: Int = 0,
    var source: Int = 0,
    var toSync: Boolean = false
) {
    /**
     * Builds a fresh Hike inside also, so the new object is returned only after every assignment
     * has run. Any Hike field not listed here is left as the Hike constructor sets it.
     */
    fun toHike() = Hike().also {
        it.id = this.id
        it.setIsFavorite(this.isFavorite)
        it.trackStatus = this.trackStatus
        it.serverId = this.serverId
        it.title = this.title
        it.distance = this.distance
        it.posElevation = this.posElevation
        it.negElevation = this.negElevation
        it.placeTitle = this.placeTitle
        it.locomotionType = this.locomotionType
        it.duration = this.duration
        it.difficulty = this.difficulty
        it.bestPhotoTnUrl = this.bestPhotoTnUrl
        it.creationTimestamp = this.creationTimestamp
        it.versionTimestamp = this.versionTimestamp
        it.source = this.source
        it.isToSync = this.toSync
    }
}

/*
 * Holds a hike's summary fields with defaults and turns them into a full Hike by copying each one
 * across.
 */
package org.velvetec.android.data.entities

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
  var source: Int = 0
) {

  /**
   * Builds a fresh Hike and copies all sixteen fields into it; the favorite flag goes through
   * setIsFavorite, and any other Hike fields keep what Hike() gives them.
   */
  fun toHike(): Hike {
    return Hike().also {
      it.id = id
      it.setIsFavorite(isFavorite)
      it.trackStatus = trackStatus
      it.serverId = serverId
      it.title = title
      it.distance = distance
      it.posElevation = posElevation
      it.negElevation = negElevation
      it.placeTitle = placeTitle
      it.locomotionType = locomotionType
      it.duration = duration
      it.difficulty = difficulty
      it.bestPhotoTnUrl = bestPhotoTnUrl
      it.creationTimestamp = creationTimestamp
      it.versionTimestamp = versionTimestamp
      it.source = source
    }
  }
}

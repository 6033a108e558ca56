/*
 * Holds duration values for a hike, keyed by appId; most may be null.
 */
package org.velvetec.android.data.database.model

data class HikeDurations(
    var appId: Int = 0,
    var hikeAppId: Int? = null,
    var appDuration: Int? = null,
    var minDuration: Int? = null,
    var indexDuration: Int = 0
)

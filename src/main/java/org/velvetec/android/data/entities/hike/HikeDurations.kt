/*
 * Room entity holding optional duration values for a hike, one row per appId, tied to its Hike
 * through hikeAppId.
 */
package org.velvetec.android.data.entities.hike

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

import org.velvetec.android.data.entities.Hike

/**
 * Deleting the parent Hike removes its duration rows, and any non-null hikeAppId must match an
 * existing Hike appId.
 */
@Entity(primaryKeys = ["appId"],
        foreignKeys = [(ForeignKey(entity = Hike::class, parentColumns = ["appId"],
                childColumns = ["hikeAppId"], onDelete = ForeignKey.CASCADE))])
data class HikeDurations(var appId: Int = 0,
                         @ColumnInfo var hikeAppId: Int? = null,
                         @ColumnInfo var appDuration: Int? = null,
                         @ColumnInfo var minDuration: Int? = null,
                         @ColumnInfo var indexDuration: Int = 0)

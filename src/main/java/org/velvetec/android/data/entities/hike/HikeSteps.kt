/*
 * Room entity for one hike step, tied to a Hike and marked as parent or child by type. Stored
 * columns keep only server ids of related hikes. The @Ignore fields hold the resolved Hike objects
 * and an index, and Room leaves them null on load until other code sets them.
 */
package org.velvetec.android.data.entities.hike

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import androidx.annotation.IntDef
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore

import org.velvetec.android.data.entities.Hike

@Entity(primaryKeys = ["appId"],
        foreignKeys = [(ForeignKey(entity = Hike::class, parentColumns = ["appId"],
                childColumns = ["hikeAppId"], onDelete = ForeignKey.CASCADE))])
data class HikeSteps(var appId: Long? = null,
                     @ColumnInfo var hikeAppId: Int? = null,
                     @ColumnInfo var type: Int? = null, // 1 = parent, 2 = child
                     val description: String? = null,
                     @ColumnInfo val childrenHikeServerIds: List<Int>? = null,
                     @ColumnInfo val parentHikeServerId: Int? = null) {

    // Not persisted, so none of these three survive a save and reload.
    @Ignore
    var childHikeIndex: Int? = null
    @Ignore
    var parentHike: Hike? = null
    @Ignore
    var childrenHikes: List<Hike>? = null

    companion object {
        const val PARENT = 1
        const val CHILD = 2

        /**
         * The source-only annotation lets lint flag Int values other than PARENT or CHILD wherever
         * it is applied.
         */
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(PARENT, CHILD)
        annotation class Type
    }

    // For a null type, both flags are false; for example, type 3 also gives false for both.
    val isChild: Boolean
        get() = type != null && type == CHILD

    val isParent: Boolean
        get() = type == PARENT

    // Only tells whether a description is set, and leaves out the type
    override fun toString(): String {
        return "HikeSteps(appId=$appId, hikeAppId=$hikeAppId, description=${description != null}, " +
                "childrenHikeServerIds=$childrenHikeServerIds, parentHikeServerId=$parentHikeServerId)"
    }
}

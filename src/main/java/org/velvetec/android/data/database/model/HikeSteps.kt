/*
 * Describes how a hike links to other hikes as steps. The type marks the hike as PARENT or CHILD,
 * and the server ids name the related hikes. The body holds the resolved Hike objects and a child
 * index, which are set after construction.
 */
package org.velvetec.android.data.database.model

import androidx.annotation.IntDef

data class HikeSteps(

    var appId: Long? = null,
    var hikeAppId: Int? = null,
    var type: Int? = null,

    val description: String? = null,
    val childrenHikeServerIds: List<Int>? = null,
    val parentHikeServerId: Int? = null
) {

    /**
     * These fields sit outside the constructor, so equals, hashCode and copy ignore them.
     */
    var childHikeIndex: Int? = null
    var childrenHikes: List<Hike>? = null
    var parentHike: Hike? = null

    /**
     * A null type counts as neither parent nor child.
     */
    fun isChild(): Boolean {
        return this.type != null && this.type == CHILD
    }

    fun isParent(): Boolean {
        return this.type != null && this.type == PARENT
    }

    // description is only reported as present or absent
    override fun toString(): String {
        return "HikeSteps(appId=$appId, hikeAppId=$hikeAppId, description=${description != null}, " +
                "childrenHikeServerIds=$childrenHikeServerIds, parentHikeServerId=$parentHikeServerId)"
    }

    companion object {
        const val PARENT = 1
        const val CHILD = 2

        @IntDef(PARENT, CHILD)
        @Retention(AnnotationRetention.SOURCE)
        annotation class Type
    }
}

package org.velvetec.android.data.entities.report

import G4.a_2
import G4.c_2

data class Report(
        var appId: Long? = null,
        @a_2
        @c_2("serverId")
        var serverId: Int? = null,

        @a_2
        @c_2("creationDateTime")
        var creationDateTime: Int = 0,

        @a_2
        @c_2("updateDateTime")
        var updateDateTime: Int = 0,

        @a_2
        @c_2("categoryServerId")
        var categoryServerId: Int? = null,

        @a_2
        @c_2("subCategoryServerId")
        var subCategoryServerId: Int? = null,

        @a_2
        @c_2("photo")
        var photo: String? = null,

        @a_2
        @c_2("comments")
        var comments: ArrayList<Comment> = ArrayList(),

        @a_2
        @c_2("latitude")
        var latitude: Double? = null,

        @a_2
        @c_2("longitude")
        var longitude: Double? = null,

        @a_2
        @c_2("upVotes")
        var upVotes: Int = 0,

        @a_2
        @c_2("downVotes")
        var downVotes: Int = 0
) {
    /**
     * These live in the class body, so equals, hashCode, copy and the generated component
     * functions ignore them; a copy starts them at their defaults.
     */
    var category: Category? = null
    var subCategory: Category.SubCategory? = null
    var hasVoted: Boolean = false

    var distanceFromLatLng: Int? = null

    var lastAlertSeen: Long? = null
    var lastDbUpdate: Long? = null

    /**
     * Every new report starts as UNKNOWN.
     */
    var state = State.UNKNOWN

    /**
     * Shows only the two ids, leaving out coordinates, photo and comments.
     */
    override fun toString(): String {
        return "(appId=$appId, serverId=$serverId)"
    }

    enum class State {
        UNKNOWN,
        DRAFT,
        READY_TO_SEND,
        COMPLETED_CACHED,
        COMPLETED_FETCHED
    }
}

/*
 * Holds one report as exchanged with a server through Gson, with local fields beside it for
 * display and caching. The annotated constructor fields carry the JSON keys, and the body fields
 * never reach the JSON.
 */
package org.velvetec.android.data.entities.report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Report(
        var appId: Long? = null,
        @Expose
        @SerializedName("serverId")
        var serverId: Int? = null,

        @Expose
        @SerializedName("creationDateTime")
        var creationDateTime: Int = 0,

        @Expose
        @SerializedName("updateDateTime")
        var updateDateTime: Int = 0,

        @Expose
        @SerializedName("categoryServerId")
        var categoryServerId: Int? = null,

        @Expose
        @SerializedName("subCategoryServerId")
        var subCategoryServerId: Int? = null,

        @Expose
        @SerializedName("photo")
        var photo: String? = null,

        @Expose
        @SerializedName("comments")
        var comments: ArrayList<Comment> = ArrayList(),

        @Expose
        @SerializedName("latitude")
        var latitude: Double? = null,

        @Expose
        @SerializedName("longitude")
        var longitude: Double? = null,

        @Expose
        @SerializedName("upVotes")
        var upVotes: Int = 0,

        @Expose
        @SerializedName("downVotes")
        var downVotes: Int = 0
) {
    /**
     * These body fields sit outside the generated equals, hashCode and copy, so two reports with
     * equal constructor fields compare equal whatever their category, vote or state.
     */
    var category: Category? = null
    var subCategory: Category.SubCategory? = null
    var hasVoted: Boolean = false

    var distanceFromLatLng: Int? = null

    var lastAlertSeen: Long? = null
    var lastDbUpdate: Long? = null

    var state = State.UNKNOWN

    /**
     * Overrides the generated form so logs show only the two ids, not photo or comments.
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

package org.velvetec.android.data.entities

import com.google.gson.annotations.SerializedName
import app.fastitem.FastItemAdapter

/**
 * Data class representing an advertisement shown with search results.
 *
 * @property html HTML content of the ad
 * @property height Height ratio of the content
 * @property event Event associated with the ad
 * @property url Associated URL
 *
 */
data class AdSearch(
    @SerializedName("html") val html: String,
    @SerializedName("heightRatio") val height: Double,
    @SerializedName("event") val event: String,
    @SerializedName("url") val url: String
) : FastItemAdapter.ItemModel

/*
 * Gson maps the JSON "hikes" and "ads" arrays of a search reply into these two lists.
 */
package org.velvetec.android.data.api.responses.model

import com.google.gson.annotations.SerializedName
import org.velvetec.android.data.entities.AdSearch
import org.velvetec.android.data.entities.Hike

data class SearchResultsResponse(
    @SerializedName("hikes") val hikes: List<Hike>,
    @SerializedName("ads") val ads: List<AdSearch>
)

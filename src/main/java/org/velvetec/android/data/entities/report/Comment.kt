/*
 * Immutable report comment that Gson reads from the JSON keys author, time and text, used as a
 * FastItemAdapter item model.
 */
package org.velvetec.android.data.entities.report

import com.google.gson.annotations.SerializedName as FieldKey

import app.fastitem.FastItemAdapter

data class Comment(@field:FieldKey("author")
              val author: String? = null,
              @field:FieldKey("time")
              val creationTime: Long,
              @field:FieldKey("text")
              val text: String
) : FastItemAdapter.ItemModel

package org.velvetec.android.data.entities.report

import com.google.gson.annotations.SerializedName as FieldKey

import java.util.ArrayList

import app.fastitem.FastItemAdapter

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(indices = [(Index("serverId", unique = true))])
/**
 * An appId of 0 counts as unset, so Room assigns a fresh id on insert.
 */
data class Category(@PrimaryKey(autoGenerate = true)
                           var appId: Int = 0,
                      @ColumnInfo var serverId: Int,
                      @ColumnInfo var name: String,
                      @ColumnInfo var icon: String? = null,
                      @ColumnInfo var color: String? = null,
                      @Ignore var subCategories: ArrayList<SubCategory> = ArrayList()
                      ) : FastItemAdapter.ItemModel {

    // Gson fills these fields from the JSON keys serverId and name.
    data class SubCategory(@field:FieldKey("serverId") var serverId: Int,
                           @field:FieldKey("name") var name: String) : FastItemAdapter.ItemModel
}

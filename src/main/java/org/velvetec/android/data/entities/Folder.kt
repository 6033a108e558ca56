/*
 * Holds a folder node that Gson reads from and writes to server JSON: the D_-prefixed keys carry
 * server ids, nesting bounds and hike ids. The app-side fields record local edits still pending,
 * and synchronized folds them into one flag.
 */
package org.velvetec.android.data.entities

import app.fastitem.FastItemAdapter.ItemModel
import com.google.gson.annotations.SerializedName as FieldKey

data class Folder(
    var appId: Int = 0,
    @FieldKey("D_id")
    val serverId: Int? = null,
    @FieldKey("D_name")
    var name: String? = null,
    @FieldKey("D_dateCreation")
    val dateCreation: Long = -1L,
    @FieldKey("D_idUserCreation")
    val idUserCreation: Long = -1L,
    @FieldKey("D_dateVersion")
    var dateVersion: Long = -1L,
    @FieldKey("D_parentId")
    var serverParentId: Int? = null,
    var appParentId: Int? = null,
    @FieldKey("D_level")
    val level: Long = -1L,
    @FieldKey("D_lft")
    var left: Long = -1L,
    @FieldKey("D_rght")
    var right: Long = -1L,
    @FieldKey("D_randoIds")
    val hikeIds: List<Int> = emptyList(),

    var deleted: Boolean = false,
    var nameEdited: Boolean = false,
    val hikesToAdd: List<Int> = ArrayList(),
    val hikesToRemove: List<Int> = ArrayList()
) : ItemModel {
    /**
     * Marked transient so Gson skips these child lists, which live only in memory.
     */
    @Transient
    var subFolders: ArrayList<Folder> = ArrayList()
    @Transient
    var hikes: ArrayList<Hike> = ArrayList()

    /**
     * Built once from appId at construction, so a later appId change is not reflected;
     * appParentIdForApi likewise reads "inApp:null" when appParentId is null.
     */
    @FieldKey("idApp")
    var appIdForApi = "inApp:$appId"

    @FieldKey("idAppParent")
    var appParentIdForApi = "inApp:$appParentId"

    /**
     * True only when the folder has a serverId and no pending rename, deletion or hike additions
     * or removals.
     */
    val synchronized: Boolean
        get() {
            if (this.serverId == null)
                return false
            if (this.nameEdited)
                return false
            if (this.deleted)
                return false
            if (this.hikesToAdd.isNotEmpty())
                return false
            if (this.hikesToRemove.isNotEmpty())
                return false
            return true
        }
}

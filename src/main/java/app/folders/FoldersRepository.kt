/*
 * Keeps a tree of hike folders in the local folder table, builds it for display, and syncs local
 * edits with the web service. Most public methods hand work to the blocking pool, run DAO and
 * network calls there, and then post the result to a listener on the main executor. loadFolder
 * builds the tree recursively. It mixes a synthetic root and virtual folders that have negative
 * appIds with stored folders, and fills their hikes from the `hikes` cache. Edits only mark rows:
 * a deleted flag, nameEdited, or the hikesToAdd/hikesToRemove lists. syncFoldersNow then sends all
 * marked changes in one request and replaces the local table with what the server returns.
 */
package app.folders

import android.app.Application
import app.resource.Resource
import app.data.dao.FolderDao
import app.data.dao.HikeDao
import app.data.dao.HikeDurationsDao
import app.data.dao.HikeStepsDao
import app.executor.ThreadPools
import app.export.AppPreferences
import app.export.DeviceUtils
import app.hike.task.LoadHikeVariantTask
import app.logging.Logger
import app.net.ApiCall
import app.net.ApiExecutor
import app.net.DeviceParams
import app.net.VelvetecApi
import app.net.model.SyncFoldersRequest
import app.net.model.SyncFoldersResponse
import app.offlinemaps2.FetchPolicy
import app.sort.HikeComparator
import java.util.concurrent.atomic.AtomicBoolean
import org.velvetec.android.R
import org.velvetec.android.data.entities.Folder
import org.velvetec.android.data.entities.Hike

/**
 * The DAOs and the API are injected. The blocking pool runs loading, DAO and network work, and the
 * main executor receives every listener callback.
 */
class FoldersRepository(private val application: Application,
                        private val appExecutors: ThreadPools,
                        private val hikeDao: HikeDao,
                        private val hikeStepsDao: HikeStepsDao,
                        private val hikeDurationsDao: HikeDurationsDao,
                        private val folderDao: FolderDao,
                        private val webservice: VelvetecApi) {

    // Atomically tracks whether a syncFoldersNow() call is currently in progress.
    private val syncRunning = AtomicBoolean(false)

    /**
     * In-memory list of non-deleted hike basics. loadFolder fills it only when it is empty, and
     * later loads reuse it until clearHikes empties it, so DAO changes to hikes show up only after
     * a clear.
     */
    private var hikes: ArrayList<Hike> = ArrayList()

    /**
     * The listener is called on the main executor with the result that isAllSynced computes on the
     * blocking pool.
     */
    fun checkAllSynced(listener: (Boolean) -> Unit) {
        appExecutors.blockingPool.execute { postAllSynced(listener) }
    }

    private fun postAllSynced(listener: (Boolean) -> Unit) {
        val result = isAllSynced()
        appExecutors.mainExecutor.execute { deliverBoolean(listener, result) }
    }

    private fun deliverBoolean(listener: (Boolean) -> Unit, value: Boolean) {
        listener(value)
    }

    /**
     * Returns false at the first folder whose synchronized flag is off. An empty table gives true,
     * and rows flagged deleted are checked too.
     */
    fun isAllSynced(): Boolean {
        for (folder in folderDao.getAll()) {
            if (!folder.synchronized) return false
        }
        return true
    }

    fun clearHikes() {
        hikes.clear()
    }

    // Create folder with name and parent
    fun createFolder(name: String, parent: Folder, listener: (Folder) -> Unit) {
        appExecutors.blockingPool.execute { createFolderInternal(parent, name, listener) }
    }

    /**
     * When no user id is stored, nothing is inserted and the listener is never called. A synced
     * parent is linked through serverParentId with appParentId left null. An unsynced parent is
     * linked through its appId, so parent appId=5 with serverId=null gives appParentId=5 and
     * serverParentId=null.
     */
    private fun createFolderInternal(parent: Folder, name: String, listener: (Folder) -> Unit) {
        val userId = AppPreferences.getUserId(application)?.toLong()
        if (userId != null) {
            val currentTime = DeviceUtils.getUnixTimeSeconds()

            val newFolder = Folder(
                appParentId = if (parent.serverId == null) parent.appId else null,
                serverParentId = parent.serverId,
                name = name,
                idUserCreation = userId,
                level = parent.level + 1,
                dateCreation = currentTime.toLong(),
                dateVersion = currentTime.toLong(),
            )

            folderDao.insert(newFolder)
            // Rebuilds the whole folder tree below the root without hikes, using maxLevel 10000 so
            // that in practice every depth is reached. updateTreeBounds can then renumber every
            // left/right pair from 1 with the new folder included.
            val rootFolder = loadFolder(0, null, 0, 10000, false, null)
            updateTreeBounds(rootFolder.subFolders, 1)

            // Reloads the parent with default depth and hikes so the listener receives it with the
            // new child among its subFolders.
            val result =
                if (parent.serverId != null) loadFolder(null, parent.serverId)
                else loadFolder(parent.appId, null)

            appExecutors.mainExecutor.execute { listener(result) }
        }
    }

    fun setFolderFlag(
        folderAppId: Int,
        listener: (Boolean) -> Unit
    ) {
        appExecutors.blockingPool.execute { updateFolderFlag(folderAppId, listener) }
    }

    /**
     * Only sets the deleted flag. The row is reported to the server on the next sync and stays in
     * the table until that sync's prune step. The listener gets true when at least one row
     * changed.
     */
    private fun updateFolderFlag(folderAppId: Int, listener: (Boolean) -> Unit) {
        val updatedRows = folderDao.setDeleted(folderAppId, 1)
        appExecutors.mainExecutor.execute { deliverSuccess(listener, updatedRows) }
    }

    private fun deliverSuccess(listener: (Boolean) -> Unit, updatedRows: Int) {
        listener(updatedRows > 0)
    }

    // Save rename in db if we have changes
    fun renameFolder(folder: Folder, name: String, listener: ((Boolean) -> Unit)?) {
        appExecutors.blockingPool.execute { applyRename(folder, name, listener) }
    }

    /**
     * Mutates the caller's Folder in place before saving. nameEdited makes syncFoldersNow send the
     * folder as an edit once it has a serverId.
     */
    private fun applyRename(folder: Folder, name: String, listener: ((Boolean) -> Unit)?) {
        folder.apply {
            this.name = name
            nameEdited = true
        }
        val updateResult = folderDao.update(folder)
        appExecutors.mainExecutor.execute { finishRename(updateResult, folder, listener) }
    }

    /**
     * On a failed update only nameEdited is rolled back, and the new name stays on the object. The
     * listener is only called with true, never with false.
     */
    private fun finishRename(updateResult: Int, folder: Folder, listener: ((Boolean) -> Unit)?) {
        if (updateResult != 1) {
            folder.nameEdited = false
        }
        if (updateResult == 1 && listener != null) {
            listener(true)
        }
    }

    // Return folder or throw if error
    // (appId - if received hike folder)
    // (serverId - if exist sync folders)
    // if need include hikes and sub-folders - set deep levels (1 level minimum)
    private fun loadFolder(appId: Int?, serverId: Int?, level: Int = 0,
                           maxLevel: Int = 1, findHike: Boolean = true,
                           progressTask: ((Folder, Int) -> Unit)? = null
    ): Folder {
        // Recursion depth of this folder. Children are loaded at layer + 1 and stop once layer
        // exceeds maxLevel.
        var layer: Int = level
        var currentFolder: Folder? = null

        val isFavorites = appId != null && appId == -1
        val isUserHikes = appId != null && appId == -2
        val isTracks    = appId != null && appId == -3
        val isSources   = appId != null && appId == -4

        // Predicates over the cached `hikes` list, shared by the root and virtual folder branches
        // below.
        fun filterTrackedHikes() = hikes.filter { hike: Hike -> hike.trackStatus == 3 }
        fun filterFavoriteHikes() = hikes.filter { hike: Hike -> hike.isFavorite }
        fun filterSourceHikes() = hikes.filter { hike: Hike -> hike.source == 3 || hike.source == 4 }

        if (appId == null && serverId == null)
            throw RuntimeException("appId and serverId are NULL")


        // Lazily fills the shared cache on first use, or after clearHikes.
        if (hikes.isEmpty()) {
            val summary = mutableListOf<Hike>()
            Logger.log("AppLog.FoldersRepository.getFolder: SELECT BASICS")
            hikeDao.selectAllBasicsNotDeleted().forEach {
                summary.add(it.toHike())
            }
            hikes = ArrayList(summary)
        }

        // An id of 0, whether given as appId or serverId, yields a synthetic root that is not read
        // from the DAO, with appId and serverId both set to 0.
        currentFolder = if (appId != null && appId == 0 || serverId != null && serverId == 0 ) {
            Folder(
                appId = 0,
                serverId = 0,
                name = "ROOT",
                level = 0,
            )
        } else if (appId != null && appId < 0)
            when {
                isUserHikes     -> Folder(
                    appId = -2,
                    name = application.getString(R.string.menu_hikes_list),
                    appParentId = 0,
                    level = 0,
                )
                isFavorites      -> Folder(
                    appId = -1,
                    name = application.getString(R.string.menu_favorite_trails),
                    appParentId = 0,
                    level = 0,
                )
                isTracks        -> Folder(
                    appId = -3,
                    name = application.getString(R.string.menu_my_activity),
                    appParentId = 0,
                    level = 0,
                )
                isSources       -> Folder(
                    appId = -4,
                    name = application.getString(R.string.menu_local_gpx),
                    appParentId = 0,
                    level = 0,
                )
                else -> throw Exception("Wrong appId=$appId OR serverId=$serverId, please check")
            }
        else if (appId != null && appId > 0 && serverId == null )
            folderDao.getByAppId(appId).firstOrNull()
        else if (serverId != null && serverId > 0 && appId == null)
            folderDao.getByServerId(serverId).firstOrNull()
        else throw Exception("Wrong appId=$appId OR serverId=$serverId, please check")

        // A stored id with no matching row throws, and the public callers do not catch this.
        if (currentFolder === null)
            throw Exception("Folder not found (appId=$appId OR serverId=$serverId)")

        // Add folders and hikes
        if (((appId != null && appId >= 0) || (serverId != null && serverId >= 0)) &&
            layer <= maxLevel) {
            if (appId != null && appId == 0 || serverId != null && serverId == 0) {
                // The virtual folders are loaded at layer 1 with maxLevel 0, so the layer <=
                // maxLevel check fails and they are attached to the root without hikes.
                val favoritesFolder      = loadFolder(-1, null, 1, 0)
                val myActivityFolder     = loadFolder(-3, null, 1, 0)
                val localGpxFolder       = loadFolder(-4, null, 1, 0)

                currentFolder.subFolders.add(favoritesFolder)
                currentFolder.subFolders.add(myActivityFolder)
                currentFolder.subFolders.add(localGpxFolder)
            }

            // Get sub-folders from DB
            val subFolders = folderDao.getUnsyncedChildren(currentFolder.appId, currentFolder.serverId)
            for (folderDB: Folder in folderDao.getSyncedChildren(currentFolder.appId, currentFolder.serverId)) {
                val subFolder = loadFolder(null, folderDB.serverId, layer + 1, maxLevel,
                    findHike && layer + 1 < maxLevel, progressTask)
                currentFolder.subFolders.add(subFolder)
            }
            for (folderDB: Folder? in subFolders) {
                val subFolder = loadFolder(folderDB?.appId, null, layer + 1, maxLevel,
                    findHike && layer + 1 < maxLevel, progressTask)
                currentFolder.subFolders.add(subFolder)
            }
        }

        // The root's appId is 0 even when it was requested by serverId 0, so it receives the
        // tracked hikes. The virtual folder with appId -2 has no branch of its own and uses the
        // default branch below.
        if (findHike && layer <= maxLevel) {
            // Get all Stored hikes
            when (currentFolder.appId) {
                0 -> addHikesWithDetails(currentFolder.hikes) { filterTrackedHikes() }
                -1 -> addHikesWithDetails(currentFolder.hikes) { filterFavoriteHikes() }
                -4 -> addHikesWithDetails(currentFolder.hikes) { filterSourceHikes() }
                -3 -> {
                    // Tracks/My Activity: show tracked hikes NOT already added to any folder
                    val allTracked = hikes.filter { hike: Hike -> hike.trackStatus == 3 }
                    // A tracked hike with a serverId listed in any kept folder's hikeIds is left
                    // out. Tracked hikes without a serverId are always kept.
                    val allFolders = folderDao.getAll().filter { !it.deleted }
                    // A tracked hike drops out only when its serverId appears in the hikeIds of
                    // some non-deleted folder.
                    val standalone = allTracked.filter { hike ->
                        !(hike.serverId != null && allFolders.any { f -> hike.serverId in f.hikeIds })
                    }
                    addHikesWithDetails(currentFolder.hikes) { standalone }
                }
                else -> {
                    // The effective hike list is the synced hikeIds plus the pending hikesToAdd,
                    // minus any id pending in hikesToRemove.
                    val hikeIds = arrayListOf<Int>()
                    currentFolder.hikeIds.forEach {
                        hikeId -> if (currentFolder.hikesToRemove.none { hikeRem -> hikeRem == hikeId })
                                    hikeIds.add(hikeId)
                    }
                    currentFolder.hikesToAdd.forEach {
                            hikeId -> if (currentFolder.hikesToRemove.none { hikeRem -> hikeRem == hikeId })
                                hikeIds.add(hikeId)
                    }

                    // All cached hikes with their details, searched by serverId for each wanted
                    // id.
                    val foundRaw = arrayListOf<Hike>()
                    addHikesWithDetails(foundRaw) { hikes }
                    hikeIds.forEachIndexed { index, it ->
                        val found = foundRaw.firstOrNull { hikeFound -> hikeFound.serverId == it }
                        val addHike = if (found == null) {
                            // Reports progress only for hikes that are not cached, as a percentage
                            // of the list position. Index 2 of 8 ids gives 25. The list cannot be
                            // empty inside this loop, so the division is never by zero.
                            progressTask?.invoke(currentFolder, 100*index/hikeIds.size)

                            val resource = LoadHikeVariantTask(application, null, it, true, FetchPolicy.IF_NEEDED, true).executeSync()
                            // A hike whose load returns no data is left out of the folder.
                            if (resource.hasData()) resource.requireData() else null
                        } else found
                        addHike?.let { hike: Hike ->
                            currentFolder.hikes.add(hike)
                        }
                    }
                }
            }

        }

        // sort hikes
        currentFolder.hikes.sortWith(
            HikeComparator(
                AppPreferences.getHikesFolderSortBy(application),
                AppPreferences.getHikesFolderOrderBy(application)
            )
        )

        // Hikes of every folder, virtual ones included, have been sorted with the user's saved
        // sort field and order.
        return currentFolder
    }

    /**
     * Inserts the hike and always reports true, whatever the DAO did.
     */
    private fun applySaveHike(hike: Hike, listener: (Boolean) -> Unit) {
        hikeDao.insert(hike)
        appExecutors.mainExecutor.execute { notifyTrue(listener) }
    }

    private fun notifyTrue(listener: (Boolean) -> Unit) {
        listener(true)
    }

    /**
     * Upserts by serverId. A folder without a serverId is always inserted. For an existing row,
     * copying the local appId makes the update target that row rather than the appId carried by
     * the server object.
     */
    private fun saveFolder(folder: Folder) {

        val folderSaved =
            if (folder.serverId != null) folderDao.getByServerId(folder.serverId).firstOrNull()
            else null

        if (folderSaved == null) {
            folderDao.insert(folder)
        } else {
            folderDao.update(folder.copy(appId = folderSaved.appId))
        }
    }

    /**
     * Runs loadFolder on the current pool thread and wraps progressTask so each progress report is
     * posted to the main executor. If loadFolder throws, resultListener is not called.
     */
    private fun loadFolderResult(
        resultListener: (Folder) -> Unit,
        appId: Int?,
        serverId: Int?,
        findHikes: Boolean,
        progressTask: ((Folder, Int) -> Unit)?
    ) {
        val folder = loadFolder(
            appId = appId,
            serverId = serverId,
            findHike = findHikes,
            progressTask = progressTask?.let { task ->
                { f: Folder, progress: Int -> appExecutors.mainExecutor.execute { task(f, progress) } }
            }
        )
        appExecutors.mainExecutor.execute { resultListener(folder) }
    }

    // Return list of folders (ids) where contains the Hike (hikeId)
    fun getFoldersWithHike(hikeId: Int, listener: (List<Folder>) -> Unit) {
        appExecutors.blockingPool.execute { loadFoldersWithHike(hikeId, listener) }
    }

    private fun loadFoldersWithHike(hikeId: Int, listener: (List<Folder>) -> Unit) {
        val folders = findFoldersWithHike(hikeId)
        appExecutors.mainExecutor.execute { deliverFolders(listener, folders) }
    }

    private fun deliverFolders(listener: (List<Folder>) -> Unit, folders: List<Folder>) {
        listener(folders)
    }

    /**
     * Matches only the synced hikeIds lists, not pending hikesToAdd or hikesToRemove, and includes
     * folders flagged deleted.
     */
    fun findFoldersWithHike(hikeId: Int): List<Folder> {

        val allFolders = folderDao.getAll()
        return allFolders.filter { folder -> folder.hikeIds.any { it == hikeId } }
    }

    fun removeHikeFromFolder(folder: Folder, hikeId: Int, listener: (Boolean) -> Unit) {
        appExecutors.blockingPool.execute { applyRemoveHike(folder, hikeId, listener) }
    }

    private fun applyRemoveHike(
        folder: Folder,
        hikeId: Int,
        listener: (Boolean) -> Unit
    ) {
        // Builds the new pending list from the passed Folder object and appends hikeId, so an id
        // already pending is appended again.
        val updatedHikesToRemove = folder.hikesToRemove.toMutableList().apply { add(hikeId) }

        val updateResult = folderDao.setHikesToRemove(folder.appId, updatedHikesToRemove)

        // The sync runs synchronously on this thread and its result is ignored. If another sync is
        // running, it returns at once and the pending change waits for a later sync.
        syncFoldersNow(false, null)
        appExecutors.mainExecutor.execute { deliverRemoved(listener, updateResult) }
    }

    /**
     * Success means the DAO reported at least one updated row.
     */
    private fun deliverRemoved(listener: (Boolean) -> Unit, removedCount: Int) {
        listener(removedCount >= 1)
    }

    fun addHikeToFolder(folder: Folder, hikeId: Int, listener: (Boolean) -> Unit) {
        appExecutors.blockingPool.execute { applyAddHike(folder, hikeId, listener) }
    }

    private fun applyAddHike(
        folder: Folder,
        hikeId: Int,
        listener: (Boolean) -> Unit
    ) {
        // Appends to a copy of the object's hikesToAdd, stores it by appId, and then triggers the
        // same blocking sync as removal.
        val updatedHikesToAdd = folder.hikesToAdd.toMutableList().apply { add(hikeId) }
        val updateResult = folderDao.setHikesToAdd(folder.appId, updatedHikesToAdd)

        syncFoldersNow(false, null)
        appExecutors.mainExecutor.execute { deliverAdded(listener, updateResult) }
    }

    private fun deliverAdded(listener: (Boolean) -> Unit, addedCount: Int) {
        listener(addedCount >= 1)
    }

    /**
     * Evaluates source once and appends the result to target. It then attaches steps and durations
     * by matching hike id to hikeAppId, reading every step and duration row on each call. Only the
     * first hike in target with that id receives the detail.
     */
    private fun addHikesWithDetails(
        target: ArrayList<Hike>,
        source: () -> List<Hike>
    ) {
        target.addAll(source())

        hikeStepsDao.getAll().forEach { detail ->
            target.firstOrNull { hikeDB -> hikeDB.id == detail.hikeAppId }?.apply {
                steps = detail
            }
        }

        hikeDurationsDao.getAll().forEach { detail ->
            target.firstOrNull { hikeDB -> hikeDB.id == detail.hikeAppId }?.apply {
                durations = detail
            }
        }
    }

    /**
     * This check throws on the caller's thread before any work is scheduled.
     */
    fun getFolder(appId: Int?, serverId: Int?, findHikes: Boolean, resultListener: (Folder) -> Unit,
                  progressTask: ((Folder, Int) -> Unit)?) {
        if (appId == null && serverId == null)
            throw RuntimeException("appId and serverId are NULL")

        // Run in background
        appExecutors.blockingPool.execute { loadFolderResult(resultListener, appId, serverId, findHikes, progressTask) }
    }

    // Check the consistency of the left/right values used to order the folders.
    private fun updateTreeBounds(folders: List<Folder>, leftIndice: Long) {
        var nextLeft = leftIndice
        for (folder in folders) {
            val nextRight = if (folder.subFolders.isNotEmpty())
                nextLeft + countDescendants(folder)*2 + 1 else nextLeft + 1

            // dateVersion is bumped only when a bound actually changes, but every folder is
            // written back either way.
            if (folder.left != nextLeft || folder.right != nextRight) {
                folder.apply {
                    dateVersion = DeviceUtils.getUnixTimeSeconds().toLong()
                    left=nextLeft
                    right=nextRight
                }
            }
            folderDao.update(folder)
            // The next sibling starts after this folder's right, which at this point is already
            // the recomputed value.
            nextLeft = folder.right + 1
            if (folder.subFolders.isNotEmpty())
                updateTreeBounds(folder.subFolders, folder.left + 1)
        }
    }

    /**
     * Counts every folder in the subtree except the folder itself, so a leaf gives 0.
     */
    private fun countDescendants(folder: Folder): Int =
        folder.subFolders.sumOf { 1 + countDescendants(it) }

    fun saveHike(hike: Hike, listener: (Boolean) -> Unit) {
        appExecutors.blockingPool.execute { applySaveHike(hike, listener) }
    }

    // -- Sync folders methods begin --
    fun syncFoldersNow(findHikes: Boolean, progressTask: ((Folder, Int) -> Unit)? = null): Resource<SyncFoldersResponse> {
        // Skip if a sync is already running.
        val wasRunning = syncRunning.getAndSet(true)
        if (wasRunning) {
            return Resource.error()
        }

        val dbFolders = folderDao.getAll()
        var newFolders : MutableList<Folder> = arrayListOf()
        val deleteServerIds = arrayListOf<Int?>()
        val editFolders = arrayListOf<Folder> ()
        val addHikes: HashMap<String, ArrayList<Int>> = hashMapOf()
        val removeHikes: HashMap<String, ArrayList<Int>> = hashMapOf()
        val lastSync = AppPreferences.getFoldersSyncTimestamp(application.applicationContext)

        // A deleted folder with a serverId is sent for deletion. A deleted folder without a
        // serverId is skipped entirely. A live folder without a serverId is sent as new, and a
        // live synced folder with nameEdited is sent as an edit.
        dbFolders.forEach {folder: Folder ->
            when {
                folder.deleted && folder.serverId != null -> deleteServerIds.add(folder.serverId)
                !folder.deleted && folder.serverId == null-> newFolders.add(folder)
                !folder.deleted && folder.serverId != null && folder.nameEdited -> editFolders.add(folder)
            }
            if (!folder.deleted && folder.hikesToAdd.isNotEmpty())
                // Pending hike changes are keyed by the serverId as text, for example "42", or by
                // appIdForApi when the folder has not been synced yet.
                addHikes[folder.serverId?.toString() ?: folder.appIdForApi] = ArrayList(folder.hikesToAdd)
            if (!folder.deleted && folder.hikesToRemove.isNotEmpty())
                removeHikes[folder.serverId?.toString() ?: folder.appIdForApi] = ArrayList(folder.hikesToRemove)
        }

        val newResource : Resource<SyncFoldersResponse> = ApiExecutor.execute {
            buildSyncRequest(newFolders, deleteServerIds, editFolders, addHikes, removeHikes, lastSync)
        }

        // On failure the table is left unchanged, so the pending marks stay for the next attempt.
        // On success the timestamp is stored before the response is applied.
        if (newResource.isSuccess()) {
            AppPreferences.setFoldersSyncTimestamp(application.applicationContext, DeviceUtils.getUnixTimeSeconds())

            val dataFolders = newResource.data!!.folders
            dataFolders.forEachIndexed { index, folderApi ->

                progressTask?.invoke(folderApi, 100*index/dataFolders.size)

                // When the API app id is longer than six characters, everything after the first
                // six is parsed as an Int. A non-numeric remainder makes toInt throw.
                if (folderApi.appIdForApi.length > 6)
                    folderApi.appId =
                        folderApi.appIdForApi.substring(6).toInt()

                if (folderApi.appParentId != null && folderApi.appParentIdForApi.length > 6)
                    folderApi.appParentId =
                        folderApi.appParentIdForApi.substring(6).toInt()

                // A returned folder that matches a just-sent new folder by appId updates that row.
                // Every other returned folder goes through the serverId upsert.
                if (newFolders.isNotEmpty() && newFolders.any { folder -> folder.appId == folderApi.appId })
                    folderDao.update(folderApi)
                else
                    saveFolder(folderApi)

                // Get all hikes from folder(s)
                if (findHikes) {
                    // Each hike of the folder is loaded synchronously and the results are
                    // discarded.
                    for (hikeId in folderApi.hikeIds) {
                        LoadHikeVariantTask(
                            application,
                            null,
                            hikeId,
                            true,
                            FetchPolicy.IF_NEEDED,
                            true
                        ).executeSync()
                    }
                }

            }

            // Delete folder in DB if not in list
            folderDao.getAll().forEach { dbFolder ->
                if (dataFolders.none { apiFolder -> apiFolder.serverId == dbFolder.serverId }) {
                    // Any local row whose serverId matches no returned folder is deleted, so the
                    // response is taken as the complete folder list.
                    folderDao.delete(dbFolder)
                }
            }
        }

        Logger.log("Applog - FoldersRepository.syncFoldersSync: FINISH")

        // Clears the guard so the next syncFoldersNow call can run.
        syncRunning.set(false)
        return newResource
    }

    private fun buildSyncRequest(
        newFolders: MutableList<Folder>,
        deleteServerIds: ArrayList<Int?>,
        editFolders: ArrayList<Folder>,
        addHikes: HashMap<String, ArrayList<Int>>,
        removeHikes: HashMap<String, ArrayList<Int>>,
        lastSync: Int
    ): ApiCall<Resource<SyncFoldersResponse>> {
        // Authentication parameters and lastSync travel with every sync request.
        val authParams = DeviceParams.getAuthParams(application.applicationContext)
        val bodySync = SyncFoldersRequest(
            authParams,
            newFolders,
            deleteServerIds,
            editFolders,
            addHikes,
            removeHikes,
            lastSync
        )

        // Returns the prepared call without running it. ApiExecutor.execute in syncFoldersNow runs
        // it.
        return webservice.syncFolders(bodySync)
    }

    // -- Sync folders methods end --
}

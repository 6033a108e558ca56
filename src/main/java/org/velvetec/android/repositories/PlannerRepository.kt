/*
 * Manages the planner's working copy of a hike, which is stored under id -2. An existing hike can
 * be copied into that slot, observed, discarded, or saved as a new row. Every write runs on the
 * disk executor and returns immediately. Results reach callers only through the LiveData or the
 * finalize listener.
 */
package org.velvetec.android.repositories

import androidx.lifecycle.LiveData
import javax.inject.Inject
import javax.inject.Singleton
import org.velvetec.android.data.AppExecutors
import org.velvetec.android.data.dao.HikeDao
import org.velvetec.android.data.entities.Hike

@Singleton
class PlannerRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    private val hikeRepository: HikeRepository,
    private val hikeDao: HikeDao
) {

    fun loadHike(): LiveData<Hike> {
        // -2 is the id reserved for the hike being edited in the planner
        return hikeRepository.loadHike(-2)
    }

    fun loadExistedHike(id: Int) {
        appExecutors.diskIO().execute {
            // The source hike keeps its own row. This loaded copy is re-keyed to -2 and written
            // back, replacing any earlier draft through insertOrReplaceSync.
            val hike = hikeRepository.loadHikeSync(id)
            hike.id = -2
            hikeRepository.insertOrReplaceSync(hike)
        }
    }

    fun deleteHike() {
        appExecutors.diskIO().execute {
            hikeDao.deleteByIdSync(-2)
        }
    }

    /**
     * The draft is read and saved as a new row before it is deleted. That order keeps the draft in
     * place until its copy has been written.
     */
    fun finalizeHike(hike: Hike, listener: (rowInserted: Boolean) -> Unit) {
        appExecutors.diskIO().execute {
            val refreshedHike = hikeRepository.loadHikeSync(-2)
            // Reset Pk so the hike is inserted as a new row
            refreshedHike.id = 0
            // The new row id goes into the caller's hike object rather than the draft, so the
            // caller learns the id.
            hike.id = hikeRepository.insertOrReplaceSync(refreshedHike)
            hikeDao.deleteByIdSync(-2)
            // The listener gets true whenever the block finishes, and it is invoked on the disk
            // executor thread.
            listener(true)
        }
    }
}

/*
 * Fetches the ground altitude for a single hike point from the web service. The blocking variant
 * runs on the caller's thread. The asynchronous variant runs that same blocking call on the
 * network executor and hands back LiveData. Auth parameters come from the application on each
 * request.
 */
package org.velvetec.android.repositories

import android.app.Application
import androidx.lifecycle.LiveData
import javax.inject.Inject
import javax.inject.Singleton
import org.velvetec.android.data.AppExecutors
import org.velvetec.android.data.api.RequestUtils
import org.velvetec.android.data.api.Webservice
import org.velvetec.android.data.api.responses.v2.GenericResult
import org.velvetec.android.data.entities.HikePoint
import org.velvetec.android.repositories.utils.CallUtils

@Singleton
class MiscRepository @Inject constructor(
    private val application: Application,
    private val appExecutors: AppExecutors,
    private val webservice: Webservice
) {

    fun getPointAltitudeSync(hikePoint: HikePoint): GenericResult<List<Int>> {

        return CallUtils.makeApiCallSync2({
            // The service takes a list of [lat, lng] pairs, so one point becomes a one-element
            // list, e.g. [[45.1, 6.2]], which is then encoded under the key "points".
            val points = listOf(listOf(hikePoint.lat, hikePoint.lng))
            webservice.getPointAltitudeResult(
                RequestUtils.getAuthParams(application),
                RequestUtils.formatToDoubleArray("points", points)
            )
        }, hikePoint)
    }

    fun getPointAltitudeAsync(hikePoint: HikePoint): LiveData<GenericResult<List<Int>>> {
        // The blocking request is handed to makeApiCallAsync2 together with the networkIO
        // executor, so the work is kept off the calling thread.
        return CallUtils.makeApiCallAsync2(appExecutors.networkIO()) {
            getPointAltitudeSync(hikePoint)
        }
    }
}

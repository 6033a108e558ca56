/*
 * Builds an altitude request by copying each hike point into a two-element [lat, lng] array, with
 * the auth parameters passed to the base request.
 */
package org.velvetec.android.data.api.requests.dem

import org.velvetec.android.data.api.requests.AbstractBaseRequest
import org.velvetec.android.data.entities.HikePoint

class AltitudesRequest(authParams: Map<String, Any>, points: List<HikePoint>) :
    AbstractBaseRequest(authParams) {
    val points = mutableListOf<Array<Double>>()

    init {
        for (point in points) {
            // The property shadows the constructor parameter of the same name, so the property is
            // reached through this.
            this.points.add(
                arrayOf(
                    point.lat,
                    point.lng
                )
            )
        }
    }
}

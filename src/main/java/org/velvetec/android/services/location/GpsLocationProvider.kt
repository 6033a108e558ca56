/*
 * Feeds GPS fixes from the platform LocationManager to the listener, and turns GPS provider enable
 * and disable events into onGpsOn and onGpsOff calls. start asks for GPS updates once, guarded by
 * the started flag, stop removes them, and notifyGpsOn asks again. requestLastKnownLocation
 * answers separately with the first cached fix that any enabled provider holds.
 */
package org.velvetec.android.services.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean

class GpsLocationProvider(context: Context, listener: LocationClient.LocationClientListener? = null) : LocationClient(context, listener), LocationListener {

    /**
     * Set by start and cleared by stop, so repeated start calls register once and stop only
     * removes updates that were asked for.
     */
    private val started = AtomicBoolean(false)

    @SuppressLint("MissingPermission")
    private fun requestGpsUpdates() {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Updates at most every 3000 ms, with a minimum distance of 0 so movement is not required.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 0.0f, this)
    }

    override fun notifyGpsOff() {
        super.notifyGpsOff()
        // The request stays registered while GPS is off, so updates resume when it is turned on
        // again, without waiting for the engine start that only a request brings.
    }

    override fun notifyGpsOn() {
        super.notifyGpsOn()
        requestGpsUpdates()
    }

    @SuppressLint("MissingPermission")
    override fun start() {
        super.start()
        if (!started.get()) {
            started.set(true)
            // Asked even when GPS is off at start, so updates begin as soon as it is turned on.
            requestGpsUpdates()
        }
    }

    override fun stop() {
        super.stop()
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (started.get()) {
            locationManager.removeUpdates(this)
            started.set(false)
        }
    }

    @SuppressLint("MissingPermission")
    fun requestLastKnownLocation(listener: (Location?) -> Unit) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The return inside this inline forEach leaves the whole method, so the listener is called
        // exactly once: with the first non-null fix, or with null after all providers are tried.
        locationManager.getProviders(true).forEach {
            if (locationManager.isProviderEnabled(it)) {
                val location = locationManager.getLastKnownLocation(it)
                if (location != null) {
                    listener(location)
                    return
                }
            }
        }
        listener(null)
    }

    override fun onLocationChanged(location: Location) {
        listener?.onLocationChanged(location)
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }

    /**
     * Only the GPS provider counts; changes to the network or other providers are ignored.
     */
    override fun onProviderDisabled(provider: String) {
        if (provider == LocationManager.GPS_PROVIDER) {
            listener?.onGpsOff()
        }
    }

    override fun onProviderEnabled(provider: String) {
        if (provider == LocationManager.GPS_PROVIDER) {
            listener?.onGpsOn()
        }
    }
}

/*
 * Watches the GPS provider's on/off state for one listener at a time. register stores the context
 * and listener, builds a status callback suited to the API level and attaches it to the
 * LocationManager. Each GNSS engine start or stop, or any legacy status event, rereads whether the
 * GPS provider is enabled and reports only changes. unregister clears the listener and context and
 * detaches the callback, while the provider checks query the LocationManager directly and need no
 * registration.
 */
package org.velvetec.android.services.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.GnssStatus
import android.location.GpsStatus
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("StaticFieldLeak")
object GpsStatusMonitor {
    private var listener: GpsStateListener? = null
    private var appContext: Context? = null
        private set
    private var gnssCallback: GnssStatus.Callback? = null
    private var gpsStatusListener: GpsStatus.Listener? = null
    /**
     * Last reported state; null until the first event, so that event always notifies. It is not
     * reset by unregister, so after a new register only a real change is reported.
     */
    private var gpsEnabled: Boolean? = null
    private val updating = AtomicBoolean(false)
    private val registered = AtomicBoolean(false)

    interface GpsStateListener {
        fun onGpsEnabled()
        fun onGpsDisabled()
    }

    private fun updateGpsState(context: Context) {
        val isEnabled = isGpsEnabled(context)
        // E.g. with gpsEnabled true, an engine stop while the provider is still enabled reports
        // nothing; once the provider reads disabled, onGpsDisabled fires once.
        if (isEnabled != gpsEnabled) {
            gpsEnabled = isEnabled
            if (isEnabled) {
                listener?.onGpsEnabled()
            } else {
                listener?.onGpsDisabled()
            }
        }
    }

    private fun initCallbacks() {
        updating.set(true)

        // GnssStatus.Callback needs API 24 (N); older versions fall back to the deprecated
        // GpsStatus.Listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            gnssCallback = object : GnssStatus.Callback() {
                override fun onStarted() {
                    super.onStarted()
                    appContext?.let {
                        updateGpsState(it)
                    }
                }

                override fun onStopped() {
                    super.onStopped()
                    appContext?.let {
                        updateGpsState(it)
                    }
                }
            }
        } else {
            gpsStatusListener = GpsStatus.Listener { _ ->
                appContext?.let {
                    updateGpsState(it)
                }
            }
        }

        registered.set(true)
        updating.set(false)
    }

    fun isLocationEnabled(context: Context): Boolean {
        return isGpsEnabled(context) || isNetworkEnabled(context)
    }

    fun isGpsEnabled(context: Context): Boolean {
        val service = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return service.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun isNetworkEnabled(context: Context): Boolean {
        val service = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return service.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    @SuppressLint("MissingPermission")
    fun register(context: Context, listener: GpsStateListener) {
        // Stored before the early return, so calling register again while registered just swaps
        // the context and listener.
        GpsStatusMonitor.appContext = context
        GpsStatusMonitor.listener = listener
        if (registered.get()) {
            return
        }
        if (!updating.get()) {
            initCallbacks()
        }
        if (registered.get()) {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Callbacks run on the main looper.
                manager?.registerGnssStatusCallback(gnssCallback!!, Handler(Looper.getMainLooper()))
            } else {
                manager?.addGpsStatusListener(gpsStatusListener)
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun unregister(context: Context) {
        // Cleared first, so an event already queued finds no context and does nothing.
        GpsStatusMonitor.appContext = null
        GpsStatusMonitor.listener = null
        if (registered.get()) {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                manager?.unregisterGnssStatusCallback(gnssCallback!!)
            } else {
                manager?.removeGpsStatusListener(gpsStatusListener)
            }
        }
        registered.set(false)
    }
}

// Stand-in for Google Play services' FusedLocationProviderClient (play-services-location, not served
// on Maven Central). Play services are missing here, so it hands on to the device's own
// LocationManager, as the fused provider does underneath: high accuracy asks the GPS, other
// priorities the first enabled of the network and GPS providers. Positions reach the callbacks
// on the looper given, availability follows the provider being switched on or off.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("MissingPermission")
public class FusedLocationProviderClient {
    /** One platform listener per callback, whichever client registered it, as in the one fused service. */
    private static final Map<LocationCallback, LocationListener> LISTENERS = new HashMap<>();

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private String provider(int priority) {
        if (priority != LocationRequest.PRIORITY_HIGH_ACCURACY && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        }
        return LocationManager.GPS_PROVIDER;
    }

    /** The newest position any provider last had, or null. */
    public Task<Location> getLastLocation() {
        Location last = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getElapsedRealtimeNanos() > last.getElapsedRealtimeNanos())) {
                last = location;
            }
        }
        return Tasks.forResult(last);
    }

    /** A fresh position from the provider of the priority, null once the provider gives up. */
    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        Pending<Location> task = new Pending<>();
        String provider = provider(priority);
        if (!locationManager.isProviderEnabled(provider)) {
            task.complete(null);
        } else {
            locationManager.getCurrentLocation(provider, new CancellationSignal(), Runnable::run, task::complete);
        }
        return task;
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }

            @Override
            public void onLocationChanged(List<Location> locations) {
                callback.onLocationResult(LocationResult.create(new ArrayList<>(locations)));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
                callback.onLocationAvailability(new LocationAvailability(true));
            }

            @Override
            public void onProviderDisabled(String provider) {
                callback.onLocationAvailability(new LocationAvailability(false));
            }
        };
        synchronized (LISTENERS) {
            LISTENERS.put(callback, listener);
        }
        locationManager.requestLocationUpdates(provider(request.getPriority()), request.getInterval(), 0f, listener,
                looper != null ? looper : Looper.getMainLooper());
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (LISTENERS) {
            listener = LISTENERS.remove(callback);
        }
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    /** A task the provider completes later; listeners added before then wait for it. */
    private static final class Pending<T> extends Task<T> {
        private final List<OnCompleteListener<T>> waiting = new ArrayList<>();
        private boolean complete;
        private T result;

        void complete(T value) {
            List<OnCompleteListener<T>> run;
            synchronized (this) {
                result = value;
                complete = true;
                run = new ArrayList<>(waiting);
                waiting.clear();
            }
            for (OnCompleteListener<T> listener : run) {
                listener.onComplete(this);
            }
        }

        @Override
        public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
            synchronized (this) {
                if (!complete) {
                    waiting.add(listener);
                    return this;
                }
            }
            listener.onComplete(this);
            return this;
        }

        @Override public synchronized boolean isComplete() { return complete; }
        @Override public synchronized boolean isSuccessful() { return complete; }
        @Override public boolean isCanceled() { return false; }
        @Override public synchronized T getResult() { return result; }
        @Override public Exception getException() { return null; }
    }
}

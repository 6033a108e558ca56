/*
 * Merges a hike stream and a map-position stream into one observable pair, starting at (null,
 * null). Each source stores only its non-null values, but passes every emission through, so a null
 * hike gives (null, last position) while the earlier hike stays stored.
 */
package org.velvetec.android.ui.hike;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.mapbox.mapboxsdk.geometry.LatLng;

import org.velvetec.android.data.entities.Hike;

public class CombinedHikeLatLng extends MediatorLiveData<Pair<Hike, LatLng>> {
    private Hike hike = null;
    private LatLng latLng = null;

    public CombinedHikeLatLng(LiveData<Hike> hike, LiveData<LatLng> latLng) {
        setValue(Pair.create(null, null));
        addSource(hike, v -> {
            if(v != null)
                this.hike = v;
            setValue(Pair.create(v, this.latLng));
        });
        addSource(latLng, v -> {
            if(v != null)
                this.latLng = v;
            setValue(Pair.create(this.hike, v));
        });
    }
}
